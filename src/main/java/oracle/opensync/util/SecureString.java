package oracle.opensync.util;

import java.io.IOException;

/**
String helper class that protects the Characters
in memory, while keeping the base64 encoding to avoid clear text sniffing.
This is used for passwords.

*/

public class SecureString {

    private static final String ENC = "UTF-8";
    SecureBinary sb;

    /**
    * Default Constructor
    */
    public SecureString() { }

    /**
    * Constructor
    */
    public SecureString(char[] chars) throws IOException {
        // A null array gives an empty SecureString whose sb is null, so its getters throw
        // NullPointerException.
        this(chars, 0, chars == null ? 0 : chars.length);
    }

    /**
    * Constructor
    */
    public SecureString(char[] chars, int start, int end) throws IOException {
        this();
        if (chars != null) {
            // In-memory data is only base64 encoded, not encrypted.
            byte[] bytes = Utils.getBytes(chars, start, end, ENC);
            sb = new SecureBinary(bytes);
            // Clears the plain UTF-8 copy, so only the encoded form stays in memory.
            Utils.clear(bytes);
        }
    }

    public static SecureString fromEncoded(byte[] encby) {
        return(fromEncoded(encby, 0, encby.length));
    }

    public static SecureString fromEncoded(byte[] encby, int start, int end) {

        SecureString twin = new SecureString();
        twin.sb = SecureBinary.fromEncoded(encby, start, end);
        return(twin);
    }

    /**
    * We don't use decrypt methods yet,
    * The value that was passed in originally is base64 encoded, thereby
    * preventing Casual Clear text sniffing. But it can be decode by anyone.
    */
    public byte[] getBytes() throws UtilException {
        return(sb.getBytes());
    }
    public byte[] getBytesUTF8() throws UtilException {
        // Same as getBytes, because the constructor always stores UTF-8.
        return(sb.getBytes());
    }

    /**
    * This has to perform base64 decode as well as convert from UTF8.
    */
    public char[] getChars() throws IOException, UtilException {
        byte[] bytes = sb.getBytes();
        char[] chars = Utils.getChars(bytes, 0, bytes.length, ENC);
        // Wipes the decoded bytes; the caller owns the returned chars and should clear them too.
        Utils.clear(bytes);
        return(chars);
    }


    public byte[] getEncoded() {
        return( sb.getEncoded());
    }
}
