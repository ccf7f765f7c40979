/*
 * Holds one line of 23 public members as a WDStructure, and exposes them by name and by position.
 * The constructor gives every member a fresh typed value. getMembreByName maps a lowercase name to
 * the member object. getMembreByIndex fills a WDClasse.Membre descriptor for positions 0 to 22.
 * Names and positions that match nothing here go on to WDStructure, with positions shifted down by
 * 23 so the parent sees its own numbering. The fields, the lowercase names, the switch cases and
 * the offset 23 must stay in step when a member is added or removed.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Package-private, so only code in this package can create it directly. It declares no properties
 * of its own, and both property lookups defer to the parent.
 */
class GWDCstLignesAvoir extends WDStructure {
	/**
	 * Members are typed WDObjet and public, so other code can replace a member object. Both
	 * lookups read the field at call time and return whichever object it holds then.
	 */
	public WDObjet mWD_commentaire;
	public WDObjet mWD_code;
	public WDObjet mWD_quantiteCasFut;
	public WDObjet mWD_quantiteColPack;
	public WDObjet mWD_designation;
	public WDObjet mWD_lib2;
	public WDObjet mWD_codeNC;
	public WDObjet mWD_contUnite;
	public WDObjet mWD_degre;
	public WDObjet mWD_tarifPUHT;
	public WDObjet mWD_remiseMajoration;
	public WDObjet mWD_tva;
	public WDObjet mWD_puNetHT;
	public WDObjet mWD_acciseUnit;
	public WDObjet mWD_montHTDSInclus;
	public WDObjet mWD_reg;
	public WDObjet mWD_volEffect;
	public WDObjet mWD_volTAlcPur;
	public WDObjet mWD_ConsignationTaux;
	public WDObjet mWD_ConsignationMontant;
	public WDObjet mWD_poidsBrut;
	public WDObjet mWD_poidsNet;
	public WDObjet mWD_gratuit;
	
	/**
	 * Each member starts as its own typed value: WDChaineU for text, WDEntier for whole numbers
	 * such as code and the two quantities, and WDReel for the decimal rates, amounts and volumes.
	 * A known name therefore never yields null unless a field is later set to null.
	 */
	public GWDCstLignesAvoir()
	{
		mWD_commentaire=new WDChaineU();
		mWD_code=new WDEntier();
		mWD_quantiteCasFut=new WDEntier();
		mWD_quantiteColPack=new WDEntier();
		mWD_designation=new WDChaineU();
		mWD_lib2=new WDChaineU();
		mWD_codeNC=new WDReel();
		mWD_contUnite=new WDEntier();
		mWD_degre=new WDReel();
		mWD_tarifPUHT=new WDReel();
		mWD_remiseMajoration=new WDReel();
		mWD_tva=new WDEntier();
		mWD_puNetHT=new WDReel();
		mWD_acciseUnit=new WDReel();
		mWD_montHTDSInclus=new WDReel();
		mWD_reg=new WDEntier();
		mWD_volEffect=new WDReel();
		mWD_volTAlcPur=new WDReel();
		mWD_ConsignationTaux=new WDReel();
		mWD_ConsignationMontant=new WDReel();
		// Both weights are WDEntier, so they hold whole values only, unlike the WDReel volumes
		// above.
		mWD_poidsBrut=new WDEntier();
		mWD_poidsNet=new WDEntier();
		mWD_gratuit=new WDChaineU();
	}
	
	/**
	 * The match is exact and case-sensitive against all-lowercase literals. "tarifpuht" returns
	 * mWD_tarifPUHT, while "tarifPUHT" matches nothing here and falls through to the parent.
	 * Literals are tested top to bottom and the first equal one wins. The name must not be null,
	 * since equals is called on it.
	 */
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return 	((sNomMembre.equals("commentaire"))?
			mWD_commentaire:
			((sNomMembre.equals("code"))?
			mWD_code:
			((sNomMembre.equals("quantitecasfut"))?
			mWD_quantiteCasFut:
			((sNomMembre.equals("quantitecolpack"))?
			mWD_quantiteColPack:
			((sNomMembre.equals("designation"))?
			mWD_designation:
			((sNomMembre.equals("lib2"))?
			mWD_lib2:
			((sNomMembre.equals("codenc"))?
			mWD_codeNC:
			((sNomMembre.equals("contunite"))?
			mWD_contUnite:
			((sNomMembre.equals("degre"))?
			mWD_degre:
			((sNomMembre.equals("tarifpuht"))?
			mWD_tarifPUHT:
			((sNomMembre.equals("remisemajoration"))?
			mWD_remiseMajoration:
			((sNomMembre.equals("tva"))?
			mWD_tva:
			((sNomMembre.equals("punetht"))?
			mWD_puNetHT:
			((sNomMembre.equals("acciseunit"))?
			mWD_acciseUnit:
			((sNomMembre.equals("monthtdsinclus"))?
			mWD_montHTDSInclus:
			((sNomMembre.equals("reg"))?
			mWD_reg:
			((sNomMembre.equals("voleffect"))?
			mWD_volEffect:
			((sNomMembre.equals("voltalcpur"))?
			mWD_volTAlcPur:
			((sNomMembre.equals("consignationtaux"))?
			mWD_ConsignationTaux:
			((sNomMembre.equals("consignationmontant"))?
			mWD_ConsignationMontant:
			((sNomMembre.equals("poidsbrut"))?
			mWD_poidsBrut:
			((sNomMembre.equals("poidsnet"))?
			mWD_poidsNet:
			((sNomMembre.equals("gratuit"))?
			mWD_gratuit:
			super.getMembreByName(sNomMembre))))))))))))))))))))))));
	}
	
	/**
	 * Fills refMembre in place and reports through the return value whether a member was found.
	 * Positions 0 to 22 follow field declaration order. Each local case sets the object, the Java
	 * field name, the WL name in its declared casing, non-static and serialisable.
	 */
	protected boolean getMembreByIndex(int nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre refMembre)
	{
		// Starts true because every local case is a hit. Only the default branch replaces it, with
		// the parent's answer.
		boolean bTrouve = true;
		switch(nIndice)
		{
			default:
				// Positions past this structure's 23 members are renumbered for the parent: 23
				// asks the parent for its 0 and 25 for its 2. Negative positions land here too,
				// e.g. -1 becomes -24.
				bTrouve = super.getMembreByIndex(nIndice-23, refMembre);
			break;
			
			case 0:
				// m_strNomMembre carries the Java field name with its mWD_ prefix, while
				// m_strNomMembreWL carries the declared name. getMembreByName matches the
				// lowercase form of the latter.
				refMembre.m_refMembre=mWD_commentaire;
				refMembre.m_strNomMembre="mWD_commentaire";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="commentaire";
				refMembre.m_bSerialisable=true;
			break;
			
			case 1:
				refMembre.m_refMembre=mWD_code;
				refMembre.m_strNomMembre="mWD_code";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="code";
				refMembre.m_bSerialisable=true;
			break;
			
			case 2:
				refMembre.m_refMembre=mWD_quantiteCasFut;
				refMembre.m_strNomMembre="mWD_quantiteCasFut";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="quantiteCasFut";
				refMembre.m_bSerialisable=true;
			break;
			
			case 3:
				refMembre.m_refMembre=mWD_quantiteColPack;
				refMembre.m_strNomMembre="mWD_quantiteColPack";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="quantiteColPack";
				refMembre.m_bSerialisable=true;
			break;
			
			case 4:
				refMembre.m_refMembre=mWD_designation;
				refMembre.m_strNomMembre="mWD_designation";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="designation";
				refMembre.m_bSerialisable=true;
			break;
			
			case 5:
				refMembre.m_refMembre=mWD_lib2;
				refMembre.m_strNomMembre="mWD_lib2";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="lib2";
				refMembre.m_bSerialisable=true;
			break;
			
			case 6:
				refMembre.m_refMembre=mWD_codeNC;
				refMembre.m_strNomMembre="mWD_codeNC";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="codeNC";
				refMembre.m_bSerialisable=true;
			break;
			
			case 7:
				refMembre.m_refMembre=mWD_contUnite;
				refMembre.m_strNomMembre="mWD_contUnite";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="contUnite";
				refMembre.m_bSerialisable=true;
			break;
			
			case 8:
				refMembre.m_refMembre=mWD_degre;
				refMembre.m_strNomMembre="mWD_degre";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="degre";
				refMembre.m_bSerialisable=true;
			break;
			
			case 9:
				refMembre.m_refMembre=mWD_tarifPUHT;
				refMembre.m_strNomMembre="mWD_tarifPUHT";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="tarifPUHT";
				refMembre.m_bSerialisable=true;
			break;
			
			case 10:
				refMembre.m_refMembre=mWD_remiseMajoration;
				refMembre.m_strNomMembre="mWD_remiseMajoration";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="remiseMajoration";
				refMembre.m_bSerialisable=true;
			break;
			
			case 11:
				refMembre.m_refMembre=mWD_tva;
				refMembre.m_strNomMembre="mWD_tva";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="tva";
				refMembre.m_bSerialisable=true;
			break;
			
			case 12:
				refMembre.m_refMembre=mWD_puNetHT;
				refMembre.m_strNomMembre="mWD_puNetHT";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="puNetHT";
				refMembre.m_bSerialisable=true;
			break;
			
			case 13:
				refMembre.m_refMembre=mWD_acciseUnit;
				refMembre.m_strNomMembre="mWD_acciseUnit";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="acciseUnit";
				refMembre.m_bSerialisable=true;
			break;
			
			case 14:
				refMembre.m_refMembre=mWD_montHTDSInclus;
				refMembre.m_strNomMembre="mWD_montHTDSInclus";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="montHTDSInclus";
				refMembre.m_bSerialisable=true;
			break;
			
			case 15:
				refMembre.m_refMembre=mWD_reg;
				refMembre.m_strNomMembre="mWD_reg";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="reg";
				refMembre.m_bSerialisable=true;
			break;
			
			case 16:
				refMembre.m_refMembre=mWD_volEffect;
				refMembre.m_strNomMembre="mWD_volEffect";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="volEffect";
				refMembre.m_bSerialisable=true;
			break;
			
			case 17:
				refMembre.m_refMembre=mWD_volTAlcPur;
				refMembre.m_strNomMembre="mWD_volTAlcPur";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="volTAlcPur";
				refMembre.m_bSerialisable=true;
			break;
			
			case 18:
				refMembre.m_refMembre=mWD_ConsignationTaux;
				refMembre.m_strNomMembre="mWD_ConsignationTaux";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="ConsignationTaux";
				refMembre.m_bSerialisable=true;
			break;
			
			case 19:
				refMembre.m_refMembre=mWD_ConsignationMontant;
				refMembre.m_strNomMembre="mWD_ConsignationMontant";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="ConsignationMontant";
				refMembre.m_bSerialisable=true;
			break;
			
			case 20:
				refMembre.m_refMembre=mWD_poidsBrut;
				refMembre.m_strNomMembre="mWD_poidsBrut";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="poidsBrut";
				refMembre.m_bSerialisable=true;
			break;
			
			case 21:
				refMembre.m_refMembre=mWD_poidsNet;
				refMembre.m_strNomMembre="mWD_poidsNet";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="poidsNet";
				refMembre.m_bSerialisable=true;
			break;
			
			// The last local position; this case number plus one is the 23 subtracted in the
			// default branch.
			case 22:
				refMembre.m_refMembre=mWD_gratuit;
				refMembre.m_strNomMembre="mWD_gratuit";
				refMembre.m_bStatique=false;
				refMembre.m_strNomMembreWL="gratuit";
				refMembre.m_bSerialisable=true;
			break;
			
		}
		// True for positions 0 to 22. Otherwise it is whatever the parent returned, with refMembre
		// filled only as far as the parent filled it.
		return bTrouve;
	}
	
	/**
	 * With no properties declared here, every name goes straight to the parent.
	 */
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}
	
	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		// The offset is 0 because this structure adds no properties, so position n here is
		// position n in the parent.
		return super.getProprieteByIndex(nIndice-0);
	}
	
}
