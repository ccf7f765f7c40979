package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.ObjectCollection;

/**
 * Tableau WL. Les éléments sont créés par l'allocateur (structures, objets) ou d'après le code de
 * type WL ; l'indice WL part de 1. Les dimensions sont mises bout à bout.
 */
public class WDTableauSimple extends WDObjet implements ObjectCollection
{
	private final IWDAllocateur m_allocateur;
	private final int m_nTypeElement;
	private final List<WDObjet> m_elements = new ArrayList<WDObjet>();

	public WDTableauSimple(int nNbDimensions, int[] tabDimensions, int nOptions, int nTypeElement)
	{
		// The dimension count and the options are not used; only the sizes in tabDimensions count.
		this(tabDimensions, null, nTypeElement);
	}

	public WDTableauSimple(int nNbDimensions, int[] tabDimensions, int nOptions, IWDAllocateur allocateur)
	{
		this(tabDimensions, allocateur, allocateur.getTypeWL());
	}

	private WDTableauSimple(int[] tabDimensions, IWDAllocateur allocateur, int nTypeElement)
	{
		m_allocateur = allocateur;
		m_nTypeElement = nTypeElement;
		// The total size is the product of the dimensions: {3, 4} gives 12 elements, any zero
		// gives none, and an empty array gives one.
		int nTaille = 1;
		for (int d : tabDimensions)
		{
			nTaille *= d;
		}
		for (int i = 0; i < nTaille; i++)
		{
			m_elements.add(creerElement());
		}
	}

	/**
	 * Vrai pour un tableau déclaré localement (le code généré le redéfinit).
	 */
	public boolean isInstanceLocale()
	{
		return false;
	}

	@Override
	public String getNomType()
	{
		return "Tableau";
	}

	public WDObjet creerElement()
	{
		// An allocator, when given, takes precedence over the type code.
		return m_allocateur != null ? m_allocateur.creerInstance() : Allocator.allocate(m_nTypeElement);
	}

	/**
	 * Ajoute en fin une copie de la valeur ; renvoie l'élément ajouté.
	 */
	public WDObjet ajouterElement(WDObjet valeur)
	{
		WDObjet element = creerElement();
		// The element has the array's own type, so the value is converted into it rather than
		// shared.
		element.setValeur(valeur);
		m_elements.add(element);
		return element;
	}

	/**
	 * Indice WL, à partir de 1.
	 */
	public void supprimerElement(int indice)
	{
		verifierIndice(indice);
		// Later elements move down by one index.
		m_elements.remove(indice - 1);
	}

	public void supprimerTout()
	{
		m_elements.clear();
	}

	@Override
	public WDObjet getElement(int indice)
	{
		// Indexes from 0, with no WL range check.
		return m_elements.get(indice);
	}

	@Override
	public int getCount()
	{
		return m_elements.size();
	}

	@Override
	public WDObjet get(int indice)
	{
		verifierIndice(indice);
		return m_elements.get(indice - 1);
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(m_elements.size());
	}

	/**
	 * Affecter un tableau ou une série en copie les éléments.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (!(v instanceof ObjectCollection))
		{
			throw erreurNonSupporte("= " + v.getNomType());
		}
		// The source is read before clearing, so assigning the array to itself keeps its elements.
		List<WDObjet> source = new ArrayList<WDObjet>();
		for (int i = 0; i < ((ObjectCollection) v).getCount(); i++)
		{
			source.add(((ObjectCollection) v).getElement(i));
		}
		m_elements.clear();
		for (WDObjet e : source)
		{
			ajouterElement(e);
		}
	}

	private void verifierIndice(int indice)
	{
		if (indice < 1 || indice > m_elements.size())
		{
			throw new WDException("Indice " + indice + " hors du tableau (" + m_elements.size() + " éléments).");
		}
	}
}
