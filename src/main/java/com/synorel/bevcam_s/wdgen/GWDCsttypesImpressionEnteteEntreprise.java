/*
 * Holds five integer members, logo, logoTexte, texte, vide and petitLogo, in a structure that can
 * be read by name or by position. Name lookup pairs a field array with an array of lower-case
 * names. Index lookup fills a member descriptor for positions 0 to 4 in the same order. Anything
 * not found locally, by name or by index, goes to the parent structure.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCsttypesImpressionEnteteEntreprise extends WDStructure {
  public WDObjet mWD_logo = new WDEntier();

  public WDObjet mWD_logoTexte = new WDEntier();

  public WDObjet mWD_texte = new WDEntier();

  public WDObjet mWD_vide = new WDEntier();

  public WDObjet mWD_petitLogo = new WDEntier();

  public GWDCsttypesImpressionEnteteEntreprise() {
  }

  @Override
  protected WDObjet getMembreByName(String sNomMembre) {
    // Field order must stay aligned with the name list below, since the matching index picks the
    // field.
    WDObjet[] vrChamps = new WDObjet[] {
      mWD_logo, mWD_logoTexte, mWD_texte, mWD_vide, mWD_petitLogo, };
    // Lower-case WL names, matched in order
    String[] vrNomsChamps = new String[] {
      "logo",
      "logotexte",
      "texte",
      "vide",
      "petitlogo", };
    WDObjet refResultat = null;
    for(int i = 0; i < vrNomsChamps.length; i++) {
      // Only the exact lower-case spelling matches; "petitLogo" would fall through to the parent.
      if(sNomMembre.equals(vrNomsChamps[i])) {
        refResultat = vrChamps[i];
        break;
      }
    }
    // A null result means no local match, so the parent structure is asked.
    return refResultat != null ? refResultat : super.getMembreByName(sNomMembre);
  }

  @Override
  protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre) {
    // This stays true for every local case; the default branch returns the parent's answer
    // directly.
    boolean trtNormal = true;
    switch (nIndice) {
      case 0: {
        membre.m_refMembre = mWD_logo;
        membre.m_strNomMembre = "mWD_logo";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "logo";
        membre.m_bSerialisable = true;
        break;
      }
      case 1: {
        membre.m_refMembre = mWD_logoTexte;
        membre.m_strNomMembre = "mWD_logoTexte";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "logoTexte";
        membre.m_bSerialisable = true;
        break;
      }
      case 2: {
        membre.m_refMembre = mWD_texte;
        membre.m_strNomMembre = "mWD_texte";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "texte";
        membre.m_bSerialisable = true;
        break;
      }
      case 3: {
        membre.m_refMembre = mWD_vide;
        membre.m_strNomMembre = "mWD_vide";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "vide";
        membre.m_bSerialisable = true;
        break;
      }
      case 4: {
        membre.m_refMembre = mWD_petitLogo;
        membre.m_strNomMembre = "mWD_petitLogo";
        membre.m_bStatique = false;
        membre.m_strNomMembreWL = "petitLogo";
        membre.m_bSerialisable = true;
        break;
      }
      default: {
        // Removing the five local members rebases the index for the parent, so index 5 asks the
        // parent for its index 0 and index 8 asks for 3.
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
    // No local properties exist, so the index passes through unchanged.
    return super.getProprieteByIndex(nIndice + 0);
  }
}
