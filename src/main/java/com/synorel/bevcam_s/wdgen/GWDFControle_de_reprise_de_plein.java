package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFControle_de_reprise_de_plein extends WDFenetre {
	// 'Controle de reprise de plein{FEN}'
	/**
	* <p>
	*  'BTN_retour{BOUTON}'
	*/
	public GWDBTN_retour mWD_BTN_retour;
	/**
	* <p>
	*  'ZR_Tournees{ZR_CLASSIQUE}'
	*/
	public GWDZR_Tournees mWD_ZR_Tournees;
	/**
	* <p>
	*  'messIco{MODELE_CHAMP}'
	*/
	public GWDmessIco mWD_messIco;
	public GWDActionBar mWD_ActionBar;
	public GWDControle_de_reprise_de_plein_LeftSliding mWD_Controle_de_reprise_de_plein_LeftSliding;
	/**
	* <p>
	* 'refresh{PROCEDURE}'
	* <p>
	* remplit la zone répétée avec les tournées ayant des reprises de plein
	*/
	public void fWD_refresh() {
		initExecProcLocale("refresh");
		try {
			WDObjet vWD_maDescription= new WDChaineU();
			WDObjet vWD_malistTournees= new WDSourceDonnees();
			((WDSourceDonnees) vWD_malistTournees).setNomSource("malistTourn\u00e9es");
			// The source is filled once per call. Every column read below ("t_description",
			// "t_date_liv", "nbreReprisePlein", "t_id") must exist in what this procedure returns.
			vWD_malistTournees.setValeur(GWDCPgestion_ctrlPlein.fWD_listeTourneesAvecReprisePlein());
			// 'ZR_Tournees{ZR_CLASSIQUE}'
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Tournees);
			{
				IWDParcours parcours = null;
				try {
					// Loops over every record of the source. If the list is empty, no row is added
					// and the repeater stays empty.
					parcours = WDParcoursFichier.pourTout(vWD_malistTournees, null, true);
					while(parcours.testParcours()) {
						// Builds the row label as description, then the delivery date in brackets
						// in JJ/MM/AAAA form. For example, "Tournée A" becomes "Tournée A
						// (JJ/MM/AAAA)" with the date filled in.
						vWD_maDescription.setValeur(vWD_malistTournees.get("t_description").opPlus(" (").opPlus(WDAPIDate.dateVersChaine(vWD_malistTournees.get("t_date_liv"),"JJ/MM/AAAA")).opPlus(")"));
						// ajouter_ligne
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Tournees,new WDObjet[]{vWD_maDescription,vWD_malistTournees.get("nbreReprisePlein"),vWD_malistTournees.get("t_id")});
					}
				}
				finally {
					// The loop is closed even when a read or row insert throws. The null check
					// covers a failure inside pourTout itself.
					if(parcours != null) {
						parcours.finParcours();
					}
				}
			}
		}
		finally {
			// Pairs with initExecProcLocale above, so the local procedure context is released on
			// every exit path, including exceptions.
			finExecProcLocale();
		}
	}
	/**
	* <p>
	* 'declarerGlobale{PROCEDURE_ANDROID}'
	*/
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam) {
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam!=null) {
			int length = WD_tabParam.length;
		}
	}
	/**
	* <p>
	* 'appuiSurBoutonGauche{PROCEDURE_ANDROID}'
	*/
	@Override
	public void appuiSurBoutonGauche() {
		super.appuiSurBoutonGauche();
		// The left press on the window goes through the shared activity's tap handler, the same
		// one used by the return button's double tap and by the repeater's press.
		GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}
	/**
	* <p>
	* 'priseDeFocus{PROCEDURE_ANDROID}'
	*/
	@Override
	public void priseDeFocus() {
		// The base focus handling runs before the refresh, so the window is in its focused state
		// when the list is rebuilt.
		super.priseDeFocus();
		// 'messIco{MODELE_CHAMP}'
		WDAPIVM.executeTraitement(mWD_messIco, 14);
		// The tour list is reloaded on every focus. Coming back from the detail window opened by a
		// row selection therefore shows current counts.
		fWD_refresh();
	}
	/**
	* <p>
	* 'activerEcoute{PROCEDURE}'
	* <p>
	* active les écouteurs de Controle de reprise de plein{FEN}.
	*/
	@Override
	public void activerEcoute() {
		// Only click and focus listeners are enabled. priseDeFocus depends on the focus listener.
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}
	/**
	* <p>
	* 'creerChamps{PROCEDURE}'
	* <p>
	* créer les objets qui sont locaux à la page
	*/
	@Override
	protected void creerChamps() {
		// Creates the child controls only. They are configured and attached in initialiserObjet,
		// which must therefore run after this method.
		mWD_BTN_retour= new GWDBTN_retour();
		mWD_ZR_Tournees= new GWDZR_Tournees();
		mWD_messIco= new GWDmessIco();
		mWD_ActionBar= new GWDActionBar();
		mWD_Controle_de_reprise_de_plein_LeftSliding= new GWDControle_de_reprise_de_plein_LeftSliding();
	}
	/**
	* <p>
	* 'initialiserObjet{PROCEDURE}'
	* <p>
	* créer le contenu de Controle de reprise de plein{FEN}
	*/
	@Override
	public void initialiserObjet() {
		// 'Controle de reprise de plein{FEN}'
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		// The four layouts are declared in order, which fixes their indexes 0 to 3.
		// appliquerAgencement in this class and its children rely on that order for their sizes.
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 480, 272, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		super.setQuid(2845516502079066527l);
		super.setChecksum( "-591102970");
		super.setNom( "Contr\u00f4le_de_reprise_de_plein");
		super.setType( 1);
		super.setMenuContextuelSysteme();
		super.setNote( "","");
		super.setCouleur( 0);
		super.setCouleurFond( 16777215);
		super.setPositionInitiale( 0, 0);
		// Layout 3 is marked as the one being edited. The layout actually applied comes from
		// getIndexAgencement on the next line.
		setAgencementEnEdition( 3);
		// Applied before the children are initialised, because each child reads the same window
		// layout index when it applies its own layout.
		appliquerAgencement(getIndexAgencement());
		super.setTitre( "Contr\u00f4le de reprise de plein");
		super.setTailleMin(-1, -1);
		super.setTailleMax( 20000, 20000);
		super.setVisibleInitial( true);
		super.setPersistant( true);
		super.setGFI( true);
		super.setAnimationFenetre( -1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique( -201326592);
		super.setCouleurBarreSysteme( -16777215);
		// 'Controle de reprise de plein{FEN}'
		{
			// Listeners are enabled before any child is attached.
			activerEcoute();
		}
		// 'BTN_retour{BOUTON}'
		mWD_BTN_retour.initialiserObjet();
		// Each child is initialised before it is added, and children are added in this order. The
		// repeater is registered under "ZR_Tournées" with the accent, which differs from the Java
		// field name.
		super.ajouter("BTN_retour", mWD_BTN_retour);
		// 'ZR_Tournees{ZR_CLASSIQUE}'
		mWD_ZR_Tournees.initialiserObjet();
		super.ajouter("ZR_Tourn\u00e9es", mWD_ZR_Tournees);
		// 'messIco{MODELE_CHAMP}'
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		mWD_Controle_de_reprise_de_plein_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_Controle_de_reprise_de_plein_LeftSliding, 0);
		// Called last, after all controls, the action bar and the sliding menu are attached.
		super.terminerInitialisation();
	}
	/**
	* <p>
	* 'appliquerAgencement{PROCEDURE}'
	* <p>
	* positionne les objets en fonction de l'agencement demandé
	*/
	@Override
	public void appliquerAgencement(int nIndiceAgencement) {
		// Sizes per layout index, matching the declarerAgencement order. Case 0 is 593×836, case 1
		// is 320×432, case 2 is 480×272 and case 3 is 948×481. Any other index leaves the size set
		// by the base call.
		super.appliquerAgencement(nIndiceAgencement);
		switch (nIndiceAgencement) {
			case 0:
				// 'Controle de reprise de plein{FEN}'
				super.setTailleInitiale( 593, 836);
				break;
			case 1:
				// 'Controle de reprise de plein{FEN}'
				super.setTailleInitiale( 320, 432);
				break;
			case 2:
				// 'Controle de reprise de plein{FEN}'
				super.setTailleInitiale( 480, 272);
				break;
			case 3:
				// 'Controle de reprise de plein{FEN}'
				super.setTailleInitiale( 948, 481);
				break;
		}
	}
	/**
	* <p>
	* 'isUniteAffichageLogique{FONCTION}'
	*/
	@Override
	public boolean isUniteAffichageLogique() {
		// Returns false, so sizes and positions in this window are not treated as logical display
		// units.
		return false;
	}
	/**
	* <p>
	* 'getModeActionBar{FONCTION}'
	*	Indication sur le titrage de la fenetre.
	*/
	@Override
	public int getModeActionBar() {
		return 1;
	}
	/**
	* <p>
	* 'isMaximisee{FONCTION}'
	*	Indication sur le titrage de la fenetre.
	*	toujours Plein écran
	*/
	@Override
	public boolean isMaximisee() {
		// Returns true, so the window is always shown maximised.
		return true;
	}
	/**
	* <p>
	* 'isAvecBarreDeTitre{FONCTION}'
	*	Indication sur le titrage de la fenetre.
	*/
	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}
	/**
	* <p>
	* 'getModeBarreSysteme{FONCTION}'
	*	Indication sur le titrage de la fenetre.
	*/
	@Override
	public int getModeBarreSysteme() {
		return 0;
	}
	/**
	* <p>
	* 'isAvecAscenseurAuto{FONCTION}'
	*/
	@Override
	public boolean isAvecAscenseurAuto() {
		return true;
	}
	/**
	* <p>
	* 'isThemeDark{FONCTION}'
	*	Theme utilise : clair
	*/
	@Override
	public boolean isThemeDark() {
		return false;
	}
	/**
	* <p>
	* 'isMasquageAutomatiqueActionBar{FONCTION}'
	*/
	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	/**
	* <p>
	* 'getNomGabarit{FONCTION}'
	*	gabarit de la fenêtre
	*/
	@Override
	public String getNomGabarit() {
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	/**
	 * <p>
	 * Classe d'activité Android associée au champ 'Controle de reprise de plein{FEN}'
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Android activity for this window. It resolves its window through the project's single
		 * instance.
		 */
		public WDActiviteFenetre() {
			super();
		}
		/**
		 * <p>
		 * Surcharge de la méthode GetFenêtre retourne la fenêtre associée <br>
		 * 
		 * <p>
		 * 
		 * @return fenêtre associée à l'activité
		 */
		@Override
		protected WDFenetre getFenetre() {
			// Always the same window object held by the project. The activity and the window share
			// state.
			return GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_plein;
		}
	}
	
	/**
	 * Return button. A click opens the dashboard window and a double tap goes to the shared
	 * activity tap handler.
	 */
	class GWDBTN_retour extends WDBouton {
		// 'BTN_retour{BOUTON}'
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// 'BTN_retour{BOUTON}'
			super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
			super.setQuid(2845516502079132063l);
			super.setChecksum( "-596793619");
			super.setNom( "BTN_retour");
			super.setType( 4);
			super.setLibelle( "retour");
			super.setMenuContextuelSysteme();
			super.setNote( "","");
			super.setNavigable( true);
			super.setEtatInitial( 0);
			super.setPositionInitiale( -218, 99);
			super.setTailleInitiale( 160, 48);
			super.setPlan( 0);
			super.setImageEtat( 1);
			super.setImageFondEtat( 5);
			super.setTailleMin(0, 0);
			super.setTailleMax( 2147483647, 2147483647);
			super.setVisibleInitial( true);
			super.setAltitude( 1);
			// The anchor values match the other controls. Only the first value differs between
			// controls: 0 here, 10 for the repeater, 5 for the icon.
			super.setAncrageInitial( 0, 1000, 1000, 1000, 1000);
			super.setNumTab( 2);
			super.setLettreAppel( 65535);
			super.setTypeBouton( 3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign( 1);
			super.setLibelleHAlign( 1);
			super.setPresenceLibelle( true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto",-8.0,0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto",-8.0,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto",-8.0,0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN( 2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images( new int[] { 1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			// 'BTN_retour{BOUTON}'
			{
				// Enables click and double tap. Both handlers below depend on these listeners.
				activerEcoute();
			}
			super.terminerInitialisation();
		}
		/**
		 * Handler for "ClicSurBoutonGauche" for type "Bouton".
		 */
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Opens the dashboard as a child window. This window itself is not closed here.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
		}
		/**
		 * Handler for "DoubleClicSurBoutonGauche" for type "Bouton".
		 */
		@Override
		public void doubleClicSurBoutonGauche() {
			super.doubleClicSurBoutonGauche();
			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		/**
		* <p>
		* 'activerEcoute{PROCEDURE}'
		* <p>
		* active les écouteurs de 'BTN_retour{BOUTON}'.
		*/
		@Override
		public void activerEcoute() {
			// 'BTN_retour{BOUTON}'
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
	}
	
	/**
	 * Repeater listing tours with a full-stock return. Each row holds a description, a count and a
	 * hidden tour id.
	 */
	class GWDZR_Tournees extends WDZoneRepetee {
		/**
		 * The attribute objects are created before mWD_description and mWD_nbreReprisePlein
		 * because of field order. They are linked to those labels only in initialiserSousObjets,
		 * which runs after construction, so the labels exist by then.
		 */
		public GWDZR_DESCRIPTION mWD_ZR_DESCRIPTION = new GWDZR_DESCRIPTION();
		public GWDZR_nbreReprisePlein mWD_ZR_nbreReprisePlein = new GWDZR_nbreReprisePlein();
		public GWDZR_UTOU_ID mWD_ZR_UTOU_ID = new GWDZR_UTOU_ID();
		// 'ZR_Tournees{ZR_CLASSIQUE}'
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// 'ZR_DESCRIPTION{ATTRIBUT}'
			mWD_ZR_DESCRIPTION.initialiserObjet();
			// Attribute order defines the order of values expected by zoneRepeteeAjouteLigne in
			// fWD_refresh.
			super.ajouterAttributZR(mWD_ZR_DESCRIPTION);
			// 'ZR_nbreReprisePlein{ATTRIBUT}'
			mWD_ZR_nbreReprisePlein.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_nbreReprisePlein);
			// 'ZR_UTOU_ID{ATTRIBUT}'
			mWD_ZR_UTOU_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_UTOU_ID);
			// 'description{LIBELLE}'
			mWD_description.initialiserObjet();
			super.ajouterChamp("description", mWD_description);
			// 'nbreReprisePlein{LIBELLE}'
			mWD_nbreReprisePlein.initialiserObjet();
			super.ajouterChamp("nbreReprisePlein", mWD_nbreReprisePlein);
			// Called after the explicit attributes and controls have been registered.
			creerAttributAuto();
		}
		// 'ZR_Tournees{ZR_CLASSIQUE}'
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// 'ZR_Tournees{ZR_CLASSIQUE}'
			super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
			super.setRectLibelle( 0, 0, 944, 19);
			super.setRectCompPrincipal( 0, 19, 944, 64);
			super.setQuid(2849983750600795356l);
			super.setChecksum( "901744491");
			super.setNom( "ZR_Tourn\u00e9es");
			super.setType( 30);
			super.setLibelle( "Liste des articles repris par tourn\u00e9e");
			super.setMenuContextuelSysteme();
			super.setNote( "","");
			super.setNavigable( true);
			super.setEtatInitial( 0);
			super.setPositionInitiale( 0, 0);
			// Uses the parent window's layout index, so the window must have selected its layout
			// before this runs.
			appliquerAgencement(GWDFControle_de_reprise_de_plein.this.getIndexAgencement());
			super.setValeurInitiale( "");
			super.setPlan( 0);
			super.setTailleMin(0, 0);
			super.setTailleMax( 2147483647, 2147483647);
			super.setVisibleInitial( true);
			super.setAltitude( 2);
			super.setAncrageInitial( 10, 1000, 1000, 1000, 1000);
			super.setNumTab( 1);
			super.setModeAscenseur( 1, 1);
			// Selection mode 99, so selectionLigne fires when a row is chosen.
			super.setModeSelection( 99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel( 65535);
			super.setEnregistrementSortieLigne( true);
			super.setPersistant(false);
			super.setParamAffichage( 0, 1, 941, 64);
			super.setBtnEnrouleDeroule( true);
			super.setScrollRapide( false, null);
			super.setDeplacementParDnd( 0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp( true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle( true);
			super.setStyleLibelle( 2171169, creerPolice_GEN("Roboto",-8.0,0), 0, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -1, -1, -1, 4, 4, 1, 1), 0,0,0,0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux( 1, 7697781);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(15790320,14803425,2171169,16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			// 'ZR_Tournees{ZR_CLASSIQUE}'
			{
				// Listeners are enabled before the sub-objects are created. Each attribute enables
				// them again on the repeater during its own initialisation.
				activerEcoute();
			}
			// 'ZR_Tournees{ZR_CLASSIQUE}'
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		* <p>
		* 'appliquerAgencement{PROCEDURE}'
		* <p>
		* positionne les objets en fonction de l'agencement demandé
		*/
		@Override
		public void appliquerAgencement(int nIndiceAgencement) {
			super.appliquerAgencement(nIndiceAgencement);
			// Per-layout repeater sizes. Each is slightly smaller than or equal to the window size
			// for the same index, for example 593×773 inside 593×836.
			switch (nIndiceAgencement) {
				case 0:
					// 'ZR_Tournees{ZR_CLASSIQUE}'
					super.setTailleInitiale( 593, 773);
					break;
				case 1:
					// 'ZR_Tournees{ZR_CLASSIQUE}'
					super.setTailleInitiale( 316, 432);
					break;
				case 2:
					// 'ZR_Tournees{ZR_CLASSIQUE}'
					super.setTailleInitiale( 476, 272);
					break;
				case 3:
					// 'ZR_Tournees{ZR_CLASSIQUE}'
					super.setTailleInitiale( 944, 480);
					break;
			}
		}
		/**
		 * Handler for "SelectionLigne" for type "Zone répétée".
		 */
		@Override
		public void selectionLigne() {
			super.selectionLigne();
			// Passes the selected row's ZR_UTOU_ID, which holds the "t_id" value, to the detail
			// window.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_plein_controle, new WDObjet[]{mWD_ZR_UTOU_ID});
		}
		/**
		 * Handler for "AppuiSurBoutonGauche" for type "Zone répétée".
		 */
		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			// A press inside the list is forwarded to the shared activity tap handler, as the
			// window does.
			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		/**
		* <p>
		* 'activerEcoute{PROCEDURE}'
		* <p>
		* active les écouteurs de 'ZR_Tournees{ZR_CLASSIQUE}'.
		*/
		@Override
		public void activerEcoute() {
			// 'ZR_Tournees{ZR_CLASSIQUE}'
			super.activerEcouteurClic();
			// The selection listener is needed for selectionLigne. The click listener is needed
			// for appuiSurBoutonGauche.
			super.activerEcouteurSelection();
		}
		
		/**
		 * Binds the first row value to the value of the description label.
		 */
		class GWDZR_DESCRIPTION extends WDAttributZR {
			// 'ZR_DESCRIPTION{ATTRIBUT}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'ZR_DESCRIPTION{ATTRIBUT}'
				super.setNom( "ZR_DESCRIPTION");
				super.setChampAssocie(GWDZR_Tournees.this.mWD_description);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// 'ZR_DESCRIPTION{ATTRIBUT}'
				{
					GWDZR_Tournees.this.activerEcoute();
				}
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Binds the second row value to the value of the nbreReprisePlein label.
		 */
		class GWDZR_nbreReprisePlein extends WDAttributZR {
			// 'ZR_nbreReprisePlein{ATTRIBUT}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'ZR_nbreReprisePlein{ATTRIBUT}'
				super.setNom( "ZR_nbreReprisePlein");
				super.setChampAssocie(GWDZR_Tournees.this.mWD_nbreReprisePlein);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// 'ZR_nbreReprisePlein{ATTRIBUT}'
				{
					GWDZR_Tournees.this.activerEcoute();
				}
				super.terminerInitialisation();
			}
		}
		
		/**
		 * This attribute has no associated control. The tour id is kept in the row without being
		 * displayed and is read by selectionLigne.
		 */
		class GWDZR_UTOU_ID extends WDAttributZR {
			// 'ZR_UTOU_ID{ATTRIBUT}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'ZR_UTOU_ID{ATTRIBUT}'
				super.setNom( "ZR_UTOU_ID");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// 'ZR_UTOU_ID{ATTRIBUT}'
				{
					GWDZR_Tournees.this.activerEcoute();
				}
				super.terminerInitialisation();
			}
		}
		/**
		* <p> 'description{LIBELLE}'
		*/
		public GWDdescription mWD_description = new GWDdescription();
		
		class GWDdescription extends WDLibelle {
			// 'description{LIBELLE}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'description{LIBELLE}'
				super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
				super.setQuid(2849992349222155218l);
				super.setChecksum( "998567451");
				super.setNom( "description");
				super.setType( 3);
				super.setTypeSaisie( 0);
				// Mask "0" on a display label. The value comes only from the attribute binding.
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle( "description");
				super.setNote( "","");
				super.setEtatInitial( 0);
				appliquerAgencement(GWDFControle_de_reprise_de_plein.this.getIndexAgencement());
				super.setPlan( 0);
				super.setCadrageHorizontal( 0);
				super.setCadrageVertical( 0);
				super.setTailleMin(0, 0);
				super.setTailleMax( 2147483647, 2147483647);
				super.setVisibleInitial( true);
				super.setAltitude( 1);
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000);
				super.setEllipse( 0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle( true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 4, 4, 1, 1), 0,0,0,0);
				// 'description{LIBELLE}'
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			* <p>
			* 'activerEcoute{PROCEDURE}'
			* <p>
			* aucun écouteur pour 'description{LIBELLE}'.
			*/
			@Override
			public void activerEcoute() {
			}
			/**
			* <p>
			* 'appliquerAgencement{PROCEDURE}'
			* <p>
			* positionne les objets en fonction de l'agencement demandé
			*/
			@Override
			public void appliquerAgencement(int nIndiceAgencement) {
				super.appliquerAgencement(nIndiceAgencement);
				// Per-layout position, size and font of the label. Layout 1 uses a smaller font
				// (-5) and narrower width to fit the 320-wide window.
				switch (nIndiceAgencement) {
					case 0:
						// 'description{LIBELLE}'
						super.setPositionInitiale( 8, 40);
						super.setTailleInitiale( 443, 27);
						super.setStyleLibelle( 2236962, -1, creerPolice_GEN("Roboto",-9.0,1), 3, 0, 8421504);
						break;
					case 1:
						// 'description{LIBELLE}'
						super.setPositionInitiale( 8, 46);
						super.setTailleInitiale( 243, 27);
						super.setStyleLibelle( 2236962, -1, creerPolice_GEN("Roboto",-5.0,1), 3, 0, 8421504);
						break;
					case 2:
						// 'description{LIBELLE}'
						super.setPositionInitiale( 8, 40);
						super.setTailleInitiale( 362, 27);
						super.setStyleLibelle( 2236962, -1, creerPolice_GEN("Roboto",-9.0,1), 3, 0, 8421504);
						break;
					case 3:
						// 'description{LIBELLE}'
						super.setPositionInitiale( 8, 40);
						super.setTailleInitiale( 644, 27);
						super.setStyleLibelle( 2236962, -1, creerPolice_GEN("Roboto",-9.0,1), 3, 0, 8421504);
						break;
				}
			}
		}
		/**
		* <p> 'nbreReprisePlein{LIBELLE}'
		*/
		public GWDnbreReprisePlein mWD_nbreReprisePlein = new GWDnbreReprisePlein();
		
		class GWDnbreReprisePlein extends WDLibelle {
			// 'nbreReprisePlein{LIBELLE}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'nbreReprisePlein{LIBELLE}'
				super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
				super.setQuid(2849997877334136189l);
				super.setChecksum( "1487639757");
				super.setNom( "nbreReprisePlein");
				super.setType( 3);
				super.setTypeSaisie( 0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				super.setLibelle( "nbreReprisePlein");
				super.setNote( "","");
				super.setEtatInitial( 0);
				appliquerAgencement(GWDFControle_de_reprise_de_plein.this.getIndexAgencement());
				super.setPlan( 0);
				super.setCadrageHorizontal( 0);
				super.setCadrageVertical( 0);
				super.setTailleMin(0, 0);
				super.setTailleMax( 2147483647, 2147483647);
				super.setVisibleInitial( true);
				super.setAltitude( 2);
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000);
				super.setEllipse( 0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle( true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 4, 4, 1, 1), 0,0,0,0);
				// 'nbreReprisePlein{LIBELLE}'
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			* <p>
			* 'activerEcoute{PROCEDURE}'
			* <p>
			* aucun écouteur pour 'nbreReprisePlein{LIBELLE}'.
			*/
			@Override
			public void activerEcoute() {
			}
			/**
			* <p>
			* 'appliquerAgencement{PROCEDURE}'
			* <p>
			* positionne les objets en fonction de l'agencement demandé
			*/
			@Override
			public void appliquerAgencement(int nIndiceAgencement) {
				super.appliquerAgencement(nIndiceAgencement);
				// The count label is placed near the right edge in each layout. Layout 1 is
				// shorter and uses a smaller font to fit the smaller window.
				switch (nIndiceAgencement) {
					case 0:
						// 'nbreReprisePlein{LIBELLE}'
						super.setPositionInitiale( 481, 29);
						super.setTailleInitiale( 104, 48);
						super.setStyleLibelle( 3158064, -1, creerPolice_GEN("Roboto",-16.0,1), 3, 0, 8421504);
						break;
					case 1:
						// 'nbreReprisePlein{LIBELLE}'
						super.setPositionInitiale( 214, 40);
						super.setTailleInitiale( 104, 37);
						super.setStyleLibelle( 3158064, -1, creerPolice_GEN("Roboto",-9.0,1), 3, 0, 8421504);
						break;
					case 2:
						// 'nbreReprisePlein{LIBELLE}'
						super.setPositionInitiale( 364, 29);
						super.setTailleInitiale( 104, 48);
						super.setStyleLibelle( 3158064, -1, creerPolice_GEN("Roboto",-16.0,1), 3, 0, 8421504);
						break;
					case 3:
						// 'nbreReprisePlein{LIBELLE}'
						super.setPositionInitiale( 819, 29);
						super.setTailleInitiale( 104, 48);
						super.setStyleLibelle( 3158064, -1, creerPolice_GEN("Roboto",-16.0,1), 3, 0, 8421504);
						break;
				}
			}
		}
	}
	
	/**
	 * Messaging icon: an image and an unread-count label. Its visibility and count come from the
	 * shared messaging state.
	 */
	class GWDmessIco extends WDModeleChamp {
		public GWDnbreNewMail mWD_nbreNewMail;
		public GWDImageModele1 mWD_ImageModele1;
		// 'messIco{MODELE_CHAMP}'
		public GWDmessIco() {
			// The image and label objects are created in the constructor. They are initialised and
			// added later in initialiserSousObjets.
			mWD_ImageModele1= new GWDImageModele1();
			mWD_nbreNewMail= new GWDnbreNewMail();
		}
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// 'ImageModèle1{IMAGE}'
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageMod\u00e8le1", mWD_ImageModele1);
			// 'nbreNewMail{LIBELLE}'
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}
		// 'messIco{MODELE_CHAMP}'
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// 'messIco{MODELE_CHAMP}'
			super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
			super.setQuid(2845516502079197599l);
			super.setChecksum( "-596710299");
			super.setNom( "messIco");
			super.setMenuContextuelSysteme();
			super.setNote( "","");
			super.setNumTab( 3);
			super.setEtatInitial( 0);
			super.setPositionInitiale( 857, 405);
			super.setTailleInitiale( 83, 74);
			super.setValeurInitiale( "");
			super.setPlan( 0);
			super.setTailleMin(0, 0);
			super.setTailleMax( 2147483647, 2147483647);
			super.setVisibleInitial( true);
			super.setAltitude( 3);
			super.setAncrageInitial( 5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique( -16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 1, 1), 0,0,0,0);
			// 'messIco{MODELE_CHAMP}'
			activerEcoute();
			// 'messIco{MODELE_CHAMP}'
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void init() {
			super.init();
			// The visibility and count are applied when the control is initialised.
			init_Ancestor_1();
		}
		public void init_Ancestor_1() {
			// 'messIco{MODELE_CHAMP}'
			WDContexte.getMoiMeme().setVisible( GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur( GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		@Override
		public void demandeMAJAffichage() {
			super.demandeMAJAffichage();
			// Runs the same update as init whenever a display refresh is requested, so the icon
			// follows later changes to the messaging state.
			demandeMAJAffichage_Ancestor_1();
		}
		public void demandeMAJAffichage_Ancestor_1() {
			// 'messIco{MODELE_CHAMP}'
			WDContexte.getMoiMeme().setVisible( GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur( GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		/**
		 * Handler for "AppuiSurBoutonGauche" for type "Modèle de champ".
		 */
		@Override
		public void appuiSurBoutonGauche() {
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		public void appuiSurBoutonGauche_Ancestor_1() {
			// Pressing the icon opens the messaging window. The image's own click handler opens
			// the same window.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		/**
		* <p>
		* 'activerEcoute{PROCEDURE}'
		* <p>
		* active les écouteurs de 'messIco{MODELE_CHAMP}'.
		*/
		@Override
		public void activerEcoute() {
			// 'messIco{MODELE_CHAMP}'
			super.activerEcouteurClic();
		}
		
		class GWDImageModele1 extends WDChampImage {
			// 'ImageModèle1{IMAGE}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'ImageModèle1{IMAGE}'
				super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
				super.setQuid(2845516502079263135l);
				super.setChecksum( "-596660723");
				super.setNom( "ImageMod\u00e8le1");
				super.setType( 30001);
				super.setLibelle( "");
				super.setMenuContextuelSysteme();
				super.setNote( "","");
				super.setNavigable(false);
				super.setEtatInitial( 0);
				super.setPositionInitiale( 857, 424);
				super.setTailleInitiale( 71, 55);
				super.setValeurInitiale( "C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan( 0);
				super.setTailleMin(0, 0);
				super.setTailleMax( 2147483647, 2147483647);
				super.setVisibleInitial( true);
				super.setAltitude( 1);
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000);
				super.setTransparence( 1);
				super.setParamImage( 6, 0, true,100);
				super.setSymetrie( 0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation( 1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle( false);
				super.setStyleLibelle( 0, creerPolice_GEN("MS Shell Dlg",-11.0,0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 4, 4, 0, 1), 0,0,0,0);
				// 'ImageModèle1{IMAGE}'
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Handler for "ClicSurBoutonGauche" for type "Image".
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
			/**
			* <p>
			* 'activerEcoute{PROCEDURE}'
			* <p>
			* active les écouteurs de 'ImageModèle1{IMAGE}'.
			*/
			@Override
			public void activerEcoute() {
				// 'ImageModèle1{IMAGE}'
				super.activerEcouteurClic();
			}
		}
		/**
		* <p> 'nbreNewMail{LIBELLE}'
		*/
		class GWDnbreNewMail extends WDLibelle {
			// 'nbreNewMail{LIBELLE}'
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// 'nbreNewMail{LIBELLE}'
				super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
				super.setQuid(2845516502079328671l);
				super.setChecksum( "-596597467");
				super.setNom( "nbreNewMail");
				super.setType( 3);
				super.setTypeSaisie( 0);
				super.setMasqueSaisie(new WDChaineU( "0"));
				// "99" is only the initial text. init and demandeMAJAffichage replace it with the
				// unread count.
				super.setLibelle( "99");
				super.setNote( "","");
				super.setEtatInitial( 0);
				super.setPositionInitiale( 901, 413);
				super.setTailleInitiale( 35, 32);
				super.setPlan( 0);
				super.setCadrageHorizontal( 1);
				super.setCadrageVertical( 1);
				super.setTailleMin(0, 0);
				super.setTailleMax( 2147483647, 2147483647);
				super.setVisibleInitial( true);
				super.setAltitude( 2);
				super.setAncrageInitial( 0, 1000, 1000, 1000, 1000);
				super.setEllipse( 0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle( true);
				super.setStyleLibelle( 255, -192937984, creerPolice_GEN("MS Shell Dlg",-11.0,1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN( 27, 255, 127, -192937984, 4, 4, 1, 1), 0,0,0,0);
				// 'nbreNewMail{LIBELLE}'
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			* <p>
			* 'activerEcoute{PROCEDURE}'
			* <p>
			* aucun écouteur pour 'nbreNewMail{LIBELLE}'.
			*/
			@Override
			public void activerEcoute() {
			}
		}
	}
	
	class GWDActionBar extends WDActionBar {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
			super.setNom( "ActionBar");
			super.setNote( "","");
			// Only the left action bar button is enabled. Pressing it triggers
			// appuiSurBoutonGauche on the window.
			super.setParamBoutonGauche(true, 3,"","");
			super.setParamBoutonDroit(false, 0,"","");
			super.setStyleActionBar( 16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}
	
	class GWDControle_de_reprise_de_plein_LeftSliding extends WDSlidingMenu {
		// 'Contrôle_de_reprise_de_plein_LeftSliding{SLIDING_MENU}'
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			// 'Contrôle_de_reprise_de_plein_LeftSliding{SLIDING_MENU}'
			super.setFenetre(GWDFControle_de_reprise_de_plein.this.getWDFenetreThis());
			// The sliding menu's content is the internal window "FI_MENU".
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu( 0, true, 0);
			super.terminerInitialisation();
		}
	}
}
