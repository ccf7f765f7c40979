/*
 * Keeps a per-database queue in its own SQLite file, holding transactions in OSE$TRANS, their
 * records in OSE$DATAQ and their blob data in OSE$BLOBQ. compose copies changed snapshot records
 * into the queue as one outgoing transaction (type 0) per publication that has changes. apply
 * replays incoming transactions (type 1) into snapshots and then deletes them. Counters kept
 * through SqliteDB.getTrSeq/setTrSeq in both the queue and the main database connection let
 * recoverLastSync and compose detect when one side committed without the other. callback drives a
 * staged sync that opens, commits or rolls back transactions on both connections while holding
 * either the database lock or a local mutex.
 */
package oracle.opensync.plugins.sqlite;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBFactory;
import oracle.opensync.db.DBStatement;
import oracle.opensync.osp.Blob;
import oracle.opensync.osp.DatabaseParameters;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.Transaction;
import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.ByteBufferOutputStream;
import oracle.opensync.util.Debug;
import oracle.opensync.util.IntList;
import oracle.opensync.util.Mutex;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.Utils;

class SqliteQDB implements SqliteExceptionConstants {
    /**
     * Prefix for the queue file name and for the tables and indexes created in it.
     */
    private static final String QDB_PFX = "OSE$";

    /**
     * Each row is one queued transaction; SNAPIDS holds the snapshot ids as consecutive 4-byte
     * big-endian ints, written by addTransaction and decoded by getTransactions.
     */
    private static final String CRE_TRANS_TXT =
        "CREATE TABLE OSE$TRANS(TRID INTEGER PRIMARY KEY, " +
        "PUBID INTEGER, PRIO INTEGER, TYPE INTEGER, SNAPIDS BLOB)";
    private static final String INS_TRANS_TXT =
        "INSERT INTO OSE$TRANS VALUES(?, ?, ?, ?, ?)";
    /**
     * getTransactions appends ASC or DESC to these texts, so both must keep ending with ORDER BY
     * TRID.
     */
    private static final String SEL_TRANS_TXT =
        "SELECT TRID, PUBID, PRIO, TYPE, SNAPIDS " +
        "FROM OSE$TRANS WHERE PRIO <= ? AND TYPE = ? " +
        "ORDER BY TRID";
    private static final String SEL_PUB_TRANS_TXT =
        "SELECT TRID, PUBID, PRIO, TYPE, SNAPIDS " +
        "FROM OSE$TRANS " +
        "WHERE PUBID = ? AND PRIO <= ? AND TYPE = ? " +
        "ORDER BY TRID";
    private static final String DEL_TRANS_TXT =
        "DELETE FROM OSE$TRANS WHERE TRID = ?";
    private static final String CRE_TRANS_IDX_TXT =
        "CREATE INDEX OSE$TRANS_IDX ON OSE$TRANS(PRIO, TYPE)";

    /**
     * 1-based positions that match both the OSE$TRANS column order and the select lists above.
     */
    private static final int OSETR_TRID = 1;
    private static final int OSETR_PUBID = 2;
    private static final int OSETR_PRIO = 3;
    private static final int OSETR_TYPE = 4;
    private static final int OSETR_SNAPIDS = 5;
    private static final int OSETR_NUMCOLS = 5;
    /**
     * Parameter positions: ST_* for SEL_TRANS_TXT, SPT_* for SEL_PUB_TRANS_TXT, which adds PUBID
     * first.
     */
    private static final int ST_PAR_PRIO = 1;
    private static final int ST_PAR_TYPE = 2;
    private static final int SPT_PAR_PUBID = 1;
    private static final int SPT_PAR_PRIO = 2;
    private static final int SPT_PAR_TYPE = 3;

    /**
     * One row per queued record, tagged with its transaction and snapshot; SEL_DATAQ_TXT orders by
     * ROWID so records come back in insertion order.
     */
    private static final String CRE_DATAQ_TXT =
        "CREATE TABLE OSE$DATAQ(TRID INTEGER, " +
        "SNAPID INTEGER, DATA BLOB, " +
        "STATE TEXT, SVER INTEGER, CVER INTEGER)";
    private static final String INS_DATAQ_TXT =
        "INSERT INTO OSE$DATAQ VALUES(?, ?, ?, ?, ?, ?)";
    private static final String SEL_DATAQ_TXT =
        "SELECT DATA, STATE, SVER, CVER, ROWID FROM OSE$DATAQ " +
        "WHERE TRID = ? AND SNAPID = ? ORDER BY ROWID";
    private static final String DEL_DATAQ_TXT =
        "DELETE FROM OSE$DATAQ WHERE TRID = ?";
    private static final String CRE_DATAQ_IDX_TXT =
        "CREATE INDEX OSE$DATAQ_IDX ON OSE$DATAQ(TRID, SNAPID)";

    /**
     * Column positions for INS_DATAQ_TXT, visible to the package; initWrite binds only TRID and
     * SNAPID and leaves the other columns for later binding.
     */
    static final int DATAQ_TRID = 1;
    static final int DATAQ_SNAPID = 2;
    static final int DATAQ_DATA = 3;
    static final int DATAQ_STATE = 4;
    static final int DATAQ_SVER = 5;
    static final int DATAQ_CVER = 6;
    static final int DATAQ_NUMCOLS = 6;

    /**
     * Blob rows per transaction; the two select variants look up by RECID, one returning ROWID and
     * the other DATA, and initRead picks one by db.p.sqlite3Blobs.
     */
    private static final String CRE_BLOBQ_TXT =
        "CREATE TABLE OSE$BLOBQ(TRID INTEGER, " +
        "RECID INTEGER, DATA BLOB)";
    private static final String INS_BLOBQ_TXT =
        "INSERT INTO OSE$BLOBQ VALUES(?, ?, ?)";
    private static final String SEL_BLOBQ_ROWID_TXT =
        "SELECT ROWID FROM OSE$BLOBQ " +
        "WHERE RECID = ? ORDER BY ROWID";
    private static final String SEL_BLOBQ_DATA_TXT =
        "SELECT DATA FROM OSE$BLOBQ " +
        "WHERE RECID = ? ORDER BY ROWID";
    private static final String DEL_BLOBQ_TXT =
        "DELETE FROM OSE$BLOBQ WHERE TRID = ?";
    private static final String CRE_BLOBQ_IDX1_TXT =
        "CREATE INDEX OSE$BLOBQ_IDX1 ON OSE$BLOBQ(TRID)";
    private static final String CRE_BLOBQ_IDX2_TXT =
        "CREATE INDEX OSE$BLOBQ_IDX2 ON OSE$BLOBQ(RECID)";

    /**
     * Gives the rowid of the latest insert on this connection; initWrite prepares it and
     * getLastRowId runs it.
     */
    private static final String SEL_LAST_ROWID_TXT =
        "SELECT last_insert_rowid()";

    static final int BLOBQ_TRID = 1;
    static final int BLOBQ_RECID = 2;
    static final int BLOBQ_DATA = 3;
    static final int BLOGQ_NUMCOLS = 3;

    static final String BLOBQ_NAME = QDB_PFX + "BLOBQ";
    static final String BLOBQ_DATA_NAME = "DATA";

    /**
     * Negative keys for the getTrSeq/setTrSeq counters, the same calls that take publication ids
     * as keys in recoverLastSync: APPLY_SEQ holds the highest applied incoming sequence,
     * COMPOSE_SEQ the last composed transaction id, SYNC_SEQ the maxTrSeq of a DDL sync, and
     * SYNC_TR_STATE marks a two-step sync commit.
     */
    static final int APPLY_SEQ = -2;
    static final int COMPOSE_SEQ = -1;
    static final int SYNC_SEQ = -3;
    static final int SYNC_TR_STATE = -4;

    /**
     * SYNC_TR_STATE values: syncCommit writes 1 before the queue commit and 0 after the follow-up
     * commit; any other value than 0 makes chkRecoverLastSync run recovery.
     */
    static final int SYNC_TR_STATE_0 = 0;
    static final int SYNC_TR_STATE_1 = 1;

    /**
     * Size of the shared buffer copyBlobs uses for each read and write step.
     */
    private static final int CHUNK = 4096;

    /**
     * Both batches run on the queue connection: commit drops rows marked 'O' and clears the 'N'
     * mark, while rollback drops 'N' rows and restores 'O' rows by negating ID, so a row stored
     * with ID -12 returns as 12.
     */
    private static final String[] COMMIT_OSE_TBL_TXT = {
        "DELETE FROM OSE$TABLES WHERE DIRTY_STATE = 'O'",
        "UPDATE OSE$TABLES SET DIRTY_STATE = NULL " +
        "WHERE DIRTY_STATE = 'N'"
    };
    private static final String[] ROLLBACK_OSE_TBL_TXT = {
        "DELETE FROM OSE$TABLES WHERE DIRTY_STATE = 'N'",
        "UPDATE OSE$TABLES SET ID = -ID, DIRTY_STATE = NULL " +
        "WHERE DIRTY_STATE = 'O'",
    };

    /**
     * Highest sequence of the current sync; stage 0 resets it to -1, and syncCommit writes it as
     * SYNC_SEQ when DDL was involved.
     */
    long maxTrSeq = -1;
    /**
     * Queue connection plus statements cached across calls; initRead and initWrite create them on
     * first use and reset them later, and close releases them.
     */
    DBConnection conn;
    DBStatement insData;
    DBStatement selData;
    DBStatement selBlobs;
    DBStatement insBlob;
    DBStatement selLastRowId;
    /**
     * Last composed transaction id; it starts at -1, the value of COMPOSE_SEQ, so chkClientTrans
     * writes it back only after compose has loaded a real value.
     */
    long compSeq = -1;
    /**
     * Reset at stage 0; when true the main connection also takes part in rollback, and syncCommit
     * uses the two-step path.
     */
    boolean hasDDL;

    private SqliteDB db;
    /**
     * Record reused by composeSnap across calls.
     */
    private Record rec;
    /**
     * Used in place of db.lockDB/unlockDB when db.p.isBG is set.
     */
    private Mutex mtx = new Mutex();

    /**
     * Opens OSE$<name>.db under db.p.root, through db.p.lqMgr when one is set. It applies the key
     * only when db.p.isBDB is set and a key is given, and sets the large-record option only when
     * it is positive. On any failure the half-opened connection is closed before the exception is
     * rethrown.
     */
    SqliteQDB(SqliteDB db, DatabaseParameters dbPar) throws Exception {
        this.db = db;
        try {
            String name = PlatformFactory.getInstance().getFiles().makePath(
                db.p.root, QDB_PFX + db.name + ".db");
            conn = (db.p.lqMgr == null) ?
                DBFactory.getInstance().getConnection(name) :
                db.p.lqMgr.getConnection(name);
            if (db.p.isBDB && dbPar != null && dbPar.key != null) {
                SqliteDB.setKey(conn, dbPar.key);
            }
            if (db.p.largeRecOpt > 0) {
                SqliteDB.setLargeRecOpt(conn, db.p.largeRecOpt);
            }
        } catch (Exception e) {
            if (conn != null) {
                try {conn.close();} catch (Exception x) {}
            }
            throw e;
        }
    }

    /**
     * Replays one snapshot's queued records for trId into the snapshot. With db.p.sqlite3Blobs a
     * record with blobs is written first and its blob contents copied afterwards; without it,
     * target blobs are created and filled, and only then is the record written. Source blobs are
     * closed after copying, and the reader and writer are closed even on failure.
     */
    private void applySnap(long trId, SqliteSnap snap) throws Exception {
        SqliteQueueReader reader = null;
        Record rec = new Record();
        SqliteSnapWriter writer = null;
        try {
            reader = new SqliteQueueReader(this, trId, snap);
            writer = new SqliteSnapWriter(snap);
            int bcnt;
            while (reader.read(rec)) {
                if (rec.length == 0) {
                    // an empty record must be a truncate marker
                    if (rec.type != 2) {
                        throw new SqliteException(INVALID_RECORD, snap.name);
                    }
                    writer.truncate();
                    continue;
                }
                if (rec.blobCnt == 0) {
                    writer.write(rec);
                    continue;
                }
                Blob[] srcBlobs = rec.blobs;
                bcnt = rec.blobCnt;
                if (db.p.sqlite3Blobs) {
                    writer.write(rec);
                } else {
                    writer.createBlobs(rec);
                }
                // copyBlobs pairs source and target blobs by index, so the writer must keep the
                // blob count unchanged.
                Debug.check(bcnt == rec.blobCnt);
                copyBlobs(rec.blobs, srcBlobs, bcnt);
                SqliteUtils.closeBlobs(srcBlobs, bcnt);
                if (!db.p.sqlite3Blobs) {
                    writer.write(rec);
                }
            }
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.applySnap");
            Debug.addDiag(e, "snapName", snap.name);
            Debug.addDiag(e, "snapId", snap.snapId);
            throw e;
        } finally {
            if (reader != null) {reader.close();}
            if (writer != null) {writer.close();}
        }
    }

    /**
     * Returns bit flags for pending outgoing transactions (TYPE 0) whose SNAPIDS differ from the
     * bytes Utils.getBytes gives for the sequence snapshot id (-1 when there is none): 4 when any
     * have PRIO 0, 8 when any have PRIO 1. A first count over PRIO 0..1 returns 0 early when none
     * exist.
     */
    private int chkClientTrans() throws Exception {
        int rc = 0;
        DBStatement st = null;
        try {
            st = conn.createStatement(
                "SELECT COUNT(*) FROM OSE$TRANS " +
                "WHERE TYPE = ? AND PRIO >= ? AND PRIO <= ? AND " +
                "SNAPIDS <> ?");
            st.bindInt(1, 0);
            st.bindInt(2, 0);
            st.bindInt(3, 1);
            st.bindBytes(4, Utils.getBytes(
                (db.seqSnap != null) ? db.seqSnap.snapId : -1));
            if (SqliteUtils.execScalarInt(st) == 0) {
                return rc;
            }
            // Narrow to PRIO 0..0 by rebinding only the upper bound.
            st.reset(false);
            st.bindInt(3, 0);
            if (SqliteUtils.execScalarInt(st) != 0) {
                rc |= 4;
            }
            st.reset(false);
            // Then to PRIO 1..1.
            st.bindInt(2, 1);
            st.bindInt(3, 1);
            if (SqliteUtils.execScalarInt(st) != 0) {
                rc |= 8;
            }
            // Writing compSeq into the queue raises the cutoff getTrSeq gives getTransactions for
            // type 0, so transactions compose just added become visible.
            if (compSeq != COMPOSE_SEQ) {
                SqliteDB.setTrSeq(conn, COMPOSE_SEQ, compSeq);
            }
        } finally {
            SqliteUtils.closeStmt(st);
        }
        return rc;
    }    

    /**
     * Runs recovery when the queue's SYNC_TR_STATE is not 0, that is, when an earlier two-step
     * sync commit did not finish.
     */
    private void chkRecoverLastSync() throws Exception {
        if (SqliteDB.getTrSeq(conn, SYNC_TR_STATE, 0) != SYNC_TR_STATE_0) {
            recoverLastSync();
        }
    }

    /**
     * Copies cnt blobs pairwise, src[i] to dst[i], through db.buf, which is created on first use.
     * The finally block closes streams only when an exception left them open.
     */
    private void copyBlobs(Blob[] dst, Blob[] src, int cnt)
        throws Exception {
        InputStream is = null;
        OutputStream os = null;
        if (db.buf == null) {
            db.buf = new ByteBuffer(CHUNK);
        }
        db.buf.setSize(CHUNK);
        for (int i = 0; i < cnt; i++) {
            try {
                is = src[i].getInputStream();
                os = dst[i].getOutputStream();
                for (;;) {
                    int len = is.read(
                        db.buf.array(), 0, CHUNK);
                    if (len == -1) {
                        break;
                    }
                    os.write(db.buf.array(), 0, len);
                }
                is.close();
                is = null;
                os.flush();
                os.close();
                os = null;
            } finally {
                if (is != null) {is.close();}
                if (os != null) {os.close();}
            }
        }
    }

    /**
     * Cleanup for a failed stage; stages outside 0..11 are ignored. The queue is rolled back in
     * every stage except 6 and 7, which only hold the mutex. The main connection is rolled back
     * when DDL was involved or in stages 8 to 11, which open it. Last, the database lock is
     * released in foreground mode and the mutex in isBG mode.
     */
    private void onError(int stage, Exception e) {
        if (stage < 0 || stage > 11) {
            return;
        }
        if (stage != 6 && stage != 7) {
            SqliteUtils.rollback(conn);
        }
        if (hasDDL || 
            (stage >= 8 && stage <= 11)) {
            SqliteUtils.rollback(db.conn);
        }
        if (!db.p.isBG) {
            db.unlockDB();
        } else {
            mtx.unlock();
        }
    }

    /**
     * Steps for a stage that succeeded; stages without a case do nothing. 0 starts a sync, 4
     * commits it, 6 and 7 only lock and unlock the mutex in background mode. 8 and 10 open both
     * connections, 9 commits both and saves compSeq, and 11 commits both and releases the lock.
     */
    private void onNormal(int stage) throws Exception {
        switch(stage) {
          case 0:
            if (db.p.isBG) {
                mtx.lock();
            }
            maxTrSeq = -1;
            hasDDL = false;
            conn.beginTransaction("EXCLUSIVE");
            chkRecoverLastSync();
            break;
          case 4:
            syncCommit();
            if (db.p.isBG) {
                mtx.unlock();
            }
            break;
          case 6:
            Debug.check(db.p.isBG);
            mtx.lock();
            break;
          case 7:
            Debug.check(db.p.isBG);
            mtx.unlock();
            break;
          case 8:
            if (!db.p.isBG) {
                db.lockDB();
            } else {
                mtx.lock();
            }
            db.conn.beginTransaction("EXCLUSIVE");
            conn.beginTransaction("EXCLUSIVE");
            break;
          case 9:
            // The queue commits before the main database, and compSeq reaches the queue afterwards
            // in its own transaction. A failure in between leaves the queue COMPOSE_SEQ below the
            // main one, the case compose handles as dbseq < compSeq.
            conn.commit();
            db.conn.commit();
            saveComposeSeq();
            if (db.p.isBG) {
                mtx.unlock();
            }
            break;
          case 10:
            if (db.p.isBG) {
                mtx.lock();
            }
            db.conn.beginTransaction("EXCLUSIVE");
            conn.beginTransaction("EXCLUSIVE");
            break;
          case 11:
            db.conn.commit();
            conn.commit();
            if (!db.p.isBG) {
                db.unlockDB();
            } else {
                mtx.unlock();
            }
            break;
        }
    }

    /**
     * Deletes transactions left by an interrupted run. With less, it removes incoming ones whose
     * TRID is below -trId (trId 5 removes -6, -7 and so on); otherwise it removes those above trId
     * (trId 5 removes 6, 7 and so on). Each match goes through removeTransaction, so its data and
     * blob rows go too.
     */
    private void removeLeftOverTrans(long trId, boolean less)
        throws Exception {
        String sql = "SELECT TRID FROM OSE$TRANS WHERE TRID " +
            (less ? "< ?" : "> ?");
        long parm = less ? -trId : trId;
        DBCursor c = null;
        DBStatement st = null;
        try {
            st = conn.createStatement(sql);
            st.bindLong(1, parm);
            c = st.executeQuery();
            while (c.next()) {
                removeTransaction(c.getLong(1));
            }
        } finally {
            SqliteUtils.closeCursor(c);
            SqliteUtils.closeStmt(st);
        }
    }

    /**
     * Writes compSeq to the queue's COMPOSE_SEQ in a transaction of its own and rolls it back if
     * the write throws a PluginException.
     */
    private void saveComposeSeq() throws Exception {
        conn.beginTransaction("EXCLUSIVE");
        try {
            SqliteDB.setTrSeq(conn, COMPOSE_SEQ, compSeq);
        } catch (PluginException e) {
            conn.rollback();
            throw e;
        }
        conn.commit();
    }

    /**
     * Without DDL, db.saveTrSeq runs and the queue commits once. With DDL, SYNC_SEQ goes to both
     * connections and SYNC_TR_STATE to 1 before the queue commit. The main connection then
     * commits, and a second queue transaction applies COMMIT_OSE_TBL_TXT, calls db.saveTrSeq and
     * resets the state to 0. A failure between the steps leaves the state at 1, so the next stage
     * 0 runs recoverLastSync.
     */
    private void syncCommit() throws Exception {
        if (!hasDDL) {
            db.saveTrSeq();
        } else {
            SqliteDB.setTrSeq(conn, SYNC_SEQ, maxTrSeq);
            SqliteDB.setTrSeq(db.conn, SYNC_SEQ, maxTrSeq);
            SqliteDB.setTrSeq(conn, SYNC_TR_STATE, SYNC_TR_STATE_1);
        }
        conn.commit();
        if (hasDDL) {
            db.conn.commit();
            conn.beginTransaction("EXCLUSIVE");
            try {
                db.executeBatch(conn, COMMIT_OSE_TBL_TXT);
                db.saveTrSeq();
                SqliteDB.setTrSeq(conn, SYNC_TR_STATE, SYNC_TR_STATE_0);
            } catch (Exception e) {
                conn.rollback();
                throw e;
            }
            conn.commit();
        }
    }

    /**
     * Inserts one OSE$TRANS row, packing snapIds as big-endian 4-byte ints: ids {3, 7} give 8
     * bytes, and a null array leaves SNAPIDS unbound. A duplicate TRID makes the insert fail,
     * which compose catches in its catch-up case. Every failure is wrapped in a PluginException
     * with the transaction's fields attached.
     */
    void addTransaction(Transaction tr) throws PluginException {
        DBStatement st = null;
        try {
            st = conn.createStatement(INS_TRANS_TXT);
            st.bindLong(OSETR_TRID, tr.trId);
            st.bindInt(OSETR_PUBID, tr.pubId);
            st.bindInt(OSETR_PRIO, tr.prio);
            st.bindInt(OSETR_TYPE, tr.type);
            if (tr.snapIds != null) {
                ByteBuffer buf = new ByteBuffer();
                DataOutputStream dos =
                    new DataOutputStream(new ByteBufferOutputStream(buf));
                for (int i = 0; i < tr.snapIds.length; i++) {
                    dos.writeInt(tr.snapIds[i]);
                }
                dos.flush();
                dos.close();
                st.bindBytes(OSETR_SNAPIDS, buf.array(), 0, buf.size());
            }
            Debug.check(st.executeUpdate() == 1);
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.addTransaction");
            Debug.addDiag(e, "dbName", db.name);
            Debug.addDiag(e, "trId", tr.trId);
            Debug.addDiag(e, "pubId", tr.pubId);
            Debug.addDiag(e, "prio", tr.prio);
            Debug.addDiag(e, "type", tr.type);
            Debug.addDiag(e, "snapCnt",
                (tr.snapIds != null) ? tr.snapIds.length : 0L);
            throw new PluginException(e);
        } finally {
            SqliteUtils.closeStmt(st);
        }
    }

    /**
     * Applies incoming transactions (TYPE 1, PRIO up to 1) from all publications after any
     * unfinished sync is recovered. It returns the chkClientTrans flags OR'd with db.doScripts'
     * result. The code treats -trId as the sequence, and descending TRID order makes it grow along
     * the loop. For example, APPLY_SEQ 3 with trIds -3 and -4 removes -3 only, applies -4, then
     * stores 4.
     */
    int apply() throws PluginException {
        Transaction tx;
        try {
            chkRecoverLastSync();
            int rc = chkClientTrans();
            Transaction[] trs = getTransactions(-1, 1, 1);
            if (trs == null || trs.length == 0) {
                return rc;
            }
            long applySeq = SqliteDB.getTrSeq(db.conn, APPLY_SEQ, -1);
            tx = null;
            for (int i = 0; i < trs.length; i++) {
                tx = trs[i];
                // Already applied by an apply whose queue commit did not happen: only removed.
                if (-tx.trId <= applySeq) {
                    removeTransaction(tx.trId);
                    continue;
                }
                for (int j = 0; j < tx.snapIds.length; j++) {
                    SqliteSnap snap = db.getSnap(tx.snapIds[j]);
                    applySnap(tx.trId, snap);
                }
                removeTransaction(tx.trId);
            }
            // After the loop tx holds the last transaction, which under descending order has the
            // largest -trId.
            if (tx != null && -tx.trId > applySeq) {
                SqliteDB.setTrSeq(db.conn, APPLY_SEQ, -tx.trId);
            }
            db.doIndexes();
            rc |= db.doScripts();
            db.doSeq();
            db.resetSnap();
            return rc;
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.apply");
            Debug.addDiag(e, "dbName", db.name);
            throw new PluginException(e);
        }
    }
    
    /**
     * A null e runs the stage's normal step and any other value its error cleanup; anything thrown
     * is wrapped with the stage and the original exception attached.
     */
    void callback(int stage, Exception e) throws PluginException {
        try {
            if (e == null) {
                onNormal(stage);
            } else {
                onError(stage, e);
            }
        } catch (Exception x) {
            Debug.addDiag(x, "SqliteQDB.callback");
            Debug.addDiag(x, "dbName", db.name);
            Debug.addDiag(x, "stage", stage);
            Debug.addDiag(x, "e", e);
            throw new PluginException(x);
        }
    }

    /**
     * Closes the cached statements before the connection they belong to.
     */
    void close() throws PluginException {
        SqliteUtils.closeStmt(insData);
        SqliteUtils.closeStmt(selData);
        SqliteUtils.closeStmt(selBlobs);
        SqliteUtils.closeStmt(insBlob);
        SqliteUtils.closeStmt(selLastRowId);
        try {
            conn.close();
        } catch (Exception e) {
            throw new PluginException(e);
        }
    }

    /**
     * Copies the records SqliteSnapReader yields for prio from snap into the queue under trId,
     * handling blobs in the same order as applySnap. Returns true when at least one record was
     * read.
     */
    private boolean composeSnap(long trId, int prio, SqliteSnap snap)
        throws Exception {
        boolean rc = false;
        SqliteQueueWriter writer = null;
        SqliteSnapReader reader = null;
        try {
            if (rec == null) {
                rec = new Record();
            }
            reader = new SqliteSnapReader(snap, prio);
            writer = new SqliteQueueWriter(this, trId, snap);
            while (reader.read(rec)) {
                rc = true;
                Blob[] srcBlobs;
                int bcnt;
                if (rec.blobCnt == 0) {
                    writer.write(rec);
                    continue;
                }
                srcBlobs = rec.blobs;
                bcnt = rec.blobCnt;
                if (db.p.sqlite3Blobs) {
                    writer.write(rec);
                } else {
                    writer.createBlobs(rec);
                }
                Debug.check(bcnt == rec.blobCnt);
                copyBlobs(rec.blobs, srcBlobs, bcnt);
                SqliteUtils.closeBlobs(srcBlobs, bcnt);
                if (!db.p.sqlite3Blobs) {
                    writer.write(rec);
                }
            }
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.composeSnap");
            Debug.addDiag(e, "snapName", snap.name);
            Debug.addDiag(e, "snapId", snap.snapId);
            throw e;
        } finally {
            if (reader != null) {reader.close();}
            if (writer != null) {writer.close();}
        }
        return rc;
    }

    /**
     * Numbers new transactions from compSeq + 1, where compSeq comes from the main database and
     * dbseq from the queue. A queue ahead of the main database is an internal error; a queue
     * behind it is raised to compSeq. Writable snapshots of each publication are composed and
     * their state cleared for prio. A publication whose snapshots yield no records gets no
     * transaction and uses up no id. For example, compSeq 5 with two publications that have
     * changes gives ids 6 and 7 and stores 7.
     */
    void compose(int prio) throws PluginException {
        try {
            compSeq = SqliteDB.getTrSeq(db.conn, COMPOSE_SEQ, 0);
            long dbseq = SqliteDB.getTrSeq(conn, COMPOSE_SEQ, 0);
            boolean newitem = true;
            if (dbseq > compSeq) {
                throw new SqliteException(INTERNAL_ERROR);
            }
            if (dbseq < compSeq) {
                newitem = false;
                dbseq = compSeq;
                SqliteDB.setTrSeq(conn, COMPOSE_SEQ, dbseq);
            }
            for (int i = 0; i < db.pubs.size(); i++) {
                SqliteDB.Pub pub = (SqliteDB.Pub) db.pubs.get(i);
                Transaction tr = new Transaction();
                tr.trId = compSeq + 1;
                tr.pubId = pub.id;
                tr.prio = prio;
                tr.type = 0;
                IntList ids = new IntList();
                for (int j = 0; j < pub.snaps.size(); j++) {
                    SqliteSnap snap = (SqliteSnap) pub.snaps.get(j);
                    if (!snap.readOnly) {
                        if (composeSnap(tr.trId, prio, snap)) {
                            ids.add(snap.snapId);
                            db.clearState(snap, prio);
                        }
                    }
                }
                if (ids.size() == 0) {
                    continue;
                }
                tr.snapIds = ids.toIntArray();
                // In the catch-up case, a failed insert is taken as a leftover id above compSeq:
                // those transactions are removed and the insert is tried once more.
                if (newitem) {
                    addTransaction(tr);
                } else {
                    try {
                        addTransaction(tr);
                    } catch (PluginException e) {
                        // possible primary key duplicate
                        removeLeftOverTrans(compSeq, false);
                        addTransaction(tr);
                    }
                    // update needed only once
                    newitem = false;
                }
                // compSeq advances only for publications that got a transaction, so the ids stay
                // consecutive.
                compSeq++;
            }
            // Only the main database is updated here; the queue copy is written later by
            // saveComposeSeq or chkClientTrans.
            if (compSeq > dbseq) {
                SqliteDB.setTrSeq(db.conn, COMPOSE_SEQ, compSeq);
            }
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.compose");
            Debug.addDiag(e, "dbName", db.name);
            Debug.addDiag(e, "prio", prio);
            throw new PluginException(e);
        }
    }

    /**
     * Creates the queue tables and indexes; the statements have no IF NOT EXISTS, so they fail on
     * a file that already has them.
     */
    void createMetaTables() throws DBException {
        DBFactory factory = DBFactory.getInstance();
        factory.executeUpdate(conn, CRE_TRANS_TXT);
        factory.executeUpdate(conn, CRE_TRANS_IDX_TXT);
        factory.executeUpdate(conn, CRE_DATAQ_TXT);
        factory.executeUpdate(conn, CRE_DATAQ_IDX_TXT);
        factory.executeUpdate(conn, CRE_BLOBQ_TXT);
        factory.executeUpdate(conn, CRE_BLOBQ_IDX1_TXT);
        factory.executeUpdate(conn, CRE_BLOBQ_IDX2_TXT);
    }

    /**
     * initWrite must have run for a snapshot with blob columns, since that is where selLastRowId
     * is prepared.
     */
    long getLastRowId() throws Exception {
        DBCursor c = null;
        try {
            Debug.check(selLastRowId != null);
            selLastRowId.reset(false);
            c = selLastRowId.executeQuery();
            Debug.check(c.next());
            return c.getLong(1);
        } finally {
            SqliteUtils.closeCursor(c);
        }
    }

    /**
     * Lists transactions with PRIO up to prio and the given type, for one publication or for all
     * when pubId is -1. Type 0 is ordered by ascending TRID and, unless the queue COMPOSE_SEQ
     * reads -1, cut off there, so the break is enough: later rows have larger ids. Other types
     * come in descending TRID order. SNAPIDS of 8 bytes decode to two ids; NULL leaves snapIds
     * unset.
     */
    Transaction[] getTransactions(int pubId, int prio, int type)
        throws PluginException {
        DBCursor c = null;
        DBStatement st = null;
        long trSeq;
        ObjectList list;
        Transaction[] src;
        try {
            trSeq = -1;
            if (type == 0) {
                trSeq = SqliteDB.getTrSeq(conn, COMPOSE_SEQ);
            }
            String sql = 
                ((pubId == -1 ? SEL_TRANS_TXT : SEL_PUB_TRANS_TXT) +
                ((type == 0) ? " ASC" : " DESC"));
            st = conn.createStatement(sql);
            if (pubId != -1) {
                st.bindInt(SPT_PAR_PUBID, pubId);
                st.bindInt(SPT_PAR_PRIO, prio);
                st.bindInt(SPT_PAR_TYPE, type);
            } else {
                st.bindInt(ST_PAR_PRIO, prio);
                st.bindInt(ST_PAR_TYPE, type);
            }
            c = st.executeQuery();
            list = new ObjectList(4);
            while (c.next()) {
                Transaction tr = new Transaction();
                tr.trId = c.getLong(OSETR_TRID);
                // don't return transactions higher than the compose sequence
                if (trSeq != -1 && tr.trId > trSeq) {
                    break;
                }
                tr.pubId = c.getInt(OSETR_PUBID);
                tr.prio = c.getInt(OSETR_PRIO);
                tr.type = c.getInt(OSETR_TYPE);
                byte[] ids = c.getBytes(OSETR_SNAPIDS);
                if (ids != null) {
                    // A length not divisible by 4 cannot be a packed int array.
                    if ((ids.length & 0x03) != 0) {
                        throw new SqliteException(INTERNAL_ERROR,
                            null, new Exception("Invalid length of snapId array"));
                    }
                    tr.snapIds = new int[ids.length >> 2];
                    DataInputStream dis =
                        new DataInputStream(new ByteArrayInputStream(ids));
                    for (int i = 0; i < tr.snapIds.length; i++) {
                        tr.snapIds[i] = dis.readInt();
                    }
                    dis.close();
                }
                list.add(tr);
            }
            src = new Transaction[list.size()];
            for (int i = 0; i < src.length; i++) {
                src[i] = (Transaction) list.get(i);
            }
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.getTransactions");
            Debug.addDiag(e, "dbName", db.name);
            Debug.addDiag(e, "pubId", pubId);
            Debug.addDiag(e, "prio", prio);
            Debug.addDiag(e, "type", type);
            throw new PluginException(e);
        } finally {
            SqliteUtils.closeCursor(c);
            SqliteUtils.closeStmt(st);
        }
        return src;
    }

    /**
     * Binds TRID and SNAPID on the cached data select and returns its open cursor. For snapshots
     * with blob columns it also prepares selBlobs, in the ROWID or DATA form per
     * db.p.sqlite3Blobs, for the caller to bind.
     */
    DBCursor initRead(long trId, SqliteSnap snap) throws Exception {
        if (selData != null) {
            selData.reset(true);
        } else {
            selData = conn.createStatement(SEL_DATAQ_TXT);
        }
        selData.bindLong(1, trId);
        selData.bindInt(2, snap.snapId);
        if (snap.blobCols != null && snap.blobCols.size() != 0) {
            if (selBlobs != null) {
                selBlobs.reset(true);
            } else {
                selBlobs = conn.createStatement(
                    db.p.sqlite3Blobs ? SEL_BLOBQ_ROWID_TXT : SEL_BLOBQ_DATA_TXT);
            }
        }
        return selData.executeQuery();
    }

    /**
     * Binds TRID and SNAPID on the cached data insert. For snapshots with blob columns it also
     * binds TRID on the blob insert and prepares the query getLastRowId runs.
     */
    void initWrite(long trId, SqliteSnap snap) throws Exception {
        if (insData != null) {
            insData.reset(true);
        } else {
            insData = conn.createStatement(INS_DATAQ_TXT);
        }
        insData.bindLong(1, trId);
        insData.bindInt(2, snap.snapId);
        if (snap.blobCols == null || snap.blobCols.size() == 0) {
            return;
        }
        if (insBlob != null) {
            insBlob.reset(true);
        } else {
            insBlob = conn.createStatement(INS_BLOBQ_TXT);
        }
        insBlob.bindLong(1, trId);
        if (selLastRowId == null) {
            selLastRowId = conn.createStatement(SEL_LAST_ROWID_TXT);
        }
    }

    /**
     * Compares SYNC_SEQ in the queue and the main database, passing -1 as the default. A main
     * value above the queue's is an internal error. A queue value above the main one rolls back
     * the OSE$TABLES changes and removes incoming transactions past the main value. Equal values
     * commit those changes, reload snapshots and raise each publication's counter. SYNC_TR_STATE
     * returns to 0 after any case that does not throw.
     */
    void recoverLastSync() throws Exception {
        long syncSeq = SqliteDB.getTrSeq(conn, SYNC_SEQ, -1);
        long dbseq = SqliteDB.getTrSeq(db.conn, SYNC_SEQ, -1);
        if (dbseq > syncSeq) {
            throw new SqliteException(INTERNAL_ERROR);
        } else if (dbseq < syncSeq) {
            db.executeBatch(conn, ROLLBACK_OSE_TBL_TXT);
            removeLeftOverTrans(dbseq, true);
        } else {
            db.executeBatch(conn, COMMIT_OSE_TBL_TXT);
            db.removeSnapshots();
            db.loadSnapshots();
            DBStatement st = null;
            try {
                st = conn.createStatement(
                    "SELECT MIN(TRID - 1) FROM OSE$TRANS " +
                    "WHERE PUBID = ? AND TYPE = 1");
                for (int i = 0, cnt = db.pubs.size(); i < cnt; i++) {
                    SqliteDB.Pub p = (SqliteDB.Pub) db.pubs.get(i);
                    long lastSeq = SqliteDB.getTrSeq(conn, p.id);
                    st.bindInt(1, p.id);
                    // MIN(TRID - 1) is mapped back by -trSeq - 1: lowest TRID -7 gives -8 and then
                    // 7, the highest queued incoming sequence for the publication. A result of 0
                    // leaves the publication alone.
                    long trSeq = SqliteUtils.execScalarLong(st);
                    if (trSeq != 0) {
                        trSeq = -trSeq - 1;
                        // The counter is only raised, or set when it reads -1.
                        if (lastSeq == -1 || trSeq > lastSeq) {
                            SqliteDB.setTrSeq(conn, p.id, trSeq);
                        }
                    }
                    st.reset(true);
                }
            } finally {
                SqliteUtils.closeStmt(st);
            }
        }
        SqliteDB.setTrSeq(conn, SYNC_TR_STATE, SYNC_TR_STATE_0);
    }

    /**
     * Deletes a transaction's blob rows, then its data rows, then its OSE$TRANS row; each
     * statement is closed before the next is created.
     */
    void removeTransaction(long trId) throws PluginException {
        DBStatement st = null;
        try {
            st = conn.createStatement(DEL_BLOBQ_TXT);
            st.bindLong(1, trId);
            st.executeUpdate();
            st.close();
            st = null;
            st = conn.createStatement(DEL_DATAQ_TXT);
            st.bindLong(1, trId);
            st.executeUpdate();
            st.close();
            st = null;
            st = conn.createStatement(DEL_TRANS_TXT);
            st.bindLong(1, trId);
            st.executeUpdate();
        } catch (Exception e) {
            Debug.addDiag(e, "SqliteQDB.removeTransaction");
            Debug.addDiag(e, "dbName", db.name);
            Debug.addDiag(e, "trId", trId);
            throw new PluginException(e);
        } finally {
            SqliteUtils.closeStmt(st);
        }
    }

}
