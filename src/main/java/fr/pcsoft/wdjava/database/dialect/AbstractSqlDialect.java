/*
 * Holds one JDBC connection and builds the SQL for a database. It opens the connection, runs
 * parameterized statements and reads metadata. It also generates standard-form identifiers, SELECT
 * statements, CREATE TABLE statements and literals, with overridable hooks for quoting, prefixes,
 * type names, error mapping and value reading. prepareConnection must succeed before the execution
 * methods are used, because they call connection directly. Most failures are recorded through
 * noterErreur in errorCode and errorMessage and reported by a false, -1 or "" result. countRows
 * records its failures in lastErrorCode and lastErrorMessage instead.
 */
package fr.pcsoft.wdjava.database.dialect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.IndexSqlBuilder;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

/**
 * Base des dialectes SQL d'une base JDBC : connexion, exécution paramétrée, et la forme SQL
 * standard des noms, types et ordres de création que chaque dialecte redéfinit au besoin.
 */
public abstract class AbstractSqlDialect
{
	/**
	 * Set only by prepareConnection; a successful call replaces any earlier value.
	 */
	protected Connection connection;
	/**
	 * Is not cleared on success, so it holds the most recent failure that was recorded.
	 */
	protected int errorCode;
	protected String errorMessage;
	// erreurs relevées par les comptages de DdlGenerator
	protected int lastErrorCode;
	/**
	 * Written only by countRows; getLastErrorCode returns errorCode, not this field.
	 */
	protected String lastErrorMessage;

	// ------------------------------------------------------------------ connexion et exécution

	public boolean openConnection(String url, String user, String password, String database, String options)
	{
		// The database argument is not passed on, the empty driver skips class loading, and
		// options arrive as type, which prepareConnection does not read.
		return prepareConnection(url, user, password, "", options);
	}

	/**
	 * Ouvre la connexion JDBC, après avoir chargé la classe du pilote si elle est donnée.
	 */
	public boolean prepareConnection(String url, String user, String password, String driver, String type)
	{
		try
		{
			// A null or empty driver name relies on DriverManager finding an already registered
			// driver.
			if (driver != null && !driver.equals(""))
			{
				Class.forName(driver);
			}
			connection = DriverManager.getConnection(url, user, password);
			return true;
		}
		catch (ClassNotFoundException e)
		{
			// -1 marks a driver class that could not be found, as opposed to codes from
			// mapSqlError.
			errorCode = -1;
			errorMessage = e.getLocalizedMessage();
		}
		catch (SQLException e)
		{
			noterErreur(e);
		}
		return false;
	}

	public boolean runStatement(String sql, Object[] parameters)
	{
		// try-with-resources closes the statement whether execution succeeds or fails.
		try (PreparedStatement statement = connection.prepareStatement(sql))
		{
			for (int i = 0; parameters != null && i < parameters.length; i++)
			{
				// JDBC parameters are numbered from 1, so parameters[0] binds the first
				// placeholder; a null array binds nothing.
				statement.setObject(i + 1, parameters[i]);
			}
			// execute accepts both queries and updates; any result set is discarded.
			statement.execute();
			return true;
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return false;
		}
	}

	private void noterErreur(SQLException e)
	{
		// mapSqlError is the hook where dialects convert vendor codes; by default the JDBC vendor
		// code is kept.
		errorCode = mapSqlError(e);
		errorMessage = e.getLocalizedMessage();
	}

	protected int mapSqlError(SQLException e)
	{
		return e.getErrorCode();
	}

	public int getLastErrorCode()
	{
		return errorCode;
	}

	public String getDriverName()
	{
		try
		{
			// Without a connection the name is "" and no error is recorded.
			return connection != null ? connection.getMetaData().getDriverName() : "";
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return "";
		}
	}

	public boolean supportsSavepoints()
	{
		try
		{
			return connection != null && connection.getMetaData().supportsSavepoints();
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return false;
		}
	}

	public boolean supportsBatch()
	{
		try
		{
			return connection != null && connection.getMetaData().supportsBatchUpdates();
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return false;
		}
	}

	/**
	 * Vrai si la base a une table de ce nom (avec le préfixe du dialecte).
	 */
	public boolean lookupPrefixed(String name, int index)
	{
		try
		{
			DatabaseMetaData meta = connection.getMetaData();
			// JDBC treats the table name as a pattern, so '_' and '%' in it act as wildcards.
			// Finding any one row is enough to return true.
			try (ResultSet tables = meta.getTables(null, null, withPrefix(name), null))
			{
				return tables.next();
			}
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return false;
		}
	}

	public long nextId(HfRecord record, ColumnDescriptor column)
	{
		try (Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery("SELECT MAX(" + column.getSqlName(true, this) + ") FROM " + record.getSqlName(true, this)))
		{
			// MAX over an empty table gives SQL NULL, which getLong reads as 0, so the first id is
			// 1; a maximum of 41 gives 42.
			return rs.next() ? rs.getLong(1) + 1 : 1;
		}
		catch (SQLException e)
		{
			noterErreur(e);
			return -1;
		}
	}

	public long countRows(HfRecord table, ColumnDescriptor column)
	{
		try (Statement statement = connection.createStatement();
			ResultSet rs = statement.executeQuery("SELECT COUNT(" + column.getSqlName(true, this) + ") FROM " + table.getSqlName(true, this)))
		{
			// COUNT(column) counts only non-null values of that column.
			return rs.next() ? rs.getLong(1) : 0;
		}
		catch (SQLException e)
		{
			lastErrorCode = e.getErrorCode();
			lastErrorMessage = e.getLocalizedMessage();
			return -1;
		}
	}

	protected Object readValue(ColumnDescriptor column, ResultSet rs, int index) throws SQLException
	{
		return rs.getObject(index);
	}

	public Object convertValue(Object value, int type)
	{
		return value;
	}

	public QueryParser createQueryParser()
	{
		return new QueryParser(this);
	}

	// ------------------------------------------------------------------ noms

	public String getIdentifierQuote()
	{
		return "\"";
	}

	public String quoteName(String name)
	{
		String quote = getIdentifierQuote();
		// An embedded quote is doubled, so a"b becomes "a""b".
		return quote + name.replace(quote, quote + quote) + quote;
	}

	public String withPrefix(String value)
	{
		return value;
	}

	public String buildQualifiedName(String db, String schema, String name, String suffix, int size)
	{
		// Truncation applies to the schema, name and suffix together, and the database prefix is
		// added afterwards. Schema "s_", name "clients" and size 5 give "s_cli". A size of -1
		// means no limit.
		String nom = schema + name + suffix;
		if (size > -1 && nom.length() > size)
		{
			nom = nom.substring(0, size);
		}
		return db.equals("") ? nom : db + "." + nom;
	}

	public String buildQualifiedName(String db, String schema, String name, String suffix, long generate, long size, String table, boolean ordinal)
	{
		// Only size is used, narrowed from long to int.
		return buildQualifiedName(db, schema, name, suffix, (int) size);
	}

	public int getMaxNameLength()
	{
		return 0;
	}

	public boolean isTableSuffixed()
	{
		return false;
	}

	public String fieldList(HfRecord record)
	{
		StringBuilder liste = new StringBuilder();
		for (ColumnDescriptor column : record.getColumns().values())
		{
			// A separator goes before every column except the first; the order is that of
			// getColumns().values().
			liste.append(liste.length() > 0 ? ", " : "").append(column.getSqlName(true, this));
		}
		return liste.toString();
	}

	// ------------------------------------------------------------------ requêtes

	public String buildSelect(String fields, String source, String filter, String sort, int limit)
	{
		// filter and sort are appended as they are, so they must carry their own leading space and
		// keyword; a limit of -1 omits LIMIT.
		return "SELECT " + fields + " FROM " + source + filter + sort + (limit > -1 ? " LIMIT " + limit : "");
	}

	public String buildSelectWithLimits(String fields, String source, String filter, String sort, long offset, long count, String extra, boolean flag)
	{
		return "SELECT " + fields + " FROM " + source + filter + sort + " LIMIT " + count + " OFFSET " + offset;
	}

	// ------------------------------------------------------------------ création des tables

	/**
	 * Nom SQL d'un type de rubrique, par famille de types HF.
	 */
	public String typeNameFor(int type)
	{
		// Codes that are not listed fall through to TEXT.
		switch (type)
		{
			case 3 :
			case 4 :
			case 5 :
			case ColumnDescriptor.TYPE_ENTIER :
			case 25 :
			case 26 :
			case 27 :
			case 36 :
			case 37 :
				return "INTEGER";
			case 6 :
			case ColumnDescriptor.TYPE_REEL :
			case ColumnDescriptor.TYPE_NUMERIQUE :
				return "REAL";
			case ColumnDescriptor.TYPE_DATE :
			case 38 :
				return "DATE";
			case ColumnDescriptor.TYPE_BINAIRE :
			case 30 :
				return "BLOB";
			default :
				return "TEXT";
		}
	}

	public String getTypeName(int type)
	{
		return typeNameFor(type);
	}

	public String[] buildCreateTable(HfRecord record)
	{
		return buildCreateStatements(record);
	}

	public String[] buildCreateStatements(HfRecord table)
	{
		List<String> ordres = new ArrayList<String>();
		StringBuilder colonnes = new StringBuilder();
		for (ColumnDescriptor column : table.getColumns().values())
		{
			// Excluded columns are left out of the table, yet they still reach
			// buildColumnConstraint below.
			if (!column.isExcluded())
			{
				colonnes.append(colonnes.length() > 0 ? ", " : "").append(buildColumnDefinition(table, column));
			}
			String contrainte = buildColumnConstraint(table, column);
			if (!contrainte.equals(""))
			{
				ordres.add(contrainte);
			}
		}
		// CREATE TABLE is inserted at index 0 after the loop, so it runs before the index
		// statements collected above.
		ordres.add(0, "CREATE TABLE " + table.getSqlName(true, this) + " (" + colonnes + ")");
		return ordres.toArray(new String[0]);
	}

	public String getColumnDefinition(HfRecord record, ColumnDescriptor column)
	{
		return buildColumnDefinition(record, column);
	}

	public String buildColumnDefinition(HfRecord table, ColumnDescriptor column)
	{
		StringBuilder definition = new StringBuilder(column.getSqlName(true, this)).append(' ').append(typeNameFor(column.getType()));
		// The default is written through formatDefault unless the column says to ignore it.
		if (column.getDefaultValue() != null && !column.isDefaultValueIgnored())
		{
			definition.append(" DEFAULT ").append(formatDefault(column, column.getDefaultValue(), 0));
		}
		// Auto-increment columns never get NOT NULL, even when they are not nullable.
		if (!column.isNullable() && !column.isAutoIncrement())
		{
			definition.append(" NOT NULL");
		}
		return definition.toString();
	}

	/**
	 * Ordre à exécuter après la création de la table pour une rubrique clé (son index), vide
	 * sinon.
	 */
	public String buildColumnConstraint(HfRecord table, ColumnDescriptor column)
	{
		// Only indexed columns that are not the primary key produce a statement; every other
		// column yields "", which buildCreateStatements skips.
		return column.isIndexed() && !column.isPrimaryKey() ? IndexSqlBuilder.buildIndexStatement(table, column) : "";
	}

	public String buildConstraint(String columnName, String schemaName)
	{
		// Column "code" and schema "t" give CONSTRAINT "t_code" UNIQUE ("code").
		return "CONSTRAINT " + quoteName(schemaName + "_" + columnName) + " UNIQUE (" + quoteName(columnName) + ")";
	}

	public boolean hasForeignKey(HfRecord table, ColumnDescriptor column)
	{
		return false;
	}

	public boolean isAutoIncrement(HfRecord record, ColumnDescriptor column)
	{
		return column.isAutoIncrement();
	}

	public boolean supportsAutoIncrement()
	{
		return false;
	}

	public String getAutoIncrementKeyword()
	{
		return "";
	}

	public boolean isSequenceSupported()
	{
		return false;
	}

	/**
	 * Mot clé de la valeur par défaut d'une colonne ; null quand le dialecte n'en a pas.
	 */
	public Object getDefaultValue()
	{
		return null;
	}

	// ------------------------------------------------------------------ valeurs littérales

	public String formatValue(ColumnDescriptor column, Object value, int options)
	{
		// Java null becomes the SQL keyword NULL. Numbers are written unquoted. Everything else is
		// quoted with its apostrophes doubled, so l'été becomes 'l''été'.
		if (value == null)
		{
			return "NULL";
		}
		if (value instanceof Number)
		{
			return value.toString();
		}
		return "'" + value.toString().replace("'", "''") + "'";
	}

	public String formatDefault(ColumnDescriptor column, Object value, int options)
	{
		// By default a default value is written exactly as any literal value.
		return formatValue(column, value, options);
	}
}
