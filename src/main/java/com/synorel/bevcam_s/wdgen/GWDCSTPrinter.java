/*
 * Holds eight values: an integer id, the text values sNom, sMac, label, sMarque and sType, and the
 * booleans bConnecte and parDefaut. They are exposed through the lookups of the structure it
 * extends. Name lookup and index lookup are two separate tables over the same fields. Adding or
 * reordering a member therefore means editing both the ternary chain and the switch, and changing
 * the offset passed to the base class.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCSTPrinter extends WDStructure
{
	// Definition des membres de la structure.
	// Membre $id$ : valeur de type entier
	public WDObjet mWD_id = new WDEntier();

	// Membre $sNom$ : valeur de type texte
	public WDObjet mWD_sNom = new WDChaineU();

	// Membre $sMac$ : valeur de type texte
	public WDObjet mWD_sMac = new WDChaineU();

	// Membre $bConnecté$ : valeur de type booléen
	public WDObjet mWD_bConnecte = new WDBooleen();

	// Membre $label$ : valeur de type texte
	public WDObjet mWD_label = new WDChaineU();

	// Membre $sMarque$ : valeur de type texte
	public WDObjet mWD_sMarque = new WDChaineU();

	// Membre $sType$ : valeur de type texte
	public WDObjet mWD_sType = new WDChaineU();

	// Membre $parDefaut$ : valeur de type booléen
	public WDObjet mWD_parDefaut = new WDBooleen();

	public GWDCSTPrinter()
	{
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Keys are compared case-sensitively against lowercase, accent-free forms, so the member
		// whose WL name is bConnecté is found here only as "bconnecte". Any other string,
		// including a differently cased one, falls through to the base class.
		return sNomMembre.equals("id") ? mWD_id
				: sNomMembre.equals("snom") ? mWD_sNom
				: sNomMembre.equals("smac") ? mWD_sMac
				: sNomMembre.equals("bconnecte") ? mWD_bConnecte
				: sNomMembre.equals("label") ? mWD_label
				: sNomMembre.equals("smarque") ? mWD_sMarque
				: sNomMembre.equals("stype") ? mWD_sType
				: sNomMembre.equals("pardefaut") ? mWD_parDefaut
				: super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		switch (nIndice)
		{
			case 0 :
				membre.m_refMembre = mWD_id;
				membre.m_strNomMembre = "mWD_id";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "id";
				membre.m_bSerialisable = true;
				break;
			case 1 :
				membre.m_refMembre = mWD_sNom;
				membre.m_strNomMembre = "mWD_sNom";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sNom";
				membre.m_bSerialisable = true;
				break;
			case 2 :
				membre.m_refMembre = mWD_sMac;
				membre.m_strNomMembre = "mWD_sMac";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMac";
				membre.m_bSerialisable = true;
				break;
			case 3 :
				membre.m_refMembre = mWD_bConnecte;
				membre.m_strNomMembre = "mWD_bConnecte";
				membre.m_bStatique = false;
				// The WL name keeps the accent while name lookup above uses "bconnecte", so the
				// two lookups use different spellings for this member.
				membre.m_strNomMembreWL = "bConnecté";
				membre.m_bSerialisable = true;
				break;
			case 4 :
				membre.m_refMembre = mWD_label;
				membre.m_strNomMembre = "mWD_label";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "label";
				membre.m_bSerialisable = true;
				break;
			case 5 :
				membre.m_refMembre = mWD_sMarque;
				membre.m_strNomMembre = "mWD_sMarque";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sMarque";
				membre.m_bSerialisable = true;
				break;
			case 6 :
				membre.m_refMembre = mWD_sType;
				membre.m_strNomMembre = "mWD_sType";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "sType";
				membre.m_bSerialisable = true;
				break;
			case 7 :
				membre.m_refMembre = mWD_parDefaut;
				membre.m_strNomMembre = "mWD_parDefaut";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "parDefaut";
				membre.m_bSerialisable = true;
				break;
			default :
				// The eight local members take positions 0 to 7. From 8 on, the index is reduced
				// by 8, so position 10 asks the base class for its position 2.
				return super.getMembreByIndex(nIndice - 8, membre);
		}
		return true;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// No properties are declared here, so the index goes to the base class unchanged.
		return super.getProprieteByIndex(0 + nIndice);
	}

} // fin classe GWDCSTPrinter
