/*
 * Keeps a static list of DelayedTask objects identified by id, replacing any task that reuses an
 * id and detaching a task by stopping, removing and releasing it in that order. It also tracks the
 * highest id used and the id of the task whose callback is running.
 */
package fr.pcsoft.wdjava.tasks;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskScheduler2
{

	static long lastId = 0;

	static ArrayList tasks = null;

	// identifiant de la tâche en cours d'exécution, -1 sinon
	static long currentId = -1;

	public static final int getCurrentId()
	{
		return (int) TaskScheduler2.currentId;
	}

	public final static synchronized DelayedTask detachTask(final int pIdTache)
	{
		if (tasks != null)
		{
			int i = 0;
			// Removing by index is safe here because the method returns right after, before the
			// iterator is used again.
			for (Iterator iterator = tasks.iterator(); iterator.hasNext(); i++)
			{
				final DelayedTask task = (DelayedTask) iterator.next();
				if (task.getId() == pIdTache)
				{
					task.stop();
					tasks.remove(i);
					task.release();
					return task;
				}
			}
		}
		return null;
	}

	public final static synchronized DelayedTask scheduleTask(final WDCallback callback, final int nTempsAttente,
			final long pIdTache, final boolean autoStart, final int nbExecution, WDObjet... pnumParent)
	{
		int index = 0;
		if (tasks == null)
		{
			tasks = new ArrayList();
		}
		else
		{
			// index stops at the matching task so the replacement takes its place; with ids [5, 7]
			// and a new id 9, index reaches 2 and the new task is appended.
			for (Iterator iterator = tasks.iterator(); iterator.hasNext(); index++)
			{
				final Task task = (Task) iterator.next();
				if (task.getId() == pIdTache)
				{
					task.stop();
					tasks.remove(index);
					task.release();
					break;
				}
			}
		}
		final DelayedTask poutineStart = new DelayedTask((int) pIdTache, nTempsAttente, callback,
				(Window) WDAppelContexte.getContexte().getCurrentWindow(), nbExecution);
		poutineStart.setArguments(pnumParent);
		tasks.add(index, poutineStart);
		// Keeps nextId above every id scheduled explicitly, so a generated id never reuses one.
		lastId = Math.max(lastId, pIdTache);
		if (autoStart)
		{
			poutineStart.start();
		}
		return poutineStart;
	}

	public final static DelayedTask scheduleTask(final CallbackTarget procedure,
			final int nTempsAttente, final long pIdTache, final boolean autoStart, final int nbExecution)
	{
		return scheduleTask(WDCallback.create(procedure, 0, true), nTempsAttente, pIdTache, autoStart,
				nbExecution);
	}

	public final static synchronized long nextId()
	{
		return ++lastId;
	}

}
