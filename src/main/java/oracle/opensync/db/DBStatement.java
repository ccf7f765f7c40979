package oracle.opensync.db;

import java.util.Date;

/**
 * Database neutral interface to a statement. This interface transposes
 * JDBC.Statement, allowing database access and updates.
 */
public interface DBStatement {

  /**
   * Column indexes are passed through unchanged to the implementation.
   */
  void bindBlob(int col, DBBlob b) throws DBException;

  void bindBoolean(int col, boolean b) throws DBException;

  void bindByte(int col, byte b) throws DBException;

  /**
   * A null array binds SQL NULL in BaseStatement.
   */
  void bindBytes(int col, byte[] d) throws DBException;

  /**
   * Binds len bytes starting at offset; BaseStatement copies unless the range is the whole array.
   */
  void bindBytes(int col, byte[] d, int offset, int size) throws DBException;

  /**
   * BaseStatement binds the date as toString text, or NULL when the date is null.
   */
  void bindDate(int col, Date d) throws DBException;

  void bindDouble(int col, double d) throws DBException;

  void bindFloat(int col, float s) throws DBException;

  void bindInt(int col, int d) throws DBException;

  void bindLong(int col, long d) throws DBException;

  /**
   * BaseStatement implements this as binding a null string.
   */
  void bindNull(int col) throws DBException;

  void bindShort(int col, short b) throws DBException;

  /**
   * Every other bind in BaseStatement finally reaches bindString, bindLong, bindDouble or
   * bindBytes.
   */
  void bindString(int col, String s) throws DBException;

  /**
   * release any underlying database resource associated to this Statement.
   */
  void close() throws DBException;

  /**
   * execute statement and get a Cursor.
   */
  DBCursor executeQuery() throws DBException;

  /**
   * executes a SQL INSERT, UPDATE or DELETE statement. In addition, SQL
   * statements that return nothing such as SQL DDL statements can be executed.
   *
   * @return either (1) the row count for SQL Data Manipulation Language (DML)
   *   statements or (2) 0 for SQL statements that return nothing.
   */
  int executeUpdate() throws DBException;

  /**
   * Connection interface from which this Statement was created.
   */
  DBConnection getConnection() throws DBException;

  /**
   * reset statement object status so that it can be reused.
   */
  void reset(boolean complete) throws DBException;
}
