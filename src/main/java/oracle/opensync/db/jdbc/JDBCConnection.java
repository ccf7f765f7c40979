/*
 * Wraps a java.sql.Connection as the library's connection type. Parameterised SQL goes through
 * createStatement, which prepares a new statement on each call. Plain SQL text goes through
 * executeUpdate, which reuses a single java.sql.Statement made once in the constructor. Every JDBC
 * failure is rethrown as DBException, and close releases the shared statement and then the
 * connection.
 */
package oracle.opensync.db.jdbc;

import java.sql.Connection;
import java.sql.Statement;

import oracle.opensync.db.BaseConnection;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;

public class JDBCConnection extends BaseConnection
   {
    private Connection conn;
    /**
     * Shared plain statement for executeUpdate, so each call does not create and close its own; it
     * lives exactly as long as the connection.
     */
    private Statement stmt;

    /**
     * The connection must be open here, because createStatement is called on it immediately and
     * any failure is thrown as a raw Exception rather than DBException.
     */
    public JDBCConnection(Connection conn) throws Exception
       {
            this.conn = conn;
            this.stmt = conn.createStatement();
        }

    public void close() throws DBException
       {
            try
       {
                // The statement is closed first because it belongs to the connection; if this
                // close throws, the connection close on the next line is not reached.
                this.stmt.close();
                this.conn.close();

            }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public DBStatement createStatement(String sql) throws DBException
       {
            try
       {
                // The returned JDBCStatement owns the new PreparedStatement and keeps a link back
                // to this connection; the caller must close it.
                return new JDBCStatement(this, this.conn.prepareStatement(sql));

            }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public int executeUpdate(String sql) throws DBException
       {
            try
       {
                // Returns the JDBC update count, for example 3 when an UPDATE touches three rows,
                // or 0 for statements that return nothing.
                return this.stmt.executeUpdate(sql);

            }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }
    }
