package fr.pcsoft.wdjava.ui.utils;

/**
 * WL colours are 0x00BBGGRR; negative values stand for "none", "automatic" or a colour of the
 * design template, which this host leaves to the Android default.
 */
public class CouleurWL
{
	/**
	 * Call this before versArgb: versArgb would turn a negative value into some opaque colour as
	 * well.
	 */
	public static boolean isDefinie(final int nCouleurWL)
	{
		return nCouleurWL >= 0;
	}

	public static int versArgb(final int nCouleurWL)
	{
		final int r = nCouleurWL & 0xFF;
		final int g = (nCouleurWL >> 8) & 0xFF;
		final int b = (nCouleurWL >> 16) & 0xFF;
		// Red and blue swap places and the top byte becomes fully opaque: 0x00336699 gives
		// 0xFF996633. The input's top byte is ignored.
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}
