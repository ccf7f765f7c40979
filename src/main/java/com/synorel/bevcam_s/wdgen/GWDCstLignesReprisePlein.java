/*
 * Holds four members as a WDStructure: two texts and two whole numbers. They are exposed by
 * lowercase name and by position 0 to 3. Misses go to WDStructure, with positions shifted down by
 * 4.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCstLignesReprisePlein extends WDStructure {
	public WDObjet mWD_commentaire;
	public WDObjet mWD_lib2;
	public WDObjet mWD_qterep_col;
	public WDObjet mWD_qterep_emb;
	
	public GWDCstLignesReprisePlein()
	{
		// Every member starts as a fresh typed value, so none is null after construction.
		mWD_commentaire=new WDChaineU();
		mWD_lib2=new WDChaineU();
		mWD_qterep_col=new WDEntier();
		mWD_qterep_emb=new WDEntier();
	}
	
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Matches exact lowercase names only: "qterep_col" returns mWD_qterep_col, and anything
		// else goes to the parent. A null name throws on equals.
		return 	((sNomMembre.equals("commentaire"))?
			mWD_commentaire:
			((sNomMembre.equals("lib2"))?
			mWD_lib2:
			((sNomMembre.equals("qterep_col"))?
			mWD_qterep_col:
			((sNomMembre.equals("qterep_emb"))?
			mWD_qterep_emb:
			super.getMembreByName(sNomMembre)))));
	}
	
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre refMembre)
	{
		boolean bTrouve = true;
		switch(nIndice)
		{
			default:
				// Position 4 asks the parent for its 0, and 6 for its 2. The 4 equals the number
				// of local cases.
				bTrouve = super.getMembreByIndex(nIndice-4, refMembre);
			break;
			
			case 0:
				refMembre.m_refMembre=mWD_commentaire;
				refMembre.m_strNomMembre="mWD_commentaire";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="commentaire";
				refMembre.m_bSerialisable=true;
			break;
			
			case 1:
				refMembre.m_refMembre=mWD_lib2;
				refMembre.m_strNomMembre="mWD_lib2";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="lib2";
				refMembre.m_bSerialisable=true;
			break;
			
			case 2:
				refMembre.m_refMembre=mWD_qterep_col;
				refMembre.m_strNomMembre="mWD_qterep_col";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="qterep_col";
				refMembre.m_bSerialisable=true;
			break;
			
			case 3:
				refMembre.m_refMembre=mWD_qterep_emb;
				refMembre.m_strNomMembre="mWD_qterep_emb";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="qterep_emb";
				refMembre.m_bSerialisable=true;
			break;
			
		}
		// True for positions 0 to 3; otherwise whatever the parent returned.
		return bTrouve;
	}
	
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}
	
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// The offset is 0 because no properties are declared here.
		return super.getProprieteByIndex(nIndice-0);
	}
	
}
