package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Prints the fixed part of an invoice, delivery note or delivery-entry recap page. The caller
 * fills the public fields before each page is drawn, because this class reads them but never
 * resets them.
 */
class GWDCprintFacturePDF extends WDClasse
{
    /**
     * The page number and the page total are compared to detect the last page. They are also
     * printed as "current/total" in the header.
     */
    private WDObjet mWD_numPageEnCours = new WDEntier();
    private WDObjet mWD_PageTotalTest = new WDEntier();
    /**
     * When true, the delivery address is printed in the left card and the billing address in the
     * right card.
     */
    public WDObjet mWD_inverserSens = new WDBooleen(false);
    public WDObjet mWD_p_Casas = new WDEntier();
    public WDObjet mWD_lieuEnlevement = new WDChaineU();
    public WDObjet mWD_F_accises = new WDChaineU();
    public WDObjet mWD_commentaireLivraison = new WDChaineU();
    public WDObjet mWD_bonDeLivraison = new WDEntier(0);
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
    public WDObjet mWD_conditionpaiement = new WDChaineU();
    public WDObjet mWD_commentaireReglement = new WDChaineU();
    /**
     * Recap mode hides the column-title row, the pickup and visa boxes, and every invoice-only
     * field. The body frame then starts higher, at 65.
     */
    public WDObjet mWD_recapSaisieLivreurEnCours = new WDBooleen();
    
    // Draws the frame, headers, address cards and column titles of a printed invoice page.
    public void fWD_cadreEtEntete(WDObjet vWD_TypeClient)
    {
        // Paired with finExecMethodeClasse in the finally block, so the execution context is
        // closed even if a print call throws.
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
            // The raw argument is normalised once here. Only the normalised value is passed on to
            // fWD_enteteEntreprise.
            WDObjet vWD_choixDuType = WDParametre.traiterParametre(vWD_TypeClient, 1, false, 8);
            
            WDAPIPrint.iCadre(0, 0, 150, 35,  1, 0,  0,  1, 1, 13);
            WDAPIPrint.iCadre(0, 3,  5, 10,  1, 0,  0,  1, 1, 14);
            WDAPIPrint.iCadre(150, 0,  214, 17.5,  1, 0,  0,  1, 1, 7);
            WDAPIPrint.iCadre(150, 17.5,  214, 26.5,  1);
            WDAPIPrint.iCadre(150, 26.25,  214, 35,  1, 0,  0,  1, 1, 11);
            WDAPIPrint.iCadre(214, 0,  275, 35,  1, 0,  0,  1, 1, 14);
            WDAPIPrint.iCadre(0, 40,  110, 54,  1);
            WDAPIPrint.iCadre(111, 40,  175, 62,  1);
            WDAPIPrint.iCadre(176, 40,  240, 62,  1);
            WDAPIPrint.iCadre(241, 40,  275, 62,  1);
            
            // The column-title cells exist only outside recap mode. The dividing lines at y 70
            // split the QUANTITE and CONSIGNATION headers into two sub-columns each.
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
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
                // On the last page (current page equals total) the body stops at 140 instead of
                // 197, which leaves the lower area free for the totals.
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
                // In recap mode there is no title row, so the body frame starts at 65 and runs to
                // 197 on every page, including the last.
                WDAPIPrint.iCadre(0, 65,  275, 197,  1);
            }
            // The company header is drawn after the frames, so its text lands on top of the boxes
            // already outlined.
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
            // When p_Casas is 1, the excise number goes into the dedicated box under the pickup
            // place. Any other value prints it as a single line on the left at y 36, which also
            // happens in recap mode.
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
                // A bonDeLivraison value of 1 prints the delivery-note title. Any other value,
                // including the default 0, prints the invoice/credit-note label. The document
                // number is printed in both cases.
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
            // An empty shipping date prints as an empty string rather than a formatted blank date.
            // The two-digit year format is "JJ/MM/AA"; for example, 5 March 2024 gives "05/03/24".
            vWD_dateex.setValeur(mWD_dateExpedition.opDiff("") ? WDAPIDate.dateVersChaine(mWD_dateExpedition,"JJ/MM/AA") : new WDChaineU(""));
            WDAPIPrint.iImprimeZone(new WDChaineU("DATE D\u2019EXPEDITION ").opPlus(vWD_dateex).getString(),1,44,32,53,0);
            WDAPIPrint.iImprimeZone(new WDChaineU("Client: ").opPlus(mWD_numeroClient).getString(),32,44,62,46,0);
            
            // The representative's name and phone are printed only when explicitly enabled, and
            // never in recap mode.
            if (!mWD_recapSaisieLivreurEnCours.getBoolean() && mWD_affiche_repres.getBoolean())
            {
                WDAPIPrint.iImprimeZone(mWD_nom_repres.opPlus(" ").opPlus(mWD_tel_repres).getString(),26,47,80,49,0);
            }
            WDAPIPrint.iImprimeZone(new WDChaineU("T\u00e9l.:").opPlus(mWD_telClient).getString(),65,44,102,46,0);
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                WDAPIPrint.iImprimeZone(mWD_jourVisite1.getString(),90,47,95,49,1);
                // The second visit day goes through fWD_hideZero, so an unset second day does not
                // print as 0. The first day is printed as is.
                WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_jourVisite2)).getString(),95,47,100,49,1);
                WDAPIPrint.iPolice(1);
                WDAPIPrint.iImprimeZone("Chrono comptabilit\u00e9 mati\u00e8re :",50,41,80,43);
                WDAPIPrint.iPolice(3);
                // A chrono number of 0 is treated as absent, so only the label is printed.
                if (mWD_numeroChrono.opDiff(0))
                {
                    WDAPIPrint.iImprimeZone(mWD_numeroChrono.getString(),80,41,100,43);
                }
            }
            // Address card geometry. Card 1 spans x 112 to 177 and card 2 spans x 177 to 242, each
            // 65 wide. Text rows start at y 46 and step by 3 with a height of 2, giving rows at
            // 46, 49, 52, 55 and 58.
            vWD_encard_1_posX1_Lx.setValeur(112);
            vWD_encard_1_posX2_Lx.setValeur(vWD_encard_1_posX1_Lx.opPlus(65));
            vWD_encard_x_posY1_L1.setValeur(46);
            vWD_encard_2_posX1_Lx.setValeur(177);
            vWD_encard_2_posX2_Lx.setValeur(vWD_encard_2_posX1_Lx.opPlus(65));
            // Each address line is cut to 36 characters so it fits the 65-wide card.
            vWD_nbreCar.setValeur(36);
            
            // The two address cards swap places when the order is inverted
            if (mWD_inverserSens.opEgal(true))
            {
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
            // The card titles sit on row 41 to 43, above the first text row at 46.
            WDAPIPrint.iImprimeZone(vWD_encard1ligne0.getString(),vWD_encard_1_posX1_Lx.getDouble(),41,176,43,1,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne1.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne2.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne3.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne4.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard1ligne5.getString(),vWD_encard_1_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).getDouble(),vWD_encard_1_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            
            // The right card's title is passed without the 36-character limit used for the left
            // card's title.
            WDAPIPrint.iImprimeZone(vWD_encard2ligne0.getString(),vWD_encard_2_posX1_Lx.getDouble(),41,241,43,1);
            WDAPIPrint.iImprimeZone(vWD_encard2ligne1.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne2.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(3).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne3.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(6).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne4.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(9).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            WDAPIPrint.iImprimeZone(vWD_encard2ligne5.getString(),vWD_encard_2_posX1_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).getDouble(),vWD_encard_2_posX2_Lx.getDouble(),vWD_encard_x_posY1_L1.opPlus(12).opPlus(2).getDouble(),0,1,vWD_nbreCar.getInt());
            
            // The payment comment uses a smaller font and spans the full page width at y 63. The
            // font is reset afterwards so the text that follows is unaffected.
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                // Conditions de paiement
                WDAPIPrint.iImprimeZone("Conditions de paiement :",1,55,42,57,9);
                WDAPIPrint.iImprimeZone(mWD_conditionpaiement.getString(),1,58,100,66,4);
                WDAPIPrint.iPolice(1);
                WDAPIPrint.iImprimeZone(mWD_commentaireReglement.getString(),1,63,275,66,8);
                WDAPIPrint.iPolice(4);
            }
            WDAPIPrint.iImprimeZone("Page",242,42,253,44,0);
            // Both page numbers are zero-padded to two digits; for example, page 3 of 12 prints
            // ":03/12". The right edge is the page width, so the value can use the margin up to
            // the edge.
            WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(WDAPINum.numeriqueVersChaine(mWD_numPageEnCours,"02d")).opPlus("/").opPlus(WDAPINum.numeriqueVersChaine(mWD_PageTotalTest,"02d")).getString(),254,42,WDAPIPrint.iLargeurPage().getDouble(),44,0);
            if (!mWD_recapSaisieLivreurEnCours.getBoolean())
            {
                WDAPIPrint.iImprimeZone("Tourn\u00e9e",242,45,263,50,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_numTourne).getString(),254,45,263,47,0);
                WDAPIPrint.iImprimeZone(mWD_numTourneLivreur.getString(),263,45,WDAPIPrint.iLargeurPage().getDouble(),47,0);
                WDAPIPrint.iImprimeZone("N\u00b0 Cde",242,48,253,50,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_numCommande).getString(),254,48,WDAPIPrint.iLargeurPage().getDouble(),50,0);
                WDObjet vWD_dateech = new WDChaineU();
                // An empty due date prints as an empty string. Unlike the shipping date, the due
                // date uses a four-digit year ("JJ/MM/AAAA"); for example, 5 March 2024 gives
                // "05/03/2024".
                vWD_dateech.setValeur(mWD_dateEcheance.opDiff("") ? WDAPIDate.dateVersChaine(mWD_dateEcheance,"JJ/MM/AAAA") : new WDChaineU(""));
                WDAPIPrint.iImprimeZone("Ech\u00e9ance",242,51,263,53,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(vWD_dateech).getString(),254,51,277,53,0);
                WDAPIPrint.iImprimeZone("Tarif ",242,54,253,56,0);
                WDAPIPrint.iImprimeZone(new WDChaineU(":").opPlus(mWD_tarif).getString(),254,54,WDAPIPrint.iLargeurPage().getDouble(),56,0);
                
                // Column titles
                WDAPIPrint.iPolice(5);
                // The title x ranges follow the frame cells drawn above. A column must be changed
                // in both places, or its title will no longer sit inside its cell.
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
                // The excise column title can be overridden by a setting read through
                // GWDCPedition. An empty result falls back to the built-in title.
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
                
                // The CONSIGNATION title fills the top half of its cell. TAUX and MONTANT fill the
                // two lower sub-cells, either side of the vertical line at x 240.
                WDAPIPrint.iImprimeZone("CONSIGNATION",231,67,255,68,9);
                
                WDAPIPrint.iImprimeZone("TAUX",231,71,240,74,9);
                WDAPIPrint.iImprimeZone("MONTANT",241,71,255,74,9);
                
                WDAPIPrint.iImprimeZone("POIDS BRUT",255.5,67,264,74,9);
                // An empty setting keeps the "POIDS NET" title. Any non-empty value switches the
                // title to "PNR (1)"; the text of the setting itself is never printed.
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
            // Always runs, even on an early exception, so the execution context opened at the
            // start is released.
            finExecMethodeClasse();
        }
    }
}
