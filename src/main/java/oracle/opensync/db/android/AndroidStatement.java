/*
 * Executes non-SELECT SQL through one SQLiteStatement, compiled when the object is built, and
 * binds each value straight onto it at the given 1-based position. Booleans and narrow integer
 * types are widened to long, float to double, dates to timestamp text, and null objects to SQL
 * NULL. executeUpdate returns the affected-row count from the connection, and queries are refused.
 * The nested Factory is the default creator that AndroidConnection uses.
 */
package oracle.opensync.db.android;

import android.database.sqlite.SQLiteMisuseException;
import android.database.sqlite.SQLiteStatement;

import java.sql.Timestamp;
import java.util.Date;

import oracle.opensync.db.BaseStatement;
import oracle.opensync.db.BufferedBlob;
import oracle.opensync.db.DBBlob;
import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.util.Utils;

class AndroidStatement extends BaseStatement
{
	protected AndroidConnection		conn;
	protected SQLiteStatement		stmt;

	/**
	 * AndroidStatement11.Factory overrides createStatement to build the subclass instead.
	 */
	static class Factory
	{
		AndroidStatement createStatement(AndroidConnection conn, String sql) throws Exception
		{
			return new AndroidStatement(conn, sql);
		}
	}

	AndroidStatement(AndroidConnection conn, String sql) throws Exception
	{
		this.conn = conn;
		stmt = conn.conn.compileStatement(sql);
	}

	@Override public void bindBlob(int pos, DBBlob par) throws DBException
	{
		if (par != null)
		{
			BufferedBlob bBlob = (BufferedBlob) par;
			bindBytes(pos, bBlob.array(), 0, (int) bBlob.size());
		}
		else
			bindBytes(pos, null);
	}

	@Override public final void bindBoolean(int pos, boolean par) throws DBException
	{
		// Stored as 1 or 0.
		bindLong(pos, par ? 1L : 0L);
	}

	@Override public final void bindByte(int pos, byte par) throws DBException
	{
		bindLong(pos, par);
	}

	@Override public void bindBytes(int pos, byte[] par) throws DBException
	{
		if (par != null)
			stmt.bindBlob(pos, par);
		else
			stmt.bindNull(pos);
	}

	@Override public final void bindBytes(int pos, byte[] par, int ofs, int len) throws DBException
	{
		if (par != null)
		{
			// A slice covering the whole array is bound as it is. Any other range is first copied
			// into a new array of len bytes, so ofs 2 and len 3 copy bytes 2 to 4.
			if (ofs == 0 && len == par.length)
				bindBytes(pos, par);
			else
			{
				byte[] subPar = new byte[len];
				Utils.copy(subPar, 0, par, ofs, len);
				bindBytes(pos, subPar);
			}
		}
		else
			bindBytes(pos, null);
	}

	@Override public void bindDate(int pos, Date par) throws DBException
	{
		// Null binds SQL NULL; otherwise it binds the Timestamp text form, which AndroidCursor's
		// string date parser reads back.
		bindString(pos, par != null ? new Timestamp(par.getTime()).toString() : null);
	}

	@Override public void bindDouble(int pos, double par) throws DBException
	{
		stmt.bindDouble(pos, par);
	}

	@Override public final void bindFloat(int pos, float par) throws DBException
	{
		bindDouble(pos, par);
	}

	@Override public final void bindInt(int pos, int par) throws DBException
	{
		bindLong(pos, par);
	}

	@Override public void bindLong(int pos, long par) throws DBException
	{
		stmt.bindLong(pos, par);
	}

	@Override public final void bindShort(int pos, short par) throws DBException
	{
		bindLong(pos, par);
	}

	@Override public void bindString(int pos, String par) throws DBException
	{
		if (par != null)
			stmt.bindString(pos, par);
		else
			stmt.bindNull(pos);
	}

	@Override public void close() throws DBException
	{
		if (stmt != null)
		{
			stmt.close();
			stmt = null;
		}
	}

	@Override public DBCursor executeQuery() throws DBException
	{
		throw new DBException(new SQLiteMisuseException());
	}

	@Override public int executeUpdate() throws DBException
	{
		try
		{
			stmt.execute();
			// The count comes from SELECT CHANGES() on the same database right after this execute.
			return conn.getChanges();
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public final DBConnection getConnection() throws DBException
	{
		return conn;
	}

	@Override public void reset(boolean pars) throws DBException
	{
		// Bindings are kept between executions unless pars is true.
		if (pars)
			stmt.clearBindings();
	}
}
