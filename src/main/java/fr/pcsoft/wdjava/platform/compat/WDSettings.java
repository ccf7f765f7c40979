package fr.pcsoft.wdjava.platform.compat;

import android.graphics.Paint;
import android.view.View;

/**
 * Calls on views whose availability depends on the Android version.
 */
public class WDSettings
{
	private static WDSettings s_instance;

	/**
	 * Synchronized so that threads racing on first use share one instance.
	 */
	public static synchronized WDSettings getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new WDSettings();
		}
		return s_instance;
	}

	/**
	 * This call touches the view, so it must run on the UI thread.
	 */
	public void setLayerType(final View view, final int layerType, final Paint paint)
	{
		view.setLayerType(layerType, paint);
	}
}
