/*
 * Writes a snapshot's records into a SQLite queue through the insert statements held by qdb, after
 * the constructor has called initWrite for the queue. Each record becomes one row from insData.
 * When the snapshot has blob columns, each of the record's blobs is then added as a row from
 * insBlob, keyed by the row id of that data row. When sqlite3Blobs is set, write inserts
 * zero-filled blobs of the sizes given in the record and hands back writable handles on the
 * record. Otherwise createBlobs must fill rec.blobs first, and write binds those blobs directly.
 */
package oracle.opensync.plugins.sqlite;

import java.io.ByteArrayInputStream;

import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBStatement;
import oracle.opensync.db.PluginBlob;
import oracle.opensync.db.sqlite.SqliteConnection;
import oracle.opensync.db.sqlite.SqliteStatement;
import oracle.opensync.osp.Blob;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.SnapshotWriter;
import oracle.opensync.util.Debug;

class SqliteQueueWriter implements SnapshotWriter, SqliteExceptionConstants {
	private SqliteQDB qdb;
	private SqliteSnap snap;
	private Blob[] blobs;
	
	SqliteQueueWriter(SqliteQDB qdb, long queueId, SqliteSnap snap) throws Exception {
		this.qdb = qdb;
		this.snap = snap;
		qdb.initWrite(queueId, snap);
		// A null blobs array means the snapshot has no blob columns; expectBlobs reports this, and
		// both createBlobs and write skip blob handling.
		if ((snap.blobCols != null) && (snap.blobCols.size() != 0))
			this.blobs = new Blob[snap.blobCols.size()];
	}

	public void close() throws PluginException {
	}
	
	public void createBlobs(Record rec) throws PluginException {
		// Pre-created blobs are used only when sqlite3Blobs is off; in that mode write instead
		// creates the blobs itself.
		Debug.check(!snap.db.p.sqlite3Blobs);
		try {
			// record type 2 is a truncate
			if ((blobs != null) && (rec.type != 2))
				SqliteUtils.createBlobs(qdb.conn, snap, blobs, rec);
		}
		catch (Exception e) {
			throw new PluginException(e);
		}
	}

	public boolean expectBlobs() throws PluginException {
		return (blobs != null);
	}

	public void truncate() throws PluginException {
		Record rec = new Record();
		rec.type = 2;
		write(rec);
	}

	public boolean write(Record rec) throws PluginException {
		try {
			DBStatement stmt = qdb.insData;
			stmt.reset(false);
			// Only parameters 3 to 6 are bound for each record.
			stmt.bindBytes(3, rec.buf, 0, rec.length);
			stmt.bindString(4, SqliteUtils.type2state(rec.type));
			stmt.bindInt(5, rec.svrVer);
			stmt.bindInt(6, rec.cliVer);
			// Any update count other than one is treated as an internal error.
			if (stmt.executeUpdate() != 1)
				throw new SqliteException(INTERNAL_ERROR);
			int blobCnt = 0;
			if ((blobs != null) && (rec.type != 2)) { 
				if (snap.db.p.sqlite3Blobs)
					blobCnt = SqliteUtils.getBlobCount(snap, rec);
				else
					blobCnt = rec.blobCnt;
			}
			if (blobCnt != 0) {
				stmt = qdb.insBlob;
				// Each blob takes 8 bytes at the end of the buffer, so 3 blobs need a 24-byte
				// trailer.
				int blobSize = blobCnt << 3;
				// Verify that buffer is big enough:
				int stateSize = SqliteUtils.getColStateSize(snap.cols.length);
				if (rec.length < (blobSize + stateSize))
					throw new SqliteException(INVALID_RECORD, snap.name);
				// Write blobs to queue blob table:
				long rowId = qdb.getLastRowId();
				ByteArrayInputStream in = null;
				if (snap.db.p.sqlite3Blobs)
					in = new ByteArrayInputStream(rec.buf, rec.length - blobSize, blobSize);
				for (int i = 0; i < blobCnt; ++i) {
					stmt.reset(false);
					stmt.bindLong(2, rowId);
					if (in != null) {
						long blobSz = SqliteUtils.readLong(in);
						((SqliteStatement)stmt).bindZeroBlob(3, blobSz);
						stmt.executeUpdate();
						SqliteConnection con = (SqliteConnection)qdb.conn;
						long curRowId = con.lastInsertRowId();
						DBBlob blob = con.openBlob("main", "OSE$BLOBQ", "DATA", curRowId, true);
						blobs[i] = new PluginBlob(blob);
					}
					else {
						stmt.bindBlob(3, ((PluginBlob)rec.blobs[i]).getBlob());
						stmt.executeUpdate();
					}
				}
			}
			// Passes the writable handles and their count back to the caller through the record.
			if (snap.db.p.sqlite3Blobs) {
				rec.blobs = blobs;
				rec.blobCnt = blobCnt;
			}
			return true;
		}
		catch (Exception e) {
			Debug.addDiag(e, "SqliteQueueWriter.write");
			Debug.addDiag(e, "dbName", snap.db.name);
			Debug.addDiag(e, "snapName", snap.name);
			Debug.addDiag(e, "dmlType", rec.type);
			Debug.addDiag(e, "bufLen", rec.length);
			Debug.addDiag(e, "blobCnt", rec.blobCnt);
			throw new PluginException(e);
		}
	}
}
