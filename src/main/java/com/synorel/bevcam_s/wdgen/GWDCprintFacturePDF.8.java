package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCprintFacturePDF extends WDClasse {
	// Replaces the decimal comma with a dot and returns an empty string when the value is zero
	public WDObjet fWD_hideZero(WDObjet vWD_valeur) {
		initExecMethodeClasse("HideZero");
		try {
			WDObjet vWD_valeur_local = WDParametre.traiterParametre(vWD_valeur, 1, false, 16);
			
			vWD_valeur_local.setValeur(WDAPIChaine.remplace(vWD_valeur_local, new WDChaineU(","), new WDChaineU(".")));
			// The comma becomes a dot first so that the numeric test reads "1,50" as 1.5. Any text
			// whose value is zero, such as "0" or "0.00", prints as blank.
			if (WDAPIChaine.val(vWD_valeur_local).opEgal(0))
				return new WDChaineU("");
			else
				return vWD_valeur_local;
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Prints one empty-return line. A valued line uses column layout with negated amounts. An
	 * unvalued line is a single text line with a positive amount.
	 */
	public void fWD_creatLigneDec(WDObjet vWD_monArticleReprisVide, WDObjet vWD_valorisee) {
		initExecMethodeClasse("creatLigneDec");
		try {
			WDObjet vWD_article = new WDEntier();
			WDObjet vWD_valConsig = new WDMonetaire();
			
			WDObjet vWD_ligneDec = WDParametre.traiterParametreClasse(vWD_monArticleReprisVide, 1, false, GWDCstLignesDeconsigne.class, 36);
			WDObjet vWD_valoriseeParam = WDParametre.traiterParametre(vWD_valorisee, 2, false, 1);
			
			// The page-break check runs before anything is printed, so a multi-line entry is not
			// split across pages.
			fWD_testSautDePage(fWD_getNBLignesDec(vWD_ligneDec));
			
			// The entered article stands in when no empty-container article is set.
			if (vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_VIDE.opEgal("")) {
				vWD_article.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_SAISI);
			} else {
				vWD_article.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_VIDE);
			}
			// For example, a quantity of 3 at a deposit of 1.25 gives 3.75. The unvalued branch
			// prints this rounded to 2 decimals.
			vWD_valConsig.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP.opMult(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN));
			
			if (vWD_valoriseeParam.getBoolean()) {
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(1.0))
											.opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_article))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(2.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP, "10d"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIBART).getString());
				// Deposit rate and amount columns are left out when circuit_fact is 1 and bl_valo
				// is "N".
				if (!((mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))) {
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(223.5)).opPlus(WDAPINum.numeriqueVersChaine(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN, "10.2f")).getString());
					vWD_valConsig.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP.opMult(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN));
					// The amount is printed negated because returned empties are credited, so 3 ×
					// 1.25 prints as -3.75.
					vWD_valConsig.setValeur(WDAPIMath.arrondi(vWD_valConsig, 2).opMoinsUnaire());
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(237.5)).opPlus(WDAPINum.numeriqueVersChaine(vWD_valConsig, "10.2f")).getString());
				}
				// The second label prints on its own line under the description column, only when
				// it is non-empty.
				if (vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2.opDiff("")) {
					WDAPIPrint.iSauteLigne();
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2).getString());
				}
			} else {
				vWD_valConsig.setValeur(WDAPIMath.arrondi(vWD_valConsig, 2));
				// Summary form, for example "12 Keg Quantité : 3 Montant : 3.75".
				WDAPIPrint.iImprimeMot((((((((WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(1.0))
											.opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_article)))).opPlus(" "))
											.opPlus(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIBART))
											.opPlus(" Quantité : ")).opPlus(WDAPINum.numeriqueVersChaine(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP))
											.opPlus(" Montant : ")).opPlus(WDAPINum.numeriqueVersChaine(vWD_valConsig, "%.2f"))).getString());
			}
			WDAPIPrint.iSauteLigne();
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Prints a full-return line: the comment, then an optional indented second label. Page space
	 * is checked first from the line's own count.
	 */
	public void fWD_createLigneReprisePlein(WDObjet vWD_LigneReprisePlein) {
		initExecMethodeClasse("createLigneReprisePlein");
		try {
			
			WDObjet vWD_ligneReprise = WDParametre.traiterParametreClasse(vWD_LigneReprisePlein, 1, false, GWDCstLignesReprisePlein.class, 36);
			
			fWD_testSautDePage(fWD_getNBLignesReprisePlein(vWD_ligneReprise));
			
			WDAPIPrint.iImprimeMot((WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(1.0)).opPlus(vWD_ligneReprise.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());
			if (vWD_ligneReprise.checkType(GWDCstLignesReprisePlein.class).mWD_lib2.opDiff("")) {
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(13.0)).opPlus(vWD_ligneReprise.checkType(GWDCstLignesReprisePlein.class).mWD_lib2).getString());
			}
			WDAPIPrint.iSauteLigne();
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * This is the index of the credit-note line being printed during fWD_iAvoir.
	 */
	private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
	
	/**
	 * Prints all credit-note lines from a fixed vertical start. The line counter and
	 * mWD_deconsSaisie are reset on each call.
	 */
	public void fWD_iAvoir() {
		initExecMethodeClasse("iAvoir");
		try {
			
			mWD_compteurDeLigneEnCours.setValeur(0);
			mWD_deconsSaisie.setValeur(0);
			WDAPIPrint.iPosY(76.0);
			IWDParcours parcoursAvoir = null;
			try {
				WDObjet vWD_lCons = WDParcoursFactory.creerVariableParcours(mWD_LigneAvoir);
				WDEntier vWD_i = new WDEntier();
				parcoursAvoir = WDParcoursFactory.pourTout(mWD_LigneAvoir, vWD_lCons, vWD_i, null, null, 0, 2);
				while (parcoursAvoir.testParcours()) {
					// The counter is incremented before printing, so it holds the 1-based index of
					// the line being printed.
					mWD_compteurDeLigneEnCours.opInc();
					fWD_createLigneAvoir(parcoursAvoir.getVariableParcours());
				}
			} finally {
				if (parcoursAvoir != null) {
					parcoursAvoir.finParcours();
				}
			}
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Prints one credit-note line. A line with code 0 is a comment-only line. Any other code
	 * prints the full set of columns.
	 */
	public void fWD_createLigneAvoir(WDObjet vWD_valeur) {
		initExecMethodeClasse("createLigneAvoir");
		try {
			
			WDObjet vWD_ligneAvoir = WDParametre.traiterParametreClasse(vWD_valeur, 1, false, GWDCstLignesAvoir.class, 36);
			
			// For a comment-only line the comment goes in the code column, passed through
			// fWD_hideZero, so a zero value prints blank.
			if (vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_code.opEgal(0)) {
				WDAPIPrint.iImprimeMot(((WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(1.0))
											.opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_commentaire)))).getString());
			} else {
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(1.0))
											.opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_code))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(2.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_quantiteCasFut, "10d"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(9.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_quantiteColPack))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_designation).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(87.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_contUnite, "10d"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(110.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_degre))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(115.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_tarifPUHT, "10.3f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(135.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_remiseMajoration, "10.3f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(154.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_tva))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(155.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_puNetHT, "10.3f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(167.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_acciseUnit, "10.3f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(183.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_montHTDSInclus, "10.2f"))).getString());
				WDObjet vWD_alcoolSansGratuit = new WDBooleen();
				// The non-short-circuit & evaluates both comparisons.
				vWD_alcoolSansGratuit.setValeur(mWD_alcool.opEgal("O") & vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_gratuit.opDiff("2"));
				// The reg column prints only for alcohol ("O") and only when gratuit is neither
				// "2" nor "3".
				if (vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_gratuit.opDiff("3")& vWD_alcoolSansGratuit.getBoolean()) {
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(202.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_reg))).getString());
				}
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(198.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_volEffect, "10.2f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(210.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_volTAlcPur, "10.2f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(223.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_ConsignationTaux, "10.2f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(237.5)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_ConsignationMontant, "10.2f"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(246.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_poidsBrut, "10d"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(265.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_poidsNet, "10d"))).getString());
			}
			if (vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_lib2.opDiff("")) {
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_lib2).getString());
			}
			WDObjet vWD_commentaireRepliquer = new WDBooleen();
			vWD_commentaireRepliquer.setValeur((vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_commentaire.opDiff("")));
			// The comment is repeated on its own line only for coded lines. Code-0 lines already
			// printed it in the first column.
			if ((vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_code.opDiff(0) & vWD_commentaireRepliquer.getBoolean())) {
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_commentaire).getString());
			}
			WDAPIPrint.iSauteLigne();
		} finally {
			finExecMethodeClasse();
		}
	}
	
	public WDObjet mWD_deconsSaisie = new WDReel();
	public WDObjet mWD_DECONS_PROCHAINE_LIV = new WDChaineU();
	public WDObjet mWD_alcool = new WDChaineU();
	public WDObjet mWD_avecDeconsigneSaisie = new WDBooleen();
	public WDObjet mWD_bl_valo = new WDChaineU();
	public WDObjet mWD_circuit_fact = new WDEntier();
	
	public void fWD_iRepriseVide() {
		initExecMethodeClasse("iRepriseVide");
		try {
			WDObjet vWD_valorisee = new WDBooleen();
			
			WDAPIPrint.iPolice(10);
			// The section header is printed only when there is at least one return line. One line
			// is reserved for it beforehand. With no lines, the loop below simply runs zero times.
			if (mWD_LigneDeconsigne.getOccurrence().opSup(0)) {
				fWD_testSautDePage(new WDEntier(1));
				// Only this combination gives a valued listing: entered returns, no deduction on
				// the next delivery, and this invoice being the one recorded on the delivery as
				// the return invoice. Because the operator is a non-short-circuit &, both HF
				// fields are always read.
				if (mWD_avecDeconsigneSaisie.getBoolean() & mWD_DECONS_PROCHAINE_LIV.opEgal("N") & WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree"))) {
					// A "N" here means no separate return invoice is generated, so the amounts are
					// printed on this invoice.
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("gen_fact_decons").opEgal("N")) {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE --------------------------").getString());
						vWD_valorisee.setValeur(true);
					} else {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE SUR FACTURE SEPAREE --------------------------").getString());
						vWD_valorisee.setValeur(false);
					}
				} else {
					if (mWD_DECONS_PROCHAINE_LIV.opEgal("O")) {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE DEDUITE SUR PROCHAINE LIVRAISON --").getString());
					} else {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE SUR FACTURE SEPAREE --------------------------").getString());
					}
					// Every path outside the valued case prints lines in the one-line summary form
					// of fWD_creatLigneDec.
					vWD_valorisee.setValeur(false);
				}
				WDAPIPrint.iSauteLigne();
			}
			IWDParcours parcoursDeconsigne = null;
			try {
				WDObjet vWD_lDec = WDParcoursFactory.creerVariableParcours(mWD_LigneDeconsigne);
				parcoursDeconsigne = WDParcoursFactory.pourTout(mWD_LigneDeconsigne, vWD_lDec, null, null, null, 0, 2);
				while (parcoursDeconsigne.testParcours()) {
					fWD_creatLigneDec(parcoursDeconsigne.getVariableParcours(), vWD_valorisee);
				}
			} finally {
				if (parcoursDeconsigne != null) {
					parcoursDeconsigne.finParcours();
				}
			}
		} finally {
			finExecMethodeClasse();
		}
	}
}
