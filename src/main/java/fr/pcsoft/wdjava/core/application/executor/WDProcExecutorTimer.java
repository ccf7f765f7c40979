package fr.pcsoft.wdjava.core.application.executor;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.tasks.DelayedTask;
import fr.pcsoft.wdjava.tasks.Task;
import fr.pcsoft.wdjava.tasks.TaskScheduler2;
import fr.pcsoft.wdjava.thread.ThreadHelper;

/**
 * Procédures automatiques lancées par une minuterie sur le thread principal. Le code d'une
 * procédure automatique "nom" est la méthode fWD_nom_autoWX de l'objet (fenêtre, classe) ou de
 * la collection qui la déclare.
 */
public class WDProcExecutorTimer
{
	/** Type : la procédure est répétée toutes les nDelai millisecondes. */
	private static final int TYPE_REPETEE = 0;

	private static final WDProcExecutorTimer instance = new WDProcExecutorTimer();

	/** Nom de la procédure (minuscules, sans accents) vers l'identifiant de sa tâche. */
	private final Map<String, Integer> taches = new HashMap<String, Integer>();

	public static WDProcExecutorTimer getInstance()
	{
		return instance;
	}

	/**
	 * @param nType 0 : répétée toutes les nDelai ms ; 1 : exécutée une fois, nDelai ms après
	 *            la fin du traitement en cours
	 * @param nRepetitions nombre d'exécutions d'une procédure répétée, 0 ou moins : sans limite
	 * @param nMode inutilisé ici
	 * @param parametres les paramètres passés à la procédure
	 */
	public void initExecAutoProcedure_GEN(String nom, int nType, long nDelai, int nRepetitions, int nMode, WDObjet... parametres)
	{
		// la procédure se résout ici, dans le contexte de l'appelant, pas à l'échéance
		WDCallback callback = WDCallback.create(new ProcedureReference(nom + "_autoWX"), parametres.length, true);
		// Type 0 with no positive count runs without limit; any other type runs once.
		int nbExecutions = nType == TYPE_REPETEE ? (nRepetitions > 0 ? nRepetitions : Task.UNLIMITED) : 1;
		final int id = (int) TaskScheduler2.nextId();
		// The key ignores case and accents, so "Màj" and "MAJ" name the same procedure.
		final String cle = cle(nom);
		Integer precedente;
		synchronized (taches)
		{
			// Registered before the old task is detached and the new one scheduled, so a
			// concurrent finAutomatisme already sees the new id.
			precedente = taches.put(cle, id);
		}
		if (precedente != null)
		{
			// Rescheduling a name replaces its earlier task.
			TaskScheduler2.detachTask(precedente);
		}
		final DelayedTask tache = TaskScheduler2.scheduleTask(callback, (int) nDelai, id, false, nbExecutions, parametres);
		// Started from the main thread's queue, after the code now running.
		ThreadHelper.getHandler().post(new Runnable()
		{
			@Override
			public void run()
			{
				// arrêtée (finAutomatisme) avant d'avoir démarré : elle ne démarre plus
				synchronized (taches)
				{
					// Also skipped when a later call for the same name has replaced this id.
					if (!Integer.valueOf(id).equals(taches.get(cle)))
					{
						return;
					}
				}
				tache.start();
			}
		});
	}

	/**
	 * Arrête la procédure automatique de ce nom ("Fenêtre.procédure" ou "procédure").
	 */
	public void finAutomatisme(String nom)
	{
		Integer id;
		synchronized (taches)
		{
			// Only the part after the last dot is the key: "Fen.MaProc" and "MaProc" stop the same
			// task.
			id = taches.remove(cle(nom.substring(nom.lastIndexOf('.') + 1)));
		}
		if (id != null)
		{
			TaskScheduler2.detachTask(id);
		}
	}

	private static String cle(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}
}
