/*
 * Adapts a JDK MessageDigest, chosen by algorithm name at construction, to CryptoDigest. digest()
 * returns the hash and resets the digest for reuse; an unknown name makes the constructor throw.
 */
package oracle.opensync.util.se.se4;

import java.security.MessageDigest;

import oracle.opensync.util.CryptoDigest;

/** CryptoDigest on the JDK's MessageDigest. */
class SECryptoDigest extends CryptoDigest {
    private final MessageDigest md;

    SECryptoDigest(String alg) throws Exception {
        md = MessageDigest.getInstance(alg);
    }

    @Override
    public byte[] digest() {
        return md.digest();
    }

    @Override
    public void reset() {
        md.reset();
    }

    @Override
    public void update(byte[] inp, int off, int len) {
        md.update(inp, off, len);
    }
}
