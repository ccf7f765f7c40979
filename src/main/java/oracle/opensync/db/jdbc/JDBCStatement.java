/*
 * Wraps a PreparedStatement created by JDBCConnection.createStatement. Callers bind parameters by
 * 1-based index, then call executeQuery to get a JDBCCursor or executeUpdate to get a row count.
 * reset(true) clears the bindings before the statement is reused. Dates are bound as Timestamps
 * and blobs as plain byte arrays, matching what JDBCCursor reads back. Each JDBC exception is
 * rethrown as DBException.
 */
package oracle.opensync.db.jdbc;

import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;

import oracle.opensync.db.BaseStatement;
import oracle.opensync.db.BufferedBlob;
import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;
import oracle.opensync.util.Utils;

class JDBCStatement extends BaseStatement
   {
    /**
     * Owning connection, returned by getConnection.
     */
    private DBConnection conn;
    private PreparedStatement stmt;

    JDBCStatement(JDBCConnection conn, PreparedStatement stmt)
       {
            this.conn = conn;
            this.stmt = stmt;
        }

    /**
     * A null blob binds SQL NULL, and an empty blob is rejected with OPERATION_NOT_SUPPORTED. Any
     * other blob must be a BufferedBlob, or the cast fails with ClassCastException.
     */
    public void bindBlob(int index, DBBlob blob) throws DBException
       {
        if (blob != null)
        {
            if (blob.size() == 0)
                throw new DBException(new UtilException(
                    UtilExceptionConstants.OPERATION_NOT_SUPPORTED,
                    "JDBCStatement.bindBlob(empty blob)"));

            BufferedBlob bb = (BufferedBlob) blob;

            // Only the first size() bytes of the backing array are bound. For example, with a
            // 16-byte array and size 10, bindBytes copies just 10 bytes; the size is cast to int,
            // so it must fit in an int.
            bindBytes(
                index,
                bb.array(),
                0,
                (int) bb.size());

        }   else bindBytes(index, null);
        }

    public void bindBoolean(int index, boolean value) throws DBException
       {
        try
       {
            this.stmt.setBoolean(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindByte(int index, byte value) throws DBException
       {
        try
       {
            this.stmt.setByte(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindBytes(int index, byte[] value) throws DBException
       {
        try
       {
            this.stmt.setBytes(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    /**
     * Binds count bytes of value starting at offset. For example, offset 2 and count 3 on an
     * 8-byte array bind a new 3-byte array of elements 2 to 4. A null array, or the whole array
     * (offset 0 and count equal to its length), is passed to JDBC as it is, with no copy.
     */
    public void bindBytes(int index, byte[] value, int offset, int count)
        throws DBException
       {
        try
       {
            if (value != null && (offset != 0 || count != value.length))
            {
                // JDBC setBytes takes a whole array, so a sub-range needs its own array of exactly
                // count bytes.
                byte[] b = new byte[count];

                Utils.copy(b, 0, value, offset, count);

                this.stmt.setBytes(index, b);

            }   else this.stmt.setBytes(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindDate(int index, Date value) throws DBException
       {
        try
       {
            // The value is bound as a Timestamp so the time of day and milliseconds are kept; null
            // binds SQL NULL.
            if (value != null)
                this.stmt.setTimestamp(index, new Timestamp(value.getTime()));
            else
                this.stmt.setTimestamp(index, null);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindDouble(int index, double value) throws DBException
       {
        try
       {
            this.stmt.setDouble(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindFloat(int index, float value) throws DBException
       {
        try
       {
            this.stmt.setFloat(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindInt(int index, int value) throws DBException
       {
        try
       {
            this.stmt.setInt(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindLong(int index, long value) throws DBException
       {
        try
       {
            this.stmt.setLong(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindNull(int index) throws DBException
       {
        try
       {
            // Binds SQL NULL through setNull with a fixed type argument, whatever the column's
            // declared type.
            this.stmt.setNull(index, 0);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindShort(int index, short value) throws DBException
       {
        try
       {
            this.stmt.setShort(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void bindString(int index, String value) throws DBException
       {
        try
       {
            this.stmt.setString(index, value);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public void close() throws DBException
       {
        try
       {
            // JDBC also closes the statement's open ResultSet, so cursors obtained from
            // executeQuery are no longer usable afterwards; the connection stays open.
            this.stmt.close();
            
        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public DBCursor executeQuery() throws DBException
       {
        try
       {
                // Under JDBC, running the statement again closes the ResultSet of the previous
                // cursor from this statement.
                return new JDBCCursor(this, this.stmt.executeQuery());

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public int executeUpdate() throws DBException
       {
        try
       {
            // Returns the JDBC update count of the prepared SQL with the values bound at the time
            // of the call.
            return this.stmt.executeUpdate();

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public DBConnection getConnection() throws DBException
       {
            return this.conn;
        }

    /**
     * With false, nothing happens and the current bindings stay set, so the next execution reuses
     * the same values; with true, every parameter is cleared and must be bound again.
     */
    public void reset(boolean clearBindings) throws DBException
       {
        if (clearBindings)
        {
            try
       {
                this.stmt.clearParameters();

            }   catch (Exception e)
       {
                    throw new DBException(e);
                }
            }
        }
    }
