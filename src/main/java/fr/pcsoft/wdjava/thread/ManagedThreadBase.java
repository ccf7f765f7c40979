package fr.pcsoft.wdjava.thread;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.context.ExecutionContext;
import fr.pcsoft.wdjava.database.hf.HFThreadData;

/**
 * Thread WL nommé : son état, le registre (fenêtre) qui le suit, les sémaphores qu'il tient.
 * Un thread créé attend release() pour démarrer.
 */
public abstract class ManagedThreadBase extends Thread implements ManagedThread
{
	private final ManagedThread parent;

	private final Object lock = new Object();

	private final List<CountingSemaphore> semaphores = new ArrayList<CountingSemaphore>();

	private volatile int state = STATE_NEW;

	private ThreadRegistry registry = null;

	private HFThreadData tag = null;

	private ExecutionContext context = null;

	protected ManagedThreadBase(String nom, int priorite)
	{
		super(nom);
		Thread courant = Thread.currentThread();
		// The creating thread is the parent only when it is itself a managed thread; otherwise the
		// parent is null.
		parent = courant instanceof ManagedThread ? (ManagedThread) courant : null;
		// Clamped into Thread.MIN_PRIORITY..MAX_PRIORITY (1..10), since setPriority throws
		// IllegalArgumentException outside that range. For example, 15 becomes 10 and 0 becomes 1.
		setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priorite)));
	}

	/**
	 * Le code du thread.
	 */
	protected abstract void execute();

	@Override
	public final void run()
	{
		// Read here, on the thread itself, rather than in the constructor on the creating thread.
		context = ExecutionContext.getCourant();
		state = STATE_RUNNING;
		try
		{
			execute();
		}
		finally
		{
			synchronized (semaphores)
			{
				// un thread qui se termine rend ce qu'il tenait encore
				for (CountingSemaphore s : new ArrayList<CountingSemaphore>(semaphores))
				{
					s.release(1);
				}
				semaphores.clear();
			}
			// The thread is marked dead and leaves its registry before waiters on the lock are
			// woken, so they see it finished.
			state = STATE_DEAD;
			if (registry != null)
			{
				registry.supprimerThread(this);
			}
			synchronized (lock)
			{
				lock.notifyAll();
			}
		}
	}

	public String getWLName()
	{
		return getName();
	}

	public void setState(int etat)
	{
		state = etat;
	}

	public boolean isRunning()
	{
		// False as soon as run has finished, even while isAlive is still true.
		return isAlive() && state != STATE_DEAD;
	}

	public Object getLock()
	{
		return lock;
	}

	public void registerSemaphore(CountingSemaphore s)
	{
		synchronized (semaphores)
		{
			semaphores.add(s);
		}
	}

	public void unregisterSemaphore(CountingSemaphore s)
	{
		synchronized (semaphores)
		{
			semaphores.remove(s);
		}
	}

	public void setRegistry(ThreadRegistry r)
	{
		registry = r;
	}

	@Override
	public ThreadRegistry getRegistry()
	{
		return registry;
	}

	@Override
	public ManagedThread getParent()
	{
		return parent;
	}

	@Override
	public void setTag(HFThreadData newTag)
	{
		tag = newTag;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends HFThreadData> T getData()
	{
		return (T) tag;
	}

	@Override
	public ExecutionContext getContext()
	{
		return context;
	}

	/**
	 * Vrai si le thread est terminé, après l'avoir attendu au plus timeout millisecondes
	 * (sans limite si négatif).
	 */
	@Override
	public boolean isStopped(int timeout)
	{
		try
		{
			// Negative waits without limit. Zero does not wait and only checks.
			if (timeout < 0)
			{
				join();
			}
			else if (timeout > 0)
			{
				join(timeout);
			}
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag so the caller can still see the interruption.
			Thread.currentThread().interrupt();
		}
		return !isAlive();
	}

	/**
	 * Démarre le thread s'il attend encore.
	 */
	@Override
	public synchronized void release()
	{
		// Synchronized with the NEW check, so two concurrent calls cannot both call start, which
		// would throw IllegalThreadStateException.
		if (getState() == Thread.State.NEW)
		{
			start();
		}
	}
}
