package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFFEN_listeVideRepris extends WDFenetre
{
	/**
	 * Rebuilds the repeated list from the query result. Called on window focus, on list refresh,
	 * on the keyboard action button and when the search field is emptied.
	 */
	public void fWD_refresh()
	{
		// Every path out of this method reaches finExecProcLocale in the outer finally, keeping it
		// paired with this call.
		initExecProcLocale("refresh");
		try
			{
			// Only the index and the result source are used below; the two booleans are never
			// read.
			WDObjet vWD_nIndice = new WDEntier();
			WDObjet vWD_racs = new WDBooleen();
			WDObjet vWD_id_repr_serv = new WDBooleen();
			WDObjet vWD_resReq = new WDSourceDonnees();
			
			// Clears every row first; without this, each refresh would append the query result
			// after the rows already shown.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZoneRepetee_listeVideRepris);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// The list is filtered by the search field's current content; an empty field is the
			// case that reloads everything.
			vWD_resReq.setValeur(GWDCPgestion_Vide.fWD_listeVideRepris(mWD_recherche));
			IWDParcours parcours = null;
			try
			{
				// Walks every record of the result source; with no records the loop body never
				// runs and the list stays empty.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
			
				while(parcours.testParcours())
					{
					// Adds one row per record, in the order of the row attributes: article, label,
					// deposit with " €" appended, summed quantity, then an empty value. The
					// returned row index is kept but not read afterwards.
					vWD_nIndice.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZoneRepetee_listeVideRepris, new WDObjet[]{vWD_resReq.get("a_article_saisi"), vWD_resReq.get("p_libart"), vWD_resReq.get("a_consign").opPlus(" \u20ac"), vWD_resReq.get("sum_qterep"), new WDChaineU("")}));
					}
			
			}
			finally
			{
				if(parcours != null)
				{
					// Ends the scan even when adding a row throws, so the query's cursor is
					// released on every path.
					parcours.finParcours();
				}
			}
			
			}
		finally
			{
			finExecProcLocale();
			}
	}
	
	
	public GWDZoneRepetee_listeVideRepris mWD_ZoneRepetee_listeVideRepris;
	/**
	 * Repeated list showing one row per returned record. Its row attributes are bound by name to
	 * the columns added in refresh, so renaming or reordering them changes what each cell
	 * displays.
	 */
	class GWDZoneRepetee_listeVideRepris extends WDZoneRepetee
	{
		public GWDarticle_saisi mWD_article_saisi = new GWDarticle_saisi();
		/**
		 * This attribute has no associated control, so its value is held per row without being
		 * displayed.
		 */
		class GWDarticle_saisi extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("article_saisi");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listeVideRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public GWDlibart mWD_libart = new GWDlibart();
		class GWDlibart extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("libart");
				super.setChampAssocie(GWDZoneRepetee_listeVideRepris.this.mWD_libart1);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listeVideRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public GWDconsigne mWD_consigne = new GWDconsigne();
		class GWDconsigne extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("consigne");
				super.setChampAssocie(GWDZoneRepetee_listeVideRepris.this.mWD_consigne1);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listeVideRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public GWDsum_qterep mWD_sum_qterep = new GWDsum_qterep();
		class GWDsum_qterep extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("sum_qterep");
				super.setChampAssocie(GWDZoneRepetee_listeVideRepris.this.mWD_sum_qterep1);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listeVideRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		/**
		 * Bound to the hidden label libart2; it receives the fifth value of each row, which
		 * refresh always fills with an empty string.
		 */
		public GWDlibart3 mWD_libart3 = new GWDlibart3();
		class GWDlibart3 extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("libart3");
				super.setChampAssocie(GWDZoneRepetee_listeVideRepris.this.mWD_libart2);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_listeVideRepris.this.activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public GWDlibart1 mWD_libart1 = new GWDlibart1();
		/**
		 * Row label for the article name. Its size depends on the layout: index 2 narrows it to
		 * 356 wide, the others use 461.
		 */
		class GWDlibart1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
				super.setQuid(2813282853498697667l);
				super.setChecksum("-1232632076");
				super.setNom("libart1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("libart");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 2);
				// Layout is applied before the remaining settings here, unlike the other labels,
				// because this label's size comes only from the layout switch.
				appliquerAgencement(GWDFFEN_listeVideRepris.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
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
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 1:
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 2:
						super.setTailleInitiale(356, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 3:
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					default:
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
			
		}
		
		public GWDconsigne1 mWD_consigne1 = new GWDconsigne1();
		/**
		 * Row label for the deposit amount; only the font size changes with layout, from 5 in
		 * layout 0 up to 9 in layouts 1 and 3.
		 */
		class GWDconsigne1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
				super.setQuid(2813286723270702688l);
				super.setChecksum("-1226159850");
				super.setNom("consigne1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("consigne");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(7, 36);
				super.setTailleInitiale(112, 19);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				appliquerAgencement(GWDFFEN_listeVideRepris.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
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
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.000000, 0), 3, 0, 8421504);
						break;
					case 1:
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -9.000000, 0), 3, 0, 8421504);
						break;
					case 2:
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.000000, 0), 3, 0, 8421504);
						break;
					case 3:
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -9.000000, 0), 3, 0, 8421504);
						break;
					default:
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
			
		}
		
		public GWDsum_qterep1 mWD_sum_qterep1 = new GWDsum_qterep1();
		/**
		 * Row label for the summed quantity, right-aligned and vertically centred; layouts 1 and 3
		 * double the font size to 16.
		 */
		class GWDsum_qterep1 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
				super.setQuid(2813286779105815256l);
				super.setChecksum("-1225622117");
				super.setNom("sum_qterep1");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("sum_qterep");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(185, 2);
				super.setTailleInitiale(104, 48);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				appliquerAgencement(GWDFFEN_listeVideRepris.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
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
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 1:
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -16.000000, 1), 3, 0, 8421504);
						break;
					case 2:
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 3:
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -16.000000, 1), 3, 0, 8421504);
						break;
					default:
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
			
		}
		
		public GWDlibart2 mWD_libart2 = new GWDlibart2();
		/**
		 * Hidden row label whose position changes slightly by layout (y from 16 to 18); it only
		 * receives the empty fifth column.
		 */
		class GWDlibart2 extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
				super.setQuid(3009268505479557144l);
				super.setChecksum("950290227");
				super.setNom("libart2");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("libart2");
				super.setNote("", "");
				super.setEtatInitial(0);
				// Position is not set directly here because each layout case supplies it.
				appliquerAgencement(GWDFFEN_listeVideRepris.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(false);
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
				switch(nIndiceAgencement)
				{
					case 0:
						super.setPositionInitiale(8, 16);
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 1:
						super.setPositionInitiale(8, 18);
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 2:
						super.setPositionInitiale(8, 17);
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					case 3:
						super.setPositionInitiale(8, 18);
						super.setTailleInitiale(461, 21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
						break;
					default:
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
			
		}
		
		
		/**
		 * Row attributes must be initialised and registered before creerAttributAuto so explicitly
		 * declared ones are present when automatic attributes are created.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_article_saisi.initialiserObjet();
			super.ajouterAttributZR(mWD_article_saisi);
			mWD_libart.initialiserObjet();
			super.ajouterAttributZR(mWD_libart);
			mWD_consigne.initialiserObjet();
			super.ajouterAttributZR(mWD_consigne);
			mWD_sum_qterep.initialiserObjet();
			super.ajouterAttributZR(mWD_sum_qterep);
			mWD_libart3.initialiserObjet();
			super.ajouterAttributZR(mWD_libart3);
			mWD_libart1.initialiserObjet();
			super.ajouterChamp("libart1", mWD_libart1);
			mWD_consigne1.initialiserObjet();
			super.ajouterChamp("consigne1", mWD_consigne1);
			mWD_sum_qterep1.initialiserObjet();
			super.ajouterChamp("sum_qterep1", mWD_sum_qterep1);
			mWD_libart2.initialiserObjet();
			super.ajouterChamp("libart2", mWD_libart2);
			creerAttributAuto();
		}
		
		
		/**
		 * Pull-to-refresh or list refresh reloads the whole list through the window's refresh.
		 */
		@Override
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			{
				GWDFFEN_listeVideRepris.this.fWD_refresh();
			}
			return new WDVoid("raffraichissementPTR");
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 318, 52);
			super.setQuid(2813282853498107843l);
			super.setChecksum("-1233209588");
			super.setNom("ZoneRépétée_listeVideRepris");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 69);
			super.setTailleInitiale(318, 361);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(3);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 315, 52);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.000000, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -1);
			super.setDessinerLigneVide(false);
			super.setPullToRefresh("");
			super.setCouleurCellule(-159383552, 16777215, 2171169, 16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			// Sub-objects are initialised after the list's own settings and listener setup, before
			// initialisation is finished.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
	}
	
	public GWDBTN_retour mWD_BTN_retour;
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
			}
		}
		
		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			{
				// A double tap forwards to the activity's tap handler; the cast by checkType
				// assumes the current activity is of that class.
				GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			}
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
			super.setQuid(2819912078080735830l);
			super.setChecksum("1459116174");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-186, 69);
			super.setTailleInitiale(160, 48);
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
	
	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 3, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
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
				GWDFFEN_listeVideRepris.this.fWD_refresh();
			}
			return new WDVoid("clicBtnActionClavier");
		}
		
		/**
		 * Only an empty field triggers a reload on each keystroke; non-empty searches wait for the
		 * keyboard action button.
		 */
		@Override
		public void modification()
		{
			super.modification();
			{
				// Search field emptied: reload the full list
				if(WDAPIChaine.taille(WDContexte.getMoiMeme()).opEgal(0))
					{
					GWDFFEN_listeVideRepris.this.fWD_refresh();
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
			super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 316, 21);
			super.setRectCompPrincipal(0, 21, 316, 42);
			super.setQuid(2815064130275796509l);
			super.setChecksum("-2011592810");
			super.setNom("recherche");
			super.setType(20001);
			super.setLibelle("Recherche");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 2);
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}
		
	}
	
	public GWDFEN_listeVideRepris_LeftSliding mWD_FEN_listeVideRepris_LeftSliding;
	class GWDFEN_listeVideRepris_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}
		
	}
	
	public GWDmessIco mWD_messIco;
	/**
	 * Messaging icon template: visibility and unread count come from the messaging globals both at
	 * init and on each display update request.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		class GWDImageModele1 extends WDChampImage
		{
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
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
				super.setQuid(2828072434895612209l);
				super.setChecksum("2017872982");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(229, 375);
				super.setTailleInitiale(71, 55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.000000, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();
		class GWDnbreNewMail extends WDLibelle
		{
			@Override
			public void activerEcoute()
			{
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
				super.setQuid(2828072434895874353l);
				super.setChecksum("2018132846");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(273, 364);
				super.setTailleInitiale(35, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11.000000, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		
		@Override
		public void appuiSurBoutonGauche()
		{
			// Runs the inherited behaviour before opening the messaging window.
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		
		public void demandeMAJAffichage_Ancestor_1()
		{
			// Hidden when the messaging globals say the icon should not show; the unread count is
			// still updated.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		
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
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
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
			super.setFenetre(GWDFFEN_listeVideRepris.this.getWDFenetreThis());
			super.setQuid(2828072434894956756l);
			super.setChecksum("2017233489");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNumTab(4);
			super.setEtatInitial(0);
			super.setPositionInitiale(229, 356);
			super.setTailleInitiale(83, 74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
	}
	
	
	/**
	 * The parameter count is read but not used, so parameters passed to this window have no effect
	 * here.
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
	 * Controls are created here but configured only in initialiserObjet, which relies on these
	 * fields being non-null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZoneRepetee_listeVideRepris = new GWDZoneRepetee_listeVideRepris();
		mWD_recherche = new GWDrecherche();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_messIco = new GWDmessIco();
		mWD_ActionBar = new GWDActionBar();
		mWD_FEN_listeVideRepris_LeftSliding = new GWDFEN_listeVideRepris_LeftSliding();
	}
	
	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}
	
	/**
	 * Each time the window regains focus, the messaging icon is updated first and then the list is
	 * reloaded, so both reflect data changed elsewhere.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		{
			// Event code 14 is passed to the icon template to run one of its handlers.
			WDAPIVM.executeTraitement(mWD_messIco, 14);
			{
				fWD_refresh();
			}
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
		// Declares the four layouts; their order gives the indices 0 to 3 used by every
		// appliquerAgencement switch below.
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		declarerAgencement(64, 480, 272, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		super.setQuid(2811765628458660390l);
		super.setChecksum("993699104");
		super.setNom("FEN_listeVideRepris");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		// Must run after the layouts are declared, otherwise the index has no layout to refer to.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Liste du vide repris");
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
		// The list is initialised before the search field even though refresh reads both; refresh
		// is only triggered by later events.
		mWD_ZoneRepetee_listeVideRepris.initialiserObjet();
		super.ajouter("ZoneRépétée_listeVideRepris", mWD_ZoneRepetee_listeVideRepris);
		mWD_recherche.initialiserObjet();
		super.ajouter("recherche", mWD_recherche);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ActionBar.initialiserObjet();
		// The action bar and sliding menu use dedicated registration calls instead of ajouter.
		super.ajouterActionBar(mWD_ActionBar);
		mWD_FEN_listeVideRepris_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_listeVideRepris_LeftSliding, 0);
		super.terminerInitialisation();
	}
	
	/**
	 * Sets the window size per layout: 320x432, 593x836, 480x272 and 948x481 for indices 0 to 3;
	 * other indices keep the inherited size.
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
			case 2:
				super.setTailleInitiale(480, 272);
				break;
			case 3:
				super.setTailleInitiale(948, 481);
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_listeVideRepris".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_listeVideRepris;
		}
		
	}
	
}
