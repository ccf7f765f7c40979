package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Impression des factures PDF.
 */
class GWDCprintFacturePDF extends WDClasse
{
	/**
	 * typeEntete<br>.
	 */
	public WDObjet mWD_typeEntete = new WDEntier();

	/**
	 * alcool<br>.
	 */
	public WDObjet mWD_alcool = new WDChaineU();

	/**
	 * forme_alcool<br>.
	 */
	public WDObjet mWD_forme_alcool = new WDChaineU();

	/**
	 * bl_valo<br>.
	 */
	public WDObjet mWD_bl_valo = new WDChaineU();

	/**
	 * circuit_fact<br>.
	 */
	public WDObjet mWD_circuit_fact = new WDEntier();

	/**
	 * comment_fac<br>.
	 */
	public WDObjet mWD_comment_fac = new WDChaineU();
	/**
	 * Accesseur de la procédure "creatLigneFact" <br>.
	 * Description de la procédure : Impression De la_ligne_Facture(table logique)<br>
	 * Détails pour le paramètre "1" :<br>
	 * Paramètre en entrée...<br>
	 * @see com.synorel.bevcam_s.wdgen.GWDCstLignesArticle<br>.
	 */
	public void fWD_creatLigneFact(WDObjet vWD_FacLig)
	{
		initExecMethodeClasse("creatLigneFact");
		try
		{
			WDObjet vWD_f_commentaire = new WDChaineU();
			// The argument is converted to GWDCstLignesArticle before any field is read.
			vWD_FacLig = WDParametre.traiterParametreClasse(vWD_FacLig, 1, false, GWDCstLignesArticle.class, 36);

			// The page-break check runs before anything is printed and uses this line's own
			// height, so the whole invoice line, with its extra rows, stays on one page.
			fWD_testSautDePage(fWD_getNBLigneslFact(vWD_FacLig));
			WDAPIPrint.iPolice(10);

			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") }))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_code))).getString());
			} // Fin SI

			// Quantities are skipped only when getPSL(118, 78, 1) is empty and gratuit is "2" or
			// "3". If that setting is not empty, they print even for those codes.
			if (!(GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(78), new WDEntier(1)).opEgal("") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") })))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(2.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteCasFut, "10d"))).getString());

				// Quantité entière ou décimale
				if (WDAPIMath.partieDecimale(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack).opEgal(0))
				{
					// A whole quantity uses "10d" and a fractional one uses "10.2f". For example,
					// 12 prints as "12" and 12.5 prints as "12.50".
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(9.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack, "10d"))).getString());
				}
				else
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(9.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack, "10.2f"))).getString());

				} // FIN SI
			} // Fin SI

			// lib_gratuit, when present, replaces the designation at position 28.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit.opEgal(""))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_designation).getString());
			}
			else
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit).getString());

			} // Fin SI

			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("O"))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(150.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_rupture).getString());

			}
			else
			{
				if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_rupture.opDiff(""))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(150.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_rupture).getString());

				} // fin SI

			} // Fin SI

			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") }))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(87.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_contUnite, "10d"))).getString());

			} // Fin SI

			// The degree prints only when the document is alcohol in form "C", gratuit is "0", "6"
			// or "9", the line is not in rupture "N" state, and the line's own alcool_lig is "O".
			if (mWD_alcool.opEgal("O") & mWD_forme_alcool.opEgal("C") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("0"), new WDChaineU("6"), new WDChaineU("9") }) & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("N"))
			{
				if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_alcool_lig.opEgal("O"))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(110.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_degre))).getString());

				} // Fin SI

			} // Fin SI

			// When circuit_fact is 1 and bl_valo is "N", every price column is hidden. Unit price
			// and discount are also hidden for gratuit "2", "3", "5", "7", "15" and "16".
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("5"), new WDChaineU("7"), new WDChaineU("15"), new WDChaineU("16") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(115.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_tarifPUHT, "10.3f"))).getString());
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(135.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_remiseMajoration, "10.3f"))).getString());

			} // Fin SI

			// The VAT code is printed only for lines with a non-zero amount.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus.opDiff(0))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(154.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_tva))).getString());

			} // Fin SI

			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("5"), new WDChaineU("7") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(155.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_puNetHT, "10.3f"))).getString());

			} // Fin SI

			// Unit excise needs a non-zero line amount. Its excluded codes are "2", "3", "15" and
			// "16", so codes "5" and "7" still show it, unlike the net price column.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("15"), new WDChaineU("16") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")) && vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus.opDiff(0))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(167.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_acciseUnit, "10.3f"))).getString());

			} // Fin SI

			// The line amount is hidden only for gratuit "5" and "7". Codes "2" and "3" still
			// print it.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("5"), new WDChaineU("7") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(183.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus, "10.2f"))).getString());

			} // Fin SI

			// Position 202 shows the formatted reg when alcool is "O", otherwise crd as it is. In
			// both cases it is skipped for gratuit "2" and "3".
			if (mWD_alcool.opEgal("O"))
			{
				if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") }))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(202.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_reg))).getString());
				} // Fin SI

			}
			else
			{
				if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") }))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(202.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_crd).getString());

				} // Fin SI

			} // Fin SI

			// Both volumes print for every line, whatever gratuit or the valuation settings.
			WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(198.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_volEffect, "10.2f"))).getString());
			WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(210.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_volTAlcPur, "10.2f"))).getString());

			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(223.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_consignationTaux, "10.2f"))).getString());
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(237.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_consignationMontant, "10.2f"))).getString());

			} // Fin SI

			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("0"), new WDChaineU("9") }))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(246.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_poidsBrut, "10d"))).getString());

			} // Fin SI

			// Net weight needs getPSL(118, 78, 2) to be empty and gratuit "0" or "9". Otherwise
			// position 257.8 may show prixRist, but only when it differs from prix_net_sais_rem.
			if (GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(78), new WDEntier(2)).opEgal("") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("0"), new WDChaineU("9") }))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(265.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_poidsNet, "4d"))).getString());

			}
			else
			{
				if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_prixRist.opDiff(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_prix_net_sais_rem))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(257.8).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_prixRist, "10.3f"))).getString());

				} // FIN SI

			} // Fin SI

			// Gratuit "6" adds a second row holding dejaLivre.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opEgal("6"))
			{
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(130.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_dejaLivre).getString());

			} // Fin SI

			// lib2 prints only when no lib_gratuit exists, because lib_gratuit has already
			// replaced the designation at position 28.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib2.opDiff("") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit.opEgal(""))
			{
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib2).getString());

			} // Fin SI

			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_commentaire.opDiff("") | vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_fFinancier.opDiff(""))
			{

				WDAPIPrint.iSauteLigne();
				vWD_f_commentaire.setValeur(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_commentaire);
				// Comment and financial text are always joined by a space, so the result can start
				// or end with a space when one of them is empty.
				vWD_f_commentaire.setValeur(vWD_f_commentaire.opPlus(new WDChaineOptionnelle(" ").opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_fFinancier)));

				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(vWD_f_commentaire).getString());

			} // Fin SI

			// The closing line skip happens under font 3, not font 10.
			WDAPIPrint.iPolice(3);
			WDAPIPrint.iSauteLigne();
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Accesseur de la procédure "iReglement" <br>.
	 * Description de la procédure : Impression Du_règlement(table logique)<br>
	 */
	public void fWD_iReglement()
	{
		initExecMethodeClasse("iReglement");
		try
		{
			WDObjet vWD_ligneComplete = new WDChaineU();
			WDObjet vWD_LibCheque = new WDChaineU();
			WDObjet vWD_LibEcheance = new WDChaineU();
			WDObjet vWD_LibLibelle = new WDChaineU();
			WDObjet vWD_LibEnrSurClientPF = new WDChaineU();

			WDAPIPrint.iPolice(10);
			// The receipt header prints only when there is at least one settlement line, and it
			// reserves one line first.
			if (mWD_LigneReglement.getOccurrence().opSup(0))
			{
				fWD_testSautDePage(new WDEntier(1));
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus("-- RECU DE REGLEMENT --------------------------").getString());
				WDAPIPrint.iSauteLigne();
			} // Fin SI

			IWDParcours parcours10 = null;
			try
			{
				WDObjet vWD_lreg = WDParcoursFactory.creerVariableParcours(mWD_LigneReglement);
				parcours10 = WDParcoursFactory.pourTout(mWD_LigneReglement, vWD_lreg, null, null, null, 0, 2);
				while (parcours10.testParcours())
				{
					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_libelle.opDiff(""))
					{

						// Two lines are reserved when a comment row follows the settlement row,
						// otherwise one.
						fWD_testSautDePage(new WDEntier(2));

						// Line breaks are turned into spaces so the comment prints on a single
						// row.
						vWD_LibLibelle.setValeur(new WDChaineU("Commentaire : ").opPlus(WDAPIChaine.remplace(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_libelle, new WDChaineU("\r\n"), new WDChaineU(" "))));

					}
					else
					{
						fWD_testSautDePage(new WDEntier(1));

						vWD_LibLibelle.setValeur("");
					} // Fin SI

					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_noCheque.opDiff(0))
					{
						// A cheque number of 0 means no number is shown.
						vWD_LibCheque.setValeur(new WDChaineU(" (n°").opPlus(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_noCheque).opPlus(")"));
					}
					else
					{
						vWD_LibCheque.setValeur("");
					} // Fin SI

					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_Echeance.opDiff(""))
					{
						// The due date prints as day/month/year, e.g. "05/03/2024".
						vWD_LibEcheance.setValeur(new WDChaineU(", échéance le ").opPlus(WDAPIDate.dateVersChaine(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_Echeance, "JJ/MM/AAAA")));
					}
					else
					{
						vWD_LibEcheance.setValeur("");
					} // Fin SI

					// The client is named only when the payment was recorded on a different client
					// from the invoiced one.
					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_CLIENT_fac.opDiff(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_CLIENT_pf))
					{
						vWD_LibEnrSurClientPF.setValeur(new WDChaineU(", enregistré sur le client ").opPlus(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_CLIENT_pf));
					}
					else
					{
						vWD_LibEnrSurClientPF.setValeur("");
					} // Fin SI

					// The amount uses "1.2f", so 45.5 prints as "45.50€". The optional parts are
					// appended in the order cheque, amount, due date, client.
					vWD_ligneComplete.setValeur(new WDChaineU("Reçu un règlement par ").opPlus(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_LIB1).opPlus(vWD_LibCheque).opPlus(" d'un montant de ").opPlus(WDAPINum.numeriqueVersChaine(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_MONTANT, "1.2f")).opPlus("€").opPlus(vWD_LibEcheance).opPlus(vWD_LibEnrSurClientPF));

					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(vWD_ligneComplete).getString());

					WDAPIPrint.iSauteLigne();
					if (vWD_LibLibelle.opDiff(""))
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(vWD_LibLibelle).getString());

						WDAPIPrint.iSauteLigne();
					} // fin SI

				} // fin POUR
			}
			finally
			{
				// finParcours runs even if printing throws, so the loop over the settlement lines
				// is always closed.
				if (parcours10 != null)
				{
					parcours10.finParcours();
				} 
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Accesseur de la procédure "cadreEtEnteteRecapLivreur" <br>.
	 * Description de la procédure : Impression Du cadre et de l'enTête<br>
	 */
	public void fWD_cadreEtEnteteRecapLivreur()
	{
		initExecMethodeClasse("cadreEtEnteteRecapLivreur");
		try
		{
			// This prints the frame and header with the header type stored in typeEntete.
			fWD_cadreEtEntete(mWD_typeEntete);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Accesseur de la procédure "iReprisePlein" <br>.
	 * Description de la procédure : Impression De la_ligne_reprise_pleins(table logique)<br>
	 */
	public void fWD_iReprisePlein()
	{
		initExecMethodeClasse("iReprisePlein");
		try
		{
			WDAPIPrint.iPolice(10);
			// The header prints only when there are return lines to list.
			if (mWD_LigneReprisePlein.getOccurrence().opSup(0))
			{
				fWD_testSautDePage(new WDEntier(1));
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus("-- REPRISE DE PRODUITS PLEINS / NON LIVRAISONS --").getString());
				WDAPIPrint.iSauteLigne();
			} // Fin SI

			IWDParcours parcours11 = null;
			try
			{
				WDObjet vWD_lRetour = WDParcoursFactory.creerVariableParcours(mWD_LigneReprisePlein);
				parcours11 = WDParcoursFactory.pourTout(mWD_LigneReprisePlein, vWD_lRetour, null, null, null, 0, 2);
				while (parcours11.testParcours())
				{
					fWD_createLigneReprisePlein(parcours11.getVariableParcours());
				} // fin POUR
			}
			finally
			{
				// The traversal is closed even when printing a line fails.
				if (parcours11 != null)
				{
					parcours11.finParcours();
				} 
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Accesseur de la procédure "getNBLignesReglement" <br>.
	 * Description de la procédure : Nombre de ligne de règlement<br>
	 * Détails pour le paramètre "1" :<br>
	 * Paramètre en entrée...<br>
	 * @return Objet du type numérique
	 * @see com.synorel.bevcam_s.wdgen.GWDCstLignesReglement<br>.
	 */
	public WDObjet fWD_getNBLignesReglement(WDObjet vWD_LignesReglement)
	{
		initExecMethodeClasse("getNBLignesReglement");
		try
		{
			WDObjet vWD_nbLignes = new WDEntier();
			vWD_LignesReglement = WDParametre.traiterParametreClasse(vWD_LignesReglement, 1, false, GWDCstLignesReglement.class, 36);

			// Each settlement line always counts as one printed line, whatever its content.
			vWD_nbLignes.setValeur(1);

			return vWD_nbLignes;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Accesseur de la procédure "getNBLignesComment_fac" <br>.
	 * Description de la procédure : Nombre de ligne de commentaire complémentaire<br>
	 * @return Objet du type numérique
	 */
	public WDObjet fWD_getNBLignesComment_fac()
	{
		initExecMethodeClasse("getNBLignesComment_fac");
		try
		{
			WDObjet vWD_nbreLigne = new WDEntier();
			// Even an empty comment counts as one line.
			vWD_nbreLigne.setValeur(1);
			if (WDAPIChaine.taille(mWD_comment_fac).opSup(0))
			{
				// Une ligne par tranche de 160 caractères
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(1));
				// This adds one line per full block of 160 characters on top of the extra line. 0
				// characters stays 1, 1 to 159 gives 2, 160 gives 3, and 350 gives 1+1+2 = 4.
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(WDAPIMath.partieEntiere(WDAPIChaine.taille(mWD_comment_fac).opDiv(160))));

			} // Fin SI

			return vWD_nbreLigne;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
