package oracle.opensync.db;

/**
 * Base blob implementation with a no-op close.
 */
public abstract class BaseBlob implements DBBlob {
  /**
   * Holds no database resource, so closing releases nothing.
   */
  public void close() throws DBException {}
}
