/*
 * Static helpers that turn a URI, a file, text or a package name into an Android Intent and start
 * the matching activity, from the current activity or from the application context. Every action,
 * scheme, extra name and message key used here comes from the strings table. That table is filled
 * once in the static initializer by passing each entry through comCtx and then _deco. Failures
 * become GenericException or WDFileException with text from MessageHelper, except in openStore,
 * which only logs. openUri can block on a dialog until the user picks how to open a file whose
 * MIME type is unknown.
 */
package fr.pcsoft.wdjava.core.datetime;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

public class IntentLauncher {
   /**
    * Opens _uri with the action in strings[1]. It takes the file branch when the text before the
    * first colon matches fileScheme or when there is no colon, and otherwise lets Android parse
    * the URI.
    */
   public static final void openUri(final String _uri) throws fr.pcsoft.wdjava.core.exceptions.GenericException {
      android.content.Intent intent = new android.content.Intent();
      intent.setAction(strings[1]);
      // Starting from fileScheme means a plain path with no colon is handled as a local file.
      String sc = fileScheme;

      int index = _uri.indexOf(':');
      if (index >= 0) {
         sc = _uri.substring(0, index+1);
      }


      if (sc.equalsIgnoreCase(fileScheme)) {
         String uri = _uri;
         // Drops fileScheme and the one character after it, but only when something remains after
         // them.
         if (uri.startsWith(fileScheme) && uri.length() > fileScheme.length() + 1) {
            uri = uri.substring(fileScheme.length()+1);
         }

         java.io.File f = fr.pcsoft.wdjava.file.FileHelper.getFile(uri);
         // A missing file fails here, before any intent is started.
         if (!f.exists()) {
            throw new fr.pcsoft.wdjava.core.exceptions.GenericException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.getMessage(strings[14]));
         }

         // l'adresse content:// du fichier n'est lisible que par l'application qui reçoit ce droit
         intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
         final String type = FileHelper.getMimeType(f);
         // A known MIME type lets the intent carry a share URI from ResourceHelper instead of the
         // raw path.
         if (!type.equals("")) {
            intent.setDataAndType(fr.pcsoft.wdjava.core.ressources.ResourceHelper.getShareUri(f.getPath()), type);
         } else {
            android.app.AlertDialog.Builder builder =
                  new android.app.AlertDialog.Builder(ActivityHelper.getCurrentActivity());
            builder.setCancelable(true);
            builder.setTitle(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.getLabel(strings[7]));
            // A one-element array lets the dismiss callback reach the wait handle, which is
            // created before the dialog is shown.
            final int[] timerResult = new int[] {TimerHelper.createWait()};
            // Four labelled choices; _ChooserItemListener receives the same intent and file to act
            // on the pick.
            builder.setItems(
                  new String[] { fr.pcsoft.wdjava.core.ressources.messages.MessageHelper
                        .getLabel(strings[10]),
                        fr.pcsoft.wdjava.core.ressources.messages.MessageHelper
                              .getLabel(strings[8]),
                        fr.pcsoft.wdjava.core.ressources.messages.MessageHelper
                              .getLabel(strings[9]),
                        fr.pcsoft.wdjava.core.ressources.messages.MessageHelper
                              .getLabel(strings[13]) },
                  new _ChooserItemListener(intent, f)
            );

            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.setOnDismissListener(new _DismissCallback(timerResult));
            alertDialog.show();
            // Attente de la réponse
            TimerHelper.waitFor(0, timerResult[0], 3, null);
         }
      } else {
         android.net.Uri uri = android.net.Uri.parse(_uri);

         // Chooses the action from the parsed scheme: strings[6] gives strings[11], strings[12] or
         // strings[5] gives strings[4], and any other scheme keeps strings[1].
         sc = uri.getScheme();
         if (sc.equals(strings[6])) {
            intent.setAction(strings[11]);
         } else if (sc.equals(strings[12]) || sc.equals(strings[5])) {
            intent.setAction(strings[4]);
         }
         intent.setData(uri);
      }


      try {
         // ActivityNotFoundException is turned into a GenericException, so callers see one
         // exception type.
         fr.pcsoft.wdjava.ui.activite.ActivityHelper.getCurrentActivity().startActivity(intent);
      } catch (android.content.ActivityNotFoundException e) {
         throw new fr.pcsoft.wdjava.core.exceptions.GenericException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.getMessage(strings[3]));
      }
   }






   /**
    * Partage de fichiers vers les applications tierces
    *
    * @param wdParamsPartage
    *           les paramètres à partager
    * @throws fr.pcsoft.wdjava.file.WDFileException
    */
   public static final void shareFiles(WDObjet... wdParamsPartage) throws fr.pcsoft.wdjava.file.WDFileException {
      String texte;
      // By default every argument is content and the mode is MODE_VIEW.
      int nbParamsFichier = wdParamsPartage.length;
      int indexPremierParam = 0;
      int mode = MODE_VIEW;

      // A leading integer is read as the mode only when more arguments follow. For example, (2,
      // "a", "b") gives mode 2, two content items starting at index 1, while a lone integer stays
      // content.
      if (wdParamsPartage.length > 1) {
         if (wdParamsPartage[0].checkType(fr.pcsoft.wdjava.core.types.IntegerType.class) != null) {
            mode = wdParamsPartage[0].getInt();
            nbParamsFichier--;
            indexPremierParam = 1;
         }
      }






      android.content.Intent intent = new Intent();
      // Send mode shares text only: every content argument's string value goes into the extra
      // named by strings[21].
      if (mode == MODE_SEND) {
         intent.setAction(strings[15]);
         intent.setType(strings[18]);
         if (nbParamsFichier > 1) {
            // Several items are joined with strings[24] between them into one text.
            StringBuilder buffer = new StringBuilder();
            for (int i = indexPremierParam, nb = wdParamsPartage.length; i < nb; i++) {
               if (i > 0) {
                  buffer.append(strings[24]);
               }
               buffer.append(wdParamsPartage[i].getString());
            }

            texte = buffer.toString();
         } else {
            // With no content argument the shared text is empty.
            texte = (nbParamsFichier > 0 ? wdParamsPartage[indexPremierParam].getString() : "");
         }


         intent.putExtra(strings[21], texte);
      } else if (mode == MODE_VIEW) {
         // Envoi du/des fichier(s)
         if (nbParamsFichier == 1) {
            intent.setAction(strings[15]);

            // A single file is sent with the same action as text mode, and its share URI goes in
            // the strings[25] extra.
            java.io.File f = fr.pcsoft.wdjava.file.FileHelper.getFile(wdParamsPartage[indexPremierParam].getString());
            if (!f.exists()) {
               throw new fr.pcsoft.wdjava.file.WDFileException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessage(
                     strings[22],
                     f.getPath()));
            }

            // Files that WDAppManager reports as private are refused rather than exposed to
            // another app.
            if (WDAppManager.isPrivateFile(f)) {
               throw new fr.pcsoft.wdjava.file.WDFileException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessage(strings[17], f.getPath()));
            }

            intent.setType(FileHelper.getMimeType(f));
            intent.putExtra(strings[25], fr.pcsoft.wdjava.core.ressources.ResourceHelper.getShareUri(f.getPath()));

         } else {
            // Several files use the strings[20] action with a list of share URIs under the same
            // extra name.
            intent.setAction(strings[20]);
            java.util.ArrayList<android.os.Parcelable> uris = new java.util.ArrayList<android.os.Parcelable>();

            java.io.File f;
            String mime;
            String[] tabMime = new String[nbParamsFichier];

            for (int i = indexPremierParam, nb = wdParamsPartage.length; i < nb; i++) {
               f = fr.pcsoft.wdjava.file.FileHelper.getFile(wdParamsPartage[i].getString());
               if (!f.exists()) {
                  throw new fr.pcsoft.wdjava.file.WDFileException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessage(
                        strings[22],
                        f.getPath()));
               }

               if (WDAppManager.isPrivateFile(f)) {
                  throw new fr.pcsoft.wdjava.file.WDFileException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessage(
                        strings[17],
                        f.getPath()));
               }

               uris.add(fr.pcsoft.wdjava.core.ressources.ResourceHelper.getShareUri(f.getPath()));

               // uris.size()-1 equals i - indexPremierParam, so each MIME type lines up with its
               // URI.
               tabMime[uris.size()-1] = FileHelper.getMimeType(f);
            }

            // Reconciles the MIME types. For example, "image/png" and "image/jpeg" give "image/",
            // and adding "text/plain" then switches to strings[23].
            mime = tabMime[0];
            // On se base sur le premier type MIME trouvé pour définir le type de données à envoyer
            // sachant que si tous les types sont identiques, conservera le premier type MIME.
            int posType = mime.indexOf('/');
            String mimeType = posType > 0 ? mime.substring(0, posType + 1) : null;

            for (int i = 1; i < nbParamsFichier; i++) {
               if (!mime.equals(tabMime[i])) {
                  // If the first type has no slash past position 0, there is no prefix, so any
                  // difference gives strings[23].
                  if (mimeType == null) {
                     mime = strings[23];
                     break;
                  } else if (!tabMime[i].startsWith(mimeType)) {
                     mime = strings[23];
                     break;
                  } else {
                     mime = mimeType + "";
                  }
               }
            }


            intent.setType(mime);
            intent.putParcelableArrayListExtra(strings[25], uris);
         }
      } else {
         // Any mode other than MODE_SEND or MODE_VIEW is reported through WDErreurManager.
         WDErreurManager.reportError(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.getMessage(strings[19]));
      }

      // Envoi les données
      final android.app.Activity activite = fr.pcsoft.wdjava.ui.activite.ActivityHelper.getCurrentActivity();

      // Checks that at least one activity can take the intent before showing the chooser, so a
      // missing handler becomes a WDFileException.
      java.util.List<android.content.pm.ResolveInfo> infos = activite.getPackageManager().queryIntentActivities(
            intent,
            android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);

      if (infos == null || infos.isEmpty()) {
         throw new fr.pcsoft.wdjava.file.WDFileException(fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.getMessage(strings[16]));
      }

      // The chooser title comes from the project, and null becomes an empty title.
      String title = WDProjet.getInstance().getTitreSuivant();
      if (title == null) {
         title = "";
      }
      activite.startActivity(android.content.Intent.createChooser(
            intent,
            title));
   }


   /**
    * Starts the launcher activity of an installed package, taken from the package manager.
    */
   public static final void launchPackage(String packageName) throws fr.pcsoft.wdjava.core.exceptions.GenericException {
      Intent launchIntent = fr.pcsoft.wdjava.core.application.WDAppManager.getPackageManager().getLaunchIntentForPackage(packageName);
      // A null launch intent means Android found no launchable activity for that package. The
      // error carries both a short and a detailed message.
      if (launchIntent == null) {
         throw new fr.pcsoft.wdjava.core.exceptions.GenericException(
               fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessageWithDetail(
                     strings[27],
                     packageName,
                     fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessage(strings[26], packageName)
               )
         );
      } else {
         try {
            fr.pcsoft.wdjava.core.application.WDAppManager.getContext().startActivity(launchIntent);
         }
         catch (ActivityNotFoundException e)
         {
            // The platform message is appended after a newline to the formatted error.
            throw new fr.pcsoft.wdjava.core.exceptions.GenericException(
                  fr.pcsoft.wdjava.core.ressources.messages.MessageHelper.formatMessage(strings[27], packageName)
                        + "\n" + e.getMessage());
         }
      }
   }

   /**
    * Opens the store page for a package, built by appending the package name to strings[0], with
    * the same action as openUri.
    */
   public static final void openStore(String _packageName) {
      Intent intent = new Intent(strings[1]);

      // A null or empty name falls back to this application's own package.
      if (StringUtils.isNullOrEmpty(_packageName)) {
         // On ouvre la fiche perso de l'application
         _packageName = WDAppManager.getApplicationInfo().packageName;
      }

      intent.setData(Uri.parse(strings[0] + _packageName));
      // NEW_TASK is needed because the context used below need not be an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      Context context = WDAppManager.getContext();
      try {
         context.startActivity(intent);
      } catch (android.content.ActivityNotFoundException anfe) {
         // Unlike the other launchers, a missing handler is only logged and nothing is thrown.
         fr.pcsoft.wdjava.core.debug.DebugLog.logError(strings[2], anfe);
      }
   }


   /**
    * Mode values compared against the leading integer argument of shareFiles.
    */
   private static final int MODE_DEFAULT = 0;
   private static final int MODE_VIEW = 1;
   private static final int MODE_SEND = 2;

   private final static int MODE_SEND_MULTIPLE = 2;







   /**
    * Scheme prefix that openUri compares against, and also strips from, file URIs.
    */
   private final static String fileScheme = _deco(comCtx(""));
   /**
    * Table of 28 text constants, indexed directly by the methods above.
    */
   private final static String[] strings = new String[28];

   private final static int MODE_PICK = MODE_VIEW;

   private final static int MODE_EDIT = 3;
   static {

      // Each entry is built once at class load, before any method can read the table.
      strings[0] = _deco(comCtx(""));
      strings[1] = _deco(comCtx(""));
      strings[2] = _deco(comCtx(""));
      strings[3] = _deco(comCtx(""));
      strings[4] = _deco(comCtx(""));
      strings[5] = _deco(comCtx(""));
      strings[6] = _deco(comCtx(""));
      strings[7] = _deco(comCtx(""));
      strings[8] = _deco(comCtx(""));
      strings[9] = _deco(comCtx(""));
      strings[10] = _deco(comCtx(""));
      strings[11] = _deco(comCtx(""));
      strings[12] = _deco(comCtx(""));
      strings[13] = _deco(comCtx(""));
      strings[14] = _deco(comCtx(""));
      strings[15] = _deco(comCtx(""));
      strings[16] = _deco(comCtx(""));
      strings[17] = _deco(comCtx(""));
      strings[18] = _deco(comCtx(""));
      strings[19] = _deco(comCtx(""));
      strings[20] = _deco(comCtx(""));
      strings[21] = _deco(comCtx(""));
      strings[22] = _deco(comCtx(""));
      strings[23] = _deco(comCtx(""));
      strings[24] = _deco(comCtx(""));
      strings[25] = _deco(comCtx(""));
      strings[26] = _deco(comCtx(""));
      strings[27] = _deco(comCtx(""));
   }

   /**
    * For input shorter than two characters, XORs the first character with 91 before _deco runs.
    */
   private static char[] comCtx(String s) {
      char[] res = s.toCharArray();
      if (res.length < 2) {
         res[0] = (char) (91 ^ res[0]);
      }
      return res;
   }

   /**
    * XORs each character in place with a key chosen by position modulo 5 and returns the interned
    * result. For example, position 0 uses 109, position 6 uses 75, and position 7 uses 12.
    */
   private static String _deco(char[] s) {
      int i = 0;
      for (int n = s.length; n > i; i++) {
         int xor = 5;
         // xor briefly serves as the modulus 5 before the switch replaces it with the key.
         switch (i % xor) {
            case 0:
            {
               xor = 109;
               break;
            }
            case 1:
            {
               xor = 75;
               break;
            }
            case 2:
            {
               xor = 12;
               break;
            }
            case 3:
            {
               xor = 59;
               break;
            }
            default:
            {
               xor = 91;
               break;
            }
         }
         s[i] = (char) (s[i] ^ xor);
      }
      // Interning lets equal results share one String instance.
      return (new String(s)).intern();
   }
}
