/*
 * Builds the CREATE INDEX statement for a key field, quoting names with the file's formatter. A
 * composite key lists its components and any other key its own column; a unique key adds UNIQUE,
 * and the index is named after the file and field joined by an underscore.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.dialect.AbstractSqlDialect;

/**
 * Ordre de création de l'index d'une rubrique clé.
 */
public class IndexSqlBuilder
{
	public static String buildIndexStatement(HfRecord fichier, ColumnDescriptor rubrique)
	{
		AbstractSqlDialect format = fichier.getSqlFormatter();
		StringBuilder colonnes = new StringBuilder();
		if (rubrique.isIndex())
		{
			for (ColumnDescriptor c : rubrique.getIndexFields().values())
			{
				colonnes.append(colonnes.length() > 0 ? ", " : "").append(c.getSqlName(true, format));
			}
		}
		else
		{
			colonnes.append(rubrique.getSqlName(true, format));
		}
		return "CREATE " + (rubrique.isUnique() ? "UNIQUE " : "") + "INDEX " + format.quoteName(fichier.getName() + "_" + rubrique.getColumnName())
			+ " ON " + fichier.getSqlName(true, format) + " (" + colonnes + ")";
	}
}
