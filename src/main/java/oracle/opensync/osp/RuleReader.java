/*
 * Yields rule records one at a time through read; close releases the reader.
 */
package oracle.opensync.osp;

public interface RuleReader
{
    public void close() throws PluginException;
 
    public RuleRecord read() throws PluginException;
}
