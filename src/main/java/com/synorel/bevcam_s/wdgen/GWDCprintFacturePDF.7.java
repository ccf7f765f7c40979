package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

class GWDCprintFacturePDF
		extends WDClasse
{
	/**
	 * Numéro de la page en cours
	 */
	private WDObjet mWD_numPageEnCours = new WDEntier();
	
	/**
	 * Nombre total de pages
	 */
	private WDObjet mWD_PageTotalTest = new WDEntier();
	
	/**
	 * Total HT DS inclus
	 */
	private WDObjet mWD_tmontantHTDSInclus = new WDReel();
	
	/**
	 * Total dont montant ACC
	 */
	private WDObjet mWD_tdontMontantACC = new WDReel();
	
	/**
	 * Total montant TVA
	 */
	private WDObjet mWD_tmontantTva = new WDReel();
	
	/**
	 * Texte PNR
	 */
	public WDObjet mWD_textPNR = new WDChaineU("(1 PNR) Pour info : Prix net net après application des ristournes faisant l’objet d’un avoir séparé");
	
	/**
	 * Affiche ou non le texte PNR
	 */
	public WDObjet mWD_afficheTextPNR = new WDBooleen();
	
	/**
	 * Libellé du montant ff
	 */
	public WDObjet mWD_fffa = new WDChaineU();
	
	public WDObjet mWD_ff = new WDReel();
	
	/**
	 * Libellé de la monnaie de paiement
	 */
	public WDObjet mWD_Paie_Lib2 = new WDChaineU("Euros");
	
	/**
	 * Texte affiché dans l'état pdf
	 */
	public WDObjet mWD_fcpTexte1 = new WDChaineU();
	
	public WDObjet mWD_immatriculVehicule = new WDChaineU();
	public WDObjet mWD_delaiTransport = new WDChaineU();
	public WDObjet mWD_transporteur = new WDChaineU();
	public WDObjet mWD_villeCertif = new WDChaineU();
	public WDObjet mWD_dateCertif = new WDDate();
	public WDObjet mWD_signateur = new WDChaineU();
	public WDObjet mWD_signataire = new WDChaineU();
	public WDObjet mWD_repr = new WDChaineU();
	public WDObjet mWD_client2 = new WDEntier();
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
	public WDObjet mWD_montDeconsigne = new WDReel();
	public WDObjet mWD_DECONS_PROCHAINE_LIV = new WDChaineU();
	public WDObjet mWD_GEN_FACT_DECONS = new WDChaineU();
	public WDObjet mWD_edit_solde = new WDChaineU();
	public WDObjet mWD_soldeAnterieur = new WDReel();
	public WDObjet mWD_pathClient = new WDChaineU();
	public WDObjet mWD_pathLivreur = new WDChaineU();
	public WDObjet mWD_typeEntete = new WDEntier();
	public WDObjet mWD_alcool = new WDChaineU();
	public WDObjet mWD_avecDeconsigneSaisie = new WDBooleen();
	public WDObjet mWD_bl_valo = new WDChaineU();
	public WDObjet mWD_circuit_fact = new WDEntier();
	
	
	/**
	 * Imprime le pied de page de la facture
	 */
	public void fWD_imprimePiedPage(
			) {
		
		// Déclaration de la méthode
		initExecMethodeClasse("imprimePiedPage"); //$NON-NLS-1$
		// A page break is forced whenever the current page is not the last one, so the footer
		// always lands on a fresh page numbered one higher, with the frame and header redrawn
		// through cadreEtEntete(typeEntete) before anything below is drawn.
		try
		{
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
			// Coordinates are in millimetres, following the iPosY[mmm] notation. The boxes sharing
			// Y 149 to 165 tile from X 0 to 52, with each right edge matching the next box's left
			// edge.
			WDAPIPrint.iCadre(8D, 149D, 21D, 165D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(21D, 149D, 37D, 165D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(37D, 149D, 52D, 165D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(8D, 155D, 51.8D, 155D);
			
			// Cadre des volumes
			WDAPIPrint.iCadre(0D, 167D, 13D, 176D, 1D, 0, 0, 1, 1, 15);
			WDAPIPrint.iCadre(13D, 167D, 26D, 176D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(26D, 167D, 39D, 176D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(39D, 167D, 52D, 176D, 1D, 0, 0, 1, 1, 14);
			// This rule at Y 171 separates the wine-category labels, from Y 168 to 171, from the
			// volume values below.
			WDAPIPrint.iLigne(0.2D, 171D, 51.8D, 171D);
			// Cadre TVA
			WDAPIPrint.iCadre(53D, 149D, 64D, 194D, 1D, 0, 0, 1, 1, 15);
			WDAPIPrint.iCadre(64D, 149D, 85D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(85D, 149D, 106D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(106D, 149D, 112D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(112D, 149D, 133D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(53.2D, 155D, 132.8D, 155D);
			// The rule at Y 186 sits above the TOTAL row printed at Y 188.
			WDAPIPrint.iLigne(53.2D, 186D, 132.8D, 186D);
			
			// Cadre des totaux
			WDAPIPrint.iCadre(134D, 149D, 147D, 194D, 1D, 0, 0, 1, 1, 15);
			WDAPIPrint.iCadre(147D, 149D, 167D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iCadre(167D, 149D, 194D, 194D, 1D, 0, 0, 1, 1, 14);
			WDAPIPrint.iLigne(134.2D, 155D, 193.8D, 155D);
			// Cadre du net à payer
			WDAPIPrint.iCadre(134.2D, 186D, 193.8D, 194D, 1.5D);
			
			// Cadre certification
			WDAPIPrint.iCadre(194D, 149D, 233D, 158D, 1D, 0, 0, 1, 1, 14);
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
				WDAPIPrint.iImprimeZone(mWD_textPNR.getString(), 19.5D, 143D, 200D, 145D, 8);
			}
			
			// Affichage des ff
			if (!mWD_ff.opEgal(0) & !(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				WDAPIPrint.iImprimeZone(mWD_fffa.opPlus(" : ").opPlus(WDAPINum.numeriqueVersChaine(mWD_ff, "%.2f")).opPlus(" ").opPlus(mWD_Paie_Lib2).getString(), 25D, 145D, 70D, 147D, 8);
			}
			
			// WDLANGUAGE: iImprimeZone (fcpTexte1, 70,145,iLargeurPage,145+2,8)
			WDAPIPrint.iImprimeZone(mWD_fcpTexte1.getString(), 70D, 145D, WDAPIPrint.iLargeurPage().getDouble(), 147D, 8);
			
			// WDLANGUAGE: iPolice(6)
			WDAPIPrint.iPolice(6);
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
			
			WDAPIPrint.iImprimeZone("Désignation du parcours : Terre-Route", 0D, 178D, 38D, 179D, 9);
			WDAPIPrint.iImprimeZone("Moyen de transport : Camion-Auto", 0D, 180D, 38D, 182D, 9);
			
			// WDLANGUAGE: If(alcool = "O") Then
			if (mWD_alcool.opEgal("O"))
			{
				// WDLANGUAGE: iPolice(4)
				WDAPIPrint.iPolice(4);
				// WDLANGUAGE: iImprimeZone("Im. véhicule: " : immatriculVehicule,1,169+14,38,170+14,0)
				WDAPIPrint.iImprimeZone(new WDChaineU("Im. véhicule: ").opPlus(mWD_immatriculVehicule).getString(), 1D, 183D, 38D, 184D, 0);
				// delaiTransport is a string compared with 0 here. The transport delay line is
				// printed only when this comparison holds.
				if (mWD_delaiTransport.opSup(0))
				{
					// Y positions 183, 185 and 187 stack the three transport lines under the route
					// and transport-mode text.
					WDAPIPrint.iImprimeZone(new WDChaineU("Délai transport: ").opPlus(mWD_delaiTransport).opPlus(" heures").getString(), 1D, 185D, 50D, 186D, 0);
				}
				WDAPIPrint.iImprimeZone(new WDChaineU("Transporteur: ").opPlus(mWD_transporteur).getString(), 1D, 187D, 50D, 188D, 0);
			}
			
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			// Qualification du cadre TVA
			// WDLANGUAGE: iImprimeZone("TVA", 53,149+2,53+11,149+5,9)
			WDAPIPrint.iImprimeZone("TVA", 53D, 151D, 64D, 154D, 9);
			WDAPIPrint.iImprimeZone("Montant HT\r\nDS* inclus", 64D, 149D, 85D, 156D, 9);
			WDAPIPrint.iImprimeZone("Dont Montant ACC.", 85D, 149D, 106D, 156D, 9);
			// WDLANGUAGE: iImprimeZone("C", 52+54,149+2,52+54+6,149+5,9)
			WDAPIPrint.iImprimeZone("C", 106D, 151D, 112D, 154D, 9);
			// WDLANGUAGE: iImprimeZone("Montant TVA", 52+60,149+2,52+60+21,149+5,9)
			WDAPIPrint.iImprimeZone("Montant TVA", 112D, 151D, 133D, 154D, 9);
			
			// The labels sit in column X 135 to 147, and their values are drawn at the same Y
			// values in column X 147 to 166.
			WDAPIPrint.iImprimeZone("TOT.TTC", 135D, 156D, 147D, 158D, 8);
			WDAPIPrint.iImprimeZone("CONSIG.", 135D, 170D, 147D, 172D, 8);
			WDAPIPrint.iImprimeZone("TOTAL", 135D, 173D, 147D, 175D, 8);
			WDAPIPrint.iImprimeZone("DECONS.", 135D, 176D, 147D, 178D, 8);
			// This string zone overlaps the TOT.TTC label zone at Y 157 to 158 and differs only in
			// its last argument.
			WDAPIPrint.iImprimeZone(mWD_monTTC.getString(), 135D, 157D, 147D, 158D, 16);
			WDAPIPrint.iImprimeZone(mWD_montConsigne.getString(), 135D, 170D, 147D, 172D, 8);
			// WDLANGUAGE: iPolice(3)
			WDAPIPrint.iPolice(3);
			WDAPIPrint.iImprimeZone("Euro", 147D, 151D, 167D, 154D, 9);
			
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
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
				// The date is formatted only when one is set. Otherwise the zone below prints just
				// "le ".
				vWD_dateCertifU.setValeur(WDAPIDate.dateVersChaine(mWD_dateCertif, "JJ/MM/AAAA"));
			}
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			// "le " is printed even when no certification date exists.
			WDAPIPrint.iImprimeZone(new WDChaineU("le ").opPlus(vWD_dateCertifU).getString(), 195D, 179D, 226D, 181D, 0);
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			WDAPIPrint.iImprimeZone("Signataire", 195D, 185D, 226D, 187D, 0);
			WDAPIPrint.iImprimeZone(mWD_signataire.getString(), 195D, 188D, 226D, 190D, 0);
			// Signature du livreur
			if (mWD_pathLivreur.opDiff(""))
			{
				// The driver's signature image is drawn only when a path is set. It shares the
				// bottom certification cell, from Y 184 to 194, with the signatory name.
				WDAPIPrint.iImprimeImage(mWD_pathLivreur, 200D, 184.5D, 246D, 193D, 999);
			}
			
			WDAPIPrint.iImprimeZone("A joindre à votre règlement", 227D, 151D, WDAPIPrint.iLargeurPage().getDouble(), 153D, 1);
			
			// WDLANGUAGE: iPolice(5)
			WDAPIPrint.iPolice(5);
			// Labels end at X 247 and values start at X 248 with a leading colon, so the slip
			// reads as aligned "label : value" pairs.
			WDAPIPrint.iImprimeZone("Repr.", 235D, 154D, 247D, 156D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_repr).getString(), 248D, 154D, WDAPIPrint.iLargeurPage().getDouble(), 156D, 0);
			WDAPIPrint.iImprimeZone("Client", 235D, 157D, 247D, 159D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_client2).getString(), 248D, 157D, WDAPIPrint.iLargeurPage().getDouble(), 159D, 0);
			WDAPIPrint.iImprimeZone("Facture", 235D, 160D, 247D, 162D, 0);
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_numeroFactAvoir2).getString(), 248D, 160D, WDAPIPrint.iLargeurPage().getDouble(), 162D, 0);
			
			WDAPIPrint.iImprimeZone("Date", 235D, 163D, 247D, 165D, 0);
			// The shipping date always passes through DateVersChaine in JJ/MM/AAAA order, with no
			// empty-value check like the one made for the certification date.
			WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(WDAPIDate.dateVersChaine(mWD_dateExpedition2, "JJ/MM/AAAA")).getString(), 248D, 163D, WDAPIPrint.iLargeurPage().getDouble(), 165D, 0);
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
				// This uses the format "10.2f" while the ff line uses "%.2f". The "€" sign is
				// appended directly after the formatted number.
				WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(WDAPINum.numeriqueVersChaine(mWD_APayer, "10.2f")).opPlus("€").getString(), 248D, 166D, WDAPIPrint.iLargeurPage().getDouble(), 169D, 0);
			}
			else
			{
				// Only the colon is printed here, so the "A payer" line keeps its layout while the
				// amount stays hidden for circuit_fact = 1 with bl_valo = "N".
				WDAPIPrint.iImprimeZone(":", 248D, 166D, WDAPIPrint.iLargeurPage().getDouble(), 169D, 0);
			}
			
			WDAPIPrint.iImprimeZone("Nom  : ", 235D, 170D, 245D, 176D, 0);
			WDAPIPrint.iImprimeZone(mWD_nomCli.getString(), 246D, 170D, WDAPIPrint.iLargeurPage().getDouble(), 176D, 0);
			
			// Début du cadre de signature
			// WDLANGUAGE: iPolice(1)
			WDAPIPrint.iPolice(1);
			
			WDAPIPrint.iImprimeZone("ACCORD", 234D, 178D, WDAPIPrint.iLargeurPage().getDouble(), 180D, 1);
			WDAPIPrint.iImprimeZone("Client", 235D, 179D, WDAPIPrint.iLargeurPage().getDouble(), 181D, 0);
			// The right edge is set 1 mm inside the page width.
			WDAPIPrint.iImprimeZone("Livreur", 234D, 179D, WDAPIPrint.iLargeurPage().opMoins(1).getDouble(), 181D, 2);
			WDAPIPrint.iCadre(234D, 181D, WDAPIPrint.iLargeurPage().getDouble(), 194D);
			// This vertical divider splits the ACCORD box into a client side and a delivery-driver
			// side. The image positions 238 and 258 and the name zone ending at 257.5 depend on
			// it.
			WDAPIPrint.iLigne(257.5D, 181.2D, 257.5D, 193.8D);
			
			// WDLANGUAGE: If(signateur IN ["Livreur Seul","Tampon", "Refus de Signer"])   Then 
			if (WDAPIChaine.contient(mWD_signateur, new WDSerie(new WDObjet[]{new WDChaineU("Livreur Seul"), new WDChaineU("Tampon"), new WDChaineU("Refus de Signer")}), 2).getBoolean())
			{
				// Image du client dans la moitié droite du cadre
				if (mWD_pathClient.opDiff("")) {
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
					// The VAT lines all start at Y 155.5 and move down one line per row with
					// iSauteLigne, so the number of rows decides how far they reach toward the
					// line at 186 that marks the TOTAL row.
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
						// The C column prints mWD_c as is, with no numeric formatting.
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
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_tmontantHTDSInclus, "10.2f")).getString(), 65D, 188D, 84D, 191D, 10);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_tdontMontantACC, "10.2f")).getString(), 85D, 188D, 105D, 191D, 10);
				
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_tmontantTva, "10.2f")).getString(), 112D, 188D, 132D, 191D, 10);
				// WDLANGUAGE: iPolice(3)
				WDAPIPrint.iPolice(3);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_totTTC, "10.2f")).getString(), 147D, 156D, 166D, 158D,10);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_consig, "10.2f")).getString(), 147D, 170D, 166D, 172D, 10);
				WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_total, "10.2f")).getString(), 147D, 173D, 166D, 175D, 10);
				
				// La déconsigne saisie n'est ajoutée que si la facture en cours est celle créée par la livraison
				if (mWD_avecDeconsigneSaisie.getBoolean() & mWD_DECONS_PROCHAINE_LIV.opEgal("N") & mWD_GEN_FACT_DECONS.opEgal("N") & WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")))
				{
					// This condition must stay identical to the one that sets APayer, so the
					// printed DECONS. figure agrees with the amount to pay. With the numbers
					// above, it prints -15.00, or -10.00 without the match.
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
					WDAPIPrint.iImprimeZone("Solde dû\r\nà aujourd’hui", 168D, 160D, 193D, 163D, 16);
					WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_soldeAnterieur, "10.2f")).getString(), 167D, 165D, 193D, 166D, 9);
				}
			}	
			
			// WDLANGUAGE: netAPayer = APayer
			mWD_netAPayer.setValeur(mWD_APayer);
			
			WDAPIPrint.iImprimeZone("TOTAL", 53D, 188D, 64D, 191D, 9);
			WDAPIPrint.iImprimeZone("NET A PAYER", 136D, 187D, 147D, 194D, 8);
			
			// WDLANGUAGE: If(  NOT(circuit_fact = 1 AND bl_valo = "N"))
			if (!(mWD_circuit_fact.opEgal(1) & mWD_bl_valo.opEgal("N")))
			{
				// This amount is printed without fWD_hideZero, unlike the other totals.
				WDAPIPrint.iImprimeZone(WDAPINum.numeriqueVersChaine(mWD_netAPayer, "10.2f").getString(), 147D, 187D, 166D, 194D, 10);
			}
			
			// WDLANGUAGE: iPolice(3)
			WDAPIPrint.iPolice(3);
		} finally {
			// Fin de la méthode
			finExecMethodeClasse();
		}
	}

}
