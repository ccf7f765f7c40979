/*
 * Implements an FTP client: commands go out as text lines on one control socket through
 * sendCommand, and readReply gathers each reply, including multi-line ones, into replyText and
 * replyCode, which is the reply's first digit. Listings, downloads, uploads and raw data commands
 * each open a separate data socket through openDataSocket, in passive or active mode as set in the
 * constructor. The completion reply on the control connection is read only after that data socket
 * is closed. Listing lines become DateValue records through a lazily chosen RecordParser, and
 * those records drive size totals, recursive copies and recursive deletes. Public operations map
 * timeouts to status 2 and other I/O or reply failures to status 0, and report both through
 * InvalidConnectionException with text from buildErrorMessage.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.datetime.StreamUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.WDBaseException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.file.WDFileException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FtpClient
  implements Connection2, FtpConnection {

  /**
   * Chunk size in bytes for each read in sendData and receiveData; receiveData fills a whole chunk
   * before it converts and reports progress.
   */
  private final static int BUFFER_SIZE = 64000;

  private final static String NO_NAME = "";

  private final static String EMPTY = "";

  public final static byte TYPE_NONE = 0;

  public final static byte TYPE_BINARY = 1;

  public final static byte TYPE_ASCII = 2;

  public final static byte TYPE_IMAGE = 3;

  /**
   * STATUS_OK marks success in the public methods, which use the literal 0 for a failed reply or
   * I/O error and 2 for a missing reply; status 2 adds the reconnect hint to the error message.
   */
  public final static int STATUS_OK = 1;

  public final static int STATUS_ERROR = 2;

  private final static int STATUS_NONE = 0;

  /**
   * Value of replyCode after resetReply and before any reply line is parsed; also passed to
   * readReply to skip the reply-code check.
   */
  public final static int NO_REPLY = -1;

  /**
   * The only info value that getCurrentInfo, getCurrentAttributes, getInfo and getAttributes
   * accept without a warning; any other value logs a warning and the call still proceeds.
   */
  public final static int CODE_OK = 0;

  public final static int CODE_CWD = 3;

  public final static int CODE_DATA = 4;

  public final static int CODE_TRANSFER = 5;

  private final static byte MODE_RAW = 0;

  private final static byte MODE_TEXT = 1;

  private final static byte MODE_MIXED = 2;

  /**
   * CR and LF bytes used by the line-separator conversion in sendData and receiveData.
   */
  private final static byte LF = 10;

  private final static byte CR = 13;

  // index des codes réponse attendus (voir VALID_REPLY_CODES)
  private final static int REPLY_PASS = 1;

  private final static int REPLY_WELCOME = 2;

  private final static int REPLY_QUIT = 3;

  private final static int REPLY_MKD = 4;

  private final static int REPLY_PWD = 5;

  private final static int REPLY_CWD = 6;

  /**
   * Same index as REPLY_RMD, so file deletion and folder deletion are checked against the same row
   * of VALID_REPLY_CODES.
   */
  private final static int REPLY_DELE = 7;

  private final static int REPLY_RMD = 7;

  private final static int REPLY_RNFR = 8;

  private final static int REPLY_RNTO = 9;

  private final static int REPLY_PASV = 10;

  private final static int REPLY_PORT = 11;

  private final static int REPLY_LIST = 12;

  private final static int REPLY_SYST = 13;

  private final static int REPLY_TYPE = 14;

  private final static int REPLY_RETR = 15;

  private final static int REPLY_STOR = 16;

  // textes chiffrés, décodés au chargement de la classe
  private final static String[] TEXTS = {decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")),
      decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")),
      decrypt(prepare("")),
      decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")), decrypt(prepare("")),
      decrypt(prepare("")), decrypt(prepare(""))};

  // codes réponse acceptés, indexés par type de commande
  private final static int[][] VALID_REPLY_CODES = {};

  /**
   * Bytes of a system property's value; sendData replaces each occurrence with CR LF, and
   * receiveData writes it in place of each CR LF.
   */
  private final static byte[] LINE_SEPARATOR = CoreText.toBytes(System.getProperty(decrypt(prepare(""))));

  // callbacks
  private long bytesTransferred = 0L;

  /**
   * Expected size of the whole transfer, set by startTransfer and passed as the first
   * progress-callback argument; stays 0 for folder transfers when no callback wants it.
   */
  private long totalBytes = 0L;

  // configuration
  private String host = "";

  /**
   * Used three ways, each multiplied by 1000 ms: the wait for the connect thread, the read timeout
   * on the control socket, and the accept timeout of the active-mode listener.
   */
  private int timeoutSeconds = 20;

  /**
   * Selects in openDataSocket between connecting to the address the server announces and listening
   * locally for the server to connect back.
   */
  private boolean passiveMode = true;

  private Socket controlSocket = null;

  /**
   * Writer and reader on the control socket, created by connect and closed and cleared by
   * disconnect; sendCommand sends nothing while writer is null.
   */
  private PrintWriter writer = null;

  private BufferedReader reader = null;

  // information
  private int replyCode = NO_REPLY;

  /**
   * Holds every line of the last reply, each followed by a newline, while replyCode holds the
   * first digit of its final line. openPassiveSocket overwrites this text with the address part,
   * and error messages include it as detail.
   */
  private String replyText = "";

  private String systemType = null;

  private RecordParser listParser = null;

  // gestion du transfert des données
  private int transferMode = -1;

  /**
   * Last entry looked up by getSize, getInfo, getAttributes, getFlags or a file download; the
   * getCurrent methods answer from it without contacting the server again.
   */
  private DateValue currentEntry = null;

  /**
   * Stores only the data-connection mode and the timeout; no socket is opened until connect.
   */
  public FtpClient(boolean isPassive, int timeoutInSeconds) {

    this.passiveMode = isPassive;
    this.timeoutSeconds = timeoutInSeconds;

  }

  public final int getReplyCode() {

    return this.replyCode;

  }

  public String getReplyText() {

    return this.replyText;

  }

  public String getHost() {

    return this.host;

  }

  /**
   * Returns NO_NAME for null. Otherwise it applies two CoreCodec replacements, trims, and drops
   * the last character when the endsWith test holds and more than one character remains, so a
   * one-character result is kept whole.
   */
  private final String normalizePath(String filePath) {

    String result;

    if (filePath != null) {

      result = CoreCodec.replace(CoreCodec.replace(filePath, "", "").trim(),
          "", "");

      if (result.endsWith("") && result.length() > 1) {

        result = result.substring(0, result.length() - 1);

      } // if

    } else {

      result = NO_NAME;

    } // if

    return result;

  }

  /**
   * Upper-cases the system type and compares its start with TEXTS[11]; the result decides which
   * list parser getListParser creates.
   */
  private boolean matchesSystemType() throws IOException, ConnectionException {

    return getSystemType().toUpperCase().startsWith(TEXTS[11]);

  }

  /**
   * Asks the server once and caches the reply text after its first four characters, which are the
   * three-digit code and the separator. For a reply "215 X" the cache becomes "X" plus the newline
   * readReply added. A non-2xx reply throws and leaves the cache empty, so the next call asks
   * again.
   */
  private String getSystemType() throws IOException, ConnectionException {

    if (systemType == null) {

      sendCommand(REPLY_SYST, TEXTS[26], null);

      if (replyCode != 2) {

        throw new ConnectionException(replyText);

      }

      systemType = replyText.substring(4);

    } // if

    return systemType;

  }

  /**
   * Creates the parser once per instance: DateValueParser when matchesSystemType holds,
   * TextRecordParser otherwise. detectListParser may later replace it, and release disposes it.
   */
  private RecordParser getListParser() throws IOException, ConnectionException {

    if (listParser == null) {

      if (matchesSystemType()) {
        listParser = new DateValueParser();
      } else {
        listParser = new TextRecordParser();
      }

    }

    return listParser;

  }

  /**
   * Called with the first line of each listing. A parser that is not specific is replaced by
   * DateValueParser when that line fits its format, and the replacement stays for all later
   * listings on this connection.
   */
  private void detectListParser(String connectText) throws IOException,
      ConnectionException {

    RecordParser parser = getListParser();

    if (!parser.isSpecific()) {

      // la ligne lue correspond-elle au format de DateValueParser ?
      if (DateValueParser.accepts(connectText)) {

        this.listParser = new DateValueParser();

      }

    } // if

  }

  /**
   * Applies up to three tests in order and stops at the first one that fails: reserved names, then
   * the optional regex against the whole name, then the type mask. In fileType, bit 2 keeps
   * folders and bit 1 keeps other entries, so 3 keeps both, 2 keeps only folders and 0 keeps
   * nothing.
   */
  private boolean matchesFilter(Pattern regExpFilter,
      String filterName,
      DateValue rec,
      int fileType) {

    boolean inList = true;

    for (int test = 1; inList && test <= 3; test++) {

      switch (test) {

        // 1 - noms "techniques"
        case 1:

          if (rec.getName().compareTo(NO_NAME) == 0 ||
              rec.getName().compareTo(TEXTS[17]) == 0) {

            inList = false;

          } // if

          break;

        // 2 - filtres complémentaires
        case 2:

          if (regExpFilter != null) {

            Matcher matcher = regExpFilter.matcher(rec.getName());
            inList = matcher.matches();

          } else {

            inList = true;

          }
          break;

        // 3 - filtre de type
        case 3: {

          if (((fileType & 2) == 2 &&
              rec.isDirectory()) ||
              ((fileType & 1) == 1 &&
              !rec.isDirectory())) {

            inList = true;

          } else {

            inList = false;

          }

        }
        break;

        default:
          break;

      } // switch

    } // for

    return inList;

  }

  /**
   * Lists a remote folder or wildcard pattern over a data connection and returns the accepted
   * entries in server order, each with its full path set. A '*' or '?' in the last path component
   * becomes a case-insensitive regex, and the listing is then asked for the remaining folder part.
   */
  private DateValue[] listEntries(String src,
      int fileType,
      WDCallback callback,
      WDObjet contexte) throws IOException, ConnectionException {

    final ArrayList list = new ArrayList(500);
    String dossier = normalizePath(src);
    String motif = FileLocator.extractPath(dossier, FileLocator.FICHIER | FileLocator.EXTENSION);
    Pattern regExpFilter = null;

    // motif présent sur le path ?
    if (motif.indexOf('*') != -1 || motif.indexOf('?') != -1) {

      // oui : on récupère le motif
      regExpFilter = Pattern.compile(CoreCodec.wildcardToRegex(motif, true),
          Pattern.CASE_INSENSITIVE);

      // on garde le reste du chemin pour lister
      dossier = normalizePath(FileLocator.extractPath(dossier, FileLocator.REPERTOIRE));

    } // if

    // Récupération de la liste des fichiers
    listParser = getListParser();

    // Ouverture du chanel de données
    Socket socketEntries = null;
    BufferedReader entriesReader = null;

    try {

      // The data connection is opened before anything is read; the matching completion reply is
      // read in the finally block after the socket is closed.
      socketEntries = openDataSocket(REPLY_LIST, TEXTS[41], dossier);
      entriesReader = new BufferedReader(new InputStreamReader(socketEntries.getInputStream()));

      String line = entriesReader.readLine();
      // An empty or missing first line gives an empty result, and no further lines are read.
      if (line != null && line.length() > 0) {

        String motifDossier = null;

        // Lecture de la première ligne de format de la liste
        detectListParser(line);

        DateValue rec;
        do {

          // A null record means the parser rejected the line; it is logged and skipped, and the
          // listing goes on.
          rec = listParser.parse(null, line);

          if (rec != null) {
            // chemin du dossier, calculé sur la première entrée
            if (motifDossier == null) {

              // The path prefix is fixed from the first parsed record. Without a wildcard, a
              // record named like the last path component means a single file was listed, so the
              // prefix becomes its parent folder; otherwise the listed folder itself is the
              // prefix.
              if (!rec.getName().equals(NO_NAME) && regExpFilter == null) {

                if (rec.getName().equalsIgnoreCase(motif)) {
                  motifDossier = normalizePath(FileLocator.extractPath(dossier, FileLocator.REPERTOIRE));
                } else {
                  motifDossier = dossier;
                }

              } else {

                motifDossier = dossier;

              }

              // The prefix is then made to end with NO_NAME unless it equals NO_NAME, so prefix
              // plus entry name gives the path stored on each record.
              if (!motifDossier.equals(NO_NAME)) {

                if (!motifDossier.endsWith(NO_NAME)) {

                  motifDossier += NO_NAME;

                }

              } // if

            } // if

            // Contrôle de la cohérence de la ligne...
            if (matchesFilter(regExpFilter,
                motif,
                rec,
                fileType)) {

              // enregistrement de la ligne trouvée...
              rec.setPath(motifDossier + rec.getName());

              // The record is added before the callback runs, so an entry whose callback asks to
              // stop is still in the result.
              list.add(rec);

              // Each accepted entry is reported to the callback. A false return ends the listing
              // early, and a lost control connection aborts it with an exception.
              if (callback != null) {

                // notification utilisateur : arrêt demandé ?
                if (!invokeCallback(callback, rec, contexte)
                    .getBoolean()) {

                  break;

                } // if

                // Le serveur est il toujours connecté ?
                if (!isConnected()) {

                  throw new ConnectionException(MessageResources.getMessage(TEXTS[39]));

                } // if

              } // if

            } // if

          } else {

            DebugLog.log(TEXTS[40] + line);

          } // if

          line = entriesReader.readLine();

        } while (line != null);

      } // if

    } finally {

      if (null != entriesReader) {

        entriesReader.close();

      } // if

      // Closing the reader and the socket ends the transfer from this side. Only then, and only
      // while the control socket is connected, is the listing's completion reply read, so the next
      // command does not pick it up.
      if (null != socketEntries) {

        socketEntries.close();
        if (isConnected()) {

          readReply(REPLY_LIST);

        }

      } // if

    }

    return (DateValue[]) list.toArray(new DateValue[list.size()]);

  }

  /**
   * Builds at most six callback arguments in a fixed order: name, size, date, attributes, info,
   * then the caller's context, or 0 when none was given. A callback that declares two parameters
   * gets only the name and the size.
   */
  private WDObjet invokeCallback(WDCallback callback,
      DateValue rec,
      WDObjet objContexteUtilisateur) {

    int nbParametres = callback.getParameterCount();

    final int MAX_PARM = 6;

    nbParametres = Math.min(nbParametres, MAX_PARM);
    WDObjet parms[] = new WDObjet[nbParametres];

    if (nbParametres > 0) {

      for (int i = 1; i <= nbParametres; i++) {

        switch (i) {

          case 1:
            parms[i - 1] = WDCallback.wrap(rec.getName());
            break;

          case 2:
            parms[i - 1] = WDCallback.wrap(rec.getSize());
            break;

          case 3:
            parms[i - 1] = WDCallback.wrap(rec.getDate());
            break;

          case 4:
            parms[i - 1] = WDCallback.wrap(rec.getAttributes());
            break;

          case 5:
            parms[i - 1] = WDCallback.wrap(rec.getInfo());
            break;

          // 6 contexte utilisateur
          case 6:
            if (objContexteUtilisateur != null) {

              parms[i - 1] = objContexteUtilisateur;

            } else {

              parms[i - 1] = WDCallback.wrap(0);

            }
            break;

          default:
            break;
        }

      }

    }

    // un retour vide vaut true
    WDObjet result = callback.execute(parms);
    // A null or WDVoid result counts as true, so a callback that returns nothing lets the listing
    // continue.
    if (result == null || result instanceof WDVoid) {

      result = new WDBooleen(true);

    } // if

    return result;

  }

  // retourne 0 : terminé, 1 : annulé, 2 : fichier local inaccessible
  private int downloadEntry(DateValue cFs,
      String destination,
      WDCallback callback) throws IOException, ConnectionException {

    // When destination is an existing folder the remote name is appended, but only for names that
    // pass isPlainEntryName. Any failure of the local checks or of opening the file becomes result
    // 2 before the server is contacted.
    Socket socketDownload = null;

    File localPath = new File(destination);
    try {

      FileOutputStream fileDest;
      try {

        // détection d'un fichier en écriture sur le PC
        if (localPath.exists() && !localPath.canWrite()) {

          throw new IOException(TEXTS[29] + destination +
              TEXTS[28]);

        }

        if (localPath.isDirectory()) {

          if (!isPlainEntryName(cFs.getName())) {

            throw new IOException(TEXTS[29] + cFs.getName() +
                TEXTS[28]);

          }

          localPath = new File(localPath, cFs.getName());

        }

        fileDest = new FileOutputStream(localPath);

      } catch (IOException e) {

        // Covers the explicit checks above and a failed FileOutputStream open; no data connection
        // exists yet, so no reply is pending.
        return 2;

      }

      try {

        boolean ok;
        try {

          socketDownload = openDataSocket(REPLY_RETR,
              TEXTS[27],
              cFs.getPath());
          // Set once the data connection is open, so the getCurrent methods describe the file
          // being received.
          currentEntry = cFs;

          ok = receiveData(fileDest,
              socketDownload,
              cFs,
              callback);

        } catch (Throwable failure) {

          // On failure, the server's reply is still read if the data socket was opened, which
          // keeps the control connection in step before the error is rethrown.
          if (socketDownload != null) {

            readReply(REPLY_RETR);

          }
          throw failure;

        }

        // Cancelled: the reply for the stopped transfer is read and 1 is returned. The partly
        // written local file stays, because no exception reaches the delete below.
        if (!ok) {

          if (socketDownload != null) {

            readReply(REPLY_RETR);

          }
          return 1;

        } // if

        // receiveData closed the data stream, and with it the socket, so the server can now send
        // its completion reply.
        if (socketDownload != null) {

          readReply(REPLY_RETR);

        }
        return 0;

      } catch (Exception e) {

        // Any exception after the local file was opened deletes that file before the exception is
        // rethrown.
        localPath.delete();
        throw e;

      }

    } finally {

      if (null != socketDownload) {

        socketDownload.close();

      } // if

    }

  }

  // retourne 0 : terminé, 1 : annulé, 2 : fichier local inaccessible
  private int uploadFile(File fileSrc,
      String uploadFileName,
      WDCallback callback) throws IOException, ConnectionException {
    // Uploads one local file to the normalized remote name and returns 0 when done, 1 on cancel,
    // or 2 when the local file cannot be opened.
    int result = 2;

    String nomRemoteFichier = normalizePath(uploadFileName);
    FileInputStream fileSource;
    Socket socketUpload = null;

    try {

      fileSource = new FileInputStream(fileSrc);

    } catch (IOException e) {

      return result;

    }

    boolean ok = false;
    try {

      socketUpload = openDataSocket(REPLY_STOR,
          TEXTS[37],
          nomRemoteFichier);
      ok = sendData(fileSource,
          socketUpload,
          callback);

    } finally {

      // Closing the data socket marks the end of the file for the server; the completion reply is
      // read after that on success and on failure, but only if the socket was opened.
      if (null != socketUpload) {

        socketUpload.close();
        readReply(REPLY_STOR);

      } // if

    }

    if (!ok) {

      result = 1;

    } else {

      result = 0;

    } // if

    return result;

  }

  /**
   * Calcule la taille de tous les objets contenus dans root.
   */
  private long totalSize(DateValue root) throws IOException, ConnectionException {

    // Sums remote sizes recursively with one listing, and so one data connection, per folder.
    // download calls it only when its callback takes at least one parameter.
    DebugLog.check(root.isDirectory(), TEXTS[38]);
    long total = 0;
    int i = 0;

    final DateValue[] list = listEntries(root.getPath(),
        3,
        null,
        null);

    final int nombreFichiers = (list != null ? list.length : 0);

    for (i = 0; i < nombreFichiers; i++) {

      if (list[i].isDirectory()) {

        total += totalSize(list[i]);

      } else {

        total += list[i].getSize();

      } // if

    } // for

    return total;

  }

  /**
   * Downloads the listed entries into destination, creating a local folder for each remote folder
   * and recursing into that folder's listing. It stops at the first non-zero result and returns
   * it, so a cancel (1) or a local write failure (2) deep in the tree ends the whole copy.
   */
  private int transferEntries(DateValue list[],
      String destination,
      WDCallback callback) throws IOException, ConnectionException {

    int result = 0;

    String fichierRemote;

    for (int i = 0; i < list.length; i++) {

      DateValue cFs = list[i];

      // seuls les noms simples sont recopiés dans le dossier local
      if (!isPlainEntryName(cFs.getName())) {

        // Names such as ".." or names holding a separator are logged and skipped, so each copy
        // stays a direct child of destination.
        DebugLog.log(TEXTS[40] + cFs.getName());
        continue;

      } // if

      if (cFs.isDirectory()) {

        // dossier
        fichierRemote = FileLocator.completePath(destination) + cFs.getName();

        // création du dossier sur le PC (Ne pas lever l'exception sur erreur)
        try {

          // Errors creating the local folder are only logged; when the folder already exists, the
          // copy carries on into it.
          FileLocator.createDirectory(fichierRemote);

        } catch (WDFileException e) {

          DebugLog.error(TEXTS[33],
              e);

        }

        // création des fichiers dans le dossier
        DateValue list2[] = listEntries(cFs.getPath(),
            3,
            null,
            null);

        result = transferEntries(list2,
            fichierRemote,
            callback);

      } else {

        fichierRemote = FileLocator.completePath(destination) + cFs.getName();
        result = downloadEntry(cFs,
            fichierRemote,
            callback);

      } // if

      if (result != 0) {

        break;

      } // if

    } // for

    return result;

  }

  /**
   * True only for a non-null name other than "." and ".." that contains no '/', no '\\' and no
   * platform separator: "a.txt" passes, while "x/a.txt" and ".." fail.
   */
  private static boolean isPlainEntryName(String name) {

    return name != null && !name.equals(".") && !name.equals("..") &&
        name.indexOf('/') == -1 && name.indexOf('\\') == -1 &&
        name.indexOf(File.separatorChar) == -1;

  }

  /**
   * Upload counterpart of transferEntries: each local folder becomes a remote folder under
   * uploadDossierNom and is walked recursively, each file goes through uploadFile, and the first
   * non-zero result stops the walk.
   */
  private int transferDirectory(File fileSrcArray[],
      String uploadDossierNom,
      WDCallback callback) throws IOException, ConnectionException {

    int result = 0;

    String nomRemote;

    for (int i = 0; i < fileSrcArray.length; i++) {

      File fileSrc = fileSrcArray[i];

      if (fileSrc.isDirectory()) {

        // dossier
        nomRemote = normalizePath(uploadDossierNom) + NO_NAME + fileSrc.getName();

        // création du dossier sur le FTP
        try {

          // Errors are ignored, so a remote folder that already exists does not stop the upload of
          // its contents.
          createDirectory(nomRemote);

        } catch (Exception e) {

          // erreur ignorée
        }

        // création des fichiers dans le dossier
        result = transferDirectory(fileSrc.listFiles(),
            nomRemote,
            callback);

      } else {

        nomRemote = normalizePath(uploadDossierNom) + NO_NAME + fileSrc.getName();
        result = uploadFile(fileSrc,
            nomRemote,
            callback);

      } // if

      if (result != 0) {

        break;

      } // if

    } // for

    return result;

  }

  /**
   * Resets the progress counter and sets the expected total before the first file.
   * bytesTransferred is reset only here, so during a folder transfer the callbacks see progress
   * across all files, not per file. It also selects the transfer type on the server.
   */
  private void startTransfer(int type, long totalBytes) throws IOException, ConnectionException {

    bytesTransferred = 0L;
    this.totalBytes = totalBytes;

    setTransferType(type);

  }

  /**
   * Reads lines until one has three digits followed by a space, skipping blank lines. A two-line
   * reply "230-a", "230 b" is therefore read whole, and replyCode becomes 2. End of stream throws;
   * a read timeout comes out of the reader as SocketTimeoutException.
   */
  private void readReply(int returnCodesType) throws ConnectionException, IOException {

    boolean isReplyValid = false;
    final StringBuffer buffer = new StringBuffer();

    String line;
    do {

      // lignes vides ignorées
      for (line = reader.readLine(); line != null; line = reader.readLine()) {

        if (line.length() != 0) {

          break;

        }

      } // for

      if (line == null) {

        throw new ConnectionException(NO_NAME);

      }

      buffer.append(line).append("\n");

    } while (!isFinalReplyLine(line));

    replyText = buffer.toString();
    replyCode = parseReplyCode(line);

    // With NO_REPLY the caller checks replyCode itself. Otherwise the code must appear in the
    // VALID_REPLY_CODES row for the command type, or a ConnectionException carrying the reply text
    // is thrown.
    if (returnCodesType != NO_REPLY) {

      final int[] codes = VALID_REPLY_CODES[returnCodesType];
      for (int i = 0; i < codes.length; i++) {

        if (replyCode == codes[i]) {

          isReplyValid = true;
          break;

        } // if

      } // for

      if (isReplyValid == false) {

        throw new ConnectionException(replyText);

      } // if

    } // if

  }

  /**
   * Sends TEXTS[31] with the login, checked against row 0. After a 2xx or 3xx reply it sends
   * TEXTS[30] with the password, which must get a 2xx reply. Any other reply throws with the
   * server's text.
   */
  private void login(final String login, final String password) throws ConnectionException,
      IOException {

    sendCommand(0, TEXTS[31], login);
    if (replyCode == 3 || replyCode == 2) {

      sendCommand(REPLY_PASS, TEXTS[30], password);
      if (replyCode != 2) {

        throw new ConnectionException(replyText);

      } // if

    } else {

      throw new ConnectionException(replyText);

    } // if

  }

  /**
   * Sends the type command only when mode differs from the cached transferMode, and the initial -1
   * forces the first call to send. Only TYPE_BINARY is cached as itself, and every other mode is
   * cached as TYPE_NONE. So two binary transfers in a row send the command once, while TYPE_ASCII
   * or TYPE_IMAGE differs from TYPE_NONE and is sent every time.
   */
  private void setTransferType(int mode) throws IOException, ConnectionException {

    if (mode != transferMode) {

      if (mode == TYPE_BINARY) {

        sendCommand(REPLY_TYPE, TEXTS[23], NO_NAME);
        transferMode = TYPE_BINARY;

      } else {

        sendCommand(REPLY_TYPE, TEXTS[23], NO_NAME);
        transferMode = TYPE_NONE;

      } // if

    } // if

  }

  /**
   * Clears the previous reply, then writes the command, a space and the argument if one is given,
   * then the TEXTS[14] terminator, and flushes. The reply read sits in finally, so it is still
   * tried if writing fails. Without a writer nothing is sent, and replyCode stays NO_REPLY.
   */
  private void sendCommand(int returnCodesType, final String command, final String argument) throws ConnectionException,
      IOException {

    resetReply();

    if (writer != null) {

      try {

        if (argument != null) {

          writer.print(command + " " + argument + TEXTS[14]);

        } else {

          writer.print(command + TEXTS[14]);

        } // if

        writer.flush();

      } finally {

        readReply(returnCodesType);

      }

    } // if

  }

  /**
   * A line ends the reply only when it has at least four characters, the first three are digits
   * and the fourth is a space. "226 Done" is final; "226-Done" and "226" are not.
   */
  private boolean isFinalReplyLine(String line) {

    boolean result = true;

    if (line != null && line.length() >= 4) {

      if (line.charAt(3) != ' ' || !Character.isDigit(line.charAt(0)) ||
          !Character.isDigit(line.charAt(1)) ||
          !Character.isDigit(line.charAt(2))) {

        result = false;

      }

    } else {

      result = false;

    } // if

    return result;

  }

  /**
   * Keeps only the first digit, which is the FTP reply class, so "550 No file" gives 5. An empty
   * line, a line starting with a non-digit, or a leading 0 gives 0.
   */
  private int parseReplyCode(final String line) {

    int result = 0;

    if (line != null && line.length() > 0) {

      final char charCode = line.charAt(0);
      if (Character.isDigit(charCode)) {

        final int code = Integer.parseInt(String.valueOf(charCode));
        if (code >= STATUS_OK || code < STATUS_NONE) {

          result = code;

        } // if

      } // if

    } // if

    return result;

  }

  /**
   * Run before each command so that a stale reply is never read as the answer to the new one.
   */
  private void resetReply() {

    replyCode = NO_REPLY;
    replyText = NO_NAME;

  }

  /**
   * Fallback lookup for getEntry: it splits src after the last occurrence of NO_NAME, lists the
   * first part with type mask 2, and returns the first entry whose name matches the rest, ignoring
   * case. Mask 2 keeps only folders, so only folders can be found this way, and any error yields
   * null.
   */
  private DateValue findInParent(String src) {

    try {

      String currentDir = NO_NAME;

      int rootSeparatorIndex = src.lastIndexOf(NO_NAME);

      if (rootSeparatorIndex >= 0) {

        currentDir = src.substring(0, rootSeparatorIndex + 1);
        rootSeparatorIndex++;
        src = src.substring(rootSeparatorIndex, src.length());

      } // if

      final DateValue list[] = listEntries(currentDir,
          2,
          null,
          null);

      if (list != null) {

        for (int i = 0; i < list.length; i++) {

          final DateValue rec = list[i];

          if (rec.getName().equalsIgnoreCase(src)) {

            return rec;

          } // if

        } // for

      } // if

    } catch (Exception e) {

      // entrée introuvable
    }

    return null;

  }

  /**
   * Runs the connection attempt on a daemon ConnectThread, which cannot keep the process alive,
   * and waits at most timeoutSeconds; 20 s gives a 20000 ms join. It returns sockets[0] as it
   * stands after the wait, which is null unless the thread has stored a socket there. An interrupt
   * just ends the wait.
   */
  private Socket connectSocket(final String adress, final int port) {

    Socket[] sockets = new Socket[1];
    Thread thread = new ConnectThread(this, sockets, adress, port);
    thread.setDaemon(true);
    thread.start();

    try {

      thread.join(timeoutSeconds * 1000);

    } catch (InterruptedException exception) {
    }

    return sockets[0];

  }

  /**
   * Sends TEXTS[0], takes the reply text between the first '(' and the first ')', and reads six
   * numbers from it. The first four form the host and the last two the port as high*256+low, so 19
   * and 137 give port 5001. replyText is overwritten with that inner text.
   */
  private Socket openPassiveSocket() throws IOException, ConnectionException {

    sendCommand(REPLY_PASV, TEXTS[0], null);

    final String[] parts = new String[6];

    replyText = replyText.substring(replyText.indexOf('(') + 1, replyText.indexOf(')'));
    final StringTokenizer tokenizer = new StringTokenizer(replyText, NO_NAME);

    for (int i = 0; i < 6; i++) {

      parts[i] = tokenizer.nextToken();

    } // for

    final String ip = parts[0] + NO_NAME + parts[1] + NO_NAME +
        parts[2] +
        NO_NAME +
        parts[3];

    final int port = (Integer.parseInt(parts[4]) << 8) + Integer.parseInt(parts[5]);

    return connectSocket(ip, port);

  }

  /**
   * Listens on a free local port and tells the server where to connect. The message holds the four
   * parts of the control socket's local address, then the port split into its high and low bytes,
   * so port 5001 is sent as 19 and 137. The caller accepts the server's connection after sending
   * the transfer command.
   */
  private ServerSocket openActiveSocket() throws IOException, ConnectionException {

    final int[] address = new int[6];

    final String defaultHost = controlSocket.getLocalAddress().getHostAddress();

    final StringTokenizer tokenizer = new StringTokenizer(defaultHost, NO_NAME);

    for (int i = 0; i < 4; i++) {

      address[i] = Integer.parseInt(tokenizer.nextToken());

    }

    final ServerSocket activeSocket = new ServerSocket(0);

    final int activePort = activeSocket.getLocalPort();
    final int p2 = (0xff00 & activePort) >> 8;
    final int p1 = activePort & 0xFF;
    address[4] = p2;
    address[5] = p1;

    final StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < address.length; i++) {

      buffer.append(address[i]);
      if (i < address.length - 1) {

        buffer.append(NO_NAME);

      } // if

    } // for

    sendCommand(REPLY_PORT, TEXTS[10], buffer.toString());
    return activeSocket;

  }

  /**
   * Copies the local file to the data socket in BUFFER_SIZE chunks and reports progress after each
   * chunk. Local line separators are rewritten when transferMode is TYPE_BINARY. Returns false
   * when the callback asked to stop. The finally block closes both streams, and closing the
   * socket's stream also closes the socket.
   */
  private boolean sendData(final FileInputStream source, final Socket socket, final WDCallback callback)
      throws IOException, ConnectionException {
    boolean ok = false;
    boolean quitTransfer = false;

    BufferedInputStream in = null;
    BufferedOutputStream out = null;

    try {

      in = new BufferedInputStream(source);
      out = new BufferedOutputStream(new DataOutputStream(socket.getOutputStream()));

      int readByteCount;
      // début de séparateur en attente entre deux buffers
      byte[] crlfSequence = null;
      byte[] buffer = new byte[BUFFER_SIZE];

      int searchIndex = 0;

      // The stop flag is checked after the next read, so one more chunk is read but not sent once
      // the callback returns false.
      while ((readByteCount = in.read(buffer)) > 0) {

        if (quitTransfer) {

          break;

        }

        // en mode 1, le séparateur de lignes local est remplacé par CR LF
        if (TYPE_BINARY == transferMode) {

          // Each byte is matched against LINE_SEPARATOR, and searchIndex carries a partial match
          // over from the previous chunk. With a one-byte separator, "a" followed by that byte
          // writes 'a', CR, LF. A match cut off by the end of the chunk is held in crlfSequence.
          for (int i = 0; i < readByteCount; i++) {

            boolean foundBuffer = true;

            int ncount = 0;

            while (searchIndex < LINE_SEPARATOR.length &&
                i + searchIndex < readByteCount) {

              if (buffer[i + searchIndex] != LINE_SEPARATOR[searchIndex]) {

                foundBuffer = false;
                break;

              }

              ncount++;
              searchIndex++;

            } // while

            if (foundBuffer) {

              // cas 1 : séparateur complet
              if (searchIndex == LINE_SEPARATOR.length) {

                out.write(CR);
                out.write(LF);
                searchIndex = 0;
                // Skips the other matched separator bytes; the loop increment then moves past the
                // last one.
                i += ncount - 1;
                crlfSequence = null;

              } else {

                // séparateur à cheval sur 2 buffers
                crlfSequence = new byte[ncount];
                for (int c = 0; c < ncount; c++) {

                  crlfSequence[c] = buffer[i + c];
                }

              }

            } else {

              // cas 2 : pas le bon caractère
              if (crlfSequence != null) {

                // On a mismatch, separator bytes held from the previous chunk are written out
                // before the current byte, and matching starts again.
                out.write(crlfSequence);
                crlfSequence = null;

              } // if

              out.write(buffer[i]);

              searchIndex = 0;

            }

          } // for

        } else {

          out.write(buffer, 0, readByteCount);

        } // if

        if (crlfSequence != null) {

          out.write(crlfSequence);

        }

        // Counts bytes read from the file before any conversion, so progress is measured on the
        // same scale as the local size given as totalBytes.
        bytesTransferred += readByteCount;

        // The progress callback gets at most two arguments, totalBytes then bytesTransferred. A
        // null result keeps the transfer going; any other result is read as a boolean continue
        // flag.
        if (callback != null) {

          int nbParametres = callback.getParameterCount();
          final int MAX_PARM = 2;
          nbParametres = Math.min(nbParametres, MAX_PARM);
          WDObjet parms[] = new WDObjet[nbParametres];

          switch (nbParametres) {

            case 1:
              parms[0] = WDCallback.wrap(totalBytes);
              break;

            case 2:
              parms[0] = WDCallback.wrap(totalBytes);
              parms[1] = WDCallback.wrap(bytesTransferred);
              break;

            default:
              break;
          }

          // on pense à notifier l'utilisateur des progrès de l'upload
          WDObjet result = callback.execute(parms);
          if (result != null) {

            quitTransfer = !result.getBoolean();

          } //

        } // if

      } // while

    } finally {

      if (in != null) {

        in.close();
      }

      if (out != null) {

        out.flush();

        out.close();

      } // if

    } // try

    ok = !(quitTransfer);

    return ok;

  }

  /**
   * Copies the data socket into the local file. Each round fills a whole BUFFER_SIZE chunk unless
   * the stream ends, so conversion and callbacks run once per full chunk. In TYPE_BINARY mode CR
   * LF becomes LINE_SEPARATOR. A CR is held in needPostedCR until the next byte, even across
   * chunks, and is written unchanged when no LF follows.
   */
  private boolean receiveData(final FileOutputStream destination,
      final Socket socket,
      final DateValue cFs,
      final WDCallback callback) throws IOException {

    boolean needPostedCR = false;

    byte[] buffer = null;
    int readByteCount = 0;
    boolean quitTransfer = false;

    BufferedOutputStream out = new BufferedOutputStream(destination);
    BufferedInputStream in = null;

    try {

      in = new BufferedInputStream(new DataInputStream(socket.getInputStream()));

      int availableBytes = 0;
      buffer = new byte[BUFFER_SIZE];

      while ((availableBytes = in.read(buffer, 0, BUFFER_SIZE)) >= 0) {

        if (quitTransfer) {
          break;
        }

        int index = 0;

        readByteCount = availableBytes;

        // remplissage complet du buffer
        while (availableBytes >= 0 && readByteCount < BUFFER_SIZE) {

          // Keeps reading until the chunk is full or read returns -1. The -1 is not added to the
          // count, and the outer read then sees the end of the stream.
          availableBytes = in.read(buffer,
              readByteCount,
              BUFFER_SIZE - readByteCount);

          readByteCount += Math.max(0, availableBytes);

        } // while

        bytesTransferred += readByteCount;

        if (transferMode == TYPE_BINARY) {

          // CR LF remplacé par le séparateur de lignes local
          index = 0;
          // Trace for 'A', CR, LF, 'B': A is written, CR is held, the LF after the held CR writes
          // LINE_SEPARATOR, then B is written. For 'A', CR, 'B', the held CR is written before B.
          // An LF is only ever written as part of LINE_SEPARATOR after a CR.
          while (index < readByteCount) {

            final boolean isSysCodeO = buffer[index] == CR;
            final boolean isSysCode1 = buffer[index] == LF;
            if (needPostedCR) {

              if (isSysCode1 && !isSysCodeO) {

                out.write(LINE_SEPARATOR,
                    0,
                    LINE_SEPARATOR.length);

              } else {

                out.write(CR);

              } // if

              needPostedCR = false;

            } // if

            if (buffer[index] == CR) {

              needPostedCR = true;

            } else {

              needPostedCR = false;

            } // if

            if (!needPostedCR && !isSysCode1) {

              out.write(buffer[index]);

            } // if

            index++;

          } // while

        } else {

          out.write(buffer, 0, readByteCount);

        } // if

        if (callback != null) {

          int nbParametres = callback.getParameterCount();
          final int MAX_PARM = 2;
          nbParametres = Math.min(nbParametres, MAX_PARM);
          WDObjet parms[] = new WDObjet[nbParametres];

          switch (nbParametres) {

            case 1:
              parms[0] = WDCallback.wrap(totalBytes);
              break;

            case 2:
              parms[0] = WDCallback.wrap(totalBytes);
              parms[1] = WDCallback.wrap(bytesTransferred);
              break;

            default:
              break;
          }

          WDObjet result = callback.execute(parms);

          if (result != null) {

            quitTransfer = !result.getBoolean();

          } //

        } // if

      } // while

      // A CR held at the very end of the stream has no byte after it, so it is written unchanged.
      if (needPostedCR && transferMode == TYPE_BINARY) {

        out.write(CR);

      } // if

    } finally {

      if (in != null) {

        in.close();

      } // if

      if (out != null) {

        out.flush();

        out.close();

      } // if

    } // try

    // False when the callback asked to stop; the rest of the incoming data is then not read.
    return !quitTransfer;

  }

  /**
   * Sends TEXTS[46], which must get a 2xx reply, and returns the reply text between the first and
   * the last delimiter position. Any failure throws InvalidConnectionException, and a timeout adds
   * the reconnect hint.
   */
  @Override
  public String getCurrentDirectory() throws InvalidConnectionException {

    // 1 : succès, 0 : erreur, 2 : pas de réponse
    int status = 2;
    String dir;

    try {

      sendCommand(REPLY_PWD, TEXTS[46], null);

      if (replyCode != 2) {

        throw new ConnectionException(replyText);

      } // if

      final int leftQuoteIndex = replyText.indexOf("");
      final int rightQuoteIndex = replyText.lastIndexOf("");

      dir = replyText.substring(leftQuoteIndex + 1, rightQuoteIndex);

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      // A timeout keeps status 2. This catch must come before the IOException one because
      // SocketTimeoutException is a subclass of IOException; every public method here uses the
      // same order.
      dir = NO_NAME;

    } catch (IOException e) {

      dir = NO_NAME;
      status = 0;

    } catch (ConnectionException e) {

      dir = NO_NAME;
      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessage(TEXTS[45]);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return dir;

  }

  /**
   * Sends TEXTS[35] with the normalized name; only a 2xx reply counts as created, and the error
   * message names the normalized path.
   */
  @Override
  public void createDirectory(String name) throws WDBaseException {

    int status = 2;

    try {

      name = normalizePath(name);

      // Commande de création de dossier
      sendCommand(REPLY_MKD, TEXTS[35], name);

      if (replyCode == 2) {

        status = STATUS_OK;

      } else {

        status = 0;

      }

    } catch (SocketTimeoutException e) {

      // pas de réponse ?

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[34],
          name);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * Looks the entry up through a listing, makes it currentEntry and returns its size. A missing
   * entry, an error and a timeout all end in an exception, and a reported size of -1 is handled
   * the same way.
   */
  @Override
  public final long getSize(final String name) throws InvalidConnectionException {

    long result = -1;
    int status = 2;

    try {

      final DateValue rec = getEntry(name);
      if (rec != null) {

        currentEntry = rec;
        result = rec.getSize();

      } else {

        result = -1;

      }

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (result == -1) {

      String errorMesage = MessageResources.getMessageWithParam(TEXTS[3],
          name);
      boolean reconnectHint = status == 2;
      String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return result;

  }

  /**
   * Lists src itself and parses only its first line, or the second when the lower-cased first line
   * starts with TEXTS[44]. The record's name is checked against the last path component. An
   * unnamed record takes that component. A different name triggers findInParent, and the record is
   * kept if that search finds nothing. The record returned here always gets src as its path.
   */
  private DateValue getEntry(String src) throws IOException, ConnectionException {

    DateValue result = null;
    src = normalizePath(src);

    String line = null;

    // Ouverture d'un chanel de données
    Socket socketFileInfo = null;
    BufferedReader fileInfoReader = null;

    try {

      socketFileInfo = openDataSocket(REPLY_LIST, TEXTS[41], src);
      fileInfoReader = new BufferedReader(new InputStreamReader(socketFileInfo.getInputStream()));

      line = fileInfoReader.readLine();
      if (line != null && line.toLowerCase().startsWith(TEXTS[44])) {
        line = fileInfoReader.readLine();
      }

    } finally {

      if (null != fileInfoReader) {

        fileInfoReader.close();

      }
      // Closing first lets the server finish. The listing's completion reply must be read before
      // the parse below, which may send more commands through findInParent.
      if (null != socketFileInfo) {

        socketFileInfo.close();
        readReply(REPLY_LIST);

      } // if

    }

    if (line != null && line.length() > 0) {

      detectListParser(line);

      // Lecture de la première ligne de format de la liste
      final DateValue rec = listParser.parse(null, line);
      if (rec == null) {

        // ligne non reconnue : recherche dans le dossier parent
        return findInParent(src);

      } // if

      final String name = FileLocator.extractPath(src, FileLocator.FICHIER | FileLocator.EXTENSION);

      if (rec.getName().equals(NO_NAME)) {
        // le nom est pris dans le chemin
        rec.setName(name);

      } else {

        // nom différent : recherche dans le dossier parent
        if (!rec.getName().equalsIgnoreCase(name)) {

          result = findInParent(src);

          if (result != null) {

            return result;

          } // if

        } // if

      } // if

      rec.setPath(src);

      result = rec;

      return result;

    } // if

    // No line at all: an error reply fails the lookup, while a successful empty listing falls back
    // to searching the parent folder.
    if (replyCode != 2) {

      throw new ConnectionException(NO_NAME);

    } // if

    result = findInParent(src);

    return result;

  }

  /**
   * Sends TEXTS[25] with the normalized name; only a 2xx reply counts as deleted.
   */
  @Override
  public void deleteFile(String name) throws InvalidConnectionException {

    int status = 2;

    try {

      name = normalizePath(name);
      sendCommand(REPLY_DELE, TEXTS[25], name);

      if (replyCode == 2) {

        status = STATUS_OK;

      } else {

        status = 0;

      }

    } catch (SocketTimeoutException e) {

      // pas de réponse ?

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[24],
          name);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * Deletes depth first. Each listed child, except names equal to NO_NAME or TEXTS[17], is removed
   * through deleteFile or a recursive call, using the path listEntries set on it. The folder
   * itself is then removed with TEXTS[18].
   */
  @Override
  public void deleteDirectory(String src) throws InvalidConnectionException {

    // récup de la liste d'objets
    int status = 2;

    try {

      final DateValue[] list = listEntries(src, 3, null, null);

      if (list != null && list.length > 0) {

        for (int i = 0; i < list.length; i++) {

          final DateValue rec = list[i];

          final String nom = rec.getName();

          if (!nom.equals(NO_NAME) &&
              !nom.equals(TEXTS[17])) {

            // suppression du fichier ou dossier
            if (rec.isDirectory()) {

              deleteDirectory(rec.getPath());

            } else {

              deleteFile(rec.getPath());

            } // if

          } // if

        } // for

      } // if

      // Suppression du dossier root
      sendCommand(REPLY_RMD, TEXTS[18], normalizePath(src));

      if (replyCode == 2) {

        status = STATUS_OK;

      } else {

        status = 0;

      }

    } catch (SocketTimeoutException e) {

      // pas de réponse ?

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[19],
          src);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * Returns the number of matching entries and calls the named procedure for each one. If the
   * procedure asks to stop, the count covers the entries kept up to and including the one that
   * stopped it. filter is passed as the type mask that matchesFilter applies.
   */
  @Override
  public int list(String fileSpec,
      ProcedureReference funcParam,
      int filter,
      WDObjet variableContexteUtilisateur)
      throws InvalidConnectionException {

    int result = 0;

    int status = 2;
    WDCallback callback = null;

    try {

      if (funcParam != null && !funcParam.toString().equals(NO_NAME)) {

        // Gestion d'un callback
        callback = WDCallback.create(funcParam, -1);

      }

      return listEntries(fileSpec,
          filter,
          callback,
          variableContexteUtilisateur).length;

    } catch (SocketTimeoutException e) {

      // pas de réponse ?
      status = 2;

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMessage = MessageResources.getMessageWithParam(TEXTS[3],
          fileSpec);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMessage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return result;

  }

  /**
   * Adds one extra part after the main message, joined with TEXTS[14], the same terminator
   * sendCommand uses. With closeConnexion the reconnect message is added and the reply text is
   * dropped. Otherwise a reply text other than NO_NAME is added, formatted through TEXTS[15].
   */
  private String buildErrorMessage(String mainErrorMessage,
      String detailledErrorMessage,
      boolean closeConnexion) {

    if (closeConnexion) {

      mainErrorMessage += TEXTS[14] + MessageResources.getMessage(TEXTS[13]);

    } else if (detailledErrorMessage != null && !detailledErrorMessage.equals(NO_NAME)) {

      mainErrorMessage += TEXTS[14] + MessageResources.getMessageWithParam(TEXTS[15],
          detailledErrorMessage);

    } // if

    return mainErrorMessage;

  }

  /**
   * Answers from currentEntry without contacting the server, and returns TEXTS[42] when no entry
   * has been looked up yet.
   */
  @Override
  public String getCurrentInfo(final int info) throws WDBaseException {

    if (info != CODE_OK) {

      WDErreurManager.warning(MessageResources.getMessageWithParam(TEXTS[20],
          String.valueOf(info)));

    } // if

    final DateValue rec = this.currentEntry;

    if (this.currentEntry == null) {

      return TEXTS[42];

    } // if

    return rec.getInfo();

  }

  /**
   * Returns currentEntry's attributes in text or raw form, or TEXTS[22] or TEXTS[21] when no entry
   * is current.
   */
  @Override
  public String getCurrentAttributes(final int info, final boolean attribAsText) throws InvalidConnectionException {

    if (info != CODE_OK) {

      WDErreurManager.warning(MessageResources.getMessageWithParam(TEXTS[20],
          String.valueOf(info)));

    } // if

    if (currentEntry != null) {

      return attribAsText ? currentEntry.getAttributesText() : currentEntry.getAttributes();

    } // if

    return attribAsText ? TEXTS[22] : TEXTS[21];

  }

  /**
   * Looks up nomRemote, makes it currentEntry and returns its info. A result still equal to
   * NO_NAME counts as failure, so a missing entry and an entry whose info equals NO_NAME both
   * throw. The reconnect hint is added only after a timeout.
   */
  @Override
  public String getInfo(final String nomRemote, final int info)
      throws WDBaseException {

    int status = 2;
    String result = NO_NAME;

    if (info != CODE_OK) {

      WDErreurManager.warning(MessageResources.getMessageWithParam(TEXTS[20],
          String.valueOf(info)));

    } // if

    try {

      final DateValue rec = getEntry(nomRemote);
      if (rec != null) {

        currentEntry = rec;
        result = rec.getInfo();

      } // if

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (result.equals(NO_NAME)) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[3],
          nomRemote);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return result;

  }

  /**
   * Builds the flag text from currentEntry's marked and folder states without a server call;
   * returns NO_NAME when no entry is current.
   */
  @Override
  public String getCurrentFlags() throws WDBaseException {

    if (currentEntry == null) {

      return NO_NAME;

    }

    String result = NO_NAME;

    if (currentEntry.isMarked()) {

      result = NO_NAME + NO_NAME;

    } // if

    if (currentEntry.isDirectory()) {

      result += NO_NAME;

    } // if

    return result;

  }

  /**
   * Same pattern as getInfo for attributes: a fresh lookup that also sets currentEntry. An empty
   * result from any cause throws.
   */
  @Override
  public String getAttributes(final String refName, final int info, final boolean attribAsText) throws InvalidConnectionException {

    int status = 2;
    String result = NO_NAME;

    if (info != CODE_OK) {

      WDErreurManager.warning(MessageResources.getMessageWithParam(TEXTS[20],
          String.valueOf(info)));

    } // if

    try {

      final DateValue rec = getEntry(refName);

      if (rec != null) {

        currentEntry = rec;
        result = attribAsText ? rec.getAttributesText() : rec.getAttributes();

      } // if

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      result = NO_NAME;

    } catch (IOException e) {

      status = 0;
      result = NO_NAME;

    } catch (ConnectionException e) {

      status = 0;
      result = NO_NAME;

    }

    if (result.equals(NO_NAME)) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[3],
          refName);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return result;

  }

  /**
   * A path equal to NO_NAME is refused without contacting the server. Otherwise the normalized
   * path, replaced by EMPTY if it normalizes to NO_NAME, is sent with TEXTS[2], and only a 2xx
   * reply succeeds. The error message shows the path as it was sent.
   */
  @Override
  public void changeDirectory(String path) throws InvalidConnectionException {

    int status = 2;

    try {

      if (path.equals(NO_NAME)) {

        status = 0;

      } else {

        path = normalizePath(path);
        if (path.equals(NO_NAME)) {

          path = EMPTY;

        } // if

        sendCommand(REPLY_CWD, TEXTS[2], path);

        if (replyCode == 2) {

          status = STATUS_OK;

        } else {

          status = 0;

        }

      } // if

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[1],
          path);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * Splits at the first space into command and argument, with no argument when the space is last,
   * and sends the command without any reply-code check. Reply classes 1 to 3 succeed, so 4xx and
   * 5xx fail. For "SITE CHMOD 644 f" the command is "SITE" and the argument "CHMOD 644 f". Only on
   * success is the full reply text stored in variableCouranteLecture.
   */
  @Override
  public void executeCommand(String commande, final WDObjet variableCouranteLecture) throws InvalidConnectionException {

    int status = 2;
    String argument = null;

    try {

      final int separatorIndex = commande.indexOf(" ");
      if (separatorIndex != -1) {

        if (separatorIndex + 1 < commande.length()) {

          argument = commande.substring(separatorIndex + 1, commande.length());

        }
        commande = commande.substring(0, separatorIndex);

      } // if

      sendCommand(NO_REPLY, commande, argument);

      if (getReplyCode() >= 1 && getReplyCode() <= 3) {

        status = STATUS_OK;

      } else {

        status = 0;

      }

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessage(TEXTS[43]);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    variableCouranteLecture.setValeur(getReplyText());

  }

  /**
   * Two-step rename on normalized names: the first command must get a 3xx reply, meaning the
   * server is waiting for the new name, and the second must get 2xx. The error message shows both
   * names.
   */
  @Override
  public void rename(String cRN,
      String nRN) throws InvalidConnectionException {

    int status = 2;

    try {

      cRN = normalizePath(cRN);
      nRN = normalizePath(nRN);

      sendCommand(REPLY_RNFR, TEXTS[9], cRN);
      if (replyCode != 3) {

        throw new ConnectionException(replyText);

      } // if

      sendCommand(REPLY_RNTO, TEXTS[7], nRN);
      if (replyCode == 2) {

        status = STATUS_OK;

      } else {

        status = 0;
      }

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithTwoParams(TEXTS[8],
          cRN,
          nRN);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * True when getEntry finds the entry. A ConnectionException, such as an error reply to the
   * listing, gives false, and so does a missing entry with a good reply. Only I/O errors and
   * timeouts throw.
   */
  @Override
  public boolean exists(final String name) throws WDBaseException {

    boolean result = false;

    int status = 2;

    try {

      final DateValue rec = getEntry(name);
      if (rec != null) {

        return true;

      }

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      return false;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[3],
          name);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return result;

  }

  /**
   * Like getCurrentFlags, but after a fresh lookup that also sets currentEntry; a missing entry
   * returns TEXTS[32] instead of throwing.
   */
  @Override
  public String getFlags(final String name) throws WDBaseException {

    int status = 2;
    String result = NO_NAME;

    try {

      final DateValue rec = getEntry(name);
      if (rec != null) {

        currentEntry = rec;

        if (rec.isMarked()) {

          result = NO_NAME + NO_NAME;

        } // if

        if (rec.isDirectory()) {

          result += NO_NAME;

        } // if

      } else {

        result = TEXTS[32];

      } // if

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      // pas de réponse

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[3],
          name);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    return result;

  }

  /**
   * Sends the quit command, then in every case closes and clears the reader, the writer and the
   * control socket. Afterwards isConnected is false and sendCommand sends nothing. A failed quit
   * still throws, but only after this cleanup.
   */
  @Override
  public void disconnect() throws InvalidConnectionException {

    int status = 2;

    try {

      this.quit();
      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      // pas de réponse ?
      status = 2;

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    } finally {

      // au cas où on ferme le socket
      StreamUtils.closeQuietly(reader);
      reader = null;
      StreamUtils.closeQuietly(writer);
      writer = null;

      if (controlSocket != null) {

        try {

          controlSocket.close();

        } catch (IOException e) {

          // erreur de fermeture ignorée
        }

        controlSocket = null;

      }

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[12],
          getHost());
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    }

  }

  /**
   * Sends TEXTS[16] and requires a 2xx reply.
   */
  private void quit() throws IOException, ConnectionException {

    sendCommand(REPLY_QUIT, TEXTS[16], null);
    if (replyCode == 2) {

      // OK

    } else {

      throw new ConnectionException(replyText);

    } // if

  }

  /**
   * Opens the control connection, reads the welcome reply, logs in and may change folder. The
   * address can carry the TEXTS[47] prefix, which is removed ignoring case, and a path after the
   * first '/' unless that '/' is the first character. So "srv/pub/in" connects to "srv" and then
   * changes to "pub/in". An empty or null user becomes TEXTS[48].
   */
  public void connect(final String nomReseau,
      final String utilisateurCompte,
      final String motDePasse,
      final int numeroDePort) throws InvalidConnectionException {

    int status = 2;

    String user = utilisateurCompte;
    String passwd = motDePasse;
    int port = numeroDePort;
    String defaultHost = nomReseau;

    try {

      if (defaultHost.toLowerCase().startsWith(TEXTS[47])) {
        defaultHost = defaultHost.substring(TEXTS[47].length());

      }

      String defaultPath = null;
      int pathSeparator = defaultHost.indexOf('/');
      if (pathSeparator > 0) {

        defaultPath = defaultHost.substring(pathSeparator + 1);
        defaultHost = defaultHost.substring(0, pathSeparator);
      }

      this.host = defaultHost;
      if (user == null || user.equals(NO_NAME)) {

        user = TEXTS[48];

      } // if

      this.controlSocket = connectSocket(defaultHost, port);

      // A connection that fails, or does not finish within the timeout, gives a null socket and is
      // reported as an error (status 0), not as a timeout.
      if (controlSocket == null) {

        status = 0;

      } else {

        // Read timeout for every later reply; when it runs out, SocketTimeoutException is raised
        // and reported as status 2 with the reconnect hint.
        controlSocket.setSoTimeout(timeoutSeconds * 1000);
        reader = new BufferedReader(new InputStreamReader(controlSocket.getInputStream()));
        writer = new PrintWriter(new OutputStreamWriter(controlSocket.getOutputStream()), true);
        readReply(REPLY_WELCOME);
        login(user, passwd);

        // dossier indiqué dans l'adresse
        if (!CoreCodec.isEmpty(defaultPath)) {

          changeDirectory(defaultPath);

        } // if

        status = STATUS_OK;

      } // if

    } catch (SocketTimeoutException e) {

      status = 2;

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithThreeParams(TEXTS[49],
          defaultHost,
          String.valueOf(numeroDePort),
          user);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * Runs a user command that needs a data connection. It splits the command at the first space,
   * sets the transfer type, opens the data socket and accepts preliminary reply classes 1 to 3. If
   * donnees is given it is sent. Otherwise, if a receiving variable is given, the whole stream is
   * collected in memory and stored as bytes in a string variable, while other variable types are
   * set to NO_NAME.
   */
  @Override
  public void executeDataCommand(final String fichierLecture,
      final WDObjet variableCouranteLecture,
      final WDObjet variableReceptionDonnees,
      final int transferType,
      final byte[] donnees) throws InvalidConnectionException {

    int status = 2;

    try {

      String commande = fichierLecture;
      String nomDossier = null;

      final int senderSeparatorIndex = commande.indexOf(" ");
      if (senderSeparatorIndex != -1) {

        // Unlike executeCommand, a trailing space here gives an empty argument rather than none.
        nomDossier = commande.substring(senderSeparatorIndex + 1, commande.length());
        commande = commande.substring(0, senderSeparatorIndex);

      }

      setTransferType(transferType);
      Socket socketHander = null;
      BufferedInputStream in = null;
      OutputStream out = null;

      try {

        socketHander = openDataSocket(NO_REPLY, commande, nomDossier);
        if (getReplyCode() >= 1 && getReplyCode() <= 3) {

          if (donnees != null) {

            out = new BufferedOutputStream(socketHander.getOutputStream());
            out.write(donnees, 0, donnees.length);

          } else if (variableReceptionDonnees != null) {

            in = new BufferedInputStream(socketHander.getInputStream());
            out = new ByteArrayOutputStream(0x1000);

            final byte[] buffer = new byte[0x1000];
            int readCount = -1;

            while ((readCount = in.read(buffer)) != -1) {
              out.write(buffer, 0, readCount);

            }

            if (variableReceptionDonnees.isChaine()) {

              ((WDChaine) variableReceptionDonnees).setValeur(((ByteArrayOutputStream) out).toByteArray());

            } else {

              variableReceptionDonnees.setValeur(NO_NAME);

            } // if

          } // if

          status = STATUS_OK;

        } else {

          status = 0;

        } // if

      } finally {

        // erreurs de fermeture ignorées
        if (null != out) {

          try {
            out.close();
          } catch (IOException e) {
          }
        }

        if (null != in) {

          try {
            in.close();
          } catch (IOException e) {
          }
        }

        if (null != socketHander) {

          try {
            socketHander.close();
          } catch (IOException e) {
          }
        }

        // Read after every stream and socket is closed, so the server has seen the end of the
        // data. This completion reply replaces the preliminary one, and its text is what ends up
        // in variableCouranteLecture.
        readReply(NO_REPLY);

      }

    } catch (SocketTimeoutException e) {

      status = 2;

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {
      status = 0;
    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessage(TEXTS[43]);
      boolean reconnectHint = status == 2;
      final String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

    variableCouranteLecture.setValeur(getReplyText());

  }

  /**
   * Uploads a local file or a whole folder. For a folder, a remote folder named after it is
   * created under the destination and filled by transferDirectory. For a file, the destination is
   * the remote name, unless it equals NO_NAME or EMPTY, in which case the local name is appended.
   * If it names an existing remote folder, the file goes inside that folder.
   */
  @Override
  public void upload(final String nomFichierLocal,
      String nomFichierServeurEcriture,
      final ProcedureReference funcParam,
      final int transferType) throws InvalidConnectionException {

    int status = 2;

    try {

      final File fileSrc = FileLocator.getFile(nomFichierLocal);
      // Checked before any server command, so a missing or unreadable local file fails at once
      // with its path in the message.
      if (!fileSrc.exists() || !fileSrc.canRead()) {

        final String debugMessage = MessageResources.getMessageWithParam(TEXTS[3],
            nomFichierLocal);
        throw new InvalidConnectionException(debugMessage);

      }

      WDCallback callback = null;
      if (funcParam != null && !funcParam.toString().equals(NO_NAME)) {

        // Gestion d'un callback
        callback = WDCallback.create(funcParam, -1);

      }

      int ok;
      if (fileSrc.isDirectory()) {

        long totalSize = 0;
        // The local tree size is computed only when the callback takes at least one parameter. A
        // sizing failure is logged and leaves 0, which affects only the progress figures.
        if (callback != null) {

          final int nbParametres = callback.getParameterCount();
          if (nbParametres >= 1) {

            try {

              totalSize = FileLocator.getSize(fileSrc.getPath(),
                  true,
                  false);

            } catch (WDFileException e) {

              DebugLog.error(TEXTS[36] + NO_NAME, e);
              totalSize = 0;

            }

          }

        }

        startTransfer(transferType, totalSize);

        final String uploadTreeNomDossier = normalizePath(nomFichierServeurEcriture) +
            NO_NAME +
            fileSrc.getName();
        // création du dossier
        try {

          // Errors are ignored because the remote folder may already exist.
          createDirectory(uploadTreeNomDossier);

        } catch (Exception e) {

          // ne pas prendre en compte
        }

        ok = transferDirectory(fileSrc.listFiles(),
            uploadTreeNomDossier,
            callback);

      } else {

        startTransfer(transferType, fileSrc.length());

        if (nomFichierServeurEcriture.equals(NO_NAME)) {

          nomFichierServeurEcriture = nomFichierServeurEcriture + fileSrc.getName();

        } else if (nomFichierServeurEcriture.equals(EMPTY)) {

          nomFichierServeurEcriture = nomFichierServeurEcriture + fileSrc.getName();

        } else {

          DateValue rec = null;
          try {

            // Lookup errors are ignored, so a destination that cannot be listed is treated as a
            // plain file name.
            rec = getEntry(nomFichierServeurEcriture);

          } catch (Exception e) {

            // traité par le bloc suivant
          }

          if (rec != null && rec.isDirectory()) {

            // destination existante de type dossier
            nomFichierServeurEcriture = FileLocator.completePath(nomFichierServeurEcriture) + fileSrc.getName();

          } // if

        } // if

        ok = uploadFile(fileSrc,
            nomFichierServeurEcriture,
            callback);

      } // if

      // Result 1 means the callback stopped the transfer, and it is reported with the cancel
      // message.
      if (ok == 1) {

        throw new InvalidConnectionException(MessageResources.getMessage(TEXTS[6]));

      }

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      status = 2;

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      String errorMesage = MessageResources.getMessageWithParam(TEXTS[5],
          nomFichierLocal);
      boolean reconnectHint = status == 2;
      String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  /**
   * Only checks the state of the held control socket; no command is sent.
   */
  @Override
  public boolean isConnected() {

    return controlSocket != null && controlSocket.isConnected();

  }

  /**
   * Only drops references and disposes the list parser; it closes nothing, so disconnect is the
   * call that ends the session with the server.
   */
  @Override
  public void release() {

    host = null;
    controlSocket = null;
    writer = null;
    reader = null;
    replyText = null;
    systemType = null;

    if (listParser != null) {

      listParser.dispose();
      listParser = null;

    }

  }

  /**
   * Order matters. In passive mode the data connection is made before the command is sent. In
   * active mode the listener exists before the command so the server can connect back, and accept
   * then waits at most the timeout. The listener is closed in finally in every case, while the
   * accepted socket stays open for the caller.
   */
  private Socket openDataSocket(final int codeRecherche, final String command, final String argument)
      throws IOException, ConnectionException {

    Socket dataSocket = null;
    ServerSocket activeSocket = null;

    try {

      if (passiveMode) {

        dataSocket = openPassiveSocket();

      } else {

        activeSocket = openActiveSocket();
        activeSocket.setSoTimeout(timeoutSeconds * 1000);

      }

      sendCommand(codeRecherche, command, argument);

      if (!passiveMode) {

        dataSocket = activeSocket.accept();

      } // if

    } finally {

      if (activeSocket != null) {

        activeSocket.close();

      } // if

    }

    return dataSocket;

  }

  /**
   * Answers from currentEntry without contacting the server; NO_NAME when no entry is current, and
   * getCurrentSize likewise gives 0.
   */
  @Override
  public String getCurrentName() {

    return currentEntry == null ? NO_NAME : currentEntry.getName();

  }

  @Override
  public long getCurrentSize() throws WDBaseException {

    final DateValue rec = this.currentEntry;
    return rec == null ? 0L : rec.getSize();

  }

  /**
   * Downloads a remote file or folder. The source is looked up first, and any lookup error is
   * reported as not found, without the reconnect hint. A folder is recreated inside destCath under
   * its remote name and filled by transferEntries. A file goes to destCath, which can be a file
   * path or a folder to place it in.
   */
  @Override
  public void download(String cFSCath,
      String destCath,
      ProcedureReference funcParam,
      final int transferType)
      throws InvalidConnectionException {

    int status = 2;
    WDCallback callback = null;
    DateValue rec = null;

    try {

      try {

        rec = getEntry(cFSCath);

      } catch (Exception e) {

        // traité par le bloc suivant
      }

      if (rec == null) {

        final String errorMesage = MessageResources.getMessageWithParam(TEXTS[3],
            cFSCath);
        final String debugMessage = buildErrorMessage(errorMesage,
            getReplyText(),
            false);
        throw new InvalidConnectionException(debugMessage);

      } // if

      if (funcParam != null && !funcParam.toString().equals(NO_NAME)) {

        // Gestion d'un callback
        callback = WDCallback.create(funcParam, -1);

      }

      int ok;

      // Gestion des dossiers
      if (rec.isDirectory()) {

        // Si callback alors on calcule le totalBytes sinon pas
        long totalSize = 0;

        // Sizing a remote tree costs one listing per folder, so it is done only when the callback
        // will receive the total.
        if (callback != null) {

          final int nbParametres = callback.getParameterCount();

          if (nbParametres >= 1) {

            totalSize = totalSize(rec);

          }

        }

        startTransfer(transferType, totalSize);

        // création du dossier sur le PC
        final String dossierDePlace = FileLocator.completePath(destCath) + rec.getName();
        // Failure to create the local folder raises WDFileException, which the catch below reports
        // as status 0.
        FileLocator.createDirectory(dossierDePlace);

        // récup de la liste des fichiers
        final DateValue list[] =
            listEntries(rec.getPath(), 3,
                null,
                null);

        ok = transferEntries(list, dossierDePlace, callback);

        // gestion des fichiers
      } else {

        startTransfer(transferType, rec.getSize());

        ok = downloadEntry(rec, destCath, callback);

      } // if

      // 1 means the callback stopped the transfer and 2 that a local file could not be written;
      // each is turned into its own message.
      if (ok == 1) {

        throw new InvalidConnectionException(MessageResources.getMessage(TEXTS[6]));

      } else if (ok == 2) {

        throw new InvalidConnectionException(MessageResources.getMessageWithParam(TEXTS[4],
            destCath));

      } // if

      status = STATUS_OK;

    } catch (SocketTimeoutException e) {

      status = 2;

    } catch (WDFileException e) {

      status = 0;

    } catch (IOException e) {

      status = 0;

    } catch (ConnectionException e) {

      status = 0;

    }

    if (status != STATUS_OK) {

      final String errorMesage = MessageResources.getMessageWithParam(TEXTS[5],
          cFSCath);
      boolean reconnectHint = status == 2;
      String debugMessage = buildErrorMessage(errorMesage,
          getReplyText(),
          reconnectHint);
      throw new InvalidConnectionException(debugMessage);

    } // if

  }

  // déchiffrement des textes de la classe
  private static String decrypt(char[] cs) {

    // XORs each character in place with one of five fixed keys chosen by its index modulo 5, so
    // index 7 uses the third key, and returns the interned result.
    int length = cs.length;
    for (int i = 0; length > i; i++) {

      char c = cs[i];
      int key;
      switch (i % 5) {

        case 0:
          key = 45;
          break;

        case 1:
          key = 57;
          break;

        case 2:
          key = 40;
          break;

        case 3:
          key = 55;
          break;

        default:
          key = 34;
          break;
      }
      cs[i] = (char) (key ^ c);

    }

    return new String(cs).intern();

  }

  /**
   * Returns the characters of text. A text shorter than two characters also gets its first
   * character XORed with 0x22 before decrypt applies the position keys.
   */
  private static char[] prepare(String text) {

    char[] cs = text.toCharArray();
    if (cs.length < 2) {

      cs[0] ^= 0x22;

    }

    return cs;

  }
}
