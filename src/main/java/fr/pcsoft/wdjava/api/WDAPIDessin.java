package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Drawing sequences of list elements.
 */
public class WDAPIDessin
{
	/**
	 * Starts the stored value of a list element, in the text given to ListeAjoute: what comes
	 * before it is shown, what follows it is the element's stored value.
	 */
	public static final char LIEN = '\u001F';

	/**
	 * gLien: the sequence that gives the list element it ends the stored value given.
	 */
	public static WDObjet gLien(final String strValeur)
	{
		// LIEN comes first, so whatever precedes this result in the element text stays displayed.
		return new WDChaineU(LIEN + strValeur);
	}
}
