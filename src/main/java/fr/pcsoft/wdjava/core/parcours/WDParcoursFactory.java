package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.iteration.CollectionParcours;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.collection.ObjectCollection;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * POUR TOUT sur les éléments d'un tableau, du premier au dernier.
 */
public class WDParcoursFactory
{
	/**
	 * La variable de parcours : une variable du type des éléments du tableau.
	 */
	public static WDObjet creerVariableParcours(final WDObjet source)
	{
		final WDTableauSimple tableau = source.checkType(WDTableauSimple.class);
		if (tableau == null)
		{
			// declencherErreur always throws, so creerElement is never reached with a null array.
			WDErreurManager.declencherErreur("POUR TOUT : " + source.getNomType() + " n'est pas un tableau.");
		}
		return tableau.creerElement();
	}

	/**
	 * getVariableParcours() donne l'élément courant lui-même ; la variable de parcours reçoit sa
	 * valeur quand c'est une valeur simple (un élément objet s'atteint par référence avec
	 * getVariableParcours()).
	 * 
	 * @param options options de la boucle ; elle va toujours du premier élément au dernier
	 */
	public static IWDParcours pourTout(final WDObjet source, final WDObjet variable, final WDObjet indice, final WDObjet cle,
			final WDObjet condition, final int options, final int mode)
	{
		if (cle != null || condition != null)
		{
			// Key and condition are refused, not ignored.
			WDErreurManager.declencherErreur("POUR TOUT : clé et condition ne sont pas gérés.");
		}
		final ObjectCollection collection = source.checkType(ObjectCollection.class);
		if (collection == null)
		{
			WDErreurManager.declencherErreur("POUR TOUT : " + source.getNomType() + " ne se parcourt pas.");
		}
		return new CollectionParcours(collection, null, null, null, true, false)
		{
			@Override
			protected void onAdvance()
			{
				// Runs first so that the element read below is the one just reached.
				super.onAdvance();
				final WDObjet element = getVariableParcours();
				if (indice != null)
				{
					// the loop goes from the first element: the rank is the count of elements seen
					indice.setValeur((int) count);
				}
				// Structures, classes, instances and arrays are not copied into the variable; they
				// are reached by reference through getVariableParcours(). The identity test keeps
				// an element from being assigned to itself.
				if (variable != null && variable != element && !(element instanceof WDStructure) && !(element instanceof WDClasse)
						&& !(element instanceof WDInstance) && !(element instanceof WDTableauSimple))
				{
					variable.setValeur(element);
				}
			}
		};
	}
}
