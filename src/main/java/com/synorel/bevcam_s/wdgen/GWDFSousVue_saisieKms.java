/*
 * Collects the vehicle's counter reading for one tour and passes it to gestion_tournee before that
 * tour is started or finished. declarerGlobale reads three positional parameters: the tour id, the
 * procedure name and the calling window. It records this window and its caller on the shared
 * activity object and sets the heading to a start or an end reading. Validating, by the button or
 * by the keyboard's action key in the entry field, goes through fWD_valider. fWD_valider rejects a
 * reading of 0 or below, saves it with the matching setter, calls demarrer or terminer and closes
 * the window. fermetureFenetre clears the sub-window name again.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Mileage of a tour, opened by gestion_tournee.fWD_demarrer/fWD_terminer with the tour id, the
 * procedure to finish ("demarrer" or "terminer") and the calling window.
 */
public class GWDFSousVue_saisieKms extends WDFenetre
{
	public GWDLIB_titre mWD_LIB_titre;
	/**
	 * Heading label. Its initial text is replaced in declarerGlobale by the start or end wording,
	 * chosen from the procedure parameter.
	 */
	class GWDLIB_titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_saisieKms.this.getWDFenetreThis());
			super.setQuid(2950834962655481611l);
			super.setChecksum("664735410");
			super.setNom("LIB_titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Kilom\u00e9trage");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(222, 32);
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
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Registers no listener, so the heading reacts to no touch or click.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDSAI_kms mWD_SAI_kms;
	/**
	 * The mileage read on the vehicle's counter.
	 */
	class GWDSAI_kms extends WDChampSaisieSimple
	{
		/**
		 * The keyboard's action key validates exactly as BTN_valider does, so both paths share the
		 * checks in fWD_valider.
		 */
		@Override
		public WDObjet clicBtnActionClavier()
		{
			super.clicBtnActionClavier();
			{
				GWDFSousVue_saisieKms.this.fWD_valider();
			}
			return new WDVoid("clicBtnActionClavier");
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Only the entry's look and behaviour are set here; the typed value is read in fWD_valider
		 * and converted to an integer there.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_saisieKms.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 222, 0);
			super.setRectCompPrincipal(0, 0, 222, 44);
			super.setQuid(2950834962655612683l);
			super.setChecksum("664866482");
			super.setNom("SAI_kms");
			super.setType(20001);
			super.setLibelle("Kilom\u00e9trage");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 48);
			super.setTailleInitiale(222, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("9999999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("Compteur (km)");
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDBTN_valider mWD_BTN_valider;
	/**
	 * Validates the reading. All the work, including rejecting a reading of 0 or below, is in
	 * fWD_valider.
	 */
	class GWDBTN_valider extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDFSousVue_saisieKms.this.fWD_valider();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_saisieKms.this.getWDFenetreThis());
			super.setQuid(2863581139754979013l);
			super.setChecksum("-403986624");
			super.setNom("BTN_valider");
			super.setType(4);
			super.setLibelle("Valider");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 124);
			super.setTailleInitiale(107, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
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

	public GWDBTN_retour mWD_BTN_retour;
	/**
	 * Closes this window: the window that opened it shows again.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Leaves without saving: neither setter runs and neither demarrer nor terminer is
				// called, so the tour keeps its previous state.
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_saisieKms.this.getWDFenetreThis());
			super.setQuid(2863581139754847927l);
			super.setChecksum("-404117696");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("Annuler");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(123, 124);
			super.setTailleInitiale(107, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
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

	/**
	 * Saves the mileage, then starts or finishes the tour as the procedure that opened this window
	 * asked; the mileage is there now, so that procedure does not open this window again.
	 */
	public void fWD_valider()
	{
		// Paired with finExecProcLocale in the finally block, so the early return on a rejected
		// reading still ends the local procedure.
		initExecProcLocale("valider");
		try
		{
			// The entry field's value is converted into an integer here, so the check and the
			// setters below work on a number rather than on text.
			WDObjet vWD_kms = new WDEntier();

			vWD_kms.setValeur(mWD_SAI_kms);
			// demarrer and terminer take a mileage of 0 as not entered and would open this window
			// again
			if (vWD_kms.opInfEgal(0))
			{
				// Example: a reading of 0 shows this message and puts the focus back in SAI_kms.
				// The window stays open and nothing is saved or started.
				WDAPIDialogue.info("Saisissez le kilom\u00e9trage du compteur");
				WDAPIDivers.repriseSaisie(mWD_SAI_kms);
				return;
			}
			// vWD_proc is compared with the two names held by GWDCPgestion_tournee. In each branch
			// the setter runs before the procedure, so the mileage is stored before that procedure
			// is called. Any other value saves nothing and only closes the window.
			if (vWD_proc.opEgal(GWDCPgestion_tournee.vWD_procDemarrer))
			{
				GWDCPgestion_tournee.fWD_setKmsDebut(vWD_idTournee, vWD_kms);
				GWDCPgestion_tournee.fWD_demarrer(vWD_idTournee, new WDBooleen(true));
			}
			else if (vWD_proc.opEgal(GWDCPgestion_tournee.vWD_procTerminer))
			{
				GWDCPgestion_tournee.fWD_setKmsFin(vWD_idTournee, vWD_kms);
				GWDCPgestion_tournee.fWD_terminer(vWD_idTournee, new WDBooleen(true));
			}
			// Reached only with a reading above 0, after the chosen procedure has returned.
			WDAPIFenetre.ferme();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * The three window parameters hold the unallocated marker until declarerGlobale assigns them
	 * from the opening call.
	 */
	public WDObjet vWD_idTournee = WDVarNonAllouee.ref;
	public WDObjet vWD_proc = WDVarNonAllouee.ref;
	public WDObjet vWD_fenAppelante = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null array counts as zero parameters, so then all three are reported missing.
		int WD_ntabParamLen = WD_tabParam==null?0:WD_tabParam.length;
		if (0<WD_ntabParamLen)
		{
			vWD_idTournee = WD_tabParam[0];
		} else
		{
			// A missing parameter becomes null and is reported with its 1-based position. Its name
			// is still registered as a global just below.
			vWD_idTournee = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		super.ajouterVariableGlobale("idTourn\u00e9e", vWD_idTournee);
		if (1<WD_ntabParamLen)
		{
			vWD_proc = WD_tabParam[1];
		} else
		{
			vWD_proc = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,2);
		}
		super.ajouterVariableGlobale("proc", vWD_proc);
		if (2<WD_ntabParamLen)
		{
			vWD_fenAppelante = WD_tabParam[2];
		} else
		{
			vWD_fenAppelante = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,3);
		}
		super.ajouterVariableGlobale("fenAppelante", vWD_fenAppelante);
		// Each value goes through traiterParametre with its 1-based position, after all three
		// names have been registered as globals.
		vWD_idTournee = WDParametre.traiterParametre(vWD_idTournee,1,false,8);
		vWD_proc = WDParametre.traiterParametre(vWD_proc,2,false,16);
		vWD_fenAppelante = WDParametre.traiterParametre(vWD_fenAppelante,3,false,16);
		// Like the other sub-windows: the activity records this window and its caller, so that the
		// inactivity check closes it before logging out.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur(WDContexte.getMoiMeme().getNom());
		// The caller passed as third parameter is what lastFenetre receives, next to this window's
		// own name in lastSousFenetre.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur(vWD_fenAppelante);
		// Example: proc equal to procTerminer gives the end-mileage title. procDemarrer, or any
		// other value, gives the start-mileage title.
		if (vWD_proc.opEgal(GWDCPgestion_tournee.vWD_procTerminer))
		{
			mWD_LIB_titre.setValeur("Kilom\u00e9trage de fin");
		}
		else
		{
			mWD_LIB_titre.setValeur("Kilom\u00e9trage de d\u00e9part");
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
		// Only creates the four controls. initialiserObjet needs this to have run first, or it
		// would dereference null fields.
		mWD_LIB_titre = new GWDLIB_titre();
		mWD_SAI_kms = new GWDSAI_kms();
		mWD_BTN_valider = new GWDBTN_valider();
		mWD_BTN_retour = new GWDBTN_retour();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		{
			// Clears the sub-window name recorded in declarerGlobale. lastFenetre keeps the
			// caller.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("");
		}
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// Any press on the window is reported to the shared activity object as a tap.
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
		// The window's own settings come first. Each control is then initialised before it is
		// added under the same name it gives itself in setNom.
		super.setQuid(2830135730470739309l);
		super.setChecksum("-941239415");
		super.setNom("SousVue_saisieKms");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(238, 180);
		super.setTitre("Kilom\u00e9trage");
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
		mWD_LIB_titre.initialiserObjet();
		super.ajouter("LIB_titre", mWD_LIB_titre);
		mWD_SAI_kms.initialiserObjet();
		super.ajouter("SAI_kms", mWD_SAI_kms);
		mWD_BTN_valider.initialiserObjet();
		super.ajouter("BTN_valider", mWD_BTN_valider);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "SousVue_saisieKms".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the window instance held by the project object, so the activity shows the
			// same fields that declarerGlobale and fWD_valider use.
			return GWDPBEVCAM.ms_Project.mWD_SousVue_saisieKms;
		}

	}
}
