package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Structure WL : mêmes descriptions de membres que WDClasse, copiée à l'affectation.
 */
public abstract class WDStructure extends WDObjet
{
	public WDStructure()
	{
	}

	@Override
	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		return null;
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return null;
	}

	/**
	 * Membre par son nom WL, sans tenir compte de la casse ni des accents.
	 */
	@Override
	public WDObjet get(String nom)
	{
		WDObjet membre = getMembreByName(sansCasseNiAccent(nom));
		if (membre == null)
		{
			throw erreurNonSupporte("." + nom);
		}
		return membre;
	}

	/**
	 * Affecter une structure en copie les membres de même nom.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// getValeur() unwraps, so an instance holding a structure copies from it.
		WDObjet v = valeur.getValeur();
		if (!(v instanceof WDStructure))
		{
			throw erreurNonSupporte("= " + v.getNomType());
		}
		WDStructure source = (WDStructure) v;
		WDClasse.Membre m = new WDClasse.Membre();
		// Unlike WDClasse, there is no static test: every described member is copied.
		for (int i = 0; getMembreByIndex(i, m); i++)
		{
			// A member missing from the source keeps its value.
			WDObjet s = source.getMembreByName(sansCasseNiAccent(m.m_strNomMembreWL));
			// A member that is the very object being copied is skipped.
			if (s != null && s != m.m_refMembre)
			{
				m.m_refMembre.setValeur(s);
			}
		}
	}
}
