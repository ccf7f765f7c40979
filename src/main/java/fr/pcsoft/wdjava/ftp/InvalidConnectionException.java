/*
 * Thrown by ConnectionManager for an unknown, freed or closed connection id; it reports -1 for
 * both timestamp and severity.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class InvalidConnectionException extends WDBaseException {
    public InvalidConnectionException(String message) {
        super(message);
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public int getSeverity() {
        return -1;
    }
}
