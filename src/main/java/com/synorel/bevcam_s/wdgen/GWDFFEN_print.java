/*
 * Runs a printer-choice window that lists the printers held in the shared printing object's
 * mWD_myPrinters in a repeating zone, with one row per printer, and lets the user rescan, test
 * connections, print a test page or choose a default printer. fWD_affichePeripheriques picks a
 * waiting caption from its two flags and runs fWD_checkPrinters on that shared object with the
 * hourglass shown. It then calls fWD_actualiseListe, which empties the zone and adds one row per
 * printer. Selecting a row passes the MAC attribute to fWD_setDefaultPrint and rebuilds the list.
 * Controls are created in creerChamps and configured in initialiserObjet, which dereferences them,
 * so creerChamps has to run first.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public class GWDFFEN_print extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {
   /**
    * Scans or checks printers, then redraws the list. bNotAppaire_ and checkCnx_ pick one of four
    * captions and are passed on unchanged to fWD_checkPrinters. The two-argument overloads and the
    * buttons call it with (true,true) for the full pass and (false,true) for a connection test
    * only.
    */
   public void fWD_affichePeripheriques(WDObjet vWD_bNotAppaire_, WDObjet vWD_checkCnx_) {
      // Paired with finExecProcLocale in the finally block, so the named local procedure context
      // is closed even if the printer check throws.
      initExecProcLocale("AfficheP\u00e9riph\u00e9riques");
      try {
         WDObjet vWD_txtAttente = new WDChaineU();
         // Each argument goes through the framework's parameter handling by its position (1, then
         // 2) before getBoolean is read from it.
         vWD_bNotAppaire_ = WDParametre.traiterParametre(vWD_bNotAppaire_,1,false,1);
         vWD_checkCnx_ = WDParametre.traiterParametre(vWD_checkCnx_,2,false,1);
         // Non-short-circuit '&' evaluates both flags. (true,true) selects the discovery, pairing
         // and connection-test caption.
         if (vWD_bNotAppaire_.getBoolean() & vWD_checkCnx_.getBoolean()) {
            vWD_txtAttente.setValeur("D\u00e9couverte, appairage et test de connexion des imprimantes bluetooth");
         } else {
         	boolean notAppaire = vWD_bNotAppaire_.getBoolean();
            // '!' binds tighter than '&', so this reads (not checkCnx) and notAppaire. For
            // example, (true,false) lands here and selects the discovery and pairing caption.
            if (! vWD_checkCnx_.getBoolean() & notAppaire) {
               vWD_txtAttente.setValeur("D\u00e9couverte, appairage des imprimantes bluetooth");
            } else {
               // Reached only when both earlier tests fail. (false,true) gives the connection-test
               // caption, and (false,false) falls through to the discovery-only caption.
               if (! vWD_bNotAppaire_.getBoolean() & vWD_checkCnx_.getBoolean()) {
                  vWD_txtAttente.setValeur("test de connexion des imprimantes bluetooth");
               } else {
                  vWD_txtAttente.setValeur("D\u00e9couverte des imprimantes bluetooth");
               }
            }
         }
         // The caption is handed to titreSuivant before the long call below, so it can serve as
         // the title of what opens next.
         WDAPIFenetre.titreSuivant(vWD_txtAttente.getString());
         WDAPIDivers.sablier(true);
         // The rows are emptied before fWD_checkPrinters runs, so old rows are not left in the
         // zone during the check. fWD_actualiseListe clears the zone again before refilling it.
         WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Peripheriques);
         // Logs under the "PRINTER" category with the procedure name through the project-wide log
         // object.
         GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("FEN_PRINT::AfficheP\u00e9riph\u00e9riques"));
         // All scanning, pairing and connection testing is delegated to the shared printing
         // object. Its mWD_myPrinters collection is what fWD_actualiseListe reads next.
         GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).fWD_checkPrinters(vWD_bNotAppaire_, vWD_checkCnx_);
         WDAPIDivers.sablier(false);
         // The list is rebuilt only after the hourglass is turned off, from whatever
         // fWD_checkPrinters left in mWD_myPrinters.
         fWD_actualiseListe();
      } finally {
         finExecProcLocale();
      }
   }
   /**
    * With no argument, the full pass runs: discovery, pairing and connection test.
    */
   public void fWD_affichePeripheriques() {
      fWD_affichePeripheriques(new WDBooleen(true),new WDBooleen(true));
   }
   /**
    * The connection-test flag defaults to true. Only the pairing flag is taken from the caller.
    */
   public void fWD_affichePeripheriques(WDObjet vWD_bNotAppaire_) {
      fWD_affichePeripheriques(vWD_bNotAppaire_,new WDBooleen(true));
   }
   /**
    * Rebuilds the repeating zone from the shared printer collection without scanning. It is called
    * on window init, after each scan and after each row selection. An empty collection leaves the
    * zone with no rows.
    */
   public void fWD_actualiseListe() {
      initExecProcLocale("actualiseListe");
      try {
         // A single flag object is reused across iterations. Each pass overwrites it with the
         // negation of the current printer's mWD_bConnecte before the row is added.
         WDObjet vWD_PasConnecte = new WDBooleen();
         WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Peripheriques);
         // Declared outside the inner try and left null, so the finally block can tell whether
         // pourTout ever returned an iterator.
         IWDParcours parcours = null;
         try {
            WDObjet vWD_stPrinter = WDParcoursFactory.creerVariableParcours(GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_myPrinters);
            // The loop walks mWD_myPrinters through the framework's iteration helper. Each element
            // is exposed by getVariableParcours as a GWDCSTPrinter.
            parcours = WDParcoursFactory.pourTout(GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_myPrinters,vWD_stPrinter, null, null, null, 0, 2);
            while (parcours.testParcours()) {
               vWD_PasConnecte.setValeur(! parcours.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_bConnecte.getBoolean());
               // Six values are given per row, in the same order in which initialiserSousObjets
               // adds the zone's attributes: ID, MAC, Nom, auth, auth1, pardefaut. auth takes
               // mWD_bConnecte and auth1 takes its negation. Because both drive PROP_VISIBLE on
               // two images placed at the same spot, a connected printer (true) shows LIB_auth and
               // hides LIB_auth1, and a disconnected one shows the reverse.
               WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Peripheriques,new WDObjet[]{parcours.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_id,parcours.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_sMac,parcours.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_label,parcours.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_bConnecte,vWD_PasConnecte,parcours.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_parDefaut});
            }
         } finally {
            // finParcours runs only if pourTout returned. It also runs when the loop body throws,
            // so the iteration is always ended.
            if (parcours != null) {
               parcours.finParcours();
            }
         }
      } finally {
         finExecProcLocale();
      }
   }
   @Override
   public void declarerGlobale(WDObjet[] WD_tabParam) {
      // The tab parameter is not read, because the if block below is empty. The current context's
      // plan is set to 1 after the superclass has declared the globals.
      super.declarerGlobale(WD_tabParam);
      if (WD_tabParam != null) {
      }
      fr.pcsoft.wdjava.core.context.WDContexte.getMoiMeme().setPlan(1);
   }
   @Override
   public void init() {
      // The list is filled from the current contents of mWD_myPrinters when the window
      // initialises. No scan runs until a button is pressed.
      super.init();
      fWD_actualiseListe();
   }
   /**finAncetre fermetureFenetre_ancetre*/
   public void fermetureFenetre_Ancestor_2() {}
   @Override
   public void fermetureFenetre() {
      super.fermetureFenetre();
      fermetureFenetre_Ancestor_2();
   }
   /**FinAncetre*/
   @Override
   public void appuiSurBoutonGauche() {
      super.appuiSurBoutonGauche();
      // After the superclass handling, every left press on the window is reported to the project's
      // activity object through fWD_tap. The repeating zone does the same.
      GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
   }
   @Override
   public void activerEcoute() {
      // Only the click listener is enabled for the window. The menu and menu option also call this
      // method during their own setup.
      super.activerEcouteurClic();
   }
   /**
    * Only constructs the child controls. Their configuration and registration with the window
    * happen in initialiserObjet, which would hit null fields if called before this method.
    */
   protected void creerChamps() {
      mWD_ZR_Peripheriques = new GWDZR_Peripheriques();
      mWD_BTN_SansNom2 = new GWDBTN_SansNom2();
      mWD_BTN_SansNom3 = new GWDBTN_SansNom3();
      mWD_BTN_SansNom4 = new GWDBTN_SansNom4();
      mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
      mWD_FEN_print_LeftSliding = new GWDFEN_print_LeftSliding();
      mWD_FEN_print_RightSliding = new GWDFEN_print_RightSliding();
      mWD__Menu = new GWDM_Menu();
   }
   public void initialiserObjet() {
      // Two layouts are declared. Their first two numbers, 320x432 and 593x892, are the sizes that
      // appliquerAgencement applies for indices 0 and 1.
      declarerAgencement(0, 320, 432, 320, 480, 160, 0);
      declarerAgencement(0, 593, 892, 800, 1280, 216, 0);
      super.setQuid(2790646397981531353l);
      super.setChecksum("879413247");
      super.setNom("FEN_print");
      super.setType(1);
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setCouleur(0);
      super.setCouleurFond(16777215);
      super.setPositionInitiale(0,0);
      setAgencementEnEdition(0);
      // Applies the layout picked by getIndexAgencement to the window size before the title and
      // the child controls are set up.
      appliquerAgencement(getIndexAgencement());
      super.setTitre("Imprimante");
      super.setTailleMin(-1,-1);
      super.setTailleMax(20000,20000);
      super.setVisibleInitial(true);
      super.setPersistant(true);
      super.setGFI(true);
      super.setAnimationFenetre(0);
      super.setImageFond("",1,0,1);
      super.setCouleurTexteAutomatique(-201326592);
      super.setCouleurBarreSysteme(-16777215);
      // Each child is initialised before it is added. Plain controls are added under a string
      // name, while the action bar, sliding menus and main menu go through their own add methods.
      activerEcoute();
      mWD_ZR_Peripheriques.initialiserObjet();
      super.ajouter("ZR_Périphériques",mWD_ZR_Peripheriques);
      mWD_BTN_SansNom2.initialiserObjet();
      super.ajouter("BTN_SansNom2",mWD_BTN_SansNom2);
      mWD_BTN_SansNom3.initialiserObjet();
      super.ajouter("BTN_SansNom3",mWD_BTN_SansNom3);
      mWD_BTN_SansNom4.initialiserObjet();
      super.ajouter("BTN_SansNom4",mWD_BTN_SansNom4);
      mWD_ACTB_ActionBar.initialiserObjet();
      super.ajouterActionBar(mWD_ACTB_ActionBar);
      mWD_FEN_print_LeftSliding.initialiserObjet();
      super.ajouterSlidingMenu(mWD_FEN_print_LeftSliding,0);
      mWD_FEN_print_RightSliding.initialiserObjet();
      super.ajouterSlidingMenu(mWD_FEN_print_RightSliding,0);
      mWD__Menu.initialiserObjet();
      ajouterMenuPrincipal(mWD__Menu);
      // Finishes window setup after all children have been added.
      super.terminerInitialisation();
   }
   /**
    * Index 0 sets a 320x432 initial size and index 1 sets 593x892. Any other index gets only the
    * superclass's layout handling, with no size set here.
    */
   public void appliquerAgencement(int nIndiceAgencement) {
      super.appliquerAgencement(nIndiceAgencement);
      switch (nIndiceAgencement) {
         case 0 :
            super.setTailleInitiale(320,432);
            break;
         case 1 :
            super.setTailleInitiale(593,892);
            break;
      }
   }
   @Override
   public boolean isUniteAffichageLogique() {
      return false;
   }
   @Override
   public int getModeActionBar() {
      return 1;
   }
   @Override
   public boolean isMaximisee() {
      return true;
   }
   @Override
   public boolean isAvecBarreDeTitre() {
      return true;
   }
   @Override
   public int getModeBarreSysteme() {
      return 0;
   }
   @Override
   public boolean isAvecAscenseurAuto() {
      return true;
   }
   @Override
   public boolean isThemeDark() {
      return false;
   }
   @Override
   public boolean isMasquageAutomatiqueActionBar() {
      return false;
   }
   @Override
   public String getNomGabarit() {
      return "210 MATERIAL DESIGN BLUE#WM";
   }
   /**
    * Activity wrapper whose window is the single instance stored in the project global
    * mWD_FEN_print, not a new window.
    */
   public static class WDActiviteFenetre extends WDActivite {
      @Override
      protected WDFenetre getFenetre() {
         return GWDPBEVCAM.ms_Project.mWD_FEN_print;
      }
   }
   /**
    * Main menu holding one option labelled "Aide". The option field is built when the menu is
    * constructed, and its initialiserObjet runs from initialiserSousObjets.
    */
   class GWDM_Menu extends WDMenuPrincipal {
      public GWDM_Menu() {
         super();
      }
      /**
       * Built as a field initializer, so it already exists when GWDM_Menu.initialiserObjet later
       * calls initialiserSousObjets.
       */
      public GWDMOPT_Option3 mWD_OPT_Option3 = new GWDMOPT_Option3 (true);
      class GWDMOPT_Option3 extends WDOptionMenu {
         public GWDMOPT_Option3(boolean vDefaut_) {
            super(vDefaut_, true);
         }
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
            // Links the option back to its enclosing menu instance through the inner-class
            // reference.
            super.setConteneurMenu(GWDM_Menu.this);
            super.setQuid(2794305658696659845l);
            super.setNom("OPT_Option3");
            super.setType(40001);
            super.setLibelle("Aide");
            super.setEtat(0);
            super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\FLS01055b.png");
            super.setVisible(true);
            super.setCochee(false);
            super.setNumero(4);
            super.setAffichageDansActionBar(false);
            super.setIconePredefinie(-1);
            // Enables the window's click listener again. This repeats the call made in the
            // window's own initialiserObjet.
            GWDFFEN_print.this.activerEcoute();
         }
      }
      public void initialiserSousObjets() {
         mWD_OPT_Option3.initialiserObjet();
         super.ajouterMenu(mWD_OPT_Option3);
      }
      /**
       * Sets the menu's window and option styles first, then initialises and adds the option last.
       * The option's setup refers back to this already configured menu.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setQuid(3024189436375393722l);
         super.setNom("_Menu");
         super.setType(40001);
         super.setStyleOptionRepos(-150994944,-16777215,GWDFFEN_print.this.creerPolice_GEN("Tahoma",-11,0));
         super.setStyleOptionSurvol(-150994944,-16777215,GWDFFEN_print.this.creerPolice_GEN("Tahoma",-11,0));
         GWDFFEN_print.this.activerEcoute();
         initialiserSousObjets();
      }
   }
   public GWDZR_Peripheriques mWD_ZR_Peripheriques;
   /**
    * Repeating zone with one row per printer. Six attributes carry each row's values, and five
    * display controls show them. The attributes and controls are all built when the zone is
    * constructed, but they are initialised only in initialiserSousObjets.
    */
   class GWDZR_Peripheriques extends WDZoneRepetee {
      public GWDZR_Peripheriques() {
         super();
      }
      public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
      /**
       * Carries the printer id with PROP_VALEUR but has no associated control, so the id is stored
       * per row without being displayed.
       */
      class GWDATT_ID extends WDAttributZR {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setNom("ATT_ID");
            super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_Peripheriques.this.activerEcoute();
            super.terminerInitialisation();
         }
      }
      public GWDATT_MAC mWD_ATT_MAC = new GWDATT_MAC();
      class GWDATT_MAC extends WDAttributZR {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setNom("ATT_MAC");
            // mWD_LIB_MAC is declared further down but is created by its field initializer when
            // the zone is constructed. The reference is therefore set here, even though the
            // label's own initialiserObjet runs later.
            super.setChampAssocie(mWD_LIB_MAC);
            super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_Peripheriques.this.activerEcoute();
            super.terminerInitialisation();
         }
      }
      public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
      class GWDATT_Nom extends WDAttributZR {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setNom("ATT_Nom");
            // Row values in the Nom column become the value of the LIB_device label.
            super.setChampAssocie(mWD_LIB_device);
            super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_Peripheriques.this.activerEcoute();
            super.terminerInitialisation();
         }
      }
      public GWDATT_auth mWD_ATT_auth = new GWDATT_auth();
      class GWDATT_auth extends WDAttributZR {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setNom("ATT_auth");
            super.setChampAssocie(mWD_LIB_auth);
            // Binds to PROP_VISIBLE rather than the value. The boolean from mWD_bConnecte shows or
            // hides the LIB_auth image.
            super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
            GWDZR_Peripheriques.this.activerEcoute();
            super.terminerInitialisation();
         }
      }
      public GWDATT_auth1 mWD_ATT_auth1 = new GWDATT_auth1();
      class GWDATT_auth1 extends WDAttributZR {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setNom("ATT_auth1");
            super.setChampAssocie(mWD_LIB_auth1);
            // Fed the negation of mWD_bConnecte, so LIB_auth1 is visible exactly when LIB_auth is
            // hidden.
            super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
            GWDZR_Peripheriques.this.activerEcoute();
            super.terminerInitialisation();
         }
      }
      public GWDATT_pardefaut mWD_ATT_pardefaut = new GWDATT_pardefaut();
      class GWDATT_pardefaut extends WDAttributZR {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setNom("ATT_pardefaut");
            super.setChampAssocie(mWD_IMG_pardefaut);
            // Shows the IMG_pardefaut marker only on rows whose mWD_parDefaut is true.
            super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
            GWDZR_Peripheriques.this.activerEcoute();
            super.terminerInitialisation();
         }
      }
      public GWDLIB_device mWD_LIB_device = new GWDLIB_device();
      /**
       * Label for the printer name. Its font size depends on the layout: -8 in layout 0 and -11 in
       * layout 1.
       */
      class GWDLIB_device extends WDLibelle {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
            super.setQuid(2791762466538187528l);
            super.setChecksum("704988556");
            super.setNom("LIB_device");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
            super.setLibelle("Libellé");
            super.setNote("","");
            super.setEtatInitial(0);
            super.setPositionInitiale(63,2);
            super.setTailleInitiale(193,54);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(true);
            // Applies the window's current layout index, so the label style matches the layout
            // chosen for the whole window.
            appliquerAgencement(GWDFFEN_print.this.getIndexAgencement());
            super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1		,4,4,1,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            switch (nIndiceAgencement) {
               case 0 :
                  super.setStyleLibelle(13408512,-1,creerPolice_GEN("Droid Sans",-8,1),3,0,8421504);
                  break;
               case 1 :
                  super.setStyleLibelle(13408512,-1,creerPolice_GEN("Droid Sans",-11,1),3,0,8421504);
                  break;
            }
         }
         /**
          * Replaces the inherited method with an empty body, so the activerEcoute call in
          * initialiserObjet enables no listener on this label.
          */
         public void activerEcoute() {
         }
      }
      public GWDLIB_MAC mWD_LIB_MAC = new GWDLIB_MAC();
      /**
       * Label for the MAC address, placed under the name label. It uses smaller sizes than
       * LIB_device: -5 in layout 0 and -8 in layout 1.
       */
      class GWDLIB_MAC extends WDLibelle {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
            super.setQuid(2791762466538253064l);
            super.setChecksum("705054092");
            super.setNom("LIB_MAC");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
            super.setLibelle("Libellé");
            super.setNote("","");
            super.setEtatInitial(0);
            super.setPositionInitiale(2,47);
            super.setTailleInitiale(238,29);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(8,1000,1000,1000,1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(true);
            appliquerAgencement(GWDFFEN_print.this.getIndexAgencement());
            super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14540253,6118749,-1		,4,4,1,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            switch (nIndiceAgencement) {
               case 0 :
                  super.setStyleLibelle(13408512,-1,creerPolice_GEN("Droid Sans",-5,1),3,0,8421504);
                  break;
               case 1 :
                  super.setStyleLibelle(13408512,-1,creerPolice_GEN("Droid Sans",-8,1),3,0,8421504);
                  break;
            }
         }
         public void activerEcoute() {
         }
      }
      public GWDLIB_auth mWD_LIB_auth = new GWDLIB_auth();
      /**
       * One of two images placed at the same position (2,2) with the same 59x51 size. The two
       * differ only in their image file and altitude, and their visibility is driven by the
       * ATT_auth and ATT_auth1 attributes.
       */
      class GWDLIB_auth extends WDChampImage {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
            super.setQuid(2791762466538318600l);
            super.setChecksum("705121908");
            super.setNom("LIB_auth");
            super.setType(30001);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(2,2);
            super.setTailleInitiale(59,51);
            super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS13335.png");
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setTransparence(1);
            super.setParamImage(6,0,true,100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1,1,false,300,true,false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,0),-1,0,8421504);
            super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-		1,4,4,0,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() {
         }
      }
      public GWDLIB_auth1 mWD_LIB_auth1 = new GWDLIB_auth1();
      /**
       * Overlapping counterpart of LIB_auth. It is shown when the row's not-connected value is
       * true.
       */
      class GWDLIB_auth1 extends WDChampImage {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
            super.setQuid(2791762466538384136l);
            super.setChecksum("705187444");
            super.setNom("LIB_auth1");
            super.setType(30001);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(2,2);
            super.setTailleInitiale(59,51);
            super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS13336.png");
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(0,1000,1000,1000,1000);
            super.setTransparence(1);
            super.setParamImage(6,0,true,100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1,1,false,300,true,false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,0),-1,0,8421504);
            super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-		1,4,4,0,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() {
         }
      }
      public GWDIMG_pardefaut mWD_IMG_pardefaut = new GWDIMG_pardefaut();
      /**
       * Small marker image at (281,15) whose visibility comes from ATT_pardefaut. Its anchoring
       * value differs from the two auth images.
       */
      class GWDIMG_pardefaut extends WDChampImage {
         public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
            super.setQuid(2791762466538449672l);
            super.setChecksum("705252980");
            super.setNom("IMG_pardefaut");
            super.setType(30001);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("","");
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(281,15);
            super.setTailleInitiale(30,30);
            super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS18220.png");
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(4,1000,1000,1000,1000);
            super.setTransparence(1);
            super.setParamImage(6,0,true,100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1,1,false,300,true,false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,0),-1,0,8421504);
            super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-		1,4,4,0,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }
         public void activerEcoute() {
         }
      }
      /**
       * The six attributes are added in the same order as the six values built per row in
       * fWD_actualiseListe. The five controls are then added under names. creerAttributAuto runs
       * only after all of these have been registered.
       */
      public void initialiserSousObjets() {
         super.initialiserSousObjets();
         mWD_ATT_ID.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_ID);
         mWD_ATT_MAC.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_MAC);
         mWD_ATT_Nom.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_Nom);
         mWD_ATT_auth.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_auth);
         mWD_ATT_auth1.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_auth1);
         mWD_ATT_pardefaut.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_pardefaut);
         mWD_LIB_device.initialiserObjet();
         super.ajouterChamp("LIB_device",mWD_LIB_device);
         mWD_LIB_MAC.initialiserObjet();
         super.ajouterChamp("LIB_MAC",mWD_LIB_MAC);
         mWD_LIB_auth.initialiserObjet();
         super.ajouterChamp("LIB_auth",mWD_LIB_auth);
         mWD_LIB_auth1.initialiserObjet();
         super.ajouterChamp("LIB_auth1",mWD_LIB_auth1);
         mWD_IMG_pardefaut.initialiserObjet();
         super.ajouterChamp("IMG_pardefaut",mWD_IMG_pardefaut);
         creerAttributAuto();
      }
      /**
       * Configures the zone itself, including the size and font for the current layout.
       * initialiserSousObjets is called only after that, just before terminerInitialisation.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setRectCompPrincipal(0,0,320,80);
         super.setQuid(2791762466537728776l);
         super.setChecksum("704542116");
         super.setNom("ZR_Périphériques");
         super.setType(30);
         super.setLibelle("Zone répétée");
         super.setMenuContextuelSysteme();
         super.setNote("","");
         super.setNavigable(true);
         super.setEtatInitial(1);
         super.setPositionInitiale(0,0);
         appliquerAgencement(GWDFFEN_print.this.getIndexAgencement());
         super.setValeurInitiale("");
         super.setPlan(0);
         super.setTailleMin(0,0);
         super.setTailleMax(2147483647,2147483647);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(10,1000,1000,1000,1000);
         super.setNumTab(1);
         super.setModeAscenseur(1,1);
         super.setModeSelection(99);
         super.setSaisieEnCascade(false);
         super.setLettreAppel(65535);
         super.setEnregistrementSortieLigne(true);
         super.setPersistant(false);
         super.setParamAffichage(0,1,317,80);
         super.setBtnEnrouleDeroule(false);
         super.setScrollRapide(false,null);
         super.setDeplacementParDnd(0);
         super.setSwipe(0,"",false,false,"",false,false);
         super.setRecyclageChamp(false);
         super.setTauxParallaxe(0,0);
         super.setPresenceLibelle(false);
         super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,2236962,0,-1		,4,4,1,1),0,0,0,0);
         super.setStyleSeparateurVerticaux(true,14540253);
         super.setStyleSeparateurHorizontaux(1,10066329);
         super.setDessinerLigneVide(false);
         super.setPullToRefresh("");
         super.setCadreCelluleSelection(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\ActivAndroid 4-HoloLight_Select.png?E5_3NP_4_4_4_4",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},15717253,1,5));
         super.setCouleurCellule(-234881024,-1,0,15717253);
         super.setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("",new int[]{1,4,1,2,2,2,1,4,1},new int[]{4,4,4,4},-1,0,5));
         super.setImagePlusMoins("");
         activerEcoute();
         initialiserSousObjets();
         super.terminerInitialisation();
      }
      /**
       * Layout 0 sizes the zone at 320x351 and layout 1 at 593x794. The label font size changes
       * with the layout as well.
       */
      public void appliquerAgencement(int nIndiceAgencement) {
         super.appliquerAgencement(nIndiceAgencement);
         switch (nIndiceAgencement) {
            case 0 :
               super.setTailleInitiale(320,351);
               super.setStyleLibelle(0,creerPolice_GEN("Droid Sans",-5,0),-1,0,8421504);
               break;
            case 1 :
               super.setTailleInitiale(593,794);
               super.setStyleLibelle(0,creerPolice_GEN("Droid Sans",-9,0),-1,0,8421504);
               break;
         }
      }
      /**
       * Passes the ATT_MAC attribute object, not a plain string, to fWD_setDefaultPrint. The rows
       * are then rebuilt from mWD_myPrinters, so any change to parDefaut flags appears right away.
       */
      public void selectionLigne() {
         super.selectionLigne();
         GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).fWD_setDefaultPrint(mWD_ATT_MAC);
         fWD_actualiseListe();
      }
      public void appuiSurBoutonGauche() {
         super.appuiSurBoutonGauche();
         GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
      }
      /**
       * Enables both click and selection listeners, matching the two handlers overridden above.
       */
      public void activerEcoute() {
         super.activerEcouteurClic();
         super.activerEcouteurSelection();
      }
   }
   public GWDBTN_SansNom2 mWD_BTN_SansNom2;
   /**
    * Button labelled "Découvrir", leftmost at x=8, with tab number 2. Its width follows the
    * layout: 100 in layout 0 and 120 in layout 1.
    */
   class GWDBTN_SansNom2 extends  WDBouton {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setQuid(2794332669831245074l);
         super.setChecksum("1079438068");
         super.setNom("BTN_SansNom2");
         super.setType(4);
         super.setLibelle("Découvrir");
         super.setMenuContextuelSysteme();
         super.setNote("","");
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(8,359);
         appliquerAgencement(GWDFFEN_print.this.getIndexAgencement());
         super.setPlan(0);
         super.setImageEtat(5);
         super.setImageFondEtat(5);
         super.setTailleMin(0,0);
         super.setTailleMax(2147483647,2147483647);
         super.setVisibleInitial(true);
         super.setAltitude(2);
         super.setAncrageInitial(1,0,1000,1000,1000);
         super.setNumTab(2);
         super.setLettreAppel(65535);
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);
         super.setBoutonOnOff(false);
         super.setTauxParallaxe(0,0);
         super.setLibelleVAlign(2);
         super.setLibelleHAlign(1);
         super.setPresenceLibelle(true);
         super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\IOB18031b.png?E5",0,2,5,null,null,null);
         super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,0,1));
         super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-		1,-1,-1,4,4,0,1));
         super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-		1,-1,4,4,0,1));
         super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
         super.setImageFond("",1,0,1,1);
         activerEcoute();
         super.terminerInitialisation();
      }
      public void appliquerAgencement(int nIndiceAgencement) {
         super.appliquerAgencement(nIndiceAgencement);
         switch (nIndiceAgencement) {
            case 0 :
               super.setTailleInitiale(100,71);
               super.setStyleLibelleRepos(7697781,creerPolice_GEN("Roboto",-5,0),0,8421504);
               super.setStyleLibelleSurvol(7697781,creerPolice_GEN("Roboto",-5,0),0,8421504);
               super.setStyleLibelleEnfonce(8951296,creerPolice_GEN("Roboto",-5,0),0,8421504);
               break;
            case 1 :
               super.setTailleInitiale(120,71);
               super.setStyleLibelleRepos(7697781,creerPolice_GEN("Roboto",-8,0),0,8421504);
               super.setStyleLibelleSurvol(7697781,creerPolice_GEN("Roboto",-8,0),0,8421504);
               super.setStyleLibelleEnfonce(8951296,creerPolice_GEN("Roboto",-8,0),0,8421504);
               break;
         }
      }
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         // Runs the full pass with pairing and connection test, the same as calling the
         // no-argument overload.
         fWD_affichePeripheriques(new WDBooleen(true),new WDBooleen(true));
      }
      public void activerEcoute() {
         super.activerEcouteurClic();
      }
   }
   public GWDBTN_SansNom3 mWD_BTN_SansNom3;
   /**
    * Button labelled "Page de test", at x=212, with tab number 4. It is sized per layout in the
    * same way as BTN_SansNom2.
    */
   class GWDBTN_SansNom3 extends  WDBouton {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setQuid(2794333829475240842l);
         super.setChecksum("1082264186");
         super.setNom("BTN_SansNom3");
         super.setType(4);
         super.setLibelle("Page de test");
         super.setMenuContextuelSysteme();
         super.setNote("","");
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(212,359);
         appliquerAgencement(GWDFFEN_print.this.getIndexAgencement());
         super.setPlan(0);
         super.setImageEtat(5);
         super.setImageFondEtat(5);
         super.setTailleMin(0,0);
         super.setTailleMax(2147483647,2147483647);
         super.setVisibleInitial(true);
         super.setAltitude(3);
         super.setAncrageInitial(5,0,1000,1000,1000);
         super.setNumTab(4);
         super.setLettreAppel(65535);
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);
         super.setBoutonOnOff(false);
         super.setTauxParallaxe(0,0);
         super.setLibelleVAlign(2);
         super.setLibelleHAlign(1);
         super.setPresenceLibelle(true);
         super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\IOB18134.png?E5",0,2,5,null,null,null);
         super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,0,1));
         super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-		1,-1,-1,4,4,0,1));
         super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-		1,-1,4,4,0,1));
         super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
         super.setImageFond("",1,0,1,1);
         activerEcoute();
         super.terminerInitialisation();
      }
      public void appliquerAgencement(int nIndiceAgencement) {
         super.appliquerAgencement(nIndiceAgencement);
         switch (nIndiceAgencement) {
            case 0 :
               super.setTailleInitiale(100,71);
               super.setStyleLibelleRepos(7697781,creerPolice_GEN("Roboto",-5,0),0,8421504);
               super.setStyleLibelleSurvol(7697781,creerPolice_GEN("Roboto",-5,0),0,8421504);
               super.setStyleLibelleEnfonce(8951296,creerPolice_GEN("Roboto",-5,0),0,8421504);
               break;
            case 1 :
               super.setTailleInitiale(120,71);
               super.setStyleLibelleRepos(7697781,creerPolice_GEN("Roboto",-8,0),0,8421504);
               super.setStyleLibelleSurvol(7697781,creerPolice_GEN("Roboto",-8,0),0,8421504);
               super.setStyleLibelleEnfonce(8951296,creerPolice_GEN("Roboto",-8,0),0,8421504);
               break;
         }
      }
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         // Printing starts only when the yes/no dialog returns a result equal to 1. Any other
         // answer does nothing.
         if (WDAPIDialogue.ouiNon("Imprimer une page de test ?").opEgal(1)) {
            // The file name, folder and orientation are all written on the shared printing object
            // before fWD_print is called. The folder is the current directory returned by
            // fRepEnCours.
            GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfFichier.setValeur("pageTest.pdf");
            GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_Pdffolder.setValeur(WDAPIFichier.fRepEnCours());
            GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfOrientation.setValeur(1);
            GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).fWD_print();
         }
      }
      public void activerEcoute() {
         super.activerEcouteurClic();
      }
   }
   public GWDBTN_SansNom4 mWD_BTN_SansNom4;
   /**
    * Button labelled "Connexion", at x=104, with tab number 3, between the other two buttons.
    * Unlike them, it has no appliquerAgencement, so it keeps 100x71 and the smaller label font in
    * both layouts.
    */
   class GWDBTN_SansNom4 extends  WDBouton {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setQuid(3217348793399573027l);
         super.setChecksum("-1715252495");
         super.setNom("BTN_SansNom4");
         super.setType(4);
         super.setLibelle("Connexion");
         super.setMenuContextuelSysteme();
         super.setNote("","");
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(104,359);
         super.setTailleInitiale(100,71);
         super.setPlan(0);
         super.setImageEtat(5);
         super.setImageFondEtat(5);
         super.setTailleMin(0,0);
         super.setTailleMax(2147483647,2147483647);
         super.setVisibleInitial(true);
         super.setAltitude(4);
         super.setAncrageInitial(1,0,1000,1000,1000);
         super.setNumTab(3);
         super.setLettreAppel(65535);
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);
         super.setBoutonOnOff(false);
         super.setTauxParallaxe(0,0);
         super.setLibelleVAlign(2);
         super.setLibelleHAlign(1);
         super.setPresenceLibelle(true);
         super.setImage("C:\\Mes Projets Mobile\\BEVCAM\\connec.png?E5",0,2,5,null,null,null);
         super.setStyleLibelleRepos(7697781,creerPolice_GEN("Roboto",-5,0),0,8421504);
         super.setStyleLibelleSurvol(7697781,creerPolice_GEN("Roboto",-5,0),0,8421504);
         super.setStyleLibelleEnfonce(8951296,creerPolice_GEN("Roboto",-5,0),0,8421504);
         super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,0,1));
         super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-		1,-1,-1,4,4,0,1));
         super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-		1,-1,4,4,0,1));
         super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},8,8,8,8);
         super.setImageFond("",1,0,1,1);
         activerEcoute();
         super.terminerInitialisation();
      }
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         // With (false,true), the pairing flag is false and connection testing is on. This selects
         // the connection-test caption and passes the same pair to fWD_checkPrinters.
         fWD_affichePeripheriques(new WDBooleen(false),new WDBooleen(true));
      }
      public void activerEcoute() {
         super.activerEcouteurClic();
      }
   }
   public GWDACTB_ActionBar mWD_ACTB_ActionBar;
   /**
    * Action bar with its left button enabled and its right button disabled. It adds no listeners
    * of its own.
    */
   class GWDACTB_ActionBar extends  WDActionBar {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setNom("ACTB_ActionBar");
         super.setNote("","");
         super.setParamBoutonGauche(true,3,"","");
         super.setParamBoutonDroit(false,0,"","");
         super.setStyleActionBar(16777215,3158064,true);
         super.setImageFond("");
         super.terminerInitialisation();
      }
   }
   public GWDFEN_print_LeftSliding mWD_FEN_print_LeftSliding;
   /**
    * Both sliding menus load the same internal window, "FI_MENU". They differ only in the last
    * argument of setParamSlidingMenu: 0 here and 1 in the other.
    */
   class GWDFEN_print_LeftSliding extends WDSlidingMenu {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setFenetreInterne("FI_MENU");
         super.setParamSlidingMenu(0,true,0);
         super.terminerInitialisation();
      }
   }
   public GWDFEN_print_RightSliding mWD_FEN_print_RightSliding;
   class GWDFEN_print_RightSliding extends WDSlidingMenu {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_print.this.getWDFenetreThis());
         super.setFenetreInterne("FI_MENU");
         super.setParamSlidingMenu(0,true,1);
         super.terminerInitialisation();
      }
   }
   /**
    * Assigned in creerChamps and registered through ajouterMenuPrincipal in the window's
    * initialiserObjet.
    */
   public GWDM_Menu mWD__Menu;
}
