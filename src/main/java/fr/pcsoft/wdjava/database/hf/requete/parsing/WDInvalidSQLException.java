package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

/**
 * Requête dont la description ne se traduit pas en SQL.
 */
public class WDInvalidSQLException extends WDBaseException
{
	/**
	 * Raised while the tree is written, before any SQL reaches the connection.
	 */
	public WDInvalidSQLException(String message)
	{
		super(message);
	}

	public WDInvalidSQLException(String message, String detail)
	{
		super(message, detail);
	}
}
