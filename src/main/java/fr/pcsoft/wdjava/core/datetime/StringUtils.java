/*
 * Thin string helpers: isEmpty is true for null or empty text, and isNullOrEmpty also treats
 * whitespace-only text as empty. The other methods forward to StringUtil and CoreCodec.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.util.StringUtil;

public class StringUtils
{
	public static boolean isEmpty(String s)
	{
		return s == null || s.isEmpty();
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.trim().isEmpty();
	}

	public static String normalize(String s)
	{
		return StringUtil.normalize(s);
	}

	public static int compare(String a, String b, int options)
	{
		return StringUtil.compare(a, b, options);
	}

	public static String format(String modele, String[] valeurs)
	{
		return CoreCodec.format(modele, valeurs);
	}
}
