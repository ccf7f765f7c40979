/*
 * Runs a SELECT through SQLiteDatabase.rawQuery, turning every bound value into a string kept in a
 * list of selection arguments. The first execution creates the cursor; later executions give the
 * current arguments to that same cursor and requery it. Each execution returns a new AndroidCursor
 * over the shared SQLiteCursor, and updates are refused.
 */
package oracle.opensync.db.android;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteMisuseException;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.Date;

import oracle.opensync.db.BaseStatement;
import oracle.opensync.db.BufferedBlob;
import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.util.Debug;
import oracle.opensync.util.StringList;

class AndroidQuery extends BaseStatement
{
	private AndroidConnection	conn;
	private String				sql;
	private SQLiteCursor		c;
	/**
	 * Argument strings indexed by bind position minus one, grown on demand by bindString.
	 */
	private StringList			selArgs;

	AndroidQuery(AndroidConnection conn, String sql) throws Exception
	{
		this.conn = conn;
		this.sql = sql;
		selArgs = new StringList(8);
	}

	@Override public final void bindBlob(int pos, DBBlob par) throws DBException
	{
		if (par != null)
		{
			// Only a BufferedBlob is accepted here; its bytes then go through the same UTF-8 text
			// path as any byte array.
			BufferedBlob bBlob = (BufferedBlob) par;
			bindBytes(pos, bBlob.array(), 0, (int) bBlob.size());
		}
		else
			bindBytes(pos, null);
	}

	@Override public final void bindBoolean(int pos, boolean par) throws DBException
	{
		// Stored as the text "true" or "false", not as 1 or 0.
		bindString(pos, Boolean.toString(par));
	}

	@Override public final void bindByte(int pos, byte par) throws DBException
	{
		bindString(pos, Byte.toString(par));
	}

	@Override public final void bindBytes(int pos, byte[] par) throws DBException
	{
		bindBytes(pos, par, 0, par != null ? par.length : 0);
	}

	@Override public final void bindBytes(int pos, byte[] par, int ofs, int len) throws DBException
	{
		String str = null;
		if (par != null)
			try
			{
				// Bytes become text by UTF-8 decoding, since rawQuery takes its selection
				// arguments as a String array.
				str = new String(par, ofs, len, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				Debug.raiseError(e);
			}
		bindString(pos, str);
	}

	@Override public final void bindDate(int pos, Date par) throws DBException
	{
		// Timestamp.toString gives the "yyyy-mm-dd hh:mm:ss.f" form that AndroidCursor parses
		// back.
		bindString(pos, new Timestamp(par.getTime()).toString());
	}

	@Override public final void bindDouble(int pos, double par) throws DBException
	{
		bindString(pos, Double.toString(par));
	}

	@Override public final void bindFloat(int pos, float par) throws DBException
	{
		bindString(pos, Float.toString(par));
	}

	@Override public final void bindInt(int pos, int par) throws DBException
	{
		bindString(pos, Integer.toString(par));
	}

	@Override public final void bindLong(int pos, long par) throws DBException
	{
		bindString(pos, Long.toString(par));
	}

	@Override public final void bindShort(int pos, short par) throws DBException
	{
		bindString(pos, Short.toString(par));
	}

	@Override public final void bindString(int pos, String par) throws DBException
	{
		try
		{
			// Binding position 5 on an empty list grows it to five entries before setting index 4.
			if (pos > selArgs.size())
				selArgs.setSize(pos);
			selArgs.setString(pos - 1, par);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public void close() throws DBException
	{
		if (c != null)
		{
			c.close();
			// Clearing the field makes the next executeQuery build a fresh cursor with rawQuery.
			c = null;
		}
		selArgs.setSize(0);
	}

	@Override public DBCursor executeQuery() throws DBException
	{
		try
		{
			String selArgStrs[] = null;
			// With no arguments bound, null is passed instead of an empty array.
			if (selArgs.size() != 0)
				selArgStrs = selArgs.toStringArray();
			if (c == null)
				c = (SQLiteCursor) conn.conn.rawQuery(sql, selArgStrs);
			else
			{
				if (selArgStrs != null)
					c.setSelectionArguments(selArgStrs);
				// requery() reports failure by returning false, which is turned into an exception
				// here.
				if (!c.requery())
					throw new SQLiteException("requiery() failed for \"" + sql + "\"");
			}
			return new AndroidCursor(this, c);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public int executeUpdate() throws DBException
	{
		throw new DBException(new SQLiteMisuseException());
	}

	@Override public DBConnection getConnection() throws DBException
	{
		return conn;
	}

	@Override public void reset(boolean pars) throws DBException
	{
		// There's no reset() function, but deactivate() works. The next call to
		// requery() will re-activate
		if (c != null)
			c.deactivate();
		// Passing true clears the collected arguments; otherwise the next execution reuses them.
		if (pars)
			selArgs.setSize(0);
	}
}
