package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

/**
 * Condition de l'application non remplie (permission refusée, prérequis absent).
 */
public class ApplicationException extends WDBaseException
{
	public ApplicationException(String message)
	{
		super(message);
	}

	/**
	 * The detail is passed to WDBaseException separately from the message.
	 */
	public ApplicationException(String message, String detail)
	{
		super(message, detail);
	}
}
