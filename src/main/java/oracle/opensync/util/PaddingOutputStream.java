/*
 * Passes bytes through to a wrapped stream while counting them. On close it appends zero bytes
 * until the total is a multiple of the block size, which is 16 unless one is given.
 */
package oracle.opensync.util;

import java.io.IOException;
import java.io.OutputStream;

public class PaddingOutputStream extends OutputStream {
    private OutputStream m_out;
    private long m_outLen = 0;
    private int m_blockSize = 16;
    
    public PaddingOutputStream(OutputStream out) {
        m_out = out;
    }
    
    public PaddingOutputStream(OutputStream out, int blockSize) {
        m_out = out;
        m_blockSize = blockSize;
    }
    
    public void close() throws IOException {
        if (m_out != null) {
            
            // NULL byte padding at the end as necessary
            if (m_blockSize > 0) {
                // With 20 bytes written and a block size of 16, mod is 4 and 12 zeros follow, for
                // 32 in all. A total already on a multiple adds nothing, and a block size of zero
                // or less turns padding off.
                int mod = (int)(m_outLen % m_blockSize);
                if (mod > 0) {
                    int count = m_blockSize - mod;
                    for (int i = 0; i < count; i++) {
                        m_out.write(0);
                    }
                }
            }
            
            m_outLen = 0;
            
            m_out.flush();
            m_out.close();
            
            // Nulling the stream makes a second close and any later flush do nothing; a write
            // after close throws NullPointerException.
            m_out = null;
        }
    }
    
    public void flush() throws IOException {
        if (m_out != null) {
            m_out.flush();
        }
    }
    
    public void write(int i) throws IOException {
        m_out.write(i);
        
        m_outLen++;
    }
    
    public void write(byte[] b) throws IOException {
        m_out.write(b, 0, b.length);
        
        m_outLen += b.length;
    }
    
    public void write(byte[] b, int offset, int length) throws 
                                                           IOException {
        m_out.write(b, offset, length);
        
        m_outLen += length;
    }
}
