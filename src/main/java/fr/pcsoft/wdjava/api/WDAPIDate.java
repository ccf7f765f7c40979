/*
 * Formats, reads and compares WL dates, times and date-times. Each input goes through Moment.lire,
 * which turns a WDDate, WDHeure, WDDateHeure or text into fields from the year down to the
 * millisecond. Moment.formater then writes those fields following a mask. Tokens in both the mask
 * writer and chaineVersDate are found by jeton, which returns the first JETONS entry matching at
 * the position. The day and month functions convert to a java.time LocalDate through Moment.date,
 * which throws WDException on an unreadable value, whereas dateHeureDifference counts an empty
 * value as 0001-01-01 at midnight.
 */
package fr.pcsoft.wdjava.api;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.Locale;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Fonctions WL sur les dates et les heures.
 * <p>
 * Masques : AAAA, AA (année), MMMM, MMM, MM (mois ; MM vaut les minutes dans un masque d'heure),
 * JJJJ, JJJ, JJ (jour), HH (heure), mm (minutes), SS (secondes), CC (centièmes), LLL
 * (millisecondes) ; tout autre caractère est recopié.
 */
public class WDAPIDate
{
	private static final String MASQUE_DATE_DEFAUT = "JJ/MM/AAAA";

	/**
	 * Order matters because jeton returns the first match: each longer token comes before its
	 * prefix (AAAA before AA, MMMM before MMM before MM, JJJJ before JJJ before JJ). "mm" and "MM"
	 * differ only by case.
	 */
	private static final String[] JETONS = {"AAAA", "AA", "MMMM", "MMM", "MM", "mm", "JJJJ", "JJJ", "JJ", "HH", "SS", "CC", "LLL"};

	public static WDObjet dateSys()
	{
		return new WDDate();
	}

	public static WDObjet heureSys()
	{
		return new WDHeure();
	}

	public static WDObjet dateHeureSys()
	{
		return new WDDateHeure();
	}

	/**
	 * La date du jour en texte "AAAAMMJJ".
	 */
	public static WDObjet dateDuJour()
	{
		return new WDChaineU(new WDDate().getString());
	}

	/**
	 * L'heure courante en texte "HHMMSSCC".
	 */
	public static WDObjet maintenant()
	{
		return new WDChaineU(new WDHeure().getString());
	}

	public static WDObjet dateVersChaine(Object date, String masque)
	{
		// lire gives null for an empty value or fewer than 8 digits, which yields an empty text
		// rather than an error.
		Moment m = Moment.lire(OutilsAPI.valeur(date), false);
		return new WDChaineU(m == null ? "" : m.formater(masque, false));
	}

	public static WDObjet dateVersChaine(Object date)
	{
		return dateVersChaine(date, MASQUE_DATE_DEFAUT);
	}

	public static WDObjet heureVersChaine(Object heure, String masque)
	{
		Moment m = Moment.lire(OutilsAPI.valeur(heure), true);
		// With bHeure true, a plain text is read as a time unless it looks like a date-time.
		return new WDChaineU(m == null ? "" : m.formater(masque, true));
	}

	/**
	 * Le jour de la semaine, de 1 (lundi) à 7 (dimanche).
	 */
	public static WDObjet dateVersJour(Object date)
	{
		// Moment.date throws WDException on an empty or impossible date, unlike dateVersChaine,
		// which returns an empty text.
		return new WDEntier(Moment.date(date).getDayOfWeek().getValue());
	}

	public static WDObjet dateVersJourEnLettre(Object date)
	{
		return new WDChaineU(capitale(Moment.date(date).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH)));
	}

	public static WDObjet dateVersMoisEnLettre(Object date)
	{
		return new WDChaineU(capitale(Moment.date(date).getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH)));
	}

	/**
	 * La date lue dans le texte selon le masque (AAAA, AA, MM, JJ) ; une date vide si le texte ne
	 * donne pas une date valide.
	 */
	public static WDObjet chaineVersDate(String texte, String masque)
	{
		int annee = 0;
		int mois = 0;
		int jour = 0;
		int i = 0;
		int p = 0;
		try
		{
			while (i < masque.length())
			{
				// Characters outside tokens are skipped one for one in both mask and text, so
				// separators need not match. Example: mask "JJ/MM/AAAA" with "25-12-2023" reads
				// 25, 12 and 2023.
				String jeton = jeton(masque, i);
				if (jeton == null)
				{
					i++;
					p++;
					continue;
				}
				int longueur = jeton.length();
				// A text that is too short throws IndexOutOfBoundsException, and a non-digit
				// throws NumberFormatException; both are caught below and give an empty date.
				int n = Integer.parseInt(texte.substring(p, p + longueur));
				switch (jeton)
				{
					case "AAAA" :
						annee = n;
						break;
					case "AA" :
						// Two-digit years always fall in 2000..2099, so "99" gives 2099.
						annee = 2000 + n;
						break;
					case "MM" :
						mois = n;
						break;
					case "JJ" :
						jour = n;
						break;
					default :
						// Tokens such as MMM, JJJJ or HH are found by jeton but cannot be read
						// here, and this WDException is not caught by the catch below.
						throw new WDException("Masque de date non pris en charge : " + masque);
				}
				i += longueur;
				p += longueur;
			}
			// Fields the mask lacks stay 0 and go into the text as zeros. For example, mask
			// "MM/AAAA" with "12/2023" gives "20231200", and the date is kept only if isValid
			// accepts it.
			WDDate d = new WDDate(String.format(Locale.ROOT, "%04d%02d%02d", annee, mois, jour));
			return d.isValid() ? d : new WDDate("");
		}
		catch (NumberFormatException | IndexOutOfBoundsException e)
		{
			return new WDDate("");
		}
	}

	/**
	 * Durée d'un texte "[+|-]JJJ...HHMMSSCC" (format 1, celui de dateHeureDifference).
	 */
	public static WDObjet chaineVersDuree(String texte, WDObjet format)
	{
		if (format.getInt() != 1)
		{
			throw new WDException("Format de durée non pris en charge : " + format.getString());
		}
		String s = texte.trim();
		String chiffres = s.startsWith("-") || s.startsWith("+") ? s.substring(1) : s;
		// At least 8 digits must follow an optional sign (HHMMSSCC plus any day digits); any other
		// text gives a zero duration instead of reaching createDuration.
		if (chiffres.length() < 8 || !chiffres.chars().allMatch(Character::isDigit))
		{
			return new WDDuree(0);
		}
		return CoreText.createDuration(s, "");
	}

	/**
	 * dh2 - dh1 en texte "+JJJJJJJHHMMSSCC" (signe, jours sur 7 chiffres, heures, minutes,
	 * secondes, centièmes). Une date-heure vide compte pour le 01/01/0001 à minuit.
	 */
	public static WDObjet dateHeureDifference(Object dh1, Object dh2)
	{
		// The duration is positive when dh2 is later than dh1.
		Duration d = Duration.between(Moment.dateHeure(dh1), Moment.dateHeure(dh2));
		boolean bNegatif = d.isNegative();
		long ms = Math.abs(d.toMillis());
		// Example: 93784560 ms gives 1 day, 26 % 24 = 2 h, 1563 % 60 = 3 min, 93784 % 60 = 4 s and
		// 560 / 10 = 56 cs, so "+000000102030456". Milliseconds below the hundredth are dropped.
		String texte = String.format(Locale.ROOT, "%s%07d%02d%02d%02d%02d", bNegatif ? "-" : "+", ms / 86400000L, ms / 3600000L % 24,
				ms / 60000L % 60, ms / 1000L % 60, ms % 1000 / 10);
		return new WDChaineU(texte);
	}

	private static String capitale(String s)
	{
		return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.FRENCH) + s.substring(1);
	}

	private static String jeton(String masque, int i)
	{
		for (String j : JETONS)
		{
			if (masque.startsWith(j, i))
			{
				return j;
			}
		}
		return null;
	}

	/**
	 * Date et heure lues dans une valeur WL : une date, une heure, une date-heure, ou un texte
	 * ("AAAAMMJJ[HHMMSS[CC]]", "AAAA-MM-JJ[ HH:MM:SS[.f]]", ou "HHMM[SS[CC]]" pour une heure).
	 */
	private static final class Moment
	{
		private int annee;

		private int mois;

		private int jour;

		private int heure;

		private int minute;

		private int seconde;

		private int milli;

		static Moment lire(WDObjet v, boolean bHeure)
		{
			String s = v.getString().trim();
			if (s.isEmpty())
			{
				return null;
			}
			Moment m = new Moment();
			// A WDHeure is always read as a time. Under bHeure, a text is read as a time unless
			// estDateHeure finds a date in it, while a WDDate or WDDateHeure always takes the date
			// path.
			if (v instanceof WDHeure || (bHeure && !(v instanceof WDDate) && !(v instanceof WDDateHeure) && !estDateHeure(s)))
			{
				// Only digits are kept, so "14:30" gives hour 14 and minute 30.
				m.lireHeure(chiffres(s));
				return m;
			}
			String c = chiffres(s);
			// Fewer than 8 digits cannot hold AAAAMMJJ, so this gives null; each caller decides
			// what that means (empty text, exception, or year 1).
			if (c.length() < 8)
			{
				return null;
			}
			m.annee = Integer.parseInt(c.substring(0, 4));
			m.mois = Integer.parseInt(c.substring(4, 6));
			m.jour = Integer.parseInt(c.substring(6, 8));
			// The digits after the date hold the time. Example: "2023-12-25 14:30:05.5" leaves
			// "1430055", which gives 14:30:05 and 500 ms.
			m.lireHeure(c.substring(8));
			return m;
		}

		private static boolean estDateHeure(String s)
		{
			// A dash or slash after the first character, or at least 12 digits (AAAAMMJJHHMM),
			// marks a date; because the test is > 0, a leading minus does not count.
			return s.indexOf('-') > 0 || s.indexOf('/') > 0 || chiffres(s).length() >= 12;
		}

		private static String chiffres(String s)
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++)
			{
				if (Character.isDigit(s.charAt(i)))
				{
					sb.append(s.charAt(i));
				}
			}
			return sb.toString();
		}

		private void lireHeure(String c)
		{
			heure = c.length() >= 2 ? Integer.parseInt(c.substring(0, 2)) : 0;
			minute = c.length() >= 4 ? Integer.parseInt(c.substring(2, 4)) : 0;
			seconde = c.length() >= 6 ? Integer.parseInt(c.substring(4, 6)) : 0;
			// The number of digits after the seconds sets their scale: 9 or more take the first
			// three as milliseconds, 8 are hundredths (×10) and 7 are tenths (×100); fewer leave
			// milli at 0.
			if (c.length() >= 9)
			{
				milli = Integer.parseInt(c.substring(6, 9));
			}
			else if (c.length() == 8)
			{
				milli = Integer.parseInt(c.substring(6, 8)) * 10;
			}
			else if (c.length() == 7)
			{
				milli = Integer.parseInt(c.substring(6, 7)) * 100;
			}
		}

		static LocalDate date(Object o)
		{
			Moment m = lire(OutilsAPI.valeur(o), false);
			if (m == null)
			{
				throw new WDException("Date invalide : \"" + OutilsAPI.texte(o) + "\"");
			}
			try
			{
				return LocalDate.of(m.annee, m.mois, m.jour);
			}
			catch (DateTimeException e)
			{
				throw new WDException("Date invalide : \"" + OutilsAPI.texte(o) + "\"");
			}
		}

		static LocalDateTime dateHeure(Object o)
		{
			Moment m = lire(OutilsAPI.valeur(o), false);
			if (m == null)
			{
				// An empty or too short value counts as 0001-01-01 00:00.
				return LocalDateTime.of(1, 1, 1, 0, 0);
			}
			try
			{
				// milli * 1000000 turns milliseconds into the nanoseconds LocalTime takes; an
				// out-of-range field throws DateTimeException, which is turned into a WDException.
				return LocalDateTime.of(LocalDate.of(m.annee, m.mois, m.jour), LocalTime.of(m.heure, m.minute, m.seconde, m.milli * 1000000));
			}
			catch (DateTimeException e)
			{
				throw new WDException("Date-heure invalide : \"" + OutilsAPI.texte(o) + "\"");
			}
		}

		String formater(String masque, boolean bMasqueHeure)
		{
			StringBuilder sb = new StringBuilder();
			int i = 0;
			while (i < masque.length())
			{
				String j = jeton(masque, i);
				if (j == null)
				{
					sb.append(masque.charAt(i++));
					continue;
				}
				i += j.length();
				switch (j)
				{
					case "AAAA" :
						sb.append(String.format(Locale.ROOT, "%04d", annee));
						break;
					case "AA" :
						sb.append(String.format(Locale.ROOT, "%02d", annee % 100));
						break;
					case "MMMM" :
						// Month.of needs mois in 1..12, and a Moment read as a time keeps mois at
						// 0, so MMMM and MMM work only on values that carry a date.
						sb.append(capitale(java.time.Month.of(mois).getDisplayName(TextStyle.FULL, Locale.FRENCH)));
						break;
					case "MMM" :
						sb.append(capitale(java.time.Month.of(mois).getDisplayName(TextStyle.SHORT, Locale.FRENCH)));
						break;
					case "MM" :
						// Under a time mask MM stands for the minutes, so "HH:MM" writes hours and
						// minutes.
						sb.append(String.format(Locale.ROOT, "%02d", bMasqueHeure ? minute : mois));
						break;
					case "mm" :
						sb.append(String.format(Locale.ROOT, "%02d", minute));
						break;
					case "JJJJ" :
						sb.append(capitale(LocalDate.of(annee, mois, jour).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH)));
						break;
					case "JJJ" :
						sb.append(capitale(LocalDate.of(annee, mois, jour).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.FRENCH)));
						break;
					case "JJ" :
						sb.append(String.format(Locale.ROOT, "%02d", jour));
						break;
					case "HH" :
						sb.append(String.format(Locale.ROOT, "%02d", heure));
						break;
					case "SS" :
						sb.append(String.format(Locale.ROOT, "%02d", seconde));
						break;
					case "CC" :
						sb.append(String.format(Locale.ROOT, "%02d", milli / 10));
						break;
					default :
						// LLL is the only token left for this branch.
						sb.append(String.format(Locale.ROOT, "%03d", milli));
						break;
				}
			}
			return sb.toString();
		}
	}
}
