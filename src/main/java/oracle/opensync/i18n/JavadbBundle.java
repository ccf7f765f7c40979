/*
 * Default message table for the snapshot error codes. Keys are negative error numbers written as
 * strings, each mapped to an English message whose {0} and {1} mark positional arguments. The
 * localized variants repeat the same sixteen keys with translated text.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.javadb.JavadbExceptionConstants;
import oracle.opensync.util.MessageBundle;

/**
 * Implementing the constants interface makes its names visible here, although the table itself
 * uses literal keys.
 */
public class JavadbBundle extends MessageBundle
        implements JavadbExceptionConstants
   {
    public JavadbBundle()
       {
        // Each row is a key and message pair. Argument order matters: -13004 takes the STATE data
        // as {0} and the snapshot name as {1}, -13007 takes snapshot then column, and -13014 takes
        // the id then the snapshot. With 42 as the argument, -13009 would read "Snapshot with id
        // 42 already exists".
        m_contents = new String[][]
            {
                { "-13001",
                    "Invalid snapshot record data received for snapshot \"{0}\"" },
                { "-13002",
                    "Invalid column definition received for snapshot \"{0}\"" },
                { "-13003",
                    "Invalid primary key definition received for snapshot \"{0}\"" },
                { "-13004",
                    "Invalid STATE column data \"{0}\" for snapshot \"{1}\"" },
                { "-13006",
                    "Could not find snapshot with id {0}" },
                { "-13007",
                    "Snapshot \"{0}\", column \"{1}\": blobs are not allowed in primary key" },
                { "-13008",
                    "Cannot send changes for read-only snapshot \"{0}\"" },
                { "-13009",
                    "Snapshot with id {0} already exists" },
                { "-13010",
                    "Invalid index info received for index \"{0}\"" },
                { "-13011",
                    "An error occured during the execution of the script \"{0}\", see the cause" },
                { "-13013",
                    "Internal error has occured (the cause may have more info)" },
                { "-13014",
                    "Invalid snapshot id {0} for snapshot \"{1}\"" },
                { "-13020",
                    "Duplicate meta  snapshot: \"{0}\"" },
                { "-13021",
                    "Cannot update or delete from read-only snapshot \"{0}\" with no primary key" },
                { "-13022",
                    "Snapshot \"{0}\": empty blobs are currently not supported" },
                { "-13023",
                    "The encryption password for JavaDB should have at least \"{0}\" characters" },
			};
    }
}
