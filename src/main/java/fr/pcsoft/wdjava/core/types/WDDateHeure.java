/*
 * Holds a date and a time of day as one value, using a WDDate for the day and a WDHeure for the
 * time, and changes both parts in place when assigned. The text form is the date text followed by
 * the time text. The numeric form is epoch milliseconds in the system default time zone, or 0 when
 * the date is invalid. Assigning a string gives the whole string to the date and everything after
 * its eighth character to the time. Arithmetic goes through LocalDateTime, so moving past midnight
 * also moves the day.
 */
package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Date et heure, "AAAAMMJJHHMMSSCC" en texte : la date suivie de l'heure. En nombre : les
 * millisecondes depuis le 01/01/1970 (heure locale). Une variable neuve vaut l'instant présent.
 */
public class WDDateHeure extends WDObjet
{
	private final WDDate m_date;
	private final WDHeure m_heure;

	public WDDateHeure()
	{
		LocalDateTime maintenant = LocalDateTime.now();
		m_date = new WDDate(maintenant.getYear(), maintenant.getMonthValue(), maintenant.getDayOfMonth());
		// Milliseconds since midnight come from nanoseconds of the day divided by one million;
		// 13:05:00.123 gives 47,100,123.
		m_heure = new WDHeure(maintenant.toLocalTime().toNanoOfDay() / 1000000L);
	}

	public WDDateHeure(String valeur)
	{
		// Both parts start at zero and are then overwritten by setValeur.
		m_date = new WDDate(0, 0, 0);
		m_heure = new WDHeure(0L);
		setValeur(valeur);
	}

	@Override
	public String getNomType()
	{
		return "DateHeure";
	}

	@Override
	public String getString()
	{
		String date = m_date.getString();
		// An empty date text makes the whole text empty, so a time is never shown without a date.
		return date.isEmpty() ? "" : date + m_heure.getString();
	}

	@Override
	public long getLong()
	{
		// An invalid date returns 0 and never reaches getEpochMilli, which needs the LocalDate of
		// the date part.
		return isValid() ? getEpochMilli() : 0;
	}

	@Override
	protected BigDecimal getDecimal()
	{
		return BigDecimal.valueOf(getLong());
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public boolean getBoolean()
	{
		return !getString().isEmpty();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v instanceof WDDateHeure)
		{
			m_date.setValeur(((WDDateHeure) v).m_date);
			m_heure.setValeur(((WDDateHeure) v).m_heure);
		}
		else if (v instanceof WDDate)
		{
			m_date.setValeur(v);
			// A date on its own resets the time part to 0, which is midnight.
			m_heure.setValeur(0);
		}
		else
		{
			setValeur(v.getString());
		}
	}

	/**
	 * "AAAAMMJJ" suivi ou non de "HHMMSSCC" (ou "HHMMSSmmm").
	 */
	@Override
	public void setValeur(String valeur)
	{
		String s = valeur != null ? valeur.trim() : "";
		m_date.setValeur(s);
		// The date part receives the whole trimmed string. With eight characters or fewer the time
		// gets "", which WDHeure reads as 00:00:00.000.
		m_heure.setValeur(s.length() > 8 ? s.substring(8) : "");
	}

	public boolean isValid()
	{
		return m_date.isValid();
	}

	public long getEpochMilli()
	{
		// Local time is turned into an instant in the system default zone, so the result depends
		// on that zone's offset at that moment.
		return LocalDateTime.of(m_date.getLocalDate(), java.time.LocalTime.ofNanoOfDay(m_heure.getMillisecondesJour() * 1000000L))
				.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	public long getTimeInMillis()
	{
		return getEpochMilli();
	}

	public WDDateHeure plusMillisecondes(long ms)
	{
		// 23:00 plus 7,200,000 ms becomes 01:00 on the following day, because LocalDateTime
		// carries the day.
		LocalDateTime dt = LocalDateTime.of(m_date.getLocalDate(), java.time.LocalTime.ofNanoOfDay(m_heure.getMillisecondesJour() * 1000000L)).plusNanos(ms * 1000000L);
		// The empty string leaves both parts zeroed before they are filled from dt.
		WDDateHeure r = new WDDateHeure("");
		r.m_date.setValeur(String.format("%04d%02d%02d", dt.getYear(), dt.getMonthValue(), dt.getDayOfMonth()));
		r.m_heure.setValeur(dt.toLocalTime().toNanoOfDay() / 1000000L);
		return r;
	}

	/**
	 * this - autre, en millisecondes.
	 */
	public double difference(WDDateHeure autre)
	{
		// The long difference of the two epoch values is widened to double.
		return getEpochMilli() - autre.getEpochMilli();
	}

	@Override
	public WDDate getPartieDate()
	{
		// The parts are returned as copies, so callers cannot change this value through them.
		return m_date.getClone();
	}

	@Override
	public WDHeure getPartieHeure()
	{
		return new WDHeure(m_heure.getMillisecondesJour());
	}

	@Override
	public WDObjet getJour()
	{
		return m_date.getJour();
	}

	@Override
	public WDObjet getMinute()
	{
		return m_heure.getMinute();
	}

	public int getYear()
	{
		return m_date.getYear();
	}

	public int getMonth()
	{
		return m_date.getMonth();
	}

	public int getDay()
	{
		return m_date.getDay();
	}

	public int getDayOfWeek()
	{
		return m_date.getDayOfWeek();
	}

	/**
	 * Numéro du jour (même numérotation que la date en nombre).
	 */
	public int getDayNumber()
	{
		return m_date.getInt();
	}
}
