/*
 * Keeps a linked stack of WDAppelContexte calls for each thread. empiler pushes a new call whose
 * caller is the current one, and depiler moves back to that caller. The root call is created with
 * the thread's context and is never popped.
 */
package fr.pcsoft.wdjava.core.context;

/**
 * État d'exécution d'un thread : la chaîne des appels WL en cours.
 */
public class ExecutionContext
{
	private static final ThreadLocal<ExecutionContext> courant = new ThreadLocal<ExecutionContext>()
	{
		@Override
		protected ExecutionContext initialValue()
		{
			return new ExecutionContext();
		}
	};

	private final WDAppelContexte racine = new WDAppelContexte(null, "", null, null, null, 0);

	private WDAppelContexte appelCourant = racine;

	public static ExecutionContext getCourant()
	{
		return courant.get();
	}

	WDAppelContexte getAppelCourant()
	{
		return appelCourant;
	}

	WDAppelContexte empiler(final String nom, final Object proprietaire, final Object fenetre, final Object moiMeme, final int flags)
	{
		appelCourant = new WDAppelContexte(appelCourant, nom, proprietaire, fenetre, moiMeme, flags);
		return appelCourant;
	}

	void depiler()
	{
		// Stopping at the root means an extra depiler cannot leave the current call null.
		if (appelCourant != racine)
		{
			appelCourant = appelCourant.getAppelant();
		}
	}
}
