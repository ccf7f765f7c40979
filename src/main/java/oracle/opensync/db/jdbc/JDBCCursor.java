/*
 * Adapts a ResultSet produced by JDBCStatement.executeQuery to the library's cursor interface.
 * Columns are read by JDBC's 1-based index, and the row pointer starts before the first row, so
 * next must return true before any getter is used. Each getter delegates to the matching ResultSet
 * method and wraps any exception in DBException. Dates arrive as Timestamps turned into
 * java.util.Date, and binary columns as BufferedBlob, which mirrors how JDBCStatement binds them.
 * close releases only the ResultSet; the statement stays open and reusable.
 */
package oracle.opensync.db.jdbc;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

import oracle.opensync.db.BaseCursor;
import oracle.opensync.db.BufferedBlob;
import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;

class JDBCCursor extends BaseCursor
   {
    /**
     * Owning statement, kept only so getStatement can return it.
     */
    private DBStatement stmt;
    private ResultSet rs;

    JDBCCursor(JDBCStatement stmt, ResultSet rs)
       {
            this.stmt = stmt;
            this.rs = rs;
        }

    public void close() throws DBException
       {
            try
       {
                this.rs.close();

            }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    /**
     * Goes through getBytes, so an SQL NULL gives a null blob rather than an empty one, and errors
     * already arrive as DBException.
     */
    public DBBlob getBlob(int index) throws DBException
       {
        byte[] bytes = getBytes(index);
        
        return bytes != null ? new BufferedBlob(bytes) : null;
    }

    public boolean getBoolean(int index) throws DBException
       {
        try
       {
            // Following JDBC, an SQL NULL column reads as false here and as 0 in the numeric
            // getters below.
            return this.rs.getBoolean(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public byte getByte(int index) throws DBException
       {
        try
       {
            return this.rs.getByte(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public byte[] getBytes(int index) throws DBException
       {
        try
       {
            return this.rs.getBytes(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public Date getDate(int index) throws DBException
       {
        try
       {
            // A Timestamp is read instead of a date so that the time of day and milliseconds are
            // kept.
            Timestamp ts = this.rs.getTimestamp(index);
            
            // Only millisecond precision survives the conversion; a stored value of
            // 12:00:00.123456789 comes back as 12:00:00.123.
            return ts != null ? new Date(ts.getTime()) : null;

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public double getDouble(int index) throws DBException
       {
        try
       {
            return this.rs.getDouble(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public float getFloat(int index) throws DBException
       {
        try
       {
            return this.rs.getFloat(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public int getInt(int index) throws DBException
       {
        try
       {
            return this.rs.getInt(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public long getLong(int index) throws DBException
       {
        try
       {
            return this.rs.getLong(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public short getShort(int index) throws DBException
       {
        try
       {
            return this.rs.getShort(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    /**
     * Returns the stored reference without touching the database, so no exception wrapping is
     * needed.
     */
    public DBStatement getStatement() throws DBException
       {
            return this.stmt;
        }

    public String getString(int index) throws DBException
       {
        try
       {
            // An SQL NULL comes back as null, unlike the primitive getters.
            return this.rs.getString(index);

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }

    public boolean next() throws DBException
       {
        try
       {
            // The first call moves onto the first row; the call after the last row returns false
            // and leaves no current row to read.
            return this.rs.next();

        }   catch (Exception e)
       {
                throw new DBException(e);
            }
        }
    }
