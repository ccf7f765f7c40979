package oracle.opensync.db;

/**
 * optional parameters needed to open a connection.
 */
public class DBParameters {
  /**
   * the file/database password.
   */
  public char[] pwd;

  /**
   * the database user name.
   */
  public String user;
}
