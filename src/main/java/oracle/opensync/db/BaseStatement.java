/*
 * Funnels each typed bind of a statement into a few binds left to subclasses: bindLong,
 * bindDouble, bindString and the whole-array bindBytes. Booleans become 1 or 0, narrow integers
 * widen to long, floats widen to double and dates become timestamp text. A null blob, byte array
 * or date is bound through bindNull, which binds a null string.
 */
package oracle.opensync.db;

import java.sql.Timestamp;
import java.util.Date;

import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;
import oracle.opensync.util.Utils;

/**
 * Generic Database statement.
 */
public abstract class BaseStatement implements DBStatement {
  /**
   * Only a BufferedBlob can be bound, as the first size() bytes of its backing array; any other
   * blob type raises OPERATION_NOT_SUPPORTED.
   */
  public void bindBlob(int col, DBBlob value) throws DBException {
    if(value == null) {
      bindNull(col);
    } else if(value instanceof BufferedBlob) {
      BufferedBlob buf = (BufferedBlob)value;
      bindBytes(col, buf.array(), 0, (int)value.size());
    } else {
      throw new DBException(new UtilException(UtilExceptionConstants.OPERATION_NOT_SUPPORTED, "BaseStatement.bindBlob([other than BufferedBlob])"));
    }
  }

  public void bindBoolean(int col, boolean value) throws DBException {
    bindInt(col, value? 1 : 0);
  }

  public void bindByte(int col, byte value) throws DBException {
    bindInt(col, value);
  }

  /**
   * A range covering the whole array is bound directly. Otherwise the slice is copied first, so
   * ofs 2 and len 3 on a 10-byte array bind a new 3-byte array.
   */
  public void bindBytes(int col, byte[] value, int ofs, int len) throws DBException {
    if(value == null) {
      bindNull(col);
      return;
    } else if(ofs == 0 && len == value.length) {
      bindBytes(col, value);
    } else {
      byte[] val = new byte[len];
      Utils.copy(val, 0, value, ofs, val.length);
      bindBytes(col, val);
    }
  }

  public void bindDate(int col, Date value) throws DBException {
    if(value != null) {
      // Binds the local "yyyy-mm-dd hh:mm:ss.f" text of the date.
      bindString(col, new Timestamp(value.getTime()).toString());
    } else {
      bindNull(col);
    }
  }

  public void bindFloat(int col, float value) throws DBException {
    bindDouble(col, value);
  }

  public void bindInt(int col, int value) throws DBException {
    bindLong(col, value);
  }

  public void bindNull(int col) throws DBException {
    bindString(col, null);
  }

  public void bindShort(int col, short value) throws DBException {
    bindInt(col, value);
  }

}
