/*
 * Turns a numeric error code into a readable message about the WDObjet given at construction, by
 * picking a message key from the static table and filling it through MessageResources with the
 * target's type name, element name or value. Codes from 1000 to 1999 go through a switch of
 * code-specific messages when the target is an object with code, while other codes, and in-range
 * codes for other objects, fall back to a message built from the type name. The exception itself
 * is created with an empty message, so the text comes from buildMessage.
 */
package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.ui.UIElement;

/**
 * @see WDBaseException
 */
public class ObjectException extends WDBaseException
{

	/**
	 * Object the message describes; buildMessage yields an empty text when it is null.
	 */
	private WDObjet target = null;

	private final static String[] messages = {
			/* 00 */
			unscramble(toScrambledChars("")),
			/* 01 */
			unscramble(toScrambledChars("")),
			/* 02 */
			unscramble(toScrambledChars("")),
			/* 03 */
			unscramble(toScrambledChars("")),
			/* 04 */
			unscramble(toScrambledChars("")),
			/* 05 */
			unscramble(toScrambledChars("")),
			/* 06 */
			unscramble(toScrambledChars("")),
			/* 07 */
			unscramble(toScrambledChars("")),
			/* 08 */
			unscramble(toScrambledChars("")),
			/* 09 */
			unscramble(toScrambledChars("")),
			/* 10 */
			unscramble(toScrambledChars("")),
			/* 11 */
			unscramble(toScrambledChars("")),
			/* 12 */
			unscramble(toScrambledChars("")),
			/* 13 */
			unscramble(toScrambledChars("")),
			/* 14 */
			unscramble(toScrambledChars("")),
			/* 15 */
			unscramble(toScrambledChars("")),
			/* 16 */
			unscramble(toScrambledChars("")),
			/* 17 */
			unscramble(toScrambledChars("")),
			/* 18 */
			unscramble(toScrambledChars("")),
			/* 19 */
			unscramble(toScrambledChars("")) };

	/**
	 * The target may be null, in which case buildMessage reports it through DebugLog and returns
	 * an empty text.
	 */
	public ObjectException(WDObjet target)
	{
		super("");
		this.target = target;
	}

	/**
	 * Each character is XORed in place with one of five values chosen by its index modulo 5, and
	 * the resulting string is interned.
	 */
	private static String unscramble(final char[] stringChars)
	{
		for (int i = 0, len = stringChars.length; len > i; i++)
		{
			stringChars[i] ^= i % 5 == 1 ? 104 : i % 5 == 2 ? 8 : i % 5 == 3 ? 38 : i % 5 == 4 ? 46 : 62;
		}
		return new String(stringChars).intern();
	}

	private static char[] toScrambledChars(final String scrambledString)
	{
		final char[] stringChars = scrambledString.toCharArray();
		if (stringChars.length < 2)
		{
			stringChars[0] ^= 46;
		}
		return stringChars;
	}

	/**
	 * Construit le message d'erreur correspondant au code donné pour l'objet cible.
	 */
	public String buildMessage(final int resource)
	{
		// If DebugLog.check returns, the null branch below still yields an empty text instead of
		// dereferencing target.
		DebugLog.check(target != null, messages[8]);

		final String libelleErr;

		if (target == null)
		{
			libelleErr = "";
		}
		else if (resource >= 1000 && resource < 2000)
		{
			// Objects for which isObjetAPCode is false all get the same message built from their
			// type name, whatever the code in this range.
			if (!target.isObjetAPCode())
			{
				libelleErr = MessageResources.getGroupMessageWithTwoArgs(
						messages[10],
						target.getNomType(),
						MessageResources.getMessage(
								messages[5]
						)
				);
			}
			else
			{
				// Every case except 1000 casts the target to UIElement, so these codes expect the
				// target to be a UI element.
				switch (resource)
				{
					case 1000:
						libelleErr = MessageResources.getGroupMessageWithArg(
								messages[7],
								target.getString()
						);
						break;
					// Two lines joined by a newline: the first names the element, the second gives
					// its type name.
					case 1004:
						libelleErr = MessageResources.getGroupMessageWithArg(
								messages[11],
								((UIElement) target).getName()
								)
								+ "\n"
								+ MessageResources.getGroupMessageWithArg(messages[3],
										target.getNomType());
						break;
					case 1005:
						libelleErr = MessageResources.getGroupMessageWithArg(
								messages[18],
								((UIElement) target).getName()
						);
						break;
					case 1012:
					// Three codes share one template filled with the element name, and the second
					// argument is picked by code: 1012 uses entry 1, 1001 entry 2 and 1007 entry
					// 16.
					case 1001:
					case 1007:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[13],
								((UIElement) target).getName(),
								MessageResources.getMessage(
										resource == 1012 ? messages[1] :
												resource == 1001 ? messages[2]
														: messages[16]
								));
						break;
					case 1008:
						libelleErr = MessageResources.getGroupMessageWithArg(
								messages[12],
								((UIElement) target).getName()
						);
						break;
					// Same template as 1012, 1001 and 1007, with its own second message.
					case 1010:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[13],
								((UIElement) target).getName(),
								MessageResources.getMessage(messages[6])
						);
						break;
					// 1011, 1019 and 1020 produce identical text from the element name and the
					// type name.
					case 1011:
					case 1019:
					case 1020:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[17],
								((UIElement) target).getName(),
								target.getNomType());
						break;
					case 1014:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[0],
								((UIElement) target).getName(),
								target.getNomType());

						break;
					case 1015:
						libelleErr = MessageResources
								.getGroupMessageWithTwoArgs(messages[9], ((UIElement) target).getName(), target.getNomType());
						break;
					case 1016:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[14],
								((UIElement) target).getName(),
								target.getNomType());
						break;
					case 1018:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[19],
								((UIElement) target).getName(),
								target.getNomType());
						break;
					case 1017:

						libelleErr = MessageResources.getGroupMessageWithTwoArgs(
								messages[15],
								((UIElement) target).getName(),
								MessageResources.getMessage(messages[4]));

						break;
					// Any other code from 1000 to 1999 reuses the template of 1012 with the code's
					// own text from CoreText; for example 1003 gives the element name plus
					// CoreText.getCodeText(1003).
					default:
						libelleErr = MessageResources.getGroupMessageWithTwoArgs(messages[13],
								((UIElement) target).getName(),
								CoreText.getCodeText(resource));
				}
			}
		}
		else
		{
			// Codes outside 1000 to 1999, such as 42 or 2500, use the type-name template with the
			// code's CoreText text, and this branch never casts the target.
			libelleErr = MessageResources.getGroupMessageWithTwoArgs(messages[10],
					target.getNomType(), CoreText.getCodeText(resource));
		}
		return libelleErr;
	}

}
