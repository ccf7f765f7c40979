package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Thread qui exécute une procédure WL.
 */
public class CallbackThread extends ManagedThreadBase
{
	private final CallbackTask tache;

	/**
	 * @param timeout délai accordé au thread, en millisecondes (non utilisé par l'exécution)
	 */
	public CallbackThread(String nom, int priorite, long timeout, WDCallback callback, WDObjet[] parametres)
	{
		super(nom, priorite);
		// A null parameter array becomes an empty one, so the task always gets an array.
		tache = new CallbackTask(callback, parametres != null ? parametres : new WDObjet[0]);
	}

	@Override
	protected void execute()
	{
		tache.run();
		try
		{
			// Any exception from getResult goes to the error manager rather than out of execute.
			tache.getResult();
		}
		catch (Exception e)
		{
			WDErreurManager.handleException(e);
		}
	}
}
