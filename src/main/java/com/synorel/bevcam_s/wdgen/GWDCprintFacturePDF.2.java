package com.synorel.bevcam_s.wdgen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * All state is held in WDObjet fields so each value can be read and written by name through
 * getMembreByName, as well as directly.
 */
class GWDCprintFacturePDF extends WDClasse
{	
	/**
	 * These fields are private, but they are still returned by getMembreByName. Their Java
	 * visibility does not stop access by name.
	 */
	private WDObjet mWD_FormatEuro = new WDChaineU();
	/**
	 * Each counter here has a matching "Test" counterpart declared alongside it. Both sets start
	 * at the type's default, and nothing in this class links their values.
	 */
	private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
	private WDObjet mWD_compteurDeLigneEnCoursTest = new WDEntier();
	private WDObjet mWD_numPageEnCours = new WDEntier();
	private WDObjet mWD_PageTotal = new WDEntier();
	private WDObjet mWD_numPageEnCoursTest = new WDEntier();
	private WDObjet mWD_nbreLignesTotalTest = new WDEntier();
	private WDObjet mWD_PageTotalTest = new WDEntier();
	/**
	 * These real-number totals start at the type's default. They are not reset anywhere in this
	 * class, so a reused instance keeps earlier values.
	 */
	private WDObjet mWD_tmontantHTDSInclus = new WDReel();
	private WDObjet mWD_tdontMontantACC = new WDReel();
	private WDObjet mWD_tmontantTva = new WDReel();
	public WDObjet mWD_PDFDestFolder = new WDChaineU();
	public WDObjet mWD_PDFNom = new WDChaineU();
	/**
	 * This flag is stored as the string "N", not as a boolean. Comparisons against it must use the
	 * same string form.
	 */
	public WDObjet mWD_dissocierDecons = new WDChaineU("N");
	/**
	 * This starts as false explicitly, unlike mWD_affiche_repres and mWD_afficheTextPNR, which
	 * rely on the WDBooleen default.
	 */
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
	 * This starts at an explicit 0. The trailing comment only repeats its type.
	 */
	public WDObjet mWD_bonDeLivraison = new WDEntier(0);	// Entier
	/**
	 * This is the only 8-byte integer among the numbers. The other numeric identifiers, such as
	 * mWD_numeroChrono and mWD_numeroClient, use WDEntier.
	 */
	public WDObjet mWD_numeroFactAvoir = new WDEntier8();
	public WDObjet mWD_numeroChrono = new WDEntier();
	/**
	 * This date and mWD_dateEcheance start at WDDate's default value until a caller sets them.
	 */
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
	 * This starts at an explicit 0, like mWD_bonDeLivraison.
	 */
	public WDObjet mWD_derniereCol = new WDEntier(0);	// Entier
	public WDObjet mWD_txtAffact = new WDChaineU();
	/**
	 * This holds a ready-made default text that callers may overwrite by name through "textpnr".
	 * Whether it is shown is held separately in mWD_afficheTextPNR.
	 */
	public WDObjet mWD_textPNR = new WDChaineU("(1 PNR) Pour info : Prix net net après application des ristournes faisant l’objet d’un avoir séparé");
	public WDObjet mWD_afficheTextPNR = new WDBooleen();
	public WDObjet mWD_conditionpaiement = new WDChaineU();
	public WDObjet mWD_commentaireReglement = new WDChaineU();
	/**
	 * These two members have short names and different types, string and real. Their lookup keys
	 * are "fffa" and "ff".
	 */
	public WDObjet mWD_fffa = new WDChaineU();
	public WDObjet mWD_ff = new WDReel();
	/**
	 * This defaults to the literal "Euros" and stays that way unless a caller replaces it.
	 */
	public WDObjet mWD_Paie_Lib2 = new WDChaineU("Euros");
	public WDObjet mWD_fcpTexte1 = new WDChaineU();

	// Resolves a member from its lower-case name
	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Keys are matched with case-sensitive equals, so callers must pass the name already
		// lower-cased: "pdfnom" finds mWD_PDFNom, but "PDFNom" does not. A null name throws
		// NullPointerException here, before any branch is tried.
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

}
