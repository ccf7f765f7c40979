/*
 * Each test starts from the sample database in its own temporary folder, with the path and user
 * saved and the project started by lancer. It calls the entry point a caller uses, builds the
 * started activity with ouvrir and works its controls: the mileage sub-view, a delivery window and
 * the reorder window. Results are read back through the app's gestion modules, or through the
 * WDAPIHF file functions as the invoice print does. Built controllers are destroyed after each
 * test.
 */
package com.synorel.bevcam_s.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The delivery screens on the sample data: the mileage starts the tour, a delivery is finished
 * and signed, the deliveries are reordered.
 */
@RunWith(RobolectricTestRunner.class)
public class EcransLivraisonTest
{
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Controllers built by ouvrir, destroyed after each test.
	 */
	private final List<ActivityController<?>> fenetres = new ArrayList<>();

	@Before
	public void demarrer() throws Exception
	{
		// Each test gets a fresh database in its own temporary folder, so changes made by one test
		// never reach another.
		File base = new File(dossier.getRoot(), "bevcam.db");
		DonneesEchantillon.creer(base);
		WDAPIPersist.sauveParametre("SQLiteDbPath", base.getPath());
		WDAPIPersist.sauveParametre("oracleSessUser", "LIVREUR1");
		new GWDPBEVCAM().lancer();
	}

	@After
	public void fermer()
	{
		for (ActivityController<?> fenetre : fenetres)
		{
			fenetre.destroy();
		}
	}

	/**
	 * Takes the next started intent, checks its target class and builds that activity through
	 * setup, which runs create, start and resume.
	 */
	private void ouvrir(Class<? extends Activity> classe)
	{
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(classe.getName(), intent.getComponent().getClassName());
		fenetres.add(Robolectric.buildActivity(classe, intent).setup());
	}

	@Test
	public void leKilometrageSaisiDemarreLaTournee()
	{
		// no mileage yet: starting the tour asks for it first
		GWDCPgestion_tournee.fWD_demarrer(new WDEntier(102));
		// Tour 102 has no starting mileage, so the first window opened is SousVue_saisieKms rather
		// than the tour.
		ouvrir(GWDFSousVue_saisieKms.WDActiviteFenetre.class);
		GWDFSousVue_saisieKms kms = GWDPBEVCAM.ms_Project.mWD_SousVue_saisieKms;
		assertEquals("Kilom\u00e9trage de d\u00e9part", kms.mWD_LIB_titre.getValeur().getString());
		kms.mWD_SAI_kms.getVueSaisie().setText("12500");
		// Validation saves 12500 as the starting mileage and moves tour 102 to state "O".
		kms.mWD_BTN_valider.getVue().performClick();

		assertEquals(12500, GWDCPgestion_tournee.fWD_getKmsDebut(new WDEntier(102)).getInt());
		assertEquals("O", GWDCPgestion_tournee.fWD_getEtat(new WDEntier(102)).getString());
		assertEquals(-1, WDAPIFenetre.fenEtat(kms).getInt());
	}

	@Test
	public void laLivraisonTermineeEtSigneeEstEnregistree() throws Exception
	{
		// Tour 101 is made current before delivery 1001 is opened.
		GWDCPgestion_tournee.fWD_setTourneeEnCours(new WDEntier(101));
		GWDCPgestion_livraison.fWD_openLivraison(new WDEntier(1001));
		ouvrir(GWDFFEN_Livraison.WDActiviteFenetre.class);
		GWDFFEN_Livraison livraison = GWDPBEVCAM.ms_Project.mWD_FEN_Livraison;
		assertEquals("CAFE DE LA GARE", livraison.mWD_LIB_description.getValeur().getString());
		assertEquals("Livraison non commenc\u00e9e", livraison.mWD_LIB_etat.getValeur().getString());

		// Finishing moves delivery 1001 to state "V" and rewrites the state label.
		livraison.mWD_bpTerminer.getVue().performClick();
		assertEquals("V", GWDCPgestion_livraison.fWD_getEtat(new WDEntier(1001)).getString());
		assertEquals("Livraison termin\u00e9e", livraison.mWD_LIB_etat.getValeur().getString());

		View zone = livraison.mWD_IMG_Signature.getVue();
		// Down at (10,10), a move to (120,60), then up at (200,30): one stroke drawn in the
		// signature area.
		zone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		zone.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
		zone.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 30, 0));
		livraison.mWD_SAI_signataire.getVueSaisie().setText("M. Martin");
		// Signing stores the signer's name and the drawn image in delivery 1001's record.
		livraison.mWD_bpSigner.getVue().performClick();

		// read back the way the invoice print reads it
		WDObjet fichier = WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison");
		// The file and field names are looked up ignoring case and accents, then the record with
		// id 1001 is read.
		WDAPIHF.hLitRecherchePremier(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("id"), new WDEntier(1001));
		assertEquals("M. Martin", fichier.getRubriqueSansCasseNiAccent("signataire").getString());
		File png = new File(dossier.getRoot(), "signatureClient.png");
		// hExtraitMemo writes the signature memo to the file and returns true on success.
		assertTrue(WDAPIHF.hExtraitMemo(fichier, WDAPIHF.getRubriqueSansCasseNiAccent("signature"), png.getPath()).getBoolean());
		// A PNG file starts with byte 0x89 followed by "PNG", so these four bytes show the memo
		// holds a PNG image.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(Files.readAllBytes(png.toPath()), 4));
	}

	@Test
	public void monterUneLivraisonChangeLOrdreDeLaTournee()
	{
		// Opens the reorder window on tour 101, naming FEN_Livraisons as the window it was opened
		// from.
		WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_orderLivraisons, new WDObjet[] {new WDEntier(101), new WDChaineU("FEN_Livraisons")});
		ouvrir(GWDForderLivraisons.WDActiviteFenetre.class);
		GWDForderLivraisons ordre = GWDPBEVCAM.ms_Project.mWD_orderLivraisons;
		assertEquals(2, WDAPITable.tableOccurrence(ordre.mWD_TableLivraisons).getInt());

		// Selects row 2, delivery 1002, before moving it up.
		WDAPITable.tableSelectPlus(ordre.mWD_TableLivraisons, new int[] {2});
		ordre.mWD_bpMonter.getVue().performClick();

		WDObjet liste = GWDCPgestion_livraison.fWD_listeLivraisons(new WDEntier(101));
		// The list comes in tour order: after the move, 1002 has ORDRE_TOURNEE 1 and 1001 has 2.
		assertEquals("1002 1", liste.get("ID").getString() + " " + liste.get("ORDRE_TOURNEE").getString());
		WDAPIHF.hLitSuivant(liste);
		assertEquals("1001 2", liste.get("ID").getString() + " " + liste.get("ORDRE_TOURNEE").getString());
		// The selection follows the moved row to position 1.
		assertEquals(1, WDAPITable.tableSelect(ordre.mWD_TableLivraisons).getInt());
	}
}
