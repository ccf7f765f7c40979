package oracle.opensync.util;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
*This class provides rudimentary reporting of transfer progress
*<p>
* A linear progress monitor is used when the content length is known,
* otherwise an EDA progress monitor is used.
*
*/
public class ProgressTransport extends LinkedTransport {
    protected EDAProgressMonitor em = new EDAProgressMonitor();
    /**
     * -1 means the length is unknown, which selects the EDA monitor in getPM.
     */
    protected long cLen = -1;
    /**
     * -1 or 0 means no resume is in progress; a positive value is the offset passed to resume.
     */
    protected long off = -1;
    protected LinearProgressMonitor lm = new LinearProgressMonitor();
    protected byte highIn, highOut;
    protected byte lowIn, lowOut;

    /**
    * Constructor
    */
    public ProgressTransport(Transport target) {
        super(target);
    }

    private void finish()
    throws InterruptedIOException {
        getPM().finish();
        off = cLen = -1;
    }

    /**
    * Adds a progress listener
    */
    public void addProgressListener(ProgressListener pl) {
        lm.addProgressListener(pl);
        em.addProgressListener(pl);
    }

    public void beginRead() throws Exception {
      super.beginRead();
      // On a resume, progress continues from the offset instead of being restarted and re-biased.
      if (off > 0) {
      	getPM().set(off);
      } else {
        cLen = in.getContentLength();
        // A zero or negative length from the stream is treated as unknown.
        if (cLen <= 0) cLen = -1;
        ProgressMonitor pm = getPM();
        pm.setBias(lowIn, highIn);
        if (cLen != -1 ) {
            // Holds because getPM returns lm whenever cLen is not -1.
            Debug.check(pm==lm);
            lm.setRange(cLen);
        }
        pm.start();
      }
    }

    /**
    * Sets bias values for the write and read progress
    */
    public void setBias(int lowOut1, int highOut1, int lowIn1, int highIn1)
    {
        // Values are not range-checked here; out-of-range ones make the monitor's setBias throw at
        // the start of a read or write.
        lowOut = (byte)lowOut1;
        highOut = (byte)highOut1;
        lowIn = (byte)lowIn1;
        highIn = (byte)highIn1;
    }

    /**
    * Sets up progress monitoring and passes the call down
    */
    public void beginWrite() throws Exception {
        super.beginWrite();
        ProgressMonitor pm = getPM();
      if (off > 0) {
      	pm.set(off);
      } else {
        pm.setBias(lowOut, highOut);
        if (cLen != -1 ) {
            Debug.check(pm==lm);
            lm.setRange(cLen);
        }
        pm.start();
      }
    }

    /**
    * Cancels all progress monitoring and passes the call down
    */
    public void cancel() throws Exception {
        lm.cancel();
        em.cancel();
        // Both monitors are cancelled first, so any further progress call throws
        // InterruptedIOException.
        in.cancel();
    }

    /**
    * Passes the call down and finishes progress monitoring
    */
    public void endRead() throws Exception {
        super.endRead();
        finish();
    }

    /**
    * Finishes progress monitoring unless a write with a known content length is resumed
    */
    public void endWrite() throws Exception {
        // A resumed write with a known length keeps its state, so the following read can continue
        // from the offset.
        if (off == -1 || cLen <= 0)
            finish();
        super.endWrite();
    }

    /**
    * Returns the ProgressMonitor for the current operation
    */
    protected ProgressMonitor getPM() {
        // The monitor depends on cLen at call time, so setContentLength must come before
        // begin/open for linear progress.
        return(cLen==-1 ? em : lm);
    }

    /**
    * Returns the ProgressListeners of the linear ProgressMonitor
    *
    * Used for internal purposes
    */
    protected ObjectList getProgressListeners() {
        return(lm.getProgressListeners());
    }

    public InputStream openInputStream() throws Exception {
        return(new ProgressInputStream(getPM(), in.openInputStream()));
    }

    public OutputStream openOutputStream() throws Exception {
        return(new ProgressOutputStream(getPM(), in.openOutputStream()));
    }

    /**
    * Remove a ProgressListener from the ProgressMonitors
    */
    public void removeProgressListener(ProgressListener pl) {
        lm.removeProgressListener(pl);
        em.removeProgressListener(pl);
    }

    public boolean resumeRead(long start) throws Exception {
     if (in.resumeRead(start)) {
      off = start;
      return(true);
     }
     return(false);
    }

    public long resumeWrite() throws Exception {
     // The offset the target resumes from is stored in off and returned.
     return(off = in.resumeWrite());
    }

    /**
    * Set the content length that is used to set progress
    */
    public void setContentLength(long len) throws Exception {
        cLen = len;
        in.setContentLength(len);
    }
}
