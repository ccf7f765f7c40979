/*
 * Holds six members as a WDStructure: three whole numbers, one decimal and two texts. They are
 * created in the constructor and exposed by lowercase name and by position 0 to 5. Lookups that
 * miss go to WDStructure, with positions shifted down by 6.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCstLignesDeconsigne extends WDStructure {
	public WDObjet mWD_ra_ARTICLE_VIDE;
	public WDObjet mWD_ra_ARTICLE_SAISI;
	public WDObjet mWD_ra_QTEREP;
	public WDObjet mWD_ra_CONSIGN;
	public WDObjet mWD_a_LIBART;
	public WDObjet mWD_a_LIB2;
	
	public GWDCstLignesDeconsigne()
	{
		// Every member is non-null after construction; ra_CONSIGN is the only WDReel.
		mWD_ra_ARTICLE_VIDE=new WDEntier();
		mWD_ra_ARTICLE_SAISI=new WDEntier();
		mWD_ra_QTEREP=new WDEntier();
		mWD_ra_CONSIGN=new WDReel();
		mWD_a_LIBART=new WDChaineU();
		mWD_a_LIB2=new WDChaineU();
	}
	
	/**
	 * Names must be lowercase to match: "ra_qterep" returns mWD_ra_QTEREP, but "ra_QTEREP" goes to
	 * the parent. A null name throws on equals.
	 */
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return 	((sNomMembre.equals("ra_article_vide"))?
			mWD_ra_ARTICLE_VIDE:
			((sNomMembre.equals("ra_article_saisi"))?
			mWD_ra_ARTICLE_SAISI:
			((sNomMembre.equals("ra_qterep"))?
			mWD_ra_QTEREP:
			((sNomMembre.equals("ra_consign"))?
			mWD_ra_CONSIGN:
			((sNomMembre.equals("a_libart"))?
			mWD_a_LIBART:
			((sNomMembre.equals("a_lib2"))?
			mWD_a_LIB2:
			super.getMembreByName(sNomMembre)))))));
	}
	
	/**
	 * Positions follow declaration order and fill refMembre with the object, both names,
	 * non-static and serialisable. The result is true for 0 to 5.
	 */
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre refMembre)
	{
		boolean bTrouve = true;
		switch(nIndice)
		{
			default:
				// Position 6 asks the parent for its 0, and 9 for its 3. The 6 must equal the
				// number of local cases.
				bTrouve = super.getMembreByIndex(nIndice-6, refMembre);
			break;
			
			case 0:
				refMembre.m_refMembre=mWD_ra_ARTICLE_VIDE;
				refMembre.m_strNomMembre="mWD_ra_ARTICLE_VIDE";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="ra_ARTICLE_VIDE";
				refMembre.m_bSerialisable=true;
			break;
			
			case 1:
				refMembre.m_refMembre=mWD_ra_ARTICLE_SAISI;
				refMembre.m_strNomMembre="mWD_ra_ARTICLE_SAISI";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="ra_ARTICLE_SAISI";
				refMembre.m_bSerialisable=true;
			break;
			
			case 2:
				refMembre.m_refMembre=mWD_ra_QTEREP;
				refMembre.m_strNomMembre="mWD_ra_QTEREP";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="ra_QTEREP";
				refMembre.m_bSerialisable=true;
			break;
			
			case 3:
				refMembre.m_refMembre=mWD_ra_CONSIGN;
				refMembre.m_strNomMembre="mWD_ra_CONSIGN";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="ra_CONSIGN";
				refMembre.m_bSerialisable=true;
			break;
			
			case 4:
				refMembre.m_refMembre=mWD_a_LIBART;
				refMembre.m_strNomMembre="mWD_a_LIBART";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="a_LIBART";
				refMembre.m_bSerialisable=true;
			break;
			
			case 5:
				refMembre.m_refMembre=mWD_a_LIB2;
				refMembre.m_strNomMembre="mWD_a_LIB2";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="a_LIB2";
				refMembre.m_bSerialisable=true;
			break;
			
		}
		return bTrouve;
	}
	
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}
	
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// There are no properties here, so the index passes through unchanged.
		return super.getProprieteByIndex(nIndice-0);
	}
	
}
