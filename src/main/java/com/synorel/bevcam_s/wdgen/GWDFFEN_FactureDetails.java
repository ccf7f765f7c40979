/*
 * Shows one invoice on a single screen: a header with its number, delivery date, customer and
 * total, then four tables listing the invoice lines and the empties, full goods and payments
 * recorded on the invoice's delivery. The window receives the invoice id and the calling window as
 * parameters in declarerGlobale, builds its field objects in creerChamps and configures them in
 * initialiserObjet. It rebuilds the header and every table in fWD_refresh each time it takes
 * focus. fWD_refresh relies on gestion_facture making the invoice the current mob_pfacent record,
 * and the delivery id read from that record keys three of the four queries. The window also keeps
 * the shared activity object informed: it records itself and its caller on opening, clears its own
 * entry on closing and reports taps.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Details of an invoice, opened by gestion_facture.fWD_openFactureDetails(invoice id, calling window):
 * its lines, and the empties, full goods and payments taken on its delivery.
 */
public class GWDFFEN_FactureDetails extends WDFenetre
{
	/**
	 * Fills the header and the four tables. The invoice is made current again first, so the
	 * delivery read below is the invoice's even when another invoice was made current meanwhile.
	 */
	public void fWD_refresh()
	{
		// Opens the local-procedure context for "refresh"; the matching finExecProcLocale sits in
		// the outer finally, so the context is closed even when a query, a row read or a table
		// call throws part way through.
		initExecProcLocale("refresh");
		try
			{
			// Three locals serve every section: the delivery id read once from the invoice header,
			// one data-source reference that is pointed at a fresh source for each query, and a
			// text buffer rebuilt for each full-goods row.
			WDObjet vWD_idLivraison = new WDEntier();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_libRep = new WDChaineU();

			// Must run before any mob_pfacent field is read: the header labels and the delivery id
			// below all come from whatever record gestion_facture leaves current in mob_pfacent,
			// so moving this call later would show or query another invoice's data.
			GWDCPgestion_facture.fWD_setFactureEnCours(vWD_iID);
			// The delivery id, not the invoice id, keys the empties, full-goods and payments
			// queries further down; only the invoice-lines query uses vWD_iID directly.
			vWD_idLivraison.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("uliv_id"));
			// Joins four mob_pfacent fields into one caption, with the delivery date formatted as
			// two-digit day, two-digit month and four-digit year. For invoice number 1024 and
			// customer "CLIENT A" the caption reads "Facture 1024 du " followed by the formatted
			// date, then " - CLIENT A".
			mWD_LIB_facture.setValeur(new WDChaineU("Facture ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac")).opPlus(" du ").opPlus(WDAPIDate.dateVersChaine(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("date_liv"), "JJ/MM/AAAA")).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nomcli")));
			// The amount is appended as the runtime turns it into text, with no display mask, then
			// a space and the euro sign; a total of 125.4 gives "Total TTC : 125.4 €".
			mWD_LIB_montant.setValeur(new WDChaineU("Total TTC : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_ttc")).opPlus(" \u20ac"));

			//--- lignes de la facture
			WDAPITable.tableSupprimeTout(mWD_TABLE_Articles);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// The Articles table has just been emptied, so focusing the window again replaces its
			// rows instead of adding a second copy. The source is named "resReq" and filled with
			// the result of the invoice-lines query for vWD_iID.
			vWD_resReq.setValeur(GWDCPgestion_facture.fWD_listeArticlesFacture(vWD_iID));
			// Starts at null so the finally block can tell whether pourTout returned an iterator
			// before anything failed.
			IWDParcours parcours = null;
			try
			{
				// Walks every row of the query result in order; each pass of testParcours moves to
				// the next row and makes its columns readable through vWD_resReq.get.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				// An empty result ends the loop at once and leaves the table with no rows, while
				// the header labels above stay filled.
				while(parcours.testParcours())
					{
					// The array is positional: its four values land in COL_article,
					// COL_designation, COL_qte and COL_montant in the order initialiserSousObjets
					// registered them, so adding or reordering a column means changing this array
					// the same way.
					WDAPITable.tableAjouteLigne(mWD_TABLE_Articles, new Object[]{vWD_resReq.get("article"), vWD_resReq.get("LIB_ART"), vWD_resReq.get("QTECO_COL"), vWD_resReq.get("MONT_LIGNE")});
					}
			}
			finally
			{
				// Skipped when pourTout itself threw, since no iterator exists yet to end.
				if(parcours != null)
				{
					// Ends the walk in every case, including when a row read or tableAjouteLigne
					// throws, so the next section can open its own walk on a new source.
					parcours.finParcours();
				}
			}

			//--- vides repris sur la livraison
			WDAPITable.tableSupprimeTout(mWD_TABLE_Vides);
			// A new source object replaces the one just walked; the Vides table was emptied just
			// above so a repeated refresh does not duplicate its rows.
			vWD_resReq = new WDSourceDonnees();
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// Queried by delivery id: these rows belong to the delivery the invoice came from, not
			// to the invoice lines themselves.
			vWD_resReq.setValeur(GWDCPgestion_facture.fWD_listeArticlesRepriseVide(vWD_idLivraison));
			parcours = null;
			try
			{
				// Same walk pattern as the invoice lines, ended in its own finally block before
				// the next section starts.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					// The deposit column gets the amount with " €" appended, so a deposit of 0.3
					// shows as "0.3 €"; the other three cells are copied as read. Cell order
					// matches COL_article, COL_designation, COL_qte and COL_consigne.
					WDAPITable.tableAjouteLigne(mWD_TABLE_Vides, new Object[]{vWD_resReq.get("ra_ARTICLE_SAISI"), vWD_resReq.get("a_LIBART"), vWD_resReq.get("ra_QTEREP"), vWD_resReq.get("ra_CONSIGN").opPlus(" \u20ac")});
					}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}

			//--- pleins repris sur la livraison
			WDAPITable.tableSupprimeTout(mWD_TABLE_Pleins);
			// Third source of the refresh, for the full goods taken back on the same delivery; the
			// Pleins table was cleared just above.
			vWD_resReq = new WDSourceDonnees();
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// Keyed by delivery id like the empties query.
			vWD_resReq.setValeur(GWDCPgestion_facture.fWD_listeArticlesReprisePlein(vWD_idLivraison));
			parcours = null;
			try
			{
				// Rows are walked the same way, but only some of them become table rows because of
				// the credit-reason test inside the loop.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					// As on the printed invoice: a line without a credit reason was not taken back.
					if(vWD_resReq.get("MOTIF_AVOIR").isNotNull())
						{
						// Picks which quantity to show: a packaging count above zero wins,
						// otherwise the unit count is shown. With QTEREP_EMB at 2 the cell reads
						// "2 emballage"; with QTEREP_EMB at 0 and QTEREP_COL at 12 it reads "12
						// col". A negative QTEREP_EMB also falls through to the unit count.
						if(vWD_resReq.get("QTEREP_EMB").opSup(0))
							{
							// Overwrites the shared buffer for this row; it is rebuilt on every
							// kept row before being added to the table.
							vWD_libRep.setValeur(vWD_resReq.get("QTEREP_EMB").opPlus(" emballage"));
							}
						else
							{
							// Reached for zero or negative packaging counts; the unit count is
							// shown even when it is itself zero.
							vWD_libRep.setValeur(vWD_resReq.get("QTEREP_COL").opPlus(" col"));
							}
						// The fourth cell is not the raw reason code but the text that
						// GWDCPedition.fWD_getPSL returns for it, with the two fixed arguments
						// passed as they stand; the designation comes from LIB1_ART here, not
						// LIB_ART as in the invoice lines.
						WDAPITable.tableAjouteLigne(mWD_TABLE_Pleins, new Object[]{vWD_resReq.get("article"), vWD_resReq.get("LIB1_ART"), vWD_libRep, GWDCPedition.fWD_getPSL(new WDEntier(366), vWD_resReq.get("MOTIF_AVOIR"), new WDEntier(1))});
						}
					}
			}
			finally
			{
				// Same guarded end of walk as the two sections above.
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}

			//--- règlements de la livraison
			WDAPITable.tableSupprimeTout(mWD_TABLE_Reglements);
			// Fourth and last source, for the payments recorded on the delivery; the Reglements
			// table was cleared just above.
			vWD_resReq = new WDSourceDonnees();
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// Keyed by delivery id, so the payments shown are those tied to the delivery the
			// invoice belongs to.
			vWD_resReq.setValeur(GWDCPgestion_facture.fWD_listeReglementsFacture(vWD_idLivraison));
			parcours = null;
			try
			{
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					// Cells follow COL_mode, COL_montant, COL_echeance and COL_cheque. Only the
					// due date is reformatted, with the same day/month/four-digit-year pattern as
					// the header; the amount and cheque number are copied as read, with no euro
					// sign added, unlike the deposit column.
					WDAPITable.tableAjouteLigne(mWD_TABLE_Reglements, new Object[]{vWD_resReq.get("p_LIB1"), vWD_resReq.get("r_MONTANT"), WDAPIDate.dateVersChaine(vWD_resReq.get("r_ECHEANCE"), "JJ/MM/AAAA"), vWD_resReq.get("r_NOCHEQUE")});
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
			// Closes the context opened by initExecProcLocale whether the four sections finished
			// or one of them threw.
			finExecProcLocale();
			}
	}

	/**
	 * Header label whose design-time text "Facture" is replaced on every refresh by the number,
	 * date and customer caption.
	 */
	public GWDLIB_facture mWD_LIB_facture;
	class GWDLIB_facture extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the label to this window's runtime object before the other properties are set.
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362947l);
			super.setChecksum("-1665812792");
			super.setNom("LIB_facture");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Facture");
			super.setNote("", "");
			super.setEtatInitial(0);
			// Sits at the top left, 4 pixels in from both edges; with a width of 312 its right
			// edge is at 316, leaving the same 4-pixel margin inside the 320-pixel window.
			super.setPositionInitiale(4, 4);
			// At 40 pixels this label is nearly twice the 21-pixel height of the other captions,
			// leaving room for the longer header text built in fWD_refresh.
			super.setTailleInitiale(312, 40);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			// Integer.MAX_VALUE in both dimensions, so no maximum size smaller than the largest
			// int is set for the label.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			// Called while the label is being set up so its listener choice is applied before
			// terminerInitialisation; here that choice is empty.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Left empty, so this label registers no click, focus or other listener.
		 */
		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Total label, refilled on each refresh with the amount and the euro sign.
	 */
	public GWDLIB_montant mWD_LIB_montant;
	class GWDLIB_montant extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362948l);
			super.setChecksum("-1665812793");
			super.setNom("LIB_montant");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Total TTC");
			super.setNote("", "");
			super.setEtatInitial(0);
			// Placed 2 pixels under the header label, whose 40-pixel height from y 4 ends at y 44.
			super.setPositionInitiale(4, 46);
			super.setTailleInitiale(312, 21);
			super.setPlan(0);
			// Horizontal alignment 2, the same value the numeric table columns use, while the
			// other captions use 0.
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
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
	 * Static caption above the invoice-lines table; nothing in the refresh changes its text.
	 */
	public GWDLIB_articles mWD_LIB_articles;
	class GWDLIB_articles extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362949l);
			super.setChecksum("-1665812794");
			super.setNom("LIB_articles");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Articles");
			super.setNote("", "");
			super.setEtatInitial(0);
			// At y 70 with height 21 it ends at y 91, one pixel above the Articles table at y 92.
			super.setPositionInitiale(4, 70);
			super.setTailleInitiale(312, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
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
	 * Table of the invoice lines; fWD_refresh empties it and adds one row per line of the
	 * invoice-lines query.
	 */
	public GWDTABLE_Articles mWD_TABLE_Articles;
	/**
	 * Lines of the invoice (gestion_facture.listeArticlesFacture).
	 */
	class GWDTABLE_Articles extends WDTable
	{
		/**
		 * Created inline when the table object is constructed, so the column exists before
		 * initialiserSousObjets registers and configures it.
		 */
		public GWDCOL_article mWD_COL_article = new GWDCOL_article();
		class GWDCOL_article extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362950l);
				super.setNom("COL_article");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// Column widths in this table add up to 62 + 140 + 44 + 64 = 310 pixels, within
				// the table's 320-pixel width.
				super.setLargeurInitiale(62);
				super.setTitre("Article");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				// Applies the cell settings before terminerInitialisation closes the column's
				// setup; moving it after that call would configure a column already marked as
				// finished.
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				// Text columns in these tables use horizontal alignment 0; the quantity and amount
				// columns use 2.
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Designation column, the widest of the four at 140 pixels.
		 */
		public GWDCOL_designation mWD_COL_designation = new GWDCOL_designation();
		class GWDCOL_designation extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362951l);
				super.setNom("COL_designation");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(140);
				super.setTitre("D\u00e9signation");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Quantity column; its cells come from QTECO_COL in the invoice-lines query.
		 */
		public GWDCOL_qte mWD_COL_qte = new GWDCOL_qte();
		class GWDCOL_qte extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362952l);
				super.setNom("COL_qte");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(44);
				super.setTitre("Qt\u00e9");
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
				// Alignment 2, shared with the amount column, sets the numbers apart from the text
				// columns aligned with 0.
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Amount column for the line totals read from MONT_LIGNE.
		 */
		public GWDCOL_montant mWD_COL_montant = new GWDCOL_montant();
		class GWDCOL_montant extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362953l);
				super.setNom("COL_montant");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(64);
				super.setTitre("Montant");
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
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Registers the four columns by name and then configures them. The registration order
		 * fixes each column's position, which is the position each value takes in the arrays that
		 * fWD_refresh passes to tableAjouteLigne.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_article", mWD_COL_article);
			super.ajouterColonne("COL_designation", mWD_COL_designation);
			super.ajouterColonne("COL_qte", mWD_COL_qte);
			super.ajouterColonne("COL_montant", mWD_COL_montant);
			// Columns are configured only after all four are registered, so each initialiserObjet
			// runs on a column already attached to its table.
			mWD_COL_article.initialiserObjet();
			mWD_COL_designation.initialiserObjet();
			mWD_COL_qte.initialiserObjet();
			mWD_COL_montant.initialiserObjet();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Sets the table's own properties, hooks its listeners, then builds the columns before
		 * terminerInitialisation, so the table is never finished without its columns.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362954l);
			super.setChecksum("-1665812795");
			super.setNom("TABLE_Articles");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The table starts at x 0 and spans the full 320-pixel width, unlike the captions,
			// which keep a 4-pixel margin.
			super.setPositionInitiale(0, 92);
			super.setTailleInitiale(320, 110);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			// With 26-pixel rows a 110-pixel table has room for about 110 / 26 ≈ 4.2 rows before
			// the column header is counted.
			super.setHauteurLigne(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(2236962, 16777215, 2236962, 16777215);
			super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.000000, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8.000000, 0), 16777215, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setPoliceColonne(creerPolice_GEN("Roboto", -7.000000, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			// Must come before terminerInitialisation below, because the columns are added and
			// configured inside initialiserSousObjets.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Returns 0 for every column and row, so no cell is given its own header id.
		 */
		@Override
		protected final int getIdEnteteAt(int nColonne, int nLigne)
		{
			return 0;
		}

		/**
		 * No header label is supplied for any id.
		 */
		@Override
		protected final String getLibelleEnteteFromId(int nId)
		{
			return null;
		}

	}

	/**
	 * Static caption above the empties table.
	 */
	public GWDLIB_vides mWD_LIB_vides;
	class GWDLIB_vides extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362955l);
			super.setChecksum("-1665812796");
			super.setNom("LIB_vides");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Vides repris");
			super.setNote("", "");
			super.setEtatInitial(0);
			// At y 206, 4 pixels below the Articles table, which ends at 92 + 110 = 202.
			super.setPositionInitiale(4, 206);
			super.setTailleInitiale(312, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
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
	 * Table of the empties taken back on the delivery, refilled by fWD_refresh from the empties
	 * query.
	 */
	public GWDTABLE_Vides mWD_TABLE_Vides;
	/**
	 * Empties taken back on the invoice's delivery (gestion_facture.listeArticlesRepriseVide).
	 */
	class GWDTABLE_Vides extends WDTable
	{
		/**
		 * These column classes repeat the names of the Articles table's columns but are separate
		 * inner classes of this table, each with its own object.
		 */
		public GWDCOL_article mWD_COL_article = new GWDCOL_article();
		class GWDCOL_article extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362956l);
				super.setNom("COL_article");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(62);
				super.setTitre("Article");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		public GWDCOL_designation mWD_COL_designation = new GWDCOL_designation();
		class GWDCOL_designation extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362957l);
				super.setNom("COL_designation");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(140);
				super.setTitre("D\u00e9signation");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		public GWDCOL_qte mWD_COL_qte = new GWDCOL_qte();
		class GWDCOL_qte extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362958l);
				super.setNom("COL_qte");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(44);
				super.setTitre("Qt\u00e9");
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
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Deposit column; fWD_refresh writes the deposit with " €" already appended.
		 */
		public GWDCOL_consigne mWD_COL_consigne = new GWDCOL_consigne();
		class GWDCOL_consigne extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362959l);
				super.setNom("COL_consigne");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(64);
				super.setTitre("Consigne");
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
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Same registration order as the array built in the empties section of fWD_refresh:
		 * article, designation, quantity, deposit.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_article", mWD_COL_article);
			super.ajouterColonne("COL_designation", mWD_COL_designation);
			super.ajouterColonne("COL_qte", mWD_COL_qte);
			super.ajouterColonne("COL_consigne", mWD_COL_consigne);
			mWD_COL_article.initialiserObjet();
			mWD_COL_designation.initialiserObjet();
			mWD_COL_qte.initialiserObjet();
			mWD_COL_consigne.initialiserObjet();
		}

		@Override
		public void activerEcoute()
		{
		}

		/**
		 * Set up the same way as the Articles table, only the name, position, altitude and tab
		 * order differ.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362960l);
			super.setChecksum("-1665812797");
			super.setNom("TABLE_Vides");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 228 with height 110 the table ends at 338, 4 pixels above the full-goods
			// caption at 342.
			super.setPositionInitiale(0, 228);
			super.setTailleInitiale(320, 110);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setHauteurLigne(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			// Tab order 6 follows the Articles table's 4; the captions in between carry no tab
			// number.
			super.setNumTab(6);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(2236962, 16777215, 2236962, 16777215);
			super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.000000, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8.000000, 0), 16777215, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setPoliceColonne(creerPolice_GEN("Roboto", -7.000000, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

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
	 * Static caption above the full-goods table.
	 */
	public GWDLIB_pleins mWD_LIB_pleins;
	class GWDLIB_pleins extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362961l);
			super.setChecksum("-1665812798");
			super.setNom("LIB_pleins");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Pleins repris");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(4, 342);
			super.setTailleInitiale(312, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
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
	 * Table of the full goods taken back on the delivery; only rows that carry a credit reason
	 * reach it.
	 */
	public GWDTABLE_Pleins mWD_TABLE_Pleins;
	/**
	 * Full goods taken back on the invoice's delivery (gestion_facture.listeArticlesReprisePlein).
	 */
	class GWDTABLE_Pleins extends WDTable
	{
		public GWDCOL_article mWD_COL_article = new GWDCOL_article();
		class GWDCOL_article extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362962l);
				super.setNom("COL_article");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(62);
				super.setTitre("Article");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		public GWDCOL_designation mWD_COL_designation = new GWDCOL_designation();
		class GWDCOL_designation extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362963l);
				super.setNom("COL_designation");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// Narrower designation than in the other tables, 110 against 140, to leave room
				// for the wider quantity column below.
				super.setLargeurInitiale(110);
				super.setTitre("D\u00e9signation");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		public GWDCOL_qte mWD_COL_qte = new GWDCOL_qte();
		class GWDCOL_qte extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362964l);
				super.setNom("COL_qte");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// At 74 pixels this quantity column is wider than the 44 used elsewhere, since its
				// cells hold text such as "2 emballage" rather than a bare number; the widths
				// total 62 + 110 + 74 + 64 = 310.
				super.setLargeurInitiale(74);
				super.setTitre("Qt\u00e9");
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
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Reason column; it receives the text returned by fWD_getPSL, not the raw MOTIF_AVOIR
		 * value.
		 */
		public GWDCOL_motif mWD_COL_motif = new GWDCOL_motif();
		class GWDCOL_motif extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362965l);
				super.setNom("COL_motif");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(64);
				super.setTitre("Motif");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Order article, designation, quantity, reason matches the four-value array built for each
		 * kept full-goods row.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_article", mWD_COL_article);
			super.ajouterColonne("COL_designation", mWD_COL_designation);
			super.ajouterColonne("COL_qte", mWD_COL_qte);
			super.ajouterColonne("COL_motif", mWD_COL_motif);
			mWD_COL_article.initialiserObjet();
			mWD_COL_designation.initialiserObjet();
			mWD_COL_qte.initialiserObjet();
			mWD_COL_motif.initialiserObjet();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362966l);
			super.setChecksum("-1665812799");
			super.setNom("TABLE_Pleins");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 364 with height 110 it ends at 474, 4 pixels above the payments caption at 478.
			super.setPositionInitiale(0, 364);
			super.setTailleInitiale(320, 110);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setHauteurLigne(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(2236962, 16777215, 2236962, 16777215);
			super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.000000, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8.000000, 0), 16777215, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setPoliceColonne(creerPolice_GEN("Roboto", -7.000000, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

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
	 * Static caption above the payments table.
	 */
	public GWDLIB_reglements mWD_LIB_reglements;
	class GWDLIB_reglements extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362967l);
			super.setChecksum("-1665812800");
			super.setNom("LIB_reglements");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("R\u00e8glements");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(4, 478);
			super.setTailleInitiale(312, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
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
	 * Table of the payments recorded on the delivery, refilled by fWD_refresh.
	 */
	public GWDTABLE_Reglements mWD_TABLE_Reglements;
	/**
	 * Payments of the invoice's delivery (gestion_facture.listeReglementsFacture).
	 */
	class GWDTABLE_Reglements extends WDTable
	{
		public GWDCOL_mode mWD_COL_mode = new GWDCOL_mode();
		class GWDCOL_mode extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362968l);
				super.setNom("COL_mode");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// Widths 86 + 64 + 80 + 80 = 310, the same total as in the other three tables.
				super.setLargeurInitiale(86);
				super.setTitre("Mode");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		public GWDCOL_montant mWD_COL_montant = new GWDCOL_montant();
		class GWDCOL_montant extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362969l);
				super.setNom("COL_montant");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(64);
				super.setTitre("Montant");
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
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Due-date column; fWD_refresh writes the date already formatted as day/month/four-digit
		 * year.
		 */
		public GWDCOL_echeance mWD_COL_echeance = new GWDCOL_echeance();
		class GWDCOL_echeance extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362970l);
				super.setNom("COL_echeance");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("Ech\u00e9ance");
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
				// Horizontal alignment 1 is used only by this column in the whole window.
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Cheque-number column, filled from r_NOCHEQUE as read, with no formatting.
		 */
		public GWDCOL_cheque mWD_COL_cheque = new GWDCOL_cheque();
		class GWDCOL_cheque extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
				super.setQuid(3033783494740362971l);
				super.setNom("COL_cheque");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("N\u00b0 ch\u00e8que");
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		/**
		 * Order mode, amount, due date, cheque number matches the payment rows built in
		 * fWD_refresh.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			super.ajouterColonne("COL_mode", mWD_COL_mode);
			super.ajouterColonne("COL_montant", mWD_COL_montant);
			super.ajouterColonne("COL_echeance", mWD_COL_echeance);
			super.ajouterColonne("COL_cheque", mWD_COL_cheque);
			mWD_COL_mode.initialiserObjet();
			mWD_COL_montant.initialiserObjet();
			mWD_COL_echeance.initialiserObjet();
			mWD_COL_cheque.initialiserObjet();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740362972l);
			super.setChecksum("-1665812801");
			super.setNom("TABLE_Reglements");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Starts at y 500 and is only 70 pixels high, about 70 / 26 ≈ 2.7 rows of 26 pixels,
			// so it ends at 570, above the back button at 576.
			super.setPositionInitiale(0, 500);
			super.setTailleInitiale(320, 70);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setHauteurLigne(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(2236962, 16777215, 2236962, 16777215);
			super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.000000, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8.000000, 0), 16777215, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setPoliceColonne(creerPolice_GEN("Roboto", -7.000000, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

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
	 * Back button at the foot of the window.
	 */
	public GWDBTN_retour mWD_BTN_retour;
	/**
	 * Closes this window: the calling window, still open under it, shows again.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			// Base handling runs first, then the window is closed.
			super.clicSurBoutonGauche();
			{
				// Closing runs fermetureFenetre below, which clears the sub-window name recorded
				// when the window opened.
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			{
				// A double tap on the button does not close the window; it only reports a tap to
				// the shared activity object, as a tap on the window background does.
				GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			}
		}

		@Override
		public void activerEcoute()
		{
			// Registers the click and double-tap listeners that the two handlers above are hooked
			// to.
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setQuid(3033783494740166622l);
			super.setChecksum("-1666009407");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Centred horizontally: 80 + 160 + 80 = 320, the window width; at y 576 with height 48
			// it ends at 624, inside the 630-pixel window.
			super.setPositionInitiale(80, 576);
			super.setTailleInitiale(160, 48);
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
			super.setTypeBouton(3);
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
	 * Action bar with both side buttons turned off, so it shows only its style.
	 */
	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_FactureDetails.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			// The first argument false disables the left button; the right button is disabled the
			// same way on the next line.
			super.setParamBoutonGauche(false, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}

	}

	/**
	 * Both parameters hold the unallocated marker until declarerGlobale replaces them with the
	 * values passed when the window is opened.
	 */
	public WDObjet vWD_iID = WDVarNonAllouee.ref;
	public WDObjet vWD_FEN_Appelante = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		// Base declaration runs before the parameters are read and registered as window globals.
		super.declarerGlobale(WD_tabParam);
		// A null parameter array counts as zero parameters rather than throwing.
		int WD_ntabParamLen = WD_tabParam==null?0:WD_tabParam.length;
		// The invoice id is the first parameter. If the window is opened with none, vWD_iID
		// becomes null and the parameter error is raised with the count 0 and the position 1.
		if (0<WD_ntabParamLen)
		{
			vWD_iID = WD_tabParam[0];
		} else
		{
			vWD_iID = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		// Registers the id under the name "iID" whether it was passed or left null.
		super.ajouterVariableGlobale("iID", vWD_iID);
		// The calling window is the second parameter. Opening with only the id gives a count of 1,
		// so vWD_FEN_Appelante becomes null and the error is raised for position 2.
		if (1<WD_ntabParamLen)
		{
			vWD_FEN_Appelante = WD_tabParam[1];
		} else
		{
			vWD_FEN_Appelante = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,2);
		}
		super.ajouterVariableGlobale("FEN_Appelante", vWD_FEN_Appelante);
		// Both parameters pass through traiterParametre with their position and the fixed flag and
		// type values shown, after the raw values have been registered.
		vWD_iID = WDParametre.traiterParametre(vWD_iID,1,false,8);
		vWD_FEN_Appelante = WDParametre.traiterParametre(vWD_FEN_Appelante,2,false,16);
		// Like the other windows opened with their caller: the activity records this window and the
		// caller kept by gestion_facture, so the inactivity check closes it before logging out.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur(WDContexte.getMoiMeme().getNom());
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur(GWDCPgestion_facture.vWD_FEN_FactureDetails_FEN_Appelante);
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		// Returns false for this window.
		return false;
	}

	/**
	 * Only constructs the field objects; they are configured later in initialiserObjet, which
	 * dereferences every field set here, so this must run first.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_LIB_facture = new GWDLIB_facture();
		mWD_LIB_montant = new GWDLIB_montant();
		mWD_LIB_articles = new GWDLIB_articles();
		mWD_TABLE_Articles = new GWDTABLE_Articles();
		mWD_LIB_vides = new GWDLIB_vides();
		mWD_TABLE_Vides = new GWDTABLE_Vides();
		mWD_LIB_pleins = new GWDLIB_pleins();
		mWD_TABLE_Pleins = new GWDTABLE_Pleins();
		mWD_LIB_reglements = new GWDLIB_reglements();
		mWD_TABLE_Reglements = new GWDTABLE_Reglements();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ActionBar = new GWDActionBar();
	}

	@Override
	public void fermetureFenetre()
	{
		// Base closing runs before the activity record is updated.
		super.fermetureFenetre();
		{
			// Blanks the sub-window name that declarerGlobale recorded; the lastFenetre value set
			// there is left unchanged.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("");
		}
	}

	/**
	 * Each time the window comes to the front its lists are read again.
	 */
	@Override
	public void priseDeFocus()
	{
		// Every focus gain rebuilds the header and all four tables, so the data shown follows any
		// change made in another window once this one comes back to the front.
		super.priseDeFocus();
		{
			fWD_refresh();
		}
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		// Base handling runs, then the tap is reported to the shared activity object, the same
		// call the back button makes on a double tap.
		super.appuiSurBoutonGauche();
		{
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		// Registers the click and focus listeners that appuiSurBoutonGauche and priseDeFocus
		// depend on; without the focus listener fWD_refresh would not run.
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
		// The 320 by 630 size declared here matches the setTailleInitiale call further down.
		declarerAgencement(0, 320, 630, 320, 480, 160, 2);
		super.setQuid(2847263097107313327l);
		super.setChecksum("-103098580");
		super.setNom("FEN_FactureDetails");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		super.setTailleInitiale(320, 630);
		super.setTitre("D\u00e9tail de la facture");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// Listeners are hooked before the fields are configured and added.
		activerEcoute();
		// Each field is configured and then added under its name, top to bottom in layout order;
		// each needs its object from creerChamps, and the names given here are the ones used to
		// find the fields.
		mWD_LIB_facture.initialiserObjet();
		super.ajouter("LIB_facture", mWD_LIB_facture);
		mWD_LIB_montant.initialiserObjet();
		super.ajouter("LIB_montant", mWD_LIB_montant);
		mWD_LIB_articles.initialiserObjet();
		super.ajouter("LIB_articles", mWD_LIB_articles);
		mWD_TABLE_Articles.initialiserObjet();
		super.ajouter("TABLE_Articles", mWD_TABLE_Articles);
		mWD_LIB_vides.initialiserObjet();
		super.ajouter("LIB_vides", mWD_LIB_vides);
		mWD_TABLE_Vides.initialiserObjet();
		super.ajouter("TABLE_Vides", mWD_TABLE_Vides);
		mWD_LIB_pleins.initialiserObjet();
		super.ajouter("LIB_pleins", mWD_LIB_pleins);
		mWD_TABLE_Pleins.initialiserObjet();
		super.ajouter("TABLE_Pleins", mWD_TABLE_Pleins);
		mWD_LIB_reglements.initialiserObjet();
		super.ajouter("LIB_reglements", mWD_LIB_reglements);
		mWD_TABLE_Reglements.initialiserObjet();
		super.ajouter("TABLE_Reglements", mWD_TABLE_Reglements);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		// The action bar is attached through its own call rather than added like the other fields.
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		// Runs last, after all twelve field objects are configured and attached.
		super.terminerInitialisation();
	}

	@Override
	public int getModeActionBar()
	{
		// Returns 1 for the action bar mode.
		return 1;
	}

	@Override
	public boolean isMaximisee()
	{
		// The window is declared as maximized.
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
		// Automatic scrolling is on for this 630-pixel-high layout.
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_FactureDetails".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the window object held by the project, so the activity always shows that
			// instance rather than building a new one.
			return GWDPBEVCAM.ms_Project.mWD_FEN_FactureDetails;
		}

	}
}
