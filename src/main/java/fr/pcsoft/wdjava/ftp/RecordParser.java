package fr.pcsoft.wdjava.ftp;

public interface RecordParser {
    DateValue parseEntry(String currentDir, String entry);

    void release();

    boolean isSupported();
}
