package oracle.opensync.db;

/**
 * Base connection running transaction control through SQL statements.
 */
public abstract class BaseConnection implements DBConnection {
  /**
   * start a transaction.
   *
   * @param mode transaction mode.
   */
  public void beginTransaction(String mode) throws DBException {
    // The mode is pasted into the SQL text as is, so "BEGIN  TRANSACTION" results when mode is
    // empty.
    executeUpdate("BEGIN " + mode + " TRANSACTION");
  }

  /**
   * commit current transaction.
   */
  public void commit() throws DBException {
    // Runs through the shared factory path, which creates and closes a statement per call.
    executeUpdate("COMMIT");
  }

  /**
   * create a temporary blob.
   */
  public DBBlob createBlob() throws DBException {
    return new BufferedBlob();
  }

  public int executeUpdate(String sql) throws DBException {
    // Delegates to the factory so every subclass shares one statement create, execute and close
    // sequence.
    return DBFactory.getInstance().executeUpdate(this, sql);
  }

  /**
   * rollback current transaction.
   */
  public void rollback() throws DBException {
    executeUpdate("ROLLBACK");
  }
}
