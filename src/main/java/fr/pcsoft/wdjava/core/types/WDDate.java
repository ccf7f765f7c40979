package fr.pcsoft.wdjava.core.types;

import java.math.BigDecimal;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Date, "AAAAMMJJ" en texte ("" pour une date vide). En nombre : le numéro du jour, pour que la
 * différence de deux dates soit un nombre de jours. Une variable neuve vaut la date du jour.
 */
public class WDDate extends WDObjet
{
	// numéro du jour de 01/01/0001 dans LocalDate.toEpochDay()
	private static final long JOUR_0 = LocalDate.of(1, 1, 1).toEpochDay() - 1;

	private int m_nAnnee;
	private int m_nMois;
	private int m_nJour;

	public WDDate()
	{
		LocalDate d = LocalDate.now();
		m_nAnnee = d.getYear();
		m_nMois = d.getMonthValue();
		m_nJour = d.getDayOfMonth();
	}

	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	WDDate(int annee, int mois, int jour)
	{
		m_nAnnee = annee;
		m_nMois = mois;
		m_nJour = jour;
	}

	@Override
	public String getNomType()
	{
		return "Date";
	}

	@Override
	public String getString()
	{
		// All three fields at zero is the empty date; getBoolean() is then false.
		if (m_nAnnee == 0 && m_nMois == 0 && m_nJour == 0)
		{
			return "";
		}
		// Zero-padded to 4, 2 and 2 digits, so these texts sort in date order, as opInf relies on.
		return getYearText() + getMonthText() + getDayText();
	}

	@Override
	public long getLong()
	{
		// JOUR_0 makes the first day of year 1 give 1 and the next day give 2. Fields that do not
		// make a real date give 0 instead of throwing.
		return isValid() ? getEpochDay() - JOUR_0 : 0;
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
		if (v instanceof WDDate)
		{
			WDDate d = (WDDate) v;
			m_nAnnee = d.m_nAnnee;
			m_nMois = d.m_nMois;
			m_nJour = d.m_nJour;
		}
		else if (v instanceof WDDateHeure)
		{
			// Only the date part of a date-time is kept.
			setValeur(((WDDateHeure) v).getPartieDate());
		}
		else if (v.isNumerique())
		{
			// The inverse of getLong(): 1 gives the first day of year 1.
			LocalDate d = LocalDate.ofEpochDay(v.getLong() + JOUR_0);
			m_nAnnee = d.getYear();
			m_nMois = d.getMonthValue();
			m_nJour = d.getDayOfMonth();
		}
		else
		{
			// Any other value is read as text.
			setValeur(v.getString());
		}
	}

	/**
	 * "AAAAMMJJ", éventuellement suivi d'une heure (ignorée).
	 */
	@Override
	public void setValeur(String valeur)
	{
		String s = valeur != null ? valeur.trim() : "";
		if (s.matches("\\d{4}-\\d{2}-\\d{2}.*"))
		{
			// the text form of a date in SQLite (the synced DATE columns)
			s = s.substring(0, 4) + s.substring(5, 7) + s.substring(8, 10);
		}
		// Only the first 8 characters must be digits; a following time is ignored. Month and day
		// are stored unchecked, so a month of 13 is kept and isValid() then returns false. Any
		// other text, "" included, gives the empty date.
		if (s.length() >= 8 && s.substring(0, 8).chars().allMatch(Character::isDigit))
		{
			m_nAnnee = Integer.parseInt(s.substring(0, 4));
			m_nMois = Integer.parseInt(s.substring(4, 6));
			m_nJour = Integer.parseInt(s.substring(6, 8));
		}
		else
		{
			m_nAnnee = 0;
			m_nMois = 0;
			m_nJour = 0;
		}
	}

	public LocalDate getLocalDate()
	{
		// Throws DateTimeException for the empty date or impossible fields. Day of week, names and
		// day numbers depend on it.
		return LocalDate.of(m_nAnnee, m_nMois, m_nJour);
	}

	public long getEpochDay()
	{
		return getLocalDate().toEpochDay();
	}

	public WDDate plusJours(long nJours)
	{
		LocalDate d = getLocalDate().plusDays(nJours);
		// Returns a new date; this one is not changed.
		return new WDDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
	}

	private void setLocalDate(LocalDate d)
	{
		m_nAnnee = d.getYear();
		m_nMois = d.getMonthValue();
		m_nJour = d.getDayOfMonth();
	}

	public boolean isValid()
	{
		try
		{
			getLocalDate();
			return true;
		}
		catch (DateTimeException e)
		{
			return false;
		}
	}

	// ------------------------------------------------------------------ propriétés WL

	@Override
	public WDObjet getJour()
	{
		// A new WDEntier: changing it does not change the date.
		return new WDEntier(m_nJour);
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return prop == EWDPropriete.PROP_JOUR ? getJour() : super.getProp(prop);
	}

	/**
	 * ..Jour = n ; un jour hors du mois déborde sur les mois voisins, comme en WL.
	 */
	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		if (prop == EWDPropriete.PROP_JOUR)
		{
			// Counted from day 1 of the month: 0 gives the last day of the previous month, and 32
			// in a 31-day month gives the 1st of the next month.
			setLocalDate(LocalDate.of(m_nAnnee, m_nMois, 1).plusDays(valeur.getLong() - 1));
			return;
		}
		super.setProp(prop, valeur);
	}

	// ------------------------------------------------------------------ accès par champ

	public int getYear()
	{
		return m_nAnnee;
	}

	public int getMonth()
	{
		return m_nMois;
	}

	public int getDay()
	{
		return m_nJour;
	}

	public int getDayOfMonth()
	{
		return m_nJour;
	}

	/**
	 * 1 pour lundi ... 7 pour dimanche.
	 */
	public int getDayOfWeek()
	{
		return getLocalDate().getDayOfWeek().getValue();
	}

	public boolean isLeapYear()
	{
		// Proleptic Gregorian rule, applied to the stored year even for an empty date.
		return java.time.Year.isLeap(m_nAnnee);
	}

	public void setYear(int annee)
	{
		m_nAnnee = annee;
	}

	public void setMonth(int mois)
	{
		m_nMois = mois;
	}

	public void setDay(int jour)
	{
		// Stored unchecked, like the other setters here; only setJour bounds the day.
		m_nJour = jour;
	}

	public void setAnnee(int annee)
	{
		m_nAnnee = annee;
	}

	public void setMois(int mois)
	{
		m_nMois = mois;
	}

	/**
	 * Borné au dernier jour du mois : setJour(31) donne la fin du mois.
	 */
	public void setJour(int jour)
	{
		// Only an upper bound is applied: setJour(0) keeps 0. YearMonth.of throws if the month is
		// outside 1..12.
		m_nJour = Math.min(jour, java.time.YearMonth.of(m_nAnnee, m_nMois).lengthOfMonth());
	}

	public String getYearText()
	{
		return String.format("%04d", m_nAnnee);
	}

	public String getYearString()
	{
		return getYearText();
	}

	public String getMonthText()
	{
		return String.format("%02d", m_nMois);
	}

	public String getMonthTwoDigits()
	{
		return getMonthText();
	}

	public String getDayText()
	{
		return String.format("%02d", m_nJour);
	}

	public String getDayTwoDigits()
	{
		return getDayText();
	}

	public String getDayName()
	{
		// Names are always in French, whatever the device locale.
		return getLocalDate().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH);
	}

	public String getFullDayName()
	{
		return getDayName();
	}

	public String getShortDayName()
	{
		return getLocalDate().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.FRENCH);
	}

	public String getMonthName()
	{
		return getLocalDate().getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH);
	}

	public String getFullMonthName()
	{
		return getMonthName();
	}

	public String getShortMonthName()
	{
		return getLocalDate().getMonth().getDisplayName(TextStyle.SHORT, Locale.FRENCH);
	}

	public WDDate getClone()
	{
		return new WDDate(m_nAnnee, m_nMois, m_nJour);
	}

	/**
	 * Les dates de ce modèle sont toutes des variables du code : les fonctions qui modifient
	 * une date travaillent sur une copie.
	 */
	public boolean isVariableInterne()
	{
		return false;
	}

	/**
	 * Ramène le jour dans le mois avant un formatage (une date saisie champ par champ peut
	 * déborder).
	 */
	public void prepareForFormat(boolean bBornerJour)
	{
		// Only valid months are touched, and only days above 28, since every month has at least 28
		// days.
		if (bBornerJour && m_nMois >= 1 && m_nMois <= 12 && m_nJour > 28)
		{
			setJour(m_nJour);
		}
	}

	public boolean opInf(WDDate autre)
	{
		// A text comparison, correct because of the zero padding; the empty date "" comes before
		// every other date.
		return getString().compareTo(autre.getString()) < 0;
	}
}
