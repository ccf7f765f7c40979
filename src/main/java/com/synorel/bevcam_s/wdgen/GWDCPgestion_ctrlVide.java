/*
 * Builds, edits and validates controls of the quantities recorded on delivery rounds.
 * genererControle numbers a control from the current date and time, adds one mob_ictrlve header
 * row per chosen round, and adds MOB_ICTRLVL lines holding the summed qterep for each consign and
 * gest_emb pair. The user then sets controlled quantities, adds or removes lines, and validates,
 * which starts a background sync, or deletes the whole control. init registers the shared state
 * codes, labels, colours and packaging codes as named globals that the lookup methods compare
 * against. Every procedure calls initExecProcGlobale first and finExecProcGlobale in a finally
 * block, and reports SQL failures through GWDCPSQLite.fWD_sQLerr.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

class GWDCPgestion_ctrlVide
  extends WDCollProcAndroid
{
  /**
   * State codes of a control header: genererControle writes 0 for a new control, and validerCtrl
   * writes the value held here by init, which is 5. getEtatLib and getEtatCol compare a state
   * against these two fields, so they hold WDVarNonAllouee.ref until init has run.
   */
  public static WDObjet vWD_etatCtrlGenere_Val = WDVarNonAllouee.ref;
  public static WDObjet vWD_etatCtrlValide_Val = WDVarNonAllouee.ref;
  public static WDObjet vWD_etatCtrlGenere_Lib = WDVarNonAllouee.ref;
  public static WDObjet vWD_etatCtrlValide_Lib = WDVarNonAllouee.ref;
  public static WDObjet vWD_etatCtrlGenere_Col = WDVarNonAllouee.ref;
  public static WDObjet vWD_etatCtrlValide_Col = WDVarNonAllouee.ref;
  /**
   * Packaging codes C, F and N, with matching labels below, are looked up by getEmbLib. The label
   * for N is an empty string.
   */
  public static WDObjet vWD_typeEmb_C = WDVarNonAllouee.ref;
  public static WDObjet vWD_typeEmb_F = WDVarNonAllouee.ref;
  public static WDObjet vWD_typeEmb_N = WDVarNonAllouee.ref;
  public static WDObjet vWD_typeEmb_C_lib = WDVarNonAllouee.ref;
  public static WDObjet vWD_typeEmb_F_lib = WDVarNonAllouee.ref;
  public static WDObjet vWD_typeEmb_N_lib = WDVarNonAllouee.ref;
  /**
   * These three globals are created by init with no explicit value, typed as an 8-byte integer, a
   * real and a string. None of the methods in this class read or write them.
   */
  public static WDObjet vWD_NOCTRLenCours = WDVarNonAllouee.ref;
  public static WDObjet vWD_maConsignEnCours = WDVarNonAllouee.ref;
  public static WDObjet vWD_maGestEmbEnCours = WDVarNonAllouee.ref;
  
  /**
   * Each value is created, given its value and then registered under the "gestion_ctrlVide" group
   * with its WLangage name. Some of those names are accented, for example etatCtrlValidé_Val, and
   * they differ from the Java field names.
   */
  public static void init()
  {
    vWD_etatCtrlGenere_Val = new WDEntier();
    vWD_etatCtrlGenere_Val.setValeur(0);
    declarerVariableGlobale("gestion_ctrlVide", "etatCtrlGenere_Val", vWD_etatCtrlGenere_Val);
    vWD_etatCtrlValide_Val = new WDEntier();
    vWD_etatCtrlValide_Val.setValeur(5);
    declarerVariableGlobale("gestion_ctrlVide", "etatCtrlValid\u00e9_Val", vWD_etatCtrlValide_Val);
    vWD_etatCtrlGenere_Lib = new WDChaineU();
    vWD_etatCtrlGenere_Lib.setValeur("G\u00e9n\u00e9r\u00e9");
    declarerVariableGlobale("gestion_ctrlVide", "etatCtrlGenere_Lib", vWD_etatCtrlGenere_Lib);
    vWD_etatCtrlValide_Lib = new WDChaineU();
    vWD_etatCtrlValide_Lib.setValeur("Valid\u00e9");
    declarerVariableGlobale("gestion_ctrlVide", "etatCtrlValid\u00e9_Lib", vWD_etatCtrlValide_Lib);
    vWD_etatCtrlGenere_Col = new WDInstance(new WDCouleurWL());
    vWD_etatCtrlGenere_Col.setValeur(36095);
    declarerVariableGlobale("gestion_ctrlVide", "etatCtrlGenere_Col", vWD_etatCtrlGenere_Col);
    vWD_etatCtrlValide_Col = new WDInstance(new WDCouleurWL());
    vWD_etatCtrlValide_Col.setValeur(32768);
    declarerVariableGlobale("gestion_ctrlVide", "etatCtrlValid\u00e9_Col", vWD_etatCtrlValide_Col);
    vWD_typeEmb_C = new WDChaineU();
    vWD_typeEmb_C.setValeur("C");
    declarerVariableGlobale("gestion_ctrlVide", "typeEmb_C", vWD_typeEmb_C);
    vWD_typeEmb_F = new WDChaineU();
    vWD_typeEmb_F.setValeur("F");
    declarerVariableGlobale("gestion_ctrlVide", "typeEmb_F", vWD_typeEmb_F);
    vWD_typeEmb_N = new WDChaineU();
    vWD_typeEmb_N.setValeur("N");
    declarerVariableGlobale("gestion_ctrlVide", "typeEmb_N", vWD_typeEmb_N);
    vWD_typeEmb_C_lib = new WDChaineU();
    vWD_typeEmb_C_lib.setValeur("Tube Co2");
    declarerVariableGlobale("gestion_ctrlVide", "typeEmb_C_lib", vWD_typeEmb_C_lib);
    vWD_typeEmb_F_lib = new WDChaineU();
    vWD_typeEmb_F_lib.setValeur("F\u00fbts");
    declarerVariableGlobale("gestion_ctrlVide", "typeEmb_F_lib", vWD_typeEmb_F_lib);
    vWD_typeEmb_N_lib = new WDChaineU();
    vWD_typeEmb_N_lib.setValeur("");
    declarerVariableGlobale("gestion_ctrlVide", "typeEmb_N_lib", vWD_typeEmb_N_lib);
    vWD_NOCTRLenCours = new WDEntier8();
    declarerVariableGlobale("gestion_ctrlVide", "NOCTRLenCours", vWD_NOCTRLenCours);
    vWD_maConsignEnCours = new WDReel();
    declarerVariableGlobale("gestion_ctrlVide", "maConsignEnCours", vWD_maConsignEnCours);
    vWD_maGestEmbEnCours = new WDChaineU();
    declarerVariableGlobale("gestion_ctrlVide", "maGestEmbEnCours", vWD_maGestEmbEnCours);
  }
  
  /**
   * Doubles each single quote so that a value can sit inside a '...' SQL literal. For example
   * O'Neil becomes O''Neil. Numbers that are spliced into the queries unquoted do not pass through
   * here.
   */
  private static String texteSQL(WDObjet valeur)
  {
    return valeur.getString().replace("'", "''");
  }
  
  /**
   * Only opens and closes the procedure context, so a call has no other effect.
   */
  public static void fWD_bpActif()
  {
    initExecProcGlobale("bpActif");
    finExecProcGlobale();
  }
  
  /**
   * Like bpActif, this only enters and leaves the procedure context.
   */
  public static void fWD_simulCtrlVide()
  {
    initExecProcGlobale("simulCtrlVide");
    finExecProcGlobale();
  }
  
  /**
   * Returns the new control number on success. If the line insert fails, the error is reported and
   * WDVoid is returned, but the header rows already added stay in place.
   */
  public static WDObjet fWD_genererControle(WDObjet vWD_idsTournees)
  {
    initExecProcGlobale("genererControle");
    try
    {
      WDObjet resInsertArticle = new WDSourceDonnees();
      WDObjet reqInsertArticle = new WDChaineU();
      WDObjet monNOCTRL = new WDChaineU();
      WDObjet reInIdTou = new WDChaineU();
      // The parameter is taken as an array of round ids, and each element becomes one header row
      // and one entry in the IN list.
      WDObjet idsTournees = WDParametre.traiterParametreTableau(vWD_idsTournees, 1, false, new int[] { 0 }, 8, null);
      
      // the control number is the current date and time
      monNOCTRL.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateHeureSys(), "AAAAMMJJHHmmSS"));
      
      ((WDSourceDonnees)resInsertArticle).setNomSource("resInsertArticle");
      // The round loop is closed with finParcours in the finally block whether the loop ends
      // normally or throws.
      IWDParcours parcours = null;
      try
      {
        WDObjet idTournee = WDParcoursFactory.creerVariableParcours(idsTournees);
        parcours = WDParcoursFactory.pourTout(idsTournees, idTournee, null, null, null, 0, 2);
        for (;;)
        {
          if (!parcours.testParcours()) {
            break;
          }
          // One log line per round records the control number, the user's USERM and the round id.
          GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_controle_vide"), new WDChaineU("genererControle :: NOCTRL=").opPlus(monNOCTRL).opPlus("  USERM=").opPlus(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM).opPlus("  UTOU_ID=").opPlus(parcours.getVariableParcours()), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
          
          // Fills the mob_ictrlve record buffer field by field, and hAjoute then writes it as a
          // new row. All rounds share the same noctrl, and etat 0 equals etatCtrlGenere_Val, so
          // the control starts in the "Généré" state.
          WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("userm").setValeur(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
          
          WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("utou_id").setValeur(parcours.getVariableParcours());
          
          WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("noctrl").setValeur(monNOCTRL);
          
          WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("etat").setValeur(0);
          
          WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve"));
          
          // Appends the round id to the list used by the IN ( %3) clause, with WDChaineOptionnelle
          // supplying the comma between ids. For example, rounds 12 and 15 give 12,15.
          reInIdTou.setValeur(reInIdTou.opPlus(new WDChaineOptionnelle(",").opPlus(parcours.getVariableParcours())));
        }
      }
      finally
      {
        if (parcours != null) {
          parcours.finParcours();
        }
      }
      // Adds one line per distinct consign and gest_emb pair found in these rounds' deliveries,
      // with QTE set to the sum of qterep over rows where qterep is not zero. %1 is the quoted
      // user, %2 the control number and %3 the round list. Grouping uses the text form of consign,
      // and the rows are ordered by consign descending and then by gest_emb.
      reqInsertArticle.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("INSERT INTO MOB_ICTRLVL (USERM,NOCTRL,CONSIGN, GEST_EMB,QTE)   SELECT   '%1' as USERM, %2 as NOCTRL,  a.consign, p.gest_emb, SUM(a.qterep) as QTE FROM MOB_ULIVRAISON l , MOB_IREPRISE_ARTICLE a , MOB_PARTICLE p WHERE l.utou_id  in ( %3) AND a.userm = l.userm AND a.uliv_id = l.ID AND a.qterep <> 0 AND p.ste = a.ste AND p.depo = a.depo AND p.article = a.article_saisi GROUP BY cast(a.consign as text), p.gest_emb ORDER BY a.consign desc, p.gest_emb"), new String[] { texteSQL(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM), monNOCTRL.getString(), reInIdTou.getString() }));
      if (WDAPIHF.hExecuteRequeteSQL(resInsertArticle, new WDEntier(0), reqInsertArticle.getString()).getBoolean())
      {
        return monNOCTRL;
      }
      GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      return new WDVoid("fWD_genererControle");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Returns a data source with NOCTRL and ETAT for each control found in the header table, or
   * WDVoid if the query fails.
   */
  public static WDObjet fWD_listControles()
  {
    initExecProcGlobale("listControles");
    try
    {
      WDObjet resListControles = new WDSourceDonnees();
      WDObjet reqListControles = new WDChaineU();
      
      ((WDSourceDonnees)resListControles).setNomSource("resListControles");
      
      // ETAT is not aggregated, so each group shows a single header row's state. That value is
      // consistent because every header row of a control is inserted with etat 0, and validerCtrl
      // updates all rows with that NOCTRL together.
      reqListControles.setValeur("SELECT NOCTRL , ETAT FROM MOB_ICTRLVE GROUP BY NOCTRL");
      if (WDAPIHF.hExecuteRequeteSQL(resListControles, new WDEntier(0), reqListControles.getString()).getBoolean())
      {
        return resListControles;
      }
      GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      return new WDVoid("fWD_listControles");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Maps state 0 to the label "Généré" and state 5 to "Validé". Any other state returns WDVoid.
   */
  public static WDObjet fWD_getEtatLib(WDObjet vWD_state)
  {
    initExecProcGlobale("getEtatLib");
    try
    {
      WDObjet state = WDParametre.traiterParametre(vWD_state, 1, false, 8);
      if (state.opEgal(vWD_etatCtrlGenere_Val)) {
        return vWD_etatCtrlGenere_Lib;
      }
      if (state.opEgal(vWD_etatCtrlValide_Val)) {
        return vWD_etatCtrlValide_Lib;
      }
      return new WDVoid("fWD_getEtatLib");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Maps a state to a colour in the same way as getEtatLib, through the colour values set by init.
   * Any other state returns WDVoid.
   */
  public static WDObjet fWD_getEtatCol(WDObjet vWD_state)
  {
    initExecProcGlobale("getEtatCol");
    try
    {
      WDObjet state = WDParametre.traiterParametre(vWD_state, 1, false, 8);
      if (state.opEgal(vWD_etatCtrlGenere_Val)) {
        return vWD_etatCtrlGenere_Col;
      }
      if (state.opEgal(vWD_etatCtrlValide_Val)) {
        return vWD_etatCtrlValide_Col;
      }
      return new WDVoid("fWD_getEtatCol");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Asks the user to confirm, then deletes the control's lines and then its header rows. Both
   * deletes use one template in which %1 is the table and %2 the number.
   */
  public static void fWD_suppCtrl(WDObjet vWD_numCTRL)
  {
    initExecProcGlobale("suppCtrl");
    try
    {
      WDObjet res = new WDSourceDonnees();
      WDObjet req = new WDChaineU();
      WDObjet req1 = new WDChaineU();
      WDObjet req2 = new WDChaineU();
      WDObjet numCTRL = WDParametre.traiterParametre(vWD_numCTRL, 1, false, 9);
      // ouiNon returns 0 when the user answers no, and in that case nothing is deleted.
      if (WDAPIDialogue.ouiNon("Voulez-vous supprimer le contr\u00f4le ?").opEgal(0)) {
        return;
      }
      ((WDSourceDonnees)res).setNomSource("res");
      
      req.setValeur("DELETE FROM %1 WHERE NOCTRL=%2");
      
      req1.setValeur(WDAPIChaine.chaineConstruit(req, new String[] { "MOB_ICTRLVL", numCTRL.getString() }));
      
      req2.setValeur(WDAPIChaine.chaineConstruit(req, new String[] { "MOB_ICTRLVE", numCTRL.getString() }));
      // A failed line delete is reported but does not stop the header delete, so each statement
      // reports its own error.
      if (!WDAPIHF.hExecuteRequeteSQL(res, new WDEntier(0), req1.getString()).getBoolean()) {
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      }
      if (!WDAPIHF.hExecuteRequeteSQL(res, new WDEntier(0), req2.getString()).getBoolean()) {
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      }
      return;
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Maps F, N and C to their labels, and N maps to an empty string. Any other code skips all three
   * returns, runs the finally block and comes back unchanged, so an unknown code such as X returns
   * X.
   */
  public static WDObjet fWD_getEmbLib(WDObjet vWD_type)
  {
    initExecProcGlobale("getEmbLib");
    WDObjet type;
    try
    {
      type = WDParametre.traiterParametre(vWD_type, 1, false, 16);
      if (type.opEgal(vWD_typeEmb_F)) {
        return vWD_typeEmb_F_lib;
      }
      if (type.opEgal(vWD_typeEmb_N)) {
        return vWD_typeEmb_N_lib;
      }
      if (type.opEgal(vWD_typeEmb_C)) {
        return vWD_typeEmb_C_lib;
      }
    }
    finally
    {
      finExecProcGlobale();
    }
    // unknown packaging type: the code itself is returned
    return type;
  }
  
  /**
   * Writes the controlled quantity onto the line that matches the user, control, consign and
   * gest_emb. The statement is logged before it runs, and a failure is reported only.
   */
  public static void fWD_setQteCtrl(WDObjet vWD_myUSERM, WDObjet vWD_myNOCTRL, WDObjet vWD_myCONSIGN, WDObjet vWD_myGEST_EMB, WDObjet vWD_myQTE_CTRL)
  {
    initExecProcGlobale("setQteCtrl");
    try
    {
      WDObjet res = new WDSourceDonnees();
      WDObjet req = new WDChaineU();
      WDObjet myUSERM = WDParametre.traiterParametre(vWD_myUSERM, 1, false, 16);
      WDObjet myNOCTRL = WDParametre.traiterParametre(vWD_myNOCTRL, 2, false, 9);
      WDObjet myCONSIGN = WDParametre.traiterParametre(vWD_myCONSIGN, 3, false, 12);
      WDObjet myGEST_EMB = WDParametre.traiterParametre(vWD_myGEST_EMB, 4, false, 16);
      WDObjet myQTE_CTRL = WDParametre.traiterParametre(vWD_myQTE_CTRL, 5, false, 8);
      
      ((WDSourceDonnees)res).setNomSource("res");
      
      // %4 appears twice and chaineConstruit fills both places. With consign 2.5 the clause
      // becomes cast(consign as text) = 2.5 OR consign = 2.5, so the row matches on either its
      // text form or its stored value.
      req.setValeur("UPDATE  MOB_ICTRLVL SET QTE_CTRL=%1 WHERE USERM='%2' AND NOCTRL=%3 AND (cast(consign as text) = %4 OR consign = %4) AND GEST_EMB='%5'");
      
      req.setValeur(WDAPIChaine.chaineConstruit(req, new String[] { myQTE_CTRL.getString(), texteSQL(myUSERM), myNOCTRL.getString(), myCONSIGN.getString(), texteSQL(myGEST_EMB) }));
      
      GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("CONTROLE VIDE"), new WDChaineU("setQteCtrl req=").opPlus(req), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
      if (!WDAPIHF.hExecuteRequeteSQL(res, new WDEntier(0), req.getString()).getBoolean()) {
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      }
      return;
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * The update text is prepared before the confirmation, and nothing is written if the user
   * answers no. Validation then scans every mob_ictrlvl row for this control and refuses to
   * continue if any qte_ctrl is null.
   */
  public static void fWD_validerCtrl(WDObjet vWD_myNOCTRL)
  {
    initExecProcGlobale("ValiderCtrl");
    try
    {
      WDObjet res = new WDSourceDonnees();
      WDObjet req = new WDChaineU();
      WDObjet myNOCTRL = WDParametre.traiterParametre(vWD_myNOCTRL, 1, false, 9);
      
      ((WDSourceDonnees)res).setNomSource("res");
      
      req.setValeur("UPDATE  MOB_ICTRLVE SET ETAT=%1 WHERE NOCTRL=%2");
      if (WDAPIDialogue.ouiNon("Voulez-vous valider le contr\u00f4le ?").opEgal(0)) {
        return;
      }
      // The new state comes from etatCtrlValide_Val rather than a literal, so it agrees with
      // getEtatLib and getEtatCol.
      req.setValeur(WDAPIChaine.chaineConstruit(req, new String[] { vWD_etatCtrlValide_Val.getString(), myNOCTRL.getString() }));
      IWDParcours parcours = null;
      try
      {
        // validation is refused while any line of the control has no controlled quantity
        parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl"), null, new WDChaineU(" NOCTRL=").opPlus(myNOCTRL).getString(), true);
        while (parcours.testParcours()) {
          if (WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlvl").getRubriqueSansCasseNiAccent("qte_ctrl").getNull().opEgal(true))
          {
            WDAPIDialogue.erreur("Impossible de valider le contr\u00f4le", new String[] { "saisie incompl\u00e8te" });
            return;
          }
        }
      }
      finally
      {
        if (parcours != null) {
          parcours.finParcours();
        }
      }
      // Only a successful update triggers fWD_syncBackground. On failure the error is reported and
      // the method returns through the finally block.
      if (!WDAPIHF.hExecuteRequeteSQL(res, new WDEntier(0), req.getString()).getBoolean())
      {
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      }
      else
      {
        GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).fWD_syncBackground();
        
        return;
      }
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Reads etat from the first header row whose NOCTRL matches. If no row matches, it returns
   * WDVoid.
   */
  public static WDObjet fWD_getEtat(WDObjet vWD_myNOCTRL)
  {
    initExecProcGlobale("getEtat");
    try
    {
      WDObjet etat = new WDEntier();
      WDObjet myNOCTRL = WDParametre.traiterParametre(vWD_myNOCTRL, 1, false, 9);
      IWDParcours parcours = null;
      try
      {
        parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve"), null, new WDChaineU(" NOCTRL=").opPlus(myNOCTRL).getString(), true);
        if (parcours.testParcours()) {
          etat.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("etat"));
        } else {
          return new WDVoid("fWD_getEtat");
        }
      }
      finally
      {
        if (parcours != null) {
          parcours.finParcours();
        }
      }
      return etat;
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Lists the articles behind one control line: it rebuilds the control's round list, then groups
   * the delivered articles for the given consign and gest_emb by client description, article and
   * libart.
   */
  public static WDObjet fWD_listeDetailArticle(WDObjet vWD_monNOCTRL, WDObjet vWD_maConsign, WDObjet vWD_maGestEmb)
  {
    initExecProcGlobale("listeDetailArticle");
    try
    {
      WDObjet resListArticles = new WDSourceDonnees();
      WDObjet reqListArticles = new WDChaineU();
      WDObjet reInIdTou = new WDChaineU();
      WDObjet monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL, 1, false, 9);
      WDObjet maConsign = WDParametre.traiterParametre(vWD_maConsign, 2, false, 12);
      WDObjet maGestEmb = WDParametre.traiterParametre(vWD_maGestEmb, 3, false, 16);
      ((WDSourceDonnees)resListArticles).setNomSource("resListArticles");
      
      IWDParcours parcours = null;
      try
      {
        // Reads the whole header file with no filter and compares noctrl in code, keeping the
        // utou_id of each matching row for the IN clause.
        parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve"), null, true);
        for (;;)
        {
          if (!parcours.testParcours()) {
            break;
          }
          if (WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("noctrl").opEgal(monNOCTRL)) {
            reInIdTou.setValeur(reInIdTou.opPlus(new WDChaineOptionnelle(",").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ictrlve").getRubriqueSansCasseNiAccent("utou_id"))));
          }
        }
      }
      finally
      {
        if (parcours != null) {
          parcours.finParcours();
        }
      }
      // consign is placed unquoted and gest_emb goes through texteSQL inside quotes. Rows are
      // sorted by delivery start and then by article.
      reqListArticles.setValeur(new WDChaineU("SELECT l.description as nomcli, a.article_saisi as article, p.libart as libart, sum(a.qterep) as qterep, a.consign as consigne, p.gest_emb as gest_emb  FROM MOB_ULIVRAISON l, MOB_IREPRISE_ARTICLE a, MOB_PARTICLE p WHERE l.utou_id IN (").opPlus(reInIdTou).opPlus(")").opPlus(" and a.userm = l.userm and a.uliv_id = l.id and a .qterep <> 0").opPlus(" and p.ste = a.ste and p.depo = a.depo and p.article = a.article_saisi").opPlus(" and a.consign = ").opPlus(maConsign).opPlus(" and p.gest_emb = '").opPlus(texteSQL(maGestEmb)).opPlus("'").opPlus(" group by l.description, a.article_saisi, p.libart").opPlus(" order by l.datedeb_liv, a.article_saisi"));
      
      GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_ctrlVide"), new WDChaineU("listeDetailArticle :: reqListArticles=").opPlus(reqListArticles), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
      if (WDAPIHF.hExecuteRequeteSQL(resListArticles, new WDEntier(0), reqListArticles.getString()).getBoolean())
      {
        return resListArticles;
      }
      GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      return new WDVoid("fWD_listeDetailArticle");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Returns the consign and gest_emb pairs that can still be added to the control: distinct pairs
   * from mob_particle for the control's ste and depo that have no line yet for this user and
   * control.
   */
  public static WDObjet fWD_ajoutArticle_liste(WDObjet vWD_monNOCTRL)
  {
    initExecProcGlobale("ajoutArticle_liste");
    try
    {
      WDObjet steDepo = new WDChaineU();
      WDObjet resListArticles = new WDSourceDonnees();
      WDObjet reqListArticles = new WDChaineU();
      WDObjet monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL, 1, false, 9);
      
      // The ste and depo pair is taken from the control's first round by getSteDepo.
      steDepo.setValeur(fWD_getSteDepo(monNOCTRL));
      
      ((WDSourceDonnees)resListArticles).setNomSource("resListArticles");
      // The SQL joins ste and depo with '|', while getSteDepo joins them with the project's
      // vWD_sep. The filter only matches when that separator is also '|'.
      reqListArticles.setValeur(new WDChaineU("SELECT DISTINCT consign, gest_emb FROM mob_particle WHERE ste || '|' || depo = '").opPlus(texteSQL(steDepo)).opPlus("'").opPlus(" AND NOT EXISTS (").opPlus(" SELECT  consign, gest_emb FROM mob_ictrlvl WHERE mob_particle.consign = consign and mob_particle.gest_emb = gest_emb and userm= '").opPlus(texteSQL(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)).opPlus("' AND noctrl = ").opPlus(monNOCTRL).opPlus(" )"));
      
      GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_ctrlVide"), new WDChaineU("ajoutArticle_liste :: reqListArticles=").opPlus(reqListArticles), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
      if (WDAPIHF.hExecuteRequeteSQL(resListArticles, new WDEntier(0), reqListArticles.getString()).getBoolean()) {
        return resListArticles;
      }
      GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      return new WDVoid("fWD_ajoutArticle_liste");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Inserts a line that the user added by hand, with QTE_CTRL set to the entered quantity and QTE
   * set to 0. Because qte_ctrl is filled, such a line never blocks validerCtrl. Returns true on
   * success and WDVoid on failure.
   */
  public static WDObjet fWD_ajoutArticle(WDObjet vWD_monNOCTRL, WDObjet vWD_myConsigne, WDObjet vWD_myEmb, WDObjet vWD_myQte)
  {
    initExecProcGlobale("ajoutArticle");
    try
    {
      WDObjet resAddArticles = new WDSourceDonnees();
      WDObjet reqAddArticles = new WDChaineU();
      WDObjet monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL, 1, false, 9);
      WDObjet myConsigne = WDParametre.traiterParametre(vWD_myConsigne, 2, false, 12);
      WDObjet myEmb = WDParametre.traiterParametre(vWD_myEmb, 3, false, 16);
      WDObjet myQte = WDParametre.traiterParametre(vWD_myQte, 4, false, 8);
      
      ((WDSourceDonnees)resAddArticles).setNomSource("resAddArticles");
      
      reqAddArticles.setValeur(new WDChaineU("INSERT INTO MOB_ICTRLVL (USERM, NOCTRL, CONSIGN, GEST_EMB, QTE_CTRL, QTE) VALUES ('").opPlus(texteSQL(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)).opPlus("', ").opPlus(monNOCTRL).opPlus(", ").opPlus(myConsigne).opPlus(", '").opPlus(texteSQL(myEmb)).opPlus("', ").opPlus(myQte).opPlus(",0)"));
      
      GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_ctrlVide"), new WDChaineU("ajoutArticle :: reqAddArticles=").opPlus(reqAddArticles), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
      if (!WDAPIHF.hExecuteRequeteSQL(resAddArticles, new WDEntier(0), reqAddArticles.getString()).getBoolean())
      {
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      }
      else
      {
        return new WDBooleen(true);
      }
      return new WDVoid("fWD_ajoutArticle");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  public static WDObjet fWD_suppArticle(WDObjet vWD_monNOCTRL, WDObjet vWD_myConsigne, WDObjet vWD_myEmb)
  {
    initExecProcGlobale("suppArticle");
    try
    {
      // The label from getEmbLib is shown in the confirmation together with the consign, and an
      // unknown code is shown as the code itself.
      WDObjet typeEmbTxt = new WDChaineU();
      WDObjet monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL, 1, false, 9);
      WDObjet myConsigne = WDParametre.traiterParametre(vWD_myConsigne, 2, false, 12);
      WDObjet myEmb = WDParametre.traiterParametre(vWD_myEmb, 3, false, 16);
      
      typeEmbTxt.setValeur(fWD_getEmbLib(myEmb));
      // ouiNon returns 1 for yes, and only then is the line deleted. Declining returns WDVoid, the
      // same value as a failed delete.
      if (WDAPIDialogue.ouiNon(new WDChaineU("Supprimer l'article consigne"), new String[] { myConsigne.getString(), typeEmbTxt.getString() }).opEgal(1))
      {
        WDObjet resSuppArticles = new WDSourceDonnees("resSuppArticles");
        WDObjet reqSuppArticles = new WDChaineU();
        
        // Deletes only the line that matches the current user, the control, the consign and the
        // gest_emb.
        reqSuppArticles.setValeur(new WDChaineU("DELETE FROM MOB_ICTRLVL where  USERM = '").opPlus(texteSQL(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)).opPlus("'").opPlus(" AND NOCTRL = ").opPlus(monNOCTRL).opPlus(" AND CONSIGN = ").opPlus(myConsigne).opPlus(" AND GEST_EMB = '").opPlus(texteSQL(myEmb)).opPlus("'"));
        
        GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_ctrlVide"), new WDChaineU("SuppArticle :: reqSuppArticles=").opPlus(reqSuppArticles), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
        if (WDAPIHF.hExecuteRequeteSQL(resSuppArticles, new WDEntier(0), reqSuppArticles.getString()).getBoolean()) {
          return new WDBooleen(true);
        }
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      }
      return new WDVoid("fWD_suppArticle");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Returns the ste and depo of one round in the control as a single string joined by vWD_sep, or
   * WDVoid if the query fails. For example, ste 01 and depo A with separator | give 01|A.
   */
  public static WDObjet fWD_getSteDepo(WDObjet vWD_monNOCTRL)
  {
    initExecProcGlobale("getSteDepo");
    try
    {
      WDObjet resSteDepo = new WDSourceDonnees();
      WDObjet reqSteDepo = new WDChaineU();
      WDObjet res = new WDChaineU();
      WDObjet monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL, 1, false, 9);
      
      ((WDSourceDonnees)resSteDepo).setNomSource("resSteDepo");
      
      // The join goes from the control's header rows to mob_utournee, and LIMIT 1 keeps a single
      // round, so a control spanning several rounds uses the values of whichever row comes first.
      reqSteDepo.setValeur(new WDChaineU("SELECT u.ste as ste, u.depo as depo  FROM mob_ictrlve c, mob_utournee u WHERE c.userm = '").opPlus(texteSQL(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)).opPlus("'").opPlus(" AND c.noctrl = ").opPlus(monNOCTRL).opPlus(" AND u.ID = c.utou_id").opPlus(" LIMIT 1"));
      if (!WDAPIHF.hExecuteRequeteSQL(resSteDepo, new WDEntier(0), reqSteDepo.getString()).getBoolean())
      {
        GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
        return new WDVoid("fWD_getSteDepo");
      }
      // The values are read from the current row of the result set.
      WDObjet ste = resSteDepo.get("ste");
      res.setValeur(ste.opPlus(GWDPBEVCAM.ms_Project.vWD_sep).opPlus(resSteDepo.get("depo")));
      return res;
    }
    finally
    {
      finExecProcGlobale();
    }
  }
  
  /**
   * Returns the rounds that do not appear in any control header, each with its MOB_PSTEDEPO name,
   * ordered by that name. These are the rounds still free for genererControle.
   */
  public static WDObjet fWD_listTournees()
  {
    initExecProcGlobale("listTournees");
    try
    {
      WDObjet reslistTournees = new WDSourceDonnees();
      WDObjet reqlistTournees = new WDChaineU();
      
      ((WDSourceDonnees)reslistTournees).setNomSource("reslistTournees");
      
      // The NOT EXISTS clause drops every round already present in MOB_ICTRLVE, so a round can
      // belong to at most one control, and deleting a control with suppCtrl makes its rounds
      // available again.
      reqlistTournees.setValeur("SELECT t.ID as MOB_UTOURNEE_ID,t.STE as MOB_UTOURNEE_STE,t.DEPO as MOB_UTOURNEE_DEPO,t.DESCRIPTION as MOB_UTOURNEE_DESCRIPTION,t.DATE_LIV as MOB_UTOURNEE_DATE_LIV,t.ETAT as MOB_UTOURNEE_ETAT,p.NOM as MOB_PSTEDEPO_NOM FROM MOB_UTOURNEE t  JOIN MOB_PSTEDEPO p ON p.ste = t.ste AND p.depo = t.depo  WHERE NOT EXISTS ( SELECT  MOB_ICTRLVE.UTOU_ID FROM MOB_ICTRLVE WHERE MOB_ICTRLVE.UTOU_ID=t.ID )  order by MOB_PSTEDEPO_NOM");
      
      GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_ctrlVide"), new WDChaineU("listTournees :: reqlistTournees=").opPlus(reqlistTournees), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
      if (WDAPIHF.hExecuteRequeteSQL(reslistTournees, new WDEntier(0), reqlistTournees.getString()).getBoolean())
      {
        return reslistTournees;
      }
      GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
      return new WDVoid("fWD_listTournees");
    }
    finally
    {
      finExecProcGlobale();
    }
  }
}
