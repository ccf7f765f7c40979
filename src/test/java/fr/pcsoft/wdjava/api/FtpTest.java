/*
 * Starts an Apache FtpServer on the loopback address with one user whose home is a temporary
 * folder, then drives WDAPIFtp against it. The test connects, uploads, changes directory, lists
 * through a procedure named by string, downloads, and tries a failed login. The listing procedure
 * is a public static method of this class so that it can be reached by its qualified name. It
 * records each file it receives in a shared static list, which the test clears before listing.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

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

/**
 * Envoi, liste et récupération de fichiers sur un serveur FTP local (Apache FtpServer).
 */
@RunWith(RobolectricTestRunner.class)
public class FtpTest
{
	@Rule
	public TemporaryFolder dossiers = new TemporaryFolder();

	private FtpServer serveur;

	private int port;

	private File racine;

	/** Les fichiers que ftpListeFichier passe à la procédure. */
	static final List<String> listes = Collections.synchronizedList(new ArrayList<String>());

	public static WDObjet fWD_listeFic(WDObjet nom, WDObjet taille, WDObjet attributs, WDObjet date, WDObjet heure)
	{
		// Each entry is recorded as name:size, so the test can check the listed size against the
		// bytes uploaded.
		listes.add(nom.getString() + ":" + taille.getLong());
		return new WDBooleen(true);
	}

	@Before
	public void demarrerServeur() throws Exception
	{
		racine = dossiers.newFolder("ftp");
		// The remote target folder must exist before ftpEnvoie sends into /versions.
		new File(racine, "versions").mkdirs();
		// Port 0 lets the system pick a free port; the socket is closed at once so the FTP
		// listener can bind that port.
		try (ServerSocket libre = new ServerSocket(0))
		{
			port = libre.getLocalPort();
		}
		FtpServerFactory fabrique = new FtpServerFactory();
		ListenerFactory ecoute = new ListenerFactory();
		ecoute.setServerAddress("127.0.0.1");
		ecoute.setPort(port);
		fabrique.addListener("default", ecoute.createListener());
		BaseUser utilisateur = new BaseUser();
		utilisateur.setName("livreur");
		utilisateur.setPassword("secret");
		utilisateur.setHomeDirectory(racine.getPath());
		List<Authority> droits = new ArrayList<Authority>();
		// Without write permission the upload would be refused.
		droits.add(new WritePermission());
		utilisateur.setAuthorities(droits);
		fabrique.getUserManager().save(utilisateur);
		serveur = fabrique.createServer();
		serveur.start();
	}

	@After
	public void arreterServeur()
	{
		serveur.stop();
	}

	@Test
	public void aFileGoesUpAndComesBack() throws Exception
	{
		File local = dossiers.newFile("DB_BEVCAM_1.zip");
		byte[] contenu = "PK archive de test".getBytes(StandardCharsets.UTF_8);
		Files.write(local.toPath(), contenu);

		int id = WDAPIFtp.ftpConnecte("127.0.0.1", "livreur", "secret", port).getInt();
		// A successful connection returns a positive identifier used by every later call; a
		// refused login returns -1.
		assertTrue(id > 0);
		assertTrue(WDAPIFtp.ftpEnvoie(id, local.getPath(), "/versions").getBoolean());
		assertArrayEquals(contenu, Files.readAllBytes(new File(racine, "versions/DB_BEVCAM_1.zip").toPath()));

		assertTrue(WDAPIFtp.ftpRepEnCours(id, "/versions").getBoolean());
		listes.clear();
		// Only the one .zip file is in /versions, so the procedure is called once.
		WDAPIFtp.ftpListeFichier(id, "*.zip", new WDChaineU(FtpTest.class.getName() + ".fWD_listeFic"), 1);
		assertEquals(1, listes.size());
		assertEquals("DB_BEVCAM_1.zip:" + contenu.length, listes.get(0));

		File retour = new File(dossiers.newFolder("versions"), "copie.zip");
		assertTrue(WDAPIFtp.ftpRecupere(id, "DB_BEVCAM_1.zip", retour.getPath()).getBoolean());
		assertArrayEquals(contenu, Files.readAllBytes(retour.toPath()));
		// Fetching a file the server does not have returns false.
		assertFalse(WDAPIFtp.ftpRecupere(id, "absent.apk", retour.getParent() + "/absent.apk").getBoolean());
		WDAPIFtp.ftpDeconnecte(id);

		assertEquals(-1, WDAPIFtp.ftpConnecte("127.0.0.1", "livreur", "faux", port).getInt());
		// A failed login leaves a non-empty error message.
		assertFalse(WDAPIVM.erreurInfo().getString().isEmpty());
	}
}
