/*
 * Lets an FTP client be used wherever a Connection2 is expected. Each Connection2 method is a
 * default method that forwards its arguments, unchanged or cast, to one FTP method supplied by the
 * implementing class. Implementers write only the FTP-named methods, and the generic names then
 * work with no further code. Arguments keep their position rather than their name, so a generic
 * parameter may carry a different meaning, as when the timeout of invoke becomes the filter of
 * list.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

/**
 * Connection2 under the member names FtpClient implements (and marks @Override): each Connection2
 * member is the FtpClient member that plays its role.
 */
public interface FtpConnection extends Connection2 {
    int list(String fileSpec, ProcedureReference funcParam, int filter, WDObjet variableContexteUtilisateur) throws WDBaseException;

    String getCurrentInfo(int info) throws WDBaseException;

    String getCurrentAttributes(int info, boolean attribAsText) throws WDBaseException;

    String getInfo(String nomRemote, int info) throws WDBaseException;

    String getAttributes(String refName, int info, boolean attribAsText) throws WDBaseException;

    void changeDirectory(String path) throws WDBaseException;

    void executeCommand(String commande, WDObjet variableCouranteLecture) throws WDBaseException;

    void executeDataCommand(String fichierLecture, WDObjet variableCouranteLecture, WDObjet variableReceptionDonnees, int transferType, byte[] donnees) throws WDBaseException;

    void rename(String cRN, String nRN) throws WDBaseException;

    void download(String cFSCath, String destCath, ProcedureReference funcParam, int transferType) throws WDBaseException;

    boolean isConnected();

    String getCurrentFlags() throws WDBaseException;

    void upload(String nomFichierLocal, String nomFichierServeurEcriture, ProcedureReference funcParam, int transferType) throws WDBaseException;

    boolean exists(String name) throws WDBaseException;

    long getSize(String name) throws WDBaseException;

    String getCurrentName();

    void createDirectory(String name) throws WDBaseException;

    long getCurrentSize() throws WDBaseException;

    void deleteFile(String name) throws WDBaseException;

    String getCurrentDirectory() throws WDBaseException;

    void deleteDirectory(String src) throws WDBaseException;

    void disconnect() throws WDBaseException;

    String getFlags(String name) throws WDBaseException;

    /**
     * invoke lists files: method is the file pattern, timeout is passed as the filter, and
     * callback is cast to ProcedureReference, so any other CallbackTarget throws
     * ClassCastException.
     */
    @Override
    default int invoke(String method, CallbackTarget callback, int timeout, WDObjet args) throws WDBaseException { return list(method, (ProcedureReference) callback, timeout, args); }

    /**
     * Property lookups by index read the current entry's info or attributes, while the key-based
     * lookups below read those of a named remote entry.
     */
    @Override
    default String getProperty(int index) throws WDBaseException { return getCurrentInfo(index); }

    @Override
    default String getPropertyEx(int index, boolean flag) throws WDBaseException { return getCurrentAttributes(index, flag); }

    @Override
    default String getStringValue(String key, int position) throws WDBaseException { return getInfo(key, position); }

    @Override
    default String getStringValueEx(String key, int position, boolean flag) throws WDBaseException { return getAttributes(key, position, flag); }

    /**
     * The one-argument executeCommand changes directory; setObject calls the two-argument overload
     * declared above to send a command.
     */
    @Override
    default void executeCommand(String command) throws WDBaseException { changeDirectory(command); }

    @Override
    default void setObject(String name, WDObjet value) throws WDBaseException { executeCommand(name, value); }

    /**
     * The buffer, offset, length and data of setBinary go to executeDataCommand as the reading
     * variable, the receiving variable, the transfer type and the data.
     */
    @Override
    default void setBinary(String name, WDObjet buffer, WDObjet offset, int length, byte[] data) throws WDBaseException { executeDataCommand(name, buffer, offset, length, data); }

    @Override
    default void setValue(String key, String value) throws WDBaseException { rename(key, value); }

    /**
     * executeWithCallback downloads key to value and sendWithCallback uploads key to value; both
     * cast the callback and pass timeout as the transfer type.
     */
    @Override
    default void executeWithCallback(String key, String value, CallbackTarget callback, int timeout) throws WDBaseException { download(key, value, (ProcedureReference) callback, timeout); }

    @Override
    default boolean isOpen() { return isConnected(); }

    @Override
    default String getCurrentInfo() throws WDBaseException { return getCurrentFlags(); }

    @Override
    default void sendWithCallback(String key, String value, CallbackTarget callback, int timeout) throws WDBaseException { upload(key, value, (ProcedureReference) callback, timeout); }

    /**
     * hasKey and getLength test the existence and size of a named entry, and getCurrentLength
     * gives the current entry's size.
     */
    @Override
    default boolean hasKey(String key) throws WDBaseException { return exists(key); }

    @Override
    default long getLength(String value) throws WDBaseException { return getSize(value); }

    @Override
    default String getCurrentTitle() throws WDBaseException { return getCurrentName(); }

    /**
     * removeKey deletes a directory, while deleteItem below deletes a file.
     */
    @Override
    default void removeKey(String key) throws WDBaseException { deleteDirectory(key); }

    @Override
    default long getCurrentLength() throws WDBaseException { return getCurrentSize(); }

    @Override
    default void deleteItem(String name) throws WDBaseException { deleteFile(name); }

    @Override
    default String getCurrentText() throws WDBaseException { return getCurrentDirectory(); }

    /**
     * setName creates a directory with the given name.
     */
    @Override
    default void setName(String name) throws WDBaseException { createDirectory(name); }

    @Override
    default void close2() throws WDBaseException { disconnect(); }

    /**
     * getTextValue returns the flags of the named entry, while getCurrentInfo without arguments
     * returns those of the current entry.
     */
    @Override
    default String getTextValue(String key) throws WDBaseException { return getFlags(key); }
}
