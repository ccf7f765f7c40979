/*
 * Shows a screen with two stacked tables: one lists existing controls with their state and the
 * tournées linked to each, and the other lists tournées grouped under a client header. fWD_refresh
 * fills both tables from the GWDCPgestion_ctrlVide data sources when declarerGlobale runs.
 * Clicking a control row opens the control window for that control's number. Each click in the
 * tournée table runs fWD_checkSelection, which drops any selected row that is not closed or that
 * does not match the selected ste/depo key. It then rebuilds tourneesSelectionnees from the idTou
 * values that remain and shows the generate button when at least one row is selected. That button
 * passes the list to fWD_genererControle and opens the same control window with the number it
 * returns.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;

/**
 * Each control is held in a field: creerChamps creates the object, initialiserObjet configures it
 * and registers it with the window by name, and declarerGlobale then allocates the window
 * variables and loads the data.
 */
public  class GWDFControle_de_reprise_de_vide_v2 extends WDFenetre
{
	/**
	 * Returns the project-wide instance held by GWDPBEVCAM.ms_Project, so the hosting activity
	 * always works on that one shared window object and never builds a second copy.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_v2;
		}
	}
	
	/**
	 * Top action bar: the left button is enabled and the right button is disabled, with white and
	 * dark-grey styling and no background image.
	 */
	class GWDActionBar1 extends WDActionBar
	{
	
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				// The bar must be bound to the outer window before its parameters are set and
				// before terminerInitialisation completes it.
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setNom("ActionBar1");
				super.setNote("", "");
				super.setParamBoutonGauche(true, 3, "", "");
				super.setParamBoutonDroit(false, 0, "", "");
				super.setStyleActionBar(0x00FFFFFF, 0x303030, true);
				super.setImageFond("");
				
				super.terminerInitialisation();
		   }
		
		
	}
	
	/**
	 * Control list table with four columns, filled only by fWD_refresh in the order noCtrl,
	 * libetat, listTournées, etat; noCtrl and etat are hidden and only carry values that the row
	 * events read.
	 */
	class GWDtableListeCtrl extends WDTable
	{
		/**
		 * Hidden column holding the control number of the row; selectionLigne reads it by the name
		 * "noCtrl" and passes it to the control window.
		 */
		class GWDnoCtrl extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917750513717391165L);
				super.setNom("noCtrl");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("noCtrl");
				super.setLargeurMin(14);
				// The column is hidden but still holds a value per row, so code can read it by
				// name even though the user never sees it.
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				
				// Input settings are applied between the display setup and terminerInitialisation,
				// so they are in place when initialisation finishes.
				initChampAssocie();
				
				super.terminerInitialisation();
		   }
		
		
			@Override
			protected void initChampAssocie()
			{
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}
		}
		
		
		/**
		 * Visible state label column; fWD_refresh writes into it the text that fWD_getEtatLib
		 * returns for the row's raw state.
		 */
		class GWDlibetat extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917733312089068354L);
				super.setNom("libetat");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(70);
				super.setTitre("Etat");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				
				initChampAssocie();
				
				super.terminerInitialisation();
		   }
		
		
			@Override
			protected void initChampAssocie()
			{
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(true);
			}
		}
		
		
		/**
		 * Multi-line column: fWD_refresh puts all linked tournées into one cell, joined with
		 * "\r\n", so each tournée shows on its own line inside a row 38 high.
		 */
		class GWDlistTournees extends WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917733312088937250L);
				super.setNom("listTournées");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(248);
				super.setTitre("Liste tournées");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				
				initChampAssocie();
				
				super.terminerInitialisation();
		   }
		
		
			@Override
			protected void initChampAssocie()
			{
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(true);
			}
		}
		
		/**
		 * Hidden raw-state column; affichageLigne passes its value to fWD_getEtatCol to choose the
		 * row colour, and fWD_refresh fills it with the same ETAT value it turns into the visible
		 * label.
		 */
		class GWDetat extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917791428685727848L);
				super.setNom("etat");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("etat");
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
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}
		}
		
		
		/**
		 * All four column objects are created in the constructor, so they exist before
		 * initialiserSousObjets adds and initialises them.
		 */
		public  GWDnoCtrl mWD_noCtrl;
		public  GWDlibetat mWD_libetat;
		public  GWDlistTournees mWD_listTournees;
		public  GWDetat mWD_etat;
		
		
		/**
		 * No column has a header identifier, so every lookup returns null.
		 */
		@Override
		protected final String getLibelleEnteteFromId(int nIdEntete)
		{
		   	switch (nIdEntete)
		   	{
		   	default :
		   		return null;
		   	}
		}
		
		/**
		 * Every column index maps to header id 0, which matches the empty lookup above.
		 */
		@Override
		protected final int getIdEnteteAt(int nIndiceColonne, int nTypeEntete)
		{
		   	switch (nIndiceColonne)
		   	{
		   	default :
		   		return 0;
		   	}
		}
		 
		/**
		 * Configures the table and then builds its columns; the parent window calls this from its
		 * own initialiserObjet after creerChamps has created the table.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
			
			// The caption band is 20 high and sits above the list area; the list area starts at
			// y=20 and is 138 high, with a 1 pixel margin each side (1+320+1=322 wide), so the
			// whole control is 322 by 159 as set below.
			super.setRectLibelle(0,0,322,20);
			super.setRectCompPrincipal(1,20,320,138);
			super.setQuid(2917733312088740611L);
			super.setChecksum("954040842");
			super.setNom("tableListeCtrl");
			super.setType(9);
			super.setLibelle("Liste des contrôles générés");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(false);
			super.setEtatInitial(0);
			// Placed at the top of the window at 0,0; the tournée table starts at y=160, just
			// below this one's 159 height.
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(322, 159);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setHauteurLigne(38);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(-1);
			super.setModeAscenseur(0x0001, 1);
			super.setModeSelection(5);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xFFFF);
			super.setNumColonneAncree(3);
			// Rows are saved when the user leaves them, and setPersistant keeps the table's
			// settings between openings.
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto",-8.0, 0), 2, 0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0xE1E1E1,0x616161,0xFFFFFFFF, 4, 4, 1, 1), 0, 0,0,0);
			super.setStyleSeparateurVerticaux(false, 0xE1E1E1);
			super.setStyleSeparateurHorizontaux(0x000000, 0xE1E1E1);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xE1E1E1,0x616161,0xF0F0F0, 4, 4, 1, 1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(0x222222, 0xF0F0F0, 0x222222,0xFFFFFF);
			super.setStyleSelection(0x222222, 0xE2E2E2, creerPolice_GEN("Roboto",-8.0, 0));
			super.setStyleEnteteColonne(12, 0xFFFFFFFF, WDCadreFactory.creerCadre_GEN(1, 0xE1E1E1,0x616161,0x303030, 4, 4, 1, 1), creerPolice_GEN("Roboto",-8.0, 0), 0xFFFFFF, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 0xFFFFFFFF, 0, 5));
			super.setPoliceColonne(creerPolice_GEN("Roboto",-7.0, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0,0,0,0);
			
			
			// Listeners for selection and row display are turned on here, so selectionLigne and
			// affichageLigne below are actually called.
			activerEcoute();
			
			
			// Columns are built only after the table itself is configured, and
			// terminerInitialisation must come last.
			initialiserSousObjets();
			
			super.terminerInitialisation();
		}
		
		/**
		 * Each column is registered under the name that code uses to read it (get("noCtrl"),
		 * get("ETAT")) before it initialises itself. The registration order fixes the column
		 * positions that the value arrays in fWD_refresh follow.
		 */
		@Override
		public  void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		
			super.ajouterColonne("noCtrl",mWD_noCtrl);
			super.ajouterColonne("libetat",mWD_libetat);
			super.ajouterColonne("listTournées",mWD_listTournees);
			super.ajouterColonne("etat",mWD_etat);
			
			mWD_noCtrl.initialiserObjet();
			mWD_libetat.initialiserObjet();
			mWD_listTournees.initialiserObjet();
			mWD_etat.initialiserObjet();
		}
		
		@Override
		public void activerEcoute()
		{
		
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}
		
		/**
		 * Creating the columns here, instead of in initialiserObjet, guarantees the fields are not
		 * null when initialiserSousObjets runs.
		 */
		public GWDtableListeCtrl()
		{
			super();
			
			mWD_noCtrl = new GWDnoCtrl();
			mWD_libetat = new GWDlibetat();
			mWD_listTournees = new GWDlistTournees();
			mWD_etat = new GWDetat();
		}
		
		
		/**
		 * Runs for each displayed row: after the default drawing, it colours the row with the
		 * value GWDCPgestion_ctrlVide.fWD_getEtatCol returns for that row's ETAT value.
		 */
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			
			
			    get(this).setCouleur(GWDCPgestion_ctrlVide.fWD_getEtatCol(get(this).get("ETAT")).getInt());
					
		}
		//==================================================================================
		// Evenement : Sélection
		//		Le code suivant va s'exécuter chaque fois que l'utilisateur effectue un simple clic sur la table.
		//==================================================================================
		@Override
		public void selectionLigne()
		{
			// The default selection handling runs first, so get(this) below refers to the row just
			// clicked.
			super.selectionLigne();
			
			// Opens the control window as a child and passes the clicked row's noCtrl as its only
			// parameter; BoutonGenererControle opens the same window the same way, with a freshly
			// generated number.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2, new WDObjet[] {get(this).get("noCtrl")});
		}
		
	}
	
	/**
	 * Tournée table with seven columns, of which only tournée is visible. Rows are grouped by the
	 * client column under a break header that shows the client value. The hidden idTou, ste, depo
	 * and etat values drive fWD_checkSelection and the row colour.
	 */
	class GWDTableListeTournees extends WDTable
	{
		/**
		 * Hidden client column; it is the break key declared in initialiserSousObjets, and
		 * HautRupture1 copies its value into the group header label.
		 */
		class GWDclient extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917751428548914497L);
				super.setNom("client");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(14);
				super.setTitre("client");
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
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(true);
			}
		}
		
		/**
		 * Visible column; fWD_refresh fills it with the description followed by the delivery date
		 * in brackets, for example "description (JJ/MM/AAAA formatted date)".
		 */
		class GWDtournee extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917751428549045585L);
				super.setNom("tournée");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(315);
				super.setTitre("Tournées");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				
				initChampAssocie();
				
				super.terminerInitialisation();
		   }
		
		
			@Override
			protected void initChampAssocie()
			{
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(true);
			}
		}
		
		/**
		 * Hidden state label column, filled from GWDCPgestion_tournee.fWD_etatLib by fWD_refresh.
		 */
		class GWDlibetat extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917751428549307776L);
				super.setNom("libetat");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(153);
				super.setTitre("Etat");
				super.setLargeurMin(14);
				super.setVisibleInitial(false);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				
				initChampAssocie();
				
				super.terminerInitialisation();
		   }
		
		
			@Override
			protected void initChampAssocie()
			{
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(true);
			}
		}
		
		/**
		 * Hidden tournée id; fWD_checkSelection collects this value from each selected row into
		 * tourneesSelectionnees.
		 */
		class GWDidTou extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917752592488730507L);
				super.setNom("idTou");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("idTou");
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
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}
		}
		
		/**
		 * Hidden; fWD_checkSelection joins ste, GWDPBEVCAM.vWD_sep and depo into the key that
		 * every selected tournée must share.
		 */
		class GWDste extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917752592488861610L);
				super.setNom("ste");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("ste");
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
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}
		}
		
		/**
		 * Hidden second half of the ste/depo key built in fWD_checkSelection.
		 */
		class GWDdepo extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917752592488992682L);
				super.setNom("depo");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("depo");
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
				setCadrageHorizontal(2);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(1);
				setMasqueSaisie(new WDChaineU("MoneySystemMask"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(false);
			}
		}
		
		/**
		 * Hidden raw state; it is compared with GWDCPgestion_tournee.vWD_tourneeEtatFermee when
		 * rows are selected and passed to fWD_etatColor when rows are drawn.
		 */
		class GWDetat extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
				
				super.setQuid(2917804640411253072L);
				super.setNom("etat");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("etat");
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
				setCadrageHorizontal(0);
				setCadrageVertical(1);
				setMotDePasse(false);
				setTaille(0);
				setEffacementAutomatique(true);
				setFinSaisieAutomatique(false);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setEllipse(0);
				setMasqueAffichage(new WDChaineU(""));
				setMiseABlancSiZero(false);
				setVerifieOrthographe(true);
			}
		}
		
		

		/**
		 * Header band drawn above each group of rows that share the same client value; it holds
		 * one label that affichageLigne fills with the client value.
		 */
		class GWDHautRupture1 extends WDRuptureZR
		{
			class GWDLibelleClient extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					
					super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
					super.setQuid(2917756655810412642L);
					super.setChecksum("1528461810");
					super.setNom("LibelléClient");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("client");
					super.setNote("", "");
					super.setEtatInitial(0);
					super.setPositionInitiale(4,-17);
					// Sizes the label for the window's current layout index; appliquerAgencement
					// below has one size per declared layout.
					appliquerAgencement(GWDFControle_de_reprise_de_vide_v2.this.getIndexAgencement());
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0,0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0x0008, 1000, 1000, 1000, 1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0x222222, 0xFFFFFFFF, creerPolice_GEN("Roboto",-7.0, 1), 3, 0,0x808080);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0xE1E1E1,0x616161,0xFFFFFFFF, 4, 4, 1, 1), 0, 0,0,0);
					
					activerEcoute();
					
					super.terminerInitialisation();
			   }
			
				/**
				 * Sets the label size for each of the four layouts the window declares. For
				 * example, layout 2 gives 310 by 25, while an index outside 0 to 3 keeps whatever
				 * size the parent class set.
				 */
				@Override
				public void appliquerAgencement(int nIndiceAgencement)
				{
					super.appliquerAgencement(nIndiceAgencement);
				   	switch (nIndiceAgencement)
				   	{
				   	case 0 :
				   		super.setTailleInitiale(16024, 21);
				   		break;
				   	case 1 :
				   		super.setTailleInitiale(20809, 21);
				   		break;
				   	case 2 :
				   		super.setTailleInitiale(310, 25);
				   		break;
				   	case 3 :
				   		super.setTailleInitiale(9418, 21);
				   		break;
				   	}
				}
				
				/**
				 * The label has no events, so no listener is turned on.
				 */
				@Override
				public void activerEcoute()
				{
				
				}
			}
			
			
			public  GWDLibelleClient mWD_LibelleClient;
				
	   		/**
	   		 * The label initialises first and is then registered as "LibelléClient", the name
	   		 * affichageLigne uses to reach it in a given break row.
	   		 */
	   		@Override
	   		public void initialiserSousObjets()
	   		{
	   			super.initialiserSousObjets();
	   			
	   			mWD_LibelleClient.initialiserObjet();
	   			
	   			super.ajouterChamp("LibelléClient", mWD_LibelleClient);
	   		}
			
			/**
			 * Creates the label up front so initialiserSousObjets can initialise it.
			 */
			public GWDHautRupture1()
			{
				super();
				
				mWD_LibelleClient = new GWDLibelleClient();
			}
			
			
			/**
			 * Binds the header band to the enclosing tournée table before its own settings are
			 * applied, then builds its label.
			 */
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setTable(GWDTableListeTournees.this);
				
				super.setNom("HautRupture1");
				super.setHauteur(17);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 0x757575,0,0xF6800000, 4, 4, 1, 1));
				
				
				initialiserSousObjets();
				
				super.terminerInitialisation();
			}
			
			
			/**
			 * Runs when a header is drawn: tableIndiceRupture gives the index of the break being
			 * shown, and the LibelléClient label of that break receives the current value of the
			 * client column, so each group header shows the client of its rows.
			 */
			@Override
			public void affichageLigne()
			{
				super.affichageLigne();
				
				// Holds the break index as an integer so it can be used to index the table.
				WDObjet vWD_IndiceRupture = new WDEntier();
				
				vWD_IndiceRupture.setValeur(WDAPITable.tableIndiceRupture(this));
				mWD_TableListeTournees.get(vWD_IndiceRupture).get("LibelléClient").setValeur(mWD_client);
						
			}
		}
		
		/**
		 * Footer band paired with the header. It stays hidden, but declarerLiaisonRupture needs a
		 * footer alongside the header.
		 */
		class GWDBasRupture1 extends WDRuptureZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				
				super.setTable(GWDTableListeTournees.this);
				
				super.setNom("BasRupture1");
				super.setHauteur(11);
				super.setVisibleInitial(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_4_4_4_4", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 0xF39621, 1, 1));
				
				
				super.terminerInitialisation();
			}

		}
			
		/**
		 * Break bands and columns are created in the constructor and initialised from
		 * initialiserSousObjets.
		 */
		public  GWDHautRupture1 mWD_HautRupture1;
		public  GWDBasRupture1 mWD_BasRupture1;
		
		public  GWDclient mWD_client;
		public  GWDtournee mWD_tournee;
		public  GWDlibetat mWD_libetat;
		public  GWDidTou mWD_idTou;
		public  GWDste mWD_ste;
		public  GWDdepo mWD_depo;
		public  GWDetat mWD_etat;
		
		
		/**
		 * No column has a header identifier, so every lookup returns null.
		 */
		@Override
		protected final String getLibelleEnteteFromId(int nIdEntete)
		{
		   	switch (nIdEntete)
		   	{
		   	default :
		   		return null;
		   	}
		}
		
		/**
		 * Every column index maps to header id 0.
		 */
		@Override
		protected final int getIdEnteteAt(int nIndiceColonne, int nTypeEntete)
		{
		   	switch (nIndiceColonne)
		   	{
		   	default :
		   		return 0;
		   	}
		}
		 
		/**
		 * Configures the tournée table, then builds its columns and break bands.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
			
			super.setRectLibelle(0,0,322,20);
			// Caption band 20 high, then a list area of 200 starting at y=20 plus 1 pixel, giving
			// the 221 total height set below.
			super.setRectCompPrincipal(1,20,320,200);
			super.setQuid(2917751428548717842L);
			super.setChecksum("1241967762");
			super.setNom("TableListeTournées");
			super.setType(9);
			super.setLibelle("Liste des tournées");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(1);
			// y=160 puts this table directly below tableListeCtrl, which covers y 0 to 158.
			super.setPositionInitiale(0, 160);
			super.setTailleInitiale(322, 221);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setHauteurLigne(38);
			super.setAncrageInitial(0x000A, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setModeAscenseur(0x0001, 1);
			super.setModeSelection(4);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xFFFF);
			super.setNumColonneAncree(2);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0x222222, creerPolice_GEN("Roboto",-8.0, 0), 2, 0,0x808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0xE1E1E1,0x616161,0xFFFFFFFF, 4, 4, 1, 1), 0, 0,0,0);
			super.setStyleSeparateurVerticaux(false, 0xE1E1E1);
			super.setStyleSeparateurHorizontaux(0x000000, 0xE1E1E1);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 0xE1E1E1,0x616161,0xF0F0F0, 4, 4, 1, 1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(0x222222, 0xF0F0F0, 0x222222,0xFFFFFF);
			super.setStyleSelection(0x222222, 0xF39621, creerPolice_GEN("Roboto",-8.0, 0));
			super.setStyleEnteteColonne(14, 0xFFFFFFFF, WDCadreFactory.creerCadre_GEN(1, 0xE1E1E1,0x616161,0x303030, 4, 4, 1, 1), creerPolice_GEN("Roboto",-8.0, 0), 0xFFFFFF, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, 0xFFFFFFFF, 0, 5));
			super.setPoliceColonne(creerPolice_GEN("Roboto",-8.0, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0,0,0,0);
			
			
			// Turns on the selection listener, which runs fWD_checkSelection on each click, and
			// the row display listener used for colouring.
			activerEcoute();
			
			
			initialiserSousObjets();
			
			super.terminerInitialisation();
		}
		
		/**
		 * The columns must be registered and initialised before the break is declared, because
		 * declarerLiaisonRupture refers to the "client" column by name.
		 */
		@Override
		public  void initialiserSousObjets()
		{
			super.initialiserSousObjets();
		
			super.ajouterColonne("client",mWD_client);
			super.ajouterColonne("tournée",mWD_tournee);
			super.ajouterColonne("libetat",mWD_libetat);
			super.ajouterColonne("idTou",mWD_idTou);
			super.ajouterColonne("ste",mWD_ste);
			super.ajouterColonne("depo",mWD_depo);
			super.ajouterColonne("etat",mWD_etat);
			
			mWD_client.initialiserObjet();
			mWD_tournee.initialiserObjet();
			mWD_libetat.initialiserObjet();
			mWD_idTou.initialiserObjet();
			mWD_ste.initialiserObjet();
			mWD_depo.initialiserObjet();
			mWD_etat.initialiserObjet();
			
			mWD_HautRupture1.initialiserObjet();
			mWD_BasRupture1.initialiserObjet();
			// Links HautRupture1 and BasRupture1 to the client column, so a new group, and a new
			// header, starts whenever the client value changes between consecutive rows.
			super.declarerLiaisonRupture(mWD_HautRupture1,mWD_BasRupture1, "client");
		}
		
		@Override
		public void activerEcoute()
		{
		
			activerEcouteurSelection();
			activerEcouteurAffichageLigne();
		}
		
		/**
		 * The break bands and columns are all created here, so none of them is null when
		 * initialiserSousObjets runs.
		 */
		public GWDTableListeTournees()
		{
			super();
			mWD_HautRupture1 = new GWDHautRupture1();
			mWD_BasRupture1 = new GWDBasRupture1();
			
			mWD_client = new GWDclient();
			mWD_tournee = new GWDtournee();
			mWD_libetat = new GWDlibetat();
			mWD_idTou = new GWDidTou();
			mWD_ste = new GWDste();
			mWD_depo = new GWDdepo();
			mWD_etat = new GWDetat();
		}
		
		
		/**
		 * Colours each displayed row with the value GWDCPgestion_tournee.fWD_etatColor returns for
		 * the row's etat value.
		 */
		@Override
		public void affichageLigne()
		{
			super.affichageLigne();
			
			
			    get(this).setCouleur(GWDCPgestion_tournee.fWD_etatColor(get(this).get("etat")).getInt());
					
		}
		//==================================================================================
		// Evenement : Sélection
		//		Le code suivant va s'exécuter chaque fois que l'utilisateur effectue un simple clic sur la table.
		//==================================================================================
		@Override
		public void selectionLigne()
		{
			// The whole selection is checked again after every click, because one click can add or
			// remove a row from a multiple selection.
			super.selectionLigne();
			
			fWD_checkSelection();
		}
		
	}
	
	
	/**
	 * Orange button: a tap opens the dashboard window, and a double tap forwards to the shared
	 * activity.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// After the default handling, opens GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard as a child
			// window; no parameter is passed.
			super.clicSurBoutonGauche();
			
			//==================================================================================
			// Evenement : Gauche -- Clic
			//		Le code suivant va s'exécuter chaque fois que l'utilisateur clique
			//		dans la zone correspondant au libellé du bouton (à gauche).
			//==================================================================================
			
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
			
			
		}
		
		@Override
		public void doubleClicSurBoutonGauche()
		{
			// After the default handling, checks that the project's shared activity object is a
			// GWDCCLactivity and calls its fWD_tap, the same call the window makes in
			// appuiSurBoutonGauche.
			super.doubleClicSurBoutonGauche();
			
			//==================================================================================
			// Evenement : Gauche -- Double-clic
			//		Le code suivant va s'exécuter lorsque l'utilisateur effectue un deuxième clic
			//		sur le bouton (à gauche).
			//==================================================================================
			
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			
			
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
			
			super.setQuid(2917897017761146854L);
			super.setChecksum("-346971418");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-263, 77);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0x0000, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0xFFFFFF,creerPolice_GEN("Roboto",-8.0, 0), 0, 0x808080);
			super.setStyleLibelleSurvol(0xFFFFFF,creerPolice_GEN("Roboto",-8.0, 0), 0, 0x808080);
			super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("Roboto",-8.0, 0), 0, 0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF39621,0x731600,0xF39621, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF39621,0x731600,0xF39621, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF39621,0x731600,0xF39621, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			
			activerEcoute();
			
			
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			//==================================================================================
			// Evénements Java
			//		Les lignes suivantes permettent de capturer les événements Java liés au composant
			//==================================================================================
			activerEcouteurClic();//Gauche -- Clic
			// Without the double-tap listener, doubleClicSurBoutonGauche would never be called.
			activerEcouteurDoubleTape();//Gauche -- Double-clic
		
			
		}
		
		
	}
	
	/**
	 * Button that creates a control from the selected tournées and opens it.
	 */
	class GWDBoutonGenererControle extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// Passes tourneesSelectionnees to GWDCPgestion_ctrlVide.fWD_genererControle and keeps
			// the returned control number in an 8-byte integer. The button is only visible while
			// at least one tournée is selected, but it does not check the list again here.
			super.clicSurBoutonGauche();
			
			//==================================================================================
			// Evenement : Gauche -- Clic
			//		Le code suivant va s'exécuter chaque fois que l'utilisateur clique
			//		dans la zone correspondant au libellé du bouton (à gauche).
			//==================================================================================
			WDObjet vWD_monNOCTRL = new WDEntier8();
			
			//Va créer le contrôle et ouvrir la fiche avec le no de contrôle
			
			vWD_monNOCTRL.setValeur(GWDCPgestion_ctrlVide.fWD_genererControle(vWD_tourneesSelectionnees));
			// Opens the control window with the new number as its only parameter, just as
			// tableListeCtrl does when a control row is clicked.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2, new WDObjet[] {vWD_monNOCTRL});
			
		}
		
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
			
			super.setQuid(2917810911619268314L);
			super.setChecksum("-984519798");
			super.setNom("BoutonGenererControle");
			super.setType(4);
			super.setLibelle("Générer le contrôle");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(158, 389);
			super.setTailleInitiale(160, 41);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Hidden at start; fWD_checkSelection shows it once one or more tournées are selected
			// and hides it again when none are.
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(0x0005, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(0x000000,creerPolice_GEN("Roboto",-8.0, 1), 0, 0x808080);
			super.setStyleLibelleSurvol(0x000000,creerPolice_GEN("Roboto",-8.0, 1), 0, 0x808080);
			super.setStyleLibelleEnfonce(0x000000,creerPolice_GEN("Roboto",-8.0, 1), 0, 0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF6000000,0x000000,0x9999FF, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF6000000,0x000000,0x9999FF, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF6000000,0x000000,0x9999FF, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			
			// Only the click listener is needed, because this button handles no double tap.
			activerEcoute();
			
			
			
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			//==================================================================================
			// Evénements Java
			//		Les lignes suivantes permettent de capturer les événements Java liés au composant
			//==================================================================================
			activerEcouteurClic();//Gauche -- Clic
		
			
		}
		
		
	}
	
	public  GWDActionBar1 mWD_ActionBar1;
	public  GWDControle_de_reprise_de_vide_v2_LeftSliding mWD_Controle_de_reprise_de_vide_v2_LeftSliding;
	
	public  GWDtableListeCtrl mWD_tableListeCtrl;
	public  GWDTableListeTournees mWD_TableListeTournees;
	public  GWDBoutonGenererControle mWD_BoutonGenererControle;
	public  GWDBTN_retour mWD_BTN_retour;
	
	
	
   	// Propriété "steDepoSel"
   	public WDObjet vWD_steDepoSel = WDVarNonAllouee.ref;
   	// Propriété "tourneesSelectionnees"
   	public WDObjet vWD_tourneesSelectionnees = WDVarNonAllouee.ref;
	
	
	/**
	 * Creates every control object. This must run before initialiserObjet, which calls
	 * initialiserObjet on each field and would fail on a null one.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_tableListeCtrl = new GWDtableListeCtrl();
		mWD_TableListeTournees = new GWDTableListeTournees();
		mWD_BoutonGenererControle = new GWDBoutonGenererControle();
		mWD_BTN_retour = new GWDBTN_retour();
		
		mWD_ActionBar1 = new GWDActionBar1();		
		mWD_Controle_de_reprise_de_vide_v2_LeftSliding = new GWDControle_de_reprise_de_vide_v2_LeftSliding();
	}
	
	@Override
	public void initialiserObjet()
	{
		// Declares four layouts whose width and height (593x811, 948x456, 320x432, 480x248) are
		// the same values appliquerAgencement uses for indexes 0 to 3, in that order.
		declarerAgencement(0x0040, 593, 811, 800, 1280, 216, 0);
		declarerAgencement(0x0040, 948, 456, 800, 1280, 216, 1);
		declarerAgencement(0x0040, 320, 432, 320, 480, 160, 0);
		declarerAgencement(0x0040, 480, 248, 320, 480, 160, 1);
		
		super.setQuid(2917731087265343637L);
		super.setChecksum("928338581");
		super.setNom("Contrôle_de_reprise_de_vide_v2");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0x000000);
		super.setCouleurFond(0xFFFFFF);
		super.setPositionInitiale(0, 0);
		setAgencementEnEdition(2);
		// Applies the size for the current layout index before the remaining window settings.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Contrôle de reprise de vide");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xFF000001);
		
		// Window-level listeners are turned on before the child controls are built.
		activerEcoute();
		
		// Each control is initialised and then registered under its name; the order follows the
		// layout from top to bottom.
		mWD_tableListeCtrl.initialiserObjet();
		super.ajouter("tableListeCtrl",mWD_tableListeCtrl);
		
		mWD_TableListeTournees.initialiserObjet();
		super.ajouter("TableListeTournées",mWD_TableListeTournees);
		
		mWD_BoutonGenererControle.initialiserObjet();
		super.ajouter("BoutonGenererControle",mWD_BoutonGenererControle);
		
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour",mWD_BTN_retour);
		
		mWD_ActionBar1.initialiserObjet();		
		super.ajouterActionBar(mWD_ActionBar1);
		
		mWD_Controle_de_reprise_de_vide_v2_LeftSliding.initialiserObjet();
		// The sliding menu is attached after the action bar and its body comes from the internal
		// window FI_MENU; terminerInitialisation must come last.
		super.ajouterSlidingMenu(mWD_Controle_de_reprise_de_vide_v2_LeftSliding, 0);
		
		super.terminerInitialisation();
	}
	
	/**
	 * Sets the window size for the chosen layout. For example, index 3 gives 480 by 248, and any
	 * other value keeps the parent's size.
	 */
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
	 	super.appliquerAgencement(nIndiceAgencement);
	 	switch (nIndiceAgencement)
	   	{
	   	case 0 :
	   		super.setTailleInitiale(593, 811);
	   		break;
	   	case 1 :
	   		super.setTailleInitiale(948, 456);
	   		break;
	   	case 2 :
	   		super.setTailleInitiale(320, 432);
	   		break;
	   	case 3 :
	   		super.setTailleInitiale(480, 248);
	   		break;
	   	}
	}
	
	/**
	 * Only the single-tap listener is turned on for the window itself.
	 */
	@Override
	public void activerEcoute()
	{
		//==================================================================================
		// Evénements Java
		//		Les lignes suivantes permettent de capturer les événements Java liés à la fenêtre
		//==================================================================================
		
		super.activerEcouteurClic();//Tape simple -- Clic
		
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	/**
	 * Returns 1 as the action bar mode.
	 */
	@Override
	public int getModeActionBar()
	{
		return 1;
	}
	
	/**
	 * The window always opens maximised and with a title bar.
	 */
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
	public int getModeBarreSysteme()
	{
		return 0;
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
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
	 * Name of the style template whose images the tables and buttons use.
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	
	
	/**
	 * Left sliding menu whose content is the internal window FI_MENU.
	 */
	class GWDControle_de_reprise_de_vide_v2_LeftSliding extends WDSlidingMenu
	{
	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFControle_de_reprise_de_vide_v2.this.getWDFenetreThis());
			
			// The menu content is loaded from the internal window registered as "FI_MENU".
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);
			
			
			super.terminerInitialisation();
		}
		
	
		
	}
	
	// Remplit la table des contrôles générés et la table des tournées
	public void fWD_refresh()
	{
		// Opens the procedure's execution context; the outer finally always closes it with
		// finExecProcLocale, even when a read fails.
		initExecProcLocale("refresh");

		// The locals start as null so they are declared before the try that uses them.
		WDObjet vWD_resListControles = null;
		WDObjet vWD_resListTournees = null;
		WDObjet vWD_maTou_etatLib = null;
		WDObjet vWD_tempCtrl_listTournees = null;
		try
		{
			vWD_resListControles = new WDSourceDonnees();
			vWD_resListTournees = new WDSourceDonnees();
			vWD_maTou_etatLib = new WDChaineU();
			((WDSourceDonnees) vWD_resListControles).setNomSource("resListControles");
			
			// The control list comes from GWDCPgestion_ctrlVide.fWD_listControles, loaded into a
			// data source named "resListControles".
			vWD_resListControles.setValeur(GWDCPgestion_ctrlVide.fWD_listControles());
			// One-dimension array that starts empty; it is reused for each control to collect the
			// lines of its tournées.
			vWD_tempCtrl_listTournees = new WDTableauSimple(1, new int[] {0}, 0, 16);
			// Affichage de la table listeControles
			WDAPITable.tableSupprimeTout(mWD_tableListeCtrl);
			
			// The control table is emptied just before this, so calling refresh again never
			// duplicates rows.
			IWDParcours parcours2 = null;
			try
			{
				// Walks each row of the control list; the finally below always ends the walk with
				// finParcours.
				parcours2 = WDParcoursFichier.pourTout(vWD_resListControles, null, true);
				while (parcours2.testParcours())
				{
					// The array is cleared for each control so that one control's tournées never
					// carry over into the next row.
					WDAPITableau.tableauSupprimeTout(vWD_tempCtrl_listTournees);
					{
						IWDParcours parcours1 = null;
						try
						{
							// Reads the mob_ictrlve records whose NOCTRL equals the current
							// control's number, built as a filter string such as "NOCTRL="
							// followed by the value.
							parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve"), null, new WDChaineU("NOCTRL=").opPlus(vWD_resListControles.get("NOCTRL")).getString(), true);
							while (parcours1.testParcours())
							{
								{
									IWDParcours parcours = null;
									try
									{
										// For each link record, reads mob_utournee filtered on "
										// ID=" plus the link's utou_id value, which normally
										// yields the one tournée it points to.
										parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee"), null, new WDChaineU(" ID=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("utou_id")).getString(), true);
										while (parcours.testParcours())
										{
											// Adds one line per tournée: its description, then its
											// delivery date formatted JJ/MM/AAAA in brackets.
											WDAPITableau.tableauAjoute(vWD_tempCtrl_listTournees, WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("description").opPlus(" (").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_liv"), "JJ/MM/AAAA")).opPlus(")"));
										}
									}
									finally
									{
										// Each nested walk is ended in its own finally, so an
										// error in an inner read does not leave an outer walk
										// open.
										if (parcours != null)
											parcours.finParcours();
									}
								}
							}
						}
						finally
						{
							if (parcours1 != null)
								parcours1.finParcours();
						}
					}
					// The four values follow the column order noCtrl, libetat, listTournées, etat.
					// The tournée lines are joined with "\r\n", so a control with two tournées
					// gets a two-line cell, and a control with none gets an empty string.
					WDAPITable.tableAjouteLigne(mWD_tableListeCtrl, new Object[] {vWD_resListControles.get("NOCTRL"), GWDCPgestion_ctrlVide.fWD_getEtatLib(vWD_resListControles.get("ETAT")), WDAPITableau.tableauVersChaine(vWD_tempCtrl_listTournees, "\r\n"), vWD_resListControles.get("ETAT")});
				}
			}
			finally
			{
				if (parcours2 != null)
					parcours2.finParcours();
			}
			// Clears the selection after loading, so no control row starts selected.
			WDAPITable.tableSelectMoins(mWD_tableListeCtrl);
			
			// Affichage de la table listeTournees
			((WDSourceDonnees) vWD_resListTournees).setNomSource("listTou");
			// The tournée list comes from GWDCPgestion_ctrlVide.fWD_listTournees, loaded into a
			// source named "listTou".
			vWD_resListTournees.setValeur(GWDCPgestion_ctrlVide.fWD_listTournees());
			WDAPITable.tableSupprimeTout(mWD_TableListeTournees);
			
			IWDParcours parcours = null;
			try
			{
				
				// Walks each tournée; the finally always ends the walk.
				parcours = WDParcoursFichier.pourTout(vWD_resListTournees, null, true);
				while (parcours.testParcours())
				{
					// Turns the raw MOB_UTOURNEE_ETAT value into its label, reusing one string
					// variable for every row.
					vWD_maTou_etatLib.setValeur(GWDCPgestion_tournee.fWD_etatLib(vWD_resListTournees.get("MOB_UTOURNEE_ETAT")));
					// The seven values follow the column order client, tournée, libetat, idTou,
					// ste, depo, etat. The client value comes from MOB_PSTEDEPO_NOM, so the rows
					// are grouped by that name.
					WDAPITable.tableAjouteLigne(mWD_TableListeTournees, new Object[] {vWD_resListTournees.get("MOB_PSTEDEPO_NOM"), vWD_resListTournees.get("MOB_UTOURNEE_DESCRIPTION").opPlus(" (").opPlus(WDAPIDate.dateVersChaine(vWD_resListTournees.get("MOB_UTOURNEE_DATE_LIV"), "JJ/MM/AAAA")).opPlus(")"), vWD_maTou_etatLib, vWD_resListTournees.get("MOB_UTOURNEE_ID"), vWD_resListTournees.get("MOB_UTOURNEE_STE"), vWD_resListTournees.get("MOB_UTOURNEE_DEPO"), vWD_resListTournees.get("MOB_UTOURNEE_ETAT")});
				}
			}
			finally
			{
				if (parcours != null)
					parcours.finParcours();
			}
			// No tournée starts selected, so tourneesSelectionnees stays empty and the generate
			// button stays hidden until the user clicks a row.
			WDAPITable.tableSelectMoins(mWD_TableListeTournees);
		}
		finally
		{
			// Always closes the context opened by initExecProcLocale.
			finExecProcLocale();
		}
	}
	
	// Vérifie la sélection de TableListeTournées et met à jour la liste des tournées sélectionnées
	public void fWD_checkSelection()
	{
		// Opens the procedure's execution context, which the finally closes.
		initExecProcLocale("checkSelection");
		
		try
		{
			// Selection count, current row index and loop counter.
			WDObjet vWD_nbreSel = new WDEntier();
			WDObjet vWD_idx = new WDEntier();
			WDObjet vWD_i = new WDEntier();
			
			
			//vérifier la sélection en cours (Même dépôt et état fermée)
			vWD_nbreSel.setValeur(WDAPITable.tableSelectOccurrence(mWD_TableListeTournees));
			// With no selection the ste/depo key is reset to an empty string.
			if (vWD_nbreSel.opInfEgal(0))
			{
				vWD_steDepoSel.setValeur("");
			}
			else if (vWD_nbreSel.opEgal(1))
			{
				// With one selection, tableSelect gives that row. A row that is not closed is
				// deselected with a message and the key is emptied. Otherwise the key becomes ste,
				// vWD_sep, depo; for example, ste 2 and depo 5 give "2", then the separator, then
				// "5".
				vWD_idx.setValeur(WDAPITable.tableSelect(mWD_TableListeTournees));
				if (mWD_TableListeTournees.get(vWD_idx).get("etat").opDiff(GWDCPgestion_tournee.vWD_tourneeEtatFermee))
				{
					WDAPITable.tableSelectMoins(mWD_TableListeTournees, new int[] {vWD_idx.getInt()});
					vWD_steDepoSel.setValeur("");
					WDAPIDialogue.info("La tournée doit être fermée");
				}
				else
				{
					vWD_steDepoSel.setValeur(mWD_TableListeTournees.get(vWD_idx).get("ste").opPlus(GWDPBEVCAM.vWD_sep).opPlus(mWD_TableListeTournees.get(vWD_idx).get("depo")));
				}
			}
			else
			{
				// With several selected rows, walks occurrences 1 to n; tableSelect(table, i)
				// returns the row index of the i-th selected row, or -1, which is skipped.
				for (vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_nbreSel); vWD_i.opInc())
				{
					vWD_idx.setValeur(WDAPITable.tableSelect(mWD_TableListeTournees, vWD_i.getInt()));
					if (vWD_idx.opDiff(-1))
					{
						// A row whose ste/depo key differs from vWD_steDepoSel is deselected and
						// the user is told all tournées must share the same dépôt.
						if (mWD_TableListeTournees.get(vWD_idx).get("ste").opPlus(GWDPBEVCAM.vWD_sep).opPlus(mWD_TableListeTournees.get(vWD_idx).get("depo")).opDiff(vWD_steDepoSel))
						{
							WDAPITable.tableSelectMoins(mWD_TableListeTournees, new int[] {vWD_idx.getInt()});
							WDAPIDialogue.info("La tournée doit appartenir au même dépôt");
						}
						// The closed-state rule is checked on its own, so a row can produce both
						// messages.
						if (mWD_TableListeTournees.get(vWD_idx).get("etat").opDiff(GWDCPgestion_tournee.vWD_tourneeEtatFermee))
						{
							WDAPITable.tableSelectMoins(mWD_TableListeTournees, new int[] {vWD_idx.getInt()});
							WDAPIDialogue.info("La tournée doit être fermée");
						}
					}
				}
			}
			
			
			// vérifier la sélection finale pour afficher le bouton de génération de contrôle
			WDAPITableau.tableauSupprimeTout(vWD_tourneesSelectionnees);
			// Counts the selection again after any deselection above, and uses this final count
			// both to show or hide the button and to rebuild the list.
			vWD_nbreSel.setValeur(WDAPITable.tableSelectOccurrence(mWD_TableListeTournees));
			if (vWD_nbreSel.opSup(0))
			{
				mWD_BoutonGenererControle.setVisible(true);
			}
			else
			{
				mWD_BoutonGenererControle.setVisible(false);
			}
			
			// tourneesSelectionnees was emptied just before; this adds the idTou of each row still
			// selected, in selection order, ready for fWD_genererControle.
			for (vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_nbreSel); vWD_i.opInc())
			{
				WDAPITableau.tableauAjoute(vWD_tourneesSelectionnees, mWD_TableListeTournees.get(WDAPITable.tableSelect(mWD_TableListeTournees, vWD_i.getInt())).get("idTou"));
			}
			
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Runs when the window opens: it allocates both window variables in place of their unallocated
	 * placeholder, registers them by name, and then loads the data.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// Init paramètres
		if (WD_tabParam != null)
		{
		}
		// Fin init paramètres
   		vWD_steDepoSel = new WDChaineU();
		// Registered as "steDepoSel", the key that fWD_checkSelection compares rows against.
		super.ajouterVariableGlobale("steDepoSel",vWD_steDepoSel);
   		// One-dimension array that starts empty, registered under the accented name
   		// "tournéesSelectionnées".
   		vWD_tourneesSelectionnees = new WDTableauSimple(1, new int[] {0}, 0, 8);
		super.ajouterVariableGlobale("tournéesSelectionnées",vWD_tourneesSelectionnees);
		
		// Refresh runs only after both variables exist, because the selection events it can lead
		// to use steDepoSel and tourneesSelectionnees.
		fWD_refresh();
	}
	
	//==================================================================================
	// Evénement : Fermeture
	//==================================================================================
	@Override
	public void fermetureFenetre()
	{
		// Closing does nothing beyond the default handling.
		super.fermetureFenetre();
	}
	
	//==================================================================================
	// Evénement : appui sur le bouton gauche
	//==================================================================================
	@Override
	public void appuiSurBoutonGauche()
	{
		// After the default handling, checks that the shared activity is a GWDCCLactivity and
		// calls its fWD_tap, as a double tap on BTN_retour does.
		super.appuiSurBoutonGauche();
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}
 	
}
