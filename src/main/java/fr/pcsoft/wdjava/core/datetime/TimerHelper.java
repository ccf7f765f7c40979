package fr.pcsoft.wdjava.core.datetime;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Attentes d'un événement signalé par un autre code (fermeture d'une boîte de dialogue...).
 */
public class TimerHelper
{
	private static final Map<Integer, CountDownLatch> attentes = new HashMap<Integer, CountDownLatch>();

	private static int dernierId = 0;

	/**
	 * Donne une file de messages au thread courant s'il n'en a pas, pour y recevoir les
	 * notifications du système.
	 */
	public static void prepare()
	{
		// Looper.prepare throws if the thread already has one.
		if (Looper.myLooper() == null)
		{
			Looper.prepare();
		}
	}

	public static synchronized int createWait()
	{
		// Ids start at 1 and only increase.
		attentes.put(++dernierId, new CountDownLatch(1));
		return dernierId;
	}

	public static void signal(int id)
	{
		CountDownLatch attente;
		synchronized (TimerHelper.class)
		{
			attente = attentes.get(id);
		}
		if (attente != null)
		{
			// A signal sent before the wait is kept: the latch stays open and waitFor returns at
			// once.
			attente.countDown();
		}
	}

	/**
	 * Attend le signal de l'attente id.
	 * 
	 * @param delai délai maximal en millisecondes, 0 ou moins pour attendre sans limite
	 */
	public static void waitFor(int delai, int id, int options, Object donnees)
	{
		CountDownLatch attente;
		synchronized (TimerHelper.class)
		{
			attente = attentes.get(id);
		}
		// Unknown or already used id: nothing to wait for.
		if (attente == null)
		{
			return;
		}
		try
		{
			if (delai > 0)
			{
				attente.await(delai, TimeUnit.MILLISECONDS);
			}
			else
			{
				attente.await();
			}
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		finally
		{
			synchronized (TimerHelper.class)
			{
				// Removed whatever the outcome, so each id serves a single wait.
				attentes.remove(id);
			}
		}
	}
}
