/*
 * Before each test, a local FTP server starts on a free port with a user whose home holds an apk
 * repository; the sample database is created and the app's settings are pointed at both. Each test
 * then plays a script through Start.Session, which logs in with the admin code first, and checks
 * the printed transcript and the files the server received. The server is stopped after each test.
 */
package com.synorel.bevcam_s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synorel.bevcam_s.wdgen.DonneesEchantillon;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The FTP jobs from their windows, against an FTP server on 127.0.0.1: the update list of
 * FEN_Updater and the assistance upload of FEN_paramUser.
 */
@RunWith(RobolectricTestRunner.class)
public class EcransFtpTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private FtpServer serveur;

	private File base;

	@Before
	public void demarrer() throws Exception
	{
		// The FTP user's home is the ftp folder, so the app finds the repository at
		// bevcam/Versions/repository.
		final File depot = dossier.newFolder("ftp", "bevcam", "Versions", "repository");
		// the app is 1.0 (manifest): one older apk, two newer
		for (final String apk : new String[] { "bevcam_0_9_0_0.apk", "bevcam_1_0_0_3.apk", "bevcam_1_1_0_0.apk" })
		{
			Files.write(new File(depot, apk).toPath(), apk.getBytes("UTF-8"));
		}
		final FtpServerFactory fabrique = new FtpServerFactory();
		final ListenerFactory ecoute = new ListenerFactory();
		ecoute.setServerAddress("127.0.0.1");
		// Port 0 lets the system pick a free port; the port actually used is read back from the
		// listener when the settings are written.
		ecoute.setPort(0);
		fabrique.addListener("default", ecoute.createListener());
		final BaseUser utilisateur = new BaseUser();
		utilisateur.setName("bevcam");
		utilisateur.setPassword("bevcam");
		utilisateur.setHomeDirectory(new File(dossier.getRoot(), "ftp").getPath());
		// Write permission lets the app upload its archives and its log.
		utilisateur.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		fabrique.getUserManager().save(utilisateur);
		serveur = fabrique.createServer();
		serveur.start();
		// The database sits in a folder named LIVREUR1, the same name given below as
		// oracleSessUser.
		base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "LIVREUR1/bevcam.db");
		DonneesEchantillon.creer(base);
		// commit writes the settings at once, before the session starts the app; adminPass matches
		// the code that jouer types.
		Start.Session.reglages().edit().putString("SQLiteDbPath", base.getPath()).putString("oracleSessUser", "LIVREUR1").putString("adminPass", "4321")
				.putString("deviceIdentifiant", "tab01").putString("paramFTP_host", "127.0.0.1")
				.putString("paramFTP_port", String.valueOf(fabrique.getListener("default").getPort())).putString("paramFTP_user", "bevcam")
				.putString("paramFTP_pass", "bevcam").commit();
	}

	@After
	public void arreter()
	{
		serveur.stop();
	}

	private static String jouer(final String script) throws Exception
	{
		final ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// Every script starts by typing the admin code into SAI_code and validating, then runs the
		// test's own lines; the whole transcript comes back as text.
		new Start.Session(new StringReader("type SAI_code 4321\ntouch BTN_valider\n" + script), new PrintStream(sortie, true, "UTF-8")).executer();
		return sortie.toString("UTF-8");
	}

	@Test
	public void laListeNeMontreQueLesVersionsPlusRecentes() throws Exception
	{
		final String sortie = jouer("touch BTN_MiseAJour\ntouch bt_update_liste\nshow");
		assertTrue(sortie, sortie.contains("\"Version de l'application : 1.0\""));
		// Only the two apks newer than 1.0 are listed, in this order; bevcam_0_9_0_0.apk is left
		// out.
		assertTrue(sortie, sortie.contains("\"TableVersions\" 2 rows\n    1: bevcam_1_0_0_3.apk\n    2: bevcam_1_1_0_0.apk\n"));
	}

	@Test
	public void lAssistanceEnvoieLeJournalEtLaBase() throws Exception
	{
		final String sortie = jouer("touch BTN_Parametres\ntouch assSerca\nanswer OK");
		assertTrue(sortie, sortie.contains("dialog \"BEVCAM S\" Informations envoyées à Norvane ! OK\n"));
		// Archive names join the device identifier in upper case (tab01 gives TAB01) and the user.
		final File[] envoyes = new File(dossier.getRoot(), "ftp/bevcam").listFiles((d, nom) -> nom.startsWith("DB_BEVCAM_TAB01_LIVREUR1_") && nom.endsWith(".zip"));
		// an error entry of the start uploads them too: every archive holds the database
		assertTrue(envoyes.length >= 1);
		for (final File envoye : envoyes)
		{
			try (ZipFile zip = new ZipFile(envoye))
			{
				final ZipEntry entree = zip.getEntry("bevcam.db");
				// The entry's uncompressed size must equal the database file's length.
				assertEquals(base.length(), entree.getSize());
			}
		}
		final String jour = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The log file is named after today's date and the device.
		final String journal = new String(Files.readAllBytes(new File(dossier.getRoot(), "ftp/bevcam/LOG_" + jour + "_TAB01.txt").toPath()), "UTF-8");
		assertTrue(journal, journal.contains("\tINFO\tLOG\tenvoiLogFTP:127.0.0.1 connexion OK !"));
	}
}
