/*
 * Runs a callback repeatedly on the thread handler, reposting itself after each interval for as
 * long as running is true. start schedules the first run, and stop, reached for example through
 * TaskScheduler2.detachTask when runCallback hits maxRuns or finds the window closed, ends the
 * cycle.
 */
package fr.pcsoft.wdjava.tasks;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.thread.ThreadHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

/**
 * Callback où un délais d'attente
 */
public class DelayedTask extends Task implements Runnable
{
	private int interval = 0;

	private int remaining = 0;

	private boolean running = false;

	public DelayedTask(final int id, final int delay, final WDCallback callback, final Window window, final int maxRuns)
	{
		super(id, delay, callback, window, maxRuns);
		remaining = this.interval = delay;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.tasks.Task#stop()
	 */
	@Override
	public void stop()
	{
		running = false;
		if (listener != null)
		{
			listener.onStopped(id);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.tasks.Task#onCompleted(int)
	 */
	@Override
	public void onCompleted(final int runCount)
	{
		remaining = runCount;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.tasks.Task#start()
	 */
	@Override
	public void start()
	{
		running = true;
		if (listener != null)
		{
			listener.onStarted(id);
		}
		// With a positive delay the first run waits one interval; a delay of zero or less runs at
		// once on the calling thread.
		if (remaining > 0)
		{
			ThreadHelper.getHandler().postDelayed(this, interval);
		}
		else
		{
			run();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.tasks.Task#release()
	 */
	@Override
	public void release()
	{
		super.release();
	}

	@Override
	public void run()
	{
		if (running)
		{
			runCallback(callback);
		}

		// Checked again because the callback run may have detached the task, which calls stop;
		// without this check a removed task would be reposted.
		if (running)
		{
			// On recaclule le prochain moment d'exécution
			// planifie.
			ThreadHelper.getHandler().postDelayed(this, interval);
		}
		else
		{
			window = null;
		}
	}
}
