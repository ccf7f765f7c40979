/*
 * Growable array of objects on Buffer, with append, lookup by equals, and removal that shifts
 * later elements down.
 */
package oracle.opensync.util;

public class ObjectList extends Buffer {
    public static final int DEFAULT_CAPACITY = 16;

    public ObjectList() {
        super(DEFAULT_CAPACITY);
    }

    public ObjectList(int capacity) {
        super(capacity);
    }

    public void add(Object val) {
        int len = size();
        setSize(len + 1);
        array()[len] = val;
    }

    public void addAll(ObjectList list) {
        // The size is read once, so adding a list to itself copies only its original elements.
        for (int i = 0, len = list.size(); i < len; i++) {
            add(list.get(i));
        }
    }

    protected Object alloc(int capacity) {
        return new Object[capacity];
    }

    public Object[] array() {
        return (Object[])b;
    }

    public Object get(int idx) {
        return array()[idx];
    }

    protected int getLength(Object arr) {
        return ((Object[])arr).length;
    }

    public int indexOf(Object val) {
        for (int i = 0; i < size(); i++) {
            // equals is called on the stored element, so a null element reached in the scan throws
            // NullPointerException.
            if (get(i).equals(val)) {
                return i;
            }
        }

        return -1;
    }

    public boolean remove(Object val) {
        int i = indexOf(val);

        if (i != -1) {
            Debug.check(len != 0);

            // For [a, b, c], removing b copies c into slot 1 and then shrinks len from 3 to 2,
            // giving [a, c].
            while (i < len - 1) {
                set(i, get(i + 1));
                i++;
            }

            len--;
            return true;
        }

        return false;
    }

    public void set(int idx, Object val) {
        array()[idx] = val;
    }

    public Object[] toObjectArray() {
        return (Object[])toArray();
    }
}
