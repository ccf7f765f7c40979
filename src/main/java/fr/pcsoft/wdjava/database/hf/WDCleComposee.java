package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Valeur d'une clé composée (hConstruitValCle) : une valeur par rubrique de la clé, dans
 * l'ordre de la clé.
 */
public class WDCleComposee extends WDObjet
{
	private final Object[] m_tabComposantes;

	public WDCleComposee(Object[] composantes)
	{
		// The array is kept as given, and getComposantes returns that same array.
		m_tabComposantes = composantes;
	}

	public Object[] getComposantes()
	{
		return m_tabComposantes;
	}

	@Override
	public String getNomType()
	{
		return "Clé composée";
	}
}
