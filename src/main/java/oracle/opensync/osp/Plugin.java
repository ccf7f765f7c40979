/*
 * Contract for a storage plugin. init takes the user and password. Databases are created, opened
 * by name or bound to a caller's connection through shareConnection, and close releases the
 * plugin. The supports and isPlatform queries let the caller find out which optional features this
 * plugin offers; the setters pass in background, debug and priority settings.
 */
package oracle.opensync.osp;

public interface Plugin
{
    /**
     * Sync lifecycle event codes run from 0 to 13 without gaps, mostly in STARTED/FINISHED or
     * BEFORE/AFTER pairs, so a new code needs a value not yet used.
     */
    public static final int SYNC_STARTED           = 0;
    public static final int BEFORE_SEND            = 1;
    public static final int AFTER_SEND             = 2;
    public static final int BEFORE_RECEIVE         = 3;
    public static final int AFTER_RECEIVE          = 4;
    public static final int SYNC_FINISHED          = 5;

    public static final int RULE_EVAL_STARTED      = 6;
    public static final int RULE_EVAL_FINISHED     = 7;

    public static final int COMPOSE_STARTED        = 8;
    public static final int COMPOSE_FINISHED       = 9;

    public static final int APPLY_STARTED         = 10;
    public static final int APPLY_FINISHED        = 11;

    public static final int SESS_SUSPENDED        = 12;
    public static final int SESS_RESUMED          = 13;

 
    public void       close() throws PluginException;
    public void       createDatabase(String dbName, byte[] key) throws PluginException;
    public String     defaultDBName() throws PluginException;
    public void       init(String user, char[] password) throws PluginException;
    public boolean    isPlatform();
    public Database   openDatabase(String dbName, DatabaseParameters dbParams)
                      throws PluginException;
    public void       setBackground(boolean isBackground) throws PluginException;
    public void       setDebug(boolean isDebug) throws PluginException;
    public void       setSyncPriority(int priority) throws PluginException;    
    public void       shareConnection(String dbName, Object connection)
                      throws PluginException;
    /**
     * Like isPlatform, these capability queries declare no exception, so an implementation must
     * answer them without failing.
     */
    public boolean    supportsBlobs();
    public boolean    supportsConnSharing();
    public boolean    supportsEncryption();
    public boolean    supportsQueues();
    public boolean    writePopulatedBlobs();
}
