/*
 * A read-only blob over a caller-supplied stream: getInputStream returns that same stream, and
 * writing or asking for the size raises OPERATION_NOT_SUPPORTED. The close inherited from BaseBlob
 * does nothing, so the caller still owns the stream.
 */
package oracle.opensync.db;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;

/**
 * blob from an InputStream.
 */
public class InputStreamBlob extends BaseBlob implements UtilExceptionConstants {
  private InputStream is;

  public InputStreamBlob(InputStream is) {
    this.is = is;
  }

  public InputStream getInputStream() throws DBException {
    return is;
  }

  public OutputStream getOutputStream() throws DBException {
    throw new DBException(new UtilException(OPERATION_NOT_SUPPORTED, "InputStreamBlob.getOutputStream()"));
  }

  public long size() throws DBException {
    throw new DBException(new UtilException(OPERATION_NOT_SUPPORTED, "InputStreamBlob.size()"));
  }
}
