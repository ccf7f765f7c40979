package oracle.opensync.util;

import java.io.IOException;
import java.io.OutputStream;

/**
*This class provides rudimentary reporting of write progress on an
*OutputStream, thru a ProgressMonitor
*
*/
public class ProgressOutputStream extends LinkedOutputStream {
    private ProgressMonitor pm;

    /**
    * Constructor
    */
    public ProgressOutputStream(ProgressMonitor pm, OutputStream target) throws IOException {
        super(target);
        this.pm = pm;
        // Reports the starting value at once, so listeners are notified before any byte is
        // written.
        pm.set();
    }

    public void write(int b) throws IOException {
        // Progress is counted only after the target write returns, so bytes from a failed write
        // are never reported.
        out.write(b);
        pm.add(1);
    }

    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        pm.add(len);
    }
}
