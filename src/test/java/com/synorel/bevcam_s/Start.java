package com.synorel.bevcam_s;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.maps.MapView;

import fr.pcsoft.wdjava.tasks.Task;
import fr.pcsoft.wdjava.tasks.TaskScheduler2;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDActiviteLanceur;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.liste.WDListeLignes;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import geo.StandInGeocoder;
import printer.StandInPrinter;
import syncserver.SyncServer;

/**
 * The app run as Android runs it, under Robolectric: the launcher activity starts, then the script
 * (-Dscript=file, or the script itself) acts as the user, one action a line. Every result comes
 * from the app's own code; the run only starts the servers of this machine and points the app's
 * settings at them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StandInPrinter.Device.class, StandInGeocoder.class})
public class Start
{
	@Test
	public void start() throws Exception
	{
		final String texte = System.getProperty("script");
		// Assume skips the test instead of failing it when the property is absent, so an ordinary
		// test run passes over it.
		Assume.assumeTrue("give the script with -Dscript=<file or actions>", texte != null);
		final Path fichier = Paths.get(texte);
		// If the property names an existing regular file, the script is read from it; otherwise
		// the property's text itself is the script.
		final Reader script = Files.isRegularFile(fichier) ? Files.newBufferedReader(fichier) : new StringReader(texte);
		final Path dossier = Files.createTempDirectory("start");
		// Port 0 gives a free port, read back through sync.port(); the data file path is relative
		// to the working directory, and uploads land in the temporary folder.
		final SyncServer sync = SyncServer.start(0, Paths.get("stubs/syncserver/data.txt"), dossier.resolve("uploads.txt"));
		// demarrerFtp sets ftpPort as it starts the server, and the settings below read that
		// field, so this call must come first.
		final FtpServer ftp = demarrerFtp(dossier.resolve("ftp").toFile());
		// Any app code that reads the JVM vendor property from here on sees the value an Android
		// runtime reports.
		System.setProperty("java.vm.vendor", "The Android Project");
		try
		{
			Session.reglages().edit().putString("oracleSessServeurHost", "127.0.0.1").putString("oracleSessServeurPort", String.valueOf(sync.port()))
					.putString("oracleSessUser", "LIVREUR1").putString("oracleSessPass", "pass1").putString("paramFTP_host", "127.0.0.1")
					.putString("paramFTP_port", String.valueOf(ftpPort)).putString("paramFTP_user", "bevcam").putString("paramFTP_pass", "bevcam")
					.commit();
			// the stand-in's publications are not background ones: the client's sync agent stays off
			// (started by the app before each sync, it fails without them and races with that sync)
			final Context app = RuntimeEnvironment.getApplication();
			Files.write(new File(app.getDir("oracle.sync", Context.MODE_PRIVATE), "ose.ini").toPath(), "BGSYNC.DISABLE=YES\n".getBytes("UTF-8"));
			System.out.println("settings: sync stand-in at 127.0.0.1:" + sync.port() + ", FTP at 127.0.0.1:" + ftpPort + " (files in " + dossier + ")");
			// The transcript goes to standard output.
			new Session(script, System.out).executer();
		}
		finally
		{
			// Both servers stop even when the script throws.
			ftp.stop();
			sync.stop();
		}
	}

	// Set by demarrerFtp once its listener is bound; 0 before that.
	private int ftpPort;

	private FtpServer demarrerFtp(final File racine) throws Exception
	{
		racine.mkdirs();
		depot(new File(racine, "bevcam/Versions/repository"));
		final FtpServerFactory fabrique = new FtpServerFactory();
		final ListenerFactory ecoute = new ListenerFactory();
		ecoute.setServerAddress("127.0.0.1");
		ecoute.setPort(0);
		fabrique.addListener("default", ecoute.createListener());
		final BaseUser utilisateur = new BaseUser();
		utilisateur.setName("bevcam");
		utilisateur.setPassword("bevcam");
		utilisateur.setHomeDirectory(racine.getPath());
		utilisateur.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		fabrique.getUserManager().save(utilisateur);
		final FtpServer serveur = fabrique.createServer();
		serveur.start();
		// Read after start: with port 0, the listener's real port is known once it is bound.
		ftpPort = fabrique.getListener("default").getPort();
		return serveur;
	}

	/**
	 * The version repository the app updates from: apks named as the updater reads their versions
	 * (bevcam_<v1>_<v2>_<v3>_<v4>.apk), one older than the app's own (the manifest's 1.0), two
	 * newer, and the release note.
	 */
	private static void depot(final File repertoire) throws Exception
	{
		repertoire.mkdirs();
		for (final String apk : new String[] { "bevcam_0_9_0_0.apk", "bevcam_1_0_0_3.apk", "bevcam_1_1_0_0.apk" })
		{
			// The apk files only carry placeholder text; the updater reads versions from their
			// names.
			Files.write(new File(repertoire, apk).toPath(), ("placeholder " + apk + "\n").getBytes("UTF-8"));
		}
		Files.write(new File(repertoire, "BeVCam_release_note.txt").toPath(), "1.1.0.0: placeholder release note\n".getBytes("UTF-8"));
	}

	/**
	 * The user of the app: follows a script, one action a line, and tells what the app shows.
	 */
	public static class Session
	{
		private final BufferedReader script;
		private final PrintStream out;
		/**
		 * Controllers in start order: the last one is the activity at the front, the only one
		 * resumed.
		 */
		private final List<ActivityController<? extends Activity>> pile = new ArrayList<>();
		/**
		 * Dialogs already answered, compared by identity, so a dialog that getLatestAlertDialog
		 * still returns after its answer is not taken up again.
		 */
		private final Set<Object> repondus = Collections.newSetFromMap(new IdentityHashMap<>());
		/**
		 * Filled by "pair" actions; read by "printed".
		 */
		private final List<StandInPrinter> imprimantes = new ArrayList<>();
		/**
		 * Threads alive when the session is built, so attendre can tell the threads the app starts
		 * from those that were already there.
		 */
		private final Set<Thread> threadsAvant = new HashSet<>(Thread.getAllStackTraces().keySet());
		private boolean lance = false;
		/**
		 * True while surRepos reads lines for a dialog. It limits the actions allowed and keeps
		 * agir from idling the looper again from inside the idle handler.
		 */
		private boolean enDialogue = false;
		/**
		 * Toasts already reported, so rapporter prints only new ones.
		 */
		private int nbToasts = 0;
		/**
		 * Last window name printed; starting empty, the first report always prints.
		 */
		private String fenetre = "";
		/**
		 * One line pushed back by agir, which lire returns before reading further.
		 */
		private String suivante = null;
		/**
		 * Volatile because the main thread writes it and the gps thread reads it through fixer.
		 */
		private volatile Location ici = null;
		/**
		 * At most one gps thread is started, on the first "position".
		 */
		private Thread gps = null;

		public Session(final Reader script, final PrintStream out)
		{
			this.script = new BufferedReader(script);
			this.out = out;
		}

		/**
		 * The preferences file named after the package with "_preferences", read and written
		 * before and after the app starts.
		 */
		static SharedPreferences reglages()
		{
			final Context app = RuntimeEnvironment.getApplication();
			return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		}

		/**
		 * Follows the script to its end; the app starts before the first action that is not "set".
		 */
		public void executer() throws Exception
		{
			final android.os.MessageQueue.IdleHandler repos = this::surRepos;
			// The handler sits on this thread's queue, the one the looper idles in stabiliser, so
			// dialogs are handled whenever that queue runs dry.
			Looper.myQueue().addIdleHandler(repos);
			try
			{
				String ligne;
				while ((ligne = lire()) != null)
				{
					// agir may launch the app and push the same line back for the next lire.
					agir(ligne);
				}
				if (!lance)
				{
					// A script made only of set, pair, position or geocode lines still launches
					// the app.
					lancer();
				}
			}
			finally
			{
				// Removed first, so no dialog shown during teardown reads the script.
				Looper.myQueue().removeIdleHandler(repos);
				if (gps != null)
				{
					// The interrupt breaks the gps thread out of its sleep, ending its loop.
					gps.interrupt();
				}
				// the activities go, as when Android ends the app's task
				for (int i = pile.size() - 1; i >= 0; i--)
				{
					// Only the front activity is resumed, so only it needs pausing before stop and
					// destroy; going from the top down mirrors how Android ends a task.
					if (i == pile.size() - 1)
					{
						pile.get(i).pause();
					}
					pile.get(i).stop().destroy();
				}
			}
		}

		private String lire() throws Exception
		{
			String ligne = suivante;
			suivante = null;
			if (ligne != null)
			{
				return ligne;
			}
			while ((ligne = script.readLine()) != null)
			{
				// Lines are trimmed; blank lines and lines starting with '#' are skipped, so "  #
				// login" is ignored.
				ligne = ligne.trim();
				if (!ligne.isEmpty() && !ligne.startsWith("#"))
				{
					return ligne;
				}
			}
			return null;
		}

		private void out(final String texte)
		{
			(out != null ? out : System.out).println(texte);
		}

		// ------------------------------------------------------------------ the actions

		private void agir(final String ligne) throws Exception
		{
			// At most three parts, so the last argument keeps its spaces: "type SAI_nom Jean
			// Dupont" gives "type", "SAI_nom" and "Jean Dupont".
			final String[] m = ligne.split("\\s+", 3);
			// Only these four actions set up the device or the settings, so they run before the
			// launch; any other line launches the app first.
			if (!lance && !m[0].matches("set|pair|position|geocode"))
			{
				// the app starts before the line is done: the dialogs of its start take the lines
				// that follow, this one first
				suivante = ligne;
				// lancer idles the looper, so a dialog shown at start takes this pushed-back line
				// first through surRepos and lire.
				lancer();
				return;
			}
			out("> " + ligne);
			if (m[0].equals("set"))
			{
				// A key with no value is stored as an empty string.
				reglages().edit().putString(m[1], m.length > 2 ? m[2] : "").commit();
				return;
			}
			if (m[0].equals("pair"))
			{
				// as the user pairs a printer in Android's settings
				imprimantes.add(StandInPrinter.pair(m[1], m[2]));
				out("paired " + m[1] + " " + m[2]);
				return;
			}
			if (m[0].equals("geocode"))
			{
				// Four parts, so the address keeps its spaces: "geocode 48.85 2.35 Place de la
				// Gare" gives latitude, longitude and the address.
				final String[] g = ligne.split("\\s+", 4);
				StandInGeocoder.answer(g[3], Double.parseDouble(g[1]), Double.parseDouble(g[2]));
				return;
			}
			if (m[0].equals("position"))
			{
				positionner(Double.parseDouble(m[1]), Double.parseDouble(m[2].trim()));
				// Inside a dialog the looper is already idling further up the stack, so it is not
				// run again from here.
				if (lance && !enDialogue)
				{
					stabiliser();
				}
				return;
			}
			// While a dialog waits, only actions that answer it, fill it or report are accepted.
			if (enDialogue && !m[0].matches("answer|type|show|screenshot|printed"))
			{
				throw new IllegalStateException("A dialog waits for an answer: " + ligne);
			}
			switch (m[0])
			{
				case "show":
					montrer();
					break;
				case "touch":
					// A third word on a map control names a marker by its title; on any other
					// control it is a row number.
					if (m.length > 2 && champ(m[1]).getVue() instanceof MapView)
					{
						toucherMarqueur((MapView) champ(m[1]).getVue(), m[2]);
					}
					else
					{
						// Row 0 taps the control itself without first selecting a row.
						toucher(champ(m[1]), m.length > 2 ? Integer.parseInt(m[2]) : 0);
					}
					break;
				case "type":
					if (enDialogue)
					{
						// The four letters of "type" are cut off, so everything after the action
						// word is the text.
						saisirDialogue(ligne.substring(4).trim());
						break;
					}
					// A table column of that name wins over a control of the same name.
					final EditText cellule = cellule(m[1]);
					if (cellule != null)
					{
						saisir(cellule, m[1], m.length > 2 ? m[2] : "");
						break;
					}
					saisir(champ(m[1]), m.length > 2 ? m[2] : "");
					break;
				case "row":
					choisir(champ(m[1]), Integer.parseInt(m[2]));
					break;
				case "double":
					if (!(champ(m[1]) instanceof WDListeLignes))
					{
						throw new IllegalArgumentException(m[1] + " is not a list.");
					}
					doubleTape((WDListeLignes) champ(m[1]), Integer.parseInt(m[2]));
					break;
				case "menu":
					// The action bar and its left button are private fields, read by reflection.
					final Object barre = lire(fenetreCourante(), "m_actionBar");
					if (barre == null || lire(barre, "m_gauche") == null)
					{
						throw new IllegalStateException(fenetreCourante().getNom() + " has no menu button.");
					}
					taper((View) lire(barre, "m_gauche"), "The menu button");
					break;
				case "back":
					activiteCourante().onBackPressed();
					break;
				case "restart":
					relancer();
					break;
				case "answer":
					// The six letters of "answer" are cut off. The return skips stabiliser: the
					// click's effects run when the code that waited on the dialog resumes.
					repondre(ligne.substring(6).trim());
					return;
				case "wait":
					// The argument is in seconds.
					attendre(Long.parseLong(m[1]) * 1000);
					break;
				case "screenshot":
					// A screenshot or a print report changes nothing in the app, so no idling
					// follows.
					capturer(new File(m[1]));
					return;
				case "printed":
					imprime(new File(m[1]));
					return;
				default:
					throw new IllegalArgumentException("Unknown action: " + ligne);
			}
			// Inside a dialog, surRepos is already running from an idle pass, so the looper is
			// left to that pass.
			if (!enDialogue)
			{
				stabiliser();
			}
		}

		private void lancer()
		{
			lance = true;
			final Application app = RuntimeEnvironment.getApplication();
			try
			{
				// the user accepts every permission the app asks for
				shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				throw new IllegalStateException(e);
			}
			final Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			out("launch " + intent.getComponent().getClassName());
			// setup takes the activity through create, start and resume.
			pile.add(Robolectric.buildActivity(WDActiviteLanceur.class, intent).setup());
			stabiliser();
		}

		/**
		 * The user closes the app and opens it again: its task ends and, as with its process, the
		 * timers of its project; the launcher starts it anew.
		 */
		private void relancer() throws ReflectiveOperationException
		{
			for (int i = pile.size() - 1; i >= 0; i--)
			{
				if (i == pile.size() - 1)
				{
					pile.get(i).pause();
				}
				pile.get(i).stop().destroy();
			}
			pile.clear();
			// TaskScheduler2 keeps its tasks in a private static list. It is copied before each
			// task is detached, so the loop does not walk a list that the detaching may change;
			// null counts as empty.
			final Field taches = TaskScheduler2.class.getDeclaredField("tasks");
			taches.setAccessible(true);
			final List<?> liste = (List<?>) taches.get(null);
			for (final Object tache : liste == null ? Collections.emptyList() : new ArrayList<>(liste))
			{
				TaskScheduler2.detachTask(((Task) tache).getId());
			}
			lancer();
		}

		/**
		 * Lets the main thread run what is due, then plays what Android does with the activities the
		 * app started or finished: the one started covers the one at the front, a finished one leaves
		 * the front to the one under it.
		 */
		private void stabiliser()
		{
			while (true)
			{
				// idle runs everything due on the main looper, idle handlers included, so dialogs
				// are handled during this call.
				shadowOf(Looper.getMainLooper()).idle();
				final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				// An intent without a component is implicit and targets another app.
				if (intent != null && intent.getComponent() == null)
				{
					// another app's screen (a viewer, the installer): this run has none, it says what was asked
					out("open " + intent.getAction() + " " + intent.getData() + (intent.getType() != null ? " " + intent.getType() : ""));
					// The loop goes on until no started activity and no finishing one remains.
					continue;
				}
				if (intent != null)
				{
					demarrer(intent);
					continue;
				}
				ActivityController<? extends Activity> finie = null;
				// When several are finishing, the last in stack order is taken; the others go on
				// later turns of the loop.
				for (final ActivityController<? extends Activity> c : pile)
				{
					if (c.get().isFinishing())
					{
						finie = c;
					}
				}
				if (finie == null)
				{
					break;
				}
				// Only the front activity is resumed, so only it is paused; the one under it then
				// becomes the front and is resumed.
				final boolean bDevant = finie == pile.get(pile.size() - 1);
				pile.remove(finie);
				if (bDevant)
				{
					finie.pause();
				}
				finie.stop().destroy();
				if (bDevant && !pile.isEmpty())
				{
					pile.get(pile.size() - 1).resume();
				}
			}
			// One report per quiet state, so the windows passed through on the way are not
			// printed.
			rapporter();
		}

		@SuppressWarnings("unchecked")
		private void demarrer(final Intent intent)
		{
			final ActivityController<? extends Activity> devant = pile.isEmpty() ? null : pile.get(pile.size() - 1);
			if (devant != null)
			{
				// The front activity is paused before the new one covers it, as Android does.
				devant.pause();
			}
			// The lowest running activity of the started class and all above it are marked
			// finishing. With pile [A, B, C], starting B with CLEAR_TOP finishes B and C, and
			// after the next stabiliser turns the pile is [A, new B].
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
			{
				// the activity of that class and the ones above it finish; a new one is made
				for (int i = 0; i < pile.size(); i++)
				{
					if (pile.get(i).get().getClass().getName().equals(intent.getComponent().getClassName()) && !pile.get(i).get().isFinishing())
					{
						pile.subList(i, pile.size()).forEach(c -> c.get().finish());
						break;
					}
				}
			}
			try
			{
				final Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
				// A new instance is pushed even when CLEAR_TOP finished the old one.
				pile.add(Robolectric.buildActivity(classe, intent).setup());
			}
			catch (ClassNotFoundException e)
			{
				throw new IllegalStateException(e);
			}
		}

		private static String nomFenetre()
		{
			final WDActivite activite = WDActivite.getActiviteCourante();
			if (activite == null || activite instanceof WDActiviteLanceur)
			{
				// No activity gives "(none)"; the launcher shows no window of its own and gives
				// "(splash)".
				return activite == null ? "(none)" : "(splash)";
			}
			return activite.getFenetreAffichee().getNom() + " \"" + activite.getFenetreAffichee().getTitre() + "\"";
		}

		/** What changed for the user: the window at the front, the toasts. */
		private void rapporter()
		{
			final String nom = nomFenetre();
			if (!nom.equals(fenetre))
			{
				fenetre = nom;
				out("window " + nom);
			}
			// Only the latest text is printed, even if several toasts appeared since the last
			// report.
			if (ShadowToast.shownToastCount() > nbToasts)
			{
				nbToasts = ShadowToast.shownToastCount();
				out("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}

		// ------------------------------------------------------------------ the device's position

		/**
		 * The device is there: its GPS gives that fix now and every second after, and also whenever
		 * the app waits on the main thread (for a fix), as a receiver that keeps giving fixes would.
		 */
		private void positionner(final double dLatitude, final double dLongitude)
		{
			final Location position = new Location(LocationManager.GPS_PROVIDER);
			position.setLatitude(dLatitude);
			position.setLongitude(dLongitude);
			// ici is set before fixer reads it.
			ici = position;
			fixer();
			if (gps == null)
			{
				final Handler boucle = new Handler(Looper.getMainLooper());
				// The repeat runs on the main looper, so it fires only as the looper's clock
				// advances, for instance during attendre; each run posts the next one a second
				// later.
				boucle.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						fixer();
						boucle.postDelayed(this, 1000);
					}
				}, 1000);
				final Thread principal = Thread.currentThread();
				// Every 200 ms, if the main thread is blocked waiting, a fix is fed, so code that
				// waits on the main thread for a location gets one.
				gps = new Thread(() -> {
					try
					{
						while (true)
						{
							Thread.sleep(200);
							if (principal.getState() == Thread.State.TIMED_WAITING || principal.getState() == Thread.State.WAITING)
							{
								fixer();
							}
						}
					}
					catch (InterruptedException e)
					{
						// the run ends
					}
				}, "gps");
				// As a daemon, the thread does not keep the JVM alive, and attendre does not count
				// it as the app's work.
				gps.setDaemon(true);
				gps.start();
			}
		}

		/**
		 * Synchronized because the main thread and the gps thread both call it.
		 */
		private synchronized void fixer()
		{
			// Each fix is a fresh copy with the current time, so it reads as new: 5 m accuracy and
			// both clocks set to now.
			final Location fix = new Location(ici);
			fix.setAccuracy(5f);
			fix.setTime(System.currentTimeMillis());
			fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		}

		// ------------------------------------------------------------------ dialogs

		/**
		 * Called when the main thread has nothing to do, among others while a dialog waits for the
		 * user: the script's next lines go on until one answers it.
		 */
		private boolean surRepos()
		{
			final AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
			// Returning true keeps the handler registered. A nested idle pass, a missing or closed
			// dialog, or one already answered are left alone.
			if (enDialogue || dialogue == null || !dialogue.isShowing() || repondus.contains(dialogue))
			{
				return true;
			}
			enDialogue = true;
			try
			{
				final ShadowAlertDialog ombre = shadowOf(dialogue);
				// Printed as: dialog "Title" message OK | Annuler.
				out("dialog " + (ombre.getTitle() != null ? "\"" + ombre.getTitle() + "\" " : "") + ombre.getMessage() + " " + String.join(" | ", boutons(dialogue)));
				// Any accepted action may run here (show, type, screenshot) until an answer marks
				// the dialog as answered.
				while (!repondus.contains(dialogue))
				{
					final String ligne = lire();
					if (ligne == null)
					{
						throw new IllegalStateException("The script ends while a dialog waits for an answer.");
					}
					agir(ligne);
				}
			}
			catch (Exception e)
			{
				// an idle handler's exception would be swallowed: it goes to the waiting code instead
				final RuntimeException erreur = e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
				// Posted at the front of the queue, so the exception is thrown by the very next
				// message the main looper runs.
				new android.os.Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
					throw erreur;
				});
			}
			finally
			{
				// Reset whether the dialog was answered or failed.
				enDialogue = false;
			}
			return true;
		}

		private static List<String> boutons(final AlertDialog dialogue)
		{
			final List<String> boutons = new ArrayList<>();
			// A list dialog offers its items instead of buttons.
			final CharSequence[] elements = dialogue.getListView() != null ? shadowOf(dialogue).getItems() : null;
			if (elements != null)
			{
				for (final CharSequence e : elements)
				{
					boutons.add(e.toString());
				}
				return boutons;
			}
			// Buttons in the order positive, negative, neutral, keeping only the visible ones.
			for (final int n : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL })
			{
				if (dialogue.getButton(n) != null && dialogue.getButton(n).getVisibility() == View.VISIBLE)
				{
					boutons.add(dialogue.getButton(n).getText().toString());
				}
			}
			return boutons;
		}

		/** Types into the field of the dialog that asks for a value. */
		private static void saisirDialogue(final String texte)
		{
			final AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
			// The first EditText found depth-first in the dialog's window.
			final EditText saisie = trouver(dialogue.getWindow().getDecorView(), EditText.class);
			if (saisie == null)
			{
				throw new IllegalStateException("The dialog has no field to type into.");
			}
			saisie.requestFocus();
			saisie.setText(texte);
		}

		/** Chooses a button of the dialog showing, by its rank from 1 or its caption. */
		private void repondre(final String reponse)
		{
			final AlertDialog dialogue = ShadowAlertDialog.getLatestAlertDialog();
			if (dialogue == null || !dialogue.isShowing() || repondus.contains(dialogue))
			{
				throw new IllegalStateException("No dialog waits for an answer.");
			}
			final List<String> boutons = boutons(dialogue);
			// Digits give a rank from 1; otherwise the first caption equal to the answer, ignoring
			// case, gives it: with [OK, Annuler], "annuler" gives 2.
			int nRang = reponse.matches("\\d+") ? Integer.parseInt(reponse) : 0;
			for (int i = 0; i < boutons.size() && nRang == 0; i++)
			{
				nRang = boutons.get(i).equalsIgnoreCase(reponse) ? i + 1 : 0;
			}
			if (nRang < 1 || nRang > boutons.size())
			{
				throw new IllegalArgumentException("The dialog has no button " + reponse + ": " + boutons);
			}
			// Marked before the click, so an idle pass during the click's effects does not take
			// the dialog up again.
			repondus.add(dialogue);
			if (dialogue.getListView() != null)
			{
				// The item's index counts from 0, the rank from 1.
				shadowOf(dialogue).clickOnItem(nRang - 1);
			}
			else
			{
				dialogue.getButton(new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }[nRang - 1]).performClick();
			}
		}

		// ------------------------------------------------------------------ the window and its controls

		private static WDActivite activiteCourante()
		{
			final WDActivite activite = WDActivite.getActiviteCourante();
			if (activite == null)
			{
				throw new IllegalStateException("No window is open.");
			}
			return activite;
		}

		private static WDFenetre fenetreCourante()
		{
			return activiteCourante().getFenetreAffichee();
		}

		/** The window's controls, then those of the internal windows of its sliding menus. */
		private static List<Champ> champs(final WDFenetre fenetre)
		{
			// The window's own controls come first, so champ resolves a name present in both to
			// the window's control.
			final List<Champ> champs = new ArrayList<>(fenetre.getChampsDescendants());
			for (final WDFenetre interne : internes(fenetre))
			{
				champs.addAll(interne.getChampsDescendants());
			}
			return champs;
		}

		private static List<WDFenetre> internes(final WDFenetre fenetre)
		{
			final List<WDFenetre> internes = new ArrayList<>();
			for (final int nCote : new int[] { WDSlidingMenu.COTE_GAUCHE, WDSlidingMenu.COTE_DROIT })
			{
				final WDSlidingMenu menu = fenetre.getMenuCoulissant(nCote);
				// The internal window of a sliding menu is a private field, read by reflection.
				final Object interne = menu == null ? null : lire(menu, "m_fenetreInterne");
				if (interne != null)
				{
					internes.add((WDFenetre) interne);
				}
			}
			return internes;
		}

		private static Champ champ(final String nom)
		{
			for (final Champ champ : champs(fenetreCourante()))
			{
				// Names compare without case or accents, and the first match in champs order is
				// taken.
				if (NomWL.egaux(champ.getNom(), nom))
				{
					return champ;
				}
			}
			throw new IllegalArgumentException(fenetreCourante().getNom() + " has no control " + nom + ".");
		}

		private static Object lire(final Object objet, final String nomChamp)
		{
			// Walks from the object's class up to Object; a field declared lower in the hierarchy
			// hides one of the same name higher up.
			for (Class<?> c = objet.getClass(); c != null; c = c.getSuperclass())
			{
				try
				{
					final Field champ = c.getDeclaredField(nomChamp);
					champ.setAccessible(true);
					return champ.get(objet);
				}
				catch (NoSuchFieldException e)
				{
					// the superclass's
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
			throw new IllegalStateException(objet.getClass().getName() + " has no " + nomChamp);
		}

		/** A finger down and up on the view, in its middle (outside its children for a row). */
		private static void taper(final View vue, final String nom)
		{
			if (vue == null || !vue.isShown())
			{
				throw new IllegalStateException(nom + " is not on screen.");
			}
			// The middle of the view, in the view's own coordinates.
			final float x = vue.getWidth() / 2f;
			final float y = vue.getHeight() / 2f;
			final long t = SystemClock.uptimeMillis();
			vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			// The finger lifts 50 ms after it goes down, a tap rather than a long press.
			vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		}

		private static void toucher(final Champ champ, final int nLigne)
		{
			if (nLigne > 0)
			{
				// the finger goes down in the row first: the row becomes the current one and holds the
				// views of its controls
				final View ligne = vueLigne(liste(champ), nLigne);
				final long t = SystemClock.uptimeMillis();
				// Down at (-1, -1) lands outside every child and makes the row current; the cancel
				// that follows keeps it from counting as a click.
				ligne.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -1, -1, 0));
				ligne.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, -1, -1, 0));
			}
			taper(champ.getVue(), champ.getNom());
		}

		/** A finger on the map's marker of that name, where the map draws it. */
		private static void toucherMarqueur(final MapView carte, final String nom)
		{
			for (final MapView.Marker marqueur : carte.getMarkers())
			{
				if (nom.equals(marqueur.getTitle()))
				{
					final PointF p = carte.toScreenLocation(marqueur.getLatitude(), marqueur.getLongitude());
					// The marker's screen point must fall within the map's bounds.
					if (!carte.isShown() || p.x < 0 || p.y < 0 || p.x > carte.getWidth() || p.y > carte.getHeight())
					{
						throw new IllegalStateException("The marker " + nom + " is not on screen.");
					}
					final long t = SystemClock.uptimeMillis();
					carte.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
					carte.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
					return;
				}
			}
			throw new IllegalArgumentException("The map has no marker " + nom + ".");
		}

		/** Two quick taps on the row. */
		private static void doubleTape(final WDListeLignes liste, final int nLigne)
		{
			final View ligne = vueLigne(liste, nLigne);
			final long t = SystemClock.uptimeMillis();
			ligne.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -1, -1, 0));
			ligne.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, -1, -1, 0));
			// The second tap starts 150 ms after the first.
			ligne.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, -1, -1, 0));
			ligne.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, -1, -1, 0));
		}

		private static void choisir(final Champ champ, final int nLigne)
		{
			if (champ.getVue() instanceof Spinner || champ.getVue() != null && trouver(champ.getVue(), Spinner.class) != null)
			{
				final Spinner liste = champ.getVue() instanceof Spinner ? (Spinner) champ.getVue() : trouver(champ.getVue(), Spinner.class);
				// a blank first entry (nothing chosen yet) is not an element of the list
				liste.setSelection(nLigne - 1 + (liste.getCount() > 0 && liste.getItemAtPosition(0) == null ? 1 : 0));
				return;
			}
			// Controls that are neither a spinner nor a list fail this cast.
			final View ligne = vueLigne((WDListeLignes) champ, nLigne);
			final long t = SystemClock.uptimeMillis();
			ligne.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -1, -1, 0));
			ligne.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, -1, -1, 0));
		}

		private static WDListeLignes liste(final Champ champ)
		{
			for (final Champ c : champs(fenetreCourante()))
			{
				// The list is the one whose descendants contain the control.
				if (c instanceof WDListeLignes && c.getChampsDescendants().contains(champ))
				{
					return (WDListeLignes) c;
				}
			}
			throw new IllegalArgumentException(champ.getNom() + " is not in a list.");
		}

		private static View vueLigne(final WDListeLignes liste, final int nLigne)
		{
			final List<View> lignes = new ArrayList<>();
			rassembler(liste.getVue(), lignes);
			// Rows are counted as they are on screen: a list showing 5 of its 40 rows accepts 1 to
			// 5.
			if (nLigne < 1 || nLigne > lignes.size())
			{
				throw new IllegalArgumentException(liste.getNom() + " has " + lignes.size() + " rows on screen.");
			}
			return lignes.get(nLigne - 1);
		}

		private static void rassembler(final View vue, final List<View> lignes)
		{
			// A row is matched by the simple class name LigneVue, and its own children are not
			// searched for further rows.
			if (vue.getClass().getSimpleName().equals("LigneVue"))
			{
				lignes.add(vue);
			}
			else if (vue instanceof ViewGroup)
			{
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
				{
					rassembler(((ViewGroup) vue).getChildAt(i), lignes);
				}
			}
		}

		private static <T extends View> T trouver(final View vue, final Class<T> classe)
		{
			// Depth-first, the view itself included; the first match is returned.
			if (classe.isInstance(vue))
			{
				return classe.cast(vue);
			}
			if (vue instanceof ViewGroup)
			{
				for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
				{
					final T trouve = trouver(((ViewGroup) vue).getChildAt(i), classe);
					if (trouve != null)
					{
						return trouve;
					}
				}
			}
			return null;
		}

		/** Types into a field as the keyboard does: the field takes the focus, its text changes. */
		private static void saisir(final Champ champ, final String texte)
		{
			saisir(champ instanceof WDChampSaisie ? ((WDChampSaisie) champ).getVueSaisie() : trouver(champ.getVue(), EditText.class), champ.getNom(), texte);
		}

		private static void saisir(final EditText saisie, final String nom, final String texte)
		{
			if (saisie == null || !saisie.isShown())
			{
				throw new IllegalArgumentException(nom + " is not a field on screen.");
			}
			// The tap comes first, as a finger on the field would, before the focus and the text
			// change.
			taper(saisie, nom);
			saisie.requestFocus();
			saisie.setText(texte);
		}

		/** The cell of a table's column in the table's current row; null if no table has that column. */
		@SuppressWarnings("unchecked")
		private static EditText cellule(final String nom)
		{
			for (final Champ champ : champs(fenetreCourante()))
			{
				if (!(champ instanceof WDTable))
				{
					continue;
				}
				// Index of the column among the visible ones, since only those have a cell view.
				int nPosition = 0;
				for (final WDColonne colonne : (List<WDColonne>) lire(champ, "m_colonnes"))
				{
					if (NomWL.egaux(colonne.getNom(), nom))
					{
						// The current row is the table's value; the first child of the row view
						// holds its cells.
						final ViewGroup cellules = (ViewGroup) ((ViewGroup) vueLigne((WDTable) champ, champ.getValeur().getInt())).getChildAt(0);
						final View cellule = colonne.isVisible() ? cellules.getChildAt(nPosition) : null;
						if (!(cellule instanceof EditText))
						{
							throw new IllegalArgumentException(nom + " is not a column to type into.");
						}
						return (EditText) cellule;
					}
					nPosition += colonne.isVisible() ? 1 : 0;
				}
			}
			return null;
		}

		// ------------------------------------------------------------------ what the user sees

		private void montrer()
		{
			final WDFenetre fenetre = fenetreCourante();
			out("window " + nomFenetre());
			montrer(fenetre.getChampsDescendants(), "  ");
			for (final int nCote : new int[] { WDSlidingMenu.COTE_GAUCHE, WDSlidingMenu.COTE_DROIT })
			{
				final WDSlidingMenu menu = fenetre.getMenuCoulissant(nCote);
				final Object interne = menu == null ? null : lire(menu, "m_fenetreInterne");
				if (interne != null)
				{
					// Prints "left menu" or "right menu", the internal window's name and whether
					// the menu is open, then its controls indented further.
					out("  " + (nCote == WDSlidingMenu.COTE_GAUCHE ? "left" : "right") + " menu " + ((WDFenetre) interne).getNom() + (menu.isOuvert() ? " (open)" : " (closed)"));
					montrer(((WDFenetre) interne).getChampsDescendants(), "    ");
				}
			}
		}

		private void montrer(final List<Champ> champs, final String marge)
		{
			for (final Champ champ : champs)
			{
				final StringBuilder ligne = new StringBuilder(marge).append(champ.getNom()).append(" (")
						.append(champ.getClass().getSuperclass().getSimpleName()).append(")");
				if (!champ.getLibelle().isEmpty())
				{
					ligne.append(" \"").append(champ.getLibelle()).append('"');
				}
				if (champ instanceof WDListeLignes)
				{
					out(ligne.append(" ").append(((WDListeLignes) champ).getNbLignes()).append(" rows").toString());
					montrerLignes((WDListeLignes) champ, marge + "  ");
					continue;
				}
				if (champ.getVue() instanceof MapView)
				{
					final MapView carte = (MapView) champ.getVue();
					out(ligne.append(" ").append(carte.getMarkers().size()).append(" markers, ").append(carte.getPolylines().size()).append(" routes").toString());
					for (final MapView.Marker m : carte.getMarkers())
					{
						out(marge + "  " + m.getTitle() + " \"" + m.getSnippet() + "\" " + m.getLatitude() + ", " + m.getLongitude());
					}
					continue;
				}
				try
				{
					// Controls without a value throw here and are listed without one.
					final String valeur = champ.getValeur().getString();
					// Edit fields show " = " even when empty; other controls show a value only
					// when they have one.
					if (!valeur.isEmpty() || champ instanceof WDChampSaisie)
					{
						ligne.append(" = ").append(valeur);
					}
				}
				catch (RuntimeException e)
				{
					// a control without a value
				}
				if (!champ.isVisible())
				{
					ligne.append(" [hidden]");
				}
				out(ligne.toString());
			}
		}

		private void montrerLignes(final WDListeLignes liste, final String marge)
		{
			try
			{
				// The number of values per row comes from a private method, read by reflection.
				final Method nbValeurs = WDListeLignes.class.getDeclaredMethod("getNbValeurs");
				nbValeurs.setAccessible(true);
				final int nb = (Integer) nbValeurs.invoke(liste);
				for (int i = 1; i <= liste.getNbLignes(); i++)
				{
					final List<String> valeurs = new ArrayList<>();
					for (int j = 0; j < nb; j++)
					{
						// Rows count from 1, values from 0.
						valeurs.add(liste.getCellule(i, j).getString());
					}
					out(marge + i + ": " + String.join(" | ", valeurs));
				}
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}

		/**
		 * Lets the time pass on the app's clock; the threads the app started (a print, a sync) have
		 * it in real time too, until they end.
		 */
		private void attendre(final long nMillis) throws InterruptedException
		{
			for (long t = 0; t < nMillis; t += 100)
			{
				// Steps of 100 ms, the last one taking the remainder: 250 ms runs as 100, 100 and
				// 50.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, nMillis - t)));
				// a thread the app started works (a thread parked for good waits for nothing)
				boolean bOccupee = false;
				for (final Thread thread : Thread.getAllStackTraces().keySet())
				{
					// A thread counts as busy if it is new, non-daemon, alive and not waiting
					// without a timeout; a timed wait counts as busy.
					bOccupee |= !threadsAvant.contains(thread) && !thread.isDaemon() && thread.isAlive() && thread.getState() != Thread.State.WAITING;
				}
				if (bOccupee)
				{
					// Real time passes only while such a thread works, so it can progress
					// alongside the advanced clock.
					Thread.sleep(100);
				}
			}
		}

		/**
		 * The pages the paired printers received (each page comes as a PDF of its own), together
		 * in one PDF file.
		 */
		private void imprime(final File fichier) throws Exception
		{
			if (fichier.getAbsoluteFile().getParentFile() != null)
			{
				fichier.getAbsoluteFile().getParentFile().mkdirs();
			}
			final List<PDDocument> recues = new ArrayList<>();
			try (PDDocument pages = new PDDocument())
			{
				for (final StandInPrinter imprimante : imprimantes)
				{
					// ISO-8859-1 maps each byte to one char and back unchanged, so string offsets
					// are byte offsets and the PDF bytes survive the round trip.
					final String recu = new String(imprimante.received(), StandardCharsets.ISO_8859_1);
					for (int debut = recu.indexOf("%PDF-"); debut >= 0;)
					{
						// Each "%PDF-" starts a document that ends where the next one starts, or
						// at the end of the received bytes.
						final int fin = recu.indexOf("%PDF-", debut + 1);
						recues.add(Loader.loadPDF(recu.substring(debut, fin < 0 ? recu.length() : fin).getBytes(StandardCharsets.ISO_8859_1)));
						// The appended documents stay open until the merged file is saved, and are
						// closed in the finally block.
						new PDFMergerUtility().appendDocument(pages, recues.get(recues.size() - 1));
						debut = fin;
					}
				}
				pages.save(fichier);
				out("printed " + fichier.getAbsolutePath() + " " + pages.getNumberOfPages() + " page(s)");
			}
			finally
			{
				for (final PDDocument recue : recues)
				{
					recue.close();
				}
			}
		}

		/** The window at the front, as the screen shows it (native graphics). */
		private void capturer(final File fichier) throws Exception
		{
			final View racine = activiteCourante().getWindow().getDecorView();
			// At least 1×1 pixel, since a bitmap cannot be made with a zero width or height.
			final Bitmap image = Bitmap.createBitmap(Math.max(1, racine.getWidth()), Math.max(1, racine.getHeight()), Bitmap.Config.ARGB_8888);
			racine.draw(new Canvas(image));
			if (fichier.getAbsoluteFile().getParentFile() != null)
			{
				fichier.getAbsoluteFile().getParentFile().mkdirs();
			}
			try (OutputStream sortie = new FileOutputStream(fichier))
			{
				image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
			}
			out("screenshot " + fichier.getAbsolutePath() + " " + image.getWidth() + "x" + image.getHeight());
		}
	}
}
