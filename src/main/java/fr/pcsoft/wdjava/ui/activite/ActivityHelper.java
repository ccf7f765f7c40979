package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

public class ActivityHelper
{
	/**
	 * The activity of the window at the front, null if no window is open.
	 */
	public static Activity getCurrentActivity()
	{
		// Same as WDActivite.getActiviteCourante: activities that are finishing are skipped.
		return WDActivite.getActiviteCourante();
	}
}
