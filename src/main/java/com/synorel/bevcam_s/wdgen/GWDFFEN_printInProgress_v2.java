/*
 * Defines a small progress window with two text labels and a close button. The window's
 * initialiserObjet sets its own properties, then initialises each control and registers it under
 * its name, so creerChamps must already have created the control objects. declarerGlobale reads
 * the static batch counters on GWDCCLimpression and writes either a batch position or a fixed
 * single-document line into the second label. Clicking the button closes the window, and a press
 * on the window background is forwarded to the project activity's fWD_tap. WDActiviteFenetre hosts
 * the window instance held on GWDPBEVCAM.ms_Project.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Shown by GWDCCLimpression.print while a print runs, closed by it when the print ends or fails.
 */
public class GWDFFEN_printInProgress_v2 extends WDFenetre
{
	/**
	 * Heading label whose text is set only in initialiserObjet and is not changed anywhere else in
	 * this class.
	 */
	public GWDLIB_titre mWD_LIB_titre;
	class GWDLIB_titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the label to the enclosing window instance, which this inner class reaches
			// through the outer this.
			super.setFenetre(GWDFFEN_printInProgress_v2.this.getWDFenetreThis());
			super.setQuid(3061567602652035954l);
			super.setChecksum("445801602");
			super.setNom("LIB_titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Impression en cours...");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(222, 40);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			// activerEcoute is overridden empty below, so the label registers no listeners; the
			// call still comes before terminerInitialisation, as in every control here.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Detail label whose initial text is replaced by declarerGlobale once the window's globals are
	 * declared.
	 */
	public GWDLIB_document mWD_LIB_document;
	class GWDLIB_document extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_printInProgress_v2.this.getWDFenetreThis());
			super.setQuid(3061567602652101491l);
			super.setChecksum("-445867139");
			super.setNom("LIB_document");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("veuillez patienter,");
			super.setNote("", "");
			super.setEtatInitial(0);
			// Sits just under the heading: the heading starts at y 8 and is 40 high, ending at 48,
			// so this label starts 2 pixels lower at 50.
			super.setPositionInitiale(8, 50);
			super.setTailleInitiale(222, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Close button, the only control here that listens for clicks.
	 */
	public GWDBTN_retour mWD_BTN_retour;
	/**
	 * Closes this window, if the print code has not closed it.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the window is closed.
			super.clicSurBoutonGauche();
			{
				// Closes the current window; per the class comment, the print code can also close
				// it, so this is the user's way out.
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void activerEcoute()
		{
			// Unlike the two labels, the button enables its click listener, which is what routes
			// taps to clicSurBoutonGauche.
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_printInProgress_v2.this.getWDFenetreThis());
			super.setQuid(2835658167946413356l);
			super.setChecksum("-1195006478");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("Fermer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Centred horizontally in the 238-wide window: (238 - 160) / 2 = 39; vertically it
			// ends at 80 + 48 = 128, leaving 8 of the window's 136 height below.
			super.setPositionInitiale(39, 80);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam != null)
			{
			int WD_nLength = WD_tabParam.length;
			}
		// print sets the batch counters just before opening this window: 0 is a single document.
		if (GWDCCLimpression.mWD_numBulk.opSup(0))
			{
			// Example: numBulk 2 and nbreBulk 5 give "Facture 2 sur 5"; the WDChaineU start makes
			// each opPlus a string concatenation of the counters.
			mWD_LIB_document.setValeur(new WDChaineU("Facture ").opPlus(GWDCCLimpression.mWD_numBulk).opPlus(" sur ").opPlus(GWDCCLimpression.mWD_nbreBulk));
			}
		else
			{
			// Any counter value that is not above zero falls here and shows the fixed
			// single-document text.
			mWD_LIB_document.setValeur("1 document ");
			}
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		// Only creates the control objects; their properties are applied later in
		// initialiserObjet, which dereferences these three fields.
		mWD_LIB_titre = new GWDLIB_titre();
		mWD_LIB_document = new GWDLIB_document();
		mWD_BTN_retour = new GWDBTN_retour();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// A press on the window itself is passed to the shared activity object, cast by
			// checkType to GWDCCLactivity before fWD_tap is called.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public void initialiserObjet()
	{
		// Window properties are set before any child control is initialised; the 238 by 136 size
		// set here is what the button's centred position is computed against.
		super.setQuid(2943641923468812295l);
		super.setChecksum("1569520853");
		super.setNom("FEN_printInProgress_v2");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(238, 136);
		super.setTitre("Impression en cours");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each control is initialised and then added under the same name it gives itself in
		// setNom.
		mWD_LIB_titre.initialiserObjet();
		super.ajouter("LIB_titre", mWD_LIB_titre);
		mWD_LIB_document.initialiserObjet();
		super.ajouter("LIB_document", mWD_LIB_document);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		// Runs last, after all three controls have been added, so the window finishes setup with
		// its full set of children.
		super.terminerInitialisation();
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public boolean isMaximisee()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_printInProgress_v2".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the window instance already held on the project object rather than building
			// a new one, so the activity shows the same object that declarerGlobale and the button
			// act on.
			return GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress_v2;
		}

	}
}
