/*
 * Derives the narrower typed getters of a cursor from a few reads that subclasses supply:
 * getBytes, getString, getLong and getDouble. Integer widths narrow by plain casts, so a value too
 * large for the target type wraps instead of failing.
 */
package oracle.opensync.db;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Generic Database cursor.
 */
public abstract class BaseCursor implements DBCursor {
  public DBBlob getBlob(int col) throws DBException {
    byte[] val = getBytes(col);
    return val == null ? null : new BufferedBlob(val);
  }

  /**
   * Any non-zero integer reads as true, so 2 and -1 both give true.
   */
  public boolean getBoolean(int col) throws DBException {
    return getInt(col) != 0;
  }

  public byte getByte(int col) throws DBException {
    // A stored 300 comes back as 44, since only the low 8 bits survive the cast.
    return (byte)getInt(col);
  }

  public Date getDate(int col) throws DBException {
    String value = getString(col);
    if(value == null) {
      return null;
    } else try {
      // Reads the "yyyy-mm-dd hh:mm:ss.f" text that BaseStatement.bindDate stores; any parse
      // failure is rewrapped as DBException by the catch below.
      long millis = Timestamp.valueOf(value).getTime();

      return new Date(millis);
    } catch(Exception ex) {
      throw new DBException(ex);
    }
  }

  public float getFloat(int col) throws DBException {
    return (float)getDouble(col);
  }

  public int getInt(int col) throws DBException {
    return (int)getLong(col);
  }

  public short getShort(int col) throws DBException {
    return (short)getInt(col);
  }

  /**
   * A column counts as null only when its string form is null.
   */
  public boolean isNull(int col) throws DBException {
    return getString(col) == null;
  }
}
