/*
 * A plugin binary large object, read and written through streams, measured by size() and released
 * by close().
 */
package oracle.opensync.osp;

import java.io.InputStream;
import java.io.OutputStream;

public interface Blob
{
    public void         close() throws PluginException;
    public InputStream  getInputStream() throws PluginException;
    public OutputStream getOutputStream() throws PluginException;
    public long         size() throws PluginException;
}
