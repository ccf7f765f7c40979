/*
 * Sets the project's globals by hand instead of running its start. Before each test it rebuilds
 * the sample database under files/ecrans and assigns the session user, the separator, the log, and
 * the identification, activity and SQLite helper objects. It then runs each gestion module's init
 * and points the helper at the file. Most tests call the entry point a caller window uses, build
 * the started activity with suivante, and check the window's fields and tables. The last test
 * instead plays a script through Start.Session from the login and checks the final "show" output.
 */
package com.synorel.bevcam_s.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import com.synorel.bevcam_s.Start;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The invoice details and the pane that adds articles to an empties control, opened as their
 * callers open them, on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class EcransFactureControleTest
{
	/**
	 * The sample database, rebuilt before each test.
	 */
	private File base;

	@Before
	public void donnees() throws Exception
	{
		File dossier = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ecrans");
		base = new File(dossier, "bevcam.db");
		// creer runs plain CREATE TABLE statements, which would fail on an existing file, so any
		// file left from an earlier test is removed first.
		base.delete();
		DonneesEchantillon.creer(base);
		WDAPIPersist.sauveParametre("oracleSessUser", "LIVREUR1");
		// A new project object per test, so the window fields read through ms_Project start fresh.
		GWDPBEVCAM.ms_Project = new GWDPBEVCAM();
		GWDPBEVCAM.vWD_appInBackGround = new WDBooleen(false);
		GWDPBEVCAM.vWD_sep = new WDChaineU("|");
		GWDPBEVCAM.vWD_folderWorks = new WDChaineU(dossier.getPath());
		GWDPBEVCAM.vWD_traceLog = new GWDCCLlog();
		GWDPBEVCAM.vWD_identification = new GWDCCLidentification();
		GWDPBEVCAM.vWD_Activity = new GWDCCLactivity();
		GWDPBEVCAM.vWD_DbSQlite = new GWDCCLDbSQlite();
		// The modules are initialised after the project globals above are assigned, and before the
		// database path is set.
		GWDCPgestion_tournee.init();
		GWDCPgestion_livraison.init();
		GWDCPgestion_facture.init();
		GWDCPgestion_client.init();
		GWDCPgestion_ctrlVide.init();
		GWDCPgestion_messagerie.init();
		// checkType casts the global to GWDCCLDbSQlite; the path it receives is this test's file.
		GWDPBEVCAM.vWD_DbSQlite.checkType(GWDCCLDbSQlite.class).fWD_setPathDb(new WDChaineU(base.getPath()));
	}

	/**
	 * Activities built by suivante, destroyed after each test.
	 */
	private final List<ActivityController<?>> fenetres = new ArrayList<>();

	@After
	public void fermer()
	{
		for (ActivityController<?> fenetre : fenetres)
		{
			fenetre.destroy();
		}
	}

	/**
	 * Expects the next started intent to target the window's inner WDActiviteFenetre class, builds
	 * that activity with setup and returns it, so a test can check isFinishing. The raw Class cast
	 * lets a class loaded by name go to buildActivity.
	 */
	private WDActivite suivante(Class<?> fenetre) throws Exception
	{
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(fenetre.getName() + "$WDActiviteFenetre", intent.getComponent().getClassName());
		ActivityController<?> controleur = Robolectric.buildActivity((Class) Class.forName(intent.getComponent().getClassName()), intent).setup();
		fenetres.add(controleur);
		return (WDActivite) controleur.get();
	}

	@Test
	public void detailsFacture() throws Exception
	{
		// as FEN_facturesTournée opens it from an invoice row, its tour being the current one
		GWDCPgestion_tournee.fWD_setTourneeEnCours(new WDEntier(101));
		// 5001 is the invoice; the window name passed with it is the one the test later finds in
		// mWD_lastFenetre.
		GWDCPgestion_facture.fWD_openFactureDetails(new WDEntier(5001), new WDChaineU("FEN_facturesTourn\u00e9e"));
		WDActivite activite = suivante(GWDFFEN_FactureDetails.class);
		GWDFFEN_FactureDetails fenetre = GWDPBEVCAM.ms_Project.mWD_FEN_FactureDetails;
		assertTrue(fenetre.mWD_LIB_facture.getValeur().getString().startsWith("Facture 24001 du 02/05/2024"));
		assertEquals(2, fenetre.mWD_TABLE_Articles.getNbLignes());
		// Row 1, column 0 holds the article code, and row 2, column 1 holds the label.
		assertEquals("101", fenetre.mWD_TABLE_Articles.getCellule(1, 0).getString());
		assertEquals("Eau plate 1L x6", fenetre.mWD_TABLE_Articles.getCellule(2, 1).getString());
		// The sample invoice has no payments.
		assertEquals(0, fenetre.mWD_TABLE_Reglements.getNbLignes());
		assertEquals("FEN_facturesTourn\u00e9e", GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.getString());

		// The back button finishes the details activity.
		fenetre.mWD_BTN_retour.getVue().performClick();
		assertTrue(activite.isFinishing());
	}

	@Test
	public void sansCleDeTriLesLignesRestentDansLeurOrdre() throws Exception
	{
		SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Removes the MOB_PSL row (TYPE 118, NUM 45), leaving the invoice's articles without a
		// sort key.
		db.execSQL("DELETE FROM MOB_PSL WHERE TYPE = 118 AND NUM = 45");
		db.close();
		GWDCPgestion_tournee.fWD_setTourneeEnCours(new WDEntier(101));
		GWDCPgestion_facture.fWD_openFactureDetails(new WDEntier(5001), new WDChaineU("FEN_facturesTourn\u00e9e"));
		// runs while the window opens: no SQL error waits for an answer
		new Handler(Looper.getMainLooper()).post(() -> assertNull(ShadowAlertDialog.getLatestAlertDialog()));
		// suivante's setup runs the main looper, so the posted check runs while the window opens,
		// when an error dialog would already be showing.
		suivante(GWDFFEN_FactureDetails.class);
		GWDFFEN_FactureDetails fenetre = GWDPBEVCAM.ms_Project.mWD_FEN_FactureDetails;
		// Both lines still show, article 101 still first.
		assertEquals(2, fenetre.mWD_TABLE_Articles.getNbLignes());
		assertEquals("101", fenetre.mWD_TABLE_Articles.getCellule(1, 0).getString());
	}

	@Test
	public void ajoutEtSuppressionArticleControleVide() throws Exception
	{
		// An empty one-dimensional array, then 101 appended: the tours the control is generated
		// for.
		WDObjet tournees = new WDTableauSimple(1, new int[] {0}, 0, 8);
		WDAPITableau.tableauAjoute(tournees, new WDEntier(101));
		// The returned control number is passed as the control window's parameter.
		WDObjet noCtrl = GWDCPgestion_ctrlVide.fWD_genererControle(tournees);
		WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2, new WDObjet[] {noCtrl});
		suivante(GWDFControle_de_reprise_de_vide_controle_v2.class);
		GWDFControle_de_reprise_de_vide_controle_v2 controle = GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2;
		// The add-article pane is held by the project; its table already lists proposed articles
		// before the pane is shown.
		GWDFControle_de_reprise_vide_ajout_article volet = GWDPBEVCAM.ms_Project.getControle_de_reprise_vide_ajout_article();
		// A newly generated control has no lines.
		assertEquals(0, controle.mWD_TableControle.getNbLignes());
		int nProposes = volet.mWD_TABLE_Articles.getNbLignes();
		assertTrue(nProposes > 0);

		// the user opens the pane, chooses a pair, types the quantity counted and adds it
		controle.mWD_bpAjouterArticle.getVue().performClick();
		// Selects the first proposed article.
		volet.mWD_TABLE_Articles.selectionnerPlus(1);
		volet.mWD_SAI_qte.getVueSaisie().setText("7");
		// Adding puts the line in the control's table, with 7 in column 5 and column 7 true, and
		// lists it in the pane's added table with 7 in column 3.
		volet.mWD_BTN_ajouter.getVue().performClick();
		assertEquals(1, controle.mWD_TableControle.getNbLignes());
		assertEquals("7", controle.mWD_TableControle.getCellule(1, 5).getString());
		assertTrue(controle.mWD_TableControle.getCellule(1, 7).getBoolean());
		assertEquals(1, volet.mWD_TABLE_Ajoutes.getNbLignes());
		assertEquals("7", volet.mWD_TABLE_Ajoutes.getCellule(1, 3).getString());

		// then removes it, answering yes to the question
		volet.mWD_TABLE_Ajoutes.selectionnerPlus(1);
		// Posted before the click, so it presses yes once the confirmation dialog is up.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		volet.mWD_BTN_supprimer.getVue().performClick();
		assertEquals(0, controle.mWD_TableControle.getNbLignes());
		assertEquals(0, volet.mWD_TABLE_Ajoutes.getNbLignes());
		// After the removal, the proposed list has its original count again.
		assertEquals(nProposes, volet.mWD_TABLE_Articles.getNbLignes());
	}

	/**
	 * From the start, on tour 101 closed with 4 empties taken back: its control generated, its
	 * line counted in the table's cell and validated; the list below reads the new state at once.
	 */
	@Test
	public void leControleDeVideValideSeVoitDansLaListe() throws Exception
	{
		// Tour 101 set to 'V', with a MOB_IREPRISE_ARTICLE row of 4 empties on delivery 1001, the
		// state the control is generated from.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("UPDATE MOB_UTOURNEE SET ETAT = 'V' WHERE ID = 101");
		db.execSQL("INSERT INTO MOB_IREPRISE_ARTICLE VALUES (1, 1001, 'LIVREUR1', 1, 1, 'M', 21, 22, 4, 6.5)");
		db.close();
		WDAPIPersist.sauveParametre("SQLiteDbPath", base.getPath());
		WDAPIPersist.sauveParametre("adminPass", "4321");
		// the sync that the validation starts finds no server
		WDAPIPersist.sauveParametre("oracleSessServeurHost", "127.0.0.1");
		// Port 1 on the loopback address, so the sync that validation starts cannot connect.
		WDAPIPersist.sauveParametre("oracleSessServeurPort", "1");

		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		// The script logs in with the admin code and opens the empties control. It picks the
		// second tour row, generates the control, selects its first line, types 4, validates
		// answering "Oui", then prints the screen.
		new Start.Session(new StringReader("type SAI_code 4321\ntouch BTN_valider\ntouch BTN_CtrlVide\nrow TableListeTourn\u00e9es 2\n"
				+ "touch BoutonGenererControle\nrow TableControle 1\ntype QTE_CTRL 4\ntouch bpValiderControle\nanswer Oui\nshow\n"),
				new PrintStream(sortie, true, "UTF-8")).executer();
		String texte = sortie.toString("UTF-8");
		// Only the output from the last "> show" on is checked, so text from earlier screens
		// cannot satisfy the asserts.
		String liste = texte.substring(texte.lastIndexOf("> show"));
		assertTrue(texte, liste.contains("\"Liste des contr\u00f4les g\u00e9n\u00e9r\u00e9s\" 1 rows\n    1: ") && liste.contains(" | Valid\u00e9 | Lille centre (02/05/2024) | 5\n"));
		// The tour list still has 2 rows, and tour 101 is no longer among them once its control is
		// validated.
		assertTrue(texte, liste.contains("\"Liste des tourn\u00e9es\" 2 rows\n") && !liste.contains("| 101 |"));
	}
}
