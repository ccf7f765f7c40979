/*
 * Holds an exact decimal value rounded to 6 decimal places with half-even rounding, both on
 * construction and on assignment. It reports itself as numeric, and its text comes from
 * texteDecimal.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Monétaire : décimal exact à 6 décimales.
 */
public class WDMonetaire extends WDObjet
{
	private static final int DECIMALES = 6;

	private BigDecimal m_valeur;

	public WDMonetaire()
	{
		// BigDecimal.ZERO has scale 0, so the scale becomes 6 only after construction from a value
		// or after an assignment.
		m_valeur = BigDecimal.ZERO;
	}

	public WDMonetaire(BigDecimal valeur)
	{
		// Half-even rounding sends 0.0000015 to 0.000002 but 0.0000005 to 0.000000.
		m_valeur = valeur.setScale(DECIMALES, RoundingMode.HALF_EVEN);
	}

	@Override
	public String getNomType()
	{
		return "Monétaire";
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public String getString()
	{
		return texteDecimal(m_valeur);
	}

	@Override
	public long getLong()
	{
		// longValue drops the fraction toward zero, so -2.7 gives -2.
		return m_valeur.longValue();
	}

	@Override
	public double getDouble()
	{
		return m_valeur.doubleValue();
	}

	@Override
	public boolean getBoolean()
	{
		return m_valeur.signum() != 0;
	}

	@Override
	protected BigDecimal getDecimal()
	{
		return m_valeur;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		m_valeur = decimalDe(valeur).setScale(DECIMALES, RoundingMode.HALF_EVEN);
	}
}
