/*
 * Base for JDBC-backed factories. getConnection puts the subclass's URL prefix in front of the
 * given location, opens it through DriverManager with or without credentials, and wraps the result
 * in JDBCConnection. executeUpdate forwards to that connection's shared plain statement. A
 * subclass only has to supply getUrlPrefix and make sure its driver is loaded.
 */
package oracle.opensync.db.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBFactory;
import oracle.opensync.db.DBParameters;

public abstract class JDBCFactory extends DBFactory
   {
    public int executeUpdate(DBConnection conn, String sql) throws DBException
       {
            // conn must come from this factory; any other DBConnection type fails the cast with
            // ClassCastException, not DBException.
            return ((JDBCConnection) conn).executeUpdate(sql);
        }

    public DBConnection getConnection(String url, DBParameters params,
            boolean overwrite) throws DBException
       {
        try
        {
            String u = getUrlPrefix() + url;
            // Credentials are used only when params exists and has a user or a password; for
            // example, a user with a null password calls getConnection(u, user, null). With no
            // params, or both fields null, the URL-only overload is used.
            Connection conn = params != null &&
                (params.user != null || params.pwd != null) ?
                DriverManager.getConnection(
                    u,
                    params.user,
                    params.pwd == null ? null : new String(params.pwd)):
                DriverManager.getConnection(u);

            return new JDBCConnection(conn);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    /**
     * Text placed directly in front of every location given to getConnection, with no separator
     * added.
     */
    public abstract String getUrlPrefix();
    }
