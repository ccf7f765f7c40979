/*
 * Lists and updates reprise plein lines on tours in the closed state. It holds the validation code
 * and label globals, lists the current user's closed tours that have reprise lines, and lists one
 * tour's reprise lines that carry a motif_avoir. It also writes comment_cdd and valid_cdd back to
 * mob_ureprise_plein. Every query method wraps its work in initExecProcGlobale and
 * finExecProcGlobale, runs concatenated SQL with WDAPIHF.hExecuteRequeteSQL into a
 * WDSourceDonnees, and on failure reports hErreurInfo through GWDCPSQLite.fWD_sQLerr and returns a
 * WDVoid. init must run before any global here is read.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCPgestion_ctrlPlein extends WDCollProcAndroid
{
    /**
     * Code and label pairs for the validation state: O with "Validé" and N with "Pas validé". Each
     * stays WDVarNonAllouee.ref until init assigns it.
     */
    public static WDObjet vWD_etatCtrlValide_Val = WDVarNonAllouee.ref;
    public static WDObjet vWD_etatCtrlPasValide_Val = WDVarNonAllouee.ref;

    public static WDObjet vWD_etatCtrlValide_Lib = WDVarNonAllouee.ref;
    public static WDObjet vWD_etatCtrlPasValide_Lib = WDVarNonAllouee.ref;
    /**
     * Tour id shared under the name gestion_ctrlPlein; init allocates it as a WDEntier8 without
     * giving it a value.
     */
    public static WDObjet vWD_ctrlUtou_IdEnCours = WDVarNonAllouee.ref;

    /**
     * Each global is allocated and given its value before declarerVariableGlobale registers it, so
     * the registered object is the same one the static field references.
     */
    public static void init()
    {
        vWD_etatCtrlValide_Val = new WDChaineU();
        vWD_etatCtrlValide_Val.setValeur( "O" );
        declarerVariableGlobale( "gestion_ctrlPlein", "etatCtrlValide_Val", vWD_etatCtrlValide_Val );
        vWD_etatCtrlPasValide_Val = new WDChaineU();
        vWD_etatCtrlPasValide_Val.setValeur( "N" );
        declarerVariableGlobale( "gestion_ctrlPlein", "etatCtrlPasValide_Val", vWD_etatCtrlPasValide_Val );
        vWD_etatCtrlValide_Lib = new WDChaineU();
        vWD_etatCtrlValide_Lib.setValeur( "Valid\u00e9" );
        declarerVariableGlobale( "gestion_ctrlPlein", "etatCtrlValide_Lib", vWD_etatCtrlValide_Lib );
        vWD_etatCtrlPasValide_Lib = new WDChaineU();
        vWD_etatCtrlPasValide_Lib.setValeur( "Pas valid\u00e9" );
        declarerVariableGlobale( "gestion_ctrlPlein", "etatCtrlPasValide_Lib", vWD_etatCtrlPasValide_Lib );
        vWD_ctrlUtou_IdEnCours = new WDEntier8();
        declarerVariableGlobale( "gestion_ctrlPlein", "ctrlUtou_IdEnCours", vWD_ctrlUtou_IdEnCours );
    }

    /**
     * Opens and immediately closes the procedure bracket with nothing in between, so a call does
     * nothing beyond that bracket.
     */
    public static void fWD_bpActif()
    {
        initExecProcGlobale( "bpActif" );
        finExecProcGlobale();
    }
    /**
     * Returns one row per tour of the current user with its id, description, delivery date, state
     * and count of reprise lines, or a WDVoid on failure. Only tours whose state equals
     * GWDCPgestion_tournee.vWD_tourneeEtatFermee are listed.
     */
    public static WDObjet fWD_listeTourneesAvecReprisePlein()
    {
        initExecProcGlobale( "listeTourn\u00e9esAvecReprisePlein" );
        WDObjet vWD_resListTournees;
        try {
            vWD_resListTournees = new WDSourceDonnees();
            WDObjet vWD_reqListTournees = new WDChaineU();

            ((WDSourceDonnees) vWD_resListTournees).setNomSource( "resListTourn\u00e9es" );
            // The key ste || '|' || depo is compared with the list in mWD_stesDeposInSql, so that
            // list must hold quoted literals of the same form, such as '1|3' for company 1 and
            // depot 3. The closed-state value is placed between quotes. Because the joins are
            // inner joins, a tour with no reprise line drops out instead of showing a count of
            // zero.
            vWD_reqListTournees.setValeur( new WDChaineU("SELECT  t.id as t_id , t.description as t_description, t.date_liv as t_date_liv, t.etat as t_etat, count(r.id) as nbreReprisePlein  from mob_utournee t,mob_ulivraison l, mob_ureprise_plein r  where l.utou_id = t.id and r.uliv_id = l.id  and t.userm = '")
                                                            .opPlus(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM).opPlus("'")
                                                            .opPlus( " and t.ste || '|' || t.depo in ( ")
                                                            .opPlus(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDeposInSql)
                                                            .opPlus(")")
                                                            .opPlus( " and (r.motif_avoir<>\" or r.motif_avoir<>\")")
                                                            .opPlus( " and t.ETAT = '").opPlus(GWDCPgestion_tournee.vWD_tourneeEtatFermee).opPlus( "'")
                                                            .opPlus( " group by t.id") );
            if(WDAPIHF.hExecuteRequeteSQL( vWD_resListTournees, new WDEntier(0), vWD_reqListTournees.getString() ).getBoolean()){
                return vWD_resListTournees;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_resListTournees = new WDVoid( "fWD_listeTourneesAvecReprisePlein" );
        }
        finally{
            finExecProcGlobale();
        }
        return vWD_resListTournees;
    }

    // liste des articles d'une tournée de plein à controller
    public static WDObjet fWD_listeArticlesReprisTournee(WDObjet vWD_monUTOU_ID)
    {
        initExecProcGlobale( "listeArticlesReprisTourn\u00e9e" );
        WDObjet vWD_resListArticles;
        try {
            vWD_resListArticles = new WDSourceDonnees();
            WDObjet  vWD_reqListArticles = new WDChaineU();
            vWD_monUTOU_ID = WDParametre.traiterParametre( vWD_monUTOU_ID, 1, false, 9 );

            ((WDSourceDonnees) vWD_resListArticles).setNomSource( "resListArticles" );
            // The tour id is concatenated without quotes. mob_psl is inner-joined on motif_avoir,
            // type 366 and company, so a line without such a mob_psl row is not listed. The LEFT
            // JOIN on MOB_PARTICLE by article, company and depot only leaves a_LIB2_ART null when
            // no row matches.
            vWD_reqListArticles.setValeur( new WDChaineU("SELECT r.id as r_id, l.description as l_description,  r.LIB1_ART as r_LIB1_ART,  a.LIB2 as a_LIB2_ART, r.QTEREP_COL as r_QTEREP_COL, r.QTEREP_EMB as r_QTEREP_EMB, p.lib1 as p_lib1, r.incident_texte as  r_incident_texte , r.comment_cdd as r_comment_cdd   , r.valid_cdd as r_valid_cdd  FROM mob_utournee t,mob_ulivraison l, mob_ureprise_plein r , mob_psl p  LEFT JOIN MOB_PARTICLE a ON a.article = r.article AND a.STE = r.STE  AND a.depo = r.depo WHERE t.id = ")
                                                            .opPlus(vWD_monUTOU_ID)
                                                            .opPlus( " and l.utou_id =  t.id and r.uliv_id = l.id ")
                                                            .opPlus( " and (r.motif_avoir<>\" or r.motif_avoir<>\") ") /* rien qu'avec un motif !*/
                                                            .opPlus( " and r.motif_avoir = p.num and p.type = 366 and p.STE=r.STE" ) );
            if(WDAPIHF.hExecuteRequeteSQL( vWD_resListArticles, new WDEntier(0), vWD_reqListArticles.getString() ).getBoolean()){
                return vWD_resListArticles;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_resListArticles = new WDVoid( "fWD_listeArticlesReprisTournee" );
        }
        finally{
            finExecProcGlobale();
        }
        return vWD_resListArticles;
    }
    //  commentaire de contrôle saisi => maj
	public static WDObjet fWD_ctrlComment(WDObjet vWD_id, WDObjet vWD_monTxt)
	{
    	initExecProcGlobale( "ctrlComment" );
    	WDObjet vWD_res;
    	try {
    		vWD_res = new WDSourceDonnees();
        	WDObjet vWD_req = new WDChaineU();
        	vWD_id = WDParametre.traiterParametre( vWD_id, 1, false, 9 );
        	vWD_monTxt = WDParametre.traiterParametre( vWD_monTxt, 2, false, 16 );
        	((WDSourceDonnees) vWD_res).setNomSource( "res" );
			// The text goes through fWD_escapeSQLSaisie before it is placed between the quotes of
			// the SQL literal, and the escaped value replaces vWD_monTxt itself; the id is
			// inserted without quotes.
			vWD_monTxt.setValeur( GWDCPSQLite.fWD_escapeSQLSaisie(vWD_monTxt) );
			vWD_req.setValeur(  new WDChaineU("UPDATE mob_ureprise_plein set comment_cdd = '").opPlus(vWD_monTxt)
                							.opPlus("' where id = ").opPlus(vWD_id)
                		);
			if(WDAPIHF.hExecuteRequeteSQL( vWD_res, new WDEntier(0), vWD_req.getString() ).getBoolean()){
                         return vWD_res;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_res = new WDVoid( "fWD_ctrlComment" );
    	}
    	finally{
    		finExecProcGlobale();
    	}
    	return vWD_res;
    }

	//  checkbox validé => maj
	public static WDObjet fWD_ctrlValid(WDObjet vWD_id, WDObjet vWD_monValid)
	{
    	initExecProcGlobale( "ctrlValid" );
    	WDObjet vWD_res;
    	try {
    		vWD_res = new WDSourceDonnees();
        	WDObjet vWD_req = new WDChaineU();
        	vWD_id = WDParametre.traiterParametre( vWD_id, 1, false, 9 );
        	vWD_monValid = WDParametre.traiterParametre( vWD_monValid, 2, false, 16 );
        	((WDSourceDonnees) vWD_res).setNomSource( "res" );
			vWD_monValid.setValeur( GWDCPSQLite.fWD_escapeSQLSaisie(vWD_monValid) );
			vWD_req.setValeur(  new WDChaineU("UPDATE mob_ureprise_plein set valid_cdd = '").opPlus(vWD_monValid)
                							.opPlus("' where id = ").opPlus(vWD_id)
                		);
			// Logger pour debug
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU("Gestion_ControlePlein"), vWD_req, GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation );
			// The log call above records the full UPDATE text at information level before
			// execution, so the entry exists even when the statement then fails.
			if(WDAPIHF.hExecuteRequeteSQL( vWD_res, new WDEntier(0), vWD_req.getString() ).getBoolean()){
                         return vWD_res;
            }
            GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo() );
            vWD_res = new WDVoid( "fWD_ctrlValid" );
    	}
    	finally{
    		finExecProcGlobale();
    	}
    	return vWD_res;
    }
	
	
}
