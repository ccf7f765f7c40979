package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	/**
	 * A frame from its description: type, border colour, second border colour (focus), background
	 * colour, corner radii, border thickness and border style.
	 */
	public static WDCadre creerCadre_GEN(final int nType, final int nCouleurBordure, final int nCouleurBordure2, final int nCouleurFond,
			final int nRayonX, final int nRayonY, final int nEpaisseur, final int nStyle)
	{
		// The frame keeps the first border colour, the X radius and the thickness.
		return new WDCadre(nType, nCouleurBordure, nCouleurFond, nRayonX, nEpaisseur);
	}

	/**
	 * A frame drawn by a nine-part image of the template.
	 */
	public static WDCadre creerCadre_GEN(final String strImage, final int[] tabModes, final int[] tabMarges, final int nCouleurFond,
			final int nMode, final int nOptions)
	{
		// Whatever image is given, the frame draws nothing; see ImageFrame.
		return new ImageFrame();
	}
}
