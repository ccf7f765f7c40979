package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Holds everything needed to print one invoice-type document to PDF: page and line counters,
 * totals, header and address texts, and the line arrays. The constructor fixes the output folder,
 * the default file name, the code values and the printer fonts.
 */
class GWDCprintFacturePDF extends WDClasse
{
	private WDObjet mWD_FormatEuro = new WDChaineU();
	private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
	private WDObjet mWD_compteurDeLigneEnCoursTest = new WDEntier();
	private WDObjet mWD_numPageEnCours = new WDEntier();
	private WDObjet mWD_PageTotal = new WDEntier();
	private WDObjet mWD_numPageEnCoursTest = new WDEntier();
	private WDObjet mWD_nbreLignesTotalTest = new WDEntier();
	private WDObjet mWD_PageTotalTest = new WDEntier();
	private WDObjet mWD_tmontantHTDSInclus = new WDReel();
	private WDObjet mWD_tdontMontantACC = new WDReel();
	private WDObjet mWD_tmontantTva = new WDReel();
	public WDObjet mWD_PDFDestFolder = new WDChaineU();
	public WDObjet mWD_PDFNom = new WDChaineU();
	/**
	 * Defaults to "N". It is a one-letter string flag, not a boolean, so any comparison must use
	 * the same letter form.
	 */
	public WDObjet mWD_dissocierDecons = new WDChaineU("N");
	public WDObjet mWD_inverserSens = new WDBooleen(false);
	public WDObjet mWD_p_Casas = new WDEntier();
	public WDObjet mWD_texteCE = new WDChaineU();
	public WDObjet mWD_pathLogo = new WDChaineU();
	public WDObjet mWD_infoExemplaire = new WDChaineU();
	public WDObjet mWD_infosociete1 = new WDChaineU();
	public WDObjet mWD_infosociete2 = new WDChaineU();
	public WDObjet mWD_infosociete3 = new WDChaineU();
	public WDObjet mWD_infosociete4 = new WDChaineU();
	public WDObjet mWD_infosociete5 = new WDChaineU();
	public WDObjet mWD_infosociete6 = new WDChaineU();
	public WDObjet mWD_infosociete7 = new WDChaineU();
	public WDObjet mWD_infosociete8 = new WDChaineU();
	public WDObjet mWD_infosociete9 = new WDChaineU();
	public WDObjet mWD_lieuEnlevement = new WDChaineU();
	public WDObjet mWD_param = new WDEntier();
	public WDObjet mWD_F_accises = new WDChaineU();
	public WDObjet mWD_typeExemplaire = new WDChaineU();
	public WDObjet mWD_commentaireLivraison = new WDChaineU();
	/**
	 * Explicitly starts at 0.
	 */
	public WDObjet mWD_bonDeLivraison = new WDEntier(0);
	/**
	 * Declared as a WDEntier8, unlike the other numeric identifiers, so document numbers wider
	 * than a WDEntier fit.
	 */
	public WDObjet mWD_numeroFactAvoir = new WDEntier8();
	public WDObjet mWD_numeroChrono = new WDEntier();
	public WDObjet mWD_dateExpedition = new WDDate();
	public WDObjet mWD_numeroClient = new WDEntier();
	public WDObjet mWD_telClient = new WDChaineU();
	public WDObjet mWD_nom_repres = new WDChaineU();
	public WDObjet mWD_tel_repres = new WDChaineU();
	public WDObjet mWD_affiche_repres = new WDBooleen();
	public WDObjet mWD_jourVisite1 = new WDEntier();
	public WDObjet mWD_jourVisite2 = new WDEntier();
	public WDObjet mWD_adresseDeFacturation1 = new WDChaineU();
	public WDObjet mWD_adresseDeFacturation2 = new WDChaineU();
	public WDObjet mWD_adresseDeFacturation3 = new WDChaineU();
	public WDObjet mWD_adresseDeFacturation4 = new WDChaineU();
	public WDObjet mWD_AdresseDeFacturation5 = new WDChaineU();
	public WDObjet mWD_AdresseDeLivraison1 = new WDChaineU();
	public WDObjet mWD_AdresseDeLivraison2 = new WDChaineU();
	public WDObjet mWD_AdresseDeLivraison3 = new WDChaineU();
	public WDObjet mWD_adresseDeLivraison4 = new WDChaineU();
	public WDObjet mWD_adresseDeLivraison5 = new WDChaineU();
	public WDObjet mWD_numTourne = new WDEntier();
	public WDObjet mWD_numTourneLivreur = new WDEntier();
	public WDObjet mWD_numCommande = new WDEntier();
	public WDObjet mWD_dateEcheance = new WDDate();
	public WDObjet mWD_tarif = new WDEntier();
	/**
	 * Explicitly starts at 0.
	 */
	public WDObjet mWD_derniereCol = new WDEntier(0);
	public WDObjet mWD_txtAffact = new WDChaineU();
	/**
	 * Default footnote text. mWD_afficheTextPNR starts false, so this text has no effect until a
	 * caller sets that flag.
	 */
	public WDObjet mWD_textPNR = new WDChaineU("(1 PNR) Pour info : Prix net net après application des ristournes faisant l’objet d’un avoir séparé");
	public WDObjet mWD_afficheTextPNR = new WDBooleen();
	public WDObjet mWD_conditionpaiement = new WDChaineU();
	public WDObjet mWD_commentaireReglement = new WDChaineU();
	public WDObjet mWD_fffa = new WDChaineU();
	public WDObjet mWD_ff = new WDReel();
	/**
	 * Default currency label "Euros". Callers may replace it.
	 */
	public WDObjet mWD_Paie_Lib2 = new WDChaineU("Euros");
	public WDObjet mWD_fcpTexte1 = new WDChaineU();
	public WDObjet mWD_fcpTexte2 = new WDChaineU();
	public WDObjet mWD_immatriculVehicule = new WDChaineU();
	public WDObjet mWD_delaiTransport = new WDChaineU();
	public WDObjet mWD_transporteur = new WDChaineU();
	public WDObjet mWD_villeCertif = new WDChaineU();
	public WDObjet mWD_dateCertif = new WDDate();
	public WDObjet mWD_signateur = new WDChaineU();
	public WDObjet mWD_signataire = new WDChaineU();
	public WDObjet mWD_pathSignataire = new WDChaineU();
	public WDObjet mWD_repr = new WDChaineU();
	public WDObjet mWD_client2 = new WDEntier();
	/**
	 * Same WDEntier8 type as mWD_numeroFactAvoir, so the two numbers can hold the same range of
	 * values.
	 */
	public WDObjet mWD_numeroFactAvoir2 = new WDEntier8();
	public WDObjet mWD_dateExpedition2 = new WDDate();
	public WDObjet mWD_APayer = new WDReel();
	public WDObjet mWD_nomCli = new WDChaineU();
	public WDObjet mWD_vinVCC = new WDReel();
	public WDObjet mWD_VinAOC = new WDReel();
	public WDObjet mWD_prodInter = new WDReel();
	public WDObjet mWD_alcoolPur = new WDReel();
	public WDObjet mWD_totTTC = new WDReel();
	public WDObjet mWD_consig = new WDReel();
	public WDObjet mWD_total = new WDReel();
	public WDObjet mWD_deconsSaisie = new WDReel();
	public WDObjet mWD_netAPayer = new WDReel();
	public WDObjet mWD_monTTC = new WDChaineU();
	public WDObjet mWD_montConsigne = new WDChaineU();
	public WDObjet mWD_montBrut1 = new WDChaineU();
	public WDObjet mWD_montBrut2 = new WDChaineU();
	public WDObjet mWD_montDeconsigne = new WDReel();
	public WDObjet mWD_DECONS_PROCHAINE_LIV = new WDChaineU();
	public WDObjet mWD_GEN_FACT_DECONS = new WDChaineU();
	public WDObjet mWD_recapSaisieLivreurEnCours = new WDBooleen();
	public WDObjet mWD_auMoinsUneRepriseOuReglement = new WDBooleen();
	public WDObjet mWD_edit_solde = new WDChaineU();
	public WDObjet mWD_soldeAnterieur = new WDReel();
	public WDObjet mWD_pathClient = new WDChaineU();
	public WDObjet mWD_pathLivreur = new WDChaineU();
	public WDObjet mWD_typeImpression = new WDEntier();
	public WDObjet mWD_typeEntete = new WDEntier();
	public WDObjet mWD_alcool = new WDChaineU();
	public WDObjet mWD_avecDeconsigneSaisie = new WDBooleen();
	public WDObjet mWD_recapSaisieSurDocSepare = new WDBooleen();
	public WDObjet mWD_forme_alcool = new WDChaineU();
	public WDObjet mWD_bl_valo = new WDChaineU();
	public WDObjet mWD_circuit_fact = new WDEntier();
	public WDObjet mWD_imprimeRecapLivreur = new WDEntier();
	/**
	 * One-dimensional array that starts with 0 elements. The allocator builds each element as a
	 * GWDCstLignesArticle. isInstanceLocale returning true marks the array as owned by this
	 * instance.
	 */
	public WDObjet mWD_LigneArticle = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstLignesArticle();
				}
				public Class getClasseWD()
				{
					return GWDCstLignesArticle.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Same layout as mWD_LigneArticle, but its elements are GWDCstLignesDeconsigne.
	 */
	public WDObjet mWD_LigneDeconsigne = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstLignesDeconsigne();
				}
				public Class getClasseWD()
				{
					return GWDCstLignesDeconsigne.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Same layout as mWD_LigneArticle, but its elements are GWDCstLignesReprisePlein.
	 */
	public WDObjet mWD_LigneReprisePlein = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstLignesReprisePlein();
				}
				public Class getClasseWD()
				{
					return GWDCstLignesReprisePlein.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Same layout as mWD_LigneArticle, but its elements are GWDCstLignesReglement.
	 */
	public WDObjet mWD_LigneReglement = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstLignesReglement();
				}
				public Class getClasseWD()
				{
					return GWDCstLignesReglement.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Same layout as mWD_LigneArticle, but its elements are GWDCstLignesAvoir.
	 */
	public WDObjet mWD_LigneAvoir = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstLignesAvoir();
				}
				public Class getClasseWD()
				{
					return GWDCstLignesAvoir.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Same layout as mWD_LigneArticle, but its elements are GWDCstTab1PiedPages.
	 */
	public WDObjet mWD_Tab1Piedpage = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstTab1PiedPages();
				}
				public Class getClasseWD()
				{
					return GWDCstTab1PiedPages.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Same layout as mWD_LigneArticle, but its elements are GWDCstTab2PiedPages.
	 */
	public WDObjet mWD_Tab2PiedPage = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new GWDCstTab2PiedPages();
				}
				public Class getClasseWD()
				{
					return GWDCstTab2PiedPages.class;
				}
				public int getTypeWL()
				{
					return 36;
				}
				public boolean isDynamique()
				{
					return false;
				}
			}	)
	{
		public boolean isInstanceLocale()
		{
			return true;
		}
	};
	/**
	 * Left unallocated at declaration; the constructor replaces it with a GWDCstchoixImpression
	 * instance.
	 */
	public WDObjet mWD_choixImpression = WDVarNonAllouee.ref;
	/**
	 * Left unallocated at declaration; the constructor replaces it with a
	 * GWDCsttypesImpressionEnteteEntreprise instance.
	 */
	public WDObjet mWD_TypeImpressionEnteteEntreprise = WDVarNonAllouee.ref;
	public WDObjet mWD_comment_fac = new WDChaineU();
	public WDObjet mWD_largeurLigneFact = new WDEntier();

	/**
	 * Constructeur de la classe.
	 */
	public GWDCprintFacturePDF()
	{
		// Both constant holders start as WDVarNonAllouee.ref and must be allocated here, before
		// the checkType calls below fill their members.
		mWD_choixImpression = new GWDCstchoixImpression();
		mWD_TypeImpressionEnteteEntreprise = new GWDCsttypesImpressionEnteteEntreprise();
		// Paired with finExecConstructeurClasse in the finally block, so the end call runs even
		// when folder creation or font setup throws.
		initExecConstructeurClasse();
		try
		{
			// Primary folder of the classe
			mWD_PDFDestFolder.setValeur(WDAPIChaine.completeRep(WDAPISys.sysRepCarteStockage().opPlus("/bevcam/factures/").getString()));
			// Folder check
			if	(WDAPIFichier.fRepertoireExiste(mWD_PDFDestFolder.getString()).getBoolean() == false)
			{
				// Let's create the folder
				WDAPIFichier.fRepCree(mWD_PDFDestFolder.getString());
			}
			// Primary doc name.
			mWD_PDFNom.setValeur("facture");
			// Format string kept in a private field for the amount formatting done by this class.
			mWD_FormatEuro.setValeur("10.2fS");
			// Print-choice codes 1 to 4. They must stay distinct because a print choice is matched
			// against one of these values.
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_facture.setValeur(1);
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_avoir.setValeur(2);
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_repriseLivreur.setValeur(3);
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_avisPassage.setValeur(4);
			// Header-type codes 0 to 4. mWD_vide is 0, so it matches a zero-initialised WDEntier
			// such as mWD_typeEntete before any assignment.
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_vide.setValeur(0);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logo.setValeur(1);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logoTexte.setValeur(2);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_texte.setValeur(3);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_petitLogo.setValeur(4);
			// Starts at 0 so that a document printed without an entered value adds nothing to the
			// totals.
			mWD_deconsSaisie.setValeur(0);
			// Printer fonts: id, size, attributes, face name
			WDAPIPrint.iCreePolice(1, 5, 1, "Helvetica");
			WDAPIPrint.iCreePolice(2, 8, 8, "courier new");
			WDAPIPrint.iCreePolice(3, 8, 1, "courier new");
			WDAPIPrint.iCreePolice(4, 7, 1, "courier new");
			WDAPIPrint.iCreePolice(5, 7, 1, "courier new");
			WDAPIPrint.iCreePolice(6, 4, 1, "Helvetica");
			WDAPIPrint.iCreePolice(7, 5, 1, "courier new");
			WDAPIPrint.iCreePolice(8, 13, 1, "Helvetica");
			WDAPIPrint.iCreePolice(9, 4, 1, "Helvetica");
			WDAPIPrint.iCreePolice(10, 8, 8, "courier new");
			WDAPIPrint.iCreePolice(11, 9, 1, "courier new");
			WDAPIPrint.iCreePolice(12, 8, 8, "courier new");
			WDAPIPrint.iCreePolice(13, 6, 1, "courier new");
			WDAPIPrint.iCreePolice(14, 15, 1, "courier new");
		}
		finally
		{
			finExecConstructeurClasse();
		}
	}

}
