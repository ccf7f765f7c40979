package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Full goods taken back for the current delivery; SousVue_ReprisePlein refreshes it when it closes.
 */
public class GWDFFEN_ReprisePlein extends WDFenetre
{
	/**
	 * Rebuilds the list of the full-goods lines; called by SousVue_ReprisePlein on closing.
	 */
	public void fWD_refresh()
	{
		initExecProcLocale("refresh");
		try
			{
			WDObjet vWD_nLigne = new WDEntier();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDAPITable.tableSupprimeTout(mWD_TableReprisePlein);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			vWD_resReq.setValeur(GWDCPgestion_Plein.fWD_listeArticles(GWDCPgestion_livraison.vWD_livraisonIdEnCours, mWD_recherche));
			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					vWD_nLigne.setValeur(WDAPITable.tableAjouteLigne(mWD_TableReprisePlein, new Object[]{vWD_resReq.get("ID"), vWD_resReq.get("lib1_art").opPlus(" ").opPlus(vWD_resReq.get("lib2_art")), WDAPIDate.dateVersChaine(vWD_resReq.get("date_liv"), "JJ/MM/AAAA"), vWD_resReq.get("qteliv"), vWD_resReq.get("qterep_col"), vWD_resReq.get("qterep_emb"), vWD_resReq.get("incident_texte")}));
					// col_etat: red when everything delivered comes back, green when a return,
					// a reason or an incident is entered, black otherwise
					if(vWD_resReq.get("col_etat").opEgal("red"))
						{
						mWD_TableReprisePlein.get(vWD_nLigne).setCouleur(255);
						}
					else if(vWD_resReq.get("col_etat").opEgal("green"))
						{
						mWD_TableReprisePlein.get(vWD_nLigne).setCouleur(32768);
						}
					else
						{
						mWD_TableReprisePlein.get(vWD_nLigne).setCouleur(0);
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

	public GWDLIB_Livraison mWD_LIB_Livraison;
	/**
	 * The delivery worked on.
	 */
	class GWDLIB_Livraison extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
			super.setNom("LIB_Livraison");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(316, 24);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -9.000000, 1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDrecherche mWD_recherche;
	class GWDrecherche extends WDChampSaisieSimple
	{
		@Override
		public WDObjet clicBtnActionClavier()
		{
			super.clicBtnActionClavier();
			{
				GWDFFEN_ReprisePlein.this.fWD_refresh();
			}
			return new WDVoid("clicBtnActionClavier");
		}

		/**
		 * Only an emptied field reloads at once; a search runs on the keyboard action button.
		 */
		@Override
		public void modification()
		{
			super.modification();
			{
				if(WDAPIChaine.taille(WDContexte.getMoiMeme()).opEgal(0))
					{
					GWDFFEN_ReprisePlein.this.fWD_refresh();
					}
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 316, 21);
			super.setRectCompPrincipal(0, 21, 316, 42);
			super.setNom("recherche");
			super.setType(20001);
			super.setLibelle("Recherche");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 28);
			super.setTailleInitiale(316, 65);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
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
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDTableReprisePlein mWD_TableReprisePlein;
	/**
	 * One row a full-goods line of the delivery, its text coloured by col_etat; a row chosen opens
	 * SousVue_ReprisePlein on it.
	 */
	class GWDTableReprisePlein extends WDTable
	{
		public GWDCOL_ID mWD_COL_ID = new GWDCOL_ID();
		public GWDCOL_article mWD_COL_article = new GWDCOL_article();
		public GWDCOL_dateLiv mWD_COL_dateLiv = new GWDCOL_dateLiv();
		public GWDCOL_qteliv mWD_COL_qteliv = new GWDCOL_qteliv();
		public GWDCOL_qterep_col mWD_COL_qterep_col = new GWDCOL_qterep_col();
		public GWDCOL_qterep_emb mWD_COL_qterep_emb = new GWDCOL_qterep_emb();
		public GWDCOL_incident mWD_COL_incident = new GWDCOL_incident();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
			super.setNom("TableReprisePlein");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 96);
			super.setTailleInitiale(320, 270);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setHauteurLigne(40);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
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
			super.ajouterColonne("COL_ID", mWD_COL_ID);
			super.ajouterColonne("COL_article", mWD_COL_article);
			super.ajouterColonne("COL_dateLiv", mWD_COL_dateLiv);
			super.ajouterColonne("COL_qteliv", mWD_COL_qteliv);
			super.ajouterColonne("COL_qterep_col", mWD_COL_qterep_col);
			super.ajouterColonne("COL_qterep_emb", mWD_COL_qterep_emb);
			super.ajouterColonne("COL_incident", mWD_COL_incident);
			mWD_COL_ID.initialiserObjet();
			mWD_COL_article.initialiserObjet();
			mWD_COL_dateLiv.initialiserObjet();
			mWD_COL_qteliv.initialiserObjet();
			mWD_COL_qterep_col.initialiserObjet();
			mWD_COL_qterep_emb.initialiserObjet();
			mWD_COL_incident.initialiserObjet();
		}

		/**
		 * The id of MOB_UREPRISE_PLEIN, not shown.
		 */
		class GWDCOL_ID extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_ID");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(40);
				super.setTitre("ID");
				super.setVisibleInitial(false);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTypeSaisie(1);
			}
		}

		class GWDCOL_article extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_article");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(100);
				super.setTitre("Article");
				super.setVisibleInitial(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTypeSaisie(0);
				super.setEllipse(1);
			}
		}

		class GWDCOL_dateLiv extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_dateLiv");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(70);
				super.setTitre("Livr\u00e9 le");
				super.setVisibleInitial(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTypeSaisie(0);
			}
		}

		class GWDCOL_qteliv extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_qteliv");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(50);
				super.setTitre("Livr\u00e9");
				super.setVisibleInitial(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTypeSaisie(0);
			}
		}

		class GWDCOL_qterep_col extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_qterep_col");
				super.setType(20004);
				super.setEtatInitial(1);
				super.setLargeurInitiale(35);
				super.setTitre("Col");
				super.setVisibleInitial(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTypeSaisie(1);
			}
		}

		class GWDCOL_qterep_emb extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_qterep_emb");
				super.setType(20004);
				super.setEtatInitial(1);
				super.setLargeurInitiale(35);
				super.setTitre("Emb");
				super.setVisibleInitial(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTypeSaisie(1);
			}
		}

		class GWDCOL_incident extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
				super.setNom("COL_incident");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(100);
				super.setTitre("Incident");
				super.setVisibleInitial(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTypeSaisie(0);
				super.setEllipse(1);
			}
		}

		/**
		 * The line chosen is edited in SousVue_ReprisePlein, which refreshes this window when it
		 * closes.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_SousVue_ReprisePlein, new WDObjet[]{mWD_COL_ID, new WDChaineU("FEN_ReprisePlein")});
			}
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurSelection();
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
			super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
			super.setQuid(2948189133235335928l);
			super.setChecksum("1155759204");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_ReprisePlein.this.getIndexAgencement());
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(80, 374);
					super.setTailleInitiale(160, 48);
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

	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_ReprisePlein.this.getWDFenetreThis());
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
		// SousVue_ReprisePlein takes its reasons from the company of the mob_ulivraison record in
		// memory: it must be the delivery worked on
		GWDCPgestion_livraison.fWD_setLivraisonEnCours(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
		mWD_LIB_Livraison.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("description"));
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		mWD_LIB_Livraison = new GWDLIB_Livraison();
		mWD_recherche = new GWDrecherche();
		mWD_TableReprisePlein = new GWDTableReprisePlein();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ActionBar = new GWDActionBar();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	/**
	 * The list is read again each time the window comes to the front.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		{
			fWD_refresh();
		}
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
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
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
		super.setQuid(2864008787668942669l);
		super.setChecksum("-1521912552");
		super.setNom("FEN_ReprisePlein");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Reprise de plein");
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
		mWD_LIB_Livraison.initialiserObjet();
		super.ajouter("LIB_Livraison", mWD_LIB_Livraison);
		mWD_recherche.initialiserObjet();
		super.ajouter("recherche", mWD_recherche);
		mWD_TableReprisePlein.initialiserObjet();
		super.ajouter("TableReprisePlein", mWD_TableReprisePlein);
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_ReprisePlein".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_ReprisePlein;
		}

	}
}
