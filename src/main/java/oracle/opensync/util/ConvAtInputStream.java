package oracle.opensync.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypting input stream that undoes ConvAtOutputStream's chaining: each block is decrypted, then
 * XORed with the previous ciphertext block, which starts out as the salt.
 */
public class ConvAtInputStream extends InputStream 
{
    final static int sBlock = 16;
    
    // buffer - one block
    byte[] m_cdata = new byte[sBlock];
    // chaining block - previous cipher block
    byte[] cbase   = new byte[sBlock];
    // remainder buffer - one block
    byte[] m_rmndr = new byte[sBlock];
    // temp buffer - one block
    byte[] temp    = new byte[sBlock];
    // Stream data - 256 blocks
    byte[] raw_buf    = new byte[BUF_SIZE];
   
    // 'm_rmndr' block read offset
    int    pos     = sBlock;    
    // 'raw_buf' block read offset
    int    raw_pos = 0;          
    
    /**
     * Initialization constructor.
     * @param in  wrapping stream
     * @param key initialization key material
     * @param salt stream salt material
     */
    public ConvAtInputStream(InputStream in, SecureBinary key, byte[] salt)
    throws IOException, UtilException
    {
        m_is = in;
        // The key bytes are cleared right after init, so no copy of the key stays in this object.
        byte[] k = key.getBytes();     
        // The salt seeds the chaining block; it must match the salt the writer used, and it may
        // not be longer than sBlock.
        System.arraycopy(salt, 0, cbase, 0, salt.length);
        cipher.init(k, sBlock, 3);
        Utils.clear(k);        
    }
    
    /**
     * Close stream.
     */
    public void close() throws IOException
    {
        m_is.close();
    }

    /**
     * Transfers data from 'm_rmndr' block to output buffer.
     * @param b     output buffer
     * @param off   output buffer offset 
     * @param len   number of unencrypted bytes to read
     * @return      number of bytes read
     */
    int drain(byte[] b, int off, int len)
    {
        // Gives out the bytes left over from a block that was partly read before.
        int rem = Math.min(len, sBlock - pos); 
        System.arraycopy(m_rmndr, pos, b, off, rem);
        pos += rem;
        return rem;
    }

    /**
     * Reads the next byte of data from this input stream.
     * The value byte is returned as an int in the range 0 to 255. 
     * If no byte is available, the value -1 is returned.
     *
     * @return  the next byte of data, or <code>-1</code> if no byte
     *          could be read.
     * @exception  IOException  if an I/O error occurs.
     */
    public int read() throws IOException
    {
        // Returns -1 when read gives anything but one byte, including -1 at the end of the data.
        int c = this.read(tmp);
        return c == 1 ? (int)(tmp[0] & 0xff) : -1;
    }
    
    /**
     * Reads up to <code>len</code> bytes of decrypted data from this input
     * stream into <code>b</code>, starting at <code>b[off]</code>.
     * Data is decrypted in blocks of <code>sBlock</code> bytes; bytes of
     * a partially consumed block are kept for subsequent reads.
     *
     * @param     b     the buffer into which the data is read.
     * @param     off   the start offset in array <code>b</code>
     *                   at which the data is written.
     * @param     len   the maximum number of bytes to read.
     * @return int    the total number of bytes read into the buffer
     *                  (<code>-1</code> if no more data is available).
     * @exception  IOException  if an I/O error occurs.
     */
    public int read(byte[] b, int off, int len) throws IOException
    {
        int drained = drain(b, off, len);
        int rem = len - drained;        

        // The request was met from the leftover bytes alone.
        if (rem == 0) return len;
        //
        // Here we need "rem" more bytes
        int n      = rem / sBlock;
        int n1     = 0;
        if (n > 0)
        {
            n1   = readBlocks(b, off + drained, n);
            drained += n1;
        }
        // This is the remainder of the original shortfall, so if readBlocks gave fewer blocks than
        // asked the result is simply short and no data is lost.
        rem   %= sBlock; 
        
        int drained1 = 0;
        if (rem > 0) drained1 = readSome(b, off + drained, rem);

        drained += drained1;
        return drained == 0 ? -1 : drained;
    }
    
    /**
     * Reads and decrypts a number of blocks.
     * @param b     output buffer
     * @param off   output buffer offset 
     * @param count number of blocks to read
     * @return      number of bytes read
     * @throws      IOException 
     */
    int readBlocks(byte[] b, int off, int count) throws IOException
    {
        // Reads until at least the needed bytes are buffered or the source ends; a read may fill
        // more of raw_buf than needed.
        int len = count * sBlock;
        int rl = len;
        int n = 0;
        try
        {
            while(raw_pos < rl)
            {
                n = m_is.read(raw_buf, raw_pos, raw_buf.length - raw_pos);
                
                if (n <= 0)
                    break;
                    
               raw_pos += n;
            }
        }
        catch(Throwable t)
        {
            // Any failure of the underlying stream is rethrown as an IOException with the same
            // message.
            throw new IOException(t.getMessage());
        }

        n = 0;
        if (raw_pos >= sBlock)
        {
            // decrypt here
            for(; n < rl && (raw_pos - n) >= sBlock ; )
            {
                System.arraycopy(raw_buf, n, m_cdata, 0, sBlock);
                n += sBlock;
                
                cipher.convD(m_cdata, temp);
                // The XOR uses cbase before it is overwritten with this ciphertext, which is the
                // order chaining needs.
                xorBlock(temp, cbase);
                System.arraycopy(m_cdata, 0, cbase, 0, sBlock);
                
                System.arraycopy(temp, 0, b, off, sBlock);
                
                off += sBlock;
            }
            if (raw_pos - n > 0)
            {
                // Unused bytes move to the front so the next read can add to them.
                System.arraycopy(raw_buf, n, raw_buf, 0, raw_pos - n);
            }
            raw_pos -= n;
        }
        return n;   
    }
    
    /**
     * Reads non-block number of bytes.
     * @param b     output buffer
     * @param off   output buffer offset 
     * @param count number of unencrypted bytes to read
     * @return      number of bytes read
     * @throws      IOException 
     */    
    int readSome(byte[] b, int off, int count) throws IOException
    {
        // Decrypts one whole block into m_rmndr; pos then marks the readable bytes, and with n=0
        // it equals sBlock, so nothing is given out.
        int n = readBlocks(m_rmndr, 0, 1);
        pos = sBlock - n;
        return drain(b, off, count);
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

    // Default block size for buffered I/O.
    private static final int BUF_SIZE = 4096;
    InputStream m_is;

    // 'cipher' related
    ConsES cipher = new ConsES();
    
    // single byte buffer for read()
    byte[] tmp = new byte[1];
}
