/*
 * Holds five values as one structure: four reals (tva, montantHTDSInclus, dontMontantACC,
 * montantTva) and one integer, c. The runtime can reach each member by name or by position. Name
 * lookup walks two parallel arrays. Index lookup maps positions 0 to 4 onto the same fields in the
 * same order and hands any other index to the parent structure, shifted so the parent counts from
 * 0. Property lookups are all left to the parent.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCstTab1PiedPages extends WDStructure {
  public WDObjet mWD_tva = new WDReel();

  public WDObjet mWD_montantHTDSInclus = new WDReel();

  public WDObjet mWD_dontMontantACC = new WDReel();

  public WDObjet mWD_c = new WDEntier();

  public WDObjet mWD_montantTva = new WDReel();

  public GWDCstTab1PiedPages() {
  }

  @Override
  protected WDObjet getMembreByName(String sNomMembre) {
    // Both arrays must list the fields in the same order, because a name found at position i
    // returns the field at position i.
    WDObjet[] vrChamps = new WDObjet[] {
      mWD_tva, mWD_montantHTDSInclus, mWD_dontMontantACC, mWD_c, mWD_montantTva, };
    // Lower-case WL names, matched in order
    String[] vrNomsChamps = new String[] {
      "tva",
      "montanthtdsinclus",
      "dontmontantacc",
      "c",
      "montanttva", };
    WDObjet refResultat = null;
    for(int i = 0; i < vrNomsChamps.length; i++) {
      // The comparison is exact and case-sensitive, so a caller must pass the lower-case form;
      // "montantTva" would miss here and go to the parent.
      if(sNomMembre.equals(vrNomsChamps[i])) {
        refResultat = vrChamps[i];
        break;
      }
    }
    // A null result means no local name matched, and the lookup is then handed to the parent
    // structure.
    return refResultat != null ? refResultat : super.getMembreByName(sNomMembre);
  }

  @Override
  protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
    // Every local case leaves this true; only the default branch can return anything else, namely
    // whatever the parent answers.
    boolean trtNormal = true;
    switch (nIndice) {
      case 0: {
        membre.m_refMembre = mWD_tva;
        membre.m_strNomMembre = "mWD_tva";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "tva";
        membre.m_bSerialisable = true;
        break;
      }
      case 1: {
        membre.m_refMembre = mWD_montantHTDSInclus;
        membre.m_strNomMembre = "mWD_montantHTDSInclus";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "montantHTDSInclus";
        membre.m_bSerialisable = true;
        break;
      }
      case 2: {
        membre.m_refMembre = mWD_dontMontantACC;
        membre.m_strNomMembre = "mWD_dontMontantACC";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "dontMontantACC";
        membre.m_bSerialisable = true;
        break;
      }
      case 3: {
        membre.m_refMembre = mWD_c;
        membre.m_strNomMembre = "mWD_c";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "c";
        membre.m_bSerialisable = true;
        break;
      }
      case 4: {
        membre.m_refMembre = mWD_montantTva;
        membre.m_strNomMembre = "mWD_montantTva";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "montantTva";
        membre.m_bSerialisable = true;
        break;
      }
      default: {
        // Indices past the five local members are rebased so that the parent sees its own members
        // from 0; for example, index 7 asks the parent for its index 2.
        return super.getMembreByIndex(nIndice - 5, membre);
      }
    }
    return trtNormal;
  }

  @Override
  protected WDPropriete getProprieteByName(String sNomPropriete) {
    return super.getProprieteByName(sNomPropriete);
  }

  @Override
  protected WDPropriete getProprieteByIndex(int nIndice) {
    // No properties are declared here, so the index reaches the parent unchanged.
    return super.getProprieteByIndex(nIndice + 0);
  }
}
