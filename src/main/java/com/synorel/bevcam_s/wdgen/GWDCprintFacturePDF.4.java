package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

// Handles printing and PDF creation of invoices, and the printing of invoice lines.
class GWDCprintFacturePDF extends WDClasse
{
	/**
	 * The count of lines printed. It is bumped for every continuation line.
	 */
	private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
	public WDObjet mWD_PDFDestFolder = new WDChaineU();
	public WDObjet mWD_derniereCol = new WDEntier(0);
	public WDObjet mWD_auMoinsUneRepriseOuReglement = new WDBooleen();
	public WDObjet mWD_typeImpression = new WDEntier();
	public WDObjet mWD_typeEntete = new WDEntier();
	public WDObjet mWD_alcool = new WDChaineU();
	public WDObjet mWD_recapSaisieSurDocSepare = new WDBooleen();
	public WDObjet mWD_forme_alcool = new WDChaineU();
	public WDObjet mWD_imprimeRecapLivreur = new WDEntier();
	public WDObjet mWD_choixImpression = WDVarNonAllouee.ref;
	public WDObjet mWD_largeurLigneFact = new WDEntier();

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// The offset is 0, so indexes pass straight to the parent class.
		return super.getProprieteByIndex(nIndice + 0);
	}
	@Override
	protected void destructeur()
	{
	}
	
	public void fWD_print()
	{
		// The defaults are not direct-to-paper, batch number 0 and batch count 0.
		fWD_print(new WDBooleen(false),new WDEntier(0),new WDEntier(0));
	}
	public void fWD_print(WDObjet vWD_directPapier)
	{
		fWD_print(vWD_directPapier,new WDEntier(0),new WDEntier(0));
	}
	public void fWD_print(WDObjet vWD_directPapier, WDObjet vWD_numBulk)
	{
		fWD_print(vWD_directPapier,vWD_numBulk,new WDEntier(0));
	}
	public void fWD_print(WDObjet vWD_directPapier, WDObjet vWD_numBulk, WDObjet vWD_nbreBulk)
	{
		// This opens method bookkeeping, and the finally block always closes it.
		this.initExecMethodeClasse("print");
		try
		{
			vWD_directPapier = WDParametre.traiterParametre(vWD_directPapier, 1, false, 1);
			vWD_numBulk = WDParametre.traiterParametre(vWD_numBulk, 2, false, 8);
			vWD_nbreBulk = WDParametre.traiterParametre(vWD_nbreBulk, 3, false, 8);
			{
				// If not printing straight to paper, the user chooses. Answer 1 opens the PDF in
				// its associated application, 2 sends it to paper, and 3 does nothing.
				if (!vWD_directPapier.getBoolean())
				{
					{
						WDObjet x_reponse = WDAPIDialogue.dialogue(0);
						if (x_reponse.opEgal(1))
						{
							fWD_creerPDF();
							WDAPIPrint.iFinImprime();
							WDAPIDiversSTD.lanceAppliAssociee(WDAPIPrint.iDernierFichier().getString());
						}
						else if (x_reponse.opEgal(2))
						{
							fWD_creerPDF();
							WDAPIPrint.iFinImprime();
							// The print object is given the same file name and folder that
							// fWD_creerPDF wrote to, so both must come from fWD_getPDFname and
							// mWD_PDFDestFolder.
							GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfFichier.setValeur(fWD_getPDFname());
							GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_Pdffolder.setValeur(mWD_PDFDestFolder);
							GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfOrientation.setValeur(1);
							// A result of 0 is logged as success. Any other value is logged as a
							// warning and does not stop the method.
							if (GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).fWD_print(vWD_numBulk, vWD_nbreBulk).opEgal(0))
							{
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("print PAPIER Impression finie sans erreur !"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
							}
							else
							{
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("print PAPIER Impression finie avec erreur !"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
							}
						}
						else if (x_reponse.opEgal(3))
						{
						}
					}
				}
				else
				{
					// This branch does the same as answer 2 but skips the dialogue. Only the log
					// text differs.
					fWD_creerPDF();
					WDAPIPrint.iFinImprime();
					GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfFichier.setValeur(fWD_getPDFname());
					GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_Pdffolder.setValeur(mWD_PDFDestFolder);
					GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfOrientation.setValeur(1);
					if (GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).fWD_print(vWD_numBulk, vWD_nbreBulk).opEgal(0))
					{
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("print DIRECT PAPIER Impression finie sans erreur !"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
					}
					else
					{
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"), new WDChaineU("print DIRECT PAPIER Impression finie avec erreur !"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
					}
				}
			}
			// State is reset after every path, including when the user picks 3.
			fWD_init();
		}
		finally
		{
			// This runs even if printing throws, so the method-execution bookkeeping stays
			// balanced.
			this.finExecMethodeClasse();
		}
	}
	public void fWD_creerPDF()
	{
		this.initExecMethodeClasse("creerPDF");
		try
		{
			WDObjet vWD_txtlargeur = new WDChaineU();
			// The output file is the destination folder plus the PDF name. completeRep adds a
			// trailing separator if the folder lacks one, so the name is not glued onto the last
			// folder. The destination must be set before anything is measured or printed.
			WDAPIPrint.iDestination(10006,WDAPIChaine.completeRep(mWD_PDFDestFolder.getString()).opPlus(fWD_getPDFname()).getString());
			// This builds a reference string of 160 "o" characters.
			vWD_txtlargeur.setValeur(WDAPIChaine.complete(new WDChaineU(""), 160, "o"));
			// The reference string is measured in font 10, so mWD_largeurLigneFact holds the
			// printed width of a full-width invoice line.
			mWD_largeurLigneFact.setValeur(WDAPIPrint.iLargeurTexte(WDAPIPrint.iPolice(10).opPlus(vWD_txtlargeur).getString()));
			fWD_getNbrPages(mWD_typeImpression);
			{
				// Only the invoice type prints anything. Credit note, driver return and delivery
				// notice produce an empty job, and any other value shows "Choix non valide".
				WDObjet x_selection0 = mWD_typeImpression;
				if (x_selection0.opEgal(mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_facture))
				{
					WDAPIPrint.iParametre(4, new WDEntier(2));
					WDAPIPrint.iParametre(512, new WDEntier(8));
					WDAPIPrint.iMarge(5.0, 5.0, 10.0, 10.0);
					fWD_cadreEtEntete(mWD_typeEntete);
					fWD_iFacture();
					// Empty returns, full returns and payments are printed only when the invoice
					// number equals the number stored on the delivery record in
					// nofac_deconsigne_cree.
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")))
					{
						fWD_iRepriseVide();
						fWD_iReprisePlein();
						fWD_iReglement();
					}
					fWD_imprimePiedPage();
					// The driver recap is considered only if at least one return or payment was
					// seen. mWD_imprimeRecapLivreur prints it without asking. Otherwise the user
					// is asked only when the recap goes on a separate document.
					if (mWD_auMoinsUneRepriseOuReglement.getBoolean())
					{
						if (mWD_imprimeRecapLivreur.getBoolean())
						{
							fWD_iRecapLivreur();
						}
						else if (mWD_recapSaisieSurDocSepare.getBoolean())
						{
							if (WDAPIDialogue.ouiNon("Voulez-vous imprimer le document récapitulatif de saisie ?").opEgal(1))
							{
								fWD_iRecapLivreur();
							}
						}
					}
				}
				else if (x_selection0.opEgal(mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_avoir))
				{
				}
				else if (x_selection0.opEgal(mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_repriseLivreur))
				{
				}
				else if (x_selection0.opEgal(mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_avisPassage))
				{
				}
				else
				{
					WDAPIDialogue.info("Choix non valide");
				}
			}
			// The job is always closed here, even when nothing was printed for the chosen type.
			WDAPIPrint.iFinImprime();
			// This pauses briefly after closing the job, before the caller uses the file.
			WDAPIVM.multitache(100);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	
	public void fWD_creatLigneFact_old(WDObjet vWD_lFact)
	{
		this.initExecMethodeClasse("creatLigneFact_old");
		try
		{
			// The parameter is checked to be an article-line structure before any field is read.
			vWD_lFact = WDParametre.traiterParametreClasse(vWD_lFact, 1, false, GWDCstLignesArticle.class, 36);
			// The page-break check runs before printing and is given the number of lines this
			// article line will take, so a multi-line entry is not split by the page end.
			fWD_testSautDePage(fWD_getNBLigneslFact(vWD_lFact));
			// A financial line prints only its text, and the article columns are skipped.
			if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_financier.opDiff(""))
			{
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1.0)).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_financier).getString());
					{
						WDObjet x_selection1 = WDAPIChaine.taille(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_financier);
						if (x_selection1.opSup(140))
						{
							WDAPIPrint.iSauteLigne();
						}
						else if (x_selection1.opSup(280))
						{
							WDAPIPrint.iSauteLigne(2);
						}
						else if (x_selection1.opSup(420))
						{
							WDAPIPrint.iSauteLigne(3);
						}
						else if (x_selection1.opSup(560))
						{
							WDAPIPrint.iSauteLigne(4);
						}
						else if (x_selection1.opSup(700))
						{
							WDAPIPrint.iSauteLigne(5);
						}
						else if (x_selection1.opSup(840))
						{
							WDAPIPrint.iSauteLigne(6);
						}
						else if (x_selection1.opSup(980))
						{
							WDAPIPrint.iSauteLigne(7);
						}
						else if (x_selection1.opSup(1120))
						{
							WDAPIPrint.iSauteLigne(8);
						}
						else if (x_selection1.opSup(1260))
						{
							WDAPIPrint.iSauteLigne(9);
						}
						else if (x_selection1.opSup(1400))
						{
							WDAPIPrint.iSauteLigne(10);
						}
						else if (x_selection1.opSup(1540))
						{
							WDAPIPrint.iSauteLigne(11);
						}
						else if (x_selection1.opSup(1680))
						{
							WDAPIPrint.iSauteLigne(12);
						}
						else if (x_selection1.opSup(1820))
						{
							WDAPIPrint.iSauteLigne(13);
						}
						else if (x_selection1.opSup(1960))
						{
							WDAPIPrint.iSauteLigne(14);
						}
					}
				}
			}
			else
			{
				// A line with mWD_rupture equal to "O" prints only code, designation and the flag
				// itself.
				if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("O"))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_code))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_designation).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(150.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_rupture).getString());
				}
				else
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_code))).getString());
					// Every numeric column goes through fWD_hideZero, and the format codes fix the
					// digits: d for integers, 3 or 2 decimals for prices and amounts.
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(2.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_quantiteCasFut,"10d"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(9.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_designation).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(87.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_contUnite,"10d"))).getString());
					// The invoice counts as alcohol when mWD_alcool is "O".
					boolean vWD_alcoolFacture = mWD_alcool.opEgal("O");
					// The degree column needs all of these: form "C", an alcohol invoice, gratuit
					// in 0, 6 or 9, and rupture "N".
					boolean vWD_keg = mWD_forme_alcool.opEgal("C") & vWD_alcoolFacture & (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[]{new WDChaineU("0"),new WDChaineU("6"),new WDChaineU("9")})) & vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("N");
					// The line must also be flagged as alcohol for the degree to print.
					if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_alcool_lig.opEgal("O") & vWD_keg)
					{
						{
							WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(110.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_degre))).getString());
						}
					}
					// Only gratuit "6" prints the already-delivered quantity, at position 108.
					if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opEgal("6"))
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(108.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_dejaLivre))).getString());
					}
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(115.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_tarifPUHT,"10.3f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(135.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_remiseMajoration,"10.3f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(154.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_tva))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(155.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_puNetHT,"10.3f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(167.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_acciseUnit,"10.3f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(183.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus,"10.2f"))).getString());
					// The flag is recomputed here and means something different. It is false when
					// gratuit is "2".
					vWD_alcoolFacture = mWD_alcool.opEgal("O") & vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDiff("2");
					// The value at 202 prints only for alcohol invoices when gratuit is neither
					// "2" nor "3".
					if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDiff("3") & vWD_alcoolFacture)
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(202.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_reg))).getString());
					}
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(198.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_volEffect,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(210.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_volTAlcPur,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(223.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_consignationTaux,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(237.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_consignationMontant,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(246.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_poidsBrut,"10d"))).getString());
					// The last column shows the discounted price when mWD_derniereCol is 1, and
					// net weight otherwise.
					if (mWD_derniereCol.opEgal(1))
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(265.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_prixRist,"10.3f"))).getString());
					}
					else
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(265.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_poidsNet,"4d"))).getString());
					}
				}
				// Each extra text line also increments the line counter, keeping it in step with
				// the lines actually printed.
				if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_lib2.opDiff(""))
				{
					WDAPIPrint.iSauteLigne();
					mWD_compteurDeLigneEnCours.opInc();
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_lib2).getString());
				}
				if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_commentaire.opDiff(""))
				{
					WDAPIPrint.iSauteLigne();
					mWD_compteurDeLigneEnCours.opInc();
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_commentaire).getString());
				}
			}
			// This closes the article line so the next entry starts on a fresh line.
			WDAPIPrint.iSauteLigne();
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
}
