package fr.pcsoft.wdjava.core.parcours.champ;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.ui.champs.liste.WDListeLignes;

/**
 * POUR TOUT LIGNE of a table or a looper: each row in turn is the current row.
 */
public class WDParcoursChamp
{
	/**
	 * @param nOptions options of the loop; it always goes from the first row to the last
	 */
	public static IWDParcours pourTout(final WDListeLignes liste, final int nOptions)
	{
		// The list builds the iteration itself; nOptions is not passed on.
		return liste.parcourir();
	}
}
