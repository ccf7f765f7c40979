package oracle.opensync.util;

/**
  An IntBuffer is a sequence of int values.
*/
public class IntBuffer extends Buffer {

    /**
      Constructs an int buffer with default capacity.
    */
    public IntBuffer() {
        super();
    }

    /**
      Constructs an int buffer with cap items capacity.
    */
    public IntBuffer(int cap) {
        super(cap);
    }

    /**
      Allocate data.
    */
    protected Object alloc(int cap) {
        // Backing storage for Buffer; the capacity is counted in ints.
        return new int[cap];
    }

    /**
      Get int array of data.
      @returns int[] data
    */
    public int[] array() {
        return (int[])b;
    }

    /**
      Get array data length.
      @param a the data array
      @return a.length
    */
    protected int getLength(Object a) {
        return ((int[])a).length;
    }

    /**
      Convert to an int array.
      @return array of int
    */
    public int[] toIntArray() {
        return (int[])toArray();
    }
}
