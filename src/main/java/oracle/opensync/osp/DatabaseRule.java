/*
 * A prepared rule that evaluate() runs to an int result and close() releases.
 */
package oracle.opensync.osp;

public interface DatabaseRule
{    
    public void        close() throws PluginException;
    public int         evaluate() throws PluginException;
}
