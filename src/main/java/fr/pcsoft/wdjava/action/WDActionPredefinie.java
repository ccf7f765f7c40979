/*
 * Runs a button's predefined action; only the close action, number 1, is handled.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * The predefined actions of the buttons.
 */
public class WDActionPredefinie
{
	private static final int ACTION_FERMER = 1;

	public static void executeActionPredefinie(final int nAction, final Object parametre)
	{
		// Any other number raises an error before the window-close call.
		if (nAction != ACTION_FERMER)
		{
			WDErreurManager.declencherErreur("Predefined action " + nAction + " is not available.");
		}
		WDAPIFenetre.ferme();
	}
}
