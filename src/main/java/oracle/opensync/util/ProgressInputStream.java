package oracle.opensync.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Counts the bytes read through it into a ProgressMonitor, as ProgressOutputStream does for writes. */
public class ProgressInputStream extends FilterInputStream {
    private ProgressMonitor pm;

    public ProgressInputStream(ProgressMonitor pm, InputStream source) throws IOException {
        super(source);
        this.pm = pm;
        // pm.set() runs once, before any byte is read; pm must not be null.
        pm.set();
    }

    public int read() throws IOException {
        int c = in.read();
        // End of stream (-1) adds nothing.
        if (c >= 0) pm.add(1);
        return c;
    }

    /**
     * FilterInputStream.read(byte[]) goes through this method, so bytes are counted once. skip()
     * bypasses it and is never counted.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        int n = in.read(b, off, len);
        if (n > 0) pm.add(n);
        return n;
    }
}
