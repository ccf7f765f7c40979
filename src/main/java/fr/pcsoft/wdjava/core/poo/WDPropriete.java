package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Propriété d'une classe WL ; la classe générée précise le type renvoyé.
 */
public abstract class WDPropriete extends WDObjet
{
	private final String m_strNom;

	public WDPropriete(String nom)
	{
		m_strNom = nom;
	}

	@Override
	public String getNom()
	{
		return m_strNom;
	}

	@Override
	public String getNomType()
	{
		// Every property gives this same type name, whatever getTypeRetour returns.
		return "Propriété";
	}

	public abstract int getTypeRetour();
}
