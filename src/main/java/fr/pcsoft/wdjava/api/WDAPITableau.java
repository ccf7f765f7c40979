package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Fonctions WL sur les tableaux (indices à partir de 1).
 */
public class WDAPITableau
{
	public static void tableauAjoute(WDObjet tableau, WDObjet valeur)
	{
		tableau(tableau).ajouterElement(valeur);
	}

	public static void tableauSupprime(WDObjet tableau, WDObjet indice)
	{
		// The WL index is passed as given, without conversion.
		tableau(tableau).supprimerElement(indice.getInt());
	}

	public static void tableauSupprimeTout(WDObjet tableau)
	{
		tableau(tableau).supprimerTout();
	}

	/**
	 * Indice du premier élément égal à la valeur, ou -1. Pour un tableau de structures ou
	 * d'objets : valeurs = {nom du membre, valeur cherchée}.
	 * 
	 * @param mode mode de recherche ; la recherche parcourt les éléments dans l'ordre
	 */
	public static WDObjet tableauCherche(WDObjet tableau, int mode, WDObjet[] valeurs)
	{
		WDTableauSimple t = tableau(tableau);
		// With two or more values the first names the member and the last is the value sought;
		// with one, elements are compared whole. An empty array throws
		// ArrayIndexOutOfBoundsException.
		String membre = valeurs.length >= 2 ? valeurs[0].getString() : null;
		WDObjet cherche = valeurs[valeurs.length - 1];
		for (int i = 0; i < t.getCount(); i++)
		{
			WDObjet element = t.getElement(i);
			if ((membre != null ? element.get(membre) : element).opEgal(cherche))
			{
				// The 0-based loop index becomes the WL index: the first element gives 1.
				return new WDEntier(i + 1);
			}
		}
		return new WDEntier(-1);
	}

	/**
	 * Les éléments en texte, séparés par le séparateur (CR LF par défaut).
	 */
	public static WDObjet tableauVersChaine(WDObjet tableau, String separateur)
	{
		WDTableauSimple t = tableau(tableau);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.getCount(); i++)
		{
			// Separator only between elements: {a, b, c} with ", " gives "a, b, c"; an empty array
			// gives "".
			if (i > 0)
			{
				sb.append(separateur);
			}
			sb.append(t.getElement(i).getString());
		}
		return new WDChaineU(sb.toString());
	}

	public static WDObjet tableauVersChaine(WDObjet tableau)
	{
		return tableauVersChaine(tableau, "\r\n");
	}

	static WDTableauSimple tableau(WDObjet valeur)
	{
		// checkType gives null for non-arrays; turning that into a WL error spares every caller a
		// null check.
		WDTableauSimple t = valeur.checkType(WDTableauSimple.class);
		if (t == null)
		{
			throw new WDException("Un tableau est attendu, et non une valeur de type " + valeur.getNomType() + ".");
		}
		return t;
	}
}
