/*
 * Opens an SQLite database file and wraps it in an AndroidConnection. With create set, a missing
 * file is created; otherwise the file must already exist and is opened read-write, and any open
 * failure surfaces as DBException.
 */
package oracle.opensync.db.android;

import android.database.sqlite.SQLiteDatabase;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBFactory;
import oracle.opensync.db.DBParameters;

public class AndroidFactory extends DBFactory
{
	public AndroidFactory()
	{
		// Do nothing
	}

	@Override public DBConnection getConnection(String path, DBParameters pars, boolean create) throws DBException
	{
		try
		{
			SQLiteDatabase conn = create ? SQLiteDatabase.openOrCreateDatabase(path, null) : SQLiteDatabase.openDatabase(path, null,
					SQLiteDatabase.OPEN_READWRITE);
			return new AndroidConnection(conn);
		}
		catch (Exception e)
		{
			throw new DBException(e);
		}
	}
}
