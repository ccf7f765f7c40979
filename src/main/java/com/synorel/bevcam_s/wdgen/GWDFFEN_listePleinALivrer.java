package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;

public class GWDFFEN_listePleinALivrer extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {
	// Nested Elements (l'ensemble des éléments/classes contenus)
	class GWDActionBar extends fr.pcsoft.wdjava.ui.actionbar.WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 3,"", "");
			super.setParamBoutonDroit(false, 0,"", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}
	class GWDFEN_listePleinALivrer_LeftSliding extends fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
			// The sliding menu shows the internal window FI_MENU.
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}
	}
	class GWDrecherche extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
			super.setRectLibelle(0,0,316,21);
			super.setRectCompPrincipal(0,21,316,42);
			super.setQuid(2815062085779660949l);
			super.setChecksum("-2103295950");
			super.setNom("recherche");
			super.setType(20001);
			super.setLibelle("Recherche");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,2);
			super.setTailleInitiale(316,65);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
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
			super.setMasqueAffichage(new fr.pcsoft.wdjava.core.types.WDChaineU(""));
			super.setParamBtnActionClavier(6,"");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1},new int[]{8,8,8,8},-1,1,5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.0, 0));
			activerEcoute();
			super.terminerInitialisation();
		}
		// recharge la liste quand la recherche est vidée
		@Override
		public void modification()
		{
			super.modification();
			// Typing does not reload the list. A reload happens only when the field becomes empty,
			// so clearing the search shows the full list again. Searching with text needs the
			// keyboard action button.
			if(WDAPIChaine.taille(WDContexte.getMoiMeme()).opEgal(0))
			{
				fWD_refresh();
			}
		}
		@Override
		public fr.pcsoft.wdjava.core.WDObjet clicBtnActionClavier()
		{
			super.clicBtnActionClavier();
			// The keyboard action button is the search trigger. The current text of recherche is
			// passed to the query through fWD_refresh.
			fWD_refresh();
			return new fr.pcsoft.wdjava.core.types.WDVoid("clicBtnActionClavier");
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}
	}
	class GWDBTN_retour extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton
	{

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
			super.setQuid(2819911188943983321l);
			super.setChecksum("1380593730");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-218,99);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4,4,1,1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// A single tap opens the dashboard as a child window. A double tap runs the activity's
			// tap handler instead.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
		}
		@Override
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			GWDPBEVCAM.ms_Project.vWD_Activity.checkType(com.synorel.bevcam_s.wdgen.GWDCCLactivity.class).fWD_tap();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
		
	}

	class GWDmessIco extends fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp
	{
		// Nested Elements (l'ensemble des éléments/classes contenus)
		class GWDnbreNewMail extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(2828072357583431084l);
				super.setChecksum("2015100887");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(273,364);
				super.setTailleInitiale(35,32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11.0, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,255,127,-192937984,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDImageModele1 extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(2828072357583168940l);
				super.setChecksum("2014841023");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(229,375);
				super.setTailleInitiale(71,55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
		}
		// Eléments contenus
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Instanciation et initialisation de tous les contrôles
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1",mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail",mWD_nbreNewMail);
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
			super.setQuid(2828072357582513502l);
			super.setChecksum("2014201545");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNumTab(4);
			super.setEtatInitial(0);
			super.setPositionInitiale(229,356);
			super.setTailleInitiale(83,74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
			activerEcoute();
			// The image and the counter are only initialised here, after the template's own
			// settings, so they attach to an already configured parent.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
						
		// initialisation du champ
		@Override
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}
		// fonction initialiser pour ancêtre
		public void init_Ancestor_1()
		{
			// The icon's visibility and unread count both come from GWDCPgestion_messagerie
			// globals. init and demandeMAJAffichage must stay identical, or the icon could show
			// different values at creation and after a display update.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		// fonction demandeMAJAffichage pour ancêtre
		public void demandeMAJAffichage_Ancestor_1()
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		// fonction appuiSurBoutonGauche pour ancêtre
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			// A press anywhere on the template opens the messaging window. The image inside opens
			// the same window on click.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}

	}
	class GWDZoneRepetee_listepleinALivrer extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee
	{
		// Nested Elements (l'ensemble des éléments/classes contenus)
		class GWDZR_article extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_article");
				// No associated field is set, so this attribute only holds the row's article
				// value, with nothing displayed.
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				// Each attribute calls the zone's activerEcoute, which registers nothing. The call
				// has no effect unless that method gains listeners.
				GWDZoneRepetee_listepleinALivrer.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_lib_art extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_lib_art");
				super.setChampAssocie(mWD_lib_art);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZoneRepetee_listepleinALivrer.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_q extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_q");
				super.setChampAssocie(mWD_q);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZoneRepetee_listepleinALivrer.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_q_lib extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_q_lib");
				super.setChampAssocie(mWD_q_lib);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZoneRepetee_listepleinALivrer.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_rupture extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_rupture");
				super.setChampAssocie(mWD_libEnRupture);
				// This attribute drives the visible property of libEnRupture, not its value. The
				// boolean given for each row therefore shows or hides the label on that row.
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				
				GWDZoneRepetee_listepleinALivrer.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_lib2_art extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_lib2_art");
				super.setChampAssocie(mWD_lib2_art);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				
				GWDZoneRepetee_listepleinALivrer.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDlib_art extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(2811772981596033058l);
				super.setChecksum("1142424091");
				super.setNom("lib_art");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("l_lib_art");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8,2);
				appliquerAgencement(GWDFFEN_listePleinALivrer.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int pNoAgencement)
			{
				super.appliquerAgencement(pNoAgencement);
				// Layouts 1 and 2 use a smaller font than layouts 0 and 3. The width follows the
				// window width of each layout. An unknown index leaves size and style unset.
				switch(pNoAgencement)
				{
					case 0 :
						super.setTailleInitiale(461,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(204,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(358,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 1), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(773,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					default :
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDq extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(2811772981596098594l);
				super.setChecksum("1142489627");
				super.setNom("q");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("9999"));
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(202,2);
				super.setTailleInitiale(59,39);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				// q sets its size once before this call, so only the font changes between layouts.
				// The same holds for q_lib.
				appliquerAgencement(GWDFFEN_listePleinALivrer.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int pNoAgencement)
			{
				super.appliquerAgencement(pNoAgencement);
				switch(pNoAgencement)
				{
					case 0 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
						break;
					case 1 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
						break;
					case 3 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -9.0, 1), 3, 0, 8421504);
						break;
					default :
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDq_lib extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(2812753565595912942l);
				super.setChecksum("1159182525");
				super.setNom("q_lib");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("emb");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(263,2);
				super.setTailleInitiale(35,39);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				appliquerAgencement(GWDFFEN_listePleinALivrer.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int pNoAgencement)
			{
				super.appliquerAgencement(pNoAgencement);
				switch(pNoAgencement)
				{
					case 0 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
						break;
					case 1 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 8421504);
						break;
					case 2 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 8421504);
						break;
					case 3 :
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
						break;
					default :
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDlibEnRupture extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(2818000722797905375l);
				super.setChecksum("1111840753");
				super.setNom("libEnRupture");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("En rupture");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8,35);
				appliquerAgencement(GWDFFEN_listePleinALivrer.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int pNoAgencement)
			{
				super.appliquerAgencement(pNoAgencement);
				// Layouts 1 to 3 share the same width, and only the font size differs between
				// them.
				switch(pNoAgencement)
				{
					case 0 :
						super.setTailleInitiale(461,21);
						super.setStyleLibelle(4276729, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(204,21);
						super.setStyleLibelle(4276729, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(204,21);
						super.setStyleLibelle(4276729, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(204,21);
						super.setStyleLibelle(4276729, -1, creerPolice_GEN("Roboto", -7.0, 0), 3, 0, 8421504);
						break;
					default :
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
		class GWDlib2_art extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
				super.setQuid(3006782501098825909l);
				super.setChecksum("949316302");
				super.setNom("lib2_art");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
				super.setLibelle("l_lib_art");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8,19);
				appliquerAgencement(GWDFFEN_listePleinALivrer.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			@Override
			public void appliquerAgencement(int pNoAgencement)
			{
				super.appliquerAgencement(pNoAgencement);
				// Same widths and fonts as lib_art, except layout 3, which keeps the 461 width of
				// layout 0.
				switch(pNoAgencement)
				{
					case 0 :
						super.setTailleInitiale(461,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					case 1 :
						super.setTailleInitiale(201,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 1), 3, 0, 8421504);
						break;
					case 2 :
						super.setTailleInitiale(358,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0, 1), 3, 0, 8421504);
						break;
					case 3 :
						super.setTailleInitiale(461,21);
						super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
						break;
					default :
						break;
				}
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
		// Eléments contenus
		public GWDZR_article mWD_ZR_article = new GWDZR_article();
		public GWDZR_lib_art mWD_ZR_lib_art = new GWDZR_lib_art();
		public GWDZR_q mWD_ZR_q = new GWDZR_q();
		public GWDZR_q_lib mWD_ZR_q_lib = new GWDZR_q_lib();
		public GWDZR_rupture mWD_ZR_rupture = new GWDZR_rupture();
		public GWDZR_lib2_art mWD_ZR_lib2_art = new GWDZR_lib2_art();
		public GWDlib_art mWD_lib_art = new GWDlib_art();
		public GWDq mWD_q = new GWDq();
		public GWDq_lib mWD_q_lib = new GWDq_lib();
		public GWDlibEnRupture mWD_libEnRupture = new GWDlibEnRupture();
		public GWDlib2_art mWD_lib2_art = new GWDlib2_art();
		@Override
		public void initialiserSousObjets()
		{
			// The attributes are added before the fields they reference. The attribute and field
			// objects already exist from the field initializers, so setChampAssocie gets non-null
			// fields. creerAttributAuto runs last, once all explicit attributes and fields are
			// registered.
			super.initialiserSousObjets();
			// Instanciation et initialisation de tous les contrôles
			mWD_ZR_article.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_article);
			mWD_ZR_lib_art.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_lib_art);
			mWD_ZR_q.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_q);
			mWD_ZR_q_lib.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_q_lib);
			mWD_ZR_rupture.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_rupture);
			mWD_ZR_lib2_art.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_lib2_art);
			mWD_lib_art.initialiserObjet();
			super.ajouterChamp("lib_art", mWD_lib_art);
			mWD_q.initialiserObjet();
			super.ajouterChamp("q", mWD_q);
			mWD_q_lib.initialiserObjet();
			super.ajouterChamp("q_lib", mWD_q_lib);
			mWD_libEnRupture.initialiserObjet();
			super.ajouterChamp("libEnRupture", mWD_libEnRupture);
			mWD_lib2_art.initialiserObjet();
			super.ajouterChamp("lib2_art", mWD_lib2_art);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_listePleinALivrer.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,318,60);
			super.setQuid(2811772981595901986l);
			super.setChecksum("1142305331");
			super.setNom("ZoneRépétée_listepleinALivrer");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,69);
			super.setTailleInitiale(318,361);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,1,315,60);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,1,1),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,-1);
			super.setStyleSeparateurHorizontaux(0,-1);
			super.setDessinerLigneVide(false);
			super.setPullToRefresh("");
			super.setCouleurCellule(-159383552, 16777215, 2171169, 16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			// Sub-objects are initialised after activerEcoute and before terminerInitialisation,
			// so the zone is complete when initialisation finishes.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public fr.pcsoft.wdjava.core.WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			// Pull-to-refresh uses the same full rebuild as the search and the focus event.
			fWD_refresh();
			return new fr.pcsoft.wdjava.core.types.WDVoid("raffraichissementPTR");
		}

	}

	// Recharge la zone répétée avec les pleins à livrer correspondant à la recherche
	public void fWD_refresh()
	{
		initExecProcLocale("refresh");
		try
		{
			fr.pcsoft.wdjava.core.WDObjet trv_nIndice = new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet trv_q = new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet trv_q_lib = new fr.pcsoft.wdjava.core.types.WDChaineU();
			fr.pcsoft.wdjava.core.WDObjet trv_rupt = new fr.pcsoft.wdjava.core.types.WDBooleen();
			fr.pcsoft.wdjava.core.WDObjet trv_resReq = new fr.pcsoft.wdjava.core.types.database.WDSourceDonnees();
			// The repeated zone is emptied first, so each call rebuilds the whole list from the
			// query and never appends rows to a previous result.
			fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZoneRepetee_listepleinALivrer);
			((fr.pcsoft.wdjava.core.types.database.WDSourceDonnees)trv_resReq).setNomSource("resReq");
			// The data source is named "resReq" before it receives the query result, so its
			// columns can be read by name ("sum_qteco_emb", "article", "rupture" and the rest)
			// inside the loop below.
			trv_resReq.setValeur(GWDCPgestion_Plein.fWD_listePleinALivrer(mWD_recherche));
			fr.pcsoft.wdjava.core.parcours.IWDParcours parcours1 = null;
			try
			{
				parcours1 = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout(trv_resReq,null,true);
				// The loop advances one query row per pass. An empty result adds no line and
				// leaves the zone empty after the clear above.
				while(parcours1.testParcours())
				{
					// quantité en colis si aucune quantité en emballages
					if((trv_resReq.get("sum_qteco_emb").opEgal(0) | trv_resReq.get("sum_qteco_emb").getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NULL).getBoolean()))
					{
						// A row falls back to the colis quantity with the label "col" when the
						// emballage sum is 0 or null. For example, sum_qteco_emb = null and
						// sum_qteco_col = 12 display as "12 col". The single "|" evaluates both
						// tests, so the null property is read even when the value already equals
						// 0.
						trv_q.setValeur(trv_resReq.get("sum_qteco_col"));
						trv_q_lib.setValeur("col");
					}
					else
					{
						// Any non-zero emballage sum wins over the colis sum. For example,
						// sum_qteco_emb = 3 displays as "3 emb", whatever sum_qteco_col holds.
						trv_q.setValeur(trv_resReq.get("sum_qteco_emb"));
						trv_q_lib.setValeur("emb");
					}
					// Only the exact value "O" sets the flag. Any other value, including null,
					// leaves it false. The flag feeds ZR_rupture, which drives the visibility of
					// libEnRupture, so "En rupture" appears only on those rows.
					trv_rupt.setValeur(trv_resReq.get("rupture").opEgal("O"));
					// The value array is positional and must follow the order in which the
					// attributes are added in initialiserSousObjets: ZR_article, ZR_lib_art, ZR_q,
					// ZR_q_lib, ZR_rupture, ZR_lib2_art. Adding, removing or reordering an
					// attribute means changing this array to match. The last entry is an empty
					// string, so lib2_art gets no text from the query.
					trv_nIndice.setValeur(fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZoneRepetee_listepleinALivrer, new fr.pcsoft.wdjava.core.WDObjet[]{trv_resReq.get("article"), trv_resReq.get("lib_art"), trv_q, trv_q_lib, trv_rupt, new fr.pcsoft.wdjava.core.types.WDChaineU("")}));
				}
			}
			finally
			{
				// The browse is closed even if reading a row or adding a line throws. The null
				// check covers a failure inside pourTout itself, before parcours1 was assigned.
				if(parcours1!=null) parcours1.finParcours();
			}
		}
		finally
		{
			// This closes the local procedure context opened by initExecProcLocale("refresh"). It
			// runs on every exit path, so the two calls always stay paired.
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet[] pParamsGlobale)
	{
		super.declarerGlobale(pParamsGlobale);
		// A null parameter array is accepted and ignored.
		if(pParamsGlobale!=null)
		{
			int nbParams = pParamsGlobale.length;
		}
	}

	// classe activité associée à la fenêtre
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite
	{ 
		@Override
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre() 
		{
			// The activity always returns the project's single instance of this window, so all
			// activities share that window's state.
			return com.synorel.bevcam_s.wdgen.GWDPBEVCAM.ms_Project.mWD_FEN_listePleinALivrer;
		}
	}
	// Eléments de la fenêtre, créés dans creerChamps
	public GWDFEN_listePleinALivrer_LeftSliding mWD_FEN_listePleinALivrer_LeftSliding;
	public GWDActionBar mWD_ActionBar;
	public GWDrecherche mWD_recherche;
	public GWDBTN_retour mWD_BTN_retour;
	public GWDmessIco mWD_messIco;
	public GWDZoneRepetee_listepleinALivrer mWD_ZoneRepetee_listepleinALivrer;
	// initialisation de la fenêtre
	@Override
	public void initialiserObjet()
	{
		// The four layouts are declared before appliquerAgencement(getIndexAgencement()) runs, so
		// indexes 0 to 3 exist when the window and its child labels pick their sizes and fonts.
		declarerAgencement(64,593,836,800,1280,216,0);
		declarerAgencement(64,320,432,320,480,160,0);
		declarerAgencement(64,480,272,320,480,160,1);
		declarerAgencement(64,948,481,800,1280,216,1);
		super.setQuid(2811772981595836450l);
		super.setChecksum("1146866124");
		super.setNom("FEN_listePleinALivrer");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(1);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Liste plein à livrer");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// The child fields are built in creerChamps. They must exist before this point, or these
		// calls would find null fields.
		mWD_ZoneRepetee_listepleinALivrer.initialiserObjet();
		super.ajouter("ZoneRépétée_listepleinALivrer",mWD_ZoneRepetee_listepleinALivrer);
		mWD_recherche.initialiserObjet();
		super.ajouter("recherche",mWD_recherche);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour",mWD_BTN_retour);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco",mWD_messIco);
		mWD_ActionBar.initialiserObjet();
		// The action bar and the sliding menu are registered through their own methods, not
		// through ajouter, so they are not looked up by name like the other fields.
		super.ajouterActionBar(mWD_ActionBar);
		mWD_FEN_listePleinALivrer_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_listePleinALivrer_LeftSliding, 0);
		super.terminerInitialisation();
	}
	@Override
	protected void creerChamps()
	{
		mWD_ZoneRepetee_listepleinALivrer = new GWDZoneRepetee_listepleinALivrer();
		mWD_recherche = new GWDrecherche();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_messIco = new GWDmessIco();
		mWD_ActionBar = new GWDActionBar();
		mWD_FEN_listePleinALivrer_LeftSliding = new GWDFEN_listePleinALivrer_LeftSliding();
	}	
	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}
	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		// A press on the window background runs the same activity tap handler as a double tap on
		// BTN_retour.
		GWDPBEVCAM.ms_Project.vWD_Activity.checkType(com.synorel.bevcam_s.wdgen.GWDCCLactivity.class).fWD_tap();
	}
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		// Treatment 14 of messIco runs before the reload, so the mail icon is updated on every
		// return to this window. The list is then rebuilt, so data changed in another window shows
		// up here.
		WDAPIVM.executeTraitement(mWD_messIco, 14);
		fWD_refresh();
	}
	@Override
	public void appliquerAgencement(int pNoAgencement)
	{
		super.appliquerAgencement(pNoAgencement);
		// Each case matches one declarerAgencement call in initialiserObjet, in declaration order.
		// An index outside 0 to 3 keeps whatever size was already set.
		switch(pNoAgencement)
		{
			case 0 :
				super.setTailleInitiale(593,836);
				break;
			case 1 :
				super.setTailleInitiale(320,432);
				break;
			case 2 :
				super.setTailleInitiale(480,272);
				break;
			case 3 :
				super.setTailleInitiale(948,481);
				break;
			default :
				break;
		}
	}
	@Override
	public boolean isUniteAffichageLogique()
	{ 
		return false;
	} 
	@Override
	public int getModeBarreSysteme()
	{ 
		return 0;
	} 
	@Override
	public int getModeActionBar()
	{ 
		// The window is shown with an action bar, configured in GWDActionBar.
		return 1;
	} 
	@Override
	public boolean isAvecBarreDeTitre()
	{ 
		return true;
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
	public boolean isThemeDark()
	{ 
		return false;
	} 
	@Override
	public boolean isMaximisee()
	{ 
		return true;
	} 
	@Override
	public String getNomGabarit()
	{
		// This template name has to match the template used for the frame images referenced in the
		// fields.
		return "210 MATERIAL DESIGN BLUE#WM";
	}
}
