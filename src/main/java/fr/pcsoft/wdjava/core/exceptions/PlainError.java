package fr.pcsoft.wdjava.core.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur dont la pile d'appels n'est pas affichée.
 */
public class PlainError extends Error
{

	private final static String[] messages = {
			/* 00 */
			unscramble(toScrambledChars("")),
			/* 01 */
			unscramble(toScrambledChars("")) };

	/**
	 * Décode une chaine avec un cheffrement intercalé
	 */
	private static String unscramble(final char[] stringChars)
	{
		for (int i = 0, len = stringChars.length; len > i; i++)
		{
			stringChars[i] ^= i % 5 == 1 ? 66 : i % 5 == 2 ? 60 : i % 5 == 3 ? 25 : i % 5 == 4 ? 12 : 56;
		}
		return new String(stringChars).intern();
	}

	private static char[] toScrambledChars(final String scrambledString)
	{
		final char[] stringChars = scrambledString.toCharArray();
		if (stringChars.length < 2)
		{
			stringChars[0] ^= 12;
		}
		return stringChars;
	}

	@Override
	public String getMessage()
	{
		return messages[1];
	}

	@Override
	public void printStackTrace()
	{
		// aucune pile d'appels n'est affichée
	}

	@Override
	public void printStackTrace(final PrintStream stream)
	{
		stream.println(messages[0]);
	}

	@Override
	public void printStackTrace(final PrintWriter writer)
	{
		// aucune pile d'appels n'est affichée
	}

}
