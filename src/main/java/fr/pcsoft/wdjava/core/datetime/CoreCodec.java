package fr.pcsoft.wdjava.core.datetime;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Outils de chaînes du runtime : remplacements, transcodage caractère par caractère, base 64,
 * jokers de noms de fichiers.
 */
public class CoreCodec
{
	/** Option de replaceWithOptions : sans tenir compte de la casse. */
	public static final int IGNORE_CASE = 1;

	private static final SecureRandom aleatoire = new SecureRandom();

	public static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	/**
	 * Toutes les occurrences de recherche remplacées ; une recherche vide ne change rien.
	 */
	public static String replace(String s, String recherche, Object remplacement)
	{
		// A null source comes back as null; a null replacement is written as "null".
		if (s == null || isEmpty(recherche))
		{
			return s;
		}
		return s.replace(recherche, String.valueOf(remplacement));
	}

	public static String replace(String s, Object recherche, String remplacement)
	{
		return replace(s, String.valueOf(recherche), (Object) remplacement);
	}

	public static String replace(String s, String recherche, String remplacement)
	{
		return replace(s, recherche, (Object) remplacement);
	}

	public static String replaceWithOptions(String s, String recherche, Object remplacement, int options)
	{
		if ((options & IGNORE_CASE) == 0 || s == null || isEmpty(recherche))
		{
			return replace(s, recherche, remplacement);
		}
		// Search quoted so regex characters match literally; replacement quoted so $ and \ stay
		// plain text.
		return Pattern.compile(Pattern.quote(recherche), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s)
				.replaceAll(Matcher.quoteReplacement(String.valueOf(remplacement)));
	}

	public static String replaceWithOptions(String s, String recherche, String remplacement, int options)
	{
		return replaceWithOptions(s, recherche, (Object) remplacement, options);
	}

	/**
	 * Chaque caractère de source trouvé dans de est remplacé par le caractère de même rang dans
	 * vers, ou supprimé si vers est plus court.
	 */
	public static String translate(String source, String de, String vers)
	{
		// Example: translate("abc", "ab", "x") gives "xc"; 'b' has no partner and is dropped. A
		// null vers drops every listed character; a repeated character in de uses its first rank.
		if (source == null || isEmpty(de))
		{
			return source;
		}
		StringBuilder sb = new StringBuilder(source.length());
		for (int i = 0; i < source.length(); i++)
		{
			char c = source.charAt(i);
			int rang = de.indexOf(c);
			if (rang < 0)
			{
				sb.append(c);
			}
			else if (vers != null && rang < vers.length())
			{
				sb.append(vers.charAt(rang));
			}
		}
		return sb.toString();
	}

	public static String replaceChars(String source, String de, String vers)
	{
		return translate(source, de, vers);
	}

	public static String capitalize(String s)
	{
		if (isEmpty(s))
		{
			return s;
		}
		// Only the first character changes, using the device locale; the rest stays as is.
		return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
	}

	/**
	 * Clé de comparaison des noms : minuscules, sans accents.
	 */
	public static String normalize(String s)
	{
		if (s == null)
		{
			return "";
		}
		// NFD splits an accented letter into base and mark, then marks are removed: "Été" gives
		// "ete". ROOT keeps case folding independent of the device language.
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	public static byte[] encode(byte[] octets)
	{
		return Base64.getEncoder().encode(octets);
	}

	public static byte[] decode(byte[] octets)
	{
		// The MIME decoder accepts line breaks in the input; encode writes none.
		return Base64.getMimeDecoder().decode(octets);
	}

	/**
	 * Chiffre de contrôle modulo 10 (pondération 3 et 1 en partant de la droite, comme l'EAN).
	 */
	public static String checkDigit(String chiffres)
	{
		int somme = 0;
		int poids = 3;
		// Example: "123" gives 3×3 + 2×1 + 1×3 = 14, digit (10 − 4) % 10 = 6. Non-digits are
		// skipped; no digits gives "0".
		for (int i = chiffres.length() - 1; i >= 0; i--)
		{
			char c = chiffres.charAt(i);
			if (Character.isDigit(c))
			{
				somme += poids * (c - '0');
				poids = 4 - poids;
			}
		}
		return Integer.toString((10 - somme % 10) % 10);
	}

	/**
	 * "%1".."%n" remplacés par les valeurs données.
	 */
	public static String format(String modele, String[] valeurs)
	{
		if (modele == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < modele.length(); i++)
		{
			char c = modele.charAt(i);
			if (c == '%' && i + 1 < modele.length() && Character.isDigit(modele.charAt(i + 1)))
			{
				int fin = i + 1;
				// The whole run of digits is the rank: "%12" is the twelfth value, not "%1" then
				// "2".
				while (fin < modele.length() && Character.isDigit(modele.charAt(fin)))
				{
					fin++;
				}
				int rang = Integer.parseInt(modele.substring(i + 1, fin)) - 1;
				// An out-of-range rank, or %0, is copied as written; a null value writes nothing.
				if (valeurs != null && rang >= 0 && rang < valeurs.length)
				{
					sb.append(valeurs[rang] != null ? valeurs[rang] : "");
					i = fin - 1;
					continue;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Liste écrite avec des virgules, points-virgules, tabulations ou retours à la ligne.
	 */
	public static String[] splitList(String liste)
	{
		List<String> elements = new ArrayList<String>();
		// Runs of separators count as one and blank items are dropped: "a, ;b\n" gives {"a", "b"}.
		for (String s : liste.split("[,;\t\r\n]+"))
		{
			if (!s.trim().isEmpty())
			{
				elements.add(s.trim());
			}
		}
		return elements.toArray(new String[0]);
	}

	/**
	 * Expression régulière d'un motif à jokers ('*' et '?').
	 * 
	 * @param bComplet vrai pour que le motif couvre tout le texte
	 */
	public static String wildcardToRegex(String motif, boolean bComplet)
	{
		StringBuilder sb = new StringBuilder(bComplet ? "^" : "");
		StringBuilder litteral = new StringBuilder();
		for (int i = 0; i < motif.length(); i++)
		{
			char c = motif.charAt(i);
			if (c == '*' || c == '?')
			{
				if (litteral.length() > 0)
				{
					// Literal runs are quoted: "a*.txt" gives ^\Qa\E.*\Q.txt\E$ when complete.
					sb.append(Pattern.quote(litteral.toString()));
					litteral.setLength(0);
				}
				sb.append(c == '*' ? ".*" : ".");
			}
			else
			{
				litteral.append(c);
			}
		}
		if (litteral.length() > 0)
		{
			sb.append(Pattern.quote(litteral.toString()));
		}
		return sb.append(bComplet ? "$" : "").toString();
	}

	public static int charCode(char c)
	{
		// UTF-16 code unit; a character outside the BMP gives one of its two surrogates.
		return c;
	}

	public static String generateKey(int longueur)
	{
		final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder sb = new StringBuilder(longueur);
		for (int i = 0; i < longueur; i++)
		{
			// SecureRandom draws each character uniformly from the 62 letters and digits.
			sb.append(alphabet.charAt(aleatoire.nextInt(alphabet.length())));
		}
		return sb.toString();
	}

	/**
	 * Complète s à droite jusqu'à la longueur donnée avec le motif (des zéros s'il est vide).
	 */
	public static String pad(String s, int longueur, String motif)
	{
		String remplissage = isEmpty(motif) ? "0" : motif;
		StringBuilder sb = new StringBuilder(s == null ? "" : s);
		while (sb.length() < longueur)
		{
			sb.append(remplissage);
		}
		// Never shortens s: pad("ab", 5, "xy") gives "abxyx", but a longer s is returned whole.
		return sb.length() > longueur ? sb.substring(0, Math.max(longueur, s == null ? 0 : s.length())) : sb.toString();
	}
}
