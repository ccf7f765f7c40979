/*
 * Groups an integer cycleSync, three date-time values lastPool, lastSync and lastSyncOK, and a
 * boolean demandeManuel into one structure. Both lookups hand back the field objects themselves
 * rather than new ones. Changes made through a returned object are therefore seen in this
 * structure.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCSTpoolingSync extends WDStructure
{
	// Definition des membres de la structure.
	// Membre $cycleSync$ : valeur de type entier
	public WDObjet mWD_cycleSync = new WDEntier();

	// Membre $lastPool$ : valeur de type date et heure
	public WDObjet mWD_lastPool = new WDDateHeure();

	// Membre $lastSync$ : valeur de type date et heure
	public WDObjet mWD_lastSync = new WDDateHeure();

	// Membre $lastSyncOK$ : valeur de type date et heure
	public WDObjet mWD_lastSyncOK = new WDDateHeure();

	// Membre $demandeManuel$ : valeur de type booléen
	public WDObjet mWD_demandeManuel = new WDBooleen();

	public GWDCSTpoolingSync()
	{
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Lookup keys are lowercase versions of the declared names, for example "lastsyncok" for
		// lastSyncOK. Because equals is case-sensitive, "lastSyncOK" itself does not match here
		// and goes on to the base class.
		return sNomMembre.equals("cyclesync") ? mWD_cycleSync
				: sNomMembre.equals("lastpool") ? mWD_lastPool
				: sNomMembre.equals("lastsync") ? mWD_lastSync
				: sNomMembre.equals("lastsyncok") ? mWD_lastSyncOK
				: sNomMembre.equals("demandemanuel") ? mWD_demandeManuel
				: super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		switch (nIndice)
		{
			case 0 :
				// Each case fills the caller's descriptor in place with the object reference, the
				// Java field name and the WL name. It also sets flags marking the member as
				// per-instance and serialisable. Returning true tells the caller the index was
				// resolved here.
				membre.m_refMembre = mWD_cycleSync;
				membre.m_strNomMembre = "mWD_cycleSync";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "cycleSync";
				membre.m_bSerialisable = true;
				break;
			case 1 :
				membre.m_refMembre = mWD_lastPool;
				membre.m_strNomMembre = "mWD_lastPool";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "lastPool";
				membre.m_bSerialisable = true;
				break;
			case 2 :
				membre.m_refMembre = mWD_lastSync;
				membre.m_strNomMembre = "mWD_lastSync";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "lastSync";
				membre.m_bSerialisable = true;
				break;
			case 3 :
				membre.m_refMembre = mWD_lastSyncOK;
				membre.m_strNomMembre = "mWD_lastSyncOK";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "lastSyncOK";
				membre.m_bSerialisable = true;
				break;
			case 4 :
				membre.m_refMembre = mWD_demandeManuel;
				membre.m_strNomMembre = "mWD_demandeManuel";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "demandeManuel";
				membre.m_bSerialisable = true;
				break;
			default :
				// With five local members the offset is 5, so index 5 becomes the base class's
				// index 0.
				return super.getMembreByIndex(nIndice - 5, membre);
		}
		return true;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return super.getProprieteByIndex(0 + nIndice);
	}

} // fin classe GWDCSTpoolingSync
