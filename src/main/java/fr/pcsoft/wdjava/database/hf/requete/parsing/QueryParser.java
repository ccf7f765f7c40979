package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect;

/**
 * Analyseur de requêtes lié au dialecte SQL qui l'a créé.
 */
public class QueryParser
{
	/**
	 * Fixed at construction; the parser stays bound to this dialect.
	 */
	protected final AbstractSqlDialect dialect;

	public QueryParser(AbstractSqlDialect dialect)
	{
		this.dialect = dialect;
	}
}
