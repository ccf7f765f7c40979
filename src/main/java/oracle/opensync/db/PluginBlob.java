/*
 * Adapts a DBBlob to the plugin Blob interface. Each call is forwarded to the wrapped blob, and
 * any DBException is rewrapped as a PluginException, so plugin code only sees plugin exceptions.
 */
package oracle.opensync.db;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.osp.Blob;
import oracle.opensync.osp.PluginException;
import oracle.opensync.util.Debug;

/**
 * This class adapts DBBlob to Plugin Blob.
 */
public class PluginBlob implements Blob {
  private DBBlob blob;

  public PluginBlob(DBBlob blob) {
    // The wrapped blob must not be null, since every method dereferences it without a further
    // check.
    Debug.check(blob != null);
    this.blob = blob;
  }

  public void close() throws PluginException {
    try {
      blob.close();
    } catch(DBException ex) {
      throw new PluginException(ex);
    }
  }

  /**
   * Returns the wrapped blob itself, so calls made on it bypass the exception translation.
   */
  public DBBlob getBlob() {
    return blob;
  }
  public InputStream getInputStream() throws PluginException {
    try {
      return blob.getInputStream();
    } catch(DBException ex) {
      throw new PluginException(ex);
    }
  }

  public OutputStream getOutputStream() throws PluginException {
    try {
      return blob.getOutputStream();
    } catch(DBException ex) {
      throw new PluginException(ex);
    }
  }

  public long size() throws PluginException {
    try {
      return blob.size();
    } catch(DBException ex) {
      throw new PluginException(ex);
    }
  }

}
