/*
 * Resolves a procedure name once, in the constructor, and afterwards only calls it. Construction
 * fills either procedureInterne or the list of matching Java methods, and for an instance method
 * it also fills the receiver; executer and getNbParametres only read that state. A dotless name
 * tries an internal procedure, then the current object, then the calling class.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Procédure WL désignée par son nom, tel que le code le passe au framework : "collection.procédure"
 * (procédure globale), "Classe.méthode", "FENÊTRE.procédure", les noms Java
 * ("GWDCCLactivity.fWD_checkIncativity"), ou un nom seul (procédure interne du code en cours,
 * procédure de l'objet en cours ou de la classe appelante).
 * <p>
 * Les classes générées sont cherchées dans le paquet du code appelant : GWDCP&lt;collection&gt;,
 * GWDC&lt;classe&gt;, GWDF&lt;fenêtre&gt;, chaque procédure étant sa méthode fWD_&lt;nom&gt;.
 * L'objet d'une méthode est l'objet en cours s'il est de la classe, sinon la variable globale qui
 * en tient un (variables des collections, puis champs du projet).
 */
public class ProcedureReference implements CallbackAction, CallbackHandler
{
	private final String nom;

	private WDProcedureInterne procedureInterne = null;

	/**
	 * One entry per matching overload of the resolved class; executer chooses among them by
	 * argument count.
	 */
	private final List<Method> methodes = new ArrayList<Method>();

	/**
	 * Stays null for static methods and internal procedures; otherwise it is the receiver given to
	 * Method.invoke.
	 */
	private Object proprietaire = null;

	public ProcedureReference(final String nom)
	{
		this.nom = nom;
		final Class<?> appelant = getClasseAppelante();
		final int point = nom.lastIndexOf('.');
		if (point < 0)
		{
			procedureInterne = WDAppelContexte.getContexte().getProcedureInterne(nom);
			if (procedureInterne != null)
			{
				return;
			}
			final Object objetCourant = WDAppelContexte.getContexte().getProprietaire();
			// A match on the current object's class also makes that object the receiver, so
			// lierObjet is skipped.
			if (objetCourant != null && chercherMethodes(objetCourant.getClass(), nom))
			{
				proprietaire = objetCourant;
				return;
			}
			if (appelant == null || !chercherMethodes(appelant, nom))
			{
				WDErreurManager.declencherErreur("Procédure inconnue : " + nom);
			}
			lierObjet(appelant);
			return;
		}
		// Splits at the last dot, so the class part may be a fully qualified Java name.
		final Class<?> classe = chercherClasse(nom.substring(0, point), appelant);
		if (classe == null || !chercherMethodes(classe, nom.substring(point + 1)))
		{
			WDErreurManager.declencherErreur("Procédure inconnue : " + nom);
		}
		lierObjet(classe);
	}

	private void lierObjet(final Class<?> classe)
	{
		// Expects at least one match and looks only at the first: a static method needs no
		// receiver, otherwise an object of the class is searched for.
		if (!Modifier.isStatic(methodes.get(0).getModifiers()))
		{
			proprietaire = chercherInstance(classe);
			if (proprietaire == null)
			{
				WDErreurManager.declencherErreur("Aucun objet " + classe.getSimpleName() + " pour appeler " + nom);
			}
		}
	}

	@Override
	public WDObjet executer(final WDObjet... parametres)
	{
		if (procedureInterne != null)
		{
			return procedureInterne.executer(parametres);
		}
		// The argument count must equal the parameter count exactly, so a 2-parameter procedure
		// called with 1 argument is not matched.
		for (final Method methode : methodes)
		{
			if (methode.getParameterTypes().length == parametres.length)
			{
				return invoquer(methode, parametres);
			}
		}
		WDErreurManager.declencherErreur("La procédure " + nom + " n'accepte pas " + parametres.length + " paramètre(s).");
		return null;
	}

	@Override
	public int getNbParametres()
	{
		if (procedureInterne != null)
		{
			return procedureInterne.getNbParametres();
		}
		int nb = 0;
		for (final Method methode : methodes)
		{
			nb = Math.max(nb, methode.getParameterTypes().length);
		}
		return nb;
	}

	@Override
	public Object getProprietaire()
	{
		return proprietaire;
	}

	private WDObjet invoquer(final Method methode, final WDObjet[] parametres)
	{
		try
		{
			// the generated classes are package-private: their public methods need this
			methode.setAccessible(true);
			// A null receiver serves static methods. The array is spread as the argument list, and
			// a non-null Java result is converted through WDObjet.versWDObjet.
			final Object resultat = methode.invoke(proprietaire, (Object[]) parametres);
			return resultat == null ? null : WDCallback.wrap(resultat);
		}
		catch (InvocationTargetException e)
		{
			// Rethrows the procedure's own runtime exception or error unchanged; only checked
			// exceptions are wrapped.
			final Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
			{
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error)
			{
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	private boolean chercherMethodes(final Class<?> classe, final String nomProcedure)
	{
		final String nomJava = sansAccents(nomProcedure);
		for (final Method methode : classe.getMethods())
		{
			// Matches "fWD_" plus the unaccented name ignoring case, or the Java name exactly:
			// "Calculé" finds fWD_Calcule. Matches are appended to the shared list.
			if ((methode.getName().equalsIgnoreCase("fWD_" + nomJava) || methode.getName().equals(nomJava))
					&& prendWDObjet(methode))
			{
				methodes.add(methode);
			}
		}
		return !methodes.isEmpty();
	}

	private static boolean prendWDObjet(final Method methode)
	{
		for (final Class<?> type : methode.getParameterTypes())
		{
			// A type qualifies only if a WDObjet can be passed to it, meaning WDObjet itself or a
			// supertype such as Object; a method with no parameters always qualifies.
			if (!type.isAssignableFrom(WDObjet.class))
			{
				return false;
			}
		}
		return true;
	}

	private static Class<?> chercherClasse(final String nomClasse, final Class<?> appelant)
	{
		final String paquet = appelant != null && appelant.getPackage() != null ? appelant.getPackage().getName() + "." : "";
		final String nomJava = sansAccents(nomClasse);
		// The first loadable candidate wins: "Outils" called from package p tries Outils,
		// p.Outils, p.GWDCPOutils, p.GWDCOutils, then p.GWDFOutils. Passing true runs the static
		// initializer of the class found.
		for (final String candidat : new String[]{nomJava, paquet + nomJava, paquet + "GWDCP" + nomJava, paquet + "GWDC" + nomJava,
				paquet + "GWDF" + nomJava})
		{
			try
			{
				return Class.forName(candidat, true, ProcedureReference.class.getClassLoader());
			}
			catch (ClassNotFoundException e)
			{
				// nommage suivant
			}
		}
		return null;
	}

	private static Object chercherInstance(final Class<?> classe)
	{
		// Search order is the current object, then the collections' global variables, then the
		// project's public fields (static ones read with a null receiver); the first holder wins.
		final Object objetCourant = WDAppelContexte.getContexte().getProprietaire();
		if (classe.isInstance(objetCourant))
		{
			return objetCourant;
		}
		for (final WDObjet variable : WDCollProcAndroid.getVariablesGlobales())
		{
			final Object instance = instanceDe(classe, variable);
			if (instance != null)
			{
				return instance;
			}
		}
		final WDProjet projet = WDProjet.getInstance();
		for (final Field champ : projet.getClass().getFields())
		{
			try
			{
				final Object instance = instanceDe(classe, champ.get(Modifier.isStatic(champ.getModifiers()) ? null : projet));
				if (instance != null)
				{
					return instance;
				}
			}
			catch (IllegalAccessException e)
			{
				// illisible : pas candidat
			}
		}
		return null;
	}

	private static Object instanceDe(final Class<?> classe, final Object valeur)
	{
		if (classe.isInstance(valeur))
		{
			return valeur;
		}
		if (valeur instanceof WDObjet)
		{
			try
			{
				return ((WDObjet) valeur).checkType(classe);
			}
			catch (RuntimeException e)
			{
				// tient un autre type
			}
		}
		return null;
	}

	/**
	 * La première classe de la pile hors du framework et de la plateforme : le code qui a nommé la
	 * procédure.
	 */
	private static Class<?> getClasseAppelante()
	{
		for (final StackTraceElement element : new Throwable().getStackTrace())
		{
			final String nomClasse = element.getClassName();
			// If the first frame outside these prefixes names a class that cannot be loaded, the
			// search ends with null instead of going further down the stack.
			if (!nomClasse.startsWith("fr.pcsoft.wdjava.") && !nomClasse.startsWith("java.") && !nomClasse.startsWith("jdk.")
					&& !nomClasse.startsWith("sun.") && !nomClasse.startsWith("android.") && !nomClasse.startsWith("dalvik.")
					&& !nomClasse.startsWith("libcore.") && !nomClasse.startsWith("com.android."))
			{
				try
				{
					return Class.forName(nomClasse, false, ProcedureReference.class.getClassLoader());
				}
				catch (ClassNotFoundException e)
				{
					return null;
				}
			}
		}
		return null;
	}

	private static String sansAccents(final String texte)
	{
		// NFD splits "é" into "e" plus a combining mark, and removing \p{M} leaves "e".
		return Normalizer.normalize(texte, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
