/*
 * Builds a screen that lists the article rows returned for one identifier and lets the user check
 * each one. declarerGlobale picks the identifier from the opening parameter, or else from the
 * shared current identifier in GWDCPgestion_ctrlPlein. fWD_refresh then loads rows through
 * GWDCPgestion_ctrlPlein.fWD_listeArticlesReprisTournee and rebuilds ZR_Articles from scratch.
 * Each focus gain reruns that refresh. Editing a row's comment, or tapping one of its two state
 * icons, writes back through GWDCPgestion_ctrlPlein using the row's hidden id, and an icon tap is
 * followed by another full refresh. The nested classes configure each control, and
 * initialiserObjet relies on creerChamps having built them first.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Window object. Its public fields hold the child controls that creerChamps builds, and the only
 * data it keeps itself is the identifier that selects which rows are loaded.
 */
public class GWDFControle_de_reprise_de_plein_controle extends WDFenetre
{
	public GWDControle_de_reprise_de_plein_controle_LeftSliding mWD_Controle_de_reprise_de_plein_controle_LeftSliding;
	public GWDActionBar mWD_ActionBar;
	public GWDBTN_retour mWD_BTN_retour;
	public GWDZR_Articles mWD_ZR_Articles;
	public GWDmessIco mWD_messIco;
	
	/**
	 * Identifier whose rows the list shows. It starts unallocated, and within this class only
	 * declarerGlobale assigns it, so fWD_refresh depends on declarerGlobale having run first.
	 */
	public WDObjet vWD_monUtou_ID = WDVarNonAllouee.ref;

	/**
	 * Reloads the list. It fetches the rows for vWD_monUtou_ID, empties ZR_Articles, and appends
	 * one repeated row per record, deriving a quantity text and two complementary visibility flags
	 * along the way.
	 */
	public void fWD_refresh() 
	{
		// Opens the local-procedure context that the outer finally closes with finExecProcLocale,
		// so the context is released even when loading or filling throws.
		initExecProcLocale("refresh");

		try {
			// Work variables. vWD_QTE, vWD_valid_ok and vWD_idArticle are created once and
			// overwritten for every record rather than rebuilt per row.
			WDObjet vWD_listArticles = new WDSourceDonnees();
			WDObjet vWD_QTE = new WDChaineU();
			WDObjet vWD_valid_ok = new WDBooleen();
			WDObjet vWD_idArticle = new WDEntier8();
			
			((WDSourceDonnees)vWD_listArticles).setNomSource("listArticles");
			// Fills the data source with the result set for the current identifier; the loop below
			// reads its columns by name through get.
			vWD_listArticles.setValeur(GWDCPgestion_ctrlPlein.fWD_listeArticlesReprisTournee(vWD_monUtou_ID));

			// Removes every existing row first. Each refresh re-adds all records, so skipping this
			// would leave duplicate rows after every focus gain or icon tap.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Articles);
			IWDParcours parcours2 = null;
			try
			{
				// Iterates over every record of the source; testParcours returns false once the
				// records are exhausted. An empty result leaves the zone empty after the clear
				// above.
				parcours2 = WDParcoursFichier.pourTout(vWD_listArticles, null, true);
				while (parcours2.testParcours())
				{
					// Picks the quantity text. When r_QTEREP_COL is null, the packaging count is
					// used: r_QTEREP_EMB = 3 gives "3 Emballage(s)". Otherwise r_QTEREP_COL = 5
					// gives "5 Col(s)", and any packaging value is then ignored.
					if (vWD_listArticles.get("r_QTEREP_COL").isNull())
						vWD_QTE.setValeur(vWD_listArticles.get("r_QTEREP_EMB").opPlus(" Emballage(s)"));
					else
						vWD_QTE.setValeur(vWD_listArticles.get("r_QTEREP_COL").opPlus(" Col(s)"));
					
					// True only when the row's r_valid_cdd equals the shared valid-state value,
					// and false otherwise. This flag and its negation drive the two icons'
					// visibility.
					vWD_valid_ok.setValeur(vWD_listArticles.get("r_valid_cdd").opEgal(GWDCPgestion_ctrlPlein.vWD_etatCtrlValide_Val));
					// Copies the record id so the row can carry it in its hidden id control, which
					// the comment and icon handlers read back.
					vWD_idArticle.setValeur(vWD_listArticles.get("r_id"));
					
					// The ten values come in the same order as the ten attributes registered in
					// initialiserSousObjets: l_description at ZR_LIVRAISON, r_lib1_art at
					// ZR_LIB1_ART, the quantity text at ZR_QTE, p_lib1 at ZR_MOTIF,
					// r_incident_texte at ZR_MOTIF_TEXTE, r_comment_cdd at ZR_comment_cdd, the
					// flag at ZR_valid_ok, its negation at ZR_valid_nok, the id at ZR_r_id, and an
					// empty string at ZR_LIB2_ART. Because the two flags are always opposite,
					// exactly one icon is visible per row.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Articles, new WDObjet[] {
							vWD_listArticles.get("l_description"), 
							vWD_listArticles.get("r_lib1_art"), 
							vWD_QTE, 
							vWD_listArticles.get("p_lib1"), 
							vWD_listArticles.get("r_incident_texte"), 
							vWD_listArticles.get("r_comment_cdd"), 
							vWD_valid_ok, 
							new WDBooleen(!vWD_valid_ok.getBoolean()), 
							vWD_idArticle, 
							new WDChaineU("")
						});
				}
			} finally
			{
				// Ends the traversal even if filling a row throws. The null check covers the case
				// where pourTout itself failed before returning.
				if (parcours2 != null)
					parcours2.finParcours();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Receives the window's opening parameters and settles the identifier before any refresh uses
	 * it.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);

		// A null array is treated like an empty one, so opening without parameters falls through
		// to the shared identifier.
		int paramLength = 0;
		if(WD_tabParam!=null)
			paramLength=WD_tabParam.length;
		if(paramLength>0)
		{
			// Only the first parameter is read; any further ones are ignored.
			vWD_monUtou_ID = WD_tabParam[0];
		}
		else
		{
			// Fallback: reuse the identifier currently stored in GWDCPgestion_ctrlPlein, so the
			// window can be reopened without passing it again.
			vWD_monUtou_ID = GWDCPgestion_ctrlPlein.vWD_ctrlUtou_IdEnCours;
		}

		// Registers the value under the name monUtou_ID. This happens before the parameter
		// processing on the next line, which then reassigns the field.
		super.ajouterVariableGlobale("monUtou_ID", vWD_monUtou_ID);

		// Passes the value through the framework's parameter handling before it is used or shared.
		vWD_monUtou_ID = WDParametre.traiterParametre(vWD_monUtou_ID, 1, false, 9);

		// Writes the chosen identifier back to the shared current value. A later opening without a
		// parameter then lands on the same identifier through the fallback above.
		GWDCPgestion_ctrlPlein.vWD_ctrlUtou_IdEnCours.setValeur(vWD_monUtou_ID);

	}

	/**
	 * A tap on the window forwards to fWD_tap on the project's activity object, cast through
	 * checkType to GWDCCLactivity.
	 */
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();

		GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}

	/**
	 * Runs each time the window gains focus. Because it always reloads, the list reflects any
	 * state changes made while another window was in front.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// Runs the framework handler with code 14 on the messaging icon model before the list is
		// reloaded.
		WDAPIVM.executeTraitement(mWD_messIco, 14);

		fWD_refresh();
	}

	/**
	 * Turns on click and focus listening, which appuiSurBoutonGauche and priseDeFocus need in
	 * order to be called. initialiserObjet invokes this before registering the children.
	 */
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}

	/**
	 * Only constructs the child objects. initialiserObjet configures and registers them, so it
	 * would dereference null if it ran before this method.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ZR_Articles = new GWDZR_Articles();
		mWD_messIco = new GWDmessIco();
		mWD_ActionBar = new GWDActionBar();
		mWD_Controle_de_reprise_de_plein_controle_LeftSliding = new GWDControle_de_reprise_de_plein_controle_LeftSliding();
	}

	/**
	 * Configures the window, then initialises each child and registers it under its name,
	 * finishing with terminerInitialisation once every child is attached.
	 */
	@Override
	public void initialiserObjet()
	{
		// Declares four layouts. Their order fixes the indices used in appliquerAgencement: layout
		// 0 is 593x836, layout 1 is 320x432, layout 2 is 480x272, and layout 3 is 948x481,
		// matching the sizes set there.
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 480, 272, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		super.setQuid(2850674707750298458L);
		super.setChecksum("895883502");
		super.setNom("Contr\u00f4le_de_reprise_de_plein_controle");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		setAgencementEnEdition(2);
		// Applies the size of whichever layout the framework reports as current, using the switch
		// in appliquerAgencement.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Contrôle de reprise de plein");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// Listeners are enabled before the children are added and before terminerInitialisation.
		activerEcoute();
		// Each child is initialised before it is registered, so it is fully configured when the
		// window takes ownership of it.
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_ZR_Articles.initialiserObjet();
		super.ajouter("ZR_Articles", mWD_ZR_Articles);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ActionBar.initialiserObjet();
		// The action bar and the sliding menu go through their own registration calls rather than
		// ajouter; the menu is attached at position 0.
		super.ajouterActionBar(mWD_ActionBar);
		mWD_Controle_de_reprise_de_plein_controle_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_Controle_de_reprise_de_plein_controle_LeftSliding, 0);
		// Called last, after every child has been initialised and registered.
		super.terminerInitialisation();
	}

	/**
	 * Sets the window's initial size for a layout index after the base class has applied its own
	 * part. For example, index 2 yields 480x272. Any index outside 0 to 3 matches no case and
	 * leaves the size unchanged.
	 */
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch (nIndiceAgencement)
		{
			case 0 :
				super.setTailleInitiale(593, 836);
				break;
			case 1 :
				super.setTailleInitiale(320, 432);
				break;
			case 2 :
				super.setTailleInitiale(480, 272);
				break;
			case 3 :
				super.setTailleInitiale(948, 481);
				break;
		}
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	/**
	 * Opens the window maximised.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	/**
	 * Keeps a title bar on the window.
	 */
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}

	/**
	 * Lets the framework add a scrollbar when the content exceeds the window.
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	/**
	 * Names the style template whose assets the controls' frames and backgrounds refer to.
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Composite control made of an image and a count label. Its visibility and count come from
	 * shared state in GWDCPgestion_messagerie, and a tap opens the messaging window.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		/**
		 * Label overlaid on the image to show the number of unread messages.
		 */
		class GWDnbreNewMail extends WDLibelle
		{
			public GWDnbreNewMail()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850674707750560602L);
				super.setChecksum("892947005");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// Placeholder text only. init and demandeMAJAffichage overwrite it with the shared
				// unread count.
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(433, 204);
				super.setTailleInitiale(35, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11.0, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Left empty, so the label listens for no events and taps reach the controls beneath
			 * it.
			 */
			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Icon image of the model. Its click handler opens the messaging window, independently of
		 * the model's own tap handler.
		 */
		class GWDImageModele1 extends WDChampImage
		{
			public GWDImageModele1()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850674707750495066L);
				super.setChecksum("892883749");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(389, 215);
				super.setTailleInitiale(71, 55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Opens the project's messaging window as a child of this one.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}

			/**
			 * Enables click listening, which clicSurBoutonGauche above needs.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Both sub-controls are constructed with the model, and initialiserSousObjets configures
		 * them later.
		 */
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();

		/**
		 * Initialises and adds the image first, then the label. The label's altitude 2 places it
		 * above the image's altitude 1, so the count sits on top of the icon.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}

		/**
		 * Sets the model's own properties and listeners first, then builds its two sub-controls,
		 * and finishes initialisation last.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
			super.setQuid(2850674707750429530L);
			super.setChecksum("892834173");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(389, 196);
			super.setTailleInitiale(83, 74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Shows or hides the model itself, obtained through getMoiMeme, according to the shared
		 * icon-visible flag, and copies the shared unread count into the label.
		 */
		public void init_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}

		/**
		 * Runs the base initialisation before applying the shared visibility and count.
		 */
		@Override
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}

		/**
		 * Repeats the initialisation logic whenever a display update is requested, so the icon
		 * follows later changes to the shared flag and count, not just their values at start-up.
		 */
		public void demandeMAJAffichage_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}

		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}

		/**
		 * Opens the messaging window when the model as a whole is tapped.
		 */
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}

		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}

		/**
		 * Enables click listening for the model's tap handler.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Repeated zone that holds one row per article record. Named attributes bind each row value to
	 * a property of a per-row control, and a break header groups the rows by the ZR_LIVRAISON
	 * value.
	 */
	class GWDZR_Articles extends WDZoneRepetee
	{
		/**
		 * Break key attribute. It binds the value to the header label livraison, which refresh
		 * fills with l_description.
		 */
		class GWDZR_LIVRAISON extends WDAttributZR
		{
			public GWDZR_LIVRAISON()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_LIVRAISON");

				super.setChampAssocie(GWDZR_Articles.this.mWD_HautRupture1.mWD_livraison);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds the r_lib1_art value from refresh to the lib1Art label's value.
		 */
		class GWDZR_LIB1_ART extends WDAttributZR
		{
			public GWDZR_LIB1_ART()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_LIB1_ART");

				super.setChampAssocie(GWDZR_Articles.this.mWD_lib1Art);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds the derived quantity text, such as "3 Emballage(s)", to the Quantite label.
		 */
		class GWDZR_QTE extends WDAttributZR
		{
			public GWDZR_QTE()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_QTE");

				super.setChampAssocie(GWDZR_Articles.this.mWD_Quantite);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds the p_lib1 value from refresh to the motif label.
		 */
		class GWDZR_MOTIF extends WDAttributZR
		{
			public GWDZR_MOTIF()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_MOTIF");

				super.setChampAssocie(GWDZR_Articles.this.mWD_motif);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds the r_incident_texte value to the motifTexte label.
		 */
		class GWDZR_MOTIF_TEXTE extends WDAttributZR
		{
			public GWDZR_MOTIF_TEXTE()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_MOTIF_TEXTE");

				super.setChampAssocie(GWDZR_Articles.this.mWD_motifTexte);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds r_comment_cdd to the editable comment field. The field's modification handler
		 * reports edits back for the row's id.
		 */
		class GWDZR_comment_cdd extends WDAttributZR
		{
			public GWDZR_comment_cdd()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_comment_cdd");

				super.setChampAssocie(GWDZR_Articles.this.mWD_comment_cdd);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Binds to visibility rather than to a value, so the flag computed in refresh decides
		 * whether this row shows the valid_ok icon.
		 */
		class GWDZR_valid_ok extends WDAttributZR
		{
			public GWDZR_valid_ok()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_valid_ok");

				super.setChampAssocie(GWDZR_Articles.this.mWD_valid_ok);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Also bound to visibility. It receives the negated flag, so this icon shows exactly when
		 * valid_ok is hidden.
		 */
		class GWDZR_valid_nok extends WDAttributZR
		{
			public GWDZR_valid_nok()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_valid_nok");

				super.setChampAssocie(GWDZR_Articles.this.mWD_valid_nok);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Holds the row's record id. The comment and icon handlers pass this attribute to
		 * GWDCPgestion_ctrlPlein to identify the row being changed.
		 */
		class GWDZR_r_id extends WDAttributZR
		{
			public GWDZR_r_id()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_r_id");

				super.setChampAssocie(GWDZR_Articles.this.mWD_id);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to the hidden lib2Art label. refresh supplies an empty string at this position.
		 */
		class GWDZR_LIB2_ART extends WDAttributZR
		{
			public GWDZR_LIB2_ART()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				super.setNom("ZR_LIB2_ART");

				super.setChampAssocie(GWDZR_Articles.this.mWD_lib2Art);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Articles.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * The attributes look up their target controls only inside initialiserObjet, which runs
		 * after every field here is constructed, so declaration order does not matter for those
		 * lookups.
		 */
		public GWDHautRupture1 mWD_HautRupture1 = new GWDHautRupture1();
		public GWDBasRupture1 mWD_BasRupture1 = new GWDBasRupture1();
		public GWDZR_LIVRAISON mWD_ZR_LIVRAISON = new GWDZR_LIVRAISON();
		public GWDlib1Art mWD_lib1Art = new GWDlib1Art();
		public GWDZR_LIB1_ART mWD_ZR_LIB1_ART = new GWDZR_LIB1_ART();
		public GWDQuantite mWD_Quantite = new GWDQuantite();
		public GWDZR_QTE mWD_ZR_QTE = new GWDZR_QTE();
		public GWDmotif mWD_motif = new GWDmotif();
		public GWDZR_MOTIF mWD_ZR_MOTIF = new GWDZR_MOTIF();
		public GWDmotifTexte mWD_motifTexte = new GWDmotifTexte();
		public GWDZR_MOTIF_TEXTE mWD_ZR_MOTIF_TEXTE = new GWDZR_MOTIF_TEXTE();
		public GWDcomment_cdd mWD_comment_cdd = new GWDcomment_cdd();
		public GWDZR_comment_cdd mWD_ZR_comment_cdd = new GWDZR_comment_cdd();
		public GWDvalid_ok mWD_valid_ok = new GWDvalid_ok();
		public GWDZR_valid_ok mWD_ZR_valid_ok = new GWDZR_valid_ok();
		public GWDvalid_nok mWD_valid_nok = new GWDvalid_nok();
		public GWDZR_valid_nok mWD_ZR_valid_nok = new GWDZR_valid_nok();
		public GWDid mWD_id = new GWDid();
		public GWDZR_r_id mWD_ZR_r_id = new GWDZR_r_id();
		public GWDlib2Art mWD_lib2Art = new GWDlib2Art();
		public GWDZR_LIB2_ART mWD_ZR_LIB2_ART = new GWDZR_LIB2_ART();

		/**
		 * Footer of the break, 4 units high, with no controls of its own.
		 */
		class GWDBasRupture1 extends WDRuptureZR
		{
			public GWDBasRupture1()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Articles.this);
				super.setNom("BasRupture1");
				super.setHauteur(4);
				super.setVisibleInitial(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 8, 9}, -1, 1, 1));
				super.terminerInitialisation();
			}
		}

		/**
		 * Header of the break, 24 units high. Its livraison label shows the grouping value for the
		 * rows that follow.
		 */
		class GWDHautRupture1 extends WDRuptureZR
		{
			class GWDlivraison extends WDLibelle
			{
				public GWDlivraison()
				{
					super();
				}

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
					super.setQuid(2850685552549440553L);
					super.setChecksum("899407081");
					super.setNom("livraison");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("livraison");
					super.setNote("", "");
					super.setEtatInitial(0);
					super.setPositionInitiale(2, 0);
					super.setTailleInitiale(463, 45);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(1);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(16777215, 3158064, creerPolice_GEN("Roboto", -9.0, 1), 3, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), 0, 0, 0, 0);
					activerEcoute();
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute()
				{
				}
			}

			/**
			 * Header label built together with the break and configured in initialiserSousObjets.
			 */
			public GWDlivraison mWD_livraison = new GWDlivraison();

			/**
			 * Initialises the label and adds it to the break band, not to the row, so it appears
			 * once per group.
			 */
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_livraison.initialiserObjet();
				super.ajouterChamp("livraison", mWD_livraison);
			}

			public GWDHautRupture1()
			{
				super();
			}

			/**
			 * Attaches the band to its zone and configures it before building its sub-control.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Articles.this);
				super.setNom("HautRupture1");
				super.setHauteur(24);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 8, 9}, 15790320, 1, 1));
				initialiserSousObjets();
				super.terminerInitialisation();
			}
		}

		/**
		 * Row label for r_lib1_art whose size and font depend on the active layout.
		 */
		class GWDlib1Art extends WDLibelle
		{
			public GWDlib1Art()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850685836019379959L);
				super.setChecksum("901505017");
				super.setNom("lib1Art");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("lib1Art");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8, -1);
				// Sizes the label for the window's current layout, reusing the per-layout switch
				// below.
				appliquerAgencement(GWDFControle_de_reprise_de_plein_controle.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Per-layout size and font. For example, layout 1 gives 233x21 with a -7.0 Roboto
			 * font, while layouts 0 and 3 give 313x21 with -8.0. Indices outside 0 to 3 change
			 * nothing.
			 */
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch (nIndiceAgencement)
				{
					case 0 :
						super.setTailleInitiale(313, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(233, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(313, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(313, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
				}
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Row label showing the derived quantity text.
		 */
		class GWDQuantite extends WDLibelle
		{
			public GWDQuantite()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850685934804305887L);
				super.setChecksum("902183160");
				super.setNom("Quantite");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Quantite");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 35);
				appliquerAgencement(GWDFControle_de_reprise_de_plein_controle.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * For example, layout 1 narrows the label to 146x21 and uses the bold variant, while
			 * the other layouts keep 256x21.
			 */
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch (nIndiceAgencement)
				{
					case 0 :
						super.setTailleInitiale(256, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(146, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(256, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(256, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
				}
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Row label for p_lib1.
		 */
		class GWDmotif extends WDLibelle
		{
			public GWDmotif()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850686067948650959L);
				super.setChecksum("902542087");
				super.setNom("motif");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("motif");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(-121, 16);
				appliquerAgencement(GWDFControle_de_reprise_de_plein_controle.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * The width stays about 577 in every layout (575 in layout 3). Only the font size
			 * varies: -7.0 for layouts 1 and 2, -8.0 otherwise.
			 */
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch (nIndiceAgencement)
				{
					case 0 :
						super.setTailleInitiale(577, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(577, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(577, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(575, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
				}
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Row label for r_incident_texte, taller than the other labels.
		 */
		class GWDmotifTexte extends WDLibelle
		{
			public GWDmotifTexte()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850686179618481958L);
				super.setChecksum("903223416");
				super.setNom("motifTexte");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("motifTexte");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(-121, 35);
				appliquerAgencement(GWDFControle_de_reprise_de_plein_controle.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Layout 1 shrinks the height to 38 and uses a -5.0 font, while layouts 0, 2 and 3
			 * keep a height of 61.
			 */
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch (nIndiceAgencement)
				{
					case 0 :
						super.setTailleInitiale(580, 61);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(577, 38);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(577, 61);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(575, 61);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
				}
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Editable multi-line field holding the row's comment. Its content is sent back on every
		 * modification.
		 */
		class GWDcomment_cdd extends WDChampSaisieMultiLigne
		{
			public GWDcomment_cdd()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				// The caption sits in a 19-high strip above the 65-high input area, both 506 wide.
				super.setRectLibelle(0, 0, 506, 19);
				super.setRectCompPrincipal(0, 19, 506, 65);
				super.setQuid(2850691450273669410L);
				super.setChecksum("1633547305");
				super.setNom("comment_cdd");
				super.setType(20001);
				super.setLibelle("Commentaire de contrôle");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 75);
				// Applies the layout-dependent size and caption/input fonts before the remaining
				// settings.
				appliquerAgencement(GWDFControle_de_reprise_de_plein_controle.this.getIndexAgencement());
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(1);
				super.setModeAscenseur(2, 2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0, "");
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0, 0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, -209715200, 0, -1, 4, 4, 1, 1));
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Layout 1 narrows the field to 233 wide and uses smaller caption and input fonts; the
			 * other layouts keep 506x86.
			 */
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch (nIndiceAgencement)
				{
					case 0 :
						super.setTailleInitiale(506, 86);
						super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), 0, 0, 8421504);
						super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0, 0));
						break;
					case 1 :
						super.setTailleInitiale(233, 86);
						super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -5.0, 2), 0, 0, 8421504);
						super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -7.0, 0));
						break;
					case 2 :
						super.setTailleInitiale(506, 86);
						super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -7.0, 0), 0, 0, 8421504);
						super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -7.0, 0));
						break;
					case 3 :
						super.setTailleInitiale(506, 86);
						super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), 0, 0, 8421504);
						super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0, 0));
						break;
				}
			}

			/**
			 * Sends the field's displayed text to fWD_ctrlComment together with the row's id
			 * attribute. Unlike the icons, it does not refresh the list afterwards.
			 */
			@Override
			public void modification()
			{
				super.modification();

				GWDCPgestion_ctrlPlein.fWD_ctrlComment(GWDZR_Articles.this.mWD_ZR_r_id, WDContexte.getMoiMeme().getValeurAffichee());
			}

			/**
			 * Enables change notification, without which modification would never be called.
			 */
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
		}

		/**
		 * Icon shown on rows whose state equals the valid value. Tapping it switches the row to
		 * the not-valid state.
		 */
		class GWDvalid_ok extends WDChampImage
		{
			public GWDvalid_ok()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850695513611472750L);
				super.setChecksum("1932284453");
				super.setNom("valid_ok");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(401, 109);
				super.setTailleInitiale(52, 52);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS01611.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(1, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Records the not-valid state for this row's id through GWDCPgestion_ctrlPlein.
				GWDCPgestion_ctrlPlein.fWD_ctrlValid(GWDZR_Articles.this.mWD_ZR_r_id, GWDCPgestion_ctrlPlein.vWD_etatCtrlPasValide_Val);

				// Rebuilds the whole list, so the flags are recomputed from the stored state and
				// the other icon appears in place of this one.
				GWDFControle_de_reprise_de_plein_controle.this.fWD_refresh();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Icon shown on rows that are not in the valid state. It sits at the same spot as
		 * valid_ok, and tapping it sets the valid state.
		 */
		class GWDvalid_nok extends WDChampImage
		{
			public GWDvalid_nok()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850695900160388719L);
				super.setChecksum("1934143872");
				super.setNom("valid_nok");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(401, 109);
				super.setTailleInitiale(52, 52);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS01621.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(1, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();

				// Records the valid state for the row. The refresh that follows then shows
				// valid_ok instead.
				GWDCPgestion_ctrlPlein.fWD_ctrlValid(GWDZR_Articles.this.mWD_ZR_r_id, GWDCPgestion_ctrlPlein.vWD_etatCtrlValide_Val);

				GWDFControle_de_reprise_de_plein_controle.this.fWD_refresh();
			}

			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Hidden label (not visible initially) that carries the row's record id through ZR_r_id.
		 */
		class GWDid extends WDLibelle
		{
			public GWDid()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(2850702807018731107L);
				super.setChecksum("-1809893676");
				super.setNom("id");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("id");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(532, 81);
				super.setTailleInitiale(104, 21);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(8);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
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
		 * Hidden label bound to ZR_LIB2_ART, which refresh fills with an empty string.
		 */
		class GWDlib2Art extends WDLibelle
		{
			public GWDlib2Art()
			{
				super();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
				super.setQuid(3007647152002302531L);
				super.setChecksum("1921865409");
				super.setNom("lib2Art");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("lib2Art");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 16);
				appliquerAgencement(GWDFControle_de_reprise_de_plein_controle.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(9);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Layout 3 widens it to 406, layouts 1 and 2 use 233, and layout 0 uses 296.
			 */
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch (nIndiceAgencement)
				{
					case 0 :
						super.setTailleInitiale(296, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(233, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(233, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(406, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
				}
			}

			@Override
			public void activerEcoute()
			{
			}
		}

		/**
		 * Registers all ten attributes first, then sets up both break bands, then adds the row
		 * controls by name. The break link is declared last, once ZR_LIVRAISON and both bands
		 * exist.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ZR_LIVRAISON.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_LIVRAISON);
			mWD_ZR_LIB1_ART.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_LIB1_ART);
			mWD_ZR_QTE.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_QTE);
			mWD_ZR_MOTIF.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_MOTIF);
			mWD_ZR_MOTIF_TEXTE.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_MOTIF_TEXTE);
			mWD_ZR_comment_cdd.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_comment_cdd);
			mWD_ZR_valid_ok.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_valid_ok);
			mWD_ZR_valid_nok.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_valid_nok);
			mWD_ZR_r_id.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_r_id);
			mWD_ZR_LIB2_ART.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_LIB2_ART);
			mWD_HautRupture1.initialiserObjet();
			mWD_BasRupture1.initialiserObjet();
			mWD_lib1Art.initialiserObjet();
			super.ajouterChamp("lib1Art", mWD_lib1Art);
			mWD_Quantite.initialiserObjet();
			super.ajouterChamp("Quantite", mWD_Quantite);
			mWD_motif.initialiserObjet();
			super.ajouterChamp("motif", mWD_motif);
			mWD_motifTexte.initialiserObjet();
			super.ajouterChamp("motifTexte", mWD_motifTexte);
			mWD_comment_cdd.initialiserObjet();
			super.ajouterChamp("comment_cdd", mWD_comment_cdd);
			mWD_valid_ok.initialiserObjet();
			super.ajouterChamp("valid_ok", mWD_valid_ok);
			mWD_valid_nok.initialiserObjet();
			super.ajouterChamp("valid_nok", mWD_valid_nok);
			mWD_id.initialiserObjet();
			super.ajouterChamp("id", mWD_id);
			mWD_lib2Art.initialiserObjet();
			super.ajouterChamp("lib2Art", mWD_lib2Art);
			creerAttributAuto();
			// Ties the header and footer bands to the ZR_LIVRAISON attribute as the grouping key.
			super.declarerLiaisonRupture(mWD_HautRupture1, mWD_BasRupture1, "ZR_LIVRAISON");
		}

		public GWDZR_Articles()
		{
			super();
		}

		/**
		 * Configures the zone itself, then its listeners, then builds its attributes, bands and
		 * row controls, and finishes last.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 480, 169);
			super.setQuid(2850674707750626138L);
			super.setChecksum("893024853");
			super.setNom("ZR_Articles");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-2, 12);
			super.setTailleInitiale(480, 260);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 477, 169);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(14803425, 15790320, 2171169, 16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * A tap on the zone forwards to the same activity fWD_tap call as a tap on the window.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();

			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		/**
		 * Enables click listening for the tap handler above.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Button labelled "retour". A single tap opens another window, and a double tap notifies the
	 * activity.
	 */
	class GWDBTN_retour extends WDBouton
	{
		public GWDBTN_retour()
		{
			super();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
			super.setQuid(2850674707750363994L);
			super.setChecksum("892750853");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-218, 99);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Opens the project's mWD_Controle_de_reprise_de_plein window as a child of this one.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_plein);
		}

		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();

			// Forwards a double tap to the activity's fWD_tap, like taps on the window and on the
			// zone.
			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void activerEcoute()
		{
			// Both listeners are needed, one for each of the two handlers above.
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
	}

	/**
	 * Activity class through which the framework reaches this window. It always returns the
	 * project's instance held in mWD_Controle_de_reprise_de_plein_controle.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_plein_controle;
		}
	}

	/**
	 * Action bar of the window. The left button is enabled and the right one disabled.
	 */
	class GWDActionBar extends WDActionBar
	{
		public GWDActionBar()
		{
			super();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 3, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}

	/**
	 * Left sliding menu whose content comes from the internal window FI_MENU.
	 */
	class GWDControle_de_reprise_de_plein_controle_LeftSliding extends WDSlidingMenu
	{
		public GWDControle_de_reprise_de_plein_controle_LeftSliding()
		{
			super();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_plein_controle.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}
	}

}
