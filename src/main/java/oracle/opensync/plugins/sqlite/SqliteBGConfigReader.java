/*
 * Reads the network configuration record from the C$SCRIPTS table of the given connection. The
 * single TEXT value whose SCRIPT_TYPE is NETCONFIG becomes the record's data. If no row matches,
 * or the query cannot be prepared, the result is null. A second matching row is an error, and any
 * config type other than NETWORK is rejected.
 */
package oracle.opensync.plugins.sqlite;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;
import oracle.opensync.osp.ConfigRecord;
import oracle.opensync.osp.PluginException;
import oracle.opensync.util.Debug;

class SqliteBGConfigReader
    implements       SqliteExceptionConstants
{
    /**
     * SCRIPT_TYPE value that marks the network configuration row.
     */
    static final String NET_REC_TYPE = "NETCONFIG";

    
    static ConfigRecord getConfigRecord(DBConnection conn, int configType)
        throws PluginException
    {
        DBCursor       rs   = null;
        DBStatement    stmt = null;
        ConfigRecord   rec  = null;

        
        switch (configType)
        {
            case ConfigRecord.NETWORK:
                StringBuffer sql = new StringBuffer(128);

                
                // Builds SELECT TEXT FROM C$SCRIPTS WHERE SCRIPT_TYPE = 'NETCONFIG'.
                sql.append("SELECT TEXT FROM ").append("C$SCRIPTS");
                sql.append(" WHERE SCRIPT_TYPE = '").append(NET_REC_TYPE).append('\'');

                // No config record if the statement cannot be prepared
                try
                {
                    stmt = conn.createStatement(sql.toString());
                }
                catch (DBException ignored)
                {
                    // rec is still null here, so a failed prepare is reported as no record rather
                    // than as an error.
                    return rec;
                }

                try
                {
                    rs   = stmt.executeQuery();
                    
                    // The record is created only when a row exists; otherwise rec stays null and
                    // the caller gets null.
                    if (rs.next())
                    {
                        rec      = new ConfigRecord();
                        rec.type = configType;
                        rec.data = rs.getBytes(1);
                        
                        // More than one NETCONFIG row cannot be reduced to one record, so it
                        // raises INTERNAL_ERROR, which the catch below wraps in PluginException.
                        if (rs.next())
                            throw new SqliteException(INTERNAL_ERROR);
                    }
                    // Leaves the switch once finally has closed the cursor and statement; without
                    // this break, control would fall into default and throw.
                    break;
                }
                catch (Exception e)
                {
                    throw new PluginException(e);
                }
                finally
                {
                    SqliteUtils.closeCursor(rs);
                    SqliteUtils.closeStmt(stmt);
                }

            default:
                // Any type other than NETWORK ends here.
                throw Debug.error("Invalid config record type: " + configType);
        }

        return rec;
    }
}
