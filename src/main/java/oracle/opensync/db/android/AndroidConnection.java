/*
 * Wraps an open SQLiteDatabase as a DBConnection and hands out statements for it. Text beginning
 * with SELECT becomes an AndroidQuery, and anything else goes to a statement factory chosen once
 * for the class from the platform API level. Statements use the package-visible conn field, and
 * update statements read their affected-row count back through getChanges.
 */
package oracle.opensync.db.android;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import oracle.opensync.db.BaseConnection;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;
import oracle.opensync.util.Debug;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

class AndroidConnection extends BaseConnection
{
	SQLiteDatabase							conn;
	SQLiteStatement							chStmt;
	private static AndroidStatement.Factory	stmtFact = createStmtFactory();

	AndroidConnection(SQLiteDatabase conn)
	{
		this.conn = conn;
	}

	private static AndroidStatement.Factory createStmtFactory()
	{
		AndroidStatement.Factory fact = null;
		try
		{
			int apiLev = ((AndroidPlatformFactory) PlatformFactory.getInstance()).getAPILevel();
			// At level 10 or below the base factory is used; above it the AndroidStatement11
			// factory is loaded by name and instantiated reflectively. On any failure the factory
			// is left null and the error goes to Debug.
			if (apiLev <= 10)
				fact = new AndroidStatement.Factory();
			else
			{
				Class cl = Class.forName("oracle.opensync.db.android.AndroidStatement11$Factory");
				fact = (AndroidStatement.Factory) cl.newInstance();
			}
		}
		catch (Exception e)
		{
			fact = null;
			Debug.raiseError(e);
		}
		return fact;
	}

	@Override public void close() throws DBException
	{
		try
		{
			conn.close();
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	@Override public DBStatement createStatement(String sql) throws DBException
	{
		try
		{
			// Only the first six characters are checked, ignoring case, so "select * from t"
			// becomes a query while text with leading whitespace goes to the factory.
			return sql.regionMatches(true, 0, "SELECT", 0, 6) ? new AndroidQuery(this, sql) : stmtFact.createStatement(this, sql);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}

	/* package-private */int getChanges() throws Exception
	{
		// SELECT CHANGES() is compiled on first use and reused; SQLite's CHANGES() gives the row
		// count of the most recent INSERT, UPDATE or DELETE on this database.
		if (chStmt == null)
			chStmt = conn.compileStatement("SELECT CHANGES()");
		return (int) chStmt.simpleQueryForLong();
	}
}
