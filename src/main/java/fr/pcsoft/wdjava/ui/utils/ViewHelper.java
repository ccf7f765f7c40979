/*
 * Sets a view's layer type through the WDSettings instance, passing no paint for the layer.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

import fr.pcsoft.wdjava.platform.compat.WDSettings;

/**
 * Réglages des vues.
 */
public class ViewHelper
{
	public static void setLayerType(View vue, int nType)
	{
		WDSettings.getInstance().setLayerType(vue, nType, null);
	}
}
