package fr.pcsoft.wdjava.core.util;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Noms comparés sans tenir compte de la casse ni des accents (fichiers, rubriques, threads).
 */
public class StringUtil
{
	/** Option de compare : sans tenir compte de la casse. */
	public static final int IGNORE_CASE = 4;

	/** Option de compare : sans tenir compte des accents. */
	public static final int IGNORE_ACCENTS = 16;

	public static String normalize(Object nom)
	{
		if (nom == null)
		{
			return "";
		}
		// NFD splits accented letters so the marks can be dropped: "Élève" gives "eleve".
		// Locale.ROOT keeps lowercasing the same on every device.
		return Normalizer.normalize(nom.toString(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	public static String normalize(String nom)
	{
		// The cast selects the Object overload; without it, this method would call itself.
		return normalize((Object) nom);
	}

	public static int compare(Object a, String b, int options)
	{
		String x = a == null ? "" : a.toString();
		String y = b == null ? "" : b;
		// Options combine as bits, so IGNORE_CASE | IGNORE_ACCENTS (20) applies both.
		if ((options & IGNORE_ACCENTS) != 0)
		{
			x = Normalizer.normalize(x, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
			y = Normalizer.normalize(y, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		}
		return (options & IGNORE_CASE) != 0 ? x.compareToIgnoreCase(y) : x.compareTo(y);
	}
}
