/*
 * JDBC factory for SQLite. The constructor reads the driver class name and URL prefix from the
 * platform properties, falling back to the defaults below, and then loads the driver class so
 * DriverManager can find it. getUrlPrefix hands the prefix to JDBCFactory, so the default prefix
 * with location "data/app.db" opens "jdbc:sqlite:/data/app.db".
 */
package oracle.opensync.db.jdbc.sqlite;

import oracle.opensync.db.jdbc.JDBCFactory;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;

public class SqliteJDBCFactory extends JDBCFactory
   {
    static final String JDBC_DFLT_DRIVER = "SQLite.JDBCDriver";
    static final String JDBC_DFLT_URL_PFX = "jdbc:sqlite:/";
    
    /**
     * Property keys that override the default driver class and URL prefix.
     */
    public static final String JDBC_DRIVER_PROP = "JDBC.DRIVER";
    public static final String JDBC_URL_PFX_PROP = "JDBC.URL_PFX";
    
    private final String drv, pfx;
    
    public SqliteJDBCFactory() throws Exception
       { 
            PropertiesManager mgr = PlatformFactory.getInstance().getProperties();
            
            this.drv = mgr.getProperty(JDBC_DRIVER_PROP, JDBC_DFLT_DRIVER);
            this.pfx = mgr.getProperty(JDBC_URL_PFX_PROP, JDBC_DFLT_URL_PFX);
            
            // Loading the class registers the driver with DriverManager; if the class is absent,
            // the exception from Class.forName leaves the constructor.
            Class.forName(this.drv);
        }

    public String getUrlPrefix()
       {
            return this.pfx;
        }
    }
