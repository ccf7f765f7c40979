package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDProcedureInterne;

import java.util.HashMap;
import java.util.Map;

/**
 * Un appel WL en cours (procédure globale, méthode, procédure locale ou interne, évènement d'un
 * champ) : son nom, l'objet dont le code s'exécute, sa fenêtre, le champ MoiMême, les drapeaux de
 * l'évènement et les procédures internes qu'il déclare.
 */
public class WDAppelContexte
{
	private final WDAppelContexte appelant;

	private final String nom;

	private final Object proprietaire;

	private final Object fenetre;

	private final Object moiMeme;

	private final int flags;

	/**
	 * Created on first declaration; most calls declare none.
	 */
	private Map<String, WDProcedureInterne> proceduresInternes = null;

	WDAppelContexte(final WDAppelContexte appelant, final String nom, final Object proprietaire, final Object fenetre,
			final Object moiMeme, final int flags)
	{
		this.appelant = appelant;
		this.nom = nom;
		this.proprietaire = proprietaire;
		this.fenetre = fenetre;
		this.moiMeme = moiMeme;
		this.flags = flags;
	}

	/**
	 * L'appel en cours dans le thread courant.
	 */
	public static WDAppelContexte getContexte()
	{
		// Per thread: another thread sees its own chain, not the calls running here.
		return ExecutionContext.getCourant().getAppelCourant();
	}

	public static WDAppelContexte empiler(final String nom)
	{
		return empiler(nom, null, null, null, 0);
	}

	/**
	 * Entrée dans un appel WL, à refermer par {@link #depiler()} dans un finally.
	 * 
	 * @param proprietaire l'objet dont le code s'exécute (instance de classe, fenêtre), ou null
	 * @param fenetre la fenêtre du code, ou null pour garder celle de l'appelant
	 * @param moiMeme le champ dont l'évènement s'exécute, ou null pour garder celui de l'appelant
	 * @param flags les drapeaux de l'évènement, lus par {@link #testFlag(int, Object)}
	 */
	public static WDAppelContexte empiler(final String nom, final Object proprietaire, final Object fenetre,
			final Object moiMeme, final int flags)
	{
		return ExecutionContext.getCourant().empiler(nom, proprietaire, fenetre, moiMeme, flags);
	}

	public static void depiler()
	{
		ExecutionContext.getCourant().depiler();
	}

	WDAppelContexte getAppelant()
	{
		return appelant;
	}

	public String getNom()
	{
		return nom;
	}

	/**
	 * L'objet le plus proche dont le code s'exécute dans cet appel ou l'un de ses appelants.
	 */
	public Object getProprietaire()
	{
		// A null field in a call means it inherits the caller's value; the same walk serves
		// fenetre and moiMeme.
		for (WDAppelContexte c = this; c != null; c = c.appelant)
		{
			if (c.proprietaire != null)
			{
				return c.proprietaire;
			}
		}
		return null;
	}

	public Object getCurrentWindow()
	{
		for (WDAppelContexte c = this; c != null; c = c.appelant)
		{
			if (c.fenetre != null)
			{
				return c.fenetre;
			}
		}
		return null;
	}

	public Object getMoiMeme()
	{
		for (WDAppelContexte c = this; c != null; c = c.appelant)
		{
			if (c.moiMeme != null)
			{
				return c.moiMeme;
			}
		}
		return null;
	}

	/**
	 * Vrai si cet appel est l'évènement désigné par le drapeau, sur le champ donné.
	 */
	public boolean testFlag(final int flag, final Object cible)
	{
		// Every bit of flag must be set; a null target matches any field, any other must be the
		// same object.
		return (flags & flag) == flag && (cible == null || cible == moiMeme);
	}

	public void declarerProcedureInterne(final WDProcedureInterne procedure)
	{
		if (proceduresInternes == null)
		{
			proceduresInternes = new HashMap<String, WDProcedureInterne>();
		}
		// Keys in lower case, so lookups ignore case; a second declaration with the same name
		// replaces the first.
		proceduresInternes.put(procedure.getNom().toLowerCase(), procedure);
	}

	/**
	 * La procédure interne de ce nom déclarée par cet appel ou l'un de ses appelants, ou null.
	 */
	public WDProcedureInterne getProcedureInterne(final String nomProcedure)
	{
		final String cle = nomProcedure.toLowerCase();
		// The nearest declaration wins; once its call is popped, a declaration is no longer
		// reachable from the current call.
		for (WDAppelContexte c = this; c != null; c = c.appelant)
		{
			if (c.proceduresInternes != null && c.proceduresInternes.containsKey(cle))
			{
				return c.proceduresInternes.get(cle);
			}
		}
		return null;
	}
}
