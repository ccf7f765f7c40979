package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;

class GWDCprintFacturePDF extends WDClasse {
    private WDObjet mWD_compteurDeLigneEnCours = new WDEntier();

    private WDObjet mWD_compteurDeLigneEnCoursTest = new WDEntier();

    private WDObjet mWD_numPageEnCours = new WDEntier();

    private WDObjet mWD_PageTotal = new WDEntier();

    private WDObjet mWD_numPageEnCoursTest = new WDEntier();

    private WDObjet mWD_nbreLignesTotalTest = new WDEntier();

    private WDObjet mWD_PageTotalTest = new WDEntier();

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

    public WDObjet mWD_AdresseDeLivraison1 = new WDChaineU();

    public WDObjet mWD_AdresseDeLivraison2 = new WDChaineU();

    public WDObjet mWD_AdresseDeLivraison3 = new WDChaineU();

    public WDObjet mWD_adresseDeLivraison4 = new WDChaineU();

    public WDObjet mWD_adresseDeLivraison5 = new WDChaineU();

    public WDObjet mWD_recapSaisieLivreurEnCours = new WDBooleen();

    public WDObjet mWD_typeImpression = new WDEntier();

    public WDObjet mWD_typeEntete = new WDEntier();

    /**
     * - Cadre entete
     */
    public void fWD_cadreEtEntetePortrait(
    		WDObjet vWD__typeEntete,
    		WDObjet vWD__recap
    ) {
        initExecMethodeClasse("cadreEtEntetePortrait");
        try {
            // Déclarations des variables
            WDObjet vWD_dateexp = new WDChaineU();

            // Initialisation des parametres
            vWD__typeEntete = WDParametre.traiterParametre(vWD__typeEntete,1,false, 8);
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
            // The horizontal and vertical lines stop at 26.8 and 73.8, slightly inside the frame
            // edges so they do not overdraw its border.
            WDAPIPrint.iLigne(12,70,26.8,70);
            WDAPIPrint.iLigne(19.5,70,19.5,73.8);
            WDAPIPrint.iCadre(27,66,87,74,1, 0, 0, 1, 1, 14);


            // entete du cadre Consignation Prix_u Montant
            WDAPIPrint.iCadre(87,66,98,74,1, 0, 0, 1, 1, 14);
            WDAPIPrint.iCadre(98,66,122,74,1, 0, 0, 1, 1, 14);
            WDAPIPrint.iLigne(98,70,121.8,70);
            WDAPIPrint.iLigne(109,70,109,73.8);

            // The last column stretches to the page width so the frame fits the paper size.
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


            // The company header is drawn after the frames so it prints over them.
            fWD_enteteEntreprise(vWD__typeEntete, vWD__recap);


            // numero de la facture / avoir
            WDAPIPrint.iPolice(12);
            WDAPIPrint.iImprimeZone("FACTURE/AVOIR N°  ",1,41,40,43, 0);
            WDAPIPrint.iPolice(3);
            WDAPIPrint.iImprimeZone(mWD_numeroFactAvoir.getString(),1,41,48,43, 2);

            // Date de l'expedition
            vWD_dateexp.setValeur(mWD_dateExpedition.opDiff("")?WDAPIDate.dateVersChaine(mWD_dateExpedition,"JJ/MM/AA") : new WDChaineU(""));
            WDAPIPrint.iImprimeZone(new WDChaineU("DATE ").opPlus(vWD_dateexp).opPlus(" D'EXPEDITION").getString(),1,44,35,51, 0);

            // numero Client
            WDAPIPrint.iImprimeZone(new WDChaineU("Client: ").opPlus(mWD_numeroClient).getString(),32,44,62,46, 0);
            // representant
            if (mWD_affiche_repres.getBoolean()) {
            	WDAPIPrint.iImprimeZone(mWD_nom_repres.opPlus(" ").opPlus(mWD_tel_repres).getString(),26,47,65,49, 0);
            }
            // Num Tel client

            WDAPIPrint.iImprimeZone(new WDChaineU("Tél.:").opPlus(mWD_telClient).getString(),65,44,102,46, 0);


            // jours de visite des tournées

            WDAPIPrint.iImprimeZone(mWD_jourVisite1.getString(),90,47,95,49, 9);
            // The second visit day goes through hideZero so that a value of 0 is not printed.
            WDAPIPrint.iImprimeZone(fWD_hideZero(WDAPINum.numeriqueVersChaine(mWD_jourVisite2)).getString(),95,47,100,49, 9);
            // Font 1 is selected before the chrono label and font 3 before its value.
            WDAPIPrint.iPolice(1);

            // Numero chronologique de matière
            WDAPIPrint.iImprimeZone("Chrono compatibilité matière :",50,41,80,43);
            WDAPIPrint.iPolice(3);
            WDAPIPrint.iImprimeZone(mWD_numeroChrono.getString(),80,41,100,43);


            // Zone d'adresse de livraison
            WDAPIPrint.iImprimeZone("ADRESSE DE LIVRASON",112,41,176,43, 1);
            WDAPIPrint.iImprimeZone(mWD_AdresseDeLivraison1.getString(),112,46,169,48, 0);
            WDAPIPrint.iImprimeZone(mWD_AdresseDeLivraison2.getString(),112,49,169,51, 0);
            WDAPIPrint.iImprimeZone(mWD_AdresseDeLivraison3.getString(),112,52,169,54, 0);
            WDAPIPrint.iImprimeZone(mWD_adresseDeLivraison4.getString(),112,55,169,57, 0);
            WDAPIPrint.iImprimeZone(mWD_adresseDeLivraison5.getString(),112,58,169,60, 0);



            WDAPIPrint.iPolice(14);
            // The title goes into the free band between the customer block, which ends at 54, and
            // the column header row at 66.
            WDAPIPrint.iImprimeZone("CARNET DE SAISIE",0,56,110,66,9);

        } finally {
            finExecMethodeClasse();
        }
    }


    /**
     * - Proc recap livreur
     */
    public void fWD_iRecapLivreur() {
        initExecMethodeClasse("iRecapLivreur");
        try {
            // The recap flag must be set before the page count so that getNbrPages leaves out the
            // invoice lines.
            mWD_recapSaisieLivreurEnCours.setValeur(true);
            fWD_getNbrPages(mWD_typeImpression);
            // The recap always starts on a new page after whatever was printed before it.
            WDAPIPrint.iSautePage();
            // cadre et entete
            fWD_cadreEtEnteteRecapLivreur();
            // position Y
            WDAPIPrint.iPosY(66);
            // police d'ecriture
            WDAPIPrint.iPolice(10);
            // Sections print in this order: empty returns, then full returns, then payments.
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
        initExecMethodeClasse("creatLigneRetourLivreur");
        try {
            // Initialisation des parametres
            vWD_valeur = WDParametre.traiterParametreClasse(vWD_valeur,1,false, GWDCstLignesReprisePlein.class, 36);

            // Déclarations des variables
            WDObjet vWD_longueurCommentaire = new WDEntier();

            // le nombre de lignes sautées dépend de la longueur du commentaire (par tranche de 105 caractères)
            vWD_longueurCommentaire.setValeur(WDAPIChaine.taille(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire));
            // A comment shorter than 105 characters skips no line beforehand and is tested against
            // the full 54-line limit. Exactly 105 matches neither the first nor the second branch,
            // so nothing is printed for that length.
            if (vWD_longueurCommentaire.opInf(105)) {
                // The shared line counter is passed in as the counter to test, so a page break
                // here resets it to 1.
                fWD_testNbrLignesRetourLivreur(mWD_compteurDeLigneEnCours ,new WDEntier(0));
                // The print string is built from the font code, then the X position code, then the
                // comment text, in that order.
                WDAPIPrint.iImprimeMot(WDAPIPrint.iPolice(10).opPlus(WDAPIPrint.iPosX(1)).opPlus(vWD_valeur.checkType(GWDCstLignesReprisePlein.class).mWD_commentaire).getString());

            } else if (vWD_longueurCommentaire.opSup(105) & vWD_longueurCommentaire.opInfEgal(210)) {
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


            // One blank line always follows each return line, including when nothing was printed.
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
	            // During the driver recap the invoice lines are left out of the count, because
	            // that printing only contains returns and payments.
	            if (! mWD_recapSaisieLivreurEnCours.getBoolean()) {
	                // présence du commentaire
	                fWD_testSautDePage(fWD_getNBLignesComment_fac(), new WDBooleen(true));
	                // test la présence d'un texte affacturable
	                fWD_testSautDePage(fWD_getNBLignesTxtAffac(), new WDBooleen(true));
	
	                IWDParcours parcours6 = null;
	                try {
	                     WDObjet vWD_lfact = WDParcoursFactory.creerVariableParcours(mWD_LigneArticle);
	                     // Every loop releases its iterator in finally so the array traversal is
	                     // closed even if a count throws.
	                     parcours6 = WDParcoursFactory.pourTout(mWD_LigneArticle,vWD_lfact,null,null,null,0,2);
	                     while(parcours6.testParcours()){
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
        initExecMethodeClasse("testSautDePage");
        try {
            // Déclarations des variables
            WDObjet vWD_nbreLignesMaxAvecPied = new WDEntier();
            WDObjet vWD_nbreLignesMaxSansPied = new WDEntier();

            // Initialisation des parametres
            vWD_nbrLigneAEcrire = WDParametre.traiterParametre(vWD_nbrLigneAEcrire,1,false, 8);
            vWD_test = WDParametre.traiterParametre(vWD_test,2,false, 1);

            // Two limits per page: 21 lines when the footer must fit on the page, 40 when it does
            // not.
            vWD_nbreLignesMaxAvecPied.setValeur(21);
            vWD_nbreLignesMaxSansPied.setValeur(40);
            // With vWD_test true only the test counters move and nothing is printed. With vWD_test
            // false the real counters move, and a page break reprints the frame and header.
            if (vWD_test.getBoolean()) {
                mWD_nbreLignesTotalTest.setValeur(mWD_nbreLignesTotalTest.opPlus(vWD_nbrLigneAEcrire));
                mWD_compteurDeLigneEnCoursTest.setValeur(mWD_compteurDeLigneEnCoursTest.opPlus(vWD_nbrLigneAEcrire));

                // Simulation only: more than 40 lines moves the test count to a new page with the
                // counter reset to 1, and the totals page is not incremented here.
                if (mWD_compteurDeLigneEnCoursTest.opSup(vWD_nbreLignesMaxSansPied)) {
                    mWD_numPageEnCoursTest.opInc();
                    mWD_compteurDeLigneEnCoursTest.setValeur(1);
                } else if (mWD_compteurDeLigneEnCoursTest.opSup(vWD_nbreLignesMaxAvecPied) &  mWD_PageTotalTest.opEgal(mWD_numPageEnCoursTest)) {
                    mWD_PageTotalTest.opInc();
                }
            } else {
                mWD_compteurDeLigneEnCours.setValeur(mWD_compteurDeLigneEnCours.opPlus(vWD_nbrLigneAEcrire));
                // A real page break fires once the running count goes past 40; the new page
                // restarts at 1 and writing resumes at Y 76, just under the column header frame
                // drawn at 66 to 74.
                if (mWD_compteurDeLigneEnCours.opSup(vWD_nbreLignesMaxSansPied)) {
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
        initExecMethodeClasse("testNbrLignesRetourLivreur");
        try {
            // Initialisation des parametres
            vWD_compteurDeLigne = WDParametre.traiterParametre(vWD_compteurDeLigne,1,false, 8);
            vWD_nbr = WDParametre.traiterParametre(vWD_nbr,2,false, 8);

            // Breaks the page once the counter reaches 54 minus the lines about to be skipped, so
            // a 3-line comment (vWD_nbr = 3) triggers a page break from line 51 onward. The
            // counter is reset to 1 on the page break.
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


}
