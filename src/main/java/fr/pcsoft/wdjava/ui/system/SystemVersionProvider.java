package fr.pcsoft.wdjava.ui.system;

import android.os.Build;

public class SystemVersionProvider
{
	/**
	 * The Android release as a number, major.minor ("7.1.2" gives 7.1).
	 */
	public static double getVersion()
	{
		final String[] parties = Build.VERSION.RELEASE.split("\\.");
		// "8.1.0" gives 8.1 and "9" gives 9.0. A release that is not numeric throws
		// NumberFormatException.
		return Double.parseDouble(parties.length > 1 ? parties[0] + "." + parties[1] : parties[0]);
	}
}
