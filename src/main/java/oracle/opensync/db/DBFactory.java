package oracle.opensync.db;

import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;
import oracle.opensync.util.UtilExceptionConstants;

/**
 * Factory for the platform specific database implementation.
 */
public abstract class DBFactory implements UtilExceptionConstants {
  /**
   * Same class name as the literals used in getInstance.
   */
  private static final String WERNER_FACTORY = "oracle.opensync.db.sqlite.werner.WernerFactory";
  static private DBFactory dbf;

  /**
   * get the single DB factory instance.
   */
  public static DBFactory getInstance() throws DBException {
    // Lazy, unsynchronized initialization; concurrent first calls may each build a factory, and
    // the last assignment wins.
    try {
      if(dbf == null) {
        String platform = PlatformFactory.getPlatformName();
        if(platform != null) {
          String dbType = PlatformFactory.getInstance().getPlatformDBType();
          String dbFactoryClass = null;
          // Choice depends on the platform name first, then on the DB type and the BDB.STREAMING
          // property.
          if(platform.equals("RIM")) {
            dbFactoryClass = "oracle.opensync.db.rim.RIMFactory";
          } else if(platform.equals("ANDROID")) {
            // dbType must be non-null here, or a NullPointerException becomes a DBException.
            if(dbType.equals("SQLite")) {
              dbFactoryClass = "oracle.opensync.db.android.AndroidFactory";
            } else if(useWernerSqlite()) {
              dbFactoryClass = "oracle.opensync.db.sqlite.werner.WernerFactory";
            } else {  
              dbFactoryClass = "oracle.opensync.db.jdbc.sqlite.BDBJDBCFactory";
            }
          } else if(platform.equals("J2ME")) {
            if(useWernerSqlite()) {
              dbFactoryClass = "oracle.opensync.db.sqlite.werner.WernerFactory";
            } else {
              dbFactoryClass = "oracle.opensync.db.jdbc.sqlite.SQLiteJSR169Factory";
            }
          } else {
            // Outside RIM, ANDROID and J2ME, the streaming factory is chosen only for BDB with
            // streaming on.
            if(dbType.equals("BDB") && useWernerSqlite()) {
              dbFactoryClass = "oracle.opensync.db.sqlite.werner.WernerFactory";
            } else {
              dbFactoryClass = "oracle.opensync.db.jdbc.sqlite.SqliteJDBCFactory";
            }
          }
          // Reflective load; a missing class or failed construction is wrapped as DBException.
          dbf = (DBFactory)Class.forName(dbFactoryClass).newInstance();
        } else {
          // Reached only when the platform name is null.
          throw new Exception("Unrecognized Platform: " + platform);
        }
      }

      return dbf;
    } catch(Exception ex) {
      throw new DBException(ex);
    }
  }

  /**
   * set the factory instance.
   */
  public static void setDBFactory(DBFactory f) {
    // Replaces the cached instance, bypassing detection; null forces detection on the next
    // getInstance.
    dbf = f;
  }

  private static boolean useWernerSqlite() throws Exception {
    return PropertiesManager.getInstance().getBoolean("BDB.STREAMING");
  }

  public int executeUpdate(DBConnection connection, String sql) throws DBException {
    // The statement is always closed, even when execution throws.
    DBStatement stmt = connection.createStatement(sql);
    try {
      return stmt.executeUpdate();
    } finally {
      stmt.close();
    }
  }

  /**
   * get a db connection sharing the given object; not supported by default.
   */
  public DBConnection getConnection(Object params) throws DBException {
    throw new DBException(new Exception(getClass().getName() + " does not support connection sharing"));
  }

  public DBConnection getConnection(String args) throws DBException {
    // Defaults to no parameters and isLocked set to true.
    return getConnection(args, null, true);
  }

  /**
   * get a db connection object.
   *
   * @param params the optional parameters, i.e., user name and password; may be
   *   null.
   */
  public abstract DBConnection getConnection(String args, DBParameters params, boolean isLocked) throws DBException;

  /**
   * get the internal implementation if available.
   */
  public Object getInternal(DBConnection c) throws DBException {
    throw new DBException(new Exception("Internal connection not supported"));
  }

  /**
   * dynamically load the jdbc driver.
   *
   * @param driver fully qualified java class name of the jdbc driver.
   */
  public void loadDriver(String driver) throws DBException {
    try {
      Class.forName(driver);
    } catch(Exception ex) {
      throw new DBException(ex);
    }
  }
}
