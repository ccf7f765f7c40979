/*
 * Builds the payment-entry window for the delivery whose id is held in
 * GWDCPgestion_livraison.vWD_livraisonIdEnCours, and runs the flow of data through it. At global
 * declaration, the mob_ulivraison record is positioned on that delivery. The delivery's
 * description is then shown, and the payment-mode combo is filled from the window query, filtered
 * on the delivery's company. Each time the window takes focus, fWD_refresh rebuilds the amount
 * labels and both tables through GWDCPgestion_reglement. The validate button inserts a MOB_IREGLMT
 * row and passes the ids of the selected open-item rows to fWD_imputerMontant; the delete button
 * hands the selected payment to fWD_deleteReglement. Both buttons then refresh the window.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Payments of the current delivery: the amounts due, the open items, the payments entered by
 * payment mode; a new payment is allocated to the open items chosen.
 */
public class GWDFFEN_saisieReglement extends WDFenetre
{
	/**
	 * The payment modes of the delivery's company, from the window's query.
	 */
	public void fWD_listeModesPaiement()
	{
		// Pairs with finExecProcLocale in the outer finally, so the local-procedure context is
		// closed on every exit, including the early return after an SQL error.
		initExecProcLocale("listeModesPaiement");
		try
			{
			// Declared as WDObjet but created as a WDSourceDonnees, which is why it is cast each
			// time it is named or executed.
			WDObjet vWD_resReq = new WDSourceDonnees();
			((WDSourceDonnees) vWD_resReq).setNomSource("FEN_saisieReglement_1$Requ\u00eate");
			GWDRFEN_saisieReglement_1SRequete vWD_requete = new GWDRFEN_saisieReglement_1SRequete();
			// ParamSTE takes the ste item of the mob_ulivraison record currently in memory, so
			// only that company's modes are listed; declarerGlobale positions that record before
			// calling this method.
			vWD_requete.setParametre("ParamSTE", WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste"));
			// Emptying the combo before running the query keeps a second call from duplicating
			// elements; if the query then fails, the combo stays empty.
			WDAPIListe.listeSupprimeTout(mWD_Combo_MODEPAIE);
			try
			{
				vWD_requete.executer((WDSourceDonnees) vWD_resReq);
			}
			catch(WDInvalidSQLException e)
			{
				// An invalid query is reported through fWD_sQLerr and the method stops with no
				// modes listed; the outer finally still runs.
				GWDCPSQLite.fWD_sQLerr(new WDChaineU(e.getMessage()));
				return;
			}
			IWDParcours parcours = null;
			try
			{
				// pourTout walks every row of the result; finParcours in the finally releases the
				// traversal even if adding an element throws.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					// Each element is the LIB1 text joined with gLien of MODEPAIE, so the user
					// sees the label while the combo stores the code; the validate handler reads
					// that code through getValeurMemorisee and writes it to MOB_IREGLMT.
					WDAPIListe.listeAjoute(mWD_Combo_MODEPAIE, vWD_resReq.get("LIB1").opPlus(WDAPIDessin.gLien(vWD_resReq.get("MODEPAIE").getString())).getString());
					}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * Reads again the amounts due, the open items and the payments entered.
	 */
	public void fWD_refresh()
	{
		initExecProcLocale("refresh");
		try
			{
			// Accumulates the MONTANT of each payment row in the second loop below; with no
			// payment rows, nothing is added to it.
			WDObjet vWD_totalRegle = new WDMonetaire();
			WDObjet vWD_resPortefeuille = new WDSourceDonnees();
			WDObjet vWD_resReglements = new WDSourceDonnees();
			// Each of the three amount labels calls a GWDCPgestion_reglement getter with the
			// current delivery id and appends " €"; the returned value is concatenated as is, with
			// no formatting here.
			mWD_LIB_v_ttc.setValeur(new WDChaineU("Total factures : ").opPlus(GWDCPgestion_reglement.fWD_get_v_ttc(GWDCPgestion_livraison.vWD_livraisonIdEnCours)).opPlus(" \u20ac"));
			mWD_LIB_v_rep.setValeur(new WDChaineU("Vides repris : ").opPlus(GWDCPgestion_reglement.fWD_get_v_rep(GWDCPgestion_livraison.vWD_livraisonIdEnCours)).opPlus(" \u20ac"));
			mWD_LIB_v_a_payer_ech.setValeur(new WDChaineU("\u00c9chu \u00e0 payer : ").opPlus(GWDCPgestion_reglement.fWD_get_v_a_payer_ech(GWDCPgestion_livraison.vWD_livraisonIdEnCours)).opPlus(" \u20ac"));

			// The table is emptied before filling, so a refresh replaces its rows instead of
			// appending to the previous ones.
			WDAPITable.tableSupprimeTout(mWD_TablePortefeuille);
			((WDSourceDonnees) vWD_resPortefeuille).setNomSource("resPortefeuille");
			// The result of fWD_listePorteFeuille for the current delivery becomes the content of
			// the source named resPortefeuille, which the loop below walks.
			vWD_resPortefeuille.setValeur(GWDCPgestion_reglement.fWD_listePorteFeuille(GWDCPgestion_livraison.vWD_livraisonIdEnCours));
			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFichier.pourTout(vWD_resPortefeuille, null, true);
				while(parcours.testParcours())
					{
					// The value order must match the column order set in initialiserSousObjets:
					// ID, NODOC, DATE_DOC, ECHEANCE, MONTANT, SOLDE. Both dates are written as
					// day/month/year strings. The ID goes to the hidden column that the validate
					// handler reads back.
					WDAPITable.tableAjouteLigne(mWD_TablePortefeuille, new Object[]{vWD_resPortefeuille.get("ID"), vWD_resPortefeuille.get("NODOC"), WDAPIDate.dateVersChaine(vWD_resPortefeuille.get("DATE_DOC"), "JJ/MM/AAAA"), WDAPIDate.dateVersChaine(vWD_resPortefeuille.get("ECHEANCE"), "JJ/MM/AAAA"), vWD_resPortefeuille.get("MONTANT"), vWD_resPortefeuille.get("SOLDE")});
					}
			}
			finally
			{
				// Ends the first traversal before the second source is read, also when a row fails
				// to add.
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}

			// Same empty-then-fill rule as the open-items table, so deleted payments disappear
			// after a refresh.
			WDAPITable.tableSupprimeTout(mWD_TableReglements);
			((WDSourceDonnees) vWD_resReglements).setNomSource("resReglements");
			// The result of fWD_listeReglementsSaisis for the current delivery fills the source
			// named resReglements.
			vWD_resReglements.setValeur(GWDCPgestion_reglement.fWD_listeReglementsSaisis(GWDCPgestion_livraison.vWD_livraisonIdEnCours));
			IWDParcours parcours2 = null;
			try
			{
				parcours2 = WDParcoursFichier.pourTout(vWD_resReglements, null, true);
				while(parcours2.testParcours())
					{
					// Values follow the column order NOREG, MODEPAIE, MONTANT, DATE_REGLT,
					// imputation. The last one is the array returned by fWD_getRegImputation for
					// this NOREG, joined with ", ". For example, a payment allocated to two
					// documents shows both of them, separated by a comma. That call runs once per
					// payment row.
					WDAPITable.tableAjouteLigne(mWD_TableReglements, new Object[]{vWD_resReglements.get("NOREG"), vWD_resReglements.get("MODEPAIE"), vWD_resReglements.get("MONTANT"), WDAPIDate.dateVersChaine(vWD_resReglements.get("DATE_REGLT"), "JJ/MM/AAAA"), WDAPITableau.tableauVersChaine(GWDCPgestion_reglement.fWD_getRegImputation(vWD_resReglements.get("NOREG")), ", ")});
					// Running sum of the payment amounts. For example, two rows of 50 and 30 add
					// 80 to the starting value.
					vWD_totalRegle.setValeur(vWD_totalRegle.opPlus(vWD_resReglements.get("MONTANT")));
					}
			}
			finally
			{
				if(parcours2 != null)
				{
					parcours2.finParcours();
				}
			}
			// Written only after the loop, so the label shows the sum over every payment row read.
			mWD_LIB_totalRegle.setValeur(new WDChaineU("Total r\u00e9gl\u00e9 : ").opPlus(vWD_totalRegle).opPlus(" \u20ac"));
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * All five labels share GWDLibelleMontant; fWD_refresh writes four of them, and
	 * declarerGlobale writes LIB_Livraison.
	 */
	public GWDLIB_Livraison mWD_LIB_Livraison;
	public GWDLIB_v_ttc mWD_LIB_v_ttc;
	public GWDLIB_v_rep mWD_LIB_v_rep;
	public GWDLIB_v_a_payer_ech mWD_LIB_v_a_payer_ech;
	public GWDLIB_totalRegle mWD_LIB_totalRegle;

	/**
	 * A one-line text of the window: the delivery, then each amount.
	 */
	abstract class GWDLibelleMontant extends WDLibelle
	{
		/**
		 * Each subclass passes its name, vertical position, altitude and bold flag, while the 316
		 * by 22 size and the rest of the style are shared. The labels therefore stack at y 2, 26,
		 * 48, 70 and 92, with altitudes 1 to 5.
		 */
		protected void initialiserLibelle(String strNom, int nY, int nAltitude, boolean bGras)
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setNom(strNom);
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, nY);
			super.setTailleInitiale(316, 22);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(nAltitude);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			// bGras selects the font-style argument 1 instead of 0; only LIB_Livraison and
			// LIB_totalRegle pass true.
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, bGras ? 1 : 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			// Resolves to the empty override below, so the labels register no listener.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Left empty: the labels only display text and react to no event.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDLIB_Livraison extends GWDLibelleMontant
	{
		@Override
		public void initialiserObjet()
		{
			// Top line; its text is the description item of mob_ulivraison, set in
			// declarerGlobale.
			initialiserLibelle("LIB_Livraison", 2, 1, true);
		}
	}

	class GWDLIB_v_ttc extends GWDLibelleMontant
	{
		@Override
		public void initialiserObjet()
		{
			initialiserLibelle("LIB_v_ttc", 26, 2, false);
		}
	}

	class GWDLIB_v_rep extends GWDLibelleMontant
	{
		@Override
		public void initialiserObjet()
		{
			initialiserLibelle("LIB_v_rep", 48, 3, false);
		}
	}

	class GWDLIB_v_a_payer_ech extends GWDLibelleMontant
	{
		@Override
		public void initialiserObjet()
		{
			initialiserLibelle("LIB_v_a_payer_ech", 70, 4, false);
		}
	}

	class GWDLIB_totalRegle extends GWDLibelleMontant
	{
		@Override
		public void initialiserObjet()
		{
			// Its text is set at the end of fWD_refresh from the sum of the payment amounts.
			initialiserLibelle("LIB_totalRegle", 92, 5, true);
		}
	}

	public GWDTablePortefeuille mWD_TablePortefeuille;
	/**
	 * The open items of the delivery; those chosen are allocated to the next payment.
	 */
	class GWDTablePortefeuille extends WDTable
	{
		/**
		 * The column objects are built with the table, but they are configured only in
		 * initialiserSousObjets, after being added to the table.
		 */
		public GWDCOL_ID mWD_COL_ID = new GWDCOL_ID();
		public GWDCOL_NODOC mWD_COL_NODOC = new GWDCOL_NODOC();
		public GWDCOL_DATE_DOC mWD_COL_DATE_DOC = new GWDCOL_DATE_DOC();
		public GWDCOL_ECHEANCE mWD_COL_ECHEANCE = new GWDCOL_ECHEANCE();
		public GWDCOL_MONTANT mWD_COL_MONTANT = new GWDCOL_MONTANT();
		public GWDCOL_SOLDE mWD_COL_SOLDE = new GWDCOL_SOLDE();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setNom("TablePortefeuille");
			super.setType(9);
			super.setLibelle("Documents \u00e0 r\u00e9gler");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 118);
			super.setTailleInitiale(320, 130);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setHauteurLigne(36);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(4);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0x0000FFFF);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x00222222, creerPolice_GEN("Roboto", -8, 0), -1, 0, 0x00808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(0x00222222, -1, 0x00222222, -1);
			super.setStyleSelection(0x00222222, 14869218, creerPolice_GEN("Roboto", -8, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8, 0), 0x00FFFFFF, false, "");
			super.setPoliceColonne(creerPolice_GEN("Roboto", -8, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			// Registers the click listener before the columns are created and the initialization
			// is ended.
			activerEcoute();
			// Columns are added and configured before terminerInitialisation, so they exist by the
			// end of the table's setup.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The order of ajouterColonne sets the column order that the value arrays in
			// fWD_refresh rely on; reordering here means reordering those arrays too.
			super.ajouterColonne("COL_ID", mWD_COL_ID);
			super.ajouterColonne("COL_NODOC", mWD_COL_NODOC);
			super.ajouterColonne("COL_DATE_DOC", mWD_COL_DATE_DOC);
			super.ajouterColonne("COL_ECHEANCE", mWD_COL_ECHEANCE);
			super.ajouterColonne("COL_MONTANT", mWD_COL_MONTANT);
			super.ajouterColonne("COL_SOLDE", mWD_COL_SOLDE);
			mWD_COL_ID.initialiserObjet();
			mWD_COL_NODOC.initialiserObjet();
			mWD_COL_DATE_DOC.initialiserObjet();
			mWD_COL_ECHEANCE.initialiserObjet();
			mWD_COL_MONTANT.initialiserObjet();
			mWD_COL_SOLDE.initialiserObjet();
		}

		/**
		 * A column of the table, shown as text only.
		 */
		abstract class GWDColonnePortefeuille extends WDColonneTexteSimple
		{
			/**
			 * Common setup for the six columns: only the name, title, width, visibility and
			 * horizontal alignment vary. The visible widths 70 + 70 + 70 + 55 + 55 add up to 320,
			 * the table's width, while the hidden ID column takes 40.
			 */
			protected void initialiserColonne(String strNom, String strTitre, int nLargeur, boolean bVisible, int nCadrage)
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
				super.setNom(strNom);
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(nLargeur);
				super.setTitre(strTitre);
				super.setVisibleInitial(bVisible);
				super.setCadrageHorizontal(nCadrage);
				super.setCadrageVertical(1);
				super.terminerInitialisation();
			}
		}

		class GWDCOL_ID extends GWDColonnePortefeuille
		{
			@Override
			public void initialiserObjet()
			{
				// Hidden: the id it holds is never shown, but the validate handler reads it for
				// each selected row to build the list of documents to settle.
				initialiserColonne("COL_ID", "ID", 40, false, 0);
			}
		}

		class GWDCOL_NODOC extends GWDColonnePortefeuille
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_NODOC", "Document", 70, true, 0);
			}
		}

		class GWDCOL_DATE_DOC extends GWDColonnePortefeuille
		{
			@Override
			public void initialiserObjet()
			{
				// Both date columns pass alignment 1, while the two amount columns pass 2 and the
				// text columns pass 0.
				initialiserColonne("COL_DATE_DOC", "Date", 70, true, 1);
			}
		}

		class GWDCOL_ECHEANCE extends GWDColonnePortefeuille
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_ECHEANCE", "\u00c9ch\u00e9ance", 70, true, 1);
			}
		}

		class GWDCOL_MONTANT extends GWDColonnePortefeuille
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_MONTANT", "Montant", 55, true, 2);
			}
		}

		class GWDCOL_SOLDE extends GWDColonnePortefeuille
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_SOLDE", "Solde", 55, true, 2);
			}
		}

		@Override
		public void relacheBoutonGauche()
		{
			// After the table's own release handling, checkType gives the global vWD_Activity as a
			// GWDCCLactivity so that its fWD_tap is called; TableReglements and the window itself
			// do the same.
			super.relacheBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void activerEcoute()
		{
			// Registers the click listener; the label, combo and entry-field classes leave
			// activerEcoute empty instead.
			super.activerEcouteurClic();
		}

	}

	public GWDCombo_MODEPAIE mWD_Combo_MODEPAIE;
	/**
	 * Payment mode: shows LIB1, gives MODEPAIE.
	 */
	class GWDCombo_MODEPAIE extends WDCombo
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			// Caption from x 0 to 90 and the list from 90 over 226, the same split the entry
			// fields use, so captions and inputs line up in one column.
			super.setRectLibelle(0, 0, 90, 40);
			super.setRectCompPrincipal(90, 0, 226, 40);
			super.setNom("Combo_MODEPAIE");
			super.setType(10002);
			super.setLibelle("Mode");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at y 252, just below the open-items table, which runs from y 118 to 248.
			super.setPositionInitiale(2, 252);
			super.setTailleInitiale(316, 40);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
			super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 48);
			super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), -1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * The three entry fields share GWDSaisieReglement; only SAI_MONTANT is a money field.
	 */
	public GWDSAI_MONTANT mWD_SAI_MONTANT;
	public GWDSAI_NOCHEQUE mWD_SAI_NOCHEQUE;
	public GWDSAI_LIBELLE mWD_SAI_LIBELLE;

	/**
	 * An entry field of the payment, its caption on its left.
	 */
	abstract class GWDSaisieReglement extends WDChampSaisieSimple
	{
		/**
		 * nTypeSaisie drives three settings together: with 1, the field gets type 20004, alignment
		 * 2 and the "MoneySystemMask" mask; with any other value, it gets 20001, alignment 0 and
		 * the mask "0". Only SAI_MONTANT passes 1.
		 */
		protected void initialiserSaisie(String strNom, String strLibelle, int nY, int nTypeSaisie, int nAltitude)
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 90, 40);
			super.setRectCompPrincipal(90, 0, 226, 40);
			super.setNom(strNom);
			super.setType(nTypeSaisie == 1 ? 20004 : 20001);
			super.setLibelle(strLibelle);
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, nY);
			super.setTailleInitiale(316, 40);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(nTypeSaisie == 1 ? 2 : 0);
			super.setMotDePasse(false);
			super.setTypeSaisie(nTypeSaisie);
			super.setMasqueSaisie(new WDChaineU(nTypeSaisie == 1 ? "MoneySystemMask" : "0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(nAltitude);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			// The tab number reuses the altitude, so the tab order follows altitudes 8, 9 and 10
			// after the combo's 2 and before the validate button's 11.
			super.setNumTab(nAltitude);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDSAI_MONTANT extends GWDSaisieReglement
	{
		@Override
		public void initialiserObjet()
		{
			// The fields sit at y 296, 340 and 384, each 40 high, leaving 4 between them.
			initialiserSaisie("SAI_MONTANT", "Montant", 296, 1, 8);
		}
	}

	class GWDSAI_NOCHEQUE extends GWDSaisieReglement
	{
		@Override
		public void initialiserObjet()
		{
			initialiserSaisie("SAI_NOCHEQUE", "N\u00b0 ch\u00e8que", 340, 0, 9);
		}
	}

	class GWDSAI_LIBELLE extends GWDSaisieReglement
	{
		@Override
		public void initialiserObjet()
		{
			initialiserSaisie("SAI_LIBELLE", "Libell\u00e9", 384, 0, 10);
		}
	}

	public GWDBTN_valider mWD_BTN_valider;
	/**
	 * Records the payment in MOB_IREGLMT, then allocates to it the open items chosen.
	 */
	class GWDBTN_valider extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Locals for one validation: the new payment number, the amount, a loop index and
				// the ids of the chosen documents.
				WDObjet vWD_monNOREG = new WDEntier();
				WDObjet vWD_montant = new WDMonetaire();
				WDObjet vWD_i = new WDEntier();
				// A one-dimension array that receives one id per selected open-item row in the
				// loop further down.
				WDObjet vWD_tabPortefeuilleIds = new WDTableauSimple(1, new int[]{0}, 0, 8);
				// An empty stored value means no mode was chosen; the handler stops before
				// anything is written.
				if(mWD_Combo_MODEPAIE.getValeurMemorisee().opEgal(""))
					{
					WDAPIDialogue.info("Vous devez s\u00e9lectionner un mode de r\u00e8glement");
					return;
					}
				// The content of the amount field is converted to a currency value; zero and
				// negative amounts are refused just below. For example, -5 and 0 stop the handler,
				// while 0.01 goes on.
				vWD_montant.setValeur(mWD_SAI_MONTANT);
				if(vWD_montant.opInfEgal(0))
					{
					WDAPIDialogue.info("Vous devez saisir un montant");
					return;
					}
				// The number is taken before the insert, and the same value is both written to the
				// record and passed to fWD_imputerMontant, which links the allocations to this
				// payment.
				vWD_monNOREG.setValeur(GWDCPSQLite.fWD_mOB_IREGLMT_nextIDValTable());
				// the values go to the new record's items, which hAjoute writes as bound values
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"));
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("noreg").setValeur(vWD_monNOREG);
				// checkType gives the global vWD_identification as a GWDCCLidentification so that
				// its mWD_USERM can be read.
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("userm").setValeur(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
				// ste and client are copied from the mob_ulivraison record in memory, which is
				// positioned in declarerGlobale; client takes the client_pf item.
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("ste").setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste"));
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("uliv_id").setValeur(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("client").setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("client_pf"));
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("modepaie").setValeur(mWD_Combo_MODEPAIE.getValeurMemorisee());
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("montant").setValeur(vWD_montant);
				// The date is the current system date-time, converted by fWD_dateHeureToSQLite
				// before it is stored.
				WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("date_reglt").setValeur(GWDCPSQLite.fWD_dateHeureToSQLite(WDAPIDate.dateHeureSys()));
				// Optional items are written only when the text has at least one character;
				// otherwise they keep the value that hRaz gave them.
				if(WDAPIChaine.taille(mWD_SAI_NOCHEQUE).opSup(0))
					{
					WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("nocheque").setValeur(mWD_SAI_NOCHEQUE);
					}
				if(WDAPIChaine.taille(mWD_SAI_LIBELLE).opSup(0))
					{
					WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("libelle").setValeur(mWD_SAI_LIBELLE);
					}
				// The log line is written before hAjoute, so it exists even when the insert fails
				// afterwards.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_saisieReglement :: insert MOB_IREGLMT NOREG=").opPlus(vWD_monNOREG).opPlus("  MODEPAIE=").opPlus(mWD_Combo_MODEPAIE.getValeurMemorisee()).opPlus("  MONTANT=").opPlus(vWD_montant), new WDEntier(1));
				// On a failed insert, the error text from hErreurInfo goes to fWD_sQLerr. Nothing
				// is allocated, the fields keep their input and no refresh runs.
				if(!WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt")).getBoolean())
					{
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
					return;
					}
				// The loop runs from 1 to the number of selected rows, and tableSelect gives the
				// table row of the i-th selection, whose hidden ID is appended. For example, with
				// rows 2 and 5 selected, the count is 2 and the ids of rows 2 and 5 are added.
				// With no row selected, the loop does not run and the array stays empty.
				vWD_i.setValeur(1);
				while(vWD_i.opInfEgal(WDAPITable.tableSelectOccurrence(mWD_TablePortefeuille)))
					{
					WDAPITableau.tableauAjoute(vWD_tabPortefeuilleIds, mWD_TablePortefeuille.mWD_COL_ID.get(WDAPITable.tableSelect(mWD_TablePortefeuille, vWD_i.getInt()).getInt()));
					vWD_i.opInc();
					}
				// Passes the user, the company and depot of the current delivery, the amount, the
				// new payment number, the collected ids and the delivery id; the split of the
				// amount over those documents is done by fWD_imputerMontant.
				GWDCPgestion_reglement.fWD_imputerMontant(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM, GWDCPgestion_livraison.vWD_livraisonIdSteEnCours, GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours, vWD_montant, vWD_monNOREG, vWD_tabPortefeuilleIds, GWDCPgestion_livraison.vWD_livraisonIdEnCours);
				// Only the three entry fields are cleared; the combo keeps the chosen mode for the
				// next payment.
				mWD_SAI_MONTANT.setValeur(new WDChaineU(""));
				mWD_SAI_NOCHEQUE.setValeur(new WDChaineU(""));
				mWD_SAI_LIBELLE.setValeur(new WDChaineU(""));
				// Reloads both tables and the totals, so the new payment and the changed balances
				// show at once.
				GWDFFEN_saisieReglement.this.fWD_refresh();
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
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setNom("BTN_valider");
			super.setType(4);
			super.setLibelle("Valider le r\u00e8glement");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at y 428, just below SAI_LIBELLE, which ends at 424.
			super.setPositionInitiale(2, 428);
			super.setTailleInitiale(316, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 1), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 1), 0, 8421504);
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
	 * Filled only by fWD_refresh; the delete handler reads the row selected here.
	 */
	public GWDTableReglements mWD_TableReglements;
	/**
	 * The payments entered for the delivery, with the documents each one settles.
	 */
	class GWDTableReglements extends WDTable
	{
		/**
		 * As in the open-items table, these columns are built here and configured in
		 * initialiserSousObjets.
		 */
		public GWDCOL_NOREG mWD_COL_NOREG = new GWDCOL_NOREG();
		public GWDCOL_MODEPAIE mWD_COL_MODEPAIE = new GWDCOL_MODEPAIE();
		public GWDCOL_MONTANT mWD_COL_MONTANT = new GWDCOL_MONTANT();
		public GWDCOL_DATE_REGLT mWD_COL_DATE_REGLT = new GWDCOL_DATE_REGLT();
		public GWDCOL_imputation mWD_COL_imputation = new GWDCOL_imputation();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setNom("TableReglements");
			super.setType(9);
			super.setLibelle("R\u00e8glements saisis");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 476);
			super.setTailleInitiale(320, 130);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setHauteurLigne(36);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(1);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(0x0000FFFF);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x00222222, creerPolice_GEN("Roboto", -8, 0), -1, 0, 0x00808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(0x00222222, -1, 0x00222222, -1);
			super.setStyleSelection(0x00222222, 14869218, creerPolice_GEN("Roboto", -8, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8, 0), 0x00FFFFFF, false, "");
			super.setPoliceColonne(creerPolice_GEN("Roboto", -8, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(true);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// This order must match the value array that fWD_refresh passes to tableAjouteLigne
			// for each payment.
			super.ajouterColonne("COL_NOREG", mWD_COL_NOREG);
			super.ajouterColonne("COL_MODEPAIE", mWD_COL_MODEPAIE);
			super.ajouterColonne("COL_MONTANT", mWD_COL_MONTANT);
			super.ajouterColonne("COL_DATE_REGLT", mWD_COL_DATE_REGLT);
			super.ajouterColonne("COL_imputation", mWD_COL_imputation);
			mWD_COL_NOREG.initialiserObjet();
			mWD_COL_MODEPAIE.initialiserObjet();
			mWD_COL_MONTANT.initialiserObjet();
			mWD_COL_DATE_REGLT.initialiserObjet();
			mWD_COL_imputation.initialiserObjet();
		}

		/**
		 * A column of the table, shown as text only.
		 */
		abstract class GWDColonneReglement extends WDColonneTexteSimple
		{
			/**
			 * The visible widths 80 + 60 + 75 + 105 add up to 320, the table's width; the hidden
			 * NOREG column takes 40.
			 */
			protected void initialiserColonne(String strNom, String strTitre, int nLargeur, boolean bVisible, int nCadrage)
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
				super.setNom(strNom);
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(nLargeur);
				super.setTitre(strTitre);
				super.setVisibleInitial(bVisible);
				super.setCadrageHorizontal(nCadrage);
				super.setCadrageVertical(1);
				super.terminerInitialisation();
			}
		}

		class GWDCOL_NOREG extends GWDColonneReglement
		{
			@Override
			public void initialiserObjet()
			{
				// Hidden: the number is not shown, but the delete handler passes this column to
				// fWD_deleteReglement.
				initialiserColonne("COL_NOREG", "N\u00b0", 40, false, 0);
			}
		}

		class GWDCOL_MODEPAIE extends GWDColonneReglement
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_MODEPAIE", "Mode", 80, true, 0);
			}
		}

		class GWDCOL_MONTANT extends GWDColonneReglement
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_MONTANT", "Montant", 60, true, 2);
			}
		}

		class GWDCOL_DATE_REGLT extends GWDColonneReglement
		{
			@Override
			public void initialiserObjet()
			{
				initialiserColonne("COL_DATE_REGLT", "Date", 75, true, 1);
			}
		}

		class GWDCOL_imputation extends GWDColonneReglement
		{
			@Override
			public void initialiserObjet()
			{
				// Shows the document list that fWD_refresh joins with ", " for each payment.
				initialiserColonne("COL_imputation", "Imput\u00e9 sur", 105, true, 0);
			}
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Same fWD_tap call as the open-items table.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

	}

	public GWDBTN_supprimer mWD_BTN_supprimer;
	/**
	 * Deletes the payment chosen; the documents it settled get their balance back.
	 */
	class GWDBTN_supprimer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// tableSelect with no row index returns the selected row; a result below 1 means
				// no row is selected, and the handler stops.
				if(WDAPITable.tableSelect(mWD_TableReglements).opInf(1))
					{
					WDAPIDialogue.info("Vous devez s\u00e9lectionner un r\u00e8glement");
					return;
					}
				// A No answer returns 0 and cancels; any other answer goes on to the deletion.
				if(WDAPIDialogue.ouiNon("Supprimer ce r\u00e8glement ?").opEgal(0))
					{
					return;
					}
				// Passes the NOREG and MONTANT columns of the payments table, whose selected row
				// was checked above, along with the user and the company of the current delivery.
				GWDCPgestion_reglement.fWD_deleteReglement(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM, GWDCPgestion_livraison.vWD_livraisonIdSteEnCours, mWD_TableReglements.mWD_COL_NOREG, mWD_TableReglements.mWD_COL_MONTANT);
				// Reloads the tables so the deleted payment disappears and the balances it settled
				// are shown again.
				GWDFFEN_saisieReglement.this.fWD_refresh();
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
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setNom("BTN_supprimer");
			super.setType(4);
			super.setLibelle("Supprimer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 610, 150 wide, from x 2 to 152; in layout 0, BTN_retour sits on the same line
			// from x 168 to 318.
			super.setPositionInitiale(2, 610);
			super.setTailleInitiale(150, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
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
				// Closes this window; the validate and delete handlers write their changes
				// directly, so nothing is left pending here.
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
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setQuid(2970317263588334110l);
			super.setChecksum("-1336878264");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Position and size come from appliquerAgencement for the window's current layout
			// index, not from fixed calls as in the other buttons.
			appliquerAgencement(GWDFFEN_saisieReglement.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(14);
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			// Layout 0 gives x 168, y 610 and 150 by 44; layout 1 gives x 148, y 716 and 296 by
			// 93; any other index keeps what the super call set.
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(168, 610);
					super.setTailleInitiale(150, 44);
					break;
				case 1:
					super.setPositionInitiale(148, 716);
					super.setTailleInitiale(296, 93);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Both side buttons of the bar are configured with false, so the bar carries only the style
	 * set below.
	 */
	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_saisieReglement.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(false, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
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
		// the payments entered and their deletion read the company and the id of the
		// mob_ulivraison record in memory: it must be the delivery worked on
		GWDCPgestion_livraison.fWD_setLivraisonEnCours(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
		// Read after the positioning call above, so the label shows the description of the
		// delivery just positioned.
		mWD_LIB_Livraison.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("description"));
		// Runs after the positioning because the query parameter reads ste from mob_ulivraison.
		fWD_listeModesPaiement();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		// Only constructs the controls; each one is configured in initialiserObjet, which
		// dereferences these fields and therefore needs them set first.
		mWD_LIB_Livraison = new GWDLIB_Livraison();
		mWD_LIB_v_ttc = new GWDLIB_v_ttc();
		mWD_LIB_v_rep = new GWDLIB_v_rep();
		mWD_LIB_v_a_payer_ech = new GWDLIB_v_a_payer_ech();
		mWD_LIB_totalRegle = new GWDLIB_totalRegle();
		mWD_TablePortefeuille = new GWDTablePortefeuille();
		mWD_Combo_MODEPAIE = new GWDCombo_MODEPAIE();
		mWD_SAI_MONTANT = new GWDSAI_MONTANT();
		mWD_SAI_NOCHEQUE = new GWDSAI_NOCHEQUE();
		mWD_SAI_LIBELLE = new GWDSAI_LIBELLE();
		mWD_BTN_valider = new GWDBTN_valider();
		mWD_TableReglements = new GWDTableReglements();
		mWD_BTN_supprimer = new GWDBTN_supprimer();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ActionBar = new GWDActionBar();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	/**
	 * The amounts and lists are read again each time the window comes to the front.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		{
			// The validate and delete handlers also call fWD_refresh directly after their writes.
			fWD_refresh();
		}
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// Presses on the window itself reach fWD_tap too, as releases do on both tables.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		// Click and focus listeners, matching the appuiSurBoutonGauche and priseDeFocus overrides
		// of this class.
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public void initialiserObjet()
	{
		// Two layouts are declared; the sizes 320 by 432 and 593 by 836 are the same ones
		// appliquerAgencement applies for indexes 0 and 1.
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
		super.setQuid(2991205849423650955l);
		super.setChecksum("-1290890574");
		super.setNom("FEN_saisieReglement");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		// Applies the layout of the current index, which sets the window's initial size through
		// the override below.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Saisie des r\u00e8glements");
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
		// Each control is configured and then added under the same name it gave itself in setNom,
		// in the same order as in creerChamps.
		mWD_LIB_Livraison.initialiserObjet();
		super.ajouter("LIB_Livraison", mWD_LIB_Livraison);
		mWD_LIB_v_ttc.initialiserObjet();
		super.ajouter("LIB_v_ttc", mWD_LIB_v_ttc);
		mWD_LIB_v_rep.initialiserObjet();
		super.ajouter("LIB_v_rep", mWD_LIB_v_rep);
		mWD_LIB_v_a_payer_ech.initialiserObjet();
		super.ajouter("LIB_v_a_payer_ech", mWD_LIB_v_a_payer_ech);
		mWD_LIB_totalRegle.initialiserObjet();
		super.ajouter("LIB_totalRegle", mWD_LIB_totalRegle);
		mWD_TablePortefeuille.initialiserObjet();
		super.ajouter("TablePortefeuille", mWD_TablePortefeuille);
		mWD_Combo_MODEPAIE.initialiserObjet();
		super.ajouter("Combo_MODEPAIE", mWD_Combo_MODEPAIE);
		mWD_SAI_MONTANT.initialiserObjet();
		super.ajouter("SAI_MONTANT", mWD_SAI_MONTANT);
		mWD_SAI_NOCHEQUE.initialiserObjet();
		super.ajouter("SAI_NOCHEQUE", mWD_SAI_NOCHEQUE);
		mWD_SAI_LIBELLE.initialiserObjet();
		super.ajouter("SAI_LIBELLE", mWD_SAI_LIBELLE);
		mWD_BTN_valider.initialiserObjet();
		super.ajouter("BTN_valider", mWD_BTN_valider);
		mWD_TableReglements.initialiserObjet();
		super.ajouter("TableReglements", mWD_TableReglements);
		mWD_BTN_supprimer.initialiserObjet();
		super.ajouter("BTN_supprimer", mWD_BTN_supprimer);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_ActionBar.initialiserObjet();
		// The action bar is attached through ajouterActionBar rather than added as an ordinary
		// control.
		super.ajouterActionBar(mWD_ActionBar);
		// Called only after every child has been added, which ends the window's setup.
		super.terminerInitialisation();
	}

	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		// Only the window size depends on the layout; indexes other than 0 and 1 keep what the
		// super call set.
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 432);
				break;
			case 1:
				super.setTailleInitiale(593, 836);
				break;
			default:
				break;
		}
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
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
	public int getModeBarreSysteme()
	{
		return 0;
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_saisieReglement".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the window instance held by GWDPBEVCAM.ms_Project, so the activity shows
			// that shared instance and not a new one.
			return GWDPBEVCAM.ms_Project.mWD_FEN_saisieReglement;
		}

	}
}
