/*
 * Builds the delivery list screen for one tour. The window holds a repeater of deliveries, tour
 * header labels bound to mob_utournee, and buttons that open the invoices, the delivery order, the
 * maps, the messaging and the tour list. creerChamps instantiates the controls; initialiserObjet
 * then declares four layouts and initializes and registers each control, and most controls restyle
 * themselves for the chosen layout index. declarerGlobale takes the tour id from the first window
 * parameter or from the tour in progress. priseDeFocus reloads the bound file values and calls
 * fWD_refresh, which empties the repeater and refills it row by row from fWD_listeLivraisons. The
 * shared field vWD_backOk is false while that rebuild runs and gates the back button.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * The window class. Its inner classes each describe one control, and the instance fields below
 * hold them once creerChamps has run, so these fields are null before then.
 */
public class GWDFFEN_Livraisons extends WDFenetre
{
	/**
	 * Repeater of deliveries, the only control whose content changes at run time; fWD_refresh
	 * clears and refills it.
	 */
	public GWDZoneRepetee_MOB_ULIVRAISON mWD_ZoneRepetee_MOB_ULIVRAISON;
	public GWDLibelleTournee mWD_LibelleTournee;
	public GWDImage1 mWD_Image1;
	public GWDetatTournee mWD_etatTournee;
	public GWDBTN_retour mWD_BTN_retour;
	public GWDdateLiv mWD_dateLiv;
	public GWDbpListeFacture mWD_bpListeFacture;
	public GWDbp_maps mWD_bp_maps;
	public GWDmessIco mWD_messIco;
	public GWDbpOrdre mWD_bpOrdre;
	/**
	 * Action bar attached to this window through ajouterActionBar at the end of initialiserObjet.
	 */
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("","");
			// The left button of the action bar is enabled and the right one disabled; the extra
			// numbers and empty strings are passed through to the framework as they stand.
			super.setParamBoutonGauche(true, 3, "","");
			super.setParamBoutonDroit(false, 0, "","");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}
	public GWDActionBar mWD_ActionBar;
	
	/**
	 * Sliding menu registered through ajouterSlidingMenu with position argument 0.
	 */
	class GWDFEN_Livraisons_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			// The menu content is the internal window FI_MENU, so the menu's items and actions
			// live in that window and not in this class.
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}
	}
	public GWDFEN_Livraisons_LeftSliding mWD_FEN_Livraisons_LeftSliding;
	/**
	 * Id of the displayed tour. It starts as the framework's unallocated placeholder and is
	 * replaced in declarerGlobale. fWD_refresh, bpListeFacture, bpOrdre and ImageCommentaires read
	 * it, so none of them sees a real id before declarerGlobale has run.
	 */
	public WDObjet vWD_idTournee = WDVarNonAllouee.ref;
	/**
	 * Gate for BTN_retour. declarerGlobale replaces the placeholder with a WDBooleen, fWD_refresh
	 * sets it false at its start and true after the list is filled, and the back button only
	 * navigates when it reads true.
	 */
	public WDObjet vWD_backOk = WDVarNonAllouee.ref;
	/**
	 * Activity class for this window. getFenetre does not create a window; it returns the single
	 * FEN_Livraisons instance held by the project object GWDPBEVCAM.ms_Project.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_Livraisons;
		}
	}
	/**
	 * Repeater showing one row per delivery of the tour. Eleven attributes carry the per-row
	 * values into controls or properties, a break header and footer group the rows, and selection
	 * or a tap on a row icon opens the related screens.
	 */
	class GWDZoneRepetee_MOB_ULIVRAISON extends WDZoneRepetee
	{
		/**
		 * Row attribute with no control attached: it only stores the delivery id of each row.
		 * selectionLigne, Image2 and ImageCommentaires read it to know which delivery was touched.
		 */
		class GWDidLivraison extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("idLivraison");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// All eleven attributes call the repeater's own activerEcoute while they
				// initialize, which turns on its click and selection listeners.
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Shows the delivery description in the description label. mWD_description is read here,
		 * when initialiserObjet runs, not when this attribute is constructed. By then every
		 * repeater field has been assigned, even though mWD_description is declared later in the
		 * class.
		 */
		class GWDdescription1 extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("description1");
				super.setChampAssocie(mWD_description);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Row attribute with no control attached; it stores the state label of the delivery and is
		 * the key that declarerLiaisonRupture uses to group rows under break headers.
		 */
		class GWDetat1 extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("etat1");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Colour attribute with no control attached; fWD_refresh fills it with the state colour
		 * for each row, but no setChampAssocie ties it to a control here.
		 */
		class GWDetatcolor extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("etatcolor");
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Puts the invoice count of the row into the nbreFact label.
		 */
		class GWDnbreFact1 extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("nbreFact1");
				super.setChampAssocie(mWD_nbreFact);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Feeds the value of the label inside the break header. fWD_refresh passes the same state
		 * label here as to etat1, so each header receives the state of its group.
		 */
		class GWDetatRup extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("etatRup");
				super.setChampAssocie(mWD_HautRupture1.mWD_hautderupt);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Same target label as etatRup, but it sets the background colour rather than the value,
		 * using the state colour that fWD_refresh also passes to etatcolor.
		 */
		class GWDetatColorRup extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("etatColorRup");
				super.setChampAssocie(mWD_HautRupture1.mWD_hautderupt);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Shows the payment label returned by fWD_getPaiementLib for the row in the paiementLib
		 * label.
		 */
		class GWDZR_paiementLib extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_paiementLib");
				super.setChampAssocie(mWD_paiementLib);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Drives the visibility of the incident image: a row whose incident flag is false hides
		 * the image, and true shows it.
		 */
		class GWDZR_incident extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_incident");
				super.setChampAssocie(mWD_incident);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Second attribute on paiementLib; it sets the text colour, so the label's value and
		 * colour come from two separate row values.
		 */
		class GWDZR_monLiv_paiement_color extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_monLiv_paiement_color");
				super.setChampAssocie(mWD_paiementLib);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Shows the comment icon only for rows whose comment flag computed in fWD_refresh is true.
		 */
		class GWDZR_commentaires extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_commentaires");
				super.setChampAssocie(mWD_ImageCommentaires);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_MOB_ULIVRAISON.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * The attributes are constructed before the header and the controls they point to. This
		 * works because setChampAssocie only runs inside initialiserObjet, which
		 * initialiserSousObjets calls after every field of the repeater exists.
		 */
		public GWDidLivraison mWD_idLivraison = new GWDidLivraison();
		public GWDdescription1 mWD_description1 = new GWDdescription1();
		public GWDetat1 mWD_etat1 = new GWDetat1();
		public GWDetatcolor mWD_etatcolor = new GWDetatcolor();
		public GWDnbreFact1 mWD_nbreFact1 = new GWDnbreFact1();
		public GWDetatRup mWD_etatRup = new GWDetatRup();
		public GWDetatColorRup mWD_etatColorRup = new GWDetatColorRup();
		public GWDZR_paiementLib mWD_ZR_paiementLib = new GWDZR_paiementLib();
		public GWDZR_incident mWD_ZR_incident = new GWDZR_incident();
		public GWDZR_monLiv_paiement_color mWD_ZR_monLiv_paiement_color = new GWDZR_monLiv_paiement_color();
		public GWDZR_commentaires mWD_ZR_commentaires = new GWDZR_commentaires();
		/**
		 * Break header shown above each group of rows. declarerLiaisonRupture pairs it with
		 * BasRupture1 on the etat1 attribute, so a header appears wherever etat1 changes between
		 * consecutive rows. For example, states A, A, B give two headers.
		 */
		class GWDHautRupture1 extends WDRuptureZR
		{
			/**
			 * Label inside the break header; etatRup writes its value and etatColorRup its
			 * background colour.
			 */
			class GWDhautderupt extends WDLibelle
			{
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
					super.setQuid(2806409902790417587L);
					super.setChecksum("753434875");
					super.setNom("hautderupt");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("etat rupture");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(0, 0);
					super.setTailleInitiale(316, 29);
					super.setPlan(0);
					super.setCadrageHorizontal(1);
					super.setCadrageVertical(1);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					// The size is fixed just above, so the layout switch only changes the font
					// size; the layout index comes from the outer window, whose layouts must
					// already be declared.
					appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 7697781, 4, 4, 1, 1), 0, 0, 0, 0);
					activerEcoute();
					super.terminerInitialisation();
				}
				@Override
				public void appliquerAgencement(int nIndiceAgencement)
				{
					super.appliquerAgencement(nIndiceAgencement);
					switch(nIndiceAgencement) {
					case 0 : 
					super.setStyleLibelle(16777215, 7697781, creerPolice_GEN("Roboto", -7, 1), 3, 0, 8421504);
					break;
					case 1 : 
					super.setStyleLibelle(16777215, 7697781, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
					break;
					case 2 : 
					super.setStyleLibelle(16777215, 7697781, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
					break;
					case 3 : 
					super.setStyleLibelle(16777215, 7697781, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
					break;
					}
				}
				/**
				 * Empty override: this label enables no listener, so touching it does nothing on
				 * its own.
				 */
				public void activerEcoute() {}
			}
			
			public GWDhautderupt mWD_hautderupt = new GWDhautderupt();
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_hautderupt.initialiserObjet();
				super.ajouterChamp("hautderupt", mWD_hautderupt);
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZoneRepetee_MOB_ULIVRAISON.this);
				super.setNom("HautRupture1");
				super.setHauteur(16);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4", new int[] {1,2,1,2,2,2,1,2,1}, new int[] {4,4,8,9}, -1, 1, 1));
				// The sub-control is set up after the header's own settings, then
				// terminerInitialisation closes the header's setup.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			@Override
			public void affichageLigne()
			{
				super.affichageLigne();
				mWD_hautderupt.setValeur("gghhg");
			}
			
		}
		
		public GWDHautRupture1 mWD_HautRupture1 = new GWDHautRupture1();
		/**
		 * Break footer closing each group; it has no sub-controls and only sets a height, a
		 * visibility and a frame.
		 */
		class GWDBasRupture1 extends WDRuptureZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZoneRepetee_MOB_ULIVRAISON.this);
				super.setNom("BasRupture1");
				super.setHauteur(4);
				super.setVisibleInitial(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1));
				super.terminerInitialisation();
			}
		}
		
		public GWDBasRupture1 mWD_BasRupture1 = new GWDBasRupture1();
		/**
		 * Label showing the number of invoices of the row, filled through the nbreFact1 attribute;
		 * the mask groups digits in threes.
		 */
		class GWDnbreFact extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2806426975390254387L);
				super.setChecksum("858274050");
				super.setNom("nbreFact");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("999 999 999"));
				super.setLibelle("99");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(52, 38);
				// The position is fixed and set above; appliquerAgencement then picks the size and
				// font for the current layout, and the remaining settings follow.
				appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement) {
				case 0 : 
				super.setTailleInitiale(69, 17);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7, 1), 3, 0, 8421504);
				break;
				case 1 : 
				super.setTailleInitiale(69, 28);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
				break;
				case 2 : 
				super.setTailleInitiale(69, 22);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
				break;
				case 3 : 
				super.setTailleInitiale(69, 28);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
				break;
				}
			}
			public void activerEcoute() {}
		}
		
		public GWDnbreFact mWD_nbreFact = new GWDnbreFact();
		/**
		 * Fixed caption placed next to the invoice count; no attribute writes to it, so it reads
		 * the same in every row.
		 */
		class GWDLibelle1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2806478463316373662L);
				super.setChecksum("716460865");
				super.setNom("Libellé1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("facture(s)");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(56, 60);
				appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement) {
				case 0 : 
				super.setTailleInitiale(69, 15);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5, 0), 3, 0, 8421504);
				break;
				case 1 : 
				super.setTailleInitiale(69, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7, 0), 3, 0, 8421504);
				break;
				case 2 : 
				super.setTailleInitiale(69, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7, 0), 3, 0, 8421504);
				break;
				case 3 : 
				super.setTailleInitiale(69, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7, 0), 3, 0, 8421504);
				break;
				}
			}
			public void activerEcoute() {}
		}
		
		public GWDLibelle1 mWD_Libelle1 = new GWDLibelle1();
		/**
		 * Clickable image in each row that opens the client card of that row's delivery.
		 */
		class GWDImage2 extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2809149778380007236L);
				super.setChecksum("741429339");
				super.setNom("Image2");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(257, 45);
				super.setTailleInitiale(51, 35);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS15221.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement) {
				case 0 : 
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				case 1 : 
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				case 2 : 
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				case 3 : 
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				}
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Reads the first mob_ulivraison record whose id equals the row's idLivraison
				// value into the file buffer.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), mWD_idLivraison);
				GWDCPgestion_client.fWD_setClientEnCours(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("client_pf"));
				// Opens the client card with the client_pf value and the string FEN_Livraisons,
				// which tells the opened window which screen opened it.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_clientFiche, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("client_pf"), new WDChaineU("FEN_Livraisons")});
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		
		public GWDImage2 mWD_Image2 = new GWDImage2();
		/**
		 * Payment label of the row. Its value and text colour both come from row attributes, and
		 * it is the only repeater label whose position changes with the layout.
		 */
		class GWDpaiementLib extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2818432621200931025L);
				super.setChecksum("1898648498");
				super.setNom("paiementLib");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("paiementLib");
				super.setNote("","");
				super.setEtatInitial(0);
				// Unlike the labels above, no setPositionInitiale comes before this call, because
				// each layout case sets its own position.
				appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement) {
				case 0 : 
				super.setPositionInitiale(91, 24);
				super.setTailleInitiale(191, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5, 0), 3, 0, 8421504);
				break;
				case 1 : 
				super.setPositionInitiale(278, 24);
				super.setTailleInitiale(303, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 0), 3, 0, 8421504);
				break;
				case 2 : 
				super.setPositionInitiale(251, 24);
				super.setTailleInitiale(146, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5, 0), 3, 0, 8421504);
				break;
				case 3 : 
				super.setPositionInitiale(719, 24);
				super.setTailleInitiale(146, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 0), 3, 0, 8421504);
				break;
				}
			}
			public void activerEcoute() {}
		}
		
		public GWDpaiementLib mWD_paiementLib = new GWDpaiementLib();
		/**
		 * Incident icon of the row; the ZR_incident attribute hides it when the row has no article
		 * or delivery incident.
		 */
		class GWDincident extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2822838280574629206L);
				super.setChecksum("-214745077");
				super.setNom("incident");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 49);
				super.setTailleInitiale(31, 21);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS01051e.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute() {}
		}
		
		public GWDincident mWD_incident = new GWDincident();
		/**
		 * Static image of each row. It shares the simple name Image1 with the window-level image,
		 * but it is registered in the repeater, so the two do not clash.
		 */
		class GWDImage1 extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2806240874691351973L);
				super.setChecksum("1092266266");
				super.setNom("Image1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 3);
				appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS15139.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement) {
				case 0 : 
				super.setTailleInitiale(35, 27);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				case 1 : 
				super.setTailleInitiale(52, 38);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				case 2 : 
				super.setTailleInitiale(52, 38);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				case 3 : 
				super.setTailleInitiale(52, 38);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				break;
				}
			}
			public void activerEcoute() {}
		}
		
		public GWDImage1 mWD_Image1 = new GWDImage1();
		/**
		 * Bold label holding the uppercased delivery description that fWD_refresh passes through
		 * description1.
		 */
		class GWDdescription extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2806238108651421679L);
				super.setChecksum("1011271672");
				super.setNom("description");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("description");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(58, 6);
				appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement) {
				case 0 : 
				super.setTailleInitiale(275, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5, 1), 3, 0, 8421504);
				break;
				case 1 : 
				super.setTailleInitiale(523, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
				break;
				case 2 : 
				super.setTailleInitiale(332, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
				break;
				case 3 : 
				super.setTailleInitiale(698, 21);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
				break;
				}
			}
			public void activerEcoute() {}
		}
		
		public GWDdescription mWD_description = new GWDdescription();
		/**
		 * Comment icon of the row, shown only when the row's comment flag is true; touching it
		 * opens the comment sub-view for that delivery.
		 */
		class GWDImageCommentaires extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2926699118551520145L);
				super.setChecksum("-1236002008");
				super.setNom("ImageCommentaires");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(200, 39);
				super.setTailleInitiale(49, 40);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\chat.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(1, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Passes three values in this order: the tour id of the window, the idLivraison of
				// the touched row and the name of this window.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_SousVue_Commentaires, new WDObjet[] {GWDFFEN_Livraisons.this.vWD_idTournee, GWDZoneRepetee_MOB_ULIVRAISON.this.mWD_idLivraison, new WDChaineU("FEN_Livraisons")});
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		
		public GWDImageCommentaires mWD_ImageCommentaires = new GWDImageCommentaires();
		
		/**
		 * Registers the sub-objects. The attributes come first and in a fixed order, because
		 * fWD_refresh passes row values positionally in that same order. The break header and
		 * footer come next, then the controls, and finally the break link that needs the etat1
		 * attribute already registered.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Attribute order: idLivraison, description1, etat1, etatcolor, nbreFact1, etatRup,
			// etatColorRup, ZR_paiementLib, ZR_incident, ZR_monLiv_paiement_color,
			// ZR_commentaires. Reordering these lines without reordering the array in fWD_refresh
			// would send values to the wrong attributes.
			mWD_idLivraison.initialiserObjet();
			super.ajouterAttributZR(mWD_idLivraison);
			mWD_description1.initialiserObjet();
			super.ajouterAttributZR(mWD_description1);
			mWD_etat1.initialiserObjet();
			super.ajouterAttributZR(mWD_etat1);
			mWD_etatcolor.initialiserObjet();
			super.ajouterAttributZR(mWD_etatcolor);
			mWD_nbreFact1.initialiserObjet();
			super.ajouterAttributZR(mWD_nbreFact1);
			mWD_etatRup.initialiserObjet();
			super.ajouterAttributZR(mWD_etatRup);
			mWD_etatColorRup.initialiserObjet();
			super.ajouterAttributZR(mWD_etatColorRup);
			mWD_ZR_paiementLib.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_paiementLib);
			mWD_ZR_incident.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_incident);
			mWD_ZR_monLiv_paiement_color.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_monLiv_paiement_color);
			mWD_ZR_commentaires.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_commentaires);
			// The header and footer are initialized but not added with ajouterChamp; they reach
			// the repeater through setZoneRepetee in their own setup and through
			// declarerLiaisonRupture below.
			mWD_HautRupture1.initialiserObjet();
			mWD_BasRupture1.initialiserObjet();
			mWD_nbreFact.initialiserObjet();
			super.ajouterChamp("nbreFact", mWD_nbreFact);
			mWD_Libelle1.initialiserObjet();
			super.ajouterChamp("Libellé1", mWD_Libelle1);
			mWD_Image2.initialiserObjet();
			super.ajouterChamp("Image2", mWD_Image2);
			mWD_paiementLib.initialiserObjet();
			super.ajouterChamp("paiementLib", mWD_paiementLib);
			mWD_incident.initialiserObjet();
			super.ajouterChamp("incident", mWD_incident);
			mWD_Image1.initialiserObjet();
			super.ajouterChamp("Image1", mWD_Image1);
			mWD_description.initialiserObjet();
			super.ajouterChamp("description", mWD_description);
			mWD_ImageCommentaires.initialiserObjet();
			super.ajouterChamp("ImageCommentaires", mWD_ImageCommentaires);
			// Runs once all attributes and controls are registered and before the break link is
			// declared.
			creerAttributAuto();
			// rows are grouped by the "etat1" attribute
			super.declarerLiaisonRupture(mWD_HautRupture1, mWD_BasRupture1, "etat1");
		}
		
		/**
		 * Repeater setup: it fixes its own geometry and style first, and only then initializes the
		 * sub-objects through initialiserSousObjets.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 316, 78);
			super.setQuid(2806237722103292595L);
			super.setChecksum("1010211450");
			super.setNom("ZoneRépétée_MOB_ULIVRAISON");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The position and size for the current layout are applied here; appliquerAgencement
			// below holds one pair per layout.
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 313, 78);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(1, -159383552);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(-1, 15790320, 2171169, 16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			// Sub-objects are initialized after the repeater's own settings and before
			// terminerInitialisation, so the attributes and break link exist when setup completes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setPositionInitiale(2, 98);
			super.setTailleInitiale(316, 334);
			break;
			case 1 : 
			super.setPositionInitiale(2, 131);
			super.setTailleInitiale(589, 705);
			break;
			case 2 : 
			super.setPositionInitiale(2, 109);
			super.setTailleInitiale(476, 163);
			break;
			case 3 : 
			super.setPositionInitiale(2, 131);
			super.setTailleInitiale(944, 350);
			break;
			}
		}
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			GWDCPgestion_livraison.fWD_openLivraison(mWD_idLivraison);
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurSelection();
		}
		
	}
	
	/**
	 * Tour title label. It is bound to the description item of mob_utournee, so its text comes
	 * from the file buffer when priseDeFocus calls fichierVersEcran.
	 */
	class GWDLibelleTournee extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2806493766388289034L);
			super.setChecksum("819904152");
			super.setNom("LibelléTournée");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("tournée");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(56, 10);
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			// The file binding is what fills this label; no code in this window sets its value
			// directly.
			super.setLiaisonFichier("mob_utournee", "description");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setTailleInitiale(262, 30);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7, 1), 3, 0, 8421504);
			break;
			case 1 : 
			super.setTailleInitiale(535, 30);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
			break;
			case 2 : 
			super.setTailleInitiale(422, 30);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
			break;
			case 3 : 
			super.setTailleInitiale(890, 30);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
			break;
			}
		}
		public void activerEcoute() {}
	}
	
	/**
	 * Window-level static image. It sets its size directly instead of through appliquerAgencement,
	 * so it keeps 52 by 38 in every layout.
	 */
	class GWDImage1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2806494681244388964L);
			super.setChecksum("847972527");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(52, 38);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS204511.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute() {}
	}
	
	/**
	 * Tour state label bound to the etat item of mob_utournee. Its init replaces the loaded code
	 * with a label and a colour.
	 */
	class GWDetatTournee extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2809089150720656005L);
			super.setChecksum("840412048");
			super.setNom("etatTournée");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("etat");
			super.setNote("","");
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee", "etat");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setPositionInitiale(123, 42);
			super.setTailleInitiale(195, 31);
			super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -7, 1), 3, 0, 8421504);
			break;
			case 1 : 
			super.setPositionInitiale(228, 42);
			super.setTailleInitiale(359, 31);
			super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
			break;
			case 2 : 
			super.setPositionInitiale(228, 42);
			super.setTailleInitiale(244, 22);
			super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -8, 1), 3, 0, 8421504);
			break;
			case 3 : 
			super.setPositionInitiale(587, 42);
			super.setTailleInitiale(359, 31);
			super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -11, 1), 3, 0, 8421504);
			break;
			}
		}
		/**
		 * Runs after the bound value is loaded; the same control is read through
		 * WDContexte.getMoiMeme().
		 */
		@Override
		public void init()
		{
			super.init();
			// the bound state code is replaced by its label, coloured by state
			WDContexte.getMoiMeme().setCouleur(GWDCPgestion_tournee.fWD_etatColor(WDContexte.getMoiMeme()).getInt());
			// The label is written only after the colour is computed, because fWD_etatColor reads
			// this same control's value and would otherwise receive the label instead of the state
			// code.
			WDContexte.getMoiMeme().setValeur(GWDCPgestion_tournee.fWD_etatLib(WDContexte.getMoiMeme()));
		}
		public void activerEcoute() {}
	}
	
	/**
	 * Back button leading to the tour list.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2809343618831397079L);
			super.setChecksum("728859418");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-179, 90);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// going back is only allowed once the list has been fully loaded
			if(vWD_backOk.getBoolean())
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Tournees);
		}
		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
		
	}
	
	/**
	 * Delivery date of the tour, bound to date_liv of mob_utournee.
	 */
	class GWDdateLiv extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2818019427853089208L);
			super.setChecksum("1584454861");
			super.setNom("dateLiv");
			super.setType(3);
			super.setTypeSaisie(2);
			// The value is stored in the AAAAMMJJ form (year, month, day as digits), while the
			// UseSystemMask mask below takes the display form from the device settings.
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			super.setLibelle("etat");
			super.setNote("","");
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee", "date_liv");
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setPositionInitiale(2, 42);
			super.setTailleInitiale(170, 31);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -5, 0), 3, 0, 8421504);
			break;
			case 1 : 
			super.setPositionInitiale(2, 42);
			super.setTailleInitiale(170, 31);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -11, 0), 3, 0, 8421504);
			break;
			case 2 : 
			super.setPositionInitiale(2, 42);
			super.setTailleInitiale(170, 22);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -8, 0), 3, 0, 8421504);
			break;
			case 3 : 
			super.setPositionInitiale(2, 42);
			super.setTailleInitiale(170, 31);
			super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -11, 0), 3, 0, 8421504);
			break;
			}
		}
		public void activerEcoute() {}
	}
	
	/**
	 * Button that opens the invoice list of the tour.
	 */
	class GWDbpListeFacture extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2818020463004017815L);
			super.setChecksum("1648265829");
			super.setNom("bpListeFacture");
			super.setType(4);
			super.setLibelle("Liste facture(s)");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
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
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setPositionInitiale(2, 62);
			super.setTailleInitiale(91, 28);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			break;
			case 1 : 
			super.setPositionInitiale(2, 81);
			super.setTailleInitiale(160, 42);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			case 2 : 
			super.setPositionInitiale(2, 72);
			super.setTailleInitiale(160, 29);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			break;
			case 3 : 
			super.setPositionInitiale(2, 81);
			super.setTailleInitiale(160, 42);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			}
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Hands the tour id to fWD_openFactures, which decides what to open; this button
			// passes nothing else.
			GWDCPgestion_tournee.fWD_openFactures(vWD_idTournee);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Maps button. declarerGlobale shows or hides it depending on whether the depot setting MAPS
	 * is active.
	 */
	class GWDbp_maps extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2823572467692404408L);
			super.setChecksum("898653707");
			super.setNom("bp_maps");
			super.setType(4);
			super.setLibelle("Maps");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(5);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(2);
			super.setPresenceLibelle(true);
			super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\FLS12429e2.png?E5", 0, 2, 5, null, null, null);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setPositionInitiale(236, 62);
			super.setTailleInitiale(82, 28);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -7, 0), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -7, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -7, 0), 0, 8421504);
			break;
			case 1 : 
			super.setPositionInitiale(500, 81);
			super.setTailleInitiale(87, 42);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			case 2 : 
			super.setPositionInitiale(398, 72);
			super.setTailleInitiale(76, 29);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			case 3 : 
			super.setPositionInitiale(862, 75);
			super.setTailleInitiale(80, 48);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			}
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens the tour maps window with no parameters.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_maps_tournee);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Message icon model: an image and a counter of unread messages, both driven by globals of
	 * GWDCPgestion_messagerie.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		class GWDImageModele1 extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2828076652917286032L);
				super.setChecksum("-1913304181");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(235, 375);
				super.setTailleInitiale(71, 55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
		}
		
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		class GWDnbreNewMail extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
				super.setQuid(2828076652917548192L);
				super.setChecksum("-1913044301");
				// Counter label whose value init and demandeMAJAffichage copy from
				// vWD_nbreMessNotRead.
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("99");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(279, 364);
				super.setTailleInitiale(35, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute() {}
		}
		
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2828076648621663329L);
			super.setChecksum("-1913943629");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNumTab(6);
			super.setEtatInitial(0);
			super.setPositionInitiale(235, 356);
			super.setTailleInitiale(83, 74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Shows or hides the whole model from vWD_icoVisible and copies the unread count into the
		 * counter label.
		 */
		public void init_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		@Override
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}
		
		/**
		 * Same two steps as init_Ancestor_1, so a display refresh brings the icon and counter back
		 * in line with the messaging globals.
		 */
		public void demandeMAJAffichage_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			// A press on the model itself also opens the messaging window, like a click on its
			// image.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Button that opens the delivery ordering window of the tour.
	 */
	class GWDbpOrdre extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraisons.this.getWDFenetreThis());
			super.setQuid(2927109397744079259L);
			super.setChecksum("1205700408");
			super.setNom("bpOrdre");
			super.setType(4);
			super.setLibelle("Ordre");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Livraisons.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(10);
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
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement) {
			case 0 : 
			super.setPositionInitiale(101, 62);
			super.setTailleInitiale(49, 28);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			break;
			case 1 : 
			super.setPositionInitiale(170, 81);
			super.setTailleInitiale(83, 42);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			case 2 : 
			super.setPositionInitiale(170, 72);
			super.setTailleInitiale(49, 29);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5, 1), 0, 8421504);
			break;
			case 3 : 
			super.setPositionInitiale(170, 81);
			super.setTailleInitiale(69, 42);
			super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8, 1), 0, 8421504);
			break;
			}
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Opens mWD_orderLivraisons with the tour id and the name of this window as the two
			// parameters.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_orderLivraisons, new WDObjet[] {vWD_idTournee, new WDChaineU("FEN_Livraisons")});
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
	}
	
	/**
	 * Rebuilds the repeater from scratch for the current tour; priseDeFocus calls it each time the
	 * window takes focus.
	 */
	public void fWD_refresh()
	{
		// Opens the local procedure context named refresh; the outer finally closes it with
		// finExecProcLocale on every exit path.
		initExecProcLocale("refresh");
		try{
		// Working values for one row, overwritten on each pass of the loop; both colours are held
		// in WDCouleurWL instances.
		WDObjet vWD_nIndice = new WDEntier();
		WDObjet vWD_incident = new WDBooleen();
		WDObjet vWD_maListeLivraisons = new WDSourceDonnees();
		WDObjet vWD_monLiv_etatLiv = new WDChaineU();
		WDObjet vWD_monLiv_etatcolor = new WDInstance(new WDCouleurWL());
		WDObjet vWD_monLiv_nbreFact = new WDEntier();
		WDObjet vWD_monLiv_paiement = new WDChaineU();
		WDObjet vWD_monLiv_paiement_color = new WDInstance(new WDCouleurWL());
		WDObjet vWD_commentaires = new WDBooleen();
		// backOk goes false before any other work, so BTN_retour ignores clicks while the repeater
		// is empty or only partly filled.
		vWD_backOk.setValeur(false);
		// Shows the hourglass during the rebuild; the call that turns it off comes after the loop.
		WDAPIDivers.sablier(true);
		// All rows are removed first, so each call rebuilds the whole list. Without this, each
		// focus change would append another copy of every delivery.
		WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZoneRepetee_MOB_ULIVRAISON);
		((WDSourceDonnees)vWD_maListeLivraisons).setNomSource("maListeLivraisons");
		// Fetches the delivery list of the tour in vWD_idTournee into the data source; the loop
		// then reads its ETAT, ID and DESCRIPTION columns.
		vWD_maListeLivraisons.setValeur(GWDCPgestion_livraison.fWD_listeLivraisons(vWD_idTournee));
		IWDParcours parcoursLivraisons = null;
		try {
		// The traversal variable is declared outside this try, so the finally block can close it
		// even if the loop throws.
		parcoursLivraisons = WDParcoursFichier.pourTout(vWD_maListeLivraisons, null, true);
		// Each pass works on the record the traversal is on. It derives the state label and colour
		// from ETAT; the invoice count, payment label and incident and comment flags from ID; and
		// the payment colour from that label. It then adds one row, uppercasing the description so
		// that "Rue Haute" shows as "RUE HAUTE". The state label and colour are passed twice: once
		// for etat1 and etatcolor, and again for etatRup and etatColorRup in the break header.
		while (parcoursLivraisons.testParcours()) {
			// ETAT of the current record is converted twice, once into the label here and once
			// into the colour on the next line.
			vWD_monLiv_etatLiv.setValeur(GWDCPgestion_livraison.fWD_etatLib(vWD_maListeLivraisons.get("ETAT")));
			vWD_monLiv_etatcolor.setValeur(GWDCPgestion_livraison.fWD_etatColor(vWD_maListeLivraisons.get("ETAT")));
			// The invoice count of the delivery, shown in the row's nbreFact label.
			vWD_monLiv_nbreFact.setValeur(GWDCPgestion_livraison.fWD_nbreFact(vWD_maListeLivraisons.get("ID")));
			vWD_monLiv_paiement.setValeur(GWDCPgestion_facture.fWD_getPaiementLib(vWD_maListeLivraisons.get("ID")));
			// The payment colour is derived from the payment label computed on the line above, not
			// from the delivery id, so this line must stay after it.
			vWD_monLiv_paiement_color.setValeur(GWDCPgestion_facture.fWD_getColorPaiement(vWD_monLiv_paiement));
			// opSup(0) turns the returned value into a flag. For example, 2 gives true and shows
			// the comment icon for this row, while 0 gives false and hides it.
			vWD_commentaires.setValeur(GWDCPgestion_tournee.fWD_commentairesLivraisons(vWD_idTournee, vWD_maListeLivraisons.get("ID"), new WDBooleen(true)).opSup(0));
			// The non-short-circuit | runs both incident lookups for every row; the flag is true
			// when either reports an incident, so false | true gives true and shows the incident
			// icon.
			vWD_incident.setValeur(GWDCPgestion_livraison.fWD_getIncidentArticle(vWD_maListeLivraisons.get("ID")).getBoolean() | GWDCPgestion_livraison.fWD_getIncidentLivraison(vWD_maListeLivraisons.get("ID")).getBoolean());
			// values follow the order of the repeater's attributes
			vWD_nIndice.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZoneRepetee_MOB_ULIVRAISON, new WDObjet[] { vWD_maListeLivraisons.get("ID"), WDAPIChaine.majuscule(vWD_maListeLivraisons.get("DESCRIPTION")), vWD_monLiv_etatLiv, vWD_monLiv_etatcolor, vWD_monLiv_nbreFact, vWD_monLiv_etatLiv, vWD_monLiv_etatcolor, vWD_monLiv_paiement, vWD_incident, vWD_monLiv_paiement_color, vWD_commentaires}));
		}
		}finally {
		// Closes the traversal whether the loop ends normally or by an exception; the null check
		// covers a failure inside pourTout itself.
		if (parcoursLivraisons!=null) {
		parcoursLivraisons.finParcours();
		}
		}
		// Reached only when the whole traversal completes. If it throws, backOk stays false and
		// this method does not turn the hourglass off.
		vWD_backOk.setValeur(true);
		WDAPIDivers.sablier(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Receives the window parameters, sets up the two window variables, logs the opening and
	 * decides whether the maps button shows.
	 */
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// A null parameter array is treated as an empty one, so the fallback below applies.
		int WD_ntabParamLen = 0;
		if (WD_tabParam != null) {
			WD_ntabParamLen = WD_tabParam.length;
		}
		// The first parameter is the tour id. With no parameter, the tour in progress from
		// GWDCPgestion_tournee is used instead.
		if ((WD_ntabParamLen>0)) {
			vWD_idTournee = WD_tabParam[0];
		} else {
			vWD_idTournee = GWDCPgestion_tournee.vWD_tourneeIdEnCours;
		}
		// Registers the variable under the name idTournée before traiterParametre reassigns the
		// field on the next line.
		super.ajouterVariableGlobale("idTournée", vWD_idTournee);
		// The field keeps whatever traiterParametre returns for parameter 1; the other arguments
		// are passed through as they stand.
		vWD_idTournee = WDParametre.traiterParametre(vWD_idTournee, 1, false, 8);
		// Logs a VIEW entry at information level; for a tour id of 42 the message reads
		// "FEN_Livraisons :: idTournée=42".
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_Livraisons :: idTournée=").opPlus(vWD_idTournee), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		// Replaces the placeholder with a real boolean and registers it as backOk, so fWD_refresh
		// and BTN_retour work on the same object.
		vWD_backOk = new WDBooleen();
		super.ajouterVariableGlobale("backOk", vWD_backOk);
		// The maps button is visible only when fWD_boutonActive reports the MAPS setting as
		// active.
		mWD_bp_maps.setVisible(GWDCPgestion_Depot.fWD_boutonActive(new WDChaineU("MAPS")).getBoolean());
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
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// Copies the mob_utournee buffer into the bound labels (title, state and date) before the
		// state label is processed again.
		WDAPIFenetre.fichierVersEcran();
		// Runs processing code 14 on etatTournee and on messIco; it comes after fichierVersEcran,
		// so both work on freshly loaded values.
		WDAPIVM.executeTraitement(mWD_etatTournee, 14);
		WDAPIVM.executeTraitement(mWD_messIco, 14);
		// The list is rebuilt last, after the header values are up to date.
		fWD_refresh();
	}
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}
	/**
	 * Only instantiates the controls. initialiserObjet then uses each of these fields, so this
	 * method must have run before it.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZoneRepetee_MOB_ULIVRAISON = new GWDZoneRepetee_MOB_ULIVRAISON();
		mWD_LibelleTournee = new GWDLibelleTournee();
		mWD_Image1 = new GWDImage1();
		mWD_etatTournee = new GWDetatTournee();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_dateLiv = new GWDdateLiv();
		mWD_bpListeFacture = new GWDbpListeFacture();
		mWD_bp_maps = new GWDbp_maps();
		mWD_messIco = new GWDmessIco();
		mWD_bpOrdre = new GWDbpOrdre();
		mWD_ActionBar = new GWDActionBar();
		mWD_FEN_Livraisons_LeftSliding = new GWDFEN_Livraisons_LeftSliding();
	}
	@Override
	public void initialiserObjet()
	{	
		// The second and third arguments of each declaration match the window sizes set in
		// appliquerAgencement for the same index; for example, layout 0 is 320 by 432.
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		declarerAgencement(64, 480, 272, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		super.setQuid(2806236760028558454L);
		super.setChecksum("1012777718");
		super.setNom("FEN_Livraisons");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		setAgencementEnEdition(0);
		// Applies the window size of the layout chosen by the framework; the controls initialized
		// below apply the same index.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Livraisons");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each control is initialized before being added under its name. The repeater comes first,
		// and the action bar and sliding menu are attached through their own calls.
		mWD_ZoneRepetee_MOB_ULIVRAISON.initialiserObjet();
		super.ajouter("ZoneRépétée_MOB_ULIVRAISON", mWD_ZoneRepetee_MOB_ULIVRAISON);
		mWD_LibelleTournee.initialiserObjet();
		super.ajouter("LibelléTournée", mWD_LibelleTournee);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_etatTournee.initialiserObjet();
		super.ajouter("etatTournée", mWD_etatTournee);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_dateLiv.initialiserObjet();
		super.ajouter("dateLiv", mWD_dateLiv);
		mWD_bpListeFacture.initialiserObjet();
		super.ajouter("bpListeFacture", mWD_bpListeFacture);
		mWD_bp_maps.initialiserObjet();
		super.ajouter("bp_maps", mWD_bp_maps);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_bpOrdre.initialiserObjet();
		super.ajouter("bpOrdre", mWD_bpOrdre);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		mWD_FEN_Livraisons_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_Livraisons_LeftSliding, 0);
		super.terminerInitialisation();
	}
	
	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		{
			switch(nIndiceAgencement) {
			case 0 : 
			super.setTailleInitiale(320, 432);
			break;
			case 1 : 
			super.setTailleInitiale(593, 836);
			break;
			case 2 : 
			super.setTailleInitiale(480, 272);
			break;
			case 3 : 
			super.setTailleInitiale(948, 481);
			break;
			}
		}
	}
	/**
	 * The overrides below return fixed answers to the framework's questions about this window's
	 * display, such as the action bar mode and whether it opens maximized with a title bar.
	 */
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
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
	 * Name of the style template the window's images and frames come from.
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	
}
