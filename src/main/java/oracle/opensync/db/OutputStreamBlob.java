/*
 * A write-only blob over a caller-supplied stream: getOutputStream returns that same stream, and
 * reading or asking for the size raises OPERATION_NOT_SUPPORTED. The close inherited from BaseBlob
 * does nothing, so the caller still owns the stream.
 */
package oracle.opensync.db;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;

/**
 * blob from an OutputStream.
 */
public class OutputStreamBlob extends BaseBlob implements UtilExceptionConstants {
  private OutputStream os;

  public OutputStreamBlob(OutputStream os) {
    this.os = os;
  }

  public InputStream getInputStream() throws DBException {
    throw new DBException(new UtilException(OPERATION_NOT_SUPPORTED, "OutputStreamBlob.getInputStream()"));
  }

  public OutputStream getOutputStream() throws DBException {
    return os;
  }

  public long size() throws DBException {
    throw new DBException(new UtilException(OPERATION_NOT_SUPPORTED, "OutputStreamBlob.size()"));
  }
}
