/*
 * Builds and keeps a per-delivery checklist of articles in mob_ialivrer, filled from invoice
 * headers and lines (MOB_PFACENT, MOB_PFACLIG). fWD_createCarteArticle inserts the rows for a
 * delivery only when none exist yet. fWD_listeArticlesAchecker calls it first, then reads the
 * checklist joined back to the invoice lines, with a text filter and a sort order built from a
 * PSL. fWD_checkUncheckArticle sets the checked flag of one row. Each one-argument overload uses
 * GWDCPgestion_livraison.vWD_livraisonIdEnCours as the delivery id.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCPgestion_Alivrer extends WDCollProcAndroid
{
	public static WDObjet fWD_createCarteArticle(WDObjet vWD_idLivraison)
	{
		// Paired with finExecProcGlobale in the finally block, so the end call runs on every
		// return path.
		initExecProcGlobale("createCarteArticle");
		try
		{
			vWD_idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			// creer carte

			// si la carte existe ; ne rien faire, continuer sur la saisie
			WDAPIHF.hRecherche(WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer"), WDAPIHF
					.getRubriqueSansCasseNiAccent("uliv_id"), vWD_idLivraison);
			// hRecherche on uliv_id positions on a row of this delivery if one exists. hTrouve
			// false means no row yet, so the insert below runs only the first time for a delivery;
			// later calls only log.
			if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer")).getBoolean())
			{
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_alivrer"), new WDChaineU( "createCarteArticle création de la carte :: idLivraison=" ).opPlus( vWD_idLivraison ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
				// ouvrir requete Lesartciles
				WDObjet resReqCarte = new WDSourceDonnees("resReqCarte");

				WDObjet vWD_ReqCarte = new WDChaineU();
				// Rows are grouped by a signed article number: lines with gratuit '5' store the
				// article negated. For example, article 12 on a '0' line and on a '5' line gives
				// two rows, 12 and -12. qte_emb is the sum of pack quantities, or NULL when that
				// sum is 0. qte_col sums colis only from lines with no pack quantity (NULL or 0),
				// again NULL when 0. checked starts at 'N'.
				vWD_ReqCarte.setValeur(new WDChaineU("	INSERT INTO MOB_IALIVRER (userm,uliv_id,lib_art ,article, ste,depo,qte_emb,qte_col,checked) 	SELECT e.userm, e.uliv_id, MIN(fl.lib_art), (CASE WHEN fl.gratuit = '5' THEN -fl.article ELSE fl.article END), e.ste,e.depo,	CASE WHEN SUM(fl.qteco_emb) <> 0 THEN SUM(fl.qteco_emb) END ,	CASE WHEN SUM(CASE WHEN ifnull(fl.qteco_emb,0) = 0 THEN fl.qteco_col END) <> 0 	THEN SUM(CASE WHEN ifnull(fl.qteco_emb,0) = 0 THEN fl.qteco_col END) 	END, 'N'	FROM MOB_PFACENT e, MOB_PFACLIG fl	WHERE e.uliv_id = ")
						.opPlus(vWD_idLivraison).opPlus("	AND fl.article NOT NULL").opPlus("	AND e.facture_supprimee = 'N'").opPlus("	AND fl.pfac_id = e.ID").opPlus("	AND fl.gratuit IN ('0', '5', '7', '12')").opPlus("	AND fl.gratuit_orig  IN ('0', '5','7')")
						.opPlus("	GROUP BY (CASE WHEN fl.gratuit = '5' THEN -fl.article ELSE fl.article END)"));
				// On success the data source of the insert is returned. On failure the error is
				// reported through fWD_sQLerr and a WDVoid is returned.
				if (WDAPIHF.hExecuteRequeteSQL(resReqCarte, new WDEntier(0), vWD_ReqCarte.getString()).getBoolean())
				{
					return (resReqCarte);
				}
				else
				{
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
					return (new WDVoid("fWD_createCarteArticle"));
				}
			}
			else
			{
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_alivrer"), new WDChaineU( "createCarteArticle la carte existe déjà :: idLivraison=" ).opPlus( vWD_idLivraison ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			}

			// Reached when the card already exists. fWD_listeArticlesAchecker ignores this result.
			return (new WDChaineU(""));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_createCarteArticle()
	{
		return (fWD_createCarteArticle(GWDCPgestion_livraison.vWD_livraisonIdEnCours));
	}

	public static WDObjet fWD_listeArticlesAchecker(WDObjet vWD_rechercheSaisie, WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("listeArticlesAchecker");
		try
		{
			WDObjet vWD_rechercheSaisie_ = new WDChaineU();
			WDObjet vWD_resReqArticle = new WDSourceDonnees();
			WDObjet vWD_MonPslFinal = new WDChaineU();
			WDObjet vWD_MonSelectFinal = new WDChaineU();
			WDObjet vWD_psl = new WDChaineU();
			WDObjet vWD_monChamp_w = new WDChaineU();
			WDObjet vWD_ReqArticle = new WDChaineU();
			vWD_rechercheSaisie = WDParametre.traiterParametre(vWD_rechercheSaisie, 1, false, 16);
			vWD_idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 2, false, 8);
			// The search text is escaped before it is placed inside the LIKE pattern of the query
			// below.
			vWD_rechercheSaisie_.setValeur(GWDCPSQLite.fWD_escapeSQLSaisie(vWD_rechercheSaisie));
			// Makes sure the checklist rows exist before the join on MOB_IALIVRER; an existing
			// card is left untouched.
			fWD_createCarteArticle(vWD_idLivraison);

			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_alivrer"), new WDChaineU( "listeArticleAchecker :: idLivraison=" ).opPlus( vWD_idLivraison ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			((WDSourceDonnees)vWD_resReqArticle).setNomSource("resReqArticle");

			// récup de la PSL utilisée pour le tri dans la saisie des articles
			vWD_psl.setValeur(GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(45), new WDEntier(3)));
			// on génère les champs a prendre min() et a grouper dans la requete en fonction de la PSL
			// qui peut changer
			IWDParcours parcours1 = null;
			try
			{
				WDObjet vWD_monChamp = new WDChaineU();
				// Walks the PSL as a comma-separated list, trimming each field before it is used.
				parcours1 = WDParcoursSousChaine.pourTout(vWD_monChamp, null, null, vWD_psl , ",", 2);
				while(parcours1.testParcours())
				{
					vWD_monChamp_w.setValeur(WDAPIChaine.sansEspace(parcours1.getVariableParcours()));
					// Each alias is added with a leading optional " , ", kept only between two
					// aliases; the ORDER BY below puts one after "orderAreprendre" the same way, so
					// an empty PSL leaves "orderAreprendre , c_lib_art".
					vWD_MonPslFinal.setValeur(vWD_MonPslFinal.opPlus(new WDChaineOptionnelle(" , ").opPlus(new WDChaineU("min_").opPlus(WDAPIChaine.remplace(vWD_monChamp_w, (new WDChaineU(".")), (new WDChaineU("_")))).opPlus(""))));
					// For a field such as "fl.lib_art", this adds " , MIN(fl.lib_art) as
					// min_fl_lib_art" to the select. The same alias min_fl_lib_art is added to the
					// sort list, so the aliases in the two lists match.
					vWD_MonSelectFinal.setValeur(vWD_MonSelectFinal.opPlus(new WDChaineU(" , MIN(").opPlus( vWD_monChamp_w ).opPlus( ") as min_" ).opPlus( WDAPIChaine.remplace( vWD_monChamp_w, (new WDChaineU( "." )), (new WDChaineU( "_" )) ) ).opPlus( "" )));
				}
			}
			finally
			{
				// Ends the traversal even if building a fragment throws.
				if(parcours1 != null){parcours1.finParcours();}
			}

			// requtle =>ajout du like sur lib_art et lib2_art

			vWD_ReqArticle.setValeur(
					new WDChaineU("SELECT (CASE WHEN fl.gratuit = '5' THEN 1 ELSE 0 END) as orderAreprendre,i.userm as c_userm,i.ste as c_ste,i.depo as c_depo,i.article as c_article,i.qte_emb as c_sum_qte_emb,i.qte_col as c_sum_qte_col, (CASE WHEN fl.gratuit = '5' THEN 'A Reprendre ' ELSE '' END || i.lib_art) as c_lib_art, MIN(fl.lib2_art) as c_lib2_art, checked ").opPlus(vWD_MonSelectFinal).opPlus(" FROM MOB_PFACENT e, MOB_PFACLIG fl, MOB_IALIVRER i").opPlus(
							" WHERE e.uliv_id =").opPlus(vWD_idLivraison).opPlus(" AND e.facture_supprimee = 'N'").opPlus(" AND fl.pfac_id = e.ID").opPlus(
									" AND fl.gratuit IN ('0', '5', '7', '12')").opPlus(
									" AND fl.gratuit_orig  IN ('0', '5','7')").opPlus(
									" AND fl.article IS NOT NULL ")
							.opPlus(" AND i.userm = fl.userm AND abs(i.article) = fl.article AND i.uliv_id = e.uliv_id ").opPlus(" AND ((i.article < 0 and fl.gratuit = '5') or (i.article > 0 and fl.gratuit <> '5'))").opPlus(
									" AND (COALESCE(fl.lib_art,'') || COALESCE(fl.lib2_art,'')) like '%").opPlus(vWD_rechercheSaisie_).opPlus("%' ").opPlus(" GROUP BY orderAreprendre,fl.article, c_lib_art, i.USERM, i.ULIV_ID, i.ARTICLE, i.LIB_ART, i.STE, i.DEPO, i.QTE_EMB, i.QTE_COL, i.CHECKED ").opPlus(" ORDER BY orderAreprendre").opPlus(new WDChaineOptionnelle(" , ")).opPlus(vWD_MonPslFinal).opPlus(" , c_lib_art "));
			// The query matches checklist rows to invoice lines with abs(i.article) = fl.article
			// and a sign test, so a negative row only joins gratuit '5' lines. Those rows get
			// orderAreprendre 1 and the 'A Reprendre ' label prefix, so they sort after the normal
			// rows. The search is matched against lib_art and lib2_art concatenated.
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReqArticle, new WDEntier(0), vWD_ReqArticle.getString()).getBoolean())
			{
				return (vWD_resReqArticle);
			}
			else
			{
				// The data source is returned on failure too, after the error is reported.
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return (vWD_resReqArticle);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_listeArticlesAchecker(WDObjet vWD_rechercheSaisie)
	{
		return (fWD_listeArticlesAchecker(vWD_rechercheSaisie, GWDCPgestion_livraison.vWD_livraisonIdEnCours));
	}

	public static void fWD_checkUncheckArticle(WDObjet vWD_check, WDObjet vWD_pArticle, WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("checkUncheckArticle");
		try
		{
			vWD_check = WDParametre.traiterParametre(vWD_check, 1, false, 1);
			vWD_pArticle = WDParametre.traiterParametre(vWD_pArticle, 2, false, 9);
			// The delivery id is the second part of the composite key built below.
			vWD_idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 3, false, 8);

			// The key is built from the current user's USERM, the delivery id and the article. The
			// article must be negative to reach a take-back row created by fWD_createCarteArticle.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer"), WDAPIHF
					.getRubriqueSansCasseNiAccent("wtgpic_ialivrer_pk"), WDAPIHF.hConstruitValCle(
							WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer"), WDAPIHF
							.getRubriqueSansCasseNiAccent("wtgpic_ialivrer_pk"), 
							new String[] {
							GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM.getString(), vWD_idLivraison.getString(), vWD_pArticle.getString() }));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer")).getBoolean())
			{
				// true writes 'O' and false writes 'N'. Any other value leaves checked as read,
				// but hModifie below still rewrites the record.
				if (vWD_check.opEgal(true))
				{
					WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer").getRubriqueSansCasseNiAccent("checked").setValeur("O");
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_alivrer"), new WDChaineU( "checkUncheck :: pArticle=" ).opPlus( vWD_pArticle ).opPlus( "  idLivraison=" ).opPlus( vWD_idLivraison ).opPlus( "  check=" ).opPlus( vWD_check ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
				}
				else
				{
					if (vWD_check.opEgal(false))
					{
						WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer").getRubriqueSansCasseNiAccent("checked").setValeur("N");
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_alivrer"), new WDChaineU( "checkUncheck :: pArticle=" ).opPlus( vWD_pArticle ).opPlus( "  idLivraison=" ).opPlus( vWD_idLivraison ).opPlus( "  check=" ).opPlus( vWD_check ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
					}
				}
				// Writes the current mob_ialivrer record back with its updated checked value.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_ialivrer"));
			}
			else
			{
				// No row for this key: the call is logged at critical level and nothing is
				// written.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_alivrer"), new WDChaineU( "checkUncheck erreur article pas trouvé :: pArticle=" ).opPlus( vWD_pArticle ).opPlus( "  idLivraison=" ).opPlus( vWD_idLivraison ).opPlus( "  check=" ).opPlus( vWD_check ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_checkUncheckArticle(WDObjet vWD_check, WDObjet vWD_pArticle)
	{
		// Uses the delivery currently in progress.
		fWD_checkUncheckArticle(vWD_check, vWD_pArticle, GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}

}
