/*
 * Reads queued rows of one snapshot from a queue database. The constructor gets a cursor from
 * qdb.initRead with lastTrId and the snapshot. Each read moves that cursor one row and fills the
 * caller's Record with a type derived from the state column, the versions and the data. For
 * snapshots with blob columns, it also fetches that row's blobs by row id through qdb.selBlobs,
 * either opened by id through the connection when sqlite3Blobs is set or taken from the result set
 * otherwise.
 */
package oracle.opensync.plugins.sqlite;

import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.PluginBlob;
import oracle.opensync.db.sqlite.SqliteConnection;
import oracle.opensync.osp.Blob;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.SnapshotReader;
import oracle.opensync.util.Debug;

class SqliteQueueReader
    implements       SnapshotReader, SqliteExceptionConstants
{
    /**
     * One-based column positions in the initRead cursor: data, state, server version, client
     * version and row id.
     */
    private static final int    DATAQ_S_DATA  = 1;
    private static final int    DATAQ_S_STATE = 2;
    private static final int    DATAQ_S_SVER  = 3;
    private static final int    DATAQ_S_CVER  = 4;
    private static final int    DATAQ_S_ROWID = 5;
    
    private DBCursor              queueCursor;
    private SqliteQDB             qdb;
    /**
     * A single array sized to the snapshot's blob column count and reused by every read, so the
     * next read overwrites the blobs a Record points to; null when the snapshot has no blob
     * columns.
     */
    private Blob[]                blobs;
    private SqliteSnap            snap;


    SqliteQueueReader(SqliteQDB qdb, long lastTrId, SqliteSnap snap)
    throws Exception
    {
        this.qdb  = qdb;
        this.snap = snap;

        queueCursor = qdb.initRead(lastTrId, snap);
        
        if (snap.blobCols != null && snap.blobCols.size() != 0)
            blobs = new PluginBlob[snap.blobCols.size()];
    }


    public void close() throws PluginException
    {
        SqliteUtils.closeCursor(queueCursor);
    }


    public boolean read(Record rec) throws PluginException
    {
        boolean  result = false;


        try
        {
            // At the end of the cursor, read returns false and leaves the Record unchanged.
            if (queueCursor.next())    
            {
                int      blobCnt = 0;

                rec.type   = SqliteUtils.state2type(queueCursor.getString(DATAQ_S_STATE), snap);
                rec.svrVer = queueCursor.getInt(DATAQ_S_SVER);
                rec.cliVer = queueCursor.getInt(DATAQ_S_CVER);                                
                rec.buf    = queueCursor.getBytes(DATAQ_S_DATA);
                // A null data column gives length 0.
                rec.length = rec.buf != null ? rec.buf.length : 0;

                // Blobs are fetched only for rows with data; a row with no data keeps blobCnt at
                // 0.
                if (blobs != null && rec.length != 0)
                {
                    DBCursor rs      = null;
                    long     rowId   = queueCursor.getLong(DATAQ_S_ROWID);

                    // selBlobs belongs to the queue database and is shared by every read, so it is
                    // reset and rebound to this row's id before each query.
                    qdb.selBlobs.reset(false);                    
                    qdb.selBlobs.bindLong(1, rowId);
                    
                    try
                    {
                        rs = qdb.selBlobs.executeQuery();
                        
                        while (rs.next())
                        {
                            DBBlob b;
                            
                            // More blob rows than blob columns do not fit the snapshot; with 2
                            // blob columns, a third row throws INVALID_RECORD.
                            if (blobCnt == blobs.length)
                                throw new SqliteException(INVALID_RECORD, snap.name);

                            if (snap.db.p.sqlite3Blobs)
                            {
                                // Column 1 holds a blob id, opened from table OSE$BLOBQ, column
                                // DATA, in the main database.
                                long blobId = rs.getLong(1);

                                b = ((SqliteConnection)qdb.conn).openBlob("main", "OSE$BLOBQ",
                                                     "DATA", blobId, false);
                                blobs[blobCnt++] = new PluginBlob(b);
                            }
                            else
                            {
                                b = rs.getBlob(1);
                                
                                // A null value is replaced by a blob created on the connection, so
                                // every fetched row fills a slot.
                                if (b == null)
                                    b = qdb.conn.createBlob();

                                blobs[blobCnt++] = new PluginBlob(b);
                            }
                        }
                    }
                    finally
                    {
                        // The blob cursor is closed even when INVALID_RECORD is thrown.
                        if (rs != null)
                            rs.close();
                    }
                }

                // blobCnt tells how many leading slots belong to this row; slots beyond it may
                // still hold blobs from an earlier row.
                rec.blobs   = blobs;
                rec.blobCnt = blobCnt;
                result      = true;
            }
            
            return result;
        }
        catch (Exception e)
        {
            // The Record values added here can come from a partly filled record or from the
            // previous row.
            Debug.addDiag(e, "SqliteQueueReader.read");
            Debug.addDiag(e, "dbName", snap.db.name);
            Debug.addDiag(e, "snapName", snap.name);
            Debug.addDiag(e, "dmlType", rec.type);
            Debug.addDiag(e, "bufLen", rec.length);
            Debug.addDiag(e, "blobCnt", rec.blobCnt);

            throw new PluginException(e);
        }
    }
}
