/*
 * Wraps an output stream and enforces a remaining byte budget: each write checks the budget first,
 * throws IOException without touching the wrapped stream if the write would exceed it, and
 * otherwise forwards the bytes and subtracts their count.
 */
package oracle.opensync.util;

import java.io.IOException;
import java.io.OutputStream;

public class LimitOutputStream extends OutputStream implements UtilExceptionConstants {
    private OutputStream out;
    /**
     * Remaining bytes allowed. It starts at zero with the one-argument constructor, so every write
     * fails until setLimit is called.
     */
    private long limit;

    public LimitOutputStream(OutputStream out) {
        this.out = out;
    }

    public LimitOutputStream(OutputStream out, long limit) {
        this.out = out;
        this.limit = limit;
    }

    public void close() throws IOException {
        out.flush();
        out.close();
    }

    public void flush() throws IOException {
        out.flush();
    }

    public long limit() {
        return limit;
    }

    /**
     * Replaces the remaining budget rather than adding to it. Zero is accepted and blocks all
     * further writes.
     */
    public void setLimit(long limit) throws IOException {
        if (limit < 0) {
            throw new IOException(new UtilException(INVALID_ARGUMENTS,
                                                   "LimitOutputStream.setLimit",
                                                   new Long(limit)).getMessage());
        }

        this.limit = limit;
    }

    public void write(int i) throws IOException {
        if (limit == 0) {
            throw new IOException(new UtilException(LIMIT_OUTPUT_OVERRUN,
                                                   new Integer(1)).getMessage());
        }

        out.write(i);
        limit--;
    }

    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int offset, int length) throws IOException {
        // All or nothing: with 3 bytes left, a 5-byte write sends nothing and reports the
        // shortfall 5 - 3 = 2.
        if (limit < length) {
            throw new IOException(new UtilException(LIMIT_OUTPUT_OVERRUN,
                                                   new Integer(length -(int)limit)).getMessage());
        }

        out.write(b, offset, length);
        limit -= length;
    }
}
