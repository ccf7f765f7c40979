/*
 * Tracks user inactivity and logs the user out once the configured number of minutes has passed
 * since the last recorded activity. The constructor loads the threshold from persisted parameters,
 * with "5" as the default, stamps the current time through fWD_tap and arms a system timer that
 * repeatedly calls fWD_checkIncativity. Each fWD_tap call restarts the count by storing the system
 * time in mWD_lastUsed. On expiry, fWD_checkIncativity closes or records the open window and then
 * calls the identification object's fWD_delog. A threshold of 0 disables the logout.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** "Activity"
 */
class GWDCCLactivity extends WDClasse
{
	/* données membres publics */
	// Base classe CLactivity
	public WDObjet mWD_lastFenetre = new WDChaineU();
	public WDObjet mWD_lastSousFenetre = new WDChaineU();
	/**
	 * Inactivity threshold in minutes, where 0 turns the logout check off; fWD_setTempsIncativity
	 * keeps it in step with the persisted "tempsIncativity" parameter.
	 */
	public WDObjet mWD_tempsIncativity = new WDEntier();

	/* données membres privés */
	// Base classe CLactivity
	private WDObjet mWD_lastUsed = new WDHeure();

	/* constructeur */
	public GWDCCLactivity()
	{
		super();
		initExecConstructeurClasse();
		try
		{
			WDObjet vWD_TempsIncativityInt = new WDEntier();

			// The stored text is converted with val and passed through the setter, which writes it
			// back, so the parameter ends up stored even when only the default "5" was read.
			vWD_TempsIncativityInt.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("tempsIncativity", "5")));
			fWD_setTempsIncativity(vWD_TempsIncativityInt);
			// Stamps the start time before the immediate check below. Since 0 minutes have then
			// elapsed, a positive threshold cannot trigger a logout at construction.
			fWD_tap();
			
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("ACTIVITY"), new WDChaineU("Start Activity tempsIncativity=").opPlus(mWD_tempsIncativity).opPlus(" minutes"), new WDEntier(0));
			if (mWD_tempsIncativity.opDiff(0))
			{
				fWD_checkIncativity();
			}
			// Registers fWD_checkIncativity by name as a repeating system timer with period
			// 360000. A return of 0 means creation failed; this is only reported in a dialog, and
			// the check stays unscheduled.
			if (WDAPITimer.timerSys(new WDChaineU("GWDCCLactivity.fWD_checkIncativity"), 360000, 1L).opEgal(0))
			{
				WDAPIDialogue.erreur("Création du timer Activity.checkIncativity impossible");
			}
		}
		finally
		{
			finExecConstructeurClasse();
		}

	} 

	/* accesseur */
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return sNomMembre.equals("lastfenetre") ? mWD_lastFenetre : sNomMembre.equals("lastsousfenetre") ? mWD_lastSousFenetre : sNomMembre.equals("tempsincativity") ? mWD_tempsIncativity : sNomMembre.equals("lastused") ? mWD_lastUsed : super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		boolean bExiste;
		
		bExiste = true;
		switch (nIndice)
		{
   			case 0:
				membre.m_refMembre = mWD_lastFenetre;
				membre.m_strNomMembre = "mWD_lastFenetre";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "lastFenetre";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_lastSousFenetre;
				membre.m_strNomMembre = "mWD_lastSousFenetre";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "lastSousFenetre";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_tempsIncativity;
				membre.m_strNomMembre = "mWD_tempsIncativity";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "tempsIncativity";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_lastUsed;
				membre.m_strNomMembre = "mWD_lastUsed";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "lastUsed";
				membre.m_bSerialisable = true;
				break;
			default:
				// Indexes 0 to 3 are this class's members; higher indexes are shifted down by 4
				// and resolved by the base class.
				bExiste = super.getMembreByIndex(nIndice - 4, membre);
				break;
		}
		return bExiste;
	}

	/* propriétés */
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return super.getProprieteByIndex(nIndice + 0);
	}

	/* destructeur */
	protected void destructeur()
	{
		
	}

	// Méthode 'Activity.checkIncativity'
	
	public void fWD_checkIncativity()
	{
		initExecMethodeClasse("checkIncativity");
		try
		{
			WDObjet vWD_top = new WDHeure();
			WDObjet vWD_dureeInactivity = new WDDuree();
		
			// No check is made while the application is in the background.
			if (GWDPBEVCAM.ms_Project.vWD_appInBackGround.getBoolean() == false)
			{
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("ACTIVITY"), new WDChaineU("Check ACTIVITY"), GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
				vWD_top.setValeur(WDAPIDate.heureSys());
				vWD_dureeInactivity.setValeur(vWD_top.opMoins(mWD_lastUsed));
				// Example: with mWD_lastUsed at 10:00 and a threshold of 5, a check at 10:07 gives
				// 7 >= 5 and logout proceeds, while a check at 10:04 does nothing.
				if (mWD_tempsIncativity.opEgal(0) == false & vWD_dureeInactivity.getEnMinutes().opSupEgal(mWD_tempsIncativity))
				{
					// The login and print-progress windows are excluded. The window names are read
					// from the project-wide Activity instance, not from this object.
					if (WDAPIFenetre.fenEnCours().opDiff("FEN_LOGIN") & WDAPIFenetre.fenEnCours().opDiff("FEN_printInProgress_v2") & GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.opDiff("FEN_printInProgress"))
					{
						// An open sub-window recorded in mWD_lastSousFenetre is closed and
						// forgotten. Otherwise the current window's name is kept in
						// mWD_lastFenetre before fWD_delog opens the login window.
						if (GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.opDiff(""))
						{
							WDAPIFenetre.ferme(GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre);
							GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastSousFenetre.setValeur("");
						}
						else
						{
							GWDPBEVCAM.ms_Project.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur(WDAPIFenetre.fenEnCours());
						}
						GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).fWD_delog();
					}
				}
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public void fWD_tap()
	{
		initExecMethodeClasse("tap");
		try
		{
			mWD_lastUsed.setValeur(WDAPIDate.heureSys());
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public void fWD_setTempsIncativity(WDObjet vWD_val_)
	{
		initExecMethodeClasse("setTempsIncativity");
		try
		{
			WDObjet vWD_valStr = new WDChaineU();
		
			vWD_val_ = WDParametre.traiterParametre(vWD_val_, 1, false, 8);
			vWD_valStr.setValeur(WDAPINum.numeriqueVersChaine(vWD_val_));
			// The value is persisted before the member is updated, so the next construction loads
			// the same threshold.
			WDAPIPersist.sauveParametre("tempsIncativity", vWD_valStr.getString());
			mWD_tempsIncativity.setValeur(vWD_val_);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
