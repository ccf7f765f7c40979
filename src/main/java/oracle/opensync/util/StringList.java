package oracle.opensync.util;

/**
This subclass of ObjectList is used to hold zero or more Strings.

<P>
*/

public final class StringList extends ObjectList {

    /**
    * Constructor
    */
    public StringList() {
    }

    /**
    * @exclude
    */
    public StringList(int initSize) {
        super(initSize);
    }

    /**
    * @exclude
    */
    public void addAllStrings(StringList sl) {
        addAll(sl);
    }

    /**
    * @exclude
    */
    public void addString(String str) {
        add(str);
    }

    /**
    * @exclude
    */
    public String getString(int pos) {
        return((String)get(pos));
    }

    /**
    * @exclude
    */
    public void setString(int pos, String str) {
        set(pos, str);
    }

    /**
    * @exclude
    */
    public String[] toStringArray() {
        // len is the current number of elements, taken from ObjectList.
        String[] result = new String[len];

        for (int idx = 0; idx < len; idx++) {
            // Throws ClassCastException if a non-String element was stored through the inherited
            // ObjectList methods.
            result[idx] = getString(idx);
        }
        return(result);
    }
}
