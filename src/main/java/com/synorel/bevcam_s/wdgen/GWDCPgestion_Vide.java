/*
 * Manages the rows of the local SQLite table MOB_IREPRISE_ARTICLE, each of which links a delivery
 * to an entered article, its empty article, a returned quantity and a deposit price, and lists the
 * deposit articles that can be taken back. Each procedure brackets its work with
 * initExecProcGlobale and finExecProcGlobale, builds an SQL string, runs it with
 * hExecuteRequeteSQL and reports failures through GWDCPSQLite.fWD_sQLerr. Most queries are scoped
 * by the company and depot held in GWDCPgestion_livraison's livraisonIdSteEnCours and
 * livraisonIdDepoEnCours, so those globals must already hold the current delivery's values.
 * Listings come back as data sources and writes as booleans, while totals are a count or a
 * currency amount computed by walking the table.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

/**
 * All procedures are static and share state only through global fields, here and in
 * GWDCPgestion_livraison and GWDPBEVCAM.
 */
class GWDCPgestion_Vide extends WDCollProcAndroid {
	
	/**
	 * Holds the unallocated reference until init runs, so reading it before init sees
	 * WDVarNonAllouee.ref rather than an integer.
	 */
	public static WDObjet vWD_repriseVideIdEnCours = WDVarNonAllouee.ref;

    /**
     * Allocates the integer first and then registers that same object under the collection name
     * "gestion_Vide" and the variable name "repriseVideIdEnCours". If the order were reversed, the
     * unallocated reference would be registered.
     */
    public static void init() {
    	vWD_repriseVideIdEnCours = new WDEntier();
        declarerVariableGlobale("gestion_Vide", "repriseVideIdEnCours", vWD_repriseVideIdEnCours);
    }

	/**
	 * Returns one row per empty article among the MOB_PARTCONS entries of the delivery's company
	 * and depot whose combined labels contain the search text, or a WDVoid after reporting the SQL
	 * error. The depot's gestion_vide picks the rows: with 'GCOMMUN' only client 0 and type
	 * 'GENE', and with any other value the delivery's client_pf and type 'PF'.
	 */
	public static WDObjet fWD_listeArticlesCons(WDObjet vWD_idlivraison, WDObjet vWD_recherche) {
		// Paired with finExecProcGlobale in the finally block, so the procedure context is closed
		// on every return and on exceptions.
		initExecProcGlobale("listeArticlesCons");
		try {
			WDObjet vWD_rechercheSaisie_ = new WDChaineU();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			// The search text is escaped because it sits inside a LIKE pattern. An empty search
			// yields '%%', which matches every label.
			vWD_rechercheSaisie_.setValeur(GWDCPSQLite.fWD_escapeSQLSaisie(WDParametre.traiterParametre(vWD_recherche, 2, false, 0x10)));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// The company and depot filter lives in the left join's ON clause, so an entry with no
			// matching MOB_PARTICLE row is kept with a null LIB2. COALESCE turns both labels into
			// '' so such rows still pass the LIKE test.
			vWD_sMaReq.setValeur(new WDChaineU("SELECT l.ID as l_ID, a.ste as a_ste, a.depo as a_depo, 'M' as m,"
					+ " a.article as a_article, a.article_vide as a_article_vide,"
					+ " a.consign as a_consign, a.LIBART as a_LIBART,ar.LIB2 as a_LIB2ART "
					+ "  FROM MOB_PARTCONS a, MOB_ULIVRAISON l, MOB_PSTEDEPO d  "
					+ "  left JOIN MOB_PARTICLE ar ON ar.article = a.article "
					+ " and a.STE = ").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours)
				.opPlus(" AND a.DEPO = ").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours)
				.opPlus(" WHERE a.ste = l.ste "
				+" AND a.depo = l.depo "
				+" AND l.ID = ").opPlus(vWD_idLivraison)
				.opPlus(" AND d.ste = l.ste "
				+" AND d.depo = l.depo "
				+" AND (COALESCE(a.LIBART,'') || COALESCE(ar.LIB2,'')) like '%").opPlus(vWD_rechercheSaisie_).opPlus("%' "
				+" AND a.client = CASE d.gestion_vide WHEN 'GCOMMUN' THEN 0 ELSE l.client_pf END"
				+" AND a.type_cons = CASE d.gestion_vide WHEN 'GCOMMUN' THEN 'GENE' ELSE 'PF' END "
				+ " group by a.article_vide "
					 ));
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x0), vWD_sMaReq.getString()).getBoolean()) {
				return vWD_resReq;
			} else {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeArticlesCons");
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Lists the rows recorded for a delivery in the current company and depot, newest first by
	 * rowid, with the entered article's labels from MOB_PARTICLE. A row with no matching article
	 * is kept with null labels. Returns a WDVoid after reporting an SQL error.
	 */
	public static WDObjet fWD_listeArticlesRepris(WDObjet vWD_idlivraison) {
		initExecProcGlobale("listeArticlesRepris");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("listeArticlesRepris :: idLivraison=").opPlus(vWD_idLivraison), new WDEntier(0x0));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// The 'rid' column prefixes the rowid with '0' as text, so rowid 42 comes back as
			// '042'.
			vWD_sMaReq.setValeur(new WDChaineU("SELECT  ia.ARTICLE_SAISI as ARTICLE_SAISI, ia.ARTICLE_VIDE as ARTICLE_VIDE,"
					+ " ia.CONSIGN as CONSIGN,"
					+ " ia.QTEREP as QTEREP,"
					+ " ia.TYPE_REPRISE as TYPE_REPRISE,"
					+ " a.LIBART as LIBART, a.LIB2 as LIB2,'0' || ia.rowid as 'rid'  "
					+ "from MOB_IREPRISE_ARTICLE ia  "
					+ "left join MOB_PARTICLE a ON ia.ARTICLE_SAISI = a.ARTICLE "
					+ "AND a.STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours)
			        .opPlus("  AND a.DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours)
			        .opPlus(" WHERE ia.ULIV_ID = ").opPlus(vWD_idLivraison)
			        .opPlus("  AND ia.STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours)
			        .opPlus("  AND ia.DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours)
			        .opPlus(" order by ia.rowid desc"));
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x4), vWD_sMaReq.getString()).getBoolean()) {
				return vWD_resReq;
			} else {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeArticlesRepris");
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Adds one row for the delivery unless a row already exists with the same delivery, depot,
	 * company, entered article and empty article. Returns true only when the INSERT ran, and false
	 * both for a duplicate and for a failed query, so the result alone does not tell these two
	 * cases apart.
	 */
	public static WDObjet fWD_insertRepriseArticle(WDObjet vWD_idLivraison, WDObjet vWD_idArticle, WDObjet vWD_idArticle_vide, WDObjet vWD_quantite, WDObjet vWD_consigne, WDObjet vWD_typeReprise) {
		initExecProcGlobale("insertRepriseArticle");
		try {
			WDObjet vWD_existeDeja = new WDBooleen();
			WDObjet vWD_resReqReprise = new WDSourceDonnees();
			WDObjet vWD_ReqReprise = new WDChaineU();
			WDObjet vWD_livraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 0x8);
			WDObjet vWD_article = WDParametre.traiterParametre(vWD_idArticle, 2, false, 0x8);
			WDObjet vWD_articleVide = WDParametre.traiterParametre(vWD_idArticle_vide, 3, false, 0x8);
			WDObjet vWD_qte = WDParametre.traiterParametre(vWD_quantite, 4, false, 0x8);
			WDObjet vWD_prixConsigne = WDParametre.traiterParametre(vWD_consigne, 5, false, 0xc);
			WDObjet vWD_type = WDParametre.traiterParametre(vWD_typeReprise, 6, false, 0x10);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("insertRepriseArticle :: idLivraison=").opPlus(vWD_livraison).opPlus(" idArticle=").opPlus(vWD_article).opPlus(" idArticle_vide=").opPlus(vWD_articleVide).opPlus(" typeReprise=").opPlus(vWD_type), new WDEntier(0x0));
			// la reprise existe-t-elle déjà pour cette livraison et ces articles ?
			IWDParcours parcours = null;
			try {
				// Walks only the rows matching this filter, which joins its conditions with ET
				// instead of the AND used in the SQL strings.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article"), null, new WDChaineU(" ULIV_ID=").opPlus(vWD_livraison)
						.opPlus(" ET DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours)
						.opPlus(" ET STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours)  
						.opPlus(" ET ARTICLE_SAISI=").opPlus(vWD_article)
						.opPlus(" ET ARTICLE_VIDE=").opPlus(vWD_articleVide).getString(), true);
				// Any single match sets the flag, but the loop still runs to the end of the walk.
				// The finally block closes the walk even when pourTout or testParcours throws;
				// parcours stays null if pourTout fails, hence the null check.
				while (parcours.testParcours()) {
					vWD_existeDeja.setValeur(true);
				}
			} finally {
				if (parcours != null)
					parcours.finParcours();
			}
			((WDSourceDonnees) vWD_resReqReprise).setNomSource("resReqReprise");
			if (!vWD_existeDeja.getBoolean()) {
				WDObjet vWD_ValId = new WDEntier();
				// The ID column receives the entered article number converted to an integer, so ID
				// equals ARTICLE_SAISI for rows made here.
				vWD_ValId.setValeur(vWD_article);
				// USERM and the return type pass through litteralSQL so that any quote inside them
				// is doubled; the numeric values are concatenated as they are.
				vWD_ReqReprise.setValeur(new WDChaineU("INSERT INTO MOB_IREPRISE_ARTICLE ("
						+  "USERM, ULIV_ID, ID, STE, "
						+ "DEPO, TYPE_REPRISE, ARTICLE_SAISI, ARTICLE_VIDE, QTEREP, CONSIGN) "
						+ " VALUES"
						+ " (  '").opPlus(litteralSQL(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)).opPlus("', " )
						   	.opPlus(" ").opPlus(vWD_livraison).opPlus(", ")
						   	.opPlus(" ").opPlus((vWD_ValId)).opPlus(", ")
							.opPlus(" ").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours).opPlus(", ")
							.opPlus(" ").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours).opPlus(", ")
							.opPlus(" '").opPlus(litteralSQL(vWD_type)).opPlus("', ")
							.opPlus(" ").opPlus(vWD_article).opPlus(", ")
							.opPlus(" ").opPlus(vWD_articleVide).opPlus(", ")
							.opPlus(" ").opPlus(vWD_qte).opPlus(", ")
							.opPlus(" ").opPlus(vWD_prixConsigne).opPlus(" ) "
							));
				if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReqReprise, new WDEntier(0x0), vWD_ReqReprise.getString()).getBoolean()) {
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
					return new WDBooleen(false);
				} else {
					return new WDBooleen(true);
				}
			} else {
				// In the duplicate case nothing is written and false is returned.
				return new WDBooleen(false);
			}
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Runs the same insert with the return type defaulting to "M".
	 */
	public static WDObjet fWD_insertRepriseArticle(WDObjet vWD_idLivraison, WDObjet vWD_idArticle, WDObjet vWD_idArticle_vide, WDObjet vWD_quantite, WDObjet vWD_consigne) {
		return fWD_insertRepriseArticle( vWD_idLivraison,  vWD_idArticle,  vWD_idArticle_vide,  vWD_quantite,  vWD_consigne, new WDChaineU("M") );
	}

	/**
	 * Deletes the delivery's rows that match the entered article, the empty article and the
	 * current company and depot. True means the DELETE ran, including when it matched no row;
	 * false follows a reported SQL error.
	 */
	public static WDObjet fWD_deleteRepriseArticle(WDObjet vWD_idlivraison, WDObjet vWD_ArticleSaisi, WDObjet vWD_idArticleVide) {
		initExecProcGlobale("deleteRepriseArticle");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_Req = new WDChaineU();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			WDObjet vWD_articleSaisi = WDParametre.traiterParametre(vWD_ArticleSaisi, 2, false, 0x8);
			WDObjet vWD_articleVide = WDParametre.traiterParametre(vWD_idArticleVide, 3, false, 0x8);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("deleteRepriseArticle :: idLivraison=").opPlus(vWD_idLivraison).opPlus(" ARTICLE_SAISI=").opPlus(vWD_articleSaisi).opPlus(" ARTICLE_VIDE=").opPlus(vWD_articleVide).opPlus("  STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours).opPlus("  DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours), new WDEntier(0x1));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			vWD_Req.setValeur(new WDChaineU("DELETE FROM MOB_IREPRISE_ARTICLE WHERE ").opPlus(" ULIV_ID=").opPlus(vWD_idLivraison).opPlus(" ").opPlus(" AND ARTICLE_VIDE=").opPlus(vWD_articleVide).opPlus(" AND ARTICLE_SAISI=").opPlus(vWD_articleSaisi).opPlus(" AND STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours).opPlus(" AND DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x0), vWD_Req.getString()).getBoolean()) {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDBooleen(false);
			} else {
				return new WDBooleen(true);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Sets the returned quantity on every row of the delivery whose entered article matches,
	 * whatever its empty article, company or depot. Returns true when the UPDATE ran and false
	 * after a reported SQL error.
	 */
	public static WDObjet fWD_updateQArticle(WDObjet vWD_idlivraison, WDObjet vWD_idArticle, WDObjet vWD_q) {
		initExecProcGlobale("updateQArticle");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_Req = new WDChaineU();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			WDObjet vWD_article = WDParametre.traiterParametre(vWD_idArticle, 2, false, 0x8);
			WDObjet vWD_Q = WDParametre.traiterParametre(vWD_q, 3, false, 0x8);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("updateQArticle :: idLivraison=").opPlus(vWD_idLivraison).opPlus(" idArticle=").opPlus(vWD_article).opPlus(" Q=").opPlus(vWD_Q), new WDEntier(0x0));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			vWD_Req.setValeur(new WDChaineU("UPDATE MOB_IREPRISE_ARTICLE SET QTEREP = ")
					.opPlus(vWD_Q).opPlus(" WHERE ")
					.opPlus(" ULIV_ID=").opPlus(vWD_idLivraison).opPlus(" ").opPlus(" AND ARTICLE_SAISI=").opPlus(vWD_article));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x0), vWD_Req.getString()).getBoolean()) {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDBooleen(false);
			} else {
				return new WDBooleen(true);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Totals the quantities returned by the identified user per entered article, label and deposit
	 * price. It counts rows from tours whose state is neither 'V' nor 'F', or whose end date
	 * equals SQLite's date('now'), which is evaluated in UTC. Only non-zero quantities count, and
	 * the search matches libart alone. Returns a WDVoid on SQL error.
	 */
	public static WDObjet fWD_listeVideRepris(WDObjet vWD_recherche) {
		initExecProcGlobale("listeVideRepris");
		try {
			WDObjet vWD_rechercheSaisie_ = new WDChaineU();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			// The search text is escaped because it lands inside a LIKE pattern, while USERM is
			// quoted through litteralSQL.
			vWD_rechercheSaisie_.setValeur(GWDCPSQLite.fWD_escapeSQLSaisie(WDParametre.traiterParametre(vWD_recherche, 1, false, 0x10)));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// vides repris par l'utilisateur sur ses tournées non validées/fermées ou terminées aujourd'hui
			vWD_sMaReq.setValeur(new WDChaineU("SELECT a.article_saisi as a_article_saisi, "
					+ "p.libart as p_libart, "
					+ "p.lib2 as p_libart2, "
					+ "a.consign as a_consign, "
					+ "SUM(a.qterep) as  sum_qterep "
					+ "FROM MOB_IREPRISE_ARTICLE a, MOB_PARTICLE p, MOB_ULIVRAISON l, MOB_UTOURNEE t "
					+ "WHERE p.ste = a.ste "
					+ " AND t.USERM = '").opPlus(litteralSQL(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM))
					.opPlus("'"
					+ " AND p.depo = a.depo"
					+ " AND p.article = a.article_saisi"
					+ " AND a.qterep <> 0"
					+ " AND l.ID = a.uliv_id"
					+ " AND t.ID = l.utou_id"
					+ " AND a.qterep <> 0"
					+ " AND (t.etat NOT IN ('V', 'F') "
					+ " OR ( date(t.date_fin) = date('now'))) "
					+ " AND (p.libart like '%").opPlus(vWD_rechercheSaisie_).opPlus("%')"
					+ " GROUP BY a.article_saisi, p.libart, a.consign"
					+ " ORDER BY p.libart, a.article_saisi"));
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x4), vWD_sMaReq.getString()).getBoolean()) {
				return vWD_resReq;
			} else {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeVideRepris");
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * With an empty search text every label matches, so all totals are listed.
	 */
	public static WDObjet fWD_listeVideRepris() {
		return fWD_listeVideRepris(new WDChaineU(""));
	}

	/**
	 * Fetches every column of the MOB_PARTICLE row for an article, company and depot; the
	 * empty-article argument appears only in the log lines.
	 */
	public static WDObjet fWD_getArticle(WDObjet vWD_idarticle, WDObjet vWD_idste, WDObjet vWD_iddepo, WDObjet vWD_idarticleVide) {
		initExecProcGlobale("getArticle");
		try {
			WDObjet vWD_resReqArticleCons = new WDSourceDonnees();
			WDObjet vWD_ReqArticleCons = new WDChaineU();
			WDObjet vWD_idArticle = WDParametre.traiterParametre(vWD_idarticle, 1, false, 0x8);
			WDObjet vWD_idSte = WDParametre.traiterParametre(vWD_idste, 2, false, 0x8);
			WDObjet vWD_idDepo = WDParametre.traiterParametre(vWD_iddepo, 3, false, 0x8);
			WDObjet vWD_idArticleVide = WDParametre.traiterParametre(vWD_idarticleVide, 4, false, 0x8);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("getArticleConsigne :: article=").opPlus(vWD_idArticle).opPlus("  ste=").opPlus(vWD_idSte).opPlus("  depo=").opPlus(vWD_idDepo).opPlus(" articleVide=").opPlus(vWD_idArticleVide), new WDEntier(0x0));
			((WDSourceDonnees) vWD_resReqArticleCons).setNomSource("resReqArticleCons");
			vWD_ReqArticleCons.setValeur(new WDChaineU("SELECT * FROM MOB_PARTICLE WHERE  ARTICLE=").opPlus(vWD_idArticle).opPlus(" AND STE=").opPlus(vWD_idSte).opPlus(" AND DEPO=").opPlus(vWD_idDepo));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReqArticleCons, new WDEntier(0x0), vWD_ReqArticleCons.getString()).getBoolean()) {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_getArticle");
			} else {
				// A missing article is logged at the critical level, yet the empty data source is
				// still returned, so callers must check its record count themselves.
				if(WDAPIHF.hNbEnr(vWD_resReqArticleCons).opEgal(0)){
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"),(new WDChaineU("article introuvable MOB_PARTICLE dans getArticle :: article=").opPlus(vWD_idArticle).opPlus("  ste=").opPlus(vWD_idSte).opPlus("  depo=").opPlus(vWD_idDepo).opPlus(" articleVide=").opPlus(vWD_idArticleVide)),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);		
				}
				return vWD_resReqArticleCons;
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * After a yes answer and a successful start of the delivery, copies the delivery's invoiced
	 * deposit lines into MOB_IREPRISE_ARTICLE as type 'A' rows, then opens the FEN_RepriseVide
	 * child window. Nothing is returned, and an SQL error is only reported.
	 */
	public static void fWD_createCarteDeconsigneVidePourPlein(WDObjet vWD_idLivraison) {
		initExecProcGlobale("createCarteD\u00e9consigneVidePourPlein");
		try {
			WDObjet vWD_nbreCarte = new WDEntier();
			WDObjet vWD_resReqSelect = new WDSourceDonnees();
			WDObjet vWD_ReqSelect = new WDChaineU();
			WDObjet vWD_livraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 0x8);
			// A result of 0 from the yes/no dialog ends the procedure before anything is logged or
			// written.
			if (WDAPIDialogue.ouiNon("voulez-vous faire un vide pour plein ?").opEgal(0)) {
				return;
			}
			// Continues only when fWD_demarrer's result equals livraisonEtatEnCours; any other
			// result leaves silently.
			if (!GWDCPgestion_livraison.fWD_demarrer().opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours)) {
				return;
			}
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVidePourPlein"), new WDChaineU("createCarteD\u00e9consigne :: idLivraison=").opPlus(vWD_livraison), new WDEntier(0x0));
			((WDSourceDonnees) vWD_resReqSelect).setNomSource("resReqSelect");
			// An invoice line qualifies when gratuit_orig is '0', gratuit is one of
			// '0','7','10','12', the article is set, mont_consig is non-zero and the invoice is
			// not deleted. For the entered article, gestion_vide GCLIENT or GCOMMUN uses the
			// article's article_vide. The empty article uses article_vide for those modes and also
			// for GCLIENTDETPF. Both fall back to the article itself when the value is null.
			// Example: article 100 with article_vide 900 gives saisi 100 and vide 900 under
			// GCLIENTDETPF, and 900 for both under GCOMMUN. Quantities, taken from qteco_emb or
			// else qteco_col, are summed per group.
			vWD_ReqSelect.setValeur(new WDChaineU("INSERT INTO MOB_IREPRISE_ARTICLE ")
					.opPlus("(ID, ULIV_ID, USERM, STE, DEPO, TYPE_REPRISE, ARTICLE_SAISI, ARTICLE_VIDE,QTEREP,CONSIGN) ")
					.opPlus(" SELECT "
							+ " article_saisi,"
							+ " fe_uliv_id,"
							+ " USERM,"
							+ " fl_ste,"
							+ " fl_depo,"
							+ " 'A',"
							+ " article_saisi,"
							+ " article_vide,"							
							+ " qterep,"
							+ " consign "
					).opPlus("  FROM ( ")
					.opPlus("   SELECT fe.uliv_id as fe_uliv_id, "
							+ "fl.ste as fl_ste, "
							+ "fl.depo as fl_depo, "
							+ " fl.article as fl_article, ")
					.opPlus(" '").opPlus(litteralSQL(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM)).opPlus("' as USERM ,")
					.opPlus(" A.article as a_article,  ")
					.opPlus(" ifnull(CASE WHEN d.gestion_vide IN ('GCLIENT','GCOMMUN') THEN a.article_vide END, a.article) article_saisi,  ") // Gestion vide (saisi)
					.opPlus(" ifnull(CASE WHEN d.gestion_vide IN ('GCLIENT','GCOMMUN', 'GCLIENTDETPF') THEN a.article_vide END, a.article) article_vide,  ")
					.opPlus(" SUM(ifnull(fl.qteco_emb, fl.qteco_col)) qterep, v.consign  ")
					.opPlus(" FROM MOB_PFACLIG fl, MOB_PFACENT fe, MOB_PARTICLE a, MOB_PARTICLE v, MOB_PSTEDEPO d  ")
					.opPlus(" WHERE fl.gratuit_orig = '0'   ")
					.opPlus(" AND fl.gratuit IN ('0','7', '10', '12') AND fl.article IS NOT NULL  ")
					.opPlus(" AND fl.pfac_id = fe.ID  ")
					.opPlus(" AND fe.uliv_id = ").opPlus(vWD_livraison)
					.opPlus(" AND fe.facture_supprimee = 'N'  ")
					.opPlus(" AND fl.mont_consig <> 0  ")
					.opPlus(" AND a.ste   = fl.ste AND a.depo = fl.depo AND a.article = fl.article  ")
					.opPlus(" AND v.ste = a.ste AND v.depo = a.depo AND v.article = ifnull(CASE WHEN d.gestion_vide IN ('GCLIENT','GCOMMUN') THEN a.article_vide END, a.article)  ")
					.opPlus(" AND d.ste = a.ste AND d.depo = a.depo  ")
					.opPlus(" GROUP BY fl.ste, fl.depo,   ")
					.opPlus(" ifnull(CASE WHEN d.gestion_vide IN ('GCLIENT','GCOMMUN') THEN a.article_vide END, a.article),  ") // Gestion vide (saisi)
					.opPlus(" ifnull(CASE WHEN d.gestion_vide IN ('GCLIENT','GCOMMUN', 'GCLIENTDETPF') THEN a.article_vide END, a.article), v.consign  ")
					.opPlus(" ) "));
			// This call names the connection "CnxSQLite" explicitly, unlike the other queries in
			// the file.
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReqSelect, "CnxSQLite", 4, vWD_ReqSelect.getString()).getBoolean()) {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			} else {
				// The child window opens only after the rows were inserted.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_RepriseVide);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Uses the delivery id held in GWDCPgestion_livraison.livraisonIdEnCours.
	 */
	public static void fWD_createCarteDeconsigneVidePourPlein() {
		fWD_createCarteDeconsigneVidePourPlein(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}

	/**
	 * Counts the rows whose uliv_id equals the given delivery by walking the whole table and
	 * testing each row. An empty table or no match gives 0, and the count is logged before it is
	 * returned.
	 */
	public static WDObjet fWD_nbreCarteDeconsigne(WDObjet vWD_idlivraison) {
		initExecProcGlobale("nbreCarteDeconsigne");
		try {
			WDObjet vWD_nbre = new WDEntier();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			IWDParcours parcours = null;
			try {
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article"), null, true);
				while (parcours.testParcours()) {
					// Reads uliv_id through the file object, which the walk positions on each
					// record in turn.
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article").getRubriqueSansCasseNiAccent("uliv_id").opEgal(vWD_idLivraison)) {
						vWD_nbre.setValeur(vWD_nbre.opPlus(1));
					}
				}
			} finally {
				if (parcours != null)
					parcours.finParcours();
			}
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("nbreCarteDeconsigne :: idLivraison=").opPlus(vWD_idLivraison).opPlus(" nbre=").opPlus(vWD_nbre), new WDEntier(0x0));
			return vWD_nbre;
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Sums qterep times consign over the delivery's rows as a currency value, rounding each
	 * product to two decimals before adding it. Example: two rows of 1 × 0.114 give 0.11 + 0.11 =
	 * 0.22, whereas rounding the unrounded sum 0.228 would give 0.23. A delivery with no rows
	 * gives 0.
	 */
	public static WDObjet fWD_valArticlesRepris(WDObjet vWD_idlivraison) {
		initExecProcGlobale("valArticlesRepris");
		try {
			WDObjet vWD_res = new WDMonetaire();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			IWDParcours parcours = null;
			try {
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article"), null, new WDChaineU("ULIV_ID=").opPlus(vWD_idLivraison).getString(), true);
				while (parcours.testParcours()) {
					vWD_res.setValeur(vWD_res.opPlus(WDAPIMath.arrondi(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article").getRubriqueSansCasseNiAccent("qterep")
							.opMult(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article").getRubriqueSansCasseNiAccent("consign")), 2)));
				}
			} finally {
				if (parcours != null)
					parcours.finParcours();
			}
			return vWD_res;
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Values the delivery held in GWDCPgestion_livraison.livraisonIdEnCours.
	 */
	public static WDObjet fWD_valArticlesRepris() {
		return fWD_valArticlesRepris(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}

	/**
	 * Deletes every row of the delivery in the current company and depot, whatever the articles,
	 * and logs it under the label deleteRepriseArticle. Returns true when the DELETE ran, even if
	 * nothing matched, and false after a reported SQL error.
	 */
	public static WDObjet fWD_deleteAllRepriseArticle(WDObjet vWD_idlivraison) {
		initExecProcGlobale("deleteAllRepriseArticle");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_Req = new WDChaineU();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_repriseVide"), new WDChaineU("deleteRepriseArticle :: idLivraison=").opPlus(vWD_idLivraison).opPlus("  STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours).opPlus("  DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours), new WDEntier(0x0));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			vWD_Req.setValeur(new WDChaineU("DELETE FROM MOB_IREPRISE_ARTICLE WHERE ").opPlus(" ULIV_ID=").opPlus(vWD_idLivraison).opPlus(" ").opPlus(" AND STE=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours).opPlus(" AND DEPO=").opPlus(GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x0), vWD_Req.getString()).getBoolean()) {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDBooleen(false);
			} else {
				return new WDBooleen(true);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Lists every article of the delivery's company and depot whose combined labels contain the
	 * search text, with the empty article resolved from the depot's gestion_vide. Rows appear only
	 * while the delivery's state is 'N', 'O' or 'R'. Returns a WDVoid after reporting an SQL
	 * error.
	 */
	public static WDObjet fWD_listeArticlesConsPlusAncien(WDObjet vWD_idlivraison, WDObjet vWD_recherche) {
		initExecProcGlobale("listeArticlesConsPlusAncien");
		try {
			WDObjet vWD_rechercheSaisie_ = new WDChaineU();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet vWD_idLivraison = WDParametre.traiterParametre(vWD_idlivraison, 1, false, 0x8);
			vWD_rechercheSaisie_.setValeur(GWDCPSQLite.fWD_escapeSQLSaisie(WDParametre.traiterParametre(vWD_recherche, 2, false, 0x10)));
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// Unlike listeArticlesCons, this reads MOB_PARTICLE directly and neither groups nor
			// filters by client. Example for a mode other than CLIENTDET: article 100 with
			// article_vide 900 gives 900, and with a null article_vide it gives 100.
			vWD_sMaReq.setValeur(new WDChaineU("SELECT "
					+ " a.ste as a_ste,"
					+ " a.depo as a_depo,"
					+ " a.article as a_article,"
					+ " a.libart as a_LIBART,"
					+ " a.lib2 as a_LIB2ART,"
					+ " CASE WHEN d.gestion_vide='CLIENTDET' THEN a.article ELSE (CASE WHEN a.article_vide is null THEN a.article ELSE a.article_vide END) END  as a_article_vide "// CLIENTDET : article saisi, sinon son article vide
					+ ", a.consign as a_consign"
					+ " FROM MOB_PARTICLE a, MOB_ULIVRAISON l, MOB_PSTEDEPO d "
					+ " WHERE a.ste = l.ste "
					+ " AND a.depo = l.depo "
					+ " AND l.ID = ").opPlus(vWD_idLivraison)
					.opPlus(" AND (COALESCE(a.LIBART,'') || COALESCE(a.LIB2,'')) like '%").opPlus(vWD_rechercheSaisie_).opPlus("%' "
					+ " AND d.ste = l.ste "
					+ " AND d.depo = l.depo "
					+ " AND l.etat IN ('N', 'O', 'R')"
					));
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0x0), vWD_sMaReq.getString()).getBoolean()) {
				return vWD_resReq;
			} else {
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeArticlesConsPlusAncien");
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, so l'eau
	 * becomes l''eau. The value must not be null, because getString is called on it.
	 */
	private static String litteralSQL(WDObjet valeur) {
		return valeur.getString().replace("'", "''");
	}
	
} //GWDCPgestion_Vide
