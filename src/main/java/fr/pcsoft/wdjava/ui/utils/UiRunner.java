package fr.pcsoft.wdjava.ui.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the thread of the interface.
 */
public class UiRunner
{
	private static Handler handler = null;

	public static void post(final Runnable code)
	{
		synchronized (UiRunner.class)
		{
			// The handler is created on first use, under the class lock, so only one is ever made.
			if (handler == null)
			{
				handler = new Handler(Looper.getMainLooper());
			}
		}
		// The code runs later on the main looper, even when called from the main thread.
		handler.post(code);
	}
}
