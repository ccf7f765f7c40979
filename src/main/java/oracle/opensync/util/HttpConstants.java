package oracle.opensync.util;

/** Marker of the HTTP side of the transport. */
public interface HttpConstants {
}
