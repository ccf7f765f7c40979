package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.tasks.Task;
import fr.pcsoft.wdjava.tasks.TaskScheduler2;

/**
 * Minuteries : la procédure nommée est appelée sur le thread principal à chaque échéance.
 */
public class WDAPITimer
{
	/**
	 * @param procedure nom de la procédure ("Classe.méthode", "collection.procédure", ...)
	 * @param centiemes intervalle, en centièmes de seconde
	 * @param id identifiant voulu pour la minuterie, 0 pour en obtenir un
	 * @return l'identifiant de la minuterie, 0 en cas d'échec
	 */
	public static WDObjet timerSys(WDObjet procedure, int centiemes, long id)
	{
		try
		{
			WDCallback callback = WDCallback.create(new ProcedureReference(procedure.getString()), 0, true);
			// An id of 0 or less asks the scheduler for a new one.
			long idTimer = id > 0 ? id : TaskScheduler2.nextId();
			// Hundredths to milliseconds: 50 gives 500 ms.
			TaskScheduler2.scheduleTask(callback, centiemes * 10, idTimer, true, Task.UNLIMITED);
			return new WDEntier((int) idTimer);
		}
		catch (WDException e)
		{
			// Only a WDException becomes a 0 result with the WL error set; other exceptions
			// propagate.
			OutilsAPI.setErreur(e.getMessage());
			return new WDEntier(0);
		}
	}
}
