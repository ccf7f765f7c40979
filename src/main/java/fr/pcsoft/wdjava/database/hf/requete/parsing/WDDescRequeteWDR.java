/*
 * Turns a query tree built by a subclass into one SQLite SELECT statement and runs it on the
 * context's current connection. initArbre supplies a Requete made of clauses, and each clause and
 * element writes itself into an Ecriture. The Ecriture gathers the SQL text and, for every '?' it
 * writes, the matching value in the same order. Parameter values set with setParametre live in a
 * map that each Ecriture reads by lower-cased name. Anything the writer cannot translate raises
 * WDInvalidSQLException before the connection is looked up.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * Requête de l'éditeur de requêtes : chaque requête générée construit son arbre (initArbre),
 * que executer traduit en SQL SQLite, paramètres et littéraux passés en valeurs liées.
 */
public abstract class WDDescRequeteWDR
{
	/**
	 * Keys are lower-cased names, and each Ecriture holds this same map, so the values set before
	 * executer are the ones the statement binds.
	 */
	private final Map<String, Object> m_mapParametres = new HashMap<String, Object>();

	public abstract String getNomLogique();

	public abstract String getCodeSQLOriginal();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int nIndex);

	public abstract String getAliasFichier(int nIndex);

	/**
	 * Valeur d'un paramètre {Nom} de la requête ; un paramètre non donné vaut NULL.
	 */
	public void setParametre(String nom, Object valeur)
	{
		// Lower-casing makes {Nom} and {NOM} the same parameter, and setting a name again replaces
		// its value.
		m_mapParametres.put(nom.toLowerCase(), valeur);
	}

	/**
	 * Exécute la requête sur la connexion de tous les fichiers et met ses lignes dans la source.
	 */
	public void executer(WDSourceDonnees resultat) throws WDInvalidSQLException
	{
		Ecriture ecriture = new Ecriture(m_mapParametres);
		// The tree is written before the connection check, so an untranslatable query fails with
		// WDInvalidSQLException even when no connection is set.
		initArbre().ecrire(ecriture);
		WDHF_Connexion connexion = WDHF_Contexte.getInstance().getConnexionCourante();
		if (connexion == null)
		{
			throw new SQLException("Aucune connexion pour exécuter la requête " + getNomLogique() + ".");
		}
		// The values list follows the order of the '?' marks in the text, which is the order in
		// which lier binds them.
		Cursor c = connexion.requete(ecriture.m_sql.toString(), ecriture.m_valeurs.toArray());
		try
		{
			resultat.remplir(c);
		}
		finally
		{
			// The cursor is closed even when filling the source throws.
			c.close();
		}
	}

	// ------------------------------------------------------------------ arbre

	static final class Ecriture
	{
		/**
		 * The SQL text and the bound values grow together: valeur appends one '?' and one value,
		 * so index n of m_valeurs always matches the n-th marker.
		 */
		private final StringBuilder m_sql = new StringBuilder();
		private final List<Object> m_valeurs = new ArrayList<Object>();
		private final Map<String, Object> m_mapParametres;

		private Ecriture(Map<String, Object> parametres)
		{
			m_mapParametres = parametres;
		}

		private Ecriture texte(String texte)
		{
			m_sql.append(texte);
			return this;
		}

		private Ecriture valeur(Object valeur)
		{
			m_sql.append('?');
			m_valeurs.add(valeur);
			return this;
		}

		private void liste(List<? extends Element> elements, String separateur) throws WDInvalidSQLException
		{
			for (int i = 0; i < elements.size(); i++)
			{
				// The separator goes before every element except the first, so three elements
				// joined by ", " give a, b, c.
				texte(i > 0 ? separateur : "");
				elements.get(i).ecrire(this);
			}
		}
	}

	private static String identifiant(String nom)
	{
		return WDHF_Connexion.identifiant(nom);
	}

	public abstract static class Element
	{
		abstract void ecrire(Ecriture ecriture) throws WDInvalidSQLException;
	}

	public abstract static class Clause extends Element
	{
	}

	public static class Requete
	{
		private final int m_nType;
		private final List<Clause> m_clauses = new ArrayList<Clause>();

		/**
		 * @param nType 1 : requête de sélection.
		 */
		public Requete(int nType)
		{
			m_nType = nType;
		}

		public void ajouterClause(Clause clause)
		{
			m_clauses.add(clause);
		}

		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			// Only type 1, a selection, is translated. Clauses are written in the order they were
			// added, and each after SELECT starts with its own leading space, so the subclass must
			// add them in SQL order: Select, From, Where, OrderBy, Limit.
			if (m_nType != 1)
			{
				throw new WDInvalidSQLException("Type de requête non géré : " + m_nType);
			}
			for (Clause clause : m_clauses)
			{
				clause.ecrire(ecriture);
			}
		}
	}

	public static class Select extends Clause
	{
		private int m_nType;
		private final List<Rubrique> m_rubriques = new ArrayList<Rubrique>();

		public void setType(int nType)
		{
			m_nType = nType;
		}

		public void ajouterElement(Rubrique rubrique)
		{
			m_rubriques.add(rubrique);
		}

		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			if (m_nType != 1)
			{
				throw new WDInvalidSQLException("Type de sélection non géré : " + m_nType);
			}
			ecriture.texte("SELECT ");
			for (int i = 0; i < m_rubriques.size(); i++)
			{
				Rubrique rubrique = m_rubriques.get(i);
				// Each column gets its qualified reference, then an AS alias when one is set, for
				// example "C"."Nom" AS "N".
				ecriture.texte(i > 0 ? ", " : "").texte(rubrique.reference());
				if (rubrique.m_strAlias != null)
				{
					ecriture.texte(" AS ").texte(identifiant(rubrique.m_strAlias));
				}
			}
		}
	}

	public static class From extends Clause
	{
		private final List<Fichier> m_fichiers = new ArrayList<Fichier>();

		public void ajouterElement(Fichier fichier)
		{
			m_fichiers.add(fichier);
		}

		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			ecriture.texte(" FROM ");
			ecriture.liste(m_fichiers, ", ");
		}
	}

	public static class Where extends Clause
	{
		private final List<Expression> m_expressions = new ArrayList<Expression>();

		public void ajouterElement(Expression expression)
		{
			m_expressions.add(expression);
		}

		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			ecriture.texte(" WHERE ");
			// Expressions are joined by AND, and Expression has already wrapped each one in
			// parentheses.
			ecriture.liste(m_expressions, " AND ");
		}
	}

	public static class OrderBy extends Clause
	{
		private final List<Rubrique> m_rubriques = new ArrayList<Rubrique>();

		public void ajouterElement(Rubrique rubrique)
		{
			m_rubriques.add(rubrique);
		}

		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			ecriture.texte(" ORDER BY ");
			for (int i = 0; i < m_rubriques.size(); i++)
			{
				Rubrique rubrique = m_rubriques.get(i);
				ecriture.texte(i > 0 ? ", " : "").texte(rubrique.reference());
				// TRI "1" sorts descending, while "0", any other value or a missing TRI option
				// sorts ascending.
				ecriture.texte("1".equals(rubrique.m_mapOptions.get(EWDOptionRequete.TRI)) ? " DESC" : " ASC");
			}
		}
	}

	public static class Limit extends Clause
	{
		private int m_nType;
		private int m_nNbEnregs;
		private int m_nOffset;

		public void setType(int nType)
		{
			m_nType = nType;
		}

		public void setNbEnregs(int nNbEnregs)
		{
			m_nNbEnregs = nNbEnregs;
		}

		public void setOffset(int nOffset)
		{
			m_nOffset = nOffset;
		}

		/**
		 * 0 enregistrement demandé : pas de limite.
		 */
		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			if (m_nType != 0)
			{
				throw new WDInvalidSQLException("Type de limite non géré : " + m_nType);
			}
			// With 10 records and offset 20 this writes " LIMIT ? OFFSET ?" and binds 10 and 20 as
			// long values; with 0 records nothing is written.
			if (m_nNbEnregs > 0)
			{
				ecriture.texte(" LIMIT ").valeur((long) m_nNbEnregs).texte(" OFFSET ").valeur((long) m_nOffset);
			}
		}
	}

	public static class Fichier extends Element
	{
		private String m_strNom;
		private String m_strAlias;

		public void setNom(String nom)
		{
			m_strNom = nom;
		}

		public void setAlias(String alias)
		{
			m_strAlias = alias;
		}

		@Override
		void ecrire(Ecriture ecriture)
		{
			// Names and aliases are quoted, so a table named like a keyword or containing spaces
			// stays a single identifier.
			ecriture.texte(identifiant(m_strNom));
			if (m_strAlias != null)
			{
				ecriture.texte(" AS ").texte(identifiant(m_strAlias));
			}
		}
	}

	public static class Rubrique extends Element
	{
		private String m_strNom;
		private String m_strAlias;
		private String m_strNomFichier;
		private String m_strAliasFichier;
		private final Map<EWDOptionRequete, String> m_mapOptions = new EnumMap<EWDOptionRequete, String>(EWDOptionRequete.class);

		public void setNom(String nom)
		{
			m_strNom = nom;
		}

		public void setAlias(String alias)
		{
			m_strAlias = alias;
		}

		public void setNomFichier(String nomFichier)
		{
			m_strNomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			m_strAliasFichier = aliasFichier;
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			m_mapOptions.put(option, valeur);
		}

		/**
		 * "FICHIER.RUBRIQUE" tel quel, sinon la rubrique qualifiée par l'alias de son fichier.
		 */
		private String reference()
		{
			// The name is split at the last dot, so "CLIENT.Nom" gives "CLIENT"."Nom"; a dot at
			// index 0 does not count as a file prefix.
			int point = m_strNom.lastIndexOf('.');
			if (point > 0)
			{
				return identifiant(m_strNom.substring(0, point)) + "." + identifiant(m_strNom.substring(point + 1));
			}
			// Without a file prefix in the name, the file alias wins over the file name, and a
			// column with neither is written bare.
			String fichier = m_strAliasFichier != null ? m_strAliasFichier : m_strNomFichier;
			return fichier != null ? identifiant(fichier) + "." + identifiant(m_strNom) : identifiant(m_strNom);
		}

		@Override
		void ecrire(Ecriture ecriture)
		{
			ecriture.texte(reference());
		}
	}

	public static class Expression extends Element
	{
		private final String m_strOperateur;
		private final List<Element> m_elements = new ArrayList<Element>();

		/**
		 * @param nType genre d'expression (9 : comparaison).
		 * @param operateur opérateur SQL placé entre les éléments.
		 * @param texte l'expression telle qu'écrite dans la requête.
		 */
		public Expression(int nType, String operateur, String texte)
		{
			m_strOperateur = operateur;
		}

		public void ajouterElement(Element element)
		{
			m_elements.add(element);
		}

		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			ecriture.texte("(");
			// The operator sits between every pair of elements with a space on each side, so a
			// comparison using '=' on a column and a parameter gives ("C"."Nom" = ?).
			ecriture.liste(m_elements, " " + m_strOperateur + " ");
			ecriture.texte(")");
		}
	}

	public static class Literal extends Element
	{
		private String m_strValeur;
		private int m_nTypeWL;

		public void setValeur(String valeur)
		{
			m_strValeur = valeur;
		}

		public void setTypeWL(int nTypeWL)
		{
			m_nTypeWL = nTypeWL;
		}

		@Override
		void ecrire(Ecriture ecriture) throws WDInvalidSQLException
		{
			try
			{
				switch (m_nTypeWL)
				{
					case Allocator.ENTIER :
					case Allocator.ENTIER8 :
						// Numeric literals are trimmed and parsed so they bind as long or double;
						// " 42 " binds the number 42.
						ecriture.valeur(Long.parseLong(m_strValeur.trim()));
						break;
					case Allocator.MONETAIRE :
					case Allocator.REEL :
						ecriture.valeur(Double.parseDouble(m_strValeur.trim()));
						break;
					default :
						// Other types bind the text exactly as written, with no trimming.
						ecriture.valeur(m_strValeur);
				}
			}
			catch (NumberFormatException e)
			{
				// A literal such as "12a" typed as an integer becomes a WDInvalidSQLException
				// rather than a NumberFormatException.
				throw new WDInvalidSQLException("Valeur numérique incorrecte : " + m_strValeur);
			}
		}
	}

	public static class Parametre extends Element
	{
		private String m_strNom;

		public void setNom(String nom)
		{
			m_strNom = nom;
		}

		@Override
		void ecrire(Ecriture ecriture)
		{
			// The lookup uses the lower-cased name, matching setParametre; a name that was never
			// set gives null and binds NULL.
			Object valeur = ecriture.m_mapParametres.get(m_strNom.toLowerCase());
			// A value that was set goes through versWDObjet and then versSQL, so it binds as long,
			// double, text or NULL.
			ecriture.valeur(valeur != null ? WDHF_Connexion.versSQL(WDObjet.versWDObjet(valeur)) : null);
		}
	}
}
