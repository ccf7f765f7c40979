package fr.pcsoft.wdjava.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Procédure rappelée par le framework (timer, thread, progression FTP, GPS), avec le nombre de
 * paramètres qui lui sont passés.
 */
public class WDCallback
{
	/**
	 * Not final because release() clears it. execute reads it once into a local, so a release
	 * during a call does not null it mid-way.
	 */
	private CallbackTarget cible;

	private final int nbParametres;

	private final boolean threadPrincipal;

	private WDCallback(final CallbackTarget cible, final int nbParametres, final boolean threadPrincipal)
	{
		this.cible = cible;
		this.nbParametres = nbParametres;
		this.threadPrincipal = threadPrincipal;
	}

	/**
	 * @param nbParametres nombre de paramètres passés à la procédure, -1 pour autant qu'elle en déclare
	 */
	public static WDCallback create(final CallbackTarget cible, final int nbParametres)
	{
		return new WDCallback(cible, nbParametres, false);
	}

	/**
	 * @param threadPrincipal vrai pour exécuter la procédure dans le thread principal, quel que soit le thread qui rappelle
	 */
	public static WDCallback create(final CallbackTarget cible, final int nbParametres, final boolean threadPrincipal)
	{
		return new WDCallback(cible, nbParametres, threadPrincipal);
	}

	public static WDCallback fromHandler(final CallbackHandler handler, final int nbParametres)
	{
		return new WDCallback(handler, nbParametres, false);
	}

	public int getParameterCount()
	{
		// A negative count defers to the target, which may itself answer -1.
		return nbParametres >= 0 ? nbParametres : cible.getNbParametres();
	}

	public Object getOwner()
	{
		return cible != null ? cible.getProprietaire() : null;
	}

	/**
	 * options is not used.
	 */
	public WDObjet execute(final int options, final WDObjet[] parametres)
	{
		return execute(parametres);
	}

	public WDObjet execute(final WDObjet[] parametres)
	{
		final CallbackTarget procedure = cible;
		if (procedure == null)
		{
			throw new IllegalStateException("Procédure de rappel libérée");
		}
		// On the main thread the procedure runs directly. Posting there and then waiting would
		// block the main thread on its own queue.
		if (!threadPrincipal || Looper.myLooper() == Looper.getMainLooper())
		{
			return procedure.executer(parametres);
		}
		final FutureTask<WDObjet> tache = new FutureTask<WDObjet>(new Callable<WDObjet>()
		{
			@Override
			public WDObjet call()
			{
				return procedure.executer(parametres);
			}
		});
		// The calling thread blocks in get() until the main looper has run the task.
		new Handler(Looper.getMainLooper()).post(tache);
		try
		{
			return tache.get();
		}
		catch (ExecutionException e)
		{
			// The procedure's own exception is rethrown, not the ExecutionException around it.
			if (e.getCause() instanceof RuntimeException)
			{
				throw (RuntimeException) e.getCause();
			}
			if (e.getCause() instanceof Error)
			{
				throw (Error) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is restored before the exception is thrown.
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
	}

	public void release()
	{
		cible = null;
	}

	/**
	 * Une valeur Java comme paramètre WL.
	 */
	public static WDObjet wrap(final Object valeur)
	{
		return WDObjet.versWDObjet(valeur);
	}
}
