/*
 * Writes framework traces to the Android log under one tag, with the level set by the method: log
 * at debug, logMessage at info, report and check at warning, and the error variants and assertTrue
 * at error. Each message passes through String.valueOf, so a null message is logged as the text
 * null rather than failing. check and assertTrue log only when their condition is false.
 */
package fr.pcsoft.wdjava.core.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Traces du framework, écrites dans le journal Android.
 */
public class DebugLog
{
	private static final String TAG = "WDJava";

	public static void log(final String message)
	{
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(final String message, final Throwable e)
	{
		Log.d(TAG, String.valueOf(message), e);
	}

	public static void logMessage(final String message)
	{
		Log.i(TAG, String.valueOf(message));
	}

	public static void report(final String message)
	{
		Log.w(TAG, String.valueOf(message));
	}

	public static void reportError(final String message)
	{
		Log.e(TAG, String.valueOf(message));
	}

	public static void erreur(final String message)
	{
		Log.e(TAG, String.valueOf(message));
	}

	public static void error(final String message, final Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	public static void logError(final String message, final Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	public static void logException(final String message, final Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	public static void check(final boolean condition, final String message)
	{
		if (!condition)
		{
			report(message);
		}
	}

	public static void assertTrue(final boolean condition, final String message)
	{
		if (!condition)
		{
			reportError(message);
		}
	}

	public static boolean isDebugMode()
	{
		final Context context = WDAppManager.getAppContext();
		// A null application context gives false instead of failing; otherwise the application's
		// debuggable flag decides.
		return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
