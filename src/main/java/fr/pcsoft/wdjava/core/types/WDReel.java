/*
 * Holds a double and reports it as numeric. Text comes from texteReel, and the decimal form is
 * parsed back from that text.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Réel (double).
 */
public class WDReel extends WDObjet
{
	private double m_dValeur;

	public WDReel()
	{
		m_dValeur = 0;
	}

	public WDReel(double valeur)
	{
		m_dValeur = valeur;
	}

	@Override
	public String getNomType()
	{
		return "Réel";
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return texteReel(m_dValeur);
	}

	@Override
	public long getLong()
	{
		// The cast truncates toward zero, so -2.9 gives -2.
		return (long) m_dValeur;
	}

	@Override
	public double getDouble()
	{
		return m_dValeur;
	}

	@Override
	public boolean getBoolean()
	{
		return m_dValeur != 0;
	}

	@Override
	protected BigDecimal getDecimal()
	{
		// Parsing the displayed text makes the decimal follow the text form, not the exact binary
		// value of the double.
		return new BigDecimal(getString());
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_dValeur = valeur.getDouble();
	}

	@Override
	public void setValeur(double valeur)
	{
		m_dValeur = valeur;
	}
}
