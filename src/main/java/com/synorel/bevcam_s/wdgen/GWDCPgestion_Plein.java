/*
 * Builds and runs the SQLite list queries for the reprise plein screens: the lines of one delivery
 * with a computed colour state, the invoiced quantities summed per article over the current user's
 * tours, and the taken-back quantities summed per article. Each query method wraps its work
 * between initExecProcGlobale and finExecProcGlobale. It escapes the search text with
 * GWDCPSQLite.fWD_escapeSQLSaisie, builds the SQL by concatenation, and runs it with
 * WDAPIHF.hExecuteRequeteSQL into a WDSourceDonnees named resReq. On failure, the hErreurInfo text
 * goes to GWDCPSQLite.fWD_sQLerr and a WDVoid is returned instead. The queries also read state set
 * elsewhere: the current company and depot from GWDCPgestion_livraison, and the logged-in user
 * from GWDPBEVCAM.vWD_identification.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCPgestion_Plein extends WDCollProcAndroid
{
    /**
     * Global integer shared under the name gestion_Plein. It holds WDVarNonAllouee.ref until
     * init() replaces it with a WDEntier and registers it, so init must run before anything reads
     * it.
     */
    public static WDObjet vWD_reprisePleinIdEnCours = WDVarNonAllouee.ref;

    public static void init()
    {
        vWD_reprisePleinIdEnCours = new WDEntier();
        declarerVariableGlobale( "gestion_Plein", "reprisePleinIdEnCours", vWD_reprisePleinIdEnCours );
    }

    /**
     * Returns the MOB_UREPRISE_PLEIN lines of delivery vWD_idlivraison whose labels contain the
     * search text, newest date_liv first, or a WDVoid if the query fails. The company and depot
     * read from GWDCPgestion_livraison must be set before the call. They and the delivery id are
     * concatenated into the SQL without quotes.
     */
    public static WDObjet fWD_listeArticles( WDObjet vWD_idlivraison, WDObjet vWD_recherche )
    {
        initExecProcGlobale( "listeArticles" );
        WDObjet vWD_resReq;
        try {
            WDObjet vWD_rechercheSaisie_ = new WDChaineU();
            vWD_resReq = new WDSourceDonnees();
            WDObjet vWD_sMaReq = new WDChaineU();
            vWD_idlivraison = WDParametre.traiterParametre( vWD_idlivraison, 1, false, 8 );
            //  saisie échappée par fWD_escapeSQLSaisie avant concaténation dans la requête
            vWD_rechercheSaisie_.setValeur( GWDCPSQLite.fWD_escapeSQLSaisie( WDParametre.traiterParametre(vWD_recherche,2,false,16) ) );
            ((WDSourceDonnees) vWD_resReq).setNomSource( "resReq" );
            // qteliv shows qteco_emb or qteco_col with its unit: type_fact 'E' with qteco_emb 12
            // gives '12 emb', and any other type gives qteco_col followed by ' col'. col_etat is
            // tested in order: qterep_col 3 against qteco_col 3 gives 'red'; col 1 of 3 with emb 0
            // of 2 gives 'green'; col 0 of 3 and emb 0 of 2 with no motif or incident gives
            // 'black'. COALESCE keeps a null lib2 from nulling the concatenated label, so an empty
            // search matches every line. Only a delivery in state N, O or R returns rows.
            vWD_sMaReq.setValeur( new WDChaineU("SELECT r.ID as ID, r.article as article, r.lib1_art as lib1_art, a.lib2 as lib2_art, r.date_liv as date_liv, r.qterep_col as qterep_col , r.qteco_col as qteco_col,r.qterep_emb as qterep_emb, r.qteco_emb as qteco_emb,r.motif_avoir as motif_avoir,r.incident_texte as incident_texte, CASE WHEN r.type_fact = 'E' THEN r.qteco_emb ||' emb' ELSE r.qteco_col ||' col' END as qteliv, CASE WHEN r.qterep_col = r.qteco_col OR r.qterep_emb = r.qteco_emb THEN 'red' WHEN r.qterep_col <> 0 OR r.qterep_emb <> 0 OR r.motif_avoir IS NOT NULL OR r.incident_texte IS NOT NULL THEN 'green'  ELSE 'black' END as col_etat FROM MOB_UREPRISE_PLEIN r, MOB_ULIVRAISON l  left JOIN MOB_PARTICLE a ON a.article = r.article and a.STE = ")
                                                .opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours).opPlus(" AND a.DEPO = ")
                                                .opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours).opPlus(" WHERE r.uliv_id =")
                                                .opPlus(vWD_idlivraison).opPlus(" AND l.ID = ").opPlus(vWD_idlivraison)
                                                .opPlus(" AND (COALESCE(r.lib1_art,'') || COALESCE(a.lib2,'')) like '%")
                                                .opPlus(vWD_rechercheSaisie_).opPlus("%' ")
                                                .opPlus(" AND l.etat IN ('N','O','R')")
                                                .opPlus(" ORDER BY r.date_liv desc, r.lib1_art") );
            // A true result means the query ran and resReq holds its rows; returning here still
            // runs the finally block. Otherwise the error is reported and execution falls through
            // to return a WDVoid named after this method.
            if(WDAPIHF.hExecuteRequeteSQL( vWD_resReq, new WDEntier(0), vWD_sMaReq.getString() ).getBoolean()){
                return vWD_resReq;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_resReq = new WDVoid( "fWD_listeArticles" );
        }
        finally{
            // finExecProcGlobale pairs with the initExecProcGlobale at entry and runs on every
            // exit, including the early return and any exception.
            finExecProcGlobale();
        }
        return vWD_resReq;
    }
    /**
     * Sums qteco_emb and qteco_col per article over the invoice lines of non-deleted invoices on
     * the current user's tours in state N or O. It keeps only lines that have an article and whose
     * gratuit and gratuit_orig codes are in the listed sets, then filters them by label and sorts
     * them by lib_art.
     */
    public static WDObjet fWD_listePleinALivrer(WDObjet vWD_recherche)
    {
        initExecProcGlobale( "listePleinALivrer" );
        WDObjet vWD_resReq;
        try {
            WDObjet vWD_rechercheSaisie_ = new WDChaineU();
            vWD_resReq = new WDSourceDonnees();
            WDObjet vWD_sMaReq = new WDChaineU();

            vWD_rechercheSaisie_.setValeur( GWDCPSQLite.fWD_escapeSQLSaisie( WDParametre.traiterParametre(vWD_recherche,1,false,16) ) );
            ((WDSourceDonnees) vWD_resReq).setNomSource( "resReq" );
            // USERM is inserted between quotes as a string literal. Both labels go through
            // COALESCE, so a line with a null lib2_art still matches the search. Grouping by
            // article and lib_art means one article stored under two different labels yields two
            // rows.
            vWD_sMaReq.setValeur( new WDChaineU("SELECT l.article as article, l.lib_art as lib_art, l.lib2_art as lib2_art,SUM(l.qteco_emb) as sum_qteco_emb,SUM(l.qteco_col) as sum_qteco_col, l.rupture as rupture FROM MOB_PFACENT e, MOB_PFACLIG l, MOB_ULIVRAISON v, MOB_UTOURNEE t WHERE t.USERM = '")
                                                    .opPlus(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)
                                                    .opPlus("'")
                                                    .opPlus(" AND e.uliv_id = v.id")
                                                    .opPlus(" AND t.id = v.utou_id")
                                                    .opPlus(" AND e.facture_supprimee = 'N'")
                                                    .opPlus(" AND l.pfac_id = e.ID")
                                                    .opPlus(" AND l.article IS NOT NULL")
                                                    .opPlus(" AND l.gratuit IN ('0','7', '10','12')")
                                                    .opPlus(" AND l.gratuit_orig IN ('0','7')")
                                                    .opPlus(" AND (COALESCE(l.lib_art,'') || COALESCE(l.lib2_art,'')) like '%")
                                                    .opPlus(vWD_rechercheSaisie_).opPlus("%' ")
                                                    .opPlus(" AND t.etat IN ('N','O') ")
                                                    .opPlus(" GROUP BY l.article, l.lib_art")
                                                    .opPlus(" ORDER BY l.lib_art") );
            if(WDAPIHF.hExecuteRequeteSQL( vWD_resReq, new WDEntier(4), vWD_sMaReq.getString() ).getBoolean()){
                return vWD_resReq;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_resReq = new WDVoid( "fWD_listePleinALivrer" );
        }
        finally{
            finExecProcGlobale();
        }
        return vWD_resReq;
    }
    /**
     * The empty string turns the LIKE pattern into '%%', which matches every line because the
     * COALESCE concatenation is never null.
     */
    public static WDObjet fWD_listePleinALivrer()
    {
        //  valeur par défaut du paramètre de recherche
        return fWD_listePleinALivrer( new WDChaineU("") );
    }
    /**
     * Sums qterep_emb and qterep_col per article over the current user's reprise lines that have a
     * nonzero taken-back quantity. It keeps tours whose state is not V or F, or whose date_fin
     * falls on the current date as given by SQLite date('now'), which is UTC.
     */
    public static WDObjet fWD_listePleinRepris(WDObjet vWD_recherche)
    {
        initExecProcGlobale( "listePleinRepris" );
        WDObjet vWD_resReq;
        try {
            WDObjet vWD_rechercheSaisie_ = new WDChaineU();
            vWD_resReq = new WDSourceDonnees();
            WDObjet vWD_sMaReq = new WDChaineU();
            vWD_rechercheSaisie_.setValeur( GWDCPSQLite.fWD_escapeSQLSaisie( WDParametre.traiterParametre(vWD_recherche,1,false,16)) );
            ((WDSourceDonnees) vWD_resReq).setNomSource( "resReq" );
            // The LEFT JOIN goes through a subquery grouped by article and STE, so each reprise
            // line matches at most one label row (the smallest LIB2); several matching
            // MOB_PARTICLE rows would otherwise repeat the line and inflate the sums. The search
            // is applied to lib1_art alone, without COALESCE, so a line with a null lib1_art is
            // left out even when the search is empty.
            vWD_sMaReq.setValeur( new WDChaineU("SELECT p.article as p_article, p.lib1_art as p_lib1_art,  a.LIB2 as a_LIB2_ART,  SUM(qterep_emb) as sum_qterep_emb, SUM(qterep_col) as sum_qterep_col FROM MOB_UREPRISE_PLEIN p, MOB_ULIVRAISON l, MOB_UTOURNEE t LEFT JOIN (SELECT article, STE, MIN(LIB2) as LIB2 FROM MOB_PARTICLE GROUP BY article, STE) a ON a.article = p.article and a.STE = t.STE WHERE  t.USERM = '")
                                                .opPlus(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)
                                                .opPlus("'").opPlus(" AND l.ID = p.uliv_id").opPlus(" AND l.utou_id = t.ID")
                                                .opPlus( " AND (p.qterep_emb <> 0 OR p.qterep_col <> 0)")
                                                .opPlus( " AND (t.etat NOT IN ('V', 'F') OR ( date(t.date_fin) = date('now') ) )")
                                                .opPlus( " AND (p.lib1_art like '%").opPlus(vWD_rechercheSaisie_).opPlus( "%')")
                                                .opPlus( " GROUP BY p.article, p.lib1_art")
                                                .opPlus(" ORDER BY p.lib1_art") );
            if(WDAPIHF.hExecuteRequeteSQL( vWD_resReq, new WDEntier(4), vWD_sMaReq.getString() ).getBoolean()){
                return vWD_resReq;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_resReq = new WDVoid( "fWD_listePleinRepris" );
        }
        finally{
            finExecProcGlobale();
        }
        return vWD_resReq;
    }
    /**
     * With the empty default, the pattern becomes '%%', which still leaves out lines whose
     * lib1_art is null.
     */
    public static WDObjet fWD_listePleinRepris()
    {
        //  valeur par défaut du paramètre de recherche
        return fWD_listePleinRepris( new WDChaineU("") );
    }
}
