/*
 * Holds three text values, cmd, argument and ficFin, in a structure. It maps them to lowercase
 * lookup names and to positions 0 to 2, and delegates every other name or position to the base
 * structure.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCsTcmd extends WDStructure
{
	// Definition des membres de la structure.
	// Membre $cmd$ : valeur de type texte
	public WDObjet mWD_cmd = new WDChaineU();

	// Membre $argument$ : valeur de type texte
	public WDObjet mWD_argument = new WDChaineU();

	// Membre $ficFin$ : valeur de type texte
	public WDObjet mWD_ficFin = new WDChaineU();

	public GWDCsTcmd()
	{
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Only exact lowercase keys match, so the member ficFin is reached as "ficfin" and not by
		// its mixed-case WL name.
		return sNomMembre.equals("cmd") ? mWD_cmd
				: sNomMembre.equals("argument") ? mWD_argument
				: sNomMembre.equals("ficfin") ? mWD_ficFin
				: super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		switch (nIndice)
		{
			case 0 :
				membre.m_refMembre = mWD_cmd;
				membre.m_strNomMembre = "mWD_cmd";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "cmd";
				membre.m_bSerialisable = true;
				break;
			case 1 :
				membre.m_refMembre = mWD_argument;
				membre.m_strNomMembre = "mWD_argument";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "argument";
				membre.m_bSerialisable = true;
				break;
			case 2 :
				membre.m_refMembre = mWD_ficFin;
				membre.m_strNomMembre = "mWD_ficFin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "ficFin";
				membre.m_bSerialisable = true;
				break;
			default :
				// The three local positions are skipped before delegating, so index 4 reaches the
				// base class as 1.
				return super.getMembreByIndex(nIndice - 3, membre);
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

} // fin classe GWDCsTcmd
