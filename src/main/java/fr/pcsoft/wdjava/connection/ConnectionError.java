/*
 * Exception for connection errors, built from a title alone or from a message plus a title.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

@SuppressWarnings("serial")
public class ConnectionError extends WDBaseException{
	public ConnectionError(String _titre) {
		super(_titre);
	}
	public ConnectionError(String _message, String _titre) {
		super(_message, _titre);
	}
}
