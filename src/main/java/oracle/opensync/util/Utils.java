/*
 * Static helpers for the sync client: wiping byte and char arrays, converting ints and chars to
 * bytes and back, Base64 and hex encoding, taking the path of a URL, and RSA encryption through
 * the platform's stream. The char/byte converters zero their internal buffers once the result is
 * copied out.
 */
package oracle.opensync.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Byte, character, encoding and key helpers shared by the sync client.
 */
public final class Utils {

    /**
     * Upper-case hex digits, indexed by a nibble's value.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Utils() { }

    public static void clear(byte[] b) {
        if (b != null) Arrays.fill(b, (byte)0);
    }

    public static void clear(char[] c) {
        if (c != null) Arrays.fill(c, '\0');
    }

    public static void clear(ByteBuffer buf) {
        if (buf != null) clear(buf.array());
    }

    /** Copies len bytes of src from srcOff into dst at dstOff: the destination comes first. */
    public static void copy(byte[] dst, int dstOff, byte[] src, int srcOff, int len) {
        System.arraycopy(src, srcOff, dst, dstOff, len);
    }

    public static boolean equals(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static int unsignedByte(byte b) {
        // (byte) -1 gives 255.
        return b & 0xff;
    }

    /** Big-endian, as DataOutputStream.writeInt writes it. */
    public static byte[] getBytes(int v) {
        // 0x01020304 gives {1, 2, 3, 4}.
        return new byte[] { (byte)(v >>> 24), (byte)(v >>> 16), (byte)(v >>> 8), (byte)v };
    }

    public static byte[] getBytes(char[] chars) {
        // Encodes the whole array as UTF-8.
        return getBytes(chars, 0, chars.length, StandardCharsets.UTF_8);
    }

    public static byte[] getBytes(char[] chars, int start, int end, String enc) throws IOException {
        return getBytes(chars, start, end, Charset.forName(enc));
    }

    private static byte[] getBytes(char[] chars, int start, int end, Charset cs) {
        // end is exclusive: the wrapped view covers end - start characters.
        java.nio.ByteBuffer bb = cs.encode(CharBuffer.wrap(chars, start, end - start));
        byte[] b = new byte[bb.remaining()];
        bb.get(b);
        // The encoder's buffer is zeroed after its bytes are copied out, so only the returned
        // array keeps them.
        clear(bb.array());
        return b;
    }

    public static char[] getChars(byte[] b, int off, int len, String enc) throws IOException {
        CharBuffer cb = Charset.forName(enc).decode(java.nio.ByteBuffer.wrap(b, off, len));
        char[] c = new char[cb.remaining()];
        cb.get(c);
        // The decoder's buffer is zeroed the same way; the input array b is left as it is.
        clear(cb.array());
        return c;
    }

    public static byte[] unicodeToAscii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] encodeBase64(byte[] b) {
        return Base64.getEncoder().encode(b);
    }

    public static byte[] encodeBase64AsBytes(byte[] b, int start, int end) {
        // end is exclusive, as in Arrays.copyOfRange.
        return Base64.getEncoder().encode(Arrays.copyOfRange(b, start, end));
    }

    public static String encodeBase64Str(ByteBuffer buf) {
        // Only the first size() bytes of the buffer's array are encoded.
        return new String(encodeBase64AsBytes(buf.array(), 0, buf.size()), StandardCharsets.US_ASCII);
    }

    public static byte[] decodeBase64(String s) throws UtilException {
        return decodeBase64Bytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    public static byte[] decodeBase64Bytes(byte[] b) throws UtilException {
        try {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet.
            // Malformed input, such as bad padding, becomes INVALID_BASE64_STRING.
            return Base64.getMimeDecoder().decode(b);
        } catch (IllegalArgumentException e) {
            throw new UtilException(UtilExceptionConstants.INVALID_BASE64_STRING);
        }
    }

    public static char[] encodeHex(byte[] b) {
        char[] c = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            // The shift keeps the sign, so the mask is needed: (byte) 0xA5 is -91, -91 >> 4 is -6,
            // and -6 & 0xf is 10, giving 'A', then '5' from the low nibble.
            c[2 * i] = HEX[(b[i] >> 4) & 0xf];
            c[2 * i + 1] = HEX[b[i] & 0xf];
        }
        return c;
    }

    public static String encodeHexStr(byte[] b) {
        return new String(encodeHex(b));
    }

    /** The Request-URI of a URL: its path and query, "/" when it has none. */
    public static String getPathFromURL(String url) {
        int s = url.indexOf("://");
        int p = url.indexOf('/', s < 0 ? 0 : s + 3);
        return p < 0 ? "/" : url.substring(p);
    }

    /** Encrypts data with the RSA public key given in X.509 form. */
    public static ByteBuffer encryptRSA(byte[] key, byte[] data, int off, int len) throws Exception {
        // 256 is only the starting capacity of the result buffer.
        ByteBuffer buf = new ByteBuffer(256);
        OutputStream os = PlatformFactory.getInstance().getRSAOutputStream(new ByteBufferOutputStream(buf), key);
        os.write(data, off, len);
        // buf is returned after close, so the stream has finished writing into it.
        os.close();
        return buf;
    }
}
