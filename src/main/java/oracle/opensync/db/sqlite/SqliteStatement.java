/*
 * Abstract statement type that adds bindZeroBlob, which binds a blob parameter at a given index
 * using only a byte size, not data.
 */
package oracle.opensync.db.sqlite;

import oracle.opensync.db.BaseStatement;
import oracle.opensync.db.DBException;

public abstract class SqliteStatement extends BaseStatement
   {
    public abstract void bindZeroBlob(int index, long size) throws DBException;
    }
