package fr.pcsoft.wdjava.core.datetime;

/**
 * Tâche à résultat exécutable par un Runnable (voir {@link ResultTask}).
 */
public abstract class CallableTask<T> extends ResultTask<T>
{
	/**
	 * Adds no state; the result logic comes from ResultTask and subclasses.
	 */
	public CallableTask()
	{
		super();
	}
}
