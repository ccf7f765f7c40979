/*
 * Holds the Italian texts for the SQLite plugin's error codes as rows that pair each negative code
 * string with its message. The keys and placeholder numbers are the same as in the default table,
 * so callers pass the same arguments whatever the locale. The constructor fills the inherited
 * field with the whole table.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.sqlite.SqliteExceptionConstants;
import oracle.opensync.util.MessageBundle;

public class SqliteBundle_it extends MessageBundle implements SqliteExceptionConstants
{
    public SqliteBundle_it()
    {
        // The rows cover codes -13001 through -13022. A code that appears twice here would give
        // two rows with the same key, so each code is listed only once. The placeholders follow
        // the default texts; in -13004, for example, {0} receives the STATE column value and {1}
        // the snapshot name, even though the Italian wording puts the value near the start.
        m_contents = new String[][]
	    {
            { 
                "-13001", 
                "Ricevuti dati record di snapshot non validi per lo snapshot \"{0}\"" 
            },
            {
                "-13002", 
                "Ricevuta definizione di colonna non valida per lo snapshot \"{0}\""
            },
            { 
                "-13003", 
                "Ricevuta definizione di chiave primaria non valida per lo snapshot \"{0}\""
            },
            { 
                "-13004", 
                "Dati \"{0}\" colonna  STATE non validi per lo snapshot \"{1}\"" 
            },
            { 
                "-13006", 
                "Impossibile trovare lo snapshot con ID {0}"
            },
            { 
                "-13007", 
                "Snapshot \"{0}\", colonna \"{1}\": gli oggetti BLOB non sono consentiti nella chiave primaria"
            },
            {
                "-13008", 
                "Impossibile inviare le modifiche per lo snapshot di sola lettura \"{0}\"" 
            },
            { 
                "-13009", 
                "Lo snapshot con ID {0} esiste già" 
            },
            {
                "-13010", 
                "Ricevute informazioni indice non valide per l''indice \"{0}\""
            },
            { 
                "-13011", 
                "Si è verificato un errore durante l''esecuzione dello script \"{0}\". Vedere la causa."
            },
            { 
                "-13013", 
                "Si è verificato un errore interno (la causa potrebbe disporre di ulteriori informazioni)"
            },
            {
                "-13014", 
                "ID snapshot {0} non valido per lo snapshot \"{1}\"" 
            },
            { 
                "-13020", 
                "Snapshot meta duplicato: \"{0}\""
            },
            { 
                "-13021", 
                "Impossibile eseguire l''aggiornamento o l''eliminazione dallo snapshot di sola lettura \"{0}\" senza chiave primaria" 
            },
            { 
                "-13022", 
                "Snapshot \"{0}\": gli oggetti BLOB vuoti non sono attualmente supportati" 
            }
        };
    }
}
