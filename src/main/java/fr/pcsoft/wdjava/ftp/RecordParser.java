/*
 * Turns one listing entry into a DateValue for the given directory; the default methods only
 * forward to the three abstract ones.
 */
package fr.pcsoft.wdjava.ftp;

public interface RecordParser {
    DateValue parseEntry(String currentDir, String entry);

    void release();

    boolean isSupported();

    // Names FtpClient calls these members by.
    default DateValue parse(String currentDir, String entry) { return parseEntry(currentDir, entry); }

    default boolean isSpecific() { return isSupported(); }

    default void dispose() { release(); }
}
