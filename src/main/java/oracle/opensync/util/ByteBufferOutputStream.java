package oracle.opensync.util;

import java.io.OutputStream;

/**
 * Output stream for writing bytes in to {@link ByteBuffer} object.
 * 
 * @see ByteBuffer
 */
public class ByteBufferOutputStream extends OutputStream
{
    // Byte buffer to write into
    private ByteBuffer buf;
    
    /**
     * Empty constructor to create internal ByteBuffer.
     */
    public ByteBufferOutputStream()
    {
        // Uses the default capacity of 256 bytes.
        this.buf = new ByteBuffer();
    }

    /**
     * Write into external ByteBuffer.
     * @param buf ByteBuffer
     */
    public ByteBufferOutputStream(ByteBuffer buf)
    {
        // Writes go into the caller's buffer, so the caller sees the bytes through its own
        // reference.
        this.buf = buf;
    }
    
    /**
     * Get internal buffer.
     *
     * @return buffer object
     */
    public ByteBuffer buffer()
    {
        return buf;
    }
    
    /**
     * Reset the buffer.
     */
    public void reset()
    {
        // Keeps the capacity; only the size is dropped to zero.
        buf.setSize(0);
    }

    
    /**
     * Write a byte to this stream.
     *
     * @param ib Byte to write
     */
    public void write(int ib)
    {
        // Appends at the current size, growing the buffer one byte at a time; doubling keeps this
        // cheap.
        int n = buf.size();
        
        buf.setSize(n + 1);
        buf.array()[n] = (byte)ib;
    }

    /**
     * Write the contents of a complete byte array to this stream.
     *
     * @param b Byte array
     */
    public void write(byte b[])
    {
        write(b, 0, b.length);
    }
    
    /**
     * Write part of a byte array to this stream.
     *
     * @param b Byte array
     * @param off Starting offset for values to write
     * @param len Maximum number of values to write
     */
    public void write(byte b[], int off, int len)
    {
        int n = buf.size();
        
        // The size grows before the copy, so the array fetched after it is already large enough.
        buf.setSize(n + len);
        Utils.copy(buf.array(), n, b, off, len);
    }
}
