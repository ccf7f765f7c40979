/*
 * Wraps an array of values as a read-only list. getElement is zero-based and relies on the array's
 * own bounds check. get is one-based and throws a WDException outside 1 to the number of elements.
 */
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Liste littérale WL "[a, b, c]".
 */
public class WDSerie extends WDObjet implements ObjectCollection
{
	private final WDObjet[] m_tabElements;

	public WDSerie(WDObjet[] elements)
	{
		// The array is stored as given, so later changes the caller makes to it are visible here.
		m_tabElements = elements;
	}

	@Override
	public String getNomType()
	{
		return "Série";
	}

	@Override
	public WDObjet getElement(int indice)
	{
		return m_tabElements[indice];
	}

	@Override
	public int getCount()
	{
		return m_tabElements.length;
	}

	/**
	 * Indice WL, à partir de 1.
	 */
	@Override
	public WDObjet get(int indice)
	{
		// A one-based index must be between 1 and the length; on an empty list every index fails.
		if (indice < 1 || indice > m_tabElements.length)
		{
			throw new WDException("Indice " + indice + " hors de la série (" + m_tabElements.length + " éléments).");
		}
		return m_tabElements[indice - 1];
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(m_tabElements.length);
	}
}
