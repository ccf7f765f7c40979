/*
 * Holds a signed duration as a count of milliseconds, which is both its text and its number. The
 * day, hour, minute, second and millisecond parts use Java integer division and remainder, so they
 * truncate toward zero and keep the duration's sign. For example, -90,061,001 ms gives -1 day, -1
 * hour, -1 minute, -1 second and -1 millisecond.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Durée, tenue en millisecondes (signée). En nombre et en texte : les millisecondes.
 * Les composantes (jours, heures, minutes...) ont le signe de la durée.
 */
public class WDDuree extends WDObjet
{
	private long m_nMillisecondes;

	public WDDuree()
	{
		m_nMillisecondes = 0;
	}

	public WDDuree(long millisecondes)
	{
		m_nMillisecondes = millisecondes;
	}

	@Override
	public String getNomType()
	{
		return "Durée";
	}

	@Override
	public String getString()
	{
		return Long.toString(m_nMillisecondes);
	}

	@Override
	public long getLong()
	{
		return m_nMillisecondes;
	}

	@Override
	protected BigDecimal getDecimal()
	{
		return BigDecimal.valueOf(getLong());
	}

	@Override
	public double getDouble()
	{
		return m_nMillisecondes;
	}

	@Override
	public boolean getBoolean()
	{
		return m_nMillisecondes != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Any object is read through getLong, so a number is taken as milliseconds.
		m_nMillisecondes = valeur.getLong();
	}

	@Override
	public WDObjet getEnMinutes()
	{
		// Fractional minutes, so 90,000 ms gives 1.5.
		return new WDReel(m_nMillisecondes / 60000.0);
	}

	@Override
	public WDObjet getMinute()
	{
		return new WDEntier(getMinutes());
	}

	public boolean isNegative()
	{
		return m_nMillisecondes < 0;
	}

	public int getDuree()
	{
		// The narrowing cast keeps only the low 32 bits of durations longer than about 24 days.
		return (int) m_nMillisecondes;
	}

	public int getDays()
	{
		return (int) (m_nMillisecondes / 86400000L);
	}

	public int getHours()
	{
		return (int) (m_nMillisecondes / 3600000L % 24);
	}

	public int getMinutes()
	{
		return (int) (m_nMillisecondes / 60000L % 60);
	}

	public int getSeconds()
	{
		return (int) (m_nMillisecondes / 1000L % 60);
	}

	public int getMilliseconds()
	{
		return (int) (m_nMillisecondes % 1000);
	}

	public int getHundredths()
	{
		return getMilliseconds() / 10;
	}

	public int getTenths()
	{
		return getMilliseconds() / 100;
	}
}
