/*
 * Builds a mobile update window that lists newer application packages found in a fixed FTP folder,
 * then downloads and opens the one the user picks. The list button runs fWD_mAjListe. It connects
 * with the shared FTP settings and lists matching .apk names through the internal callback
 * ListeFicApk. That callback keeps only names whose dash- or underscore-separated numbers beat the
 * running version, which declarerGlobale splits on dots into maVersion1 to maVersion4. Selecting a
 * row stores the name in apkEnCours and reveals the upgrade button, whose click passes that name
 * through fWD_majVersion to fWD_majVersion_autoWX. The release-note button follows the same FTP
 * path through fWD_rn for a fixed text file.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

public class GWDFFEN_Updater extends WDFenetre
{
  /**
   * Right-hand sliding menu that shows the internal window FI_MENU. It differs from the left menu
   * only in the last argument of setParamSlidingMenu, 1 here and 0 there.
   */
  class GWDFEN_Updater_RightSliding extends WDSlidingMenu
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setFenetreInterne("FI_MENU");

      super.setParamSlidingMenu(0, true, 1);
      super.terminerInitialisation();
    }

  }

  class GWDFEN_Updater_LeftSliding extends WDSlidingMenu
  {
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setFenetreInterne("FI_MENU");

      super.setParamSlidingMenu(0, true, 0);
      super.terminerInitialisation();
    }

  }

  /**
   * Upgrade button. It starts hidden with a placeholder label, and selectionLigne in the version
   * table gives it the chosen file name and shows it, so it can only be pressed after a row has
   * been picked.
   */
  class GWDbt_miseAjourVersion extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {

      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setQuid(2934609132878646472L);
      super.setChecksum("1888692061");
      super.setNom("bt_miseAjourVersion");
      super.setType(4);
      super.setLibelle("...");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(2, 85);
      super.setTailleInitiale(310, 39);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(false);
      super.setAltitude(3);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(3);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setStyleLibelleRepos(4276729, creerPolice_GEN("Roboto", -8., 0), 0, 8421504);
      super.setStyleLibelleSurvol(4276729, creerPolice_GEN("Roboto", -8., 0), 0, 8421504);
      super.setStyleLibelleEnfonce(4276729, creerPolice_GEN("Roboto", -8., 0), 0, 8421504);
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
      super.setImageFond("", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Around the download, telechargementEnCours is true and the button is in state 1. The flag,
      // the state, the hourglass and the title text are reset once fWD_majVersion returns.
      // apkEnCours must already hold a file name, which in this window is set by selectionLigne.
      WDAPIFenetre.titreSuivant("Téléchargement de la version en cours...");
      WDAPIDivers.sablier(true);
      vWD_telechargementEnCours.setValeur(true);
      setEtat(1);
      fWD_majVersion(vWD_apkEnCours);
      vWD_telechargementEnCours.setValeur(false);
      setEtat(0);
      WDAPIDivers.sablier(false);
      WDAPIFenetre.titreSuivant("");
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }

  /**
   * Release-note button. It starts hidden, and declarerGlobale shows it only when the shared
   * identification object has the admin role set.
   */
  class GWDbt_update_Rn extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {

      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setQuid(2935595588792933506L);
      super.setChecksum("-1695401916");
      super.setNom("bt_update_Rn");
      super.setType(4);
      super.setLibelle("Rn");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(244, 2);
      super.setTailleInitiale(74, 39);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(false);
      super.setAltitude(5);
      super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
      super.setNumTab(2);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8., 1), 0, 8421504);
      super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8., 1), 0, 8421504);
      super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8., 1), 0, 8421504);
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
      super.setImageFond("", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Wraps fWD_rn in the hourglass and a title text, and clears both afterwards, as the upgrade
      // button does.
      WDAPIFenetre.titreSuivant("Téléchargement du release note en cours...");
      WDAPIDivers.sablier(true);
      fWD_rn();
      WDAPIDivers.sablier(false);
      WDAPIFenetre.titreSuivant("");
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }

  /**
   * Action bar with its left button enabled and its right button disabled.
   */
  class GWDActionBar1 extends WDActionBar
  {
    @Override
    public void initialiserObjet()
    {

      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setNom("ActionBar1");
      super.setNote("","");
      super.setParamBoutonGauche(true, 3, "", "C:\\Mes Projets Mobile\\BEVCAM\\IOB18022.png");
      super.setParamBoutonDroit(false, 0, "", "");
      super.setStyleActionBar(16777215, 3158064, true);
      super.setImageFond("");
      super.terminerInitialisation();
    }

  }

  /**
   * Label that shows the running version. Its designed text is overwritten by init, so the text
   * set in initialiserObjet is never what the user ends up seeing.
   */
  class GWDLIB_Version_de_l_executable extends WDLibelle
  {
    @Override
    public void initialiserObjet()
    {

      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setQuid(2934628440329151438L);
      super.setChecksum("-833761750");
      super.setNom("LIB_Version_de_l_exécutable");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Version de actuelle : [%EXEVERSION%]");
      super.setNote("","");
      super.setEtatInitial(0);
      super.setPositionInitiale(2, 49);
      super.setTailleInitiale(193, 18);
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(134217727, 134217727);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(15963681, -1, creerPolice_GEN("Droid Sans", -5., 0), 3, 0, 8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 0xFFFFFFFF, 4, 4, 1, 1), 0, 0, 0, 0);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
    }

    @Override
    public void init()
    {
      super.init();
      WDContexte.getMoiMeme().setValeur(new WDChaineU("Version de l'application : ").opPlus(WDAPIExe.exeInfo("VERSION")));
    }

  }

  /**
   * List button, the only action button visible from the start, since the other two depend on
   * selection or role.
   */
  class GWDbt_update_liste extends WDBouton
  {
    @Override
    public void initialiserObjet()
    {

      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setQuid(2934579277639204749L);
      super.setChecksum("966917883");
      super.setNom("bt_update_liste");
      super.setType(4);
      super.setLibelle("Mise à jour de la liste");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(2, 2);
      super.setTailleInitiale(171, 39);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(1);
      super.setLettreAppel(0xFFFF);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8., 1), 0, 8421504);
      super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8., 1), 0, 8421504);
      super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8., 1), 0, 8421504);
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0xF6000000, 0, 0xF2000000, 4, 4, 1, 1));
      super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
      super.setImageFond("", 1, 0, 1, 1);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();
      // Rebuilds the whole version table from the FTP listing on each click.
      fWD_mAjListe();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();
    }

  }

  /**
   * Single-column table of newer package names. Rows are appended only by the ListeFicApk callback
   * in fWD_mAjListe, and the table is emptied there each time a connection succeeds.
   */
  class GWDTableVersions extends WDTable
  {
    public GWDVersions mWD_Versions;
    
    public GWDTableVersions()
    {
      // The column is created in the constructor so that initialiserSousObjets can register and
      // initialize it while the table itself is being initialized.
      mWD_Versions = new GWDVersions();
    }

    @Override
    protected final String getLibelleEnteteFromId(int _nIdentifiant)
    {
      // No header label is provided for any identifier, and every cell position reports header
      // identifier 0.
      return null;
    }

    @Override
    protected final int getIdEnteteAt(int _nColonne, int _nLigne)
    {
      return 0;
    }

    @Override
    public void initialiserSousObjets()
    {
      super.initialiserSousObjets();
      // Registers the column under the title "Versions" before initializing it. initialiserObjet
      // calls this method after its own settings, so the column exists before
      // terminerInitialisation.
      super.ajouterColonne("Versions", mWD_Versions);
      mWD_Versions.initialiserObjet();
    }

    @Override
    public void initialiserObjet()
    {

      super.initialiserObjet();

      super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
      super.setQuid(2934579655598249118L);
      super.setChecksum("968842572");
      super.setNom("TableVersions");
      super.setType(9);
      super.setLibelle("TableVersions");
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setNavigable(true);
      super.setEtatInitial(1);
      super.setPositionInitiale(0, 132);
      super.setTailleInitiale(320, 300);
      super.setValeurInitiale("");
      super.setPlan(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setHauteurLigne(38);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
      super.setNumTab(4);
      super.setModeAscenseur(1, 1);
      super.setModeSelection(99);
      super.setSaisieEnCascade(false);
      super.setLettreAppel(0xFFFF);
      super.setNumColonneAncree(1);
      super.setEnregistrementSortieLigne(true);
      super.setPersistant(true);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8., 0), -1, 0, 8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 0xFFFFFFFF, 4, 4, 1, 1), 0, 0, 0, 0);
      super.setStyleSeparateurVerticaux(false, 14803425);
      super.setStyleSeparateurHorizontaux(0, 14803425);
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
      super.setDessinerLigneVide(true);
      super.setCouleursLigne(2236962, 15790320, 2236962, 16777215);
      super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8., 0));
      super.setStyleEnteteColonne(16, 1, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 15963681, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8., 0), 16777215, true, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
      super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, 0xFFFFFFFF, 0, 5));
      super.setPoliceColonne(creerPolice_GEN("Roboto", -8., 0));
      super.setScrollRapideTable(false, null);
      super.setBtnEnrouleDeroule(true);
      super.setSwipe(0);
      super.setNbMaxLignes(0);
      super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
      super.setMargeInterneEnteteColonne(0, 0, 0, 0);
      activerEcoute();
      initialiserSousObjets();
      super.terminerInitialisation();
    }

    class GWDVersions extends WDColonneTexteSimple
    {
      @Override
      public void initialiserObjet()
      {

        super.initialiserObjet();

        super.setFenetre(GWDFFEN_Updater.this.getWDFenetreThis());
        super.setQuid(2934579655598445773L);
        super.setNom("Versions");
        super.setType(20001);
        super.setMenuContextuelSysteme();
        super.setNote("","");
        super.setEtatInitial(0);
        super.setLargeurInitiale(318);
        super.setTitre("Versions");
        super.setLargeurMin(14);
        super.setVisibleInitial(true);
        super.setTriable(true);
        super.setDeplacable(true);
        super.setTauxAncrageLargeur(0);
        super.setAjustable(true);
        super.setAvecRecherche(true);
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
        super.setEllipse(0);
        super.setMasqueAffichage(new WDChaineU(""));
        super.setMiseABlancSiZero(false);
        super.setVerifieOrthographe(true);
      }

    }

    @Override
    public void activerEcoute()
    {
      // Only row selection is listened to, which is what drives selectionLigne.
      super.activerEcouteurSelection();
    }

    @Override
    public void selectionLigne()
    {
      super.selectionLigne();
      // Copies the selected row's Versions cell into apkEnCours, which the upgrade button later
      // passes on. For example, selecting "bevcam_2_1_0_7_x.apk" relabels the button "Mise à jour
      // vers la version bevcam_2_1_0_7_x.apk" and makes it visible.
      vWD_apkEnCours.setValeur(mWD_Versions);
      mWD_bt_miseAjourVersion.setLibelle(new WDChaineU("Mise à jour vers la version ").opPlus(vWD_apkEnCours).getString());
      mWD_bt_miseAjourVersion.setVisible(true);
    }

  }

  public GWDbt_update_liste mWD_bt_update_liste;

  public GWDTableVersions mWD_TableVersions;

  public GWDbt_miseAjourVersion mWD_bt_miseAjourVersion;

  public GWDLIB_Version_de_l_executable mWD_LIB_Version_de_l_executable;

  public GWDbt_update_Rn mWD_bt_update_Rn;

  public GWDActionBar1 mWD_ActionBar1;

  public GWDFEN_Updater_LeftSliding mWD_FEN_Updater_LeftSliding;

  public GWDFEN_Updater_RightSliding mWD_FEN_Updater_RightSliding;
  
  /**
   * Every window variable below holds the placeholder WDVarNonAllouee.ref until declarerGlobale
   * replaces it with a typed value and registers it by name.
   */
  public WDObjet vWD_telechargementEnCours = WDVarNonAllouee.ref;
  public WDObjet vWD_apkEnCours = WDVarNonAllouee.ref;
  /**
   * maVersion keeps the executable's VERSION text, and maVersion1 to maVersion4 keep its first
   * four dot-separated parts as integers for versionPlusRecente to compare against.
   */
  public WDObjet vWD_maVersion = WDVarNonAllouee.ref;
  public WDObjet vWD_maVersion1 = WDVarNonAllouee.ref;
  public WDObjet vWD_maVersion2 = WDVarNonAllouee.ref;
  public WDObjet vWD_maVersion3 = WDVarNonAllouee.ref;
  public WDObjet vWD_maVersion4 = WDVarNonAllouee.ref;
  
  @Override
  protected void creerChamps()
  {
    // Controls are only instantiated here. Their properties are set later, in initialiserObjet.
    mWD_bt_update_liste = new GWDbt_update_liste();
    mWD_TableVersions = new GWDTableVersions();
    mWD_bt_miseAjourVersion = new GWDbt_miseAjourVersion();
    mWD_LIB_Version_de_l_executable = new GWDLIB_Version_de_l_executable();
    mWD_bt_update_Rn = new GWDbt_update_Rn();
    mWD_ActionBar1 = new GWDActionBar1();
    mWD_FEN_Updater_LeftSliding = new GWDFEN_Updater_LeftSliding();
    mWD_FEN_Updater_RightSliding = new GWDFEN_Updater_RightSliding();

  }

  @Override
  public void initialiserObjet()
  {

    // Declares two layouts. appliquerAgencement sets the initial size that matches layout index 0
    // or 1.
    declarerAgencement(0, 320, 432, 320, 480, 160, 2);
    declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
    super.setQuid(2934579174552035414L);
    super.setChecksum("963601813");
    super.setNom("FEN_Updater");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("","");
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0, 0);
    setAgencementEnEdition(0);
    appliquerAgencement(getIndexAgencement());
    super.setTitre("Updater");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("", 1, 0, 1);
    super.setCouleurTexteAutomatique(0xf4000000);
    super.setCouleurBarreSysteme(0xff000001);
    activerEcoute();
    // Each control is initialized before it is registered, and it is registered under the same
    // name it gave itself with setNom, including the accented name of the label.
    mWD_bt_update_liste.initialiserObjet();
    super.ajouter("bt_update_liste", mWD_bt_update_liste);
    mWD_TableVersions.initialiserObjet();
    super.ajouter("TableVersions", mWD_TableVersions);
    mWD_bt_miseAjourVersion.initialiserObjet();
    super.ajouter("bt_miseAjourVersion", mWD_bt_miseAjourVersion);
    mWD_LIB_Version_de_l_executable.initialiserObjet();
    super.ajouter("LIB_Version_de_l_exécutable", mWD_LIB_Version_de_l_executable);
    mWD_bt_update_Rn.initialiserObjet();
    super.ajouter("bt_update_Rn", mWD_bt_update_Rn);
    mWD_ActionBar1.initialiserObjet();
    super.ajouterActionBar(mWD_ActionBar1);
    // Both sliding menus are attached with the same second argument 0 and are told apart only by
    // their own settings.
    mWD_FEN_Updater_LeftSliding.initialiserObjet();
    super.ajouterSlidingMenu(mWD_FEN_Updater_LeftSliding,0);
    mWD_FEN_Updater_RightSliding.initialiserObjet();
    super.ajouterSlidingMenu(mWD_FEN_Updater_RightSliding,0);
    super.terminerInitialisation();
  }

  @Override
  public void appliquerAgencement(int nIndiceAgencement)
  {
    super.appliquerAgencement(nIndiceAgencement);

    // Index 0 gives 320×432 and index 1 gives 593×836. Any other index gets only the base
    // behaviour and no size change.
    switch(nIndiceAgencement)
    {
    case 0:
      super.setTailleInitiale(320, 432);
      break;
    case 1:
      super.setTailleInitiale(593, 836);
      break;
    }
  }

  /**
   * The overrides below return fixed window properties: maximised, with a title bar, automatic
   * scrollbars, logical display units off, light theme and an action bar that does not hide
   * itself.
   */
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
  public int getModeActionBar()
  {
    return 1;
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
  public boolean isUniteAffichageLogique()
  {
    return false;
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

  @Override
  public String getNomGabarit()
  {
    // Template name the window is styled with.
    return "210 MATERIAL DESIGN BLUE#WM";
  }

  /**
   * Activity class that hands back the window instance held by the project object, rather than
   * creating a new one.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      return GWDPBEVCAM.ms_Project.mWD_FEN_Updater;
    }

  }

  
  /**
   * Fills the version table. It connects to FTP, moves to the fixed repository folder and lists
   * .apk names through the ListeFicApk callback, which appends only versions newer than the
   * running one.
   */
  public void fWD_mAjListe()
  {
    // The local procedure context opened here is closed in the finally block, so every exit path,
    // including exceptions from the FTP calls, closes it.
    initExecProcLocale("mAjListe");

    try
    {

      WDObjet vWD_paramFTP_rep = new WDChaineU();
      WDObjet vWD_separ = WDVarNonAllouee.ref;
      WDObjet vWD_ResConnecte = new WDEntier();
      WDObjet vWD_filtreListe = new WDChaineU();

      // Callback run by the FTP listing for each remote entry. It decides whether that entry's
      // name becomes a table row.
      final WDProcedureInterne fWDI_listeFicApk = new WDProcedureInterne()
      {
        public String getNom()
        {
          return "ListeFicApk";
        }

        public WDObjet executer(WDObjet ... parametres)
        {
          // Requires exactly five arguments: name, size, attribute, date and time. Only the name
          // is used.
          verifNbParametres(parametres.length, 5);
          return fWD_listeFicApk(parametres[0], parametres[1], parametres[2], parametres[3], parametres[4]);
        }

        public WDObjet fWD_listeFicApk (WDObjet vWD_Nom, WDObjet vWD_nTaille, WDObjet vWD_sAttribut, WDObjet vWD_sDate, WDObjet vWD_sHeure)
        {
          initExecProcInterne();

          try
          {

            // fonction interne recherche une version plus récente que celle en cours de déroulement
            final WDProcedureInterne fWDI_versionPlusRecente = new WDProcedureInterne()
            {
              public String getNom()
              {
                return "versionPlusRecente";
              }

              public WDObjet executer(WDObjet ... parametres)
              {
                verifNbParametres(parametres.length, 1);
                return fWD_versionPlusRecente(parametres[0]);
              }

              // Returns true only when the file name's version is strictly greater than the
              // running version, comparing part by part from the most significant.
              public WDObjet fWD_versionPlusRecente (WDObjet vWD_apk)
              {
                initExecProcInterne();

                try
                {
                  WDObjet vWD_v1 = new WDEntier();
                  WDObjet vWD_V2 = new WDEntier();
                  WDObjet vWD_V3 = new WDEntier();
                  WDObjet vWD_V4 = new WDEntier();
                  
                  
                  vWD_apk = WDParametre.traiterParametre(vWD_apk, 1, false, 16);

                  WDObjet versionApk = vWD_apk;
                  // Separator array with two entries, so either "-" or "_" splits the name.
                  WDObjet vWD_separ = new WDTableauSimple(1, new int[]{0}, 0, 16);
                  vWD_separ.setValeur(new WDSerie(new WDObjet[]{new WDChaineU("-"), new WDChaineU("_")}));

                  // Parts 2 to 5 of the name are the version numbers. Part 1 is skipped as the
                  // prefix. For example, "bevcam_2_1_0_7_x.apk" gives 2, 1, 0 and 7.
                  vWD_v1.setValeur(WDAPIChaine.extraitChaine(versionApk, 2, vWD_separ));
                  vWD_V2.setValeur(WDAPIChaine.extraitChaine(versionApk, 3, vWD_separ));
                  vWD_V3.setValeur(WDAPIChaine.extraitChaine(versionApk, 4, vWD_separ));
                  vWD_V4.setValeur(WDAPIChaine.extraitChaine(versionApk, 5, vWD_separ));
                  
                  // comparaison composante par composante : une composante inférieure arrête la recherche
                  if (vWD_v1.opSup(vWD_maVersion1))
                  {
                    return new WDBooleen(true);
                  }
                  else if (vWD_v1.opInf(vWD_maVersion1))
                  {
                    return new WDBooleen(false);
                  }
                  else
                  {
                    if (vWD_V2.opSup(vWD_maVersion2))
                    {
                      return new WDBooleen(true);
                    }
                    else if (vWD_V2.opInf(vWD_maVersion2))
                    {
                      return new WDBooleen(false);
                    }
                    else
                    {
                      if (vWD_V3.opSup(vWD_maVersion3))
                      {
                        return new WDBooleen(true);
                      }
                      else if (vWD_V3.opInf(vWD_maVersion3))
                      {
                        return new WDBooleen(false);
                      }
                      else
                      {
                        if (vWD_V4.opSup(vWD_maVersion4))
                        {
                          return new WDBooleen(true);
                        }
                        else
                        {
                          // Also reached when all four parts are equal, so the running version
                          // itself is never listed.
                          return new WDBooleen(false);
                        }
                      }
                    }
                  }

                }
                finally
                {
                  finExecProcInterne();
                }
              }

            };
            // Declared in the current call context before it is executed, as the enclosing
            // procedure does with its own callback.
            WDAppelContexte.getContexte().declarerProcedureInterne(fWDI_versionPlusRecente);


            // Only strictly newer names are appended, yet the callback returns true for every
            // entry whether or not it added a row.
            if (fWDI_versionPlusRecente.executer( vWD_Nom).getBoolean())
            {
              WDAPITable.tableAjoute(mWD_TableVersions, vWD_Nom.getString());
            }
            return new WDBooleen(true);

          } finally
          {
            finExecProcInterne();
          }
        }
      };
      // Registered under the name "ListeFicApk" so that ftpListeFichier below can find it by that
      // string. The string passed there must stay identical to getNom.
      WDAppelContexte.getContexte().declarerProcedureInterne(fWDI_listeFicApk);

      WDAPIFenetre.titreSuivant("Connexion au serveur FTP");
      WDAPIDivers.sablier(true);
      // Same fixed remote folder as fWD_majVersion_autoWX and fWD_rn.
      vWD_paramFTP_rep.setValeur("/bevcam/Versions/repository");
      vWD_separ = new WDTableauSimple(1, new int[]{0}, 0, 16);
      // Connects with the host, user, password and port read from the shared FTP settings object.
      // The result is a connection number, and -1 is treated as failure below.
      vWD_ResConnecte.setValeur(WDAPIFtp.ftpConnecte(GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_user.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_pass.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_port.getInt()
                                                                                           ));
      // Admin users see every .apk file, while others see only names starting with "bevcam", so a
      // file such as "tools.apk" is shown to admins only.
      if (GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_roleAdmin.getBoolean())
      {
        vWD_filtreListe.setValeur("*.apk");
      }
      else
      {
        vWD_filtreListe.setValeur("bevcam*.apk");
      }

      // The table is emptied only after a successful connection, so a failed attempt leaves the
      // previous list in place.
      if (vWD_ResConnecte.opDiff(-1))
      {
        WDAPITable.tableSupprimeTout(mWD_TableVersions);
        // Both outcomes of the directory change are logged under "CMDFTP", and the failure entry
        // carries the extra argument 2.
        if (WDAPIFtp.ftpRepEnCours(vWD_ResConnecte.getInt(), vWD_paramFTP_rep.getString()).getBoolean())
        {
          GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("CMDFTP"), new WDChaineU("checkFTPversion, Le changement de répertoire a été effectué : ").opPlus(vWD_paramFTP_rep).opPlus("  OK"));
          // Turns the hourglass off and back on so it brackets the new title text for the listing
          // phase.
          WDAPIDivers.sablier(false);
          WDAPIFenetre.titreSuivant("Récupération des versions de BeVcam");
          WDAPIDivers.sablier(true);
          // Lists the names in the remote folder that match the filter and calls ListeFicApk for
          // each one, which may append rows to the table.
          WDAPIFtp.ftpListeFichier(vWD_ResConnecte.getInt(), vWD_filtreListe.getString(), new WDChaineU("ListeFicApk"), 1);
          // Lets the application process pending events once after the listing.
          WDAPIVM.multitache(-1);
        }
        else
        {
          GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("CMDFTP"), new WDChaineU("checkFTPversion, Le changement de répertoire n'a pas été effectué : ").opPlus(vWD_paramFTP_rep).opPlus("  NOK"), new WDEntier(2));
        }

      }
      else
      {
        // The failure dialog appends the error information from the last failed call.
        WDAPIDialogue.info("impossible de se connecter à NORDIX (FTP)", new String[]{WDAPIVM.erreurInfo().getString()});
      }
      // Turns the hourglass off after every branch of the connection test, even when the
      // connection failed.
      WDAPIDivers.sablier(false);

    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Body run under the name "MajVersion". It downloads the named package from the repository
   * folder into the local versions folder and opens it.
   */
  public void fWD_majVersion_autoWX(WDObjet vWD_apk)
  {
    initExecProcLocale("MajVersion");

    try
    {
      
      WDObjet vWD_ftpRepLocal = new WDChaineU();
      WDObjet vWD_paramFTP_rep = new WDChaineU();
      WDObjet vWD_ResConnecte = new WDEntier();

      // The single parameter is the remote file name, which is also used as the local file name.
      vWD_apk = WDParametre.traiterParametre(vWD_apk, 1, false, 16);
      // completeRep ends the path with a separator so a file name can be appended directly. For
      // example, "<folderWorks>/versions/" plus "bevcam_2_1_0_7_x.apk".
      vWD_ftpRepLocal.setValeur(WDAPIChaine.completeRep(GWDPBEVCAM.vWD_folderWorks.opPlus("/versions").getString()));
      
      // Removes the local versions folder before recreating it, so files from earlier downloads
      // are not kept alongside the new package.
      WDAPIFichier.fRepSupprime(GWDPBEVCAM.vWD_folderWorks.opPlus("/versions").getString(), 1);
      if (!WDAPIFichier.fRepertoireExiste(vWD_ftpRepLocal.getString()).getBoolean())
      {
        WDAPIFichier.fRepCree(vWD_ftpRepLocal.getString());
      }
      
      vWD_paramFTP_rep.setValeur("/bevcam/Versions/repository");
      vWD_ResConnecte.setValeur(WDAPIFtp.ftpConnecte(GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_user.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_pass.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_port.getInt()
                                                                                           ));
      
      if (vWD_ResConnecte.opDiff(-1))
      {
        
        if (WDAPIFtp.ftpRepEnCours(vWD_ResConnecte.getInt(), vWD_paramFTP_rep.getString()).getBoolean())
        {
          
          // Fetches the remote file into the local folder and opens it with the application
          // associated with its type, but only if the fetch returns true.
          if (WDAPIFtp.ftpRecupere(vWD_ResConnecte.getInt(), vWD_apk.getString(), vWD_ftpRepLocal.opPlus(vWD_apk).getString()).opEgal(true))
          {
            WDAPIDiversSTD.lanceAppliAssociee(vWD_ftpRepLocal.opPlus(vWD_apk).getString());
          }
          else
          {
            // Each failure step, whether fetch, folder change or connection, shows its own dialog
            // with the last error information and then ends the procedure.
            WDAPIDialogue.info("impossible de récupérer le fichier apk", new String[]{WDAPIVM.erreurInfo().getString()});
          }
        }
        else
        {
          WDAPIDialogue.info("impossible de changer de répertoire FTP", new String[]{WDAPIVM.erreurInfo().getString()});
        }

      }
      else
      {
        WDAPIDialogue.info("impossible de se connecter à NORDIX (FTP)", new String[]{WDAPIVM.erreurInfo().getString()});
      }

    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Starts "MajVersion" through the procedure executor instead of calling fWD_majVersion_autoWX
   * directly. The name matches the one that body opens its context with, and vWD_apk is passed on
   * as the only argument.
   */
  public void fWD_majVersion(WDObjet vWD_apk)
  {
    WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("MajVersion", 1, 0L, 0, 1, vWD_apk);
  }

  /**
   * Same FTP path as the package download, but for the fixed file "BeVCam_release_note.txt". The
   * local folder is only created when missing, not cleared first.
   */
  public void fWD_rn_autoWX()
  {
    initExecProcLocale("rn");

    try
    {
      
      WDObjet vWD_ficRn = new WDChaineU();
      WDObjet vWD_ftpRepLocal = new WDChaineU();
      WDObjet vWD_paramFTP_rep = new WDChaineU();
      WDObjet vWD_ResConnecte = new WDEntier();

      vWD_ficRn.setValeur("BeVCam_release_note.txt");
      vWD_ftpRepLocal.setValeur(WDAPIChaine.completeRep(GWDPBEVCAM.vWD_folderWorks.opPlus("/versions").getString()));
      if (!WDAPIFichier.fRepertoireExiste(vWD_ftpRepLocal.getString()).getBoolean())
      {
        WDAPIFichier.fRepCree(vWD_ftpRepLocal.getString());
      }
      
      vWD_paramFTP_rep.setValeur("/bevcam/Versions/repository");
      vWD_ResConnecte.setValeur(WDAPIFtp.ftpConnecte(GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_user.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_pass.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_port.getInt()
                                                                                           ));
      
      if (vWD_ResConnecte.opDiff(-1))
      {
        
        if (WDAPIFtp.ftpRepEnCours(vWD_ResConnecte.getInt(), vWD_paramFTP_rep.getString()).getBoolean())
        {
          
          // Opens the downloaded text file with the application associated with its type, and does
          // so only after a successful fetch.
          if (WDAPIFtp.ftpRecupere(vWD_ResConnecte.getInt(), vWD_ficRn.getString(), vWD_ftpRepLocal.opPlus(vWD_ficRn).getString()).opEgal(true))
          {
            WDAPIDiversSTD.lanceAppliAssociee(vWD_ftpRepLocal.opPlus(vWD_ficRn).getString());
          }
          else
          {
            WDAPIDialogue.info("impossible de récupérer le fichier apk", new String[]{WDAPIVM.erreurInfo().getString()});
          }
        }
        else
        {
          WDAPIDialogue.info("impossible de changer de répertoire FTP", new String[]{WDAPIVM.erreurInfo().getString()});
        }

      }
      else
      {
        WDAPIDialogue.info("impossible de se connecter à NORDIX (FTP)", new String[]{WDAPIVM.erreurInfo().getString()});
      }

    }
    finally
    {
      finExecProcLocale();
    }
  }

  public void fWD_rn()
  {
    // Starts "rn" through the procedure executor with no arguments. The name matches the context
    // that fWD_rn_autoWX opens.
    WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("rn", 1, 0L, 0, 1);
  }

  @Override
  public void declarerGlobale(WDObjet[] WD_tabParam)
  {
    super.declarerGlobale(WD_tabParam);
    final int nbParametres = (WD_tabParam != null) ? WD_tabParam.length : 0;

    // Each window variable is given its typed value and then registered under its name, replacing
    // the placeholder it held until now.
    vWD_telechargementEnCours = new WDBooleen();
    ajouterVariableGlobale("telechargementEnCours", vWD_telechargementEnCours);
    vWD_apkEnCours = new WDChaineU();
    ajouterVariableGlobale("apkEnCours", vWD_apkEnCours);
    vWD_maVersion = new WDChaineU();
    // maVersion is read from the executable once, when the window's globals are declared.
    vWD_maVersion.setValeur(WDAPIExe.exeInfo("VERSION"));
    ajouterVariableGlobale("maVersion", vWD_maVersion);
    vWD_maVersion1 = new WDEntier();
    ajouterVariableGlobale("maVersion1", vWD_maVersion1);
    vWD_maVersion2 = new WDEntier();
    ajouterVariableGlobale("maVersion2", vWD_maVersion2);
    vWD_maVersion3 = new WDEntier();
    ajouterVariableGlobale("maVersion3", vWD_maVersion3);
    vWD_maVersion4 = new WDEntier();
    ajouterVariableGlobale("maVersion4", vWD_maVersion4);

    vWD_maVersion1.setValeur(WDAPIChaine.extraitChaine(vWD_maVersion, 1, new WDChaineU(".")));
    vWD_maVersion2.setValeur(WDAPIChaine.extraitChaine(vWD_maVersion, 2, new WDChaineU(".")));
    vWD_maVersion3.setValeur(WDAPIChaine.extraitChaine(vWD_maVersion, 3, new WDChaineU(".")));
    vWD_maVersion4.setValeur(WDAPIChaine.extraitChaine(vWD_maVersion, 4, new WDChaineU(".")));

    // Shows the release-note button only for admins. This line requires mWD_bt_update_Rn to be
    // already instantiated.
    mWD_bt_update_Rn.setVisible(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_roleAdmin.getBoolean());
  }

  /**
   * Empty hook that fermetureFenetre calls after the base closing behaviour.
   */
  public void fermetureFenetre_Ancestor_2()
  {
  }

  @Override
  public void fermetureFenetre()
  {
    super.fermetureFenetre();
    fermetureFenetre_Ancestor_2();
  }

  @Override
  public void appuiSurBoutonGauche()
  {
    super.appuiSurBoutonGauche();
    // A left-button press anywhere on the window is passed to fWD_tap on the shared activity
    // object after the base handling.
    GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
  }

  @Override
  public void activerEcoute()
  {
    // Enables the click listener that appuiSurBoutonGauche depends on.
    super.activerEcouteurClic();
  }

}
