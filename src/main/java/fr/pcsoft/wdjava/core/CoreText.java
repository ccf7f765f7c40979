/*
 * Converts between runtime values and text: zero-padded integers, UTF-8 or named-charset bytes,
 * lenient leading-integer reading, WL date, date-time and duration strings, and Android resource
 * names. The methods are static and keep no state; each date method builds its own
 * SimpleDateFormat, so no formatter is shared between calls.
 */
package fr.pcsoft.wdjava.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;

/**
 * Conversions de textes du runtime : nombres complétés de zéros, octets, dates au format WL.
 */
public class CoreText
{
	/**
	 * Pads the digits of the absolute value and puts the sign in front, so the sign is not counted
	 * in longueur: zeroPad(-5, 3) gives "-005", and zeroPad(1234, 2) leaves "1234" as it is.
	 */
	public static String zeroPad(int valeur, int longueur)
	{
		String s = Integer.toString(Math.abs(valeur));
		StringBuilder sb = new StringBuilder();
		if (valeur < 0)
		{
			sb.append('-');
		}
		for (int i = s.length(); i < longueur; i++)
		{
			sb.append('0');
		}
		return sb.append(s).toString();
	}

	public static String zeroPad(short valeur, int longueur)
	{
		return zeroPad((int) valeur, longueur);
	}

	public static byte[] toBytes(String texte)
	{
		return texte == null ? new byte[0] : texte.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * @param charset nom du jeu de caractères ; UTF-8 s'il est vide ou inconnu
	 */
	public static byte[] toBytes(String texte, String charset)
	{
		if (texte == null)
		{
			return new byte[0];
		}
		try
		{
			return texte.getBytes(charset == null || charset.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charset));
		}
		catch (IllegalArgumentException e)
		{
			// Charset.forName reports an illegal or unsupported name with an
			// IllegalArgumentException subclass, so such a name falls back to UTF-8 instead of
			// failing.
			return texte.getBytes(StandardCharsets.UTF_8);
		}
	}

	public static String fromBytes(byte[] octets)
	{
		return octets == null ? "" : new String(octets, StandardCharsets.UTF_8);
	}

	public static int toInt(String texte)
	{
		return parseInt(texte);
	}

	/**
	 * Entier en tête du texte, 0 s'il n'y en a pas.
	 */
	public static int parseInt(String texte)
	{
		if (texte == null)
		{
			return 0;
		}
		String s = texte.trim();
		// Scans an optional sign and then digits from the start, ignoring whatever follows: "
		// 12abc" gives 12.
		int fin = s.startsWith("-") || s.startsWith("+") ? 1 : 0;
		while (fin < s.length() && Character.isDigit(s.charAt(fin)))
		{
			fin++;
		}
		try
		{
			return Integer.parseInt(s.substring(0, fin));
		}
		catch (NumberFormatException e)
		{
			// Reached for "abc" (empty substring), a lone "-", or digits beyond the int range;
			// each gives 0.
			return 0;
		}
	}

	public static String getCodeText(int code)
	{
		return Integer.toString(code);
	}

	public static int getMessageId(int code)
	{
		return code;
	}

	/**
	 * "AAAAMMJJ".
	 */
	public static String toDateString(Date date)
	{
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date);
	}

	/**
	 * "AAAAMMJJHHMMSSCC", la forme texte d'une DateHeure.
	 */
	public static String toDateTimeString(Date date)
	{
		// The pattern ends with three millisecond digits, and cutting to 16 characters keeps only
		// the hundredths, so 14:05:09.347 ends in "14050934".
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(date).substring(0, 16);
	}

	public static String toTimestampString(Date date)
	{
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(date);
	}

	public static WDObjet dateToString(Date date)
	{
		return new WDChaineU(toDateTimeString(date));
	}

	/**
	 * Durée écrite "[+|-]JJJJJJJHHMMSSCC" (jours, heures, minutes, secondes, centièmes) ; le
	 * libellé n'entre pas dans la valeur.
	 */
	public static WDDuree createDuration(String texte, String libelle)
	{
		String s = texte.trim();
		int signe = s.startsWith("-") ? -1 : 1;
		if (s.startsWith("-") || s.startsWith("+"))
		{
			s = s.substring(1);
		}
		int n = s.length();
		// Fields are counted from the right. The last eight digits are HHMMSSCC and anything
		// before them is days, so at least eight digits must follow the sign. Example
		// "000000102304512": 86400000 + 7200000 + 1800000 + 45000 + 120 = 95445120 ms.
		long ms = (n > 8 ? Long.parseLong(s.substring(0, n - 8)) * 86400000L : 0) + Long.parseLong(s.substring(n - 8, n - 6)) * 3600000L
				+ Long.parseLong(s.substring(n - 6, n - 4)) * 60000L + Long.parseLong(s.substring(n - 4, n - 2)) * 1000L
				+ Long.parseLong(s.substring(n - 2)) * 10L;
		return new WDDuree(signe * ms);
	}

	public static WDObjet toLongText(String texte)
	{
		return new WDChaineU(texte);
	}

	public static WDObjet toMultilineText(String texte)
	{
		return new WDChaineU(texte);
	}

	public static WDObjet toShortText(String texte)
	{
		return new WDChaineU(texte);
	}

	/**
	 * Nom de ressource Android : minuscules, sans chemin ni extension, caractères hors [a-z0-9_]
	 * remplacés par '_'.
	 */
	public static String toResourceName(String nom)
	{
		String s = nom.replace('\\', '/');
		s = s.substring(s.lastIndexOf('/') + 1);
		int point = s.lastIndexOf('.');
		// Only a dot after the first character starts an extension, so ".hidden" stays whole.
		// Example "img\Mon-Logo.PNG" becomes "Mon-Logo.PNG", then "Mon-Logo", then "mon_logo".
		if (point > 0)
		{
			s = s.substring(0, point);
		}
		return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
	}
}
