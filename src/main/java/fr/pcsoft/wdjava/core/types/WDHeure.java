/*
 * Holds a time of day as separate hour, minute, second and millisecond fields. The text form is
 * "HHMMSSCC", with hundredths truncated from the milliseconds, and the numeric form is
 * milliseconds since midnight. Numeric input goes through setMillisecondesJour, which wraps it
 * into a single day. Text input is parsed from its leading run of digits. The field setters store
 * their values as given, and the meridiem is kept apart and never added to the text.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;
import java.time.LocalTime;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Heure, "HHMMSSCC" en texte (CC : centièmes). En nombre : les millisecondes depuis minuit.
 * Une variable neuve vaut l'heure courante.
 */
public class WDHeure extends WDObjet
{
	private int m_nHeure;
	private int m_nMinute;
	private int m_nSeconde;
	private int m_nMilli;
	private String m_strMeridiem = "";

	public WDHeure()
	{
		setMillisecondesJour(LocalTime.now().toNanoOfDay() / 1000000L);
	}

	public WDHeure(String valeur)
	{
		setValeur(valeur);
	}

	WDHeure(long millisecondes)
	{
		setMillisecondesJour(millisecondes);
	}

	@Override
	public String getNomType()
	{
		return "Heure";
	}

	@Override
	public String getString()
	{
		// Hundredths truncate, so 999 ms is shown as "99".
		return getHourText() + getMinuteText() + getSecondText() + String.format("%02d", m_nMilli / 10);
	}

	@Override
	public long getLong()
	{
		return getMillisecondesJour();
	}

	@Override
	protected BigDecimal getDecimal()
	{
		return BigDecimal.valueOf(getLong());
	}

	@Override
	public double getDouble()
	{
		return getMillisecondesJour();
	}

	@Override
	public boolean getBoolean()
	{
		return getMillisecondesJour() != 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDHeure)
		{
			setMillisecondesJour(((WDHeure) v).getMillisecondesJour());
		}
		else if (v instanceof WDDateHeure)
		{
			// A date-time gives up its time part, which is a copy, and that copy is then handled
			// by the WDHeure branch.
			setValeur(((WDDateHeure) v).getPartieHeure());
		}
		else if (v.isNumerique())
		{
			// Any numeric value is taken as milliseconds since midnight.
			setMillisecondesJour(v.getLong());
		}
		else
		{
			setValeur(v.getString());
		}
	}

	/**
	 * "HHMM", "HHMMSS", "HHMMSSCC" ou "HHMMSSmmm" ; les ':' sont ignorés.
	 */
	@Override
	public void setValeur(String valeur)
	{
		String s = valeur != null ? valeur.trim().replace(":", "") : "";
		int[] champs = new int[4];
		// n is the length of the leading run of digits: "1230ab" gives 4, and text with no leading
		// digit gives 0.
		int n = s.length() - s.replaceAll("^\\d+", "").length();
		// Only complete pairs are read, so "12305" gives 12:30 with seconds left at 0.
		for (int i = 0; i < 3 && 2 * i + 2 <= n; i++)
		{
			champs[i] = Integer.parseInt(s.substring(2 * i, 2 * i + 2));
		}
		// Nine or more digits give milliseconds directly, as in "123045123" giving 123. Exactly
		// eight digits give hundredths times ten, as in "12304512" giving 120.
		if (n >= 9)
		{
			champs[3] = Integer.parseInt(s.substring(6, 9));
		}
		else if (n >= 8)
		{
			champs[3] = Integer.parseInt(s.substring(6, 8)) * 10;
		}
		// Every field is overwritten, so any part the string does not supply resets to 0.
		m_nHeure = champs[0];
		m_nMinute = champs[1];
		m_nSeconde = champs[2];
		m_nMilli = champs[3];
	}

	public long getMillisecondesJour()
	{
		return ((m_nHeure * 60L + m_nMinute) * 60L + m_nSeconde) * 1000L + m_nMilli;
	}

	private void setMillisecondesJour(long ms)
	{
		// floorMod wraps values into one day, so -1 becomes 86,399,999, which is 23:59:59.999.
		ms = Math.floorMod(ms, 86400000L);
		m_nMilli = (int) (ms % 1000);
		m_nSeconde = (int) (ms / 1000 % 60);
		m_nMinute = (int) (ms / 60000 % 60);
		m_nHeure = (int) (ms / 3600000);
	}

	public WDHeure plusMillisecondes(long ms)
	{
		// The constructor wraps the sum, so 23:30 plus one hour gives 00:30.
		return new WDHeure(getMillisecondesJour() + ms);
	}

	@Override
	public WDObjet getMinute()
	{
		return new WDEntier(m_nMinute);
	}

	public int getHour()
	{
		return m_nHeure;
	}

	public void setHour(int heure)
	{
		m_nHeure = heure;
	}

	public void setMinute(int minute)
	{
		m_nMinute = minute;
	}

	public void setSecond(int seconde)
	{
		m_nSeconde = seconde;
	}

	public void setMillisecond(int milli)
	{
		m_nMilli = milli;
	}

	public void setMeridiem(String meridiem)
	{
		m_strMeridiem = meridiem != null ? meridiem : "";
	}

	public String getMeridiem()
	{
		return m_strMeridiem;
	}

	public String getHourText()
	{
		return String.format("%02d", m_nHeure);
	}

	public String getMinuteText()
	{
		return String.format("%02d", m_nMinute);
	}

	public String getSecondText()
	{
		return String.format("%02d", m_nSeconde);
	}

	public String getMillisecondText()
	{
		return String.format("%03d", m_nMilli);
	}

	public String getMinutesString()
	{
		return getMinuteText();
	}

	public String getSecondsString()
	{
		return getSecondText();
	}

	public String getMillisecondsString()
	{
		return getMillisecondText();
	}
}
