package fr.pcsoft.wdjava.core.exception;

/**
 * Même exception WL que fr.pcsoft.wdjava.core.erreur.WDException, sous le nom de ce paquet.
 */
public class WDException extends fr.pcsoft.wdjava.core.erreur.WDException
{
	public WDException(String message)
	{
		// Handlers of core.erreur.WDException catch this one too.
		super(message);
	}
}
