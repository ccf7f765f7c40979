package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

// Impression de facture PDF : remise a zero de l'etat et calcul du nombre de lignes
// occupees par les lignes article, de deconsigne et de reprise plein.
class GWDCprintFacturePDF extends WDClasse
{
// ===========================================
// DECLARATION PROPRIETES
// (liste des variables attributs de la classe)
// ===========================================
private WDObjet mWD_FormatEuro = new WDChaineU();
private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();
private WDObjet mWD_numPageEnCours = new WDEntier();
private WDObjet mWD_PageTotal = new WDEntier();
private WDObjet mWD_tmontantHTDSInclus = new WDReel();
private WDObjet mWD_tdontMontantACC = new WDReel();
private WDObjet mWD_tmontantTva = new WDReel();
public WDObjet mWD_dissocierDecons = new WDChaineU("N");
public WDObjet mWD_inverserSens = new WDBooleen(false);
public WDObjet mWD_p_Casas = new WDEntier();
public WDObjet mWD_texteCE = new WDChaineU();
public WDObjet mWD_pathLogo = new WDChaineU();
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
public WDObjet mWD_commentaireLivraison = new WDChaineU();
public WDObjet mWD_bonDeLivraison = new WDEntier(0);
public WDObjet mWD_numeroFactAvoir = new WDEntier8();
public WDObjet mWD_numeroChrono = new WDEntier();
public WDObjet mWD_numeroClient = new WDEntier();
public WDObjet mWD_telClient = new WDChaineU();
public WDObjet mWD_nom_repres = new WDChaineU();
public WDObjet mWD_tel_repres = new WDChaineU();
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
public WDObjet mWD_tarif = new WDEntier();
public WDObjet mWD_derniereCol = new WDEntier(0);
public WDObjet mWD_textPNR = new WDChaineU("(1 PNR) Pour info : Prix net net après application des ristournes faisant l’objet d’un avoir séparé");
public WDObjet mWD_afficheTextPNR = new WDBooleen();
public WDObjet mWD_conditionpaiement = new WDChaineU();
public WDObjet mWD_commentaireReglement = new WDChaineU();
public WDObjet mWD_immatriculVehicule = new WDChaineU();
public WDObjet mWD_delaiTransport = new WDChaineU();
public WDObjet mWD_transporteur = new WDChaineU();
public WDObjet mWD_villeCertif = new WDChaineU();
public WDObjet mWD_signataire = new WDChaineU();
public WDObjet mWD_pathSignataire = new WDChaineU();
public WDObjet mWD_repr = new WDChaineU();
public WDObjet mWD_client2 = new WDEntier();
public WDObjet mWD_numeroFactAvoir2 = new WDEntier8();
public WDObjet mWD_APayer = new WDReel();
public WDObjet mWD_nomCli = new WDChaineU();
public WDObjet mWD_fffa = new WDChaineU();
public WDObjet mWD_ff = new WDReel();
public WDObjet mWD_Paie_Lib2 = new WDChaineU("Euros");
public WDObjet mWD_fcpTexte1 = new WDChaineU();
public WDObjet mWD_fcpTexte2 = new WDChaineU();
public WDObjet mWD_vinVCC = new WDReel();
// ===========================================


// ===========================================
// INITIALISATION
// ===========================================
public void fWD_init()
{
// Every exit of the reset, even an exception, reaches the matching finExecMethodeClasse in the
// finally block. The start and end of the method call stay paired.
initExecMethodeClasse("init" );
try {

// Each header, address, total and printing field goes back to its empty default. One instance can
// then print the next invoice without carrying over values from the previous one.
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
// The PNR notice is cleared here along with its display flag. Any caller that needs the text again
// after init must set it again itself.
WDAPIVM.variableRAZ( mWD_textPNR );
WDAPIVM.variableRAZ( mWD_afficheTextPNR );
WDAPIVM.variableRAZ( mWD_typeImpression );
// The header type is reset a second time. Repeating it has no further effect.
WDAPIVM.variableRAZ( mWD_typeEntete );
// The detail and footer collections are emptied only after all the scalar fields are reset. The
// line and page counters, also reset above, are then recomputed from empty lists.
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
// Same pairing as in init: the finally block closes the call even if the parameter conversion
// fails.
initExecMethodeClasse("getNBLigneslFact" );
try {
WDObjet vWD_nbreLigne = new WDEntier();
// Each counter returns the number of printed rows its line takes. The result is always at least 1,
// and a filled text adds one row plus one per full 160 characters. For a 350-character comment: 1
// + 1 + floor(350/160) = 4 rows. The count works from character length only, not from measured
// text width.
WDObjet vWD_lfactC = WDParametre.traiterParametreClasse( vWD_lFact, 1, false, GWDCstLignesArticle.class, 36 );

// The base row is always counted, even when every optional text is empty.
vWD_nbreLigne.setValeur( 1 );
// An empty comment adds nothing. A non-empty one adds a row even below 160 characters, so 159
// characters give 1 extra row and 160 give 2.
if (WDAPIChaine.taille( vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_commentaire ).opSup(0)) {
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( 1 ) );
// une ligne supplementaire par tranche de 160 caracteres
vWD_nbreLigne.setValeur ( vWD_nbreLigne.opPlus ( WDAPIMath.partieEntiere( WDAPIChaine.taille( vWD_lfactC.checkType(GWDCstLignesArticle.class).mWD_commentaire ).opDiv(160) ) ) );
}

// The second label is counted on its own, after the comment. A line with both texts takes at least
// 3 rows.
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
// The finally block closes the method call on every exit, including a failure to convert the
// parameter.
initExecMethodeClasse("getNBLignesDec" );
try {
WDObjet vWD_nbreLigne = new WDEntier();
// The argument must be a deconsignment line. Only its second label can add rows, so a line without
// that label always counts as 1.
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
// The finally block closes the method call on every exit.
initExecMethodeClasse("getNBLignesReprisePlein" );
try {
WDObjet vWD_nbLignes = new WDEntier();
// The same rule as for deconsignment lines, applied to the second label of a full-return line. A
// 160-character label gives 1 + 1 + 1 = 3 rows.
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

}
