/*
 * Package-private constant naming the database type, SQLite.
 */
package oracle.opensync.util;

interface PlatformConstants {
   public final static String DBTYPE = "SQLite";
}
