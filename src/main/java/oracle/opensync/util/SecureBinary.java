package oracle.opensync.util;

/**
Helper class used for In-Memory protection of binary data

*/

public class SecureBinary {

    private byte[] enc;


    /**
    * Default Constructor
    */
    public SecureBinary() { }

    /**
    * Constructor
    */
    public SecureBinary(byte[] value) {
        this(value, 0, value.length);
    }

    /**
    * Constructor
    */
    public SecureBinary(byte[] value, int start, int end) {
        // Stores the data Base64-encoded only; anyone holding the bytes can decode them.
        enc = Utils.encodeBase64AsBytes(value, start, end);
    }

    public static SecureBinary fromEncoded(byte[] encby) {
        return(fromEncoded(encby, 0, encby.length));
    }

    public static SecureBinary fromEncoded(byte[] encby, int start, int end) {

        SecureBinary twin = new SecureBinary();
        // The array is sized by end, not end - start, so the copy has end bytes starting at start.
        twin.enc = new byte[end];
        Utils.copy(twin.enc, 0, encby, start, end);
        return(twin);
    }

    /**
    * Need to decode base64() and return array of bytes
    */
    public byte[] getBytes() throws UtilException {
        // Each call decodes into a new array, which the caller should clear after use.
        return(enc != null ? Utils.decodeBase64Bytes(enc) : null);
    }

    public byte[] getEncoded() {
        return(enc);
    }
}
