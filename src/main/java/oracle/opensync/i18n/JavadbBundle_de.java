/*
 * German message table with the same sixteen error keys as the default bundle. Only the text is
 * translated; the keys and the {0} and {1} placeholders stay the same, so the same arguments fill
 * each message in any language.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.javadb.JavadbExceptionConstants;
import oracle.opensync.util.MessageBundle;

/**
 * The _de suffix marks the German variant of the default bundle and shares its constants
 * interface.
 */
public class JavadbBundle_de extends MessageBundle
        implements JavadbExceptionConstants
   {
    public JavadbBundle_de()
       {
        // Each placeholder keeps its number even where German word order moves it. For example,
        // -13004 still puts the STATE data in {0} and the snapshot in {1}, and -13023 still takes
        // the minimum password length as {0}. A key missing from this table would need a matching
        // row in the default bundle.
        m_contents = new String[][]
            {
                { "-13001",
                    "Ungültige Snapshot-Datensatzdaten für Snapshot \"{0}\" empfangen" },
                { "-13002",
                    "Ungültige Spaltendefinition für Snapshot \"{0}\" empfangen" },
                { "-13003",
                    "Ungültige Primärschlüsseldefinition für Snapshot \"{0}\" empfangen" },
                { "-13004",
                    "Ungültige STATE-Spaltendaten \"{0}\" für Snapshot \"{1}\"" },
                { "-13006",
                    "Snapshot mit ID {0} konnte nicht gefunden werden" },
                { "-13007",
                    "Snapshot \"{0}\", Spalte \"{1}\": Blobs sind im Primärschlüssel nicht zulässig" },
                { "-13008",
                    "Änderungen für schreibgeschützten Snapshot \"{0}\" können nicht gesendet werden" },
                { "-13009",
                    "Snapshot mit ID {0} ist bereits vorhanden" },
                { "-13010",
                    "Ungültige Indexinformationen für Index \"{0}\" empfangen" },
                { "-13011",
                    "Fehler bei der Ausführung des Skripts \"{0}\", Grund anzeigen" },
                { "-13013",
                    "Interner Fehler (der Grund enthält möglicherweise weitere Informationen)" },
                { "-13014",
                    "Ungültige Snapshot-ID {0} für Snapshot \"{1}\"" },
                { "-13020",
                    "Meta-Snapshot doppelt vorhanden: \"{0}\"" },
                { "-13021",
                    "Das Aktualisieren oder Löschen vom schreibgeschützten Snapshot \"{0}\" aus ist ohne Primärschlüssel nicht möglich" },
                { "-13022",
                    "Snapshot \"{0}\": Leere Blobs werden derzeit nicht unterstützt" },
                { "-13023",
                    "Das Verschlüsselungskennwort für JavaDB muss mindestens \"{0}\" Zeichen enthalten" },
			};
    }
}
