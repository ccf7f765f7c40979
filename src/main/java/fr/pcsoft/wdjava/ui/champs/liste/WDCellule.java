package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * One value of one row: the cell of a column or attribute, or the value of a break header's
 * control for that row. Reading and writing it reads and writes the row.
 */
public class WDCellule extends WDObjet
{
	private final WDListeLignes m_liste;

	private final WDLigne m_ligne;

	// index of the column or attribute, or -1 for a control of a break header
	private final int m_nIndice;

	private final String m_strNomChamp;

	/**
	 * A cell reads the row each time; it holds no value of its own.
	 */
	WDCellule(final WDListeLignes liste, final WDLigne ligne, final int nIndice, final String strNomChamp)
	{
		m_liste = liste;
		m_ligne = ligne;
		m_nIndice = nIndice;
		m_strNomChamp = strNomChamp;
	}

	@Override
	public WDObjet getValeur()
	{
		if (m_nIndice >= 0)
		{
			// Goes through the list so that a table or looper can read its own way.
			return m_liste.lireValeur(m_ligne, m_nIndice);
		}
		final WDObjet valeur = m_ligne.getValeurChamp(m_strNomChamp);
		// A header control given no value for this row reads as an empty string.
		return valeur != null ? valeur : new WDChaineU("");
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		if (m_nIndice >= 0)
		{
			// Through the list, which redraws the row, or every row when the value is a break key.
			m_liste.ecrireValeur(m_ligne, m_nIndice, valeur);
		}
		else
		{
			m_ligne.setValeurChamp(m_strNomChamp, valeur);
			// break headers show the values of the first or last row of their group
			m_liste.demanderAffichage();
		}
	}
}
