package fr.pcsoft.wdjava.core.types.database;

import java.util.ArrayList;
import java.util.List;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/**
 * Source de données (résultat de requête). Le remplissage et la lecture des lignes viennent des
 * fonctions HF.
 * Les lignes sont copiées à la lecture du curseur : la source n'a rien à fermer, et on peut la
 * parcourir pendant qu'on écrit dans les tables qu'elle a lues.
 */
public class WDSourceDonnees extends WDObjet
{
	private String m_strNomSource;
	private String[] m_tabColonnes = new String[0];
	private List<Object[]> m_lignes = new ArrayList<Object[]>();
	private int m_nPosition = -1;

	public WDSourceDonnees()
	{
		m_strNomSource = "";
	}

	public WDSourceDonnees(String nomSource)
	{
		m_strNomSource = nomSource != null ? nomSource : "";
	}

	@Override
	public String getNomType()
	{
		return "Source de données";
	}

	@Override
	public String getNom()
	{
		return m_strNomSource;
	}

	public String getNomSource()
	{
		return m_strNomSource;
	}

	public void setNomSource(String nomSource)
	{
		m_strNomSource = nomSource != null ? nomSource : "";
	}

	// ------------------------------------------------------------------ contenu

	/**
	 * Prend toutes les lignes du curseur et se place sur la première.
	 */
	public void remplir(Cursor c)
	{
		// Reads from the cursor's current position, so rows already passed are not taken. The
		// cursor is left open.
		m_tabColonnes = c.getColumnNames();
		m_lignes = new ArrayList<Object[]>();
		while (c.moveToNext())
		{
			Object[] ligne = new Object[m_tabColonnes.length];
			for (int i = 0; i < ligne.length; i++)
			{
				ligne[i] = WDHF_Connexion.lireCellule(c, i);
			}
			m_lignes.add(ligne);
		}
		// An empty result leaves the source outside the rows.
		m_nPosition = m_lignes.isEmpty() ? -1 : 0;
	}

	public void vider()
	{
		m_tabColonnes = new String[0];
		// Uses a new list rather than clear(), so a source that shares the old list through
		// setValeur keeps its rows.
		m_lignes = new ArrayList<Object[]>();
		m_nPosition = -1;
	}

	/**
	 * Affecter une source reprend ses lignes ; toute autre valeur (le résultat vide d'une
	 * procédure en erreur) laisse la source vide.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDSourceDonnees source = valeur != null ? valeur.checkType(WDSourceDonnees.class) : null;
		if (source == null)
		{
			vider();
		}
		else if (source != this)
		{
			// The row list is shared, not copied. The position is copied, so afterwards each
			// source moves on its own.
			m_tabColonnes = source.m_tabColonnes;
			m_lignes = source.m_lignes;
			m_nPosition = source.m_nPosition;
		}
	}

	public int getNbEnr()
	{
		return m_lignes.size();
	}

	// ------------------------------------------------------------------ parcours

	/**
	 * Se place sur la ligne (0 pour la première) ; false en dehors des lignes.
	 */
	public boolean lire(int nLigne)
	{
		// An out-of-range line moves the source outside the rows instead of leaving it on the
		// current one.
		m_nPosition = nLigne >= 0 && nLigne < m_lignes.size() ? nLigne : -1;
		return m_nPosition >= 0;
	}

	public int getPosition()
	{
		return m_nPosition;
	}

	public boolean isEnDehors()
	{
		return m_nPosition < 0;
	}

	// ------------------------------------------------------------------ colonnes de la ligne en cours

	/**
	 * Colonne de la ligne en cours, nommée sans tenir compte de la casse ni des accents ; NULL hors des lignes.
	 */
	@Override
	public WDObjet get(String nom)
	{
		for (int i = 0; i < m_tabColonnes.length; i++)
		{
			if (sansCasseNiAccent(m_tabColonnes[i]).equals(sansCasseNiAccent(nom)))
			{
				return m_nPosition >= 0 ? WDHF_Connexion.versWL(m_lignes.get(m_nPosition)[i]) : WDObjet.NULL;
			}
		}
		// A source without columns (never filled, or emptied) answers NULL for any name instead of
		// raising.
		if (m_tabColonnes.length == 0)
		{
			return WDObjet.NULL;
		}
		throw new WDException("La rubrique " + nom + " n'existe pas dans la source " + m_strNomSource + ".");
	}

	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return get(nom);
	}
}
