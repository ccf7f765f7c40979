package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect;

/**
 * Rubrique d'un fichier : sa description (nom, type, clé) et sa valeur dans l'enregistrement en
 * cours du fichier. La valeur est gardée telle que SQLite la rend (null, Long, Double, String,
 * byte[]) pour qu'une rubrique non touchée soit réécrite à l'identique.
 */
public class ColumnDescriptor extends HfField
{
	// Codes de type HF, dans les familles que SqlBuilder.describeColumn reconnaît
	public static final int TYPE_TEXTE = 2;
	public static final int TYPE_REEL = 7;
	public static final int TYPE_ENTIER = 9;
	public static final int TYPE_DATE = 24;
	public static final int TYPE_BINAIRE = 28;
	public static final int TYPE_NUMERIQUE = 41;

	private final String m_strNom;
	private HfRecord m_fichier;
	private int m_nType = TYPE_TEXTE;
	private int m_nTaille;
	private int m_nTypeCle;
	private int m_nRangClePrimaire;
	private int m_nIndice = -1;
	private int m_nTailleFichier;
	private boolean m_bNullAutorise = true;
	private boolean m_bAuto;
	private boolean m_bExclue;
	private boolean m_bParametre;
	private Object m_valeurDefaut;
	private final Map<String, Boolean> m_mapParametres = new LinkedHashMap<String, Boolean>();
	private final Map<String, ColumnDescriptor> m_mapComposantes = new LinkedHashMap<String, ColumnDescriptor>();
	private Object m_valeur;

	public ColumnDescriptor(String nom)
	{
		// A null name is kept as the empty string, so getNom and getColumnName never return null.
		m_strNom = nom != null ? nom : "";
	}

	// ------------------------------------------------------------------ valeur dans l'enregistrement

	@Override
	public WDObjet getValeur()
	{
		// A NULL field reads as the empty value of its type, never as WDObjet.NULL, which versWL
		// would return for null.
		return m_valeur != null ? WDHF_Connexion.versWL(m_valeur) : valeurVide();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// versSQL gives null for a null or NULL WL value, so assigning NULL makes isNull true.
		m_valeur = WDHF_Connexion.versSQL(valeur);
	}

	@Override
	public boolean isNull()
	{
		return m_valeur == null;
	}

	@Override
	public void setNull(boolean bNull)
	{
		if (bNull)
		{
			m_valeur = null;
		}
		else if (m_valeur == null)
		{
			// Leaving NULL stores the empty value of the type in its stored form. A value already
			// present is kept as it is.
			m_valeur = WDHF_Connexion.versSQL(valeurVide());
		}
	}

	@Override
	public String getNom()
	{
		return m_strNom;
	}

	/**
	 * La valeur brute de l'enregistrement en cours, telle qu'elle s'écrit en base.
	 */
	public Object getValeurSQL()
	{
		return m_valeur;
	}

	public void setValeurSQL(Object valeur)
	{
		m_valeur = valeur;
	}

	/**
	 * Une rubrique NULL se lit comme la valeur vide de son type, comme après hRAZ.
	 */
	private WDObjet valeurVide()
	{
		// Types not listed, TYPE_DATE and TYPE_BINAIRE among them, read as an empty string.
		switch (m_nType)
		{
			case 3 :
			case 4 :
			case 5 :
			case TYPE_ENTIER :
			case 25 :
			case 26 :
			case 27 :
			case 36 :
			case 37 :
				return new WDEntier8(0);
			case 6 :
			case TYPE_REEL :
			case TYPE_NUMERIQUE :
				return new WDReel(0);
			default :
				return new WDChaineU("");
		}
	}

	/**
	 * Type HF d'une colonne d'après son type déclaré en SQLite, selon les règles d'affinité de
	 * SQLite (une colonne DATE garde le texte que l'application y écrit).
	 */
	public static int typeDepuisSQL(String typeDeclare)
	{
		// The tests run in this order and the first match wins. "FLOATING POINT" contains "INT",
		// so it is an integer; "DATETIME" is a date. A missing or empty type is text, and anything
		// unmatched, such as "DECIMAL", is numeric.
		String t = typeDeclare != null ? typeDeclare.toUpperCase() : "";
		if (t.contains("INT"))
		{
			return TYPE_ENTIER;
		}
		if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT") || t.isEmpty())
		{
			return TYPE_TEXTE;
		}
		if (t.contains("BLOB"))
		{
			return TYPE_BINAIRE;
		}
		if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB"))
		{
			return TYPE_REEL;
		}
		if (t.contains("DATE") || t.contains("TIME"))
		{
			return TYPE_DATE;
		}
		return TYPE_NUMERIQUE;
	}

	// ------------------------------------------------------------------ description

	public String getColumnName()
	{
		return m_strNom;
	}

	public HfRecord getTable()
	{
		return m_fichier;
	}

	void setTable(HfRecord fichier, int nIndice)
	{
		m_fichier = fichier;
		m_nIndice = nIndice;
	}

	public String getSqlName(boolean bProtege, AbstractSqlDialect dialecte)
	{
		// The name is quoted only when asked and a dialect is given; otherwise it is the raw name.
		return bProtege && dialecte != null ? dialecte.quoteName(m_strNom) : m_strNom;
	}

	public int getType()
	{
		return m_nType;
	}

	public void setType(int nType)
	{
		m_nType = nType;
	}

	public int getSize()
	{
		return m_nTaille;
	}

	public void setSize(int nTaille)
	{
		m_nTaille = nTaille;
	}

	public void setTableSize(int nTaille)
	{
		m_nTailleFichier = nTaille;
	}

	public void setIndex(int nIndice)
	{
		m_nIndice = nIndice;
	}

	/**
	 * 1 : clé unique, 2 : clé avec doublons.
	 */
	public void setKeyType(int nTypeCle)
	{
		m_nTypeCle = nTypeCle;
	}

	public int getConstraintKind()
	{
		return m_nTypeCle;
	}

	public boolean isUnique()
	{
		// 0 means not a key. Any other code counts as indexed, but only 1 is unique.
		return m_nTypeCle == 1;
	}

	public boolean isIndexed()
	{
		return m_nTypeCle != 0;
	}

	/**
	 * Rang dans la clé primaire de la table (1 pour la première colonne), 0 hors clé.
	 */
	public void setRangClePrimaire(int nRang)
	{
		m_nRangClePrimaire = nRang;
	}

	public int getRangClePrimaire()
	{
		return m_nRangClePrimaire;
	}

	public boolean isPrimaryKey()
	{
		return m_nRangClePrimaire > 0;
	}

	/**
	 * Une clé composée n'est pas une colonne : ce sont les rubriques qui la composent.
	 */
	public void ajouterComposante(ColumnDescriptor rubrique)
	{
		// Components are kept in the order they are added, which is the column order of the key. A
		// second component with the same name replaces the first in its original place.
		m_mapComposantes.put(rubrique.getColumnName(), rubrique);
	}

	public Map<String, ColumnDescriptor> getIndexFields()
	{
		return m_mapComposantes;
	}

	public boolean isIndex()
	{
		return !m_mapComposantes.isEmpty();
	}

	public void setNullable(boolean bNullAutorise)
	{
		m_bNullAutorise = bNullAutorise;
	}

	public boolean isNullable()
	{
		return m_bNullAutorise;
	}

	public void setAuto(boolean bAuto)
	{
		m_bAuto = bAuto;
	}

	public boolean isAutoIncrement()
	{
		return m_bAuto;
	}

	/**
	 * Same flag as isAutoIncrement.
	 */
	public boolean isIdentity()
	{
		return m_bAuto;
	}

	public void setFlag(boolean bExclue)
	{
		m_bExclue = bExclue;
	}

	public boolean isExcluded()
	{
		return m_bExclue;
	}

	public boolean isHidden()
	{
		return m_bExclue;
	}

	public boolean isComputed()
	{
		return false;
	}

	public void setItemValue(String valeurDefaut)
	{
		m_valeurDefaut = valeurDefaut;
	}

	public Object getDefaultValue()
	{
		return m_valeurDefaut;
	}

	public Object getDefault()
	{
		return m_valeurDefaut;
	}

	public boolean isDefaultValueIgnored()
	{
		return false;
	}

	public void setParam(String nom, boolean bValeur)
	{
		m_mapParametres.put(nom, bValeur);
	}

	public void setParamFlag(boolean bParametre)
	{
		m_bParametre = bParametre;
	}
}
