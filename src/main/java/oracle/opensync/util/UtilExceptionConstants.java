/*
 * Negative error ids for UtilException: transport, I/O and storage codes sit near -10100, argument
 * and encoding codes near -10000.
 */
package oracle.opensync.util;

public interface UtilExceptionConstants {
  public static final int IO_CANCELED           = -10101;
  public static final int TRANSPORT_CALL_SEQUENCE = -10102;
  
  public static final int FILE_OPERATION_FAILED = -10110;
  public static final int LIMIT_OUTPUT_OVERRUN  = -10111;
  public static final int DATABASE_OPERATION_FAILED = -10112;
  public static final int DATABASE_ON_SDCARD_ONLY = -10113;
  public static final int MISSING_HTTP_AUTH_PARAM = -10114;
  
  public static final int INVALID_ARGUMENTS     = -10003;
  public static final int INVALID_BASE64_STRING = -10002;
  public static final int OPERATION_NOT_SUPPORTED = -10005;
}
