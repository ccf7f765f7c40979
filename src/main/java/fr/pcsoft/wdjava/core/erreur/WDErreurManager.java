package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Traitement des erreurs du framework : une erreur fatale arrête le code en cours par une
 * {@link WDException}, une erreur non fatale est tracée et positionne ErreurDétectée.
 */
public class WDErreurManager
{
	/**
	 * Logs first, then always throws, so code after a call to this method is never reached.
	 */
	public static void declencherErreur(final String message)
	{
		DebugLog.reportError(message);
		throw new WDException(message);
	}

	public static void raiseError(final String message)
	{
		declencherErreur(message);
	}

	/**
	 * Does not throw: execution goes on, with ErreurDetectee set.
	 */
	public static void reportError(final String message)
	{
		DebugLog.reportError(message);
		WDObjet.ErreurDetectee.setValeur(true);
	}

	public static void report(final String message)
	{
		DebugLog.report(message);
	}

	public static void warning(final String message)
	{
		// Same as report(); nothing here sets ErreurDetectee.
		DebugLog.report(message);
	}

	public static void handleException(final Exception e)
	{
		DebugLog.logException(e.getMessage(), e);
		WDObjet.ErreurDetectee.setValeur(true);
	}
}
