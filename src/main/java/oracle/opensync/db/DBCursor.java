package oracle.opensync.db;

import java.util.Date;

/**
 * Database neutral interface to a Cursor over statement results. This interface
 * transposes JDBC.ResultSet, and allows direct access to db records.
 */
public interface DBCursor {
  /**
   * release any underlying database resource associated to this Cursor.
   */
  public void close() throws DBException;

  /**
   * get blob value at given column.
   *
   * @param col 0-based column offset.
   */
  DBBlob getBlob(int col) throws DBException;

  /**
   * get boolean value at given column.
   *
   * @param col 0-based column offset.
   */
  boolean getBoolean(int col) throws DBException;

  /**
   * get byte value at given column.
   *
   * @param col 0-based column offset.
   */
  byte getByte(int col) throws DBException;

  /**
   * get byte array value at given column.
   *
   * @param col 0-based column offset.
   */
  byte[] getBytes(int col) throws DBException;

  /**
   * get Date value at given column.
   *
   * @param col 0-based column offset.
   */
  Date getDate(int col) throws DBException;

  /**
   * get double value at given column.
   *
   * @param col 0-based column offset.
   */
  double getDouble(int col) throws DBException;

  /**
   * get float value at given column.
   *
   * @param col 0-based column offset.
   */
  float getFloat(int col) throws DBException;

  /**
   * get integer value at given column.
   *
   * @param col 0-based column offset.
   */
  int getInt(int col) throws DBException;

  /**
   * get long integer value at given column.
   *
   * @param col 0-based column offset.
   */
  long getLong(int col) throws DBException;

  /**
   * get short value at given column.
   *
   * @param col 0-based column offset.
   */
  short getShort(int col) throws DBException;

  /**
   * Statement interface from which this cursor was created.
   */
  DBStatement getStatement() throws DBException;

  /**
   * get String value at given column.
   *
   * @param col 0-based column offset.
   */
  String getString(int col) throws DBException;

  /**
   * check whether the value at given column is null.
   *
   * @param col 0-based column offset.
   */
  boolean isNull(int col) throws DBException;

  /**
   * next record.
   */
  public boolean next() throws DBException;
}
