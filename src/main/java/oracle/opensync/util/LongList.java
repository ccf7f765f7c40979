/*
 * Growable list of longs on LongBuffer. get and set index the backing array directly.
 */
package oracle.opensync.util;

public class LongList extends LongBuffer {
    public static final int DEFAULT_CAPACITY = 16;

    public LongList() {
        super(DEFAULT_CAPACITY);
    }

    public LongList(int capacity) {
        super(capacity);
    }

    public void add(long val) {
        int len = size();
        // array() is read after setSize, so the value goes into the store that is current after
        // resizing.
        setSize(len + 1);
        array()[len] = val;
    }

    public long get(int index) {
        return array()[index];
    }

    public void set(int index, long val) {
        array()[index] = val;
    }
}
