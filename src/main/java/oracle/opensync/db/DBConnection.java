package oracle.opensync.db;

/**
 * Database neutral interface to a database connection, allowing creation of
 * statements and transaction control.
 */
public interface DBConnection {

  /**
   * start a transaction.
   *
   * @param mode transaction mode.
   */
  void beginTransaction(String mode) throws DBException;

  /**
   * close the underlying database connection.
   */
  public void close() throws DBException;

  /**
   * commit current transaction.
   */
  public void commit() throws DBException;

  /**
   * create a temporary blob.
   */
  DBBlob createBlob() throws DBException;

  /**
   * create a database statement.
   *
   * @param sql database statement.
   */
  DBStatement createStatement(String sql) throws DBException;

  /**
   * rollback current transaction.
   */
  public void rollback() throws DBException;
}
