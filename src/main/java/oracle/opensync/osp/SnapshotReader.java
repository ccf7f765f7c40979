/*
 * Fills a caller-supplied Record on each read call; close releases it.
 */
package oracle.opensync.osp;

public interface SnapshotReader
{
    public void    close() throws PluginException;
 
    public boolean read(Record rec) throws PluginException;
}
