package fr.pcsoft.wdjava.core.exceptions;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Même exception WL que core.erreur.WDException, sous le nom de ce paquet.
 */
public class WDException2 extends WDException
{
	public WDException2(String message)
	{
		// Any handler of core.erreur.WDException catches it as well.
		super(message);
	}
}
