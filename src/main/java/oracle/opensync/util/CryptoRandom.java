package oracle.opensync.util;

/** A source of cryptographically strong random bytes. */
public interface CryptoRandom {
    /**
     * The bytes are returned in buf itself.
     */
    void getBytes(byte[] buf);
}
