/*
 * Takes Records through write, with createBlobs and expectBlobs for records that carry blobs, plus
 * truncate and close.
 */
package oracle.opensync.osp;

public interface SnapshotWriter
{
    public void     close() throws PluginException;
    public void     createBlobs(Record rec) throws PluginException;
    public boolean  expectBlobs() throws PluginException;
    public void     truncate() throws PluginException;
    public boolean  write(Record rec) throws PluginException;
}
