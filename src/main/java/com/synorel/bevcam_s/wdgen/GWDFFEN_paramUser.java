/*
 * Builds a maximised settings window holding one input field for the inactivity delay, a button
 * that sends the trace log, an action bar and two sliding menus that both load the same internal
 * window. creerChamps creates the inner control objects. initialiserObjet then configures the
 * window, initialises each control, registers it, and finishes with terminerInitialisation. init
 * fills the field from the shared GWDPBEVCAM.vWD_Activity object, and that same object receives
 * fWD_tap calls on a left-button press or field entry, plus fWD_setTempsIncativity on each field
 * edit. creerChamps must have run before initialiserObjet and init, because both dereference the
 * control fields it assigns.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

@SuppressWarnings("all")
public class GWDFFEN_paramUser extends WDFenetre {
   /**
    * Each control field is null until creerChamps assigns it; the inner classes reach the window
    * through GWDFFEN_paramUser.this.
    */
   public GWDSaisieTempsInactivity mWD_SaisieTempsInactivity;
   public GWDassSerca mWD_assSerca;
   public GWDActionBar1 mWD_ActionBar1;
   public GWDFEN_paramUser_LeftSliding mWD_FEN_paramUser_LeftSliding;
   public GWDFEN_paramUser_RightSliding mWD_FEN_paramUser_RightSliding;

   /**
    * Hands any opening parameters to the base window first; a null array skips the local count.
    */
   public void declarerGlobale(WDObjet[] WD_tabParam) {
      super.declarerGlobale(WD_tabParam);
      if(WD_tabParam != null) {
         int WD_ixParam = WD_tabParam.length;
      }

   }

   public void init() {
      super.init();
      // checkType views the shared activity object as GWDCCLactivity so its mWD_tempsIncativity
      // can seed the field; this runs after super.init().
      this.mWD_SaisieTempsInactivity.setValeur(GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_tempsIncativity);
   }

   public void fermetureFenetre_Ancestor_2() {
   }

   /**
    * The base close logic runs first, then the ancestor hook, which has an empty body here.
    */
   public void fermetureFenetre() {
      super.fermetureFenetre();
      this.fermetureFenetre_Ancestor_2();
   }

   public void appuiSurBoutonGauche() {
      super.appuiSurBoutonGauche();
      // A press on the window's left button also counts as user activity on the shared object,
      // after the base handling.
      GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
   }

   public void activerEcoute() {
      super.activerEcouteurClic();
   }

   protected void creerChamps() {
      this.mWD_SaisieTempsInactivity = new GWDFFEN_paramUser.GWDSaisieTempsInactivity();
      this.mWD_assSerca = new GWDFFEN_paramUser.GWDassSerca();
      this.mWD_ActionBar1 = new GWDFFEN_paramUser.GWDActionBar1();
      this.mWD_FEN_paramUser_LeftSliding = new GWDFFEN_paramUser.GWDFEN_paramUser_LeftSliding();
      this.mWD_FEN_paramUser_RightSliding = new GWDFFEN_paramUser.GWDFEN_paramUser_RightSliding();
   }

   public void initialiserObjet() {
      // Two layouts are declared; their indexes match the switch in appliquerAgencement, which
      // sets the initial size to 320x432 for index 0 and 593x836 for index 1.
      this.declarerAgencement(0, 320, 432, 320, 480, 160, 2);
      this.declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
      super.setQuid(2798332345107307126L);
      super.setChecksum("955884440");
      super.setNom("FEN_paramUser");
      super.setType(1);
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setCouleur(0);
      super.setCouleurFond(16777215);
      super.setPositionInitiale(0, 0);
      this.setAgencementEnEdition(1);
      // Applies the current layout index, so the initial size comes from the appliquerAgencement
      // override below.
      this.appliquerAgencement(this.getIndexAgencement());
      super.setTitre("Paramètres");
      super.setTailleMin(-1, -1);
      super.setTailleMax(20000, 20000);
      super.setVisibleInitial(true);
      super.setPersistant(true);
      super.setGFI(true);
      super.setAnimationFenetre(0);
      super.setImageFond("", 1, 0, 1);
      super.setCouleurTexteAutomatique(-201326592);
      super.setCouleurBarreSysteme(-16777215);
      // The window's click listener is enabled before any child control is added.
      this.activerEcoute();
      // Each control is initialised before it is handed to the window, and terminerInitialisation
      // comes only after every control is registered.
      this.mWD_SaisieTempsInactivity.initialiserObjet();
      super.ajouter("SaisieTempsInactivity", this.mWD_SaisieTempsInactivity);
      this.mWD_assSerca.initialiserObjet();
      super.ajouter("assSerca", this.mWD_assSerca);
      this.mWD_ActionBar1.initialiserObjet();
      super.ajouterActionBar(this.mWD_ActionBar1);
      this.mWD_FEN_paramUser_LeftSliding.initialiserObjet();
      // Both sliding menus are registered with the same second argument; the left and right menus
      // differ only in the last value passed to setParamSlidingMenu.
      super.ajouterSlidingMenu(this.mWD_FEN_paramUser_LeftSliding, 0);
      this.mWD_FEN_paramUser_RightSliding.initialiserObjet();
      super.ajouterSlidingMenu(this.mWD_FEN_paramUser_RightSliding, 0);
      super.terminerInitialisation();
   }

   public void appliquerAgencement(int WD_nIndiceAgencement) {
      super.appliquerAgencement(WD_nIndiceAgencement);
      // The switch has no default branch, so any other index leaves the size set by the base call.
      switch(WD_nIndiceAgencement) {
      case 0:
         super.setTailleInitiale(320, 432);
         break;
      case 1:
         super.setTailleInitiale(593, 836);
      }

   }

   public boolean isUniteAffichageLogique() {
      return false;
   }

   public int getModeActionBar() {
      return 1;
   }

   public boolean isMaximisee() {
      return true;
   }

   public boolean isAvecBarreDeTitre() {
      return true;
   }

   public int getModeBarreSysteme() {
      return 0;
   }

   public boolean isAvecAscenseurAuto() {
      return true;
   }

   public boolean isThemeDark() {
      return false;
   }

   public boolean isMasquageAutomatiqueActionBar() {
      return false;
   }

   public String getNomGabarit() {
      // Names the visual template whose styling the window uses.
      return "210 MATERIAL DESIGN BLUE#WM";
   }

   /**
    * Single-line input holding the inactivity delay; entering it counts as user activity, and
    * every edit passes the field's new value to the shared activity object.
    */
   class GWDSaisieTempsInactivity extends WDChampSaisieSimple {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_paramUser.this.getWDFenetreThis());
         super.setRectLibelle(0, 2, 176, 40);
         super.setRectCompPrincipal(176, 2, 140, 40);
         super.setQuid(2798333139682013352L);
         super.setChecksum("952735455");
         super.setNom("SaisieTempsInactivity");
         super.setType(20004);
         super.setLibelle("Temps de mise en veille");
         super.setMenuContextuelSysteme();
         super.setNote("", "");
         super.setTaille(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(2, 12);
         super.setTailleInitiale(316, 44);
         super.setValeurInitiale("");
         super.setPlan(0);
         super.setCadrageHorizontal(1);
         super.setMotDePasse(false);
         super.setTypeSaisie(1);
         // The same "99min" pattern is also set as the display mask further down, so the entry and
         // display formats match.
         super.setMasqueSaisie(new WDChaineU("99min"));
         super.setTailleMin(0, 0);
         super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
         super.setEllipse(0);
         super.setIndication("");
         super.setNumTab(1);
         super.setModeAscenseur(2, 2);
         super.setEffacementAutomatique(true);
         super.setFinSaisieAutomatique(false);
         super.setLettreAppel('\uffff');
         super.setSelectionEnAffichage(true);
         super.setPersistant(false);
         super.setClavierEnSaisie(true);
         super.setMasqueAffichage(new WDChaineU("99min"));
         super.setParamBtnActionClavier(0, "");
         super.setRetraitGauche(2);
         super.setMiseABlancSiZero(false);
         super.setVerifieOrthographe(true);
         super.setTauxParallaxe(0, 0);
         super.setBoutonSuppression(0);
         super.setPresenceLibelle(true);
         super.setStyleLibelle(2236962, this.creerPolice_GEN("Roboto", -8.0D, 0), -2, 0, 8421504);
         // Outer frame and inner frame images give the field its template look; the numeric
         // arguments are passed to the factory as they are.
         super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
         super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
         super.setStyleSaisie(2236962, this.creerPolice_GEN("Roboto", -8.0D, 0));
         this.activerEcoute();
         super.terminerInitialisation();
      }

      /**
       * Gaining focus counts as user activity, after the base entry handling.
       */
      public void entreeChamp() {
         super.entreeChamp();
         GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
      }

      public void modification() {
         super.modification();
         // WDContexte.getMoiMeme() passes this field to fWD_setTempsIncativity, so the stored
         // delay follows each edit as it is typed.
         GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_setTempsIncativity(WDContexte.getMoiMeme());
      }

      /**
       * Both listeners are needed: the focus listener drives entreeChamp and the modification
       * listener drives modification.
       */
      public void activerEcoute() {
         super.activerEcouteurFocus();
         super.activerEcouteurModification();
      }
   }

   /**
    * Push button that sends the trace log, with a waiting indicator shown while it runs.
    */
   class GWDassSerca extends WDBouton {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_paramUser.this.getWDFenetreThis());
         super.setQuid(2882464952087840210L);
         super.setChecksum("1119231884");
         super.setNom("assSerca");
         super.setType(4);
         super.setLibelle("Assistance Norvane");
         super.setMenuContextuelSysteme();
         super.setNote("", "");
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(431, 778);
         super.setTailleInitiale(160, 48);
         super.setPlan(0);
         super.setImageEtat(1);
         super.setImageFondEtat(1);
         super.setTailleMin(0, 0);
         super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         super.setVisibleInitial(true);
         super.setAltitude(2);
         super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
         super.setNumTab(2);
         super.setLettreAppel('\uffff');
         super.setTypeBouton(0);
         super.setTypeActionPredefinie(0);
         super.setBoutonOnOff(false);
         super.setTauxParallaxe(0, 0);
         super.setLibelleVAlign(1);
         super.setLibelleHAlign(1);
         super.setPresenceLibelle(true);
         super.setImage("", 0, 2, 1, null, null, null);
         super.setStyleLibelleRepos(0, this.creerPolice_GEN("Roboto", -8.0D, 1), 0, 8421504);
         super.setStyleLibelleSurvol(0, this.creerPolice_GEN("Roboto", -8.0D, 1), 0, 8421504);
         super.setStyleLibelleEnfonce(0, this.creerPolice_GEN("Roboto", -8.0D, 1), 0, 8421504);
         super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
         super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
         super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
         super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
         super.setImageFond("", 1, 0, 1, 1);
         this.activerEcoute();
         super.terminerInitialisation();
      }

      /**
       * Steps run in order: the next window title is set, the hourglass comes on, fWD_sendLogFTP
       * on the shared log object runs, an info dialog is shown, and the hourglass is turned off
       * only after that dialog call.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         WDAPIFenetre.titreSuivant("Envoi en cours ...");
         WDAPIDivers.sablier(true);
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_sendLogFTP();
         WDAPIDialogue.info("Informations envoyées à Norvane !");
         WDAPIDivers.sablier(false);
      }

      public void activerEcoute() {
         super.activerEcouteurClic();
      }
   }

   /**
    * Left-side sliding menu; it loads the internal window FI_MENU, as the right-side menu does.
    */
   class GWDFEN_paramUser_LeftSliding extends WDSlidingMenu {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_paramUser.this.getWDFenetreThis());
         super.setFenetreInterne("FI_MENU");
         super.setParamSlidingMenu(0, true, 0);
         super.terminerInitialisation();
      }
   }

   class GWDFEN_paramUser_RightSliding extends WDSlidingMenu {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_paramUser.this.getWDFenetreThis());
         super.setFenetreInterne("FI_MENU");
         // The last argument is 1 here and 0 in the left menu, which is the only difference
         // between the two.
         super.setParamSlidingMenu(0, true, 1);
         super.terminerInitialisation();
      }
   }

   class GWDActionBar1 extends WDActionBar {
      public void initialiserObjet() {
         super.initialiserObjet();
         super.setFenetre(GWDFFEN_paramUser.this.getWDFenetreThis());
         super.setNom("ActionBar1");
         super.setNote("", "");
         // The left action-bar button is enabled with an image and no label; the right button is
         // disabled.
         super.setParamBoutonGauche(true, 3, "", "C:\\Mes Projets Mobile\\BEVCAM\\IOB18022.png");
         super.setParamBoutonDroit(false, 0, "", "");
         super.setStyleActionBar(16777215, 3158064, true);
         super.setImageFond("");
         super.terminerInitialisation();
      }
   }

   /**
    * Activity wrapper whose getFenetre returns the project's mWD_FEN_paramUser instance, not a new
    * window.
    */
   public static class WDActiviteFenetre extends WDActivite {
      protected WDFenetre getFenetre() {
         return GWDPBEVCAM.ms_Project.mWD_FEN_paramUser;
      }
   }
}
