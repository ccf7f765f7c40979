/*
 * Abstract SQLite connection adding two operations to the base connection: the rowid of the last
 * inserted row, and a blob opened by database name, table, column and rowid, which can be written
 * to only when writable is true.
 */
package oracle.opensync.db.sqlite;

import oracle.opensync.db.BaseConnection;
import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBException;

public abstract class SqliteConnection extends BaseConnection
   {
    public abstract long lastInsertRowId();
    
    public abstract DBBlob openBlob(String dbName, String table, String column,
        long rowId, boolean writable) throws DBException;
    }
