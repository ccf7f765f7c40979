package oracle.opensync.ose;

import java.io.PrintStream;
import java.util.Calendar;

import oracle.opensync.db.DBFactory;
import oracle.opensync.osp.Database;
import oracle.opensync.util.Files;
import oracle.opensync.util.Mutex;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.SecureString;
import oracle.opensync.util.StringList;

/**
 * Communicate with an OSE server.
 */
public class OSESession implements OSEExceptionConstants
{
  // Options
  public final static int PRIO_HIGH = 0;
  public final static int PRIO_LOWEST = 1;

  /** OSE sync priority option */
  public final static int PRIO_DEFAULT = 1;

  /** OSE sync all option */
  public final static int DIR_SENDRECEIVE = 0;

  /** OSE sync up option */
  public final static int DIR_SEND = 1;

  /** OSE sync down option */
  public final static int DIR_RECEIVE = 2;

  /** OSE http connection option */
  public final static int TR_HTTP = 0;

  /** OSE user connection option */
  public final static int TR_USER = 1;

  /** OSE network security option */
  public final static int ENC_AES = 0;

  /** OSE network security option */
  public final static int ENC_SSL = 1;

  /** OSE network security option */
  public final static int ENC_NONE = 2;

  private Engine eng;

  /**
   * Create an <code>OSESession</code> with no user name and no password.
   */
  public OSESession() throws OSEException
  {
    // Delegates to the two-argument constructor with a null user name and a null password.
    this(null, null);
  }

  /**
   * Create an <code>OSESession</code> using the given user name and
   * no password.
   * @param userName user name.
   */
  public OSESession(String userName) throws OSEException
  {
    this(userName, null);
  }

  /**
   * Create an <code>OSESession</code> using the given user name and
   * password.
   *
   * @param userName user name.
   * @param password user password, may be null.
   */
  public OSESession(String userName, char[] password) throws OSEException
  {
    try
    {
      // A null password stays null; a non-null array is wrapped in a SecureString before reaching
      // the engine.
      eng = new Engine(userName, password == null ? null : new SecureString(password));
    }
    catch (Exception ex)
    {
      // Error -12003 is rethrown unchanged; every other failure, including other OSEExceptions,
      // goes through oseError.
      if (ex instanceof OSEException && ((OSEException)ex).getErrorCode() == USER_NOT_SPECIFIED)
      {
        throw (OSEException)ex;
      }
      oseError(ex);
    }
  }

  private static String errorLogFileName;
  private static final String ERROR_LOG = "err";
  
  /**
   * Append a time stamp and the exception's stack trace to the error
   * log in the OpenSync home directory.  Failures are ignored.
   */
  public static void logError(Exception ex)
  {
    try
    {
      Files files = PlatformFactory.getInstance().getFiles();
      // The log path is built on first use and cached for the life of the class, so later changes
      // to the OpenSync home are not seen.
      if (errorLogFileName == null)
        errorLogFileName = files.makePath(files.getOpenSyncHome(), ERROR_LOG + files.getLogExt());
      // The stream is opened in append mode, so each call adds a time stamp and a stack trace
      // after the earlier entries.
      PrintStream ps = new PrintStream(files.getOutputStream(errorLogFileName, true));
      StringBuffer stamp = new StringBuffer(Calendar.getInstance().getTime().toString());
      StringBuffer stack = new StringBuffer("Exception:\n");
      stack.append(PlatformFactory.getInstance().getStackTrace(ex));
      ps.println(stamp.toString());
      ps.println(stack.toString());
      ps.close();
    }
    catch (Exception ignore) { }
  }

  /**
   * Every wrapped failure in this class is reported through the engine's conversion to
   * OSEException.
   */
  private static void oseError(Exception ex) throws OSEException
  {
    Engine.oseError(ex);
  }

  /** Set the database factory used for local databases. */
  public static void setDBFactory(DBFactory factory)
  {
    DBFactory.setDBFactory(factory);
  }

  /** Set the network transport type, TR_HTTP or TR_USER. */
  public void setTransportType(int type) throws OSEException
  {
    // Only TR_HTTP and TR_USER are accepted; any other value throws -12016 and leaves the
    // transport unchanged.
    if (type != TR_HTTP && type != TR_USER)
    {
      throw new OSEException(INVALID_TRANSPORT_TYPE, new Integer(type));
    }
    eng.trType = type;
  }

  public int getTransportType()
  {
    return eng.trType;
  }
  
  /**
   * @return path to application root directory
   */
  public String getAppRoot()
  {
    return eng.m.u.appRoot;
  }

  /**
   * Set the application root directory.
   * @param root - path to application root writeable directory.
   */
  public void setAppRoot(String root)
  {
    eng.m.u.appRoot = root;
  }

  /**
   * Get DB names to local plugin data bases.
   * @return StringList of DB names
   */
  protected StringList getBGDBs()
  {
    return eng.m.getBGDBs();
  }

  /**
   * Get publication names for given local plugin data base.
   * @param dbName[in] local plugin data base name
   * @return StringList of publication names
   * @throws OSEException
   */
  protected StringList getBGPubs(String dbName) throws OSEException
  {
    return eng.m.getBGPubs(dbName);
  }

  /** Returns true when the OSE sync engine operates in background.  */
  public boolean getBackground()
  {
    return eng.isBG;
  }

  /**
   * Derive local plugin data base name for given publication name.
   * @param pubName[in] publication name
   * @return local plugin data base name
   * @throws OSEException when publication is not defined 
   */
  protected String getDBName(String pubName) throws OSEException
  {
    Meta.Pub pub = eng.m.getPub(pubName);
    if (pub == null) 
    {
      // An unknown publication name throws -12019 instead of returning null.
      throw new OSEException(PUBLICATION_NOT_FOUND, pubName);
    }
    return pub.db.name;
  }

  /** Returns true when database encryption is enabled. */
  public boolean getEncryptDatabases()
  {
    return eng.encryptDBs;
  }

  /** Get network security type.  */
  public int getEncryptionType()
  {
    return eng.encType;
  }
  
  /** Foreground mutex of the OSE sync engine. */
  protected Mutex getFGMutex()
  {
    return eng.fgMtx;
  }

  /** Returns the force refresh option. */
  public boolean getForceRefresh()
  {
    return eng.forceRefresh;
  }

  /**
   * Obtain local publication database for OSP plugin use.
   *
   * @param pubName[in] publication name
   * @return Database of the publication
   */
  protected Database getOspDB(String pubName) throws Exception
  {
    return eng.m.ospDB(pubName);
  }

  /** Return the HTTP proxy */
  public String getProxy()
  {
    return eng.m.u.net.proxy;
  }
  
  /** Returns true when the password is saved */
  public boolean getSavePassword()
  {
    return eng.m.saveP;
  }

  /**
   * @return the sync apps option
   */
   public boolean getSyncApps()
   {
     return eng.syncApps;
   }
   
  /** Set by application to indicate preferred direction of sync */
  public int getSyncDirection()
  {
    return eng.syncDir;
  }
  
  /** Returns true when new publications are synchronized. */
  public boolean getSyncNewPub()
  {
    return eng.syncNewPub;
  }

  /** Get sync priority */
  public int getSyncPriority()
  {
    return eng.prio;
  }
  
  /** Get sync server URL */
  public String getURL()
  {
    return eng.m.u.net.url;
  }
  
  /** Returns the use files option */
  public boolean getUseFiles()
  {
    return eng.useFiles;
  }

  /** Returns true when resume is enabled */
  public boolean getUseResume()
  {
    return eng.useResume;
  }

  /** Cached OSE user name */
  public String getUser()
  {
    return eng.m.u.name;
  }

  /**
   * Enable or disable synchronization of applications.
   * @param enable
   */
  public void setSyncApps(boolean enable)
  {
    eng.syncApps = enable;
  }
  
  /**
   * Set synchronization direction: DIR_SENDRECEIVE, DIR_SEND or
   * DIR_RECEIVE.
   * @param direction[in] sync direction
   */
  public void setSyncDirection(int direction) throws OSEException
  {
    if (direction != DIR_SENDRECEIVE &&
        direction != DIR_SEND &&
        direction != DIR_RECEIVE)
    {
      throw new OSEException(INVALID_SYNC_DIRECTION, new Integer(direction));
    }
    eng.syncDir = direction;
  }

  /**
   * Enable or disable synchronization of new publications.
   *
   * @param enable[in] Sync new publications?
   */
  public void setSyncNewPub(boolean enable)
  {
    eng.syncNewPub = enable;
  }

  /**
   * Set sync priority, PRIO_HIGH or PRIO_LOWEST.
   */
  public void setSyncPriority(int priority) throws OSEException
  {
    // The range check relies on PRIO_HIGH (0) and PRIO_LOWEST (1) being the bounds; PRIO_DEFAULT
    // equals PRIO_LOWEST.
    if (priority < PRIO_HIGH || priority > PRIO_LOWEST)
    {
      throw new OSEException(INVALID_PRIORITY, new Integer(priority));
    }
    eng.prio = priority;
  }

  /**
   * Set the force refresh option.
   * @param forceRefresh[in] boolean
   */
  public void setForceRefresh(boolean forceRefresh)
  {
    eng.forceRefresh = forceRefresh;
  }

  /** Set whether the sync agent is started.  */
  public void setStartSyncAgent(boolean start)
  {
    eng.startSyncAgent = start;
  }

  /**
   * Set the network security type, ENC_AES, ENC_SSL or ENC_NONE.
   * Resets the cached full URL.
   * @param encType security type
   */
  public void setEncryptionType(int encType) throws OSEException
  {
    // Any value other than ENC_AES, ENC_SSL or ENC_NONE throws -12034 and keeps the current type.
    if (encType != ENC_AES && encType != ENC_SSL && encType != ENC_NONE)
    {
      throw new OSEException(INVALID_ENCRYPTION_TYPE, new Integer(encType));
    }
    eng.encType = encType;
    // Clearing fullUrl makes the engine build it again, so the new security type takes effect.
    eng.m.u.net.fullUrl = null;
  }

  /**
   * Enable encryption of newly created local databases whose plugin
   * supports encryption.
   * @param encryptDBs[in] encrypt local database
   */
  public void setEncryptDatabases(boolean encryptDBs)
  {
    eng.encryptDBs = encryptDBs;
  }

  /** Set HTTP URL to sync server */
  public void setURL(String url)
  {
    Meta.Net net = eng.m.u.net;
    net.url = url;
    // The cached full URL is cleared so that it is rebuilt from the new base URL.
    net.fullUrl = null;
  }

  /** Set a new password for the user. */
  public void setNewPassword(char[] newPwd) throws OSEException
  {
    try
    {
      // A null or empty password is rejected with -12101 and then routed through oseError like any
      // other failure.
      if (newPwd == null || newPwd.length == 0)
      {
        throw new OSEException(EMPTY_PASSWORD);
      }
      eng.m.u.newPwd = new SecureString(newPwd);
    }
    catch (Exception ex)
    {
      oseError(ex);
    }
  }

  /** Set the user password. */
  public void setPassword(char[] pwd) throws OSEException
  {
    try
    {
      // A null or empty password is rejected with -12101, the same rule as setNewPassword.
      if (pwd == null || pwd.length == 0)
      {
        throw new OSEException(EMPTY_PASSWORD);
      }
      eng.m.u.pwd = new SecureString(pwd);
    }
    catch (Exception ex)
    {
      oseError(ex);
    }
  }

  /**
   * Set the HTTP proxy.
   * @param proxy - HTTP proxy
   */
  public void setProxy(String proxy)
  {
    eng.m.u.net.proxy = proxy;
  }

  /**
   * @param savePassword[in] true to save password.
   */
  public void setSavePassword(boolean savePassword)
  {
    eng.m.setSaveP(savePassword);
  }

  public void saveUser() throws OSEException
  {
    try
    {
      eng.save();
    }
    catch (Exception ex)
    {
      oseError(ex);
    }
  }

  /**
   * Select a publication for synchronization.
   * @param pubName[in] publication name
   * @throws OSEException
   */
  public void selectPub(String pubName) throws OSEException
  {
    try
    {
      eng.selectPub(pubName);
    }
    catch (Exception ex)
    {
      oseError(ex);
    }
  }

  /**
   * Set whether the OSE sync engine operates in background.
   */
  public void setBackground(boolean isBG)
  {
    eng.isBG = isBG;
  }

  /**
   * Cancel a running sync.
   */
  public void cancelSync() throws OSEException
  {
    try
    {
      eng.cancel();
    }
    catch (Exception ex)
    {
      oseError(ex);
    }
  }

  /**
   * Register a progress listener.
   * <p>
   * @param listener[in]
   */
  public void addProgressListener(OSEProgressListener listener)
  {
    eng.addProgress(listener);
  }

  /**
   * Remove a <code>OSEProgressListener</code> from this
   * <code>OSESession</code>'s listeners.
   * @param listener[in]
   */
  public void removeProgressListener(OSEProgressListener listener)
  {
    eng.removeProgress(listener);
  }

  /**
   * Set a progress listener.
   * <p>
   * A null listener is passed on to the engine's removal of listeners.
   *
   * @param listener[in] the Progress Listener to set
   */
  public void setProgress(OSEProgressListener listener)
  {
    if (listener != null)
    {
      eng.addProgress(listener);
    }
    else
    {
      // Passing null to removeProgress leaves it to the engine to decide which listeners to drop.
      eng.removeProgress(null);
    }
  }

  /**
   * Synchronize the selected publications.
   */
  public void sync() throws OSEException
  {
    try
    {
      // Both retry flags are reset so that a request left over from an earlier sync cannot cause a
      // retry now.
      eng.toRetry = false;
      eng.retrying = false;
      eng.sync();
    }
    catch (OSEException ex)
    {
      // Only an OSEException for which the engine set toRetry is retried; other failures
      // propagate.
      if (!eng.toRetry)
      {
        throw ex;
      }
      // Retry once when the engine asked for it, e.g. after an authentication error
      eng.toRetry = false;
      // The second attempt runs with retrying set, and any exception it throws reaches the caller
      // with no further retry.
      eng.retrying = true;
      eng.sync();
    }
  }

  /**
   * Close this OSESession.
   */
  public void close() throws OSEException
  {
    try
    {
      eng.close();
    }
    catch (Exception ex)
    {
      oseError(ex);
    }
  }

  /**
   * Not supported; the given transport is ignored.
   *
   * @param transport[in]
   */
  public void setUserTransport(OSETransport transport)
  {
  }

  /**
   * Share a connection object with the sync engine under the given key.
   * @param key String
   * @param conn Object to share
   */
  public void shareConnection(String key, Object conn)
  {
    eng.shareConn(key, conn);
  }

  /**
   * Enable or disable resume.  Enabling resume also enables the use
   * of files.
   * @param useResume[in] boolean
   */
  public void setUseResume(boolean useResume)
  {
    // Resume implies the use of files; turning resume off leaves useFiles unchanged.
    if (useResume)
      eng.useFiles = true;
    eng.useResume = useResume;
  }

  /** Set the use files option. */
  public void setUseFiles(boolean files)
  {
     // Turning files off here does not disable resume, even though enabling resume turns files on.
     eng.useFiles = files;
  }
}
