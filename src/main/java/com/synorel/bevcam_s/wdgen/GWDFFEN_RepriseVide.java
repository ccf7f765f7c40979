/*
 * Records the empty containers taken back on the current delivery. The upper table lists articles
 * that can be taken back, filtered by a search text. The lower table lists the lines already
 * recorded with their quantity, under a label that shows their total value. Lists, inserts,
 * quantity updates and deletions go through static helpers of GWDCPgestion_Vide, keyed by
 * GWDCPgestion_livraison.vWD_livraisonIdEnCours. Writes happen only when
 * GWDCPgestion_livraison.fWD_demarrer() equals vWD_livraisonEtatEnCours; otherwise taps and edits
 * only reload what is shown. fWD_refreshArticles and fWD_refreshRepris each empty their table and
 * rebuild it from a query, and they run on focus and after each action that changes their content.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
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
 * Empties taken back for the current delivery (gestion_livraison's current ids): the deposit
 * articles to choose from, the lines taken back with their quantity, their value.
 */
public class GWDFFEN_RepriseVide extends WDFenetre
{
	/* variables globales de la fenêtre */
	public WDObjet vWD_tousLesArticles = WDVarNonAllouee.ref;

	/**
	 * The articles that can be taken back: the deposit articles of the delivery's depot (its
	 * empties management), or every article of the depot.
	 */
	public void fWD_refreshArticles()
	{
		// Opens a local procedure context named after the procedure; the outer finally always
		// closes it with finExecProcLocale, even when the query or a row add throws.
		initExecProcLocale("refreshArticles");
		try
			{
			// A new data source is made on each call, and the table is emptied before filling, so
			// the rows added below replace the previous list instead of being appended to it.
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDAPITable.tableSupprimeTout(mWD_TableArticles);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// The flag is read on every call, so a toggle takes effect at the next refresh. When
			// true the list comes from fWD_listeArticlesConsPlusAncien, when false from
			// fWD_listeArticlesCons; both receive the delivery id and the search field.
			if(vWD_tousLesArticles.getBoolean())
				{
				vWD_resReq.setValeur(GWDCPgestion_Vide.fWD_listeArticlesConsPlusAncien(GWDCPgestion_livraison.vWD_livraisonIdEnCours, mWD_recherche));
				}
			else
				{
				vWD_resReq.setValeur(GWDCPgestion_Vide.fWD_listeArticlesCons(GWDCPgestion_livraison.vWD_livraisonIdEnCours, mWD_recherche));
				}
			IWDParcours parcours = null;
			try
			{
				// pourTout walks the result; testParcours moves to the next row and ends the loop
				// after the last one, so an empty result adds no row and leaves the table empty.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					// Values follow the order in which initialiserSousObjets adds the columns:
					// article, empty article, label, deposit. The label joins a_LIBART and
					// a_LIB2ART with a space, e.g. "Bottle" and "75cl" give "Bottle 75cl".
					// Reordering the columns needs the same change here.
					WDAPITable.tableAjouteLigne(mWD_TableArticles, new Object[]{vWD_resReq.get("a_article"), vWD_resReq.get("a_article_vide"), vWD_resReq.get("a_LIBART").opPlus(" ").opPlus(vWD_resReq.get("a_LIB2ART")), vWD_resReq.get("a_consign")});
					}
			}
			finally
			{
				// parcours stays null if pourTout throws, and then there is nothing to close;
				// otherwise finParcours ends the walk even when a row add fails.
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
	 * The lines taken back for the delivery, newest first, and their value.
	 */
	public void fWD_refreshRepris()
	{
		initExecProcLocale("refreshRepris");
		try
			{
			// Same pattern as fWD_refreshArticles: a fresh source, and the table emptied first so
			// the rows are rebuilt from scratch.
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDAPITable.tableSupprimeTout(mWD_TableRepris);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// Only the delivery id is passed: the search text and the tousLesArticles flag have no
			// effect on this list.
			vWD_resReq.setValeur(GWDCPgestion_Vide.fWD_listeArticlesRepris(GWDCPgestion_livraison.vWD_livraisonIdEnCours));
			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while(parcours.testParcours())
					{
					// Five values for the five columns in their added order. ARTICLE_SAISI and
					// ARTICLE_VIDE land in hidden columns that later serve as keys for the
					// quantity update and the deletion.
					WDAPITable.tableAjouteLigne(mWD_TableRepris, new Object[]{vWD_resReq.get("ARTICLE_SAISI"), vWD_resReq.get("ARTICLE_VIDE"), vWD_resReq.get("LIBART").opPlus(" ").opPlus(vWD_resReq.get("LIB2")), vWD_resReq.get("CONSIGN"), vWD_resReq.get("QTEREP")});
					}
			}
			finally
			{
				if(parcours != null)
				{
					parcours.finParcours();
				}
			}
			// The total is asked from fWD_valArticlesRepris, not summed from the rows.
			// COL_QTEREP.sortieChamp builds the same text, so a format change must be made in both
			// places; e.g. a value of 12 reads "Valeur reprise : 12 €".
			mWD_LIB_valeur.setValeur(new WDChaineU("Valeur reprise : ").opPlus(GWDCPgestion_Vide.fWD_valArticlesRepris(GWDCPgestion_livraison.vWD_livraisonIdEnCours)).opPlus(" \u20ac"));
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * Filled once, in declarerGlobale, from the delivery record's description; no event of the
	 * window writes it again.
	 */
	public GWDLIB_Livraison mWD_LIB_Livraison;
	/**
	 * The delivery worked on.
	 */
	class GWDLIB_Livraison extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			// The calls below only set its name, place, size and style; at (2, 2) and 316 wide, it
			// sits at the top of the 320-wide layout.
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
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
			// activerEcoute is empty here, so the label reacts to no event.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Its text is passed to both article queries, so the filter applies whichever list the flag
	 * picks.
	 */
	public GWDrecherche mWD_recherche;
	/**
	 * Search field: the keyboard action button runs the search with the text typed, and clearing
	 * the field reloads at once.
	 */
	class GWDrecherche extends WDChampSaisieSimple
	{
		@Override
		public WDObjet clicBtnActionClavier()
		{
			// The keyboard action reruns the article query with the field's current text; the
			// lower table is left as it is.
			super.clicBtnActionClavier();
			{
				GWDFFEN_RepriseVide.this.fWD_refreshArticles();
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
				// Measures the field's own value: typing "ab" leaves the list unchanged, while
				// deleting back to an empty text reloads it with an empty search.
				if(WDAPIChaine.taille(WDContexte.getMoiMeme()).opEgal(0))
					{
					GWDFFEN_RepriseVide.this.fWD_refreshArticles();
					}
			}
		}

		@Override
		public void activerEcoute()
		{
			// Registering the modification listener lets modification run; without it, only the
			// keyboard action would reload the list.
			super.activerEcouteurModification();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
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

	/**
	 * The label names the list that the next tap switches to, not the list currently shown.
	 */
	public GWDBTN_tousArticles mWD_BTN_tousArticles;
	/**
	 * Switches the article list between the deposit articles and every article of the depot.
	 */
	class GWDBTN_tousArticles extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// The flag is toggled before refreshing, so fWD_refreshArticles reads the new
				// value. Toggled to true, the label becomes "Articles consignés"; back to false,
				// it becomes "Tous les articles".
				vWD_tousLesArticles.setValeur(!vWD_tousLesArticles.getBoolean());
				if(vWD_tousLesArticles.getBoolean())
					{
					mWD_BTN_tousArticles.setLibelle("Articles consign\u00e9s");
					}
				else
					{
					mWD_BTN_tousArticles.setLibelle("Tous les articles");
					}
				GWDFFEN_RepriseVide.this.fWD_refreshArticles();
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
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("BTN_tousArticles");
			super.setType(4);
			// This initial label matches the flag's false value set in declarerGlobale.
			super.setLibelle("Tous les articles");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 96);
			super.setTailleInitiale(190, 40);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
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

	/**
	 * Read by TableArticles.selectionLigne at the moment of the tap; nothing resets it after an
	 * insert, so the same quantity applies to the following taps.
	 */
	public GWDSAI_QTE mWD_SAI_QTE;
	/**
	 * Quantity of the next article chosen.
	 */
	class GWDSAI_QTE extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 40, 40);
			super.setRectCompPrincipal(40, 0, 82, 40);
			super.setNom("SAI_QTE");
			super.setType(20004);
			super.setLibelle("Qt\u00e9");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(196, 96);
			super.setTailleInitiale(122, 40);
			// Starting at "1" lets a first tap add one unit without anything being typed.
			super.setValeurInitiale("1");
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setMotDePasse(false);
			super.setTypeSaisie(1);
			super.setMasqueSaisie(new WDChaineU("999 999"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(3);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setPersistant(false);
			super.setClavierEnSaisie(false);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setMiseABlancSiZero(false);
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

	/**
	 * Only fWD_refreshArticles fills it, and selecting a row is what writes a taken-back line.
	 */
	public GWDTableArticles mWD_TableArticles;
	/**
	 * The articles that can be taken back; a row chosen is added to the empties taken back with
	 * the quantity of SAI_QTE.
	 */
	class GWDTableArticles extends WDTable
	{
		/**
		 * The column objects are built together with the table; initialiserSousObjets adds them
		 * and then initialises them.
		 */
		public GWDCOL_article mWD_COL_article = new GWDCOL_article();
		public GWDCOL_article_vide mWD_COL_article_vide = new GWDCOL_article_vide();
		public GWDCOL_libelle mWD_COL_libelle = new GWDCOL_libelle();
		public GWDCOL_consigne mWD_COL_consigne = new GWDCOL_consigne();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("TableArticles");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 140);
			super.setTailleInitiale(320, 150);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setHauteurLigne(36);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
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
			// Columns are set up after the listeners and before terminerInitialisation, so they
			// exist when the table finishes initialising.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Order of addition gives each column its place in the Object[] passed to
			// tableAjouteLigne by fWD_refreshArticles.
			super.ajouterColonne("COL_article", mWD_COL_article);
			super.ajouterColonne("COL_article_vide", mWD_COL_article_vide);
			super.ajouterColonne("COL_libelle", mWD_COL_libelle);
			super.ajouterColonne("COL_consigne", mWD_COL_consigne);
			mWD_COL_article.initialiserObjet();
			mWD_COL_article_vide.initialiserObjet();
			mWD_COL_libelle.initialiserObjet();
			mWD_COL_consigne.initialiserObjet();
		}

		/**
		 * Hidden column holding the article code; it is the second argument of
		 * fWD_insertRepriseArticle.
		 */
		class GWDCOL_article extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_article");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(60);
				super.setTitre("Article");
				super.setVisibleInitial(false);
				super.terminerInitialisation();
			}
		}

		/**
		 * Hidden column holding the empty article's code; it is the third argument of
		 * fWD_insertRepriseArticle.
		 */
		class GWDCOL_article_vide extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_article_vide");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(60);
				super.setTitre("Vide");
				super.setVisibleInitial(false);
				super.terminerInitialisation();
			}
		}

		/**
		 * The only visible text column, 240 wide; with the 80-wide deposit column it fills the
		 * table's 320 width.
		 */
		class GWDCOL_libelle extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_libelle");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(240);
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

		/**
		 * Its value is the last argument of fWD_insertRepriseArticle.
		 */
		class GWDCOL_consigne extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_consigne");
				super.setType(20004);
				super.setEtatInitial(1);
				super.setLargeurInitiale(80);
				super.setTitre("Consigne");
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

		/**
		 * Adds the article chosen, once the delivery is started, as SousVue_ReprisePlein does
		 * before it writes.
		 */
		@Override
		public void selectionLigne()
		{
			// Runs on each row selection, once the selection listener is on.
			super.selectionLigne();
			{
				// When the state from fWD_demarrer does not match, selecting a row does nothing at
				// all and shows no message.
				if(GWDCPgestion_livraison.fWD_demarrer().opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours))
					{
					// A quantity of 0 or less stops before any write, with a message.
					if(mWD_SAI_QTE.opInfEgal(0))
						{
						WDAPIDialogue.info("Vous devez saisir une quantit\u00e9");
						return;
						}
					// Arguments are passed in this order: delivery id, article, empty article,
					// quantity, deposit. The column objects are read at the selected row.
					GWDCPgestion_Vide.fWD_insertRepriseArticle(GWDCPgestion_livraison.vWD_livraisonIdEnCours, mWD_COL_article, mWD_COL_article_vide, mWD_SAI_QTE, mWD_COL_consigne);
					// Only the lower table and its value label are reloaded; the article list and
					// the search text stay as they are.
					GWDFFEN_RepriseVide.this.fWD_refreshRepris();
					}
			}
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// On release, calls fWD_tap on the running activity cast to GWDCCLactivity;
			// TableRepris does the same, and the window does so on press.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void activerEcoute()
		{
			// The click listener drives relacheBoutonGauche and the selection listener drives
			// selectionLigne; without the second, tapping a row would record nothing.
			super.activerEcouteurClic();
			super.activerEcouteurSelection();
		}

	}

	/**
	 * Written by fWD_refreshRepris and by COL_QTEREP.sortieChamp, both with the same text.
	 */
	public GWDLIB_valeur mWD_LIB_valeur;
	/**
	 * Value of the empties taken back.
	 */
	class GWDLIB_valeur extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("LIB_valeur");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 294);
			super.setTailleInitiale(316, 24);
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
	 * Rows come only from fWD_refreshRepris; BTN_supprimer reads the hidden keys of the selected
	 * row.
	 */
	public GWDTableRepris mWD_TableRepris;
	/**
	 * The empties taken back; the quantity is typed in its column.
	 */
	class GWDTableRepris extends WDTable
	{
		/**
		 * Five columns, matching the five values per row in fWD_refreshRepris.
		 */
		public GWDCOL_article_saisi mWD_COL_article_saisi = new GWDCOL_article_saisi();
		public GWDCOL_article_vide mWD_COL_article_vide = new GWDCOL_article_vide();
		public GWDCOL_libelle mWD_COL_libelle = new GWDCOL_libelle();
		public GWDCOL_consigne mWD_COL_consigne = new GWDCOL_consigne();
		public GWDCOL_QTEREP mWD_COL_QTEREP = new GWDCOL_QTEREP();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("TableRepris");
			super.setType(9);
			super.setLibelle("Table");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 320);
			super.setTailleInitiale(320, 160);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setHauteurLigne(40);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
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
			// Order of addition must match the order of values in fWD_refreshRepris.
			super.ajouterColonne("COL_article_saisi", mWD_COL_article_saisi);
			super.ajouterColonne("COL_article_vide", mWD_COL_article_vide);
			super.ajouterColonne("COL_libelle", mWD_COL_libelle);
			super.ajouterColonne("COL_consigne", mWD_COL_consigne);
			super.ajouterColonne("COL_QTEREP", mWD_COL_QTEREP);
			mWD_COL_article_saisi.initialiserObjet();
			mWD_COL_article_vide.initialiserObjet();
			mWD_COL_libelle.initialiserObjet();
			mWD_COL_consigne.initialiserObjet();
			mWD_COL_QTEREP.initialiserObjet();
		}

		/**
		 * Hidden column holding ARTICLE_SAISI; it is the key of fWD_updateQArticle and the first
		 * key of fWD_deleteRepriseArticle.
		 */
		class GWDCOL_article_saisi extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_article_saisi");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(60);
				super.setTitre("Article");
				super.setVisibleInitial(false);
				super.terminerInitialisation();
			}
		}

		/**
		 * Hidden column holding ARTICLE_VIDE; only the deletion uses it, because the quantity
		 * update is keyed on the article alone.
		 */
		class GWDCOL_article_vide extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_article_vide");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(60);
				super.setTitre("Vide");
				super.setVisibleInitial(false);
				super.terminerInitialisation();
			}
		}

		/**
		 * Visible widths add up to the table's width: 180 for the label plus 70 for the deposit
		 * plus 70 for the quantity gives 320.
		 */
		class GWDCOL_libelle extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_libelle");
				super.setType(20001);
				super.setEtatInitial(1);
				super.setLargeurInitiale(180);
				super.setTitre("Vide repris");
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
		 * Shows CONSIGN, the deposit value read back with the line.
		 */
		class GWDCOL_consigne extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_consigne");
				super.setType(20004);
				super.setEtatInitial(1);
				super.setLargeurInitiale(70);
				super.setTitre("Consigne");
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

		/**
		 * The quantity taken back, written when the cell is left.
		 */
		class GWDCOL_QTEREP extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
				super.setNom("COL_QTEREP");
				super.setType(20004);
				// The only column in either table whose initial state is 0 instead of 1.
				super.setEtatInitial(0);
				super.setLargeurInitiale(70);
				super.setTitre("Qt\u00e9");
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
				// Same input mask as SAI_QTE, so quantities are typed the same way in both places.
				super.setMasqueSaisie(new WDChaineU("999 999"));
			}

			@Override
			public void sortieChamp()
			{
				super.sortieChamp();
				// the row already shows the quantity typed: only what depends on it is read again,
				// unless the delivery cannot be changed
				if(GWDCPgestion_livraison.fWD_demarrer().opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours))
					{
					// Writes the typed quantity under the row's article key, then asks for the
					// total again. The table is not rebuilt here.
					GWDCPgestion_Vide.fWD_updateQArticle(GWDCPgestion_livraison.vWD_livraisonIdEnCours, mWD_COL_article_saisi, mWD_COL_QTEREP);
					mWD_LIB_valeur.setValeur(new WDChaineU("Valeur reprise : ").opPlus(GWDCPgestion_Vide.fWD_valArticlesRepris(GWDCPgestion_livraison.vWD_livraisonIdEnCours)).opPlus(" \u20ac"));
					}
				else
					{
					// Rebuilding from the stored lines replaces the typed quantity, which was not
					// written, by the one stored.
					GWDFFEN_RepriseVide.this.fWD_refreshRepris();
					}
			}
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Same tap call as in TableArticles.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		public void activerEcoute()
		{
			// Only clicks are listened to: choosing a row here runs no code, and deletion waits
			// for BTN_supprimer.
			super.activerEcouteurClic();
		}

	}

	public GWDBTN_supprimer mWD_BTN_supprimer;
	/**
	 * Removes the line chosen in TableRepris.
	 */
	class GWDBTN_supprimer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// tableSelect gives the selected row's index; a value below 1, as when no row is
				// chosen, stops with a message.
				if(WDAPITable.tableSelect(mWD_TableRepris).opInf(1))
					{
					WDAPIDialogue.info("Vous devez s\u00e9lectionner un vide repris");
					return;
					}
				// The deletion is guarded, but the reload below runs either way, so when the
				// delivery cannot be changed the tap only reloads the list.
				if(GWDCPgestion_livraison.fWD_demarrer().opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours))
					{
					// Both keys come from the selected row of TableRepris, reached through
					// mWD_TableRepris because this button is not inside the table.
					GWDCPgestion_Vide.fWD_deleteRepriseArticle(GWDCPgestion_livraison.vWD_livraisonIdEnCours, mWD_TableRepris.mWD_COL_article_saisi, mWD_TableRepris.mWD_COL_article_vide);
					}
				GWDFFEN_RepriseVide.this.fWD_refreshRepris();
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
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("BTN_supprimer");
			super.setType(4);
			super.setLibelle("Supprimer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The three bottom buttons share y 484 in layout 0: at x 2 with width 104, at 110 (2 +
			// 104 + 4) with width 104, and retour at 218 (110 + 104 + 4) with width 100, ending at
			// 318.
			super.setPositionInitiale(2, 484);
			super.setTailleInitiale(104, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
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

	public GWDBTN_toutSupprimer mWD_BTN_toutSupprimer;
	/**
	 * Removes every empty taken back for the delivery, after confirmation.
	 */
	class GWDBTN_toutSupprimer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// An answer of 0 from ouiNon returns here before anything is removed.
				if(WDAPIDialogue.ouiNon("Supprimer tous les vides repris ?").opEgal(0))
					{
					return;
					}
				// Same guard as the single deletion; the list is reloaded whether or not anything
				// was removed.
				if(GWDCPgestion_livraison.fWD_demarrer().opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours))
					{
					GWDCPgestion_Vide.fWD_deleteAllRepriseArticle(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
					}
				GWDFFEN_RepriseVide.this.fWD_refreshRepris();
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
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("BTN_toutSupprimer");
			super.setType(4);
			super.setLibelle("Tout supprimer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(110, 484);
			super.setTailleInitiale(104, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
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
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setQuid(2927102747795456856l);
			super.setChecksum("-1725718509");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Unlike the other buttons, its place and size come from appliquerAgencement,
			// according to the current layout.
			appliquerAgencement(GWDFFEN_RepriseVide.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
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
			// Layout 0 places it at (218, 484) with size 100 x 44, in the row of buttons; layout 1
			// places it at (148, 716) with size 296 x 93. Any other index keeps what the
			// superclass set.
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(218, 484);
					super.setTailleInitiale(100, 44);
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
			super.setFenetre(GWDFFEN_RepriseVide.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			// Both action bar button settings pass false, and the bar carries no background image.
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
		// Recreated as false on each open, so the deposit-article list shows first and matches the
		// button's initial label; it is registered under the name "tousLesArticles".
		vWD_tousLesArticles = new WDBooleen();
		vWD_tousLesArticles.setValeur(false);
		super.ajouterVariableGlobale("tousLesArticles", vWD_tousLesArticles);
		// the delivery's company and depot come from the mob_ulivraison record in memory
		GWDCPgestion_livraison.fWD_setLivraisonEnCours(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
		// Reads the description only after fWD_setLivraisonEnCours has loaded the record; reading
		// it before that call would not see that record.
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
		// Only builds the control objects; initialiserObjet configures them and adds them to the
		// window, so it needs them to exist first.
		mWD_LIB_Livraison = new GWDLIB_Livraison();
		mWD_recherche = new GWDrecherche();
		mWD_BTN_tousArticles = new GWDBTN_tousArticles();
		mWD_SAI_QTE = new GWDSAI_QTE();
		mWD_TableArticles = new GWDTableArticles();
		mWD_LIB_valeur = new GWDLIB_valeur();
		mWD_TableRepris = new GWDTableRepris();
		mWD_BTN_supprimer = new GWDBTN_supprimer();
		mWD_BTN_toutSupprimer = new GWDBTN_toutSupprimer();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ActionBar = new GWDActionBar();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	/**
	 * Both lists are read again each time the window comes to the front.
	 */
	@Override
	public void priseDeFocus()
	{
		// Reloads every time the window gets focus, not only when it opens: first the articles,
		// then the taken-back lines and their value. Each reload empties its table, so repeated
		// focus never doubles rows.
		super.priseDeFocus();
		{
			fWD_refreshArticles();
			fWD_refreshRepris();
		}
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// A press anywhere on the window calls the activity's fWD_tap.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		// The focus listener lets priseDeFocus run; the click listener drives
		// appuiSurBoutonGauche.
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
		// Two layouts are declared; their sizes, 320 x 432 and 593 x 836, match the cases in
		// appliquerAgencement.
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
		super.setQuid(2925861279086571326l);
		super.setChecksum("-2034933375");
		super.setNom("FEN_RepriseVide");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		// Sets the size for the current layout index before the controls are initialised.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Reprise de vide");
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
		// Each control is initialised and then added under its name. The action bar is added with
		// ajouterActionBar rather than ajouter.
		mWD_LIB_Livraison.initialiserObjet();
		super.ajouter("LIB_Livraison", mWD_LIB_Livraison);
		mWD_recherche.initialiserObjet();
		super.ajouter("recherche", mWD_recherche);
		mWD_BTN_tousArticles.initialiserObjet();
		super.ajouter("BTN_tousArticles", mWD_BTN_tousArticles);
		mWD_SAI_QTE.initialiserObjet();
		super.ajouter("SAI_QTE", mWD_SAI_QTE);
		mWD_TableArticles.initialiserObjet();
		super.ajouter("TableArticles", mWD_TableArticles);
		mWD_LIB_valeur.initialiserObjet();
		super.ajouter("LIB_valeur", mWD_LIB_valeur);
		mWD_TableRepris.initialiserObjet();
		super.ajouter("TableRepris", mWD_TableRepris);
		mWD_BTN_supprimer.initialiserObjet();
		super.ajouter("BTN_supprimer", mWD_BTN_supprimer);
		mWD_BTN_toutSupprimer.initialiserObjet();
		super.ajouter("BTN_toutSupprimer", mWD_BTN_toutSupprimer);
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
		// Layout 0 gives 320 x 432 and layout 1 gives 593 x 836; any other index keeps the
		// superclass setting.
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_RepriseVide".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity shows the single window instance held by GWDPBEVCAM.ms_Project; it
			// creates no window of its own.
			return GWDPBEVCAM.ms_Project.mWD_FEN_RepriseVide;
		}

	}
}
