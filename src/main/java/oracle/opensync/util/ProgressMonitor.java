package oracle.opensync.util;

import java.io.InterruptedIOException;

/**
Base class for reporting progress in percent to registered progress listeners

<P>
*/
public abstract class ProgressMonitor implements UtilExceptionConstants {
    protected long curVal;
    /**
     * volatile because cancel() may be called from another thread than the one reporting progress.
     */
    protected volatile boolean isCanceled;
    protected byte leftBias;
    protected ObjectList ls = new ObjectList(4);
    /**
     * At 100, percentages pass through unscaled; setBias lowers it to squeeze the output into a
     * sub-range.
     */
    protected byte rightBias = 100;

    /**
    Constructor<p>

    */
    public ProgressMonitor() { }

    /**
    Constructor A new progress listener added to the monitor

    @param pls the progress listener to register for notifications

    */
    public ProgressMonitor(ProgressListener pls) {
        this();
        addProgressListener(pls);
    }

    private void chkCancel() throws InterruptedIOException {
        if(isCanceled) {
            throw(new InterruptedIOException("ProgressMonitor interrupted"));
        }
    }

    /**
    Adds the value to the current progress value

    @param value the amount to add

    @exception InterruptedIOException thrown by progress monitor
    */
    public final void add(long value) throws InterruptedIOException {
        set(curVal + value);
    }

    /**
    Adds a new progress listener, you can add a progress listener
    at any time.

    @param pls The oracle.opensync.util.ProgressListener instance.
    */
    public final void addProgressListener(ProgressListener pls) {
        ls.add(pls);
    }

    /**
    Cancels this operation and any subsequent operations

    */
    public void cancel() {
        isCanceled = true;
    }

    protected abstract int convert(long curVal);

    /**
    Notifies all of the registered oracle.opensync.util.ProgressListener
    instances that the procedure has finished<p>

    */
    public void finish() throws InterruptedIOException {
        // Even finish throws once the monitor is cancelled, so listeners never see 100 after a
        // cancel.
        chkCancel();
        // The size is read once, so a listener added during notification is not called this round.
        int listeners = ls.size();
        for (int i = 0; i < listeners; i++) {
            ((ProgressListener)ls.get(i)).progress(100);
        }
    }

    ObjectList getProgressListeners() {
        return(ls);
    }

    /**
    Removes the specified oracle.opensync.util.ProgressListener instance.<p>

    @param pls oracle.opensync.util.ProgressListener instance
    */
    public final void removeProgressListener(ProgressListener pls) {
        ls.remove(pls);
    }

    protected void reset() {
        int listeners = ls.size();
        for (int i = 0; i < listeners; i++) {
            ((ProgressListener)ls.get(i)).progress(0);
        }
    }

    /**
    Notifies the listeners of the current progress value.<p>

    @exception InterruptedIOException thrown by progress monitor
    */
    public final void set() throws InterruptedIOException {
        set(curVal);
    }

    /**
    Sets the current value of the monitor and notifies the listeners

    @exception InterruptedIOException thrown by progress monitor
    */
    public void set(long pos) throws InterruptedIOException
    {
        chkCancel();
        curVal = pos;
        int perCent = convert(curVal);
        int listeners = ls.size();
        // Example: leftBias 10, rightBias 70 (end 20). A raw 50% becomes 10 + 50*70/100 = 45, so
        // output runs from 10 to 80.
        if (rightBias < 100)
        {
            perCent = (leftBias + perCent * rightBias / 100);
        }
        for (int i = 0; i < listeners; i++) {
            ((ProgressListener)ls.get(i)).progress(perCent);
        }
    }

    /**
    Sets the percentages reserved below and above the reported range

    @param start the lower bias in percent
    @param end the upper bias in percent

    */
    public void setBias(int start, int end) throws UtilException
    {
        // Each bias is capped at 40, so rightBias stays at least 20 and the byte casts cannot
        // overflow.
        if (start < 0
        || start > 40
        || end < 0
        || end > 40)
        {
            throw(new UtilException(INVALID_ARGUMENTS,
                                     "ProgressMonitor.setBias()",
                                     "low="+start+" high="+end));
        }
        leftBias = (byte)start;
        rightBias = (byte)(100 - end - start);
    }

    /**
    Notifies the listeners that the procedure has started.<p>

    @exception InterruptedIOException thrown by progress monitor

    */
    public void start() throws InterruptedIOException
    {
        chkCancel();
        curVal = 0;
        // Listeners get 0 here, not a biased value, even when leftBias is above zero.
        reset();
    }

}
