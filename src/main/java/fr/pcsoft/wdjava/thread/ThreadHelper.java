/*
 * Hands out one lazily created Handler, replaced whenever the cached one is not bound to the main
 * looper.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper
{
	private static Handler handler = null;

	/**
	 * Handler du thread principal, partagé.
	 */
	public static synchronized Handler getHandler()
	{
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
		{
			handler = new MainHandler();
		}
		return handler;
	}
}
