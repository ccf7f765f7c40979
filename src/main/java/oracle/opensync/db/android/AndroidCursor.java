/*
 * Reads rows from an SQLiteCursor that an AndroidQuery owns. It translates the DBCursor convention
 * of 1-based column numbers to the cursor's 0-based indexes and wraps every failure in
 * DBException. Dates are read as text and either parsed from a date-time string or taken as epoch
 * milliseconds.
 */
package oracle.opensync.db.android;

import android.database.sqlite.SQLiteCursor;

import java.util.Calendar;
import java.util.Date;

import oracle.opensync.db.BaseCursor;
import oracle.opensync.db.BufferedBlob;
import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;

class AndroidCursor extends BaseCursor
{
	private DBStatement						stmt;
	private SQLiteCursor					rs;

	AndroidCursor(DBStatement stmt, SQLiteCursor rs)
	{
		this.stmt = stmt;
		this.rs = rs;
	}

	private static Date getDate(long milliSec) throws DBException
	{
		return new Date(milliSec);
	}

	/**
	 * Splits the text on the separators '-', '-', ' ', ':', ':' into year, month, day, hour and
	 * minute, then reads seconds up to an optional '.', dropping any fraction. For example, "1-2-3
	 * 4:5:6.7" yields the values 1, 2, 3, 4, 5, 6. The fields are set on a Calendar in the default
	 * time zone.
	 */
	private static Date getDate(String dateStr) throws DBException
	{
		Calendar rslt = Calendar.getInstance();
		char fmt[] = { '-', '-', ' ', ':', ':' };
		int pos = 0;
		int vals[] = new int[fmt.length + 1];

		for (int nv = 0; nv < fmt.length; nv++)
		{
			int nxt = parseNextDateIdx(dateStr, pos, fmt[nv]);
			vals[nv] = Integer.parseInt(dateStr.substring(pos, nxt));
			pos = nxt + 1;
		}
		int tpos = dateStr.indexOf('.', pos);
		if (tpos < 0)
			tpos = dateStr.length();
		vals[vals.length - 1] = Integer.parseInt(dateStr.substring(pos, tpos));
		rslt.set(Calendar.YEAR, vals[0]);
		// Calendar months are zero-based
		rslt.set(Calendar.MONTH, vals[1] - 1);
		rslt.set(Calendar.DAY_OF_MONTH, vals[2]);
		rslt.set(Calendar.HOUR_OF_DAY, vals[3]);
		rslt.set(Calendar.MINUTE, vals[4]);
		rslt.set(Calendar.SECOND, vals[5]);
		return rslt.getTime();
	}

	private static int parseNextDateIdx(String str, int pos, char fmt) throws IllegalArgumentException
	{
		int xpos = str.indexOf(fmt, pos);
		// Rejects a missing separator (-1) and one at index 0, which would leave an empty leading
		// field.
		if (xpos < 1)
			throw new IllegalArgumentException("Date Format unrecognized:: " + str);
		return xpos;
	}

	@Override public void close() throws DBException
	{
		try
		{
			// Deactivates rather than closes, because the owning AndroidQuery keeps this cursor
			// and calls requery() on it for its next execution; the query closes it.
			rs.deactivate();
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public DBBlob getBlob(int col) throws DBException
	{
		try
		{
			byte data[] = rs.getBlob(col - 1);
			return data != null ? new BufferedBlob(data) : null;
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public boolean getBoolean(int col) throws DBException
	{
		try
		{
			// Any nonzero stored value reads as true.
			return rs.getShort(col - 1) != 0;
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public byte getByte(int col) throws DBException
	{
		try
		{
			// Keeps only the low 8 bits, so a stored 300 returns 44.
			return (byte) rs.getInt(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public byte[] getBytes(int col) throws DBException
	{
		try
		{
			return rs.getBlob(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public Date getDate(int col) throws DBException
	{
		try
		{
			String dateStr = rs.getString(col - 1);
			// A space after the first character selects the date-time string parser. Otherwise the
			// whole text must be a decimal count of epoch milliseconds, so "1000" is one second
			// after the epoch. A NULL column returns null.
			return dateStr == null ? null : dateStr.indexOf(' ') > 0 ? getDate(dateStr) : getDate(Long.parseLong(dateStr));
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public double getDouble(int col) throws DBException
	{
		try
		{
			return rs.getDouble(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public float getFloat(int col) throws DBException
	{
		try
		{
			return rs.getFloat(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public int getInt(int col) throws DBException
	{
		try
		{
			return rs.getInt(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public long getLong(int col) throws DBException
	{
		try
		{
			return rs.getLong(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public short getShort(int col) throws DBException
	{
		try
		{
			return rs.getShort(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public DBStatement getStatement() throws DBException
	{
		return stmt;
	}

	@Override public String getString(int col) throws DBException
	{
		try
		{
			return rs.getString(col - 1);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public boolean next() throws DBException
	{
		try
		{
			// The cursor starts before the first row, so the first call moves onto row one; it
			// returns false once past the last row.
			return rs.moveToNext();
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}
}
