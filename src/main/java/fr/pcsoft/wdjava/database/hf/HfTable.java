package fr.pcsoft.wdjava.database.hf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Fichier de données sur une table SQLite : une rubrique par colonne, un enregistrement en cours
 * repéré par son rowid. Une lecture retient la liste des rowid à parcourir, si bien qu'un
 * parcours continue quand on modifie, ajoute ou supprime en route.
 */
public class HfTable extends HfRecord
{
	/**
	 * Null means the file follows the context's current connection, as getConnexion resolves it on
	 * each call.
	 */
	private WDHF_Connexion m_connexion;
	/**
	 * Connection the column list was loaded from; remplacerConnexion compares against it to know
	 * whether that list must be reloaded.
	 */
	private WDHF_Connexion m_connexionColonnes;
	private boolean m_bColonnesChargees;
	/**
	 * Rowid of the row held in the fields, -1 when there is none; enregistrementEnCours throws for
	 * modifie and supprime while it is negative.
	 */
	private long m_nRowid = -1;
	private boolean m_bTrouve;
	private boolean m_bEnDehors = true;
	/**
	 * Rowids in read order from the last parcourir; m_nPosition indexes it, -1 before the first
	 * read and equal to its length once past the end.
	 */
	private long[] m_tabParcours = new long[0];
	private int m_nPosition = -1;
	/**
	 * Applied only by litPremier; rechercher builds its own condition and does not combine it with
	 * this filter.
	 */
	private Filtre m_filtre;

	public HfTable(String nom)
	{
		super(nom);
	}

	// ------------------------------------------------------------------ connexion et rubriques

	/**
	 * Connexion propre au fichier ; null pour suivre la connexion de tous les fichiers.
	 */
	public void setConnexion(WDHF_Connexion connexion)
	{
		m_connexion = connexion;
		// Switching connection drops the loaded columns and the read state, since both were taken
		// from the previous database.
		oublier();
	}

	/**
	 * Files bound to the old connection move to the new one. Any file whose columns came from the
	 * old one also forgets them and its read state, so they reload on next access. This includes
	 * files that follow the current connection.
	 */
	void remplacerConnexion(WDHF_Connexion ancienne, WDHF_Connexion nouvelle)
	{
		if (m_connexion == ancienne)
		{
			m_connexion = nouvelle;
		}
		if (m_connexionColonnes == ancienne)
		{
			oublier();
		}
	}

	/**
	 * Puts the file back to its unloaded state: no columns, no current row, empty traversal and no
	 * filter.
	 */
	private void oublier()
	{
		supprimerColonnes();
		m_bColonnesChargees = false;
		m_connexionColonnes = null;
		m_nRowid = -1;
		m_bTrouve = false;
		m_bEnDehors = true;
		m_tabParcours = new long[0];
		m_nPosition = -1;
		m_filtre = null;
	}

	private WDHF_Connexion getConnexion()
	{
		return m_connexion != null ? m_connexion : WDHF_Contexte.getInstance().getConnexionCourante();
	}

	private WDHF_Connexion connexionObligatoire()
	{
		WDHF_Connexion connexion = getConnexion();
		if (connexion == null)
		{
			// android.database.SQLException is unchecked, so this and the other errors of this
			// class need no throws clause.
			throw new SQLException("Aucune connexion n'est associée au fichier " + getName() + ".");
		}
		return connexion;
	}

	@Override
	protected void chargerColonnes()
	{
		WDHF_Connexion connexion = getConnexion();
		if (m_bColonnesChargees || connexion == null)
		{
			return;
		}
		Cursor c = connexion.requete("PRAGMA table_info(" + WDHF_Connexion.identifiant(getName()) + ")");
		try
		{
			int iNom = c.getColumnIndexOrThrow("name");
			int iType = c.getColumnIndexOrThrow("type");
			int iNonNull = c.getColumnIndexOrThrow("notnull");
			int iDefaut = c.getColumnIndexOrThrow("dflt_value");
			int iCle = c.getColumnIndexOrThrow("pk");
			while (c.moveToNext())
			{
				ColumnDescriptor rubrique = new ColumnDescriptor(c.getString(iNom));
				rubrique.setType(ColumnDescriptor.typeDepuisSQL(c.getString(iType)));
				rubrique.setNullable(c.getInt(iNonNull) == 0);
				rubrique.setItemValue(c.getString(iDefaut));
				rubrique.setRangClePrimaire(c.getInt(iCle));
				addColumn(rubrique);
			}
		}
		finally
		{
			c.close();
		}
		// Set only after the cursor loop completes, so if an exception is thrown the flag stays
		// false and the next access queries again.
		m_bColonnesChargees = true;
		m_connexionColonnes = connexion;
	}

	private Collection<ColumnDescriptor> rubriquesObligatoires()
	{
		connexionObligatoire();
		Collection<ColumnDescriptor> rubriques = getRubriques();
		if (rubriques.isEmpty())
		{
			throw new SQLException("Le fichier " + getName() + " n'existe pas dans la base.");
		}
		return rubriques;
	}

	/**
	 * La clé désignée par une rubrique ou par son nom : une rubrique, ou une clé composée de
	 * l'analyse. Celle-ci n'est pas une colonne de la base ; elle y correspond à la clé primaire
	 * de la table.
	 */
	public ColumnDescriptor getCle(Object cle)
	{
		// A WDObjet key is resolved by its string value. Anything else goes through
		// String.valueOf, so a null key is looked up under the name "null".
		String nom = cle instanceof ColumnDescriptor ? ((ColumnDescriptor) cle).getColumnName() : cle instanceof WDObjet ? ((WDObjet) cle).getString() : String.valueOf(cle);
		ColumnDescriptor rubrique = getField(nom);
		if (rubrique != null)
		{
			return rubrique;
		}
		List<ColumnDescriptor> clePrimaire = new ArrayList<ColumnDescriptor>();
		for (ColumnDescriptor c : getRubriques())
		{
			if (c.isPrimaryKey())
			{
				clePrimaire.add(c);
			}
		}
		// With zero or one primary-key column there is no composite key to build.
		// getRubriqueSansCasseNiAccent then throws a WDException naming the field, because
		// getField has already returned null.
		if (clePrimaire.size() < 2)
		{
			return (ColumnDescriptor) getRubriqueSansCasseNiAccent(nom);
		}
		// Components are ordered by pk rank. For example, columns DEPOT and REF with ranks 1 and 2
		// expect search values in that order, whatever the table's column order.
		clePrimaire.sort((a, b) -> Integer.compare(a.getRangClePrimaire(), b.getRangClePrimaire()));
		// The composite descriptor is built anew on each call and is not added to the file's
		// columns.
		ColumnDescriptor cleComposee = new ColumnDescriptor(nom);
		for (ColumnDescriptor c : clePrimaire)
		{
			cleComposee.ajouterComposante(c);
		}
		return cleComposee;
	}

	/**
	 * Expands a key into its columns: the components of a composite key in insertion order, or the
	 * field alone.
	 */
	private static ColumnDescriptor[] composantes(ColumnDescriptor cle)
	{
		return cle.isIndex() ? cle.getIndexFields().values().toArray(new ColumnDescriptor[0]) : new ColumnDescriptor[] {cle};
	}

	private String nomSQL()
	{
		return WDHF_Connexion.identifiant(getName());
	}

	// ------------------------------------------------------------------ lectures

	public boolean isTrouve()
	{
		return m_bTrouve;
	}

	public boolean isEnDehors()
	{
		return m_bEnDehors;
	}

	@Override
	public boolean hasChanged()
	{
		return m_bTrouve;
	}

	/**
	 * Premier enregistrement du filtre en cours, dans l'ordre de la clé donnée (puis du rowid).
	 */
	public boolean litPremier(ColumnDescriptor cleTri, boolean bAvant)
	{
		// bAvant true reads in ascending order, false in descending order. rowid is always the
		// last sort term, so rows with equal keys keep a fixed order; with cleTri null the order
		// is rowid alone, for example "rowid DESC".
		String sens = bAvant ? "" : " DESC";
		StringBuilder ordre = new StringBuilder();
		if (cleTri != null)
		{
			for (ColumnDescriptor c : composantes(cleTri))
			{
				ordre.append(WDHF_Connexion.identifiant(c.getColumnName())).append(sens).append(", ");
			}
		}
		ordre.append("rowid").append(sens);
		if (m_filtre != null)
		{
			// The filter's values are passed as bound parameters, never as text inside the
			// statement.
			parcourir(m_filtre.m_strSQL, m_filtre.m_tabParametres, ordre.toString());
		}
		else
		{
			parcourir(null, new Object[0], ordre.toString());
		}
		return lirePosition(0);
	}

	public boolean litSuivant()
	{
		// Continues through the stored rowids, so rows added after the read are not seen and rows
		// deleted since are skipped. Before any read the array is empty, so this returns false.
		return lirePosition(m_nPosition + 1);
	}

	/**
	 * Premier enregistrement dont la clé vaut la valeur (une valeur par composante pour une clé
	 * composée) ; les suivants se lisent avec litSuivant.
	 */
	public boolean litRecherche(ColumnDescriptor cle, Object[] valeurs)
	{
		ColumnDescriptor[] cles = composantes(cle);
		// valeurs must hold one value per component; for example, a two-column composite key needs
		// two values, otherwise an SQLException is thrown before any query runs.
		if (cles.length != valeurs.length)
		{
			throw new SQLException("La valeur recherchée ne correspond pas à la clé " + cle.getNom() + ".");
		}
		return rechercher(cles, valeurs);
	}

	/**
	 * Builds one equality per column. For example, keys DEPOT and STE give "DEPOT = ? AND STE = ?"
	 * ordered by "DEPOT, STE, rowid", with names as formatted by identifiant, and the values are
	 * bound by position. The result replaces any earlier traversal.
	 */
	@Override
	protected boolean rechercher(ColumnDescriptor[] cles, Object[] valeurs)
	{
		StringBuilder condition = new StringBuilder();
		StringBuilder ordre = new StringBuilder();
		for (ColumnDescriptor c : cles)
		{
			String nom = WDHF_Connexion.identifiant(c.getColumnName());
			condition.append(condition.length() > 0 ? " AND " : "").append(nom).append(" = ?");
			ordre.append(nom).append(", ");
		}
		parcourir(condition.toString(), valeurs, ordre.append("rowid").toString());
		return lirePosition(0);
	}

	/**
	 * Replaces the traversal with the rowids that match condition, in the given order; a null
	 * condition selects every row. The cursor count sizes the array, and m_nPosition returns to -1
	 * so that reading starts at entry 0.
	 */
	private void parcourir(String condition, Object[] parametres, String ordre)
	{
		rubriquesObligatoires();
		String sql = "SELECT rowid FROM " + nomSQL() + (condition != null ? " WHERE " + condition : "") + " ORDER BY " + ordre;
		Cursor c = connexionObligatoire().requete(sql, parametres);
		try
		{
			long[] tabRowids = new long[c.getCount()];
			for (int i = 0; c.moveToNext(); i++)
			{
				tabRowids[i] = c.getLong(0);
			}
			m_tabParcours = tabRowids;
			m_nPosition = -1;
		}
		finally
		{
			c.close();
		}
	}

	/**
	 * Lit l'enregistrement à cette place du parcours ou au-delà (ceux supprimés entre-temps sont
	 * sautés). En dehors, les rubriques gardent l'enregistrement précédent.
	 */
	private boolean lirePosition(int nPosition)
	{
		// Tries each stored rowid from nPosition on until one still exists. On failure the
		// position is set to the array length, so further litSuivant calls return false without
		// querying, and m_nRowid still names the last row read.
		for (; nPosition < m_tabParcours.length; nPosition++)
		{
			if (lireEnregistrement(m_tabParcours[nPosition]))
			{
				m_nPosition = nPosition;
				m_bTrouve = true;
				m_bEnDehors = false;
				return true;
			}
		}
		m_nPosition = m_tabParcours.length;
		m_bTrouve = false;
		m_bEnDehors = true;
		return false;
	}

	private boolean lireEnregistrement(long nRowid)
	{
		// Fields are filled in the same iteration order as the SELECT list, which is what lets
		// cursor index i match column i.
		Collection<ColumnDescriptor> rubriques = rubriquesObligatoires();
		StringBuilder liste = new StringBuilder();
		for (ColumnDescriptor r : rubriques)
		{
			liste.append(liste.length() > 0 ? ", " : "").append(WDHF_Connexion.identifiant(r.getColumnName()));
		}
		Cursor c = connexionObligatoire().requete("SELECT " + liste + " FROM " + nomSQL() + " WHERE rowid = ?", nRowid);
		try
		{
			// A rowid deleted since the traversal was stored returns no row; the fields stay
			// unchanged and lirePosition moves on to the next entry.
			if (!c.moveToFirst())
			{
				return false;
			}
			int i = 0;
			for (ColumnDescriptor r : rubriques)
			{
				r.setValeurSQL(WDHF_Connexion.lireCellule(c, i++));
			}
			m_nRowid = nRowid;
			return true;
		}
		finally
		{
			c.close();
		}
	}

	public long nbEnr()
	{
		// Counts every row of the table; the active filter is not taken into account.
		rubriquesObligatoires();
		Cursor c = connexionObligatoire().requete("SELECT COUNT(*) FROM " + nomSQL());
		try
		{
			c.moveToFirst();
			return c.getLong(0);
		}
		finally
		{
			c.close();
		}
	}

	// ------------------------------------------------------------------ écritures

	public void ajoute()
	{
		// Every field is inserted as a bound parameter in column order; a field never set, or
		// cleared by raz, is written as NULL.
		Collection<ColumnDescriptor> rubriques = rubriquesObligatoires();
		StringBuilder colonnes = new StringBuilder();
		StringBuilder marques = new StringBuilder();
		List<Object> valeurs = new ArrayList<Object>();
		for (ColumnDescriptor r : rubriques)
		{
			colonnes.append(valeurs.isEmpty() ? "" : ", ").append(WDHF_Connexion.identifiant(r.getColumnName()));
			marques.append(valeurs.isEmpty() ? "?" : ", ?");
			valeurs.add(r.getValeurSQL());
		}
		// The value executer returns in this mode becomes the current rowid, so modifie or
		// supprime can follow directly; the stored traversal is left unchanged.
		m_nRowid = connexionObligatoire().executer("INSERT INTO " + nomSQL() + " (" + colonnes + ") VALUES (" + marques + ")", true, valeurs.toArray());
		m_bTrouve = true;
		m_bEnDehors = false;
	}

	public void modifie()
	{
		Collection<ColumnDescriptor> rubriques = rubriquesObligatoires();
		// A current row is required. Every column is rewritten, not only the changed ones, and the
		// rowid is bound last to match the trailing WHERE placeholder.
		enregistrementEnCours();
		StringBuilder affectations = new StringBuilder();
		List<Object> valeurs = new ArrayList<Object>();
		for (ColumnDescriptor r : rubriques)
		{
			affectations.append(valeurs.isEmpty() ? "" : ", ").append(WDHF_Connexion.identifiant(r.getColumnName())).append(" = ?");
			valeurs.add(r.getValeurSQL());
		}
		valeurs.add(m_nRowid);
		// A zero result is reported as the row having disappeared since it was read.
		if (connexionObligatoire().executer("UPDATE " + nomSQL() + " SET " + affectations + " WHERE rowid = ?", false, valeurs.toArray()) == 0)
		{
			throw new SQLException("L'enregistrement en cours du fichier " + getName() + " n'existe plus.");
		}
	}

	public void supprime()
	{
		rubriquesObligatoires();
		enregistrementEnCours();
		// Afterwards no row is current, so another supprime or a modifie throws until the next
		// read or add. The traversal still holds the deleted rowid, which lirePosition skips.
		connexionObligatoire().executer("DELETE FROM " + nomSQL() + " WHERE rowid = ?", false, m_nRowid);
		m_nRowid = -1;
	}

	private void enregistrementEnCours()
	{
		if (m_nRowid < 0)
		{
			throw new SQLException("Aucun enregistrement en cours dans le fichier " + getName() + ".");
		}
	}

	public void raz()
	{
		// Sets every field to NULL, which getValeur reads back as the empty value of its type; the
		// current rowid is kept.
		for (ColumnDescriptor r : getRubriques())
		{
			r.setValeurSQL(null);
		}
	}

	/**
	 * Écrit le mémo de l'enregistrement en cours dans un fichier ; false si le mémo est vide.
	 */
	public boolean extraitMemo(ColumnDescriptor rubrique, String chemin) throws IOException
	{
		// Binary values are written unchanged and any other non-null value as its UTF-8 text. A
		// NULL or empty value writes no file and returns false.
		Object valeur = rubrique.getValeurSQL();
		byte[] octets = valeur instanceof byte[] ? (byte[]) valeur : valeur != null ? valeur.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
		if (octets.length == 0)
		{
			return false;
		}
		Files.write(Paths.get(chemin), octets);
		return true;
	}

	// ------------------------------------------------------------------ filtres

	public Filtre getFiltre()
	{
		return m_filtre;
	}

	/**
	 * Takes effect at the next litPremier; a traversal already in progress keeps its stored
	 * rowids.
	 */
	public void setFiltre(Filtre filtre)
	{
		m_filtre = filtre;
	}

	/**
	 * Condition HF ("DEPO=1 ET STE=2") traduite en SQL sur les colonnes du fichier, chaque
	 * valeur en paramètre.
	 */
	public Filtre traduire(String condition)
	{
		// Columns must be loaded so that field names resolve. For example, "DEPO=1 ET STE=2" gives
		// SQL such as DEPO = ? AND STE = ? with parameters "1" and "2", kept as strings. Any text
		// left over after parsing makes the whole condition fail.
		rubriquesObligatoires();
		AnalyseCondition analyse = new AnalyseCondition(condition);
		String sql = analyse.expression();
		if (!analyse.estFinie())
		{
			throw analyse.erreur();
		}
		return new Filtre(sql, analyse.m_parametres.toArray());
	}

	public static final class Filtre
	{
		private final String m_strSQL;
		private final Object[] m_tabParametres;

		private Filtre(String sql, Object[] parametres)
		{
			m_strSQL = sql;
			m_tabParametres = parametres;
		}
	}

	/**
	 * Recursive-descent reader over one condition, with m_nPos as the shared cursor. An expression
	 * is terms joined by ET/OU or AND/OR, and a term is a parenthesised expression, NON/NOT before
	 * a term, or field, operator and value. Values go into m_parametres in the same order as their
	 * placeholders.
	 */
	private final class AnalyseCondition
	{
		private final String m_strCondition;
		private int m_nPos;
		private final List<Object> m_parametres = new ArrayList<Object>();

		private AnalyseCondition(String condition)
		{
			m_strCondition = condition;
		}

		String expression()
		{
			StringBuilder sql = new StringBuilder(terme());
			String connecteur;
			while ((connecteur = connecteur()) != null)
			{
				// Connectors are emitted left to right without regrouping, so SQLite's own
				// precedence of AND over OR applies.
				sql.append(' ').append(connecteur).append(' ').append(terme());
			}
			return sql.toString();
		}

		private String terme()
		{
			espaces();
			if (caractere('('))
			{
				String sql = expression();
				espaces();
				if (!caractere(')'))
				{
					throw erreur();
				}
				return "(" + sql + ")";
			}
			String mot = mot();
			if (mot.equalsIgnoreCase("NON") || mot.equalsIgnoreCase("NOT"))
			{
				return "NOT " + terme();
			}
			// A qualified name such as CLIENT.NOM keeps only the part after the last dot; that
			// field must exist in this file.
			ColumnDescriptor rubrique = getField(mot.substring(mot.lastIndexOf('.') + 1));
			if (rubrique == null)
			{
				throw erreur();
			}
			espaces();
			String operateur = operateur();
			if (operateur == null)
			{
				throw erreur();
			}
			m_parametres.add(valeur());
			return WDHF_Connexion.identifiant(rubrique.getColumnName()) + " " + operateur + " ?";
		}

		private String connecteur()
		{
			// Reads one word and rewinds to its start when it is not a connector, so the caller
			// can read it again.
			int debut = m_nPos;
			String mot = mot();
			if (mot.equalsIgnoreCase("ET") || mot.equalsIgnoreCase("AND"))
			{
				return "AND";
			}
			if (mot.equalsIgnoreCase("OU") || mot.equalsIgnoreCase("OR"))
			{
				return "OR";
			}
			m_nPos = debut;
			return null;
		}

		private String operateur()
		{
			// Two-character operators are tried first, so "<=" is not read as "<" followed by "=";
			// "!=" is emitted as "<>".
			for (String op : new String[] {"<>", "!=", "<=", ">=", "=", "<", ">"})
			{
				if (m_strCondition.startsWith(op, m_nPos))
				{
					m_nPos += op.length();
					return op.equals("!=") ? "<>" : op;
				}
			}
			return null;
		}

		/**
		 * Valeur entre quotes, ou les mots qui suivent l'opérateur jusqu'au prochain ET/OU.
		 */
		private String valeur()
		{
			espaces();
			if (m_nPos < m_strCondition.length() && (m_strCondition.charAt(m_nPos) == '\'' || m_strCondition.charAt(m_nPos) == '"'))
			{
				// The value ends at the next occurrence of the opening quote character; there is
				// no escape for a quote inside the value.
				int fin = m_strCondition.indexOf(m_strCondition.charAt(m_nPos), m_nPos + 1);
				if (fin < 0)
				{
					throw erreur();
				}
				String valeur = m_strCondition.substring(m_nPos + 1, fin);
				m_nPos = fin + 1;
				return valeur;
			}
			// An unquoted value joins its words with single spaces; for example, NOM = LE BON ET
			// X=1 gives "LE BON". It also stops at an operator, parenthesis or quote character,
			// where mot returns an empty word.
			StringBuilder valeur = new StringBuilder();
			while (true)
			{
				int debut = m_nPos;
				if (connecteur() != null)
				{
					m_nPos = debut;
					break;
				}
				String mot = mot();
				if (mot.isEmpty())
				{
					break;
				}
				valeur.append(valeur.length() > 0 ? " " : "").append(mot);
			}
			return valeur.toString();
		}

		private String mot()
		{
			espaces();
			int debut = m_nPos;
			// A word ends at whitespace or at any of ( ) = < > ! ' ", so those characters are
			// always read as syntax.
			while (m_nPos < m_strCondition.length() && !Character.isWhitespace(m_strCondition.charAt(m_nPos)) && "()=<>!'\"".indexOf(m_strCondition.charAt(m_nPos)) < 0)
			{
				m_nPos++;
			}
			return m_strCondition.substring(debut, m_nPos);
		}

		private boolean caractere(char c)
		{
			if (m_nPos < m_strCondition.length() && m_strCondition.charAt(m_nPos) == c)
			{
				m_nPos++;
				return true;
			}
			return false;
		}

		private void espaces()
		{
			while (m_nPos < m_strCondition.length() && Character.isWhitespace(m_strCondition.charAt(m_nPos)))
			{
				m_nPos++;
			}
		}

		boolean estFinie()
		{
			espaces();
			return m_nPos == m_strCondition.length();
		}

		WDException erreur()
		{
			return new WDException("Condition de filtre incorrecte sur le fichier " + getName() + " : " + m_strCondition);
		}
	}
}
