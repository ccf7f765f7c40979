/*
 * Holds a 64-bit integer and reports it as numeric. Text, number, decimal and boolean forms come
 * from the long, and assigning any object stores its getLong value.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet implements IntegerType
{
	private long m_nValeur;

	public WDEntier8()
	{
		m_nValeur = 0;
	}

	public WDEntier8(long valeur)
	{
		m_nValeur = valeur;
	}

	@Override
	public String getNomType()
	{
		return "Entier sur 8 octets";
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return Long.toString(m_nValeur);
	}

	@Override
	public long getLong()
	{
		return m_nValeur;
	}

	@Override
	public double getDouble()
	{
		return m_nValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_nValeur != 0;
	}

	@Override
	protected BigDecimal getDecimal()
	{
		return BigDecimal.valueOf(m_nValeur);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// The value is taken unchanged from the source's getLong, so there is no narrowing.
		m_nValeur = valeur.getLong();
	}
}
