/*
 * Runs a window holding a table, a looper with a break header and footer, and a combo inside a
 * Robolectric activity. Each test fills one control through the WDAPI list functions, then checks
 * the row views and what a selection gives. The activity displays the single static window
 * ms_fenetre, so the tests read its fields directly. Each selection event writes a text into
 * vWD_lu, which a test reads after a tap. The activity is built and set up before each test and
 * destroyed after it. The main looper is idled after changes so that the views exist before the
 * view tree is searched.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/**
 * Tables, loopers and combos of a window: their rows as views, the row a tap makes current, the
 * break headers, the element chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ListesTest
{
	public static class GWDFFEN_TestListes extends WDFenetre
	{
		/**
		 * The only instance of the window: the activity's getFenetre returns it, so the window
		 * that Robolectric displays and the fields the tests read are the same object in every
		 * test of the class.
		 */
		public static final GWDFFEN_TestListes ms_fenetre = new GWDFFEN_TestListes();

		public GWDTableClients mWD_TableClients;
		public GWDZR_Livraisons mWD_ZR_Livraisons;
		public GWDComboMotif mWD_ComboMotif;

		// what the selection events read
		public WDObjet vWD_lu = new WDChaineU();

		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			protected WDFenetre getFenetre()
			{
				return ms_fenetre;
			}
		}

		@Override
		protected void creerChamps()
		{
			// Only creates the controls. initialiserObjet below calls their own initialiserObjet,
			// so these fields must be set first or those calls throw NullPointerException.
			mWD_TableClients = new GWDTableClients();
			mWD_ZR_Livraisons = new GWDZR_Livraisons();
			mWD_ComboMotif = new GWDComboMotif();
		}

		@Override
		public void initialiserObjet()
		{
			declarerAgencement(64, 320, 480, 320, 480, 160, 0);
			super.setNom("FEN_TestListes");
			super.setType(1);
			super.setTailleInitiale(320, 480);
			activerEcoute();
			// Each control is initialised before it is added under the name the window knows it
			// by.
			mWD_TableClients.initialiserObjet();
			super.ajouter("TableClients", mWD_TableClients);
			mWD_ZR_Livraisons.initialiserObjet();
			super.ajouter("ZR_Livraisons", mWD_ZR_Livraisons);
			mWD_ComboMotif.initialiserObjet();
			super.ajouter("ComboMotif", mWD_ComboMotif);
			super.terminerInitialisation();
		}

		/**
		 * A table with two text columns whose selection event writes the current row's name and
		 * town, joined by " - ", into vWD_lu.
		 */
		class GWDTableClients extends WDTable
		{
			class GWDNom extends WDColonneTexteSimple
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
					super.setNom("Nom");
					super.setLargeurInitiale(200);
					super.setTitre("Nom");
					super.setVisibleInitial(true);
					initChampAssocie();
					super.terminerInitialisation();
				}
			}

			class GWDVille extends WDColonneTexteSimple
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
					super.setNom("Ville");
					super.setLargeurInitiale(100);
					super.setTitre("Ville");
					super.setVisibleInitial(true);
					initChampAssocie();
					super.terminerInitialisation();
				}
			}

			/**
			 * Created when the table is constructed, so both columns exist before
			 * initialiserSousObjets adds them.
			 */
			public GWDNom mWD_Nom = new GWDNom();
			public GWDVille mWD_Ville = new GWDVille();

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
				super.setNom("TableClients");
				super.setEtatInitial(1);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(320, 150);
				super.setHauteurLigne(30);
				super.setModeSelection(5);
				super.setPresenceLibelle(false);
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The columns are added in the order Nom then Ville, which is the order of the
				// values in each row passed to tableAjouteLigne, and they are initialised only
				// after being added.
				super.ajouterColonne("Nom", mWD_Nom);
				super.ajouterColonne("Ville", mWD_Ville);
				mWD_Nom.initialiserObjet();
				mWD_Ville.initialiserObjet();
			}

			@Override
			public void selectionLigne()
			{
				// Runs after super.selectionLigne, and the test expects the columns to hold the
				// tapped row's values by then: a tap on the second row writes its name, " - " and
				// "Arras".
				super.selectionLigne();
				vWD_lu.setValeur(mWD_Nom.opPlus(" - ").opPlus(mWD_Ville));
			}

			@Override
			public void activerEcoute()
			{
				// Only the selection listener is turned on, so a tap on a row reaches
				// selectionLigne.
				super.activerEcouteurSelection();
			}
		}

		class GWDZR_Livraisons extends WDZoneRepetee
		{
			/**
			 * Carries each row's client into the value of the LIB_Client label.
			 */
			class GWDATT_Client extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Client");
					// The label field is initialised when the looper is constructed, before
					// initialiserSousObjets calls this method, so it is not null here.
					super.setChampAssocie(GWDZR_Livraisons.this.mWD_LIB_Client);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					super.terminerInitialisation();
				}
			}

			class GWDATT_Etat extends WDAttributZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Etat");
					// The break key: it writes the state into the header's label, and
					// declarerLiaisonRupture groups the rows on its value.
					super.setChampAssocie(GWDZR_Livraisons.this.mWD_HautRupture1.mWD_LIB_Etat);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					super.terminerInitialisation();
				}
			}

			class GWDHautRupture1 extends WDRuptureZR
			{
				class GWDLIB_Etat extends WDLibelle
				{
					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
						super.setNom("LIB_Etat");
						super.setPositionInitiale(0, 0);
						super.setTailleInitiale(316, 20);
						super.terminerInitialisation();
					}
				}

				public GWDLIB_Etat mWD_LIB_Etat = new GWDLIB_Etat();

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					// Ties the header back to this looper.
					super.setZoneRepetee(GWDZR_Livraisons.this);
					super.setNom("HautRupture1");
					super.setHauteur(20);
					super.setVisibleInitial(true);
					initialiserSousObjets();
					super.terminerInitialisation();
				}

				@Override
				public void initialiserSousObjets()
				{
					super.initialiserSousObjets();
					mWD_LIB_Etat.initialiserObjet();
					super.ajouterChamp("LIB_Etat", mWD_LIB_Etat);
				}
			}

			class GWDBasRupture1 extends WDRuptureZR
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setZoneRepetee(GWDZR_Livraisons.this);
					super.setNom("BasRupture1");
					super.setHauteur(4);
					super.setVisibleInitial(true);
					super.terminerInitialisation();
				}
			}

			class GWDLIB_Client extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
					super.setNom("LIB_Client");
					super.setPositionInitiale(8, 4);
					super.setTailleInitiale(300, 24);
					super.terminerInitialisation();
				}
			}

			/**
			 * Field initialisers run when the looper is constructed, so every nested object exists
			 * before initialiserSousObjets runs, including the header label that GWDATT_Etat
			 * reads.
			 */
			public GWDHautRupture1 mWD_HautRupture1 = new GWDHautRupture1();
			public GWDBasRupture1 mWD_BasRupture1 = new GWDBasRupture1();
			public GWDLIB_Client mWD_LIB_Client = new GWDLIB_Client();
			public GWDATT_Client mWD_ATT_Client = new GWDATT_Client();
			public GWDATT_Etat mWD_ATT_Etat = new GWDATT_Etat();

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
				super.setNom("ZR_Livraisons");
				super.setPositionInitiale(0, 160);
				super.setTailleInitiale(320, 250);
				super.setModeSelection(99);
				super.setParamAffichage(0, 1, 316, 32);
				super.setPresenceLibelle(false);
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				// The attributes are added in the order client then state, which is the order of
				// the values in each row passed to zoneRepeteeAjouteLigne.
				mWD_ATT_Client.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Client);
				mWD_ATT_Etat.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Etat);
				mWD_HautRupture1.initialiserObjet();
				mWD_BasRupture1.initialiserObjet();
				mWD_LIB_Client.initialiserObjet();
				super.ajouterChamp("LIB_Client", mWD_LIB_Client);
				creerAttributAuto();
				// Declared last, once both break parts and ATT_Etat exist; consecutive rows with
				// the same state share one header and one footer.
				super.declarerLiaisonRupture(mWD_HautRupture1, mWD_BasRupture1, "ATT_Etat");
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Reads the client attribute of the tapped row, and the test expects "Client C"
				// after a tap on row view 5.
				vWD_lu.setValeur(mWD_ATT_Client);
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
		}

		/**
		 * A combo whose selection event writes the displayed text of the chosen element into
		 * vWD_lu.
		 */
		class GWDComboMotif extends WDCombo
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_TestListes.this.getWDFenetreThis());
				super.setRectLibelle(0, 0, 60, 40);
				super.setRectCompPrincipal(60, 0, 250, 40);
				super.setNom("ComboMotif");
				super.setLibelle("Motif");
				super.setPositionInitiale(0, 420);
				super.setTailleInitiale(310, 40);
				super.setContenuInitial("");
				super.setRetourneValeurProgrammation(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void selectionLigne()
			{
				super.selectionLigne();
				// Uses the displayed text, not the stored value: for the second element this is
				// "Refus client", while the combo's own value is "2".
				vWD_lu.setValeur(GWDFFEN_TestListes.this.mWD_ComboMotif.getValeurAffichee());
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}
		}
	}

	private GWDFFEN_TestListes fenetre;
	private ActivityController<GWDFFEN_TestListes.WDActiviteFenetre> controleur;

	@Before
	public void ouvrir()
	{
		// setup takes the activity from creation to display, so the controls have their views when
		// the test starts.
		controleur = Robolectric.buildActivity(GWDFFEN_TestListes.WDActiviteFenetre.class).setup();
		fenetre = GWDFFEN_TestListes.ms_fenetre;
	}

	@After
	public void fermer()
	{
		// Destroying the activity after each test ends the window's life before the next test
		// builds a new activity over the same static window.
		controleur.destroy();
	}

	@Test
	public void uneTableMontreSesLignesEtUnClicRendLaLigneCourante()
	{
		WDAPITable.tableAjouteLigne(fenetre.mWD_TableClients, new Object[] { "Dupont", "Lille" });
		WDObjet nom = new WDChaineU("Martin");
		// The value is passed as an object that changes right after the call; the assertion below
		// still expects the name it had when the row was added, so the row keeps that earlier
		// value.
		WDAPITable.tableAjouteLigne(fenetre.mWD_TableClients, new Object[] { nom, "Arras" });
		nom.setValeur("Durand");
		attendre();

		// The row views are the children of the first ScrollView's content, and the second row is
		// at index 1.
		ViewGroup lignes = lignes(fenetre.mWD_TableClients.getVue());
		assertEquals(2, lignes.getChildCount());
		assertEquals("[Martin, Arras]", textes(lignes.getChildAt(1)).toString());

		lignes.getChildAt(1).performClick();
		assertEquals("Martin - Arras", fenetre.vWD_lu.getString());
		// tableSelect counts from 1, so the row at view index 1 is number 2.
		assertEquals(2, WDAPITable.tableSelect(fenetre.mWD_TableClients).getInt());
		assertEquals("Arras", fenetre.mWD_TableClients.mWD_Ville.getString());
	}

	@Test
	public void uneRuptureGroupeLesLignesDuneZoneRepetee()
	{
		GWDFFEN_TestListes.GWDZR_Livraisons zr = fenetre.mWD_ZR_Livraisons;
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDObjet[] { new WDChaineU("Client A"), new WDChaineU("Livrée") });
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDObjet[] { new WDChaineU("Client B"), new WDChaineU("Livrée") });
		WDAPIZoneRepetee.zoneRepeteeAjouteLigne(zr, new WDObjet[] { new WDChaineU("Client C"), new WDChaineU("En cours") });
		attendre();

		// header, two rows, footer, header, one row, footer
		ViewGroup lignes = lignes(zr.getVue());
		// Livrée groups A and B, and En cours holds C: header, 2 rows and footer, then header, 1
		// row and footer, making 7 views with client C at index 5.
		assertEquals(7, lignes.getChildCount());
		assertEquals("[Livrée]", textes(lignes.getChildAt(0)).toString());
		assertEquals("[Client B]", textes(lignes.getChildAt(2)).toString());
		assertEquals("[En cours]", textes(lignes.getChildAt(4)).toString());
		assertEquals("[Client C]", textes(lignes.getChildAt(5)).toString());

		// Headers and footers are views of their own, so a view index is not a row number.
		lignes.getChildAt(5).performClick();
		assertEquals("Client C", fenetre.vWD_lu.getString());
	}

	@Test
	public void uneComboRendLElementChoisi()
	{
		GWDFFEN_TestListes.GWDComboMotif combo = fenetre.mWD_ComboMotif;
		// Each element is a displayed text followed by a gLien value: "Casse" carries "1", and
		// "Refus client" carries "2".
		WDAPIListe.listeAjoute(combo, new WDChaineU("Casse").opPlus(WDAPIDessin.gLien("1")).getString());
		WDAPIListe.listeAjoute(combo, new WDChaineU("Refus client").opPlus(WDAPIDessin.gLien("2")).getString());
		// Searching "2" finds the second element, whose link value it is; positions count from 1.
		assertEquals(2, WDAPIListe.listeCherche(combo, "2", true).getInt());
		attendre();

		// nothing chosen yet: the list shows a blank element first
		Spinner liste = spinner(combo.getVue());
		// Spinner positions run 0 for the blank element, 1 for "Casse" and 2 for "Refus client".
		liste.setSelection(2);
		attendre();
		assertEquals("Refus client", fenetre.vWD_lu.getString());
		// getString gives the link value "2", not the displayed text.
		assertEquals("2", combo.getString());
		assertEquals("Refus client", combo.getValeurAffichee().getString());

		WDAPIListe.listeSupprimeTout(combo);
		// After clearing, the count is 0 and the stored value is empty.
		assertEquals(0, combo.getOccurrence().getInt());
		assertEquals("", combo.getValeurMemorisee().getString());
	}

	private static void attendre()
	{
		// Runs the work queued on the main looper, so that views updated by posted work exist
		// before they are searched.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ViewGroup lignes(View vue)
	{
		// Searches depth first: the first ScrollView found yields its first child, which holds the
		// rows; the result is null when the tree has none, and the callers would then fail on
		// getChildCount.
		if (vue instanceof ScrollView)
		{
			return (ViewGroup) ((ScrollView) vue).getChildAt(0);
		}
		if (vue instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
			{
				ViewGroup lignes = lignes(((ViewGroup) vue).getChildAt(i));
				if (lignes != null)
				{
					return lignes;
				}
			}
		}
		return null;
	}

	private static Spinner spinner(View vue)
	{
		// Searches depth first and returns the first Spinner in the tree, or null.
		if (vue instanceof Spinner)
		{
			return (Spinner) vue;
		}
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			Spinner spinner = spinner(((ViewGroup) vue).getChildAt(i));
			if (spinner != null)
			{
				return spinner;
			}
		}
		return null;
	}

	private static List<String> textes(View vue)
	{
		// Collects the text of every TextView under the view in tree order, starting with the view
		// itself; an EditText counts too, since it is a TextView.
		List<String> textes = new ArrayList<String>();
		if (vue instanceof TextView)
		{
			textes.add(((TextView) vue).getText().toString());
		}
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			textes.addAll(textes(((ViewGroup) vue).getChildAt(i)));
		}
		return textes;
	}
}
