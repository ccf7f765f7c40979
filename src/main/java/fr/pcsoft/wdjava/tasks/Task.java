/*
 * Base of scheduled callbacks: holds the callback, its arguments, the owning window and a run
 * counter, while runCallback applies the rules shared by subclasses. Subclasses decide timing
 * through start and stop, and release ends the task by notifying the listener and dropping its
 * references.
 */
package fr.pcsoft.wdjava.tasks;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.exceptions.CancelException;
import fr.pcsoft.wdjava.core.exceptions.FocusError;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

public abstract class Task
{
	protected WDCallback callback = null;

	protected TaskListener listener = null;

	protected int id = 0;

	protected Window window;

	protected int maxRuns = Integer.MAX_VALUE;

	protected int runCount = 0;

	private WDObjet[] arguments = null;

	public static final int UNLIMITED = Integer.MAX_VALUE;

	public Task(final int id, final int delay, final WDCallback callback, final Window window, final int maxRuns)
	{
		this.id = id;
		this.window = window;
		this.maxRuns = maxRuns;
		this.callback = callback;
	}

	public abstract void start();

	public abstract void stop();

	public abstract void onCompleted(int runCount);

	public final void setListener(final TaskListener listener)
	{
		this.listener = listener;
	}

	protected void runCallback(final WDCallback callback)
	{
		// A task with no window runs regardless, while one whose window is closed is detached
		// instead of run.
		if (window == null || window.estOuverte())
		{
			// Example: with maxRuns 3, the fourth call finds runCount 3 and detaches the task
			// without running the callback.
			if (maxRuns != UNLIMITED && runCount >= maxRuns)
			{
				TaskScheduler2.detachTask(id);
				return;
			}

			// Published so TaskScheduler2.getCurrentId can tell which task is running; the finally
			// block resets it to -1 on every exit.
			TaskScheduler2.currentId = id;
			try
			{
				if (this.arguments == null || this.arguments.length == 0)
				{
					callback.execute(1, new WDObjet[0]);
				}
				else
				{
					callback.execute(this.arguments);
				}
				// Only a run that returns normally is counted; a CancelException or FocusError
				// leaves runCount unchanged.
				runCount++;
				return;
			}
			catch (final CancelException e)
			{
				return;
			}
			catch (final FocusError e)
			{
				// Dropping the target keeps the caught error from holding the UI element.
				e.clearTarget();
			}
			finally
			{
				TaskScheduler2.currentId = -1;
			}
		}
		else
		{
			// la fenêtre associée est fermée : la tâche est retirée
			TaskScheduler2.detachTask(id);
		}
	}

	public final void setArguments(final WDObjet... arguments)
	{
		this.arguments = arguments;
		if (this.arguments != null)
		{
			WDParametre.traiterParametreTraitementNonBloquant(this.arguments);
		}
	}

	public WDCallback getCallback()
	{
		return callback;
	}

	/**
	 * The listener receives onCompleted before it is cleared, so notifications after release reach
	 * no one.
	 */
	public void release()
	{
		if (listener != null)
		{
			listener.onCompleted(id);
		}
		if (callback != null)
		{
			callback.release();
		}
		window = null;
		arguments = null;
		listener = null;
	}

	public int getId()
	{
		return id;
	}

}
