/*
 * Applies Records in the reader's layout to a snapshot table and, unless the snapshot is
 * read-only, to its version table. Statements are prepared lazily and cached in stmt: slots 0 to 2
 * hold the snapshot statement for each DML type, 3 to 5 the matching version-table statement (type
 * + 3), and 6 the row-id lookup. write calls doWrite, which binds values decoded from the record
 * buffer. When nothing was affected or an exception is raised, it falls back to another DML type,
 * and as a last step drops unique indexes with conflict rule 'U' and retries. With sqlite3 blobs,
 * blob columns are written as zero-filled blobs of the recorded size and reopened by row id for
 * writing.
 */
package oracle.opensync.plugins.sqlite;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;
import oracle.opensync.db.PluginBlob;
import oracle.opensync.db.sqlite.SqliteConnection;
import oracle.opensync.db.sqlite.SqliteStatement;
import oracle.opensync.osp.Blob;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.SnapshotWriter;
import oracle.opensync.util.Debug;
import oracle.opensync.util.ObjectList;

public class SqliteSnapWriter implements SnapshotWriter, SqliteExceptionConstants
{
	// 将预编译好的Statement SQL语句缓存到对象中，而不是每次都编译。
	private static final int NUM_STMT = 7;
	static final int OFF_PRIO = 1;
	static final int OFF_SVER = 2;
    static final int OFF_CVER = 3;
    static final int VER_COL_CNT = 3;									// 表中版本信息的共通列字段个数: 3个，包含:prio,svrVer,clientVer
    private static final int SELROWID_IDX = 6;			// 对应Select Statement SQL语句的索引。用于获取rowId列的值。

	private SqliteSnap snap;
	private int colStSize;
	/**
	 * npkCnt is the number of bind slots that non-key values take in an update; the key values
	 * start after them.
	 */
	private int pkCnt;
	private int npkCnt;

	private DBConnection conn;
	private DBStatement stmt[];

    private Blob[] blobs;
    /**
     * Only allocated with sqlite3 blobs; for each record it holds, in order, the column index of
     * each non-null blob column.
     */
    private int[] blobCols;

    /**
     * The drCC batch runs at most once per snapshot while needCC is false, and the snapshot is
     * flagged as having records as soon as a writer exists.
     */
    SqliteSnapWriter(SqliteSnap snap) throws Exception
	{
		this.snap = snap;
		colStSize = SqliteUtils.getColStateSize(snap.cols.length);
		pkCnt = snap.pkCols.size();
		npkCnt = snap.cols.length - pkCnt;
		conn = snap.db.conn;

		stmt = new DBStatement[NUM_STMT];	// 将预编译好的Statement SQL语句缓存到对象中，而不是每次都编译。

        if (snap.blobCols != null && snap.blobCols.size() != 0) {
            blobs = new PluginBlob[snap.blobCols.size()];
            if (snap.db.p.sqlite3Blobs) {
                blobCols = new int[blobs.length];
            }
        }

		if(!snap.readOnly) {
            if (!snap.needCC) {
                snap.db.executeBatch(conn, snap.drCC);
                snap.needCC = true;
            }
        }

        snap.hasRecs = true;
	}
	// 按值的类型绑定字符串或字节数组
    private void bindVal(DBStatement s, int i, Object val) throws Exception
	{
		if (val instanceof String)
		{
            s.bindString(i + 1, (String)val);
		}
		else
		{
            s.bindBytes(i + 1, (byte[])val);
		}
	}
    // 关闭并清除缓存的语句
    private void clearStmt(int i)
	{
		SqliteUtils.closeStmt(stmt[i]);
		stmt[i] = null;
	}
	// 删除本快照上冲突规则为'U'的索引，并在索引表中标记为已禁用。
    private boolean disableConstraints() throws Exception
	{
        DBCursor cs = null;
        DBStatement s = null;
        StringBuffer sb;
        int i, n;
        String name;
        ObjectList idxs;

        // 没有索引快照或已删除过唯一索引时，直接返回
        if (snap.db.idxSnap == null || snap.droppedUK) {
            return false;
        }
        idxs = new ObjectList(4);
        sb = new StringBuffer(128);
        sb.append("SELECT ").append("PUBLICATION");
        sb.append(", ").append("NAME");
        sb.append(" FROM ").append("C$ALL_INDEXES");
        sb.append(" WHERE ").append("CONFLICT_RULE");
        sb.append(" = 'U' AND ").append("OSE$STATE").append(" IS NULL");
        try {
            s = conn.createStatement(sb.toString());
            cs = s.executeQuery();
            while (cs.next()) {
                name = cs.getString(1);
                String idxPrefix = cs.getString(2);
                i = idxPrefix.indexOf('.');
                if (i != -1) {
                    idxPrefix = idxPrefix.substring(i + 1);
                }
                // 查询对应的快照表名
                if (idxPrefix.equals(snap.name)) {
                    idxs.add(name);
                }
            }
        } finally {
            SqliteUtils.closeCursor(cs);
            SqliteUtils.closeStmt(s);
        }
        for (i = 0, n = idxs.size(); i < n; i++) {
            name = (String)idxs.get(i);     // 索引名称
            try {
                snap.db.executeUpdate(conn, "DROP INDEX " + SqliteUtils.quote(name));
            } catch (DBException e) {
            }
        }
        snap.db.idxSnap.hasRecs = true;
        s = null;
        sb.setLength(0);
        sb.append("UPDATE ").append("C$ALL_INDEXES");
        sb.append(" SET ").append("OSE$STATE").append(" = '");
        sb.append("I");
        sb.append("' WHERE ").append("PUBLICATION").append(" = ?");
        try {
            s = conn.createStatement(sb.toString());
            for (i = 0; i < n; i++) {
                s.bindString(1, (String)idxs.get(i));
                if (s.executeUpdate() != 1) {
                    throw new SqliteException(INTERNAL_ERROR);
                }
            }
        } finally {
            SqliteUtils.closeStmt(s);
        }
        snap.droppedUK = true;
        return true;
    }

    /**
     * Returns false when the snapshot statement changed no rows, which write treats as a missing
     * row; an insert is expected to change one. With sqlite3 blobs, blob values are bound as zero
     * blobs, and the opened blobs are put back into rec for the caller to fill.
     */
    private boolean doWrite(Record rec, int type) throws Exception
	{
		DBStatement s = stmt[type];
		if (s == null)
		{
			// 创建一个与主要行为相对应的快照表更新语句。
            if (type != 0 && snap.pkCols.size() == 0) {
                throw new SqliteException(SNAP_IS_READONLY_NO_PK, snap.name);
            }
            stmt[type] = conn.createStatement(snap.makeUpdStmt(type));
			s = stmt[type];
		}
		else
		{
			s.reset(true);
        }
        // 检索当前行为对应的版本表语句
        DBStatement vs;
        if (!snap.readOnly) {
            int index = type + 3;	// 版本表语句在Statement数组中位于type + 3
            vs = stmt[index];
            if (vs == null) {
                stmt[index] = conn.createStatement(snap.makeUpdStmt(index));
                vs = stmt[index];
            } else {
                vs.reset(true);
            }
		}
		else
		{
            vs = null;
        }
        // 将buffer转换成InputStream用于读取列值
        ByteArrayInputStream in = new ByteArrayInputStream(rec.buf, 0, rec.length);
        // 跳过列状态区
        if (in.skip(colStSize) != colStSize) {
            throw new SqliteException(INVALID_RECORD, snap.name);
        }
        int i, k, colState, bindIndex, colCnt;
        boolean isNull, isPK;
        Object val;
        int blobcnt = 0;
        // 循环绑定每列的值
        bindIndex = 0;
        // 删除时只绑定前pkCnt列，并都作为主键列处理
        colCnt = (type != 2) ? snap.cols.length : pkCnt;
        for (i = k = 0; i < colCnt; i++) {
            if (type == 2) {
                isNull = false;
                isPK = true;
            } else {
                colState = SqliteUtils.getColState(rec.buf, i); // 获取列状态
                isNull = (colState != 1);
                isPK = snap.isPKCol(i);
                if (isNull && isPK) {
                    throw new SqliteException(INVALID_RECORD, snap.name);
                }
            }
            // Blob columns are never keys, and their content is not in the value stream, so in is
            // not advanced here.
            if (snap.isBlobCol(i)) {
                Debug.check(!isPK);
                if (isNull) {
                    s.bindNull(bindIndex + 1);
                } else if (blobCols != null) {
                    blobCols[blobcnt++] = i;
                } else {
                    s.bindBlob(bindIndex + 1, ((PluginBlob)rec.blobs[blobcnt++]).getBlob());
                }
            } else if (isNull) {
                s.bindNull(bindIndex + 1);
            } else {
                val = readVal(i, in);		// 得到快照中指定列号的值
                if (val == null) {
                    throw new SqliteException(INVALID_RECORD, snap.name);
                }
                // An update binds non-key values first and key values after them for the WHERE
                // part. With columns (id key, name, price), name goes to 1, price to 2 and id to
                // 3, because bindIndex is not advanced for keys.
                if (isPK && type == 1) {
                    // 更新时主键列绑定在非主键列之后，k：当前主键列的索引
                    bindVal(s, npkCnt + k, val);
                } else {
                    bindVal(s, bindIndex, val);
                }
                if (isPK) {
                    if (vs != null) {
                        // The version statement takes the keys after prio, svrVer and cliVer for
                        // an update and first otherwise, so for an update with one key the key
                        // binds to position 4.
                        bindVal(vs, (type == 1) ? (k + VER_COL_CNT) : k, val);
                    }
                    k++;
                }
            }
            bindIndex += (isPK && (type == 1)) ? 0 : 1;
        }
        Debug.check(blobCols != null || (blobcnt == rec.blobCnt));
        if (blobCols != null) {
            // 缓存区末尾为各Blob的大小
            if (in.available() != (blobcnt << 3)) {
                throw new SqliteException(INVALID_RECORD, snap.name);
            }
            long length;
            for (i = 0; i < blobcnt; i++) {
                length = SqliteUtils.readLong(in);  // 读取Blob变量的大小
                ((SqliteStatement)s).bindZeroBlob(blobCols[i] + 1, length);    // 按大小绑定零填充的Blob
            }
        }
		// No row changed: write then retries an update as an insert and ignores a delete.
		if (s.executeUpdate() == 0) {
            Debug.check(type != 0);
            return false;
        }

        if (vs != null) {
            // 删除时不绑定版本数据
            if (type != 2) {
                // The version values are prio 1, server version and client version. They come
                // first for an update and after the pkCnt keys for an insert, so with two keys an
                // insert binds prio at 3.
                if (type == 1) {
                    k = 0;
                } else {
                    k = pkCnt;
                }
                vs.bindInt(k + 1, 1);
                vs.bindInt(k + 2, rec.svrVer);
                vs.bindInt(k + 3, rec.cliVer);
            }
            // The version row is missing, so a non-delete change inserts one through updVer with
            // type 0.
            if (vs.executeUpdate() == 0) {
                Debug.check(type != 0);
                if (type != 2) {
                    updVer(rec, 0);
                }
            }
        }
        // 使用sqlite3 Blob时打开新写入的Blob
        if (blobCols != null && blobcnt != 0) {
            long rowId = -1;
            SqliteConnection sqliteCli = (SqliteConnection) conn;
            if (type == 0) {
                rowId = sqliteCli.lastInsertRowId(); // 取出新增的记录rowId
            } else {
                rowId = getRowId(rec);
            }
            DBBlob blob;
            for (i = 0; i < blobcnt; ++i) {
                // 打开Blob字段
                blob = sqliteCli.openBlob("main", snap.name, snap.getUCol(blobCols[i]), rowId, true);
                blobs[i] = new PluginBlob(blob);
            }
        }
        if (blobCols != null) {
            rec.blobCnt = blobcnt;
            rec.blobs = blobs;
        }
        return true;
    }

    /**
     * Binds the key values in column order to the row-id select and returns the first row's id; a
     * record with no matching row is invalid.
     */
    private long getRowId(Record rec) throws Exception
	{
		DBStatement s = stmt[SELROWID_IDX];
		if (s == null)
		{
            s = conn.createStatement(snap.makeSelectRowId());
            stmt[SELROWID_IDX] = s;
        }
        else
        {
            s.reset(false);
        }
        // 将buffer转换成InputStream用于读取列值
        ByteArrayInputStream in = new ByteArrayInputStream(rec.buf, 0, rec.length);
        // 跳过列状态区
        if (in.skip(colStSize) != colStSize) {
            throw new SqliteException(INVALID_RECORD, snap.name);
        }

        Object val;
        for (int i = 0, k = 0; i < snap.cols.length; i++) {
            int colState = SqliteUtils.getColState(rec.buf, i);
            // Null and blob columns have no bytes in the value stream, so only present non-blob
            // columns are read, which keeps reading aligned with the buffer.
            if (colState == 1 && !snap.isBlobCol(i)) {            
                val = readVal(i, in);		// 得到快照中指定列号的值
                if (val == null) {
                    throw new SqliteException(INVALID_RECORD, snap.name);
                }
                if (snap.isPKCol(i)) {
                    bindVal(s, k++, val);
                    if (k >= pkCnt) {
                        break;
                    }
                }
            }
        }
        long rowId;
        DBCursor cursor = null;
        try {
            cursor = s.executeQuery();
            if (cursor.next()) {
                rowId = cursor.getLong(1);
                cursor.next();
            } else {
                throw new SqliteException(INVALID_RECORD, snap.name);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return rowId;
    }

	// 从流中读取指定列的值
    private Object readVal(int colIdx, InputStream in) throws Exception
    {
        if (snap.isBinaryCol(colIdx)) {
            return SqliteUtils.readBytes(in);
        }
        return SqliteUtils.readString(in);
    }
    // 绑定主键和版本信息，执行对应的版本表语句
    private void updVer(Record rec, int aType) throws Exception
	{
        int i, k;
        Object val;
        int type = aType + 3;		// 版本表语句在Statement数组中位于aType + 3

        //首先，确保更新操作的语句已经分配
		DBStatement s = stmt[type];
		if (s == null)
		{
			stmt[type] = conn.createStatement(snap.makeUpdStmt(type));
			s = stmt[type];
		}

		// 将buffer转换成InputStream，用于读取快照数据
        ByteArrayInputStream in = new ByteArrayInputStream(rec.buf, 0, rec.length);
		// 跳过列状态区
        if (in.skip(colStSize) != colStSize)
		{
            throw new SqliteException(INVALID_RECORD, snap.name);
        }
		// 循环绑定主键列的值
		for (i = k = 0; i < snap.cols.length; i++)
		{
			int colState = SqliteUtils.getColState(rec.buf, i);	// 获取列状态

			if (colState == 1 && !snap.isBlobCol(i))
			{
                val = readVal(i, in);		// 得到快照中指定列号的值
                if (val == null) {
                    throw new SqliteException(INVALID_RECORD, snap.name);
                }
                if (snap.isPKCol(i)) {
					/*
					 * k是主键记录索引，i是快照列索引
					 */
                    int r = (aType == 1) ? VER_COL_CNT : 0;
                    bindVal(s, k + r, val);
                    if (++k >= pkCnt) {
                        break;
                    }
                }
            }
        }
		// 绑定prio, svrVer, cliVer
        k = (aType == 1) ? 0 : pkCnt;
        s.bindInt(k + 1, 1);
        s.bindInt(k + 2, rec.svrVer);
        s.bindInt(k + 3, rec.cliVer);
		if (s.executeUpdate() == 0) {
            throw new SqliteException(INTERNAL_ERROR);
        }
    }

	/**
	 * Only closes the cached statements; the stmt entries stay set.
	 */
	public void close() throws PluginException
	{
        try {
            for (int i = 0; i < NUM_STMT; i++) {
                if (stmt[i] != null)
                    stmt[i].close();
            }
        } catch (Exception e) {
            throw new PluginException(e);
        }
	}

    /**
     * Used only when sqlite3 blobs are off; delete records carry no blob columns, so they are
     * skipped.
     */
    public void createBlobs(Record rec) throws PluginException
	{
        Debug.check(!snap.db.p.sqlite3Blobs);
		try
		{
            //删除不需要Blob列
			if (blobs != null && rec.type != 2)
			{
                SqliteUtils.createBlobs(conn, snap, blobs, rec);
			}
		}
		catch (Exception e)
		{
            throw new PluginException(e);
        }
    }

    public boolean expectBlobs() throws PluginException
    {
        return (blobs != null);
    }

    /**
     * Removes every row of the snapshot table and adds context to any failure.
     */
    public void truncate() throws PluginException
	{
		try
		{
            snap.db.executeUpdate(conn, "DELETE FROM " + snap.name);
		}
        catch (Exception e)
		{
            Debug.addDiag(e, "SqliteSnapWriter.truncate");
            Debug.addDiag(e, "dbName", snap.db.name);
            Debug.addDiag(e, "snapId", snap.snapId);
            Debug.addDiag(e, "snapName", snap.name);
            throw new PluginException(e);
        }
    }

    /**
     * An update that changed no row is retried as an insert. A delete that changed no row still
     * counts as written, and any other write that changed nothing returns false.
     */
    public boolean write(Record rec) throws PluginException
	{
        try
		{
            if (doWrite(rec, rec.type)) {
				// 成功
			}
            else if (rec.type == 1 && doWrite(rec, 0)) {
				// 按插入写入成功
			}
            else if (rec.type == 2) {
				// fall through and ignore the delete.
			}
			else
			{
                return false;
            }
            return true;
		}
		catch (Exception e)
		{
            // The failed statement is closed and cleared so that the next call prepares it again,
            // and a failing insert is then tried once as an update. If that also fails, unique
            // indexes are dropped and write is called again. If that retry fails too,
            // disableConstraints returns false, so the last exception is rethrown with context.
            clearStmt(rec.type);
            Exception ex = e;
            if (rec.type == 0) {
                try {
                    return doWrite(rec, 1);
                } catch (Exception e2) {
                    clearStmt(1);
                    ex = e2;
                }
            }
            try {
                // 没有可禁用的约束时抛出最后的异常
                if (!disableConstraints())
                    throw ex;
                return write(rec);
            } catch (Exception e2) {
                Debug.addDiag(e2, "SqliteSnapWriter.write");
                Debug.addDiag(e2, "dbName", snap.db.name);
                Debug.addDiag(e2, "snapName", snap.name);
                Debug.addDiag(e2, "dmlType", rec.type);
                Debug.addDiag(e2, "bufLen", rec.length);
                Debug.addDiag(e2, "blobCnt", rec.blobCnt);
                throw new PluginException(e2);
            }
        }
    }
}
