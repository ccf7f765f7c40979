/*
 * Immutable record of one log entry, stamped with its creation time in milliseconds since the
 * epoch.
 */
package oracle.opensync.util;

public class LogMessage {
    public final static int INFO    = 0;
    public final static int WARNING = 1;
    public final static int ERROR   = 2;

    /**
     * Count of the type codes above, so valid types run from 0 to NUM_TYPES - 1.
     */
    public final static int NUM_TYPES = 3;

    public final String source;
    public final int id;
    public final Throwable cause;
    public final String text;
    public final int type;
    public final long time;

    public LogMessage(String source,
                      int    type,
                      int    id,
                      String text,
                      Throwable cause) {
        this.source = source;
        this.time   = System.currentTimeMillis();
        this.type   = type;
        this.id     = id;
        this.text   = text;
        this.cause  = cause;
    }
}
