package com.synorel.bevcam_s.wdgen;

import static org.junit.Assert.assertTrue;

import com.synorel.bevcam_s.Start;

import android.content.Context;

import fr.pcsoft.wdjava.api.WDAPIPersist;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import syncserver.SyncServer;

/**
 * The sync from the app against the stand-in server: the first sync fills the database, which the
 * app connects to when it starts again; a finished delivery goes up with the sync that follows.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (the package named holds no class): the sync client keeps its home folder
// and its settings in statics, which another test's sync would have set to that test's folders
@Config(instrumentedPackages = "com.synorel.bevcam_s.synchronisation")
public class SynchronisationTest
{
	private String vendor;
	private SyncServer serveur;
	private Path envois;

	@Before
	public void demarrer() throws Exception
	{
		// the client takes its Android path only on Android's VM vendor
		vendor = System.getProperty("java.vm.vendor");
		// This must be set before anything starts the sync client. arreter restores the value that
		// was saved above.
		System.setProperty("java.vm.vendor", "The Android Project");
		envois = Files.createTempFile("uploads", ".txt");
		serveur = SyncServer.start(0, Paths.get("stubs/syncserver/data.txt"), envois);
		WDAPIPersist.sauveParametre("oracleSessServeurHost", "127.0.0.1");
		WDAPIPersist.sauveParametre("oracleSessServeurPort", String.valueOf(serveur.port()));
		WDAPIPersist.sauveParametre("oracleSessUser", "LIVREUR1");
		WDAPIPersist.sauveParametre("oracleSessPass", "pass1");
		WDAPIPersist.sauveParametre("adminPass", "4321");
		// the stand-in's publications are not background ones: no sync agent (its start would race
		// with the app's sync)
		final File oseHome = RuntimeEnvironment.getApplication().getDir("oracle.sync", Context.MODE_PRIVATE);
		// This has to be on disk before the first session starts, or the agent's own sync would
		// run alongside the app's.
		Files.write(new File(oseHome, "ose.ini").toPath(), "BGSYNC.DISABLE=YES\n".getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void arreter() throws Exception
	{
		serveur.stop();
		Files.deleteIfExists(envois);
		// The property is process-wide, so the vendor is put back for the tests that run after
		// this one.
		System.setProperty("java.vm.vendor", vendor);
	}

	/** The app from its launcher to the end of the script. */
	private static String jouer(final String script) throws Exception
	{
		final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// The PrintStream autoflushes, so everything the session printed is in sortie by the time
		// it returns.
		new Start.Session(new StringReader(script), new PrintStream(sortie, true, "UTF-8")).executer();
		return sortie.toString("UTF-8");
	}

	@Test
	public void laPremiereSynchroRemplitLaBaseEtLaLivraisonTermineeRemonte() throws Exception
	{
		// no database before the first sync: the start says so
		String sortie = jouer("answer OK\ntype SAI_code 4321\ntouch BTN_valider\ntouch BTN_Synchro\nanswer OK");
		assertTrue(sortie, sortie.contains("> touch BTN_Synchro\ndialog \"BEVCAM S\" Synchronisation termin\u00e9e OK\n"));

		// the app connects to the database a sync made when it starts again (the start still says
		// first that the folder it had is no database)
		sortie = jouer("answer OK\ntype SAI_code 4321\ntouch BTN_valider\ntouch BTN_Tournees\nshow\nrow ZoneR\u00e9p\u00e9t\u00e9e_MOB_UTOURNEE 1\n"
				+ "row ZoneR\u00e9p\u00e9t\u00e9e_MOB_ULIVRAISON 1\ntouch bpTerminer\nshow");
		// The two routes the first sync brought, listed as rows of the looper.
		assertTrue(sortie, sortie.contains("\n    1: 101 | ") && sortie.contains("\n    2: 102 | "));
		assertTrue(sortie, sortie.contains("\n  LIB_etat (WDLibelle) \"Livraison termin\u00e9e\""));
		final String envoye = new String(Files.readAllBytes(envois), StandardCharsets.UTF_8);
		// (?s) lets the pattern span lines, so the update can be any line of the upload file. The
		// ID goes up as the number 1001.0.
		assertTrue(envoye, envoye.matches("(?s)(.*\n)?MOB_ULIVRAISON \\| U \\| ID=1001\\.0 \\|[^\n]* ETAT=V \\|.*"));
	}
}
