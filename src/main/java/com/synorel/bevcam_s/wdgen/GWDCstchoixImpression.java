/*
 * Groups four integer members, facture, avoir, repriseLivreur and avisPassage, into a structure
 * whose members can be read by name or by position. getMembreByName and getMembreByIndex expose
 * the same four fields in the same order. Each hands off to the parent structure once its own
 * members are used up.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCstchoixImpression extends WDStructure {
  public WDObjet mWD_facture = new WDEntier();

  public WDObjet mWD_avoir = new WDEntier();

  public WDObjet mWD_repriseLivreur = new WDEntier();

  public WDObjet mWD_avisPassage = new WDEntier();

  public GWDCstchoixImpression() {
  }

  @Override
  protected WDObjet getMembreByName(String sNomMembre) {
    // The field order here pairs with the name order below and with the switch cases in
    // getMembreByIndex; reordering one without the others returns the wrong field.
    WDObjet[] vrChamps = new WDObjet[] {
      mWD_facture, mWD_avoir, mWD_repriseLivreur, mWD_avisPassage, };
    // Lower-case WL names, matched in order
    String[] vrNomsChamps = new String[] {
      "facture",
      "avoir",
      "repriselivreur",
      "avispassage", };
    WDObjet refResultat = null;
    for(int i = 0; i < vrNomsChamps.length; i++) {
      // This is an exact match on the lower-case name, and the loop stops at the first hit.
      if(sNomMembre.equals(vrNomsChamps[i])) {
        refResultat = vrChamps[i];
        break;
      }
    }
    // When nothing matched, refResultat is still null and the parent answers instead.
    return refResultat != null ? refResultat : super.getMembreByName(sNomMembre);
  }

  @Override
  protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
    boolean trtNormal = true;
    switch (nIndice) {
      case 0: {
        membre.m_refMembre = mWD_facture;
        membre.m_strNomMembre = "mWD_facture";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "facture";
        // m_strNomMembreWL keeps the mixed-case name, while the name lookup above compares against
        // the lower-case form.
        membre.m_bSerialisable = true;
        break;
      }
      case 1: {
        membre.m_refMembre = mWD_avoir;
        membre.m_strNomMembre = "mWD_avoir";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "avoir";
        membre.m_bSerialisable = true;
        break;
      }
      case 2: {
        membre.m_refMembre = mWD_repriseLivreur;
        membre.m_strNomMembre = "mWD_repriseLivreur";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "repriseLivreur";
        membre.m_bSerialisable = true;
        break;
      }
      case 3: {
        membre.m_refMembre = mWD_avisPassage;
        membre.m_strNomMembre = "mWD_avisPassage";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "avisPassage";
        membre.m_bSerialisable = true;
        break;
      }
      default: {
        // Any index outside 0 to 3 lands here, including a negative one, which reaches the parent
        // still shifted: -1 becomes -5, and 6 becomes 2.
        return super.getMembreByIndex(nIndice - 4, membre);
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
    // Adding 0 reflects that this structure declares no properties ahead of the parent's.
    return super.getProprieteByIndex(nIndice + 0);
  }
}
