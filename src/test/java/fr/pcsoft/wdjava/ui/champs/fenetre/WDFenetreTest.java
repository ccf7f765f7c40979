/*
 * Opens a window through WDAPIFenetre.ouvreFille and checks how it behaves as an activity. The
 * helper ouvrir clears the shared event list, opens FEN_Essai with one name parameter, takes the
 * intent that the call started and builds the activity from it with Robolectric. The window's
 * events append their names to the static evenements list, so the tests compare that list with the
 * expected order. The cases cover the opening events and layout, which listeners run, the answer
 * to a yes/no dialog, and closing with the back key.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A window written as the generated code writes them opens as an activity, shows its controls and
 * runs its events.
 */
@RunWith(RobolectricTestRunner.class)
public class WDFenetreTest
{
	/**
	 * The one window instance; the activity's getFenetre returns it, so the fields the tests read
	 * belong to the window on screen.
	 */
	static final GWDFFEN_Essai FEN_Essai = new GWDFFEN_Essai();

	/**
	 * Shared by all the tests and cleared only by ouvrir, which every test calls first.
	 */
	static final List<String> evenements = new ArrayList<String>();

	/**
	 * Null until ouvrir has built the activity, which is why fermer checks it.
	 */
	private ActivityController<GWDFFEN_Essai.WDActiviteFenetre> controleur;

	public static class GWDFFEN_Essai extends WDFenetre
	{
		public GWDSaisieNom mWD_SaisieNom;
		public GWDLIB_Message mWD_LIB_Message;
		public GWDBTN_Copier mWD_BTN_Copier;
		public GWDBTN_Question mWD_BTN_Question;
		public GWDActionBar1 mWD_ActionBar1;
		public WDObjet vWD_nom;

		public void declarerGlobale(WDObjet[] WD_tabParam)
		{
			super.declarerGlobale(WD_tabParam);
			// The first parameter, or null when none is passed; ouvrir always passes the name.
			vWD_nom = WD_tabParam != null && WD_tabParam.length > 0 ? WD_tabParam[0] : null;
			super.ajouterVariableGlobale("nom", vWD_nom);
		}

		public void init()
		{
			super.init();
			// During init, getMoiMeme is the window, so the entry is "init FEN_Essai".
			evenements.add("init " + WDContexte.getMoiMeme().getNom());
			// With the name parameter this shows "Bonjour " followed by the name.
			mWD_LIB_Message.setValeur(new WDChaineU("Bonjour ").opPlus(vWD_nom));
		}

		public void priseDeFocus()
		{
			super.priseDeFocus();
			evenements.add("priseDeFocus");
		}

		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			evenements.add("appuiSurBoutonGauche");
		}

		public void fermetureFenetre()
		{
			super.fermetureFenetre();
			evenements.add("fermetureFenetre");
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurFocus();
		}

		protected void creerChamps()
		{
			this.mWD_SaisieNom = new GWDSaisieNom();
			this.mWD_LIB_Message = new GWDLIB_Message();
			this.mWD_BTN_Copier = new GWDBTN_Copier();
			this.mWD_BTN_Question = new GWDBTN_Question();
			this.mWD_ActionBar1 = new GWDActionBar1();
		}

		public void initialiserObjet()
		{
			// Declares two layouts; appliquerAgencement below picks the size of the one in use.
			this.declarerAgencement(0, 320, 432, 320, 480, 160, 2);
			this.declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
			super.setNom("FEN_Essai");
			super.setCouleurFond(16777215);
			this.appliquerAgencement(this.getIndexAgencement());
			super.setTitre("Essai");
			this.activerEcoute();
			this.mWD_SaisieNom.initialiserObjet();
			super.ajouter("SaisieNom", this.mWD_SaisieNom);
			this.mWD_LIB_Message.initialiserObjet();
			super.ajouter("LIB_Message", this.mWD_LIB_Message);
			this.mWD_BTN_Copier.initialiserObjet();
			super.ajouter("BTN_Copier", this.mWD_BTN_Copier);
			this.mWD_BTN_Question.initialiserObjet();
			super.ajouter("BTN_Question", this.mWD_BTN_Question);
			this.mWD_ActionBar1.initialiserObjet();
			super.ajouterActionBar(this.mWD_ActionBar1);
			super.terminerInitialisation();
		}

		public void appliquerAgencement(int WD_nIndiceAgencement)
		{
			super.appliquerAgencement(WD_nIndiceAgencement);
			// Index 0 gets 320 by 432, and any other index gets 593 by 836, the sizes declared for
			// the two layouts.
			super.setTailleInitiale(WD_nIndiceAgencement == 0 ? 320 : 593, WD_nIndiceAgencement == 0 ? 432 : 836);
		}

		public int getModeActionBar()
		{
			return 1;
		}

		class GWDSaisieNom extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Essai.this.getWDFenetreThis());
				super.setRectLibelle(0, 2, 100, 40);
				// The input part starts at x 100, which the test finds as the left margin of the
				// EditText.
				super.setRectCompPrincipal(100, 2, 200, 40);
				super.setNom("SaisieNom");
				super.setLibelle("Nom");
				super.setPositionInitiale(2, 12);
				super.setTailleInitiale(316, 44);
				super.setValeurInitiale("Dupont");
				super.setStyleLibelle(2236962, this.creerPolice_GEN("Roboto", -8.0D, 0), -2, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			public void modification()
			{
				super.modification();
				// getMoiMeme is the input, so its current text is logged: after "Pierre" is typed
				// the entry is "modification Pierre". A value set by code, as BTN_Copier sets one,
				// is expected to log nothing.
				evenements.add("modification " + WDContexte.getMoiMeme().getString());
			}

			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		class GWDLIB_Message extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Essai.this.getWDFenetreThis());
				super.setNom("LIB_Message");
				super.setLibelle("");
				super.setPositionInitiale(2, 70);
				super.setTailleInitiale(316, 30);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			// no listener is turned on: a tap runs nothing
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				evenements.add("clic sur le libellé");
			}
		}

		class GWDBTN_Copier extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Essai.this.getWDFenetreThis());
				super.setNom("BTN_Copier");
				super.setLibelle("Copier");
				super.setPositionInitiale(2, 110);
				super.setTailleInitiale(150, 48);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
				this.activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Copies the label's text into the input, so both then read "Bonjour " followed by
				// the name.
				GWDFFEN_Essai.this.mWD_SaisieNom.setValeur(GWDFFEN_Essai.this.mWD_LIB_Message);
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		class GWDBTN_Question extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Essai.this.getWDFenetreThis());
				super.setNom("BTN_Question");
				super.setLibelle("Question");
				super.setPositionInitiale(160, 110);
				super.setTailleInitiale(150, 48);
				this.activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// An answer equal to 1 writes "oui", and anything else writes "non"; the test
				// expects the positive button to give 1 and the negative one another value.
				GWDFFEN_Essai.this.mWD_LIB_Message.setValeur(WDAPIDialogue.ouiNon("Continuer ?").opEgal(1) ? "oui" : "non");
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		class GWDActionBar1 extends WDActionBar
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Essai.this.getWDFenetreThis());
				super.setNom("ActionBar1");
				super.setParamBoutonGauche(true, 3, "", "");
				super.setParamBoutonDroit(false, 0, "", "");
				super.setStyleActionBar(16777215, 3158064, true);
				super.terminerInitialisation();
			}
		}

		public static class WDActiviteFenetre extends WDActivite
		{
			protected WDFenetre getFenetre()
			{
				return FEN_Essai;
			}
		}
	}

	private void ouvrir(String strNom)
	{
		// Cleared first so that events from earlier tests do not appear in the comparisons.
		evenements.clear();
		WDAPIFenetre.ouvreFille(FEN_Essai, new WDObjet[] { new WDChaineU(strNom) });
		// ouvreFille starts an activity; the test picks up that intent and checks that it targets
		// this window's activity class.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GWDFFEN_Essai.WDActiviteFenetre.class.getName(), intent.getComponent().getClassName());
		// setup runs the activity from creation to display, which is expected to fire init and
		// then priseDeFocus.
		controleur = Robolectric.buildActivity(GWDFFEN_Essai.WDActiviteFenetre.class, intent).setup();
	}

	@After
	public void fermer()
	{
		if (controleur != null)
		{
			controleur.destroy();
		}
	}

	@Test
	public void laFenetreSOuvreAvecSesChampsEtReagit()
	{
		ouvrir("Paul");
		assertEquals("[init FEN_Essai, priseDeFocus]", evenements.toString());
		assertEquals("FEN_Essai", WDAPIFenetre.fenEnCours().getString());

		// the design position and size, on a 160 dpi screen
		FrameLayout.LayoutParams placement = (FrameLayout.LayoutParams) FEN_Essai.mWD_SaisieNom.getVue().getLayoutParams();
		assertEquals(2, placement.leftMargin);
		assertEquals(12, placement.topMargin);
		assertEquals(316, placement.width);
		assertEquals(44, placement.height);
		EditText saisie = FEN_Essai.mWD_SaisieNom.getVueSaisie();
		assertEquals("Dupont", saisie.getText().toString());
		// 100 matches the x given to setRectCompPrincipal.
		assertEquals(100, ((FrameLayout.LayoutParams) saisie.getLayoutParams()).leftMargin);
		assertEquals("Bonjour Paul", ((TextView) FEN_Essai.mWD_LIB_Message.getVue()).getText().toString());

		// only the listeners turned on by the generated code run
		assertFalse(FEN_Essai.mWD_LIB_Message.getVue().performClick());
		// performClick returns true only when a click listener ran; the label has none, and the
		// button has one.
		assertTrue(FEN_Essai.mWD_BTN_Copier.getVue().performClick());
		assertEquals("Bonjour Paul", saisie.getText().toString());
		assertEquals("Bonjour Paul", FEN_Essai.mWD_SaisieNom.getValeur().getString());
		// Typing fires modification, while the earlier copy made by code did not, as the list
		// shows.
		saisie.setText("Pierre");
		assertEquals("[init FEN_Essai, priseDeFocus, modification Pierre]", evenements.toString());

		// The action bar's left button runs appuiSurBoutonGauche on the window.
		FEN_Essai.mWD_ActionBar1.getBoutonGauche().performClick();
		assertTrue(evenements.contains("appuiSurBoutonGauche"));
	}

	@Test
	public void ouiNonDonneLeBoutonChoisi()
	{
		ouvrir("Paul");
		// the user's answer comes while the code waits for it
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick());
		// The dialog answer is queued on the main looper before this click, and the assertion
		// right after expects the label to be set already, so ouiNon must take that answer during
		// the call.
		FEN_Essai.mWD_BTN_Question.getVue().performClick();
		assertEquals("non", FEN_Essai.mWD_LIB_Message.getValeur().getString());

		// Same again with the positive button, which is expected to give 1.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		FEN_Essai.mWD_BTN_Question.getVue().performClick();
		assertEquals("oui", FEN_Essai.mWD_LIB_Message.getValeur().getString());
	}

	@Test
	public void fermerLanceFermetureFenetre()
	{
		ouvrir("Paul");
		// Back finishes the activity; the window is then closed, its last event is
		// fermetureFenetre, and fenEtat reports -1.
		controleur.get().onBackPressed();
		assertTrue(controleur.get().isFinishing());
		assertFalse(FEN_Essai.estOuverte());
		assertEquals("fermetureFenetre", evenements.get(evenements.size() - 1));
		assertEquals(-1, WDAPIFenetre.fenEtat(FEN_Essai).getInt());
	}
}
