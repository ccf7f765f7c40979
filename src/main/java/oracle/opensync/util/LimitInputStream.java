package oracle.opensync.util;

import java.io.IOException;
import java.io.InputStream;

/**
  A LimitInputStream supports input stream size limits.
*/
public class LimitInputStream extends InputStream implements UtilExceptionConstants {

    /**
      The underlying input stream to read from.
    */
    private InputStream in;

    /**
      The size limit.
    */
    private long limit;

    /**
      Constructs a LimitInputStream without limit set.
      @param in the underlying InputStream to read
    */
    public LimitInputStream(InputStream in) {
        this.in = in;
    }

    /**
      Constructs a LimitInputStream with a limit.
      @param in the underlying InputStream to read
      @param limit to set
    */
    public LimitInputStream(InputStream in, long limit) {
        this.in = in;
        this.limit = limit;
    }

    /**
      How many more input bytes.
      @return available num of bytes (up to limit)
    */
    public int available() throws IOException {
        // The cast to int overflows when limit exceeds Integer.MAX_VALUE.
        return Math.min(in.available(), (int)limit);
    }

    /**
      Close the underlying input stream.
    */
    public void close() throws IOException {
        in.close();
    }

    /**
      Get remaining size limit.
      @return the number of bytes this LimitInputStream still can read
    */
    public long limit() {
        return limit;
    }

    /**
      Reads the next byte of data from this LimitInputStream.
      @return -1 if reached the limit
    */
    public int read() throws IOException {
        if (limit == 0) {
            return -1;
        } else {
            int b = in.read();
            // limit is decremented even when the inner stream returns -1.
            limit--;
            return b;
        }
    }

    /**
      Reads up to b.length bytes of data from this LimitInputStream 
      into an array of bytes.
      @param b byte buffer
      @return -1 if reached the limit
    */
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
      Reads up to len bytes of data from this LimitInputStream 
      into an array of bytes.
      @param b byte buffer
      @param off first byte to read
      @param len length of data to read
      @return -1 if reached the limit
    */
    public int read(byte[] b, int off, int len) throws IOException {
        if (limit == 0) {
            return -1;
        } else {
            // Reads are capped at the remaining limit, e.g. limit 100 with len 4096 reads at most
            // 100 bytes.
            len = Math.min(len, (int)limit);
            int c = in.read(b, off, len);
            if (c != -1) {
                limit -= c;
            }
            return c;
        }
    }

    /**
      Sets limit.
      @param limit to set
    */
    public void setLimit(long limit) throws IOException {
        if (limit < 0) {
            throw new IOException(new UtilException(INVALID_ARGUMENTS,
                "LimitInputStream.setLimit", new Long(limit)).getMessage());
        }
        this.limit = limit;
    }

    /**
      Skips over n bytes of input.
      @return the number of bytes skipped
    */
    public long skip(long n) throws IOException {
        long y = 0;
        if (limit != 0) {
            // n is cast to int before the min, so an n above Integer.MAX_VALUE wraps around.
            y = in.skip(Math.min((int)n, limit));
            if (y > 0) {
                limit -= y;
            }
        }
        return y;
    }
}
