package oracle.opensync.util;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** An output stream that hands its bytes on to another one, held in out. */
public class LinkedOutputStream extends FilterOutputStream {
    /**
     * FilterOutputStream forwards array writes one byte at a time; override write(byte[], int,
     * int) where that cost matters.
     */
    public LinkedOutputStream(OutputStream out) {
        super(out);
    }
}
