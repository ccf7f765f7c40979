/*
 * Buffers every bound value in a list instead of binding it right away, then binds them all onto
 * the compiled statement at the start of each executeUpdate. The base class routes its other bind
 * methods through bindLong, bindDouble, bindBytes and bindString, which are overridden here, so
 * every bind goes through the buffer. Buffered values persist across executions until reset(true).
 */
package oracle.opensync.db.android;

import oracle.opensync.db.DBException;
import oracle.opensync.util.Debug;
import oracle.opensync.util.ObjectList;

class AndroidStatement11 extends AndroidStatement
{
	/**
	 * Indexed by bind position, so slot 0 is unused.
	 */
	private ObjectList	pars;
	private int			type;

	static class Factory extends AndroidStatement.Factory
	{
		@Override AndroidStatement createStatement(AndroidConnection conn, String sql) throws Exception
		{
			return new AndroidStatement11(conn, sql);
		}
	}

	AndroidStatement11(AndroidConnection conn, String sql) throws Exception
	{
		super(conn, sql);
	}

	private void bindObject(int pos, Object obj) throws DBException
	{
		try
		{
			if (pars == null)
				pars = new ObjectList();
			// Binding position 3 first grows the list to four slots.
			if (pos >= pars.size())
				pars.setSize(pos + 1);
			pars.set(pos, obj);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	private void setParams()
	{
		if (pars != null)
		{
			int nPar = pars.size();
			// Starts at 1 to match SQLite's parameter numbering; a null slot is bound as NULL.
			for (int n = 1; n < nPar; n++)
			{
				Object par = pars.get(n);
				if (par == null)
					stmt.bindNull(n);
				else if (par instanceof Long)
					stmt.bindLong(n, (Long) par);
				else if (par instanceof Double)
					stmt.bindDouble(n, (Double) par);
				else if (par instanceof byte[])
					stmt.bindBlob(n, (byte[]) par);
				else if (par instanceof String)
					stmt.bindString(n, (String) par);
				else
					Debug.raiseError("Invalid param object type");
			}
		}
	}

	@Override public final void bindBytes(int pos, byte[] par) throws DBException
	{
		bindObject(pos, par);
	}

	@Override public final void bindDouble(int pos, double par) throws DBException
	{
		bindObject(pos, new Double(par));
	}

	@Override public final void bindLong(int pos, long par) throws DBException
	{
		bindObject(pos, new Long(par));
	}

	@Override public final void bindString(int pos, String par) throws DBException
	{
		bindObject(pos, par);
	}

	@Override public int executeUpdate() throws DBException
	{
		try
		{
			setParams();
			stmt.execute();
			return conn.getChanges();
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public void reset(boolean pars) throws DBException
	{
		if (pars)
		{
			if (this.pars != null)
				this.pars.setSize(0);
			// Clears both the buffer and any bindings already applied to the statement.
			stmt.clearBindings();
		}
	}
}
