/*
 * Holds one boolean and converts it to text, integers, doubles and decimals as 1 or 0.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen : "1"/"0" en texte, 1/0 en nombre.
 */
public class WDBooleen extends WDObjet
{
	private boolean m_bValeur;

	public WDBooleen()
	{
		m_bValeur = false;
	}

	public WDBooleen(boolean valeur)
	{
		m_bValeur = valeur;
	}

	public WDBooleen(int valeur)
	{
		// Any nonzero integer is true, e.g. 2 and -1 both give true.
		m_bValeur = valeur != 0;
	}

	@Override
	public String getNomType()
	{
		return "Booléen";
	}

	@Override
	public String getString()
	{
		return m_bValeur ? "1" : "0";
	}

	@Override
	public long getLong()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return m_bValeur ? 1 : 0;
	}

	@Override
	public boolean getBoolean()
	{
		return m_bValeur;
	}

	@Override
	protected BigDecimal getDecimal()
	{
		return m_bValeur ? BigDecimal.ONE : BigDecimal.ZERO;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Assignment takes the other value's getBoolean result, so whatever that type counts as
		// true sets true.
		m_bValeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(boolean valeur)
	{
		m_bValeur = valeur;
	}
}
