package fr.pcsoft.wdjava.database.hf;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect;

/**
 * Fichier de données décrit : son nom et ses rubriques, chacune portant sa valeur dans
 * l'enregistrement en cours. Une description seule (chargée d'un XML) ne tient aucun
 * enregistrement ; HfTable y ajoute la lecture et l'écriture en base.
 */
public class HfRecord extends WDObjet
{
	// Mise en forme SQL standard des valeurs par défaut des descriptions
	private static final AbstractSqlDialect s_formatSQL = new AbstractSqlDialect()
	{
	};

	private final String m_strNom;
	private String m_strAlias = "";
	private String m_strNomEnregistrement = "";
	private String m_strDescription = "";
	private boolean m_bNullAutorise = true;
	private final Map<String, ColumnDescriptor> m_mapColonnes = new LinkedHashMap<String, ColumnDescriptor>();
	/**
	 * This second map is keyed by the normalised name for case- and accent-blind lookups. It must
	 * change together with m_mapColonnes, as addColumn and supprimerColonnes do.
	 */
	private final Map<String, ColumnDescriptor> m_mapNomsNormalises = new HashMap<String, ColumnDescriptor>();

	public HfRecord(String nom)
	{
		m_strNom = nom != null ? nom : "";
	}

	public String getName()
	{
		return m_strNom;
	}

	@Override
	public String getNom()
	{
		return m_strNom;
	}

	@Override
	public String getNomType()
	{
		return "Fichier de données";
	}

	public void setAlias(String alias)
	{
		m_strAlias = alias;
	}

	public void setRecordName(String nom)
	{
		m_strNomEnregistrement = nom;
	}

	public void setDescription(String description)
	{
		m_strDescription = description;
	}

	public void setNullable(boolean bNullAutorise)
	{
		m_bNullAutorise = bNullAutorise;
	}

	public String getSqlName(boolean bProtege, AbstractSqlDialect dialecte)
	{
		return bProtege && dialecte != null ? dialecte.quoteName(m_strNom) : m_strNom;
	}

	public AbstractSqlDialect getSqlFormatter()
	{
		return s_formatSQL;
	}

	// ------------------------------------------------------------------ rubriques

	/**
	 * Lieu où une sous-classe obtient ses rubriques avant qu'on les consulte.
	 */
	protected void chargerColonnes()
	{
	}

	public void addColumn(ColumnDescriptor rubrique)
	{
		// The index is the number of columns already held, so 0 for the first. It is set before
		// the put.
		rubrique.setTable(this, m_mapColonnes.size());
		m_mapColonnes.put(rubrique.getColumnName(), rubrique);
		m_mapNomsNormalises.put(WDHF_Contexte.normaliser(rubrique.getColumnName()), rubrique);
	}

	protected void supprimerColonnes()
	{
		m_mapColonnes.clear();
		m_mapNomsNormalises.clear();
	}

	public Map<String, ColumnDescriptor> getColumns()
	{
		// chargerColonnes runs before every read of the columns, so a subclass can load them on
		// first use.
		chargerColonnes();
		return m_mapColonnes;
	}

	protected Collection<ColumnDescriptor> getRubriques()
	{
		return getColumns().values();
	}

	/**
	 * La rubrique nommée sans tenir compte de la casse ni des accents, null si le fichier n'en a
	 * pas de ce nom.
	 */
	public ColumnDescriptor getField(String nom)
	{
		chargerColonnes();
		// A null name finds nothing and is never normalised.
		return nom != null ? m_mapNomsNormalises.get(WDHF_Contexte.normaliser(nom)) : null;
	}

	public int getColumnIndex(ColumnDescriptor rubrique)
	{
		int i = 0;
		// Matches by identity, so a field of another file gives -1.
		for (ColumnDescriptor c : getColumns().values())
		{
			if (c == rubrique)
			{
				return i;
			}
			i++;
		}
		return -1;
	}

	public boolean hasCompositeKey()
	{
		int n = 0;
		for (ColumnDescriptor c : getColumns().values())
		{
			if (c.isPrimaryKey())
			{
				n++;
			}
		}
		// A key is composite only with two or more primary-key columns.
		return n > 1;
	}

	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		ColumnDescriptor rubrique = getField(nom);
		if (rubrique == null)
		{
			// Unlike getField, a missing field is an error here.
			throw new WDException("La rubrique " + nom + " n'existe pas dans le fichier " + m_strNom + ".");
		}
		return rubrique;
	}

	// ------------------------------------------------------------------ enregistrement

	/**
	 * Affecte une rubrique ; avec bRecherche, se positionne sur le premier enregistrement où la
	 * rubrique vaut la valeur (true s'il existe).
	 */
	public boolean setColumnValue(ColumnDescriptor rubrique, WDObjet valeur, boolean bRecherche, boolean bPremier, long nOptions)
	{
		if (bRecherche)
		{
			// In search mode the field is not assigned; the value only serves as the search
			// criterion.
			return rechercher(new ColumnDescriptor[] {rubrique}, new Object[] {WDHF_Connexion.versSQL(valeur)});
		}
		rubrique.setValeur(valeur);
		return true;
	}

	/**
	 * Une description seule ne contient aucun enregistrement.
	 */
	protected boolean rechercher(ColumnDescriptor[] cles, Object[] valeurs)
	{
		// Always false: there is no record to find.
		return false;
	}

	/**
	 * Vrai si la dernière lecture a placé un enregistrement dans les rubriques.
	 */
	public boolean hasChanged()
	{
		return false;
	}
}
