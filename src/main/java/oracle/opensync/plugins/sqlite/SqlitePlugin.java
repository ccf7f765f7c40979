/*
 * Implements the storage plugin on SQLite. The constructor reads the data directory, queue support
 * and connection-limiting settings, writes back defaults for missing ones and saves them. init
 * narrows the data directory to a per-user folder. Opened databases are cached by name, so
 * repeated opens return the same SqliteDB. shareConnection swaps a cached database for one bound
 * to a caller's connection, and close closes every cached database and drops the cache.
 */
package oracle.opensync.plugins.sqlite;

import java.util.Vector;

import oracle.opensync.db.DBFactory;
import oracle.opensync.db.LimitConnectionManager;
import oracle.opensync.db.sqlite.SqliteFactory;
import oracle.opensync.osp.Database;
import oracle.opensync.osp.DatabaseParameters;
import oracle.opensync.osp.Plugin;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Transaction;
import oracle.opensync.util.Debug;
import oracle.opensync.util.Files;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;

public class SqlitePlugin implements Plugin
{
    /**
     * Property keys read in the constructor; when one is missing, a default is computed, stored
     * under that key and saved.
     */
    public  static final String  LIMIT_CONN_PROP = "SQLITE.LIMIT_CONNECTIONS";
    public  static final String  HAS_QUEUES_PROP = "SQLITE.QUEUES";
    public  static final String  DATA_DIRECTORY_PROP = "SQLITE.DATA_DIRECTORY";

    /**
     * Subfolders of the home directory given by Files, used when DATA_DIRECTORY is unset: BDB_HOME
     * on a BDB platform, SQLITE_HOME otherwise.
     */
    private static final String  BDB_HOME    = "bdb/data";
    private static final String  SQLITE_HOME = "sqlite_db";


    /**
     * Open databases, at most one per name. findDB creates the list on first use and close sets it
     * to null, so an open after close starts a fresh list.
     */
    private Vector  dbs;
    boolean         isBDB;
    boolean         isBG;
    /**
     * Read from BDB.LARGE_RECORD_OPT only when both isBDB and sqlite3Blobs hold; otherwise it
     * stays 0.
     */
    int             largeRecOpt;
    /**
     * Created only when connection limiting is on; lqMgr also needs queue support, so either may
     * be null.
     */
    LimitConnectionManager lMgr;
    LimitConnectionManager lqMgr;
    boolean         hasQueues;
    int             prio = Transaction.PRIO_DEFAULT;
    /**
     * Data directory, set by the constructor and extended with the user name by init.
     */
    String          root;
    /**
     * True when the DBFactory instance is a SqliteFactory; then writePopulatedBlobs returns false,
     * and the queue reader opens blobs through the connection by id.
     */
    boolean         sqlite3Blobs;
    String          user;


    public SqlitePlugin() throws Exception
    {
        PropertiesManager  pm  = PropertiesManager.getInstance();
        PlatformFactory    pf  = PlatformFactory.getInstance();
        Files              fs  = pf.getFiles();
        String             str;
        String             wkl;
        boolean            bool = false;


        //-- Check for BDB platform with SQLite 3.x connection

        isBDB        = pf.getPlatformDBType().equals("BDB");
        sqlite3Blobs = DBFactory.getInstance() instanceof SqliteFactory;

        if (isBDB && sqlite3Blobs)
            largeRecOpt = pm.getInt("BDB.LARGE_RECORD_OPT");

        //-- Initialize data directory and create dir if necessary

        root = pm.getProperty(DATA_DIRECTORY_PROP);

        // Without the property, the path defaults to the home directory plus BDB_HOME or
        // SQLITE_HOME, and it is stored so later starts reuse the same path.
        if (root == null)
        {
            root = fs.makePath(
                fs.getOpenSyncHome(), isBDB ? BDB_HOME : SQLITE_HOME);
            pm.setProperty(DATA_DIRECTORY_PROP, root);
        }

        // The base directory must exist before init can create a user folder inside it.
        if (!fs.exists(root))
            fs.mkdir(root);

        //-- Check for connection limiting & queuing support

        str       = pm.getProperty(HAS_QUEUES_PROP);
        wkl       = pm.getProperty(LIMIT_CONN_PROP);

        // Queues default to enabled; the assignment inside the call both sets hasQueues and stores
        // true as the property.
        if (str != null)
            hasQueues = PropertiesManager.booleanValue(str);
        else
            pm.setBoolean(HAS_QUEUES_PROP, hasQueues = true);

        // Limiting defaults to true only when the platform name equals one fixed string; like
        // queues, the computed default is stored.
        if (wkl != null)
            bool = PropertiesManager.booleanValue(wkl);
        else
            pm.setBoolean(LIMIT_CONN_PROP, bool = PlatformFactory.getPlatformName().
                equals("RIM"));

        // With limiting on, lMgr is always created and lqMgr only when queues are enabled.
        if (bool)
        {
            DBFactory.getInstance();

            lMgr = new LimitConnectionManager();

            if (hasQueues)
                lqMgr = new LimitConnectionManager();
        }

        // Persists any defaults written above so the next start finds the properties set.
        pm.save();
    }


    /**
     * Linear search by exact name. It creates the empty list when needed, which lets openDatabase
     * and shareConnection add to dbs without a null check. It returns null when no database
     * matches.
     */
    private SqliteDB findDB(String dbName) throws Exception
    {
        SqliteDB db;
        int      i;
        int      size;


        if (dbs == null)
            dbs = new Vector(4);

        for (i = 0, size = dbs.size(); i < size; i++)
        {
            db = (SqliteDB)dbs.elementAt(i);

            if (db.name.equals(dbName))
                return db;
        }

        return null;
    }


    /**
     * Closes each cached database in order, then drops the list. If one close throws, the loop
     * stops, the remaining databases stay open and dbs keeps its entries.
     */
    public void close() throws PluginException
    {
        int      i;
        SqliteDB db;
        int      size;


        size = dbs == null ? 0 : dbs.size();

        for (i = 0; i < size; i++)
        {
            db = (SqliteDB)dbs.elementAt(i);

            if (db != null)
                db.close();
        }

        dbs = null;
    }


    /**
     * The key is ignored as well.
     */
    public void createDatabase(String  dbName, byte[] key)
    throws PluginException
    {

        // No need to perform any operation in Sqlite to create a new DB
    }


    public String defaultDBName() throws PluginException
    {
        return "default";
    }


    /**
     * Appends user to root in place. After init("u"), root is the base directory plus "u", and a
     * further call would append another "u" level. On failure, user and root may already be
     * changed, and the cause is tagged with the method and user before being wrapped.
     */
    public void init(String user, char[] password) throws PluginException
    {
        try
        {
            this.user   = user;

            Files files = PlatformFactory.getInstance().getFiles();

            root        = files.makePath(root, user);

            // it is done as part of init because the name of the folder
            // is based on user name
            if (!files.exists(root))
                files.mkdir(root);
        }
        catch (Exception e)
        {
            Debug.addDiag(e, "SqlitePlugin.init");
            Debug.addDiag(e, "user", user);

            throw new PluginException(e);
        }

    }


    public boolean isPlatform()
    {
        return true;
    }


    /**
     * Returns the cached SqliteDB for dbName, or builds one with dbParams and caches it. dbParams
     * counts only on the first open of a name; later calls get the existing instance whatever
     * parameters they pass. Failures are tagged with the method and dbName before wrapping.
     */
    public Database openDatabase(String dbName, DatabaseParameters dbParams)
    throws PluginException
    {
        SqliteDB db;

        try
        {
            db = findDB(dbName);

            if (db == null)
            {
                db = new SqliteDB(this, dbName, dbParams);
                // dbs is non-null here because findDB has just created it if needed.
                dbs.addElement(db);
            }

            return db;
        }
        catch (Exception e)
        {
            Debug.addDiag(e, "SqlitePlugin.openDatabase");
            Debug.addDiag(e, "dbName", dbName);

            throw new PluginException(e);
        }
    }


    public void setBackground(boolean background) throws PluginException
    {
        // Only stored here.
        isBG = background;
    }

 
    public void setDebug(boolean state) throws PluginException
    {
         // No debug message or work is done in Sqlite plugin
    }
    

    public void setSyncPriority(int priority) throws PluginException
    {
        prio = priority;
    }


    /**
     * Cases, traced through the code: a connection with a cached database closes it, removes it
     * and reopens it on that connection. A null connection with a shared database closes and
     * removes it without reopening. A null connection with an unshared database leaves it open. A
     * connection with no cached database just creates one.
     */
    public void shareConnection(String dbName, Object connection)
    throws PluginException
    {
        SqliteDB db;

        try
        {
            // Close original shared DB instance
            db = findDB(dbName);

            if (db != null &&
                (connection != null || db.isShared))
            {
                db.close();
                dbs.removeElement(db);
            }

            // Only reopen DB if connection is shared, otherwise leave it closed
            if (connection != null)
            {
                // No DatabaseParameters are passed for a shared connection; the new instance is
                // cached, so openDatabase returns it for dbName.
                db = new SqliteDB(this, dbName, null, connection);
                dbs.addElement(db);
            }
        }
        catch (Exception e)
        {
            Debug.addDiag(e, "SqlitePlugin.shareConnection");
            Debug.addDiag(e, "dbName", dbName);

            throw new PluginException(e);
        }
    }


    public boolean supportsBlobs()
    {
        return true;
    }


    public boolean supportsConnSharing()
    {
        return true;
    }


    /**
     * Encryption is reported only on a BDB platform.
     */
    public boolean supportsEncryption()
    {
        return isBDB;
    }


    public boolean supportsQueues()
    {
        return hasQueues;
    }


    /**
     * False exactly when sqlite3Blobs is true.
     */
    public boolean writePopulatedBlobs()
    {
        return !sqlite3Blobs;
    }
}
