/*
 * Holds two text values, param and valeur, in a structure. They can be reached by lowercase name
 * or by position 0 and 1, and every other name or position is handed on to the base structure.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTOseParamIni extends WDStructure
{
	// Definition des membres de la structure.
	// Membre $param$ : valeur de type texte
	public WDObjet mWD_param = new WDChaineU();

	// Membre $valeur$ : valeur de type texte
	public WDObjet mWD_valeur = new WDChaineU();

	public GWDCSTOseParamIni()
	{
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Names are matched with a case-sensitive equals, so only the exact keys "param" and
		// "valeur" hit. A null name throws a NullPointerException here before any delegation
		// happens.
		return sNomMembre.equals("param") ? mWD_param
				: sNomMembre.equals("valeur") ? mWD_valeur
				: super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		switch (nIndice)
		{
			case 0 :
				membre.m_refMembre = mWD_param;
				membre.m_strNomMembre = "mWD_param";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "param";
				membre.m_bSerialisable = true;
				break;
			case 1 :
				membre.m_refMembre = mWD_valeur;
				membre.m_strNomMembre = "mWD_valeur";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "valeur";
				membre.m_bSerialisable = true;
				break;
			default :
				// Positions past the two local members are shifted down before delegating, so
				// index 3 reaches the base class as 1.
				return super.getMembreByIndex(nIndice - 2, membre);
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

} // fin classe GWDCSTOseParamIni
