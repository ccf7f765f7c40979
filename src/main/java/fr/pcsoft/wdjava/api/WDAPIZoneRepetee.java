package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * WL functions on loopers (row indices from 1).
 */
public class WDAPIZoneRepetee
{
	/**
	 * Adds a row with its values in attribute order; returns its index.
	 */
	public static WDObjet zoneRepeteeAjouteLigne(final WDZoneRepetee zoneRepetee, final WDObjet[] tabValeurs)
	{
		// The index is the one ajouterLigne reports, wrapped as a WL integer.
		return new WDEntier(zoneRepetee.ajouterLigne(tabValeurs));
	}

	public static void zoneRepeteeSupprimeTout(final WDZoneRepetee zoneRepetee)
	{
		zoneRepetee.supprimerTout();
	}
}
