/*
 * Specializes Buffer for long values: alloc and getLength give it a long[] store, and array
 * exposes that store typed.
 */
package oracle.opensync.util;

public class LongBuffer extends Buffer {
    public LongBuffer() {
    }

    public LongBuffer(int capacity) {
        super(capacity);
    }

    protected Object alloc(int capacity) {
        return new long[capacity];
    }

    public long[] array() {
        return (long[])b;
    }

    protected int getLength(Object arr) {
        return ((long[])arr).length;
    }
}
