/*
 * Defines one article line as a runtime structure of 35 typed values: integers, reals and Unicode
 * strings. The runtime can reach each value in two ways. getMembreByName looks it up by a
 * lowercase key. getMembreByIndex looks it up by its position, 0 to 34, and also returns its names
 * and flags. Names and positions this class does not know go to WDStructure, with indices shifted
 * down by 35 so the parent sees its own zero-based numbering. The class adds no properties, so
 * both property lookups pass straight through to the parent unchanged.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Every member is declared as WDObjet, but the object created for it fixes its storage kind:
 * WDEntier, WDReel or WDChaineU. All are built when the structure is created, so no member starts
 * out null.
 */
class GWDCstLignesArticle extends WDStructure
{
  /**
   * Declaration order matches the positions in getMembreByIndex, so id is 0 and crd is 34. Adding,
   * removing or reordering a field means updating both lookup methods and the offset of 35 in the
   * default branch.
   */
  public  WDObjet  mWD_id   =new WDEntier();
  public  WDObjet  mWD_financier   =new WDChaineU();
  public  WDObjet  mWD_commentaire   =new WDChaineU();
  public  WDObjet  mWD_code   =new WDEntier();
  public  WDObjet  mWD_quantiteCasFut   =new WDEntier();
  public  WDObjet  mWD_quantiteColPack   =new WDReel();
  public  WDObjet  mWD_designation   =new WDChaineU();
  public  WDObjet  mWD_lib2   =new WDChaineU();
  public  WDObjet  mWD_codeNC   =new WDReel();
  public  WDObjet  mWD_contUnite   =new WDEntier();
  public  WDObjet  mWD_degre   =new WDReel();
  public  WDObjet  mWD_tarifPUHT   =new WDReel();
  public  WDObjet  mWD_remiseMajoration   =new WDReel();
  public  WDObjet  mWD_tva   =new WDEntier();
  public  WDObjet  mWD_puNetHT   =new WDReel();
  public  WDObjet  mWD_acciseUnit   =new WDReel();
  public  WDObjet  mWD_montHTDSInclus   =new WDReel();
  public  WDObjet  mWD_reg   =new WDEntier();
  public  WDObjet  mWD_volEffect   =new WDReel();
  public  WDObjet  mWD_volTAlcPur   =new WDReel();
  public  WDObjet  mWD_consignationTaux   =new WDReel();
  public  WDObjet  mWD_consignationMontant   =new WDReel();
  public  WDObjet  mWD_poidsBrut   =new WDEntier();
  public  WDObjet  mWD_poidsNet   =new WDEntier();
  public  WDObjet  mWD_dejaLivre   =new WDChaineU();
  public  WDObjet  mWD_prixRist   =new WDReel();
  public  WDObjet  mWD_fFinancier   =new WDChaineU();
  public  WDObjet  mWD_rupture   =new WDChaineU();
  public  WDObjet  mWD_lib_rupture   =new WDChaineU();
  public  WDObjet  mWD_gratuit   =new WDChaineU();
  public  WDObjet  mWD_lib_gratuit   =new WDChaineU();
  public  WDObjet  mWD_FF   =new WDChaineU();
  public  WDObjet  mWD_alcool_lig   =new WDChaineU();
  public  WDObjet  mWD_prix_net_sais_rem   =new WDReel();
  public  WDObjet  mWD_crd   =new WDChaineU();

  /**
   * Empty because the field initializers already create every member before this body runs.
   */
  public GWDCstLignesArticle()
  {
  }

  /**
   * Resolves a name through a chain of exact, case-sensitive equals tests against lowercase keys,
   * and the first match wins. For example "quantitecasfut" returns mWD_quantiteCasFut, but
   * "quantiteCasFut" matches nothing here and reaches super.getMembreByName. A null name throws
   * NullPointerException at the first equals call. Keys such as "ff" and "ffinancier" do not clash
   * because matching is on the whole string. The reference returned is the live member object, not
   * a copy.
   */
  protected WDObjet getMembreByName(String sNomMembre)
  {
    return    sNomMembre.equals("id")?mWD_id
           :sNomMembre.equals("financier")?mWD_financier
           :sNomMembre.equals("commentaire")?mWD_commentaire
           :sNomMembre.equals("code")?mWD_code
           :sNomMembre.equals("quantitecasfut")?mWD_quantiteCasFut
           :sNomMembre.equals("quantitecolpack")?mWD_quantiteColPack
           :sNomMembre.equals("designation")?mWD_designation
           :sNomMembre.equals("lib2")?mWD_lib2
           :sNomMembre.equals("codenc")?mWD_codeNC
           :sNomMembre.equals("contunite")?mWD_contUnite
           :sNomMembre.equals("degre")?mWD_degre
           :sNomMembre.equals("tarifpuht")?mWD_tarifPUHT
           :sNomMembre.equals("remisemajoration")?mWD_remiseMajoration
           :sNomMembre.equals("tva")?mWD_tva
           :sNomMembre.equals("punetht")?mWD_puNetHT
           :sNomMembre.equals("acciseunit")?mWD_acciseUnit
           :sNomMembre.equals("monthtdsinclus")?mWD_montHTDSInclus
           :sNomMembre.equals("reg")?mWD_reg
           :sNomMembre.equals("voleffect")?mWD_volEffect
           :sNomMembre.equals("voltalcpur")?mWD_volTAlcPur
           :sNomMembre.equals("consignationtaux")?mWD_consignationTaux
           :sNomMembre.equals("consignationmontant")?mWD_consignationMontant
           :sNomMembre.equals("poidsbrut")?mWD_poidsBrut
           :sNomMembre.equals("poidsnet")?mWD_poidsNet
           :sNomMembre.equals("dejalivre")?mWD_dejaLivre
           :sNomMembre.equals("prixrist")?mWD_prixRist
           :sNomMembre.equals("ffinancier")?mWD_fFinancier
           :sNomMembre.equals("rupture")?mWD_rupture
           :sNomMembre.equals("lib_rupture")?mWD_lib_rupture
           :sNomMembre.equals("gratuit")?mWD_gratuit
           :sNomMembre.equals("lib_gratuit")?mWD_lib_gratuit
           :sNomMembre.equals("ff")?mWD_FF
           :sNomMembre.equals("alcool_lig")?mWD_alcool_lig
           :sNomMembre.equals("prix_net_sais_rem")?mWD_prix_net_sais_rem
           :sNomMembre.equals("crd")?mWD_crd
           :super.getMembreByName(sNomMembre);
  }

  /**
   * Fills the caller's Membre object rather than returning one. It sets the member reference, the
   * Java field name, the language-side name in its original casing, and the static and
   * serializable flags. It returns true for positions 0 to 34; for any other position the result
   * comes from the parent.
   */
  protected boolean getMembreByIndex(int nIndice,WDClasse.Membre membre)
  {
    // Only the default branch can change this value, so every position this class handles reports
    // success.
    boolean fOK=true;
    switch(nIndice)
    {
    // The case numbers follow field declaration order exactly; this order is what makes
    // index-based walks, such as serialization, see the members in sequence.
    case 0:
      membre.m_refMembre=mWD_id;
      // Holds the Java field name, with the mWD_ prefix, while m_strNomMembreWL keeps the
      // language-side name without it.
      membre.m_strNomMembre="mWD_id";
      membre.m_bStatique=false;
      // Here the name keeps its mixed casing, unlike the lowercase keys that getMembreByName
      // compares against.
      membre.m_strNomMembreWL="id";
      // Every member of this structure is marked non-static and serializable; no member is
      // excluded.
      membre.m_bSerialisable=true;
      break;

    case 1:
      membre.m_refMembre=mWD_financier;
      membre.m_strNomMembre="mWD_financier";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="financier";
      membre.m_bSerialisable=true;
      break;

    case 2:
      membre.m_refMembre=mWD_commentaire;
      membre.m_strNomMembre="mWD_commentaire";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="commentaire";
      membre.m_bSerialisable=true;
      break;

    case 3:
      membre.m_refMembre=mWD_code;
      membre.m_strNomMembre="mWD_code";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="code";
      membre.m_bSerialisable=true;
      break;

    case 4:
      membre.m_refMembre=mWD_quantiteCasFut;
      membre.m_strNomMembre="mWD_quantiteCasFut";
      membre.m_bStatique=false;
      // Shows the casing difference between the two lookups: this branch reports "quantiteCasFut",
      // while getMembreByName answers only to "quantitecasfut".
      membre.m_strNomMembreWL="quantiteCasFut";
      membre.m_bSerialisable=true;
      break;

    case 5:
      membre.m_refMembre=mWD_quantiteColPack;
      membre.m_strNomMembre="mWD_quantiteColPack";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="quantiteColPack";
      membre.m_bSerialisable=true;
      break;

    case 6:
      membre.m_refMembre=mWD_designation;
      membre.m_strNomMembre="mWD_designation";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="designation";
      membre.m_bSerialisable=true;
      break;

    case 7:
      membre.m_refMembre=mWD_lib2;
      membre.m_strNomMembre="mWD_lib2";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="lib2";
      membre.m_bSerialisable=true;
      break;

    case 8:
      membre.m_refMembre=mWD_codeNC;
      membre.m_strNomMembre="mWD_codeNC";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="codeNC";
      membre.m_bSerialisable=true;
      break;

    case 9:
      membre.m_refMembre=mWD_contUnite;
      membre.m_strNomMembre="mWD_contUnite";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="contUnite";
      membre.m_bSerialisable=true;
      break;

    case 10:
      membre.m_refMembre=mWD_degre;
      membre.m_strNomMembre="mWD_degre";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="degre";
      membre.m_bSerialisable=true;
      break;

    case 11:
      membre.m_refMembre=mWD_tarifPUHT;
      membre.m_strNomMembre="mWD_tarifPUHT";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="tarifPUHT";
      membre.m_bSerialisable=true;
      break;

    case 12:
      membre.m_refMembre=mWD_remiseMajoration;
      membre.m_strNomMembre="mWD_remiseMajoration";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="remiseMajoration";
      membre.m_bSerialisable=true;
      break;

    case 13:
      membre.m_refMembre=mWD_tva;
      membre.m_strNomMembre="mWD_tva";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="tva";
      membre.m_bSerialisable=true;
      break;

    case 14:
      membre.m_refMembre=mWD_puNetHT;
      membre.m_strNomMembre="mWD_puNetHT";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="puNetHT";
      membre.m_bSerialisable=true;
      break;

    case 15:
      membre.m_refMembre=mWD_acciseUnit;
      membre.m_strNomMembre="mWD_acciseUnit";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="acciseUnit";
      membre.m_bSerialisable=true;
      break;

    case 16:
      membre.m_refMembre=mWD_montHTDSInclus;
      membre.m_strNomMembre="mWD_montHTDSInclus";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="montHTDSInclus";
      membre.m_bSerialisable=true;
      break;

    case 17:
      membre.m_refMembre=mWD_reg;
      membre.m_strNomMembre="mWD_reg";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="reg";
      membre.m_bSerialisable=true;
      break;

    case 18:
      membre.m_refMembre=mWD_volEffect;
      membre.m_strNomMembre="mWD_volEffect";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="volEffect";
      membre.m_bSerialisable=true;
      break;

    case 19:
      membre.m_refMembre=mWD_volTAlcPur;
      membre.m_strNomMembre="mWD_volTAlcPur";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="volTAlcPur";
      membre.m_bSerialisable=true;
      break;

    case 20:
      membre.m_refMembre=mWD_consignationTaux;
      membre.m_strNomMembre="mWD_consignationTaux";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="consignationTaux";
      membre.m_bSerialisable=true;
      break;

    case 21:
      membre.m_refMembre=mWD_consignationMontant;
      membre.m_strNomMembre="mWD_consignationMontant";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="consignationMontant";
      membre.m_bSerialisable=true;
      break;

    case 22:
      membre.m_refMembre=mWD_poidsBrut;
      membre.m_strNomMembre="mWD_poidsBrut";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="poidsBrut";
      membre.m_bSerialisable=true;
      break;

    case 23:
      membre.m_refMembre=mWD_poidsNet;
      membre.m_strNomMembre="mWD_poidsNet";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="poidsNet";
      membre.m_bSerialisable=true;
      break;

    case 24:
      membre.m_refMembre=mWD_dejaLivre;
      membre.m_strNomMembre="mWD_dejaLivre";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="dejaLivre";
      membre.m_bSerialisable=true;
      break;

    case 25:
      membre.m_refMembre=mWD_prixRist;
      membre.m_strNomMembre="mWD_prixRist";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="prixRist";
      membre.m_bSerialisable=true;
      break;

    case 26:
      membre.m_refMembre=mWD_fFinancier;
      membre.m_strNomMembre="mWD_fFinancier";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="fFinancier";
      membre.m_bSerialisable=true;
      break;

    case 27:
      membre.m_refMembre=mWD_rupture;
      membre.m_strNomMembre="mWD_rupture";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="rupture";
      membre.m_bSerialisable=true;
      break;

    case 28:
      membre.m_refMembre=mWD_lib_rupture;
      membre.m_strNomMembre="mWD_lib_rupture";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="lib_rupture";
      membre.m_bSerialisable=true;
      break;

    case 29:
      membre.m_refMembre=mWD_gratuit;
      membre.m_strNomMembre="mWD_gratuit";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="gratuit";
      membre.m_bSerialisable=true;
      break;

    case 30:
      membre.m_refMembre=mWD_lib_gratuit;
      membre.m_strNomMembre="mWD_lib_gratuit";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="lib_gratuit";
      membre.m_bSerialisable=true;
      break;

    // The language-side name is the uppercase "FF", while getMembreByName only accepts the
    // lowercase key "ff".
    case 31:
      membre.m_refMembre=mWD_FF;
      membre.m_strNomMembre="mWD_FF";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="FF";
      membre.m_bSerialisable=true;
      break;

    case 32:
      membre.m_refMembre=mWD_alcool_lig;
      membre.m_strNomMembre="mWD_alcool_lig";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="alcool_lig";
      membre.m_bSerialisable=true;
      break;

    case 33:
      membre.m_refMembre=mWD_prix_net_sais_rem;
      membre.m_strNomMembre="mWD_prix_net_sais_rem";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="prix_net_sais_rem";
      membre.m_bSerialisable=true;
      break;

    case 34:
      membre.m_refMembre=mWD_crd;
      membre.m_strNomMembre="mWD_crd";
      membre.m_bStatique=false;
      membre.m_strNomMembreWL="crd";
      membre.m_bSerialisable=true;
      break;

    // Any position outside 0 to 34 lands here, including negative ones.
    default:
      // Subtracting this structure's 35 members turns the position into the parent's own
      // numbering. For example, 35 becomes 0 and 37 becomes 2, while -1 becomes -36. Whatever the
      // parent returns, including false, is passed back unchanged.
      fOK=super.getMembreByIndex(nIndice-35,membre);
      break;
    }
    return fOK;
  }

  /**
   * The structure declares no properties, so every property name is resolved by WDStructure alone.
   */
  protected WDPropriete getProprieteByName(String sNomPropriete)
  {
    return super.getProprieteByName(sNomPropriete);
  }

  /**
   * The offset is 0 because no properties come before the parent's, so indices pass through as
   * given. This differs from member lookup, which shifts by 35.
   */
  protected WDPropriete getProprieteByIndex(int nIndice)
  {
    return super.getProprieteByIndex(nIndice+0);
  }
}
