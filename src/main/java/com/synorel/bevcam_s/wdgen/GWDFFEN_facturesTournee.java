/*
 * Lists every invoice of the tournée held in GWDCPgestion_tournee.vWD_tourneeIdEnCours as rows of
 * a repeated zone, grouped under one header per delivery. On each focus, fWD_refresh clears the
 * zone, walks that tournée's mob_ulivraison records and, inside each, the delivery's mob_pfacent
 * records, adding one row per invoice with a computed net amount and three display flags. Row
 * attributes of GWDZR_Factures push those values into the row controls' value, visibility and
 * colour, and keep the ids the row handlers read. The vWD_printEncours flag, toggled through
 * fWD_goPrint, is shared by both print buttons so a print request arriving during another is
 * ignored.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.champ.WDParcoursChamp;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The control fields below are filled by creerChamps and must all be non-null before
 * initialiserObjet runs, because initialiserObjet calls initialiserObjet on every one of them and
 * then registers it; a field left null there would throw a NullPointerException.
 */
public class GWDFFEN_facturesTournee extends WDFenetre
{
	/**
	 * One field per top-level control; the handlers reach row values through mWD_ZR_Factures and
	 * its attribute fields rather than through the controls inside the row.
	 */
	public GWDActionBar mWD_ActionBar;
	public GWDZR_Factures mWD_ZR_Factures;
	public GWDbpPrintAll mWD_bpPrintAll;
	public GWDImage1 mWD_Image1;
	public GWDLibelleTournee mWD_LibelleTournee;
	public GWDetatTournee mWD_etatTournee;
	public GWDdateLiv mWD_dateLiv;
	public GWDBTN_retour mWD_BTN_retour;
	public GWDFEN_facturesTournee_LeftSliding mWD_FEN_facturesTournee_LeftSliding;
	public GWDmessIco mWD_messIco;

	/**
	 * Holds the tournée id passed as first window parameter, or the shared current id when none is
	 * passed; it stays the unallocated placeholder until declarerGlobale assigns it. In this class
	 * it is only registered, converted and written to the log, while the delivery query in
	 * fWD_refresh reads GWDCPgestion_tournee.vWD_tourneeIdEnCours directly.
	 */
	public WDObjet vWD_idTournee = WDVarNonAllouee.ref;
	/**
	 * Print-in-progress flag shared by fWD_goPrint and the click handlers of bpPrintAll and
	 * Bouton2. Until declarerGlobale replaces it with a boolean set to false it is the unallocated
	 * placeholder, so the click handlers that read it with getBoolean depend on declarerGlobale
	 * having run first.
	 */
	public WDObjet vWD_printEncours = WDVarNonAllouee.ref;


	/**
	 * Rebuilds the invoice list from the local database files. Two nested file traversals, the
	 * deliveries of the tournée and then the invoices of each delivery, feed one
	 * zoneRepeteeAjouteLigne call per invoice; a delivery with no invoice adds no row and so gets
	 * no header either. priseDeFocus calls it, so the list is rebuilt each time the window regains
	 * focus.
	 */
	public void fWD_refresh( )
	{
		// initExecProcLocale and the finExecProcLocale in the outer finally bracket the whole
		// body, so the local procedure context is closed even when a file read throws.
		initExecProcLocale("refresh");
		try
		{
			// Working values created once per refresh and overwritten for each invoice. Every
			// branch of the test below assigns all three booleans and the net amount, so nothing
			// from the previous invoice carries over into the next row.
			WDObjet vWD_valNetAPayer = new WDMonetaire();
			WDObjet vWD_monUTOU_ID = new WDEntier();
			WDObjet vWD_monULIV_ID = new WDEntier();
			WDObjet vWD_valRepriseVide = new WDMonetaire();
			WDObjet vWD_IdFacRepriseDeVide = new WDEntier();
			WDObjet vWD_visuRepriseVide = new WDBooleen();
			WDObjet vWD_etatLivraison = new WDChaineU();
			WDObjet vWD_deconsProchaineLivraison = new WDBooleen();
			WDObjet vWD_deconsSurFactureSeparee = new WDBooleen();
			// Busy cursor on for the duration of the two traversals; it is turned off again once
			// both have finished.
			WDAPIDivers.sablier(true);

			// Reports a tap to the shared activity object, as appuiSurBoutonGauche and the back
			// button's double tap also do.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			// Empties the zone before refilling it; without this, every focus would append a
			// second copy of each invoice row.
			WDAPITable.tableSupprimeTout(mWD_ZR_Factures);
			// Copies the current tournée id into a typed integer, which is then concatenated into
			// the delivery filter.
			vWD_monUTOU_ID.setValeur(GWDCPgestion_tournee.vWD_tourneeIdEnCours);
			IWDParcours parcoursLivraisons = null;
			// The filter string is the literal " UTOU_ID=" followed by the id, so id 42 gives "
			// UTOU_ID=42". The traversal is ended in the matching finally so the file traversal is
			// closed even when a row throws.
			try
			{
				//Recherche des livraisons de cette tournée
				parcoursLivraisons = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), null, new WDChaineU(" UTOU_ID=").opPlus(vWD_monUTOU_ID).getString(), true);

				// Each testParcours call advances to the next matching delivery and makes its
				// fields readable through getRubriqueSansCasseNiAccent on mob_ulivraison.
				while (parcoursLivraisons.testParcours())
				{
					// Takes the delivery id out of the file buffer so it can be passed to the
					// helper calls and to the inner filter while the inner traversal moves through
					// mob_pfacent.
					vWD_monULIV_ID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id"));

					//Recherche des factures de cette livraison
					IWDParcours parcoursFactures = null;
					// The inner traversal has its own try/finally, so each delivery's invoice
					// traversal is ended before the outer loop moves on to the next delivery.
					try
					{
						// Same filter pattern keyed on ULIV_ID: delivery id 7 gives " ULIV_ID=7".
						// Invoice rows therefore come out delivery by delivery, which keeps each
						// delivery's rows together under one break header.
						parcoursFactures = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent"), null, new WDChaineU(" ULIV_ID=").opPlus(vWD_monULIV_ID).getString(), true);

						// One zone row per matching invoice; several invoices on one delivery give
						// several rows under the same header.
						while (parcoursFactures.testParcours())
						{
							// The returned-empties amount is computed from the delivery id alone,
							// and it is recomputed for every invoice of that delivery rather than
							// once per delivery.
							vWD_valRepriseVide.setValeur(GWDCPgestion_Vide.fWD_valArticlesRepris(vWD_monULIV_ID));
							vWD_IdFacRepriseDeVide.setValeur(GWDCPgestion_facture.fWD_lastIdFact(vWD_monULIV_ID));
							// The first branch is taken only when this invoice number equals the
							// delivery's nofac_deconsigne_cree and both decons_prochaine_liv and
							// gen_fact_decons are exactly "N"; any other value, an empty field
							// included, falls to the else branch. The non-short-circuit &
							// evaluates all three comparisons every time.
							if (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("nofac_deconsigne_cree")) & WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("decons_prochaine_liv").opEgal(("N")) & WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("gen_fact_decons").opEgal(("N")))
							{
								vWD_visuRepriseVide.setValeur(true);
								vWD_deconsProchaineLivraison.setValeur(false);
								vWD_deconsSurFactureSeparee.setValeur(false);
								// Net payable here subtracts the returned empties: mont_ttc 100.00
								// + mont_consig 12.00 + mont_decons 3.00 − reprise 8.00 gives
								// 107.00, and the reprise amount is made visible on the row.
								vWD_valNetAPayer.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_ttc")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_consig")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_decons")).opMoins(vWD_valRepriseVide));
							}
							else
							{
								// In this branch the reprise amount is hidden.
								// decons_prochaine_liv is tested before gen_fact_decons, so when
								// both are "O" only the next-delivery flag is set; the two flags
								// are never both true, which matters because their notice labels
								// sit at almost the same spot in the row.
								vWD_visuRepriseVide.setValeur(false);
								if (WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("decons_prochaine_liv").opEgal(("O")))
								{
									vWD_deconsProchaineLivraison.setValeur(true);
									vWD_deconsSurFactureSeparee.setValeur(false);
								}
								else if (WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("gen_fact_decons").opEgal(("O")))
								{
									vWD_deconsProchaineLivraison.setValeur(false);
									vWD_deconsSurFactureSeparee.setValeur(true);
								}
								else
								{
									vWD_deconsProchaineLivraison.setValeur(false);
									vWD_deconsSurFactureSeparee.setValeur(false);
								}
								// Net payable without the returned empties: with the same figures,
								// 100.00 + 12.00 + 3.00 gives 115.00.
								vWD_valNetAPayer.setValeur((WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_ttc")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_consig")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_decons")));
							}
							// Delivery state, used only to pick the background colour of this
							// row's break header.
							vWD_etatLivraison.setValeur(GWDCPgestion_livraison.fWD_getEtat(vWD_monULIV_ID));
						
							// Values are given in the order the sixteen attributes are registered
							// in GWDZR_Factures.initialiserSousObjets: header text, invoice
							// number, invoice id, TTC, consigne, déconsigne, net, payment label,
							// reprise, reprise visibility, delivery id, date, next-delivery flag,
							// state colour, payment colour, separate-invoice flag. Adding,
							// removing or moving an entry on one side without the other shifts
							// every later column.
							WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Factures, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("description"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("id"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_ttc"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_consig"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("mont_decons"), vWD_valNetAPayer, WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("paiement_lib"), vWD_valRepriseVide, vWD_visuRepriseVide, vWD_monULIV_ID, WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("date_liv"), vWD_deconsProchaineLivraison, GWDCPgestion_livraison.fWD_etatColor(vWD_etatLivraison), GWDCPgestion_facture.fWD_getColorPaiement(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("paiement_lib")), vWD_deconsSurFactureSeparee});
						}
					}
					finally
					{
						// Ends this delivery's invoice traversal; the null check covers a pourTout
						// call that threw before assigning the traversal.
						if (parcoursFactures != null)
						{
							parcoursFactures.finParcours();
						}
					}
				}
			}
			finally
			{
				// Ends the delivery traversal under the same null check.
				if (parcoursLivraisons != null)
				{
					parcoursLivraisons.finParcours();
				}
			}
			WDAPIDivers.sablier(false);
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Switches the print-in-progress state: true sets vWD_printEncours and hides bpPrintAll, false
	 * clears the flag and shows the button again. Both print handlers call it with true before
	 * printing and with false afterwards.
	 */
	public void fWD_goPrint( WDObjet vWD_jePrint )
	{
		initExecProcLocale("goPrint");
		try
		{
			// Converts the raw argument into the declared parameter form before getBoolean reads
			// it.
			vWD_jePrint = WDParametre.traiterParametre(vWD_jePrint, 1 , false, 1);
			if (vWD_jePrint.getBoolean())
			{
				vWD_printEncours.setValeur(true);
				mWD_bpPrintAll.setVisible(false);
			}
			else
			{
				vWD_printEncours.setValeur(false);
				mWD_bpPrintAll.setVisible(true);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Runs when the window opens with its parameters. The first parameter, when present, becomes
	 * the tournée id; with a null or empty array the shared current tournée id is used instead.
	 * The id and the print flag are registered as window globals named "idTournée" and
	 * "printEncours", and the opening is logged.
	 */
	@Override
	public void declarerGlobale( WDObjet[] WD_tabParam )
	{
		super.declarerGlobale(WD_tabParam);
		int WD_ntabParamLen = 0;
		// A null parameter array is treated like an empty one, so both end in the fallback branch.
		if (WD_tabParam != null)
			{
			WD_ntabParamLen = WD_tabParam.length;
		}
		if (WD_ntabParamLen > 0)
		{
			vWD_idTournee = WD_tabParam[0];
		}
		else
		{
			vWD_idTournee = GWDCPgestion_tournee.vWD_tourneeIdEnCours;
		}
		super.ajouterVariableGlobale(("idTournée"), vWD_idTournee);
		vWD_idTournee = WDParametre.traiterParametre(vWD_idTournee, 1 , false, 8);

		// Logs a "VIEW" entry such as "FEN_FacturesTournée :: idTournée=42", with 0 as third
		// argument.
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_FacturesTournée :: idTournée=").opPlus(vWD_idTournee), new WDEntier(0));
		// The print flag gets a fresh boolean set to false at every opening, so printing starts
		// unblocked.
		vWD_printEncours = new WDBooleen();
		vWD_printEncours.setValeur(false);
		super.ajouterVariableGlobale(("printEncours"), vWD_printEncours);
	}


	public void fermetureFenetre( )
	{
		super.fermetureFenetre();
	}


	/**
	 * Tap on the window itself: after the default handling, reports the tap to the shared activity
	 * object.
	 */
	@Override
	public void appuiSurBoutonGauche( )
	{
		super.appuiSurBoutonGauche();
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}


	/**
	 * Each time the window takes focus, such as on return from a child window, the invoice rows
	 * are rebuilt, the controls bound to mob_utournee are refreshed from the file, and processing
	 * 14 is run on etatTournee and on messIco.
	 */
	public void priseDeFocus( )
	{
		super.priseDeFocus();
		fWD_refresh();
		// fichierVersEcran copies the current record of each bound file into the controls bound to
		// it: here the tournée description, state and delivery date bound to mob_utournee.
		WDAPIFenetre.fichierVersEcran();
		WDAPIVM.executeTraitement(mWD_etatTournee, 14);
		WDAPIVM.executeTraitement(mWD_messIco, 14);
	}


	/**
	 * Enables the window's click and focus listeners, which lead to appuiSurBoutonGauche and
	 * priseDeFocus.
	 */
	public void activerEcoute( )
	{
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}


	/**
	 * Instantiates every control object before initialiserObjet configures and registers them; the
	 * action bar and sliding menu are created here too, although they are added through their own
	 * calls.
	 */
	protected void creerChamps( )
	{
		mWD_ZR_Factures = new GWDZR_Factures();
		mWD_bpPrintAll = new GWDbpPrintAll();
		mWD_Image1 = new GWDImage1();
		mWD_LibelleTournee = new GWDLibelleTournee();
		mWD_etatTournee = new GWDetatTournee();
		mWD_dateLiv = new GWDdateLiv();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_messIco = new GWDmessIco();
		mWD_ActionBar = new GWDActionBar();
		mWD_FEN_facturesTournee_LeftSliding = new GWDFEN_facturesTournee_LeftSliding();
	}


	/**
	 * Declares four layouts and then configures the window. The two numbers after the first
	 * argument of each declarerAgencement match the size set in appliquerAgencement for the same
	 * index: 320x432, 593x836, 480x414 and 948x481. Layouts are declared before any control is
	 * initialised because each control's own appliquerAgencement reads getIndexAgencement.
	 */
	public void initialiserObjet( )
	{
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		declarerAgencement(64, 480, 414, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		super.setQuid(2818014046007007627L);
		super.setChecksum("1337032556");
		super.setNom("FEN_facturesTournée");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(0x00FFFFFF);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		// Applies the selected layout to the window size before the controls are initialised, so
		// every control then applies the same index.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Facture(s) Tournée");
 		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xFF000001);
		// Listeners are enabled before the children are initialised.
		activerEcoute();
		// Création des champs de la fenêtre
		mWD_ZR_Factures.initialiserObjet();
		super.ajouter("ZR_Factures", mWD_ZR_Factures);
		mWD_bpPrintAll.initialiserObjet();
		super.ajouter("bpPrintAll", mWD_bpPrintAll);
		mWD_Image1.initialiserObjet();
		super.ajouter("Image1", mWD_Image1);
		mWD_LibelleTournee.initialiserObjet();
		super.ajouter("LibelléTournée", mWD_LibelleTournee);
		mWD_etatTournee.initialiserObjet();
		super.ajouter("etatTournée", mWD_etatTournee);
		mWD_dateLiv.initialiserObjet();
		super.ajouter("dateLiv", mWD_dateLiv);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ActionBar.initialiserObjet();
		// The action bar and the sliding menu use their own registration calls instead of ajouter;
		// terminerInitialisation comes last, once every child is in place.
		super.ajouterActionBar(mWD_ActionBar);
		mWD_FEN_facturesTournee_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_facturesTournee_LeftSliding, 0);
		super.terminerInitialisation();
	}


	/**
	 * Sets the window's initial size for layout indices 0 to 3; any other index leaves the size as
	 * the superclass set it.
	 */
	@Override
	public void appliquerAgencement( int nIndiceAgencement )
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 432);
				break;
			case 1:
				super.setTailleInitiale(593, 836);
				break;
			case 2:
				super.setTailleInitiale(480, 414);
				break;
			case 3:
				super.setTailleInitiale(948, 481);
				break;
		}
	}

 	/**
 	 * These methods only return constants describing the window: no logical display units, action
 	 * bar mode 1, maximised with a title bar, system bar mode 0, automatic scroll bar, no dark
 	 * theme and no automatic hiding of the action bar.
 	 */
 	public boolean isUniteAffichageLogique()
	{
		return false;
	}

 	public int getModeActionBar()
	{
		return 1;
	}

 	public boolean isMaximisee()
	{
		return true;
	}

 	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

 	public int getModeBarreSysteme()
	{
		return 0;
	}

 	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

 	public boolean isThemeDark()
	{
		return false;
	}

 	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

 	/**
 	 * Name of the visual template the window is built on.
 	 */
 	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}



	// Classe associée à la fenêtre
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the window instance stored in the project object, so the activity and the rest
		 * of the project work on the same window and its globals.
		 */
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_facturesTournee;
		}
	}

	/**
	 * Left sliding menu whose content is the internal window "FI_MENU", attached to this window
	 * during initialisation.
	 */
	class GWDFEN_facturesTournee_LeftSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0,true,0);
			super.terminerInitialisation();
		}
	}

	/**
	 * Action bar with the left button enabled and the right one disabled.
	 */
	class GWDActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("","");
			super.setParamBoutonGauche(true,3,"","");
			super.setParamBoutonDroit(false,0,"","");
			super.setStyleActionBar(0x00FFFFFF,0x00303030,true);
			super.setImageFond("");
			super.terminerInitialisation();
		}
	}

	/**
	 * Message icon template: an image and a count label whose visibility and number come from
	 * GWDCPgestion_messagerie. The same two assignments run on init and on every display refresh
	 * request, and a tap opens FEN_Messagerie as a child window. Each overridden handler calls
	 * super first and then its _Ancestor_1 method holding the template's own code.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		public GWDImageModele1 mWD_ImageModele1;
		public GWDnbreNewMail mWD_nbreNewMail;
		/**
		 * Child controls are initialised and registered only after the template itself is
		 * configured; initialiserObjet calls this near its end.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}
		/**
		 * The children are created in the constructor so they already exist when
		 * initialiserSousObjets runs.
		 */
		public GWDmessIco()
		{
			mWD_ImageModele1 = new GWDImageModele1();
			mWD_nbreNewMail = new GWDnbreNewMail();
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2828076532646246658L);
			super.setChecksum("-1925243335");
			super.setNom("messIco");
 			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNumTab(4);
			super.setEtatInitial(0);
			super.setPositionInitiale(227,356);
			super.setTailleInitiale(83,74);
 			super.setValeurInitiale("");
 			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000,0);
			super.setCouleurTexteAutomatique(0xFF000001);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF3000000,0xFFFFFFFF,4,4,1,1),0,0,0,0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * WDContexte.getMoiMeme() is the control whose handler is running, here the template, so
		 * the whole icon is shown or hidden according to vWD_icoVisible, and the label gets the
		 * unread count vWD_nbreMessNotRead.
		 */
		public void init_Ancestor_1( )
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		public void init( )
		{
			super.init();
			init_Ancestor_1();
		}
		/**
		 * Repeats the init assignments so a display refresh picks up changes to the shared
		 * messaging state made after the window opened.
		 */
		public void demandeMAJAffichage_Ancestor_1( )
		{
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		public void demandeMAJAffichage( )
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		/**
		 * Opens FEN_Messagerie as a child window; the image inside the template has its own click
		 * handler that opens the same window.
		 */
		public void appuiSurBoutonGauche_Ancestor_1( )
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		public void appuiSurBoutonGauche( )
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		/**
		 * Icon image of the template; tapping it opens the messaging window directly.
		 */
		class GWDImageModele1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2828076532646902080L);
				super.setChecksum("-1924603873");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(227,375);
				super.setTailleInitiale(71,55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setTransparence(1);
				super.setParamImage(6,0,true,100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11,0),0xFFFFFFFF,0,0x00808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xF1000000,0xF3000000,0xFFFFFFFF,4,4,0,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void clicSurBoutonGauche( )
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Unread count label; it has no listeners and gets its value only from the template's init
		 * and display refresh handlers.
		 */
		class GWDnbreNewMail extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2828076532647164224L);
				super.setChecksum("-1924344009");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("99");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(271,364);
				super.setTailleInitiale(35,32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x000000FF,0xF4800000,creerPolice_GEN("MS Shell Dlg",-11,1),0x03,0x04,0x00808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,0x000000FF,0x0000007F,0xF4800000,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
	}

	/**
	 * Back button: a tap opens FEN_Tournees as a child window, and a double tap only reports a tap
	 * to the shared activity object.
	 */
	class GWDBTN_retour extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2819914418919656774L);
			super.setChecksum("1540861343");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(-173,42);
			super.setTailleInitiale(160,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setStyleLibelleRepos(0x00FFFFFF,creerPolice_GEN("Roboto",-8,0),0,0x00808080);
			super.setStyleLibelleSurvol(0x00FFFFFF,creerPolice_GEN("Roboto",-8,0),0,0x00808080);
			super.setStyleLibelleEnfonce(0x00FFFFFF,creerPolice_GEN("Roboto",-8,0),0,0x00808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0x00F39621,0x00731600,0x00F39621,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0x00F39621,0x00731600,0x00F39621,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0x00F39621,0x00731600,0x00F39621,4,4,1,1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Tournees);
		}
		public void doubleClicSurBoutonGauche( )
		{
			super.doubleClicSurBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			// Both the click and the double-tap listeners are enabled, one for each handler above.
			super.activerEcouteurDoubleTape();
		}
	}

	/**
	 * Delivery date label bound to the date_liv field of mob_utournee, stored as AAAAMMJJ and
	 * shown with the system date mask; fichierVersEcran in priseDeFocus fills it. Its position,
	 * size and font depend on the layout.
	 */
	class GWDdateLiv extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2818019818696251873L);
			super.setChecksum("1585593681");
			super.setNom("dateLiv");
			super.setType(3);
			super.setTypeSaisie(2);
			super.setFormatMemorise("AAAAMMJJ");
			super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
			super.setLibelle("etat");
			super.setNote("","");
			super.setEtatInitial(0);
			// Layout-dependent properties come from the window's current layout index, which the
			// window's initialiserObjet has already declared by this point.
			appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee","date_liv");
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Layout 0 uses x 12 and the smallest font but one; layouts 1 to 3 share x 56, and layout
		 * 2 alone has height 19.
		 */
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(12,42);
					super.setTailleInitiale(170,31);
					super.setStyleLibelle(0x00303030,0xFFFFFFFF,creerPolice_GEN("Roboto",-7,0),0x03,0,0x00808080);
					break;
				case 1:
					super.setPositionInitiale(56,42);
					super.setTailleInitiale(170,31);
					super.setStyleLibelle(0x00303030,0xFFFFFFFF,creerPolice_GEN("Roboto",-11,0),0x03,0,0x00808080);
					break;
				case 2:
					super.setPositionInitiale(56,42);
					super.setTailleInitiale(170,19);
					super.setStyleLibelle(0x00303030,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,0),0x03,0,0x00808080);
					break;
				case 3:
					super.setPositionInitiale(56,42);
					super.setTailleInitiale(170,31);
					super.setStyleLibelle(0x00303030,0xFFFFFFFF,creerPolice_GEN("Roboto",-11,0),0x03,0,0x00808080);
					break;
			}
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Tournée state label bound to the etat field of mob_utournee. On init it replaces the raw
	 * value with a label and sets a colour, both through GWDCPgestion_tournee; only the font
	 * varies with the layout.
	 */
	class GWDetatTournee extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2818015798365672646L);
			super.setChecksum("1344402574");
			super.setNom("etatTournée");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("etat");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(-41,42);
			super.setTailleInitiale(359,31);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee","etat");
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setStyleLibelle(0x00F39621,0xFFFFFFFF,creerPolice_GEN("Roboto",-7,1),0x03,0,0x00808080);
					break;
				case 1:
					super.setStyleLibelle(0x00F39621,0xFFFFFFFF,creerPolice_GEN("Roboto",-11,1),0x03,0,0x00808080);
					break;
				case 2:
					super.setStyleLibelle(0x00F39621,0xFFFFFFFF,creerPolice_GEN("Roboto",-7,1),0x03,0,0x00808080);
					break;
				case 3:
					super.setStyleLibelle(0x00F39621,0xFFFFFFFF,creerPolice_GEN("Roboto",-11,1),0x03,0,0x00808080);
					break;
			}
		}
		public void init( )
		{
			super.init();
			// The colour is computed before the next line overwrites the control's value with the
			// label, so fWD_etatColor still sees the raw state; swapping the two lines would hand
			// it the label.
			WDContexte.getMoiMeme().setCouleur(GWDCPgestion_tournee.fWD_etatColor(WDContexte.getMoiMeme()).getInt());
			WDContexte.getMoiMeme().setValeur(GWDCPgestion_tournee.fWD_etatLib(WDContexte.getMoiMeme()));
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Tournée description label bound to mob_utournee.description; only its font varies with the
	 * layout.
	 */
	class GWDLibelleTournee extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2818015798365541559L);
			super.setChecksum("1344271487");
			super.setNom("LibelléTournée");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("tournée");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(56,10);
			super.setTailleInitiale(262,30);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setLiaisonFichier("mob_utournee","description");
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-7,1),0x03,0,0x00808080);
					break;
				case 1:
					super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-11,1),0x03,0,0x00808080);
					break;
				case 2:
					super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-7,1),0x03,0,0x00808080);
					break;
				case 3:
					super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-11,1),0x03,0,0x00808080);
					break;
			}
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Static image at the top left of the window; it has no listeners.
	 */
	class GWDImage1 extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2818015798365279399L);
			super.setChecksum("1344011607");
			super.setNom("Image1");
			super.setType(30001);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(2,2);
			super.setTailleInitiale(52,38);
			super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS204511.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setTransparence(1);
			super.setParamImage(6,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFF,0,0x00808080);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}

	/**
	 * Print-all button: prints the invoices of every row of the zone in one batch, guarded by
	 * vWD_printEncours. Its position, size and font change with the layout.
	 */
	class GWDbpPrintAll extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setQuid(2818014046009497995L);
			super.setChecksum("1334884739");
			super.setNom("bpPrintAll");
			super.setType(4);
			super.setLibelle("Imprimer toutes les factures");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("",0,2,1,null,null,null);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xF6000000,0x00000000,0xF2000000,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xF6000000,0x00000000,0xF2000000,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xF6000000,0x00000000,0xF2000000,4,4,1,1));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("",1,0,1,1);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(2,67);
					super.setTailleInitiale(199,38);
					super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-7,1),0,0x00808080);
					super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-7,1),0,0x00808080);
					super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-7,1),0,0x00808080);
					break;
				case 1:
					super.setPositionInitiale(2,104);
					super.setTailleInitiale(228,48);
					super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
					super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
					super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
					break;
				case 2:
					super.setPositionInitiale(2,59);
					super.setTailleInitiale(171,38);
					super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-5,1),0,0x00808080);
					super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-5,1),0,0x00808080);
					super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-5,1),0,0x00808080);
					break;
				case 3:
					super.setPositionInitiale(2,104);
					super.setTailleInitiale(228,48);
					super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
					super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
					super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
					break;
			}
		}
		public void clicSurBoutonGauche( )
		{
			super.clicSurBoutonGauche();
			// Ignored while a print is already running; the flag is set through fWD_goPrint before
			// any work, so a second tap on this button or on a row's Imprimer button does nothing
			// until the end.
			if (!vWD_printEncours.getBoolean())
			{

				fWD_goPrint(new WDBooleen(true));
				WDContexte.getMoiMeme().setVisible(false);
				// The current delivery is taken from the uliv_id of the mob_pfacent record
				// currently in the file buffer; this handler does not position that record itself.
				GWDCPgestion_livraison.fWD_setLivraisonEnCours(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("uliv_id"));

				//Impression de toutes les factures de la tournées courante

				//Creation de la table des ID de factures
				WDObjet vWD_tableIdFAct = new WDTableauSimple( 1 ,  new int[] {0} ,  0 ,  8);

				//si c'est possible
				if (GWDCPgestion_facture.fWD_droitPrintOk(new WDEntier(0),new WDBooleen(true)).getBoolean())
				{
					// Reached only when fWD_droitPrintOk(0, true) allows it, checked once for the
					// whole batch; the per-row button checks with its delivery id instead. The id
					// array starts empty, so an empty zone sends an empty array to fWD_printBulk.
					IWDParcours parcoursZR = null;
					try
					{
						//On contitue la table
						parcoursZR = WDParcoursChamp.pourTout(mWD_ZR_Factures, 2);
						// Each step positions the zone on its next row, so mWD_ZR_PFACENT_ID
						// yields that row's invoice id; rows are taken in zone order, and rows
						// with ids 11, 12 and 15 give the array [11, 12, 15].
						while (parcoursZR.testParcours())
						{
							WDAPITableau.tableauAjoute(vWD_tableIdFAct,mWD_ZR_Factures.mWD_ZR_PFACENT_ID);
						}
					}
					finally
					{
						if (parcoursZR != null)
						{
							// Ends the row traversal even if adding an id throws.
							parcoursZR.finParcours();
						}
					}
					//Et on imprime le tout
					GWDCPgestion_facture.fWD_printBulk(vWD_tableIdFAct);
				}

				// The button is shown again and the flag cleared whether or not printing was
				// allowed, so a refused right does not leave printing blocked.
				WDContexte.getMoiMeme().setVisible(true);
				fWD_goPrint(new WDBooleen(false));
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Repeated zone of invoice rows. Sixteen attributes hold each row's data: nine feed the value
	 * of a row control, three feed visibility, two feed colours (header background and payment
	 * label text), and ZR_PFACENT_ID and ZR_ULIV_ID have no control, holding only the ids the
	 * handlers read. A break keyed on ZR_txt_livraison groups rows under a header showing the
	 * delivery description.
	 */
	class GWDZR_Factures extends WDZoneRepetee
	{
		public GWDZR_txt_livraison mWD_ZR_txt_livraison;
		public GWDZR_NOFACT mWD_ZR_NOFACT;
		public GWDZR_PFACENT_ID mWD_ZR_PFACENT_ID;
		public GWDZR_TTC mWD_ZR_TTC;
		public GWDZR_Consigne mWD_ZR_Consigne;
		public GWDZR_deconsigne mWD_ZR_deconsigne;
		public GWDZR_NetAPayer mWD_ZR_NetAPayer;
		public GWDZR_paiement_lib mWD_ZR_paiement_lib;
		public GWDZR_repriseVide mWD_ZR_repriseVide;
		public GWDZR_visuRepriseVide mWD_ZR_visuRepriseVide;
		public GWDZR_ULIV_ID mWD_ZR_ULIV_ID;
		public GWDZR_DATE mWD_ZR_DATE;
		public GWDZR_deconsigneProchaineLivraison mWD_ZR_deconsigneProchaineLivraison;
		public GWDZR_EtatLivraisonColor mWD_ZR_EtatLivraisonColor;
		public GWDZR_PaiementColor mWD_ZR_PaiementColor;
		public GWDZR_deconsSurFactureSeparee mWD_ZR_deconsSurFactureSeparee;
		public GWDHautRupture1 mWD_HautRupture1;
		public GWDBasRupture1 mWD_BasRupture1;
		public GWDNOFACT mWD_NOFACT;
		public GWDDATE mWD_DATE;
		public GWDTTC mWD_TTC;
		public GWDdeConsigne mWD_deConsigne;
		public GWDConsigne mWD_Consigne;
		public GWDnetAPayer mWD_netAPayer;
		public GWDBouton2 mWD_Bouton2;
		public GWDpaiement_lib mWD_paiement_lib;
		public GWDrepriseVide mWD_repriseVide;
		public GWDdeconsigneProchaineLivraison mWD_deconsigneProchaineLivraison;
		public GWDdeconsigneSurFactureSeparee mWD_deconsigneSurFactureSeparee;
		public GWDBouton1 mWD_Bouton1;
		/**
		 * Attributes are initialised and registered first, in the exact order fWD_refresh passes
		 * values; the break header and footer are initialised next, then the row controls are
		 * registered, and the break is declared last, once the header and its label exist.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ZR_txt_livraison.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_txt_livraison);
			mWD_ZR_NOFACT.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_NOFACT);
			mWD_ZR_PFACENT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_PFACENT_ID);
			mWD_ZR_TTC.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_TTC);
			mWD_ZR_Consigne.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_Consigne);
			mWD_ZR_deconsigne.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_deconsigne);
			mWD_ZR_NetAPayer.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_NetAPayer);
			mWD_ZR_paiement_lib.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_paiement_lib);
			mWD_ZR_repriseVide.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_repriseVide);
			mWD_ZR_visuRepriseVide.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_visuRepriseVide);
			mWD_ZR_ULIV_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_ULIV_ID);
			mWD_ZR_DATE.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_DATE);
			mWD_ZR_deconsigneProchaineLivraison.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_deconsigneProchaineLivraison);
			mWD_ZR_EtatLivraisonColor.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_EtatLivraisonColor);
			mWD_ZR_PaiementColor.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_PaiementColor);
			mWD_ZR_deconsSurFactureSeparee.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_deconsSurFactureSeparee);
			mWD_HautRupture1.initialiserObjet();
			mWD_BasRupture1.initialiserObjet();
			mWD_NOFACT.initialiserObjet();
			super.ajouterChamp("NOFACT", mWD_NOFACT);
			mWD_DATE.initialiserObjet();
			super.ajouterChamp("DATE", mWD_DATE);
			mWD_TTC.initialiserObjet();
			super.ajouterChamp("TTC", mWD_TTC);
			mWD_deConsigne.initialiserObjet();
			super.ajouterChamp("déConsigne", mWD_deConsigne);
			mWD_Consigne.initialiserObjet();
			super.ajouterChamp("Consigne", mWD_Consigne);
			mWD_netAPayer.initialiserObjet();
			super.ajouterChamp("netAPayer", mWD_netAPayer);
			mWD_Bouton2.initialiserObjet();
			super.ajouterChamp("Bouton2", mWD_Bouton2);
			mWD_paiement_lib.initialiserObjet();
			super.ajouterChamp("paiement_lib", mWD_paiement_lib);
			mWD_repriseVide.initialiserObjet();
			super.ajouterChamp("repriseVide", mWD_repriseVide);
			mWD_deconsigneProchaineLivraison.initialiserObjet();
			super.ajouterChamp("deconsigneProchaineLivraison", mWD_deconsigneProchaineLivraison);
			mWD_deconsigneSurFactureSeparee.initialiserObjet();
			super.ajouterChamp("deconsigneSurFactureSeparee", mWD_deconsigneSurFactureSeparee);
			mWD_Bouton1.initialiserObjet();
			super.ajouterChamp("Bouton1", mWD_Bouton1);
			creerAttributAuto();
			// Links the header and footer to ZR_txt_livraison: a new header starts where that
			// value changes from one row to the next, so two consecutive deliveries with the same
			// description share one header.
			super.declarerLiaisonRupture(mWD_HautRupture1, mWD_BasRupture1, "ZR_txt_livraison");
		}
		/**
		 * All sub-objects are created here so attribute initialisation can reference controls,
		 * such as mWD_TTC, that are configured only later in initialiserSousObjets.
		 */
		public GWDZR_Factures()
		{
			mWD_ZR_txt_livraison = new GWDZR_txt_livraison();
			mWD_ZR_NOFACT = new GWDZR_NOFACT();
			mWD_ZR_PFACENT_ID = new GWDZR_PFACENT_ID();
			mWD_ZR_TTC = new GWDZR_TTC();
			mWD_ZR_Consigne = new GWDZR_Consigne();
			mWD_ZR_deconsigne = new GWDZR_deconsigne();
			mWD_ZR_NetAPayer = new GWDZR_NetAPayer();
			mWD_ZR_paiement_lib = new GWDZR_paiement_lib();
			mWD_ZR_repriseVide = new GWDZR_repriseVide();
			mWD_ZR_visuRepriseVide = new GWDZR_visuRepriseVide();
			mWD_ZR_ULIV_ID = new GWDZR_ULIV_ID();
			mWD_ZR_DATE = new GWDZR_DATE();
			mWD_ZR_deconsigneProchaineLivraison = new GWDZR_deconsigneProchaineLivraison();
			mWD_ZR_EtatLivraisonColor = new GWDZR_EtatLivraisonColor();
			mWD_ZR_PaiementColor = new GWDZR_PaiementColor();
			mWD_ZR_deconsSurFactureSeparee = new GWDZR_deconsSurFactureSeparee();
			mWD_HautRupture1 = new GWDHautRupture1();
			mWD_BasRupture1 = new GWDBasRupture1();
			mWD_NOFACT = new GWDNOFACT();
			mWD_DATE = new GWDDATE();
			mWD_TTC = new GWDTTC();
			mWD_deConsigne = new GWDdeConsigne();
			mWD_Consigne = new GWDConsigne();
			mWD_netAPayer = new GWDnetAPayer();
			mWD_Bouton2 = new GWDBouton2();
			mWD_paiement_lib = new GWDpaiement_lib();
			mWD_repriseVide = new GWDrepriseVide();
			mWD_deconsigneProchaineLivraison = new GWDdeconsigneProchaineLivraison();
			mWD_deconsigneSurFactureSeparee = new GWDdeconsigneSurFactureSeparee();
			mWD_Bouton1 = new GWDBouton1();
		}
		/**
		 * Configures the zone itself, applies the current layout and enables its listener, and
		 * only then initialises the attributes and row controls.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 316, 197);
			super.setQuid(2818014046007728523L);
			super.setChecksum("1333127123");
			super.setNom("ZR_Factures");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setNumTab(3);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,1,313,197);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xFFFFFFFF,0xFFFFFFFF,0xFFFFFFFF,4,4,1,1),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,0xFFFFFFFF);
			super.setStyleSeparateurHorizontaux(0,0xFFFFFFFF);
			super.setDessinerLigneVide(false);
			super.setCouleurCellule(0x00FFFFFF,0x00F0F0F0,0x00212121,0x00F5A542);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Position and size per layout; anchoring and font are identical in all four.
		 */
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(2,113);
					super.setTailleInitiale(316,317);
					super.setAncrageInitial(10,1000,1000,1000,1000);
					super.setStyleLibelle(0x00212121,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFF,0,0x00808080);
					break;
				case 1:
					super.setPositionInitiale(2,154);
					super.setTailleInitiale(589,680);
					super.setAncrageInitial(10,1000,1000,1000,1000);
					super.setStyleLibelle(0x00212121,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFF,0,0x00808080);
					break;
				case 2:
					super.setPositionInitiale(2,105);
					super.setTailleInitiale(476,307);
					super.setAncrageInitial(10,1000,1000,1000,1000);
					super.setStyleLibelle(0x00212121,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFF,0,0x00808080);
					break;
				case 3:
					super.setPositionInitiale(2,154);
					super.setTailleInitiale(944,325);
					super.setAncrageInitial(10,1000,1000,1000,1000);
					super.setStyleLibelle(0x00212121,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFF,0,0x00808080);
					break;
			}
		}
		/**
		 * Selecting a row records its delivery id as the current delivery and opens that row's
		 * invoice details, naming this window as the caller. The delivery is set first so it is
		 * already current when the details open; Bouton1 does the same on a tap.
		 */
		public void selectionLigne( )
		{
			super.selectionLigne();
			GWDCPgestion_livraison.fWD_setLivraisonEnCours(mWD_ZR_ULIV_ID);
			GWDCPgestion_facture.fWD_openFactureDetails(mWD_ZR_PFACENT_ID,new WDChaineU("FEN_facturesTournée"));
		}
		/**
		 * Only the selection listener is enabled on the zone.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		/**
		 * Break header, 15 high, holding the delivery label whose text and background come from
		 * the ZR_txt_livraison and ZR_EtatLivraisonColor attributes.
		 */
		class GWDHautRupture1 extends WDRuptureZR
		{
			public GWDlivraison_txt mWD_livraison_txt;
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_livraison_txt.initialiserObjet();
				super.ajouterChamp("livraison_txt", mWD_livraison_txt);
			}
			public GWDHautRupture1()
			{
				mWD_livraison_txt = new GWDlivraison_txt();
			}
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Factures.this);
				super.setNom("HautRupture1");
				super.setHauteur(15);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4",new int[]{1,2,1,2,2,2,1,2,1,},new int[]{4,4,8,9,},0xFFFFFFFF,1,1));
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			class GWDlivraison_txt extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
					super.setQuid(2818029628630988317L);
					super.setChecksum("1815028345");
					super.setNom("livraison_txt");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("livraison");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(0,0);
					super.setTailleInitiale(313,30);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(1);
					super.setTailleMin(0,0);
					super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(10,1000,1000,1000,1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0,0);
					super.setPresenceLibelle(true);
					appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0x00222222,4,4,1,1),0,0,0,0);
					activerEcoute();
					super.terminerInitialisation();
				}
				public void appliquerAgencement(int nIndiceAgencement)
				{
					super.appliquerAgencement(nIndiceAgencement);
					switch(nIndiceAgencement)
					{
						case 0:
							super.setStyleLibelle(0x00FFFFFF,0x00222222,creerPolice_GEN("Roboto",-5,0),0x03,0,0x00808080);
							break;
						case 1:
							super.setStyleLibelle(0x00FFFFFF,0x00222222,creerPolice_GEN("Roboto",-8,0),0x03,0,0x00808080);
							break;
						case 2:
							super.setStyleLibelle(0x00FFFFFF,0x00222222,creerPolice_GEN("Roboto",-8,0),0x03,0,0x00808080);
							break;
						case 3:
							super.setStyleLibelle(0x00FFFFFF,0x00222222,creerPolice_GEN("Roboto",-8,0),0x03,0,0x00808080);
							break;
					}
				}
				public void activerEcoute()
				{
				}
			}
		}
		/**
		 * Break footer, 4 high, with no controls; it closes each delivery group.
		 */
		class GWDBasRupture1 extends WDRuptureZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Factures.this);
				super.setNom("BasRupture1");
				super.setHauteur(4);
				super.setVisibleInitial(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4",new int[]{1,2,1,2,2,2,1,2,1,},new int[]{4,4,8,9,},0xFFFFFFFF,1,1));
				super.terminerInitialisation();
			}
		}
		/**
		 * Invoice number label filled from ZR_NOFACT with a numeric mask; only its size and font
		 * change with the layout.
		 */
		class GWDNOFACT extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2818029315096794998L);
				super.setChecksum("1813447561");
				super.setNom("NOFACT");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("99999999999999"));
				super.setLibelle("999999999999999");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(2,2);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(113,20);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 1:
						super.setTailleInitiale(113,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
					case 2:
						super.setTailleInitiale(113,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
					case 3:
						super.setTailleInitiale(113,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Invoice date label fed by ZR_DATE from date_liv, stored as AAAAMMJJ and shown with the
		 * system date mask; its width grows with the layout, from 310 in layout 0 to 930 in layout
		 * 3.
		 */
		class GWDDATE extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2818035036345379648L);
				super.setChecksum("-2129372025");
				super.setNom("DATE");
				super.setType(3);
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setLibelle("20120101");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(0,2);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(310,20);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 1:
						super.setTailleInitiale(581,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
					case 2:
						super.setTailleInitiale(462,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 3:
						super.setTailleInitiale(930,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * TTC amount field fed by ZR_TTC with the system money mask. The caption spans x 0 to 125
		 * and the value 125 to 197, a total width of 197 in every layout; only height and fonts
		 * change. Consigne, déConsigne and repriseVide use the same geometry at y 88, 128 and 168.
		 */
		class GWDTTC extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setRectLibelle(0,2,125,21);
				super.setRectCompPrincipal(125,2,72,21);
				super.setQuid(2818035139425274214L);
				super.setChecksum("-2128646534");
				super.setNom("TTC");
				super.setType(20005);
				super.setLibelle("TTC");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(2,48);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(2);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0,"");
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1,},new int[]{8,8,8,8,},0xFFFFFFFF,1,5));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 1:
						super.setTailleInitiale(197,38);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
					case 2:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 3:
						super.setTailleInitiale(197,38);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Consigne amount field fed by ZR_Consigne, laid out like the TTC field.
		 */
		class GWDConsigne extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setRectLibelle(0,2,125,21);
				super.setRectCompPrincipal(125,2,72,21);
				super.setQuid(2818035672001801972L);
				super.setChecksum("-2128063356");
				super.setNom("Consigne");
				super.setType(20005);
				super.setLibelle("Consigne");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(2,88);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(4);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0,"");
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1,},new int[]{8,8,8,8,},0xFFFFFFFF,1,5));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 1:
						super.setTailleInitiale(197,38);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
					case 2:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 3:
						super.setTailleInitiale(197,38);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Déconsigne amount field fed by ZR_déconsigne, laid out like the TTC field.
		 */
		class GWDdeConsigne extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setRectLibelle(0,2,125,21);
				super.setRectCompPrincipal(125,2,72,21);
				super.setQuid(2818035470137898388L);
				super.setChecksum("-2128504075");
				super.setNom("déConsigne");
				super.setType(20005);
				super.setLibelle("Déconsigne");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(2,128);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(6);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0,"");
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1,},new int[]{8,8,8,8,},0xFFFFFFFF,1,5));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 1:
						super.setTailleInitiale(197,38);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
					case 2:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 3:
						super.setTailleInitiale(197,38);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Net payable field fed by ZR_NetAPayer with the figure computed in fWD_refresh. Unlike
		 * the other amounts its caption sits above the value (caption 0 to 21, value from 21), and
		 * its position moves with the layout, from x 217 in layout 0 to x 804 in layout 3, ending
		 * near the row's right edge.
		 */
		class GWDnetAPayer extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setRectLibelle(0,0,91,21);
				super.setRectCompPrincipal(0,21,91,40);
				super.setQuid(2818036479455972065L);
				super.setChecksum("-2127744723");
				super.setNom("netAPayer");
				super.setType(20005);
				super.setLibelle("Net à payer");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(1);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(5);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU("MoneySystemMask$"));
				super.setParamBtnActionClavier(0,"");
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,1),0,0,0x00808080);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1,},new int[]{8,8,8,8,},0xFFFFFFFF,1,5));
				super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-11,1));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setPositionInitiale(217,121);
						super.setTailleInitiale(91,63);
						super.setAncrageInitial(0,1000,1000,1000,1000);
						break;
					case 1:
						super.setPositionInitiale(446,74);
						super.setTailleInitiale(135,67);
						super.setAncrageInitial(0,1000,1000,1000,1000);
						break;
					case 2:
						super.setPositionInitiale(343,70);
						super.setTailleInitiale(125,71);
						super.setAncrageInitial(0,1000,1000,1000,1000);
						break;
					case 3:
						super.setPositionInitiale(804,74);
						super.setTailleInitiale(132,84);
						super.setAncrageInitial(0,1000,1000,1000,1000);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Per-row print button, placed near the top right of the row in each layout.
		 */
		class GWDBouton2 extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2818040087302610330L);
				super.setChecksum("-2053679807");
				super.setNom("Bouton2");
				super.setType(4);
				super.setLibelle("Imprimer");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(true);
				super.setEtatInitial(0);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(3);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xF6000000,0x00000000,0xF2000000,4,4,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xF6000000,0x00000000,0xF2000000,4,4,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xF6000000,0x00000000,0xF2000000,4,4,1,1));
				super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
				super.setImageFond("",1,0,1,1);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setPositionInitiale(229,50);
						super.setTailleInitiale(79,35);
						super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-5,1),0,0x00808080);
						super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-5,1),0,0x00808080);
						super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-5,1),0,0x00808080);
						break;
					case 1:
						super.setPositionInitiale(456,31);
						super.setTailleInitiale(125,35);
						super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						break;
					case 2:
						super.setPositionInitiale(343,31);
						super.setTailleInitiale(125,35);
						super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						break;
					case 3:
						super.setPositionInitiale(811,31);
						super.setTailleInitiale(125,35);
						super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
						break;
				}
			}
			public void clicSurBoutonGauche( )
			{
				super.clicSurBoutonGauche();
				// The shared flag makes this print wait for no one: while another print, a
				// print-all included, is running, the tap is ignored.
				if (!vWD_printEncours.getBoolean())
				{
					// The button hides itself before the flag is set, and the reverse order is
					// used to restore both afterwards.
					WDContexte.getMoiMeme().setVisible(false);
					fWD_goPrint(new WDBooleen(true));
					// The right is checked with this row's delivery id and only this row's invoice
					// is printed; if the right is refused nothing is printed, but the flag is
					// still cleared below.
					if (GWDCPgestion_facture.fWD_droitPrintOk(mWD_ZR_ULIV_ID).getBoolean())
					{
						GWDCPgestion_facture.fWD_print(mWD_ZR_PFACENT_ID);
					}
			
					fWD_goPrint(new WDBooleen(false));
					WDContexte.getMoiMeme().setVisible(true);
				}
			}
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Payment label fed by ZR_paiement_lib, with its text colour set per row by
		 * ZR_PaiementColor from fWD_getColorPaiement.
		 */
		class GWDpaiement_lib extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2818041899902045205L);
				super.setChecksum("-1930443878");
				super.setNom("paiement_lib");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("paiement_lib");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(6,18);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(242,20);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 1:
						super.setTailleInitiale(313,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
					case 2:
						super.setTailleInitiale(210,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 3:
						super.setTailleInitiale(507,21);
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Reprise amount field: ZR_repriseVide sets its value and ZR_visuRepriseVide its
		 * visibility, so it shows only on rows that took the first branch of the test in
		 * fWD_refresh.
		 */
		class GWDrepriseVide extends WDChampSaisieSimple
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setRectLibelle(0,2,125,21);
				super.setRectCompPrincipal(125,2,72,21);
				super.setQuid(2818425117621965257L);
				super.setChecksum("1627593100");
				super.setNom("repriseVide");
				super.setType(20005);
				super.setLibelle("Reprise de vide");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(1);
				super.setPositionInitiale(2,168);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setMotDePasse(false);
				super.setTypeSaisie(4);
				super.setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setIndication("");
				super.setNumTab(7);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setParamBtnActionClavier(0,"");
				super.setRetraitGauche(2);
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8",new int[]{1,4,1,2,2,2,1,4,1,},new int[]{8,8,8,8,},0xFFFFFFFF,1,5));
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 1:
						super.setTailleInitiale(197,44);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
					case 2:
						super.setTailleInitiale(197,25);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-5,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-5,1));
						break;
					case 3:
						super.setTailleInitiale(197,44);
						super.setStyleLibelle(0x00222222,creerPolice_GEN("Roboto",-8,0),0xFFFFFFFE,0,0x00808080);
						super.setStyleSaisie(0x00222222,creerPolice_GEN("Roboto",-8,1));
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Notice label shown only when ZR_deconsigneProchaineLivraison is true, which fWD_refresh
		 * sets when the delivery's decons_prochaine_liv is "O".
		 */
		class GWDdeconsigneProchaineLivraison extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2819536405644091882L);
				super.setChecksum("1221830830");
				super.setNom("deconsigneProchaineLivraison");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Déconsigne du vide repris prochaine livraison");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(0,177);
				super.setTailleInitiale(581,21);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 1:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
					case 2:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 3:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Notice label shown only when ZR_deconsSurFactureSeparee is true: gen_fact_decons is "O"
		 * and decons_prochaine_liv is not. It sits one pixel above the next-delivery notice, and
		 * fWD_refresh never sets both flags, so at most one of the two appears on a row.
		 */
		class GWDdeconsigneSurFactureSeparee extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(2910717458208425020L);
				super.setChecksum("1919908783");
				super.setNom("deconsigneSurFactureSeparee");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Déconsigne sur facture séparée");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(0,176);
				super.setTailleInitiale(581,21);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(11);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				appliquerAgencement(GWDFFEN_facturesTournee.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x00E1E1E1,0x00616161,0xFFFFFFFF,4,4,1,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				switch(nIndiceAgencement)
				{
					case 0:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 1:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-8,1),0x03,0,0x00808080);
						break;
					case 2:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
					case 3:
						super.setStyleLibelle(0x00222222,0xFFFFFFFF,creerPolice_GEN("Roboto",-5,1),0x03,0,0x00808080);
						break;
				}
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Button with an empty caption, 213 by 181 from (8, 8), covering most of the row; a tap
		 * records the row's delivery as current and opens its invoice details, exactly as
		 * selecting the row does.
		 */
		class GWDBouton1 extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_facturesTournee.this.getWDFenetreThis());
				super.setQuid(3204970249945205835L);
				super.setChecksum("1546136289");
				super.setNom("Bouton1");
				super.setType(4);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(8,8);
				super.setTailleInitiale(213,181);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(12);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("",0,2,1,null,null,null);
				super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
				super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
				super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto",-8,1),0,0x00808080);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xFFFFFFFF,0xFFFFFFFF,0xFFFFFFFF,4,4,0,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xFFFFFFFF,0xFFFFFFFF,0xFFFFFFFF,4,4,0,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xFFFFFFFF,0xFFFFFFFF,0xFFFFFFFF,4,4,0,1));
				super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
				super.setImageFond("",1,0,1,1);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void clicSurBoutonGauche( )
			{
				super.clicSurBoutonGauche();
				GWDCPgestion_livraison.fWD_setLivraisonEnCours(mWD_ZR_ULIV_ID);
				GWDCPgestion_facture.fWD_openFactureDetails(mWD_ZR_PFACENT_ID,new WDChaineU("FEN_facturesTournée"));
			}
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
		/**
		 * Carries the delivery description into the header label's value; the break is declared on
		 * this attribute.
		 */
		class GWDZR_txt_livraison extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_txt_livraison");
				super.setChampAssocie(mWD_HautRupture1.mWD_livraison_txt);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Each attribute's initialisation calls the zone's activerEcoute, which enables
				// the selection listener again.
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Carries the invoice number into NOFACT's value.
		 */
		class GWDZR_NOFACT extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_NOFACT");
				super.setChampAssocie(mWD_NOFACT);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Has no associated control: it only stores each row's invoice id, read by selectionLigne,
		 * Bouton1, Bouton2 and the print-all loop.
		 */
		class GWDZR_PFACENT_ID extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_PFACENT_ID");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Carries mont_ttc into the TTC field's value.
		 */
		class GWDZR_TTC extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_TTC");
				super.setChampAssocie(mWD_TTC);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_Consigne extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_Consigne");
				super.setChampAssocie(mWD_Consigne);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_deconsigne extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_déconsigne");
				super.setChampAssocie(mWD_deConsigne);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Carries the net amount computed in fWD_refresh into netAPayer's value.
		 */
		class GWDZR_NetAPayer extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_NetAPayer");
				super.setChampAssocie(mWD_netAPayer);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_paiement_lib extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_paiement_lib");
				super.setChampAssocie(mWD_paiement_lib);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_repriseVide extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_repriseVide");
				super.setChampAssocie(mWD_repriseVide);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Second attribute on repriseVide, this one driving its visibility from the boolean
		 * computed per invoice in fWD_refresh.
		 */
		class GWDZR_visuRepriseVide extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_visuRepriseVide");
				super.setChampAssocie(mWD_repriseVide);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Also has no associated control; it holds each row's delivery id, read by selectionLigne,
		 * Bouton1 and Bouton2.
		 */
		class GWDZR_ULIV_ID extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_ULIV_ID");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDZR_DATE extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_DATE");
				super.setChampAssocie(mWD_DATE);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives the visibility of the next-delivery notice.
		 */
		class GWDZR_deconsigneProchaineLivraison extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_deconsigneProchaineLivraison");
				super.setChampAssocie(mWD_deconsigneProchaineLivraison);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives the background colour of the header label, so the colour fWD_etatColor gives for
		 * the delivery state shows on the whole group's header.
		 */
		class GWDZR_EtatLivraisonColor extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_EtatLivraisonColor");
				super.setChampAssocie(mWD_HautRupture1.mWD_livraison_txt);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives the text colour, not the value, of the payment label.
		 */
		class GWDZR_PaiementColor extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_PaiementColor");
				super.setChampAssocie(mWD_paiement_lib);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives the visibility of the separate-invoice notice.
		 */
		class GWDZR_deconsSurFactureSeparee extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_deconsSurFactureSeparee");
				super.setChampAssocie(mWD_deconsigneSurFactureSeparee);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Factures.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
	}
}
