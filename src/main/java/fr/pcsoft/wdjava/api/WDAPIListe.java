package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ListField;

/**
 * WL functions on lists and combos (element indices from 1).
 */
public class WDAPIListe
{
	/**
	 * Adds an element; a gLien sequence in the text gives its stored value.
	 */
	public static void listeAjoute(final ListField liste, final String strElement)
	{
		liste.ajouterElement(strElement);
	}

	public static void listeSupprimeTout(final ListField liste)
	{
		liste.supprimerTout();
	}

	/**
	 * Index of the element of that text or stored value, -1 if none.
	 */
	public static WDObjet listeCherche(final ListField liste, final String strElement)
	{
		// Exact match only; use the three-argument form for prefix matching.
		return listeCherche(liste, strElement, false);
	}

	/**
	 * With bGenerique, an element whose text starts with the one sought is found too.
	 */
	public static WDObjet listeCherche(final ListField liste, final String strElement, final boolean bGenerique)
	{
		return new WDEntier(liste.chercherElement(strElement, bGenerique));
	}

	public static void listeSelectPlus(final ListField liste, final int[] tabIndices)
	{
		// Each index is added to the selection in turn. Indices start at 1.
		for (final int nIndice : tabIndices)
		{
			liste.selectionnerPlus(nIndice);
		}
	}
}
