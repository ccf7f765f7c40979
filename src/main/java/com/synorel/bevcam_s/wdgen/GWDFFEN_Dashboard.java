/*
 * Builds the post-login dashboard: twelve buttons in a two-column grid plus an action bar. Their
 * click handlers either hand a window held on GWDPBEVCAM.ms_Project to WDAPIFenetre.ouvreFille,
 * run the shared GWDCCLoracleSync object, or call fWD_delog on the identification object.
 * creerChamps must run first, since initialiserObjet only configures and registers the instances
 * it assigned. initialiserObjet declares two layouts and sets up the window, then initialises each
 * control before terminerInitialisation; each control reads the window's current layout index to
 * place itself. The project singleton is the shared state: every target window, the sync object
 * and, through WDActiviteFenetre, this window itself are read from it.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Home window once logged in, and the target of every "retour" of the top-level windows: one
 * button a top-level window, the sync and the logout.
 */
public class GWDFFEN_Dashboard extends WDFenetre
{
	/**
	 * Tournees button field; it is assigned only in creerChamps, so it stays null until that runs,
	 * and initialiserObjet dereferences it.
	 */
	public GWDBTN_Tournees mWD_BTN_Tournees;
	/**
	 * An inner, non-static class, so its methods can reach GWDFFEN_Dashboard.this for the owning
	 * window and its layout index; the other button classes below share this same shape.
	 */
	class GWDBTN_Tournees extends WDBouton
	{
		/**
		 * Runs the base click handling first, then passes the project's FEN_Tournees window to
		 * WDAPIFenetre.ouvreFille; nothing is checked before or after the call.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// The target is read from the project singleton when the button is pressed rather
				// than cached in this class, so it is whatever instance ms_Project holds at that
				// moment.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Tournees);
			}
		}

		/**
		 * activerEcouteurClic is called only here in this class, and initialiserObjet calls this
		 * method near its end, so the click listener is registered during initialisation.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		/**
		 * Configures the button in a fixed order: base init, owning window, identity and label,
		 * layout, look, listener, and terminerInitialisation last.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Binds the button to this window instance before appliquerAgencement runs further
			// down and reads the window's layout index.
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			// Each of the twelve buttons and the window itself carries a distinct quid value.
			super.setQuid(3079533225268880749l);
			super.setChecksum("304204071");
			// This is the same string that the window's initialiserObjet passes to ajouter when it
			// registers this control.
			super.setNom("BTN_Tournees");
			super.setType(4);
			// The label escapes the accented e as a Unicode escape, so this line of source stays
			// ASCII.
			super.setLibelle("Tourn\u00e9es");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Sizes and places the button for the window's current layout. The window declares its
			// two layouts and applies one before it initialises any button. With index 0 this
			// gives position (8, 8) and size 148 x 64.
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			// 2147483647 is Integer.MAX_VALUE, the largest int, so no int size can exceed this
			// maximum; the 0, 0 minimum above sets no floor either.
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			// Altitude and tab number both run from 1 to 12 across the buttons in grid order: left
			// cell, then right cell, row by row. When inserting a button, renumber both so they
			// stay in step with the positions.
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			// The rest, hover and pressed label styles take identical arguments, so the label
			// looks the same in all three states.
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			// All three frame states use identical arguments too, so the border does not change on
			// hover or press.
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			// The nine values form a 3 x 3 grid in which the four corners share one value and the
			// edges and centre share another. The four 10s also appear at the end of the image
			// string passed to setImageFond.
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			// The listener is registered before terminerInitialisation, as in every other button
			// of this window.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Applies the base layout first, then sets this button's cell. Layout 0 is a 320 x 432
		 * window with 148 x 64 buttons; layout 1 is a 593 x 836 window with 274 x 124 buttons. Any
		 * other index gets only the base handling, so position and size stay as they were.
		 */
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					// Left column, first row: x 8 leaves an 8 margin, and 8 + 148 = 156 leaves an
					// 8 gap before the right column at 164.
					super.setPositionInitiale(8, 8);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					// In layout 1 the margin is 15: 15 + 274 = 289, which leaves a 15 gap before
					// the right column at 304.
					super.setPositionInitiale(15, 15);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Plein à livrer button field, placed in the top-right cell of the grid.
	 */
	public GWDBTN_PleinALivrer mWD_BTN_PleinALivrer;
	class GWDBTN_PleinALivrer extends WDBouton
	{
		/**
		 * Same pattern as Tournees: base handling, then the project's FEN_listePleinALivrer goes
		 * to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_listePleinALivrer);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2964214497244932101l);
			super.setChecksum("-159394954");
			super.setNom("BTN_PleinALivrer");
			super.setType(4);
			super.setLibelle("Plein \u00e0 livrer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			// Altitude and tab number 2 match the right cell of the first row.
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					// Right column: 164 + 148 = 312, which leaves the same 8 margin to the 320
					// window edge.
					super.setPositionInitiale(164, 8);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					// 304 + 274 = 578, which leaves the same 15 margin to the 593 window edge.
					super.setPositionInitiale(304, 15);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Plein repris button field, placed in the left cell of the second row.
	 */
	public GWDBTN_PleinRepris mWD_BTN_PleinRepris;
	class GWDBTN_PleinRepris extends WDBouton
	{
		/**
		 * Base handling, then the project's FEN_listePleinRepris goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_listePleinRepris);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(3076450126183326397l);
			super.setChecksum("422798642");
			super.setNom("BTN_PleinRepris");
			super.setType(4);
			super.setLibelle("Plein repris");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					// Second row: 8 + 64 = 72, and a 6 gap gives y 78. Every row in layout 0 steps
					// down by 70.
					super.setPositionInitiale(8, 78);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					// In layout 1 the rows are 15, 151, 286, 422, 557 and 693. That is a 124
					// height plus a gap that alternates between 12 and 11, so the rows step by 136
					// and 135 in turn.
					super.setPositionInitiale(15, 151);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Vide repris button field, placed in the right cell of the second row.
	 */
	public GWDBTN_VideRepris mWD_BTN_VideRepris;
	class GWDBTN_VideRepris extends WDBouton
	{
		/**
		 * Base handling, then the project's FEN_listeVideRepris goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_listeVideRepris);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2883224717311372153l);
			super.setChecksum("1352725545");
			super.setNom("BTN_VideRepris");
			super.setType(4);
			super.setLibelle("Vide repris");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			// Altitude and tab 4 follow Plein repris at 3, keeping the row-by-row order.
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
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
					super.setPositionInitiale(164, 78);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(304, 151);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Contrôle reprise de plein button field, placed in the left cell of the third row.
	 */
	public GWDBTN_CtrlPlein mWD_BTN_CtrlPlein;
	class GWDBTN_CtrlPlein extends WDBouton
	{
		/**
		 * Base handling, then the project's mWD_Controle_de_reprise_de_plein goes to ouvreFille.
		 * That field name has no FEN_ prefix, unlike most other targets here.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_plein);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2967129417377608130l);
			super.setChecksum("605325689");
			super.setNom("BTN_CtrlPlein");
			super.setType(4);
			super.setLibelle("Contr\u00f4le reprise de plein");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					// Third row in layout 0: 78 + 70 = 148.
					super.setPositionInitiale(8, 148);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(15, 286);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Contrôle reprise de vide button field, placed in the right cell of the third row.
	 */
	public GWDBTN_CtrlVide mWD_BTN_CtrlVide;
	class GWDBTN_CtrlVide extends WDBouton
	{
		/**
		 * Base handling, then the project's mWD_Controle_de_reprise_de_vide_v2 goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_v2);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(3058560024483162093l);
			super.setChecksum("-1300390107");
			super.setNom("BTN_CtrlVide");
			super.setType(4);
			super.setLibelle("Contr\u00f4le reprise de vide");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(164, 148);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(304, 286);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Imprimante button field, placed in the left cell of the fourth row.
	 */
	public GWDBTN_Imprimante mWD_BTN_Imprimante;
	class GWDBTN_Imprimante extends WDBouton
	{
		/**
		 * Base handling, then the project's FEN_print goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_print);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2958721712158636435l);
			super.setChecksum("-796901503");
			super.setNom("BTN_Imprimante");
			super.setType(4);
			super.setLibelle("Imprimante");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(8, 218);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					// Fourth row in layout 1: 286 + 124 = 410, and a 12 gap gives 422.
					super.setPositionInitiale(15, 422);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Paramètres button field, placed in the right cell of the fourth row.
	 */
	public GWDBTN_Parametres mWD_BTN_Parametres;
	class GWDBTN_Parametres extends WDBouton
	{
		/**
		 * Base handling, then the project's FEN_paramUser goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_paramUser);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2856134000431837084l);
			super.setChecksum("213671007");
			super.setNom("BTN_Parametres");
			super.setType(4);
			super.setLibelle("Param\u00e8tres");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(164, 218);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(304, 422);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Mise à jour button field, placed in the left cell of the fifth row.
	 */
	public GWDBTN_MiseAJour mWD_BTN_MiseAJour;
	class GWDBTN_MiseAJour extends WDBouton
	{
		/**
		 * Base handling, then the project's FEN_Updater goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Updater);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(3086634706119155007l);
			super.setChecksum("878295591");
			super.setNom("BTN_MiseAJour");
			super.setType(4);
			super.setLibelle("Mise \u00e0 jour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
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
					// Fifth row in layout 0: 218 + 70 = 288.
					super.setPositionInitiale(8, 288);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(15, 557);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Messagerie button field, placed in the right cell of the fifth row.
	 */
	public GWDBTN_Messagerie mWD_BTN_Messagerie;
	class GWDBTN_Messagerie extends WDBouton
	{
		/**
		 * Base handling, then the project's FEN_Messagerie goes to ouvreFille.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2842071184404021090l);
			super.setChecksum("457380299");
			super.setNom("BTN_Messagerie");
			super.setType(4);
			super.setLibelle("Messagerie");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(164, 288);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(304, 557);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Synchroniser button field, in the left cell of the last row; this button and Déconnexion are
	 * the only two here whose click opens no window.
	 */
	public GWDBTN_Synchro mWD_BTN_Synchro;
	class GWDBTN_Synchro extends WDBouton
	{
		/**
		 * Runs the sync directly from the click, then reports the outcome in one info dialog
		 * chosen from the sync object's flags.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// The hourglass is switched on before the sync call and off right after that call
				// returns, so it shows for the whole call.
				WDAPIDivers.sablier(true);
				// The sync object lives on the project singleton and is cast with checkType on
				// every access. The flags below are read only after this call returns, so they
				// reflect the state it left.
				GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).fWD_syncBackground();
				WDAPIDivers.sablier(false);
				// Connection is checked first: when mWD_serverConnected is false, the unreachable
				// message is shown and mWD_syncError is never read. Example: connected true and
				// syncError true gives the error branch; connected true and syncError false gives
				// the success message.
				if(!GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_serverConnected.getBoolean())
					{
					WDAPIDialogue.info("Serveur de synchronisation inaccessible");
					}
				else if(GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_syncError.getBoolean())
					{
					// The raw error text from mWD_syncErrorBrut is passed as a one-element
					// parameter array to info, not concatenated into the message string.
					WDAPIDialogue.info("Erreur de synchronisation", new String[]{GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_syncErrorBrut.getString()});
					}
				else
					{
					// This literal holds an accented e written directly rather than escaped like
					// the labels, so the source file's encoding matters here.
					WDAPIDialogue.info("Synchronisation terminée");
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(2944185339030013748l);
			super.setChecksum("2043603128");
			super.setNom("BTN_Synchro");
			super.setType(4);
			super.setLibelle("Synchroniser");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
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
					// Last row in layout 0: 358 + 64 = 422, which leaves 10 below the buttons
					// within the 432 window height.
					super.setPositionInitiale(8, 358);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					// Last row in layout 1: 693 + 124 = 817, which leaves 19 below the buttons
					// within the 836 window height.
					super.setPositionInitiale(15, 693);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Déconnexion button field, placed in the right cell of the last row.
	 */
	public GWDBTN_Deconnexion mWD_BTN_Deconnexion;
	class GWDBTN_Deconnexion extends WDBouton
	{
		/**
		 * After base handling, calls fWD_delog on GWDPBEVCAM.vWD_identification. That is a static
		 * field of the project class, not one reached through ms_Project. No window is opened and
		 * nothing follows the call.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).fWD_delog();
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
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setQuid(3018480338173327530l);
			super.setChecksum("1073619539");
			super.setNom("BTN_Deconnexion");
			super.setType(4);
			super.setLibelle("D\u00e9connexion");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Dashboard.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			// Altitude and tab 12 make this the last button in tab order.
			super.setAltitude(12);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(12);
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
					super.setPositionInitiale(164, 358);
					super.setTailleInitiale(148, 64);
					break;
				case 1:
					super.setPositionInitiale(304, 693);
					super.setTailleInitiale(274, 124);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Action bar field; it is created in creerChamps with the buttons, but registered through
	 * ajouterActionBar instead of ajouter.
	 */
	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		/**
		 * Same init shape as the buttons, but without quid, layout or listener: this class gives
		 * the action bar no position and no click handler.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Dashboard.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			// The left and right action bar buttons receive the same arguments: false, 0 and two
			// empty strings.
			super.setParamBoutonGauche(false, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}

	}

	/**
	 * Forwards the window parameters to the base class. A null array is accepted, and only a
	 * non-null one has its length read.
	 */
	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam != null)
			{
			int WD_nLength = WD_tabParam.length;
			}
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	/**
	 * Instantiates every control before initialiserObjet configures it. Each is an inner class
	 * bound to this window instance, and the order here matches the order of initialisation and
	 * registration below.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_Tournees = new GWDBTN_Tournees();
		mWD_BTN_PleinALivrer = new GWDBTN_PleinALivrer();
		mWD_BTN_PleinRepris = new GWDBTN_PleinRepris();
		mWD_BTN_VideRepris = new GWDBTN_VideRepris();
		mWD_BTN_CtrlPlein = new GWDBTN_CtrlPlein();
		mWD_BTN_CtrlVide = new GWDBTN_CtrlVide();
		mWD_BTN_Imprimante = new GWDBTN_Imprimante();
		mWD_BTN_Parametres = new GWDBTN_Parametres();
		mWD_BTN_MiseAJour = new GWDBTN_MiseAJour();
		mWD_BTN_Messagerie = new GWDBTN_Messagerie();
		mWD_BTN_Synchro = new GWDBTN_Synchro();
		mWD_BTN_Deconnexion = new GWDBTN_Deconnexion();
		mWD_ActionBar = new GWDActionBar();
	}

	/**
	 * Adds nothing to the base close; state held on the project singleton, such as the sync
	 * object, is left as it is.
	 */
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	/**
	 * Any left press on the window runs the base handling first, then fWD_tap on the static
	 * GWDPBEVCAM.vWD_Activity object, cast through checkType.
	 */
	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	/**
	 * Registers the window's own click listener; initialiserObjet calls this before it initialises
	 * any button.
	 */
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

	/**
	 * Order matters here. The two layouts are declared and one is applied before any button is
	 * initialised, because each button's initialiserObjet reads getIndexAgencement to place
	 * itself. Each button is initialised before it is added, and terminerInitialisation comes
	 * last.
	 */
	@Override
	public void initialiserObjet()
	{
		// The two layouts are declared in this order, so the 320 x 432 of the first call and the
		// 593 x 836 of the second reappear as the sizes for cases 0 and 1 in appliquerAgencement.
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
		super.setQuid(3017370201494684798l);
		super.setChecksum("-1423568025");
		super.setNom("FEN_Dashboard");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		// The window size is chosen here, from the current layout index, before any control has
		// been initialised.
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Tableau de bord");
		super.setTailleMin(-1, -1);
		// The window maximum is 20000 by 20000, and the minimum is -1, -1; the buttons use
		// Integer.MAX_VALUE as their maximum instead.
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each button is initialised, then added under the same name it set with setNom; this
		// pairing repeats for all twelve buttons.
		mWD_BTN_Tournees.initialiserObjet();
		super.ajouter("BTN_Tournees", mWD_BTN_Tournees);
		mWD_BTN_PleinALivrer.initialiserObjet();
		super.ajouter("BTN_PleinALivrer", mWD_BTN_PleinALivrer);
		mWD_BTN_PleinRepris.initialiserObjet();
		super.ajouter("BTN_PleinRepris", mWD_BTN_PleinRepris);
		mWD_BTN_VideRepris.initialiserObjet();
		super.ajouter("BTN_VideRepris", mWD_BTN_VideRepris);
		mWD_BTN_CtrlPlein.initialiserObjet();
		super.ajouter("BTN_CtrlPlein", mWD_BTN_CtrlPlein);
		mWD_BTN_CtrlVide.initialiserObjet();
		super.ajouter("BTN_CtrlVide", mWD_BTN_CtrlVide);
		mWD_BTN_Imprimante.initialiserObjet();
		super.ajouter("BTN_Imprimante", mWD_BTN_Imprimante);
		mWD_BTN_Parametres.initialiserObjet();
		super.ajouter("BTN_Parametres", mWD_BTN_Parametres);
		mWD_BTN_MiseAJour.initialiserObjet();
		super.ajouter("BTN_MiseAJour", mWD_BTN_MiseAJour);
		mWD_BTN_Messagerie.initialiserObjet();
		super.ajouter("BTN_Messagerie", mWD_BTN_Messagerie);
		mWD_BTN_Synchro.initialiserObjet();
		super.ajouter("BTN_Synchro", mWD_BTN_Synchro);
		mWD_BTN_Deconnexion.initialiserObjet();
		super.ajouter("BTN_Deconnexion", mWD_BTN_Deconnexion);
		// The action bar is initialised and attached after all buttons, just before the window
		// finishes initialisation.
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		super.terminerInitialisation();
	}

	/**
	 * Window counterpart of the buttons' layout switch: index 0 sets 320 x 432 and index 1 sets
	 * 593 x 836, matching the declared layouts. Any other index keeps only the base result.
	 */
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

	/**
	 * Like the other overrides below, this returns a constant, so this class cannot change these
	 * window settings at run time.
	 */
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

	/**
	 * The template name is a fixed string returned on every call.
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_Dashboard".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the window stored in ms_Project.mWD_FEN_Dashboard, so this activity depends on
		 * the project singleton holding that field.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard;
		}

	}
}
