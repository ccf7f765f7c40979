package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Annulation d'un traitement (levée pour interrompre une tâche en cours).
 */
public class CancelException extends WDException
{
	public CancelException(String message)
	{
		// As a WDException, it also becomes the thread's current exception.
		super(message);
	}
}
