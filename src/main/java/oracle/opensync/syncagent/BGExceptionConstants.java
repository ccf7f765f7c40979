/*
 * Negative codes for failures the background agent raises, such as NO_BG_PUBS, which initBG throws
 * when the engine reports no background databases. All values lie between -12547 and -12511. None
 * of them equals a value in BGMessageConstants, which matters because BGEngine, BGException and
 * BGMessageHandler take both interfaces at once. Gaps in this range are filled by the negative
 * codes declared in BGMessageConstants.
 */
package oracle.opensync.syncagent;

public abstract interface BGExceptionConstants
{
  public static final int ACTIVE_CONNECTIONS_PRESENT = -12514;
  public static final int AGENT_DEFUNCT = -12547;
  public static final int AGENT_DISABLED = -12539;
  public static final int AGENT_NOT_RUNNING = -12536;
  public static final int ANOTHER_INSTANCE = -12529;
  public static final int CONTROL_CONNECTION_CLOSED = -12511;
  public static final int INVALID_COMMAND = -12512;
  public static final int INVALID_COND_SUBTYPE = -12524;
  public static final int INVALID_COND_TYPE = -12526;
  public static final int INVALID_DATE_FORMAT = -12522;
  public static final int INVALID_EVENT_SUBTYPE = -12523;
  public static final int INVALID_EVENT_TYPE = -12525;
  public static final int INVALID_NUMERIC_PARAMETER = -12531;
  public static final int INVALID_PARAMETER = -12542;
  public static final int INVALID_RULE_CLASS = -12520;
  public static final int INVALID_RULE_SUBTYPE = -12519;
  public static final int INVALID_RULE_SUBTYPE_TYPE = -12521;
  public static final int INVALID_RULE_TYPE = -12518;
  public static final int INVALID_SESSION = -12534;
  public static final int INVALID_STRING_PARAMETER = -12532;
  public static final int INVALID_WAIT_STATUS = -12533;
  public static final int NO_BG_PUBS = -12540;
  public static final int OPERATION_NOT_ALLOWED = -12516;
  public static final int PAUSE_FAILED = -12545;
  public static final int READER_CANCELED = -12538;
  public static final int RESUME_FAILED = -12546;
  public static final int SQL_RULE_MISSING_QUERY = -12527;
  public static final int START_FAILED = -12543;
  public static final int STOP_FAILED = -12544;
  public static final int TOO_MANY_READERS = -12537;
  public static final int UNSUPPORTED = -12530;
  public static final int WAIT_TIMEOUT = -12535;
}
