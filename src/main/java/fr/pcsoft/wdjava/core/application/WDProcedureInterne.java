package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Procédure interne : déclarée dans le code d'une procédure, accessible par son nom depuis les
 * appels que celle-ci fait une fois déclarée par
 * {@link WDAppelContexte#declarerProcedureInterne(WDProcedureInterne)}.
 */
public abstract class WDProcedureInterne implements CallbackTarget
{
	public abstract String getNom();

	@Override
	public abstract WDObjet executer(WDObjet... parametres);

	public void initExecProcInterne()
	{
		WDAppelContexte.empiler(getNom());
	}

	public void finExecProcInterne()
	{
		WDAppelContexte.depiler();
	}

	public void verifNbParametres(final int nbParametres, final int nbAttendus)
	{
		if (nbParametres != nbAttendus)
		{
			WDErreurManager.declencherErreur("La procédure interne " + getNom() + " attend " + nbAttendus
					+ " paramètre(s), " + nbParametres + " reçu(s).");
		}
	}

	/**
	 * Nombre de paramètres de la méthode fWD_ générée qui porte le code de la procédure.
	 */
	@Override
	public int getNbParametres()
	{
		// Only public methods are searched, inherited ones included. The name comparison ignores
		// case, and the first non-static match wins.
		for (final Method methode : getClass().getMethods())
		{
			if (!Modifier.isStatic(methode.getModifiers()) && methode.getName().equalsIgnoreCase("fWD_" + getNom()))
			{
				return methode.getParameterTypes().length;
			}
		}
		// -1 means no fWD_ method was found.
		return -1;
	}

	@Override
	public Object getProprietaire()
	{
		return null;
	}
}
