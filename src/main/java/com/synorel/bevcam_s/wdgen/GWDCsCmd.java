/*
 * Collects twelve text values into one structure: sendLog, adminPass, dbinit, oraSync with its
 * User, Pass, Host and Port companions, three ftp values, and syncTempsCycle. Every member is
 * text, including oraSyncPort and syncTempsCycle, so none carries a numeric type here. Callers
 * reach a member by lowercase name or by position 0 to 11, and both routes return the same field
 * objects. Anything outside that set is passed to the base structure.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCsCmd extends WDStructure
{
	// Definition des membres de la structure.
	// Membre $sendLog$ : valeur de type texte
	public WDObjet mWD_sendLog = new WDChaineU();

	// Membre $adminPass$ : valeur de type texte
	public WDObjet mWD_adminPass = new WDChaineU();

	// Membre $dbinit$ : valeur de type texte
	public WDObjet mWD_dbinit = new WDChaineU();

	// Membre $oraSync$ : valeur de type texte
	public WDObjet mWD_oraSync = new WDChaineU();

	// Membre $oraSyncUser$ : valeur de type texte
	public WDObjet mWD_oraSyncUser = new WDChaineU();

	// Membre $oraSyncPass$ : valeur de type texte
	public WDObjet mWD_oraSyncPass = new WDChaineU();

	// Membre $oraSyncHost$ : valeur de type texte
	public WDObjet mWD_oraSyncHost = new WDChaineU();

	// Membre $oraSyncPort$ : valeur de type texte
	public WDObjet mWD_oraSyncPort = new WDChaineU();

	// Membre $ftphost$ : valeur de type texte
	public WDObjet mWD_ftphost = new WDChaineU();

	// Membre $ftpuser$ : valeur de type texte
	public WDObjet mWD_ftpuser = new WDChaineU();

	// Membre $ftppass$ : valeur de type texte
	public WDObjet mWD_ftppass = new WDChaineU();

	// Membre $syncTempsCycle$ : valeur de type texte
	public WDObjet mWD_syncTempsCycle = new WDChaineU();

	public GWDCsCmd()
	{
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// The chain tests keys in declaration order and stops at the first equal one, so a miss
		// costs twelve string comparisons before the base class is asked. Keys must be exactly
		// lowercase: "orasynchost" finds mWD_oraSyncHost, while "oraSyncHost" does not.
		return sNomMembre.equals("sendlog") ? mWD_sendLog
				: sNomMembre.equals("adminpass") ? mWD_adminPass
				: sNomMembre.equals("dbinit") ? mWD_dbinit
				: sNomMembre.equals("orasync") ? mWD_oraSync
				: sNomMembre.equals("orasyncuser") ? mWD_oraSyncUser
				: sNomMembre.equals("orasyncpass") ? mWD_oraSyncPass
				: sNomMembre.equals("orasynchost") ? mWD_oraSyncHost
				: sNomMembre.equals("orasyncport") ? mWD_oraSyncPort
				: sNomMembre.equals("ftphost") ? mWD_ftphost
				: sNomMembre.equals("ftpuser") ? mWD_ftpuser
				: sNomMembre.equals("ftppass") ? mWD_ftppass
				: sNomMembre.equals("synctempscycle") ? mWD_syncTempsCycle
				: super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		// Positions follow declaration order and must stay in step with the name chain above. The
		// WL names set here restore the mixed case that the name lookup keys drop.
		switch (nIndice)
		{
			case 0 :
				membre.m_refMembre = mWD_sendLog;
				membre.m_strNomMembre = "mWD_sendLog";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sendLog";
				membre.m_bSerialisable = true;
				break;
			case 1 :
				membre.m_refMembre = mWD_adminPass;
				membre.m_strNomMembre = "mWD_adminPass";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "adminPass";
				membre.m_bSerialisable = true;
				break;
			case 2 :
				membre.m_refMembre = mWD_dbinit;
				membre.m_strNomMembre = "mWD_dbinit";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "dbinit";
				membre.m_bSerialisable = true;
				break;
			case 3 :
				membre.m_refMembre = mWD_oraSync;
				membre.m_strNomMembre = "mWD_oraSync";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oraSync";
				membre.m_bSerialisable = true;
				break;
			case 4 :
				membre.m_refMembre = mWD_oraSyncUser;
				membre.m_strNomMembre = "mWD_oraSyncUser";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oraSyncUser";
				membre.m_bSerialisable = true;
				break;
			case 5 :
				membre.m_refMembre = mWD_oraSyncPass;
				membre.m_strNomMembre = "mWD_oraSyncPass";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oraSyncPass";
				membre.m_bSerialisable = true;
				break;
			case 6 :
				membre.m_refMembre = mWD_oraSyncHost;
				membre.m_strNomMembre = "mWD_oraSyncHost";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oraSyncHost";
				membre.m_bSerialisable = true;
				break;
			case 7 :
				membre.m_refMembre = mWD_oraSyncPort;
				membre.m_strNomMembre = "mWD_oraSyncPort";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "oraSyncPort";
				membre.m_bSerialisable = true;
				break;
			// Positions 8 to 10 are the ftp members. Their WL names are already lowercase, so they
			// are identical to their name-lookup keys.
			case 8 :
				membre.m_refMembre = mWD_ftphost;
				membre.m_strNomMembre = "mWD_ftphost";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ftphost";
				membre.m_bSerialisable = true;
				break;
			case 9 :
				membre.m_refMembre = mWD_ftpuser;
				membre.m_strNomMembre = "mWD_ftpuser";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ftpuser";
				membre.m_bSerialisable = true;
				break;
			case 10 :
				membre.m_refMembre = mWD_ftppass;
				membre.m_strNomMembre = "mWD_ftppass";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ftppass";
				membre.m_bSerialisable = true;
				break;
			case 11 :
				membre.m_refMembre = mWD_syncTempsCycle;
				membre.m_strNomMembre = "mWD_syncTempsCycle";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "syncTempsCycle";
				membre.m_bSerialisable = true;
				break;
			default :
				// Index 12 and above belong to the base class and are passed on as nIndice minus
				// 12, so 13 becomes 1. A negative index also reaches this branch and stays
				// negative when passed on.
				return super.getMembreByIndex(nIndice - 12, membre);
		}
		return true;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		// This structure adds no properties of its own, so property lookups by name go straight to
		// the base class.
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return super.getProprieteByIndex(0 + nIndice);
	}

} // fin classe GWDCsCmd
