/*
 * Contract for one open plugin database. It queues and removes transactions, and creates and drops
 * snapshots. It hands out snapshot readers and writers keyed by transaction and snapshot ids,
 * along with rule readers and prepared rules. It also keeps a transaction sequence number per
 * publication and reports events through callback and compose.
 */
package oracle.opensync.osp;

public interface Database
{
    /**
     * These flags are distinct powers of two (1, 2, 4, 8), so several can be combined in one int
     * with bitwise OR and tested separately.
     */
    public static final int RULES_MODIFIED    = 1;
    public static final int CONFIG_MODIFIED   = 2;      
    public static final int HAS_HP_CLIENT_TRANS = 4;
    public static final int HAS_NP_CLIENT_TRANS = 8;
    /**
     * Shares the value 1 with RULES_MODIFIED, so it belongs to a separate set of values and must
     * not be mixed with the flags above.
     */
    public static final int SNAP_READONLY       = 1;

    public void              addTransaction(Transaction tr) throws PluginException;
    public int               apply() throws PluginException;
    public void              callback(int event, Exception e) throws PluginException;
    public void              close() throws PluginException;
    public void              compose(int event) throws PluginException;
    public void              createSnapshot(String snapName, int pubId, int recLayout,
                                            int snapType, byte[] data)
                             throws PluginException;
    public void              dropSnapshot(int snapId) throws PluginException;
    public ConfigRecord      getConfigRecord(int type) throws PluginException;
    public String            getName() throws PluginException;
    public Plugin            getPlugin() throws PluginException;
    public long              getPubTrSeq(int pubId) throws PluginException;    
    public Transaction[]     getTransactions(int type, int prio, int pubId) throws PluginException;    
    public SnapshotReader    openReader(long trId, int snapId) throws PluginException;
    public RuleReader        openRuleReader() throws PluginException;
    public SnapshotWriter    openWriter(long trId, int snapId) throws PluginException;
    public DatabaseRule      prepareRule(String ruleId) throws PluginException;
    public void              removeTransaction(long trId) throws PluginException;    
    public void              setPubTrSeq(int pubId, long seq) throws PluginException;
    public int               totalChanges(int snapId, int type) throws PluginException;
}
