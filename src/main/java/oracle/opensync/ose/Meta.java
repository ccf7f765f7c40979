package oracle.opensync.ose;

import java.util.Hashtable;

import oracle.opensync.osp.Database;
import oracle.opensync.osp.DatabaseParameters;
import oracle.opensync.osp.PluginException;
import oracle.opensync.util.Debug;
import oracle.opensync.util.LinkedIterator;
import oracle.opensync.util.LinkedList;
import oracle.opensync.util.LinkedNode;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.SecureString;
import oracle.opensync.util.StringList;
import oracle.opensync.util.Utils;

////////////////////////////////////////////////////////////////////////////////
// Meta data class
///////////////////////////////////////////////////////////////////////////////
class Meta implements OSEExceptionConstants
{
  // User descriptor
  static class UserDesc
  {
    static final int CURR_VER = 1;

    static final int V_BG_SNAP = 1;  // Version that added background snapshots

    String name;          // User name
    String appRoot;       // Application root directory
    SecureString pwd;     // Logon password
    SecureString newPwd;  // New password while in the process of changing it
    ObjectList dbs;       // List of DB objects
    ObjectList pubs;      // List of Pub objects
    ObjectList selPubs;   // List of selected Pub objects as selected by the user
    Hashtable snaps;      // Map with key=snap Id and data=Snap object
    Net net;              // Network descriptor
    int fileId;           // The user file id or -1
    int ver;              // User file version
    {
      fileId = -1;
      ver = CURR_VER;
      dbs = new ObjectList(4);
      pubs = new ObjectList(4);
      snaps = new Hashtable();
      net = new Net();
    }
  }

  // Global descriptor
  static class GlobalDesc
  {
    static final int CURR_VER = 1;

    String lastUser;    // Last user logged in (present but null if none)
    ObjectList users;   // List of User objects
    ObjectList plugins; // List of Plugin objects
    int maxFileId;      // The maximum user file id
    int ver;
    {
      maxFileId = -1;
      // ver starts at 0, so this adds up to CURR_VER for a new object.
      ver += CURR_VER;
      users = new ObjectList(1);
      plugins = new ObjectList(1);
    }

    public void clean() throws PluginException {
   	// Only plugins that were loaded (h set) are closed; a close failure stops the loop and leaves
   	// later plugins open.
   	for (int i=0;i<plugins.size();i++) {
      Plugin p = (Plugin)plugins.get(i);
      if(p.h != null)
        p.h.close();
   	}	 	
    }
  }

  // Network class
  static class Net
  {
    String url;        // Transport direct URL (ie, http/https/file://)
    String fullUrl;    // Full url resulting from transport (can be equal to url)
    String proxy;      // String with proxy info of the form: host:[port]
    String pubKey;     // Public SSL key
    SecureString devId;// Device ID
  }

  // Plugin class
  static class Plugin
  {
    String cls;         // Class name
    int id;             // Globally unique (in the device) plugin id
    String defDB;       // Plugin defined default database name or null if none
    boolean supportsBlobs;  // Whether plugin supports blobs
    boolean supportsQueues;
    boolean supportsEncryption;
    boolean supportsConnSharing;

    oracle.opensync.osp.Plugin h;   // Plugin object

    Plugin(int id, String className)
    {
      this.id = id;
      this.cls = className;
    }

    // Load the plugin
    void load(UserDesc userDesc) throws Exception
    {
      try {
        h = (oracle.opensync.osp.Plugin)Class.forName(cls).
          newInstance();

        // The password is copied into a char array for init and cleared right after, but only when
        // init returns; an exception skips the clear.
        char[] pwd = null;
        if (userDesc.pwd != null)
          pwd = userDesc.pwd.getChars();
        h.init(userDesc.name, pwd);
        if (pwd != null)
          Utils.clear(pwd);
        defDB = h.defaultDBName();
        supportsBlobs = h.supportsBlobs();
        supportsQueues = h.supportsQueues();
        supportsConnSharing = h.supportsConnSharing();
        supportsEncryption = h.supportsEncryption();
      } catch (ClassNotFoundException ex) {
        // A missing class maps to -12044; any other load or init failure maps to -12100, both
        // carrying the class name.
        throw new OSEException(PLUGIN_CLASS_NOT_FOUND, cls, ex);
      } catch (Exception ex) {
        h = null;
        throw new OSEException(PLUGIN_CLASS_INIT_FAILED, cls, ex);
      }
    }
  }

  // User class
  static class User
  {
    String name;
    int fileId; // User file Id

    User(String name, int id)
    {
      this.name = name;
      this.fileId = id;
    }
  }

  // DB class
  static class DB
  {
    String name;      // Database name
    Plugin p;         // Plugin
    Database h;       // Open Database object
    boolean encrypted;// True if the database is encrypted
    String opt;       // Options or null if none
    Hashtable byName; // Map with key=Snap.Name and data=Snap object

    DB(Plugin plugin, String name)
    {
      this.p = plugin;
      this.name = name;
      byName = new Hashtable();
    }

    // Get a snap by its name.
    // Return null if not found
    Snap getSnap(String name)
    {
      return (Snap)byName.get(name);
    }

    // Open the database
    void open(UserDesc userDesc) throws Exception
    {
      if (p.h == null)
        p.load(userDesc);

      // Set the DatabaseParameters
      DatabaseParameters parms = null;
      if (encrypted) {
        // An encrypted database needs the logon password as its key; without one, open fails with
        // -12004.
        if (userDesc.pwd == null)
          throw new OSEException(PASSWORD_NOT_SPECIFIED, userDesc.name);
        parms = new DatabaseParameters();
        parms.key = userDesc.pwd.getBytes();
      }

      h = p.h.openDatabase(name, parms);

      // The key bytes are cleared once openDatabase returns.
      if (parms != null && parms.key != null)
        Utils.clear(parms.key);
    }
  }

  // Pub class
  static class Pub
  {
    public static final String DB_DEFAULT_PREFIX = "C$MO";
    public static final String PLAT_DEFAULT_NAME = "DEFAULT";

    DB db;            // Database
    String name;      // Publication name
    int id;           // Pub Id
    LinkedList snaps; // List of Snap nodes
    long trSeq;       // Transaction sequence, -1 initially
    int bgCnt;        // The number of background snaps

    static boolean isDefBG(String name)
    {
      return isDBDefault(name) || isPlatformDefault(name);
    }

    static boolean isDBDefault(String pub)
    {
      return pub.startsWith(DB_DEFAULT_PREFIX);
    }

    static boolean isPlatformDefault(String pub)
    {
      return pub.equals(PLAT_DEFAULT_NAME);
    }


    Pub(DB db, int id, String name)
    {
      this.db = db;
      this.id = id;
      this.name = name;
      trSeq = -1L;
      snaps = new LinkedList();
      // A DB-default or platform-default pub starts with one background count even before any
      // background snap is added, so background() is true for it at once.
      bgCnt = isDefBG(name) ? 1 : 0;
    }

    // Returns true if this pub is a background pub
    boolean background()
    {
      return bgCnt != 0;
    }

    // Returns true if this pub is the DB default
    boolean dbDefault()
    {
      return isDBDefault(name);
    }

    // Returns true if this pub is the Platform default
    boolean platformDefault()
    {
      return isPlatformDefault(name);
    }

    // Get the snap count for this pub
    int snapCount()
    {
      return snaps.size();
    }
  }

  // Snap class
  static class Snap extends LinkedNode
  {
    String name;        // Snapshot name
    int id;             // Snapshot id
    Pub pub;            // Parent pub
    boolean background; // Background snapshot for DB or platform default
    boolean readOnly;   // Read-only snapshot
    boolean clientWins; // Client-wins conflict resolution

    Snap(Pub pub, int id, String name)
    {
      this.pub = pub;
      this.id = id;
      this.name = name;
    }
  }

  //
  // *Class Meta* data members
  //

  Engine eng;

  GlobalDesc g;           // Global user descriptor
  UserDesc u;             // Specific user descriptor
  MData m;                // MData

  boolean saveU;          // true= need to save the user meta data
  boolean saveG;          // true= need to save the global meta data
  boolean saveP;          // true= need to save the password
  boolean hasBGPubs;      // true= there is at least one background pub

  Hashtable sc;           // Shared connections: key=db-name

  //
  // Constructor
  //
  Meta(Engine eng) throws Exception
  {
    this.eng = eng;
    g = new GlobalDesc();
    u = new UserDesc();
    m = new MData();
  }

  //
  // Add a db to the user meta-data
  //
  void addDB(DB db)
  {
    u.dbs.add(db);
    saveU = true;
  }

  //
  // Add a plugin to the global meta-data
  //
  void addPlugin(Plugin plugin)
  {
    g.plugins.add(plugin);
    saveG = true;
  }

  //
  // Add a pub to the user meta-data
  //
  void addPub(Pub pub)
  {
    u.pubs.add(pub);
    saveU = true;
  }

  //
  // Add a snapshot to a pub
  //
  void addSnap(Snap snap)
  {
    Pub pub = snap.pub;
    pub.snaps.addLast(snap);
    pub.db.byName.put(snap.name, snap);
    // Background snaps raise the pub's count; delSnap lowers it again, so the two must stay
    // paired.
    if (snap.background) {
      hasBGPubs = true;
      pub.bgCnt++;
    }
    u.snaps.put(new Integer(snap.id), snap);
    saveU = true;
  }

  //
  // Add a user to the global meta-data
  //
  void addUser(User user)
  {
    // maxFileId tracks the highest user file id so new ids can be chosen above it.
    if (user.fileId > g.maxFileId)
      g.maxFileId = user.fileId;
    g.users.add(user);
    saveG = true;
  }

  //
  // Check if the password needs to be changed
  //
  void checkChangePwd()
  {
    // A pending new password replaces the current one; the user data is marked for saving only if
    // the password is stored.
    if (u.newPwd != null){
      u.pwd = u.newPwd;
      u.newPwd = null;
      if (saveP)
        // we only need to ensure that the meta gets saved
        // if we are saving the password
        saveU = true;
    }
  }

  //
  // Clean up
  //
  void clean() throws Exception
  {
    g.clean();
    // After clean, g and u are null, so any further call that reads them fails until they are set
    // again.
    g = null;
    u = null;
    saveG = false;
    saveU = false;
  }

  //
  // Delete a pub
  //
  void delPub(Pub pub)
  {
    // Snaps are removed from the user map and the DB name map, but the pub's own snap list and the
    // hasBGPubs flag are left as they are.
    for (LinkedIterator ii = pub.snaps.iterator(); ii.hasNext();) {
      Snap snap = (Snap)ii.next();
      u.snaps.remove(new Integer(snap.id));
      pub.db.byName.remove(snap.name);
    }
    // delete the pub from the proper lists
    u.pubs.remove(pub);
    if(u.selPubs != null)
      u.selPubs.remove(pub);
    saveU = true;
  }

  //
  // Delete a snap
  //
  void delSnap(Snap snap)
  {
    Pub pub = snap.pub;
    pub.snaps.remove(snap);
    pub.db.byName.remove(snap.name);
    if (snap.background) {
      Debug.check(pub.bgCnt > 0);
      pub.bgCnt--;
    }
    u.snaps.remove(new Integer(snap.id));
    saveU = true;
  }

  //
  // Get the background databases or null if none
  //
  StringList getBGDBs()
  {
    if (!hasBGPubs)
      return null;
    StringList dbList = new StringList(4);
    for (int ii = 0; ii < u.pubs.size(); ii++) {
      Pub pub = (Pub)u.pubs.get(ii);
      // DB-default pubs are left out, and each database name is listed once even when several pubs
      // use it.
      if (pub.background() && !pub.dbDefault()) {
        if (dbList.indexOf(pub.db.name) != -1)
          continue;
        dbList.addString(pub.db.name);
      }
    }
    return dbList;
  }

  //
  // Get the background pubs for a given database.
  //
  StringList getBGPubs(String dbName) throws OSEException
  {
    DB db = getDB(dbName);
    if (db == null)
      throw new OSEException(DATABASE_NOT_FOUND, dbName);

    StringList pubList = new StringList(2);
    for (int ii = 0; ii < u.pubs.size(); ii++) {
      Pub pub = (Pub)u.pubs.get(ii);
      // Pubs are matched by DB object identity, not by name.
      if ((pub.db == db) && pub.background()) {
        if (pubList.indexOf(pub.name) != -1)
          continue;
        pubList.addString(pub.name);
      }
    }
    return pubList;
  }
  
  //
  // Get a db by name or null if not found
  //
  DB getDB(String name)
  {
    for (int ii = 0, size = u.dbs.size(); ii < size; ii++) {
      DB db = (DB)u.dbs.get(ii);
      // Database, pub and user names are matched ignoring case, but byName and sc use exact keys.
      if (name.equalsIgnoreCase(db.name))
        return db;
    }
    return null;
  }

  //
  // Get a plugin by its id or null if not found
  //
  Plugin getPlugin(int id)
  {
    for (int ii = 0, size = g.plugins.size(); ii < size; ii++) {
      Plugin plugin = (Plugin)g.plugins.get(ii);
      if (id == plugin.id)
        return plugin;
    }
    return null;
  }

  //
  // Get a pub by its id or null if not found
  //
  Pub getPub(int id)
  {
    for (int ii = 0, size = u.pubs.size(); ii < size; ii++) {
      Pub pub = (Pub)u.pubs.get(ii);
      if (id == pub.id)
        return pub;
    }
    return null;
  }

  //
  // Get a pub by its name or null if not found
  //
  Pub getPub(String name)
  {
    for (int ii = 0, size = u.pubs.size(); ii < size; ii++) {
      Pub pub = (Pub)u.pubs.get(ii);
      if (name.equalsIgnoreCase(pub.name))
        return pub;
    }
    return null;
  }

  //
  // Get a snapshot by its Id
  //
  Snap getSnap(int snapId)
  {
    return (Snap)u.snaps.get(new Integer(snapId));
  }

  //
  // Get a user by its name or null if not found
  //
  User getUser(String name)
  {
    for (int ii = 0, size = g.users.size(); ii < size; ii++) {
      User user = (User)g.users.get(ii);
      if (name.equalsIgnoreCase(user.name))
        return user;
    }
    return null;
  }

  //
  // Load plugin if needed
  //
  void load(Plugin plugin) throws Exception
  {
    if (plugin.h == null)
      plugin.load(u);
  }

  //
  // Return a OSP database by its name
  //
  Database ospDB(String name) throws Exception
  {
    DB db = getDB(name);
    if (db == null)
      throw new OSEException(DATABASE_NOT_FOUND, name);
    return ospDB(db);
  }

  //
  // Return a OSP database and open it if needed
  //
  Database ospDB(DB db) throws Exception
  {
    oracle.opensync.osp.Plugin plugin;
    Object conn = null;

    // Check for connection sharing
    if (sc != null && sc.size() != 0) {
      conn = sc.get(db.name);
      if (conn != null) {
        plugin = ospPlugin(db);
        if (!db.p.supportsConnSharing)
          throw new OSEException(PLUGIN_EXCEPTION, null,
            new Exception("Plugin " + db.p.cls + 
            " does not support connection sharing"));
        if (conn instanceof java.lang.Boolean) {
          // Use a pre-existing connection
          conn = null;
        }
        plugin.shareConnection(db.name, conn);
        // Each shared-connection entry is used once, and db.h is cleared so the database is
        // reopened on that connection.
        sc.remove(db.name);
        db.h = null;
      }
    }

    // If database not open then open it
    if (db.h == null) {
      db.open(u);

      // Trigger the initializing callback for stages 1 through 5
      if (eng.stg > 0 &&
        eng.stg <= 5) {
        db.h.callback(0, null);
      }
    }

    return db.h;
  }

  //
  // Return the OSP database for a given pub
  //
  Database ospDB(Pub pub) throws Exception
  {
    return ospDB(pub.db);
  }

  //
  // Return a OSP plugin for a given DB and load it if needed
  //
  oracle.opensync.osp.Plugin ospPlugin(DB db) throws Exception
  {
    return ospPlugin(db.p);
  }

  //
  // Return a OSP plugin and load it if needed
  //
  oracle.opensync.osp.Plugin ospPlugin(Plugin plugin) throws Exception
  {
    if (plugin.h == null)
      plugin.load(u);
    return plugin.h;
  }

  //
  // Return the OSP plugin for a given pub
  //
  oracle.opensync.osp.Plugin ospPlugin(Pub pub)
    throws Exception
  {
    return ospPlugin(pub.db.p);
  }

  //
  // Set the save password flag
  //
  void setSaveP(boolean value)
  {
    // Changing the flag marks user data for saving, since the stored password must be written or
    // dropped.
    if (value != saveP)
      saveU = true;
    saveP = value;
  }
}
