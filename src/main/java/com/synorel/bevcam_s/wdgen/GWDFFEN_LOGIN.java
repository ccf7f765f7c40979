/*
 * Checks a code typed on the first screen and, once it is accepted, hands over to the dashboard.
 * fWD_valider passes the entry to the shared identification object, whose checkPass decides; on
 * success its initPass flag picks between clearing the day's code, which brings up the new-code
 * fields through fWD_majAffichage, and logging in through fWD_connecte. fWD_enregistrerCode stores
 * a new day's code with its confirmation, then checks it like a typed code so the same login path
 * follows. The controls are built in creerChamps, configured and registered in initialiserObjet,
 * and init sets which fields show before the first display. Entering any of the three entries, and
 * any press on the window, counts as activity for the shared inactivity count.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * First window, and the one the logout opens: the admin password, the day's code or the reinit
 * code (GWDCCLidentification.fWD_checkPass) lead to FEN_Dashboard.
 */
public class GWDFFEN_LOGIN extends WDFenetre
{
	/**
	 * Logged in: the driver's company/depot couples are loaded, the inactivity count starts again
	 * and the dashboard replaces the login window.
	 */
	public void fWD_connecte()
	{
		// Paired with finExecProcLocale in the finally block, so the end of the procedure is
		// recorded on every way out, including an exception thrown while the driver is loaded or
		// the dashboard opens.
		initExecProcLocale("connecte");
		try
			{
			// The tap comes first, before the file check and the window change, so the count has
			// already started again even if the driver loading below throws.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			// Before the first sync there is no database yet, and so no driver to load: the admin
			// still reaches the dashboard to run that sync.
			if(WDAPIFichier.fFichierExiste(GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_SQLiteDbPath.getString()).getBoolean())
				{
				// mWD_USERM is read as checkPass left it: the two callers in this window,
				// fWD_valider and fWD_enregistrerCode, reach this method only right after a
				// checkPass that returned true.
				GWDCPgestion_livreur.fWD_setLivreur(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
				}
			// The dashboard is opened before the current window is closed; ferme with no argument
			// closes the window whose code is running, this login window, so it does not stay
			// behind the dashboard.
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
			WDAPIFenetre.ferme();
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * The day's code is chosen here while none is set: at the first login of the day (the code
	 * expires each day) and after the reinit code.
	 */
	public void fWD_majAffichage()
	{
		initExecProcLocale("majAffichage");
		try
			{
			// Computed once and read three times, so the new code, its confirmation and the save
			// button always share one visibility.
			WDObjet vWD_sansCodeDuJour = new WDBooleen();
			// opEgal("") is true only while no day's code is stored: with userPass "" the three
			// controls show; with any stored code all three hide and only the code entry and the
			// Valider button remain.
			vWD_sansCodeDuJour.setValeur(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_userPass.opEgal(""));
			mWD_SAI_nouveauCode.setVisible(vWD_sansCodeDuJour.getBoolean());
			mWD_SAI_confirmation.setVisible(vWD_sansCodeDuJour.getBoolean());
			mWD_BTN_enregistrer.setVisible(vWD_sansCodeDuJour.getBoolean());
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * Runs from the Valider button and from the keyboard action of the code entry, so both end in
	 * the same outcomes: focus back on an empty entry, a message on a wrong code, or one of the
	 * two success paths chosen by initPass.
	 */
	public void fWD_valider()
	{
		initExecProcLocale("valider");
		try
			{
			// An empty entry would equal a day's code or an admin password that is not set.
			if(WDAPIChaine.taille(mWD_SAI_code).opEgal(0))
				{
				// repriseSaisie puts the focus back in the code entry, and the return skips
				// checkPass entirely, so the identification state is left as it was.
				WDAPIDivers.repriseSaisie(mWD_SAI_code);
				return;
				}
			// checkPass receives the entry control itself; initPass is read only after it has
			// accepted the entry, so the flag always belongs to the code just checked.
			if(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).fWD_checkPass(mWD_SAI_code).getBoolean())
				{
				// The reinit code logs nobody in: it clears the day's code, to be chosen again.
				if(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_initPass.getBoolean())
					{
					// The reinit code is wiped from the entry so it is not left typed;
					// fWD_majAffichage then reads the now empty day's code and shows the new-code
					// fields, and the focus moves into the first of them.
					mWD_SAI_code.setValeur("");
					fWD_majAffichage();
					WDAPIDivers.repriseSaisie(mWD_SAI_nouveauCode);
					}
				else
					{
					// Any other accepted code, the admin password or the day's code, goes straight
					// to the login steps.
					fWD_connecte();
					}
				}
			else
				{
				// A wrong code gives a dialog, then the entry is emptied and focused again so the
				// next try starts from a blank field; no count of failed tries is kept in this
				// window.
				WDAPIDialogue.info("Mauvais code !");
				mWD_SAI_code.setValeur("");
				WDAPIDivers.repriseSaisie(mWD_SAI_code);
				}
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * Runs from the save button and from the keyboard action of the confirmation entry; both are
	 * hidden unless fWD_majAffichage found no day's code, so this only runs while a new code is
	 * being chosen.
	 */
	public void fWD_enregistrerCode()
	{
		initExecProcLocale("enregistrerCode");
		try
			{
			// An empty new code stops here with the focus back in it; an empty confirmation is not
			// tested here and is left to the comparison inside setUserPass.
			if(WDAPIChaine.taille(mWD_SAI_nouveauCode).opEgal(0))
				{
				WDAPIDivers.repriseSaisie(mWD_SAI_nouveauCode);
				return;
				}
			// setUserPass says itself when the two entries differ.
			if(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).fWD_setUserPass(mWD_SAI_nouveauCode, mWD_SAI_confirmation).getBoolean())
				{
				// The stored code is then checked as if it had been typed, so the login goes
				// through the same checkPass as fWD_valider; if that check returns false nothing
				// else happens and the window stays as it is, with no message.
				if(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).fWD_checkPass(mWD_SAI_nouveauCode).getBoolean())
					{
					fWD_connecte();
					}
				}
			else
				{
				// Only the confirmation is emptied and the new code kept, so the user types the
				// confirmation again and saves once more.
				mWD_SAI_confirmation.setValeur("");
				WDAPIDivers.repriseSaisie(mWD_SAI_confirmation);
				}
			}
		finally
			{
			finExecProcLocale();
			}
	}

	/**
	 * The one entry for the admin password, the day's code and the reinit code; its characters are
	 * masked and it is visible from the start.
	 */
	public GWDSAI_code mWD_SAI_code;
	class GWDSAI_code extends WDChampSaisieSimple
	{
		@Override
		public WDObjet clicBtnActionClavier()
		{
			// The framework's own handling of the keyboard action runs first, then the same
			// validation as the Valider button.
			super.clicBtnActionClavier();
			{
				GWDFFEN_LOGIN.this.fWD_valider();
			}
			return new WDVoid("clicBtnActionClavier");
		}

		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			{
				// Entering the field restarts the inactivity count, as the two other entries of
				// this window also do.
				GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurFocus();
		}

		@Override
		public void initialiserObjet()
		{
			// Properties follow a fixed order: the window link first, then name and type, then the
			// layout, then the rest, with the listener turned on and terminerInitialisation called
			// last.
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
			super.setQuid(2838575405959054768l);
			super.setChecksum("-1798392384");
			super.setNom("SAI_code");
			super.setType(20001);
			super.setLibelle("Code");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// getIndexAgencement returns the layout the window runs with, one of the two it
			// declares, and appliquerAgencement below places the entry for that index.
			appliquerAgencement(GWDFFEN_LOGIN.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			// Visible from the start, unlike the new code, the confirmation and the save button,
			// which start hidden until fWD_majAffichage shows them.
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			// Index 0 is the small layout and 1 the large one; in each, label and input stack to
			// fill the control: 21 + 44 = 65 in layout 0, 40 + 86 = 126 in layout 1. Any other
			// index leaves the placement as it was.
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(20, 40);
					super.setTailleInitiale(280, 65);
					super.setRectLibelle(0, 0, 280, 21);
					super.setRectCompPrincipal(0, 21, 280, 44);
					break;
				case 1:
					super.setPositionInitiale(37, 77);
					super.setTailleInitiale(519, 126);
					super.setRectLibelle(0, 0, 519, 40);
					super.setRectCompPrincipal(0, 40, 519, 86);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * The Valider button; it calls the same fWD_valider as the code entry's keyboard action.
	 */
	public GWDBTN_valider mWD_BTN_valider;
	class GWDBTN_valider extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDFFEN_LOGIN.this.fWD_valider();
			}
		}

		@Override
		public void activerEcoute()
		{
			// Only the click listener is turned on, matching clicSurBoutonGauche, the one event
			// this button handles.
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
			super.setQuid(3050867445779994447l);
			super.setChecksum("-1636457426");
			super.setNom("BTN_valider");
			super.setType(4);
			super.setLibelle("Valider");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_LOGIN.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				// In layout 0 the button starts at y 115, ten below the code entry that ends at 40
				// + 65 = 105; in layout 1 it starts at 223, twenty below 77 + 126 = 203.
				case 0:
					super.setPositionInitiale(20, 115);
					super.setTailleInitiale(280, 48);
					break;
				case 1:
					super.setPositionInitiale(37, 223);
					super.setTailleInitiale(519, 93);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Entry for the new day's code, masked like the code entry and hidden until fWD_majAffichage
	 * finds no day's code.
	 */
	public GWDSAI_nouveauCode mWD_SAI_nouveauCode;
	class GWDSAI_nouveauCode extends WDChampSaisieSimple
	{
		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			{
				GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurFocus();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
			super.setQuid(2861072127306209809l);
			super.setChecksum("1536048988");
			super.setNom("SAI_nouveauCode");
			super.setType(20001);
			super.setLibelle("Nouveau code du jour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_LOGIN.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(3);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			// Its keyboard-action setting differs from the code and confirmation entries, and it
			// has no clicBtnActionClavier override: only the confirmation's keyboard action saves.
			super.setParamBtnActionClavier(0, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					// Placed below the Valider button: y 190 in layout 0, after the button that
					// ends at 115 + 48 = 163.
					super.setPositionInitiale(20, 190);
					super.setTailleInitiale(280, 65);
					super.setRectLibelle(0, 0, 280, 21);
					super.setRectCompPrincipal(0, 21, 280, 44);
					break;
				case 1:
					super.setPositionInitiale(37, 368);
					super.setTailleInitiale(519, 126);
					super.setRectLibelle(0, 0, 519, 40);
					super.setRectCompPrincipal(0, 40, 519, 86);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * Second typing of the new code; setUserPass compares the two entries.
	 */
	public GWDSAI_confirmation mWD_SAI_confirmation;
	class GWDSAI_confirmation extends WDChampSaisieSimple
	{
		@Override
		public WDObjet clicBtnActionClavier()
		{
			super.clicBtnActionClavier();
			{
				// The keyboard action saves, so the code can be stored straight from the
				// confirmation without reaching the button.
				GWDFFEN_LOGIN.this.fWD_enregistrerCode();
			}
			return new WDVoid("clicBtnActionClavier");
		}

		@Override
		public void entreeChamp()
		{
			super.entreeChamp();
			{
				GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurFocus();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
			super.setQuid(2941404941737237683l);
			super.setChecksum("-1812982358");
			super.setNom("SAI_confirmation");
			super.setType(20001);
			super.setLibelle("Confirmation du code");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_LOGIN.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			// Hidden at start; it is shown and hidden together with the new code and the save
			// button.
			super.setVisibleInitial(false);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(4);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(20, 260);
					super.setTailleInitiale(280, 65);
					super.setRectLibelle(0, 0, 280, 21);
					super.setRectCompPrincipal(0, 21, 280, 44);
					break;
				case 1:
					super.setPositionInitiale(37, 503);
					super.setTailleInitiale(519, 126);
					super.setRectLibelle(0, 0, 519, 40);
					super.setRectCompPrincipal(0, 40, 519, 86);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * The save button; same handler as the confirmation's keyboard action.
	 */
	public GWDBTN_enregistrer mWD_BTN_enregistrer;
	class GWDBTN_enregistrer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDFFEN_LOGIN.this.fWD_enregistrerCode();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
			super.setQuid(2834868349544776733l);
			super.setChecksum("1539167765");
			super.setNom("BTN_enregistrer");
			super.setType(4);
			super.setLibelle("Enregistrer le code");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_LOGIN.this.getIndexAgencement());
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			// Hidden at start; in this window only fWD_majAffichage changes its visibility.
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(20, 335);
					super.setTailleInitiale(280, 48);
					break;
				case 1:
					super.setPositionInitiale(37, 648);
					super.setTailleInitiale(519, 93);
					break;
				default:
					break;
			}
		}

	}

	/**
	 * The action bar of this window has neither a left nor a right button.
	 */
	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_LOGIN.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(false, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}

	}

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam != null)
			{
			int WD_nLength = WD_tabParam.length;
			}
	}

	@Override
	public void init()
	{
		super.init();
		{
			// fWD_majAffichage runs here once the controls exist, so the new-code fields match the
			// stored day's code from the first display.
			fWD_majAffichage();
		}
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		// Creates the controls only; initialiserObjet sets their properties later, in the same
		// order, so every member exists before it is configured.
		mWD_SAI_code = new GWDSAI_code();
		mWD_BTN_valider = new GWDBTN_valider();
		mWD_SAI_nouveauCode = new GWDSAI_nouveauCode();
		mWD_SAI_confirmation = new GWDSAI_confirmation();
		mWD_BTN_enregistrer = new GWDBTN_enregistrer();
		mWD_ActionBar = new GWDActionBar();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// A press on the window itself also restarts the inactivity count.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public void initialiserObjet()
	{
		// Two layouts are declared, 320 by 432 and 593 by 836, the sizes appliquerAgencement gives
		// for indexes 0 and 1.
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
		super.setQuid(2830157069895626990l);
		super.setChecksum("-1183017249");
		super.setNom("FEN_LOGIN");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		// The window's own size for the active layout is set before its controls are initialised,
		// each of which applies the same index.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Identification");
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
		// Each control is initialised and then added under the same name it gives itself through
		// setNom.
		mWD_SAI_code.initialiserObjet();
		super.ajouter("SAI_code", mWD_SAI_code);
		mWD_BTN_valider.initialiserObjet();
		super.ajouter("BTN_valider", mWD_BTN_valider);
		mWD_SAI_nouveauCode.initialiserObjet();
		super.ajouter("SAI_nouveauCode", mWD_SAI_nouveauCode);
		mWD_SAI_confirmation.initialiserObjet();
		super.ajouter("SAI_confirmation", mWD_SAI_confirmation);
		mWD_BTN_enregistrer.initialiserObjet();
		super.ajouter("BTN_enregistrer", mWD_BTN_enregistrer);
		mWD_ActionBar.initialiserObjet();
		// The action bar is added through ajouterActionBar, apart from the other controls.
		super.ajouterActionBar(mWD_ActionBar);
		super.terminerInitialisation();
	}

	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		// Only indexes 0 and 1 set a size, matching the two declared layouts.
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 432);
				break;
			case 1:
				super.setTailleInitiale(593, 836);
				break;
			default:
				break;
		}
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_LOGIN".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the project's FEN_LOGIN member, so the activity shows the window instance the
		 * project holds.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_LOGIN;
		}

	}
}
