package fr.pcsoft.wdjava.core.application.executor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Normalizer;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Méthodes automatiques exécutées dans un thread : le code de la méthode "nom" est la méthode
 * fWD_nom_autoWX de l'objet donné.
 */
public class WDProcExecutorThread
{
	/** Type : la méthode est répétée toutes les nDelai millisecondes. */
	private static final int TYPE_REPETEE = 0;

	private static final WDProcExecutorThread instance = new WDProcExecutorThread();

	public static WDProcExecutorThread getInstance()
	{
		return instance;
	}

	/**
	 * @param nType 0 : répétée toutes les nDelai ms ; 1 : exécutée une fois après nDelai ms
	 * @param nRepetitions nombre d'exécutions d'une méthode répétée, 0 ou moins : sans limite
	 * @param nMode inutilisé ici
	 * @param proprietaire l'objet dont la méthode est exécutée
	 */
	public void initExecAutoMethode_GEN(final String nom, final int nType, final long nDelai, final int nRepetitions, int nMode,
			final Object proprietaire)
	{
		// Looked up before the thread starts, so an unknown name throws in the caller.
		final Method methode = chercherMethode(proprietaire.getClass(), nom);
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Pushed on the new thread's own call chain, which starts at its root.
				WDAppelContexte.empiler(nom, proprietaire, null, null, 0);
				try
				{
					// Type 0 with no positive count repeats without limit; any other type runs
					// once.
					int nbExecutions = nType == TYPE_REPETEE && nRepetitions <= 0 ? Integer.MAX_VALUE : nType == TYPE_REPETEE ? nRepetitions : 1;
					for (int i = 0; i < nbExecutions; i++)
					{
						// The delay comes before each run, so the first run also waits nDelai ms.
						Thread.sleep(nDelai);
						methode.invoke(proprietaire);
					}
				}
				catch (InterruptedException e)
				{
					// Interruption ends the repetitions and keeps the thread's interrupted flag.
					Thread.currentThread().interrupt();
				}
				catch (InvocationTargetException e)
				{
					// An exception from the method ends the repetitions; the method's own
					// exception is logged.
					DebugLog.logException("Méthode automatique " + nom, e.getCause());
				}
				catch (IllegalAccessException e)
				{
					DebugLog.logException("Méthode automatique " + nom, e);
				}
				finally
				{
					WDAppelContexte.depiler();
				}
			}
		}, nom);
		thread.start();
	}

	private static Method chercherMethode(Class<?> classe, String nom)
	{
		// Accents removed: "Récupère" is looked up as fWD_Recupere_autoWX, with case ignored.
		String nomJava = "fWD_" + Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "") + "_autoWX";
		for (Method m : classe.getMethods())
		{
			// Only a method without parameters matches; the first one found wins.
			if (m.getName().equalsIgnoreCase(nomJava) && m.getParameterTypes().length == 0)
			{
				// the generated classes are package-private
				m.setAccessible(true);
				return m;
			}
		}
		throw new WDException("Méthode automatique inconnue : " + classe.getSimpleName() + "." + nom);
	}
}
