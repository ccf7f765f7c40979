/*
 * Makes Buffer work on bytes by allocating and measuring byte arrays, so the base growth and copy
 * logic apply to raw bytes.
 */
package oracle.opensync.util;

/**
 * Variable-capacity byte buffer.
 *
 * @see Buffer
 */
public class ByteBuffer extends Buffer
{
    public ByteBuffer()
    {
        super();
    }

    public ByteBuffer(int capacity)
    {
        super(capacity);
    }

    public ByteBuffer(byte[] data)
    {
        super(data);
    }

        
    protected Object alloc(int capacity)
    {
        return new byte[capacity];
    }
    
    /**
     * Returns the backing array, whose length can exceed size().
     */
    public byte[] array()
    {
        return (byte[])b;
    }
    protected int getLength(Object obj)
    {
        return ((byte[])obj).length;
    }
    
    public byte[] toByteArray()
    {
        return (byte[])this.toArray(); 
    }



}
