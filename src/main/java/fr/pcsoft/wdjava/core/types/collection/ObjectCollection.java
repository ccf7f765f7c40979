package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Collection parcourable élément par élément (indices à partir de 0).
 */
public interface ObjectCollection
{
	/**
	 * Indexes start at 0, unlike WL indexing, which starts at 1.
	 */
	WDObjet getElement(int indice);

	int getCount();
}
