/*
 * A database-layer exception that carries either a given error code or any cause under
 * DATABASE_OPERATION_FAILED.
 */
package oracle.opensync.db;

import oracle.opensync.util.UtilException;

/**
 * Exception raised by the database layer.
 */
public class DBException extends UtilException {
  public DBException(int errorCode) {
    super(errorCode);
  }

  public DBException(Throwable ex) {
    super(DATABASE_OPERATION_FAILED);
    initCause(ex);
  }
}
