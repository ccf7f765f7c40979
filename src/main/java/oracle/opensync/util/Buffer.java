package oracle.opensync.util;

/**
 * Abstract variable-capacity buffer interface.
 * This is analogous to <tt>java.io.ByteArrayOutputStream</tt>
 * for generic types --- a Buffer encapsulates a variable-sized
 * array of objects together with a current size, which is used
 * to expands as needed.
 */
public abstract class Buffer 
{
    // Current buffer
    protected Object b;

    // Current size
    protected int len;

    // Default initial capacity
    public static final int DEFAULT_CAPACITY = 256;
    
    /**
     * Subclasses must be able to allocate during construction, because alloc is called before the
     * subclass fields are initialised.
     */
    public Buffer()
    {
        this(DEFAULT_CAPACITY);
    }
        
    public Buffer(int capacity)
    {
        b = alloc(capacity);
        len = 0;

    }

    /**
     * Wraps existing data; the length is the full data length, so every element counts as used.
     */
    protected Buffer(Object some)
    {
        this.b = some;
        this.len = getLength(b);        
    }
    
    
    /**
     * Allocate data (of instance-specific type).
     * 
     * @param capacity buffer capacity.
     * @return buffer  allocated for this object instance
     */
    protected abstract Object alloc(int capacity);
    
    /**
     * Clear the buffer (without changing its capacity)
     */
    public void clear()
    {
        setSize(0);
    }
    
    /**
     * Expands the buffer capacity to ensure it is at least as large as the
     * given argument
     *
     * @param n buffer capacity.
     */
    public void ensureCapacity(int n) 
    {
        // Capacity grows by doubling; for example a capacity of 256 and a request of 300 gives
        // 512.
        int m = getLength(b);
        if (m < n) 
        {
            // doubling an empty capacity would never grow
            if (m == 0) m = 1;
            while (m < n) m <<= 1;
            Object newdata = alloc(m);
            // Only the used elements are copied; the part past len in the new storage stays at its
            // default values.
            System.arraycopy(b, 0, newdata, 0, len);
            b = newdata;
        }
    }
    
    /**
     * Get data length for this object instance
     * @param obj
     * @return data length
     */
    protected abstract int getLength(Object obj);
    
    /**
     * Sets buffer size to the given value
     *
     * @param n buffer size
     */
    public void setSize(int n) 
    {
        // The size can shrink without freeing storage, but growing first ensures the capacity.
        ensureCapacity(n);
        len = n;
    }
    
    /**
     * Returns current buffer size.
     *
     * @return buffer size
     */
    public int size() 
    {
        return len;
    }

    /**
     * Returns current buffer as an array. Only used elements
     * are included.
     *
     * @return buffer as array
     */
    public Object toArray() 
    {
        // Returns a copy trimmed to the used size, unlike ByteBuffer.array(), which returns the
        // backing store.
        Object   out  = alloc(len);
        System.arraycopy(b, 0, out, 0, len);
        return out;
    }   
}
