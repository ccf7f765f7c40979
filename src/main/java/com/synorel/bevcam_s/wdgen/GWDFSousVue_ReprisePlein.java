/*
 * Lets the user edit one record of mob_ureprise_plein: how many delivered units are taken back,
 * counted either in Col or in Emb, plus a reason picked from a list and a free incident text.
 * declarerGlobale receives the record id and the calling window, then reads that record into the
 * file's current buffer. It fills the two quantity combos from the delivered quantities and the
 * reason combo from mob_psl rows, then copies the record into the bound controls. The valider
 * button validates the choices, writes them back into the same buffer, saves with hModifie and
 * runs predefined action 1. fermer1 runs that action without writing anything. Closing the window
 * refreshes the parent FEN_ReprisePlein window and clears the sub-window name kept in the shared
 * activity object.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

/**
 * Window holding the form's controls as inner classes and five window-level variables; each
 * variable is registered by name with ajouterVariableGlobale so the framework can reach it as a
 * window global.
 */
public class GWDFSousVue_ReprisePlein extends WDFenetre {
    public GWDBTN_retour mWD_BTN_retour;
    public GWDComboMotif mWD_ComboMotif;
    public GWDCombo_QTEREP_COL mWD_Combo_QTEREP_COL;
    public GWDCombo_QTEREP_EMB mWD_Combo_QTEREP_EMB;
    public GWDLibelle1 mWD_Libelle1;
    public GWDLibelle2 mWD_Libelle2;
    public GWDLibelle3 mWD_Libelle3;
    public GWDSaisieIncident mWD_SaisieIncident;
    public GWDVendu_par mWD_Vendu_par;
    public GWDfacture mWD_facture;
    public GWDfermer1 mWD_fermer1;
    public GWDlivre mWD_livre;
    public GWDlivre1 mWD_livre1;
    public GWDplus mWD_plus;
    public GWDvalider mWD_valider;
    public GWDvenduPar mWD_venduPar;
    /**
     * Id of the mob_ureprise_plein row being edited, taken from the first window parameter; it
     * stays WDVarNonAllouee.ref until declarerGlobale runs.
     */
    public WDObjet vWD_reprisePleinId = WDVarNonAllouee.ref;
    /**
     * Calling window, taken from the second window parameter and stored in the activity object as
     * the last window.
     */
    public WDObjet vWD_fenAppelante = WDVarNonAllouee.ref;
    /**
     * Label of the extra reason entry that means no reason; valider compares the combo's displayed
     * text against it to decide whether motif_avoir is written as null.
     */
    public WDObjet vWD_Neant = WDVarNonAllouee.ref;
    /**
     * Counter shared by both combo-filling loops; it is reset to 0 between them, so each list
     * starts at "0".
     */
    public WDObjet vWD_i = WDVarNonAllouee.ref;
    /**
     * Position of the stored reason in the reason combo, created only when motif_avoir is not
     * null.
     */
    public WDObjet vWD_idx = WDVarNonAllouee.ref;

    /**
     * Runs when the window opens, with tabParam holding the open parameters in order. Steps run in
     * a fixed order: parameters are bound first, then the record is read, then the combos are
     * filled, and only then is the record copied to the screen and the reason selected. Each step
     * needs the record buffer or the lists filled by the step before it.
     */
    @Override
    public void declarerGlobale(WDObjet[] tabParam) {
        super.declarerGlobale(tabParam);
        // A null parameter array is treated as zero parameters, so both branches below take the
        // error path instead of throwing.
        int i = 0;
        if (tabParam != null) {
            i = tabParam.length;
        }
        // Missing first parameter: the id becomes null and the framework's parameter error is
        // raised with the count received (i) and the position expected (1).
        if (i > 0) {
            this.vWD_reprisePleinId = tabParam[0];
        } else {
            this.vWD_reprisePleinId = null;
            erreurPassageParametreFenetre(i, 1);
        }
        // Registered right after assignment so the global named "reprisePleinId" refers to the
        // object that was actually passed; traiterParametre below may replace the field
        // afterwards.
        super.ajouterVariableGlobale("reprisePleinId", this.vWD_reprisePleinId);
        // Same rule for the second parameter: with only one argument passed, i is 1, so the test 1
        // < i fails and position 2 is reported as missing.
        if (1 < i) {
            this.vWD_fenAppelante = tabParam[1];
        } else {
            this.vWD_fenAppelante = null;
            erreurPassageParametreFenetre(i, 2);
        }
        super.ajouterVariableGlobale("fenAppelante", this.vWD_fenAppelante);
        // Both parameters go through the framework's parameter processing with their position and
        // a type code; the codes 8 and 16 are passed as given.
        this.vWD_reprisePleinId = WDParametre.traiterParametre(this.vWD_reprisePleinId, 1, false, 8);
        this.vWD_fenAppelante = WDParametre.traiterParametre(this.vWD_fenAppelante, 2, false, 16);
        this.vWD_Neant = new WDChaineU();
        this.vWD_Neant.setValeur("Néant");
        super.ajouterVariableGlobale("Neant", this.vWD_Neant);
        // Publishes this window's name and the calling window in the shared activity object;
        // fermetureFenetre clears the sub-window name again when this window closes.
        GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur(WDContexte.getMoiMeme().getNom());
        GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur(this.vWD_fenAppelante);
        // Log entry at level 0 on opening; the not-found path below logs at level 1 and so does
        // the save.
        GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("SousVue_ReprisePlein :: reprisePleinId=").opPlus(this.vWD_reprisePleinId), new WDEntier(0));
        // Exposes the id being edited to gestion_Plein through its reprisePleinIdEnCours global.
        GWDCPgestion_Plein.vWD_reprisePleinIdEnCours.setValeur(this.vWD_reprisePleinId);
        // Loads the row whose ID matches into the current buffer of mob_ureprise_plein. Every
        // later read in this method, fichierVersEcran, and valider's writes and hModifie all use
        // this buffer, so it must stay positioned on this row until the user validates.
        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein"), new WDChaineU("ID"), this.vWD_reprisePleinId);
        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein")).getBoolean()) {
            WDObjet typeFact = WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("type_fact");
            // type_fact selects the unit shown in the delivered label. With C only the Col
            // quantity applies and the Emb combo is hidden. With E both are shown. Any other value
            // shows "???" and leaves the Emb combo's visibility as it was.
            if (typeFact.opEgal("C")) {
                // Example: qteco_col 12 gives the label "12 Col".
                this.mWD_livre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col").opPlus(" Col"));
                this.mWD_Combo_QTEREP_EMB.setVisible(false);
            } else if (typeFact.opEgal("E")) {
                // Example: qteco_emb 2 and qte_emb 6 give "2 Emb (6 Col)"; qte_emb is the Col
                // count shown in brackets.
                this.mWD_livre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_emb").opPlus(" Emb (").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qte_emb")).opPlus(" Col)"));
                this.mWD_Combo_QTEREP_EMB.setVisible(true);
            } else {
                this.mWD_livre.setValeur("???");
            }
            // Counter starts at 0, so the first entry added to each quantity list is "0", the
            // choice meaning nothing taken back.
            this.vWD_i = new WDEntier();
            this.vWD_i.setValeur(0);
            super.ajouterVariableGlobale("i", this.vWD_i);
            // Offer every whole quantity from 0 up to the delivered quantity
            for (int pass = 0; pass < WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col").opPlus(1).getInt(); pass++) {
                // An entry is added only when listeCherche returns -1 (not found), so repeated
                // values are not listed twice. Example: qteco_col 3 gives a bound of 4 passes,
                // adding "0", "1", "2" and "3".
                if (WDAPIListe.listeCherche(this.mWD_Combo_QTEREP_COL, this.vWD_i.getString()).opEgal(-1)) {
                    WDAPIListe.listeAjoute(this.mWD_Combo_QTEREP_COL, this.vWD_i.getString());
                }
                this.vWD_i.opInc();
            }
            // A delivered quantity with a fractional part, such as 3.5, cannot be reached by
            // whole-number steps, so the exact value "3.5" is appended after the whole entries if
            // it is not already there.
            if (WDAPIMath.partieDecimale(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col")).opSup(0)) {
                if (WDAPIListe.listeCherche(this.mWD_Combo_QTEREP_COL, WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col").getString()).opEgal(-1)) {
                    WDAPIListe.listeAjoute(this.mWD_Combo_QTEREP_COL, WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col").getString());
                }
                // The plus image, which lets the user type a custom Col quantity, is shown only
                // when the delivered Col quantity has a fractional part.
                this.mWD_plus.setVisible(true);
            } else {
                this.mWD_plus.setVisible(false);
            }
            // A Col quantity saved earlier that differs from the delivered one and is not yet
            // listed, such as 2.25 against a delivered 3, is appended so fichierVersEcran can show
            // it.
            if (WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col").opDiff(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col")) && WDAPIListe.listeCherche(this.mWD_Combo_QTEREP_COL, WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col").getString()).opEgal(-1)) {
                WDAPIListe.listeAjoute(this.mWD_Combo_QTEREP_COL, WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col").getString());
            }
            this.vWD_i.setValeur(0);
            // Same filling for Emb from qteco_emb, done even when type_fact C has hidden the Emb
            // combo. Example: qteco_emb 2 adds "0", "1" and "2".
            for (int pass = 0; pass < WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_emb").opPlus(1).getInt(); pass++) {
                if (WDAPIListe.listeCherche(this.mWD_Combo_QTEREP_EMB, this.vWD_i.getString()).opEgal(-1)) {
                    WDAPIListe.listeAjoute(this.mWD_Combo_QTEREP_EMB, this.vWD_i.getString());
                }
                this.vWD_i.opInc();
            }
        } else {
            // Row not found: only a level 1 log is written; the quantity lists stay empty and the
            // method goes on to fill the reason combo.
            GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("SousVue_ReprisePlein :: article introuvable reprisePleinId=").opPlus(this.vWD_reprisePleinId), new WDEntier(1));
        }
        // Cleared first so reopening the window does not repeat the reasons.
        WDAPIListe.listeSupprimeTout(this.mWD_ComboMotif);
        IWDParcours parcours = null;
        try {
            // Walks the mob_psl rows matching a filter built as text: a fixed TYPE value plus STE
            // equal to the ste of whichever row is current in mob_ulivraison. The reason list
            // therefore depends on the delivery that was loaded before this window opened.
            parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_psl"), null, new WDChaineU("(TYPE=366 ) ET STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste")).getString(), true);
            while (parcours.testParcours()) {
                // Each entry shows lib1 and carries num as its linked value through gLien; that
                // linked value is what valider writes into motif_avoir.
                WDAPIListe.listeAjoute(this.mWD_ComboMotif, WDAPIHF.getFichierSansCasseNiAccent("mob_psl").getRubriqueSansCasseNiAccent("lib1").opPlus(WDAPIDessin.gLien(WDAPIHF.getFichierSansCasseNiAccent("mob_psl").getRubriqueSansCasseNiAccent("num").getString())).getString());
            }
        } finally {
            // finParcours runs even when the loop throws, so the file walk is always closed;
            // parcours stays null if pourTout itself fails, hence the check.
            if (parcours != null) {
                parcours.finParcours();
            }
        }
        // The "Néant" entry is added after the walk, so it is the last entry and carries a link
        // built from the NULL value's string.
        WDAPIListe.listeAjoute(this.mWD_ComboMotif, this.vWD_Neant.opPlus(WDAPIDessin.gLien(WDObjet.NULL.getString())).getString());
        // Copies the current mob_ureprise_plein row into every control bound by setLiaisonFichier
        // (labels, both quantity combos and the incident text). It runs after the lists are filled
        // so the bound quantities have entries to match.
        WDAPIFenetre.fichierVersEcran();
        // No stored reason: the entry at position getOccurrence, which is the entry count, is
        // selected. That is the last entry, "Néant".
        if (WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir").isNull()) {
            WDAPIListe.listeSelectPlus(this.mWD_ComboMotif, new int[]{this.mWD_ComboMotif.getOccurrence().getInt()});
        } else {
            this.vWD_idx = new WDEntier();
            // Otherwise the entry matching the stored motif_avoir text is looked up (the third
            // argument is true) and the position found is selected.
            this.vWD_idx.setValeur(WDAPIListe.listeCherche(this.mWD_ComboMotif, WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir").getString(), true));
            super.ajouterVariableGlobale("idx", this.vWD_idx);
            WDAPIListe.listeSelectPlus(this.mWD_ComboMotif, new int[]{this.vWD_idx.getInt()});
        }
    }

    /**
     * On close, the parent FEN_ReprisePlein window reloads its data through fWD_refresh, and the
     * sub-window name set in declarerGlobale is cleared to an empty string.
     */
    @Override
    public void fermetureFenetre() {
        super.fermetureFenetre();
        GWDPBEVCAM.ms_Project.getFEN_ReprisePlein().fWD_refresh();
        GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("");
    }

    /**
     * Every press on the window is also reported to the activity object's fWD_tap.
     */
    @Override
    public void appuiSurBoutonGauche() {
        super.appuiSurBoutonGauche();
        GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
    }

    /**
     * Subscribes the window to click events; without this appuiSurBoutonGauche would not be
     * called.
     */
    @Override
    public void activerEcoute() {
        super.activerEcouteurClic();
    }

    /**
     * Only instantiates the controls; initialiserObjet must run afterwards, since it configures
     * and registers these instances and fails on null fields.
     */
    @Override
    protected void creerChamps() {
        this.mWD_valider = new GWDvalider();
        this.mWD_fermer1 = new GWDfermer1();
        this.mWD_Libelle1 = new GWDLibelle1();
        this.mWD_Libelle2 = new GWDLibelle2();
        this.mWD_Libelle3 = new GWDLibelle3();
        this.mWD_livre = new GWDlivre();
        this.mWD_facture = new GWDfacture();
        this.mWD_livre1 = new GWDlivre1();
        this.mWD_Vendu_par = new GWDVendu_par();
        this.mWD_venduPar = new GWDvenduPar();
        this.mWD_ComboMotif = new GWDComboMotif();
        this.mWD_SaisieIncident = new GWDSaisieIncident();
        this.mWD_Combo_QTEREP_COL = new GWDCombo_QTEREP_COL();
        this.mWD_Combo_QTEREP_EMB = new GWDCombo_QTEREP_EMB();
        this.mWD_BTN_retour = new GWDBTN_retour();
        this.mWD_plus = new GWDplus();
    }

    /**
     * Sets window properties, then initialises each control and registers it under its display
     * name, finishing with terminerInitialisation. A control must be initialised before ajouter
     * registers it.
     */
    @Override
    public void initialiserObjet() {
        // Declares four layouts; their indices 0 to 3 match the branches of every
        // appliquerAgencement below. The visible sizes are 400×428 twice, 320×378 and 387×296.
        declarerAgencement(64, 400, 428, 800, 1280, 216, 0);
        declarerAgencement(64, 400, 428, 800, 1280, 216, 1);
        declarerAgencement(64, 320, 378, 320, 480, 160, 0);
        declarerAgencement(64, 387, 296, 320, 480, 160, 1);
        super.setQuid(2810123013670558607L);
        super.setChecksum("742533366");
        super.setNom("SousVue_ReprisePlein");
        super.setType(1);
        super.setMenuContextuelSysteme();
        super.setNote("", "");
        super.setCouleur(0);
        super.setCouleurFond(16777215);
        super.setPositionInitiale(0, 0);
        setAgencementEnEdition(0);
        // Applies the current layout to the window before the controls are created, so each
        // control's own appliquerAgencement call reads the same index.
        appliquerAgencement(getIndexAgencement());
        super.setTitre("SousVue_ReprisePlein");
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setPersistant(true);
        super.setGFI(true);
        super.setAnimationFenetre(0);
        super.setImageFond("", 1, 0, 1);
        super.setCouleurTexteAutomatique(-201326592);
        super.setCouleurBarreSysteme(-16777215);
        activerEcoute();
        // Registration names such as "Libellé1" and "livré" contain accents; code that looks a
        // control up by name must use them exactly.
        this.mWD_valider.initialiserObjet();
        super.ajouter("valider", this.mWD_valider);
        this.mWD_fermer1.initialiserObjet();
        super.ajouter("fermer1", this.mWD_fermer1);
        this.mWD_Libelle1.initialiserObjet();
        super.ajouter("Libellé1", this.mWD_Libelle1);
        this.mWD_Libelle2.initialiserObjet();
        super.ajouter("Libellé2", this.mWD_Libelle2);
        this.mWD_Libelle3.initialiserObjet();
        super.ajouter("Libellé3", this.mWD_Libelle3);
        this.mWD_livre.initialiserObjet();
        super.ajouter("livré", this.mWD_livre);
        this.mWD_facture.initialiserObjet();
        super.ajouter("facture", this.mWD_facture);
        this.mWD_livre1.initialiserObjet();
        super.ajouter("livré1", this.mWD_livre1);
        this.mWD_Vendu_par.initialiserObjet();
        super.ajouter("Vendu_par", this.mWD_Vendu_par);
        this.mWD_venduPar.initialiserObjet();
        super.ajouter("venduPar", this.mWD_venduPar);
        this.mWD_ComboMotif.initialiserObjet();
        super.ajouter("ComboMotif", this.mWD_ComboMotif);
        this.mWD_SaisieIncident.initialiserObjet();
        super.ajouter("SaisieIncident", this.mWD_SaisieIncident);
        this.mWD_Combo_QTEREP_COL.initialiserObjet();
        super.ajouter("Combo_QTEREP_COL", this.mWD_Combo_QTEREP_COL);
        this.mWD_Combo_QTEREP_EMB.initialiserObjet();
        super.ajouter("Combo_QTEREP_EMB", this.mWD_Combo_QTEREP_EMB);
        this.mWD_BTN_retour.initialiserObjet();
        super.ajouter("BTN_retour", this.mWD_BTN_retour);
        this.mWD_plus.initialiserObjet();
        super.ajouter("plus", this.mWD_plus);
        // Called last, after all controls are registered.
        super.terminerInitialisation();
    }

    /**
     * Sets only the window's initial size per layout: 400×428 for layouts 0 and 1, 320×378 for 2
     * and 387×296 for 3; any other index leaves the size unchanged.
     */
    @Override
    public void appliquerAgencement(int nIndiceAgencement) {
        super.appliquerAgencement(nIndiceAgencement);
        if (nIndiceAgencement == 0) {
            super.setTailleInitiale(400, 428);
        } else if (nIndiceAgencement == 1) {
            super.setTailleInitiale(400, 428);
        } else if (nIndiceAgencement == 2) {
            super.setTailleInitiale(320, 378);
        } else if (nIndiceAgencement == 3) {
            super.setTailleInitiale(387, 296);
        }
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    @Override
    public int getModeActionBar() {
        return 0;
    }

    @Override
    public boolean isMaximisee() {
        return false;
    }

    @Override
    public boolean isAvecBarreDeTitre() {
        return false;
    }

    @Override
    public int getModeBarreSysteme() {
        return 1;
    }

    @Override
    public boolean isAvecAscenseurAuto() {
        return true;
    }

    @Override
    public boolean isThemeDark() {
        return false;
    }

    @Override
    public boolean isMasquageAutomatiqueActionBar() {
        return false;
    }

    @Override
    public String getNomGabarit() {
        return "210 MATERIAL DESIGN BLUE#WM";
    }

    /**
     * Button labelled "retour". It has no appliquerAgencement override, so its position and size
     * are the same in every layout.
     */
    class GWDBTN_retour extends WDBouton {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2819913817589623340L);
            super.setChecksum("1506249209");
            super.setNom("BTN_retour");
            super.setType(4);
            super.setLibelle("retour");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(-366, 119);
            super.setTailleInitiale(160, 48);
            super.setPlan(0);
            super.setImageEtat(1);
            super.setImageFondEtat(5);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(15);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setNumTab(2);
            super.setLettreAppel(65535);
            super.setTypeBouton(3);
            super.setTypeActionPredefinie(0);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0, 0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2, 1, null, null, null);
            super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0d, 0), 0, 8421504);
            super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0d, 0), 0, 8421504);
            super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0d, 0), 0, 8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
            super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
            super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Opens the project's FEN_ReprisePlein window as a child window; this window itself is not
         * closed here.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_ReprisePlein);
        }

        /**
         * Click listener needed for clicSurBoutonGauche to be called.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Combo for the quantity taken back in Emb units, filled in declarerGlobale from 0 to
     * qteco_emb.
     */
    class GWDCombo_QTEREP_EMB extends WDCombo {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 193, 40);
            super.setRectCompPrincipal(193, 2, 193, 40);
            super.setNom("Combo_QTEREP_EMB");
            super.setType(10002);
            super.setLibelle("Quantité Emb reprise");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(true);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            // Bound to qterep_emb, so fichierVersEcran selects the saved Emb quantity. valider
            // writes this column explicitly rather than through the binding.
            super.setLiaisonFichier("mob_ureprise_plein", "qterep_emb");
            super.setContenuInitial("");
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(14);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setNumTab(3);
            super.setLettreAppel(65535);
            super.setRetourneValeurProgrammation(true);
            super.setPersistant(false);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Combo@dpi160.png?E5_3NP_32_6_42_6", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 42, 6, 32}, -1, 1, 5));
            super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), -1);
            activerEcoute();
            super.terminerInitialisation();
        }

        /**
         * Per layout: position, size, and the fonts for label, items and selection. Layouts 2 and
         * 3 use smaller fonts (-7) for the label and items than layouts 0 and 1.
         */
        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(2, 144);
                super.setTailleInitiale(386, 44);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -13.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(2, 150);
                super.setTailleInitiale(386, 44);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -13.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(2, 117);
                super.setTailleInitiale(306, 32);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -7.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(2, 100);
                super.setTailleInitiale(373, 31);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -7.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            }
        }

        /**
         * Choosing an Emb quantity sets the Col combo to 0, so the user enters the take-back in
         * one unit only. Picking Emb "2" after Col "3" leaves Col at 0.
         */
        @Override
        public void selectionLigne() {
            super.selectionLigne();
            GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL.setValeur(0);
        }

        /**
         * Selection listener, needed for selectionLigne to run.
         */
        @Override
        public void activerEcoute() {
            super.activerEcouteurSelection();
        }
    }

    /**
     * Combo for the quantity taken back in Col units; its main part is 150 wide against 193 for
     * the Emb combo, leaving room for the plus image beside it.
     */
    class GWDCombo_QTEREP_COL extends WDCombo {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 193, 40);
            super.setRectCompPrincipal(193, 2, 150, 40);
            super.setNom("Combo_QTEREP_COL");
            super.setType(10002);
            super.setLibelle("Quantité Col reprise");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(true);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            // Bound to qterep_col; declarerGlobale makes sure the saved value is in the list
            // before fichierVersEcran selects it.
            super.setLiaisonFichier("mob_ureprise_plein", "qterep_col");
            super.setContenuInitial("");
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(13);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setNumTab(1);
            super.setLettreAppel(65535);
            super.setRetourneValeurProgrammation(true);
            super.setPersistant(false);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Combo@dpi160.png?E5_3NP_32_6_42_6", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 42, 6, 32}, -1, 1, 5));
            super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), -1);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(2, 98);
                super.setTailleInitiale(343, 44);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -13.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(2, 98);
                super.setTailleInitiale(353, 44);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -13.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(2, 83);
                super.setTailleInitiale(263, 32);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -7.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(2, 73);
                super.setTailleInitiale(337, 30);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -7.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            }
        }

        /**
         * The reverse rule: choosing a Col quantity sets the Emb combo to 0.
         */
        @Override
        public void selectionLigne() {
            super.selectionLigne();
            GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_EMB.setValeur(0);
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurSelection();
        }
    }

    /**
     * Multi-line input for the incident text. valider stores it only when it is longer than 2
     * characters.
     */
    class GWDSaisieIncident extends WDChampSaisieMultiLigne {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setRectLibelle(0, 0, 386, 22);
            super.setRectCompPrincipal(0, 22, 386, 106);
            super.setQuid(2810151622875905652L);
            super.setChecksum("1166101177");
            super.setNom("SaisieIncident");
            super.setType(20001);
            super.setLibelle("Incident");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setTaille(2000);
            super.setNavigable(true);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setMotDePasse(false);
            // Bound to incident_texte, so fichierVersEcran shows the stored text.
            super.setLiaisonFichier("mob_ureprise_plein", "incident_texte");
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(12);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setIndication("");
            super.setNumTab(5);
            super.setModeAscenseur(2, 2);
            super.setEffacementAutomatique(true);
            super.setFinSaisieAutomatique(false);
            super.setLettreAppel(65535);
            super.setSelectionEnAffichage(true);
            super.setPersistant(false);
            super.setClavierEnSaisie(true);
            super.setMasqueAffichage(new WDChaineU(""));
            super.setParamBtnActionClavier(0, "");
            super.setRetraitGauche(2);
            super.setMiseABlancSiZero(true);
            super.setVerifieOrthographe(true);
            super.setTauxParallaxe(0, 0);
            super.setBoutonSuppression(0);
            super.setPresenceLibelle(true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(2, 236);
                super.setTailleInitiale(386, 130);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), 3, 0, 8421504);
                super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0d, 1));
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(2, 254);
                super.setTailleInitiale(386, 112);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), 3, 0, 8421504);
                super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -8.0d, 1));
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(2, 187);
                super.setTailleInitiale(306, 135);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), 3, 0, 8421504);
                super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -7.0d, 1));
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(2, 166);
                super.setTailleInitiale(288, 118);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), 3, 0, 8421504);
                super.setStyleSaisie(2236962, creerPolice_GEN("Roboto", -7.0d, 1));
            }
        }

        /**
         * No listener is registered, so this control gets no events.
         */
        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Reason combo. It has no file binding: declarerGlobale fills and selects it by hand, and
     * valider writes motif_avoir by hand.
     */
    class GWDComboMotif extends WDCombo {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 67, 40);
            super.setRectCompPrincipal(67, 2, 319, 40);
            super.setNom("ComboMotif");
            super.setType(10002);
            super.setLibelle("Motif");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(true);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setContenuInitial("");
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            super.setNumTab(4);
            super.setLettreAppel(65535);
            super.setRetourneValeurProgrammation(true);
            super.setPersistant(false);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Combo@dpi160.png?E5_3NP_32_6_42_6", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{6, 42, 6, 32}, -1, 1, 5));
            super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), -1);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(2, 196);
                super.setTailleInitiale(386, 44);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(2, 202);
                super.setTailleInitiale(386, 44);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -8.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(2, 146);
                super.setTailleInitiale(306, 33);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -7.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(2, 126);
                super.setTailleInitiale(373, 32);
                super.setStyleLibelle(-209715200, creerPolice_GEN("Roboto", -7.0d, 0), -2, 0, 8421504);
                super.setStyleElement(2236962, -1, creerPolice_GEN("Roboto", -7.0d, 1), 48);
                super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0d, 0));
            }
        }

        /**
         * No listener; choosing a reason triggers nothing until valider is pressed.
         */
        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Shows lib1_art from the current row. Only its size varies by layout; the position set before
     * appliquerAgencement is kept.
     */
    class GWDLibelle1 extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810124542684318312L);
            super.setChecksum("743301410");
            super.setNom("Libellé1");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Libellé");
            super.setNote("", "");
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 31);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setLiaisonFichier("mob_ureprise_plein", "lib1_art");
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setTailleInitiale(392, 21);
            } else if (nIndiceAgencement == 1) {
                super.setTailleInitiale(392, 21);
            } else if (nIndiceAgencement == 2) {
                super.setTailleInitiale(306, 21);
            } else if (nIndiceAgencement == 3) {
                super.setTailleInitiale(392, 21);
            }
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Shows nofac with a numeric input mask. It has no appliquerAgencement, so its place is the
     * same in every layout.
     */
    class GWDLibelle2 extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810126874883429849L);
            super.setChecksum("775171762");
            super.setNom("Libellé2");
            super.setType(3);
            super.setTypeSaisie(1);
            super.setMasqueSaisie(new WDChaineU("9999999999"));
            super.setLibelle("Libellé");
            super.setNote("", "");
            super.setEtatInitial(0);
            super.setPositionInitiale(68, 2);
            super.setTailleInitiale(206, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setLiaisonFichier("mob_ureprise_plein", "nofac");
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Shows date_liv, read in the AAAAMMJJ stored format and displayed with the system mask.
     */
    class GWDLibelle3 extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810131470562158294L);
            super.setChecksum("838894557");
            super.setNom("Libellé3");
            super.setType(3);
            super.setTypeSaisie(2);
            super.setFormatMemorise("AAAAMMJJ");
            super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
            super.setLibelle("Libellé");
            super.setNote("", "");
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            // Set after appliquerAgencement, so the 118×21 size holds in all layouts while
            // position and font still vary.
            super.setTailleInitiale(118, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(2);
            super.setCadrageVertical(0);
            super.setLiaisonFichier("mob_ureprise_plein", "date_liv");
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(276, 2);
                super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 3, 0, 8421504);
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(276, 2);
                super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0d, 1), 3, 0, 8421504);
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(196, 2);
                super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -5.0d, 1), 3, 0, 8421504);
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(263, 2);
                super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 3, 0, 8421504);
            }
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Static "Vendu par" caption placed before venduPar; only its x position changes, to 178 in
     * layout 2.
     */
    class GWDVendu_par extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810136469971774285L);
            super.setChecksum("906579168");
            super.setNom("Vendu_par");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Vendu par");
            super.setNote("", "");
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setTailleInitiale(81, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(9);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(-209715200, -1, creerPolice_GEN("Roboto", -8.0d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(172, 54);
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(172, 54);
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(178, 54);
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(172, 54);
            }
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Static "Facture" caption placed left of Libellé2's invoice number.
     */
    class GWDfacture extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810136109191881479L);
            super.setChecksum("903939142");
            super.setNom("facture");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Facture");
            super.setNote("", "");
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 2);
            super.setTailleInitiale(64, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Delivered-quantity label. declarerGlobale replaces its text with the Col or Emb wording, or
     * "???".
     */
    class GWDlivre extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810133588013378650L);
            super.setChecksum("871238478");
            super.setNom("livré");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("livré");
            super.setNote("", "");
            super.setEtatInitial(0);
            super.setPositionInitiale(47, 54);
            super.setTailleInitiale(123, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Static "Livré" caption placed left of the delivered-quantity label.
     */
    class GWDlivre1 extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810136302466699631L);
            super.setChecksum("905229019");
            super.setNom("livré1");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("Livré");
            super.setNote("", "");
            super.setEtatInitial(0);
            super.setPositionInitiale(2, 54);
            super.setTailleInitiale(43, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(8);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(-209715200, -1, creerPolice_GEN("Roboto", -8.0d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * Shows qte_emb from the current row.
     */
    class GWDvenduPar extends WDLibelle {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810136581641605518L);
            super.setChecksum("907260731");
            super.setNom("venduPar");
            super.setType(3);
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU("0"));
            super.setLibelle("venduPar");
            super.setNote("", "");
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setTailleInitiale(61, 21);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setLiaisonFichier("mob_ureprise_plein", "qte_emb");
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0d, 1), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(255, 54);
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(255, 54);
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(253, 54);
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(255, 54);
            }
        }

        @Override
        public void activerEcoute() {
        }
    }

    /**
     * "Annuler" button; in layout 3 it moves to the right (x 298) with a different anchoring
     * value.
     */
    class GWDfermer1 extends WDBouton {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810123529070883687L);
            super.setChecksum("742148861");
            super.setNom("fermer1");
            super.setType(4);
            super.setLibelle("Annuler");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(true);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setNumTab(6);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(1);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0, 0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2, 5, null, null, null);
            super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0d, 1), 0, 8421504);
            super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0d, 1), 0, 8421504);
            super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0d, 1), 0, 8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
            super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
            super.setImageFond("", 1, 0, 1, 1);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(2, 374);
                super.setTailleInitiale(137, 48);
                super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(2, 374);
                super.setTailleInitiale(132, 48);
                super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(2, 330);
                super.setTailleInitiale(105, 42);
                super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(298, 194);
                super.setTailleInitiale(83, 40);
                super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
            }
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // Runs predefined action 1 without writing to mob_ureprise_plein, so changes made in
            // the controls are not saved by this button.
            WDActionPredefinie.executeActionPredefinie(1, null);
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * "Valider" button that checks the entries and saves them into the current mob_ureprise_plein
     * row.
     */
    class GWDvalider extends WDBouton {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2810123352976134916L);
            super.setChecksum("741059185");
            super.setNom("valider");
            super.setType(4);
            super.setLibelle("Valider");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(true);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setPlan(0);
            super.setImageEtat(5);
            super.setImageFondEtat(1);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
            super.setNumTab(7);
            super.setLettreAppel(65535);
            super.setTypeBouton(0);
            super.setTypeActionPredefinie(1);
            super.setBoutonOnOff(false);
            super.setTauxParallaxe(0, 0);
            super.setLibelleVAlign(1);
            super.setLibelleHAlign(1);
            super.setPresenceLibelle(true);
            super.setImage("", 0, 2, 5, null, null, null);
            super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0d, 1), 0, 8421504);
            super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0d, 1), 0, 8421504);
            super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0d, 1), 0, 8421504);
            super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
            super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
            super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
            super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
            super.setImageFond("", 1, 0, 1, 1);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(255, 374);
                super.setTailleInitiale(139, 48);
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(252, 374);
                super.setTailleInitiale(142, 48);
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(200, 330);
                super.setTailleInitiale(114, 42);
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(298, 242);
                super.setTailleInitiale(83, 48);
            }
        }

        /**
         * Does anything only when gestion_livraison's fWD_demarrer() returns a value equal to
         * livraisonEtatEnCours; otherwise the click is ignored. Each early return leaves the row
         * unsaved and the window open.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet qteSaisie = new WDBooleen();
            WDObjet minTailleIncident = new WDEntier();
            if (GWDCPgestion_livraison.fWD_demarrer().opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours)) {
                // True when either quantity combo shows a value above 0, combined with a
                // non-short-circuit OR.
                qteSaisie.setValeur(GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL.getValeurAffichee().opSup(0) | GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_EMB.getValeurAffichee().opSup(0));
                // Incident texts of 2 characters or fewer count as empty; "ok" is empty, "abc" is
                // kept.
                minTailleIncident.setValeur(2);
                // With a quantity entered, a reason is required. With no quantity, no reason and
                // an incident of 2 characters or fewer, the user is asked whether to delete the
                // take-back: answering no (0) asks for an incident and stops. Answering yes goes
                // on and saves the row with its fields nulled.
                if (qteSaisie.getBoolean()) {
                    if (GWDFSousVue_ReprisePlein.this.mWD_ComboMotif.getValeurMemorisee().opEgal(0)) {
                        WDAPIDialogue.info("Vous devez sélectionner un motif");
                        return;
                    }
                } else if (GWDFSousVue_ReprisePlein.this.mWD_ComboMotif.getValeurMemorisee().opEgal(0) && WDAPIChaine.taille(GWDFSousVue_ReprisePlein.this.mWD_SaisieIncident.getValeurAffichee()).opInfEgal(minTailleIncident) && WDAPIDialogue.ouiNon("Voulez-vous supprimer la reprise ?").opEgal(0)) {
                    WDAPIDialogue.info("Vous devez saisir un incident");
                    return;
                }
                // Both quantity combos at 0 makes motif_avoir null, otherwise it takes the reason
                // combo's value.
                if (GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL.opEgal(0) & GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_EMB.opEgal(0)) {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir").setNull(true);
                } else {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir").setValeur(GWDFSousVue_ReprisePlein.this.mWD_ComboMotif);
                }
                // This check runs after the one above, so its result is what motif_avoir holds
                // when the row is written: null when "Néant" is displayed, otherwise the reason
                // combo's value.
                if (GWDFSousVue_ReprisePlein.this.mWD_ComboMotif.getValeurAffichee().opEgal(GWDFSousVue_ReprisePlein.this.vWD_Neant)) {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir").setNull(true);
                } else {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir").setValeur(GWDFSousVue_ReprisePlein.this.mWD_ComboMotif);
                }
                // Example: "abc" (length 3 > 2) is stored in incident_texte; an empty or
                // 2-character text stores null.
                if (WDAPIChaine.taille(GWDFSousVue_ReprisePlein.this.mWD_SaisieIncident).opSup(minTailleIncident)) {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("incident_texte").setValeur(GWDFSousVue_ReprisePlein.this.mWD_SaisieIncident.getValeurAffichee());
                } else {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("incident_texte").setNull(true);
                }
                // A quantity of 0 is stored as null rather than 0, for both Col and Emb.
                if (GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL.getValeurAffichee().opEgal(0)) {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col").setNull(true);
                } else {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col").setValeur(GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL.getValeurAffichee());
                }
                if (GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_EMB.getValeurAffichee().opEgal(0)) {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_emb").setNull(true);
                } else {
                    WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_emb").setValeur(GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_EMB.getValeurAffichee());
                }
                // Logs the values about to be saved, read back from the record buffer, at level 1.
                GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("SousVue_ReprisePlein :: update reprisePleinId=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("id")).opPlus("  MOTIF_AVOIR=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("motif_avoir")).opPlus("  QTEREP_COL=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col")).opPlus("  QTEREP_EMB=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_emb")).opPlus("  INCIDENT_TEXTE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("incident_texte")), new WDEntier(1));
                // Writes the modified buffer back to the row loaded in declarerGlobale.
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein"));
                // Same predefined action 1 as the Annuler button, run only after the save.
                WDActionPredefinie.executeActionPredefinie(1, null);
            }
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Image shown only when qteco_col has a fractional part; a press lets the user type an exact
     * Col quantity not offered in the list.
     */
    class GWDplus extends WDChampImage {
        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFSousVue_ReprisePlein.this.getWDFenetreThis());
            super.setQuid(2900624121155500268L);
            super.setChecksum("1218993521");
            super.setNom("plus");
            super.setType(30001);
            super.setLibelle("");
            super.setMenuContextuelSysteme();
            super.setNote("", "");
            super.setNavigable(false);
            super.setEtatInitial(0);
            appliquerAgencement(GWDFSousVue_ReprisePlein.this.getIndexAgencement());
            super.setTailleInitiale(41, 29);
            super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\VST01043b.png");
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(16);
            super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            super.setTransparence(1);
            super.setParamImage(2, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1, 1, false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0d, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }

        @Override
        public void appliquerAgencement(int nIndiceAgencement) {
            super.appliquerAgencement(nIndiceAgencement);
            if (nIndiceAgencement == 0) {
                super.setPositionInitiale(353, 110);
            } else if (nIndiceAgencement == 1) {
                super.setPositionInitiale(353, 110);
            } else if (nIndiceAgencement == 2) {
                super.setPositionInitiale(273, 83);
            } else if (nIndiceAgencement == 3) {
                super.setPositionInitiale(340, 75);
            }
        }

        /**
         * Asks for a number, cleans it up and, if it is within the delivered quantity, adds it to
         * the Col combo and selects it.
         */
        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            WDObjet newValeur = new WDReel();
            WDObjet retourValeur = new WDEntier();
            // The input dialog is prefilled with the delivered Col quantity.
            newValeur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col"));
            WDAPIFenetre.titreSuivant("Reprise Plein");
            // The dialog edits newValeur in place and returns a result code; only code 1 is acted
            // on below.
            retourValeur.setValeur(WDAPIDialogue.saisie("Saisir une nouvelle valeur", newValeur));
            // Cleaned before the code is checked: the sign is dropped and the value is rounded to
            // 2 decimals. Example: -1.234 becomes 1.234, then 1.23.
            newValeur.setValeur(WDAPIMath.abs(newValeur));
            newValeur.setValeur(WDAPIMath.arrondi(newValeur, 2));
            if (retourValeur.opEgal(1)) {
                // Accepted only up to qteco_col: with 3.5 delivered, 3.25 is added and selected,
                // while 4 gets the "supérieur" message.
                if (newValeur.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qteco_col"))) {
                    WDAPIListe.listeAjoute(GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL, newValeur.getString());
                    GWDFSousVue_ReprisePlein.this.mWD_Combo_QTEREP_COL.setValeur(newValeur);
                } else {
                    WDAPIDialogue.info("La valeur est supérieur la valeur livrée");
                }
            }
            // Hides the soft keyboard left open by the input dialog, whichever button closed it.
            WDAPIDivers.clavierVisible(false);
        }

        @Override
        public void activerEcoute() {
            super.activerEcouteurClic();
        }
    }

    /**
     * Activity tied to this window, returning the project's SousVue_ReprisePlein instance.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPBEVCAM.ms_Project.mWD_SousVue_ReprisePlein;
        }
    }
}
