/*
 * A plugin error holding a numeric code from SqliteExceptionConstants, up to two message
 * parameters and an optional nested cause, all passed to the base class's init; SqliteBundle is
 * the bundle name it reports.
 */
package oracle.opensync.plugins.sqlite;

import oracle.opensync.util.BaseException;

class SqliteException
      extends BaseException implements SqliteExceptionConstants
{
    public SqliteException()
    {
    }

    
    public SqliteException(int code)
    {
        init(code, null, null);
    }

    
    public SqliteException(int code, Object param1)
    {
        Object[] params = new Object[] { param1 };
        init(code, params, null);
    }

    
    public SqliteException(int code, Object param1, Object param2)
    {
        Object[] params = new Object[] { param1, param2 };
        init(code, params, null);
    }

    
    /**
     * Differs from the two-parameter form only by the static type of its last argument: a
     * Throwable there selects this overload and becomes the nested cause, not a second parameter.
     */
    public SqliteException(int code, Object param1, Throwable nested)
    {
        Object[] params = new Object[] { param1 };
        init(code, params, nested);
    }

    
    protected String getBundleName()
    {
        return "SqliteBundle";
    }
}
