/*
 * Thin wrappers over MessageResources: a message by id, its secondary text as a label, or a
 * message with one argument.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Messages affichés à l'utilisateur, lus par {@link MessageResources}.
 */
public class MessageHelper
{
	public static String getMessage(final String id)
	{
		return MessageResources.getMessage(id);
	}

	public static String getLabel(final String id)
	{
		return MessageResources.getSecondaryMessage(id);
	}

	public static String formatMessage(final String id, final String argument)
	{
		return MessageResources.getMessageWithArg(id, argument);
	}

	public static String formatMessageWithDetail(final String id, final String argument, final Object detail)
	{
		// The detail goes on its own line after the formatted message, in its string form.
		return MessageResources.getMessageWithArg(id, argument) + "\n" + detail;
	}
}
