/*
 * Drives a print-progress window that opens with a file path and an optional batch position and
 * batch size, and starts printing that file as soon as it is initialised. declarerGlobale stores
 * and converts the three parameters and sets the subtitle; init then calls fWD_goPrint, which
 * checks the file, the default printer connection and the print thread state before calling the
 * shared printing object. Each step reports through fWD_addMess, which logs the message, shows it
 * as a toast and appends it as a table row. The call flagged as last either closes the window
 * mid-batch or records the print date and reveals the close button, depending on the batch
 * counters and the abort flag in GWDCPgestion_facture.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;

public class GWDFFEN_printInProgress extends WDFenetre {
  // Declaration des champs
  public GWDbpFermer mWD_bpFermer;

  /**
   * Child controls. Each stays null until creerChamps builds it, and it must exist before
   * initialiserObjet initialises and registers it under its name.
   */
  public GWDtitre2 mWD_titre2;

  public GWDtable_mess mWD_table_mess;

  public GWDtitre mWD_titre;

  public GWDBTN_retour mWD_BTN_retour;

  public GWDImage1 mWD_Image1;

  // Declaration des variables globales a l'ensemble des procedures locales.
  public WDObjet vWD_monFilePath = WDVarNonAllouee.ref;

  /**
   * Batch position. Like monFilePath above, it starts as an unallocated reference and is filled
   * only in declarerGlobale, so nothing may read it before that runs. It defaults to integer 0
   * when the second window parameter is absent.
   */
  public WDObjet vWD_numBulk = WDVarNonAllouee.ref;

  /**
   * Batch size, compared with numBulk only when the last message arrives. Differing values mean
   * the batch is not finished. It defaults to 0, so a single-document opening leaves both counters
   * at 0 and they compare equal.
   */
  public WDObjet vWD_nbreBulk = WDVarNonAllouee.ref; 
  
  
  // code Java associé au code actions
public void fWD_refresh() {
      // Runs only the runtime's local-procedure entry and exit calls. fWD_goPrint ends with this
      // call on every path that returns normally.
      initExecProcLocale("refresh");
      finExecProcLocale();
  }
  
// code Java associé au code actions  
public void fWD_addMess(WDObjet vWD_msg, WDObjet vWD_theLast) {
    // Registers this call as the local procedure addMess. The finally block pairs it with
    // finExecProcLocale even if a log or UI step throws, so the runtime's procedure tracking stays
    // balanced.
    initExecProcLocale("addMess");
    try {      
            // Converts the arguments in place as procedure parameters 1 and 2. Later code reads
            // msg as a string and theLast through getBoolean.
            vWD_msg=WDParametre.traiterParametre(vWD_msg, 1, false, 16);
            vWD_theLast=WDParametre.traiterParametre(vWD_theLast, 2, false, 1);
            // The information-level entry records the message and the last flag. The PRINTER DEBUG
            // entries that follow mark each stage, so a log that stops between two of them shows
            // which call did not return.
            GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus(vWD_msg).opPlus("  last:").opPlus(vWD_theLast), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            
           GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("ToastAffiche"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            // The toast comes before the table row, so the text appears even before the table is
            // redrawn.
            WDAPIToast.toastAffiche(vWD_msg.getString() /* IN*/, 1 /* IN*/, 2 /* IN*/, 1 /* IN*/);
           GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("TableAjouteLigne"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            // Appends one row whose single cell is the message. The table has exactly one column,
            // Colonne1, so the array carries one value.
            WDAPITable.tableAjouteLigne(mWD_table_mess, new Object[] {vWD_msg});
           GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("TableAffiche"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            // Redraws the table right away instead of waiting for the window's next display
            // request.
            WDAPITable.tableAffiche(mWD_table_mess);
           GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("Multit\u00e2che"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
           // Hands control back to the runtime with a value of 5 before going on, so queued
           // display work can run before the next step of the print run.
           WDAPIVM.multitache(5 /* IN*/);
         
           GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("simul Tap"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            // on simule un clic/tap
            GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
           
            //si fini
            if (vWD_theLast.getBoolean()) {
                // Only the final message of a run reaches this test. opDiff is true while the
                // batch is not at its end. For example, numBulk 2 and nbreBulk 5 give true, 5 and
                // 5 give false, and a single-document opening with 0 and 0 also gives false.
                boolean opDiff = vWD_numBulk.opDiff(vWD_nbreBulk);
                // A run that is mid-batch and not aborted closes the window without showing
                // bpFermer. Every other case keeps the window open with the close button: the last
                // invoice of a batch, a single document, or bulkAbord set.
                if (!GWDCPgestion_facture.vWD_bulkAbord.getBoolean() & opDiff) {           
                      GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("(numBulk <> nbreBulk) ET PAS(gestion_facture.bulkAbord)"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
                      // Closes the current window. bpFermer is never made visible on this path.
                      WDAPIFenetre.ferme();
                } else {
                      // This branch is reached for the batch's final invoice, a single document or
                      // an aborted run. The print date is written for the record currently in
                      // mob_pfacent, identified by its id field, even when bulkAbord is set. The
                      // close button is revealed afterwards.
                      GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("PAS (numBulk <> nbreBulk) ET PAS(gestion_facture.bulkAbord)"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
                            //on force la mise à jour de la date d'impression
                            GWDCPgestion_facture.fWD_fixDhImpression(WDAPIHF.getFichierSansCasseNiAccent ("mob_pfacent").getRubriqueSansCasseNiAccent("id"));
                            GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("bpFermer..Visible = Vrai"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
                            // bpFermer starts hidden. This line is the only place in the class
                            // that makes it visible.
                            mWD_bpFermer.setVisible(true);                                           
                }
            } else {
                  // Intermediate messages only log here. They never close the window or reveal
                  // bpFermer.
                  GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("theLast = faux"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            }
          // Final trace of the call, logged for both values of theLast.
          GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER DEBUG"),new WDChaineU("FEN_printerInProgress::addMess:: ").opPlus("FIN"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
    } finally {
        finExecProcLocale();
    }
      
  }
  
 // code Java associé au code actions  
public void fWD_addMess(WDObjet vWD_msg) {
        // Single-argument form for intermediate messages. It forwards theLast as false, so none of
        // the end-of-run handling runs.
        fWD_addMess( vWD_msg, new WDBooleen(false));
}
  



// code Java associé au code actions
public void fWD_goPrint() {
            // Runs once from init on each opening. The finally block pairs this entry with
            // finExecProcLocale.
            initExecProcLocale("goPrint");
            try {
            // on simule un clic/tap
            GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

            // Logs the path before testing it, so a missing file is still recorded with its path.
            // The existence test uses the path string exactly as received in window parameter 1.
            GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("FEN_printerInProgress::goPrint:: ").opPlus(vWD_monFilePath), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
            //si le fichier existe
            if (WDAPIFichier.fFichierExiste(vWD_monFilePath.getString() /* IN*/).getBoolean()) {
                        // With the file present, this branch tries the default printer and prints
                        // only if that printer is connected and no print thread exists.
                        GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | ").opPlus(vWD_monFilePath));
                        // connexion imprimante par défaut
                        this.fWD_addMess(new WDChaineU("Connexion imprimante par d\u00e9faut..."));
                        // The boolean result of fWD_checkDefaultPrintersCnx chooses between
                        // printing and the disconnected branch.
                        if (GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).fWD_checkDefaultPrintersCnx().getBoolean()) {
                                        // This confirmation goes through the printer procedure
                                        // set's fWD_inProgressAddMessage rather than calling this
                                        // window's addMess directly.
                                        GWDCPImprimante_Brother.fWD_inProgressAddMessage(new WDChaineU("Imprimante par d\u00e9faut connect\u00e9e"));
                                      //si pas de thread en cours
                                        if (WDAPIThread.threadEtat("threadPrintBrother").opEgal(-1)) {
                                                    GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | Lancement de thread print"));
                                                    //on lance la tache dans le thread 
                                                     this.fWD_addMess(new WDChaineU("lancement de l'impression"));
                                                     // Calls the shared printing object's
                                                     // fWD_printThread. The closing message with theLast
                                                     // true is added as soon as that call returns, and
                                                     // that message is what closes the window or shows
                                                     // bpFermer.
                                                     GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).fWD_printThread();
                                                     this.fWD_addMess(new WDChaineU("Fin impression"), new WDBooleen(true));
                                        } else { // le thread print est occupé
                                                     // A busy print thread marks the batch as aborted and
                                                     // shows an information dialog. No last message is
                                                     // added here, so bpFermer stays hidden while the
                                                     // window stays open.
                                                     GWDCPgestion_facture.vWD_bulkAbord.setValeur(true);
                                                     WDAPIDialogue.info("L'impression est en cours...");
                                                     GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | L'impression est en cours..."));
                                        }
                                    
                         } else {
                                        // With the printer disconnected, bulkAbord is set before
                                        // the last message is sent. addMess therefore takes its
                                        // keep-open branch and shows bpFermer, even in the middle
                                        // of a batch.
                                        GWDCPgestion_facture.vWD_bulkAbord.setValeur(true);
                                        this.fWD_addMess(new WDChaineU("Imprimante par d\u00e9faut d\u00e9connect\u00e9e"), new WDBooleen(true));
                                        // Offers the printer utility. Only an answer equal to 1
                                        // opens FEN_print as a child window; any other answer
                                        // leaves things as they are.
                                        if (WDAPIDialogue.ouiNon(
                                                    new WDChaineU("voulez-vous ouvrir l'utilitaire d'imprimante ?"),
                                                    new String[] {"Imprimante par d\u00e9faut d\u00e9connect\u00e9e..."}).opEgal(1)) {
                                                    WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_print);
                                        }
                                    
                        }
            } else {
                    // Missing file: the path is logged at warning level, shown in a dialog, then
                    // sent as the last message. bulkAbord is not touched here, so mid-batch (for
                    // example numBulk 2 of 5) the window closes. At the batch end, or for a single
                    // document, bpFermer appears instead.
                    GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | fichier introuvable : ").opPlus(vWD_monFilePath), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
                    WDAPIDialogue.info("fichier introuvable",new String[]{vWD_monFilePath.getString()});
                    this.fWD_addMess(new WDChaineU("fichier introuvable : ").opPlus(vWD_monFilePath), new WDBooleen(true));
            }
            // Reached on every branch that returns normally, after the last message has been
            // handled.
            this.fWD_refresh();
            } finally {
            finExecProcLocale();
            }
}



  // Classe de l'activite du projet
  public static class WDActiviteFenetre extends WDActivite {
    /**
     * Binds the activity to the project-wide FEN_printInProgress instance held by the project
     * object.
     */
    protected WDFenetre getFenetre() {
      return GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress;
    }
  }

  // classe des elements associes a la fenetre
  // Image1
  class GWDImage1 extends WDChampImage {
    public void initialiserObjet() {
      super.initialiserObjet();
      // Links the control to its enclosing window instance. Each child control does this right
      // after the superclass initialisation and before setting its own properties.
      super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
      super.setQuid(2825102129553853820L);
      super.setChecksum("1568056103");
      super.setNom("Image1");
      super.setType(30001);
      super.setLibelle("");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(2, 2);
      super.setTailleInitiale(65, 53);
      super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS13130.png");
      super.setPlan(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setTransparence(1);
      super.setParamImage(6,
                          0,
                          true,
                          100);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1,
                              1,
                              false,
                              300,
                              true,
                              false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2236962,
                            creerPolice_GEN("Roboto",
                                            -8.0,
                                            0),
                            -1,
                            0,
                            8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
                                                            14803425,
                                                            6381921,
                                                            -1,
                                                            4,
                                                            4,
                                                            0,
                                                            1),
                              0,
                              0,
                              0,
                              0);
      // activerEcoute must run before terminerInitialisation. It turns on the click listener so
      // that clicSurBoutonGauche below can fire.
      activerEcoute();
      super.terminerInitialisation();
    }

    // --> Action Image1.Clic sur bouton gauche
    public void clicSurBoutonGauche() {
      // Runs the base click handling first, then sends the fixed text test through the printer
      // procedure set's fWD_inProgressAddMessage.
      super.clicSurBoutonGauche();
      GWDCPImprimante_Brother.fWD_inProgressAddMessage(new WDChaineU("test"));
    }

    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }

  // BTN_retour
  class GWDBTN_retour extends WDBouton {
    /**
     * Follows the same initialisation sequence as Image1, with button settings for three label and
     * frame states (rest, hover and pressed) that all share identical values.
     */
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
      super.setQuid(2825103929367277698L);
      super.setChecksum("1790181552");
      super.setNom("BTN_retour");
      super.setType(4);
      super.setLibelle("retour");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(-262, 37);
      super.setTailleInitiale(160, 48);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setNumTab(1);
      super.setLettreAppel(65535);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0, 0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage("", 0, 2, 1, null, null, null);
      super.setStyleLibelleRepos(16777215,
                                 creerPolice_GEN("Roboto",
                                                 -8.0,
                                                 0),
                                 0,
                                 8421504);
      super.setStyleLibelleSurvol(16777215,
                                  creerPolice_GEN("Roboto",
                                                  -8.0,
                                                  0),
                                  0,
                                  8421504);
      super.setStyleLibelleEnfonce(16777215,
                                   creerPolice_GEN("Roboto",
                                                   -8.0,
                                                   0),
                                   0,
                                   8421504);
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,
                                                        15963681,
                                                        7542272,
                                                        15963681,
                                                        4,
                                                        4,
                                                        1,
                                                        1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,
                                                         15963681,
                                                         7542272,
                                                         15963681,
                                                         4,
                                                         4,
                                                         1,
                                                         1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,
                                                          15963681,
                                                          7542272,
                                                          15963681,
                                                          4,
                                                          4,
                                                          1,
                                                          1));
      super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 10,
                                10,
                                10,
                                10);
      super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",
                         1,
                         0,
                         1,
                         1);
      activerEcoute();
      super.terminerInitialisation();
    }

    // --> Action BTN_retour.Clic sur bouton gauche
    public void clicSurBoutonGauche() {
      // Each of the three gesture handlers of this button does the same two things after the base
      // handling: it simulates a tap on the shared activity object, then calls multitache.
      super.clicSurBoutonGauche();
         // on simule un clic/tap
          GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

          // This button passes -1 to multitache in all three handlers, unlike the 5 that addMess
          // uses between progress messages.
          WDAPIVM.multitache(-1);
    }

    // --> Action BTN_retour.Double-clic sur bouton gauche
    public void doubleClicSurBoutonGauche() {
      // Same behaviour as the single click, for a double-click.
      super.doubleClicSurBoutonGauche();
         // on simule un clic/tap
          GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

          WDAPIVM.multitache(-1);
    }

    // --> Action BTN_retour.Appui sur bouton gauche
    public void appuiSurBoutonGauche() {
      // Same behaviour as the single click, for a press.
      super.appuiSurBoutonGauche();
         // on simule un clic/tap
          GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();

          WDAPIVM.multitache(-1);
    }

    /**
     * Enables the click and double-tap listeners. No press listener is enabled here, so whether
     * appuiSurBoutonGauche fires is up to the base class.
     */
    public void activerEcoute() {
      super.activerEcouteurClic();
      super.activerEcouteurDoubleTape();
    }
  }

  // titre
  class GWDtitre extends WDLibelle {
    /**
     * Main title label. Its text is set only at initialisation, and nothing in this class changes
     * it afterwards.
     */
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
      super.setQuid(2825104045331880633L);
      super.setChecksum("1790667066");
      super.setNom("titre");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("Impression en cours...");
      super.setNote("", "");
      super.setEtatInitial(0);
      super.setPositionInitiale(65, 15);
      super.setTailleInitiale(161, 21);
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(2236962,
                            -1,
                            creerPolice_GEN("Roboto",
                                            -7.0,
                                            1),
                            3,
                            0,
                            8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
                                                            14803425,
                                                            6381921,
                                                            -1,
                                                            4,
                                                            4,
                                                            1,
                                                            1),
                              0,
                              0,
                              0,
                              0);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * No listeners are enabled, so the label reacts to no gesture.
     */
    public void activerEcoute() {
    }
  }

  // table_mess
  class GWDtable_mess extends WDTable {
    // Declaration des colonnes de la table
    public GWDColonne1 mWD_Colonne1 = new GWDColonne1();

    /**
     * The table's only column, a multi-line text column. addMess fills it with one message per
     * row.
     */
    class GWDColonne1 extends WDColonneTexteMultiLigne {
      /**
       * Configures the column layout first, then its edit properties through initChampAssocie.
       * terminerInitialisation must come last.
       */
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
        super.setQuid(2825107364513212032L);
        super.setNom("Colonne1");
        super.setType(20001);
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setEtatInitial(0);
        super.setLargeurInitiale(311);
        super.setTitre("Colonne1");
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

      protected void initChampAssocie() {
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

    /**
     * Called at the end of the table's initialiserObjet. The column is added under its name before
     * it is initialised, so the table already owns it when the column sets itself up.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      super.ajouterColonne("Colonne1", mWD_Colonne1);
      mWD_Colonne1.initialiserObjet();
    }

    /**
     * No header ids are provided: every cell position maps to id 0, and no id has a label text.
     */
    protected final int getIdEnteteAt(int nColonne, int nLigne) {
      return 0;
    }

    protected final String getLibelleEnteteFromId(int nId) {
      return null;
    }

    /**
     * Sets the table's identity, layout, styles and line appearance, enables its listeners, then
     * creates the column through initialiserSousObjets. terminerInitialisation comes last, so the
     * column exists when the table finishes.
     */
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
      super.setQuid(2825107364513146481L);
      super.setChecksum("962216615");
      super.setNom("table_mess");
      super.setType(9);
      super.setLibelle("Table");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setNavigable(false);
      super.setEtatInitial(5);
      super.setPositionInitiale(0, 63);
      super.setTailleInitiale(234, 162);
      super.setValeurInitiale("");
      super.setPlan(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setHauteurLigne(16);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
      super.setNumTab(-1);
      super.setModeAscenseur(1, 1);
      super.setModeSelection(99);
      super.setSaisieEnCascade(false);
      super.setLettreAppel(65535);
      super.setNumColonneAncree(1);
      super.setEnregistrementSortieLigne(true);
      super.setPersistant(true);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2236962,
                            creerPolice_GEN("Roboto",
                                            -8.0,
                                            0),
                            -1,
                            0,
                            8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
                                                            14803425,
                                                            6381921,
                                                            -1,
                                                            4,
                                                            4,
                                                            1,
                                                            1),
                              0,
                              0,
                              0,
                              0);
      super.setStyleSeparateurVerticaux(false, 14803425);
      super.setStyleSeparateurHorizontaux(0, 14803425);
      super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,
                                                          14803425,
                                                          6381921,
                                                          15790320,
                                                          4,
                                                          4,
                                                          1,
                                                          1));
      super.setDessinerLigneVide(true);
      super.setCouleursLigne(65280,
                             2236962,
                             65280,
                             2236962);
      super.setStyleSelection(2236962,
                              14869218,
                              creerPolice_GEN("Roboto",
                                              -8.0,
                                              0));
      super.setStyleEnteteColonne(28,
                                  -1,
                                  WDCadreFactory.creerCadre_GEN(1,
                                                                14803425,
                                                                6381921,
                                                                15963681,
                                                                4,
                                                                4,
                                                                1,
                                                                1),
                                  creerPolice_GEN("Roboto",
                                                  -8.0,
                                                  0),
                                  16777215,
                                  false,
                                  "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
      super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",
                                                            new int[]{1,2,1,2,2,2,1,2,1},
                                                            new int[]{4,4,4,4},
                                                            -1,
                                                            0,
                                                            5));
      super.setPoliceColonne(creerPolice_GEN("Roboto",
                                             -5.0,
                                             0));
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

    public void activerEcoute() {
    }
  }

  // titre2
  class GWDtitre2 extends WDLibelle {
    /**
     * Subtitle label. Its initial text is replaced in declarerGlobale with either the batch
     * position or a single-document text.
     */
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
      super.setQuid(2825408198371183359L);
      super.setChecksum("-1868960224");
      super.setNom("titre2");
      super.setType(3);
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU("0"));
      super.setLibelle("veuillez patienter,");
      super.setNote("", "");
      super.setEtatInitial(0);
      super.setPositionInitiale(65, 34);
      super.setTailleInitiale(161, 21);
      super.setPlan(0);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
      super.setEllipse(0);
      super.setTauxParallaxe(0, 0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(2236962,
                            -1,
                            creerPolice_GEN("Roboto",
                                            -7.0,
                                            1),
                            3,
                            0,
                            8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
                                                            14803425,
                                                            6381921,
                                                            -1,
                                                            4,
                                                            4,
                                                            1,
                                                            1),
                              0,
                              0,
                              0,
                              0);
      activerEcoute();
      super.terminerInitialisation();
    }

    public void activerEcoute() {
    }
  }

  // bpFermer
  class GWDbpFermer extends WDBouton {
    /**
     * Close button. It is created hidden and is made visible only by the end-of-run branch of
     * addMess when the window is not closed automatically.
     */
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_printInProgress.this.getWDFenetreThis());
      super.setQuid(2825791098286648435L);
      super.setChecksum("1712156059");
      super.setNom("bpFermer");
      super.setType(4);
      super.setLibelle("Fermer");
      super.setMenuContextuelSysteme();
      super.setNote("", "");
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(1, 233);
      super.setTailleInitiale(232, 40);
      super.setPlan(0);
      super.setImageEtat(1);
      super.setImageFondEtat(1);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(false);
      super.setAltitude(6);
      super.setAncrageInitial(9, 1000, 1000, 1000, 1000);
      // Tab order 2 follows BTN_retour's 1. The table takes itself out of the order with -1.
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
      super.setStyleLibelleRepos(0,
                                 creerPolice_GEN("Roboto",
                                                 -8.0,
                                                 1),
                                 0,
                                 8421504);
      super.setStyleLibelleSurvol(0,
                                  creerPolice_GEN("Roboto",
                                                  -8.0,
                                                  1),
                                  0,
                                  8421504);
      super.setStyleLibelleEnfonce(0,
                                   creerPolice_GEN("Roboto",
                                                   -8.0,
                                                   1),
                                   0,
                                   8421504);
      super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,
                                                        -167772160,
                                                        0,
                                                        -234881024,
                                                        4,
                                                        4,
                                                        1,
                                                        1));
      super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,
                                                         -167772160,
                                                         0,
                                                         -234881024,
                                                         4,
                                                         4,
                                                         1,
                                                         1));
      super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,
                                                          -167772160,
                                                          0,
                                                          -234881024,
                                                          4,
                                                          4,
                                                          1,
                                                          1));
      super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1}, 10,
                                10,
                                10,
                                10);
      super.setImageFond("",
                         1,
                         0,
                         1,
                         1);
      activerEcoute();
      super.terminerInitialisation();
    }

    // --> Action bpFermer.Clic sur bouton gauche
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Closes this window on click. This is the user's way out once addMess has revealed the
      // button.
      WDAPIFenetre.ferme();
    }

    public void activerEcoute() {
      super.activerEcouteurClic();
    }
  }

  // overrides
  public boolean isUniteAffichageLogique() {
    return false;
  }

  /**
   * These overrides return fixed window-style settings that the base window reads. The template
   * name comes from getNomGabarit.
   */
  public int getModeActionBar() {
    return 0;
  }

  public boolean isMaximisee() {
    return false;
  }

  public boolean isAvecBarreDeTitre() {
    return false;
  }

  public int getModeBarreSysteme() {
    return 1;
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
    return "210 MATERIAL DESIGN BLUE#WM";
  }

  // declarer les parametres de la fenetre
  public void declarerGlobale(WDObjet[] WD_tabParam) {
    // The base class handles the parameter array first. The code below then reads positions 0, 1
    // and 2 of the same array.
    super.declarerGlobale(WD_tabParam);

    // A null array is treated like an empty one, so the length checks below never dereference it.
    int WD_ntabParamLen = 0;
    if (WD_tabParam != null)
      WD_ntabParamLen = WD_tabParam.length;

    // The file path is mandatory. With no parameters, monFilePath becomes null and
    // erreurPassageParametreFenetre is called with the received count and 1.
    if (WD_ntabParamLen > 0)
      vWD_monFilePath = WD_tabParam[0];
    else {
      vWD_monFilePath = null;
      erreurPassageParametreFenetre(WD_ntabParamLen, 1);
    }

    // Each parameter is registered as a window global under its name right after its value is
    // chosen.
    super.ajouterVariableGlobale("monFilePath", vWD_monFilePath);

    // Optional second parameter. When absent it becomes integer 0, which later selects the
    // single-document subtitle. If nbreBulk is also absent, the last-message test compares equal.
    if (1 < WD_ntabParamLen)
      vWD_numBulk = WD_tabParam[1];
    else
      vWD_numBulk = new WDEntier(0);

    super.ajouterVariableGlobale("numBulk", vWD_numBulk);

    // Optional third parameter, defaulting to integer 0 in the same way as numBulk.
    if (2 < WD_ntabParamLen)
      vWD_nbreBulk = WD_tabParam[2];
    else
      vWD_nbreBulk = new WDEntier(0);

    super.ajouterVariableGlobale("nbreBulk", vWD_nbreBulk);

    // Converts the three values as window parameters 1, 2 and 3. numBulk and nbreBulk use the same
    // type code, and the path uses another.
    vWD_monFilePath = WDParametre.traiterParametre(vWD_monFilePath,
                                                   1,
                                                   false,
                                                   16);
    vWD_numBulk = WDParametre.traiterParametre(vWD_numBulk,
                                               2,
                                               false,
                                               8);
    vWD_nbreBulk = WDParametre.traiterParametre(vWD_nbreBulk,
                                                3,
                                                false,
                                                8);
    // on memorise la sousfenetre principale ouverte
    GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("FEN_printInProgress");
    GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("FEN_printerInProgress::ouverture de la vue::"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
    // Subtitle example: numBulk 2 and nbreBulk 5 give Facture 2 sur 5, while numBulk 0 or below
    // gives 1 document. This line needs mWD_titre2 to exist, so declarerGlobale depends on
    // creerChamps having run first.
    if (vWD_numBulk.opSup(0)) {
        mWD_titre2.setValeur(new WDChaineU("Facture ").opPlus(vWD_numBulk).opPlus(" sur ").opPlus(vWD_nbreBulk));
    } else {
        mWD_titre2.setValeur("1 document ");
    }
  }

  // initialisations complementaires declenchees a chaque ouverture de fenetre
  public void init() {
    // Base initialisation runs first, then printing starts straight away. goPrint, along with any
    // dialogs it raises, runs inside init.
    super.init();
    this.fWD_goPrint();
  }

  // action de fin de fenetre
  public void fermetureFenetre() {
    // Clears the sub-window name stored in declarerGlobale, so that value no longer names this
    // window once it closes.
    super.fermetureFenetre();
    // on oublie la sousfenetre principale
    GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("");
  }

  // faire l'affichage de la fenetre
  public void demandeMAJAffichage() {
    // Each display request redraws the message table after the base display work.
    super.demandeMAJAffichage();
    WDAPITable.tableAffiche(mWD_table_mess);
  }

  protected void creerChamps() {
    // Creates all six controls before initialiserObjet initialises and registers them.
    // declarerGlobale also needs mWD_titre2 to exist.
    mWD_Image1 = new GWDImage1();

    mWD_BTN_retour = new GWDBTN_retour();

    mWD_titre = new GWDtitre();

    mWD_table_mess = new GWDtable_mess();

    mWD_titre2 = new GWDtitre2();

    mWD_bpFermer = new GWDbpFermer();
  }

  // initialisations du masque
  public void initialiserObjet() {
    // Sets the window's identity, size and appearance first. The six controls are then initialised
    // and added under their names in the same order as creerChamps, with terminerInitialisation
    // last.
    super.setQuid(2825102129553788284L);
    super.setChecksum("1570970928");
    super.setNom("FEN_printInProgress");
    super.setType(1);
    super.setMenuContextuelSysteme();
    super.setNote("", "");
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(238, 279);
    super.setTitre("FEN_printInProgress");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("", 1, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(-16777215);
    // Window listeners are enabled before any child control. The activerEcoute of this window
    // enables none.
    activerEcoute();
    mWD_Image1.initialiserObjet();
    super.ajouter("Image1", mWD_Image1);
    mWD_BTN_retour.initialiserObjet();
    super.ajouter("BTN_retour", mWD_BTN_retour);
    mWD_titre.initialiserObjet();
    super.ajouter("titre", mWD_titre);
    mWD_table_mess.initialiserObjet();
    super.ajouter("table_mess", mWD_table_mess);
    mWD_titre2.initialiserObjet();
    super.ajouter("titre2", mWD_titre2);
    mWD_bpFermer.initialiserObjet();
    super.ajouter("bpFermer", mWD_bpFermer);
    super.terminerInitialisation();
  }

  /**
   * Empty, so the window itself listens to no gesture; only Image1, BTN_retour and bpFermer enable
   * listeners.
   */
  public void activerEcoute() {
  }

}
