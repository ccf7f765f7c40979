/*
 * Contract for one connection that ConnectionManager holds and drives by id. JniConnection
 * implements it over a native handle, and FtpClient is also stored as one. Callers reach it only
 * through the manager, which checks isOpen before each per-id call and, when an id is closed,
 * calls close2 and then release.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public interface Connection2 {
    int invoke(String method, CallbackTarget callback, int timeout, WDObjet args) throws WDBaseException;

    String getProperty(int index) throws WDBaseException;

    String getPropertyEx(int index, boolean flag) throws WDBaseException;

    String getStringValue(String key, int position) throws WDBaseException;

    String getStringValueEx(String key, int position, boolean flag) throws WDBaseException;

    void executeCommand(String command) throws WDBaseException;

    void setObject(String name, WDObjet value) throws WDBaseException;

    void setBinary(String name, WDObjet buffer, WDObjet offset, int length, byte[] data) throws WDBaseException;

    void setValue(String key, String value) throws WDBaseException;

    void executeWithCallback(String key, String value, CallbackTarget callback, int timeout) throws WDBaseException;

    /**
     * False makes ConnectionManager reject the connection with InvalidConnectionException, so an
     * implementation must report true once it is usable.
     */
    boolean isOpen();

    String getCurrentInfo() throws WDBaseException;

    void sendWithCallback(String key, String value, CallbackTarget callback, int timeout) throws WDBaseException;

    boolean hasKey(String key) throws WDBaseException;

    long getLength(String value) throws WDBaseException;

    /**
     * Called by ConnectionManager once close2 has succeeded, just before the slot is cleared for
     * reuse.
     */
    void release();

    String getCurrentTitle() throws WDBaseException;

    void removeKey(String key) throws WDBaseException;

    long getCurrentLength() throws WDBaseException;

    void deleteItem(String name) throws WDBaseException;

    String getCurrentText() throws WDBaseException;

    void setName(String name) throws WDBaseException;

    void close2() throws WDBaseException;

    String getTextValue(String key) throws WDBaseException;
}
