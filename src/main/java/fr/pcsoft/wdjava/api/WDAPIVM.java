package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Fonctions WL d'exécution : variables, erreurs, thread principal, traitements des champs.
 */
public class WDAPIVM
{
	/**
	 * Procédures demandées par executeThreadPrincipal et pas encore exécutées. Le thread
	 * principal les exécute depuis sa file de messages ou, s'il attend dans multitache, depuis
	 * cette attente.
	 */
	private static final Queue<Runnable> tachesThreadPrincipal = new ConcurrentLinkedQueue<Runnable>();

	/**
	 * Remet la variable à la valeur d'une variable neuve de son type (structure ou objet :
	 * chaque membre) ; un tableau est vidé.
	 */
	public static void variableRAZ(WDObjet variable)
	{
		// Arrays are emptied in place rather than replaced.
		WDTableauSimple tableau = variable.checkType(WDTableauSimple.class);
		if (tableau != null)
		{
			tableau.supprimerTout();
			return;
		}
		// une variable liée (champ, rubrique) reçoit la valeur neuve du type de ce qu'elle tient
		WDObjet valeur = variable.getValeur();
		try
		{
			// The no-argument constructor of the held value's class, even a private one, gives the
			// fresh value.
			Constructor<? extends WDObjet> constructeur = valeur.getClass().getDeclaredConstructor();
			constructeur.setAccessible(true);
			variable.setValeur(constructeur.newInstance());
		}
		catch (NoSuchMethodException | InstantiationException | IllegalAccessException e)
		{
			throw new WDException("VariableRAZ impossible sur une variable de type " + variable.getNomType() + ".");
		}
		catch (InvocationTargetException e)
		{
			// Keeps the constructor's own exception as the cause.
			throw new WDException("VariableRAZ impossible sur une variable de type " + variable.getNomType() + ".", e.getCause());
		}
	}

	/**
	 * Le message de la dernière erreur d'une fonction.
	 * 
	 * @param information l'information demandée ; le message est la seule tenue ici
	 */
	public static WDObjet erreurInfo(int information)
	{
		// information is ignored: every code gives the message.
		return erreurInfo();
	}

	public static WDObjet erreurInfo()
	{
		String message = OutilsAPI.getErreur();
		// An error set through OutilsAPI wins; the current WDException message is used only when
		// it is empty.
		if (message.isEmpty() && WDException.getEnCours() != null)
		{
			message = WDException.getEnCours().getMessage();
		}
		return new WDChaineU(message);
	}

	/**
	 * Vrai quand l'application tourne sous l'environnement de développement ; jamais ici.
	 */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	/**
	 * Rend la main : sur le thread principal, exécute les procédures qui lui ont été demandées ;
	 * puis attend n centièmes de seconde (n négatif ou nul : aucune attente).
	 */
	public static void multitache(int centiemes)
	{
		// Queued procedures run only on the main thread; other threads just sleep.
		boolean bPrincipal = Looper.myLooper() == Looper.getMainLooper();
		// Hundredths to a deadline in ms: 25 gives 250 ms; 10L keeps the product in long.
		long fin = System.currentTimeMillis() + Math.max(0, centiemes) * 10L;
		// do-while: the queue is drained at least once even when centiemes is 0 or negative.
		do
		{
			if (bPrincipal)
			{
				Runnable tache;
				while ((tache = tachesThreadPrincipal.poll()) != null)
				{
					tache.run();
				}
			}
			long reste = fin - System.currentTimeMillis();
			if (reste > 0)
			{
				try
				{
					// The main thread sleeps at most 10 ms between drains, so procedures queued
					// during the wait still run within about 10 ms.
					Thread.sleep(bPrincipal ? Math.min(reste, 10) : reste);
				}
				catch (InterruptedException e)
				{
					// Restores the interrupt flag and stops waiting.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
		while (System.currentTimeMillis() < fin);
	}

	/**
	 * Exécute la procédure sur le thread principal ; appelée d'un autre thread, elle y est
	 * demandée et l'appelant continue.
	 */
	public static void executeThreadPrincipal(WDObjet procedure)
	{
		final ProcedureReference reference = new ProcedureReference(procedure.getString());
		// Already on the main thread: the procedure runs at once, before returning.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			reference.executer();
			return;
		}
		final AtomicBoolean bFaite = new AtomicBoolean(false);
		final Runnable tache = new Runnable()
		{
			@Override
			public void run()
			{
				// The task is both queued and posted; whichever of multitache or the Handler runs
				// it first executes the procedure, and compareAndSet keeps it to once.
				tachesThreadPrincipal.remove(this);
				if (bFaite.compareAndSet(false, true))
				{
					reference.executer();
				}
			}
		};
		// Queued before posting, so a main thread waiting in multitache runs it even though its
		// message queue is not being processed.
		tachesThreadPrincipal.add(tache);
		new Handler(Looper.getMainLooper()).post(tache);
	}

	/**
	 * Exécute un traitement d'un champ à la demande du code (14 : son initialisation).
	 */
	public static void executeTraitement(WDObjet champ, int traitement)
	{
		Champ c = champ.checkType(Champ.class);
		if (c == null)
		{
			throw new WDException("ExécuteTraitement attend un champ, et non une valeur de type " + champ.getNomType() + ".");
		}
		c.executerTraitement(traitement);
	}
}
