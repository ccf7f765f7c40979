/*
 * Exception that only passes its message on to WDBaseException.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class ConnectionException extends WDBaseException {

    public ConnectionException(String message) {
        super(message);
    }
}
