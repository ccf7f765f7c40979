/*
 * Implements the Database interface over one SQLite file per database name, or over a connection
 * passed in. The constructor opens or adopts the connection, then loads the snapshot catalog from
 * OSE$TABLES into snapById and per-publication Pub lists. Without queues, the class runs each sync
 * session itself through callback stages 0, 4 and 5: it builds one client transaction per
 * publication, clears state tables, applies index, script and sequence metadata snapshots, and
 * commits. With queues, most of these calls go to a SqliteQDB, and catalog and sequence tables use
 * that object's connection. The hasChanges and stateClean flags and the transactions array carry
 * state between calls within a session.
 */
package oracle.opensync.plugins.sqlite;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBFactory;
import oracle.opensync.db.DBStatement;
import oracle.opensync.osp.ConfigRecord;
import oracle.opensync.osp.Database;
import oracle.opensync.osp.DatabaseParameters;
import oracle.opensync.osp.DatabaseRule;
import oracle.opensync.osp.Plugin;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.RuleReader;
import oracle.opensync.osp.SnapshotReader;
import oracle.opensync.osp.SnapshotWriter;
import oracle.opensync.osp.Transaction;
import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.Debug;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.StringList;
import oracle.opensync.util.Utils;

/**
 * Uses two connections: conn holds the snapshot data and state tables, and oseConn holds
 * OSE$TABLES and the per-publication sequence rows. oseConn is the SqliteQDB connection when the
 * plugin has queues, and is the same object as conn otherwise.
 */
public class SqliteDB implements Database, SqliteExceptionConstants {

	private static final int BEGIN_TRSEQ = 1;
	/**
	 * Catalog with one row per snapshot, whose columns match OSETBL_ID..OSETBL_DIRTYSTATE
	 * (1-based). loadSnapshots reads only rows whose DIRTY_STATE is NULL.
	 */
	private static final String CRE_TBL_TXT =
		"CREATE TABLE OSE$TABLES(" +
		"ID INTEGER PRIMARY KEY, " + 
		"PUBID INTEGER, " +
		"NAME TEXT, " +
		"COLS TEXT, " +
		"ATTRS BLOB, " +
		"FLAGS INTEGER, " +
		"CREATE_CC BLOB, " +
		"DROP_CC BLOB, " +
		"DIRTY_STATE TEXT" +
		")";
	/**
	 * Stores the last transaction sequence for each publication id; makeClientTrans keeps its own
	 * counter under the id -1.
	 */
	private static final String CRE_TSEQ_TXT =
		"CREATE TABLE OSE$TRSEQ" +
		"(PUBID INTEGER PRIMARY KEY, TRSEQ INTEGER)";
	static final String DB_EXT = ".db";
	private static final String DEL_TBL_TXT =
		"DELETE FROM OSE$TABLES WHERE ID = ?";
	/**
	 * The IDXTBL_ constants are 1-based cursor positions in the index metadata snapshot that
	 * doIndexes reads; column 5 holds the row state.
	 */
	private static final int IDXTBL_COLS = 4;
	static final String IDXTBL_COL_COLS = "COLUMNS";
	static final String IDXTBL_COL_NAME = "PUBLICATION";
	static final String IDXTBL_COL_TBL = "NAME";
	static final String IDXTBL_COL_TYPE = "CONFLICT_RULE";
	private static final int IDXTBL_NAME = 1;
	private static final int IDXTBL_NUMCOLS = 5;
	private static final int IDXTBL_STATE = 5;
	private static final int IDXTBL_TBL = 2;
	private static final int IDXTBL_TYPE = 3;
	/**
	 * Placeholders 1..9 follow the OSETBL_ column order; createSnapshot binds them in that order.
	 */
	private static final String INS_TBL_TXT =
		"INSERT INTO OSE$TABLES VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
	private static final String INS_TSEQ_TXT =
		"INSERT INTO OSE$TRSEQ VALUES(?, ?)";
	static final String MAIN_DB = "main";
	static final int OSETBL_ATTRS = 5;
	static final int OSETBL_COLS = 4;
	static final int OSETBL_CRCC = 7;
	static final int OSETBL_DIRTYSTATE = 9;
	static final int OSETBL_DRCC = 8;
	static final int OSETBL_FLAGS = 6;
	static final int OSETBL_ID = 1;
	static final int OSETBL_NAME = 3;
	static final int OSETBL_NUMCOLS = 9;
	static final int OSETBL_PUBID = 2;
	private static final int OSETSEQ_NUMCOL = 2;
	private static final int OSETSEQ_PUBID = 1;
	private static final int OSETSEQ_TRSEQ = 2;
	/**
	 * Maps an Integer snapshot id to its SqliteSnap. Entries are added by addSnap, removed by
	 * removeSnap, and the whole map is replaced by removeSnapshots.
	 */
	private Hashtable snapById = new Hashtable();
	/**
	 * Pub entries, created on demand by getPub and searched linearly by id.
	 */
	ObjectList pubs = new ObjectList(3);
	SqlitePlugin p;
	String name;
	/**
	 * True when the caller supplied the connection; in that case close and constructor cleanup
	 * leave conn open.
	 */
	boolean isShared;
	DBConnection conn;
	SqliteQDB qdb;
	SqliteSnap idxSnap;
	SqliteSnap scSnap;
	SqliteSnap seqSnap;
	/**
	 * Set by any write through conn. When callback gets an error, this flag decides between
	 * rollback and commit.
	 */
	boolean hasChanges;
	/**
	 * Makes clearState run at most once per session, either from openWriter or from stage 4. Stage
	 * 0 resets it.
	 */
	boolean stateClean;
	/**
	 * Built at stage 0 by makeClientTrans and dropped at stage 4 or on error. Without queues,
	 * getTransactions serves from this array.
	 */
	private Transaction[] transactions;
	ByteBuffer buf;
	DBConnection oseConn;
	/**
	 * Negates the ID so that the following DEL_TBL_TXT, which matches the positive id, leaves the
	 * row in place. Example: snapshot 7 with a NULL state becomes ID -7 with state 'O'. A row in
	 * state 'N' does not match, so the delete removes it.
	 */
	private static final String SAVE_OLD_TBL_TXT =
		"UPDATE OR IGNORE OSE$TABLES " +
		"SET ID = -ID, DIRTY_STATE = 'O' " +
		"WHERE ID = ? AND " +
		"(DIRTY_STATE IS NULL OR DIRTY_STATE <> 'N')";
	private static final int SCTBL_DB = 2;
	private static final int SCTBL_NAME = 3;
	private static final int SCTBL_NUMCOLS = 9;
	private static final int SCTBL_PUB = 1;
	private static final int SCTBL_RNAME = 5;
	private static final int SCTBL_RTYPE = 6;
	private static final int SCTBL_STATE = 9;
	private static final int SCTBL_TEXT = 7;
	private static final int SCTBL_TYPE = 4;
	private static final int SCTBL_WEIGHT = 8;
	/**
	 * Rows with a non-NULL DIRTY_STATE, such as 'N' or 'O', are not loaded.
	 */
	private static final String SEL_TBL_TXT =
		"SELECT * FROM OSE$TABLES WHERE DIRTY_STATE IS NULL";
	private static final String SEL_TSEQ_TXT =
		"SELECT TRSEQ FROM OSE$TRSEQ WHERE PUBID = ?";
	/**
	 * The SEQTBL_ constants are 1-based cursor positions in the sequence metadata snapshot that
	 * doSeq reads; column 8 is the row state.
	 */
	private static final int SEQTBL_CURVAL = 2;
	private static final int SEQTBL_DBNAME = 6;
	private static final int SEQTBL_INCBY = 7;
	private static final int SEQTBL_MAXVAL = 3;
	private static final int SEQTBL_MINVAL = 4;
	private static final int SEQTBL_NAME = 1;
	private static final int SEQTBL_NUMCOLS = 8;
	private static final int SEQTBL_PUBNAME = 5;
	private static final int SEQTBL_STATE = 8;
	// Transaction modes
	static final String TM_DEF = "DEFERRED";
	static final String TM_EXCL = "EXCLUSIVE";
	static final String TM_IMD = "IMMEDIATE";
	private static final String UPD_TBL_TXT =
		"UPDATE OSE$TABLES SET FLAGS = ? WHERE ID = ?";
	/**
	 * setTrSeq tries this update first and falls back to INS_TSEQ_TXT when no row matched.
	 */
	private static final String UPD_TSEQ_TXT =
		"UPDATE OSE$TRSEQ SET TRSEQ = ? WHERE PUBID = ?";

	/**
	 * Passing a null connection makes the instance open and own its own database file.
	 */
	SqliteDB(SqlitePlugin plugin, String dbName,
		DatabaseParameters dbParams) throws Exception
	{
		this(plugin, dbName, dbParams, null);
	}

	/**
	 * When conn is null, opens the file dbName plus ".db" under the plugin root; otherwise wraps
	 * the given connection and marks the instance shared. Then it attaches the queue database if
	 * the plugin has one and loads the catalog.
	 */
	SqliteDB(SqlitePlugin plugin, String dbName,
		DatabaseParameters dbParams, Object conn) throws Exception
	{
		this.p = plugin;
		name = dbName;
		isShared = conn != null;
		try {
			if (!isShared) {
				// For a database named "sales", the path is "sales.db" inside plugin.root.
				String path = PlatformFactory.getInstance().getFiles().
					makePath(plugin.root, dbName + DB_EXT);
				this.conn = plugin.lMgr == null ?
					DBFactory.getInstance().getConnection(path) :
					plugin.lMgr.getConnection(path);
				// The key is applied right after opening, before any other statement touches the
				// file, and only for the BDB variant when a key is given.
				if (plugin.isBDB && dbParams != null && dbParams.key != null)
					setKey(this.conn, dbParams.key);
				if (plugin.largeRecOpt > 0)
					setLargeRecOpt(this.conn, plugin.largeRecOpt);
			}
			else
				this.conn = DBFactory.getInstance().getConnection(conn);
			// With queues, catalog reads and writes go through the queue database's connection.
			if (plugin.hasQueues) {
				qdb = new SqliteQDB(this, dbParams);
				oseConn = qdb.conn;
			}
			else
				oseConn = this.conn;
			// A failed catalog read is taken to mean the meta tables do not exist yet. The tables
			// are created and the load is retried; a second failure propagates to the outer
			// handler.
			try {
				loadSnapshots();
			}
			catch (Exception e) {
				createMetaTables();
				loadSnapshots();
			}
		}
		catch (Exception e) {
			// Releases what was opened so far, but closes conn only when this instance owns it.
			// Cleanup errors are swallowed so that the original exception is the one rethrown.
			try {
				if (qdb != null) qdb.close();
				if (this.conn != null && !isShared) this.conn.close();
			} catch (Exception e2) {}
			throw e;
		}
	}

	/**
	 * Registers a loaded or newly created snapshot. Ids must be positive. metaType 0 is an
	 * ordinary snapshot; types 1, 2 and 3 fill the single idxSnap, scSnap and seqSnap slots, and a
	 * second snapshot of the same type is rejected. This method does not check snapById for a
	 * duplicate id; createSnapshot does that first.
	 */
	private void addSnap(SqliteSnap snap) throws SqliteException {
		if (snap.snapId <= 0)
			throw new SqliteException(INVALID_SNAPSHOT_ID,
				new Integer(snap.snapId), snap.name);
		switch (snap.metaType) {
		case 0:
			break;
		case 1:
			if (idxSnap != null)
				throw new SqliteException(DUPLICATE_META_SNAPSHOT, idxSnap.name);
			idxSnap = snap;
			break;
		case 2:
			if (scSnap != null)
				throw new SqliteException(DUPLICATE_META_SNAPSHOT, scSnap.name);
			scSnap = snap;
			break;
		case 3:
			if (seqSnap != null)
				throw new SqliteException(DUPLICATE_META_SNAPSHOT, seqSnap.name);
			seqSnap = snap;
			break;
		default:
			Debug.raiseError("Invalid snap metatype: " + snap.metaType);
		}
		snapById.put(new Integer(snap.snapId), snap);
		getPub(snap.pubId).snaps.add(snap);
	}

	/**
	 * With queues, the first DDL of a session opens an exclusive transaction on conn, and
	 * qdb.hasDDL prevents opening it again. Without queues, this method does nothing.
	 */
	private void chkSetDDL() throws DBException {
		if (qdb != null && !qdb.hasDDL) {
			conn.beginTransaction(TM_EXCL);
			qdb.hasDDL = true;
		}
	}

	/**
	 * Applies to metadata snapshots only. It runs on the snapshot's own table: it deletes rows in
	 * state 'D' and sets every remaining state to NULL, so the next session only sees newer
	 * changes.
	 */
	private void clearMeta(SqliteSnap snap) throws Exception {
		Debug.check(snap.metaType != 0);
		StringBuffer buf1 = new StringBuffer(128);
		buf1.append("DELETE FROM ").append(snap.name).append(" WHERE ");
		buf1.append("OSE$STATE").append(" = 'D'"); // NOI18N
		executeUpdate(conn, buf1.toString());
		buf1.setLength(0);
		buf1.append("UPDATE ").append(snap.name).append(" SET ");
		buf1.append("OSE$STATE").append(" = NULL");
		executeUpdate(conn, buf1.toString());
	}

	static long getTrSeq(DBConnection conn, int pubid) throws PluginException {
		return getTrSeq(conn, pubid, -1);
	}

	/**
	 * Returns lastTrSeq unchanged when the publication has no row. PUBID is the primary key, so at
	 * most one row is read. Any failure is wrapped in a PluginException.
	 */
	static long getTrSeq(DBConnection conn, int pubid,
		long lastTrSeq) throws PluginException
	{
		DBCursor c = null;
		DBStatement stmt = null;
		try {
			try {
				stmt = conn.createStatement(SEL_TSEQ_TXT);
				stmt.bindInt(1, pubid);
				c = stmt.executeQuery();
				if (c.next())
					lastTrSeq = c.getLong(1);
			}
			catch (Exception e) {
				throw new PluginException(e);
			}
		}
		finally {
			SqliteUtils.closeCursor(c);
			SqliteUtils.closeStmt(stmt);
		}
		return lastTrSeq;
	}

	/**
	 * Reads the counter stored under id -1 (0 if absent) and gives each publication the next
	 * number. Example: stored 10 with three publications gives ids 11, 12 and 13, and 13 is stored
	 * back. This runs in its own exclusive transaction, which is committed before callback opens
	 * the session transaction.
	 */
	private void makeClientTrans() throws Exception {
		conn.beginTransaction(TM_EXCL);
		int pubNum = pubs.size();
		long trSeq = getTrSeq(conn, -1, 0);
		transactions = new Transaction[pubNum];
		for (int i = 0; i < pubNum; ++i) {
			Pub pub = (Pub)pubs.get(i);
			transactions[i] = new Transaction();
			transactions[i].trId = ++trSeq;
			transactions[i].pubId = pub.id;
			transactions[i].prio = p.prio;
			transactions[i].type = 0;
			int snapNum = pub.snaps.size();
			transactions[i].snapIds = new int[snapNum];
			for (int j = 0; j < snapNum; ++j) {
				SqliteSnap snap = (SqliteSnap)pub.snaps.get(j);
				transactions[i].snapIds[j] = snap.snapId;
			}
		}
		setTrSeq(conn, -1, trSeq);
		conn.commit();
	}

	/**
	 * Reverses addSnap. The Debug checks require that the metadata slot is filled and that the
	 * snapshot is present in its Pub list.
	 */
	private void removeSnap(SqliteSnap snap) {
		switch (snap.metaType) {
		case 0:
			break;
		case 1:
			Debug.check(idxSnap != null);
			idxSnap = null;
			break;
		case 2:
			Debug.check(scSnap != null);
			scSnap = null;
			break;
		case 3:
			Debug.check(seqSnap != null);
			seqSnap = null;
			break;
		default:
			Debug.raiseError("Invalid snap metatype: " + snap.metaType);
		}
		Pub pub = getPub(snap.pubId);
		Debug.check(pub.snaps.remove(snap));
		snapById.remove(new Integer(snap.snapId));
	}

	static void setKey(DBConnection conn,
		byte[] key) throws Exception
	{
		char[] hexkey = Utils.encodeHex(key);
		DBStatement stmt = null;
		try {
			stmt = conn.createStatement("PRAGMA hexkey=\"" +
				new String(hexkey) + "\"");
			stmt.executeUpdate();
		}
		finally {
			Utils.clear(hexkey);
			SqliteUtils.closeStmt(stmt);
		}
	}

	static void setLargeRecOpt(DBConnection conn,
		int cutoff) throws Exception
	{
		DBFactory.getInstance().executeUpdate(
			conn, "PRAGMA large_record_opt = " + cutoff);
	}

	/**
	 * Works as an update-then-insert. PUBID is unique, so the update can match at most one row,
	 * which the Debug check asserts. When it matches none, a new row is inserted with the same
	 * values.
	 */
	static void setTrSeq(DBConnection conn, int pubid,
		long trSeq) throws PluginException
	{
		DBStatement stmt = null;
		try {
			try {
				stmt = conn.createStatement(UPD_TSEQ_TXT);
				stmt.bindLong(1, trSeq);
				stmt.bindInt(2, pubid);
				int count = stmt.executeUpdate();
				Debug.check(count <= 1);
				stmt.close();
				stmt = null;
				if (count == 0) {
				    stmt = conn.createStatement(INS_TSEQ_TXT);
				    stmt.bindInt(1, pubid);
				    stmt.bindLong(2, trSeq);
				    stmt.executeUpdate();
				}
			}
			catch (Exception e) {
				throw new PluginException(e);
			}
		}
		finally {
			SqliteUtils.closeStmt(stmt);
		}
	}

	/**
	 * addTransaction, apply, compose and removeTransaction only act with queues; without them they
	 * do nothing, and apply returns 0.
	 */
	public void addTransaction(Transaction tr) throws PluginException {
		if (qdb != null)
			qdb.addTransaction(tr);
	}

	public int apply() throws PluginException {
		return qdb != null ? qdb.apply() : 0;
	}

	/**
	 * Without queues, drives the session. Stage 0 opens it, stage 4 applies metadata, and stage 5
	 * commits; other stages do nothing. An error at any stage ends the session.
	 */
	public void callback(int stage, Exception err) throws PluginException {
		if (qdb != null)
			qdb.callback(stage, err);
		else {
			try {
				// Rolls back only if something was written through conn; otherwise a commit is
				// enough to close the open transaction.
				if (err != null) {
					if (hasChanges) conn.rollback();
					else conn.commit();
					transactions = null;
				}
				else {
					switch (stage) {
					// makeClientTrans commits its own transaction, so the exclusive transaction
					// begun next holds all writes of the session.
					case 0:
						hasChanges = false;
						stateClean = false;
						makeClientTrans();
						conn.beginTransaction(TM_EXCL);
						break;
					// Order matters: state tables are cleaned if no writer did so, then index,
					// script and sequence metadata are applied. Pending create commands run next,
					// all inside the stage 0 transaction that stage 5 commits.
					case 4:
						if (!stateClean) clearState();
						doIndexes();
						doScripts();
						doSeq();
						resetSnap();
						transactions = null;
						break;
					case 5:
						conn.commit();
						break;
					}
				}
			}
			catch (Exception e) {
				Debug.addDiag(e, "SqliteDB.callback");
				Debug.addDiag(e, "dbName", name);
				Debug.addDiag(e, "stage", stage);
				Debug.addDiag(e, "e", err);
				throw new PluginException(e);
			}
		}
	}

	// Purges deleted rows and marks changed rows clean in the state table
	// of every writable snapshot.
	void clearState() throws Exception {
		// Read-only snapshots are skipped because they have no OSE_ST$ state table; dropSnapshot
		// likewise drops one only for writable snapshots.
		for (Enumeration e = snapById.elements(); e.hasMoreElements(); ) {
			SqliteSnap snap = (SqliteSnap)e.nextElement();
			if (!snap.readOnly) clearState(snap, p.prio);
		}
		stateClean = true;
	}

	/**
	 * Touches only rows with OSE$PRIO at or below prio. Rows in state 'D' or 'G' are deleted, and
	 * rows in 'I' or 'U' become 'C' with OSE$CVER increased by one. Example with prio 2: a 'U' row
	 * of prio 1 and CVER 3 becomes 'C' with CVER 4, while a 'D' row of prio 3 stays.
	 */
	void clearState(SqliteSnap snap, int prio) throws Exception {
		StringBuffer buf1 = new StringBuffer(128);
		buf1.append("DELETE FROM ").append("OSE_ST$"). // NOI18N
			append(snap.name).append(" WHERE ("). // NOI18N
			append("OSE$STATE").append(" = 'D' OR "). // NOI18N
			append("OSE$STATE").append(" = 'G') AND "). // NOI18N
			append("OSE$PRIO").append(" <= ").append(prio); // NOI18N
		executeUpdate(conn, buf1.toString());
		buf1.setLength(0);
		buf1.append("UPDATE ").append("OSE_ST$"). // NOI18N
			append(snap.name).append(" "). // NOI18N
			append("SET ").append("OSE$STATE"). // NOI18N
			append(" = 'C', "). // NOI18N
			append("OSE$CVER").append(" = "). // NOI18N
			append("OSE$CVER").
			append(" + 1 WHERE ("). // NOI18N
			append("OSE$STATE").append(" = 'I' OR "). // NOI18N
			append("OSE$STATE").append(" = 'U') AND "). // NOI18N
			append("OSE$PRIO").append(" <= ").append(prio); // NOI18N
		executeUpdate(conn, buf1.toString());
	}

	/**
	 * The queue database is closed first; conn is closed only when it is not shared.
	 */
	public void close() throws PluginException {
		try {
			if (qdb != null) qdb.close();
			if (!isShared) conn.close();
		}
		catch (Exception e) {
			throw new PluginException(e);
		}
	}

	public void compose(int pubid) throws PluginException {
		if (qdb != null) qdb.compose(pubid);
	}

	/**
	 * Creates OSE$TRSEQ on conn in its own committed transaction. Then it creates OSE$TABLES on
	 * oseConn, and with queues a second OSE$TRSEQ plus the queue tables there. Without queues,
	 * oseConn is conn. Each step rolls back its transaction on failure and rethrows.
	 */
	void createMetaTables() throws Exception {
		DBFactory instance = DBFactory.getInstance();
		conn.beginTransaction(TM_EXCL);
		try {
			instance.executeUpdate(conn, CRE_TSEQ_TXT);
		}
		catch (DBException e) {
			conn.rollback();
			throw e;
		}
		conn.commit();
		oseConn.beginTransaction(TM_EXCL);
		try {
			instance.executeUpdate(oseConn, CRE_TBL_TXT);
			if (qdb != null) {
				instance.executeUpdate(oseConn, CRE_TSEQ_TXT);
				qdb.createMetaTables();
			}
		}
		catch (Exception e) {
			oseConn.rollback();
			throw e;
		}
		oseConn.commit();
	}

	/**
	 * Marks the session as changed before any check. The snapshot is registered in memory, then
	 * written to OSE$TABLES with its create and drop commands as blobs.
	 */
	public void createSnapshot(String snapName, int pubId, int snapId,
		int flags, byte[] attrs) throws PluginException
	{
		hasChanges = true;
		DBStatement stmt = null;
		try {
			// Rejects an id that is already loaded before any DDL is started.
			if (snapById.get(new Integer(snapId)) != null)
				throw new SqliteException(SNAP_ID_EXISTS, new Integer(snapId));
			chkSetDDL();
			SqliteSnap snap = new SqliteSnap(
				this, snapId, pubId, snapName, flags, attrs);
			addSnap(snap);
			stmt = oseConn.createStatement(INS_TBL_TXT);
			stmt.bindInt(1, snap.snapId);
			stmt.bindInt(2, snap.pubId);
			stmt.bindString(3, snap.name);
			stmt.bindString(4, snap.makeColStr());
			stmt.bindBytes(5, snap.attrs, 0, snap.attrs.length);
			stmt.bindInt(6, snap.flags);
			// Create and drop command lists are stored as string blobs through
			// SqliteUtils.writeStrings; a missing list is bound as NULL.
			if (snap.crCC != null) {
				DBBlob blob = oseConn.createBlob();
				SqliteUtils.writeStrings(blob.getOutputStream(), snap.crCC);
				stmt.bindBlob(7, blob);
			}
			else
				stmt.bindBlob(7, null);
			if (snap.drCC != null) {
				DBBlob blob = oseConn.createBlob();
				SqliteUtils.writeStrings(blob.getOutputStream(), snap.drCC);
				stmt.bindBlob(8, blob);
			}
			else
				stmt.bindBlob(8, null);
			// With queues the row is stamped 'N'. SEL_TBL_TXT then skips it on load, and
			// SAVE_OLD_TBL_TXT will not keep it when it is dropped.
			if (qdb != null) stmt.bindString(9, "N"); // NOI18N
			stmt.executeUpdate();
		}
		catch (Exception e) {
			Debug.addDiag(e, "SqliteDB.createSnapshot");
			Debug.addDiag(e, "dbName", name);
			Debug.addDiag(e, "snapName", snapName);
			Debug.addDiag(e, "pubId", pubId);
			Debug.addDiag(e, "snapId", snapId);
			Debug.addDiag(e, "flags", flags);
			Debug.addDiag(e, "infoLen", attrs.length);
			throw new PluginException(e);
		}
		finally {
			SqliteUtils.closeStmt(stmt);
		}
	}

	/**
	 * Runs only when the index snapshot received records this session. Statements are collected
	 * while the cursor is open and executed after it is closed.
	 */
	void doIndexes() throws Exception {
		DBCursor c = null;
		if (idxSnap == null || !idxSnap.hasRecs) return;
		Vector sqls = new Vector();
		StringBuffer buf = new StringBuffer(128);
		buf.append("SELECT * FROM ").append(idxSnap.name).append(" WHERE "); // NOI18N
		buf.append("OSE$STATE").append(" IS NOT NULL"); // NOI18N
		DBStatement stmt = null;
		try {
			stmt = conn.createStatement(buf.toString());
			c = stmt.executeQuery();
			while (c.next()) {
				// Remove all indexes with state D or U.
				// For state I or U create the indexes using the table data.
				String idxName = SqliteUtils.quote(c.getString(1));
				String state = c.getString(IDXTBL_STATE);
				// 'D' drops the index. 'U' drops it and then falls through to recreate it from the
				// row.
				if (state.equals("D") || state.equals("U")) { // NOI18N
					buf.setLength(0);
					buf.append("DROP INDEX ").append(idxName); // NOI18N
					sqls.addElement(buf.toString());
					if (!state.equals("U")) continue; // NOI18N
				}
				if (!state.equals("I") && !state.equals("U")) // NOI18N
					throw new SqliteException(INVALID_INDEX_INFO, idxName);
				String tblName = c.getString(IDXTBL_TBL);
				String type = c.getString(IDXTBL_TYPE);
				String cols = c.getString(IDXTBL_COLS);
				// Drops any schema prefix before quoting, so "S.EMP" becomes "EMP".
				int dot = tblName.indexOf('.');
				if (dot != -1) tblName = tblName.substring(dot + 1);
				tblName = SqliteUtils.quote(tblName);
				buf.setLength(0);
				buf.append("CREATE ");
				// Example: a row with type "P", table "EMP" and columns "A,B" produces CREATE
				// UNIQUE INDEX with the quoted name on the quoted EMP table over (A,B).
				if (type.equals("P") || type.equals("U")) // NOI18N
					buf.append("UNIQUE ");
				buf.append("INDEX ").append(idxName).append(" ON ");
				buf.append(tblName).append('(').append(cols).append(')');
				sqls.addElement(buf.toString());
			}
		}
		finally {
			SqliteUtils.closeCursor(c);
			SqliteUtils.closeStmt(stmt);
		}
		// Each index statement runs on its own, and a failure does not stop the ones after it or
		// the clearMeta that follows.
		int num = sqls.size();
		for (int i = 0; i < num; ++i) {
			try {
				executeUpdate(conn, (String)sqls.elementAt(i));
			}
			catch (DBException e) {
				// Ignore exceptions from indexes.
			}
		}
		clearMeta(idxSnap);
	}

	/**
	 * Runs changed SQL scripts in WEIGHT order, skipping rows with empty text. It returns bit 1 if
	 * any RULE row changed and bit 2 if any NETCONFIG row changed; both give 3.
	 */
	int doScripts() throws Exception {
		if (scSnap == null || !scSnap.hasRecs) return 0;
		Vector names = new Vector();
		Vector sqls = new Vector();
		StringBuffer buf = new StringBuffer(128);
		buf.append("SELECT ").append("SCRIPT_NAME").append(", "). // NOI18N
			append("TEXT").append(" FROM ").append(scSnap.name).
			append(" WHERE "). // NOI18N
			append("SCRIPT_TYPE").append(" = 'SQL' AND "). // NOI18N
			append("OSE$STATE").append(" IN ('U','I') ORDER BY "). // NOI18N
			append("WEIGHT");
		DBCursor c = null;
		DBStatement stmt = null;
		try {
			stmt = conn.createStatement(buf.toString());
			c = stmt.executeQuery();
			while (c.next()) {
				String name = c.getString(1);
				byte[] text = c.getBytes(2);
				// new String(byte[]) decodes the text with the platform default charset.
				String sql = text == null ? null : new String(text);
				if (sql == null || sql.length() == 0) continue;
				names.addElement(name);
				sqls.addElement(sql);
			}
		}
		finally {
			SqliteUtils.closeCursor(c);
			SqliteUtils.closeStmt(stmt);
		}
		int num = sqls.size();
		for (int i = 0; i < num; ++i) {
			try {
				executeUpdate(conn, (String)sqls.elementAt(i));
			}
			catch (DBException e) {
				// Ignore exceptions from scripts.
			}
		}
		int ret = 0;
		buf.setLength(0);
		buf.append("SELECT COUNT(*) FROM ").append(scSnap.name).
			append(" WHERE " + "SCRIPT_TYPE" + // NOI18N
			" =  ? AND "). // NOI18N
			append("OSE$STATE").append(" IS NOT NULL"); // NOI18N
		stmt = null;
		try {
			stmt = conn.createStatement(buf.toString());
			stmt.bindString(1, "RULE"); // NOI18N
			if (SqliteUtils.execScalarInt(stmt) > 0)
				ret = 1;
			// The same statement is reused for the second count; reset clears the previous
			// execution before the new value is bound.
			stmt.reset(false);
			stmt.bindString(1, "NETCONFIG"); // NOI18N
			if (SqliteUtils.execScalarInt(stmt) > 0)
				ret |= 2;
		}
		finally {
			SqliteUtils.closeStmt(stmt);
		}
		clearMeta(scSnap);
		return ret;
	}

	/**
	 * Only the BDB variant turns sequence rows into SQL. Otherwise the metadata is just cleared.
	 */
	void doSeq() throws Exception {
		if (seqSnap == null || !seqSnap.hasRecs) return;
		if (p.isBDB) {
			StringBuffer buf = new StringBuffer(128);
			StringList sqls = new StringList();
			buf.append("SELECT * FROM ").append(seqSnap.name).append(" WHERE "); // NOI18N
			buf.append("OSE$STATE").append(" IS NOT NULL"); // NOI18N
			DBCursor c = null;
			DBStatement stmt = null;
			try {
				stmt = conn.createStatement(buf.toString());
				c = stmt.executeQuery();
				while (c.next()) {
					// Remove all sequences with state D or U.
					// For state I or U create the sequences using the table
					// data.
					String seqName = SqliteUtils.quote(c.getString(1));
					String state = c.getString(SEQTBL_STATE);
					// 'D' drops the sequence. 'U' drops it and recreates it from the row; any
					// state other than 'I' or 'U' is an error.
					if (state.equals("D") || state.equals("U")) { // NOI18N
						buf.setLength(0);
						buf.append("SELECT drop_sequence(").append(seqName). // NOI18N
							append(")"); // NOI18N
						sqls.addString(buf.toString());
						if (!state.equals("U")) continue; // NOI18N
					}
					if (!state.equals("I") && !state.equals("U")) // NOI18N
						throw new SqliteException(INTERNAL_ERROR);
					String curVal = c.getString(SEQTBL_CURVAL);
					String maxVal = c.getString(SEQTBL_MAXVAL);
					String minVal = c.getString(SEQTBL_MINVAL);
					String incBy = c.getString(SEQTBL_INCBY);
					buf.setLength(0);
					buf.append("SELECT create_sequence(").append(seqName); // NOI18N
					// Only non-null attributes are passed. Example: start 100 and incr 1 produce
					// create_sequence(name, "start", 100, "incr", 1).
					if (curVal != null) {
						buf.append(", ").append("\"start\", "). // NOI18N
							append(curVal);
					}
					if (maxVal != null) {
						buf.append(", ").append("\"maxvalue\", "). // NOI18N
							append(maxVal);
					}
					if (minVal != null) {
						buf.append(", ").append("\"minvalue\", "). // NOI18N
							append(minVal);
					}
					if (incBy != null) {
						buf.append(", ").append("\"incr\", "). // NOI18N
							append(incBy);
					}
					buf.append(")");
					sqls.addString(buf.toString());
					// A sequence created with a start value gets one nextval call right after
					// creation.
					if (curVal != null) {
						buf.setLength(0);
						buf.append("SELECT nextval(").append(seqName); // NOI18N
						buf.append(")");
						sqls.addString(buf.toString());
					}
				}
			}
			finally {
				SqliteUtils.closeCursor(c);
				SqliteUtils.closeStmt(stmt);
			}
			int num = sqls.size();
			for (int i = 0; i < num; ++i) {
				try {
					executeUpdate(conn, sqls.getString(i));
				}
				catch (DBException e) {
					// Ignore exceptions from sequences.
				}
			}
		}
		clearMeta(seqSnap);
	}

	/**
	 * getSnap fails before anything is dropped if the id is unknown. Otherwise the state table
	 * (writable snapshots only) and data table are dropped, the catalog row is deleted or kept as
	 * old, and the snapshot is unregistered.
	 */
	public void dropSnapshot(int snapId) throws PluginException {
		hasChanges = true;
		DBStatement stmt = null;
		try {
			chkSetDDL();
			SqliteSnap snap = getSnap(snapId);
			// Drop the state table and the data table.
			if (!snap.readOnly) {
				executeUpdate(conn, "DROP TABLE IF EXISTS " + // NOI18N
					"OSE_ST$" + snap.name);
			}
			executeUpdate(conn, "DROP TABLE IF EXISTS " + snap.name); // NOI18N
			if (qdb != null) {		
				// Keep the existing entry in OSE$TABLES, marked as old.
				stmt = oseConn.createStatement(SAVE_OLD_TBL_TXT);
				stmt.bindInt(1, snapId);
				stmt.executeUpdate();
			}
			stmt = oseConn.createStatement(DEL_TBL_TXT);
			stmt.bindInt(1, snapId);
			stmt.executeUpdate();
			removeSnap(snap);
		}
		catch (Exception e) {
			Debug.addDiag(e, "SqliteDB.dropSnapshot");
			Debug.addDiag(e, "dbName", name);
			Debug.addDiag(e, "snapId", snapId);
			throw new PluginException(e);
		}
		finally {
			SqliteUtils.closeStmt(stmt);
		}
	}

	/**
	 * Runs statements in order and stops at the first failure.
	 */
	void executeBatch(DBConnection conn, Vector sqls) throws Exception {
		int size = sqls.size();
		for (int i = 0; i < size; i++) {
			String sql = (String)sqls.elementAt(i);
			executeUpdate(conn, sql);
		}
	}

	void executeBatch(DBConnection conn, String[] sqls) throws Exception {
		for (int i = 0; i < sqls.length; i++) {
			String sql = sqls[i];
			executeUpdate(conn, sql);
		}
	}

	/**
	 * Only writes through conn set hasChanges; under queues, writes to oseConn through this method
	 * do not.
	 */
	int executeUpdate(DBConnection conn, String sql) throws Exception {
		if (conn == this.conn) hasChanges = true; 
		return DBFactory.getInstance().executeUpdate(conn, sql);
	}

	/**
	 * Returns null when no script snapshot exists.
	 */
	public ConfigRecord getConfigRecord(int pubid) throws PluginException {
		return scSnap == null ? null :
			SqliteBGConfigReader.getConfigRecord(conn, pubid);
	}

	public String getName() throws PluginException {
		return name;
	}

	public Plugin getPlugin() throws PluginException {
		return p;
	}

	/**
	 * Creates and keeps a Pub for an unknown id, so a lookup alone adds a publication that
	 * makeClientTrans will later include.
	 */
	Pub getPub(int pubid) {
		for (int i = 0, num = pubs.size(); i < num; ++i) {
			Pub pub = (Pub)pubs.get(i);
			if (pub.id == pubid) return pub;
		}
		Pub pub = new Pub(pubid);
		pubs.add(pub);
		return pub;
	}

	/**
	 * Returns -1 when the publication has no stored sequence.
	 */
	public long getPubTrSeq(int pubid) throws PluginException {
		try {
			return getTrSeq(oseConn, pubid);
		}
		catch (PluginException e) {
			Debug.addDiag(e, "SqliteDB.getPubTrSeq");
			Debug.addDiag(e, "dbName", name);
			Debug.addDiag(e, "pubId", pubid);
			throw e;
		}
	}

	SqliteSnap getSnap(int snapId) throws SqliteException {
		SqliteSnap snap = (SqliteSnap)snapById.
			get(new Integer(snapId));
		if (snap == null)
			throw new SqliteException(SNAP_ID_NOT_FOUND, new Integer(snapId));
		return snap;
	}

	/**
	 * Without queues, the priority range is ignored. It needs stage 0 to have built the array:
	 * pubid -1 returns every transaction, and any other id returns its one transaction or an empty
	 * array.
	 */
	public Transaction[] getTransactions(int pubid, int prioFrom,
		int prioTo) throws PluginException
	{
		if (qdb != null)
			return qdb.getTransactions(pubid, prioFrom, prioTo);
		else {
			Debug.check(transactions != null);
			if (pubid == -1)
				return transactions;
			else {
				for (int i = 0; i < transactions.length; ++i) {
					Transaction tr = transactions[i];
					if (tr.pubId == pubid)
						return new Transaction[] { tr };
				}
				return new Transaction[0];
			}
		}
	}

	// Load OSE$TABLES.
	// If exception is thrown here, meta tables should be created.
	void loadSnapshots() throws Exception {
		DBCursor c = null;
		DBStatement stmt = null;
		try {
			stmt = oseConn.createStatement(SEL_TBL_TXT);
			c = stmt.executeQuery();
			while (c.next())
				addSnap(new SqliteSnap(this, c));
		}
		finally {
			SqliteUtils.closeCursor(c);
			SqliteUtils.closeStmt(stmt);
		}
	}

	void lockDB() {
	}

	/**
	 * The reader type follows the queue setting; the direct reader uses the plugin priority.
	 */
	public SnapshotReader openReader(long trId,
		int snapId) throws PluginException
	{
		try {
			return qdb != null ? (SnapshotReader)new SqliteQueueReader(
				qdb, trId, getSnap(snapId)) : (SnapshotReader)new SqliteSnapReader(
					getSnap(snapId), p.prio);
		}
		catch (Exception e) {
			Debug.addDiag(e, "SqliteDB.openReader");
			Debug.addDiag(e, "dbName", name);
			Debug.addDiag(e, "trId", trId);
			Debug.addDiag(e, "snapId", snapId);
			throw new PluginException(e);
		}
	}

	/**
	 * Requires the script snapshot; the rule reader then reads from conn.
	 */
	public RuleReader openRuleReader() throws PluginException {
		if (scSnap == null)
			throw new PluginException(
				new SqliteException(SNAP_NAME_NOT_FOUND, "C$SCRIPTS"));
		return new SqliteRuleReader(conn);
	}

	/**
	 * Without queues, the first writer of a session cleans the state tables, so stage 4 does not
	 * repeat the work.
	 */
	public SnapshotWriter openWriter(long trId,
		int snapId) throws PluginException
	{
		try {
			SnapshotWriter sw;
			if (qdb != null)
				sw = new SqliteQueueWriter(qdb, trId, getSnap(snapId));
			else {
				hasChanges = true;
				if (!stateClean) clearState();
				sw = new SqliteSnapWriter(getSnap(snapId));
			}
			return sw;
		}
		catch (Exception e) {
			Debug.addDiag(e, "SqliteDB.openWriter");
			Debug.addDiag(e, "dbName", name);
			Debug.addDiag(e, "trId", trId);
			Debug.addDiag(e, "snapId", snapId);
			throw new PluginException(e);
		}
	}

	public DatabaseRule prepareRule(String stmt) throws PluginException {
		return new SqliteRule(conn, stmt);
	}

	/**
	 * BDB only. Sequence names are read first and the cursor closed; then each row's CUR_VALUE is
	 * set to currval when it differs or is NULL. A name whose update fails is skipped.
	 */
	void prepareSeq() throws Exception {
		if (p.isBDB) {
			Debug.check(seqSnap != null);
			StringList names = new StringList();
			DBCursor cur = null;
			DBStatement stmt = null;
			// Save the current value of each sequence in the sequence table.
			try {
				stmt = conn.createStatement(
					"SELECT " + "NAME" + " FROM " + seqSnap.name);
				cur = stmt.executeQuery();
				while (cur.next()) {
					String s = cur.getString(1);
					names.addString(s);
				}
				cur.close();
				cur = null;
				stmt.close();
				stmt = conn.createStatement(
					"UPDATE " + seqSnap.name +
					" SET " + "CUR_VALUE" +
					" = currval(" + "NAME" +
					") WHERE " + "NAME" +
					" = ? AND (" + "CUR_VALUE" +
					" IS NULL OR " + "CUR_VALUE" + " <> currval(" +
					"NAME" + "))");
				for (int i = 0, num = names.size(); i < num; ++i) {
					String name = names.getString(i);
					// The prepared update is reset before each new bind after the first.
					if (i > 0) stmt.reset(false);
					stmt.bindString(1, name);
					try {
						stmt.executeUpdate();
					}
					catch (DBException e) {
						// Ignore exceptions for unknown sequences.
					}
				}
			}
			finally {
				SqliteUtils.closeCursor(cur);
				SqliteUtils.closeStmt(stmt);
			}
		}
	}

	/**
	 * seqSnap is cleared here as well.
	 */
	void removeSnapshots() {
		scSnap = null;
		seqSnap = null;
		idxSnap = null;
		snapById = new Hashtable();
		pubs = new ObjectList(3);
	}

	public void removeTransaction(long trId) throws PluginException {
		if (qdb != null)
			qdb.removeTransaction(trId);
	}

	// Run pending create commands and reset the per-session snapshot flags.
	void resetSnap() throws Exception {
		for (Enumeration e = snapById.elements(); e.hasMoreElements(); ) {
			SqliteSnap snap = (SqliteSnap)e.nextElement();
			if (snap.needCC) {
				Debug.check(!snap.readOnly);
				executeBatch(conn, snap.crCC);
				snap.needCC = false;
			}
			snap.hasRecs = false;
			snap.droppedUK = false;
		}
	}

	/**
	 * Flushes the values that setPubTrSeq stored while using queues; -1 marks a publication with
	 * nothing pending.
	 */
	void saveTrSeq() throws PluginException {
		for (int i = 0, num = pubs.size(); i < num; ++i) {
			Pub pub = (Pub)pubs.get(i);
			if (pub.trSeq != -1) {
				setTrSeq(oseConn, pub.id, pub.trSeq);
				pub.trSeq = -1;
			}
		}
	}

	/**
	 * With queues, the value is held in the Pub until saveTrSeq, and qdb.maxTrSeq keeps the
	 * highest value seen. Without queues, it is written at once.
	 */
	public void setPubTrSeq(int pubid,
		long trSeq) throws PluginException
	{
		try {
			if (qdb != null) {
				getPub(pubid).trSeq = trSeq;
				if (qdb.maxTrSeq < trSeq) qdb.maxTrSeq = trSeq;
			}
			else {
				hasChanges = true;
				setTrSeq(oseConn, pubid, trSeq);
			}
		}
		catch (PluginException e) {
			Debug.addDiag(e, "SqliteDB.setPubTrSeq");
			Debug.addDiag(e, "dbName", name);
			Debug.addDiag(e, "pubId", pubid);
			Debug.addDiag(e, "trSeq", trSeq);
			throw e;
		}
	}

	/**
	 * Sums, over writable snapshots, the state rows in 'I', 'U' or 'D' whose priority lies in the
	 * inclusive range prioFrom..prioTo, using one COUNT query per snapshot.
	 */
	public int totalChanges(int prioFrom, int prioTo) throws PluginException {
		int total = 0;
		for (Enumeration e = snapById.elements(); e.hasMoreElements(); ) {
			SqliteSnap snap = (SqliteSnap)e.nextElement();
			if (snap.readOnly) continue;
			StringBuffer buf = new StringBuffer(128);
			buf.append("SELECT COUNT(*) FROM "). // NOI18N
				append("OSE_ST$"); 
			buf.append(snap.name).append(" WHERE (").append("OSE$STATE"). // NOI18N
				append(" = 'I' OR ").append("OSE$STATE"); // NOI18N
			buf.append(" = 'U' OR ").append("OSE$STATE"); // NOI18N
			buf.append(" = 'D') AND ").append("OSE$PRIO"); // NOI18N
			buf.append(" >= ? AND ").append("OSE$PRIO"); // NOI18N
			buf.append(" <= ?");
			DBStatement stmt = null;
			try {
				stmt = conn.createStatement(buf.toString());
				stmt.bindInt(1, prioFrom);
				stmt.bindInt(2, prioTo);
				total += SqliteUtils.execScalarInt(stmt);
			}
			catch (Exception ex) {
				Debug.addDiag(ex, "SqliteDB.totalChanges");
				Debug.addDiag(ex, "dbName", name);
				Debug.addDiag(ex, "prioFrom", prioFrom);
				Debug.addDiag(ex, "prioTo", prioTo);
				throw new PluginException(ex);
			}
			finally {
				SqliteUtils.closeStmt(stmt);
			}
		}
		return total;
	}

	void unlockDB() {
	}

	/**
	 * Groups snapshots by publication id and holds a pending sequence value, where -1 means none.
	 */
	static class Pub {
		int id;
		ObjectList snaps;
		long trSeq;

		Pub() {
			this(-1);
		}

		Pub(int pubid) {
			id = pubid;
			snaps = new ObjectList();
			trSeq = -1;
		}
	}

}
