package oracle.opensync.util;

/**
  An IntList behaves like a dynamically sized array of int.
*/
public class IntList extends IntBuffer {

    /**
      Default capacity.
    */
    public static final int DEFAULT_CAPACITY = 16;

    /**
      Construct with DEFAULT_CAPACITY.
    */
    public IntList() {
        super(DEFAULT_CAPACITY);
    }

    /**
      Construct with specific initial capacity.
      @param i initial capacity
    */
    public IntList(int i) {
        super(i);
    }

    /**
      Append value to this IntList.
      @param i add i to the end of this list
    */
    public void add(int i) {
        int s = size();
        // Grows the size first so index s is inside the array before the store.
        setSize(s + 1);
        array()[s] = i;
    }

    /**
      Get element by index.
      @param i get value at i
      @return the value of element at i
    */
    public int get(int i) {
        // No size check here: indexes past size but within capacity return stale slots.
        return array()[i];
    }

    /**
      Set element at index.
      @param i set value at i
      @param value to set
    */
    public void set(int i, int value) {
        array()[i] = value;
    }
}
