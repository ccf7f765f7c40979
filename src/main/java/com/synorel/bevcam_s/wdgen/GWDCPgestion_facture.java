/*
 * Manages a delivery's invoices: it tracks the current invoice, queries its lines and the
 * delivery's returns and payments, fills a GWDCprintFacturePDF object and prints it alone or in a
 * batch, records print times and gates printing behind a password. fWD_setFactureEnCours stores
 * the id in a shared global and positions the mob_pfacent, mob_pclient, mob_pvignette and
 * mob_pfactva record buffers. fWD_print and the logo lookups then read fields of the current
 * mob_pfacent and mob_ulivraison records, so that call must come first and nothing may move those
 * buffers in between. Apart from init and the one-line overloads, each procedure brackets its body
 * with initExecProcGlobale and finExecProcGlobale.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Holds only static procedures and the globals registered in init; initExecProcGlobale,
 * finExecProcGlobale and declarerVariableGlobale are called unqualified, so they come from
 * WDCollProcAndroid.
 */
class GWDCPgestion_facture extends WDCollProcAndroid
{
	/**
	 * Id of the invoice most recently passed to fWD_setFactureEnCours; the no-argument fWD_print
	 * prints it. Like the other globals it holds WDVarNonAllouee.ref until init replaces it with a
	 * WDEntier.
	 */
	public static WDObjet vWD_factureIdEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_ligneFactureIdEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_bulkAbord = WDVarNonAllouee.ref;
	/**
	 * Name of the window that opened the invoice details, written by fWD_openFactureDetails just
	 * before FEN_FactureDetails is opened; init makes it a WDChaineU.
	 */
	public static WDObjet vWD_FEN_FactureDetails_FEN_Appelante = WDVarNonAllouee.ref;

	/**
	 * Allocates each global with its concrete type and registers it under the group
	 * "gestion_facture" with its project name. The same object is passed to
	 * declarerVariableGlobale and kept in the field, and the procedures below change it in place
	 * with setValeur rather than reassigning the field.
	 */
	public static void init()
	{
		vWD_factureIdEnCours = new WDEntier();
		declarerVariableGlobale("gestion_facture", "factureIdEnCours", vWD_factureIdEnCours);
		vWD_ligneFactureIdEnCours = new WDEntier();
		declarerVariableGlobale("gestion_facture", "ligneFactureIdEnCours", vWD_ligneFactureIdEnCours);
		vWD_bulkAbord = new WDBooleen();
		declarerVariableGlobale("gestion_facture", "bulkAbord", vWD_bulkAbord);
		vWD_FEN_FactureDetails_FEN_Appelante = new WDChaineU();
		declarerVariableGlobale("gestion_facture", "FEN_FactureDetails_FEN_Appelante", vWD_FEN_FactureDetails_FEN_Appelante);
	}

	/**
	 * Returns one row per article and label across every invoice of delivery idLivraison with
	 * facture_supprimee 'N', restricted to lines whose label contains the search text. Only lines
	 * with ff 'N', a non-null article and both gratuit and gratuit_orig in '0' or '7' count.
	 * Quantities are summed and min(l.id) gives one line id per group; for example an article with
	 * 3 on one invoice and 4 on another yields a single row with sum_l_qteco_col 7. On SQL failure
	 * the error is logged and a WDVoid is returned.
	 */
	public static WDObjet fWD_listeArticlesDesFactures(WDObjet vWD_recherche, WDObjet vWD_idLivraison)
	{
		// initExecProcGlobale here and finExecProcGlobale in the finally block are paired, so the
		// end call runs on both return paths and when an exception escapes; the same bracket is
		// repeated in the procedures below.
		initExecProcGlobale("listeArticlesDesFactures");
		try
		{
			WDObjet vWD_rechercheSaisie_ = new WDChaineU();
			WDObjet vWD_resReqArticle = new WDSourceDonnees();
			WDObjet vWD_ReqArticle = new WDChaineU();
			vWD_recherche = WDParametre.traiterParametre(vWD_recherche, 1, false,16);
			vWD_idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 2, false,8);
			// The raw search text goes through GWDCPSQLite.fWD_escapeSQLSaisie because it is
			// placed directly between the quotes of the LIKE pattern; the delivery id is
			// concatenated as is.
			vWD_rechercheSaisie_.setValeur(GWDCPSQLite.fWD_escapeSQLSaisie(vWD_recherche));
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_facture"), new WDChaineU("listeArticlesDesFactures :: idLivraison=").opPlus(vWD_idLivraison), new WDEntier(0));
			((WDSourceDonnees)vWD_resReqArticle).setNomSource("resReqArticle");
			// Grouping is on article and lib_art together, so one article stored with two
			// different labels comes back as two rows; rows are ordered by label.
			vWD_ReqArticle.setValeur(new WDChaineU("SELECT l.article as l_article, l.lib_art as l_lib_art, l.lib2_art as l_lib2_art,SUM(l.qteco_emb) as sum_l_qteco_emb, SUM(l.qteco_col) as sum_l_qteco_col, min(l.id) as min_l_id FROM MOB_PFACENT e, MOB_PFACLIG l WHERE e.uliv_id = ").opPlus(vWD_idLivraison).opPlus(" AND e.facture_supprimee = 'N'").opPlus(" AND l.pfac_id = e.ID").opPlus(" AND l.ff ='N'").opPlus(" AND l.article IS NOT NULL").opPlus(" AND l.gratuit IN ('0', '7')").opPlus(" AND l.gratuit_orig IN ('0','7')").opPlus(" AND (l.lib_art like '%").opPlus(vWD_rechercheSaisie_).opPlus("%')").opPlus(" GROUP BY l.article, l.lib_art").opPlus(" ORDER BY l.lib_art"));
			// hExecuteRequeteSQL fills the named data source resReqArticle and returns a boolean;
			// only on true is the source handed back to the caller.
			if(WDAPIHF.hExecuteRequeteSQL(vWD_resReqArticle, new WDEntier(0), vWD_ReqArticle.getString()).getBoolean())
			{
				return vWD_resReqArticle;
			}
			else
			{
				// hErreurInfo supplies the error text for fWD_sQLerr; the caller then receives a
				// WDVoid tagged with the procedure name instead of a data source and has to test
				// for it before iterating.
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeArticlesDesFactures");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Defaults the delivery to GWDCPgestion_livraison.vWD_livraisonIdEnCours, so the result
	 * follows whichever delivery is current at call time.
	 */
	public static WDObjet fWD_listeArticlesDesFactures(WDObjet vWD_recherche)
	{
		return fWD_listeArticlesDesFactures(vWD_recherche, GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}
	/**
	 * Makes an invoice current: stores the id, positions mob_pfacent on it and, when found, makes
	 * its delivery current, positions mob_pclient on the invoice's client and mob_pvignette and
	 * mob_pfactva on their first record for this invoice. Each lookup that misses is logged, as
	 * critical for the invoice and vignette and as a warning for client and mob_pfactva, and its
	 * buffer is reset with hRaz. Later reads of those files, in fWD_print and the logo procedures,
	 * depend on these positions.
	 */
	public static void fWD_setFactureEnCours(WDObjet vWD_myid)
	{
		initExecProcGlobale("setFactureEnCours");
		try
		{
			vWD_myid = WDParametre.traiterParametre(vWD_myid, 1, false,8);
			// The global is updated before the lookup, so an id with no matching invoice still
			// becomes the current id while mob_pfacent is left reset.
			vWD_factureIdEnCours.setValeur(vWD_myid);
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_myid);
			if(!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent")).getBoolean()))
			{
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours Facture introuvable:: ID=").opPlus(vWD_myid), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
				// hRaz clears the record buffer so that later field reads return defaults instead
				// of the values of whichever invoice was read before.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent"));
			}
			else
			{
				// uliv_id comes from the record just found, so this must follow the successful
				// lookup; in the not-found branch the current delivery is left unchanged.
				GWDCPgestion_livraison.fWD_setLivraisonEnCours(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("uliv_id"));
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours Facture :: ID=").opPlus(vWD_myid), new WDEntier(0));
				// The client key is read from the mob_pfacent buffer, which is why this lookup
				// sits inside the branch where the invoice was found.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient"), WDAPIHF.getRubriqueSansCasseNiAccent("client"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client"));
				if(!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")).getBoolean()))
				{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours MOB_PCLIENT introuvable:: CLIENT=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client")), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient"));
				}
				else
				{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours MOB_PCLIENT:: CLIENT=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client")), new WDEntier(0));
				}
				// Only the first mob_pvignette record with this pfac_id is positioned; fWD_print
				// later walks every matching record with its own filtered loop.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette"), WDAPIHF.getRubriqueSansCasseNiAccent("pfac_id"), vWD_myid);
				if(!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette")).getBoolean()))
				{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours vignette introuvable:: PFAC_ID=").opPlus(vWD_myid), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette"));
				}
				else
				{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours vignette :: ID=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette").getRubriqueSansCasseNiAccent("id")), new WDEntier(0));
				}
				// Same pattern for mob_pfactva: the first matching record is positioned and its id
				// logged, while fWD_print reads all of them separately.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva"), WDAPIHF.getRubriqueSansCasseNiAccent("pfac_id"), vWD_myid);
				if(!(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva")).getBoolean()))
				{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours MOB_PFACTVA introuvable:: PFAC_ID=").opPlus(vWD_myid), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva"));
				}
				else
				{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("FACTURE"), new WDChaineU("setFactureEnCours MOB_PFACTVA :: ID=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva").getRubriqueSansCasseNiAccent("id")), new WDEntier(0));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Makes the invoice current, remembers the caller name in the global and opens
	 * FEN_FactureDetails as a child window with the id and caller as parameters. The window is
	 * opened only after mob_pfacent and the related buffers have been positioned by
	 * fWD_setFactureEnCours.
	 */
	public static void fWD_openFactureDetails(WDObjet vWD_iID, WDObjet vWD_FEN_Appelante)
	{
		initExecProcGlobale("openFactureDétails");
		try
		{
			vWD_iID = WDParametre.traiterParametre(vWD_iID, 1, false,8);
			vWD_FEN_Appelante = WDParametre.traiterParametre(vWD_FEN_Appelante, 2, false,16);
			fWD_setFactureEnCours(vWD_iID);
			vWD_FEN_FactureDetails_FEN_Appelante.setValeur(vWD_FEN_Appelante);
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_FactureDetails, new WDObjet[] {vWD_iID,vWD_FEN_Appelante});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Builds and prints one invoice. It makes PFACENT_ID current, creates a GWDCprintFacturePDF,
	 * resolves the header and signature images, selects the header type, copies header fields from
	 * mob_pfacent, mob_ulivraison and parameter lookups, then fills six arrays: lines, mob_pfactva
	 * rows, mob_pvignette rows, returned empties, returned full articles and payments. It finally
	 * calls the PDF object's fWD_print, with the batch position when nbreBulk is above zero. If
	 * the line data source cannot be counted, a message is shown and nothing is printed.
	 */
	public static void fWD_print(WDObjet vWD_PFACENT_ID, WDObjet vWD_numBulk, WDObjet vWD_nbreBulk)
	{
		initExecProcGlobale("print");
		try
		{
			WDObjet vWD_LIB2_ART_print = new WDBooleen();
			WDObjet vWD_MaFacturePDF = WDVarNonAllouee.ref;
			WDObjet vWD_typeLogoEntete = new WDEntier();
			WDObjet vWD_typeLogoSignature = new WDEntier();
			WDObjet vWD_maLigneArticle = WDVarNonAllouee.ref;
			WDObjet vWD_mesLignesFacture = new WDSourceDonnees();
			WDObjet vWD_maFACTVA = WDVarNonAllouee.ref;
			WDObjet vWD_maLigneVignette = WDVarNonAllouee.ref;
			WDObjet vWD_idx = new WDEntier();
			WDObjet vWD_nbrArticlesRepris = new WDEntier();
			WDObjet vWD_nbrArticlesReprisPlein = new WDEntier();
			WDObjet vWD_nbrReglementsRecus = new WDEntier();
			WDObjet vWD_maDeconsigne = WDVarNonAllouee.ref;
			WDObjet vWD_mesArticlesRepris = new WDSourceDonnees();
			WDObjet vWD_MonArticleReprisPlein = WDVarNonAllouee.ref;
			WDObjet vWD_mesArticlesReprisPlein = new WDSourceDonnees();
			WDObjet vWD_libRep = new WDChaineU();
			WDObjet vWD_monMotifAvoir = new WDChaineU();
			WDObjet vWD_lastPfacId = new WDEntier();
			WDObjet vWD_monReglementRecu = WDVarNonAllouee.ref;
			WDObjet vWD_mesReglementsRecus = new WDSourceDonnees();
			vWD_PFACENT_ID = WDParametre.traiterParametre(vWD_PFACENT_ID, 1, false,8);
			vWD_numBulk = WDParametre.traiterParametre(vWD_numBulk, 2, false,8);
			vWD_nbreBulk = WDParametre.traiterParametre(vWD_nbreBulk, 3, false,8);
			// The secondary label is printed only when this parameter equals "O"; the flag is
			// applied in the line, empty-return and full-return loops, which otherwise store an
			// empty string.
			vWD_LIB2_ART_print.setValeur((GWDCPedition.fWD_getPSDL(new WDEntier(3), new WDEntier(118), new WDEntier(1))).opEgal("O"));
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Impression_facture"), new WDChaineU("Print :: PFACENT_ID=").opPlus(vWD_PFACENT_ID).opPlus("  numBulk=").opPlus(vWD_numBulk).opPlus(" sur ").opPlus(vWD_nbreBulk).opPlus(" LIB2=").opPlus(vWD_LIB2_ART_print), new WDEntier(0));
			// This call must precede every read below: the logo lookups, the header copy and the
			// return and payment queries use the current mob_pfacent and mob_ulivraison records.
			fWD_setFactureEnCours(vWD_PFACENT_ID);
			// A new PDF object is created on every call; mWD_PDFDestFolder, used below to build
			// every image path, is read from this object.
			vWD_MaFacturePDF = new WDInstance(new GWDCprintFacturePDF());
			// Both logo numbers come from mob_param_logo rows matching the invoice's ste and depo,
			// so they depend on the fWD_setFactureEnCours call above; each is -1 when no row
			// qualifies.
			vWD_typeLogoEntete.setValeur(fWD_getNumParamLogo());
			vWD_typeLogoSignature.setValeur(fWD_getNumParamLogo_signature());
			{
				// The signature memo of the current mob_ulivraison record is written to
				// signatureClient.png in the PDF destination folder, and pathClient is set to that
				// same path.
				WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), WDAPIHF.getRubriqueSansCasseNiAccent("signature"), vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_PDFDestFolder.opPlus("signatureClient.png").getString());
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_pathClient.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_PDFDestFolder.opPlus("signatureClient.png"));
				// pathLivreur is the extracted signature image path, or an empty string when
				// fWD_extraitLogo finds no mob_param_logo row with that number.
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_pathLivreur.setValeur(fWD_extraitLogo(vWD_typeLogoSignature, vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_PDFDestFolder, new WDChaineU("signatureLivreur.png")));
			}

			// Same extraction for the header image; pathLogo is empty when no header logo row
			// exists.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_pathLogo.setValeur(fWD_extraitLogo(vWD_typeLogoEntete, vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_PDFDestFolder, new WDChaineU("logoEntete.png")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_imprimeRecapLivreur.setValeur(GWDCPedition.fWD_getPsteDepo_Param(new WDChaineU("IMPSAISIELIV")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeImpression.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_facture);
			// p_Casas and param are read from two PSDL_MONT entries; together with the header logo
			// number they select the header layout below.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_p_Casas.setValeur(GWDCPedition.fWD_getPSDL_MONT(new WDEntier(3), new WDEntier(17), new WDEntier(2)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_param.setValeur(GWDCPedition.fWD_getPSDL_MONT(new WDEntier(3), new WDEntier(17), new WDEntier(1)));
			// When p_Casas is not 1, a logo number of 5 or 45 gives logo, 2 or 42 gives petitLogo
			// if param is null or 0 and logoTexte otherwise, and anything else gives vide or texte
			// by the same param test. When p_Casas is 1 the logo is ignored: vide for null or 0,
			// texte otherwise. Example: p_Casas 0, param 1, logo 42 gives logoTexte.
			// fWD_getNumParamLogo only returns 2, 5, 42, 45 or -1, so the last branch is the
			// no-logo case.
			if(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_p_Casas.opDiff(1))
			{
				// The 0 test is evaluated before the null test and both are combined with a
				// non-short-circuit |, so a null param and a param of 0 take the same branch.
				boolean bTestCondition = (vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_param).opEgal(0);
				if(((vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_param).isNull()) | bTestCondition)
				{
					if(vWD_typeLogoEntete.opEgal(5) || vWD_typeLogoEntete.opEgal(45))
					{
						vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logo);
					}
					else if(vWD_typeLogoEntete.opEgal(2) || vWD_typeLogoEntete.opEgal(42))
					{
						vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_petitLogo);
					}
					else
					{
						vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_vide);
					}
				}
				else
				{
					if(vWD_typeLogoEntete.opEgal(5) || vWD_typeLogoEntete.opEgal(45))
					{
						vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logo);
					}
					else if(vWD_typeLogoEntete.opEgal(2) || vWD_typeLogoEntete.opEgal(42))
					{
						vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logoTexte);
					}
					else
					{
						vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_texte);
					}
				}
			}
			else
			{
				boolean bTestCondition2 = (vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_param).opEgal(0);
				if(((vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_param).isNull()) | bTestCondition2)
				{
					vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_vide);
				}
				else
				{
					vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeEntete.setValeur(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_texte);
				}
			}
			// These flags come from the current mob_ulivraison record; dissocierDecons and
			// DECONS_PROCHAINE_LIV receive the same decons_prochaine_liv value.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_dissocierDecons.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("decons_prochaine_liv"));
			// avecDeconsigneSaisie is true only for an invoice whose nofac equals the delivery's
			// nofac_deconsigne_cree; other invoices of the same delivery get false.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_avecDeconsigneSaisie.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac")).opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")));
			// recapSaisieSurDocSepare is true only when both client_deconsigne_cree and
			// nofac_deconsigne_cree are null; the single & evaluates both tests.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_recapSaisieSurDocSepare.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("client_deconsigne_cree").getNull()).opEgal(true) & (WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree").getNull()).opEgal(true));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_DECONS_PROCHAINE_LIV.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("decons_prochaine_liv")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_GEN_FACT_DECONS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("gen_fact_decons"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_F_accises.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(9), new WDEntier(2)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_bonDeLivraison.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("circuit_fact"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_texteCE.setValeur("COMMUNAUTE EUROPEENNE - Document Commercial Simplifié d'Accompagnement pour le contrôle fiscal des produits soumis à accises en régime de droits acquittés");
			// The extra text is included only when aff_txtaffact is "O"; it is trimmed and
			// prefixed with CRLF so it starts on its own line, and otherwise the field is set to
			// an empty string.
			if((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("aff_txtaffact")).opEgal("O"))
			{
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_txtAffact.setValeur(new WDChaineU("\r\n").opPlus(WDAPIChaine.sansEspace(GWDCPedition.fWD_getPVSL(new WDEntier(101), new WDEntier(1), new WDEntier(3)))));
			}
			else
			{
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_txtAffact.setValeur(new WDChaineU(""));
			}
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infoExemplaire.setValeur("EXEMPLAIRE A CONSERVER PAR LE DESTINATAIRE");
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete1.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(1), new WDEntier(3)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete2.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(2), new WDEntier(3)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete3.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(3), new WDEntier(3)));
			{
				// infosociete4 joins two PSDL entries with a single space; infosociete1 to 3 and 5
				// to 8 are single entries.
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete4.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(4), new WDEntier(1)).opPlus(" ").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(5), new WDEntier(1))));
			}

			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete5.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(15), new WDEntier(3)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete6.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(16), new WDEntier(3)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete7.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(17), new WDEntier(3)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_infosociete8.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(18), new WDEntier(3)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_lieuEnlevement.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(13), new WDEntier(2)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_typeExemplaire.setValeur("D U P L I C A T A");
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_commentaireLivraison.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("comment_client")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numeroFactAvoir.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numeroChrono.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("chrono_sortie"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_dateExpedition.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("date_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numeroClient.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_telClient.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("phone")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_nom_repres.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nom_repres")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_tel_repres.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("tel_repres")));
			// affiche_repres is true for every parameter value other than the string "1".
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_affiche_repres.setValeur((GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(50), new WDEntier(5))).opDiff("1"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_jourVisite1.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("jvis1")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_jourVisite2.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("jvis2")));
			// Only the first character of the parameter is tested, so "O" followed by anything,
			// such as "Ox", still sets inverserSens.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_inverserSens.setValeur((WDAPIChaine.gauche(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(50), new WDEntier(1)), 1)).opEgal("O"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_adresseDeFacturation1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("enseigne_fac"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_adresseDeFacturation2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nom_fac"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_adresseDeFacturation3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("adr1_fac"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_adresseDeFacturation4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("adr2_fac"));
			{
				// Postal code and town are joined with one space into the fifth billing line; the
				// fifth delivery line below is built the same way from the _liv fields.
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_AdresseDeFacturation5.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("postal_fac").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("ville_fac")));
			}

			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_AdresseDeLivraison1.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("enseigne_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_AdresseDeLivraison2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nom_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_AdresseDeLivraison3.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("adr1_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_adresseDeLivraison4.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("adr2_liv"));
			{
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_adresseDeLivraison5.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("postal_liv").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("ville_liv")));
			}

			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numTourne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("tournee"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numTourneLivreur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("livreur"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numCommande.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nocde"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_dateEcheance.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("echeance"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_tarif.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("tarif")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_conditionpaiement.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("paiement_lib")));
			// The payment comment is looked up with the invoice's depo as key and trimmed before
			// being stored.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_commentaireReglement.setValeur(WDAPIChaine.sansEspace(GWDCPedition.fWD_getPVSL(new WDEntier(121), (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("depo")), new WDEntier(1))));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_immatriculVehicule.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("camion_lib"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_delaiTransport.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("del_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_transporteur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("lib_tournee"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_villeCertif.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(13), new WDEntier(2)));
			// Certification date and signer come from the delivery record, while the certification
			// town comes from the same PSDL entry as lieuEnlevement.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_dateCertif.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("date_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_signataire.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(14), new WDEntier(2)));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_signateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("signataire"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_repr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("repres"));
			// client, nofac and date_liv are copied a second time here, into client2,
			// numeroFactAvoir2 and dateExpedition2.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_client2.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_numeroFactAvoir2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_dateExpedition2.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("date_liv"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_nomCli.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nomcli")));
			{
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_fcpTexte1.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(20), new WDEntier(3)).opPlus(" ").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(21), new WDEntier(3))));
			}

			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_fcpTexte2.setValeur("");
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_vinVCC.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("vin_vcc"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_VinAOC.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("vin_aoc"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_prodInter.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("vol_eff"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_alcoolPur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("vol_alc"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_totTTC.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_ttc"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_consig.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_consig"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_total.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_brut"));
			// deconsSaisie is the negated value of GWDCPgestion_Vide.fWD_valArticlesRepris, so
			// 12.50 becomes -12.50, while montDeconsigne just below is copied unchanged from
			// mont_decons.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_deconsSaisie.setValeur((GWDCPgestion_Vide.fWD_valArticlesRepris()).opMoinsUnaire());
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_montDeconsigne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_decons"));
			// afficheTextPNR comes from fWD_getAffichePNR on this invoice's id; if that query
			// fails the field receives a WDVoid.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_afficheTextPNR.setValeur(fWD_getAffichePNR(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("id")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_alcool.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("alcool")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_forme_alcool.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("forme_alcool")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_bl_valo.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("bl_valo")));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_circuit_fact.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("circuit_fact")));
			// soldeAnterieur is taken from GWDCPgestion_reglement.fWD_get_v_a_payer_ech, called
			// without an argument.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_soldeAnterieur.setValeur(GWDCPgestion_reglement.fWD_get_v_a_payer_ech());
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_edit_solde.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("edit_solde"));
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_fffa.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("txt_ff"));
			// CRLF pairs are removed from comment_fac without inserting anything, so a two-line
			// comment "a\r\nb" prints as "ab".
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_comment_fac.setValeur(WDAPIChaine.remplace(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("comment_fac"), new WDChaineU("\r\n"), new WDChaineU("")));
			// One GWDCstLignesArticle instance is refilled for each row of the loop below and then
			// appended with tableauAjoute.
			vWD_maLigneArticle = new GWDCstLignesArticle();
			((WDSourceDonnees)vWD_mesLignesFacture).setNomSource("mesLignesFacture");
			// Lines come from fWD_listeArticlesFacture, ordered by the configured sort columns and
			// then NOLIG.
			vWD_mesLignesFacture.setValeur(fWD_listeArticlesFacture(vWD_PFACENT_ID));
			try
			{
				// hNbEnr serves as a probe of the data source: if it throws a WDException, an
				// information dialog is shown and the procedure returns before any array is filled
				// or the PDF printed. WDException.reset in the finally clears the runtime's error
				// state whether or not the probe threw.
				WDAPIHF.hNbEnr(vWD_mesLignesFacture);
			}
			catch(WDException e)
			{
				WDAPIDialogue.info("Une erreur est survenue, action impossible");
				return ;
			}
			finally
			{
				WDException.reset();
			}

			// Each array is emptied before its loop so the PDF holds only this invoice's rows.
			WDAPITableau.tableauSupprimeTout(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneArticle);
			IWDParcours parcoursLignes = null;
			try
			{
				// pourTout walks the data source row by row; get with a column name reads that
				// column of the current row.
				parcoursLignes = WDParcoursFichier.pourTout(vWD_mesLignesFacture, null,true);
				while(parcoursLignes.testParcours())
				{
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_id.setValeur(vWD_mesLignesFacture.get("id"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_financier.setValeur(vWD_mesLignesFacture.get("FINANCIER"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_commentaire.setValeur(vWD_mesLignesFacture.get("COMMENTAIRE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_code.setValeur(vWD_mesLignesFacture.get("article"));
					// Quantities are negated only when this PSL entry is non-empty and GRATUIT is
					// "2" or "3"; for example QTECO_COL 6 and NB_COLIS 1 print as -6 and -1. Both
					// sides of the single & are always evaluated.
					if((GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(78), new WDEntier(1))).opDiff("") & ((vWD_mesLignesFacture.get("GRATUIT")).opDans(new WDObjet[] {new WDChaineU("2"), new WDChaineU("3")})))
					{
						vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack.setValeur((vWD_mesLignesFacture.get("QTECO_COL")).opMoinsUnaire());
						vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_quantiteCasFut.setValeur((vWD_mesLignesFacture.get("NB_COLIS")).opMoinsUnaire());
					}
					else
					{
						vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack.setValeur(vWD_mesLignesFacture.get("QTECO_COL"));
						vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_quantiteCasFut.setValeur(vWD_mesLignesFacture.get("NB_COLIS"));
					}
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_designation.setValeur(vWD_mesLignesFacture.get("LIB_ART"));
					if(vWD_LIB2_ART_print.getBoolean())
					{
						vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_lib2.setValeur(vWD_mesLignesFacture.get("LIB2_ART"));
					}
					else
					{
						vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_lib2.setValeur("");
					}
					// codeNC is always 0 and dejaLivre below always the fixed text, whatever the
					// row holds.
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_codeNC.setValeur(0);
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_contUnite.setValeur(vWD_mesLignesFacture.get("VOL_UNIT"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_degre.setValeur(vWD_mesLignesFacture.get("DEGRES"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_tarifPUHT.setValeur(vWD_mesLignesFacture.get("PRIX_TARIF"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_remiseMajoration.setValeur(vWD_mesLignesFacture.get("REMISE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_tva.setValeur(vWD_mesLignesFacture.get("TVA_ART"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_puNetHT.setValeur(vWD_mesLignesFacture.get("PU_HT_COL"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_acciseUnit.setValeur(vWD_mesLignesFacture.get("DROIT_SPE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus.setValeur(vWD_mesLignesFacture.get("MONT_LIGNE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_reg.setValeur(vWD_mesLignesFacture.get("FAM_REGIE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_volEffect.setValeur(vWD_mesLignesFacture.get("VOL_EFFECT"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_volTAlcPur.setValeur(vWD_mesLignesFacture.get("VOL_ALCOOL"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_consignationTaux.setValeur(vWD_mesLignesFacture.get("PU_CONSIG"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_consignationMontant.setValeur(vWD_mesLignesFacture.get("MONTANT_CONSIGNE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_poidsBrut.setValeur(vWD_mesLignesFacture.get("POIDS"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_poidsNet.setValeur(vWD_mesLignesFacture.get("POIDS_NET"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_prixRist.setValeur(vWD_mesLignesFacture.get("PRIX_RIST"));
					// FINANCIER is copied into both financier and fFinancier of the same line.
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_fFinancier.setValeur(vWD_mesLignesFacture.get("FINANCIER"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_rupture.setValeur(vWD_mesLignesFacture.get("RUPTURE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_lib_rupture.setValeur(vWD_mesLignesFacture.get("LIB_RUPTURE"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_dejaLivre.setValeur("DEJA LIVRE");
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_gratuit.setValeur(vWD_mesLignesFacture.get("GRATUIT"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit.setValeur(vWD_mesLignesFacture.get("LIB_GRATUIT"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_FF.setValeur(vWD_mesLignesFacture.get("FF"));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_alcool_lig.setValeur((vWD_mesLignesFacture.get("ALCOOL_LIG")));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_prix_net_sais_rem.setValeur((vWD_mesLignesFacture.get("PRIX_NET_SAIS_REM")));
					vWD_maLigneArticle.checkType(GWDCstLignesArticle.class).mWD_crd.setValeur((vWD_mesLignesFacture.get("CRD")));
					WDAPITableau.tableauAjoute(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneArticle, vWD_maLigneArticle);
				}
			}
			finally
			{
				// finParcours runs in finally so the traversal is closed even when a row copy
				// throws; the same guard closes each loop below.
				if(parcoursLignes!=null)
 				{
					parcoursLignes.finParcours();
				}
			}

			vWD_maFACTVA = new GWDCstTab1PiedPages();
			WDAPITableau.tableauSupprimeTout(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_Tab1Piedpage);
			IWDParcours parcoursPiedPages = null;
			try
			{
				// The filter string " PFAC_ID=" plus the id selects the mob_pfactva rows of this
				// invoice; each row is copied into the reused GWDCstTab1PiedPages and appended to
				// Tab1Piedpage.
				parcoursPiedPages = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva"), null, new WDChaineU(" PFAC_ID=").opPlus(vWD_PFACENT_ID).getString(),true);
				while(parcoursPiedPages.testParcours())
				{
					vWD_maFACTVA.checkType(GWDCstTab1PiedPages.class).mWD_c.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva").getRubriqueSansCasseNiAccent("tva_art")));
					vWD_maFACTVA.checkType(GWDCstTab1PiedPages.class).mWD_dontMontantACC.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva").getRubriqueSansCasseNiAccent("mont_accise")));
					vWD_maFACTVA.checkType(GWDCstTab1PiedPages.class).mWD_montantHTDSInclus.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva").getRubriqueSansCasseNiAccent("base_ht")));
					vWD_maFACTVA.checkType(GWDCstTab1PiedPages.class).mWD_montantTva.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva").getRubriqueSansCasseNiAccent("taxe")));
					vWD_maFACTVA.checkType(GWDCstTab1PiedPages.class).mWD_tva.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfactva").getRubriqueSansCasseNiAccent("taux")));
					WDAPITableau.tableauAjoute(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_Tab1Piedpage, vWD_maFACTVA);
				}
			}
			finally
			{
				if(parcoursPiedPages!=null)
 				{
					parcoursPiedPages.finParcours();
				}
			}

			vWD_maLigneVignette = new GWDCstTab2PiedPages();
			WDAPITableau.tableauSupprimeTout(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_Tab2PiedPage);
			IWDParcours parcoursVignettes = null;
			try
			{
				// Same filtered walk over mob_pvignette; montant, taux and volume of each row
				// become one Tab2PiedPage entry.
				parcoursVignettes = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette"), null, new WDChaineU(" PFAC_ID=").opPlus(vWD_PFACENT_ID).getString(),true);
				while(parcoursVignettes.testParcours())
				{
					vWD_maLigneVignette.checkType(GWDCstTab2PiedPages.class).mWD_montant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette").getRubriqueSansCasseNiAccent("montant"));
					vWD_maLigneVignette.checkType(GWDCstTab2PiedPages.class).mWD_taux.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette").getRubriqueSansCasseNiAccent("taux"));
					vWD_maLigneVignette.checkType(GWDCstTab2PiedPages.class).mWD_volSoumis.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pvignette").getRubriqueSansCasseNiAccent("volume"));
					WDAPITableau.tableauAjoute(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_Tab2PiedPage, vWD_maLigneVignette);
				}
			}
			finally
			{
				if(parcoursVignettes!=null)
 				{
					parcoursVignettes.finParcours();
				}
			}

			vWD_idx.setValeur(0);
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION FACTURE"), new WDChaineU("récapSaisieSurDocSeparé=").opPlus(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_recapSaisieSurDocSepare), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			vWD_maDeconsigne = new GWDCstLignesDeconsigne();
			((WDSourceDonnees)vWD_mesArticlesRepris).setNomSource("mesArticlesRepris");
			// Empty returns are fetched by the current mob_ulivraison id, not by the invoice, so
			// every invoice of the same delivery prints the same list.
			vWD_mesArticlesRepris.setValeur(fWD_listeArticlesRepriseVide(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id")));
			WDAPITableau.tableauSupprimeTout(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneDeconsigne);
			IWDParcours parcoursDeconsignes = null;
			try
			{
				parcoursDeconsignes = WDParcoursFichier.pourTout(vWD_mesArticlesRepris, null,true);
				while(parcoursDeconsignes.testParcours())
				{
					// nbrArticlesRepris counts every row of this list and feeds
					// auMoinsUneRepriseOuReglement below.
					vWD_nbrArticlesRepris.opInc();
					vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_SAISI.setValeur(vWD_mesArticlesRepris.get("ra_ARTICLE_SAISI"));
					vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_VIDE.setValeur(vWD_mesArticlesRepris.get("ra_ARTICLE_vide"));
					vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIBART.setValeur(vWD_mesArticlesRepris.get("a_LIBART"));
					vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP.setValeur(vWD_mesArticlesRepris.get("ra_QTEREP"));
					vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN.setValeur(vWD_mesArticlesRepris.get("ra_CONSIGN"));
					if(vWD_LIB2_ART_print.getBoolean())
					{
						vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2.setValeur((vWD_mesArticlesRepris.get("a_LIB2")));
					}
					else
					{
						vWD_maDeconsigne.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2.setValeur("");
					}
					WDAPITableau.tableauAjoute(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneDeconsigne, vWD_maDeconsigne);
					vWD_idx.setValeur((vWD_idx).opPlus(1));
				}
			}
			finally
			{
				if(parcoursDeconsignes!=null)
 				{
					parcoursDeconsignes.finParcours();
				}
			}

			vWD_idx.setValeur(0);
			vWD_MonArticleReprisPlein = new GWDCstLignesReprisePlein();
			((WDSourceDonnees)vWD_mesArticlesReprisPlein).setNomSource("mesArticlesReprisPlein");
			vWD_mesArticlesReprisPlein.setValeur(fWD_listeArticlesReprisePlein(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id")));
			WDAPITableau.tableauSupprimeTout(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneReprisePlein);
			IWDParcours parcoursReprisesPleines = null;
			try
			{
				parcoursReprisesPleines = WDParcoursFichier.pourTout(vWD_mesArticlesReprisPlein, null,true);
				while(parcoursReprisesPleines.testParcours())
				{
					// Only full returns with a non-null MOTIF_AVOIR are printed and counted; the
					// other rows are skipped entirely.
					if(vWD_mesArticlesReprisPlein.get("MOTIF_AVOIR").isNotNull())
					{
						// The quantity text uses QTEREP_EMB when it is above zero and QTEREP_COL
						// otherwise: QTEREP_EMB 0 with QTEREP_COL 4 gives "4 col".
						if(vWD_mesArticlesReprisPlein.get("QTEREP_EMB").opSup(0))
						{
							vWD_libRep.setValeur(vWD_mesArticlesReprisPlein.get("QTEREP_EMB").opPlus(" emballage"));
						}
						else
						{
							vWD_libRep.setValeur(vWD_mesArticlesReprisPlein.get("QTEREP_COL").opPlus(" col"));
						}
						// The reason label is looked up in PSL with MOTIF_AVOIR as the key.
						vWD_monMotifAvoir.setValeur(GWDCPedition.fWD_getPSL(new WDEntier(366), vWD_mesArticlesReprisPlein.get("MOTIF_AVOIR"), new WDEntier(1)));
						{
							// The comment line reads article, LIB1_ART, "  Quantité : ", the
							// quantity text, " . ", the reason label, " . " and INCIDENT_TEXTE;
							// with the example above it contains "Quantité : 4 col".
							vWD_MonArticleReprisPlein.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire.setValeur(vWD_mesArticlesReprisPlein.get("article").opPlus(" ").opPlus(vWD_mesArticlesReprisPlein.get("LIB1_ART")).opPlus("  Quantité : ").opPlus(vWD_libRep).opPlus(" . ").opPlus(vWD_monMotifAvoir).opPlus(" . ").opPlus(vWD_mesArticlesReprisPlein.get("INCIDENT_TEXTE")));
						}

						if(vWD_LIB2_ART_print.getBoolean())
						{
							vWD_MonArticleReprisPlein.checkType(GWDCstLignesReprisePlein.class).mWD_lib2.setValeur(vWD_mesArticlesReprisPlein.get("LIB2"));
						}
						else
						{
							vWD_MonArticleReprisPlein.checkType(GWDCstLignesReprisePlein.class).mWD_lib2.setValeur("");
						}
						WDAPITableau.tableauAjoute(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneReprisePlein, vWD_MonArticleReprisPlein);
						vWD_nbrArticlesReprisPlein.opInc();
						vWD_idx.setValeur((vWD_idx).opPlus(1));
					}
				}
			}
			finally
			{
				if(parcoursReprisesPleines!=null)
 				{
					parcoursReprisesPleines.finParcours();
				}
			}

			vWD_monReglementRecu = new GWDCstLignesReglement();
			((WDSourceDonnees)vWD_mesReglementsRecus).setNomSource("mesRéglementsRecus");
			// Payments are also fetched by the delivery id; CLIENT_fac stores the invoice's client
			// beside each payment's r_CLIENT in every row.
			vWD_mesReglementsRecus.setValeur(fWD_listeReglementsFacture(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id")));
			WDAPITableau.tableauSupprimeTout(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneReglement);
			IWDParcours parcoursReglements = null;
			try
			{
				parcoursReglements = WDParcoursFichier.pourTout(vWD_mesReglementsRecus, null,true);
				while(parcoursReglements.testParcours())
				{
					// Each payment row increments nbrReglementsRecus.
					vWD_nbrReglementsRecus.opInc();
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_CLIENT_pf.setValeur(vWD_mesReglementsRecus.get("r_CLIENT"));
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_MONTANT.setValeur(vWD_mesReglementsRecus.get("r_MONTANT"));
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_LIB1.setValeur(vWD_mesReglementsRecus.get("p_LIB1"));
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_Echeance.setValeur(vWD_mesReglementsRecus.get("r_ECHEANCE"));
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_CLIENT_fac.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client"));
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_libelle.setValeur(vWD_mesReglementsRecus.get("r_LIBELLE"));
					vWD_monReglementRecu.checkType(GWDCstLignesReglement.class).mWD_noCheque.setValeur(vWD_mesReglementsRecus.get("r_NOCHEQUE"));
					WDAPITableau.tableauAjoute(vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_LigneReglement, vWD_monReglementRecu);
				}
			}
			finally
			{
				if(parcoursReglements!=null)
 				{
					parcoursReglements.finParcours();
				}
			}

			// True as soon as any of the three counters is above zero: counts 0, 0 and 2 give
			// true, and only 0, 0 and 0 give false.
			vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).mWD_auMoinsUneRepriseOuReglement.setValeur((vWD_nbrArticlesRepris.opSup(0) | vWD_nbrArticlesReprisPlein.opSup(0)) | vWD_nbrReglementsRecus.opSup(0));
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION FACTURE"), new WDChaineU("nbrArticlesRepris=").opPlus(vWD_nbrArticlesRepris).opPlus("  nbrArticlesReprisPlein=").opPlus(vWD_nbrArticlesReprisPlein).opPlus("  nbrRéglementsRecus=").opPlus(vWD_nbrReglementsRecus), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			if((fWD_lastIdFact()).opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("id")))
			{
			}
			// A positive nbreBulk selects the batch call, passing true with the position numBulk
			// of nbreBulk; the overloads below pass 0 for nbreBulk, which gives the plain call.
			if(vWD_nbreBulk.opSup(0))
			{
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).fWD_print(new WDBooleen(true), vWD_numBulk, vWD_nbreBulk);
			}
			else
			{
				vWD_MaFacturePDF.checkType(GWDCprintFacturePDF.class).fWD_print();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Prints the invoice held in vWD_factureIdEnCours with both batch values 0, which selects the
	 * plain PDF print call.
	 */
	public static void fWD_print()
	{
		fWD_print(vWD_factureIdEnCours, new WDEntier(0), new WDEntier(0));
	}
	/**
	 * Prints the given invoice outside a batch.
	 */
	public static void fWD_print(WDObjet vWD_PFACENT_ID)
	{
		fWD_print(vWD_PFACENT_ID, new WDEntier(0), new WDEntier(0));
	}
	/**
	 * Passing numBulk with nbreBulk 0 still selects the plain print, since only nbreBulk is
	 * tested.
	 */
	public static void fWD_print(WDObjet vWD_PFACENT_ID, WDObjet vWD_numBulk)
	{
		fWD_print(vWD_PFACENT_ID, vWD_numBulk, new WDEntier(0));
	}
	/**
	 * Returns the ID of the delivery's invoice with the highest NOFAC, using ORDER BY NOFAC desc
	 * limit 1; on SQL failure the error is logged and a WDVoid is returned. fWD_print compares
	 * this value with the current invoice id.
	 */
	public static WDObjet fWD_lastIdFact(WDObjet vWD_pULIL_ID)
	{
		initExecProcGlobale("lastIdFact");
		try
		{
			WDObjet vWD_resReqLastIDFact = new WDSourceDonnees();
			WDObjet vWD_Req = new WDChaineU();
			vWD_pULIL_ID = WDParametre.traiterParametre(vWD_pULIL_ID, 1, false,8);
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_facture"), new WDChaineU("lastFacture :: pPULIV=").opPlus(vWD_pULIL_ID), new WDEntier(0));
			((WDSourceDonnees)vWD_resReqLastIDFact).setNomSource("resReqLastIDFact");
			vWD_Req.setValeur(new WDChaineU(" SELECT *  FROM MOB_PFACENT WHERE ULIV_ID = ").opPlus(vWD_pULIL_ID).opPlus(" ORDER by NOFAC desc").opPlus(" limit 1"));
			if(WDAPIHF.hExecuteRequeteSQL(vWD_resReqLastIDFact, new WDEntier(0), vWD_Req.getString()).getBoolean())
			{
				return vWD_resReqLastIDFact.get("ID");
			}
			else
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_lastIdFact");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Defaults to the current delivery.
	 */
	public static WDObjet fWD_lastIdFact()
	{
		return fWD_lastIdFact(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}
	/**
	 * Returns the paiement_lib of the delivery's last invoice, or "?" when that invoice is not
	 * found. It repositions the shared mob_pfacent buffer onto that invoice, so a caller that had
	 * made another invoice current reads the last invoice's fields afterwards.
	 */
	public static WDObjet fWD_getPaiementLib(WDObjet vWD_pULIV_ID)
	{
		initExecProcGlobale("getPaiementLib");
		try
		{
			WDObjet vWD_IDFAC = new WDEntier();
			vWD_pULIV_ID = WDParametre.traiterParametre(vWD_pULIV_ID, 1, false,8);
			vWD_IDFAC.setValeur(fWD_lastIdFact(vWD_pULIV_ID));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_IDFAC);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent")).getBoolean())
			{
				return WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("paiement_lib");
			}
			else
			{
				return new WDChaineU("?");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Defaults to the current delivery.
	 */
	public static WDObjet fWD_getPaiementLib()
	{
		return fWD_getPaiementLib(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}
	public static void fWD_nOFACPourdeconsigne(WDObjet vWD_pULIV_ID)
	{
		initExecProcGlobale("NOFACPourdeconsigne");
		try
		{
			vWD_pULIV_ID = WDParametre.traiterParametre(vWD_pULIV_ID, 1, false,8);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_nOFACPourdeconsigne()
	{
		fWD_nOFACPourdeconsigne(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
	}
	/**
	 * Returns the lines of one invoice ordered by a configurable list of columns. The PSL entry is
	 * stripped of spaces, split on commas and each name loses any "fl." text; each becomes
	 * ifnull(name,9999999) as tri_name in the select list and tri_name in ORDER BY, with NOLIG as
	 * the last key. ifnull places nulls after smaller values: a line with null FAM sorts after one
	 * with FAM 3. Example: "fl.FAM, ART" yields tri_FAM and tri_ART.
	 */
	public static WDObjet fWD_listeArticlesFacture(WDObjet vWD_pPFAC_ID)
	{
		initExecProcGlobale("listeArticlesFacture");
		WDObjet vWD_resReqArticle;
		try
		{
			vWD_resReqArticle = new WDSourceDonnees();
			WDObjet vWD_monChamp = new WDChaineU();
			WDObjet vWD_MonPslFinal = new WDChaineU();
			WDObjet vWD_MonChampTriFinal = new WDChaineU();
			WDObjet vWD_psl = new WDChaineU();
			WDObjet vWD_monChamp_w = new WDChaineU();
			WDObjet vWD_ReqArticle = new WDChaineU();
			vWD_pPFAC_ID = WDParametre.traiterParametre(vWD_pPFAC_ID, 1, false,8);
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_facture"), new WDChaineU("listeArticlesFacture :: pPFAC_ID=").opPlus(vWD_pPFAC_ID), new WDEntier(0));
			((WDSourceDonnees)vWD_resReqArticle).setNomSource("resReqArticle");
			vWD_psl.setValeur(GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(45), new WDEntier(3)));
			// Spaces are removed first, so "FAM, ART" splits into FAM and ART without padding;
			// sansEspace then trims each piece again.
			vWD_psl.setValeur(WDAPIChaine.remplace(vWD_psl, new WDChaineU(" "), new WDChaineU("")));
			IWDParcours parcoursChamps = null;
			try
			{
				parcoursChamps = WDParcoursSousChaine.pourTout(vWD_monChamp, null, null, vWD_psl, ",", 2);
				while(parcoursChamps.testParcours())
				{
					vWD_monChamp_w.setValeur(WDAPIChaine.sansEspace(parcoursChamps.getVariableParcours()));
					// remplace removes every occurrence of "fl." in the piece; the query below
					// aliases MOB_PFACLIG as fl and uses the bare column names.
					vWD_monChamp_w.setValeur(WDAPIChaine.remplace(vWD_monChamp_w, new WDChaineU("fl."), new WDChaineU("")));
					// MonPslFinal collects the tri_ aliases for ORDER BY and MonChampTriFinal the
					// matching ifnull expressions for the select list, each joined with the
					// optional " , " separator.
					vWD_MonPslFinal.setValeur(vWD_MonPslFinal.opPlus(new WDChaineOptionnelle(" , ").opPlus(new WDChaineU("tri_").opPlus(vWD_monChamp_w).opPlus(""))));
					vWD_MonChampTriFinal.setValeur(vWD_MonChampTriFinal.opPlus(new WDChaineOptionnelle(" , ").opPlus(new WDChaineU("ifnull(").opPlus(vWD_monChamp_w).opPlus(",9999999) as ").opPlus(new WDChaineU("tri_").opPlus(vWD_monChamp_w)))));
				}
			}
			finally
			{
				if(parcoursChamps!=null)
 				{
					parcoursChamps.finParcours();
				}
			}

			// The computed tri_ columns are added after SELECT * and the configured order is
			// followed by NOLIG.
			vWD_ReqArticle.setValeur(new WDChaineU("SELECT * ").opPlus(new WDChaineOptionnelle(" , ")).opPlus(vWD_MonChampTriFinal).opPlus(" FROM MOB_PFACLIG fl").opPlus(" WHERE PFAC_ID = ").opPlus(vWD_pPFAC_ID).opPlus(" ORDER BY ").opPlus(vWD_MonPslFinal.opPlus(new WDChaineOptionnelle(" , ").opPlus("NOLIG"))));
			// This call passes no mode argument, unlike the other queries in this class which pass
			// one.
			if(WDAPIHF.hExecuteRequeteSQL(vWD_resReqArticle, vWD_ReqArticle.getString()).getBoolean())
			{
				return vWD_resReqArticle;
			}
			else
			{
				// On failure the error is logged and execution falls through to the final return,
				// so the caller gets the same data source object whether or not the query ran.
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return vWD_resReqArticle;
	}
	/**
	 * Returns the delivery's returned empties, one row per MOB_IREPRISE_ARTICLE record joined to
	 * mob_particle on article_saisi, ste and depo. The join is inner, so a return whose entered
	 * article has no mob_particle row with the same ste and depo is not listed and not counted by
	 * fWD_print. Columns carry the ra_ and a_ aliases that fWD_print reads. WDVoid on SQL failure.
	 */
	public static WDObjet fWD_listeArticlesRepriseVide(WDObjet vWD_pULIV_ID)
	{
		initExecProcGlobale("listeArticlesRepriseVide");
		try
		{
			WDObjet vWD_resReqArticle = new WDSourceDonnees();
			WDObjet vWD_ReqArticle = new WDChaineU();
			vWD_pULIV_ID = WDParametre.traiterParametre(vWD_pULIV_ID, 1, false,8);
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_facture"), new WDChaineU("listeArticlesRepris :: pULIV_ID=").opPlus(vWD_pULIV_ID), new WDEntier(0));
			((WDSourceDonnees)vWD_resReqArticle).setNomSource("resReqArticle");
			vWD_ReqArticle.setValeur(new WDChaineU("SELECT ra.ARTICLE_VIDE as ra_ARTICLE_VIDE , ra.ARTICLE_SAISI as ra_ARTICLE_SAISI  , ra.QTEREP as ra_QTEREP  , ra.CONSIGN as ra_CONSIGN    , a.LIBART as a_LIBART  , a.LIB2 as a_LIB2  FROM MOB_IREPRISE_ARTICLE ra, mob_particle a WHERE ra.article_saisi = a.article AND ra.ste = a.ste AND ra.depo = a.depo AND ra.ULIV_ID = ").opPlus(vWD_pULIV_ID));
			if(WDAPIHF.hExecuteRequeteSQL(vWD_resReqArticle, new WDEntier(0), vWD_ReqArticle.getString()).getBoolean())
			{
				return vWD_resReqArticle;
			}
			else
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeArticlesRepriseVide");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Extracts the image numbered pNum for the current invoice's ste and depo into pFolder
	 * followed by pName and returns that path; returns an empty string when no mob_param_logo row
	 * matches. Folder and name are concatenated directly, so pFolder must already end with a path
	 * separator. Because ste and depo come from the mob_pfacent buffer, the invoice must be
	 * current.
	 */
	public static WDObjet fWD_extraitLogo(WDObjet vWD_pNum, WDObjet vWD_pFolder, WDObjet vWD_pName)
	{
		initExecProcGlobale("extraitLogo");
		try
		{
			vWD_pNum = WDParametre.traiterParametre(vWD_pNum, 1, false,8);
			vWD_pFolder = WDParametre.traiterParametre(vWD_pFolder, 2, false,16);
			vWD_pName = WDParametre.traiterParametre(vWD_pName, 3, false,16);
			IWDParcours parcoursLogos = null;
			try
			{
				parcoursLogos = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET DEPO=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("depo")).opPlus(" ET NUM=").opPlus(vWD_pNum).getString(),true);
				// An if rather than a while: only the first matching row is used, and the finally
				// still closes the traversal when returning from inside it.
				if(parcoursLogos.testParcours())
				{
					WDAPIHF.hExtraitMemo(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo"), WDAPIHF.getRubriqueSansCasseNiAccent("logo"), vWD_pFolder.opPlus(vWD_pName).getString());
					return vWD_pFolder.opPlus(vWD_pName);
				}
			}
			finally
			{
				if(parcoursLogos!=null)
 				{
					parcoursLogos.finParcours();
				}
			}

			// Reached when the filtered walk finds no row, for instance for a number with no
			// matching row.
			return new WDChaineU("");
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Returns the delivery's full-article returns from MOB_UREPRISE_PLEIN. The LEFT JOIN keeps
	 * returns whose article has no MOB_PARTICLE row with the same STE and DEPO; their LIB2 is then
	 * null. fWD_print prints only rows with a non-null MOTIF_AVOIR. WDVoid on SQL failure.
	 */
	public static WDObjet fWD_listeArticlesReprisePlein(WDObjet vWD_pULIV_ID)
	{
		initExecProcGlobale("listeArticlesReprisePlein");
		try
		{
			WDObjet vWD_resReqArticle = new WDSourceDonnees();
			WDObjet vWD_ReqArticle = new WDChaineU();
			vWD_pULIV_ID = WDParametre.traiterParametre(vWD_pULIV_ID, 1, false,8);
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_facture"), new WDChaineU("listeArticlesReprisePlein :: pULIV_ID=").opPlus(vWD_pULIV_ID), new WDEntier(0));
			((WDSourceDonnees)vWD_resReqArticle).setNomSource("resReqArticle");
			vWD_ReqArticle.setValeur(new WDChaineU("SELECT r.MOTIF_AVOIR as MOTIF_AVOIR,r.QTEREP_EMB as QTEREP_EMB,r.QTEREP_COL as QTEREP_COL,r.article as article, r.LIB1_ART as LIB1_ART,r.INCIDENT_TEXTE as INCIDENT_TEXTE,a.LIB2 as LIB2  FROM MOB_UREPRISE_PLEIN r  LEFT JOIN MOB_PARTICLE a ON a.article = r.article and a.STE = r.STE and a.DEPO = r.DEPO WHERE   r.ULIV_ID = ").opPlus(vWD_pULIV_ID));
			if(WDAPIHF.hExecuteRequeteSQL(vWD_resReqArticle, new WDEntier(0), vWD_ReqArticle.getString()).getBoolean())
			{
				return vWD_resReqArticle;
			}
			else
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeArticlesReprisePlein");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Returns the payments recorded for a delivery, joined to MOB_PMODEPAIE on MODEPAIE and STE to
	 * get the mode label p_LIB1; a payment whose mode has no row for its STE is left out. WDVoid
	 * on SQL failure.
	 */
	public static WDObjet fWD_listeReglementsFacture(WDObjet vWD_pPULIV)
	{
		initExecProcGlobale("listeReglementsFacture");
		try
		{
			WDObjet vWD_resReqReglement = new WDSourceDonnees();
			WDObjet vWD_ReqReglement = new WDChaineU();
			vWD_pPULIV = WDParametre.traiterParametre(vWD_pPULIV, 1, false,8);
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_facture"), new WDChaineU("listeReglementsFacture :: pPULIV=").opPlus(vWD_pPULIV), new WDEntier(0));
			((WDSourceDonnees)vWD_resReqReglement).setNomSource("resReqReglement");
			vWD_ReqReglement.setValeur(new WDChaineU("SELECT p.LIB1 as p_LIB1, r.MONTANT as r_MONTANT, r.CLIENT as r_CLIENT, r.ECHEANCE as r_ECHEANCE, r.NOCHEQUE as r_NOCHEQUE, r.LIBELLE as r_LIBELLE  FROM MOB_IREGLMT r, MOB_PMODEPAIE p WHERE r. MODEPAIE = p.MODEPAIE AND r.STE = p.STE AND r.ULIV_ID  = ").opPlus(vWD_pPULIV));
			if(WDAPIHF.hExecuteRequeteSQL(vWD_resReqReglement, new WDEntier(4), vWD_ReqReglement.getString()).getBoolean())
			{
				return vWD_resReqReglement;
			}
			else
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_listeReglementsFacture");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Returns a color object set to 0, or to 255 when the payment text contains "impératif" or
	 * "Alerte". Example: "Règlement impératif" gives 255 and "Comptant" gives 0.
	 */
	public static WDObjet fWD_getColorPaiement(WDObjet vWD_pPaiement)
	{
		initExecProcGlobale("getColorPaiement");
		try
		{
			WDObjet vWD_resColor = WDVarNonAllouee.ref;
			vWD_pPaiement = WDParametre.traiterParametre(vWD_pPaiement, 1, false,16);
			vWD_resColor = new WDInstance(new WDCouleurWL());
			vWD_resColor.setValeur(0);
			// Both contient calls always run because of the single |.
			if(WDAPIChaine.contient(vWD_pPaiement, new WDChaineU("impératif"), 4).getBoolean() | WDAPIChaine.contient(vWD_pPaiement, new WDChaineU("Alerte"), 4).getBoolean())
			{
				vWD_resColor.setValeur(255);
			}
			return vWD_resColor;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Prints a list of invoice ids one after another. Before each invoice it waits until
	 * printInProgress is false, then checks resPrint: a non-zero value is logged as a print error
	 * and ends the whole batch, leaving the remaining ids unprinted. Otherwise the invoice is
	 * printed with its position; with ids 11, 12 and 13 the calls receive 1, 2 and 3 of 3.
	 */
	public static void fWD_printBulk(WDObjet vWD_idFactures)
	{
		initExecProcGlobale("printBulk");
		try
		{
			WDObjet vWD_numBulk = new WDEntier();
			WDObjet vWD_nbreBulk = new WDEntier();
			vWD_idFactures = WDParametre.traiterParametreTableau(vWD_idFactures, 1, false, new int[]{0}, 8, null);
			// resPrint is reset before the loop so a value left by an earlier print does not stop
			// the first invoice.
			GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_resPrint.setValeur(0);
			// The total is the array's occurrence count, read once before the loop.
			vWD_nbreBulk.setValeur(vWD_idFactures.getOccurrence());
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Impression_facture"), new WDChaineU("start PrintBulk :: nbreFact=").opPlus(vWD_nbreBulk).opPlus(" tableIdFAct=").opPlus(WDAPITableau.tableauVersChaine(vWD_idFactures, ",")), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			IWDParcours parcoursBulk = null;
			try
			{
				WDObjet vWD_idFact = WDParcoursFactory.creerVariableParcours(vWD_idFactures);
				parcoursBulk = WDParcoursFactory.pourTout(vWD_idFactures, vWD_idFact, null, null, null, 0, 2);
				while(parcoursBulk.testParcours())
				{
					// numBulk is incremented before the wait, so it already holds the position of
					// the invoice about to be printed, starting at 1.
					vWD_numBulk.opInc();
					// Attend la fin de l'impression précédente
					while(true)
					{
						// multitache pauses briefly on each pass, letting the runtime process
						// events while the previous print is still running; the loop exits only
						// when printInProgress is false.
						WDAPIVM.multitache(2);
						if(!(GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_printInProgress.getBoolean()))
							break;
					}

					// A non-zero resPrint stops the batch at this invoice; numBulk in the log
					// tells which position was reached.
					if(GWDPBEVCAM.ms_Project.vWD_Impression.checkType(GWDCCLimpression.class).mWD_resPrint.opDiff(0))
					{
						GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Impression_facture"), new WDChaineU("PrintBulk erreur impression :: IdFact=").opPlus(parcoursBulk.getVariableParcours()).opPlus("  numBulk=").opPlus(vWD_numBulk).opPlus(" sur ").opPlus(vWD_nbreBulk), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
						return ;
					}
					else
					{
						GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Impression_facture"), new WDChaineU("PrintBulk :: IdFact=").opPlus(parcoursBulk.getVariableParcours()).opPlus("  numBulk=").opPlus(vWD_numBulk).opPlus(" sur ").opPlus(vWD_nbreBulk), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
						// getVariableParcours returns the id at the current position; fWD_print
						// makes it current and prints it in batch mode, since nbreBulk is at least
						// 1 whenever the loop runs.
						fWD_print(parcoursBulk.getVariableParcours(), vWD_numBulk, vWD_nbreBulk);
					}
				}
			}
			finally
			{
				if(parcoursBulk!=null)
 				{
					parcoursBulk.finParcours();
				}
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Returns the highest NUM among the mob_param_logo rows of the current invoice's STE and DEPO
	 * whose NUM is 2, 5, 42 or 45, or -1 when none of those exists. Example: rows 2, 5 and 7 give
	 * 5, rows 7 and 9 give -1.
	 */
	public static WDObjet fWD_getNumParamLogo()
	{
		initExecProcGlobale("getNumParamLogo");
		try
		{
			WDObjet vWD_pNum = new WDEntier();
			vWD_pNum.setValeur(-1);
			IWDParcours parcoursLogo = null;
			try
			{
				parcoursLogo = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET DEPO=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("depo")).getString(),true);
				while(parcoursLogo.testParcours())
				{
					// Comparing with the running maximum keeps the largest qualifying NUM whatever
					// order the rows are read in.
					if(((WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opEgal(2) | (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opEgal(5) | (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opEgal(42) | (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opEgal(45)) && (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opSup(vWD_pNum))
					{
						vWD_pNum.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num"));
					}
				}
			}
			finally
			{
				if(parcoursLogo!=null)
 				{
					parcoursLogo.finParcours();
				}
			}

			return vWD_pNum;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Same scan for the signature image, accepting NUM 6 or 46: rows 6 and 46 give 46, a single
	 * row 6 gives 6, and none gives -1.
	 */
	public static WDObjet fWD_getNumParamLogo_signature()
	{
		initExecProcGlobale("getNumParamLogo_signature");
		try
		{
			WDObjet vWD_pNum = new WDEntier();
			vWD_pNum.setValeur(-1);
			IWDParcours parcoursLogoSignature = null;
			try
			{
				parcoursLogoSignature = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET DEPO=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("depo")).getString(),true);
				while(parcoursLogoSignature.testParcours())
				{
					if(((WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opEgal(6) | (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opEgal(46)) && (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num")).opSup(vWD_pNum))
					{
						vWD_pNum.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("num"));
					}
				}
			}
			finally
			{
				if(parcoursLogoSignature!=null)
 				{
					parcoursLogoSignature.finParcours();
				}
			}

			return vWD_pNum;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Records when an invoice was printed for the current user and delivery in mob_ifacimp. The
	 * delivery comes from GWDCPgestion_livraison.vWD_livraisonIdEnCours and the user from the
	 * identification object, not from parameters; the date is the system date-time converted by
	 * fWD_dateHeureToSQLite into the string stored in date_imp. Each call writes one record: an
	 * existing one for the same user, delivery and invoice is updated, otherwise one is added.
	 */
	public static void fWD_fixDhImpression(WDObjet vWD_mon_PFAC_ID)
	{
		initExecProcGlobale("fixDhImpression");
		try
		{
			WDObjet vWD_mon_ULIV_ID = new WDEntier();
			WDObjet vWD_mon_USERM = new WDChaineU();
			WDObjet vWD_mon_DATE_IMP = new WDDateHeure();
			WDObjet vWD_mon_DATE_IMP_str = new WDChaineU();
			vWD_mon_ULIV_ID.setValeur(GWDCPgestion_livraison.vWD_livraisonIdEnCours);
			vWD_mon_USERM.setValeur(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
			vWD_mon_DATE_IMP.setValeur(WDAPIDate.dateHeureSys());
			vWD_mon_DATE_IMP_str.setValeur(GWDCPSQLite.fWD_dateHeureToSQLite(vWD_mon_DATE_IMP));
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("fixDhImpression USERM=").opPlus(vWD_mon_USERM).opPlus(" ULIV_ID=").opPlus(vWD_mon_ULIV_ID).opPlus(" PFAC_ID=").opPlus(vWD_mon_PFAC_ID).opPlus(" DATE_IMP=").opPlus(vWD_mon_DATE_IMP_str), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			IWDParcours parcoursImpressions = null;
			try
			{
				// Every record of mob_ifacimp is read without a filter and compared in code, so
				// the time taken grows with the file size.
				parcoursImpressions = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp"), null, true);
				while(parcoursImpressions.testParcours())
				{
					// All three comparisons are evaluated because & does not short-circuit; a
					// record matches only when user, delivery and invoice are all equal.
					if((vWD_mon_USERM.opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("userm"))) & vWD_mon_ULIV_ID.opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("uliv_id")) & vWD_mon_PFAC_ID.opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("pfac_id")))
					{
						GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("Update trace USERM=").opPlus(vWD_mon_USERM).opPlus(" ULIV_ID=").opPlus(vWD_mon_ULIV_ID).opPlus(" PFAC_ID=").opPlus(vWD_mon_PFAC_ID).opPlus(" DATE_IMP=").opPlus(vWD_mon_DATE_IMP_str), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
						WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("date_imp").setValeur(vWD_mon_DATE_IMP_str);
						// hModifie writes the new date into the record the loop is on; the return
						// then skips the add below, and the finally still closes the traversal.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp"));
						return ;
					}
					// The loop itself moves on to the next record. A matching record is updated
					// and the method returns; only when no record of this user, delivery and
					// invoice exists does execution reach the add below.
				}
			}
			finally
			{
				if(parcoursImpressions!=null)
 				{
					parcoursImpressions.finParcours();
				}
			}

			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("Ajoute trace USERM=").opPlus(vWD_mon_USERM).opPlus(" ULIV_ID=").opPlus(vWD_mon_ULIV_ID).opPlus(" PFAC_ID=").opPlus(vWD_mon_PFAC_ID).opPlus(" DATE_IMP=").opPlus(vWD_mon_DATE_IMP_str), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			// The four fields are set in the mob_ifacimp buffer before hAjoute writes it as a new
			// record.
			WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("date_imp").setValeur(vWD_mon_DATE_IMP_str);
			WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("pfac_id").setValeur(vWD_mon_PFAC_ID);
			WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("uliv_id").setValeur(vWD_mon_ULIV_ID);
			WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp").getRubriqueSansCasseNiAccent("userm").setValeur(vWD_mon_USERM);
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mob_ifacimp"));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Returns true only when the PSL entry equals "1" and the invoice has no line whose prix_rist
	 * is non-null and differs from prix_net_sais_rem. Example: entry "1" with 0 such lines gives
	 * true, with 2 lines gives false, and any other entry gives false. On SQL failure the error is
	 * logged and a WDVoid is returned, which fWD_print stores in afficheTextPNR.
	 */
	public static WDObjet fWD_getAffichePNR(WDObjet vWD_mPFACT_ID)
	{
		initExecProcGlobale("getAffichePNR");
		try
		{
			WDObjet vWD_monPsl = new WDChaineU();
			WDObjet vWD_res = new WDSourceDonnees();
			WDObjet vWD_Req = new WDChaineU();
			vWD_mPFACT_ID = WDParametre.traiterParametre(vWD_mPFACT_ID, 1, false,8);
			vWD_monPsl.setValeur(GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(78), new WDEntier(2)));
			((WDSourceDonnees)vWD_res).setNomSource("res");
			vWD_Req.setValeur(new WDChaineU("select count(*) as cpt  from mob_pfaclig  where prix_rist IS NOT NULL  and prix_rist <> prix_net_sais_rem  and pfac_id = ").opPlus(vWD_mPFACT_ID));
			if(WDAPIHF.hExecuteRequeteSQL(vWD_res, new WDEntier(4), vWD_Req.getString()).getBoolean())
			{
				// The count is read from the single aggregate row under the alias cpt; the single
				// & evaluates both tests.
				if((vWD_monPsl.opEgal("1")) & (vWD_res.get("cpt")).opEgal(0))
				{
					return new WDBooleen(true);
				}
				else
				{
					return new WDBooleen(false);
				}
			}
			else
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_getAffichePNR");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Decides whether printing may go ahead, asking for a password when one is configured. With no
	 * password set the answer is true. With a password and toutesLesFactures true it always asks.
	 * For one delivery it asks only when the delivery's etat is not "V", after a toast; a delivery
	 * in state "V" goes ahead without asking. A typed value equal to the parameter gives true, a
	 * different one shows a message and gives false, and a blank entry shows a toast and gives
	 * false.
	 */
	public static WDObjet fWD_droitPrintOk(WDObjet vWD__ULIV_ID, WDObjet vWD_toutesLesFactures)
	{
		initExecProcGlobale("droitPrintOk");
		try
		{
			WDObjet vWD_mdpPSDL = new WDChaineU();
			WDObjet vWD_mdpSaisie = new WDChaineU();
			WDObjet vWD_passOk = new WDBooleen();
			WDObjet vWD_statRetour = new WDBooleen();
			WDObjet vWD_mdpRenseigne = new WDBooleen();
			WDObjet vWD_demandeMotDePasse = new WDBooleen();
			vWD__ULIV_ID = WDParametre.traiterParametre(vWD__ULIV_ID, 1, false,8);
			vWD_toutesLesFactures = WDParametre.traiterParametre(vWD_toutesLesFactures, 2, false,1);
			vWD_mdpPSDL.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(118), new WDEntier(58), new WDEntier(5)));
			vWD_passOk.setValeur(false);
			// A password counts as configured only when the parameter is not null, not empty and
			// not equal to 0; any one of those makes mdpRenseigne false.
			vWD_mdpRenseigne.setValeur(vWD_mdpPSDL.isNull() | vWD_mdpPSDL.opEgal("") | vWD_mdpPSDL.opEgal(0)?false:true);
			vWD_demandeMotDePasse.setValeur(false);
			if(vWD_mdpRenseigne.getBoolean())
			{
				if(vWD_toutesLesFactures.getBoolean())
				{
					vWD_demandeMotDePasse.setValeur(true);
				}
				else
				{
					// This lookup moves the shared mob_ulivraison buffer to the given delivery,
					// and later readers of that file see this record.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD__ULIV_ID);
					if((WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("etat")).opDiff("V"))
					{
						WDAPIToast.toastAffiche("LIVRAISON pas Validée", 0, 2, 1);
						vWD_demandeMotDePasse.setValeur(true);
					}
					else
					{
						vWD_statRetour.setValeur(true);
					}
				}
			}
			else
			{
				vWD_statRetour.setValeur(true);
			}
			if(vWD_demandeMotDePasse.getBoolean())
			{
				if((WDAPIDialogue.saisie("Mot de passe ?", vWD_mdpSaisie)).opEgal(0))
				{
					vWD_statRetour.setValeur(false);
				}
				// Surrounding spaces are ignored only for the emptiness test; the comparison below
				// uses the text exactly as typed.
				if((WDAPIChaine.sansEspace(vWD_mdpSaisie)).opDiff(""))
				{
					vWD_passOk.setValeur(vWD_mdpSaisie.opEgal(vWD_mdpPSDL));
					if(!(vWD_passOk.getBoolean()))
					{
						WDAPIDialogue.info("Mot de passe incorrect");
						vWD_statRetour.setValeur(false);
					}
					else
					{
						vWD_statRetour.setValeur(true);
					}
				}
				else
				{
					WDAPIToast.toastAffiche("Mot de passe invalide", 0, 2, 1);
					vWD_statRetour.setValeur(false);
				}
			}
			else
			{
				vWD_statRetour.setValeur(true);
			}
			return vWD_statRetour;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Single-delivery check: toutesLesFactures defaults to false, so a delivery in state "V" skips
	 * the password prompt.
	 */
	public static WDObjet fWD_droitPrintOk(WDObjet vWD__ULIV_ID)
	{
		return fWD_droitPrintOk(vWD__ULIV_ID, new WDBooleen(false));
	}
}
