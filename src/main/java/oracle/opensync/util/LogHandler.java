package oracle.opensync.util;

/** Receives the messages that LogWriter hands on. */
public interface LogHandler {
    /**
     * Called once for each message handed on.
     */
    void handleLogMessage(LogMessage msg);
}
