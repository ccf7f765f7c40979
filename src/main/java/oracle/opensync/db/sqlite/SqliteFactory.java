/*
 * Abstract SQLite factory type that adds no members to DBFactory.
 */
package oracle.opensync.db.sqlite;

import oracle.opensync.db.DBFactory;

public abstract class SqliteFactory extends DBFactory
   {
    }
