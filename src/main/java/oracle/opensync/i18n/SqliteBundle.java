/*
 * Supplies the default texts for the SQLite plugin's error messages as a table of code-to-text
 * pairs, filled in when the bundle is constructed. Each key is a negative error code written as a
 * string. Each text may hold numbered placeholders such as {0} and {1} for the values that go into
 * that message. The classes in this package with a language suffix hold the same kind of table
 * with translated texts.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.sqlite.SqliteExceptionConstants;
import oracle.opensync.util.MessageBundle;

public class SqliteBundle extends MessageBundle implements SqliteExceptionConstants
{
    public SqliteBundle()
    {
        // Each row is a two-element array with the key first and the text second. This table runs
        // from -13001 to -13026, with gaps such as -13005 and -13012. The comma after the last row
        // is allowed in a Java array initializer and adds no empty row.
        m_contents = new String[][] {
            { "-13001", "Invalid snapshot record data received for snapshot \"{0}\"" },
            { "-13002", "Invalid column definition received for snapshot \"{0}\"" },
            { "-13003", "Invalid primary key definition received for snapshot \"{0}\"" },
            { "-13004", "Invalid STATE column data \"{0}\" for snapshot \"{1}\"" },
            { "-13006", "Could not find snapshot with id {0}" },
            { 
                "-13007", "Snapshot \"{0}\", column \"{1}\": blobs are not allowed in primary key" 
            },
            { 
                "-13008", 
                "Cannot send changes for read-only snapshot \"{0}\"" 
            },
            { "-13009", "Snapshot with id {0} already exists" },
            { "-13010", "Invalid index info received for index \"{0}\"" },
            { "-13011", "An error occured during the execution of the script \"{0}\", see the cause" },
            { "-13013", "Internal error has occured (the cause may have more info)" },
            { "-13014", "Invalid snapshot id {0} for snapshot \"{1}\"" },
            { "-13020", "Duplicate meta  snapshot: \"{0}\""},
            {  
                "-13021", 
                "Cannot update or delete from read-only snapshot \"{0}\" with no primary key" 
            },
            {  
                "-13022", 
                "Snapshot \"{0}\": empty blobs are currently not supported" 
            },
            {  
                "-13023", 
                "Could not find publication with id {0}" 
            },
            { "-13024", "Publication with id {0} already exists" },
            { "-13025", "Could not find publication \"{0}\"" },
            { "-13026", "Could not find snapshot \"{0}\"" },
        };
    }
}
