/*
 * Keeps open connections in a static list whose index is the connection id that callers pass back.
 * open picks an implementation from the lower-cased host prefix, connects it and registers it in
 * the first empty slot. Each per-id method then fetches its connection through getConnection,
 * which rejects unknown, freed or closed ids. The getCurrent methods read a separate active
 * connection, set only by selectLength, and fall back to an empty string, zero or a stored message
 * when none is set.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exceptions.WDBaseException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.util.ArrayList;

public class ConnectionManager {
    /**
     * open tests the lower-cased host against this prefix and against jniPrefixB and jniPrefixC;
     * any match sends the connection through JniConnection.
     */
    public static final String defaultPrefix = decode(toChars(""));
    public static final String jniPrefixB = decode(toChars(""));
    public static final String jniPrefixC = decode(toChars(""));
    public static final String jniPrefixA = decode(toChars(""));
    /**
     * Indexes 0, 1 and 3 are the fallbacks of getCurrentLabel, getCurrentProperty and
     * getCurrentValue when no connection is active; 2 is the message group for
     * InvalidConnectionException and 4 is logged by closeAll.
     */
    private static final String[] messages = new String[]{
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
    /**
     * Created on the first register; a closed id keeps its slot as null so the id can be handed
     * out again.
     */
    private static ArrayList<Connection2> connections = null;
    /**
     * Set only by selectLength, and cleared by close when that same connection is closed.
     */
    private static Connection2 activeConnection = null;

    static {
        // Runs once, when the class is first initialized, so the listener is in place before any
        // connection is opened.
        WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
    }

    public ConnectionManager() {
    }

    public static final int invoke(int connectionId, String method, CallbackTarget callback, int timeout, WDObjet args) throws WDBaseException {
        return getConnection(connectionId).invoke(method, callback, timeout, args);
    }

    // Reuses the first free slot, otherwise appends; returns the connection id
    private static synchronized int register(Connection2 connection) {
        int index;
        // On the first call the list is created and the scan is skipped, so the connection gets id
        // 0.
        if (connections == null) {
            connections = new ArrayList<>();
        } else {
            index = 0;

            for (Connection2 c : connections) {
                // Example: with slots [a, null, c] the new connection takes id 1; with [a, b] no
                // slot is free and it is appended as id 2.
                if (c == null) {
                    connections.set(index, connection);
                    return index;
                }

                ++index;
            }
        }

        connections.add(connection);
        index = connections.size() - 1;
        return index;
    }

    /**
     * Example with port -1: an unprefixed host becomes an FtpClient on port 21, with timeout > 0
     * as its flag. A defaultPrefix match goes to JniConnection on 990, a jniPrefixB match on 22,
     * and a jniPrefixC match alone on 21. A host matching both defaultPrefix and jniPrefixB gets
     * 990 because the ssl test comes first. If connect or open throws, nothing is registered.
     */
    public static int open(String host, String profile, String userOrUrl, int port, int timeout, int connectTimeout, String writeTimeout, String user) throws WDBaseException {
        String prefix = host.toLowerCase();
        boolean secureNative = prefix.startsWith(jniPrefixC);
        boolean ssl = prefix.startsWith(defaultPrefix);
        boolean sftp = prefix.startsWith(jniPrefixB);

        Connection2 connection;
        if (!secureNative && !ssl && !sftp) {
            connection = new FtpClient(timeout > 0, connectTimeout);

            if (port == -1) {
                port = 21;
            }

            ((FtpClient) connection).connect(host, profile, userOrUrl, port);
        } else {
            connection = new JniConnection();
            if (port == -1) {
                port = ssl ? 990 : (sftp ? 22 : 21);
            }

            ((JniConnection) connection).open(host, profile, userOrUrl, port, timeout, connectTimeout, writeTimeout, user);
        }

        return register(connection);
    }

    /**
     * Returns an empty string when no connection has been selected with selectLength; errors from
     * the connection are rethrown unchanged.
     */
    public static final String getCurrentString() throws WDBaseException {
        try {
            return activeConnection != null ? activeConnection.getCurrentInfo() : "";
        } catch (WDBaseException ex) {
            throw ex;
        }
    }

    /**
     * Returns the connection's getCurrentText value.
     */
    public static final String getProperty(int connectionId) throws WDBaseException {
        return getConnection(connectionId).getCurrentText();
    }

    /**
     * Same as readStringFlagged except that the flag passed to getStringValueEx is false.
     */
    public static final String readString(int connectionId, String value, int position) throws WDBaseException {
        return getConnection(connectionId).getStringValueEx(value, position, false);
    }

    public static final void removeItem(int connectionId, String name) throws WDBaseException {
        getConnection(connectionId).deleteItem(name);
    }

    public static final void setValue(int connectionId, String name, String content) throws WDBaseException {
        getConnection(connectionId).setValue(name, content);
    }

    public static final void setObject(int connectionId, String name, WDObjet desc) throws WDBaseException {
        getConnection(connectionId).setObject(name, desc);
    }

    public static final void setBinary(int connectionId, String name, WDObjet buffer, WDObjet offset, int len, byte[] data) throws WDBaseException {
        getConnection(connectionId).setBinary(name, buffer, offset, len, data);
    }

    /**
     * The int named supressError is passed in the connection's timeout position.
     */
    public static final void sendWithCallback(int connectionId, String name, String content, CallbackTarget callback, int supressError) throws WDBaseException {
        getConnection(connectionId).sendWithCallback(name, content, callback, supressError);
    }

    /**
     * Returns 0 when no connection is active.
     */
    public static final long getCurrentCount() throws WDBaseException {
        try {
            return activeConnection != null ? activeConnection.getCurrentLength() : 0L;
        } catch (WDBaseException ex) {
            throw ex;
        }
    }

    /**
     * Fails with InvalidConnectionException for an unknown, freed or already closed id, so a
     * second close of the same id throws. If close2 throws, the exception leaves before the active
     * connection is cleared and before releaseAt runs, so the slot stays occupied.
     */
    public static final void close(int connectionId) throws WDBaseException {
        Connection2 connection = getConnection(connectionId);

        try {
            connection.close2();
            if (connection == activeConnection) {
                activeConnection = null;
            }
        } catch (WDBaseException ex) {
            throw ex;
        }

        releaseAt(connectionId);
    }

    public static final void executeCommand(int connectionId, String command) throws WDBaseException {
        getConnection(connectionId).executeCommand(command);
    }

    public static final String readStringFlagged(int connectionId, String value, int position) throws WDBaseException {
        return getConnection(connectionId).getStringValueEx(value, position, true);
    }

    public static final void executeWithCallback(int connectionId, String command, String string, CallbackTarget callback, int timeout) throws WDBaseException {
        getConnection(connectionId).executeWithCallback(command, string, callback, timeout);
    }

    /**
     * Asks the active connection with flag false; getCurrentLabel does the same with flag true and
     * a different fallback message.
     */
    public static final String getCurrentProperty(int property) throws WDBaseException {
        try {
            if (activeConnection != null) {
                return activeConnection.getPropertyEx(property, false);
            }
        } catch (WDBaseException ex) {
            throw ex;
        }

        return messages[1];
    }

    public static final String readValue(int connectionId, String value, int position) throws WDBaseException {
        return getConnection(connectionId).getStringValue(value, position);
    }

    public static final void removeKey(int connectionId, String name) throws WDBaseException {
        getConnection(connectionId).removeKey(name);
    }

    /**
     * Calls close2 on every occupied slot and logs each failure so the remaining connections still
     * get closed. It neither calls release, nor empties slots, nor clears the active connection.
     */
    static void closeAll() {
        if (connections != null) {

            for (Connection2 c : connections) {
                if (c != null) {
                    try {
                        c.close2();
                    } catch (Exception ex) {
                        DebugLog.logError(messages[4], ex);
                    }
                }
            }

        }
    }

    public static final String getCurrentTitle() throws WDBaseException {
        try {
            return activeConnection != null ? activeConnection.getCurrentTitle() : "";
        } catch (WDBaseException ex) {
            throw ex;
        }
    }

    /**
     * Out-of-range ids, freed slots and connections whose isOpen is false all get the same
     * message.
     */
    private synchronized static final Connection2 getConnection(int index) throws InvalidConnectionException {
        if (connections == null || index < 0 || index >= connections.size()) {
            throw new InvalidConnectionException(MessageResources.getGroupMessage(messages[2]));
        }
        Connection2 connection = connections.get(index);

        if (connection != null && connection.isOpen()) {
            return connection;
        }
        throw new InvalidConnectionException(MessageResources.getGroupMessage(messages[2]));
    }

    /**
     * Uses getProperty of the active connection, falling back to messages[3] when none is active.
     */
    public static final String getCurrentValue(int property) throws WDBaseException {
        try {
            if (activeConnection != null) {
                return activeConnection.getProperty(property);
            }
        } catch (WDBaseException ex) {
            throw ex;
        }

        return messages[3];
    }

    public static final String getTextValue(int connectionId, String name) throws WDBaseException {
        return getConnection(connectionId).getTextValue(name);
    }

    /**
     * Calls release before nulling the slot, which lets register reuse this id; an out-of-range
     * index or an already empty slot is ignored.
     */
    private synchronized static final void releaseAt(int index) {
        if (connections != null && index >= 0 && index < connections.size()) {
            Connection2 connection = connections.get(index);
            if (connection != null) {
                connection.release();
                connections.set(index, null);
            }

        }
    }

    public static final void setName(int connectionId, String name) throws WDBaseException {
        getConnection(connectionId).setName(name);
    }

    public static final String getCurrentLabel(int property) throws WDBaseException {
        try {
            if (activeConnection != null) {
                return activeConnection.getPropertyEx(property, true);
            }
        } catch (WDBaseException ex) {
            throw ex;
        }

        return messages[0];
    }

    public static final boolean hasKey(int connectionId, String name) throws WDBaseException {
        return getConnection(connectionId).hasKey(name);
    }

    /**
     * The connection becomes active before getLength runs, so it stays active even if getLength
     * throws. The getCurrent methods then read from it until another selectLength or its close.
     */
    public static final long selectLength(int connectionId, String value) throws WDBaseException {
        activeConnection = getConnection(connectionId);
        return activeConnection.getLength(value);
    }

    /**
     * XORs each char in place with one of five key values chosen by its index modulo 5, and
     * returns the interned result.
     */
    private static String decode(char[] data) {
        int len = data.length;

        for (int i = 0; len > i; ++i) {
            byte key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 47;
                    break;
                default:
                    key = 44;
            }

            int c = data[i];
            data[i] = (char) (c ^ key);
        }

        return (new String(data)).intern();
    }

    /**
     * When the input has fewer than two chars, XORs its first char with the mask before decode
     * runs; longer input is returned as is.
     */
    private static char[] toChars(String data) {
        char[] res = data.toCharArray();
        if (res.length < 2) {
            byte mask = 44;
            res[0] = (char) (mask ^ res[0]);
        }

        return res;
    }
}
