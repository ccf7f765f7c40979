/*
 * Holds one AES key in two ECB ciphers without padding, one encrypting and one decrypting. init
 * must run before convE or convD, and each call transforms the whole input array into out from
 * offset 0.
 */
package oracle.opensync.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The block cipher under ConvAtInputStream and ConvAtOutputStream: AES on one block at a time,
 * the streams doing the chaining.
 */
public class ConsES {
    private Cipher enc;
    private Cipher dec;

    /**
     * Any failure while building the key or either cipher becomes a UtilException with
     * INVALID_ARGUMENTS and the cause's message.
     */
    public void init(byte[] key, int blockSize, int mode) throws UtilException {
        try {
            SecretKeySpec k = new SecretKeySpec(key, "AES");
            enc = Cipher.getInstance("AES/ECB/NoPadding");
            enc.init(Cipher.ENCRYPT_MODE, k);
            dec = Cipher.getInstance("AES/ECB/NoPadding");
            dec.init(Cipher.DECRYPT_MODE, k);
        } catch (Exception e) {
            throw new UtilException(UtilExceptionConstants.INVALID_ARGUMENTS, e.getMessage());
        }
    }

    public void convE(byte[] in, byte[] out) {
        run(enc, in, out);
    }

    public void convD(byte[] in, byte[] out) {
        run(dec, in, out);
    }

    private static void run(Cipher c, byte[] in, byte[] out) {
        try {
            // Without padding, in.length must be a multiple of the 16-byte AES block and out must
            // hold that many bytes; a cipher error is rethrown unchecked.
            c.doFinal(in, 0, in.length, out, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
