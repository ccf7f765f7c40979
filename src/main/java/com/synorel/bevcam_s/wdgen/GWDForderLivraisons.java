/*
 * Lets the user reorder the deliveries of one tour and writes the new order to the mob_ulivraison
 * file. declarerGlobale takes the tour id and the calling window, logs the opening and fills the
 * table through fWD_refresh. The Monter and Descendre buttons call fWD_deplacer with -1 or +1.
 * fWD_deplacer swaps the selected row's place with its neighbour's, rewrites ORDRE_TOURNEE for
 * every row, logs the move, reloads the table and selects the moved delivery again. Each row is
 * tied to its record only by the hidden ID column, so row positions and IDs must come from the
 * same refresh when a move is computed.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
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
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Order of the deliveries of a tour, opened by FEN_Livraisons (tour id, calling window). The
 * deliveries show in the order of FEN_Livraisons; moving one renumbers ORDRE_TOURNEE of them all.
 */
public class GWDForderLivraisons extends WDFenetre
{
	/**
	 * Reloads the deliveries of the tour, in the order fWD_listeLivraisons gives them.
	 */
	public void fWD_refresh()
	{
		// Paired with finExecProcLocale in the outer finally, so the local procedure ends even if
		// the query or the loop throws.
		initExecProcLocale("refresh");
		try
		{
			WDObjet vWD_resReq = new WDSourceDonnees();

			// The table is emptied first. Without this, each call, including the one after every
			// move, would append a second copy of the tour's deliveries.
			WDAPITable.tableSupprimeTout(mWD_TableLivraisons);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// Rows are added in the order fWD_listeLivraisons returns them. fWD_deplacer later
			// uses those row positions, not the stored ORDRE_TOURNEE, as the new order numbers.
			vWD_resReq.setValeur(GWDCPgestion_livraison.fWD_listeLivraisons(vWD_idTournee));
			IWDParcours parcours = null;
			try
			{
				// Each testParcours moves to the next result row, whose columns are then read
				// through vWD_resReq.get by name.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				// ETAT is turned into a readable label by fWD_etatLib before it reaches the etat
				// column. ID, ORDRE_TOURNEE and DESCRIPTION go in as read.
				while (parcours.testParcours())
				{
					// values follow the order of the columns
					WDAPITable.tableAjouteLigne(mWD_TableLivraisons, new Object[] {vWD_resReq.get("ID"), vWD_resReq.get("ORDRE_TOURNEE"), vWD_resReq.get("DESCRIPTION"), GWDCPgestion_livraison.fWD_etatLib(vWD_resReq.get("ETAT"))});
				}
			}
			finally
			{
				// finParcours runs even when adding a row throws, and only if pourTout returned a
				// cursor.
				if (parcours != null)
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
	 * Moves the selected delivery one place up (-1) or down (+1): every delivery gets its place in
	 * the list as its ORDRE_TOURNEE, the two exchanged ones each other's.
	 */
	public void fWD_deplacer(WDObjet vWD_nSens)
	{
		initExecProcLocale("deplacer");
		try
		{
			// Row indexes are 1-based. nSel is the selected row, nAutre its neighbour, nPlace the
			// order number written for the row being visited, and idSel the selected delivery's
			// id.
			WDObjet vWD_nSel = new WDEntier();
			WDObjet vWD_nAutre = new WDEntier();
			WDObjet vWD_nPlace = new WDEntier();
			WDObjet vWD_idSel = new WDEntier();
			// nSens is -1 or +1 as passed by bpMonter and bpDescendre. A larger step would
			// exchange places with a row further away, since the loop swaps nSel and nAutre
			// whatever their distance.
			vWD_nSens = WDParametre.traiterParametre(vWD_nSens, 1, false, 8);

			// Any index below 1 is treated as no selection: a message is shown and nothing is
			// written.
			vWD_nSel.setValeur(WDAPITable.tableSelect(mWD_TableLivraisons));
			if (vWD_nSel.opInf(1))
			{
				WDAPIDialogue.info("S\u00e9lectionnez une livraison");
				return;
			}
			// Example: on the first row with -1, nAutre is 0; on the last of 5 rows with +1, it is
			// 6. Both cases return silently without writing, so the list does not wrap at its
			// ends.
			vWD_nAutre.setValeur(vWD_nSel.opPlus(vWD_nSens));
			if (vWD_nAutre.opInf(1) || vWD_nAutre.opSup(WDAPITable.tableOccurrence(mWD_TableLivraisons)))
			{
				return;
			}
			// The id is taken before the loop and the refresh, because the row at position nSel
			// holds another delivery once the table is reloaded.
			vWD_idSel.setValeur(mWD_TableLivraisons.mWD_ID.get(vWD_nSel.getInt()));
			// Example with 4 rows, row 3 selected and -1: nAutre is 2, so rows 1 to 4 are written
			// 1, 3, 2, 4. Row 3's delivery gets 2 and row 2's gets 3, while rows 1 and 4 are
			// rewritten with their current position.
			for (int i = 1; i <= WDAPITable.tableOccurrence(mWD_TableLivraisons).getInt(); i++)
			{
				vWD_nPlace.setValeur(i);
				if (vWD_nPlace.opEgal(vWD_nSel))
				{
					vWD_nPlace.setValeur(vWD_nAutre);
				}
				else if (vWD_nPlace.opEgal(vWD_nAutre))
				{
					vWD_nPlace.setValeur(vWD_nSel);
				}
				// Each row's record is found by that row's hidden ID. When no record matches,
				// hTrouve is false and only that row is skipped; the other rows are still written.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), mWD_TableLivraisons.mWD_ID.get(i));
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison")).getBoolean())
				{
					// The new order is set on the record found just above. hModifie then writes
					// it; without that call nothing reaches the file.
					WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ordre_tournee").setValeur(vWD_nPlace);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"));
				}
			}
			// The log records the moved id and its new place, not the place it left.
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("orderLivraisons :: idLivraison=").opPlus(vWD_idSel).opPlus(" place=").opPlus(vWD_nAutre), new WDEntier(1));
			// Reloading shows the rewritten numbers in the ordre column. Selecting the moved
			// delivery again afterwards lets repeated clicks on Monter or Descendre keep moving
			// that same delivery.
			fWD_refresh();
			// the list is sorted by state first, so the moved delivery is found again by its id
			WDAPITable.tableSelectPlus(mWD_TableLivraisons, new int[] {WDAPITable.tableCherche(mWD_TableLivraisons.mWD_ID, vWD_idSel.getString()).getInt()});
		}
		finally
		{
			finExecProcLocale();
		}
	}

	public GWDTableLivraisons mWD_TableLivraisons;
	/**
	 * Four columns in the order fWD_refresh fills them: hidden id, order number, description shown
	 * under Client, and state label.
	 */
	class GWDTableLivraisons extends WDTable
	{
		public GWDID mWD_ID = new GWDID();
		public GWDordre mWD_ordre = new GWDordre();
		public GWDdescription mWD_description = new GWDdescription();
		public GWDetat mWD_etat = new GWDetat();

		@Override
		public void initialiserSousObjets()
		{
			// Columns are registered by name before each is initialised. fWD_deplacer reads the id
			// column through the mWD_ID field by row index, not by its name.
			super.initialiserSousObjets();
			super.ajouterColonne("ID", mWD_ID);
			super.ajouterColonne("ordre", mWD_ordre);
			super.ajouterColonne("description", mWD_description);
			super.ajouterColonne("etat", mWD_etat);
			mWD_ID.initialiserObjet();
			mWD_ordre.initialiserObjet();
			mWD_description.initialiserObjet();
			mWD_etat.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
			super.setQuid(3040954147678086906l);
			super.setChecksum("1205333982");
			super.setNom("TableLivraisons");
			super.setType(9);
			super.setLibelle("Livraisons");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(316, 312);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setHauteurLigne(40);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(3);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(2236962, 16777215, 2236962, 15790320);
			super.setStyleSelection(2236962, 10066431, creerPolice_GEN("Roboto", -8.0, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8.0, 0), 16777215, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, -1, 0, 5));
			super.setPoliceColonne(creerPolice_GEN("Roboto", -8.0, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Releasing a touch on the table reports a tap to the activity object, just as a press on
		 * the window itself does.
		 */
		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		protected final String getLibelleEnteteFromId(int nId)
		{
			return null;
		}

		@Override
		protected final int getIdEnteteAt(int nColonne, int nLigne)
		{
			return 0;
		}

		/**
		 * The delivery id, not shown.
		 */
		class GWDID extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
				super.setQuid(3040954147678152442l);
				super.setNom("ID");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(60);
				super.setTitre("ID");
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
				super.setMasqueSaisie(new WDChaineU(""));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Shows ORDRE_TOURNEE as read at the last refresh. fWD_deplacer never reads this column;
		 * it counts places from row positions instead.
		 */
		class GWDordre extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
				super.setQuid(3040954147678217978l);
				super.setNom("ordre");
				super.setType(20004);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(36);
				super.setTitre("N\u00b0");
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
				super.setMasqueSaisie(new WDChaineU(""));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Filled from DESCRIPTION and shown under the title Client.
		 */
		class GWDdescription extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
				super.setQuid(3040954147678283514l);
				super.setNom("description");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(170);
				super.setTitre("Client");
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
				super.setVerifieOrthographe(true);
			}
		}

		/**
		 * Shows the text returned by fWD_etatLib, not the stored state value.
		 */
		class GWDetat extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
				super.setQuid(3040954147678349050l);
				super.setNom("etat");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(110);
				super.setTitre("Etat");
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
				super.setVerifieOrthographe(true);
			}
		}
	}

	public GWDbpMonter mWD_bpMonter;
	/**
	 * Passes -1, which moves the selected delivery one row up, towards row 1.
	 */
	class GWDbpMonter extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDForderLivraisons.this.fWD_deplacer(new WDEntier(-1));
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
			super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
			super.setQuid(2976670476495450063l);
			super.setChecksum("-1280885612");
			super.setNom("bpMonter");
			super.setType(4);
			super.setLibelle("Monter");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 320);
			super.setTailleInitiale(155, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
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

	public GWDbpDescendre mWD_bpDescendre;
	/**
	 * Passes +1, which moves the selected delivery one row down, towards the last row.
	 */
	class GWDbpDescendre extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDForderLivraisons.this.fWD_deplacer(new WDEntier(1));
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
			super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
			super.setQuid(2976670476495515599l);
			super.setChecksum("-1280820076");
			super.setNom("bpDescendre");
			super.setType(4);
			super.setLibelle("Descendre");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 320);
			super.setTailleInitiale(155, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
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
	 * Closes this window: the window that opened it shows again and reloads its list.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Every move is already written to the file by fWD_deplacer, so leaving needs no
				// save step.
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
			super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
			super.setQuid(2976670476495318991l);
			super.setChecksum("-1281016684");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(80, 374);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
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

	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDForderLivraisons.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(false, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}

	}

	/**
	 * Both start as the unallocated marker and are set in declarerGlobale from the two positional
	 * parameters: tour id first, calling window second.
	 */
	public WDObjet vWD_idTournee = WDVarNonAllouee.ref;
	public WDObjet vWD_fenAppelante = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null array counts as zero parameters. Each missing parameter is set to null and
		// reported with its 1-based position, and its name is still registered as a global.
		int WD_ntabParamLen = WD_tabParam==null?0:WD_tabParam.length;
		if (0<WD_ntabParamLen)
		{
			vWD_idTournee = WD_tabParam[0];
		} else
		{
			vWD_idTournee = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		super.ajouterVariableGlobale("idTourn\u00e9e", vWD_idTournee);
		if (1<WD_ntabParamLen)
		{
			vWD_fenAppelante = WD_tabParam[1];
		} else
		{
			vWD_fenAppelante = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,2);
		}
		super.ajouterVariableGlobale("fenAppelante", vWD_fenAppelante);
		// Each value goes through traiterParametre with its 1-based position only after both names
		// have been registered.
		vWD_idTournee = WDParametre.traiterParametre(vWD_idTournee,1,false,8);
		vWD_fenAppelante = WDParametre.traiterParametre(vWD_fenAppelante,2,false,16);
		// The tour id is logged before loading. The table is then filled, so the window opens
		// already showing the tour's deliveries.
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("orderLivraisons :: idTourn\u00e9e=").opPlus(vWD_idTournee), new WDEntier(0));
		fWD_refresh();
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		// Only creates the controls. initialiserObjet initialises them and needs this to have run
		// first, or its fields are still null.
		mWD_TableLivraisons = new GWDTableLivraisons();
		mWD_bpMonter = new GWDbpMonter();
		mWD_bpDescendre = new GWDbpDescendre();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ActionBar = new GWDActionBar();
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
			// Any press on the window is reported to the shared activity object as a tap.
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
		// Declares one layout. appliquerAgencement(getIndexAgencement()) then sets the window size
		// for the chosen layout before the title and colours are set.
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		super.setQuid(3040954147677824762l);
		super.setChecksum("1205071838");
		super.setNom("orderLivraisons");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Ordre des livraisons");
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
		// Each control is initialised before it is added under its name. The action bar is
		// attached through ajouterActionBar rather than ajouter.
		mWD_TableLivraisons.initialiserObjet();
		super.ajouter("TableLivraisons", mWD_TableLivraisons);
		mWD_bpMonter.initialiserObjet();
		super.ajouter("bpMonter", mWD_bpMonter);
		mWD_bpDescendre.initialiserObjet();
		super.ajouter("bpDescendre", mWD_bpDescendre);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		super.terminerInitialisation();
	}

	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		// Only layout 0 gets a size here: 320 by 432, the same pair given to declarerAgencement.
		// Any other index keeps what the base method applied.
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 432);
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "orderLivraisons".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the window instance held by the project object, so the activity shows the
			// table that fWD_refresh and fWD_deplacer work on.
			return GWDPBEVCAM.ms_Project.mWD_orderLivraisons;
		}

	}
}
