package oracle.opensync.util;

/** Told of a ProgressMonitor's percentage. */
public interface ProgressListener {
    /**
     * Called with the percentage computed by ProgressMonitor.
     */
    void progress(int percent);
}
