package oracle.opensync.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Filter stream for simple encryption using the <code>
 * ConsES</code> class in cipher block chaining mode.
 * A seed is used (salt) to initialize the encryption
 * internal buffers.
 * 
 * @see ConsES 
 */
public class ConvAtOutputStream extends OutputStream 
{
    /**
     * The block size must equal the one used by ConvAtInputStream and passed to the cipher.
     */
    final static int sBlock = 16;

    /**
     * Initialization constructor.
     * @param out wrapping stream
     * @param key initialization key material
     * @param salt stream salt material
     */
    public ConvAtOutputStream(OutputStream out, SecureBinary key, byte[] salt)
    throws IOException, UtilException
    {
        m_out = out;
        byte[] k = key.getBytes();
        // The salt is the starting chaining value; the reader must be built with the same salt.
        System.arraycopy(salt, 0, cbase, 0, salt.length);
        cipher.init(k, sBlock, 3);
        Utils.clear(k);
    }
    
    /**
     * Close stream.
     */
    public void close() throws IOException
    {
        // Bytes still held in tail are not written on close, so output is only complete when the
        // total length is a multiple of sBlock.
        m_out.flush();
        m_out.close();
    }

    /**
     * Flush stream (does nothing). 
     * Whenever a block is full, it is written to the underlying stream.
     */
    public void flush() throws IOException
    {
        // NOP
    }

    /**
     * Writes the specified byte to this output stream. The byte to be
     * written is the eight low-order bits of the argument <code>b</code>.
     * The 24 high-order bits of <code>b</code> are ignored.
     * <p>
     * @param b the <code>byte</code> to be written.
     * @exception IOException if an I/O error occurs.
     */
    public void write(int b) throws IOException
    {
        tmp[0] = (byte)b;
        write(tmp, 0, tmp.length);
    }
    
    /**
     * Writes <code>len</code> bytes from the specified byte array 
     * starting at offset <code>off</code> to this output stream.
     * Complete blocks are encrypted and written; the remaining bytes
     * are kept until the next block is complete.
     * <p>
     * @param b the data.
     * @param off the start offset in the data.
     * @param len the number of bytes to write.
     * @exception IOException if an I/O error occurs.
     */
    public void write(byte[] b, int off, int len) throws IOException
    {
        // u is the number of bytes that complete the current block.
        int u = sBlock - tail_len;
        int pos = off;        
        while (len >= u)
        {                
            // Fills the block from the held bytes, then from the input; after that whole blocks
            // start again with u = sBlock.
            if (tail_len != 0)
            {
                System.arraycopy(tail, 0, data, 0, tail_len);
                
                System.arraycopy(b, pos, data, tail_len, u);
                tail_len = 0;
                pos += u;
                len -= u;
                u = sBlock;
            }
            else
            {
                // fill one block from original buffer
                System.arraycopy(b, pos, data, 0, sBlock);
                len -= sBlock;
                pos += sBlock;
            }
            
            // here "data" has full block            
            xorBlock(data, cbase);            
            cipher.convE(data, cbase);
            // Write one block
            try
            {
                m_out.write(cbase, 0, sBlock);
            }
            catch(Throwable t)
            {
                // Failures of the underlying stream come back as an IOException with the same
                // message.
                throw new IOException(t.getMessage());
            }
        }
        // Fewer than u bytes are left, so they are held in tail until a block is complete.
        if (len > 0)
        {
            System.arraycopy(b, pos, tail, tail_len, len);
            tail_len += len;
        }
    }
    
    /**
     * Xor's two blocks
     * @param a  Input block.
     * @param k  Input block.
     */
    void xorBlock(byte[] a, byte[] k)
    {
        for(int i = 0; i< sBlock; i++)
            a[i] ^= k[i];
    }
    
    /**
     * The underlying output stream to be filtered.
     */
    OutputStream m_out;

    // member array to store previously encrypted cipher block
    byte[] cbase = new byte[sBlock];
    // member array to keep data to be encrypted
    byte[] data  = new byte[sBlock];
    // member array of tail data
    byte[] tail  = new byte[sBlock];
    // tail length
    int tail_len = 0;

    // 'cipher' related
    ConsES cipher = new ConsES();
    
    // single byte buffer for write(int)
    byte[] tmp = new byte[1];
}
