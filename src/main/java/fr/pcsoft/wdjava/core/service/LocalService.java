package fr.pcsoft.wdjava.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.thread.ManagedThreadBase;

/**
 * Service local de l'application : les threads WL qui lui sont confiés démarrent et gardent le
 * processus actif tant qu'ils tournent.
 */
public class LocalService extends Service
{
	private static LocalService s_instance;
	private final List<ManagedThreadBase> threads = new ArrayList<ManagedThreadBase>();

	/** Le service en cours d'exécution, null tant qu'il n'est pas créé. */
	public static LocalService getInstance()
	{
		return s_instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set on creation and cleared on destruction; callers must allow for null.
		s_instance = this;
	}

	@Override
	public void onDestroy()
	{
		s_instance = null;
		super.onDestroy();
	}

	public void addThread(ManagedThreadBase thread)
	{
		synchronized (threads)
		{
			// Threads that have finished (started and no longer alive) are dropped before each
			// add. Threads that have not started yet are kept, so the list holds only waiting or
			// running threads.
			threads.removeIf(t -> !t.isAlive() && t.getState() != Thread.State.NEW);
			threads.add(thread);
		}
		thread.release();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
