package fr.pcsoft.wdjava.ui.utils;

import android.util.TypedValue;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Sizes that depend on the device's screen.
 */
public class SystemVersionProvider
{
	/** Marges horizontales du texte d'un élément de liste, en pixels (8 dp). */
	public static final int itemPaddingLeft = (int) toPixelSize(8, TypedValue.COMPLEX_UNIT_DIP);
	/**
	 * This is computed when the class loads, so WDAppManager's resources must already be
	 * available. The cast truncates: 8 dp at density 1.33 is 10.66 px and gives 10.
	 */
	public static final int itemPaddingRight = itemPaddingLeft;

	/**
	 * A size in the given unit (TypedValue.COMPLEX_UNIT_*) as pixels of this screen.
	 */
	public static float toPixelSize(final int taille, final int unite)
	{
		// The size is an int, so fractional sizes cannot be asked for.
		return TypedValue.applyDimension(unite, taille, WDAppManager.getResources().getDisplayMetrics());
	}
}
