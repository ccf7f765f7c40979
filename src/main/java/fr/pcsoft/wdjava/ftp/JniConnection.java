/*
 * Drives one connection through native calls made with WDJNIHelper, each taking 10 and an
 * operation code as its first two arguments. open stores the int the native side returns as the
 * handle, most per-connection calls pass that handle, and close2 sets it back to 0. isOpen
 * therefore holds only between an open that returned a positive value and close2. getProperty,
 * getPropertyEx, getCurrentInfo, getCurrentTitle and getCurrentLength pass no handle. setObject
 * and setBinary raise an error instead of making a native call, and release does nothing.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exceptions.WDBaseException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

public class JniConnection implements Connection2 {
    /**
     * Message group raised by setObject and setBinary.
     */
    private static final String unsupportedMessage = decode(toChars(""));
    /**
     * 0 until open and positive while open; isOpen and ConnectionManager rely on that.
     */
    private int handle = 0;

    public JniConnection() {
    }

    @Override
    public int invoke(String method, CallbackTarget callback, int timeout, WDObjet args) throws WDJNIException {
        int rc = 0;

        try {
            if (args != null) {
                rc = WDJNIHelper.callInt(10, 0, this.handle, method, WDCallback.create(callback, -1, true), timeout, args);
            } else {
                rc = WDJNIHelper.callInt(10, 0, this.handle, method, WDCallback.create(callback, -1, true), timeout);
            }
        } catch (WDJNIException e) {
            throw e;
        }

        return rc;
    }

    @Override
    public String getProperty(int index) throws WDJNIException {
        return WDJNIHelper.callString(10, 7, index);
    }

    @Override
    public String getPropertyEx(int index, boolean elementType) throws WDJNIException {
        // The flag picks between codes 413 and 5, the same pair getStringValueEx uses with the
        // handle added.
        return WDJNIHelper.callString(10, elementType ? 413 : 5, index);
    }

    @Override
    public String getStringValue(String key, int position) throws WDJNIException {
        // Same code as getProperty, but with the handle, key and position passed.
        return WDJNIHelper.callString(10, 7, this.handle, key, position);
    }

    @Override
    public String getStringValueEx(String key, int position, boolean bIncRef) throws WDJNIException {
        return WDJNIHelper.callString(10, bIncRef ? 413 : 5, this.handle, key, position);
    }

    @Override
    public void executeCommand(String command) throws WDJNIException {
        WDJNIHelper.call(10, 10, this.handle, command);
    }

    @Override
    public void setObject(String command, WDObjet value) throws WDJNIException {
        WDErreurManager.raiseError(MessageResources.getGroupMessage(unsupportedMessage));
    }

    @Override
    public void setBinary(String command, WDObjet buffer, WDObjet offset, int length, byte[] data) throws WDJNIException {
        WDErreurManager.raiseError(MessageResources.getGroupMessage(unsupportedMessage));
    }

    @Override
    public void setValue(String key, String value) throws WDJNIException {
        WDJNIHelper.call(10, 8, this.handle, key, value);
    }

    @Override
    public void executeWithCallback(String key, String value, CallbackTarget callback, int timeout) throws WDJNIException {
        if (callback == null) {
            try {
                WDJNIHelper.call(10, 1, this.handle, key, value);
            } catch (WDJNIException e) {
                throw e;
            }
        } else {
            WDJNIHelper.call(10, 1, this.handle, key, value, WDCallback.create(callback, -1, true), timeout);
        }

    }

    /**
     * A result of 0 or below leaves isOpen false, so ConnectionManager still registers the id but
     * getConnection then rejects it. Arguments arrive in ConnectionManager.open's order, so its
     * timeout lands in the parameter named secure.
     */
    public void open(String host, String username, String password, int port, int secure, int timeout, String secureProtocol, String protection) throws WDJNIException {
        this.handle = WDJNIHelper.callInt(10, 4, host, username, password, port, secure, timeout, secureProtocol, protection);
    }

    @Override
    public boolean isOpen() {
        return this.handle > 0;
    }

    @Override
    public String getCurrentInfo() throws WDJNIException {
        return WDJNIHelper.callString(10, 3);
    }

    @Override
    public void sendWithCallback(String value, String position, CallbackTarget callback, int timeout) throws WDJNIException {
        // Same shape as executeWithCallback, with code 2 instead of 1.
        if (callback == null) {
            try {
                WDJNIHelper.call(10, 2, this.handle, value, position);
            } catch (WDJNIException e) {
                throw e;
            }
        } else {
            WDJNIHelper.call(10, 2, this.handle, value, position, WDCallback.create(callback, -1, true), timeout);
        }

    }

    @Override
    public boolean hasKey(String key) throws WDBaseException {
        return WDJNIHelper.callBoolean(10, 414, this.handle, key);
    }

    @Override
    public long getLength(String value) throws WDJNIException {
        // getCurrentLength uses the same code without the handle.
        return WDJNIHelper.callLong(10, 13, this.handle, value);
    }

    /**
     * Nothing to free here; ConnectionManager calls it only after close2 has succeeded.
     */
    @Override
    public void release() {
    }

    @Override
    public String getCurrentTitle() throws WDJNIException {
        return WDJNIHelper.callString(10, 60);
    }

    @Override
    public void removeKey(String key) throws WDJNIException {
        // The boolean from the native call is not returned, as in deleteItem and setName.
        WDJNIHelper.callBoolean(10, 12, this.handle, key);
    }

    @Override
    public long getCurrentLength() throws WDJNIException {
        return WDJNIHelper.callLong(10, 13);
    }

    @Override
    public void deleteItem(String name) throws WDJNIException {
        WDJNIHelper.callBoolean(10, 11, this.handle, name);
    }

    @Override
    public String getCurrentText() throws WDJNIException {
        return WDJNIHelper.callString(10, 10, this.handle);
    }

    @Override
    public void setName(String key) throws WDJNIException {
        WDJNIHelper.callBoolean(10, 9, this.handle, key);
    }

    @Override
    public String getTextValue(String key) throws WDJNIException {
        return WDJNIHelper.callString(10, 3, this.handle, key);
    }

    @Override
    public void close2() throws WDJNIException {
        // If the native call throws, handle keeps its value and isOpen stays true.
        WDJNIHelper.call(10, 6, this.handle);
        this.handle = 0;
    }

    /**
     * Same in-place XOR scheme as ConnectionManager.decode, with its own five key values.
     */
    private static String decode(char[] data) {
        int len = data.length;

        for (int i = 0; len > i; ++i) {
            byte key;
            switch (i % 5) {
                case 0:
                    key = 98;
                    break;
                case 1:
                    key = 65;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 13;
            }

            int c = data[i];
            data[i] = (char) (c ^ key);
        }

        return (new String(data)).intern();
    }

    private static char[] toChars(String data) {
        char[] res = data.toCharArray();
        if (res.length < 2) {
            byte mask = 13;
            res[0] = (char) (mask ^ res[0]);
        }

        return res;
    }
}
