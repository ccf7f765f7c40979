package oracle.opensync.db;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Database neutral representation of a Blob, allowing direct access to blob
 * data.<br>
 *
 * Access patterns to the Blob data can only occur sequentially. Seeking is not
 * supported.
 */
public interface DBBlob {

  /**
   * release any underlying database resource associated to this Blob.
   */
  public void close() throws DBException;

  /**
   * get an InputStream to read the Blob (if supported).
   */
  InputStream getInputStream() throws DBException;

  /**
   * get an OutputStream to write the Blob (if supported).
   */
  OutputStream getOutputStream() throws DBException;

  /**
   * get size of this blob (if supported in implementation).
   */
  long size() throws DBException;
}
