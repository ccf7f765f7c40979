package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Extends WDClasse, whose runtime reaches members by lower-case name or by index. A new field has
 * to be added to getMembreByName and to getMembreByIndex, with the parent index offset raised. If
 * it carries per-document data that must not leak into the next print, it also has to be reset in
 * fWD_init.
 */
class GWDCprintFacturePDF extends WDClasse
{
	/**
	 * Gets the format string "10.2fS" in the constructor and is reset by fWD_init; the drawing
	 * methods in this class pass their number formats as literals.
	 */
	private WDObjet mWD_FormatEuro = new WDChaineU();
	/**
	 * Lines already used on the page being drawn. fWD_testSautDePage adds the count each block
	 * reserves, and after a page break it restarts at 1, not at the size of the block that caused
	 * the break.
	 */
	private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
	/**
	 * Same counter for the dry pagination pass run by fWD_getNbrPages. It moves when
	 * fWD_testSautDePage is called with its test flag true, and also by one for each non-empty
	 * section title counted in fWD_getNbrPages.
	 */
	private WDObjet mWD_compteurDeLigneEnCoursTest = new WDEntier();
	/**
	 * Page being drawn. fWD_getNbrPages sets it to 1 and each page break raises it. When it equals
	 * PageTotalTest, fWD_cadreEtEntete draws the short body frame that leaves room for the footer.
	 */
	private WDObjet mWD_numPageEnCours = new WDEntier();
	/**
	 * Set to 1 by fWD_getNbrPages; the page numbering printed in the header uses PageTotalTest,
	 * not this field.
	 */
	private WDObjet mWD_PageTotal = new WDEntier();
	/**
	 * Page reached by the dry pass; fWD_testSautDePage raises it when the test counter goes past
	 * 40 lines.
	 */
	private WDObjet mWD_numPageEnCoursTest = new WDEntier();
	/**
	 * Running sum of every line count that fWD_testSautDePage receives in test mode.
	 */
	private WDObjet mWD_nbreLignesTotalTest = new WDEntier();
	/**
	 * Expected page count, including the page that must also hold the footer. It is printed as the
	 * total in the header and compared with numPageEnCours to put the short frame and the footer
	 * on the last page.
	 */
	private WDObjet mWD_PageTotalTest = new WDEntier();
	/**
	 * Footer sums of the Tab1Piedpage rows: HT amount with DS included, ACC amount and VAT amount.
	 * fWD_imprimePiedPage only adds to these three fields and fWD_init clears them, so they hold
	 * the sums of one footer per init.
	 */
	private WDObjet mWD_tmontantHTDSInclus = new WDReel();
	private WDObjet mWD_tdontMontantACC = new WDReel();
	private WDObjet mWD_tmontantTva = new WDReel();
	/**
	 * Target folder for the PDF, built in the constructor and completed with a trailing separator.
	 * fWD_init does not reset it, so it stays the same for later prints from the same object.
	 */
	public WDObjet mWD_PDFDestFolder = new WDChaineU();
	public WDObjet mWD_PDFNom = new WDChaineU();
	public WDObjet mWD_dissocierDecons = new WDChaineU("N");
	/**
	 * When true, fWD_cadreEtEntete swaps the two address cards, so the delivery address takes the
	 * left card and the billing address the right one.
	 */
	public WDObjet mWD_inverserSens = new WDBooleen(false);
	/**
	 * With the value 1, the excise number goes inside the middle header box at x 152, and the copy
	 * label call in fWD_enteteEntreprise changes its last argument. With any other value, the
	 * excise number is printed below the header, and the "1" mark is drawn in the vide, logo and
	 * petitLogo headers.
	 */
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
	 * The value 1 prints the BON DE LIVRAISON title above the address band. Any other value,
	 * including the default 0, prints FACTURE/AVOIR N° at the left; the invoice number follows
	 * there in both cases.
	 */
	public WDObjet mWD_bonDeLivraison = new WDEntier(0);
	public WDObjet mWD_numeroFactAvoir = new WDEntier8();
	public WDObjet mWD_numeroChrono = new WDEntier();
	public WDObjet mWD_dateExpedition = new WDDate();
	public WDObjet mWD_numeroClient = new WDEntier();
	public WDObjet mWD_telClient = new WDChaineU();
	public WDObjet mWD_nom_repres = new WDChaineU();
	public WDObjet mWD_tel_repres = new WDChaineU();
	/**
	 * When true and no recap is being drawn, the representative's name and phone print under the
	 * client number.
	 */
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
	 * Read only by fWD_creatLigneFact_old: 1 prints prixRist in the last column, and any other
	 * value prints poidsNet.
	 */
	public WDObjet mWD_derniereCol = new WDEntier(0);
	public WDObjet mWD_txtAffact = new WDChaineU();
	/**
	 * Note printed in the gap above the footer boxes when afficheTextPNR is true.
	 */
	public WDObjet mWD_textPNR = new WDChaineU("(1 PNR) Pour info : Prix net net après application des ristournes faisant l’objet d’un avoir séparé");
	public WDObjet mWD_afficheTextPNR = new WDBooleen();
	public WDObjet mWD_conditionpaiement = new WDChaineU();
	public WDObjet mWD_commentaireReglement = new WDChaineU();
	/**
	 * fffa is the label and ff the running sum of montHTDSInclus for article lines whose FF flag
	 * is "O". fWD_iFacture adds those amounts here instead of printing the lines. When the sum is
	 * non-zero and amounts are not hidden, the footer prints it as "fffa : sum Paie_Lib2".
	 */
	public WDObjet mWD_fffa = new WDChaineU();
	public WDObjet mWD_ff = new WDReel();
	/**
	 * Unit text printed after the ff sum in the footer; it starts as "Euros".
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
	public WDObjet mWD_numeroFactAvoir2 = new WDEntier8();
	public WDObjet mWD_dateExpedition2 = new WDDate();
	/**
	 * Amount due, computed in fWD_imprimePiedPage from total plus montDeconsigne, plus
	 * deconsSaisie when the entered deposit return belongs to this invoice. netAPayer is then
	 * copied from it.
	 */
	public WDObjet mWD_APayer = new WDReel();
	public WDObjet mWD_nomCli = new WDChaineU();
	public WDObjet mWD_vinVCC = new WDReel();
	public WDObjet mWD_VinAOC = new WDReel();
	public WDObjet mWD_prodInter = new WDReel();
	public WDObjet mWD_alcoolPur = new WDReel();
	public WDObjet mWD_totTTC = new WDReel();
	public WDObjet mWD_consig = new WDReel();
	public WDObjet mWD_total = new WDReel();
	/**
	 * Entered deposit-return amount. It is added to the amount due and to the DECONS. total only
	 * under the conditions checked in fWD_imprimePiedPage. The constructor and fWD_iAvoir set it
	 * to 0.
	 */
	public WDObjet mWD_deconsSaisie = new WDReel();
	public WDObjet mWD_netAPayer = new WDReel();
	public WDObjet mWD_monTTC = new WDChaineU();
	public WDObjet mWD_montConsigne = new WDChaineU();
	public WDObjet mWD_montBrut1 = new WDChaineU();
	public WDObjet mWD_montBrut2 = new WDChaineU();
	/**
	 * Deposit-return amount that is always added to total when APayer is computed.
	 */
	public WDObjet mWD_montDeconsigne = new WDReel();
	/**
	 * Both flags are compared with "O" or "N". With DECONS_PROCHAINE_LIV "O", fWD_iRepriseVide
	 * titles the section as deducted on the next delivery. Both flags must be "N" for deconsSaisie
	 * to enter the amount due.
	 */
	public WDObjet mWD_DECONS_PROCHAINE_LIV = new WDChaineU();
	public WDObjet mWD_GEN_FACT_DECONS = new WDChaineU();
	/**
	 * True while the driver recap is drawn. fWD_cadreEtEntete then prints the recap title instead
	 * of the column frames and titles, pickup place, document title and number, visit days,
	 * payment terms, tour, order, due date and tariff. fWD_getNbrPages then skips the article
	 * lines.
	 */
	public WDObjet mWD_recapSaisieLivreurEnCours = new WDBooleen();
	/**
	 * Read by fWD_creerPDF after the footer. When true, the driver recap prints directly if
	 * imprimeRecapLivreur is non-zero, or after a yes/no question if recapSaisieSurDocSepare is
	 * true.
	 */
	public WDObjet mWD_auMoinsUneRepriseOuReglement = new WDBooleen();
	public WDObjet mWD_edit_solde = new WDChaineU();
	public WDObjet mWD_soldeAnterieur = new WDReel();
	public WDObjet mWD_pathClient = new WDChaineU();
	public WDObjet mWD_pathLivreur = new WDChaineU();
	/**
	 * Document kind, compared in fWD_creerPDF with the choixImpression constants; only the facture
	 * value, 1, draws anything.
	 */
	public WDObjet mWD_typeImpression = new WDEntier();
	/**
	 * Header kind passed through fWD_cadreEtEntete to fWD_enteteEntreprise, compared there with
	 * the TypeImpressionEnteteEntreprise constants 0 to 4.
	 */
	public WDObjet mWD_typeEntete = new WDEntier();
	public WDObjet mWD_alcool = new WDChaineU();
	public WDObjet mWD_avecDeconsigneSaisie = new WDBooleen();
	public WDObjet mWD_recapSaisieSurDocSepare = new WDBooleen();
	public WDObjet mWD_forme_alcool = new WDChaineU();
	/**
	 * circuit_fact equal to 1 together with bl_valo "N" hides prices and amounts throughout. Line
	 * prices, deposit amounts, VAT rows, totals, the ff line and the amount due are then skipped
	 * or left after a bare colon.
	 */
	public WDObjet mWD_bl_valo = new WDChaineU();
	public WDObjet mWD_circuit_fact = new WDEntier();
	/**
	 * An integer read with getBoolean, so any non-zero value counts as true.
	 */
	public WDObjet mWD_imprimeRecapLivreur = new WDEntier();
	/**
	 * One-dimensional array of article lines, initially empty; the allocator below builds each
	 * element as a GWDCstLignesArticle. fWD_iFacture prints it, fWD_getNbrPages counts it and
	 * fWD_init empties it.
	 */
	public WDObjet mWD_LigneArticle = new WDTableauSimple(1,
			new int[]	{	0,
					},0,
			new IWDAllocateur()
			{
				// Called whenever the array needs a new element, so each slot starts as a fresh
				// GWDCstLignesArticle.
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
	 * Deposit-return lines. fWD_iRepriseVide prints them through fWD_creatLigneDec, and
	 * fWD_getNbrPages counts them only when the invoice number equals nofac_deconsigne_cree.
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
	 * Full-product return lines, printed by fWD_iReprisePlein and counted under the same
	 * invoice-number test.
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
	 * Payment lines printed by fWD_iReglement; each one counts as a single line in the dry pass.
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
	 * Credit-note lines printed by fWD_iAvoir through fWD_createLigneAvoir.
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
	 * VAT rows of the footer. fWD_imprimePiedPage prints each row and adds its three amounts to
	 * the footer totals.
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
	 * Special contribution rows of the footer: rate, taxed volume and amount, printed from y 155.5
	 * in the left box.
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
	 * Both constant holders start as the unallocated reference and are replaced by real instances
	 * in the constructor.
	 */
	public WDObjet mWD_choixImpression = WDVarNonAllouee.ref;
	public WDObjet mWD_TypeImpressionEnteteEntreprise = WDVarNonAllouee.ref;
	public WDObjet mWD_comment_fac = new WDChaineU();
	/**
	 * Width of 160 'o' letters in font 10, measured in fWD_creerPDF. fWD_iCommentaire uses it as
	 * the right edge of its text zone, so it has to be set before any comment is printed.
	 */
	public WDObjet mWD_largeurLigneFact = new WDEntier();

	/**
	 * Constructeur de la classe.
	 */
	public GWDCprintFacturePDF()
	{
		// The constant holders are created before initExecConstructeurClasse and before the try,
		// so they exist when the body below assigns their values.
		mWD_choixImpression = new GWDCstchoixImpression();
		mWD_TypeImpressionEnteteEntreprise = new GWDCsttypesImpressionEnteteEntreprise();
		initExecConstructeurClasse();
		// The folder setup (storage card folder plus /bevcam/factures/, created when missing), the
		// constants and the fonts all run in this try. finExecConstructeurClasse in the finally
		// block therefore runs even if a step throws.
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
			// Only stored; the drawing methods use their own literal formats.
			mWD_FormatEuro.setValeur("10.2fS");
			// Document kinds. fWD_getNbrPages compares the type with the literal 1, so the facture
			// constant must stay 1 for the dry pass and the drawing pass to agree.
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_facture.setValeur(1);
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_avoir.setValeur(2);
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_repriseLivreur.setValeur(3);
			mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_avisPassage.setValeur(4);
			// Header kinds for fWD_enteteEntreprise: vide 0, logo 1, logoTexte 2, texte 3,
			// petitLogo 4. Any other value shows the "Choix non valide" message while the header
			// is drawn.
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_vide.setValeur(0);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logo.setValeur(1);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logoTexte.setValeur(2);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_texte.setValeur(3);
			mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_petitLogo.setValeur(4);
			// deconsSaisie starts at 0, so the amount due has a defined value before a caller sets
			// it.
			mWD_deconsSaisie.setValeur(0);
			// Printer fonts: id, size, attributes, face name
			WDAPIPrint.iCreePolice(1, 5, 1, "Helvetica");
			// Fonts registered here are selected later with iPolice(id). Id 10 serves line bodies
			// and the measurements for largeurLigneFact and comment heights. Ids 3 and 12 serve
			// values, headings and totals, 5 and 6 the column titles, and 14 the CARNET DE SAISIE
			// title. Changing a size here moves every text and measurement that depends on it.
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
			// Pairs with initExecConstructeurClasse whatever happens in the try.
			finExecConstructeurClasse();
		}
	}

	// Resolves a member from its lower-case name
	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Compares the name with lower-case, unaccented keys, so the caller must pass the name
		// already in that form; an unknown name falls back to the parent class. The chain is
		// tested in order, so the last key, largeurlignefact, is found after about 126
		// comparisons.
		return sNomMembre.equals("formateuro")?mWD_FormatEuro			
		:sNomMembre.equals("compteurdeligneencours")?mWD_compteurDeLigneEnCours			
		:sNomMembre.equals("compteurdeligneencourstest")?mWD_compteurDeLigneEnCoursTest			
		:sNomMembre.equals("numpageencours")?mWD_numPageEnCours			
		:sNomMembre.equals("pagetotal")?mWD_PageTotal			
		:sNomMembre.equals("numpageencourstest")?mWD_numPageEnCoursTest			
		:sNomMembre.equals("nbrelignestotaltest")?mWD_nbreLignesTotalTest			
		:sNomMembre.equals("pagetotaltest")?mWD_PageTotalTest			
		:sNomMembre.equals("tmontanthtdsinclus")?mWD_tmontantHTDSInclus			
		:sNomMembre.equals("tdontmontantacc")?mWD_tdontMontantACC			
		:sNomMembre.equals("tmontanttva")?mWD_tmontantTva			
		:sNomMembre.equals("pdfdestfolder")?mWD_PDFDestFolder			
		:sNomMembre.equals("pdfnom")?mWD_PDFNom			
		:sNomMembre.equals("dissocierdecons")?mWD_dissocierDecons			
		:sNomMembre.equals("inversersens")?mWD_inverserSens			
		:sNomMembre.equals("p_casas")?mWD_p_Casas			
		:sNomMembre.equals("textece")?mWD_texteCE			
		:sNomMembre.equals("pathlogo")?mWD_pathLogo			
		:sNomMembre.equals("infoexemplaire")?mWD_infoExemplaire			
		:sNomMembre.equals("infosociete1")?mWD_infosociete1			
		:sNomMembre.equals("infosociete2")?mWD_infosociete2			
		:sNomMembre.equals("infosociete3")?mWD_infosociete3			
		:sNomMembre.equals("infosociete4")?mWD_infosociete4			
		:sNomMembre.equals("infosociete5")?mWD_infosociete5			
		:sNomMembre.equals("infosociete6")?mWD_infosociete6			
		:sNomMembre.equals("infosociete7")?mWD_infosociete7			
		:sNomMembre.equals("infosociete8")?mWD_infosociete8			
		:sNomMembre.equals("infosociete9")?mWD_infosociete9			
		:sNomMembre.equals("lieuenlevement")?mWD_lieuEnlevement			
		:sNomMembre.equals("param")?mWD_param			
		:sNomMembre.equals("f_accises")?mWD_F_accises			
		:sNomMembre.equals("typeexemplaire")?mWD_typeExemplaire			
		:sNomMembre.equals("commentairelivraison")?mWD_commentaireLivraison			
		:sNomMembre.equals("bondelivraison")?mWD_bonDeLivraison			
		:sNomMembre.equals("numerofactavoir")?mWD_numeroFactAvoir			
		:sNomMembre.equals("numerochrono")?mWD_numeroChrono			
		:sNomMembre.equals("dateexpedition")?mWD_dateExpedition			
		:sNomMembre.equals("numeroclient")?mWD_numeroClient			
		:sNomMembre.equals("telclient")?mWD_telClient			
		:sNomMembre.equals("nom_repres")?mWD_nom_repres			
		:sNomMembre.equals("tel_repres")?mWD_tel_repres			
		:sNomMembre.equals("affiche_repres")?mWD_affiche_repres			
		:sNomMembre.equals("jourvisite1")?mWD_jourVisite1			
		:sNomMembre.equals("jourvisite2")?mWD_jourVisite2			
		:sNomMembre.equals("adressedefacturation1")?mWD_adresseDeFacturation1			
		:sNomMembre.equals("adressedefacturation2")?mWD_adresseDeFacturation2			
		:sNomMembre.equals("adressedefacturation3")?mWD_adresseDeFacturation3			
		:sNomMembre.equals("adressedefacturation4")?mWD_adresseDeFacturation4			
		:sNomMembre.equals("adressedefacturation5")?mWD_AdresseDeFacturation5			
		:sNomMembre.equals("adressedelivraison1")?mWD_AdresseDeLivraison1			
		:sNomMembre.equals("adressedelivraison2")?mWD_AdresseDeLivraison2			
		:sNomMembre.equals("adressedelivraison3")?mWD_AdresseDeLivraison3			
		:sNomMembre.equals("adressedelivraison4")?mWD_adresseDeLivraison4			
		:sNomMembre.equals("adressedelivraison5")?mWD_adresseDeLivraison5			
		:sNomMembre.equals("numtourne")?mWD_numTourne			
		:sNomMembre.equals("numtournelivreur")?mWD_numTourneLivreur			
		:sNomMembre.equals("numcommande")?mWD_numCommande			
		:sNomMembre.equals("dateecheance")?mWD_dateEcheance			
		:sNomMembre.equals("tarif")?mWD_tarif			
		:sNomMembre.equals("dernierecol")?mWD_derniereCol			
		:sNomMembre.equals("txtaffact")?mWD_txtAffact			
		:sNomMembre.equals("textpnr")?mWD_textPNR			
		:sNomMembre.equals("affichetextpnr")?mWD_afficheTextPNR			
		:sNomMembre.equals("conditionpaiement")?mWD_conditionpaiement			
		:sNomMembre.equals("commentairereglement")?mWD_commentaireReglement			
		:sNomMembre.equals("fffa")?mWD_fffa			
		:sNomMembre.equals("ff")?mWD_ff			
		:sNomMembre.equals("paie_lib2")?mWD_Paie_Lib2			
		:sNomMembre.equals("fcptexte1")?mWD_fcpTexte1			
		:sNomMembre.equals("fcptexte2")?mWD_fcpTexte2			
		:sNomMembre.equals("immatriculvehicule")?mWD_immatriculVehicule			
		:sNomMembre.equals("delaitransport")?mWD_delaiTransport			
		:sNomMembre.equals("transporteur")?mWD_transporteur			
		:sNomMembre.equals("villecertif")?mWD_villeCertif			
		:sNomMembre.equals("datecertif")?mWD_dateCertif			
		:sNomMembre.equals("signateur")?mWD_signateur			
		:sNomMembre.equals("signataire")?mWD_signataire			
		:sNomMembre.equals("pathsignataire")?mWD_pathSignataire			
		:sNomMembre.equals("repr")?mWD_repr			
		:sNomMembre.equals("client2")?mWD_client2			
		:sNomMembre.equals("numerofactavoir2")?mWD_numeroFactAvoir2			
		:sNomMembre.equals("dateexpedition2")?mWD_dateExpedition2			
		:sNomMembre.equals("apayer")?mWD_APayer			
		:sNomMembre.equals("nomcli")?mWD_nomCli			
		:sNomMembre.equals("vinvcc")?mWD_vinVCC			
		:sNomMembre.equals("vinaoc")?mWD_VinAOC			
		:sNomMembre.equals("prodinter")?mWD_prodInter			
		:sNomMembre.equals("alcoolpur")?mWD_alcoolPur			
		:sNomMembre.equals("totttc")?mWD_totTTC			
		:sNomMembre.equals("consig")?mWD_consig			
		:sNomMembre.equals("total")?mWD_total			
		:sNomMembre.equals("deconssaisie")?mWD_deconsSaisie			
		:sNomMembre.equals("netapayer")?mWD_netAPayer			
		:sNomMembre.equals("monttc")?mWD_monTTC			
		:sNomMembre.equals("montconsigne")?mWD_montConsigne			
		:sNomMembre.equals("montbrut1")?mWD_montBrut1			
		:sNomMembre.equals("montbrut2")?mWD_montBrut2			
		:sNomMembre.equals("montdeconsigne")?mWD_montDeconsigne			
		:sNomMembre.equals("decons_prochaine_liv")?mWD_DECONS_PROCHAINE_LIV			
		:sNomMembre.equals("gen_fact_decons")?mWD_GEN_FACT_DECONS			
		:sNomMembre.equals("recapsaisielivreurencours")?mWD_recapSaisieLivreurEnCours			
		:sNomMembre.equals("aumoinsunerepriseoureglement")?mWD_auMoinsUneRepriseOuReglement			
		:sNomMembre.equals("edit_solde")?mWD_edit_solde			
		:sNomMembre.equals("soldeanterieur")?mWD_soldeAnterieur			
		:sNomMembre.equals("pathclient")?mWD_pathClient			
		:sNomMembre.equals("pathlivreur")?mWD_pathLivreur			
		:sNomMembre.equals("typeimpression")?mWD_typeImpression			
		:sNomMembre.equals("typeentete")?mWD_typeEntete			
		:sNomMembre.equals("alcool")?mWD_alcool			
		:sNomMembre.equals("avecdeconsignesaisie")?mWD_avecDeconsigneSaisie			
		:sNomMembre.equals("recapsaisiesurdocsepare")?mWD_recapSaisieSurDocSepare			
		:sNomMembre.equals("forme_alcool")?mWD_forme_alcool			
		:sNomMembre.equals("bl_valo")?mWD_bl_valo			
		:sNomMembre.equals("circuit_fact")?mWD_circuit_fact			
		:sNomMembre.equals("imprimerecaplivreur")?mWD_imprimeRecapLivreur			
		:sNomMembre.equals("lignearticle")?mWD_LigneArticle			
		:sNomMembre.equals("lignedeconsigne")?mWD_LigneDeconsigne			
		:sNomMembre.equals("lignerepriseplein")?mWD_LigneReprisePlein			
		:sNomMembre.equals("lignereglement")?mWD_LigneReglement			
		:sNomMembre.equals("ligneavoir")?mWD_LigneAvoir			
		:sNomMembre.equals("tab1piedpage")?mWD_Tab1Piedpage			
		:sNomMembre.equals("tab2piedpage")?mWD_Tab2PiedPage			
		:sNomMembre.equals("choiximpression")?mWD_choixImpression			
		:sNomMembre.equals("typeimpressionenteteentreprise")?mWD_TypeImpressionEnteteEntreprise			
		:sNomMembre.equals("comment_fac")?mWD_comment_fac			
		:sNomMembre.equals("largeurlignefact")?mWD_largeurLigneFact			
		:super.getMembreByName(sNomMembre);		
	}

    // Maps member indexes 0 to 125 to their field references and names; higher indexes go to the parent class.
    @Override
    protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
        boolean z = true;
        // Each case hands back the live field, its Java name and its WL name, and flags it as a
        // serialised instance member. Indexes 0 to 125 belong to this class. The default branch
        // subtracts 126 so the parent's members continue the numbering. Adding a member means
        // giving it the next case and raising that offset.
        switch (nIndice) {
            case 0:
                membre.m_refMembre = mWD_FormatEuro;
                membre.m_strNomMembre = "mWD_FormatEuro";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "FormatEuro";
                membre.m_bSerialisable = true;
                break;
            case 1:
                membre.m_refMembre = mWD_compteurDeLigneEnCours;
                membre.m_strNomMembre = "mWD_compteurDeLigneEnCours";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "compteurDeLigneEnCours";
                membre.m_bSerialisable = true;
                break;
            case 2:
                membre.m_refMembre = mWD_compteurDeLigneEnCoursTest;
                membre.m_strNomMembre = "mWD_compteurDeLigneEnCoursTest";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "compteurDeLigneEnCoursTest";
                membre.m_bSerialisable = true;
                break;
            case 3:
                membre.m_refMembre = mWD_numPageEnCours;
                membre.m_strNomMembre = "mWD_numPageEnCours";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numPageEnCours";
                membre.m_bSerialisable = true;
                break;
            case 4:
                membre.m_refMembre = mWD_PageTotal;
                membre.m_strNomMembre = "mWD_PageTotal";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "PageTotal";
                membre.m_bSerialisable = true;
                break;
            case 5:
                membre.m_refMembre = mWD_numPageEnCoursTest;
                membre.m_strNomMembre = "mWD_numPageEnCoursTest";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numPageEnCoursTest";
                membre.m_bSerialisable = true;
                break;
            case 6:
                membre.m_refMembre = mWD_nbreLignesTotalTest;
                membre.m_strNomMembre = "mWD_nbreLignesTotalTest";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "nbreLignesTotalTest";
                membre.m_bSerialisable = true;
                break;
            case 7:
                membre.m_refMembre = mWD_PageTotalTest;
                membre.m_strNomMembre = "mWD_PageTotalTest";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "PageTotalTest";
                membre.m_bSerialisable = true;
                break;
            case 8:
                membre.m_refMembre = mWD_tmontantHTDSInclus;
                membre.m_strNomMembre = "mWD_tmontantHTDSInclus";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "tmontantHTDSInclus";
                membre.m_bSerialisable = true;
                break;
            case 9:
                membre.m_refMembre = mWD_tdontMontantACC;
                membre.m_strNomMembre = "mWD_tdontMontantACC";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "tdontMontantACC";
                membre.m_bSerialisable = true;
                break;
            case 10:
                membre.m_refMembre = mWD_tmontantTva;
                membre.m_strNomMembre = "mWD_tmontantTva";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "tmontantTva";
                membre.m_bSerialisable = true;
                break;
            case 11:
                membre.m_refMembre = mWD_PDFDestFolder;
                membre.m_strNomMembre = "mWD_PDFDestFolder";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "PDFDestFolder";
                membre.m_bSerialisable = true;
                break;
            case 12:
                membre.m_refMembre = mWD_PDFNom;
                membre.m_strNomMembre = "mWD_PDFNom";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "PDFNom";
                membre.m_bSerialisable = true;
                break;
            case 13:
                membre.m_refMembre = mWD_dissocierDecons;
                membre.m_strNomMembre = "mWD_dissocierDecons";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "dissocierDecons";
                membre.m_bSerialisable = true;
                break;
            case 14:
                membre.m_refMembre = mWD_inverserSens;
                membre.m_strNomMembre = "mWD_inverserSens";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "inverserSens";
                membre.m_bSerialisable = true;
                break;
            case 15:
                membre.m_refMembre = mWD_p_Casas;
                membre.m_strNomMembre = "mWD_p_Casas";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "p_Casas";
                membre.m_bSerialisable = true;
                break;
            case 16:
                membre.m_refMembre = mWD_texteCE;
                membre.m_strNomMembre = "mWD_texteCE";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "texteCE";
                membre.m_bSerialisable = true;
                break;
            case 17:
                membre.m_refMembre = mWD_pathLogo;
                membre.m_strNomMembre = "mWD_pathLogo";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "pathLogo";
                membre.m_bSerialisable = true;
                break;
            case 18:
                membre.m_refMembre = mWD_infoExemplaire;
                membre.m_strNomMembre = "mWD_infoExemplaire";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infoExemplaire";
                membre.m_bSerialisable = true;
                break;
            case 19:
                membre.m_refMembre = mWD_infosociete1;
                membre.m_strNomMembre = "mWD_infosociete1";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete1";
                membre.m_bSerialisable = true;
                break;
            case 20:
                membre.m_refMembre = mWD_infosociete2;
                membre.m_strNomMembre = "mWD_infosociete2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete2";
                membre.m_bSerialisable = true;
                break;
            case 21:
                membre.m_refMembre = mWD_infosociete3;
                membre.m_strNomMembre = "mWD_infosociete3";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete3";
                membre.m_bSerialisable = true;
                break;
            case 22:
                membre.m_refMembre = mWD_infosociete4;
                membre.m_strNomMembre = "mWD_infosociete4";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete4";
                membre.m_bSerialisable = true;
                break;
            case 23:
                membre.m_refMembre = mWD_infosociete5;
                membre.m_strNomMembre = "mWD_infosociete5";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete5";
                membre.m_bSerialisable = true;
                break;
            case 24:
                membre.m_refMembre = mWD_infosociete6;
                membre.m_strNomMembre = "mWD_infosociete6";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete6";
                membre.m_bSerialisable = true;
                break;
            case 25:
                membre.m_refMembre = mWD_infosociete7;
                membre.m_strNomMembre = "mWD_infosociete7";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete7";
                membre.m_bSerialisable = true;
                break;
            case 26:
                membre.m_refMembre = mWD_infosociete8;
                membre.m_strNomMembre = "mWD_infosociete8";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete8";
                membre.m_bSerialisable = true;
                break;
            case 27:
                membre.m_refMembre = mWD_infosociete9;
                membre.m_strNomMembre = "mWD_infosociete9";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "infosociete9";
                membre.m_bSerialisable = true;
                break;
            case 28:
                membre.m_refMembre = mWD_lieuEnlevement;
                membre.m_strNomMembre = "mWD_lieuEnlevement";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "lieuEnlevement";
                membre.m_bSerialisable = true;
                break;
            case 29:
                membre.m_refMembre = mWD_param;
                membre.m_strNomMembre = "mWD_param";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "param";
                membre.m_bSerialisable = true;
                break;
            case 30:
                membre.m_refMembre = mWD_F_accises;
                membre.m_strNomMembre = "mWD_F_accises";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "F_accises";
                membre.m_bSerialisable = true;
                break;
            case 31:
                membre.m_refMembre = mWD_typeExemplaire;
                membre.m_strNomMembre = "mWD_typeExemplaire";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "typeExemplaire";
                membre.m_bSerialisable = true;
                break;
            case 32:
                membre.m_refMembre = mWD_commentaireLivraison;
                membre.m_strNomMembre = "mWD_commentaireLivraison";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "commentaireLivraison";
                membre.m_bSerialisable = true;
                break;
            case 33:
                membre.m_refMembre = mWD_bonDeLivraison;
                membre.m_strNomMembre = "mWD_bonDeLivraison";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "bonDeLivraison";
                membre.m_bSerialisable = true;
                break;
            case 34:
                membre.m_refMembre = mWD_numeroFactAvoir;
                membre.m_strNomMembre = "mWD_numeroFactAvoir";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numeroFactAvoir";
                membre.m_bSerialisable = true;
                break;
            case 35:
                membre.m_refMembre = mWD_numeroChrono;
                membre.m_strNomMembre = "mWD_numeroChrono";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numeroChrono";
                membre.m_bSerialisable = true;
                break;
            case 36:
                membre.m_refMembre = mWD_dateExpedition;
                membre.m_strNomMembre = "mWD_dateExpedition";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "dateExpedition";
                membre.m_bSerialisable = true;
                break;
            case 37:
                membre.m_refMembre = mWD_numeroClient;
                membre.m_strNomMembre = "mWD_numeroClient";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numeroClient";
                membre.m_bSerialisable = true;
                break;
            case 38:
                membre.m_refMembre = mWD_telClient;
                membre.m_strNomMembre = "mWD_telClient";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "telClient";
                membre.m_bSerialisable = true;
                break;
            case 39:
                membre.m_refMembre = mWD_nom_repres;
                membre.m_strNomMembre = "mWD_nom_repres";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "nom_repres";
                membre.m_bSerialisable = true;
                break;
            case 40:
                membre.m_refMembre = mWD_tel_repres;
                membre.m_strNomMembre = "mWD_tel_repres";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "tel_repres";
                membre.m_bSerialisable = true;
                break;
            case 41:
                membre.m_refMembre = mWD_affiche_repres;
                membre.m_strNomMembre = "mWD_affiche_repres";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "affiche_repres";
                membre.m_bSerialisable = true;
                break;
            case 42:
                membre.m_refMembre = mWD_jourVisite1;
                membre.m_strNomMembre = "mWD_jourVisite1";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "jourVisite1";
                membre.m_bSerialisable = true;
                break;
            case 43:
                membre.m_refMembre = mWD_jourVisite2;
                membre.m_strNomMembre = "mWD_jourVisite2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "jourVisite2";
                membre.m_bSerialisable = true;
                break;
            case 44:
                membre.m_refMembre = mWD_adresseDeFacturation1;
                membre.m_strNomMembre = "mWD_adresseDeFacturation1";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "adresseDeFacturation1";
                membre.m_bSerialisable = true;
                break;
            case 45:
                membre.m_refMembre = mWD_adresseDeFacturation2;
                membre.m_strNomMembre = "mWD_adresseDeFacturation2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "adresseDeFacturation2";
                membre.m_bSerialisable = true;
                break;
            case 46:
                membre.m_refMembre = mWD_adresseDeFacturation3;
                membre.m_strNomMembre = "mWD_adresseDeFacturation3";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "adresseDeFacturation3";
                membre.m_bSerialisable = true;
                break;
            case 47:
                membre.m_refMembre = mWD_adresseDeFacturation4;
                membre.m_strNomMembre = "mWD_adresseDeFacturation4";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "adresseDeFacturation4";
                membre.m_bSerialisable = true;
                break;
            case 48:
                membre.m_refMembre = mWD_AdresseDeFacturation5;
                membre.m_strNomMembre = "mWD_AdresseDeFacturation5";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "AdresseDeFacturation5";
                membre.m_bSerialisable = true;
                break;
            case 49:
                membre.m_refMembre = mWD_AdresseDeLivraison1;
                membre.m_strNomMembre = "mWD_AdresseDeLivraison1";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "AdresseDeLivraison1";
                membre.m_bSerialisable = true;
                break;
            case 50:
                membre.m_refMembre = mWD_AdresseDeLivraison2;
                membre.m_strNomMembre = "mWD_AdresseDeLivraison2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "AdresseDeLivraison2";
                membre.m_bSerialisable = true;
                break;
            case 51:
                membre.m_refMembre = mWD_AdresseDeLivraison3;
                membre.m_strNomMembre = "mWD_AdresseDeLivraison3";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "AdresseDeLivraison3";
                membre.m_bSerialisable = true;
                break;
            case 52:
                membre.m_refMembre = mWD_adresseDeLivraison4;
                membre.m_strNomMembre = "mWD_adresseDeLivraison4";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "adresseDeLivraison4";
                membre.m_bSerialisable = true;
                break;
            case 53:
                membre.m_refMembre = mWD_adresseDeLivraison5;
                membre.m_strNomMembre = "mWD_adresseDeLivraison5";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "adresseDeLivraison5";
                membre.m_bSerialisable = true;
                break;
            case 54:
                membre.m_refMembre = mWD_numTourne;
                membre.m_strNomMembre = "mWD_numTourne";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numTourne";
                membre.m_bSerialisable = true;
                break;
            case 55:
                membre.m_refMembre = mWD_numTourneLivreur;
                membre.m_strNomMembre = "mWD_numTourneLivreur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numTourneLivreur";
                membre.m_bSerialisable = true;
                break;
            case 56:
                membre.m_refMembre = mWD_numCommande;
                membre.m_strNomMembre = "mWD_numCommande";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numCommande";
                membre.m_bSerialisable = true;
                break;
            case 57:
                membre.m_refMembre = mWD_dateEcheance;
                membre.m_strNomMembre = "mWD_dateEcheance";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "dateEcheance";
                membre.m_bSerialisable = true;
                break;
            case 58:
                membre.m_refMembre = mWD_tarif;
                membre.m_strNomMembre = "mWD_tarif";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "tarif";
                membre.m_bSerialisable = true;
                break;
            case 59:
                membre.m_refMembre = mWD_derniereCol;
                membre.m_strNomMembre = "mWD_derniereCol";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "derniereCol";
                membre.m_bSerialisable = true;
                break;
            case 60:
                membre.m_refMembre = mWD_txtAffact;
                membre.m_strNomMembre = "mWD_txtAffact";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "txtAffact";
                membre.m_bSerialisable = true;
                break;
            case 61:
                membre.m_refMembre = mWD_textPNR;
                membre.m_strNomMembre = "mWD_textPNR";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "textPNR";
                membre.m_bSerialisable = true;
                break;
            case 62:
                membre.m_refMembre = mWD_afficheTextPNR;
                membre.m_strNomMembre = "mWD_afficheTextPNR";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "afficheTextPNR";
                membre.m_bSerialisable = true;
                break;
            case 63:
                membre.m_refMembre = mWD_conditionpaiement;
                membre.m_strNomMembre = "mWD_conditionpaiement";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "conditionpaiement";
                membre.m_bSerialisable = true;
                break;
            case 64:
                membre.m_refMembre = mWD_commentaireReglement;
                membre.m_strNomMembre = "mWD_commentaireReglement";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "commentaireReglement";
                membre.m_bSerialisable = true;
                break;
            case 65:
                membre.m_refMembre = mWD_fffa;
                membre.m_strNomMembre = "mWD_fffa";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "fffa";
                membre.m_bSerialisable = true;
                break;
            case 66:
                membre.m_refMembre = mWD_ff;
                membre.m_strNomMembre = "mWD_ff";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "ff";
                membre.m_bSerialisable = true;
                break;
            case 67:
                membre.m_refMembre = mWD_Paie_Lib2;
                membre.m_strNomMembre = "mWD_Paie_Lib2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "Paie_Lib2";
                membre.m_bSerialisable = true;
                break;
            case 68:
                membre.m_refMembre = mWD_fcpTexte1;
                membre.m_strNomMembre = "mWD_fcpTexte1";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "fcpTexte1";
                membre.m_bSerialisable = true;
                break;
            case 69:
                membre.m_refMembre = mWD_fcpTexte2;
                membre.m_strNomMembre = "mWD_fcpTexte2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "fcpTexte2";
                membre.m_bSerialisable = true;
                break;
            case 70:
                membre.m_refMembre = mWD_immatriculVehicule;
                membre.m_strNomMembre = "mWD_immatriculVehicule";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "immatriculVehicule";
                membre.m_bSerialisable = true;
                break;
            case 71:
                membre.m_refMembre = mWD_delaiTransport;
                membre.m_strNomMembre = "mWD_delaiTransport";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "delaiTransport";
                membre.m_bSerialisable = true;
                break;
            case 72:
                membre.m_refMembre = mWD_transporteur;
                membre.m_strNomMembre = "mWD_transporteur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "transporteur";
                membre.m_bSerialisable = true;
                break;
            case 73:
                membre.m_refMembre = mWD_villeCertif;
                membre.m_strNomMembre = "mWD_villeCertif";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "villeCertif";
                membre.m_bSerialisable = true;
                break;
            case 74:
                membre.m_refMembre = mWD_dateCertif;
                membre.m_strNomMembre = "mWD_dateCertif";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "dateCertif";
                membre.m_bSerialisable = true;
                break;
            case 75:
                membre.m_refMembre = mWD_signateur;
                membre.m_strNomMembre = "mWD_signateur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "signateur";
                membre.m_bSerialisable = true;
                break;
            case 76:
                membre.m_refMembre = mWD_signataire;
                membre.m_strNomMembre = "mWD_signataire";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "signataire";
                membre.m_bSerialisable = true;
                break;
            case 77:
                membre.m_refMembre = mWD_pathSignataire;
                membre.m_strNomMembre = "mWD_pathSignataire";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "pathSignataire";
                membre.m_bSerialisable = true;
                break;
            case 78:
                membre.m_refMembre = mWD_repr;
                membre.m_strNomMembre = "mWD_repr";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "repr";
                membre.m_bSerialisable = true;
                break;
            case 79:
                membre.m_refMembre = mWD_client2;
                membre.m_strNomMembre = "mWD_client2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "client2";
                membre.m_bSerialisable = true;
                break;
            case 80:
                membre.m_refMembre = mWD_numeroFactAvoir2;
                membre.m_strNomMembre = "mWD_numeroFactAvoir2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "numeroFactAvoir2";
                membre.m_bSerialisable = true;
                break;
            case 81:
                membre.m_refMembre = mWD_dateExpedition2;
                membre.m_strNomMembre = "mWD_dateExpedition2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "dateExpedition2";
                membre.m_bSerialisable = true;
                break;
            case 82:
                membre.m_refMembre = mWD_APayer;
                membre.m_strNomMembre = "mWD_APayer";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "APayer";
                membre.m_bSerialisable = true;
                break;
            case 83:
                membre.m_refMembre = mWD_nomCli;
                membre.m_strNomMembre = "mWD_nomCli";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "nomCli";
                membre.m_bSerialisable = true;
                break;
            case 84:
                membre.m_refMembre = mWD_vinVCC;
                membre.m_strNomMembre = "mWD_vinVCC";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "vinVCC";
                membre.m_bSerialisable = true;
                break;
            case 85:
                membre.m_refMembre = mWD_VinAOC;
                membre.m_strNomMembre = "mWD_VinAOC";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "VinAOC";
                membre.m_bSerialisable = true;
                break;
            case 86:
                membre.m_refMembre = mWD_prodInter;
                membre.m_strNomMembre = "mWD_prodInter";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "prodInter";
                membre.m_bSerialisable = true;
                break;
            case 87:
                membre.m_refMembre = mWD_alcoolPur;
                membre.m_strNomMembre = "mWD_alcoolPur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "alcoolPur";
                membre.m_bSerialisable = true;
                break;
            case 88:
                membre.m_refMembre = mWD_totTTC;
                membre.m_strNomMembre = "mWD_totTTC";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "totTTC";
                membre.m_bSerialisable = true;
                break;
            case 89:
                membre.m_refMembre = mWD_consig;
                membre.m_strNomMembre = "mWD_consig";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "consig";
                membre.m_bSerialisable = true;
                break;
            case 90:
                membre.m_refMembre = mWD_total;
                membre.m_strNomMembre = "mWD_total";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "total";
                membre.m_bSerialisable = true;
                break;
            case 91:
                membre.m_refMembre = mWD_deconsSaisie;
                membre.m_strNomMembre = "mWD_deconsSaisie";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "deconsSaisie";
                membre.m_bSerialisable = true;
                break;
            case 92:
                membre.m_refMembre = mWD_netAPayer;
                membre.m_strNomMembre = "mWD_netAPayer";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "netAPayer";
                membre.m_bSerialisable = true;
                break;
            case 93:
                membre.m_refMembre = mWD_monTTC;
                membre.m_strNomMembre = "mWD_monTTC";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "monTTC";
                membre.m_bSerialisable = true;
                break;
            case 94:
                membre.m_refMembre = mWD_montConsigne;
                membre.m_strNomMembre = "mWD_montConsigne";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "montConsigne";
                membre.m_bSerialisable = true;
                break;
            case 95:
                membre.m_refMembre = mWD_montBrut1;
                membre.m_strNomMembre = "mWD_montBrut1";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "montBrut1";
                membre.m_bSerialisable = true;
                break;
            case 96:
                membre.m_refMembre = mWD_montBrut2;
                membre.m_strNomMembre = "mWD_montBrut2";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "montBrut2";
                membre.m_bSerialisable = true;
                break;
            case 97:
                membre.m_refMembre = mWD_montDeconsigne;
                membre.m_strNomMembre = "mWD_montDeconsigne";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "montDeconsigne";
                membre.m_bSerialisable = true;
                break;
            case 98:
                membre.m_refMembre = mWD_DECONS_PROCHAINE_LIV;
                membre.m_strNomMembre = "mWD_DECONS_PROCHAINE_LIV";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "DECONS_PROCHAINE_LIV";
                membre.m_bSerialisable = true;
                break;
            case 99:
                membre.m_refMembre = mWD_GEN_FACT_DECONS;
                membre.m_strNomMembre = "mWD_GEN_FACT_DECONS";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "GEN_FACT_DECONS";
                membre.m_bSerialisable = true;
                break;
            case 100:
                membre.m_refMembre = mWD_recapSaisieLivreurEnCours;
                membre.m_strNomMembre = "mWD_recapSaisieLivreurEnCours";
                membre.m_bStatique = false;
                // The WL name keeps its accented letter, while the Java field and the
                // getMembreByName key are unaccented.
                membre.m_strNomMembreWL = "r\u00e9capSaisieLivreurEnCours";
                membre.m_bSerialisable = true;
                break;
            case 101:
                membre.m_refMembre = mWD_auMoinsUneRepriseOuReglement;
                membre.m_strNomMembre = "mWD_auMoinsUneRepriseOuReglement";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "auMoinsUneRepriseOuReglement";
                membre.m_bSerialisable = true;
                break;
            case 102:
                membre.m_refMembre = mWD_edit_solde;
                membre.m_strNomMembre = "mWD_edit_solde";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "edit_solde";
                membre.m_bSerialisable = true;
                break;
            case 103:
                membre.m_refMembre = mWD_soldeAnterieur;
                membre.m_strNomMembre = "mWD_soldeAnterieur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "soldeAnterieur";
                membre.m_bSerialisable = true;
                break;
            case 104:
                membre.m_refMembre = mWD_pathClient;
                membre.m_strNomMembre = "mWD_pathClient";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "pathClient";
                membre.m_bSerialisable = true;
                break;
            case 105:
                membre.m_refMembre = mWD_pathLivreur;
                membre.m_strNomMembre = "mWD_pathLivreur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "pathLivreur";
                membre.m_bSerialisable = true;
                break;
            case 106:
                membre.m_refMembre = mWD_typeImpression;
                membre.m_strNomMembre = "mWD_typeImpression";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "typeImpression";
                membre.m_bSerialisable = true;
                break;
            case 107:
                membre.m_refMembre = mWD_typeEntete;
                membre.m_strNomMembre = "mWD_typeEntete";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "typeEntete";
                membre.m_bSerialisable = true;
                break;
            case 108:
                membre.m_refMembre = mWD_alcool;
                membre.m_strNomMembre = "mWD_alcool";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "alcool";
                membre.m_bSerialisable = true;
                break;
            case 109:
                membre.m_refMembre = mWD_avecDeconsigneSaisie;
                membre.m_strNomMembre = "mWD_avecDeconsigneSaisie";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "avecDeconsigneSaisie";
                membre.m_bSerialisable = true;
                break;
            case 110:
                membre.m_refMembre = mWD_recapSaisieSurDocSepare;
                membre.m_strNomMembre = "mWD_recapSaisieSurDocSepare";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "r\u00e9capSaisieSurDocSepar\u00e9";
                membre.m_bSerialisable = true;
                break;
            case 111:
                membre.m_refMembre = mWD_forme_alcool;
                membre.m_strNomMembre = "mWD_forme_alcool";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "forme_alcool";
                membre.m_bSerialisable = true;
                break;
            case 112:
                membre.m_refMembre = mWD_bl_valo;
                membre.m_strNomMembre = "mWD_bl_valo";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "bl_valo";
                membre.m_bSerialisable = true;
                break;
            case 113:
                membre.m_refMembre = mWD_circuit_fact;
                membre.m_strNomMembre = "mWD_circuit_fact";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "circuit_fact";
                membre.m_bSerialisable = true;
                break;
            case 114:
                membre.m_refMembre = mWD_imprimeRecapLivreur;
                membre.m_strNomMembre = "mWD_imprimeRecapLivreur";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "imprimeRecapLivreur";
                membre.m_bSerialisable = true;
                break;
            case 115:
                membre.m_refMembre = mWD_LigneArticle;
                membre.m_strNomMembre = "mWD_LigneArticle";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "LigneArticle";
                membre.m_bSerialisable = true;
                break;
            case 116:
                membre.m_refMembre = mWD_LigneDeconsigne;
                membre.m_strNomMembre = "mWD_LigneDeconsigne";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "LigneDeconsigne";
                membre.m_bSerialisable = true;
                break;
            case 117:
                membre.m_refMembre = mWD_LigneReprisePlein;
                membre.m_strNomMembre = "mWD_LigneReprisePlein";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "LigneReprisePlein";
                membre.m_bSerialisable = true;
                break;
            case 118:
                membre.m_refMembre = mWD_LigneReglement;
                membre.m_strNomMembre = "mWD_LigneReglement";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "LigneReglement";
                membre.m_bSerialisable = true;
                break;
            case 119:
                membre.m_refMembre = mWD_LigneAvoir;
                membre.m_strNomMembre = "mWD_LigneAvoir";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "LigneAvoir";
                membre.m_bSerialisable = true;
                break;
            case 120:
                membre.m_refMembre = mWD_Tab1Piedpage;
                membre.m_strNomMembre = "mWD_Tab1Piedpage";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "Tab1Piedpage";
                membre.m_bSerialisable = true;
                break;
            case 121:
                membre.m_refMembre = mWD_Tab2PiedPage;
                membre.m_strNomMembre = "mWD_Tab2PiedPage";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "Tab2PiedPage";
                membre.m_bSerialisable = true;
                break;
            case 122:
                membre.m_refMembre = mWD_choixImpression;
                membre.m_strNomMembre = "mWD_choixImpression";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "choixImpression";
                membre.m_bSerialisable = true;
                break;
            case 123:
                membre.m_refMembre = mWD_TypeImpressionEnteteEntreprise;
                membre.m_strNomMembre = "mWD_TypeImpressionEnteteEntreprise";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "TypeImpressionEnteteEntreprise";
                membre.m_bSerialisable = true;
                break;
            case 124:
                membre.m_refMembre = mWD_comment_fac;
                membre.m_strNomMembre = "mWD_comment_fac";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "comment_fac";
                membre.m_bSerialisable = true;
                break;
            case 125:
                membre.m_refMembre = mWD_largeurLigneFact;
                membre.m_strNomMembre = "mWD_largeurLigneFact";
                membre.m_bStatique = false;
                membre.m_strNomMembreWL = "largeurLigneFact";
                membre.m_bSerialisable = true;
                break;
            default:
                // 126 is the number of cases above; it has to match the member count or parent
                // lookups land on the wrong member.
                z = super.getMembreByIndex(nIndice - 126, membre);
                break;
        }
        return z;
    }

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		// This class declares no properties, so lookups by name and by index go straight to the
		// parent, the index with an offset of 0.
		return super.getProprieteByName(sNomPropriete);
	}
	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return super.getProprieteByIndex(nIndice + 0);
	}
	/**
	 * Nothing to release here; per-document data is cleared by fWD_init at the end of fWD_print.
	 */
	@Override
	protected void destructeur()
	{
	}
	
	/**
	 * The shorter forms pass directPapier false, which asks the user, and bulk numbers 0 to the
	 * full form.
	 */
	public void fWD_print()
	{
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
	/**
	 * Produces the PDF and then, depending on the user's answer or on directPapier, opens it or
	 * sends it to paper through the shared GWDPBEVCAM.vWD_Impression object. It finishes by
	 * clearing the object's per-document state.
	 */
	public void fWD_print(WDObjet vWD_directPapier, WDObjet vWD_numBulk, WDObjet vWD_nbreBulk)
	{
		// Pairs with finExecMethodeClasse in the finally block.
		this.initExecMethodeClasse("print");
		try
		{
			// Arguments are normalised by position before use; numBulk and nbreBulk are passed
			// unchanged to the printing object.
			vWD_directPapier = WDParametre.traiterParametre(vWD_directPapier, 1, false, 1);
			vWD_numBulk = WDParametre.traiterParametre(vWD_numBulk, 2, false, 8);
			vWD_nbreBulk = WDParametre.traiterParametre(vWD_nbreBulk, 3, false, 8);
			{
				if (!vWD_directPapier.getBoolean())
				{
					{
						// dialogue(0) returns the number of the button chosen. 1 builds the PDF
						// and opens it, 2 builds it and prints it on paper, and 3 does nothing;
						// any other answer also falls through without printing.
						WDObjet x_reponse = WDAPIDialogue.dialogue(0);
						if (x_reponse.opEgal(1))
						{
							// fWD_creerPDF writes the file and iFinImprime closes the job;
							// iDernierFichier then names the file just written, so the associated
							// application can open it.
							fWD_creerPDF();
							WDAPIPrint.iFinImprime();
							WDAPIDiversSTD.lanceAppliAssociee(WDAPIPrint.iDernierFichier().getString());
						}
						else if (x_reponse.opEgal(2))
						{
							// Same steps as the direct-to-paper branch below. The file name is
							// rebuilt from getPDFname here, so the mob_pfacent record must not
							// move between fWD_creerPDF and this line.
							fWD_creerPDF();
							WDAPIPrint.iFinImprime();
							GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfFichier.setValeur(fWD_getPDFname());
							GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_Pdffolder.setValeur(mWD_PDFDestFolder);
							GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfOrientation.setValeur(1);
							// A result of 0 from the printing object is logged as information and
							// any other value as a warning, both under the IMPRESSION category.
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
					// directPapier true skips the question and takes the same path as answer 2;
					// its log messages say DIRECT PAPIER.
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
			// Runs after every branch, including the cancel answer, so the next document starts
			// from cleared members and empty line arrays. It is skipped only when an exception
			// escapes.
			fWD_init();
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	/**
	 * Builds the document. It sets the output file, measures the comment width, runs the dry
	 * pagination pass, and then draws every part of a facture. Other document kinds close the job
	 * without drawing anything.
	 */
	public void fWD_creerPDF()
	{
		this.initExecMethodeClasse("creerPDF");
		try
		{
			WDObjet vWD_txtlargeur = new WDChaineU();
			// Output goes to the folder joined with getPDFname, e.g. client 1234 and invoice 5678
			// give 1234_5678.pdf in PDFDestFolder. This has to come before any drawing.
			WDAPIPrint.iDestination(10006,WDAPIChaine.completeRep(mWD_PDFDestFolder.getString()).opPlus(fWD_getPDFname()).getString());
			// A string of 160 'o' letters measured in font 10 gives the printed width of a
			// 160-character line. fWD_iCommentaire uses that width as the right edge of its zone.
			vWD_txtlargeur.setValeur(WDAPIChaine.complete(new WDChaineU(""), 160, "o"));
			mWD_largeurLigneFact.setValeur(WDAPIPrint.iLargeurTexte(WDAPIPrint.iPolice(10).opPlus(vWD_txtlargeur).getString()));
			// The dry pass must run before the first header is drawn. The header prints
			// numPageEnCours/PageTotalTest and picks the body frame height from PageTotalTest.
			fWD_getNbrPages(mWD_typeImpression);
			{
				WDObjet x_selection0 = mWD_typeImpression;
				if (x_selection0.opEgal(mWD_choixImpression.checkType(GWDCstchoixImpression.class).mWD_facture))
				{
					// The printer parameters and margins are set for the facture only, before its
					// first frame is drawn.
					WDAPIPrint.iParametre(4, new WDEntier(2));
					WDAPIPrint.iParametre(512, new WDEntier(8));
					WDAPIPrint.iMarge(5.0, 5.0, 10.0, 10.0);
					// Draw order: header of page 1, comments and article lines, the three optional
					// sections, then the footer. The footer call moves to a new page itself when
					// the lines did not end on the last expected page.
					fWD_cadreEtEntete(mWD_typeEntete);
					fWD_iFacture();
					// The deposit-return, full-return and payment sections print only when the
					// nofac of mob_pfacent equals nofac_deconsigne_cree of mob_ulivraison.
					// fWD_getNbrPages uses the same test, so both passes count the same lines.
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")))
					{
						fWD_iRepriseVide();
						fWD_iReprisePlein();
						fWD_iReglement();
					}
					fWD_imprimePiedPage();
					// The recap is drawn after the footer, on a new page, by fWD_iRecapLivreur. A
					// non-zero imprimeRecapLivreur takes precedence over the question asked when
					// recapSaisieSurDocSepare is true.
					if (mWD_auMoinsUneRepriseOuReglement.getBoolean())
					{
						if (mWD_imprimeRecapLivreur.getBoolean())
						{
							fWD_iRecapLivreur();
						}
						else if (mWD_recapSaisieSurDocSepare.getBoolean())
						{
							// ouiNon returns 1 for yes; any other answer leaves the recap out.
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
					// Any type other than 1 to 4 only shows a message; the job is still closed
					// below.
					WDAPIDialogue.info("Choix non valide");
				}
			}
			// Closes the print job so the file is written; fWD_print calls iFinImprime again right
			// after this method returns.
			WDAPIPrint.iFinImprime();
			// Hands control to the runtime with multitache(100) before the caller goes on to use
			// the file.
			WDAPIVM.multitache(100);
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
	
	/**
	 * Prints one article line in an older column layout. The line is either a financial text
	 * alone, a rupture line, or the full set of columns, followed by lib2 and commentaire on lines
	 * of their own.
	 */
	public void fWD_creatLigneFact_old(WDObjet vWD_lFact)
	{
		this.initExecMethodeClasse("creatLigneFact_old");
		try
		{
			vWD_lFact = WDParametre.traiterParametreClasse(vWD_lFact, 1, false, GWDCstLignesArticle.class, 36);
			// Reserves the count from fWD_getNBLigneslFact first, so a page break happens before
			// the line is printed rather than in the middle of it.
			fWD_testSautDePage(fWD_getNBLigneslFact(vWD_lFact));
			// A non-empty financier turns the whole line into that text at x 1, in font 10, and
			// the columns are skipped.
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
				// A rupture line shows only the code, the designation and the rupture flag at x
				// 150.
				if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("O"))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_code))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_designation).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(150.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_rupture).getString());
				}
				else
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_code))).getString());
					// Numbers go through numeriqueVersChaine and fWD_hideZero, so a zero leaves
					// its column blank; the "10d" and "10.3f" formats pad the values to a fixed
					// width.
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(2.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_quantiteCasFut,"10d"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(9.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_designation).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(87.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_contUnite,"10d"))).getString());
					boolean vWD_alcoolFacture = mWD_alcool.opEgal("O");
					// The degree prints only on alcohol invoices (alcool "O") with forme_alcool
					// "C", for lines with gratuit 0, 6 or 9, rupture "N" and alcool_lig "O".
					boolean vWD_keg = mWD_forme_alcool.opEgal("C") & vWD_alcoolFacture & (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[]{new WDChaineU("0"),new WDChaineU("6"),new WDChaineU("9")})) & vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("N");
					if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_alcool_lig.opEgal("O") & vWD_keg)
					{
						{
							WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(110.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_degre))).getString());
						}
					}
					// gratuit "6" adds the dejaLivre value at x 108 on the same line.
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
					// reg at x 202 shows on alcohol invoices for lines whose gratuit is neither 2
					// nor 3.
					vWD_alcoolFacture = mWD_alcool.opEgal("O") & vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDiff("2");
					if (vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDiff("3") & vWD_alcoolFacture)
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(202.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_reg))).getString());
					}
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(198.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_volEffect,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(210.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_volTAlcPur,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(223.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_consignationTaux,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(237.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_consignationMontant,"10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(246.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_poidsBrut,"10d"))).getString());
					// derniereCol 1 puts prixRist in the last column; any other value puts
					// poidsNet there.
					if (mWD_derniereCol.opEgal(1))
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(265.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_prixRist,"10.3f"))).getString());
					}
					else
					{
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(265.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_lFact.checkType(GWDCstLignesArticle.class).mWD_poidsNet,"4d"))).getString());
					}
				}
				// lib2 and commentaire each take a line of their own, and each adds one to
				// compteurDeLigneEnCours on top of the count reserved above.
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
			// Ends the article line so the next one starts below it.
			WDAPIPrint.iSauteLigne();
		}
		finally
		{
			this.finExecMethodeClasse();
		}
	}
    
    // Draws the frame, headers, address cards and column titles of a printed invoice page.
    public void fWD_cadreEtEntete(WDObjet vWD_TypeClient)
    {
        initExecMethodeClasse("cadreEtEntete");
        try
        {
            WDObjet vWD_dateex = new WDChaineU();
            WDObjet vWD_encard_1_posX1_Lx = new WDEntier();
            WDObjet vWD_encard_1_posX2_Lx = new WDEntier();
            WDObjet vWD_encard_x_posY1_L1 = new WDEntier();
            WDObjet vWD_encard_2_posX1_Lx = new WDEntier();
            WDObjet vWD_encard_2_posX2_Lx = new WDEntier();
            WDObjet vWD_nbreCar = new WDEntier();
            WDObjet vWD_encard1ligne0 = new WDChaineU();
            WDObjet vWD_encard1ligne1 = new WDChaineU();
            WDObjet vWD_encard1ligne2 = new WDChaineU();
            WDObjet vWD_encard1ligne3 = new WDChaineU();
            WDObjet vWD_encard1ligne4 = new WDChaineU();
            WDObjet vWD_encard1ligne5 = new WDChaineU();
            WDObjet vWD_encard2ligne0 = new WDChaineU();
            WDObjet vWD_encard2ligne1 = new WDChaineU();
            WDObjet vWD_encard2ligne2 = new WDChaineU();
            WDObjet vWD_encard2ligne3 = new WDChaineU();
            WDObjet vWD_encard2ligne4 = new WDChaineU();
            WDObjet vWD_encard2ligne5 = new WDChaineU();
            // The header kind is normalised here and passed on to fWD_enteteEntreprise below.
            WDObjet vWD_choixDuType = WDParametre.traiterParametre(vWD_TypeClient, 1, false, 8);
            
            // Top band, y 0 to 35: the company box from x 0 to 150, three stacked boxes from 150
            // to 214 and the box from 214 to 275. The extra iCadre arguments after the thickness
            // are passed as given.
            WDAPIPrint.iCadre(0, 0, 150, 35,  1, 0,  0,  1, 1, 13);
            WDAPIPrint.iCadre(0, 3,  5, 10,  1, 0,  0,  1, 1, 14);
            WDAPIPrint.iCadre(150, 0,  214, 17.5,  1, 0,  0,  1, 1, 7);
            WDAPIPrint.iCadre(150, 17.5,  214, 26.5,  1);
            WDAPIPrint.iCadre(150, 26.25,  214, 35,  1, 0,  0,  1, 1, 11);
            WDAPIPrint.iCadre(214, 0,  275, 35,  1, 0,  0,  1, 1, 14);
            // Address band, y 40 to 62: the client box from x 0 to 110, the two address cards at
            // 111 to 175 and 176 to 240, and the page box at 241 to 275.
            WDAPIPrint.iCadre(0, 40,  110, 54,  1);
            WDAPIPrint.iCadre(111, 40,  175, 62,  1);
            WDAPIPrint.iCadre(176, 40,  240, 62,  1);
            WDAPIPrint.iCadre(241, 40,  275, 62,  1);
            
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                // Column heading boxes, y 66 to 74, skipped for the recap. Their x edges line up
                // with the positions used by fWD_creatLigneFact: e.g. the code at x 1 falls in 0
                // to 12, and the designation at x 28 in 27 to 87.
                WDAPIPrint.iCadre(0, 66,  12, 74,  1, 0,  0,  1, 1, 15);
                WDAPIPrint.iCadre(12, 66,  27, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iLigne(12, 70,  26.8, 70);
                WDAPIPrint.iLigne(19.5, 70,  19.5, 74);
                WDAPIPrint.iCadre(27, 66,  87, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(87, 66,  94, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(94, 66,  105, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(105, 66,  114, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(114, 66,  133, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(133, 66,  153, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(153, 66,  157, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(157, 66,  173, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(173, 66,  185, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(185, 66,  201, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(197, 66,  207, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(207, 66,  218, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(218, 66,  231, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(231, 66,  255, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iLigne(231, 70,  254.8, 70);
                WDAPIPrint.iLigne(240, 70,  240, 74);
                WDAPIPrint.iCadre(255, 66,  264, 74,  1, 0,  0,  1, 1, 14);
                WDAPIPrint.iCadre(264, 66,  275, 74,  1, 0,  0,  1, 1, 14);
            }
            
            // Body frame: shorter on the last page to leave room for the totals
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                // On the last page the body frame ends at y 140, leaving room for the footer texts
                // from y 143; other pages run to 197. The test uses PageTotalTest from the dry
                // pass, so fWD_getNbrPages must already have run.
                if (mWD_numPageEnCours.opEgal(mWD_PageTotalTest))
                {
                    WDAPIPrint.iCadre(0, 74,  275, 140,  1);
                }
                else
                {
                    WDAPIPrint.iCadre(0, 74,  275, 197,  1);
                }
            }
            else
            {
                // The recap has no column headings, so its frame starts higher, at y 65.
                WDAPIPrint.iCadre(0, 65,  275, 197,  1);
            }
            // The company header is drawn in the top-left box; the recap flag is passed so the
            // copy label and the CE text are left out for the recap.
            fWD_enteteEntreprise(vWD_choixDuType,mWD_recapSaisieLivreurEnCours);
            
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone("Lieu d\u2019Enl\u00e8vement :",152,2,212,4,0);
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone(mWD_lieuEnlevement.getString(),152,5,212,13,0);
            }
            if (mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                WDAPIPrint.iImprimeZone("R\u00e9capitulatif de saisie ",130,36,250,40,8);
            }
            // p_Casas 1 puts the excise number under its label inside the middle header box.
            // Otherwise label and number print together at the left, just under the header.
            if (mWD_p_Casas.opEgal(1))
            {
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone("N\u00b0 d\u2019accises",152,18.5,212,20.5,0);
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone(mWD_F_accises.getString(),152,21.5,212,23.5,0);
            }
            else
            {
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone(new WDChaineU("N\u00b0 Accises: ").opPlus(mWD_F_accises).getString(),1,36,70,40,8);
            }
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone("Attestation de qualit\u00e9 et d\u2019origine",152,27.5,212,29.5,0);
                WDAPIPrint.iPolice(2);
                WDAPIPrint.iImprimeZone("Visa d\u2019Exp\u00e9dition",216,2,270,4,0);
                WDAPIPrint.iPolice(7);
                WDAPIPrint.iImprimeZone("Droits acquitt\u00e9s sur \u00e9tat",216,5,270,7,0);
                WDAPIPrint.iPolice(13);
                WDAPIPrint.iImprimeZone(mWD_commentaireLivraison.getString(),196,34.5,270,40.5,9);
                // A delivery note gets its title above the address band. The number still prints
                // at the left on y 41, where the FACTURE/AVOIR title stands otherwise.
                if (mWD_bonDeLivraison.opEgal(1))
                {
                    WDAPIPrint.iPolice(10);
                    WDAPIPrint.iImprimeZone("BON DE LIVRAISON",112,34.5,142,40.5,9);
                }
                else
                {
                    WDAPIPrint.iPolice(12);
                    WDAPIPrint.iImprimeZone("FACTURE/AVOIR N\u00b0 ",1,41,40,43,0);
                }
                WDAPIPrint.iPolice(3);
                WDAPIPrint.iImprimeZone(mWD_numeroFactAvoir.getString(),1,41,48,43,2);
            }
            // An empty date prints nothing after the label; otherwise it is shown in JJ/MM/AA
            // form.
            vWD_dateex.setValeur(mWD_dateExpedition.opDiff("") ? WDAPIDate.dateVersChaine(mWD_dateExpedition,"JJ/MM/AA") : new WDChaineU(""));
            WDAPIPrint.iImprimeZone(new WDChaineU("DATE D\u2019EXPEDITION ").opPlus(vWD_dateex).getString(),1,44,32,53,0);
            WDAPIPrint.iImprimeZone(new WDChaineU("Client: ").opPlus(mWD_numeroClient).getString(),32,44,62,46,0);
            
            if (!mWD_recapSaisieLivreurEnCours.getBoolean() && mWD_affiche_repres.getBoolean())
            {
                WDAPIPrint.iImprimeZone(mWD_nom_repres.opPlus(" ").opPlus(mWD_tel_repres).getString(),26,47,80,49,0);
            }
            WDAPIPrint.iImprimeZone(new WDChaineU("T\u00e9l.:").opPlus(mWD_telClient).getString(),65,44,102,46,0);
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                // The second visit day goes through fWD_hideZero, so a value of 0 stays blank; the
                // first is printed as it is.
                WDAPIPrint.iImprimeZone(mWD_jourVisite1.getString(),90,47,95,49,1);
                WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_jourVisite2)).getString(),95,47,100,49,1);
                WDAPIPrint.iPolice(1);
                WDAPIPrint.iImprimeZone("Chrono comptabilit\u00e9 mati\u00e8re :",50,41,80,43);
                WDAPIPrint.iPolice(3);
                // A chrono number of 0 leaves the field empty after its label.
                if (mWD_numeroChrono.opDiff(0))
                {
                    WDAPIPrint.iImprimeZone(mWD_numeroChrono.getString(),80,41,100,43);
                }
            }
            vWD_encard_1_posX1_Lx.setValeur(112);
            vWD_encard_1_posX2_Lx.setValeur(vWD_encard_1_posX1_Lx.opPlus(65));
            vWD_encard_x_posY1_L1.setValeur(46);
            vWD_encard_2_posX1_Lx.setValeur(177);
            vWD_encard_2_posX2_Lx.setValeur(vWD_encard_2_posX1_Lx.opPlus(65));
            vWD_nbreCar.setValeur(36);
            
            // The two address cards swap places when the order is inverted
            if (mWD_inverserSens.opEgal(true))
            {
                // With inverserSens true the delivery address takes card 1 and the billing address
                // card 2; each title moves with its lines.
                vWD_encard1ligne0.setValeur("ADRESSE DE LIVRAISON");
                vWD_encard1ligne1.setValeur(mWD_AdresseDeLivraison1);
                vWD_encard1ligne2.setValeur(mWD_AdresseDeLivraison2);
                vWD_encard1ligne3.setValeur(mWD_AdresseDeLivraison3);
                vWD_encard1ligne4.setValeur(mWD_adresseDeLivraison4);
                vWD_encard1ligne5.setValeur(mWD_adresseDeLivraison5);
                
                vWD_encard2ligne0.setValeur("ADRESSE DE FACTURATION");
                vWD_encard2ligne1.setValeur(mWD_adresseDeFacturation1);
                vWD_encard2ligne2.setValeur(mWD_adresseDeFacturation2);
                vWD_encard2ligne3.setValeur(mWD_adresseDeFacturation3);
                vWD_encard2ligne4.setValeur(mWD_adresseDeFacturation4);
                vWD_encard2ligne5.setValeur(mWD_AdresseDeFacturation5);
            }
            else
            {
                vWD_encard1ligne0.setValeur("ADRESSE DE FACTURATION");
                vWD_encard1ligne1.setValeur(mWD_adresseDeFacturation1);
                vWD_encard1ligne2.setValeur(mWD_adresseDeFacturation2);
                vWD_encard1ligne3.setValeur(mWD_adresseDeFacturation3);
                vWD_encard1ligne4.setValeur(mWD_adresseDeFacturation4);
                vWD_encard1ligne5.setValeur(mWD_AdresseDeFacturation5);
                
                vWD_encard2ligne0.setValeur("ADRESSE DE LIVRAISON");
                vWD_encard2ligne1.setValeur(mWD_AdresseDeLivraison1);
                vWD_encard2ligne2.setValeur(mWD_AdresseDeLivraison2);
                vWD_encard2ligne3.setValeur(mWD_AdresseDeLivraison3);
                vWD_encard2ligne4.setValeur(mWD_adresseDeLivraison4);
                vWD_encard2ligne5.setValeur(mWD_adresseDeLivraison5);
            }
            WDAPIPrint.iImprimeZone(vWD_encard1ligne0.getString(),vWD_encard_1_posX1_Lx.getDouble(),41,176,43,1,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne1.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne2.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne3.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne4.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne5.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            
            WDAPIPrint.iImprimeZone(vWD_encard2ligne0.getString(),vWD_encard_2_posX1_Lx.getDouble(),41,241,43,1);
            WDAPIPrint.iImprimeZone(vWD_encard2ligne1.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne2.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne3.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne4.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne5.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                // Conditions de paiement
                WDAPIPrint.iImprimeZone("Conditions de paiement :",1,55,42,57,9);
                // Payment terms print under their label, then the payment comment runs across the
                // full width at y 63 to 66, just above the column headings.
                WDAPIPrint.iImprimeZone(mWD_conditionpaiement.getString(),1,58,100,66,4);
                WDAPIPrint.iPolice(1);
                WDAPIPrint.iImprimeZone(mWD_commentaireReglement.getString(),1,63,275,66,8);
                WDAPIPrint.iPolice(4);
            }
            WDAPIPrint.iImprimeZone("Page",242,42,253,44,0);
            // Page number as ":pp/tt" with two digits each, e.g. page 2 of 3 gives ":02/03"; the
            // zone runs to the page width.
            WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(WDAPINum.numeriqueVersChaine(mWD_numPageEnCours,"02d")).opPlus("/").opPlus(WDAPINum.numeriqueVersChaine(mWD_PageTotalTest,"02d")).getString(),254,42,WDAPIPrint.iLargeurPage().getDouble(),44,0);
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                WDAPIPrint.iImprimeZone("Tourn\u00e9e",242,45,263,50,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_numTourne).getString(),254,45,263,47,0);
                WDAPIPrint.iImprimeZone(mWD_numTourneLivreur.getString(),263,45,WDAPIPrint.iLargeurPage().getDouble(),47,0);
                WDAPIPrint.iImprimeZone("N\u00b0 Cde",242,48,253,50,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_numCommande).getString(),254,48,WDAPIPrint.iLargeurPage().getDouble(),50,0);
                WDObjet vWD_dateech = new WDChaineU();
                // Due date in JJ/MM/AAAA form, or nothing when the date is empty.
                vWD_dateech.setValeur(mWD_dateEcheance.opDiff("") ? WDAPIDate.dateVersChaine(mWD_dateEcheance,"JJ/MM/AAAA") : new WDChaineU(""));
                WDAPIPrint.iImprimeZone("Ech\u00e9ance",242,51,263,53,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(vWD_dateech).getString(),254,51,277,53,0);
                WDAPIPrint.iImprimeZone("Tarif ",242,54,253,56,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_tarif).getString(),254,54,WDAPIPrint.iLargeurPage().getDouble(),56,0);
                
                // Column titles
                WDAPIPrint.iPolice(5);
                WDAPIPrint.iImprimeZone("CODE",0,67,12,74,9);
                WDAPIPrint.iImprimeZone("QUANTITE",12,65,27,71,9);
                WDAPIPrint.iPolice(6);
                WDAPIPrint.iImprimeZone("cas/fut",12,71,19.5,74,9);
                WDAPIPrint.iImprimeZone("Col/Pack",19.5,71,27,74,9);
                
                // designation 
                WDAPIPrint.iPolice(5);
                WDAPIPrint.iImprimeZone("DESIGNATION",27,67,84,74,9);
                // Code NC
                WDAPIPrint.iPolice(5);
                WDAPIPrint.iImprimeZone("CODE NC",87.5,67,94,74,9);
                // volumes
                WDAPIPrint.iPolice(5);
                WDAPIPrint.iImprimeZone("CONT. UNITE",95,67,105,74,9);
                WDAPIPrint.iImprimeZone("DEGRE",105,67,114,74,9);
                WDAPIPrint.iImprimeZone("Tarif PU HT ET H.DS*",114,67,133,74,9);
                WDAPIPrint.iImprimeZone("REMISE OU MAJORATION",133,67,153,74,9);
                
                // tva
                WDAPIPrint.iImprimeZone("T V A",154,65.5,157,74.5,8);
                WDAPIPrint.iImprimeZone("PU NET HT ET H.DS*",157,67,173,74,9);
                // Accises
                WDObjet vWD_titreColAccise = new WDChaineU();
                // The excise column title comes from GWDCPedition.fWD_getPSDL(118, 58, 1); an
                // empty result keeps the default ACCISE UNIT.
                vWD_titreColAccise.setValeur(GWDCPedition.fWD_getPSDL(new WDEntier(118),new WDEntier(58),new WDEntier(1)));
                if (vWD_titreColAccise.opEgal(""))
                {
                    // No custom title configured: default one
                    WDAPIPrint.iImprimeZone("ACCISE UNIT.",173,67,185,74,9);
                }
                else
                {
                    WDAPIPrint.iImprimeZone(vWD_titreColAccise.getString(),173,67,185,74,9);
                }
                
                WDAPIPrint.iImprimeZone("MONT. HT DS* INCLUS",185,67,201,74,9);
                WDAPIPrint.iImprimeZone("REG",201,67,207,74,9);
                WDAPIPrint.iImprimeZone("VOL. EFFECT",207,67,218,74,9);
                WDAPIPrint.iImprimeZone("VOL. T. ALC. PUR",218,67,231,74,9);
                
                WDAPIPrint.iImprimeZone("CONSIGNATION",231,67,255,68,9);
                
                WDAPIPrint.iImprimeZone("TAUX",231,71,240,74,9);
                WDAPIPrint.iImprimeZone("MONTANT",241,71,255,74,9);
                
                WDAPIPrint.iImprimeZone("POIDS BRUT",255.5,67,264,74,9);
                // The last heading follows GWDCPedition.fWD_getPSL(118, 78, 2): an empty result
                // gives POIDS NET, anything else PNR (1). fWD_creatLigneFact tests the same call
                // to choose between poidsNet and prixRist, so heading and values stay in step.
                if (GWDCPedition.fWD_getPSL(new WDEntier(118),new WDEntier(78),new WDEntier(2)).opEgal(""))
                {
                    WDAPIPrint.iImprimeZone("POIDS NET",264.5,67,275,74,9);
                }
                else
                {
                    WDAPIPrint.iImprimeZone("PNR (1)",264.5,67,275,74,9);
                }
            }
        }
        finally
        {
            finExecMethodeClasse();
        }
    }

	/**
	 * Draws the company part of the header in the top-left box. It prints the copy label and CE
	 * text unless a recap is being drawn, then the logo and/or the company text according to the
	 * header kind.
	 */
	public void fWD_enteteEntreprise(WDObjet vWD_choixDuType, WDObjet vWD__recap)
	{
		initExecMethodeClasse("enteteEntreprise");
		try {
			
			//vWD_choixDuType (facultatif)
			vWD_choixDuType = WDParametre.traiterParametre(vWD_choixDuType, 1, false, 8);
				//vWD__recap (facultatif)
				vWD__recap = WDParametre.traiterParametre(vWD__recap, 2, false, 1);
				// Text block geometry: a left edge of 55 and a right edge of 95 + 55 = 150, both
				// set below.
				WDObjet vWD_txtGauche = new WDEntier(  );
			WDObjet vWD_txtLongueur = new WDEntier(  );
			
			// The copy label and texteCE are left out for the recap. The label prints in both
			// branches, with 9 as its last iImprimeZone argument when p_Casas is 1 and 5
			// otherwise.
			if ( !vWD__recap.getBoolean()) {
				{
// Test sur si oui / sinon
if ( mWD_p_Casas.opEgal( 1 )) {
	{
// Test sur si oui / sinon
if ( new WDEntier( 1 ).opEgal( 1 ) ) {
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( "EXEMPLAIRE A CONSERVER PAR LE DESTINATAIRE" ,7,8,145, 10,9  );
}
}
	WDAPIPrint.iPolice( 2 );
	// texteCE prints above the copy label, at y 2 to 8, in font 2.
	WDAPIPrint.iImprimeZone( mWD_texteCE.getString() ,7,2,145, 8,9  );

} else {
	// Sinon
	{
// Test sur si oui / sinon
if ( new WDEntier( 1 ).opEgal( 1 ) ) {
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( "EXEMPLAIRE A CONSERVER PAR LE DESTINATAIRE" ,7,8,145, 10,5  );
}
}
	WDAPIPrint.iPolice( 2 );
	WDAPIPrint.iImprimeZone( mWD_texteCE.getString() ,7,2,145, 8,9  );
}

// Fin du test sur si oui / sinon
}
			}

		// Font 12 is still active for infosociete1; the lines after it switch to font 4.
		WDAPIPrint.iPolice( 12 );
		vWD_txtGauche.setValeur( 55 );
		vWD_txtLongueur.setValeur( (new WDEntier( 95 )).opPlus(vWD_txtGauche) );

			{
// Sélection selon le type d'en-tête
if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_vide )) {
	// vide
	if ( mWD_p_Casas.opDiff( 1 )) {
		// vide: no logo and no company text; only the "1" mark at x 1 to 7 when p_Casas is not 1.
		WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logo )) {
	// logo
	if ( mWD_p_Casas.opDiff( 1 )) {
		WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	}
	if ( mWD_pathLogo.opDiff( "" )) {
		// The logo uses the whole box width, x 1 to 148 and y 12 to 33; it is skipped when
		// pathLogo is empty.
		WDAPIPrint.iImprimeImage(mWD_pathLogo ,1,12,148, 33,999);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_petitLogo )) {
	// petitLogo
	if ( mWD_p_Casas.opDiff( 1 )) {
		WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	}
	if ( mWD_pathLogo.opDiff( "" )) {
		// petitLogo keeps the image within x 1 to 53, leaving the rest of the box empty.
		WDAPIPrint.iImprimeImage(mWD_pathLogo ,1,12,53, 33,999);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logoTexte )) {
	// logoTexte
	WDAPIPrint.iImprimeZone( mWD_infosociete1.getString() ,vWD_txtGauche.getDouble(),12,vWD_txtLongueur.getDouble(), 14,0);
	// logoTexte prints the "1" mark whatever p_Casas is. It puts the company lines at x 55 to 150,
	// three units apart from y 12 to 34, next to a small logo at x 1 to 53. infosociete9 spans the
	// whole box width at y 32.
	WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( mWD_infosociete2.getString() ,vWD_txtGauche.getDouble(),15,vWD_txtLongueur.getDouble(), 17,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete3.getString() ,vWD_txtGauche.getDouble(),18,vWD_txtLongueur.getDouble(), 20,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete4.getString() ,vWD_txtGauche.getDouble(),21,vWD_txtLongueur.getDouble(), 23,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete5.getString() ,vWD_txtGauche.getDouble(),24,vWD_txtLongueur.getDouble(), 26,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete6.getString() ,vWD_txtGauche.getDouble(),27,vWD_txtLongueur.getDouble(), 29,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete7.getString() ,vWD_txtGauche.getDouble(),30,vWD_txtLongueur.getDouble(), 31,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete8.getString() ,vWD_txtGauche.getDouble(),32,vWD_txtLongueur.getDouble(), 34,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete9.getString() ,0,32,145, 34,0);
	if ( mWD_pathLogo.opDiff( "" )) {
		WDAPIPrint.iImprimeImage(mWD_pathLogo ,1,12,53, 33,999);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_texte )) {
	// texte
	WDAPIPrint.iImprimeZone( mWD_infosociete1.getString() ,vWD_txtGauche.getDouble(),12,vWD_txtLongueur.getDouble(), 14,0);
	// texte prints the same company lines as logoTexte, without the logo and without infosociete9.
	WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( mWD_infosociete2.getString() ,vWD_txtGauche.getDouble(),15,vWD_txtLongueur.getDouble(), 17,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete3.getString() ,vWD_txtGauche.getDouble(),18,vWD_txtLongueur.getDouble(), 20,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete4.getString() ,vWD_txtGauche.getDouble(),21,vWD_txtLongueur.getDouble(), 23,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete5.getString() ,vWD_txtGauche.getDouble(),24,vWD_txtLongueur.getDouble(), 26,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete6.getString() ,vWD_txtGauche.getDouble(),27,vWD_txtLongueur.getDouble(), 29,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete7.getString() ,vWD_txtGauche.getDouble(),30,vWD_txtLongueur.getDouble(), 31,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete8.getString() ,vWD_txtGauche.getDouble(),32,vWD_txtLongueur.getDouble(), 34,0);
} else {
	// Any other header kind shows a message and no company header is drawn.
	WDAPIDialogue.info( "Choix non valide" );
}
// Fin de Sélection selon
}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Prints the body of a facture: comment_fac from y 74.5, every article line not flagged FF
	 * "O", then txtAffact from wherever the lines ended.
	 */
	public void fWD_iFacture()
	{
		initExecMethodeClasse("iFacture");
		try {
			
			
			// y 74.5 sits just under the column headings, which end at y 74.
			this.fWD_iCommentaire(new WDReel( 74.5 ), mWD_comment_fac);
			IWDParcours parcours1 = null;
try {
	WDObjet vWD_lArt = WDParcoursFactory.creerVariableParcours(mWD_LigneArticle);
		// Walks LigneArticle in order. Lines with FF "O" are not printed; their montHTDSInclus
		// goes into ff instead, and the footer shows it as one amount.
		parcours1 = WDParcoursFactory.pourTout(mWD_LigneArticle,vWD_lArt, null,null,null,0,2);
	while(parcours1.testParcours()) {
		if ( parcours1.getVariableParcours().checkType(GWDCstLignesArticle.class).mWD_FF.opDiff( "O" )) {
			// Dans le cas (<> lArt.FF;"O")
			this.fWD_creatLigneFact(parcours1.getVariableParcours());

		} else {
			// Sinon
			mWD_ff.setValeur( mWD_ff.opPlus(parcours1.getVariableParcours().checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus) );
		}
		// Fin dans le cas (<> lArt.FF;"O")
	}
}
finally {
	// Ends the walk even when printing a line throws.
	if (parcours1!=null) parcours1.finParcours();
}

// Fin du parcours :LigneArticle
			this.fWD_iCommentaire(WDAPIPrint.iPosY(), mWD_txtAffact);
			
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Retourne le chemin du PDF 
	 * @return  (Chaîne)
	 */
	public WDObjet fWD_getPDFpathFile()
	{
		initExecMethodeClasse("getPDFpathFile");
		try {
			
			// Full path of the PDF: the folder, completed with a separator, joined with
			// getPDFname.
			return (WDAPIFichier.fConstruitChemin(WDAPIChaine.completeRep(mWD_PDFDestFolder.getString()).getString(),this.fWD_getPDFname().getString())
			);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Renvoie le nom du PDF basé sur le client et le numéro de facture 
	 */
	public WDObjet fWD_getPDFname()
	{
		initExecMethodeClasse("getPDFname");
		try {
			
			// The name comes from the mob_pfacent record: client + "_" + nofac + ".pdf", e.g.
			// 1234_5678.pdf. It is rebuilt on every call, so that record must stay the same from
			// fWD_creerPDF to the end of fWD_print.
			return (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client").
			opPlus( "_" ).
			opPlus( WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac") ).
			opPlus( ".pdf" ));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * L'avis de passage (rien n'est imprimé).
	 */
	public void fWD_avisPassage()
	{
		// Only enters and leaves the method frame; nothing is drawn.
		initExecMethodeClasse("avisPassage");
		finExecMethodeClasse();
	}
	
	
	/**
	 * Imprime le pied de page de la facture
	 */
	public void fWD_imprimePiedPage(
			) {
		
		// Déclaration de la méthode
		initExecMethodeClasse("imprimePiedPage"); //$NON-NLS-1$
		// Draws the invoice footer. It prints the contribution, volume, VAT, totals, certification
		// and payment-slip boxes with their labels and values, then the VAT and contribution rows
		// and the totals.
		try
		{
			// If the lines ended on a page before PageTotalTest, the footer moves to the next
			// page, which gets its own header; numPageEnCours then equals PageTotalTest, so that
			// header draws the short frame. E.g. 30 lines with a total of 2 pages: the lines stay
			// on page 1 and the footer goes to page 2.
			WDObjet vWD_dateCertifU = new WDChaineU();
			
			// WDLANGUAGE: If(numPageEnCours <> PageTotalTest) Then
			if (mWD_numPageEnCours.opDiff(mWD_PageTotalTest))
			{
				// Saut de page
				// WDLANGUAGE: iSautePage()
				WDAPIPrint.iSautePage();
				// Incrementation du numéro de page
				// WDLANGUAGE: numPageEnCours += 1
				mWD_numPageEnCours.opInc();
				// Entete
				// WDLANGUAGE: cadreEtEntete(typeEntete)
				fWD_cadreEtEntete(mWD_typeEntete);
			}
			
			// Cadre du montant en fin de page
			// WDLANGUAGE: iPosY[mmm] = 155
			WDAPIPrint.iPosY(155D);
			// Cadre cotisation sécurité sociale
			WDAPIPrint.iCadre(0D, 149D, 8D, 165D, 1D, 0, 0, 1, 1, 15);
			// Special contribution box, y 149 to 165, in four columns; the line at y 155 separates
			// the titles from the values.
			WDAPIPrint.iCadre(8D, 149D, 21D, 165D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(21D, 149D, 37D, 165D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(37D, 149D, 52D, 165D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(8D, 155D, 51.8D, 155D);
			
			// Cadre des volumes
			WDAPIPrint.iCadre(0D, 167D, 13D, 176D, 1D, 0, 0, 1, 1, 15);
			// Volume box, y 167 to 176, one column each for VCC wine, AOC wine, intermediate
			// products and pure alcohol.
			WDAPIPrint.iCadre(13D, 167D, 26D, 176D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(26D, 167D, 39D, 176D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(39D, 167D, 52D, 176D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(0.2D, 171D, 51.8D, 171D);
			// Cadre TVA
			WDAPIPrint.iCadre(53D, 149D, 64D, 194D, 1D, 0, 0, 1, 1, 15);
			// VAT box, x 53 to 133 and y 149 to 194: titles above y 155, rows from 155.5, and the
			// TOTAL row under the line at y 186.
			WDAPIPrint.iCadre(64D, 149D, 85D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(85D, 149D, 106D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(106D, 149D, 112D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(112D, 149D, 133D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(53.2D, 155D, 132.8D, 155D);
			WDAPIPrint.iLigne(53.2D, 186D, 132.8D, 186D);
			
			// Cadre des totaux
			WDAPIPrint.iCadre(134D, 149D, 147D, 194D, 1D, 0, 0, 1, 1, 15);
			// Totals box from x 134 to 194; the thicker frame at y 186 to 194 holds NET A PAYER.
			WDAPIPrint.iCadre(147D, 149D, 167D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(167D, 149D, 194D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(134.2D, 155D, 193.8D, 155D);
			// Cadre du net à payer
			WDAPIPrint.iCadre(134.2D, 186D, 193.8D, 194D, 1.5D);
			
			// Cadre certification
			WDAPIPrint.iCadre(194D, 149D, 233D, 158D, 1D, 0, 0, 1, 1, 14);
			// Certification boxes stacked between x 194 and 233, from y 149 down to 194.
			WDAPIPrint.iCadre(194D, 158D, 233D, 165D, 1D, 0, 0, 1, 1, 10);
			WDAPIPrint.iCadre(194D, 165D, 233D, 172D, 1D, 0, 0, 1, 1, 10);
			WDAPIPrint.iCadre(194D, 172D, 233D, 184D, 1D, 0, 0, 1, 1, 10);
			WDAPIPrint.iCadre(194D, 184D, 233D, 194D, 1D, 0, 0, 1, 1, 10);
			// Cadre à joindre au règlement
			WDAPIPrint.iCadre(234D, 149D, WDAPIPrint.iLargeurPage().getDouble(), 177D, 1D, 0, 0, 3, 1, 15);
			
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			
			// WDLANGUAGE: If(afficheTextPNR) Then
			if (mWD_afficheTextPNR.getBoolean())
			{
				// The PNR note sits in the gap between the short body frame, which ends at y 140,
				// and the footer boxes.
				WDAPIPrint.iImprimeZone(mWD_textPNR.getString(), 19.5D, 143D, 200D, 145D, 8);
			}
			
			// Affichage des ff
			if (!mWD_ff.opEgal(0) & !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				// ff shows only when it is non-zero and amounts are not hidden. It is printed with
				// two decimals after fffa and before Paie_Lib2, e.g. ff 12.5 gives "fffa : 12.50
				// Euros" with the default unit.
				WDAPIPrint.iImprimeZone(mWD_fffa.opPlus(" : ").opPlus(WDAPINum.numeriqueVersChaine(mWD_ff, "%.2f")).opPlus(" ").opPlus(mWD_Paie_Lib2).getString(), 25D, 145D, 70D, 147D, 8);
			}
			
			// WDLANGUAGE: iImprimeZone (fcpTexte1, 70,145,iLargeurPage,145+2,8)
			WDAPIPrint.iImprimeZone(mWD_fcpTexte1.getString(), 70D, 145D, WDAPIPrint.iLargeurPage().getDouble(), 147D, 8);
			
			// WDLANGUAGE: iPolice(6)
			WDAPIPrint.iPolice(6);
			// Font 6 for the narrow contribution title; the column titles switch to font 5.
			WDAPIPrint.iImprimeZone("Cotis Spéciale S.Sociale", 0D, 149D, 8D, 165D, 9);
			
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			// Taux de cotis spéciale
			WDAPIPrint.iImprimeZone("Taux", 9D, 149D, 20D, 156D, 9);
			// Volume soumis d'imposition
			WDAPIPrint.iImprimeZone("Vol. Soumis", 21D, 149D, 37D, 156D, 9);
			// Montant
			WDAPIPrint.iImprimeZone("Montant", 37D, 149D, 52D, 157D, 9);
			
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			// Qualification des cases vin VCC
			WDAPIPrint.iImprimeZone("Vin VCC", 0D, 168D, 13D, 171D, 9);
			// Qualification des cases vin AOC
			WDAPIPrint.iImprimeZone("Vin AOC", 13D, 168D, 26D, 171D, 9);
			// Qualification des cases Produit Intermédiaire
			WDAPIPrint.iImprimeZone("Prod. Inter", 26D, 168D, 39D, 171D, 9);
			// Qualification Alcool pur
			WDAPIPrint.iImprimeZone("Alcool pur", 39D, 168D, 52D, 171D, 9);
			
			// The route and transport mode lines are fixed text; the vehicle, delay and carrier
			// lines are added below only on alcohol invoices.
			WDAPIPrint.iImprimeZone("Désignation du parcours : Terre-Route", 0D, 178D, 38D, 179D, 9);
			WDAPIPrint.iImprimeZone("Moyen de transport : Camion-Auto", 0D, 180D, 38D, 182D, 9);
			
			// WDLANGUAGE: If(alcool = "O") Then
			if (mWD_alcool.opEgal("O"))
			{
				// WDLANGUAGE: iPolice(4)
				WDAPIPrint.iPolice(4);
				// WDLANGUAGE: iImprimeZone("Im. véhicule: " : immatriculVehicule,1,169+14,38,170+14,0)
				WDAPIPrint.iImprimeZone(new WDChaineU("Im. véhicule: ").opPlus(mWD_immatriculVehicule).getString(), 1D, 183D, 38D, 184D, 0);
				// delaiTransport is a string; the delay line appears only when it compares above
				// 0.
				if (mWD_delaiTransport.opSup(0))
				{
					WDAPIPrint.iImprimeZone(new WDChaineU("Délai transport: ").opPlus(mWD_delaiTransport).opPlus(" heures").getString(), 1D, 185D, 50D, 186D, 0);
				}
				WDAPIPrint.iImprimeZone(new WDChaineU("Transporteur: ").opPlus(mWD_transporteur).getString(), 1D, 187D, 50D, 188D, 0);
			}
			
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			// Qualification du cadre TVA
			// WDLANGUAGE: iImprimeZone("TVA", 53,149+2,53+11,149+5,9)
			WDAPIPrint.iImprimeZone("TVA", 53D, 151D, 64D, 154D, 9);
			// Titles of the VAT columns; their x edges match the positions used for the row values
			// printed from Tab1Piedpage.
			WDAPIPrint.iImprimeZone("Montant HT\r\nDS* inclus", 64D, 149D, 85D, 156D, 9);
			WDAPIPrint.iImprimeZone("Dont Montant ACC.", 85D, 149D, 106D, 156D, 9);
			// WDLANGUAGE: iImprimeZone("C", 52+54,149+2,52+54+6,149+5,9)
			WDAPIPrint.iImprimeZone("C", 106D, 151D, 112D, 154D, 9);
			// WDLANGUAGE: iImprimeZone("Montant TVA", 52+60,149+2,52+60+21,149+5,9)
			WDAPIPrint.iImprimeZone("Montant TVA", 112D, 151D, 133D, 154D, 9);
			
			// Labels of the totals box; their values are printed further down.
			WDAPIPrint.iImprimeZone("TOT.TTC", 135D, 156D, 147D, 158D, 8);
			WDAPIPrint.iImprimeZone("CONSIG.", 135D, 170D, 147D, 172D, 8);
			WDAPIPrint.iImprimeZone("TOTAL", 135D, 173D, 147D, 175D, 8);
			WDAPIPrint.iImprimeZone("DECONS.", 135D, 176D, 147D, 178D, 8);
			// monTTC and montConsigne are strings from the caller, printed as given in the TOT.TTC
			// and CONSIG. label zones.
			WDAPIPrint.iImprimeZone(mWD_monTTC.getString(), 135D, 157D, 147D, 158D, 16);
			WDAPIPrint.iImprimeZone(mWD_montConsigne.getString(), 135D, 170D, 147D, 172D, 8);
			// WDLANGUAGE: iPolice(3)
			WDAPIPrint.iPolice(3);
			WDAPIPrint.iImprimeZone("Euro", 147D, 151D, 167D, 154D, 9);
			
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			// Certification texts: authority, declaration, invoice value, then city, date and
			// signatory.
			WDAPIPrint.iImprimeZone("Autorité compétente du pays de destination", 195D, 150D, 230D, 158D, 0);
			
			WDAPIPrint.iImprimeZone("N° et date de la déclaration", 195D, 159D, 226D, 165D, 0);
			
			WDAPIPrint.iImprimeZone("Prix de facture / Valeur commerciale", 195D, 166D, 226D, 172D, 0);
			
			WDAPIPrint.iImprimeZone("Certifiées correctes", 195D, 173D, 226D, 175D, 0);
			WDAPIPrint.iImprimeZone(mWD_villeCertif.getString(), 195D, 176D, 226D, 177D, 0);
			
			// WDLANGUAGE: dateCertifU = "" [ALPHA]
			vWD_dateCertifU.setValeur("");
			// WDLANGUAGE: If(dateCertif <> "")  Then dateCertifU = DateVersChaine(dateCertif, "JJ/MM/AAAA")
			if (mWD_dateCertif.opDiff(""))
			{
				// The date is formatted only when set, so an empty dateCertif prints "le " alone.
				vWD_dateCertifU.setValeur(WDAPIDate.dateVersChaine(mWD_dateCertif, "JJ/MM/AAAA"));
			}
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			WDAPIPrint.iImprimeZone(new WDChaineU("le ").opPlus(vWD_dateCertifU).getString(), 195D, 179D, 226D, 181D, 0);
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			WDAPIPrint.iImprimeZone("Signataire", 195D, 185D, 226D, 187D, 0);
			WDAPIPrint.iImprimeZone(mWD_signataire.getString(), 195D, 188D, 226D, 190D, 0);
			// Signature du livreur
			if (mWD_pathLivreur.opDiff(""))
			{
				// The driver's signature image goes into the lower certification area when
				// pathLivreur is set.
				WDAPIPrint.iImprimeImage(mWD_pathLivreur, 200D, 184.5D, 246D, 193D, 999);
			}
			
			// Payment slip on the right, from x 234 to the page width: representative, client,
			// invoice number, date, amount due and name.
			WDAPIPrint.iImprimeZone("A joindre à votre règlement", 227D, 151D, WDAPIPrint.iLargeurPage().getDouble(), 153D, 1);
			
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			WDAPIPrint.iImprimeZone("Repr.", 235D, 154D, 247D, 156D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_repr).getString(), 248D, 154D, WDAPIPrint.iLargeurPage().getDouble(), 156D, 0);
			WDAPIPrint.iImprimeZone("Client", 235D, 157D, 247D, 159D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_client2).getString(), 248D, 157D, WDAPIPrint.iLargeurPage().getDouble(), 159D, 0);
			WDAPIPrint.iImprimeZone("Facture", 235D, 160D, 247D, 162D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_numeroFactAvoir2).getString(), 248D, 160D, WDAPIPrint.iLargeurPage().getDouble(), 162D, 0);
			
			WDAPIPrint.iImprimeZone("Date", 235D, 163D, 247D, 165D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(WDAPIDate.dateVersChaine(mWD_dateExpedition2, "JJ/MM/AAAA")).getString(), 248D, 163D, WDAPIPrint.iLargeurPage().getDouble(), 165D, 0);
			// The amount due adds deconsSaisie only when avecDeconsigneSaisie is true,
			// DECONS_PROCHAINE_LIV and GEN_FACT_DECONS are both "N", and nofac of mob_pfacent
			// equals nofac_deconsigne_cree. E.g. total 100.00, deconsSaisie -12.00 and
			// montDeconsigne -3.00 give 85.00, or 97.00 when a condition fails.
			WDAPIPrint.iImprimeZone("A payer", 235D, 166D, 247D, 169D, 0);
			
			// La déconsigne saisie n'est ajoutée que si la facture en cours est celle créée par la livraison
			if (mWD_avecDeconsigneSaisie.getBoolean() & mWD_DECONS_PROCHAINE_LIV.opEgal("N") & mWD_GEN_FACT_DECONS.opEgal("N") & WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")))
			{
				// WDLANGUAGE: APayer = total + deconsSaisie +montDeconsigne
				mWD_APayer.setValeur(mWD_total.opPlus(mWD_deconsSaisie).opPlus(mWD_montDeconsigne));
			}
			else
			{
				// WDLANGUAGE: APayer = total + montDeconsigne
				mWD_APayer.setValeur(mWD_total.opPlus(mWD_montDeconsigne));
			}
			
			// WDLANGUAGE: If(  NOT(circuit_fact = 1  AND bl_valo = "N"))
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				// The amount due prints with two decimals and the euro sign; with amounts hidden,
				// only the colon is printed.
				WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(WDAPINum.numeriqueVersChaine(mWD_APayer, "10.2f")).opPlus("€").getString(), 248D, 166D, WDAPIPrint.iLargeurPage().getDouble(), 169D, 0);
			}
			else
			{
				WDAPIPrint.iImprimeZone(":", 248D, 166D, WDAPIPrint.iLargeurPage().getDouble(), 169D, 0);
			}
			
			WDAPIPrint.iImprimeZone("Nom  : ", 235D, 170D, 245D, 176D, 0);
			WDAPIPrint.iImprimeZone(mWD_nomCli.getString(), 246D, 170D, WDAPIPrint.iLargeurPage().getDouble(), 176D, 0);
			
			// Début du cadre de signature
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			
			// The agreement box is split at x 257.5, with the client on the left and the driver on
			// the right.
			WDAPIPrint.iImprimeZone("ACCORD", 234D, 178D, WDAPIPrint.iLargeurPage().getDouble(), 180D, 1);
			WDAPIPrint.iImprimeZone("Client", 235D, 179D, WDAPIPrint.iLargeurPage().getDouble(), 181D, 0);
			WDAPIPrint.iImprimeZone("Livreur", 234D, 179D, WDAPIPrint.iLargeurPage().opMoins(1).getDouble(), 181D, 2);
			WDAPIPrint.iCadre(234D, 181D, WDAPIPrint.iLargeurPage().getDouble(), 194D);
			WDAPIPrint.iLigne(257.5D, 181.2D, 257.5D, 193.8D);
			
			// WDLANGUAGE: If(signateur IN ["Livreur Seul","Tampon", "Refus de Signer"])   Then 
			if (WDAPIChaine.contient(mWD_signateur, new WDSerie(new WDObjet[]{new WDChaineU("Livreur Seul"), new WDChaineU("Tampon"), new WDChaineU("Refus de Signer")}), 2).getBoolean())
			{
				// Image du client dans la moitié droite du cadre
				if (mWD_pathClient.opDiff("")) {
					// For a signateur in the list ("Livreur Seul", "Tampon", "Refus de Signer")
					// the client image goes right of the divider, at x 258. Otherwise it goes at x
					// 238, in the left half.
					WDAPIPrint.iImprimeImage(mWD_pathClient, 258D, 182D);
				}
			}
			else
			{
				// WDLANGUAGE: If(pathClient <> "" )Then iImprimeImage(pathClient,238,182)
				if (mWD_pathClient.opDiff("")) {
					WDAPIPrint.iImprimeImage(mWD_pathClient, 238D, 182D);
				}
			}
			//Nom du signataire
			WDAPIPrint.iImprimeZone(WDAPIChaine.majuscule(mWD_signateur).getString(), 237D, 191D, 257.5D, 194D, 16);
			
			// WDLANGUAGE: iPosY[mmm] = 155+0.5
			WDAPIPrint.iPosY(155.5D);

			// WDLANGUAGE: If(  NOT(circuit_fact = 1  AND bl_valo = "N"))
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				
				// WDLANGUAGE: POUR TOUT	Tab1Piedpage
				IWDParcours parcoursTab1 = null;
				try {
					// Each VAT row prints one line down from y 155.5, and its three amounts are
					// added to the footer totals. With amounts hidden the walk is skipped and
					// nothing is summed.
					WDObjet vWD_tot1 = WDParcoursFactory.creerVariableParcours(mWD_Tab1Piedpage);
					WDEntier vWD_i = new WDEntier();
					parcoursTab1 = WDParcoursFactory.pourTout(mWD_Tab1Piedpage, vWD_tot1, vWD_i, null, null, 0, 2);
					while (parcoursTab1.testParcours())
					{
						// WDLANGUAGE: iPolice(3)
						WDAPIPrint.iPolice(3);
						// Ligne de TVA
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(46D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_tva, "10.2f"))).getString());
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(63D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_montantHTDSInclus, "10.2f"))).getString());
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(85D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_dontMontantACC, "10.2f"))).getString());
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(107D).opPlus(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_c).getString());
						WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(112D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_montantTva, "10.2f"))).getString());
						// Cumul des totaux
						mWD_tmontantHTDSInclus.setValeur(mWD_tmontantHTDSInclus.opPlus(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_montantHTDSInclus));
						mWD_tdontMontantACC.setValeur(mWD_tdontMontantACC.opPlus(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_dontMontantACC));
						mWD_tmontantTva.setValeur(mWD_tmontantTva.opPlus(parcoursTab1.getVariableParcours().checkType(GWDCstTab1PiedPages.class).mWD_montantTva));
						
						// WDLANGUAGE: iSauteLigne()
						WDAPIPrint.iSauteLigne();
					}
				} finally {
					// Ends the walk even when printing a row throws.
					if (parcoursTab1 != null) {
						parcoursTab1.finParcours();
					}
				}
			}
			
			// WDLANGUAGE: iPosY[mmm] = 155+0.5
			WDAPIPrint.iPosY(155.5D);
			
			// WDLANGUAGE: iPolice(3)
			WDAPIPrint.iPolice(3);
			
			// WDLANGUAGE: POUR TOUT	Tab2Piedpage
			IWDParcours parcoursTab2 = null;
			try {
				WDObjet vWD_tot2 = WDParcoursFactory.creerVariableParcours(mWD_Tab2PiedPage);
				WDEntier vWD_i = new WDEntier();
				// Contribution rows start again at y 155.5 in the left box: the rate with four
				// decimals, the taxed volume and the amount with two.
				parcoursTab2 = WDParcoursFactory.pourTout(mWD_Tab2PiedPage, vWD_tot2, vWD_i, null, null, 0, 2);
				while (parcoursTab2.testParcours())
				{
					// Ligne de cotisation spéciale
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(2D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab2.getVariableParcours().checkType(GWDCstTab2PiedPages.class).mWD_taux, "10.4f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(17D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab2.getVariableParcours().checkType(GWDCstTab2PiedPages.class).mWD_volSoumis, "10.2f"))).getString());
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(31D).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(parcoursTab2.getVariableParcours().checkType(GWDCstTab2PiedPages.class).mWD_montant, "10.2f"))).getString());
					// WDLANGUAGE: iSauteLigne()
					WDAPIPrint.iSauteLigne();
				}
			} finally {
				if (parcoursTab2 != null) {
					parcoursTab2.finParcours();
				}
			}
			
			// Qualification des vins
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			// Volume values go through fWD_hideZero, so a zero volume leaves its box blank.
			WDAPIPrint.iImprimeZone("Laissez passer les récipients contenant ensemble", 0D, 165D, 52D, 168D, 1);
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_vinVCC, "10.2f")).getString(), 0D, 167D, 13D, 176D, 9);
			WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_VinAOC, "10.2f")).getString(), 13D, 167D, 26D, 176D, 9);
			WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_prodInter, "10.2f")).getString(), 26D, 167D, 39D, 176D, 9);
			WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_alcoolPur, "10.2f")).getString(), 39D, 167D, 52D, 176D, 9);
			
			
			// Totaux non imprimés si circuit_fact = 1 et bl_valo = "N"
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				// WDLANGUAGE: iPolice(12)
				WDAPIPrint.iPolice(12);
				// The sums of the VAT rows, gathered above, print on the TOTAL row at y 188.
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_tmontantHTDSInclus, "10.2f")).getString(), 65D, 188D, 84D, 191D, 10);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_tdontMontantACC, "10.2f")).getString(), 85D, 188D, 105D, 191D, 10);
				
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_tmontantTva, "10.2f")).getString(), 112D, 188D, 132D, 191D, 10);
				// WDLANGUAGE: iPolice(3)
				WDAPIPrint.iPolice(3);
				// totTTC, consig and total come from the caller and are printed as given, blank
				// when zero.
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_totTTC, "10.2f")).getString(), 147D, 156D, 166D, 158D,10);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_consig, "10.2f")).getString(), 147D, 170D, 166D, 172D, 10);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_total, "10.2f")).getString(), 147D, 173D, 166D, 175D, 10);
				
				// La déconsigne saisie n'est ajoutée que si la facture en cours est celle créée par la livraison
				if (mWD_avecDeconsigneSaisie.getBoolean() & mWD_DECONS_PROCHAINE_LIV.opEgal("N") & mWD_GEN_FACT_DECONS.opEgal("N") & WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")))
				{
					// The DECONS. value repeats the APayer condition: deconsSaisie +
					// montDeconsigne when it holds, montDeconsigne alone otherwise, so this line
					// matches the amount due.
					WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_deconsSaisie.opPlus(mWD_montDeconsigne),"10.2f")).getString(), 147D, 176D, 166D, 178D, 10);
				}
				else {
					WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_montDeconsigne,"10.2f")).getString(), 147D, 176D, 166D, 178D, 10);
				}
			}	
			
			// WDLANGUAGE: iPolice(2)
			WDAPIPrint.iPolice(2);
			
			// Solde antérieur
			// WDLANGUAGE: If(  NOT(circuit_fact = 1 AND bl_valo = "N"))
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				// WDLANGUAGE: If(edit_solde = "O" AND soldeAnterieur > 0)
				if (mWD_edit_solde.opEgal("O") & mWD_soldeAnterieur.opSup(0))
				{
					// The previous balance prints only when edit_solde is "O" and the balance is
					// above 0.
					WDAPIPrint.iImprimeZone("Solde dû\r\nà aujourd’hui", 168D, 160D, 193D, 163D, 16);
					WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_soldeAnterieur, "10.2f")).getString(), 167D, 165D, 193D, 166D, 9);
				}
			}	
			
			// WDLANGUAGE: netAPayer = APayer
			mWD_netAPayer.setValeur(mWD_APayer);
			
			// netAPayer has just been copied from APayer. Unless amounts are hidden it prints in
			// the NET A PAYER box without fWD_hideZero, so a zero amount still shows.
			WDAPIPrint.iImprimeZone("TOTAL", 53D, 188D, 64D, 191D, 9);
			WDAPIPrint.iImprimeZone("NET A PAYER", 136D, 187D, 147D, 194D, 8);
			
			// WDLANGUAGE: If(  NOT(circuit_fact = 1 AND bl_valo = "N"))
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeZone(WDAPINum.numeriqueVersChaine(mWD_netAPayer, "10.2f").getString(), 147D, 187D, 166D, 194D, 10);
			}
			
			// WDLANGUAGE: iPolice(3)
			WDAPIPrint.iPolice(3);
		} finally {
			// Fin de la méthode
			finExecMethodeClasse();
		}
	}

	// Replaces the decimal comma with a dot and returns an empty string when the value is zero
	public WDObjet fWD_hideZero(WDObjet vWD_valeur) {
		// Turns a formatted number into printable text: decimal commas become dots, and a value
		// that reads as zero becomes an empty string. E.g. "12,50" gives "12.50" and "0,00" gives
		// "", while "0,50" gives "0.50" because the comma is replaced before val reads it.
		initExecMethodeClasse("HideZero");
		try {
			// Works on the normalised parameter, which is also what is returned when the value is
			// non-zero.
			WDObjet vWD_valeur_local = WDParametre.traiterParametre(vWD_valeur, 1, false, 16);
			
			vWD_valeur_local.setValeur(WDAPIChaine.remplace(vWD_valeur_local, new WDChaineU(","), new WDChaineU(".")));
			// val reads text that does not start with a number as 0, so such text also comes back
			// empty.
			if (WDAPIChaine.val(vWD_valeur_local).opEgal(0))
				return new WDChaineU("");
			else
				return vWD_valeur_local;
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Prints one deposit-return line. With valorisee true it uses columns with the deposit value
	 * negated; otherwise it prints a single sentence with the quantity and the positive value.
	 */
	public void fWD_creatLigneDec(WDObjet vWD_monArticleReprisVide, WDObjet vWD_valorisee) {
		initExecMethodeClasse("creatLigneDec");
		try {
			WDObjet vWD_article = new WDEntier();
			WDObjet vWD_valConsig = new WDMonetaire();
			
			// The line and the valorisee flag are normalised by position.
			WDObjet vWD_ligneDec = WDParametre.traiterParametreClasse(vWD_monArticleReprisVide, 1, false, GWDCstLignesDeconsigne.class, 36);
			WDObjet vWD_valoriseeParam = WDParametre.traiterParametre(vWD_valorisee, 2, false, 1);
			
			// Reserves 1 line, plus the lines a_LIB2 needs, before printing, so any page break
			// comes first.
			fWD_testSautDePage(fWD_getNBLignesDec(vWD_ligneDec));
			
			// The article printed is the empty-container article when set, otherwise the entered
			// one.
			if (vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_VIDE.opEgal("")) {
				vWD_article.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_SAISI);
			} else {
				vWD_article.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_ARTICLE_VIDE);
			}
			// Deposit value is quantity returned times unit deposit, e.g. 6 × 0.35 = 2.10.
			vWD_valConsig.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP.opMult(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN));
			
			if (vWD_valoriseeParam.getBoolean()) {
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPolice(10)).opPlus(WDAPIPrint.iPosX(1.0))
											.opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_article))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(2.0)).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP, "10d"))).getString());
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIBART).getString());
				// With amounts shown, the unit deposit goes in the rate column and the value,
				// rounded to 2 decimals and negated, in the amount column, e.g. -2.10. These two
				// values bypass fWD_hideZero, so a zero still prints.
				if (!((mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))) {
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(223.5)).opPlus(WDAPINum.numeriqueVersChaine(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN, "10.2f")).getString());
					vWD_valConsig.setValeur(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_QTEREP.opMult(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_ra_CONSIGN));
					vWD_valConsig.setValeur(WDAPIMath.arrondi(vWD_valConsig, 2).opMoinsUnaire());
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(237.5)).opPlus(WDAPINum.numeriqueVersChaine(vWD_valConsig, "10.2f")).getString());
				}
				// a_LIB2 prints on a line of its own, in the valued layout only.
				if (vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2.opDiff("")) {
					WDAPIPrint.iSauteLigne();
					WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneDec.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2).getString());
				}
			} else {
				// Unvalued layout: one text line "article libart Quantité : q Montant : v" with
				// the rounded positive value, e.g. "Quantité : 6 Montant : 2.10".
				vWD_valConsig.setValeur(WDAPIMath.arrondi(vWD_valConsig, 2));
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
	 * Prints one full-product return line. After reserving its lines it prints the comment at x 1
	 * and, when present, lib2 indented at x 13 on the next line.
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
	 * Prints the credit-note lines from y 76, just under the column headings, raising
	 * compteurDeLigneEnCours once per credit line before printing it.
	 */
	public void fWD_iAvoir() {
		initExecMethodeClasse("iAvoir");
		try {
			
			mWD_compteurDeLigneEnCours.setValeur(0);
			// Also clears deconsSaisie, which the footer can add to the amount due.
			mWD_deconsSaisie.setValeur(0);
			WDAPIPrint.iPosY(76.0);
			IWDParcours parcoursAvoir = null;
			try {
				WDObjet vWD_lCons = WDParcoursFactory.creerVariableParcours(mWD_LigneAvoir);
				WDEntier vWD_i = new WDEntier();
				// Walks LigneAvoir in order; finParcours below ends the walk even when a line
				// throws.
				parcoursAvoir = WDParcoursFactory.pourTout(mWD_LigneAvoir, vWD_lCons, vWD_i, null, null, 0, 2);
				while (parcoursAvoir.testParcours()) {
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
	 * Prints one credit-note line. Code 0 marks a comment-only line; otherwise the columns follow
	 * the layout of fWD_creatLigneFact_old, then lib2 and the comment get lines of their own.
	 */
	public void fWD_createLigneAvoir(WDObjet vWD_valeur) {
		initExecMethodeClasse("createLigneAvoir");
		try {
			
			WDObjet vWD_ligneAvoir = WDParametre.traiterParametreClasse(vWD_valeur, 1, false, GWDCstLignesAvoir.class, 36);
			
			// Comment-only line: the comment passes through numeriqueVersChaine and fWD_hideZero
			// before printing at x 1.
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
				// reg shows only on alcohol invoices, for gratuit other than 2 and 3.
				vWD_alcoolSansGratuit.setValeur(mWD_alcool.opEgal("O") & vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_gratuit.opDiff("2"));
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
			// lib2 prints on its own line when present.
			if (vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_lib2.opDiff("")) {
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_lib2).getString());
			}
			WDObjet vWD_commentaireRepliquer = new WDBooleen();
			vWD_commentaireRepliquer.setValeur((vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_commentaire.opDiff("")));
			// The comment is repeated on its own line only for lines with a code, because a code-0
			// line has already printed it.
			if ((vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_code.opDiff(0) & vWD_commentaireRepliquer.getBoolean())) {
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(28.0)).opPlus(vWD_ligneAvoir.checkType(GWDCstLignesAvoir.class).mWD_commentaire).getString());
			}
			WDAPIPrint.iSauteLigne();
		} finally {
			finExecMethodeClasse();
		}
	}
	
	/**
	 * Prints the deposit-return section: a title chosen from the deposit flags, then each line
	 * through fWD_creatLigneDec with the valorisee flag that goes with that title.
	 */
	public void fWD_iRepriseVide() {
		initExecMethodeClasse("iRepriseVide");
		try {
			// Stays false when the array is empty; the loop below then has nothing to print.
			WDObjet vWD_valorisee = new WDBooleen();
			
			WDAPIPrint.iPolice(10);
			if (mWD_LigneDeconsigne.getOccurrence().opSup(0)) {
				// One line is reserved for the title.
				fWD_testSautDePage(new WDEntier(1));
				// The valued layout is used only when avecDeconsigneSaisie is true,
				// DECONS_PROCHAINE_LIV is "N", this invoice is nofac_deconsigne_cree, and
				// gen_fact_decons of mob_ulivraison is "N". Every other case prints an unvalued
				// list under a title that says where the return is handled.
				if (mWD_avecDeconsigneSaisie.getBoolean() & mWD_DECONS_PROCHAINE_LIV.opEgal("N") & WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree"))) {
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("gen_fact_decons").opEgal("N")) {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE --------------------------").getString());
						vWD_valorisee.setValeur(true);
					} else {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE SUR FACTURE SEPAREE --------------------------").getString());
						vWD_valorisee.setValeur(false);
					}
				} else {
					// DECONS_PROCHAINE_LIV "O" gives the next-delivery title; any other value the
					// separate-invoice title.
					if (mWD_DECONS_PROCHAINE_LIV.opEgal("O")) {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE DEDUITE SUR PROCHAINE LIVRAISON --").getString());
					} else {
						WDAPIPrint.iImprimeMot((WDAPIPrint.iPosX(1.0)).opPlus("-- REPRISE DE VIDE SUR FACTURE SEPAREE --------------------------").getString());
					}
					vWD_valorisee.setValeur(false);
				}
				WDAPIPrint.iSauteLigne();
			}
			IWDParcours parcoursDeconsigne = null;
			try {
				WDObjet vWD_lDec = WDParcoursFactory.creerVariableParcours(mWD_LigneDeconsigne);
				// Every deposit line gets the same valorisee flag chosen above.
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

    /**
     * - Cadre entete
     */
    public void fWD_cadreEtEntetePortrait(
    		WDObjet vWD__typeEntete,
    		WDObjet vWD__recap
    ) {
        // Draws a portrait header for an entry book. It has a top box, a client box and a delivery
        // address card. The column headings cover code, quantity, designation, unit content and
        // deposit, over a body frame from y 74 to 270 across the page width.
        initExecMethodeClasse("cadreEtEntetePortrait");
        try {
            // Déclarations des variables
            WDObjet vWD_dateexp = new WDChaineU();

            // Initialisation des parametres
            vWD__typeEntete = WDParametre.traiterParametre(vWD__typeEntete,1,false, 8);
            // Both parameters are normalised by position and passed on to fWD_enteteEntreprise.
            vWD__recap = WDParametre.traiterParametre(vWD__recap,2,false, 1);

            // cadre entete

            WDAPIPrint.iCadre(0,0,150,35,1, 0, 0, 1, 1);


            // Num adherent cadre
            WDAPIPrint.iCadre(0,40,110,54,1);

            // adresse de livraison
            WDAPIPrint.iCadre(111,40,175,62,1);

            // entete du cadre Quantité Designation
            WDAPIPrint.iCadre(0,66,12,74,1, 0, 0, 1, 1, 15);
            WDAPIPrint.iCadre(12,66,27,74,1, 0, 0, 1, 1, 14);
            WDAPIPrint.iLigne(12,70,26.8,70);
            WDAPIPrint.iLigne(19.5,70,19.5,73.8);
            WDAPIPrint.iCadre(27,66,87,74,1, 0, 0, 1, 1, 14);


            // entete du cadre Consignation Prix_u Montant
            WDAPIPrint.iCadre(87,66,98,74,1, 0, 0, 1, 1, 14);
            // The deposit heading is split like the landscape one: CONSIGNATION above, and TAUX at
            // 98 to 109 and MONTANT at 109 to 122 below the line at y 70.
            WDAPIPrint.iCadre(98,66,122,74,1, 0, 0, 1, 1, 14);
            WDAPIPrint.iLigne(98,70,121.8,70);
            WDAPIPrint.iLigne(109,70,109,73.8);

            // The last heading box and the body frame stretch to iLargeurPage, so they follow the
            // page width.
            WDAPIPrint.iCadre(122,66,WDAPIPrint.iLargeurPage().getDouble(),74,1, 0, 0, 1, 1, 14);

            // cadre des lignes de produits
            WDAPIPrint.iCadre(0,74,WDAPIPrint.iLargeurPage().getDouble(),270,1, 0, 0, 1, 1, 11);


            // titres des cadres

            WDAPIPrint.iPolice(5);
            WDAPIPrint.iImprimeZone("CODE",0,67,12,74, 9);
            WDAPIPrint.iImprimeZone("QUANTITE",12,65,27,71, 9);
            WDAPIPrint.iPolice(6);
            WDAPIPrint.iImprimeZone("cas/fut",12,71,19.5,74, 9);
            WDAPIPrint.iImprimeZone("Col/Pack",19.5,71,27,74, 9);
            WDAPIPrint.iPolice(5);
            WDAPIPrint.iImprimeZone("DESIGNATION",27,67,84,74, 9);
            WDAPIPrint.iPolice(5);
            WDAPIPrint.iImprimeZone("CONT. UNITE",87,66,98,74, 9);
            WDAPIPrint.iImprimeZone("CONSIGNATION",98,66,122,70, 9);
            WDAPIPrint.iImprimeZone("TAUX",98,71,109,74, 9);
            WDAPIPrint.iImprimeZone("MONTANT",109,71,122,74, 9);


            // The company header is drawn after the column titles; the recap flag controls the
            // copy label as in the landscape header.
            fWD_enteteEntreprise(vWD__typeEntete, vWD__recap);


            // numero de la facture / avoir
            WDAPIPrint.iPolice(12);
            // Unlike fWD_cadreEtEntete, this header has no delivery-note variant; the invoice
            // title is always printed.
            WDAPIPrint.iImprimeZone("FACTURE/AVOIR N°  ",1,41,40,43, 0);
            WDAPIPrint.iPolice(3);
            WDAPIPrint.iImprimeZone(mWD_numeroFactAvoir.getString(),1,41,48,43, 2);

            // Date de l'expedition
            vWD_dateexp.setValeur(mWD_dateExpedition.opDiff("")?WDAPIDate.dateVersChaine(mWD_dateExpedition,"JJ/MM/AA") : new WDChaineU(""));
            // The date, in JJ/MM/AA form, sits between DATE and D'EXPEDITION; an empty date leaves
            // the two words side by side.
            WDAPIPrint.iImprimeZone(new WDChaineU("DATE ").opPlus(vWD_dateexp).opPlus(" D'EXPEDITION").getString(),1,44,35,51, 0);

            // numero Client
            WDAPIPrint.iImprimeZone(new WDChaineU("Client: ").opPlus(mWD_numeroClient).getString(),32,44,62,46, 0);
            // representant
            if (mWD_affiche_repres.getBoolean()) {
            	// The representative shows whenever affiche_repres is true, with no recap check
            	// here.
            	WDAPIPrint.iImprimeZone(mWD_nom_repres.opPlus(" ").opPlus(mWD_tel_repres).getString(),26,47,65,49, 0);
            }
            // Num Tel client

            WDAPIPrint.iImprimeZone(new WDChaineU("Tél.:").opPlus(mWD_telClient).getString(),65,44,102,46, 0);


            // jours de visite des tournées

            WDAPIPrint.iImprimeZone(mWD_jourVisite1.getString(),90,47,95,49, 9);
            // The second visit day goes through fWD_hideZero, so 0 stays blank.
            WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_jourVisite2)).getString(),95,47,100,49, 9);
            WDAPIPrint.iPolice(1);

            // Numero chronologique de matière
            WDAPIPrint.iImprimeZone("Chrono compatibilité matière :",50,41,80,43);
            WDAPIPrint.iPolice(3);
            // The chrono number is printed even when it is 0, unlike in the landscape header.
            WDAPIPrint.iImprimeZone(mWD_numeroChrono.getString(),80,41,100,43);


            // Zone d'adresse de livraison
            WDAPIPrint.iImprimeZone("ADRESSE DE LIVRASON",112,41,176,43, 1);
            // Only the delivery address is shown, on lines three apart from y 46 to 58, each cut
            // at x 169.
            WDAPIPrint.iImprimeZone(mWD_AdresseDeLivraison1.getString(),112,46,169,48, 0);
            WDAPIPrint.iImprimeZone(mWD_AdresseDeLivraison2.getString(),112,49,169,51, 0);
            WDAPIPrint.iImprimeZone(mWD_AdresseDeLivraison3.getString(),112,52,169,54, 0);
            WDAPIPrint.iImprimeZone(mWD_adresseDeLivraison4.getString(),112,55,169,57, 0);
            WDAPIPrint.iImprimeZone(mWD_adresseDeLivraison5.getString(),112,58,169,60, 0);



            // Title in font 14 in the lower part of the client box.
            WDAPIPrint.iPolice(14);
            WDAPIPrint.iImprimeZone("CARNET DE SAISIE",0,56,110,66,9);

        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Proc recap livreur
     */
    public void fWD_iRecapLivreur() {
        // Prints the driver recap on a new page: deposit returns, full returns and payments, under
        // the recap variant of the header.
        initExecMethodeClasse("iRecapLivreur");
        try {
            // Must be set before the page count and the header: it makes fWD_getNbrPages skip the
            // article lines and fWD_cadreEtEntete draw the recap frame.
            mWD_recapSaisieLivreurEnCours.setValeur(true);
            // Recounts the pages, which restarts numPageEnCours at 1 and sizes PageTotalTest on
            // the recap sections alone, still under the invoice-number test.
            fWD_getNbrPages(mWD_typeImpression);
            // The recap always starts on a page of its own, after the invoice footer.
            WDAPIPrint.iSautePage();
            // cadre et entete
            fWD_cadreEtEnteteRecapLivreur();
            // position Y
            WDAPIPrint.iPosY(66);
            // police d'ecriture
            WDAPIPrint.iPolice(10);
            // The sections print from y 66, inside the recap frame that starts at 65. The same
            // section methods as the invoice are used, here without the invoice-number test that
            // fWD_creerPDF applies.
            fWD_iRepriseVide();

            fWD_iReprisePlein();
            fWD_iReglement();

        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Reçoit une ligne de déconsignation pour le livreur; n'imprime rien.
     *
     * @param vWD_valeur
     */
    public void fWD_creatLigneDecLivreur(
    		WDObjet vWD_valeur
    ) {
        // Normalises its argument and prints nothing.
        initExecMethodeClasse("creatLigneDecLivreur");
        try {
            // Initialisation des parametres
            vWD_valeur = WDParametre.traiterParametreClasse(vWD_valeur,1,false, GWDCstLignesDeconsigne.class, 36);
        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Création des lignes concernant les reprises en sortie vers le livreur
     *
     * @param vWD_valeur
     */
    public void fWD_creatLigneRetourLivreur(
    		WDObjet vWD_valeur
    ) {
        // Prints a full-return comment for the driver. Depending on the comment's length, in bands
        // of 105 characters, it first skips blank lines, and it checks the room left with
        // fWD_testNbrLignesRetourLivreur.
        initExecMethodeClasse("creatLigneRetourLivreur");
        try {
            // Initialisation des parametres
            vWD_valeur = WDParametre.traiterParametreClasse(vWD_valeur,1,false, GWDCstLignesReprisePlein.class, 36);

            // Déclarations des variables
            WDObjet vWD_longueurCommentaire = new WDEntier();

            // le nombre de lignes sautées dépend de la longueur du commentaire (par tranche de 105 caractères)
            vWD_longueurCommentaire.setValeur(WDAPIChaine.taille(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire));
            // Under 105 characters: no skip, and the room check adds no extra lines.
            if (vWD_longueurCommentaire.opInf(105)) {
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(0));
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            } else if (vWD_longueurCommentaire.opSup(105) & vWD_longueurCommentaire.opInfEgal(210)) {
                // Each longer band skips n lines, adds n to compteurDeLigneEnCours and checks room
                // for n before printing. Lengths 106 to 210 give n = 1, 211 to 315 n = 2, 316 to
                // 420 n = 3, 421 to 525 n = 4, and above 525 n = 5. E.g. a 250-character comment
                // skips 2 lines first.
                WDAPIPrint.iSauteLigne();
                mWD_compteurDeLigneEnCours.opInc();
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(1));
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            } else if (vWD_longueurCommentaire.opSup(210) & vWD_longueurCommentaire.opInfEgal(315)) {
                WDAPIPrint.iSauteLigne(2);
                mWD_compteurDeLigneEnCours.setValeur(mWD_compteurDeLigneEnCours.opPlus(2));
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(2));
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            } else if (vWD_longueurCommentaire.opSup(315) & vWD_longueurCommentaire.opInfEgal(420)) {
                WDAPIPrint.iSauteLigne(3);
                mWD_compteurDeLigneEnCours.setValeur(mWD_compteurDeLigneEnCours.opPlus(3));
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(3));
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            } else if (vWD_longueurCommentaire.opSup(420) & vWD_longueurCommentaire.opInfEgal(525)) {
                WDAPIPrint.iSauteLigne(4);
                mWD_compteurDeLigneEnCours.setValeur(mWD_compteurDeLigneEnCours.opPlus(4));
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(4));
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            } else if (vWD_longueurCommentaire.opSup(525)) {
                WDAPIPrint.iSauteLigne(5);
                mWD_compteurDeLigneEnCours.setValeur(mWD_compteurDeLigneEnCours.opPlus(5));
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(5));
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            }


            // Ends the comment line.
            WDAPIPrint.iSauteLigne();

        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Calcule le nombre de page de tout type d'impression
     *
     * @param vWD_type
     */
    public void fWD_getNbrPages(
    		WDObjet vWD_type
    ) {
        // Dry pagination pass. It resets every counter, then feeds each block's line count to
        // fWD_testSautDePage in test mode, so PageTotalTest is known before anything is drawn.
        // Nothing is printed here.
        initExecMethodeClasse("getNbrPages");
        try {
            // Initialisation des parametres
            vWD_type = WDParametre.traiterParametre(vWD_type,1,false, 8);

            // compteur de ligne reinitialisé
            mWD_compteurDeLigneEnCours.setValeur(0);
            // le nbre de page est initialisé
            mWD_numPageEnCours.setValeur(1);
            mWD_compteurDeLigneEnCours.setValeur(0);
            mWD_compteurDeLigneEnCoursTest.setValeur(0);
            mWD_PageTotal.setValeur(1);
            mWD_numPageEnCoursTest.setValeur(1);
            mWD_PageTotalTest.setValeur(1);
            // test du type d'impression
            // affichage de la facture
            if (vWD_type.opEgal(1))            // parcours pour compter ligne d'écriture de la facture
{
	            // Type 1, the facture: comment_fac, txtAffact and every article line are counted,
	            // unless the recap is in progress.
	            if (! mWD_recapSaisieLivreurEnCours.getBoolean()) {
	                // présence du commentaire
	                fWD_testSautDePage(fWD_getNBLignesComment_fac(), new WDBooleen(true));
	                // test la présence d'un texte affacturable
	                fWD_testSautDePage(fWD_getNBLignesTxtAffac(), new WDBooleen(true));
	
	                IWDParcours parcours6 = null;
	                try {
	                     WDObjet vWD_lfact = WDParcoursFactory.creerVariableParcours(mWD_LigneArticle);
	                     parcours6 = WDParcoursFactory.pourTout(mWD_LigneArticle,vWD_lfact,null,null,null,0,2);
	                     while(parcours6.testParcours()){
	                         // Each article reserves what fWD_getNBLigneslFact returns, the same
	                         // count fWD_creatLigneFact reserves while drawing.
	                         fWD_testSautDePage(fWD_getNBLigneslFact(parcours6.getVariableParcours()), new WDBooleen(true));
	                     }
	                } finally {
	                     if (parcours6 != null) {
	                         parcours6.finParcours();
	                     }
	                }
            }
            // fin parcours facture
            // consignation et reprise recap livreur
            if (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")))
            {

                // une ligne de titre s'il y a des déconsignations
                if (mWD_LigneDeconsigne.getOccurrence().opSup(0)) {
                    // Same invoice-number test as in fWD_creerPDF. Each non-empty section adds one
                    // title line straight to the test counter, without the page checks of
                    // fWD_testSautDePage, and then each of its lines is counted.
                    mWD_compteurDeLigneEnCoursTest.setValeur(mWD_compteurDeLigneEnCoursTest.opPlus(1));
                }
                IWDParcours parcours7 = null;
                try {
                     // la déconsignation
                     WDObjet vWD_ldec = WDParcoursFactory.creerVariableParcours(mWD_LigneDeconsigne);
                     parcours7 = WDParcoursFactory.pourTout(mWD_LigneDeconsigne,vWD_ldec,null,null,null,0,2);
                     while(parcours7.testParcours()){
                         fWD_testSautDePage(fWD_getNBLignesDec(parcours7.getVariableParcours()), new WDBooleen(true));
                     }
                } finally {
                     if (parcours7 != null) {
                         parcours7.finParcours();
                     }
                }
                // les reprises
                if (mWD_LigneReprisePlein.getOccurrence().opSup(0)) {
                    mWD_compteurDeLigneEnCoursTest.setValeur(mWD_compteurDeLigneEnCoursTest.opPlus(1));
                }
                IWDParcours parcours8 = null;
                try {
                     WDObjet vWD_lretour = WDParcoursFactory.creerVariableParcours(mWD_LigneReprisePlein);
                     parcours8 = WDParcoursFactory.pourTout(mWD_LigneReprisePlein,vWD_lretour,null,null,null,0,2);
                     while(parcours8.testParcours()){
                         fWD_testSautDePage(fWD_getNBLignesReprisePlein(parcours8.getVariableParcours()), new WDBooleen(true));
                     }
                } finally {
                     if (parcours8 != null) {
                         parcours8.finParcours();
                     }
                }
                // les reglements
                if (mWD_LigneReglement.getOccurrence().opSup(0)) {
                    mWD_compteurDeLigneEnCoursTest.setValeur(mWD_compteurDeLigneEnCoursTest.opPlus(1));

                }
                IWDParcours parcours9 = null;
                try {
                     WDObjet vWD_lreg = WDParcoursFactory.creerVariableParcours(mWD_LigneReglement);
                     parcours9 = WDParcoursFactory.pourTout(mWD_LigneReglement,vWD_lreg,null,null,null,0,2);
                     while(parcours9.testParcours()){
                         fWD_testSautDePage(fWD_getNBLignesReglement(parcours9.getVariableParcours()), new WDBooleen(true));
                     }
                } finally {
                     if (parcours9 != null) {
                         parcours9.finParcours();
                     }
                }

            }// fin consignation / reprise recap livreur

}

        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Test si la ligne peut s'ecrire sur cette page sinon on saute une page
     *
     * En cas de saut de page, l'entête est réimprimée
     *
     * @param vWD_nbrLigneAEcrire
     * @param vWD_test true pour le test, false sinon
     */
    public void fWD_testSautDePage(
    		WDObjet vWD_nbrLigneAEcrire,
    		WDObjet vWD_test
    ) {
        // Reserves lines for a block. In test mode it only moves the dry-pass counters; otherwise
        // it breaks the page and redraws the header when the block does not fit. Limits: 40 lines
        // on a page without the footer, 21 on the page that also holds it.
        initExecMethodeClasse("testSautDePage");
        try {
            // Déclarations des variables
            WDObjet vWD_nbreLignesMaxAvecPied = new WDEntier();
            WDObjet vWD_nbreLignesMaxSansPied = new WDEntier();

            // Initialisation des parametres
            vWD_nbrLigneAEcrire = WDParametre.traiterParametre(vWD_nbrLigneAEcrire,1,false, 8);
            vWD_test = WDParametre.traiterParametre(vWD_test,2,false, 1);

            // 21 and 40 are the line capacities of the body frame with and without the footer.
            // Both passes use the same values, so they agree on page numbers.
            vWD_nbreLignesMaxAvecPied.setValeur(21);
            vWD_nbreLignesMaxSansPied.setValeur(40);
            // Trace of 30 one-line blocks from an empty page. At the 22nd, the counter 22 exceeds
            // 21 while the dry page is the last expected one, so PageTotalTest becomes 2. The rest
            // still fit under 40, so the lines stay on page 1 and the footer gets page 2.
            if (vWD_test.getBoolean()) {
                mWD_nbreLignesTotalTest.setValeur(mWD_nbreLignesTotalTest.opPlus(vWD_nbrLigneAEcrire));
                mWD_compteurDeLigneEnCoursTest.setValeur(mWD_compteurDeLigneEnCoursTest.opPlus(vWD_nbrLigneAEcrire));

                if (mWD_compteurDeLigneEnCoursTest.opSup(vWD_nbreLignesMaxSansPied)) {
                    mWD_numPageEnCoursTest.opInc();
                    mWD_compteurDeLigneEnCoursTest.setValeur(1);
                } else if (mWD_compteurDeLigneEnCoursTest.opSup(vWD_nbreLignesMaxAvecPied) &  mWD_PageTotalTest.opEgal(mWD_numPageEnCoursTest)) {
                    // The total rises at most once per page, since the test requires it to still
                    // equal the current dry page. A later pass over 21 lines on that same page
                    // changes nothing.
                    mWD_PageTotalTest.opInc();
                }
            } else {
                // Drawing mode: the block is reserved before it is printed, so a break puts the
                // whole block on the new page.
                mWD_compteurDeLigneEnCours.setValeur(mWD_compteurDeLigneEnCours.opPlus(vWD_nbrLigneAEcrire));
                if (mWD_compteurDeLigneEnCours.opSup(vWD_nbreLignesMaxSansPied)) {
                    // After a break the counter restarts at 1, as in the dry pass. The new page
                    // gets its header, font 10 and y 76 before the block is printed.
                    mWD_compteurDeLigneEnCours.setValeur(1);
                    mWD_numPageEnCours.opInc();
                    WDAPIPrint.iSautePage();
                    fWD_cadreEtEntete(mWD_typeEntete);
                    WDAPIPrint.iPolice(10);
                    WDAPIPrint.iPosY(76);
                } else if (mWD_compteurDeLigneEnCours.opSup(vWD_nbreLignesMaxAvecPied)) {
                }
            }
        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Test si la ligne peut s'ecrire sur cette page sinon on saute une page
     *
     * En cas de saut de page, l'entête est réimprimée
     *
     * @param vWD_nbrLigneAEcrire
     */
    public void fWD_testSautDePage(
    		WDObjet vWD_nbrLigneAEcrire
    ) {
        // Short form used while drawing: the test flag is false.
        fWD_testSautDePage(
        		vWD_nbrLigneAEcrire,
        		new WDBooleen(false)
        );
    }



    /**
     * - Test le nombre de ligne restantes
     *
     * @param vWD_compteurDeLigne
     * @param vWD_nbr
     */
    public void fWD_testNbrLignesRetourLivreur(
    		WDObjet vWD_compteurDeLigne,
    		WDObjet vWD_nbr
    ) {
        // Breaks the page when the given counter has reached 54 minus the lines about to be added,
        // then redraws the header and moves to y 76. E.g. with nbr 2 a counter of 52 or more
        // breaks.
        initExecMethodeClasse("testNbrLignesRetourLivreur");
        try {
            // Initialisation des parametres
            vWD_compteurDeLigne = WDParametre.traiterParametre(vWD_compteurDeLigne,1,false, 8);
            vWD_nbr = WDParametre.traiterParametre(vWD_nbr,2,false, 8);

            if (vWD_compteurDeLigne.opSupEgal(new WDEntier(54).opMoins(vWD_nbr))) {
                mWD_numPageEnCours.opInc();
                vWD_compteurDeLigne.setValeur(1);
                WDAPIPrint.iSautePage();
                WDAPIPrint.iPolice(10);
                fWD_cadreEtEntete(mWD_typeEntete);
                WDAPIPrint.iPosY(76);
            }
        } finally {
            finExecMethodeClasse();
        }
    }


// ===========================================
// INITIALISATION
// ===========================================
public void fWD_init()
{
// Clears the per-document members and line arrays after a print, so the next invoice starts empty.
// PDFDestFolder, PDFNom, the constant holders and the fonts created in the constructor are left as
// they are.
initExecMethodeClasse("init" );
try {

// Each member is reset in place by variableRAZ.
WDAPIVM.variableRAZ( mWD_dissocierDecons );
WDAPIVM.variableRAZ( mWD_typeEntete );
WDAPIVM.variableRAZ( mWD_p_Casas );
WDAPIVM.variableRAZ( mWD_param );
WDAPIVM.variableRAZ( mWD_texteCE );
WDAPIVM.variableRAZ( mWD_pathLogo );
WDAPIVM.variableRAZ( mWD_infosociete1 );
WDAPIVM.variableRAZ( mWD_infosociete2 );
WDAPIVM.variableRAZ( mWD_infosociete3 );
WDAPIVM.variableRAZ( mWD_infosociete4 );
WDAPIVM.variableRAZ( mWD_infosociete5 );
WDAPIVM.variableRAZ( mWD_infosociete6 );
WDAPIVM.variableRAZ( mWD_infosociete7 );
WDAPIVM.variableRAZ( mWD_infosociete8 );
WDAPIVM.variableRAZ( mWD_infosociete9 );
WDAPIVM.variableRAZ( mWD_lieuEnlevement );
WDAPIVM.variableRAZ( mWD_F_accises );
WDAPIVM.variableRAZ( mWD_commentaireLivraison );
WDAPIVM.variableRAZ( mWD_bonDeLivraison );
WDAPIVM.variableRAZ( mWD_numeroFactAvoir );
WDAPIVM.variableRAZ( mWD_numeroChrono );
WDAPIVM.variableRAZ( mWD_numeroClient );
WDAPIVM.variableRAZ( mWD_telClient );
WDAPIVM.variableRAZ( mWD_nom_repres );
WDAPIVM.variableRAZ( mWD_tel_repres );
WDAPIVM.variableRAZ( mWD_jourVisite1 );
WDAPIVM.variableRAZ( mWD_jourVisite2 );
WDAPIVM.variableRAZ( mWD_adresseDeFacturation1 );
WDAPIVM.variableRAZ( mWD_adresseDeFacturation2 );
WDAPIVM.variableRAZ( mWD_adresseDeFacturation3 );
WDAPIVM.variableRAZ( mWD_adresseDeFacturation4 );
WDAPIVM.variableRAZ( mWD_AdresseDeFacturation5 );
WDAPIVM.variableRAZ( mWD_AdresseDeLivraison1 );
WDAPIVM.variableRAZ( mWD_AdresseDeLivraison2 );
WDAPIVM.variableRAZ( mWD_AdresseDeLivraison3 );
WDAPIVM.variableRAZ( mWD_adresseDeLivraison4 );
WDAPIVM.variableRAZ( mWD_adresseDeLivraison5 );
WDAPIVM.variableRAZ( mWD_numTourne );
WDAPIVM.variableRAZ( mWD_numTourneLivreur );
WDAPIVM.variableRAZ( mWD_numCommande );
WDAPIVM.variableRAZ( mWD_tarif );
WDAPIVM.variableRAZ( mWD_conditionpaiement );
WDAPIVM.variableRAZ( mWD_commentaireReglement );
WDAPIVM.variableRAZ( mWD_immatriculVehicule );
WDAPIVM.variableRAZ( mWD_delaiTransport );
WDAPIVM.variableRAZ( mWD_transporteur );
WDAPIVM.variableRAZ( mWD_villeCertif );
WDAPIVM.variableRAZ( mWD_signataire );
WDAPIVM.variableRAZ( mWD_repr );
WDAPIVM.variableRAZ( mWD_client2 );
WDAPIVM.variableRAZ( mWD_numeroFactAvoir2 );
WDAPIVM.variableRAZ( mWD_APayer );
WDAPIVM.variableRAZ( mWD_nomCli );
WDAPIVM.variableRAZ( mWD_fffa );
WDAPIVM.variableRAZ( mWD_ff );
WDAPIVM.variableRAZ( mWD_Paie_Lib2 );
WDAPIVM.variableRAZ( mWD_fcpTexte1 );
WDAPIVM.variableRAZ( mWD_fcpTexte2 );
WDAPIVM.variableRAZ( mWD_vinVCC );
WDAPIVM.variableRAZ( mWD_VinAOC );
WDAPIVM.variableRAZ( mWD_prodInter );
WDAPIVM.variableRAZ( mWD_alcoolPur );
// The footer totals have to be cleared here, since fWD_imprimePiedPage only adds to them.
WDAPIVM.variableRAZ( mWD_tmontantHTDSInclus );
WDAPIVM.variableRAZ( mWD_tdontMontantACC );
WDAPIVM.variableRAZ( mWD_tmontantTva );
WDAPIVM.variableRAZ( mWD_consig );
WDAPIVM.variableRAZ( mWD_total );
WDAPIVM.variableRAZ( mWD_deconsSaisie );
WDAPIVM.variableRAZ( mWD_netAPayer );
WDAPIVM.variableRAZ( mWD_FormatEuro );
WDAPIVM.variableRAZ( mWD_compteurDeLigneEnCours );
WDAPIVM.variableRAZ( mWD_inverserSens );
WDAPIVM.variableRAZ( mWD_numPageEnCours );
WDAPIVM.variableRAZ( mWD_PageTotal );
WDAPIVM.variableRAZ( mWD_pathSignataire );
WDAPIVM.variableRAZ( mWD_totTTC );
WDAPIVM.variableRAZ( mWD_monTTC );
WDAPIVM.variableRAZ( mWD_montConsigne );
WDAPIVM.variableRAZ( mWD_montBrut1 );
WDAPIVM.variableRAZ( mWD_montBrut2 );
WDAPIVM.variableRAZ( mWD_montDeconsigne );
WDAPIVM.variableRAZ( mWD_soldeAnterieur );
WDAPIVM.variableRAZ( mWD_pathClient );
WDAPIVM.variableRAZ( mWD_pathLivreur );
WDAPIVM.variableRAZ( mWD_derniereCol );
WDAPIVM.variableRAZ( mWD_textPNR );
WDAPIVM.variableRAZ( mWD_afficheTextPNR );
WDAPIVM.variableRAZ( mWD_typeImpression );
WDAPIVM.variableRAZ( mWD_typeEntete );
// supprimeTout empties each listed line array; the arrays themselves and their allocators stay.
WDAPICollection.supprimeTout( mWD_LigneArticle );
WDAPICollection.supprimeTout( mWD_LigneDeconsigne );
WDAPICollection.supprimeTout( mWD_LigneReprisePlein );
WDAPICollection.supprimeTout( mWD_LigneAvoir );
WDAPICollection.supprimeTout( mWD_Tab1Piedpage );
WDAPICollection.supprimeTout( mWD_Tab2PiedPage );

} finally {
finExecMethodeClasse();
}
}



// ===========================================
// METHODES (Membres Classe et methodes statiques locales Classe)
// ===========================================

public WDObjet fWD_getNBLigneslFact(WDObjet vWD_lFact)
{
// Counts the printed lines of an article: 1, plus 1 + floor(length/160) for a non-empty
// commentaire, the same for lib2, and 1 for gratuit "6". E.g. a 200-character comment with an
// empty lib2 gives 1 + 1 + 1 = 3.
initExecMethodeClasse("getNBLigneslFact" );
try {
WDObjet vWD_nbreLigne = new WDEntier();
WDObjet vWD_lfactC = WDParametre.traiterParametreClasse( vWD_lFact, 1, false, GWDCstLignesArticle.class, 36 );

vWD_nbreLigne.setValeur( 1 );
if (WDAPIChaine.taille( vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_commentaire ).opSup(0)) {
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( 1 ) );
// une ligne supplementaire par tranche de 160 caracteres
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( WDAPIMath.partieEntiere( WDAPIChaine.taille( vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_commentaire ).opDiv(160) ) ) );
}

if (WDAPIChaine.taille( vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_lib2 ).opSup(0)) {
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( 1 ) );
// une ligne supplementaire par tranche de 160 caracteres
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( WDAPIMath.partieEntiere( WDAPIChaine.taille( vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_lib2 ).opDiv(160) ) ) );
}
// gratuit de type "6" : une ligne de texte en plus
if (vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_gratuit .opEgal("6")) {
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( 1 ) );
}
return vWD_nbreLigne;
} finally {
finExecMethodeClasse();
}
}

public WDObjet fWD_getNBLignesDec(WDObjet vWD_lDec)
{
// Counts a deposit-return line: 1, plus 1 + floor(length/160) when a_LIB2 is non-empty; e.g. a
// 40-character a_LIB2 gives 2.
initExecMethodeClasse("getNBLignesDec" );
try {
WDObjet vWD_nbreLigne = new WDEntier();
WDObjet vWD_ldecC = WDParametre.traiterParametreClasse( vWD_lDec, 1, false, GWDCstLignesDeconsigne.class, 36 );

vWD_nbreLigne.setValeur( 1 );
if (WDAPIChaine.taille( vWD_ldecC.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2 ).opSup(0)) {
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( 1 ) );
// une ligne supplementaire par tranche de 160 caracteres
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( WDAPIMath.partieEntiere( WDAPIChaine.taille( vWD_ldecC.checkType(GWDCstLignesDeconsigne.class).mWD_a_LIB2 ).opDiv(160) ) ) );
}

return vWD_nbreLigne;
} finally {
finExecMethodeClasse();
}
}

public WDObjet fWD_getNBLignesReprisePlein(WDObjet vWD_LignesReprisePlein)
{
// Same rule as fWD_getNBLignesDec, applied to lib2 of a full-return line.
initExecMethodeClasse("getNBLignesReprisePlein" );
try {
WDObjet vWD_nbLignes = new WDEntier();
WDObjet vWD__LignesReprisePlein = WDParametre.traiterParametreClasse( vWD_LignesReprisePlein, 1, false, GWDCstLignesReprisePlein.class, 36 );

vWD_nbLignes.setValeur( 1 );
if (WDAPIChaine.taille( vWD__LignesReprisePlein.checkType(GWDCstLignesReprisePlein.class).mWD_lib2 ).opSup(0)) {
vWD_nbLignes.setValeur ( vWD_nbLignes.opPlus ( 1 ) );
// une ligne supplementaire par tranche de 160 caracteres
vWD_nbLignes.setValeur ( vWD_nbLignes.opPlus ( WDAPIMath.partieEntiere( WDAPIChaine.taille( vWD__LignesReprisePlein.checkType(GWDCstLignesReprisePlein.class).mWD_lib2 ).opDiv(160) ) ) );
}

return vWD_nbLignes;
} finally {
finExecMethodeClasse();
}
}

	/**
	 * Accesseur de la procédure "creatLigneFact" <br>.
	 * Description de la procédure : Impression De la_ligne_Facture(table logique)<br>
	 * Détails pour le paramètre "1" :<br>
	 * Paramètre en entrée...<br>
	 * @see com.synorel.bevcam_s.wdgen.GWDCstLignesArticle<br>.
	 */
	public void fWD_creatLigneFact(WDObjet vWD_FacLig)
	{
		// Prints one article line in the current column layout. Which columns appear depends on
		// the line's gratuit code and on whether amounts are hidden (circuit_fact 1 with bl_valo
		// "N"). lib_gratuit can replace the designation, and extra lines follow for dejaLivre,
		// lib2 and the comment.
		initExecMethodeClasse("creatLigneFact");
		try
		{
			WDObjet vWD_f_commentaire = new WDChaineU();
			vWD_FacLig = WDParametre.traiterParametreClasse(vWD_FacLig, 1, false, GWDCstLignesArticle.class, 36);

			// The count from fWD_getNBLigneslFact is reserved first, the same count the dry pass
			// used, so drawing breaks pages where that pass expected.
			fWD_testSautDePage(fWD_getNBLigneslFact(vWD_FacLig));
			WDAPIPrint.iPolice(10);

			// Lines with gratuit 2 or 3 get no code, no unit content and no reg or crd value.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") }))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_code))).getString());
			} // Fin SI

			// Quantities are hidden for gratuit 2 and 3 only when GWDCPedition.fWD_getPSL(118, 78,
			// 1) is empty; with a non-empty result they always show.
			if (!(GWDCPedition.fWD_getPSL(new WDEntier(118), new WDEntier(78), new WDEntier(1)).opEgal("") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3") })))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(2.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteCasFut, "10d"))).getString());

				// Quantité entière ou décimale
				if (WDAPIMath.partieDecimale(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack).opEgal(0))
				{
					// A whole colPack quantity prints as an integer, e.g. 12; a fractional one
					// prints with two decimals, e.g. 1.5 as 1.50.
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(9.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack, "10d"))).getString());
				}
				else
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(9.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_quantiteColPack, "10.2f"))).getString());

				} // FIN SI
			} // Fin SI

			// A non-empty lib_gratuit replaces the designation, and lib2 is then left out below.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit.opEgal(""))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_designation).getString());
			}
			else
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit).getString());

			} // Fin SI

			// lib_rupture goes to x 150 when rupture is "O", and also whenever it is non-empty.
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

			// The degree condition is the same as in the old layout: alcool "O", forme_alcool "C",
			// gratuit 0, 6 or 9, rupture "N" and alcool_lig "O".
			if (mWD_alcool.opEgal("O") & mWD_forme_alcool.opEgal("C") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("0"), new WDChaineU("6"), new WDChaineU("9") }) & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_rupture.opEgal("N"))
			{
				if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_alcool_lig.opEgal("O"))
				{
					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(110.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_degre))).getString());

				} // Fin SI

			} // Fin SI

			// Tariff and discount are hidden for gratuit 2, 3, 5, 7, 15 and 16, and whenever
			// amounts are hidden.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("5"), new WDChaineU("7"), new WDChaineU("15"), new WDChaineU("16") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(115.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_tarifPUHT, "10.3f"))).getString());
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(135.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_remiseMajoration, "10.3f"))).getString());

			} // Fin SI

			// The VAT rate shows only on lines with a non-zero amount.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus.opDiff(0))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(154.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_tva))).getString());

			} // Fin SI

			// The net unit price is hidden for gratuit 2, 3, 5 and 7, and whenever amounts are
			// hidden.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("5"), new WDChaineU("7") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(155.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_puNetHT, "10.3f"))).getString());

			} // Fin SI

			// The unit excise needs gratuit outside 2, 3, 15 and 16, amounts shown, and a non-zero
			// line amount.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("2"), new WDChaineU("3"), new WDChaineU("15"), new WDChaineU("16") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")) && vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus.opDiff(0))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(167.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_acciseUnit, "10.3f"))).getString());

			} // Fin SI

			// The line amount is hidden for gratuit 5 and 7, and whenever amounts are hidden.
			if (!vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("5"), new WDChaineU("7") }) && !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(183.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus, "10.2f"))).getString());

			} // Fin SI

			// Column x 202 holds reg on alcohol invoices and crd otherwise; both are skipped for
			// gratuit 2 and 3.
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

			// Volumes always print, left blank when zero.
			WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(198.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_volEffect, "10.2f"))).getString());
			WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(210.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_volTAlcPur, "10.2f"))).getString());

			// The deposit rate and amount are hidden along with the other amounts.
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(223.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_consignationTaux, "10.2f"))).getString());
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(237.5).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_consignationMontant, "10.2f"))).getString());

			} // Fin SI

			// Gross weight prints only for gratuit 0 and 9.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opDans(new WDObjet[] { new WDChaineU("0"), new WDChaineU("9") }))
			{
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(246.0).opPlus(fWD_hideZero(WDAPINum.numeriqueVersChaine(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_poidsBrut, "10d"))).getString());

			} // Fin SI

			// The last column matches the heading chosen in fWD_cadreEtEntete. With an empty
			// fWD_getPSL(118, 78, 2), lines with gratuit 0 or 9 show poidsNet. In every other case
			// prixRist shows at x 257.8, and only when it differs from prix_net_sais_rem.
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

			// gratuit "6" adds a line with dejaLivre at x 130; fWD_getNBLigneslFact counts that
			// line.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_gratuit.opEgal("6"))
			{
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(130.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_dejaLivre).getString());

			} // Fin SI

			// lib2 gets its own line unless lib_gratuit took the designation's place.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib2.opDiff("") & vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib_gratuit.opEgal(""))
			{
				WDAPIPrint.iSauteLigne();
				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(28.0).opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_lib2).getString());

			} // Fin SI

			// commentaire and fFinancier share one line at x 1 when either is set.
			if (vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_commentaire.opDiff("") | vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_fFinancier.opDiff(""))
			{

				WDAPIPrint.iSauteLigne();
				vWD_f_commentaire.setValeur(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_commentaire);
				vWD_f_commentaire.setValeur(vWD_f_commentaire.opPlus(new WDChaineOptionnelle(" ").opPlus(vWD_FacLig.checkType(GWDCstLignesArticle.class).mWD_fFinancier)));

				WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(vWD_f_commentaire).getString());

			} // Fin SI

			// Font 3 after the line; the next article sets font 10 again before printing.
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
		// Prints the payment section: a title when there are payments, then one sentence per
		// payment, plus a comment line for payments that have a libelle.
		initExecMethodeClasse("iReglement");
		try
		{
			WDObjet vWD_ligneComplete = new WDChaineU();
			WDObjet vWD_LibCheque = new WDChaineU();
			WDObjet vWD_LibEcheance = new WDChaineU();
			WDObjet vWD_LibLibelle = new WDChaineU();
			WDObjet vWD_LibEnrSurClientPF = new WDChaineU();

			WDAPIPrint.iPolice(10);
			// One line is reserved for the title.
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

						// Two lines are reserved when a libelle follows the sentence, one
						// otherwise. Line breaks in the libelle become spaces, so it stays on one
						// line.
						fWD_testSautDePage(new WDEntier(2));

						vWD_LibLibelle.setValeur(new WDChaineU("Commentaire : ").opPlus(WDAPIChaine.remplace(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_libelle, new WDChaineU("\r\n"), new WDChaineU(" "))));

					}
					else
					{
						fWD_testSautDePage(new WDEntier(1));

						vWD_LibLibelle.setValeur("");
					} // Fin SI

					// A cheque number of 0 leaves out the "(n°…)" part.
					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_noCheque.opDiff(0))
					{
						vWD_LibCheque.setValeur(new WDChaineU(" (n°").opPlus(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_noCheque).opPlus(")"));
					}
					else
					{
						vWD_LibCheque.setValeur("");
					} // Fin SI

					// Due date in JJ/MM/AAAA form, left out when empty.
					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_Echeance.opDiff(""))
					{
						vWD_LibEcheance.setValeur(new WDChaineU(", échéance le ").opPlus(WDAPIDate.dateVersChaine(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_Echeance, "JJ/MM/AAAA")));
					}
					else
					{
						vWD_LibEcheance.setValeur("");
					} // Fin SI

					// When the payment was recorded on another client than the invoiced one, that
					// client is named.
					if (parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_CLIENT_fac.opDiff(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_CLIENT_pf))
					{
						vWD_LibEnrSurClientPF.setValeur(new WDChaineU(", enregistré sur le client ").opPlus(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_CLIENT_pf));
					}
					else
					{
						vWD_LibEnrSurClientPF.setValeur("");
					} // Fin SI

					// E.g. LIB1 "CHEQUE", noCheque 1234567 and MONTANT 45.5, with no other parts,
					// give "Reçu un règlement par CHEQUE (n°1234567) d'un montant de 45.50€".
					vWD_ligneComplete.setValeur(new WDChaineU("Reçu un règlement par ").opPlus(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_LIB1).opPlus(vWD_LibCheque).opPlus(" d'un montant de ").opPlus(WDAPINum.numeriqueVersChaine(parcours10.getVariableParcours().checkType(GWDCstLignesReglement.class).mWD_MONTANT, "1.2f")).opPlus("€").opPlus(vWD_LibEcheance).opPlus(vWD_LibEnrSurClientPF));

					WDAPIPrint.iImprimeMot(WDAPIPrint.iPosX(1.0).opPlus(vWD_ligneComplete).getString());

					// The sentence ends its line; the comment, when present, takes the next one.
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
			// With recapSaisieLivreurEnCours set by fWD_iRecapLivreur, this draws the recap
			// variant of the header.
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
		// Prints the full-return section: a title with one reserved line when the array is
		// non-empty, then each line through fWD_createLigneReprisePlein.
		initExecMethodeClasse("iReprisePlein");
		try
		{
			WDAPIPrint.iPolice(10);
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
		// Returns 1 for every payment line, whatever its libelle; the dry pass uses this count.
		initExecMethodeClasse("getNBLignesReglement");
		try
		{
			WDObjet vWD_nbLignes = new WDEntier();
			vWD_LignesReglement = WDParametre.traiterParametreClasse(vWD_LignesReglement, 1, false, GWDCstLignesReglement.class, 36);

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
		// Lines for comment_fac: 1, plus 1 + floor(length/160) when non-empty, e.g. 330 characters
		// give 1 + 1 + 2 = 4. An empty comment still counts as 1.
		initExecMethodeClasse("getNBLignesComment_fac");
		try
		{
			WDObjet vWD_nbreLigne = new WDEntier();
			vWD_nbreLigne.setValeur(1);
			if (WDAPIChaine.taille(mWD_comment_fac).opSup(0))
			{
				// Une ligne par tranche de 160 caractères
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(1));
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(WDAPIMath.partieEntiere(WDAPIChaine.taille(mWD_comment_fac).opDiv(160))));

			} // Fin SI

			return vWD_nbreLigne;
		}
		finally
		{
			finExecMethodeClasse();
		}
	}

	public WDObjet fWD_getNBLignesTxtAffac() {
		// Same rule as fWD_getNBLignesComment_fac, applied to txtAffact.
		initExecMethodeClasse("getNBLignesTxtAffac");
		WDObjet vWD_nbreLigne;
		try {
			// retour nombre de ligne pour le texte de l'affactation
			vWD_nbreLigne = new WDEntier();
			vWD_nbreLigne.setValeur(1);
			if (WDAPIChaine.taille(mWD_txtAffact).opSup(0)) {
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(1));
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(WDAPIMath.partieEntiere(WDAPIChaine.taille(mWD_txtAffact).opDiv(160))));
			}
		} finally {
			finExecMethodeClasse();
		}
		// Returned after the finally block has closed the method frame.
		return vWD_nbreLigne;
	}
	/**
	 * Prints a free text in a zone that starts near posDepart and spans x 1 to largeurLigneFact,
	 * reserves its lines, and leaves the cursor at the bottom of the zone. An empty text only
	 * moves the cursor to posDepart.
	 */
	public void fWD_iCommentaire(WDObjet vWD_posDepart, WDObjet vWD_txtComment) {
		initExecMethodeClasse("iCommentaire");
		try {
			WDObjet vWD_xstart = new WDEntier();
			WDObjet vWD_xTxtComment = new WDChaineU();
			WDObjet vWD_nbreRC;
			WDObjet vWD_nbreLignetxt;
			WDObjet vWD_hpolice;
			WDObjet vWD_hpoliceSolo;
			WDObjet vWD_decalage;
			WDObjet vWD_y2Lignetxt;
			// posDepart and the text are normalised by position into local variables.
			vWD_xstart.setValeur(WDParametre.traiterParametre(vWD_posDepart, 1, false, 12));
			vWD_xTxtComment.setValeur(WDParametre.traiterParametre(vWD_txtComment, 2, false, 16));
			//permet d'imprimer le txt d'une cmd
			if (WDAPIChaine.taille(vWD_xTxtComment).opSup(0)) {
				//comptage du nbres de RC : correspond à l'empilage introduit dabns txt uniquement
				vWD_nbreRC = new WDEntier();
				// Counts the CRLF pairs in the text; each forced break adds a line.
				vWD_nbreRC.setValeur(WDAPIChaine.chaineOccurrence(vWD_xTxtComment, new WDSerie(new WDObjet[] {new WDChaineU("\r\n"), new WDChaineU("\r\n")})));
				// le txt reçu doit être imprimé => nbre de ligne à ajouter
				vWD_nbreLignetxt = new WDEntier();
				// Lines = 2 + floor(length/160) + breaks, e.g. 200 characters with one break give
				// 2 + 1 + 1 = 4.
				vWD_nbreLignetxt.setValeur(new WDEntier(2).opPlus(WDAPIMath.partieEntiere(WDAPIChaine.taille(vWD_xTxtComment).opDiv(160))).opPlus(vWD_nbreRC));
				//hauteur de la police avec un brut de tout le txt / rechange Y2/
				vWD_hpolice = new WDReel();
				vWD_hpolice.setValeur(WDAPIPrint.iHauteurTexte(WDAPIPrint.iPolice(10).opPlus(vWD_xTxtComment).getString()));
				//hauteur texte pour calculer l'écart de départ
				vWD_hpoliceSolo = new WDReel();
				// Height of one line in font 10, measured on "A". Half of it moves the top of the
				// zone up from posDepart.
				vWD_hpoliceSolo.setValeur(WDAPIPrint.iHauteurTexte(WDAPIPrint.iPolice(10).opPlus("A").getString()));
				vWD_decalage = new WDReel();
				vWD_decalage.setValeur(vWD_hpoliceSolo.opDiv(2));
				vWD_xstart.setValeur(vWD_xstart.opMoins(vWD_decalage));
				vWD_y2Lignetxt = new WDReel();
				// Bottom of the zone = line height × lines + raised start + half a line. E.g.
				// height 4, 4 lines and posDepart 80 give a top of 78 and a bottom of 16 + 78 + 2
				// = 96.
				vWD_y2Lignetxt.setValeur((vWD_hpoliceSolo.opMult(vWD_nbreLignetxt).opPlus(vWD_xstart)).opPlus(vWD_decalage));
				//incrémente les lignes du calcul précedent pour les sauts de pages
				fWD_testSautDePage(vWD_nbreLignetxt);
				// The zone's right edge is largeurLigneFact, so fWD_creerPDF must have measured it
				// before this runs.
				WDAPIPrint.iImprimeZone(vWD_xTxtComment.getString(), 1.0, vWD_xstart.getDouble(), mWD_largeurLigneFact.getDouble(), vWD_y2Lignetxt.getDouble(), 4);
				//positionnement du curseur dans la marge
				WDAPIPrint.iPosY(vWD_y2Lignetxt.getDouble());
			} else {
				// le commentaire est vide
				WDAPIPrint.iPosY(vWD_xstart.getDouble());
			}
		} finally {
			finExecMethodeClasse();
		}
	}

}
