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
 * Report state for one invoice PDF. Every field is a WDObjet and is exposed to the runtime by a
 * fixed index in getMembreByIndex, so adding, removing or reordering a field means renumbering
 * that switch to match.
 */
class GWDCprintFacturePDF extends WDClasse {
    /**
     * Indexes 0 to 10 are private but are still listed in getMembreByIndex, so the runtime can
     * reach and serialize them by index even though other Java code cannot.
     */
    private WDObjet mWD_FormatEuro = new WDChaineU();
    /**
     * The counters at indexes 1 to 7 are whole numbers, so any page or line arithmetic done on
     * them is integer arithmetic.
     */
    private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
    private WDObjet mWD_compteurDeLigneEnCoursTest = new WDEntier();
    private WDObjet mWD_numPageEnCours = new WDEntier();
    private WDObjet mWD_PageTotal = new WDEntier();
    private WDObjet mWD_numPageEnCoursTest = new WDEntier();
    private WDObjet mWD_nbreLignesTotalTest = new WDEntier();
    private WDObjet mWD_PageTotalTest = new WDEntier();
    /**
     * The three totals at indexes 8 to 10 are reals, unlike the integer counters above them.
     */
    private WDObjet mWD_tmontantHTDSInclus = new WDReel();
    private WDObjet mWD_tdontMontantACC = new WDReel();
    private WDObjet mWD_tmontantTva = new WDReel();
    /**
     * Members from index 11 onward are public and are set directly by the code that prepares the
     * print.
     */
    public WDObjet mWD_PDFDestFolder = new WDChaineU();
    public WDObjet mWD_PDFNom = new WDChaineU();
    /**
     * Starts as the one-character string "N", not empty, so code that tests this flag sees "N"
     * until a caller assigns another value.
     */
    public WDObjet mWD_dissocierDecons = new WDChaineU("N");
    /**
     * Starts false, so the order is left unchanged unless a caller sets it.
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
     * Explicitly starts at 0; the other WDEntier fields use the default constructor.
     */
    public WDObjet mWD_bonDeLivraison = new WDEntier(0);
    /**
     * The only WDEntier8 field in the class; every other integer here is a WDEntier.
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
     * Explicitly starts at 0, like bonDeLivraison.
     */
    public WDObjet mWD_derniereCol = new WDEntier(0);
    public WDObjet mWD_txtAffact = new WDChaineU();
    /**
     * Carries fixed notice text by default, so it is never empty unless a caller clears it;
     * whether it prints is governed separately by afficheTextPNR.
     */
    public WDObjet mWD_textPNR = new WDChaineU("(1 PNR) Pour info : Prix net net après application des ristournes faisant l’objet d’un avoir séparé");
    /**
     * Created with no initial value, unlike inverserSens, which is set to false explicitly.
     */
    public WDObjet mWD_afficheTextPNR = new WDBooleen();
    public WDObjet mWD_conditionpaiement = new WDChaineU();
    public WDObjet mWD_commentaireReglement = new WDChaineU();
    public WDObjet mWD_fffa = new WDChaineU();
    public WDObjet mWD_ff = new WDReel();
    /**
     * Defaults to "Euros", so the currency label is filled even when no caller sets it.
     */
    public WDObjet mWD_Paie_Lib2 = new WDChaineU("Euros");
    public WDObjet mWD_fcpTexte1 = new WDChaineU();

    // Maps member indexes 0 to 125 to their field references and names; higher indexes go to the parent class.
    @Override
    protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
        // Stays true for every index this class handles; only the default branch can change it, by
        // taking the parent's answer.
        boolean z = true;
        // Each case fills four things: the live field reference, the Java field name, the WL name
        // and the flags. The Java name string must match the field's identifier exactly, and the
        // WL name is the field name without the mWD_ prefix.
        switch (nIndice) {
            // Index 0 is the first member of this class, so the numbering runs without gaps from 0
            // to 125.
            case 0:
                membre.m_refMembre = mWD_FormatEuro;
                membre.m_strNomMembre = "mWD_FormatEuro";
                // Every member in this class is marked non-static and serializable, so all 126 are
                // saved and restored with the object.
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
                // Same as index 100: the WL name carries the accented characters the Java field
                // name leaves out.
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
            // Any index of 126 or more belongs to the parent class. It is shifted down by this
            // class's 126 members so the parent sees its own indexes starting at 0. For example,
            // index 126 becomes parent index 0, and index 130 becomes parent index 4.
            default:
                // If another member is added here, both the new case number and this offset of 126
                // must change together. Otherwise parent members are looked up one position off.
                z = super.getMembreByIndex(nIndice - 126, membre);
                break;
        }
        // Returns true for indexes 0 to 125 and otherwise whatever the parent reports for the
        // shifted index.
        return z;
    }
}
