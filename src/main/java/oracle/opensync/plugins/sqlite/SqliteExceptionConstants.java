/*
 * Numeric error codes raised by the SQLite plugin's exceptions, all negative from -13001 to
 * -13026, with some numbers skipped.
 */
package oracle.opensync.plugins.sqlite;

public interface SqliteExceptionConstants
{
    /**
     * The codes up to -13022 match the javadb plugin's list value for value.
     */
    static final int INVALID_RECORD                     = -13001;
    static final int INVALID_COLUMN_DEFINITION          = -13002;
    static final int INVALID_PK_DEFINITION              = -13003;
    static final int INVALID_STATE_COLUMN               = -13004;
    static final int SNAP_ID_NOT_FOUND                  = -13006;
    static final int BLOBS_IN_PRIMARY_KEY               = -13007;
    static final int SNAP_IS_READONLY                   = -13008;
    static final int SNAP_ID_EXISTS                     = -13009;
    static final int INVALID_INDEX_INFO                 = -13010;
    static final int SCRIPT_ERROR                       = -13011;
    static final int INTERNAL_ERROR                     = -13013;
    static final int INVALID_SNAPSHOT_ID                = -13014;
    static final int DUPLICATE_META_SNAPSHOT            = -13020;
    static final int SNAP_IS_READONLY_NO_PK             = -13021; 
    static final int EMPTY_BLOBS_NOT_SUPPORTED          = -13022; 
    /**
     * From here on the codes belong to this plugin alone; -13023 means PWD_TOO_SHORT in the javadb
     * list, so a code does not identify the error without knowing which plugin raised it.
     */
    static final int PUB_ID_NOT_FOUND                   = -13023;
    static final int PUB_ID_EXISTS                      = -13024;
    static final int PUB_NAME_NOT_FOUND                 = -13025;
    static final int SNAP_NAME_NOT_FOUND                = -13026;
}
