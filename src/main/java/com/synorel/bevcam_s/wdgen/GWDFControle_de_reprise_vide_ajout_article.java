/*
 * Manages, for one empties control, the deposit and packaging pairs that can still be added and
 * the lines already added by hand. fWD_refrech stores the control number in vWD_monNOCTRL and
 * refills both tables, the first from GWDCPgestion_ctrlVide.fWD_ajoutArticle_liste and the second
 * from the mob_ictrlvl file. The add and remove buttons read that stored number and the selected
 * row, call GWDCPgestion_ctrlVide, and on success call the control window's fWD_refresh. Controls
 * are created in creerChamps, then configured and registered in initialiserObjet, which needs the
 * fields that creerChamps sets.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Internal window of the right pane of Controle_de_reprise_de_vide_controle_v2
 * (setFenetreInterne("Contr\u00f4le_de_reprise_vide_ajout_article")): articles added by hand to an
 * empties control.
 */
public class GWDFControle_de_reprise_vide_ajout_article extends WDFenetreInterne
{
	/**
	 * The empties control whose articles the pane adds; called by
	 * Controle_de_reprise_de_vide_controle_v2 each time it refreshes. Lists the deposit and
	 * packaging pairs that can still be added, and the lines already added by hand.
	 */
	public void fWD_refrech(WDObjet vWD_noCtrl)
	{
		// Opens the procedure context that the outer finally closes with finExecProcLocale, so the
		// two calls stay paired even when a table or file call below throws.
		initExecProcLocale("refrech");
		try
			{
			// A new data source on each call, named resListe below, so a result from an earlier
			// refresh is never read again.
			WDObjet vWD_resListe = new WDSourceDonnees();
			// The argument goes through traiterParametre as parameter 1 and is then copied into
			// vWD_monNOCTRL. The button handlers take no argument and rely on this copy, so they
			// act on whatever control the last refresh was given.
			vWD_noCtrl = WDParametre.traiterParametre(vWD_noCtrl, 1, false, 9);
			vWD_monNOCTRL.setValeur(vWD_noCtrl);

			// Emptied before filling, so repeated refreshes replace the rows instead of adding to
			// them. If the list below is empty, the table stays empty.
			WDAPITable.tableSupprimeTout(mWD_TABLE_Articles);
			((WDSourceDonnees) vWD_resListe).setNomSource("resListe");
			// The procedure gets the stored number, not the raw argument, so the list and the
			// buttons refer to the same control.
			vWD_resListe.setValeur(GWDCPgestion_ctrlVide.fWD_ajoutArticle_liste(vWD_monNOCTRL));
			IWDParcours parcours = null;
			try
			{
				// Walks every record of resListe. The finally ends the walk even if adding a row
				// throws, and the null test covers pourTout failing before any walk exists.
				parcours = WDParcoursFichier.pourTout(vWD_resListe, null, true);
				while(parcours.testParcours())
					{
					// Values go in by position and must follow the column order set in
					// initialiserSousObjets: the deposit, then the packaging label looked up by
					// fWD_getEmbLib, then the raw gest_emb code for the hidden third column that
					// the add button passes on.
					WDAPITable.tableAjouteLigne(mWD_TABLE_Articles, new Object[]{vWD_resListe.get("consign"), GWDCPgestion_ctrlVide.fWD_getEmbLib(vWD_resListe.get("gest_emb")), vWD_resListe.get("gest_emb")});
					}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}

			// Lines added by hand are the ones with no expected quantity, as the control window
			// reads them.
			WDAPITable.tableSupprimeTout(mWD_TABLE_Ajoutes);
			// Reset before the second walk. Otherwise, if pourTout throws, the finally would call
			// finParcours a second time on the first walk, which has already ended.
			parcours = null;
			try
			{
				// The filter is built as text: a leading space and NOCTRL= followed by the stored
				// number, so for control 42 it reads " NOCTRL=42". Only that control's records are
				// walked.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl"), null, new WDChaineU(" NOCTRL=").opPlus(vWD_monNOCTRL).getString(), true);
				while(parcours.testParcours())
					{
					// A record with qte 0 adds one row of four values in the column order of
					// TABLE_Ajoutes, and its qte_ctrl fills COL_qte. Records with any other qte
					// are skipped.
					if(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte").opEgal(0))
						{
						WDAPITable.tableAjouteLigne(mWD_TABLE_Ajoutes, new Object[]{WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("consign"), GWDCPgestion_ctrlVide.fWD_getEmbLib(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("gest_emb")), WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("gest_emb"), WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte_ctrl")});
						}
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
	 * Static title over the list of pairs. It handles no events, so its activerEcoute is empty.
	 */
	public GWDLIB_titre mWD_LIB_titre;
	class GWDLIB_titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			// Each control's initialiserObjet runs in this order: base init, attach to this
			// window, then identity, layout and style, then activerEcoute, and
			// terminerInitialisation last so every setting is in place before it runs.
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(3014996531925803598l);
			super.setChecksum("378023641");
			super.setNom("LIB_titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Ajouter un article");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			// Margins of 8 on both sides: 8 + 284 + 8 = 300, the window width.
			super.setTailleInitiale(284, 40);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			// The largest int value, so the size has no practical upper limit.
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

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Filled only by fWD_refrech. Its selected row is what the add button sends.
	 */
	public GWDTABLE_Articles mWD_TABLE_Articles;
	/**
	 * Deposit and packaging pairs of the control's site that are not lines of the control yet.
	 */
	class GWDTABLE_Articles extends WDTable
	{
		/**
		 * The columns are built with the table, but their settings are applied only when
		 * initialiserSousObjets calls initialiserObjet on them.
		 */
		public GWDCOL_consigne mWD_COL_consigne = new GWDCOL_consigne();
		class GWDCOL_consigne extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052006941l);
				super.setNom("COL_consigne");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(100);
				super.setTitre("Consigne (\u20ac)");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				// initChampAssocie sets the column's cell field options and runs before
				// terminerInitialisation, the same order as in every column below.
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

		public GWDCOL_type mWD_COL_type = new GWDCOL_type();
		class GWDCOL_type extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052072478l);
				super.setNom("COL_type");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// Visible widths 100 + 196 come to 296, inside the table's width of 300. The third
				// column is hidden.
				super.setLargeurInitiale(196);
				super.setTitre("Emballage");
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

		public GWDCOL_gest_emb mWD_COL_gest_emb = new GWDCOL_gest_emb();
		class GWDCOL_gest_emb extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052138015l);
				super.setNom("COL_gest_emb");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(40);
				super.setTitre("gest_emb");
				super.setLargeurMin(14);
				// Hidden, so the user sees only the label from fWD_getEmbLib while the handlers
				// can still read the selected row's gest_emb code from this column.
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
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}

		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Registration order sets the column positions that the value arrays in fWD_refrech
			// follow. Reordering these lines would put values under the wrong titles.
			super.ajouterColonne("COL_consigne", mWD_COL_consigne);
			super.ajouterColonne("COL_type", mWD_COL_type);
			super.ajouterColonne("COL_gest_emb", mWD_COL_gest_emb);
			// Columns are configured only after all three are registered.
			mWD_COL_consigne.initialiserObjet();
			mWD_COL_type.initialiserObjet();
			mWD_COL_gest_emb.initialiserObjet();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(2957265723052203552l);
			super.setChecksum("-990706337");
			super.setNom("TABLE_Articles");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Starts at y 50 with height 140, so it ends at 190, just above SAI_qte at 196.
			super.setPositionInitiale(0, 50);
			super.setTailleInitiale(300, 140);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setHauteurLigne(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(0);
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

		/**
		 * No grouped headers: every cell maps to header id 0, and no id has a label.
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
	 * Quantity for the pair being added. fWD_ajoutArticle receives the field itself, and the field
	 * is cleared only after a successful add.
	 */
	public GWDSAI_qte mWD_SAI_qte;
	class GWDSAI_qte extends WDChampSaisieSimple
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 140, 21);
			// The label takes the top 21 units and the input the next 42, together the field's
			// height of 63.
			super.setRectCompPrincipal(0, 21, 140, 42);
			super.setQuid(2957265723051941404l);
			super.setChecksum("-990640800");
			super.setNom("SAI_qte");
			super.setType(20001);
			super.setLibelle("Quantit\u00e9 contr\u00f4l\u00e9e");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 196);
			super.setTailleInitiale(140, 63);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("+9 999 999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(4);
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
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDBTN_ajouter mWD_BTN_ajouter;
	/**
	 * Adds the chosen pair to the control with the quantity entered.
	 */
	class GWDBTN_ajouter extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// A pair must be chosen in the list first.
				if(WDAPITable.tableSelect(mWD_TABLE_Articles).opInf(1))
					{
					// tableSelect gives the selected row's index, below 1 when no row is selected,
					// so the handler stops without calling fWD_ajoutArticle.
					return;
					}
				// The column and field objects are passed, not their values. With a row selected,
				// the columns stand for that row's deposit and gest_emb code. On false nothing is
				// cleared or refreshed, so the typed quantity stays for another try.
				if(GWDCPgestion_ctrlVide.fWD_ajoutArticle(vWD_monNOCTRL, mWD_TABLE_Articles.mWD_COL_consigne, mWD_TABLE_Articles.mWD_COL_gest_emb, mWD_SAI_qte).getBoolean())
					{
					mWD_SAI_qte.setValeur("");
					// The control window shows the new line and refreshes this pane in turn.
					GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2.fWD_refresh();
					}
			}
		}

		@Override
		public void activerEcoute()
		{
			// Buttons register a click listener here, while the labels and tables leave
			// activerEcoute empty.
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(2957265723052269089l);
			super.setChecksum("-990771874");
			super.setNom("BTN_ajouter");
			super.setType(4);
			super.setLibelle("Ajouter");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Top 211 plus height 48 ends at 259, the same bottom edge as SAI_qte (196 + 63), so
			// the button sits beside the field.
			super.setPositionInitiale(156, 211);
			super.setTailleInitiale(136, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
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
	 * Heading over the table of lines added by hand.
	 */
	public GWDLIB_ajoutes mWD_LIB_ajoutes;
	class GWDLIB_ajoutes extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(2957265723052334626l);
			super.setChecksum("-990837411");
			super.setNom("LIB_ajoutes");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Articles ajout\u00e9s");
			super.setNote("", "");
			super.setEtatInitial(0);
			// Spans 266 to 287, between the add row ending at 259 and TABLE_Ajoutes starting at
			// 290.
			super.setPositionInitiale(8, 266);
			super.setTailleInitiale(284, 21);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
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
	 * Filled by the second walk in fWD_refrech. Its selected row is what the remove button sends.
	 */
	public GWDTABLE_Ajoutes mWD_TABLE_Ajoutes;
	/**
	 * Lines added by hand to the control.
	 */
	class GWDTABLE_Ajoutes extends WDTable
	{
		public GWDCOL_consigne mWD_COL_consigne = new GWDCOL_consigne();
		class GWDCOL_consigne extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052400163l);
				super.setNom("COL_consigne");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(100);
				super.setTitre("Consigne (\u20ac)");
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

		public GWDCOL_type mWD_COL_type = new GWDCOL_type();
		class GWDCOL_type extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052465700l);
				super.setNom("COL_type");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(136);
				super.setTitre("Emballage");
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

		public GWDCOL_gest_emb mWD_COL_gest_emb = new GWDCOL_gest_emb();
		class GWDCOL_gest_emb extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052531237l);
				super.setNom("COL_gest_emb");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(40);
				super.setTitre("gest_emb");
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
				super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
				super.setQuid(2957265723052596774l);
				super.setNom("COL_qte");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// Visible widths 100 + 136 + 60 give 296, inside the 300-wide table, with the
				// hidden gest_emb column between type and quantity.
				super.setLargeurInitiale(60);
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

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Order must match the four values per row in fWD_refrech: deposit, label, gest_emb,
			// qte_ctrl.
			super.ajouterColonne("COL_consigne", mWD_COL_consigne);
			super.ajouterColonne("COL_type", mWD_COL_type);
			super.ajouterColonne("COL_gest_emb", mWD_COL_gest_emb);
			super.ajouterColonne("COL_qte", mWD_COL_qte);
			mWD_COL_consigne.initialiserObjet();
			mWD_COL_type.initialiserObjet();
			mWD_COL_gest_emb.initialiserObjet();
			mWD_COL_qte.initialiserObjet();
		}

		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(2957265723052662311l);
			super.setChecksum("-990902948");
			super.setNom("TABLE_Ajoutes");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// From y 290 with height 140 it ends at 430, above BTN_supprimer at 440.
			super.setPositionInitiale(0, 290);
			super.setTailleInitiale(300, 140);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setHauteurLigne(26);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setModeAscenseur(2, 1);
			super.setModeSelection(0);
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

	public GWDBTN_supprimer mWD_BTN_supprimer;
	/**
	 * Removes the chosen line added by hand from the control.
	 */
	class GWDBTN_supprimer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Same guard as the add button, applied to this table: with no row selected,
				// nothing is deleted or refreshed.
				if(WDAPITable.tableSelect(mWD_TABLE_Ajoutes).opInf(1))
					{
					return;
					}
				// suppArticle asks the user first and gives true only once the line is deleted.
				if(GWDCPgestion_ctrlVide.fWD_suppArticle(vWD_monNOCTRL, mWD_TABLE_Ajoutes.mWD_COL_consigne, mWD_TABLE_Ajoutes.mWD_COL_gest_emb).getBoolean())
					{
					// The refresh runs only when a line was deleted. Otherwise both tables keep
					// their rows.
					GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2.fWD_refresh();
					}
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
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(2957265723052727848l);
			super.setChecksum("-990968485");
			super.setNom("BTN_supprimer");
			super.setType(4);
			super.setLibelle("Supprimer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// BTN_supprimer spans 440 to 488 and BTN_fermer 500 to 548, and both are centred: 70 +
			// 160 + 70 = 300.
			super.setPositionInitiale(70, 440);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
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

	public GWDBTN_fermer mWD_BTN_fermer;
	/**
	 * Closes the right pane that shows this window.
	 */
	class GWDBTN_fermer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Only hides the pane and does not close the window, so vWD_monNOCTRL and both
				// tables keep their contents until the next fWD_refrech.
				WDAPIFenetre.fenCoulissanteVisible(1, false);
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
			super.setFenetre(GWDFControle_de_reprise_vide_ajout_article.this.getWDFenetreThis());
			super.setQuid(2842136749080733789l);
			super.setChecksum("-1471394580");
			super.setNom("BTN_fermer");
			super.setType(4);
			super.setLibelle("Fermer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(70, 500);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(10);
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
	 * Control number shared by fWD_refrech, which sets it, and the two handlers, which read it.
	 * Before the first refresh it holds its initial value.
	 */
	public WDObjet vWD_monNOCTRL = new WDEntier8();

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A new object is made and registered as the global monNOCTRL, so from here on the
		// runtime's name and this field point to the same variable.
		vWD_monNOCTRL = new WDEntier8();
		super.ajouterVariableGlobale("monNOCTRL", vWD_monNOCTRL);
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		// Only creates the controls. initialiserObjet configures and registers them through these
		// fields, so it would fail on null fields if it ran first.
		mWD_LIB_titre = new GWDLIB_titre();
		mWD_TABLE_Articles = new GWDTABLE_Articles();
		mWD_SAI_qte = new GWDSAI_qte();
		mWD_BTN_ajouter = new GWDBTN_ajouter();
		mWD_LIB_ajoutes = new GWDLIB_ajoutes();
		mWD_TABLE_Ajoutes = new GWDTABLE_Ajoutes();
		mWD_BTN_supprimer = new GWDBTN_supprimer();
		mWD_BTN_fermer = new GWDBTN_fermer();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// A left press on the window is passed on to fWD_tap of the project's activity object,
			// after checkType confirms it is a GWDCCLactivity.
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
		// Window settings come first. Then each control is initialised before ajouter registers it
		// under its name, and terminerInitialisation runs once all eight are added.
		super.setQuid(2957265723051875867l);
		super.setChecksum("-990706336");
		super.setNom("Contr\u00f4le_de_reprise_vide_ajout_article");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		// Height 556 leaves 8 below BTN_fermer, which ends at 500 + 48 = 548, and width 300
		// matches both tables.
		super.setTailleInitiale(300, 556);
		super.setTitre("Contr\u00f4le_de_reprise_vide_ajout_article");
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
		mWD_TABLE_Articles.initialiserObjet();
		super.ajouter("TABLE_Articles", mWD_TABLE_Articles);
		mWD_SAI_qte.initialiserObjet();
		super.ajouter("SAI_qte", mWD_SAI_qte);
		mWD_BTN_ajouter.initialiserObjet();
		super.ajouter("BTN_ajouter", mWD_BTN_ajouter);
		mWD_LIB_ajoutes.initialiserObjet();
		super.ajouter("LIB_ajoutes", mWD_LIB_ajoutes);
		mWD_TABLE_Ajoutes.initialiserObjet();
		super.ajouter("TABLE_Ajoutes", mWD_TABLE_Ajoutes);
		mWD_BTN_supprimer.initialiserObjet();
		super.ajouter("BTN_supprimer", mWD_BTN_supprimer);
		mWD_BTN_fermer.initialiserObjet();
		super.ajouter("BTN_fermer", mWD_BTN_fermer);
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
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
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
}
