/*
 * Shows, in a sub-window, the comments attached to one delivery of one round as a grouped,
 * read-only table. declarerGlobale runs first: it takes the round id, delivery id and calling
 * window from the parameters and records this window and its caller on the shared activity object.
 * init then asks GWDCPgestion_tournee for the comment records, turns each record into up to four
 * table rows, and sorts them so the table's two break levels group rows by delivery and then by
 * invoice. creerChamps must run before initialiserObjet, which configures the three controls and
 * adds them to the window. On close, fermetureFenetre clears the sub-window name that
 * declarerGlobale stored.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;

@SuppressWarnings("all")
public class GWDFSousVue_Commentaires extends WDFenetre {
	/**
	 * Controls are created in creerChamps and configured in initialiserObjet, so they are null
	 * until creerChamps has run.
	 */
	public GWDTableCommentaires mWD_TableCommentaires;
	public GWDfermer mWD_fermer;
	public GWDImageCommentaires mWD_ImageCommentaires;
	/**
	 * The three window parameters start as the unallocated marker and get their values only in
	 * declarerGlobale.
	 */
	public WDObjet vWD__idTournee = WDVarNonAllouee.ref;
	public WDObjet vWD__idLivraison = WDVarNonAllouee.ref;
	public WDObjet vWD_fenAppelante = WDVarNonAllouee.ref;
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null parameter array counts as zero parameters, so all three missing-parameter
		// branches below run.
		int WD_ntabParamLen = WD_tabParam==null?0:WD_tabParam.length;
		if (WD_ntabParamLen>0)
		{
			vWD__idTournee = WD_tabParam[0];
		} else
		{
			// A missing parameter is set to null and reported, but processing goes on, so later
			// steps can receive null ids.
			vWD__idTournee = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		// Each parameter is registered under its WLangage name right after it is read, before the
		// conversion step below.
		super.ajouterVariableGlobale("_idTournée", vWD__idTournee);
		if (1<WD_ntabParamLen)
		{
			vWD__idLivraison = WD_tabParam[1];
		} else
		{
			vWD__idLivraison = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,2);
		}
		super.ajouterVariableGlobale("_idLivraison", vWD__idLivraison);
		if (2<WD_ntabParamLen)
		{
			vWD_fenAppelante = WD_tabParam[2];
		} else
		{
			vWD_fenAppelante = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,3);
		}
		super.ajouterVariableGlobale("fenAppelante", vWD_fenAppelante);
		// Converts each parameter to its declared type once all three are read; both ids use the
		// same type code and the calling window uses a different one.
		vWD__idTournee = WDParametre.traiterParametre(vWD__idTournee,1,false,8);
		vWD__idLivraison = WDParametre.traiterParametre(vWD__idLivraison,2,false,8);
		vWD_fenAppelante = WDParametre.traiterParametre(vWD_fenAppelante,3,false,16);
		// Stores this window's name as the activity's last sub-window; fermetureFenetre resets it
		// to an empty string.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur(WDContexte.getMoiMeme().getNom());
		// Stores the calling window on the activity; nothing in this class clears it on close.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur(vWD_fenAppelante);
	}

	/**
	 * Fills TableCommentaires from the comment records for the round and delivery taken from the
	 * parameters. Each record can add one row per comment kind: client, invoice, article label and
	 * second article label. A row is added only the first time its comment text appears with that
	 * delivery description. The rows are then sorted so the break headers group them.
	 */
	@Override
	public void init()
	{
		super.init();
		// The data source is named before it receives the query result, so its fields can be read
		// by name in the loop.
		WDObjet vWD_mesCommentaires = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();
		WDObjet vWD_monCommentaire_Client = new fr.pcsoft.wdjava.core.types.WDChaineU();
		WDObjet vWD_monCommentaire_ART = new fr.pcsoft.wdjava.core.types.WDChaineU();
		WDObjet vWD_monCommentaire_ART2 = new fr.pcsoft.wdjava.core.types.WDChaineU();
		WDObjet vWD_monCommentaire_FAC = new fr.pcsoft.wdjava.core.types.WDChaineU();
		WDVarNonAllouee vWD_livraison = WDVarNonAllouee.ref;
		WDVarNonAllouee vWD_numFac = WDVarNonAllouee.ref;
		WDVarNonAllouee vWD_tourneeTrouvee = WDVarNonAllouee.ref;
		WDVarNonAllouee vWD_livraisonTrouvee = WDVarNonAllouee.ref;
		WDObjet vWD_facture = new fr.pcsoft.wdjava.core.types.WDChaineU();
		((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees) vWD_mesCommentaires).setNomSource("mesCommentaires");
		// One list of keys already seen per comment kind, so a text repeated in one kind does not
		// hide the same text in another kind.
		WDObjet vWD_tabComment_Client = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,16);
		WDObjet vWD_tabComment_FAC = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,16);
		WDObjet vWD_tabComment_ART = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,16);
		WDObjet vWD_tabComment_ART2 = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{0},0,16);
		WDAPITableau.tableauSupprimeTout(vWD_tabComment_ART);
		WDAPITableau.tableauSupprimeTout(vWD_tabComment_ART2);
		WDAPITableau.tableauSupprimeTout(vWD_tabComment_Client);
		WDAPITableau.tableauSupprimeTout(vWD_tabComment_FAC);
		// Loads the comment records for this round/delivery pair into the data source that the
		// loop below walks through.
		vWD_mesCommentaires.setValeur(GWDCPgestion_tournee.fWD_commentairesLivraisons(vWD__idTournee,vWD__idLivraison));
		IWDParcours parcours=null;
		try {
			// Walks every record of the result; the finally block ends the walk even if processing
			// a row throws.
			parcours=fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout(vWD_mesCommentaires,null,true);
			while (parcours.testParcours()) {
				// The invoice label is rebuilt for every record, so every row added from this
				// record carries that record's invoice number.
				vWD_facture.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("N° facture : ").opPlus(vWD_mesCommentaires.get("NOFAC")));
				// each comment is kept only the first time it appears for a given delivery
				if (WDAPITableau.tableauCherche(vWD_tabComment_FAC,2,new WDObjet[]{vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("COMMENT_FAC"))}).opEgal(-1)) {
					// The key is the description followed by the comment text. For example "Shop
					// A" plus "Ring bell" gives "Shop ARing bell"; a second record with the same
					// pair finds that key, so its invoice comment is blanked.
					WDAPITableau.tableauAjoute(vWD_tabComment_FAC,vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("COMMENT_FAC")));
					vWD_monCommentaire_FAC.setValeur(vWD_mesCommentaires.get("COMMENT_FAC"));
				} else {
					// The variable lives across records, so it has to be cleared; without this, a
					// repeated comment would keep the previous record's text and add that row
					// again.
					vWD_monCommentaire_FAC.setValeur("");;
				}
				// Same de-duplication for the client comment. If the comment is empty, the key is
				// just the description and the variable stays empty, so no row is added.
				if (WDAPITableau.tableauCherche(vWD_tabComment_Client,2,new WDObjet[]{vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("COMMENT_CLIENT"))}).opEgal(-1)) {
					WDAPITableau.tableauAjoute(vWD_tabComment_Client,vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("COMMENT_CLIENT")));
					vWD_monCommentaire_Client.setValeur(vWD_mesCommentaires.get("COMMENT_CLIENT"));
				} else {
					vWD_monCommentaire_Client.setValeur("");;
				}
				// Same de-duplication for the article label.
				if (WDAPITableau.tableauCherche(vWD_tabComment_ART,2,new WDObjet[]{vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("LIB_ART"))}).opEgal(-1)) {
					WDAPITableau.tableauAjoute(vWD_tabComment_ART,vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("LIB_ART")));
					vWD_monCommentaire_ART.setValeur(vWD_mesCommentaires.get("LIB_ART"));
				} else {
					vWD_monCommentaire_ART.setValeur("");;
				}
				// Same de-duplication for the second article label.
				if (WDAPITableau.tableauCherche(vWD_tabComment_ART2,2,new WDObjet[]{vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("LIB2_ART"))}).opEgal(-1)) {
					WDAPITableau.tableauAjoute(vWD_tabComment_ART2,vWD_mesCommentaires.get("DESCRIPTION").opPlus(vWD_mesCommentaires.get("LIB2_ART")));
					vWD_monCommentaire_ART2.setValeur(vWD_mesCommentaires.get("LIB2_ART"));
				} else {
					vWD_monCommentaire_ART2.setValeur("");;
				}
				// Only kinds that are still non-empty after de-duplication produce a row, so one
				// record adds zero to four rows, in the order client, invoice, article, second
				// article.
				if (vWD_monCommentaire_Client.opDiff("")) {
					// Row values fill Livraison, Commentaire, facture and nolig in column order.
					// The line number is zero-padded to nine digits, so 12 becomes 000000012 and
					// text order matches numeric order.
					WDAPITable.tableAjouteLigne(mWD_TableCommentaires,new Object[]{vWD_mesCommentaires.get("DESCRIPTION"),vWD_monCommentaire_Client,vWD_facture, WDAPINum.numeriqueVersChaine(WDAPIChaine.val(vWD_mesCommentaires.get("nolig")),"09d")});
					// The row count is used as the index of the row just added; that row's break
					// header labels get the delivery description and the invoice label.
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléLivraison").setValeur(vWD_mesCommentaires.get("DESCRIPTION"));
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléFacture").setValeur(vWD_facture);
				}
				if (vWD_monCommentaire_FAC.opDiff("")) {
					WDAPITable.tableAjouteLigne(mWD_TableCommentaires,new Object[]{vWD_mesCommentaires.get("DESCRIPTION"),vWD_monCommentaire_FAC,vWD_facture, WDAPINum.numeriqueVersChaine(WDAPIChaine.val(vWD_mesCommentaires.get("nolig")),"09d")});
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléLivraison").setValeur(vWD_mesCommentaires.get("DESCRIPTION"));
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléFacture").setValeur(vWD_facture);
				}
				if (vWD_monCommentaire_ART.opDiff("")) {
					WDAPITable.tableAjouteLigne(mWD_TableCommentaires,new Object[]{vWD_mesCommentaires.get("DESCRIPTION"),vWD_monCommentaire_ART,vWD_facture, WDAPINum.numeriqueVersChaine(WDAPIChaine.val(vWD_mesCommentaires.get("nolig")),"09d")});
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléLivraison").setValeur(vWD_mesCommentaires.get("DESCRIPTION"));
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléFacture").setValeur(vWD_facture);
				}
				if (vWD_monCommentaire_ART2.opDiff("")) {
					WDAPITable.tableAjouteLigne(mWD_TableCommentaires,new Object[]{vWD_mesCommentaires.get("DESCRIPTION"),vWD_monCommentaire_ART2,vWD_facture,  WDAPINum.numeriqueVersChaine(WDAPIChaine.val(vWD_mesCommentaires.get("nolig")),"09d")});
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléLivraison").setValeur(vWD_mesCommentaires.get("DESCRIPTION"));
					mWD_TableCommentaires.get(WDAPITable.tableOccurrence(mWD_TableCommentaires)).get("LibelléFacture").setValeur(vWD_facture);
				}
			}
		} finally {
		if (parcours!=null) parcours.finParcours();
		}
		// Sorts by delivery, then invoice, then padded line number, so rows line up under the
		// break headers declared on the Livraison and facture columns.
		WDAPITable.tableTrie(mWD_TableCommentaires,new String[]{"livraison","facture","nolig"});
	}

	/**
	 * Clears the sub-window name that declarerGlobale recorded, so the activity no longer reports
	 * this window as open.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("");
	}

	/**
	 * Passes a press on the window to the activity's fWD_tap after the base handling.
	 */
	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}

	/**
	 * Registers the window's click listener, which the press handler above depends on.
	 */
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/**
	 * Only instantiates the controls; their settings and registration happen later in
	 * initialiserObjet.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_TableCommentaires = new GWDTableCommentaires();
		mWD_fermer = new GWDfermer();
		mWD_ImageCommentaires = new GWDImageCommentaires();
	}

	/**
	 * Declares two layouts, sized 593x537 and 320x396, selects layout 1 for editing and applies
	 * the current one. Each control is then initialised before it is added under its name, and
	 * terminerInitialisation comes last.
	 */
	@Override
	public void initialiserObjet()
	{
		declarerAgencement(64,593,537,800,1280,216,2);
		declarerAgencement(64,320,396,320,480,160,2);
		super.setQuid(2926685545701513443L);
		super.setChecksum("-1985124149");
		super.setNom("SousVue_Commentaires");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(1);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("SousVue_Commentaires");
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
		mWD_TableCommentaires.initialiserObjet();
		super.ajouter("TableCommentaires",mWD_TableCommentaires);
		mWD_fermer.initialiserObjet();
		super.ajouter("fermer",mWD_fermer);
		mWD_ImageCommentaires.initialiserObjet();
		super.ajouter("ImageCommentaires",mWD_ImageCommentaires);
		super.terminerInitialisation();
	}

	/**
	 * Layout 0 sets a 593x537 window and layout 1 a 320x396 one; any other index keeps whatever
	 * size the base class set.
	 */
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch(nIndiceAgencement)
		{
		case 0:
			super.setTailleInitiale(593,537);
		break;
		case 1:
			super.setTailleInitiale(320,396);
		break;
		}
	}

	/**
	 * The overrides from here to getNomGabarit return fixed display options: not maximised, no
	 * title bar, automatic scrollbars, light theme, and a fixed template name.
	 */
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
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
	public boolean isThemeDark()
	{
		return false;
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
	 * Activity for this window; it always returns the single window instance held by the project
	 * object, so the activity and the project share that one window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_SousVue_Commentaires;
		}
	}

	/**
	 * The comment table: four columns plus two break levels. Only the Commentaire column is
	 * visible; the hidden Livraison, facture and nolig columns carry the grouping and sort keys
	 * set by the window's init.
	 */
	class GWDTableCommentaires extends WDTable
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
			super.setQuid(2926686134113022104L);
			super.setChecksum("-1988366807");
			super.setNom("TableCommentaires");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(0,44);
			super.setTailleInitiale(316,348);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setHauteurLigne(28);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setModeAscenseur(1,1);
			super.setModeSelection(5);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(2);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0),-1,0,8421504);
			super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,14803425);
			super.setStyleSeparateurHorizontaux(0,14803425);
			super.setCadreInterne( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,14803425,6381921,15790320,4,4,1,1));
			super.setDessinerLigneVide(true);
			super.setCouleursLigne(2236962,15790320,2236962,16777215);
			super.setStyleSelection(2236962,14869218, creerPolice_GEN("Roboto",-8.0,0));
			super.setStyleEnteteColonne(15,1, fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,3158064,4,4,1,1), creerPolice_GEN("Roboto",-8.0,0),16777215,true,"C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},-1,0,5));
			super.setPoliceColonne( creerPolice_GEN("Roboto",-7.0,0));
			super.setScrollRapideTable(false,null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0,0,0,0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Empty on purpose, so the table registers no listener of its own.
		 */
		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Hidden, sortable column that holds the delivery description and drives the first break
		 * level.
		 */
		class GWDLivraison extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
				super.setQuid(2926686134113349830L);
				super.setNom("Livraison");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setLargeurInitiale(104);
				super.setTitre("Livraison");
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
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}

		}

		/**
		 * The only visible column; it shows each comment as multi-line text and cannot be sorted
		 * or moved.
		 */
		class GWDCommentaire extends WDColonneTexteMultiLigne
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
				super.setQuid(2926686134113480918L);
				super.setNom("Commentaire");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setLargeurInitiale(314);
				super.setTitre("Commentaires / Livraison");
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
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}

		}

		/**
		 * Hidden column that holds the "N° facture : " label and drives the second break level.
		 */
		class GWDfacture extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
				super.setQuid(3086278387781315375L);
				super.setNom("facture");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("facture");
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
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}

		}

		/**
		 * Hidden column that holds the nine-digit zero-padded line number, used only as the last
		 * sort key.
		 */
		class GWDnolig extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
				super.setQuid(3086283804272814436L);
				super.setNom("nolig");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setEtatInitial(0);
				super.setLargeurInitiale(80);
				super.setTitre("nolig");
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
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}

		}

		/**
		 * Header of the first break; its LibelléLivraison label shows the delivery description for
		 * each group.
		 */
		class GWDHautRupture1 extends WDRuptureZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTable(GWDTableCommentaires.this);
				super.setNom("HautRupture1");
				super.setHauteur(18);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,15963681,4,4,1,1));
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			class GWDLibelleLivraison extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
					super.setQuid(2926694161859786048L);
					super.setChecksum("-1535479955");
					super.setNom("LibelléLivraison");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
					super.setLibelle("livraison");
					super.setNote("","");
					super.setEtatInitial(0);
					// Positions the label for the window's current layout, so its width follows
					// the chosen window size.
					appliquerAgencement(GWDFSousVue_Commentaires.this.getIndexAgencement());
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(16777215,-1, creerPolice_GEN("Roboto",-5.0,0),3,0,8421504);
					super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}

				/**
				 * Both layouts place the label at (7,3) and leave 20 pixels of width: 593 minus
				 * 573 in layout 0, and 320 minus 300 in layout 1.
				 */
				@Override
				public void appliquerAgencement(int nIndiceAgencement)
				{
					super.appliquerAgencement(nIndiceAgencement);
					switch(nIndiceAgencement)
					{
					case 0:
						super.setPositionInitiale(7,3);
						super.setTailleInitiale(573,30);
					break;
					case 1:
						super.setPositionInitiale(7,3);
						super.setTailleInitiale(300,30);
					break;
					}
				}

				@Override
				public void activerEcoute()
				{
				}

			}

			/**
			 * Created with the break header so initialiserSousObjets can configure it and register
			 * it under the name that init writes to.
			 */
			public GWDLibelleLivraison mWD_LibelleLivraison = new GWDLibelleLivraison();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LibelleLivraison.initialiserObjet();
				super.ajouterChamp("LibelléLivraison",mWD_LibelleLivraison);
			}

		}

		/**
		 * Footer of the first break, a 4-pixel band hidden at start.
		 */
		class GWDBasRupture1 extends WDRuptureZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTable(GWDTableCommentaires.this);
				super.setNom("BasRupture1");
				super.setHauteur(4);
				super.setVisibleInitial(false);
				super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_4_4_4_4",new int[]{1,2,1,2,2,2,1,2,1},new int[]{4,4,4,4},15963681,1,1));
				super.terminerInitialisation();
			}

		}

		/**
		 * Header of the second break; its LibelléFacture label shows the invoice label within each
		 * delivery group.
		 */
		class GWDHautRupture2 extends WDRuptureZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTable(GWDTableCommentaires.this);
				super.setNom("HautRupture2");
				super.setHauteur(14);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,16760705,4,4,1,1));
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			/**
			 * Unlike the delivery label, this label has a fixed position and size and no
			 * per-layout override, so it is the same in both layouts.
			 */
			class GWDLibelleFacture extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
					super.setQuid(3086278787215529575L);
					super.setChecksum("-1331509773");
					super.setNom("LibelléFacture");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
					super.setLibelle("facture");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(6,-26);
					super.setTailleInitiale(276,16);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0,0);
					super.setTailleMax(2147483647,2147483647);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(0,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(16777215,-1, creerPolice_GEN("Roboto",-5.0,0),3,0,8421504);
					super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute()
				{
				}

			}

			/**
			 * Registered under the name that init writes the invoice label to for each row.
			 */
			public GWDLibelleFacture mWD_LibelleFacture = new GWDLibelleFacture();

			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_LibelleFacture.initialiserObjet();
				super.ajouterChamp("LibelléFacture",mWD_LibelleFacture);
			}

		}

		/**
		 * Footer of the second break, hidden at start.
		 */
		class GWDBasRupture2 extends WDRuptureZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setTable(GWDTableCommentaires.this);
				super.setNom("BasRupture2");
				super.setHauteur(4);
				super.setVisibleInitial(false);
				super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,1,1));
				super.terminerInitialisation();
			}

		}

		public GWDHautRupture1 mWD_HautRupture1 = new GWDHautRupture1();
		public GWDBasRupture1 mWD_BasRupture1 = new GWDBasRupture1();
		public GWDHautRupture2 mWD_HautRupture2 = new GWDHautRupture2();
		public GWDBasRupture2 mWD_BasRupture2 = new GWDBasRupture2();
		public GWDLivraison mWD_Livraison = new GWDLivraison();
		public GWDCommentaire mWD_Commentaire = new GWDCommentaire();
		public GWDfacture mWD_facture = new GWDfacture();
		public GWDnolig mWD_nolig = new GWDnolig();
		/**
		 * Columns are registered before they are initialised, and breaks are initialised before
		 * being linked. Break 1 is tied to the Livraison column and break 2 to the facture column,
		 * which gives delivery groups with invoice sub-groups inside.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("Livraison",mWD_Livraison);
			super.ajouterColonne("Commentaire",mWD_Commentaire);
			super.ajouterColonne("facture",mWD_facture);
			super.ajouterColonne("nolig",mWD_nolig);
			mWD_Livraison.initialiserObjet();
			mWD_Commentaire.initialiserObjet();
			mWD_facture.initialiserObjet();
			mWD_nolig.initialiserObjet();
			mWD_HautRupture1.initialiserObjet();
			mWD_BasRupture1.initialiserObjet();
			mWD_HautRupture2.initialiserObjet();
			mWD_BasRupture2.initialiserObjet();
			super.declarerLiaisonRupture(mWD_HautRupture1,mWD_BasRupture1,"Livraison");
			super.declarerLiaisonRupture(mWD_HautRupture2,mWD_BasRupture2,"facture");
		}

		/**
		 * Returns 0 for every header cell, and the name lookup below returns null for every id.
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

	}

	/**
	 * Button that runs predefined action 1 when clicked; it is set up as that same predefined
	 * action type.
	 */
	class GWDfermer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
			super.setQuid(2926690738470620371L);
			super.setChecksum("-1835711061");
			super.setNom("fermer");
			super.setType(4);
			super.setLibelle("\r\n");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(276,2);
			super.setTailleInitiale(38,34);
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(1);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\FLS01620.png?E5",0,2,5,null,null,null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto",-8.0,0),0,8421504);
			super.setCadreRepos( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(31,-1,-1,-1,4,4,1,1));
			super.setCadreSurvol( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(31,-1,-1,-1,4,4,1,1));
			super.setCadreEnfonce( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(31,-1,-1,-1,4,4,1,1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Runs the base click handling first, then the predefined action with no extra
			// argument.
			super.clicSurBoutonGauche();
			WDActionPredefinie.executeActionPredefinie(1,null);
		}

		/**
		 * Registers a click listener so clicSurBoutonGauche gets called.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	/**
	 * Static image in the top-left corner that cannot receive focus; its empty activerEcoute means
	 * it registers no click listener.
	 */
	class GWDImageCommentaires extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFSousVue_Commentaires.this.getWDFenetreThis());
			super.setQuid(2926690888794576626L);
			super.setChecksum("-1835608307");
			super.setNom("ImageCommentaires");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,2);
			super.setTailleInitiale(49,40);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\chat.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(2147483647,2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(1,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0,0),-1,0,8421504);
			super.setCadreExterieur( fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

}
