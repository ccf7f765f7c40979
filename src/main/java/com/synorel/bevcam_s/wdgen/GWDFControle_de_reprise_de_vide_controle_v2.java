/*
 * Displays one empty-container return check, identified by vWD_monNOCTRL, as a table of
 * mob_ictrlvl lines and a label listing the mob_utournee records linked through mob_ictrlve.
 * Counted quantities are written back through GWDCPgestion_ctrlVide. Each time the window gains
 * focus, priseDeFocus calls fWD_refresh. That call reads the check's state to show or hide the
 * validate, delete and add buttons, rebuilds the linked list, refills TableControle, and then runs
 * fWD_fixTable, the right sliding panel's fWD_refrech and fWD_checkSaisie in that order. Leaving a
 * row's count cell or its entry switch also runs fWD_checkSaisie, which recolours every row and
 * saves each entered count. The validate, delete and back buttons open the window
 * Controle_de_reprise_de_vide_v2, and the add button shows a sliding panel.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.champ.WDParcoursChamp;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

public class GWDFControle_de_reprise_de_vide_controle_v2 extends WDFenetre
{
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity always resolves to the window instance held on the project object
			// GWDPBEVCAM.ms_Project, so every start of this activity works on that one shared
			// window.
			return GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2;
		}
	}
	
	/* ***********************************
	 * Déclaration des champs
	 * *********************************** */
	class GWDControle_de_reprise_de_vide_controle_v2_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			// Every field in this window follows the same sequence: base initialisation, then the
			// parent window, then its own settings, and terminerInitialisation last to close the
			// setup.
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			// The left panel hosts the inner window FI_MENU. Apart from the inner window, it
			// differs from the right panel only in the last two setParamSlidingMenu arguments.
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);			
			super.terminerInitialisation();
		}
	}
	
	class GWDControle_de_reprise_de_vide_controle_v2_RightSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			// The right panel hosts the add-article inner window. fWD_refresh keeps it in step by
			// calling its fWD_refrech with the same check number after the table is refilled.
			super.setFenetreInterne("Contrôle_de_reprise_vide_ajout_article");
			super.setParamSlidingMenu(0, false, 1);			
			super.terminerInitialisation();
		}
	}
	
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setNom("ActionBar");
			super.setNote("", "");
			// The action bar enables only its left button. The right button is declared with false
			// and no image or label.
			super.setParamBoutonGauche(true, 3, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(0x00FFFFFF, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}
	
	class GWDTableControle extends WDTable
	{
		/**
		 * The eight column members are declared in the order they are registered in
		 * initialiserSousObjets. fWD_refresh fills rows positionally in that same order, so moving
		 * a column also means moving its value in the Object array passed to tableAjouteLigne.
		 */
		public GWDaction mWD_action = new GWDaction();
		public GWDlibelle mWD_libelle = new GWDlibelle();
		public GWDconsigne mWD_consigne = new GWDconsigne();
		public GWDtype mWD_type = new GWDtype();
		public GWDQTE mWD_QTE = new GWDQTE();
		public GWDQTE_CTRL mWD_QTE_CTRL = new GWDQTE_CTRL();
		public GWDQTEsaisie mWD_QTEsaisie = new GWDQTEsaisie();
		public GWDarticleManu mWD_articleManu = new GWDarticleManu();
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917821516221836895l);
			super.setChecksum("-656200291");
			super.setNom("TableControle");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 70);
			super.setTailleInitiale(320, 305);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setHauteurLigne(54);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(5);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0x0000FFFF);
			super.setNumColonneAncree(2);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x00222222, creerPolice_GEN("Roboto", -8, 0), -1, 0, 0x00808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(0x00222222, -1, 0x00222222, -1);
			super.setStyleSelection(0x00222222, 14869218, creerPolice_GEN("Roboto", -8, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8, 0), 0x00FFFFFF, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, -1, 0, 5));
			super.setPoliceColonne(creerPolice_GEN("Roboto", -9, 1));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			// Only the click listener is enabled, and it feeds relacheBoutonGauche. The columns
			// are created by initialiserSousObjets before terminerInitialisation closes the
			// table's setup.
			activerEcoute();
			initialiserSousObjets();				
			super.terminerInitialisation();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Columns are registered by name first and initialised afterwards. The registration
			// order fixes each column's position for tableAjouteLigne and for the row browse in
			// fWD_checkSaisie.
			super.ajouterColonne("action", mWD_action);
			super.ajouterColonne("libelle", mWD_libelle);
			super.ajouterColonne("consigne", mWD_consigne);
			super.ajouterColonne("type", mWD_type);
			super.ajouterColonne("QTE", mWD_QTE);
			super.ajouterColonne("QTE_CTRL", mWD_QTE_CTRL);
			super.ajouterColonne("QTEsaisie", mWD_QTEsaisie);
			super.ajouterColonne("articleManu", mWD_articleManu);
			mWD_action.initialiserObjet();
			mWD_libelle.initialiserObjet();
			mWD_consigne.initialiserObjet();
			mWD_type.initialiserObjet();
			mWD_QTE.initialiserObjet();
			mWD_QTE_CTRL.initialiserObjet();
			mWD_QTEsaisie.initialiserObjet();
			mWD_articleManu.initialiserObjet();
		}			
		
		/**
		 * The first visible column is 36 wide with a blank title. fWD_refresh writes "+" here for
		 * lines loaded with a non-zero qte and an empty string for lines whose qte is zero.
		 */
		class GWDaction extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917899921317853975l);
				super.setNom("action");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setLargeurInitiale(36);
				super.setTitre(" ");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(""));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}
			
			@Override
			public void entreeChamp()
			{
				super.entreeChamp();
				// Entering the action cell of a line not flagged articleManu opens the child
				// window Controle_de_reprise_de_vide_detail. It receives the check number and the
				// row's hidden consigne and type, the same two values fWD_checkSaisie passes to
				// fWD_setQteCtrl. Manual lines open nothing.
				if (mWD_articleManu.getBoolean()==false)
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_detail, new WDObjet[]{vWD_monNOCTRL, mWD_consigne, mWD_type});
			}			
		}
		
		/**
		 * The visible article column, 200 wide, shows the text built in fWD_refresh, such as
		 * "Consigne à 2€". Its cell is not meant to be edited.
		 */
		class GWDlibelle extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917821520517918413l);
				super.setNom("libelle");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setLargeurInitiale(200);
				super.setTitre("Articles");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}
			
			@Override
			public void entreeChamp()
			{
				super.entreeChamp();
				// Entering the label cell sends input straight to the QTE_CTRL cell of the same
				// row, so tapping an article's text puts the user on its count.
				WDAPIDivers.repriseSaisie(mWD_QTE_CTRL);
			}			
		}
		
		/**
		 * The consigne column is hidden and starts in state 1. It holds the raw consign amount
		 * from mob_ictrlvl, which is passed on to the detail window and used as a key by
		 * fWD_setQteCtrl.
		 */
		class GWDconsigne extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917821516222033503l);
				super.setNom("consigne");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(160);
				super.setTitre("consigne");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}			
		}
		
		/**
		 * The type column is hidden and starts in state 1. It holds gest_emb from mob_ictrlvl,
		 * which is passed with consigne to the detail window and to fWD_setQteCtrl.
		 */
		class GWDtype extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917821516222164607l);
				super.setNom("type");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(63);
				super.setTitre("type");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}			
		}
		
		/**
		 * The QTE column is hidden. It holds the expected qte of the line, which fWD_checkSaisie
		 * compares with the entered QTE_CTRL to choose the row colour.
		 */
		class GWDQTE extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917821516222295694l);
				super.setNom("QTE");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(160);
				super.setTitre("QTE");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}			
		}
		
		/**
		 * QTE_CTRL is the only visible numeric column. fWD_refresh sets its state to 0 while the
		 * check is not validated and to 1 once it is validated, the same state the hidden columns
		 * start in.
		 */
		class GWDQTE_CTRL extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917821520517394078l);
				super.setNom("QTE_CTRL");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setLargeurInitiale(82);
				super.setTitre("Contrôle");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
			
			@Override
			public void sortieChamp()
			{
				// The row is marked as entered before the check runs. As a result, simply leaving
				// the count cell, even with an unchanged value, makes the row coloured and saved.
				super.sortieChamp();
				mWD_QTEsaisie.setValeur(true);
				fWD_checkSaisie();
			}			
		}
		
		/**
		 * QTEsaisie is a hidden switch column. fWD_refresh loads it from qte_ctrl, and only rows
		 * where it reads true are coloured by comparison and written through fWD_setQteCtrl.
		 */
		class GWDQTEsaisie extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917857806996528344l);
				super.setNom("QTEsaisie");
				super.setType(5);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setLargeurInitiale(122);
				super.setTitre("Contrôle");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setImageCoche("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_CBox_Table@dpi160.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", 6);
				super.setParamOption(1, 1);
			}
			
			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// Leaving this switch reruns the check over every row, not only the current one.
				fWD_checkSaisie();
			}			
		}
		
		/**
		 * articleManu is a hidden switch, true for lines whose qte is zero. It stops the action
		 * cell from opening the detail window and gives the row the neutral background in
		 * fWD_checkSaisie.
		 */
		class GWDarticleManu extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917827795482458753l);
				super.setNom("articleManu");
				super.setType(5);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("Contrôle");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);				
				initChampAssocie();
				super.terminerInitialisation();
			}
			
			@Override
			protected void initChampAssocie()
			{
				super.setImageCoche("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_CBox_Table@dpi160.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", 6);
				super.setParamOption(1, 1);
			}			
		}		
		
		@Override
		public void activerEcoute()
		{
			// Only clicks are listened to, which is what makes relacheBoutonGauche fire on this
			// table.
			super.activerEcouteurClic();
		}
		
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Any release on the table forwards a tap to the shared activity object, cast to
			// GWDCCLactivity, through fWD_tap.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void entreeSaisieLigne()
		{
			super.entreeSaisieLigne();
			// While a row is in edit, the banner above the table shows ">> " followed by that
			// row's text. For example, "Consigne à 2€" is shown as ">> Consigne à 2€".
			mWD_LibelleSaisieEnCours.setValeur(new WDChaineU(">> ").opPlus(mWD_libelle));
		}
		
		@Override
		public void sortieSaisieLigne()
		{
			super.sortieSaisieLigne();
			// Leaving the row clears the banner, so it only ever names the row currently being
			// edited.
			mWD_LibelleSaisieEnCours.setValeur("");
		}		
		
		@Override
		protected final int getIdEnteteAt(int nPosX, int nPosY)
		{
			// The header hit test always answers 0 and the label lookup always returns null, so
			// the table reports no header zones of its own.
			return 0;
		}

		@Override
		protected final String getLibelleEnteteFromId(int nId)
		{
			return null;
		}
	}
	
	/**
	 * The validate button starts hidden. fWD_refresh makes it visible only while the check's state
	 * differs from the validated state.
	 */
	class GWDbpValiderControle extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917818556958403116l);
			super.setChecksum("-687170096");
			super.setNom("bpValiderControle");
			super.setType(4);
			super.setLibelle("Valider le Contrôle");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(158, 382);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
			super.setLettreAppel(0x0000FFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -7, 1), 0, 0x00808080);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -7, 1), 0, 0x00808080);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -7, 1), 0, 0x00808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_validerCtrl runs on the current check number, then
			// Controle_de_reprise_de_vide_v2 is opened. Nothing between the two calls inspects the
			// outcome of the validation.
			GWDCPgestion_ctrlVide.fWD_validerCtrl(vWD_monNOCTRL);
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_v2);				
		}		
	}
	
	/**
	 * The delete button starts hidden and is shown by fWD_refresh under the same not-validated
	 * condition as the validate button.
	 */
	class GWDbpSupprimerControle extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917818556958534188l);
			super.setChecksum("-687039024");
			super.setNom("bpSupprimerControle");
			super.setType(4);
			super.setLibelle("Supprimer le Contrôle");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 382);
			super.setTailleInitiale(142, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(0x0000FFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -7, 1), 0, 0x00808080);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -7, 1), 0, 0x00808080);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -7, 1), 0, 0x00808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_suppCtrl runs on the current check number, then the same window as validation is
			// opened.
			GWDCPgestion_ctrlVide.fWD_suppCtrl(vWD_monNOCTRL);
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_v2);			
		}		
	}
	
	/**
	 * The add-article button sits in the top-right corner, starts hidden, and is shown only for
	 * checks that are not validated.
	 */
	class GWDbpAjouterArticle extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917818556958599724l);
			super.setChecksum("-686973488");
			super.setNom("bpAjouterArticle");
			super.setType(4);
			super.setLibelle("Ajouter article");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(255, 2);
			super.setTailleInitiale(63, 46);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(0x0000FFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\plus1.png?E5", 0, 2, 5, null, null, null);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5, 1), 0, 0x00808080);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5, 1), 0, 0x00808080);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5, 1), 0, 0x00808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The on-screen keyboard is hidden before fenCoulissanteVisible(1, true) shows a
			// sliding panel.
			WDAPIDivers.clavierVisible(false);
			WDAPIFenetre.fenCoulissanteVisible(1, true);			
		}		
	}
	
	/**
	 * This label receives the linked mob_utournee entries from fWD_refresh, one per line.
	 */
	class GWDlistTourneesControle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917818556958468652l);
			super.setChecksum("-687105016");
			super.setNom("listTournéesControle");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("listTournéesControle");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(245, 46);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x00222222, 0xF7000001, creerPolice_GEN("Roboto", -5, 0), 3, 0, 0x00808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 0xF7000001, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();			
			super.terminerInitialisation();
		}
		
		/**
		 * No listener is registered, so this label reacts to no input.
		 */
		@Override
		public void activerEcoute()
		{
		}		
	}
	
	/**
	 * The banner between the top row and the table is written by entreeSaisieLigne and cleared by
	 * sortieSaisieLigne on TableControle.
	 */
	class GWDLibelleSaisieEnCours extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2921135458741740291l);
			super.setChecksum("933453204");
			super.setNom("LibelléSaisieEnCours");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 49);
			super.setTailleInitiale(310, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x000000C0, 0xFFFFFFFF, creerPolice_GEN("Roboto", -8, 0), 3, 0x00000000, 0x00808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 0xFFFFFFFF, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}		
	}

	/**
	 * The message indicator is made of an image and an unread-count label. Its visibility and
	 * count come from the shared state in GWDCPgestion_messagerie.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917818556958206508l);
			super.setChecksum("-687348920");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNumTab(4);
			super.setEtatInitial(0);
			super.setPositionInitiale(229, 356);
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 0xFFFFFFFF, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();			
			initialiserSousObjets();				
			super.terminerInitialisation();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			// Unlike the table columns, each sub-field here is initialised first and only then
			// added under its name.
			super.initialiserSousObjets();
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}			
		
		class GWDImageModele1 extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917818556958272044l);
				super.setChecksum("-687299344");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(229, 375);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), 0xFFFFFFFF, 0, 0x00808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 0xFFFFFFFF, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();			
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Tapping the image opens FEN_Messagerie, the same window the model's own
				// appuiSurBoutonGauche opens.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);				
			}			
		}
		
		class GWDnbreNewMail extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
				super.setQuid(2917818556958337580l);
				super.setChecksum("-687236088");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// "99" is only the initial text. init and demandeMAJAffichage overwrite it with
				// vWD_nbreMessNotRead.
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(273, 364);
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
				super.setStyleLibelle(0x000000FF, 0xF4800000, creerPolice_GEN("MS Shell Dlg", -11, 1), 3, 4, 0x00808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 0x000000FF, 0x0000007F, 0xF4800000, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();			
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
			}			
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		public void init_Ancestor_1()
		{
			// getMoiMeme returns the field whose code is running, here the model itself. The whole
			// icon is therefore hidden whenever vWD_icoVisible is false.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		@Override
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}
		
		public void demandeMAJAffichage_Ancestor_1()
		{
			// This repeats init's body, so every display-refresh request re-reads visibility and
			// the unread count. priseDeFocus runs a processing on this field just before
			// fWD_refresh.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		
		@Override
		public void appuiSurBoutonGauche()
		{
			// The base behaviour runs first, then the messaging window is opened.
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
	}

	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_de_vide_controle_v2.this.getWDFenetreThis());			
			super.setQuid(2917818556957092396l);
			super.setChecksum("-688480816");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The initial box starts at x -218 with width 160, so it lies entirely left of the
			// window's origin.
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
			super.setNumTab(3);
			super.setLettreAppel(0x0000FFFF);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0x00FFFFFF, creerPolice_GEN("Roboto", -8, 0), 0, 0x00808080);
			super.setStyleLibelleSurvol(0x00FFFFFF, creerPolice_GEN("Roboto", -8, 0), 0, 0x00808080);
			super.setStyleLibelleEnfonce(0x00FFFFFF, creerPolice_GEN("Roboto", -8, 0), 0, 0x00808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			// A double-tap listener is added on top of the click listener, which is what lets
			// doubleClicSurBoutonGauche fire.
			super.activerEcouteurDoubleTape();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// A single click opens Controle_de_reprise_de_vide_v2, the same window the validate
			// and delete buttons open.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_v2);				
		}
		
		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			// A double tap forwards a tap to the shared activity object, as the table and the
			// window do.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	/* ***********************************
	 * Champs de la fenêtre
	 * *********************************** */
	public GWDActionBar mWD_ActionBar;
	/**
	 * These references are filled by creerChamps, then each field is initialised and attached in
	 * initialiserObjet. They stay null between those two calls.
	 */
	public GWDBTN_retour mWD_BTN_retour;
	public GWDControle_de_reprise_de_vide_controle_v2_LeftSliding mWD_Controle_de_reprise_de_vide_controle_v2_LeftSliding;
	public GWDControle_de_reprise_de_vide_controle_v2_RightSliding mWD_Controle_de_reprise_de_vide_controle_v2_RightSliding;
	public GWDLibelleSaisieEnCours mWD_LibelleSaisieEnCours;
	public GWDTableControle mWD_TableControle;
	public GWDbpAjouterArticle mWD_bpAjouterArticle;
	public GWDbpSupprimerControle mWD_bpSupprimerControle;
	public GWDbpValiderControle mWD_bpValiderControle;
	public GWDlistTourneesControle mWD_listTourneesControle;
	public GWDmessIco mWD_messIco;

	/* ***********************************
	 * Déclaration des variables
	 * globales de la fenêtre
	 * *********************************** */
	public WDObjet vWD_monNOCTRL = WDVarNonAllouee.ref;
	/**
	 * Both globals start as the unallocated placeholder WDVarNonAllouee.ref and are replaced in
	 * declarerGlobale. monNOCTRL becomes the passed parameter or the shared current check, and
	 * zrIdEnCours becomes a fresh integer.
	 */
	public WDObjet vWD_zrIdEnCours = WDVarNonAllouee.ref;
	
	/* ***********************************
	 * Déclaration des procédures
	 * *********************************** */
	public void fWD_fixTable()
	{
		// Every procedure pairs initExecProcLocale with finExecProcLocale in a finally block, so
		// the local procedure context is closed even when the body throws.
		initExecProcLocale("fixTable");
		try
		{
			// getOccurrence is the row count, so the last row is added to the selection. With 3
			// rows, row 3 is added and, since 3 > 0, row 1 is added next. With an empty table,
			// index 0 is passed and the second call is skipped.
			WDAPITable.tableSelectPlus(mWD_TableControle, new int[]{mWD_TableControle.getOccurrence().getInt()});
			if (mWD_TableControle.getOccurrence().opSup(0))
				WDAPITable.tableSelectPlus(mWD_TableControle, new int[]{1});
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	public void fWD_refresh()
	{
		initExecProcLocale("refresh");
		try
		{
			// The locals are recreated on each call and reused across loop iterations, so each one
			// is reassigned for every mob_ictrlvl record before it is read.
			WDObjet vWD_etatCtrl = new WDEntier();
			WDObjet vWD_controlePasValidee = new WDBooleen();
			WDObjet vWD_activeconsigne = new WDBooleen();
			WDObjet vWD_htmlFormat = new WDChaineU();
			WDObjet vWD_articleAjouteManuellement = new WDBooleen();
			WDObjet vWD_libelle = new WDChaineU();
			WDObjet vWD_libtype = new WDChaineU();
			WDObjet vWD_action = new WDChaineU();
			
			// The check's state comes from GWDCPgestion_ctrlVide.fWD_getEtat for the current check
			// number.
			vWD_etatCtrl.setValeur(GWDCPgestion_ctrlVide.fWD_getEtat(vWD_monNOCTRL));
			// controlePasValidee is true for every state other than vWD_etatCtrlValide_Val. It
			// drives the three buttons and the count column together, so they always switch as a
			// group.
			vWD_controlePasValidee.setValeur( vWD_etatCtrl.opDiff(GWDCPgestion_ctrlVide.vWD_etatCtrlValide_Val) );
			mWD_bpValiderControle.setVisible(vWD_controlePasValidee.getBoolean());
			mWD_bpSupprimerControle.setVisible(vWD_controlePasValidee.getBoolean());
			mWD_bpAjouterArticle.setVisible(vWD_controlePasValidee.getBoolean());
			if (vWD_controlePasValidee.getBoolean())
				mWD_TableControle.mWD_QTE_CTRL.setEtat(0);
			else
				mWD_TableControle.mWD_QTE_CTRL.setEtat(1);
			//
			//--- liste des tournées associées au contrôle
			//
			WDObjet vWD_listeTournees = new WDTableauSimple(1, new int[]{0}, 0, 16);
			// Each browse variable starts as null so the finally block can tell whether pourTout
			// ever returned a browse to close.
			IWDParcours vWD_1_Parcours_Fichier = null;
			try
			{
				// The outer browse covers every mob_ictrlve record whose NOCTRL equals the check
				// number. The condition is built by concatenation, so check 42 gives the filter "
				// NOCTRL=42".
				vWD_1_Parcours_Fichier = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve"),null,new WDChaineU(" NOCTRL=").opPlus(vWD_monNOCTRL).getString(),true);
				while(vWD_1_Parcours_Fichier.testParcours())
				{
					IWDParcours vWD_1_Parcours_Fichier_Tmp = null;
					try
					{
						// For each linked record, an inner browse reads the mob_utournee records
						// whose ID equals that record's utou_id. Several matches give several
						// entries, and none gives no entry.
						vWD_1_Parcours_Fichier_Tmp = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee"),null,new WDChaineU(" ID=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("utou_id")).getString(),true);
						while(vWD_1_Parcours_Fichier_Tmp.testParcours())
						{
							// Each entry is the description followed by date_liv formatted as
							// JJ/MM/AAAA in parentheses, appended to the end of vWD_listeTournees.
							WDAPITableau.tableauAjoute(vWD_listeTournees, WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("description").opPlus(" (").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_liv"),"JJ/MM/AAAA")).opPlus(")"));
						}
					}
					finally
					{
						// The inner browse is closed in its own finally block on every outer
						// iteration, before the outer browse moves to its next record.
						if (vWD_1_Parcours_Fichier_Tmp!=null)
							vWD_1_Parcours_Fichier_Tmp.finParcours();
					}
				}
			}
			finally
			{
				// The outer browse is closed even if building an entry throws.
				if (vWD_1_Parcours_Fichier!=null)
					vWD_1_Parcours_Fichier.finParcours();
			}
			// Entries are joined with CR LF, so each linked record appears on its own line in the
			// label.
			mWD_listTourneesControle.setValeur(WDAPITableau.tableauVersChaine(vWD_listeTournees,"\r\n"));
			//
			//--- Les articles associés au contrôle
			//
			WDAPITable.tableSupprimeTout(mWD_TableControle);
			// The table was emptied just before this browse, so every refresh rebuilds all rows
			// from mob_ictrlvl. Only counts already saved by fWD_checkSaisie come back.
			IWDParcours vWD_2_Parcours_Fichier = null;
			try
			{
				// The same " NOCTRL=" filter is used as for mob_ictrlve, so the lines and the
				// linked records always come from the same check.
				vWD_2_Parcours_Fichier = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl"),null,new WDChaineU(" NOCTRL=").opPlus(vWD_monNOCTRL).getString(),true);
				while(vWD_2_Parcours_Fichier.testParcours())
				{
					// activeconsigne is true whenever gest_emb differs from vWD_typeEmb_N. Only
					// then is the packaging label appended to the row text.
					vWD_activeconsigne.setValeur( !WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("gest_emb").opEgal(GWDCPgestion_ctrlVide.vWD_typeEmb_N) );
					// Consigne entière : affichage sans décimales
					if (WDAPIMath.partieEntiere(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("consign")).opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("consign")))
						vWD_htmlFormat.setValeur("10d");
					else
						vWD_htmlFormat.setValeur("10.2f");
					// A line whose stored qte is zero counts as manually added. It gets an empty
					// action cell, opens no detail window and keeps the neutral background.
					vWD_articleAjouteManuellement.setValeur( WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte").opEgal(0) );
					// Whole consign values use the format 10d and the others 10.2f, and sansEspace
					// strips the padding. Consign 2 therefore gives "Consigne à 2€" and 0.5 gives
					// "Consigne à 0.50€". When activeconsigne is set, " en " plus the
					// fWD_getEmbLib label is appended.
					vWD_libelle.setValeur(new WDChaineU("Consigne à ").opPlus(WDAPIChaine.sansEspace(WDAPINum.numeriqueVersChaine(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("consign"), vWD_htmlFormat.getString()))).opPlus("€"));
					if (vWD_activeconsigne.getBoolean())
					{
						vWD_libtype.setValeur(GWDCPgestion_ctrlVide.fWD_getEmbLib(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("gest_emb")));
						vWD_libelle.setValeur(vWD_libelle.opPlus(new WDChaineU(" en ").opPlus(vWD_libtype)));
					}
					// Only lines loaded with a non-zero qte get the "+" marker in the action
					// column.
					if (vWD_articleAjouteManuellement.getBoolean())
						vWD_action.setValeur( "");
					else
						vWD_action.setValeur( "+");
					// The values follow the column order: action, text, consign, gest_emb, qte,
					// then qte_ctrl twice (once as the count and once into the QTEsaisie switch),
					// and finally the manual flag.
					WDAPITable.tableAjouteLigne(mWD_TableControle,new Object[]{vWD_action,vWD_libelle,WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("consign"),WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("gest_emb"),WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte"),WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte_ctrl"),WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte_ctrl"),vWD_articleAjouteManuellement});
				}
			}
			finally
			{
				if (vWD_2_Parcours_Fichier!=null)
					vWD_2_Parcours_Fichier.finParcours();
			}
			// After the rows are loaded, the selection is reset, the add-article inner window is
			// refreshed for the same check, and fWD_checkSaisie colours the rows and writes back
			// each row whose switch is set.
			fWD_fixTable();
			// The add-article inner window is reached through the project object, and its
			// fWD_refrech receives the same check number this window shows.
			GWDPBEVCAM.ms_Project.getControle_de_reprise_vide_ajout_article().fWD_refrech(vWD_monNOCTRL);
			fWD_checkSaisie();
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	public void fWD_checkSaisie()
	{
		initExecProcLocale("checkSaisie");
		try
		{
			// vWD_i is incremented once per visited row, so it equals that row's 1-based index for
			// get(vWD_i). For example, the third row visited is coloured through get(3).
			WDObjet vWD_i = new WDEntier();
			
			IWDParcours vWD_1_Parcours_Structure = null;
			try
			{
				// Inside this browse, the column members such as mWD_QTE and mWD_QTE_CTRL read the
				// row currently visited rather than a fixed one.
				vWD_1_Parcours_Structure = WDParcoursChamp.pourTout(mWD_TableControle,2);
				while(vWD_1_Parcours_Structure.testParcours())
				{
					vWD_i.opInc();
					// Only rows with the entered switch set are compared and saved. All other rows
					// are painted 16777215 in the else branch below.
					if (mWD_TableControle.mWD_QTEsaisie.getBoolean())
					{
						if (mWD_TableControle.mWD_articleManu.getBoolean()==false)
						{
							// For a non-manual row, QTE 12 with QTE_CTRL 12 gives 10092441, while
							// QTE 12 with QTE_CTRL 10 gives 10066431. Manual rows always get
							// 16777215, whatever their counts.
							if (mWD_TableControle.mWD_QTE.opEgal(mWD_TableControle.mWD_QTE_CTRL))
								mWD_TableControle.get(vWD_i).setCouleurFond(10092441);
							else
								mWD_TableControle.get(vWD_i).setCouleurFond(10066431);
						}
						else
							mWD_TableControle.get(vWD_i).setCouleurFond(16777215);
						// Each entered row is written through fWD_setQteCtrl with the user from
						// GWDCCLidentification.mWD_USERM, the check number, and the row's consigne
						// and type. A zero count is sent as a fresh WDEntier(0).
						if ( mWD_TableControle.mWD_QTE_CTRL.opDiff(0) )
							GWDCPgestion_ctrlVide.fWD_setQteCtrl(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM, vWD_monNOCTRL, mWD_TableControle.mWD_consigne, mWD_TableControle.mWD_type, mWD_TableControle.mWD_QTE_CTRL);
						else
							GWDCPgestion_ctrlVide.fWD_setQteCtrl(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM, vWD_monNOCTRL, mWD_TableControle.mWD_consigne, mWD_TableControle.mWD_type, new WDEntier(0));
					}
					else
					{
						// Rows not yet entered get the same background as manual rows, which also
						// clears a colour left from an earlier pass.
						mWD_TableControle.get(vWD_i).setCouleurFond(16777215);
					}
				}
			}
			finally
			{
				// The row browse is closed even if a save inside the loop throws.
				if (vWD_1_Parcours_Structure!=null)
					vWD_1_Parcours_Structure.finParcours();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	
	/* ***********************************
	 * Evènements
	 * *********************************** */
	/**
	* Initialisation des variables globales et des paramètres de la fenêtre.
	*/
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null parameter array is treated like an empty one.
		int WD_ntabParamLen = 0;
		if (WD_tabParam != null)
			WD_ntabParamLen = WD_tabParam.length;
		// When a parameter is passed, its first value becomes the check number, and any further
		// values are ignored. Otherwise the window reuses GWDCPgestion_ctrlVide.vWD_NOCTRLenCours,
		// so opening without arguments returns to the last check shown.
		if (WD_ntabParamLen > 0)
			vWD_monNOCTRL =  WD_tabParam[0];
		else
			vWD_monNOCTRL = GWDCPgestion_ctrlVide.vWD_NOCTRLenCours;
		
		// The variable is registered under the name monNOCTRL before traiterParametre replaces the
		// reference held in the field.
		super.ajouterVariableGlobale("monNOCTRL", vWD_monNOCTRL);
		vWD_monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL, 1, false, 9);
		// The processed value is copied into the shared vWD_NOCTRLenCours. A later opening without
		// a parameter then comes back to this same check.
		GWDCPgestion_ctrlVide.vWD_NOCTRLenCours.setValeur( vWD_monNOCTRL );
		// zrIdEnCours is created as a new integer and registered under its own name.
		vWD_zrIdEnCours = new WDEntier();
		super.ajouterVariableGlobale("zrIdEnCours", vWD_zrIdEnCours);
	}
	
	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		// A press anywhere on the window background forwards a tap to the shared activity object.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}
	
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// A processing on the message icon runs before fWD_refresh. Every regain of focus,
		// including a return from the detail window, therefore reloads the whole check.
		WDAPIVM.executeTraitement(mWD_messIco, 14);
		fWD_refresh();
	}
	
	@Override
	public void activerEcoute()
	{
		// Focus events are listened to alongside clicks, which is what lets priseDeFocus, and with
		// it fWD_refresh, run.
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}
	
	@Override
	protected void creerChamps()
	{
		// Fields are only constructed here. initialiserObjet later initialises and attaches them
		// in the same order, and the inner classes reach the window through the enclosing
		// instance.
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_bpValiderControle = new GWDbpValiderControle();
		mWD_messIco = new GWDmessIco();
		mWD_listTourneesControle = new GWDlistTourneesControle();
		mWD_bpSupprimerControle = new GWDbpSupprimerControle();
		mWD_bpAjouterArticle = new GWDbpAjouterArticle();
		mWD_TableControle = new GWDTableControle();
		mWD_LibelleSaisieEnCours = new GWDLibelleSaisieEnCours();
		mWD_ActionBar = new GWDActionBar();
		mWD_Controle_de_reprise_de_vide_controle_v2_LeftSliding = new GWDControle_de_reprise_de_vide_controle_v2_LeftSliding();
		mWD_Controle_de_reprise_de_vide_controle_v2_RightSliding = new GWDControle_de_reprise_de_vide_controle_v2_RightSliding();
	}
	
	@Override
	public void initialiserObjet()
	{
		/* ***********************************
		 * Agencements de la fenêtre
		 * *********************************** */
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		// Four layouts are declared. appliquerAgencement maps indices 0 to 3 onto the second and
		// third numbers of these calls in the same order, so index 1 gives 320 by 432.
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 480, 515, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		/* ***********************************
		 * Propriétés de la fenêtre
		 * *********************************** */
		super.setQuid(2917818556957026860l);
		super.setChecksum("-683908167");
		super.setNom("Contrôle_de_reprise_de_vide_controle_v2");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0x00000000);
		super.setCouleurFond(0x00FFFFFF);
		super.setPositionInitiale(0, 0);
		// The layout index is set before appliquerAgencement is called with the current index, so
		// the initial size is applied before the remaining properties.
		setAgencementEnEdition(1);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Contrôle de reprise de vide");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xFF000001);
		activerEcoute();
		
		/* ***********************************
		 * Initialisation des champs
		 * *********************************** */
		mWD_BTN_retour.initialiserObjet();
		// Each field is initialised before it is attached under its name. The action bar and the
		// two sliding panels are attached through their dedicated methods instead.
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_bpValiderControle.initialiserObjet();
		super.ajouter("bpValiderControle", mWD_bpValiderControle);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_listTourneesControle.initialiserObjet();
		super.ajouter("listTournéesControle", mWD_listTourneesControle);
		mWD_bpSupprimerControle.initialiserObjet();
		super.ajouter("bpSupprimerControle", mWD_bpSupprimerControle);
		mWD_bpAjouterArticle.initialiserObjet();
		super.ajouter("bpAjouterArticle", mWD_bpAjouterArticle);
		mWD_TableControle.initialiserObjet();
		super.ajouter("TableControle", mWD_TableControle);
		mWD_LibelleSaisieEnCours.initialiserObjet();
		super.ajouter("LibelléSaisieEnCours", mWD_LibelleSaisieEnCours);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		mWD_Controle_de_reprise_de_vide_controle_v2_LeftSliding.initialiserObjet();
		// Both sliding panels are attached with 0 as the second argument. Which side each one
		// opens on comes from its own setParamSlidingMenu call.
		super.ajouterSlidingMenu(mWD_Controle_de_reprise_de_vide_controle_v2_LeftSliding, 0);
		mWD_Controle_de_reprise_de_vide_controle_v2_RightSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_Controle_de_reprise_de_vide_controle_v2_RightSliding, 0);
		
		// terminerInitialisation runs last, once every field has been attached.
		super.terminerInitialisation();
	}
	
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		// An index outside 0 to 3 falls to the default branch, leaving the size set by the base
		// layout call.
		switch (nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(593, 836);
				break;
			case 1:
				super.setTailleInitiale(320, 432);
				break;
			case 2:
				super.setTailleInitiale(480, 515);
				break;
			case 3:
				super.setTailleInitiale(948, 481);
				break;
			default:
				break;
		}
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The unchecked cast to the type parameter lets any Throwable, checked or not, propagate
		// without a throws clause. The RuntimeException return type lets a caller write throw
		// rethrow(e).
		throw (T) thrown;
	}

	@Override
	public int getModeActionBar()
	{
		// The action bar mode is fixed at 1 and, below, the system bar mode at 0.
		return 1;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}

	@Override
	public boolean isThemeDark()
	{
		// The window uses a light theme, does not use logical display units, and is shown
		// maximised with a title bar.
		return false;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		// The action bar is never hidden automatically, and the window scrolls automatically.
		return false;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public String getNomGabarit()
	{
		// The template name is returned as a constant string.
		return "210 MATERIAL DESIGN BLUE#WM";
	}
}
