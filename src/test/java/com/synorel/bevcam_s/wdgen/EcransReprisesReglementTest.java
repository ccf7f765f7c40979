/*
 * Builds the globals the returns and payment windows need without running the project start. That
 * means the sample database in the files directory, the work folder, user LIVREUR1, the log and
 * activity objects, and the modules' init. An HFSQL connection named CnxSQLite is declared over
 * the SQLite file and takes over every data file, and tour 101 is made current. Each test sets the
 * current delivery, opens a window with ouvrir, drives its controls, runs the main looper with
 * attendre and reads the database back with lire over a separate SQLite connection.
 */
package com.synorel.bevcam_s.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.liste.WDLigne;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The delivery's returns and payments screens on the sample data: a payment allocated to an open
 * item, a full-goods line edited in SousVue_ReprisePlein, an empties quantity changed.
 */
@RunWith(RobolectricTestRunner.class)
public class EcransReprisesReglementTest
{
	private File base;

	/**
	 * Built activities, destroyed in reverse order after each test, so windows opened later go
	 * first.
	 */
	private final List<ActivityController<? extends Activity>> activites = new ArrayList<>();

	@Before
	public void ouvrirLaBase() throws Exception
	{
		base = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bevcam.db");
		DonneesEchantillon.creer(base);

		// The new instance is not kept here; the tests reach it through GWDPBEVCAM.ms_Project.
		new GWDPBEVCAM();
		GWDPBEVCAM.vWD_folderWorks = new WDChaineU(base.getParent());
		GWDPBEVCAM.vWD_identification = new GWDCCLidentification();
		GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM.setValeur("LIVREUR1");
		GWDPBEVCAM.vWD_traceLog = new GWDCCLlog();
		GWDPBEVCAM.vWD_appInBackGround = new WDBooleen(false);
		GWDPBEVCAM.vWD_Activity = new GWDCCLactivity();
		GWDCPgestion_tournee.init();
		GWDCPgestion_livraison.init();
		GWDCPgestion_client.init();
		GWDCPgestion_Plein.init();
		GWDCPgestion_Vide.init();
		// Declares CnxSQLite on the database file with WinDevSQLite access; "*" then moves every
		// data file to that connection, so the windows read and write the test's file.
		WDAPIHF.hDecritConnexion(new WDChaineU("CnxSQLite"), "", "", base.getPath(), "", "WinDevSQLite");
		WDAPIHF.hChangeConnexion(new WDChaineU("*"), new WDChaineU("CnxSQLite"));
		// Tour 101 is set directly on the module's variable.
		GWDCPgestion_tournee.vWD_tourneeIdEnCours.setValeur(101);
	}

	@After
	public void fermer()
	{
		for (int i = activites.size() - 1; i >= 0; i--)
		{
			activites.get(i).destroy();
		}
	}

	@Test
	public void unReglementImputeSoldeLeDocument()
	{
		// Delivery 1001 becomes current; its open item shows in the portfolio table.
		GWDCPgestion_livraison.fWD_setLivraisonEnCours(new WDEntier(1001));
		GWDFFEN_saisieReglement fen = GWDPBEVCAM.ms_Project.mWD_FEN_saisieReglement;
		ouvrir(fen);
		// Before payment, the item's balance and the amount due are both 112.8.
		assertEquals("112.8", fen.mWD_TablePortefeuille.mWD_COL_SOLDE.get(1).getString());
		assertEquals("\u00c9chu \u00e0 payer : 112.8 \u20ac", fen.mWD_LIB_v_a_payer_ech.getString());

		regler(fen, "112.8");

		// 112.8 due minus 112.8 paid leaves a balance of 0, and the amount due drops to 0.
		assertEquals("0", fen.mWD_TablePortefeuille.mWD_COL_SOLDE.get(1).getString());
		assertEquals("\u00c9chu \u00e0 payer : 0 \u20ac", fen.mWD_LIB_v_a_payer_ech.getString());
		assertEquals(1, fen.mWD_TableReglements.getNbLignes());
		assertEquals("24001", fen.mWD_TableReglements.mWD_COL_imputation.get(1).getString());
		// One query joins the item, the payment and the allocation: balance 0, 112.8 allocated,
		// payment number 1, mode ESP, user LIVREUR1.
		assertEquals("0|112.8|1|ESP|LIVREUR1", lire("SELECT p.SOLDE || '|' || p.MONTANT_IMPUT || '|' || r.NOREG || '|' || r.MODEPAIE || '|' || i.USERM"
				+ " FROM MOB_UPORTEFEUILLE p, MOB_IREGLMT r, MOB_IPORTIMPUT i WHERE p.ID = 1 AND r.ULIV_ID = 1001 AND i.UPORT_ID = p.ID AND i.NOREG = r.NOREG"));
	}

	@Test
	public void unReglementSupprimeRendAuDocumentCeQuiLuiEtaitImpute()
	{
		// a document already partly paid before the tour: 100 of its 112.8 are still due
		SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("UPDATE MOB_UPORTEFEUILLE SET SOLDE = 100 WHERE ID = 1");
		db.close();
		GWDCPgestion_livraison.fWD_setLivraisonEnCours(new WDEntier(1001));
		GWDFFEN_saisieReglement fen = GWDPBEVCAM.ms_Project.mWD_FEN_saisieReglement;
		ouvrir(fen);
		// 100 paid against a balance of 100 leaves 0.
		regler(fen, "100");
		assertEquals("0", fen.mWD_TablePortefeuille.mWD_COL_SOLDE.get(1).getString());

		WDAPITable.tableSelectPlus(fen.mWD_TableReglements, new int[] {1});
		// Posted before the click, so it presses yes once the deletion's confirmation is up.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		fen.mWD_BTN_supprimer.getVue().performClick();
		attendre();
		assertEquals(0, fen.mWD_TableReglements.getNbLignes());
		// Deleting the payment gives back the 100 allocated to it, so the balance returns to 100,
		// not to the document's 112.8.
		assertEquals("100", lire("SELECT SOLDE FROM MOB_UPORTEFEUILLE WHERE ID = 1"));
	}

	@Test
	public void uneLigneDePleinModifieeSeVoitDansLaListe()
	{
		// Delivery 1002 is set directly on the module's variable.
		GWDCPgestion_livraison.vWD_livraisonIdEnCours.setValeur(1002);
		GWDFFEN_ReprisePlein fen = GWDPBEVCAM.ms_Project.mWD_FEN_ReprisePlein;
		ouvrir(fen);
		assertEquals(1, fen.mWD_TableReprisePlein.getNbLignes());
		assertEquals("5 col", fen.mWD_TableReprisePlein.mWD_COL_qteliv.get(1).getString());
		// The row's colour is 0 before any edit.
		assertEquals(0, ((WDLigne) fen.mWD_TableReprisePlein.get(1)).getCouleur());

		// lignes finds the table's row container; clicking its first child opens
		// SousVue_ReprisePlein, whose activity construire then builds.
		lignes(fen.mWD_TableReprisePlein.getVue()).getChildAt(0).performClick();
		GWDFSousVue_ReprisePlein sousVue = GWDPBEVCAM.ms_Project.mWD_SousVue_ReprisePlein;
		construire();
		// listeCherche gives the index of "2" in the quantity combo, and that entry is selected.
		WDAPIListe.listeSelectPlus(sousVue.mWD_Combo_QTEREP_COL, new int[] {WDAPIListe.listeCherche(sousVue.mWD_Combo_QTEREP_COL, "2").getInt()});
		// the reason left at "Néant": refused, nothing saved
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		sousVue.mWD_valider.getVue().performClick();
		// Validation is refused with this message, and the row still holds 0 with no reason.
		assertEquals("Vous devez sélectionner un motif", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("0|", lire("SELECT QTEREP_COL || '|' || IFNULL(MOTIF_AVOIR, '') FROM MOB_UREPRISE_PLEIN WHERE ID = 1"));
		// With "Casse" chosen, validation goes through and the stored reason becomes 1.
		WDAPIListe.listeSelectPlus(sousVue.mWD_ComboMotif, new int[] {WDAPIListe.listeCherche(sousVue.mWD_ComboMotif, "Casse").getInt()});
		sousVue.mWD_valider.getVue().performClick();
		attendre();

		// A successful validation closes the sub-view.
		assertFalse(sousVue.estOuverte());
		assertEquals("2", fen.mWD_TableReprisePlein.mWD_COL_qterep_col.get(1).getString());
		// The edited row's colour changes from 0 to 32768.
		assertEquals(32768, ((WDLigne) fen.mWD_TableReprisePlein.get(1)).getCouleur());
		assertEquals("2|1", lire("SELECT QTEREP_COL || '|' || MOTIF_AVOIR FROM MOB_UREPRISE_PLEIN WHERE ID = 1"));
	}

	@Test
	public void uneQuantiteDeVideModifieeSeRelit()
	{
		GWDCPgestion_livraison.vWD_livraisonIdEnCours.setValeur(1001);
		GWDFFEN_RepriseVide fen = GWDPBEVCAM.ms_Project.mWD_FEN_RepriseVide;
		ouvrir(fen);
		assertEquals(1, fen.mWD_TableArticles.getNbLignes());

		// The quantity field is set before the article row is clicked, so the click takes back 3
		// of that article.
		fen.mWD_SAI_QTE.setValeur(new WDChaineU("3"));
		lignes(fen.mWD_TableArticles.getVue()).getChildAt(0).performClick();
		attendre();
		assertEquals(1, fen.mWD_TableRepris.getNbLignes());
		assertEquals("3", fen.mWD_TableRepris.mWD_COL_QTEREP.get(1).getString());

		// the quantity typed in the row, then the cell left
		WDAPITable.tableSelectPlus(fen.mWD_TableRepris, new int[] {1});
		// declencherSortie runs the column's exit code, which saves the new quantity and refreshes
		// the value label.
		fen.mWD_TableRepris.mWD_COL_QTEREP.setValeur(new WDChaineU("5"));
		fen.mWD_TableRepris.mWD_COL_QTEREP.declencherSortie();
		attendre();
		assertTrue(fen.mWD_LIB_valeur.getString().contains("32.5"));

		// Reloading from the database shows the stored 5, and the row keeps return type M.
		fen.fWD_refreshRepris();
		assertEquals("5", fen.mWD_TableRepris.mWD_COL_QTEREP.get(1).getString());
		assertEquals("5|M", lire("SELECT QTEREP || '|' || TYPE_REPRISE FROM MOB_IREPRISE_ARTICLE WHERE ULIV_ID = 1001"));
	}

	/**
	 * A cash payment of that amount, allocated to the first open item.
	 */
	private static void regler(GWDFFEN_saisieReglement fen, String montant)
	{
		fen.mWD_Combo_MODEPAIE.setValeur(new WDChaineU("ESP"));
		fen.mWD_SAI_MONTANT.setValeur(new WDChaineU(montant));
		WDAPITable.tableSelectPlus(fen.mWD_TablePortefeuille, new int[] {1});
		fen.mWD_BTN_valider.getVue().performClick();
		// Lets the work posted by the validation finish before the caller checks.
		attendre();
	}

	/**
	 * Opens the window as a child, then builds the activity it started.
	 */
	private void ouvrir(WDFenetre fenetre)
	{
		WDAPIFenetre.ouvreFille(fenetre);
		construire();
	}

	/**
	 * The activity of the window opened last, as Android would start it.
	 */
	@SuppressWarnings("unchecked")
	private void construire()
	{
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		try
		{
			// The class comes from the intent by name, hence the unchecked cast; a missing class
			// turns into an AssertionError that fails the test.
			activites.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
		attendre();
	}

	/**
	 * Runs every task already due on the main looper, without moving its clock.
	 */
	private static void attendre()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens its own read-only connection for each query and returns column 0 of the first row, or
	 * null when there is none.
	 */
	private String lire(String sql)
	{
		SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery(sql, null))
		{
			return c.moveToFirst() ? c.getString(0) : null;
		}
		finally
		{
			db.close();
		}
	}

	/**
	 * Depth-first search for the first ScrollView below the view, returning its first child, which
	 * holds the table's rows; returns null if there is none.
	 */
	private static ViewGroup lignes(View vue)
	{
		if (vue instanceof ScrollView)
		{
			return (ViewGroup) ((ScrollView) vue).getChildAt(0);
		}
		// The loop condition checks for a ViewGroup at each step, so a leaf view ends the search
		// at once.
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			ViewGroup lignes = lignes(((ViewGroup) vue).getChildAt(i));
			if (lignes != null)
			{
				return lignes;
			}
		}
		return null;
	}
}
