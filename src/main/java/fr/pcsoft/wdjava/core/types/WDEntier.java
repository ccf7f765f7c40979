/*
 * Holds a 32-bit integer and reports it as numeric. Its text, number and decimal forms all come
 * straight from the int, and its boolean value is true when it is non-zero.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octets.
 */
public class WDEntier extends WDObjet implements IntegerType
{
	private int m_nValeur;

	public WDEntier()
	{
		m_nValeur = 0;
	}

	public WDEntier(int valeur)
	{
		m_nValeur = valeur;
	}

	@Override
	public String getNomType()
	{
		return "Entier";
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return Integer.toString(m_nValeur);
	}

	@Override
	public int getInt()
	{
		return m_nValeur;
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
		// The long is narrowed to int, keeping the low 32 bits, so 4,294,967,297 becomes 1.
		m_nValeur = (int) valeur.getLong();
	}

	@Override
	public void setValeur(int valeur)
	{
		m_nValeur = valeur;
	}
}
