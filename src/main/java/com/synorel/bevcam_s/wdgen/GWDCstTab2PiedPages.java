/*
 * Holds three real values, taux, volSoumis and montant, as a structure that the runtime reaches by
 * lower-case name or by position 0 to 2. Both lookups fall back to the parent for anything not
 * matched here.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCstTab2PiedPages extends WDStructure {
  public WDObjet mWD_taux = new WDReel();

  public WDObjet mWD_volSoumis = new WDReel();

  public WDObjet mWD_montant = new WDReel();

  public GWDCstTab2PiedPages() {
  }

  @Override
  protected WDObjet getMembreByName(String sNomMembre) {
    // This order must match the names below and the switch cases in getMembreByIndex, or a lookup
    // returns the wrong field.
    WDObjet[] vrChamps = new WDObjet[] {
      mWD_taux, mWD_volSoumis, mWD_montant, };
    // Lower-case WL names, matched in order
    String[] vrNomsChamps = new String[] {
      "taux",
      "volsoumis",
      "montant", };
    WDObjet refResultat = null;
    for(int i = 0; i < vrNomsChamps.length; i++) {
      // The name must equal the lower-case entry exactly; a mixed-case name finds nothing here and
      // goes to the parent.
      if(sNomMembre.equals(vrNomsChamps[i])) {
        refResultat = vrChamps[i];
        break;
      }
    }
    return refResultat != null ? refResultat : super.getMembreByName(sNomMembre);
  }

  @Override
  protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
    // All three local cases return true; only the default branch can return something else.
    boolean trtNormal = true;
    switch (nIndice) {
      case 0: {
        membre.m_refMembre = mWD_taux;
        membre.m_strNomMembre = "mWD_taux";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "taux";
        membre.m_bSerialisable = true;
        break;
      }
      case 1: {
        membre.m_refMembre = mWD_volSoumis;
        membre.m_strNomMembre = "mWD_volSoumis";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "volSoumis";
        membre.m_bSerialisable = true;
        break;
      }
      case 2: {
        membre.m_refMembre = mWD_montant;
        membre.m_strNomMembre = "mWD_montant";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "montant";
        membre.m_bSerialisable = true;
        break;
      }
      default: {
        // Subtracting the three local members makes the parent count from 0, so index 3 becomes
        // parent index 0 and index 5 becomes 2.
        return super.getMembreByIndex(nIndice - 3, membre);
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
    // Adding 0 means no local properties come before the parent's.
    return super.getProprieteByIndex(nIndice + 0);
  }
}
