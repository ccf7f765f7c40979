package fr.pcsoft.wdjava.core.application;

import android.content.Context;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base des collections de procédures : suivi de l'exécution de leurs procédures globales, leurs
 * variables globales, et l'appel de procédures WL par leur nom.
 */
public class WDCollProcAndroid
{
	/** Nom de la collection puis nom de la variable (en minuscules) vers la variable. */
	private static final Map<String, Map<String, WDObjet>> variablesGlobales = new LinkedHashMap<String, Map<String, WDObjet>>();

	public static void initExecProcGlobale(final String nom)
	{
		WDAppelContexte.empiler(nom);
	}

	public static void finExecProcGlobale()
	{
		WDAppelContexte.depiler();
	}

	/**
	 * Collection and variable names are lowercased, so lookups ignore case. Declaring the same
	 * name again replaces the earlier variable and keeps its original position.
	 */
	public static void declarerVariableGlobale(final String collection, final String nom, final WDObjet valeur)
	{
		synchronized (variablesGlobales)
		{
			Map<String, WDObjet> variables = variablesGlobales.get(collection.toLowerCase());
			if (variables == null)
			{
				variables = new LinkedHashMap<String, WDObjet>();
				variablesGlobales.put(collection.toLowerCase(), variables);
			}
			variables.put(nom.toLowerCase(), valeur);
		}
	}

	/**
	 * Returns a copy built under the lock, so callers can iterate it while others declare. The
	 * order is collections in first-declaration order, then variables in declaration order.
	 */
	public static Collection<WDObjet> getVariablesGlobales()
	{
		final Collection<WDObjet> toutes = new ArrayList<WDObjet>();
		synchronized (variablesGlobales)
		{
			for (final Map<String, WDObjet> variables : variablesGlobales.values())
			{
				toutes.addAll(variables.values());
			}
		}
		return toutes;
	}

	/**
	 * Appelle une procédure WL par son nom (voir {@link ProcedureReference}) avec des valeurs Java
	 * ou WL.
	 * 
	 * @return le résultat de la procédure, null si elle ne renvoie rien
	 */
	public static WDObjet appelProcedureWL(final String nom, final Object... parametres)
	{
		// Each argument goes through WDCallback.wrap, so Java values and WL variables can be
		// mixed. No arguments gives an empty array.
		final WDObjet[] parametresWL = new WDObjet[parametres.length];
		for (int i = 0; i < parametres.length; i++)
		{
			parametresWL[i] = WDCallback.wrap(parametres[i]);
		}
		return new ProcedureReference(nom).executer(parametresWL);
	}

	public static String appelProcedureWL_String(final String nom, final Object... parametres)
	{
		final WDObjet resultat = appelProcedureWL(nom, parametres);
		return resultat != null ? resultat.getString() : null;
	}

	/**
	 * Null means the procedure returned nothing, which is distinct from false.
	 */
	public static Boolean appelProcedureWL_boolean(final String nom, final Object... parametres)
	{
		final WDObjet resultat = appelProcedureWL(nom, parametres);
		return resultat != null ? Boolean.valueOf(resultat.getBoolean()) : null;
	}

	public static int appelProcedureWL_int(final String nom, final Object... parametres)
	{
		final WDObjet resultat = appelProcedureWL(nom, parametres);
		// A procedure that returns nothing also gives 0, the same as an actual 0 result.
		return resultat != null ? resultat.getInt() : 0;
	}

	public static Context getApplicationContext()
	{
		return WDAppManager.getAppContext();
	}

	public static Context getContexteApplication()
	{
		return WDAppManager.getAppContext();
	}
}
