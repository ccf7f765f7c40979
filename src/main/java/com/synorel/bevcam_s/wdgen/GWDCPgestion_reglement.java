/*
 * Computes payment figures for a delivery, and records, lists and reverses payments against that
 * delivery's open documents in MOB_UPORTEFEUILLE. Totals and lists come from SQL text run with
 * hExecuteRequeteSQL. Writes go record by record through full-file passes (pourTout) with
 * hModifie, hAjoute and hSupprime. fWD_imputerMontant and fWD_deleteReglement work as a pair:
 * imputing moves each chosen document's solde into montant_imput and writes a MOB_IPORTIMPUT row
 * keyed by user and payment number, and deleting finds those rows again to give the amounts back.
 * The no-argument overloads fall back to GWDCPgestion_livraison.vWD_livraisonIdEnCours, and some
 * procedures read the current MOB_ULIVRAISON record, so the caller must load the delivery first.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * Holds only static procedures and no fields. All shared state lives in GWDCPgestion_livraison,
 * GWDPBEVCAM and the current records of the data files.
 */
class GWDCPgestion_reglement extends WDCollProcAndroid
{
   /**
   * Renvoie le montant TTC de la facture.
   * @param vWD_idlivraison
   */
   public static WDObjet fWD_get_v_ttc(WDObjet vWD_idlivraison) {
      // Paired with finExecProcGlobale in the finally block, so the pair stays balanced on the
      // early error return as well as the normal one.
      initExecProcGlobale("get_v_ttc");
      try {
         WDObjet resReq = new WDSourceDonnees();
         WDObjet sMaReq = new WDChaineU();
         WDObjet idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 8);
         ((WDSourceDonnees) resReq).setNomSource("resReq");
         // Adds consignment and deconsignment amounts to each invoice's TTC before summing. ifnull
         // turns a missing amount into 0, so one null column does not void the row: mont_ttc 100,
         // mont_consig null, mont_decons -5 gives 95. Only rows with facture_supprimee = 'N'
         // count. With no matching invoice, SQL SUM yields NULL rather than 0.
         sMaReq.setValeur(new WDChaineU("SELECT SUM(mont_ttc + ifnull(mont_consig,0) + ifnull(mont_decons, 0)) as v_ttc ")
                      .opPlus("FROM MOB_PFACENT ")
                      .opPlus("WHERE uliv_id = ")
                      .opPlus(idLivraison)
                      .opPlus(" AND facture_supprimee = 'N'"));
         // On failure the error is reported through GWDCPSQLite.fWD_sQLerr and a WDVoid comes back
         // instead of an amount, so callers get no value to compute with.
         if (!WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), sMaReq.getString()).getBoolean()) {
            // Une erreur s'est produite pendant la demande.
            GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
            return new WDVoid("fWD_get_v_ttc");
         }
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("get_v_ttc :: idLivraison=").opPlus(idLivraison).opPlus(" res=")
               .opPlus(resReq.get("v_ttc")), new WDEntier(0));
         // The aggregate query yields one row, and its v_ttc column is the result.
         return resReq.get("v_ttc");
      } finally {
         finExecProcGlobale();
      }
   }
   public static WDObjet fWD_get_v_ttc() {
       // Targets the delivery currently being processed, as held by GWDCPgestion_livraison.
       return fWD_get_v_ttc ( GWDCPgestion_livraison.vWD_livraisonIdEnCours );
   }
   
   /**
   * Renvoie le montant UNITAIRE * QTE des consigne retournées (Montant à créditer).
   * @param vWD_idlivraison
   */
   public static WDObjet fWD_get_v_rep(WDObjet vWD_idlivraison) {
      initExecProcGlobale("get_v_rep");
      try {
         WDObjet resReq = new WDSourceDonnees();
         WDObjet sMaReq = new WDChaineU();
         WDObjet idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 8);
         ((WDSourceDonnees) resReq).setNomSource("resReq");
         // Rounds each returned line to two decimals before summing, so the total equals the sum
         // of rounded lines: consign 0.15 × qterep 12 gives 1.80, and 0.333 × 3 gives 1.00. Lines
         // count only when the delivery's decons_prochaine_liv is 'N' and qterep is non-zero, so
         // negative quantities are included.
         sMaReq.setValeur(new WDChaineU("SELECT SUM(ROUND(ifnull(a.consign,0) * ifnull(a.qterep,0),2)) as v_rep ")
                      .opPlus(" FROM MOB_IREPRISE_ARTICLE a,MOB_ULIVRAISON l ")
                      .opPlus(" WHERE l.ID =")
                      .opPlus(idLivraison)
                      .opPlus(" AND l.decons_prochaine_liv = 'N' AND a.uliv_id = l.ID AND a.qterep <> 0"));
         // Same error path as fWD_get_v_ttc: the error is reported, then a WDVoid replaces the
         // amount.
         if (!WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), sMaReq.getString()).getBoolean()) {
            // Une erreur s'est produite pendant la demande.
            GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
            return new WDVoid("fWD_get_v_rep");
         }
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("get_v_rep :: idLivraison=").opPlus(idLivraison).opPlus(" res=")
               .opPlus(resReq.get("v_rep")), new WDEntier(0));
         // Returns the single aggregated v_rep value, which is NULL in SQL terms when no line
         // matched.
         return resReq.get("v_rep");
      } finally {
         finExecProcGlobale();
      }
   }
   public static WDObjet fWD_get_v_rep() {
       // Same default as the other overloads: the delivery in progress.
       return fWD_get_v_rep ( GWDCPgestion_livraison.vWD_livraisonIdEnCours );
   }
   
   /**
   * Renvoie le montant a payer immédiatement par le client (documents échus non relevés).
   * @param vWD_idlivraison
   */
   public static WDObjet fWD_get_v_a_payer_ech(WDObjet vWD_idlivraison) {
      initExecProcGlobale("get_v_a_payer_ech");
      try {
         WDObjet resReq = new WDSourceDonnees();
         WDObjet sMaReq = new WDChaineU();
         WDObjet idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 8);
         ((WDSourceDonnees) resReq).setNomSource("resReq");
         // Sums the remaining solde of documents not yet settled through a statement
         // (paiement_releve = 'N') whose date_doc is strictly before date('now'). A document dated
         // today is therefore left out.
         sMaReq.setValeur(new WDChaineU("SELECT SUM(solde) as v_a_payer_ech ")
                      .opPlus(" FROM MOB_UPORTEFEUILLE ")
                      .opPlus(" WHERE uliv_id = ")
                      .opPlus(idLivraison)
                      .opPlus(" AND paiement_releve = 'N' AND date_doc < (date('now'))"));
         if (!WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), sMaReq.getString()).getBoolean()) {
            // Une erreur s'est produite pendant la demande.
            GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
            return new WDVoid("fWD_get_v_a_payer_ech");
         }
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("get_v_a_payer_ech :: idLivraison=").opPlus(idLivraison).opPlus(" res=")
               .opPlus(resReq.get("v_a_payer_ech")), new WDEntier(0));
         // Returns the summed solde, logged just above together with the delivery id.
         return resReq.get("v_a_payer_ech");
      } finally {
         finExecProcGlobale();
      }
   }
   public static WDObjet fWD_get_v_a_payer_ech() {
       // Falls back to the delivery in progress.
       return fWD_get_v_a_payer_ech ( GWDCPgestion_livraison.vWD_livraisonIdEnCours );
   }
   
   /**
   * @param vWD_idLivraison
   */
   public static WDObjet fWD_listeReglementsSaisis(WDObjet vWD_idLivraison) {
      initExecProcGlobale("listeReglementsSaisis");
      WDObjet resReq;
      try {
         resReq = new WDSourceDonnees();
         WDObjet sMaReq = new WDChaineU();
         WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
         ((WDSourceDonnees) resReq).setNomSource("resReq");
         // Joins each payment to its payment mode, so the mode's label LIB1 is returned under the
         // alias MODEPAIE, ordered by NOREG. The inner join drops any payment whose mode has no
         // MOB_PMODEPAIE row for the same STE.
         sMaReq.setValeur(new WDChaineU("SELECT r.NOREG as NOREG, r.STE as STE, r.USERM as USERM ")
                       .opPlus(", r.MONTANT as  MONTANT, r.DATE_REGLT as  DATE_REGLT, r.ECHEANCE as  ECHEANCE, m.LIB1 as  MODEPAIE ")
                       .opPlus("FROM MOB_IREGLMT r , MOB_PMODEPAIE m ")
                       .opPlus("WHERE r.STE=")
                       .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste"))
                       .opPlus("  AND r.uliv_id= ")
                       .opPlus(idLivraison)
                       .opPlus(" AND m.ste  = r.ste AND m.modepaie = r.modepaie")
                       .opPlus(" ORDER BY r.NOREG"));
         if (!WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), sMaReq.getString()).getBoolean()) {
            // Une erreur s'est produite pendant la demande.
            GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
            // resReq is replaced by a WDVoid, so the caller receives no source to browse on
            // failure.
            resReq = new WDVoid("fWD_listeReglementsSaisis");
            return resReq;
         }
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("listeReglementsSaisis :: idLivraison=").opPlus(idLivraison).opPlus(" STE=")
               .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste")),
               new WDEntier(0));
      } finally {
         finExecProcGlobale();
      }
      // Returns the query source itself, which the caller browses as a result set.
      return resReq;
   }
   public static WDObjet fWD_listeReglementsSaisis() {
       // Uses the delivery in progress.
       return fWD_listeReglementsSaisis ( GWDCPgestion_livraison.vWD_livraisonIdEnCours );
   }
   
   public static void fWD_deleteReglementsEnErreur() {
      initExecProcGlobale("deleteReglementsEnErreur");
      try {
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"), new WDChaineU("deleteReglementsEnErreur :: "),
               new WDEntier(0));
         // Positions mob_ireglmt on a record found through the client key with an empty search
         // value.
         WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"),
                        WDAPIHF.getRubriqueSansCasseNiAccent("client"),
                        new WDChaineU(""));
         // hSupprime without a record number acts on the file's current record, so at most the
         // record located above is removed per call.
         WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"));
      } finally {
         finExecProcGlobale();
      }
   }
   
   /**
   * Supprimer un montant réglé dans MOB_IREGLMT, idem l'ensemble des imputations MOB_IPORTIMPUT pour le moins du reglement uniquement.
   * Recréditer la MOB_UPORTEFEUILLE avec les montants imputés (Uniquement ce reglement). 
   * @param vWD_monUSERM
   * @param vWD_maSTE
   * @param vWD_monNOREG
   * @param vWD_montant
   */
   public static void fWD_deleteReglement(WDObjet vWD_monUSERM, WDObjet vWD_maSTE, WDObjet vWD_monNOREG, WDObjet vWD_montant) {
      initExecProcGlobale("deleteReglement");
      try {
         WDObjet UPORT_ID = new WDEntier8();
         WDObjet monUSERM = WDParametre.traiterParametre(vWD_monUSERM, 1, false, 16);
         // STE, NOREG and the amount are all taken as parameters here; the amount is used only in
         // the trace lines.
         WDObjet maSTE = WDParametre.traiterParametre(vWD_maSTE, 2, false, 8);
         WDObjet monNOREG = WDParametre.traiterParametre(vWD_monNOREG, 3, false, 9);
         WDObjet montant = WDParametre.traiterParametre(vWD_montant, 4, false, 12);
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("demande deleteReglement :: USERM=").opPlus(monUSERM).opPlus("  STE=")
               .opPlus(maSTE)
               .opPlus("  NOREG=")
               .opPlus(monNOREG)
               .opPlus("  montant=")
               .opPlus(montant),
               new WDEntier(0));

         // Supprimer la ligne du réglement ------------------------------------
         IWDParcours parcoursReglements = null;
         try {
            // A full pass over MOB_IREGLMT. Every record matching user, company and payment number
            // is deleted, so duplicated keys all go. The non-short-circuit & evaluates all three
            // comparisons for each record.
            parcoursReglements = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"), null, true);
            while (parcoursReglements.testParcours()) {
               if (WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("userm").opEgal(monUSERM)
                     & WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("ste").opEgal(maSTE)
                     & WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("noreg").opEgal(monNOREG)) {
                  WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"));
                  GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                        .fWD_log_(new WDChaineU("gestion_reglement"),
                        new WDChaineU("deleteReglement :: USERM=").opPlus(monUSERM).opPlus("  STE=")
                        .opPlus(maSTE)
                        .opPlus("  NOREG=")
                        .opPlus(monNOREG),
                        new WDEntier(1));
               }
            }
         } finally {
            if (parcoursReglements != null) {
               // Ends the pass even if a delete or log call throws, so the file is not left
               // mid-browse.
               parcoursReglements.finParcours();
            }
         }

         // Récupérer le UPORT_ID qui va permettre ----------------------------------------------------
         // De recréditer chaque document impacté de la somme imputée.
         IWDParcours parcoursImputations = null;
         try {
            // Second pass: each imputation row of this user and payment number is remembered,
            // deleted, and its amount given back to the matching document. The company is not part
            // of this match.
            parcoursImputations = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput"), null, true);
            while (parcoursImputations.testParcours()) {
               if (!(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("userm").opEgal(monUSERM)
                     & WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("noreg").opEgal(monNOREG))) {
                  continue;
               }
               // Copied before the delete so the nested pass below can still match the document
               // after the imputation row is gone.
               UPORT_ID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("uport_id"));
               WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput"));
               GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                     .fWD_log_(new WDChaineU("gestion_reglement"),
                     new WDChaineU("delete MOB_IPORTIMPUT :: USERM=").opPlus(monUSERM)
                     .opPlus("  NOREG=")
                     .opPlus(monNOREG)
                     .opPlus("  UPORT_ID=")
                     .opPlus(UPORT_ID),
                     new WDEntier(1));

               // Créditer les Documents de ce réglement -------------------------------------------
               IWDParcours parcoursPortefeuille = null;
               try {
                  // A full pass over MOB_UPORTEFEUILLE for every imputation row. A document is
                  // credited only if it matches the saved id, the user, the company, the id of the
                  // current MOB_ULIVRAISON record and
                  // GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours. Without that delivery
                  // context loaded, nothing is credited.
                  parcoursPortefeuille = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille"), null, true);
                  while (parcoursPortefeuille.testParcours()) {
                     // Undoes fWD_imputerMontant: a document at solde 0 with montant_imput 120.50
                     // ends with solde 120.50.
                     if (WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("id").opEgal(UPORT_ID)
                           & WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("userm").opEgal(monUSERM)
                           & WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("ste").opEgal(maSTE)
                           & WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("uliv_id")
                              .opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id"))
                           & WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("depo")
                              .opEgal(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours)) {
                        // Créditer le document sur la MOB_UPORTEFEUILLE
                        WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("solde")
                              .setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("solde")
                              .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("montant_imput")));
                        // Clearing montant_imput after adding it back marks the document as no
                        // longer carrying an imputed amount.
                        WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("montant_imput").setNull(true);
                        // Writes the changed current record back to the file before the pass moves
                        // on.
                        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille"));
                        GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                              .fWD_log_(new WDChaineU("gestion_reglement"),
                              new WDChaineU("update MOB_UPORTEFEUILLE :: USERM=").opPlus(monUSERM).opPlus("  STE=")
                              .opPlus(maSTE)
                              .opPlus("  UPORT_ID=")
                              .opPlus(UPORT_ID)
                              .opPlus("  montant=")
                              .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("montant")),
                              new WDEntier(1));
                     }
                  }
               } finally {
                  if (parcoursPortefeuille != null) {
                     parcoursPortefeuille.finParcours();
                  }
               }
            }
         } finally {
            if (parcoursImputations != null) {
               // Closes the outer pass on any exit, including an exception from the nested pass.
               parcoursImputations.finParcours();
            }
         }
      } finally {
         finExecProcGlobale();
      }
   }
   
   /**
   * @param vWD_idLivraison
   */
   public static WDObjet fWD_listePorteFeuille(WDObjet vWD_idLivraison) {
      initExecProcGlobale("listePorteFeuille");
      WDObjet resReq;
      try {
         resReq = new WDSourceDonnees();
         WDObjet sMaReq = new WDChaineU();
         WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
         ((WDSourceDonnees) resReq).setNomSource("resReq");
         // Returns every column of every portfolio document of the delivery, with no filter on
         // solde or statement state. Rows are sorted by due date, then document number and
         // sub-number.
         sMaReq.setValeur(new WDChaineU("SELECT * ")
                       .opPlus(" FROM MOB_UPORTEFEUILLE")
                       .opPlus(" WHERE uliv_id = ")
                       .opPlus(idLivraison)
                       .opPlus(" ORDER BY echeance, nodoc, snodoc"));
         if (!WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), sMaReq.getString()).getBoolean()) {
            // Une erreur s'est produite pendant la demande.
            GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
            // A WDVoid takes the place of the source when the query fails.
            resReq = new WDVoid("fWD_listePorteFeuille");
            return resReq;
         }
         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("listePorteFeuille :: idLivraison=").opPlus(idLivraison), new WDEntier(0));
      } finally {
         finExecProcGlobale();
      }
      return resReq;
   }
   public static WDObjet fWD_listePorteFeuille() {
       // Falls back to the delivery in progress.
       return fWD_listePorteFeuille ( GWDCPgestion_livraison.vWD_livraisonIdEnCours );
   }
   
   /**
   * Impute le solde de chaque portefeuille sélectionné sur le réglement.
   * @param vWD_userm
   * @param vWD_ste
   * @param vWD_depo
   * @param vWD_montantAimputer
   * @param vWD_monNOREG
   * @param vWD_TablePorteFeuilleIDSelect
   * @param vWD_idLivraison
   */
   public static void fWD_imputerMontant(WDObjet vWD_userm, WDObjet vWD_ste, WDObjet vWD_depo, WDObjet vWD_montantAimputer, WDObjet vWD_monNOREG, WDObjet vWD_TablePorteFeuilleIDSelect, WDObjet vWD_idLivraison) {
      initExecProcGlobale("imputerMontant");
      try {
         // Monetary value that carries each document's solde into both the document and the new
         // imputation row.
         WDObjet MontantImput = new WDMonetaire();
         WDObjet userm = WDParametre.traiterParametre(vWD_userm, 1, false, 16);
         WDParametre.traiterParametre(vWD_ste, 2, false, 8);
         WDParametre.traiterParametre(vWD_depo, 3, false, 8);
         WDParametre.traiterParametre(vWD_montantAimputer, 4, false, 10);
         WDObjet monNOREG = WDParametre.traiterParametre(vWD_monNOREG, 5, false, 9);
         // The sixth parameter is an array of MOB_UPORTEFEUILLE ids, one per document chosen for
         // this payment.
         WDObjet tablePorteFeuilleIDSelect = WDParametre.traiterParametreTableau(vWD_TablePorteFeuilleIDSelect, 6, false, new int[]{0}, 8, null);
         WDParametre.traiterParametre(vWD_idLivraison, 7, false, 8);

         IWDParcours vWD_parcoursPortefeuilleIds = null;
         try {
            WDObjet vWD_idPortefeuille = WDParcoursFactory.creerVariableParcours(tablePorteFeuilleIDSelect);
            // Walks the id array. The browse variable holds each selected id in turn and is read
            // back through getVariableParcours.
            vWD_parcoursPortefeuilleIds = WDParcoursFactory.pourTout(tablePorteFeuilleIDSelect, vWD_idPortefeuille, null, null, null, 0, 2);
            while ( vWD_parcoursPortefeuilleIds.testParcours() ) {
               // Loads the first MOB_UPORTEFEUILLE record whose id equals the current selected id.
               WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille"),
                  WDAPIHF.getRubriqueSansCasseNiAccent("id"),
                  vWD_parcoursPortefeuilleIds.getVariableParcours());

               // Imputes the whole outstanding solde: solde 120.50 becomes montant_imput 120.50,
               // then solde is set to 0.
               MontantImput.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("solde"));
               WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("montant_imput").setValeur(MontantImput);
               WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("solde").setValeur(0);
               GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                     .fWD_log_(new WDChaineU("gestion_reglement"),
                     new WDChaineU("imputerMontant MOB_UPORTEFEUILLE :: montantAimputer=")
                     .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("solde"))
                     .opPlus("  NOREG=")
                     .opPlus(monNOREG),
                     new WDEntier(0));

               // hRaz clears the MOB_IPORTIMPUT buffer so no value from the previous id reaches
               // the new row. The row then records user, document id, payment number and amount,
               // the keys fWD_deleteReglement later searches on.
               WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput"));
               WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("userm").setValeur(userm);
               WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("uport_id")
                     .setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("id"));
               WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("noreg").setValeur(monNOREG);
               WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("montant_imput").setValeur(MontantImput);
               GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                     .fWD_log_(new WDChaineU("gestion_reglement"),
                     new WDChaineU("imputerMontant MOB_IPORTIMPUT :: montantAimputer=")
                     .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("solde"))
                     .opPlus("  NOREG=")
                     .opPlus(monNOREG),
                     new WDEntier(0));
               // The document is written first, then the imputation row is added; both writes
               // happen once for each selected id.
               WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille"));
               WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput"));
            }
         } finally {
            if ( vWD_parcoursPortefeuilleIds != null )
               vWD_parcoursPortefeuilleIds.finParcours();
         }
      } finally {
         finExecProcGlobale();
      }
   }
   
   /**
   * Imputer un montant sur les portefeuilles d'une livraison
   * @param vWD_userm
   * @param vWD_ste
   * @param vWD_depo
   * @param vWD_montantAimputer
   * @param vWD_monNOREG
   * @param vWD_TablePorteFeuilleIDSelect
   */
   public static void fWD_imputerMontant(WDObjet vWD_userm, WDObjet vWD_ste, WDObjet vWD_depo, WDObjet vWD_montantAimputer, WDObjet vWD_monNOREG, WDObjet vWD_TablePorteFeuilleIDSelect) {
      // Delegates with the delivery in progress as the seventh argument.
      fWD_imputerMontant(vWD_userm, vWD_ste, vWD_depo, vWD_montantAimputer, vWD_monNOREG, vWD_TablePorteFeuilleIDSelect, GWDCPgestion_livraison.vWD_livraisonIdEnCours);
   }
   
   /**
   * Renvoie les numéros de document imputés par un réglement.
   * @param vWD_xNOREG
   */
   public static WDObjet fWD_getRegImputation(WDObjet vWD_xNOREG) {
      initExecProcGlobale("getRegImputation");
      try {
         WDObjet monUPORT_ID = new WDEntier();
         WDObjet monUserm = new WDChaineU();
         WDObjet noreg = WDParametre.traiterParametre(vWD_xNOREG, 1, false, 9);
         // The user comes from mWD_USERM of GWDPBEVCAM.vWD_identification, not from a parameter,
         // so only that user's imputations are matched.
         monUserm.setValeur(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
         // Starts as an empty one-dimension array that receives a document number for each match.
         WDObjet resImputation = new WDTableauSimple(1, new int[]{0}, 0, 9);

         //récupérer  les id uport_id de la table mob_iportimput pour chaque réglement
         IWDParcours vWD_parcoursImputationsLecture = null;
         try {
            // For each imputation row of that user and payment number, a full pass over
            // MOB_UPORTEFEUILLE collects the nodoc of every document with the matching id. Payment
            // 7 imputed to documents 12 and 15 yields their two nodoc values in file order. A
            // document imputed twice appears twice.
            vWD_parcoursImputationsLecture = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput"), null, true);
            while ( vWD_parcoursImputationsLecture.testParcours() ) {
               if (!(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("userm").opEgal(monUserm)
                     & WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("noreg").opEgal(noreg))) {
                  continue;
               }
               monUPORT_ID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("uport_id"));
               GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                     .fWD_log_(new WDChaineU("gestion_reglement"),
                     new WDChaineU("getRegImputation :: xNOREG=").opPlus(noreg)
                     .opPlus(" MOB_IPORTIMPUT.UPORT_ID=")
                     .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_iportimput").getRubriqueSansCasseNiAccent("uport_id")),
                     new WDEntier(0));

               //récupérer le NODOC de la table MOB_UPORTEFEUILLE par son ID
               IWDParcours vWD_parcoursPortefeuilleLecture = null;
               try {
                  vWD_parcoursPortefeuilleLecture = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille"), null, true);
                  while ( vWD_parcoursPortefeuilleLecture.testParcours() ) {
                     // Matches on id alone, without user or company, unlike the credit pass in
                     // fWD_deleteReglement.
                     if (WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("id").opEgal(monUPORT_ID)) {
                        GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
                              .fWD_log_(new WDChaineU("gestion_reglement"),
                              new WDChaineU("getRegImputation :: xNOREG=").opPlus(noreg)
                              .opPlus(" MOB_UPORTEFEUILLE.ID=")
                              .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("id"))
                              .opPlus(" MOB_UPORTEFEUILLE.NODOC=")
                              .opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("nodoc")),
                              new WDEntier(0));
                        // Appends the current document's nodoc at the end of the result array.
                        WDAPITableau.tableauAjoute(resImputation,
                              WDAPIHF.getFichierSansCasseNiAccent("mob_uportefeuille").getRubriqueSansCasseNiAccent("nodoc"));
                     }
                  }
               } finally {
                  if ( vWD_parcoursPortefeuilleLecture != null )
                     vWD_parcoursPortefeuilleLecture.finParcours();
               }
            }
         } finally {
            if ( vWD_parcoursImputationsLecture != null )
               vWD_parcoursImputationsLecture.finParcours();
         }

         GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
               .fWD_log_(new WDChaineU("gestion_reglement"),
               new WDChaineU("getRegImputation :: xNOREG=").opPlus(noreg)
               .opPlus(" resImputation=")
               .opPlus(WDAPITableau.tableauVersChaine(resImputation)),
               new WDEntier(0));
         return resImputation;
      } finally {
         finExecProcGlobale();
      }
   }
   
   /**
   * 
   * @param vWD_pTypeDoc
   * @param vWD_pPaiementReleve
   */
   public static WDObjet fWD_getLibTypeDoc(WDObjet vWD_pTypeDoc, WDObjet vWD_pPaiementReleve) {
      initExecProcGlobale("getLibTypeDoc");
      try {
         WDObjet pTypeDoc = WDParametre.traiterParametre(vWD_pTypeDoc, 1, false, 16);
         WDObjet pPaiementReleve = WDParametre.traiterParametre(vWD_pPaiementReleve, 2, false, 16);
         // Concatenates the two codes, so type "F" with relevé flag "N" gives "FN" and returns
         // "Facture". Only FN, FO, RN and LN are recognised; any other pair, including empty or
         // multi-letter codes, falls through to "?".
         WDObjet typeEtReleve = pTypeDoc.opPlus(pPaiementReleve);

         // FACTURE NON RELEVEE définitivement
         if (typeEtReleve.opEgal("FN")) {
            return new WDChaineU("Facture");
         }
         // FacturE releveE Provisoirement
         if (typeEtReleve.opEgal("FO")) {
            return new WDChaineU("Fact/rel");
         }
         // RegleMeNt Non releVe
         if (typeEtReleve.opEgal("RN")) {
            return new WDChaineU("Reglmt");
         }
         // Releve Non reGle
         if (typeEtReleve.opEgal("LN")) {
            return new WDChaineU("Relev\u00e9");
         }
         return new WDChaineU("?");
      } finally {
         finExecProcGlobale();
      }
   }
   
   /**
   * 
   * @param vWD_maSTE
   */
   public static WDObjet fWD_listeModReglements(WDObjet vWD_maSTE) {
      initExecProcGlobale("listeModReglements");
      WDObjet resReq;
      try {
         resReq = new WDSourceDonnees();
         WDObjet sMaReq = new WDChaineU();
         WDObjet maSTE = WDParametre.traiterParametre(vWD_maSTE, 1, false, 8);
         ((WDSourceDonnees) resReq).setNomSource("resReq");
         // Lists the company's payment modes. A null MONT1 becomes 9999 both in the result and in
         // the sort, so a mode with MONT1 500 sorts before one with no MONT1. Ties are ordered by
         // MODEPAIE.
         sMaReq.setValeur(new WDChaineU("SELECT MOB_PMODEPAIE.STE AS STE, MOB_PMODEPAIE.MODEPAIE AS MODEPAIE, MOB_PMODEPAIE.LIB1 AS LIB1, ifnull(MOB_PMODEPAIE.MONT1,9999) AS MONT1 ")
                      .opPlus("FROM  MOB_PMODEPAIE ")
                      .opPlus("WHERE MOB_PMODEPAIE.STE =  ")
                      .opPlus(maSTE)
                      .opPlus(" ")
                      .opPlus("ORDER BY ")
                      .opPlus("MONT1 asc,\t")
                      .opPlus("MODEPAIE asc"));
         // The success return happens inside try, and the finally still closes the procedure.
         if (WDAPIHF.hExecuteRequeteSQL(resReq, new WDEntier(0), sMaReq.getString()).getBoolean()) {
            return resReq;
         }
         // Une erreur s'est produite pendant la demande.
         GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
         // On failure the error has already been reported, and a WDVoid is returned in place of
         // the source.
         resReq = new WDVoid("fWD_listeModReglements");
      } finally {
         finExecProcGlobale();
      }
      return resReq;
   }
   
}
