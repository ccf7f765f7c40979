/*
 * Keeps at most one real database connection open at a time among many logical connections. Each
 * LimitConnection and LimitStatement is a lazy proxy whose operations first ask the manager to
 * activate their connection. Activation closes the previously active connection, committing its
 * open transaction and closing its real statements, then opens this one through DBFactory and
 * begins any remembered transaction again. After such a switch, statements recreate their real
 * statement on demand, so parameters bound before it are lost.
 */
package oracle.opensync.db;

import java.util.Date;

import oracle.opensync.util.Debug;
import oracle.opensync.util.LinkedIterator;
import oracle.opensync.util.LinkedList;
import oracle.opensync.util.LinkedNode;

/**
 * Connection manager limiting amount of available connections to a single
 * active connection.
 */
public class LimitConnectionManager {
  /**
   * Connection that is currently active.
   */
  private LimitConnection cc;

  /**
   * Activate a connection, deactivating any previously active connection.
   *
   * @param conn the target connection to activate.
   */
  synchronized void activate(LimitConnection conn) throws DBException {
    // Activating the current connection does nothing; a switch disconnects the old connection
    // before connecting the new one.
    if(cc != conn) {
      if(cc != null) {
        cc.disconnect();
      }
      conn.connect();
      cc = conn;
    }
  }

  /**
   * Only clears the slot when conn is the active one and closes nothing itself.
   */
  synchronized void deactivate(LimitConnection conn) throws DBException {
    if(cc == conn) {
      cc = null;
    }
  }

  public DBConnection getConnection(String path) {
    return getConnection(path, null, true);
  }

  /**
   * Opens nothing yet; the real connection is made on the first call that activates it. isLocked
   * is kept as toCreate and passed back to DBFactory.getConnection on each connect.
   */
  public DBConnection getConnection(String path, DBParameters params, boolean isLocked) {
    return new LimitConnection(this, path, params, isLocked);
  }

  /**
   * A logical statement that keeps its SQL and holds a real statement only while its connection is
   * active; it is linked into its connection's stmts list.
   */
  final static class LimitStatement extends LinkedNode implements DBStatement {
    DBStatement stmt;
    LimitConnection conn;
    String sql;

    LimitStatement(LimitConnection conn, String sql) {
      this.conn = conn;
      this.sql = sql;
    }

    /**
     * A non-null stmt implies its connection is active, because disconnect nulls the stmt of every
     * linked statement. Only a null stmt needs a new real statement, and creating it activates the
     * connection.
     */
    synchronized void activate() throws DBException {
      if(stmt == null) {
        stmt = conn.createDBStatement(sql);
      }
    }

    public synchronized void bindBlob(int col, DBBlob b) throws DBException {
      activate();
      stmt.bindBlob(col, b);
    }

    public synchronized void bindBoolean(int col, boolean b) throws DBException {
      activate();
      stmt.bindBoolean(col, b);
    }

    public synchronized void bindByte(int col, byte b) throws DBException {
      activate();
      stmt.bindByte(col, b);
    }

    public synchronized void bindBytes(int col, byte[] d) throws DBException {
      activate();
      stmt.bindBytes(col, d);
    }

    public synchronized void bindBytes(int col, byte[] d, int offset, int size) throws DBException {
      activate();
      stmt.bindBytes(col, d, offset, size);
    }

    public synchronized void bindDate(int col, Date d) throws DBException {
      activate();
      stmt.bindDate(col, d);
    }

    public synchronized void bindDouble(int col, double d) throws DBException {
      activate();
      stmt.bindDouble(col, d);
    }

    public synchronized void bindFloat(int col, float f) throws DBException {
      activate();
      stmt.bindFloat(col, f);
    }

    public synchronized void bindInt(int col, int d) throws DBException {
      activate();
      stmt.bindInt(col, d);
    }

    public synchronized void bindLong(int col, long d) throws DBException {
      activate();
      stmt.bindLong(col, d);
    }

    public synchronized void bindNull(int col) throws DBException {
      activate();
      stmt.bindNull(col);
    }

    public synchronized void bindShort(int col, short b) throws DBException {
      activate();
      stmt.bindShort(col, b);
    }

    public synchronized void bindString(int col, String s) throws DBException {
      activate();
      stmt.bindString(col, s);
    }

    /**
     * Closes the real statement, if any, and unlinks this node from its connection's list.
     */
    public void close() throws DBException {
      deactivate();
      removeList();
    }

    synchronized void deactivate() throws DBException {
      if(stmt != null) {
        stmt.close();
        stmt = null;
      }
    }

    public synchronized DBCursor executeQuery() throws DBException {
      activate();
      return stmt.executeQuery();
    }

    public synchronized int executeUpdate() throws DBException {
      activate();
      return stmt.executeUpdate();
    }

    public synchronized DBConnection getConnection() throws DBException {
      return conn;
    }

    /**
     * With no real statement, reset creates a fresh one, which also activates the connection.
     */
    public synchronized void reset(boolean complete) throws DBException {
      if(stmt != null) {
        stmt.reset(complete);
      } else {
        stmt = conn.createDBStatement(sql);
      }
    }
  }

  final static class LimitConnection implements DBConnection {
    DBConnection conn;

    /**
     * The mode of the open transaction, "" when it was begun with a null mode, or null when none
     * is open. connect uses it to begin the transaction again on a new real connection.
     */
    String trMode;

    LimitConnectionManager mgr;

    String url;

    DBParameters pars;

    boolean toCreate;

    LinkedList stmts;

    LimitConnection(LimitConnectionManager mgr, String url, DBParameters pars, boolean toCreate) {
      this.mgr = mgr;
      this.url = url;
      this.pars = pars;
      this.toCreate = toCreate;
      stmts = new LinkedList();
    }

    /**
     * Activates first so the real connection exists; trMode is set only after beginTransaction
     * succeeds.
     */
    public synchronized void beginTransaction(String mode) throws DBException {
      mgr.activate(this);
      conn.beginTransaction(mode);
      trMode = mode == null? "" : mode;
    }

    public synchronized void close() throws DBException {
      mgr.deactivate(this);
      if(conn != null) {
        closeStmts();
        conn.close();
      }
    }

    synchronized void closeStmts() throws DBException {
      for(LinkedIterator iter = stmts.iterator(); iter.hasNext();) {
        LimitStatement stmt = (LimitStatement)iter.next();
        stmt.deactivate();
      }
    }

    /**
     * When the real connection is closed, commit only clears trMode, since disconnect has already
     * committed the open transaction.
     */
    public synchronized void commit() throws DBException {
      if(conn != null) {
        conn.commit();
      }
      trMode = null;
    }

    /**
     * trMode survives disconnect, so a transaction open at switch-out is begun again here with the
     * same mode.
     */
    synchronized void connect() throws DBException {
      Debug.check(conn == null, "conn == null");
      conn = DBFactory.getInstance().getConnection(url, pars, toCreate);
      if(trMode != null) {
        conn.beginTransaction(trMode);
      }
    }

    public synchronized DBBlob createBlob() throws DBException {
      mgr.activate(this);
      return conn.createBlob();
    }

    synchronized DBStatement createDBStatement(String sql) throws DBException {
      mgr.activate(this);
      return conn.createStatement(sql);
    }

    /**
     * The new statement is only linked in; its real statement is created on first use.
     */
    public synchronized DBStatement createStatement(String sql) throws DBException {
      mgr.activate(this);
      LimitStatement stmt = new LimitStatement(this, sql);
      stmts.addLast(stmt);
      return stmt;
    }

    /**
     * Commits any open transaction so its work persists across the switch, and closes the real
     * statements before the connection that owns them.
     */
    synchronized void disconnect() throws DBException {
      Debug.check(conn != null, "conn != null");
      if(trMode != null) {
        conn.commit();
      }
      closeStmts();
      conn.close();
      conn = null;
    }

    public synchronized void rollback() throws DBException {
      if(conn != null) {
        conn.rollback();
      }
      trMode = null;
    }
  }
}
