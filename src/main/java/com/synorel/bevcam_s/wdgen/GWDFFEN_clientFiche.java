/*
 * Shows one client's record on a screen. When the screen opens, declarerGlobale takes the client
 * id from its first parameter, or from the current client held by GWDCPgestion_client if none is
 * given. It records this window in the shared activity object, logs the view, and loads the
 * matching mob_pclient record into the two bound labels. fWD_refresh then appends formatted rows
 * (address, phones, owner, manager, delivery hours, closing, comments, access) to a table whose
 * hidden second column flags section-header rows. creerChamps must run before initialiserObjet and
 * declarerGlobale, because both dereference the control fields it fills. Two layouts exist, and
 * the layout index picks sizes and fonts.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.types.j;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;

public class GWDFFEN_clientFiche extends WDFenetre
{

	/**
	 * Label bound to the mob_pclient "nom" item, so the record read in declarerGlobale fills it;
	 * it listens for no events.
	 */
	class GWDnom extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			// Layout 0 and layout 1 differ only in font size (-8 versus -11); any other index
			// leaves only the base styling.
			switch (nIndiceAgencement)
			{
				case 0:
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
				break;
				case 1:
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
				break;
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
			super.setQuid(2809554579325594591L);
			super.setChecksum("1019460664");
			super.setNom("nom");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("nom");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(2,37);
			super.setTailleInitiale(235,37);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			// Binding that lets fichierVersEcran copy the current mob_pclient record's "nom" value
			// into this label.
			super.setLiaisonFichier("mob_pclient","nom");
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			// Applied after position and size are set so the layout-specific font from
			// appliquerAgencement overrides the defaults; terminerInitialisation stays last.
			appliquerAgencement(GWDFFEN_clientFiche.this.getIndexAgencement());
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Info table: column 1 carries the visible text of each row, and the hidden column 2 carries a
	 * 0/1 flag that affichageLigne reads to style header rows.
	 */
	class GWDTableInfos extends WDTable
	{
		/**
		 * Wide visible text column holding every row's text, with sorting, moving, resizing and
		 * search enabled.
		 */
		class GWDColonne1 extends WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
				super.setQuid(2915583144255660503L);
				super.setNom("Colonne1");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setLargeurInitiale(314);
				super.setTitre("Colonne1");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(true);
				super.setDeplacable(true);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(true);
				super.setAvecRecherche(true);
				super.setDessinBandeauSelection(true);
				// initChampAssocie configures the edit control behind the column's cells and must
				// run before terminerInitialisation.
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
		 * Flag column, hidden by setVisibleInitial(false); fWD_refresh writes 1 for section
		 * headers and 0 for ordinary rows.
		 */
		class GWDColonne2 extends WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
				super.setQuid(2915606931047457291L);
				super.setNom("Colonne2");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("Colonne2");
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
		 * Both columns are built with the table object itself but only configured later, in
		 * initialiserSousObjets.
		 */
		public GWDColonne1 mWD_Colonne1 = new GWDColonne1();
		public GWDColonne2 mWD_Colonne2 = new GWDColonne2();

		@Override
		public void activerEcoute()
		{
			// Turns on the per-row display callback; without it affichageLigne never runs and
			// header rows keep the normal background.
			super.activerEcouteurAffichageLigne();
		}

		@Override
		public void affichageLigne()
		{
			// Runs once per displayed row with the columns positioned on that row, so mWD_Colonne2
			// holds that row's flag; rows whose flag was never set do not match 1.
			super.affichageLigne();
			// Rows flagged 1 in the hidden column are section headers: grey background
			if (((((mWD_Colonne2))).opEgal( 1 )))
			{
				get(this).setCouleurFond( 12632256 );
			}
		}

		/**
		 * Constant header mapping: every cell reports header id 0 and no id has a label, so the
		 * table shows no grouped column headers.
		 */
		@Override
		protected final int getIdEnteteAt(int nColonne, int nLigne)
		{
		 return 0;
		}

		@Override
		protected final String getLibelleEnteteFromId(int nId)
		{
			return null;
		}

		@Override
		public void initialiserSousObjets()
		{
			// Columns are registered under their names first and initialised afterwards, so each
			// column already belongs to the table when it configures itself.
			super.initialiserSousObjets();
			super.ajouterColonne("Colonne1",mWD_Colonne1);
			super.ajouterColonne("Colonne2",mWD_Colonne2);
			mWD_Colonne1.initialiserObjet();
			mWD_Colonne2.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
			super.setQuid(2915583144255463848L);
			super.setChecksum("1122823452");
			super.setNom("TableInfos");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Only the position is fixed here; the size comes from appliquerAgencement (316x313 in
			// layout 0, 589x451 in layout 1).
			super.setPositionInitiale(0,82);
			appliquerAgencement(GWDFFEN_clientFiche.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setHauteurLigne(26);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setModeAscenseur(1, 1);
			// Settings that touch rows and columns come after appliquerAgencement;
			// initialiserSousObjets then adds the two columns before terminerInitialisation.
			super.setModeSelection(5);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0xFFFF);
			super.setNumColonneAncree(1);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux( false,14803425);
			super.setStyleSeparateurHorizontaux(0,14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,14803425,6381921,15790320,4,4,1,1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(2236962,16777215,2236962,16777215);
			super.setScrollRapideTable(false,null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0,0,0,0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			// Both layouts share the label, selection and header styles; only the table size and
			// the cell font size (-5 versus -11) differ.
			switch (nIndiceAgencement)
			{
				case 0:
					super.setTailleInitiale(316,313);
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
					super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0, 0));
					super.setStyleEnteteColonne(1, 1, WDCadreFactory.creerCadre_GEN(1, -1, -1, 7697781, 4, 4, 1, 1),
					creerPolice_GEN("Roboto", -8.0, 0),
					16777215 ,
					false , "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
					super.setPoliceColonne(creerPolice_GEN("Roboto", -5.0, 0));
				break;
				case 1:
					super.setTailleInitiale(589,451);
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
					super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0, 0));
					super.setStyleEnteteColonne(1, 1, WDCadreFactory.creerCadre_GEN(1, -1, -1, 7697781, 4, 4, 1, 1),
					creerPolice_GEN("Roboto", -8.0, 0),
					16777215 ,
					false , "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
					super.setPoliceColonne(creerPolice_GEN("Roboto", -11.0, 0));
				break;
			}
		}
	}

	/**
	 * Image-only button: its label is just a line break, and a click runs predefined action 1, the
	 * same number set through setTypeActionPredefinie.
	 */
	class GWDfermer extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			// The two layout cases apply identical rest, hover and pressed label styles.
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);

					super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);

					super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);

				break;
				case 1:
					super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);

					super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);

					super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);

				break;
			}
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The superclass handler runs first, then the predefined action runs without an
			// argument.
			WDActionPredefinie.executeActionPredefinie(1, null);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
			super.setQuid(2809555464117047189L);
			super.setChecksum("1047650948");
			super.setNom("fermer");
			super.setType(4);
			super.setLibelle("\r\n");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(259,2);
			super.setTailleInitiale(55,48);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(1);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\FLS01620.png?E5", 0, 2, 5, null, null, null);
			appliquerAgencement(GWDFFEN_clientFiche.this.getIndexAgencement());
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(31, -1, -1, -1, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(31, -1, -1, -1, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(31, -1, -1, -1, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Static picture in the top-left corner, loaded from its initial value; it is not navigable
	 * and listens for no events.
	 */
	class GWDImage2 extends WDChampImage
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				case 0:
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				break;
				case 1:
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				break;
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
			super.setQuid(2809558054030443642L);
			super.setChecksum("1095770340");
			super.setNom("Image2");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,2);
			super.setTailleInitiale(49,34);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS15221.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			appliquerAgencement(GWDFFEN_clientFiche.this.getIndexAgencement());
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Right-aligned label bound to the mob_pclient "client" item, which is the same key
	 * declarerGlobale searches on, so it shows the id of the record it found.
	 */
	class GWDnum extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch (nIndiceAgencement)
			{
				// Only the font size changes between layouts (-7 versus -8).
				case 0:
					super.setStyleLibelle(-209715200, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
				break;
				case 1:
					super.setStyleLibelle(-209715200, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
				break;
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_clientFiche.this.getWDFenetreThis());
			super.setQuid(2816894498038012215L);
			super.setChecksum("1013349678");
			super.setNom("num");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("num");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(239,37);
			super.setTailleInitiale(75,37);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setLiaisonFichier("mob_pclient","client");
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			appliquerAgencement(GWDFFEN_clientFiche.this.getIndexAgencement());
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	/**
	 * Control fields stay null until creerChamps runs; each is created there and configured in
	 * initialiserObjet.
	 */
	public GWDTableInfos mWD_TableInfos;
	public GWDImage2 mWD_Image2;

	public GWDfermer mWD_fermer;
	public GWDnom mWD_nom;
	public GWDnum mWD_num;
	/**
	 * Window parameters, both unallocated until declarerGlobale assigns them from the call
	 * arguments or from fallbacks.
	 */
	public WDObjet vWD_idClient=WDVarNonAllouee.ref;
	public WDObjet vWD_fenAppelante=WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null parameter array counts as zero arguments, so both fallbacks below apply.
		int WD_ntabParamLen = 0;
		if (WD_tabParam != null)
		{
			WD_ntabParamLen = WD_tabParam.length;
		}
		if (WD_ntabParamLen > 0)
		{
			vWD_idClient = WD_tabParam[0];
		}
		else
		{
			// Without a first argument, the id of the client currently held by GWDCPgestion_client
			// is used.
			vWD_idClient = GWDCPgestion_client.vWD_clientIdEnCours;
		}
		super.ajouterVariableGlobale("idClient", vWD_idClient);
		// Second argument: the calling window's name, or an empty string when it is absent; the
		// activity stores it below as lastFenetre.
		if (1 < WD_ntabParamLen)
		{
			vWD_fenAppelante = WD_tabParam[1];
		}
		else
		{
			vWD_fenAppelante = new WDChaineU("");
		}
		super.ajouterVariableGlobale("fenAppelante", vWD_fenAppelante);
		// Conversion runs after the raw values have been registered as globals, and it reassigns
		// the fields with the processed objects.
		vWD_idClient = WDParametre.traiterParametre(vWD_idClient, 1, false, 8);
		vWD_fenAppelante = WDParametre.traiterParametre(vWD_fenAppelante, 2, false, 16);
		// Marks this window as the active sub-window in the shared activity object;
		// fermetureFenetre clears the mark again.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur( WDContexte.getMoiMeme().getNom() );
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur( vWD_fenAppelante );
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_FicheClient :: idClient=").opPlus(vWD_idClient), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		// Reads the first mob_pclient record whose "client" key equals idClient, then
		// fichierVersEcran copies its items into the bound labels nom and num; the read must come
		// first or the labels show whatever record is current.
		WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient"), WDAPIHF.getRubriqueSansCasseNiAccent("client"), vWD_idClient);
		WDAPIFenetre.fichierVersEcran();
		// Fills the info table after the labels are set; each call appends rows.
		fWD_refresh();
	}

	@Override
	public void fermetureFenetre()
	{
		// Clears the sub-window name that declarerGlobale set, so the activity no longer lists
		// this window once it has closed.
		super.fermetureFenetre();
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur( "" );
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		// Any press on the window background is reported to the activity's tap handler after
		// normal handling.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}

	/**
	 * Builds the table rows from the record returned by GWDCPgestion_client.fWD_getClient(). Rows
	 * are appended to whatever the table already holds, since nothing here clears it, and each
	 * optional block is skipped when its source items are null or its text is empty.
	 */
	public void fWD_refresh()
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context is
		// always closed, even when a lookup throws.
		initExecProcLocale( "refresh" );
		try
		{
			 WDObjet vWD_infosClient = new WDSourceDonnees();
			 WDObjet vWD_adresse = new WDChaineU();
			 WDObjet vWD_phone = new WDChaineU();
			 WDObjet vWD_hliv_deb1 = new WDChaineU();
			 WDObjet vWD_hliv_deb2 = new WDChaineU();
			 WDObjet vWD_hliv_deb1_ = new WDChaineU();
			 WDObjet vWD_hliv_deb2_ = new WDChaineU();
			 WDObjet vWD_fermeture = new WDChaineU();
			 WDObjet vWD_acces = new WDChaineU();
			 WDObjet vWD_Rive = new WDChaineU();
			((WDSourceDonnees) vWD_infosClient).setNomSource("infosClient");
			vWD_infosClient.setValeur( GWDCPgestion_client.fWD_getClient() );
			vWD_adresse.setValeur( vWD_infosClient.get("adr1") );   //Ligne 1 adresse 
			// sansEspace makes an ADR2 made only of spaces count as empty, so no blank second line
			// is added. Example: adr1 "A", ADR2 "B", POSTAL "P", VILLE "V" gives "A", line break,
			// "B", line break, "P - V".
			if (((WDAPIChaine.sansEspace( vWD_infosClient.get("ADR2")) )).opDiff( "" ))
			{
				vWD_adresse.setValeur( (vWD_adresse).opPlus(( (new WDChaineOptionnelle("\r\n")) ).opPlus( vWD_infosClient.get("ADR2") )) );
			}
//    Ligne 3 adresse 
			vWD_adresse.setValeur( (vWD_adresse).opPlus(( (new WDChaineOptionnelle("\r\n")) ).opPlus( (vWD_infosClient.get("POSTAL")).opPlus( " - " ).opPlus( vWD_infosClient.get("VILLE") ) )) );
			// The address row passes only the text column, so its flag cell is not set to 1 and
			// the row is never shown as a header.
			WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_adresse});
			// Phone row: PHONE and TEL_MOBILE joined around a " - " wrapped as
			// WDChaineOptionnelle; this row is always added, whatever the values.
			vWD_phone.setValeur( (vWD_infosClient.get("PHONE")).opPlus( ((new WDChaineOptionnelle( " - "))) ).opPlus( vWD_infosClient.get("TEL_MOBILE") ) );
			WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_phone,new WDEntier(0)});
//    Propriétaire 
			if (((vWD_infosClient.get("PROPRIO")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ))
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{new WDChaineU("Propriétaire : ").opPlus( vWD_infosClient.get("PROPRIO") ),new WDEntier(0)});
			}
//    Gerant 
			if (((vWD_infosClient.get("GERANT")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ))
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{new WDChaineU("Gérant : ").opPlus( vWD_infosClient.get("GERANT") ),new WDEntier(0)});
			}
//    horaires 
			if (( ((vWD_infosClient.get("HLIV_DEB1")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ) & ( ((vWD_infosClient.get("HLIV_FIN1")).getProp(EWDPropriete.PROP_NULL)).opEgal( true ) ))
			{
				// Four cases on the first delivery window: only the start is set gives "à partir
				// de X", only the end is set gives " jusqu'à  Y", both set gives "de X à Y",
				// neither set leaves the string empty. Each time is zero-padded to four digits and
				// shown with mask "HHhMM", so 830 becomes "0830" and is shown as "08h30".
				vWD_hliv_deb1.setValeur( (vWD_hliv_deb1).opPlus(( new WDChaineU("à partir de ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_DEB1"), "04d" ), "HHhMM" ) )) );
			}
			else
			{
				if (( ((vWD_infosClient.get("HLIV_DEB1")).getProp(EWDPropriete.PROP_NULL)).opEgal( true ) ) & ( ((vWD_infosClient.get("HLIV_FIN1")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ))
				{
					vWD_hliv_deb1.setValeur( (vWD_hliv_deb1).opPlus(( new WDChaineU(" jusqu'à  ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_FIN1"), "04d" ), "HHhMM" ) )) );
				}
				else
				{
					if (( ((vWD_infosClient.get("HLIV_DEB1")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ) & ( ((vWD_infosClient.get("HLIV_FIN1")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ))
					{
						vWD_hliv_deb1.setValeur( (vWD_hliv_deb1).opPlus(( new WDChaineU("de ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_DEB1"), "04d" ), "HHhMM" ) )) );
						vWD_hliv_deb1.setValeur( (vWD_hliv_deb1).opPlus(( new WDChaineU(" à ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_FIN1"), "04d" ), "HHhMM" ) )) );
					}
				}
			}
			// Same four-case logic for the second delivery window, built independently so each
			// window gets its own row.
			if (( ((vWD_infosClient.get("HLIV_DEB2")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ) & ( ((vWD_infosClient.get("HLIV_FIN2")).getProp(EWDPropriete.PROP_NULL)).opEgal( true ) ))
			{
				vWD_hliv_deb2.setValeur( (vWD_hliv_deb2).opPlus(( new WDChaineU("à partir de ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_DEB2"), "04d" ), "HHhMM" ) )) );
			}
			else
			{
				if (( ((vWD_infosClient.get("HLIV_DEB2")).getProp(EWDPropriete.PROP_NULL)).opEgal( true ) ) & ( ((vWD_infosClient.get("HLIV_FIN2")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ))
				{
					vWD_hliv_deb2.setValeur( (vWD_hliv_deb2).opPlus(( new WDChaineU(" jusqu'à  ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_FIN2"), "04d" ), "HHhMM" ) )) );
				}
				else
				{
					if (( ((vWD_infosClient.get("HLIV_DEB2")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ) & ( ((vWD_infosClient.get("HLIV_FIN2")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ))
					{
						vWD_hliv_deb2.setValeur( (vWD_hliv_deb2).opPlus(( new WDChaineU("de ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_DEB2"), "04d" ), "HHhMM" ) )) );
						vWD_hliv_deb2.setValeur( (vWD_hliv_deb2).opPlus(( new WDChaineU(" à ") ).opPlus( WDAPIDate.heureVersChaine( WDAPINum.numeriqueVersChaine( vWD_infosClient.get("HLIV_FIN2"), "04d" ), "HHhMM" ) )) );
					}
				}
			}
//Cumul des heures de livraison 
			if ((vWD_hliv_deb1).opDiff( "" ))
			{
				vWD_hliv_deb1_.setValeur( ((new WDChaineU( "Horaires de liv. : " ))).opPlus( vWD_hliv_deb1 ) );
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_hliv_deb1_,new WDEntier(0)});
			}
			if ((vWD_hliv_deb2).opDiff( "" ))
			{
				vWD_hliv_deb2_.setValeur( ((new WDChaineU( "Horaires de liv. : " ))).opPlus( vWD_hliv_deb2 ) );
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_hliv_deb2_,new WDEntier(0)});
			}
//JFER1
			vWD_fermeture.setValeur( GWDCPedition.fWD_getPSL( new WDEntier(50) ,
					vWD_infosClient.get("JFER1"),
					new WDEntier(1) ) );
			vWD_fermeture.setValeur( (vWD_fermeture).opPlus((((new WDChaineOptionnelle(" - "))).opPlus( GWDCPedition.fWD_getPSL( new WDEntier(50) ,
					vWD_infosClient.get("JFER2"),
					new WDEntier(1) ) ))) );
			if ((vWD_fermeture).opDiff( "" ))
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{new WDChaineU("Fermeture : ").opPlus( vWD_fermeture ),new WDEntier(0)});
			}
//Commentaires 
			if ( ( (((vWD_infosClient.get("COMMENTAIRE1")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) )) | ( (((vWD_infosClient.get("COMMENTAIRE2")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ) ) | ( (((vWD_infosClient.get("COMMENTAIRE3")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ) ) ) )
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{"Commentaire(s)",new WDEntier(1)});
				if (((vWD_infosClient.get("COMMENTAIRE1")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ))
				{
					WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_infosClient.get("COMMENTAIRE1"),new WDEntier(0)});
				}
				if (((vWD_infosClient.get("COMMENTAIRE2")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ))
				{
					WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_infosClient.get("COMMENTAIRE2"),new WDEntier(0)});
				}
				if (((vWD_infosClient.get("COMMENTAIRE3")).getProp(EWDPropriete.PROP_NULL)).opEgal( false ))
				{
					WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{vWD_infosClient.get("COMMENTAIRE3"),new WDEntier(0)});
				}
			}
//accès bâtiments		
			vWD_acces.setValeur( GWDCPedition.fWD_getPSL( new WDEntier(52) ,
					vWD_infosClient.get("COND_ACCES"),
					new WDEntier(1) ) );
			vWD_Rive.setValeur( GWDCPedition.fWD_getPSL( new WDEntier(57) ,
					vWD_infosClient.get("RIVE"),
					new WDEntier(1) ) );
			// A blank row flagged 1 is inserted once above the access and bank rows whenever
			// either of them has text, and acts as a styled separator.
			if (( (vWD_acces).opDiff( "" ) ) | ( (vWD_Rive).opDiff( "" ) ))
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{"",new WDEntier(1)});
			}
			if ((vWD_acces).opDiff( "" ))
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{new WDChaineU("Accès : ").opPlus( vWD_acces ),new WDEntier(0)});
			}
			if ((vWD_Rive).opDiff( "" ))
			{
				WDAPITable.tableAjouteLigne(mWD_TableInfos,new Object[]{new WDChaineU("Rive : ").opPlus( vWD_Rive ),new WDEntier(0)});
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void activerEcoute()
	 {
		// Window-level click listening, needed for appuiSurBoutonGauche to receive presses.
		super.activerEcouteurClic();
	 }

	/**
		Cree les champs de la fenetre.
	 */
	@Override
	protected void creerChamps()
	{
		// Only constructs the controls; configuration happens in initialiserObjet, which would
		// fail on null fields if this had not run first.
		mWD_nom=new GWDnom();
		mWD_fermer=new GWDfermer();
		mWD_Image2=new GWDImage2();
		mWD_num=new GWDnum();
		mWD_TableInfos=new GWDTableInfos();
	}

	@Override
	public void initialiserObjet()
	 {
		// Declares layouts 0 and 1; their first two size values (320x399 and 593x537) match the
		// sizes appliquerAgencement applies for each index.
		this.declarerAgencement(0,320,399,320,480,160,2);
	
		this.declarerAgencement(0,593,537,800,1280,216,2);
		super.setQuid( 2809554471950797454L );
		super.setChecksum("1023110543");
		super.setNom("FEN_clientFiche");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		// The layout in edition is set before appliquerAgencement, which picks the window size
		// from getIndexAgencement().
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Fiche client");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each control is configured and then registered under its name; the table comes last, and
		// terminerInitialisation runs only after all five are added.
		mWD_nom.initialiserObjet();
		super.ajouter("nom",mWD_nom);
	
		mWD_fermer.initialiserObjet();
		super.ajouter("fermer",mWD_fermer);
	
		mWD_Image2.initialiserObjet();
		super.ajouter("Image2",mWD_Image2);
	
		mWD_num.initialiserObjet();
		super.ajouter("num",mWD_num);
	
		mWD_TableInfos.initialiserObjet();
		super.ajouter("TableInfos",mWD_TableInfos);
	
		super.terminerInitialisation();
	 }

	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	 {
		super.appliquerAgencement(nIndiceAgencement);
	
		// Only the initial window size depends on the layout; an index other than 0 or 1 keeps the
		// size set by the superclass.
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320,399);
				break;
			case 1:
				super.setTailleInitiale(593,537);
				break;
		}
	 }

	/**
	 * Fixed window traits returned as constants: automatic scrolling on, no title bar, system bar
	 * mode 1, no logical display units, light theme, no auto-hiding action bar, not maximised,
	 * action bar mode 0.
	 */
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return(true);
	}


	@Override
	public boolean isAvecBarreDeTitre()
	{
		return(false);
	}


	@Override
	public int getModeBarreSysteme()
	{
		return(1);
	}


	@Override
	public boolean isUniteAffichageLogique()
	{
		return(false);
	}


	@Override
	public boolean isThemeDark()
	{
		return(false);
	}


	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return(false);
	}


	@Override
	public boolean isMaximisee()
	{
		return(false);
	}


	@Override
	public int getModeActionBar()
	{
		return(0);
	}


	@Override
	public String getNomGabarit()
	{
		return("210 MATERIAL DESIGN BLUE#WM");
	}


	/**
	 * Activity wrapper that always returns the single window instance kept by the project object,
	 * so this activity and the code that calls the window share that one object.
	 */
	static public class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return(GWDPBEVCAM.ms_Project.mWD_FEN_clientFiche);
		}

	}

}
