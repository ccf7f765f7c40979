/*
 * Turns each row of a snapshot table into a Record whose buffer holds a column-state area, then
 * the encoded value of each non-null, non-blob column in column order, then one long per non-null
 * blob giving its size. The constructor prepares the snapshot's select, binds the start id and
 * opens a cursor. Each read call advances that cursor by one row, and close releases the cursor
 * and then the statement. Blob columns are not copied into the buffer but handed over as
 * PluginBlob objects, which are opened by row id when sqlite3 blobs are enabled.
 */
package oracle.opensync.plugins.sqlite;

import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBStatement;
import oracle.opensync.db.PluginBlob;
import oracle.opensync.db.sqlite.SqliteConnection;
import oracle.opensync.osp.Blob;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.SnapshotReader;
import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.ByteBufferOutputStream;
import oracle.opensync.util.Debug;

class SqliteSnapReader implements SnapshotReader, SqliteExceptionConstants
{
    /**
     * This value is 2^53. At or above this magnitude a double no longer holds every whole number,
     * so such values are taken from the column's text instead of from String.valueOf.
     */
    static final double MAX_DOUBLE_DECIMAL_PRECISION = 9007199254740992.0;
    
	/**
	 * 1-based cursor positions counted from snap.cols.length: the select returns the snapshot
	 * columns first, then row id, state, server version and client version. With 5 columns, the
	 * state is column 7.
	 */
	private final static int OFF_ROWID = 1;
	private final static int OFF_STATE = 2;
	private final static int OFF_SVER = 3;
	private final static int OFF_CVER = 4;

    private SqliteSnap snap;
    private int colStSize;
    /**
     * Reused on every read; pos indexes them, and only the first pos entries belong to the current
     * row.
     */
    private Blob[] blobs;
    private long[] blobSizes;
    private ByteBuffer buf;
    private DBConnection conn;
    private DBStatement stmt;
    private DBCursor cursor;

    SqliteSnapReader(SqliteSnap snap) throws Exception
    {
        this(snap, 1);
    }

    /**
     * Read-only snapshots are rejected before anything is opened; startId is bound as the select's
     * first parameter.
     */
    SqliteSnapReader(SqliteSnap snap, int startId) throws Exception
    {
        if (snap.readOnly) {
            throw new SqliteException(
                SNAP_IS_READONLY, snap.name);
        }
        this.snap = snap;
        colStSize = SqliteUtils.getColStateSize(snap.cols.length);
        if (snap.blobCols != null && snap.blobCols.size() != 0) {
            blobs = new PluginBlob[snap.blobCols.size()];
            blobSizes = new long[blobs.length];
        }
        buf = new ByteBuffer();
        conn = snap.db.conn;
        if(snap.metaType == 3) {
            snap.db.prepareSeq();
        }
        stmt = conn.createStatement(snap.makeSelect());
        stmt.bindInt(1, startId);
        cursor = stmt.executeQuery();
    }

    public void close() throws PluginException
    {
        try {
            cursor.close();
            stmt.close();
        } catch (Exception e) {
            throw new PluginException(e);
        }
    }

    public boolean read(Record rec) throws PluginException
    {
        int i, j, dmlType, pos = 0;
        int colStState = 0;
        boolean isNull = false;
        long rowId = -1;
        double d;

		try
		{
            if (!cursor.next()) {
                return false;
            }
            int off = snap.cols.length;
			
            dmlType = SqliteUtils.state2type(cursor.getString(off + OFF_STATE), snap);	// 将状态信息转换成DML类型
            rec.type = dmlType;			// 记录当前DML类型
			/*
			 * 获取svrVer和cliVer字段的值并将它们存储到相应字段中。 如果记录不是删除，则cliVer加1.
			 */
			rec.svrVer = cursor.getInt(off + OFF_SVER);	// Server version
			rec.cliVer = cursor.getInt(off + OFF_CVER);	// Client version
			// Deletes keep the stored client version; any other type carries it plus one, so a
			// stored 4 becomes 5.
			if (dmlType != 2)
                rec.cliVer++;

            // 使用sqlite3 Blob时获取行的rowId，以便按rowId打开Blob列
            if (blobs != null && snap.db.p.sqlite3Blobs) {
                rowId = cursor.getLong(off + OFF_ROWID);
            }

            // 将缓存区的当前指针定位到写入列值的初始位置
            buf.setSize(colStSize);
            ByteBufferOutputStream byteOut = new ByteBufferOutputStream(buf);
            for (i = 0; i < off; ++i)
			{
                if (snap.isBlobCol(i))
				{
                    DBBlob blob;
                    if (rowId != -1) {
                        isNull = cursor.isNull(i + 1);
                        if(!isNull) {
                            blob = ((SqliteConnection) conn).openBlob("main", snap.name,
                                    snap.getUCol(i), rowId, false);
                        } else {
                            blob = null;
                        }
                    } else {
                        blob = cursor.getBlob(i + 1);
                        isNull = (blob == null);
                    }
                    if (!isNull) {
                        blobs[pos] = new PluginBlob(blob);
                        blobSizes[pos++] = blob.size();
                    }
                } else if (snap.isBinaryCol(i)) {
                    byte[] bytes = cursor.getBytes(i + 1);
                    isNull = (bytes == null);
                    if (!isNull) {
                        SqliteUtils.writeBytes(byteOut, bytes);
                    }
                } else if (snap.isNumericColumn(i)) {
                    // A SQL NULL reads back as 0.0, so a zero is read again as a string to tell
                    // NULL from a real zero. Nonzero values below the limit use the double's text,
                    // so 2.5 gives "2.5". A whole value such as 1e17 uses the column text to keep
                    // all its digits.
                    d = cursor.getDouble(i + 1);                    
                    String str = null;
                    if(d % 1 == 0.0 && Math.abs(d) >= MAX_DOUBLE_DECIMAL_PRECISION) {
                        str = cursor.getString(i + 1);
                        isNull = false;
                    } else {
                        if(d != 0.0) {
                            str = String.valueOf(d);
                        } else {
                            str = cursor.getString(i + 1);
                        }                        
                        isNull = (str == null);
                    }                    
                    if(!isNull) {
                        SqliteUtils.writeString(byteOut, str);
                    }
                } else {
                    String str = cursor.getString(i + 1);
                    isNull = (str == null);
                    if(!isNull) {
                        SqliteUtils.writeString(byteOut, str);  
                    }
                }
                // 1 marks a present value; a null becomes 0 for a delete and 2 otherwise.
                colStState = isNull
                        ? (dmlType == 2 ? 0 : 2)
                        : 1;
                SqliteUtils.setColState(buf.array(), i, colStState);
            }

			/*
			 * 将Blob大小写入到缓存区中。
			 */
            if (pos != 0) {
                for (j = 0; j < pos; j++) {
                    SqliteUtils.writeLong(byteOut, blobSizes[j]);
                }
            }

            Debug.check(blobs != null || pos == 0);
            rec.buf = buf.array();		// 保存实际的记录数据
			rec.length = buf.size();
            rec.blobs = blobs;		// Record.blob数组
			rec.blobCnt = pos;		// Record.blobCnt
            return true;
		}
		catch (Exception e)
		{
            Debug.addDiag(e, "SqliteSnapReader.read");
            Debug.addDiag(e, "dbName", snap.db.name);
            Debug.addDiag(e, "snapName", snap.name);
            Debug.addDiag(e, "dmlType", rec.type);
            Debug.addDiag(e, "bufLen", rec.length);
            Debug.addDiag(e, "blobCnt", rec.blobCnt);
            throw new PluginException(e);
        }
    }
}
