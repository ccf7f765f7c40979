package fr.pcsoft.wdjava.core.types;

/**
 * Chaîne (ANSI) : même comportement que la chaîne Unicode sous Android.
 */
public class WDChaine extends WDChaineU
{
	public WDChaine()
	{
		super();
	}

	public WDChaine(String valeur)
	{
		// Null becomes "", as in WDChaineU.
		super(valeur);
	}
}
