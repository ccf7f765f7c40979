/*
 * Shows a searchable list in a window built on the fr.pcsoft.wdjava runtime. Each row carries an
 * article, its label, two summed quantities and a short "emb"/"col" quantity text. creerChamps
 * constructs every control, and initialiserObjet then configures the window and initialises and
 * registers those controls before finishing initialisation. fWD_refresh clears the repeated zone
 * and refills it from GWDCPgestion_Plein.fWD_listePleinRepris, which is given the search field.
 * The refresh runs when the window takes focus, when the search text is emptied, when the keyboard
 * action button is pressed, and on pull-to-refresh. The message icon mirrors visibility and
 * unread-count globals from GWDCPgestion_messagerie and opens the messaging window on tap, while
 * the back button opens the dashboard.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window class whose controls live in public fields so that nested control classes and fWD_refresh
 * can reach them. creerChamps sets these fields, and initialiserObjet dereferences all of them, so
 * creerChamps must run first or initialisation fails with a null reference.
 */
public class GWDFFEN_listePleinRepris extends WDFenetre
{
	/**
	 * Search input whose control object is passed as-is to the list query on every refresh.
	 */
	public GWDrecherche mWD_recherche;
	/**
	 * Repeated zone that fWD_refresh empties and refills; it is never updated row by row.
	 */
	public GWDZoneRepetee_listepleinRepris mWD_ZoneRepetee_listepleinRepris;
	public GWDBTN_retour mWD_BTN_retour;
	public GWDmessIco mWD_messIco;
	public GWDActionBar mWD_ActionBar;
	public GWDFEN_listePleinRepris_LeftSliding mWD_FEN_listePleinRepris_LeftSliding;
	
	/**
	 * Activity wrapper that does not build its own window: getFenetre hands back the single
	 * project-wide instance held in GWDPBEVCAM.ms_Project, so every activity shows that same
	 * shared window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_listePleinRepris;
		}
	}
	
	/**
	 * Only constructs the controls, with no configuration. Settings, registration and sub-controls
	 * are applied later in initialiserObjet, which relies on every field assigned here being
	 * non-null.
	 */
	protected void creerChamps()
	{
		 // Le champ SAIS
		this.mWD_recherche = new GWDrecherche();
		// Le champ ZR
		this.mWD_ZoneRepetee_listepleinRepris = new GWDZoneRepetee_listepleinRepris();
		// Le champ BTN
		this.mWD_BTN_retour = new GWDBTN_retour();
		// Message-icon template control; its own constructor also builds its image and counter
		// label.
		this.mWD_messIco = new GWDmessIco();
		// Le champ BAR
		this.mWD_ActionBar = new GWDActionBar();
		this.mWD_FEN_listePleinRepris_LeftSliding = new GWDFEN_listePleinRepris_LeftSliding();
	}
	
	public void initialiserObjet()
	{
		// Four layouts are declared. Their second and third arguments, taken in order (320x432,
		// 593x836, 480x272, 948x481), match the sizes set by appliquerAgencement for indexes 0 to
		// 3, so a change to any of these sizes must also be made in that switch.
		this.declarerAgencement(64,320,432,320,480,160,0);
		this.declarerAgencement(64,593,836,800,1280,216,0);
		this.declarerAgencement(64,480,272,320,480,160,1);
		this.declarerAgencement(64,948,481,800,1280,216,1);
		// la fenêtre
		super.setQuid(2811765757308101970L);
		super.setChecksum("994121834");
		super.setNom("FEN_listePleinRepris");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		// Applies the current layout index right away, so the window's initial size comes from the
		// matching case before the child controls are added.
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Liste du plein repris");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(-16777215);
		// Registers click and focus listeners, which route to appuiSurBoutonGauche and
		// priseDeFocus below.
		activerEcoute();
		// Each child is initialised first and then registered under a name. The names must stay
		// exactly as written, including the accented one for the repeated zone, because they are
		// the keys these controls are added under.
		this.mWD_recherche.initialiserObjet();
		super.ajouter("recherche", this.mWD_recherche);
		this.mWD_ZoneRepetee_listepleinRepris.initialiserObjet();
		super.ajouter("ZoneRépétée_listepleinRepris", this.mWD_ZoneRepetee_listepleinRepris);
		this.mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", this.mWD_BTN_retour);
		this.mWD_messIco.initialiserObjet();
		super.ajouter("messIco", this.mWD_messIco);
		
		// The action bar and the sliding menu are attached through their own dedicated calls, not
		// through ajouter, and are not registered under a name.
		this.mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(this.mWD_ActionBar);
		
		this.mWD_FEN_listePleinRepris_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(this.mWD_FEN_listePleinRepris_LeftSliding,0);
		// fin de l'initialisation des champs.
		super.terminerInitialisation();
	}
	
	/**
	 * Calls the base layout logic first, then sets the window's initial size for indexes 0 to 3.
	 * Any other index keeps whatever size the base call left, because the switch has no default
	 * branch.
	 */
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		 switch(nIndiceAgencement) {
			case 0 :
				super.setTailleInitiale(320,432);
				break;
			case 1 :
				super.setTailleInitiale(593,836);
				break;
			case 2 :
				super.setTailleInitiale(480,272);
				break;
			case 3 :
				super.setTailleInitiale(948,481);
				break;
		}
	}
	/**
	 * These overrides return fixed answers for the window's display options: physical display
	 * units, action bar mode 1, maximised, title bar shown, automatic scrollbars, light theme, and
	 * a non-hiding action bar.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	public int getModeActionBar()
	{
		return 1;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	public int getModeBarreSysteme()
	{
		return 0;
	}
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	public boolean isThemeDark()
	{
		return false;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	
	/**
	 * Passes any opening parameters to the base class. No field of this window is set from them.
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		 if(WD_tabParam != null) {
			final int nbrParam = WD_tabParam.length;
		}
	}

	/**
	 * Rebuilds the whole list from a fresh query. initExecProcLocale and the outer finally bracket
	 * the body, so finExecProcLocale runs even if the query or a row insertion throws.
	 */
	public void fWD_refresh()
	{
		initExecProcLocale("refresh");
		try {
			WDObjet vWD_nIndice = new WDEntier();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_show_emb = new WDBooleen();
			WDObjet vWD_show_col = new WDBooleen();
			WDObjet vWD_monLibNbre = new WDChaineU();
			// Clears the zone first so that repeated refreshes, for example from focus and from
			// the search field, do not stack duplicate rows.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_ZoneRepetee_listepleinRepris);
			((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			// The query result comes from GWDCPgestion_Plein.fWD_listePleinRepris, called with the
			// search control, and is stored in the data source named "resReq", whose columns are
			// read by name below.
			vWD_resReq.setValeur(GWDCPgestion_Plein.fWD_listePleinRepris(this.mWD_recherche));
			IWDParcours parcours = null;
			try	{
				// Walks every record of the result. The inner finally releases the traversal
				// through finParcours even when the loop body throws.
				parcours = WDParcoursFichier.pourTout(vWD_resReq,null,true);
				while (parcours.testParcours()) {
					// Visibility flags for each row: the embalage or colis part is shown only when
					// its sum is strictly greater than 0, so a sum of 0 or less hides it.
					vWD_show_emb.setValeur(vWD_resReq.get("sum_qterep_emb").opSup(0));
					vWD_show_col.setValeur(vWD_resReq.get("sum_qterep_col").opSup(0));
					// Builds the quantity text. For example, emb=3 and col=2 give "3 emb" and then
					// "3 emb 2 col"; emb=0 and col=2 give " 2 col" with a leading space; both at 0
					// leave the text empty.
					if(vWD_resReq.get("sum_qterep_emb").opSup(0)) {
						vWD_monLibNbre.setValeur((vWD_monLibNbre.opPlus((vWD_resReq.get("sum_qterep_emb").opPlus(" emb")))));
					}

					if(vWD_resReq.get("sum_qterep_col").opSup(0)) {
						vWD_monLibNbre.setValeur((vWD_monLibNbre.opPlus((new WDChaineU(" ").opPlus(vWD_resReq.get("sum_qterep_col")).opPlus(" col")))));
					}

					// Adds one row with eight values whose positions follow the order in which
					// initialiserSousObjets adds the zone attributes: article, label, two sums,
					// two visibility flags, quantity text, and an empty second label. Keep this
					// array and that order in step. The returned index goes into vWD_nIndice.
					vWD_nIndice.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_ZoneRepetee_listepleinRepris, new WDObjet[] { vWD_resReq.get("p_article"),vWD_resReq.get("p_lib1_art"),vWD_resReq.get("sum_qterep_emb"),vWD_resReq.get("sum_qterep_col"),vWD_show_emb,vWD_show_col,vWD_monLibNbre, new WDChaineU("")}));
					// Resets the accumulated text so the next record does not start from the
					// previous row's quantities.
					vWD_monLibNbre.setValeur("");
				}
			}
			finally {
				// parcours stays null if pourTout throws before returning, so the check avoids
				// calling finParcours on nothing.
				if(parcours != null)
					parcours.finParcours();
			}

		} finally {
			finExecProcLocale();
		}

	}

	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}
	
	/**
	 * After the base focus handling, runs framework process 14 on the message icon and then
	 * reloads the list, so the rows are rebuilt every time the window regains focus.
	 */
	public void priseDeFocus()
	{
		super.priseDeFocus();
		WDAPIVM.executeTraitement(this.mWD_messIco, 14);
		fWD_refresh();
	}
	
	/**
	 * After the base handling, casts the global activity object to GWDCCLactivity through
	 * checkType and calls its fWD_tap.
	 */
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		 GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}
	
	public void activerEcoute()
	{
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}
	
	/**
	 * Left sliding menu tied to this window. It hosts the internal window "FI_MENU" and is
	 * attached at position 0 in initialiserObjet.
	 */
	class GWDFEN_listePleinRepris_LeftSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0,true,0);
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Action bar with its left button enabled and its right button disabled, each with an empty
	 * image and empty text.
	 */
	class GWDActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("","");
			super.setParamBoutonGauche(true,3,"","");
			super.setParamBoutonDroit(false,0,"","");
			super.setStyleActionBar(16777215,3158064,true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Composite icon made of an image and an unread-count label. Its constructor builds both
	 * children so that initialiserSousObjets can initialise and register them.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		public GWDImageModele1 mWD_ImageModele1;
		public GWDnbreNewMail mWD_nbreNewMail;
		
		public GWDmessIco()
		{
			super();
			this.mWD_ImageModele1 = new GWDImageModele1();
			this.mWD_nbreNewMail = new GWDnbreNewMail();
		}
		
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			this.mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", this.mWD_ImageModele1);
			this.mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", this.mWD_nbreNewMail);
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
			super.setQuid(2828072211552149155L);
			super.setChecksum("2012725228");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNumTab(4);
			super.setEtatInitial(0);
			super.setPositionInitiale(229,356);
			super.setTailleInitiale(83,74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000,0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1),0,0,0,0);
			// Listeners and sub-controls are set up before terminerInitialisation, so the image
			// and the label exist once the template is marked initialised.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Shows or hides the control that WDContexte reports as current according to
		 * GWDCPgestion_messagerie.vWD_icoVisible, then copies the unread count into the label.
		 */
		public void init_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			this.mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		/**
		 * Base initialisation runs first, so the global visibility and count override the values
		 * set at design time, such as the label's "99".
		 */
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}
		
		/**
		 * Repeats the init logic on every display refresh request so the icon follows changes to
		 * the messaging globals. Both copies must be edited together.
		 */
		public void demandeMAJAffichage_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			this.mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			// Opens the messaging window as a child window.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Image inside the icon. Its own click handler opens the same messaging window as a click
		 * on the template itself.
		 */
		class GWDImageModele1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
				super.setQuid(2828072211552804593L);
				super.setChecksum("2013364706");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(229,375);
				super.setTailleInitiale(71,55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				 WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		
		/**
		 * Unread-count label. Its design-time text "99" is replaced by vWD_nbreMessNotRead when
		 * the template initialises or refreshes its display.
		 */
		class GWDnbreNewMail extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
				super.setQuid(2828072211553066752L);
				super.setChecksum("2013624585");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("99");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(273,364);
				super.setTailleInitiale(35,32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255,-192937984,creerPolice_GEN("MS Shell Dlg",-11.0,1),3,4,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Registers no listener, so clicks on the count are not handled by the label itself.
			 */
			public void activerEcoute()
			{
			}
		}
	}
	
	/**
	 * Back button: a single tap opens the dashboard as a child window, and a double tap calls the
	 * activity's fWD_tap, just as the window's left-button handler does.
	 */
	class GWDBTN_retour extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
			super.setQuid(2819912060898962233L);
			super.setChecksum("1457211757");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-204,69);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			int[] tableauImageFond9img=new int[]{1,2,1,2,2,2,1,2,1};
			super.setImageFond9Images(tableauImageFond9img,10,10,10,10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			 WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
		}
		
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			 GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		
		/**
		 * Click and double-tap listeners are both needed for the two handlers above to be called.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
	}
	
	/**
	 * Repeated zone holding the list rows. It combines eight row attributes with three label
	 * controls drawn in each row.
	 */
	class GWDZoneRepetee_listepleinRepris extends WDZoneRepetee
	{
		public GWDZR_article mWD_ZR_article;
		public GWDZR_lib_art mWD_ZR_lib_art;
		public GWDZR_sum_l_qteco_emb mWD_ZR_sum_l_qteco_emb;
		public GWDZR_sum_l_qteco_col mWD_ZR_sum_l_qteco_col;
		public GWDvis_emb mWD_vis_emb;
		public GWDvis_col mWD_vis_col;
		public GWDZR_lib_nbre mWD_ZR_lib_nbre;
		public GWDZR_lib2_art mWD_ZR_lib2_art;
		public GWDl_lib_art mWD_l_lib_art;
		public GWDlib_nbre mWD_lib_nbre;
		public GWDl_lib_art2 mWD_l_lib_art2;
		
		/**
		 * Creates every child before any of them is initialised, because several attributes link
		 * to label objects through setChampAssocie while they are initialised, and those labels
		 * must already exist at that point.
		 */
		public GWDZoneRepetee_listepleinRepris()
		{
			super();
			this.mWD_ZR_article = new GWDZR_article();
			this.mWD_ZR_lib_art = new GWDZR_lib_art();
			this.mWD_ZR_sum_l_qteco_emb = new GWDZR_sum_l_qteco_emb();
			this.mWD_ZR_sum_l_qteco_col = new GWDZR_sum_l_qteco_col();
			this.mWD_vis_emb = new GWDvis_emb();
			this.mWD_vis_col = new GWDvis_col();
			this.mWD_ZR_lib_nbre = new GWDZR_lib_nbre();
			this.mWD_ZR_lib2_art = new GWDZR_lib2_art();
			this.mWD_l_lib_art = new GWDl_lib_art();
			this.mWD_lib_nbre = new GWDlib_nbre();
			this.mWD_l_lib_art2 = new GWDl_lib_art2();
		}
		
		/**
		 * The eight attributes are added first, in the order the values are passed by fWD_refresh.
		 * The three labels are added afterwards as per-row controls, and creerAttributAuto runs
		 * last, once everything is registered.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// No associated control is set here for ZR_article, the two sums or the two visibility
			// attributes. Only the label attributes name a target control.
			this.mWD_ZR_article.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ZR_article);
			this.mWD_ZR_lib_art.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ZR_lib_art);
			this.mWD_ZR_sum_l_qteco_emb.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ZR_sum_l_qteco_emb);
			this.mWD_ZR_sum_l_qteco_col.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ZR_sum_l_qteco_col);
			this.mWD_vis_emb.initialiserObjet();
			super.ajouterAttributZR(this.mWD_vis_emb);
			this.mWD_vis_col.initialiserObjet();
			super.ajouterAttributZR(this.mWD_vis_col);
			this.mWD_ZR_lib_nbre.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ZR_lib_nbre);
			this.mWD_ZR_lib2_art.initialiserObjet();
			super.ajouterAttributZR(this.mWD_ZR_lib2_art);
			this.mWD_l_lib_art.initialiserObjet();
			super.ajouterChamp("l_lib_art", this.mWD_l_lib_art);
			this.mWD_lib_nbre.initialiserObjet();
			super.ajouterChamp("lib_nbre", this.mWD_lib_nbre);
			this.mWD_l_lib_art2.initialiserObjet();
			super.ajouterChamp("l_lib_art2", this.mWD_l_lib_art2);
			creerAttributAuto();
		}
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,318,52);
			super.setQuid(2815073248694160338L);
			super.setChecksum("-1808783498");
			super.setNom("ZoneRépétée_listepleinRepris");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,69);
			super.setTailleInitiale(318,361);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,1,315,52);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,-1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			// Sets up pull-to-refresh with an empty parameter. The pull gesture lands in
			// raffraichissementPTR, which reloads the list.
			super.setPullToRefresh("");
			super.setCouleurCellule(-159383552,16777215,2171169,16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * On pull-to-refresh, runs the base handling and then reloads the entire list through the
		 * window's fWD_refresh with the current search text.
		 */
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			GWDFFEN_listePleinRepris.this.fWD_refresh();
			return new WDVoid("raffraichissementPTR");
		}
		
		/**
		 * Registers nothing. Every attribute's initialiserObjet calls this method, so listeners
		 * added here would be registered once per attribute, eight times in all.
		 */
		public void activerEcoute()
		{
		}
		
		class GWDZR_article extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_article");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDZR_lib_art extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_lib_art");
				super.setChampAssocie(GWDZoneRepetee_listepleinRepris.this.mWD_l_lib_art);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDZR_sum_l_qteco_emb extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_sum_l_qteco_emb");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDZR_sum_l_qteco_col extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_sum_l_qteco_col");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Drives the VISIBLE property from the vWD_show_emb flag, which is true only when the
		 * embalage sum is above 0.
		 */
		class GWDvis_emb extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("vis_emb");
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Drives the VISIBLE property from vWD_show_col, which is true only when the colis sum is
		 * above 0.
		 */
		class GWDvis_col extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("vis_col");
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Feeds the quantity text built in fWD_refresh into the value of the lib_nbre label.
		 */
		class GWDZR_lib_nbre extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_lib_nbre");
				super.setChampAssocie(GWDZoneRepetee_listepleinRepris.this.mWD_lib_nbre);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Bound to l_lib_art2, which always receives an empty string from fWD_refresh and is
		 * created with setVisibleInitial(false).
		 */
		class GWDZR_lib2_art extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_lib2_art");
				super.setChampAssocie(GWDZoneRepetee_listepleinRepris.this.mWD_l_lib_art2);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listepleinRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Main article label for each row. Its size and font size depend on the window's current
		 * layout index.
		 */
		class GWDl_lib_art extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
				super.setQuid(2815073248694750162L);
				super.setChecksum("-1808205986");
				super.setNom("l_lib_art");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("l_lib_art");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(8,1);
				// Uses the window's current layout index, not one of the label's own, so the row
				// label matches the layout the window was opened in.
				appliquerAgencement(GWDFFEN_listePleinRepris.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			/**
			 * Cases 0 to 3 set the width and height and a bold font whose size varies by layout.
			 * Any other index gets only the base layout step.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				 switch(nIndiceAgencement) {
					case 0 :
						super.setTailleInitiale(204,21);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-5.0,1),3,0,8421504);
						break;
					case 1 :
						super.setTailleInitiale(461,22);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8.0,1),3,0,8421504);
						break;
					case 2 :
						super.setTailleInitiale(364,26);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-7.0,1),3,0,8421504);
						break;
					case 3 :
						super.setTailleInitiale(793,30);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8.0,1),3,0,8421504);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * Second label line, placed at y=23 under the first and hidden at start. Each case only
		 * changes its width and font size, and its height stays 21.
		 */
		class GWDl_lib_art2 extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
				super.setQuid(3009269570641656024L);
				super.setChecksum("960499947");
				super.setNom("l_lib_art2");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("l_lib2_art");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(8,23);
				appliquerAgencement(GWDFFEN_listePleinRepris.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				 switch(nIndiceAgencement) {
					case 0 :
						super.setTailleInitiale(204,21);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-5.0,1),3,0,8421504);
						break;
					case 1 :
						super.setTailleInitiale(477,21);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8.0,1),3,0,8421504);
						break;
					case 2 :
						super.setTailleInitiale(382,21);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-7.0,1),3,0,8421504);
						break;
					case 3 :
						super.setTailleInitiale(558,21);
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-8.0,1),3,0,8421504);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * Right-aligned quantity text. Its size is fixed at 85x48 for every layout, and only the
		 * font size changes with the layout index.
		 */
		class GWDlib_nbre extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
				super.setQuid(2818400571168398360L);
				super.setChecksum("912071123");
				super.setNom("lib_nbre");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("lib_nbre");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(220,2);
				super.setTailleInitiale(85,48);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(5,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				// Unlike the other two labels, the layout is applied after the label and anchor
				// settings, just before the frame is set.
				appliquerAgencement(GWDFFEN_listePleinRepris.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				 switch(nIndiceAgencement) {
					case 0 :
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-5.0,1),3,0,8421504);
						break;
					case 1 :
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-9.0,1),3,0,8421504);
						break;
					case 2 :
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-7.0,1),3,0,8421504);
						break;
					case 3 :
						super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-9.0,1),3,0,8421504);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
	}
	
	/**
	 * Search input whose current text is used as the query filter each time fWD_refresh runs.
	 */
	class GWDrecherche extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinRepris.this.getWDFenetreThis());
			super.setRectLibelle(0,0,316,21);
			super.setRectCompPrincipal(0,21,316,42);
			super.setQuid(2815073102663337020L);
			super.setChecksum("-1810731554");
			super.setNom("recherche");
			super.setType(20001);
			super.setLibelle("Recherche");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,2);
			super.setTailleInitiale(316,65);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(1);
			super.setModeAscenseur(2,2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6,"");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0,0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0,0),2,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1},new int[]{8,8,8,8},-1, 1, 5));
			super.setStyleSaisie(4276729,creerPolice_GEN("Roboto",-8.0,0));
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * Reloads only when the text length becomes 0, for example after the clear button is used.
		 * Typing "ab" gives length 2 and no reload; clearing it gives length 0 and the full list
		 * is reloaded with an empty filter.
		 */
		public void modification()
		{
			super.modification();
			if(WDAPIChaine.taille(WDContexte.getMoiMeme()).opEgal(0)) {
				GWDFFEN_listePleinRepris.this.fWD_refresh();
			}

		}
		
		/**
		 * Pressing the keyboard action button reloads the list with whatever text is typed, which
		 * is the only way non-empty text triggers a search.
		 */
		public WDObjet clicBtnActionClavier()
		{
			super.clicBtnActionClavier();
			GWDFFEN_listePleinRepris.this.fWD_refresh();
			return new WDVoid("clicBtnActionClavier");
		}
		
		/**
		 * Only the modification listener is registered here; it drives modification above.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}
	}
	
}
