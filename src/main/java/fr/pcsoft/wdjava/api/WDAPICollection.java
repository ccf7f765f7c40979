package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Fonctions WL communes aux collections.
 */
public class WDAPICollection
{
	public static void supprimeTout(WDObjet collection)
	{
		// The collection is cleared through its array form.
		WDAPITableau.tableau(collection).supprimerTout();
	}
}
