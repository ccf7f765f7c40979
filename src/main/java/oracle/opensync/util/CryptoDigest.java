package oracle.opensync.util;

/**
 * Digest function interface.
 * Used for computing message digests.
 *
 */
public abstract class CryptoDigest
{
    /**
     * Computes digest of a current updated buffer.
     * @return digest
     */
    public abstract byte[] digest();
    
    /**
     * Computes digest of a given buffer.
     * @return digest
     */
    public byte[] digest(ByteBuffer buf)
    {
        // Only the used bytes of the buffer are digested, not its whole backing array.
        return digest(buf.array(), 0, buf.size());
    }

    /**
     * Computes digest of a given buffer.
     * @return digest
     */
    public byte[] digest(byte[] inp)
    {
        return digest(inp, 0, inp.length);
    }

    /**
     * Computes digest of a given buffer.
     * @return digest
     */
    public byte[] digest(byte[] inp, int off, int len)
    {
        // Adds to any data already given to update, so the result covers that data too.
        update(inp, off, len);
        return digest();
    }
    
    /**
     * Resets this digest for further use.
     */
    public abstract void reset();
    
    /**
     * Updates this digest
     */
    public void update(ByteBuffer buf)
    {
        update(buf.array(), 0, buf.size());
    }
    
    /**
     * Updates this digest
     */
    public void update(byte[] inp)
    {
        update(inp, 0, inp.length);
    }
		
    /**
     * Updates this digest
     */
    public abstract void update(byte[] inp, int off, int len);
}
