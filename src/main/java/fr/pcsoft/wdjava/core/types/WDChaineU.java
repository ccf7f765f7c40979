/*
 * Holds a Unicode string value that is never null: the constructors and setValeur(String) turn
 * null into an empty string.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaîne (Unicode).
 */
public class WDChaineU extends WDObjet
{
	/**
	 * Protected so subclasses can set the text directly, as the WDChaineOptionnelle constructor
	 * does.
	 */
	protected String m_strValeur;

	public WDChaineU()
	{
		m_strValeur = "";
	}

	public WDChaineU(String valeur)
	{
		m_strValeur = valeur != null ? valeur : "";
	}

	@Override
	public String getNomType()
	{
		return "Chaîne";
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return m_strValeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_strValeur = valeur.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		m_strValeur = valeur != null ? valeur : "";
	}
}
