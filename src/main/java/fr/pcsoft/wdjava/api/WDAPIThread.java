package fr.pcsoft.wdjava.api;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Threads nommés qui exécutent une procédure WL.
 */
public class WDAPIThread
{
	/** threadEtat : aucun thread de ce nom ne tourne. */
	private static final int THREAD_INEXISTANT = -1;

	/** threadEtat : le thread tourne. */
	private static final int THREAD_EN_COURS = 1;

	private static final Map<String, Thread> threads = new HashMap<String, Thread>();

	/**
	 * @param mode mode d'exécution (0 : normal)
	 */
	public static void threadExecute(final String nom, int mode, WDObjet procedure)
	{
		// la procédure se résout dans le thread appelant, qui la nomme
		final ProcedureReference reference = new ProcedureReference(procedure.getString());
		final WDCallback callback = WDCallback.create(reference, 0);
		// Names are case-insensitive: "Calcul" and "CALCUL" share one key.
		final String cle = nom.toLowerCase();
		synchronized (threads)
		{
			Thread existant = threads.get(cle);
			// A finished thread still in the map does not block reuse of its name.
			if (existant != null && existant.isAlive())
			{
				throw new WDException("Un thread nommé " + nom + " est déjà en cours.");
			}
			Thread thread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					// The call context is pushed on the new thread and popped in finally, even
					// when the procedure throws.
					WDAppelContexte.empiler(nom, reference.getProprietaire(), null, null, 0);
					try
					{
						callback.execute(new WDObjet[0]);
					}
					catch (RuntimeException e)
					{
						// Runtime errors end the thread with a log only; they never reach the
						// caller of threadExecute.
						DebugLog.logException("Thread " + nom, e);
					}
					finally
					{
						WDAppelContexte.depiler();
						synchronized (threads)
						{
							// Removes the entry only if it still holds this thread.
							if (threads.get(cle) == Thread.currentThread())
							{
								threads.remove(cle);
							}
						}
					}
				}
			}, nom);
			threads.put(cle, thread);
			// Started inside the lock, after put, so threadEtat sees it at once and its own
			// removal waits for this block to end.
			thread.start();
		}
	}

	/**
	 * @return 1 si le thread tourne, -1 s'il n'existe pas ou s'est terminé
	 */
	public static WDObjet threadEtat(String nom)
	{
		synchronized (threads)
		{
			Thread thread = threads.get(nom.toLowerCase());
			return new WDEntier(thread != null && thread.isAlive() ? THREAD_EN_COURS : THREAD_INEXISTANT);
		}
	}
}
