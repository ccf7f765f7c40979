package oracle.opensync.syncagent;

/**
 * Contains information about current or most recent synchronization run. 
 * Instances of this class reflect a snapshot of the actual synchronization
 * status.
 * 
 * @see BGSession#getSyncStatus
 */
public class BGSyncStatus {    
    /** 
     * Publications being synced or which have been synced. The value is
     * <code>null</code> if not known.
     */
    public final String[] pubs;
    
    /**
     * Synchronization priority.
     */
    public final int prio;
    
    /**
     * Time when synchronization was started or 0 if not applicable.
     */
    public final long startTime;
    
    /**
     * Time when synchronization was completed or 0 if still in progress or 
     * not applicable.
     */
    public final long endTime;
    
    /**
     * Last error. The value is <code>null</code> if no error has occurred  
     * or there has been no synchronization.
     */
    public final Throwable lastError;
    
    /**
     * Synchronization progress stage.
     */
    public final int progressStage;
    
    /**
     * Synchronization progress value.
     */
    public final int progressVal;
    
    /**
     * Takes a snapshot of the sync status so later engine changes don't show up in this object; a
     * null publication list stays null.
     */
    BGSyncStatus(SyncStatus ss) {
        pubs = (ss.pubs != null) ? ss.pubs.toStringArray() : null;
        prio = ss.prio; 
        startTime = ss.startTime;
        endTime = ss.endTime;
        // The field is named ex in the source status and lastError here.
        lastError = ss.ex;
        progressStage = ss.progStage;
        progressVal = ss.progVal;
    }
}
