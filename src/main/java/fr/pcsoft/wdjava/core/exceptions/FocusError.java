package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.utils.UiRunner;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Erreur qui interrompt un traitement et permet ensuite de rendre le focus à l'élément cible.
 */
public class FocusError extends Error
{

	private UIElement target = null;

	private final static String[] messages = {
			/* 00 */
			unscramble(toScrambledChars("")),
			/* 01 */
			unscramble(toScrambledChars("")) };

	public FocusError(final UIElement element)
	{
		target = element;
	}

	private static String unscramble(final char[] stringChars)
	{
		for (int i = 0, len = stringChars.length; len > i; i++)
		{
			stringChars[i] ^= i % 5 == 1 ? 84 : i % 5 == 2 ? 84 : i % 5 == 3 ? 41 : i % 5 == 4 ? 59 : 50;
		}
		return new String(stringChars).intern();
	}

	private static char[] toScrambledChars(final String scrambledString)
	{
		final char[] stringChars = scrambledString.toCharArray();
		if (stringChars.length < 2)
		{
			stringChars[0] ^= 59;
		}
		return stringChars;
	}

	/**
	 * Met à null la référence vers l'élément cible de la gestion du focus.
	 */
	public void clearTarget()
	{
		target = null;
	}

	public void restoreFocus()
	{
		if (target != null)
		{
			if (WDAppelContexte.getContexte().testFlag(16, target) || WDAppelContexte.getContexte().testFlag(16, target))
			{
				final UIElement focusTarget = target;
				UiRunner.post(new Runnable()
				{
					@Override
					public void run()
					{
						focusTarget.prendreFocus();
					}
				});
			}
			else
			{
				target.prendreFocus();
			}
		}
	}

	@Override
	public String getMessage()
	{
		return messages[0];
	}

	@Override
	public void printStackTrace()
	{
		// aucune pile d'appels n'est affichée
	}

	@Override
	public void printStackTrace(final PrintStream stream)
	{
		stream.println(messages[1]);
	}

	@Override
	public void printStackTrace(final PrintWriter writer)
	{
		// aucune pile d'appels n'est affichée
	}

}
