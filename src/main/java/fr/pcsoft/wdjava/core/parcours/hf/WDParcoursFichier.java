/*
 * Runs a FOR EACH over a data source or a record table, whichever checkType finds in the given
 * value. A source is read by position, forward from 0 or backward from its last record. A table
 * reads its first record by the optional key, then each next one. pourTout saves the table's
 * filter before a condition replaces it, and finParcours or release restores it. An SQLException
 * from the table is rethrown as WDException.
 */
package fr.pcsoft.wdjava.core.parcours.hf;

import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.HfTable;

/**
 * POUR TOUT sur un fichier de données ou une source. Sur un fichier, chaque tour lit
 * l'enregistrement suivant dans ses rubriques, comme hLitSuivant : un hLitSuivant dans la boucle
 * avance donc aussi la boucle. La condition donnée remplace le filtre du fichier le temps du
 * parcours. Une erreur de la base y devient une exception WL (QUAND EXCEPTION).
 */
public class WDParcoursFichier implements IWDParcours
{
	private final HfTable m_fichier;
	private final WDSourceDonnees m_source;
	private final ColumnDescriptor m_cle;
	private final boolean m_bAvant;
	private final HfTable.Filtre m_filtreAvant;
	private int m_nIndex;

	private WDParcoursFichier(HfTable fichier, WDSourceDonnees source, ColumnDescriptor cle, boolean bAvant, HfTable.Filtre filtreAvant)
	{
		m_fichier = fichier;
		m_source = source;
		m_cle = cle;
		m_bAvant = bAvant;
		m_filtreAvant = filtreAvant;
	}

	public static IWDParcours pourTout(WDObjet fichierOuSource, WDObjet cle, boolean bAvant)
	{
		return pourTout(fichierOuSource, cle, null, bAvant);
	}

	public static IWDParcours pourTout(WDObjet fichierOuSource, WDObjet cle, String condition, boolean bAvant)
	{
		// A source is checked first and takes precedence, so its key and condition are ignored.
		WDSourceDonnees source = fichierOuSource.checkType(WDSourceDonnees.class);
		if (source != null)
		{
			return new WDParcoursFichier(null, source, null, bAvant, null);
		}
		HfTable fichier = fichierOuSource.checkType(HfTable.class);
		if (fichier == null)
		{
			throw new WDException("POUR TOUT impossible sur une valeur de type " + fichierOuSource.getNomType() + ".");
		}
		try
		{
			ColumnDescriptor rubriqueCle = cle != null ? fichier.getCle(cle) : null;
			// The filter is read before setFiltre so finParcours can restore it; with no condition
			// it is put back unchanged.
			HfTable.Filtre filtreAvant = fichier.getFiltre();
			if (condition != null)
			{
				fichier.setFiltre(fichier.traduire(condition));
			}
			return new WDParcoursFichier(fichier, null, rubriqueCle, bAvant, filtreAvant);
		}
		catch (SQLException e)
		{
			throw new WDException(e.getMessage(), e);
		}
	}

	@Override
	public boolean testParcours()
	{
		boolean bLu;
		if (m_source != null)
		{
			// m_nIndex counts records read, so zero means the first turn: forward starts at
			// position 0, backward at getNbEnr() - 1, e.g. 10 records gives 9.
			if (m_nIndex == 0)
			{
				bLu = m_source.lire(m_bAvant ? 0 : m_source.getNbEnr() - 1);
			}
			else
			{
				// Each later turn steps one position from the current one and stops once the
				// source reports being outside its records.
				bLu = !m_source.isEnDehors() && m_source.lire(m_source.getPosition() + (m_bAvant ? 1 : -1));
			}
		}
		else
		{
			try
			{
				bLu = m_nIndex == 0 ? m_fichier.litPremier(m_cle, m_bAvant) : m_fichier.litSuivant();
			}
			catch (SQLException e)
			{
				throw new WDException(e.getMessage(), e);
			}
		}
		// Only a successful read is counted, so getIndex gives the 1-based rank of the current
		// record.
		if (bLu)
		{
			m_nIndex++;
		}
		return bLu;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return m_source != null ? m_source : m_fichier;
	}

	@Override
	public void finParcours()
	{
		if (m_fichier != null)
		{
			m_fichier.setFiltre(m_filtreAvant);
		}
	}

	@Override
	public int getIndex()
	{
		return m_nIndex;
	}

	@Override
	public void reset()
	{
		m_nIndex = 0;
	}

	@Override
	public void release()
	{
		finParcours();
	}
}
