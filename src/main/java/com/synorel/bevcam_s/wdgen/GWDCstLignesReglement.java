/*
 * Holds seven members as a WDStructure: two texts, one decimal amount, three whole numbers and one
 * date. They are exposed by lowercase name and by position 0 to 6, and anything else falls back to
 * WDStructure with positions shifted down by 7.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCstLignesReglement extends WDStructure {
	public WDObjet mWD_LIB1;
	public WDObjet mWD_MONTANT;
	public WDObjet mWD_CLIENT_pf;
	public WDObjet mWD_CLIENT_fac;
	public WDObjet mWD_Echeance;
	public WDObjet mWD_libelle;
	public WDObjet mWD_noCheque;
	
	/**
	 * Each member starts as a fresh typed value, so none is null after construction; mWD_Echeance
	 * is the only date member here.
	 */
	public GWDCstLignesReglement()
	{
		mWD_LIB1=new WDChaineU();
		mWD_MONTANT=new WDReel();
		mWD_CLIENT_pf=new WDEntier();
		mWD_CLIENT_fac=new WDEntier();
		mWD_Echeance=new WDDate();
		mWD_libelle=new WDChaineU();
		mWD_noCheque=new WDEntier();
	}
	
	/**
	 * Case-sensitive: the member declared as "LIB1" matches only when passed as "lib1". Any
	 * unmatched name, including a differently cased one, returns the parent's answer. A null name
	 * throws on equals.
	 */
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return 	((sNomMembre.equals("lib1"))?
			mWD_LIB1:
			((sNomMembre.equals("montant"))?
			mWD_MONTANT:
			((sNomMembre.equals("client_pf"))?
			mWD_CLIENT_pf:
			((sNomMembre.equals("client_fac"))?
			mWD_CLIENT_fac:
			((sNomMembre.equals("echeance"))?
			mWD_Echeance:
			((sNomMembre.equals("libelle"))?
			mWD_libelle:
			((sNomMembre.equals("nocheque"))?
			mWD_noCheque:
			super.getMembreByName(sNomMembre))))))));
	}
	
	/**
	 * Positions 0 to 6 follow field declaration order. Each fills refMembre with the object, the
	 * mWD_ field name, the declared name, non-static and serialisable.
	 */
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre refMembre)
	{
		boolean bTrouve = true;
		switch(nIndice)
		{
			default:
				// Position 7 asks the parent for its 0, and 10 for its 3. The 7 must match the
				// count of local cases.
				bTrouve = super.getMembreByIndex(nIndice-7, refMembre);
			break;
			
			case 0:
				refMembre.m_refMembre=mWD_LIB1;
				refMembre.m_strNomMembre="mWD_LIB1";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="LIB1";
				refMembre.m_bSerialisable=true;
			break;
			
			case 1:
				refMembre.m_refMembre=mWD_MONTANT;
				refMembre.m_strNomMembre="mWD_MONTANT";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="MONTANT";
				refMembre.m_bSerialisable=true;
			break;
			
			case 2:
				refMembre.m_refMembre=mWD_CLIENT_pf;
				refMembre.m_strNomMembre="mWD_CLIENT_pf";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="CLIENT_pf";
				refMembre.m_bSerialisable=true;
			break;
			
			case 3:
				refMembre.m_refMembre=mWD_CLIENT_fac;
				refMembre.m_strNomMembre="mWD_CLIENT_fac";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="CLIENT_fac";
				refMembre.m_bSerialisable=true;
			break;
			
			case 4:
				refMembre.m_refMembre=mWD_Echeance;
				refMembre.m_strNomMembre="mWD_Echeance";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="Echeance";
				refMembre.m_bSerialisable=true;
			break;
			
			case 5:
				refMembre.m_refMembre=mWD_libelle;
				refMembre.m_strNomMembre="mWD_libelle";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="libelle";
				refMembre.m_bSerialisable=true;
			break;
			
			case 6:
				refMembre.m_refMembre=mWD_noCheque;
				refMembre.m_strNomMembre="mWD_noCheque";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="noCheque";
				refMembre.m_bSerialisable=true;
			break;
			
		}
		// True for local positions; otherwise the parent's answer.
		return bTrouve;
	}
	
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}
	
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// There are no properties here, so position n maps to the parent's n.
		return super.getProprieteByIndex(nIndice-0);
	}
	
}
