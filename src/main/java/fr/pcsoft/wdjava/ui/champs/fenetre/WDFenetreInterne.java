package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;

/**
 * An internal window: its controls are shown inside another window (a sliding menu), in that
 * window's activity.
 */
public class WDFenetreInterne extends WDFenetre
{
	/**
	 * Closing the internal window leaves its host open.
	 */
	@Override
	protected void terminerActivite(final Activity activite)
	{
	}
}
