package fr.pcsoft.wdjava.ui.color;

/**
 * Darker and lighter shades that a palette sets for its colours. The runtime's palette sets none,
 * so ColorUtils computes every shade itself.
 */
public class ColorPalette
{
	public static WDColor getDarker(int nCouleur)
	{
		// Null: no shade is set for any colour.
		return null;
	}

	public static WDColor getLighter(int nCouleur)
	{
		return null;
	}
}
