package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paramètres persistants, fichiers et archives sur le système de fichiers de l'application.
 */
@RunWith(RobolectricTestRunner.class)
public class ParametresEtFichiersTest
{
	@Test
	public void aSavedParameterIsOnDiskAndReadsBack() throws Exception
	{
		assertEquals("5", WDAPIPersist.chargeParametre("tempsIncativity", "5").getString());
		WDAPIPersist.sauveParametre("tempsIncativity", "12");
		assertEquals("12", WDAPIPersist.chargeParametre("tempsIncativity", "5").getString());

		// what a restarted application reads: the preferences file written on disk
		Context contexte = RuntimeEnvironment.getApplication();
		File fichier = new File(contexte.getDataDir(), "shared_prefs/" + contexte.getPackageName() + "_preferences.xml");
		String xml = new String(Files.readAllBytes(fichier.toPath()), StandardCharsets.UTF_8);
		assertTrue(xml, xml.contains("<string name=\"tempsIncativity\">12</string>"));
	}

	@Test
	public void filesAreListedWrittenReadAndDeleted()
	{
		String rep = WDAPIChaine.completeRep(new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs").getPath()).getString();
		assertTrue(WDAPIFichier.fRepCree(rep).getBoolean());
		assertTrue(WDAPIFichier.fRepertoireExiste(rep).getBoolean());
		WDAPIFichier.fSauveTexte(rep + "LOG_20240101.txt", new WDChaineU("ancien"));
		WDAPIFichier.fSauveTexte(rep + "a.zip", new WDChaineU("z"));

		int id = WDAPIFichier.fOuvre(rep + "LOG_20240102.txt", 2304).getInt();
		WDAPIFichier.fEcritLigne(id, "ligne 1");
		WDAPIFichier.fFerme(id);
		id = WDAPIFichier.fOuvre(rep + "LOG_20240102.txt", 2304).getInt();
		WDAPIFichier.fEcritLigne(id, "ligne 2");
		WDAPIFichier.fFerme(id);
		assertEquals("ligne 1\r\nligne 2\r\n", WDAPIFichier.fChargeTexte(rep + "LOG_20240102.txt").getString());

		id = WDAPIFichier.fOuvre(rep + "LOG_20240102.txt", 1).getInt();
		assertEquals("ligne 1", WDAPIFichier.fLitLigne(id).getString());
		assertEquals("ligne 2", WDAPIFichier.fLitLigne(id).getString());
		assertEquals("\u0004", WDAPIFichier.fLitLigne(id).getString());
		WDAPIFichier.fFerme(id);

		assertEquals(rep + "LOG_20240101.txt\r\n" + rep + "LOG_20240102.txt", WDAPIFichier.fListeFichier(rep + "*.txt", new WDEntier(5)).getString());
		WDAPIFichier.fSupprime(rep + "*.zip");
		assertFalse(WDAPIFichier.fFichierExiste(rep + "a.zip").getBoolean());
		WDAPIFichier.fSupprime(rep + "LOG_20240101.txt");
		assertEquals(rep + "LOG_20240102.txt", WDAPIFichier.fListeFichier(rep + "*.txt", new WDEntier(5)).getString());

		WDAPIFichier.fRepSupprime(rep, 1);
		assertFalse(WDAPIFichier.fRepertoireExiste(rep).getBoolean());
		assertEquals(-1, WDAPIFichier.fOuvre(rep + "absent.ini", 1).getInt());
	}

	@Test
	public void aZipHoldsTheFileGiven() throws Exception
	{
		File rep = RuntimeEnvironment.getApplication().getFilesDir();
		File base = new File(rep, "bevcam.db");
		byte[] contenu = "SQLite format 3\u0000 ...".getBytes(StandardCharsets.ISO_8859_1);
		Files.write(base.toPath(), contenu);
		String archive = new File(rep, "DB_BEVCAM.zip").getPath();

		assertEquals(0, WDAPIZip.zipCree("MonArchive", archive).getInt());
		WDObjet ajout = WDAPIZip.zipAjouteFichier("MonArchive", base.getPath(), new WDEntier(0));
		WDAPIZip.zipFerme("MonArchive");

		assertEquals(0, ajout.getInt());
		try (ZipFile zip = new ZipFile(archive))
		{
			ZipEntry entree = zip.getEntry("bevcam.db");
			assertArrayEquals(contenu, zip.getInputStream(entree).readAllBytes());
			assertEquals(1, zip.size());
		}
	}
}
