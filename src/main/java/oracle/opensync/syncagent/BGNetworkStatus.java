/*
 * Holds one network status reading as final fields, set once by the constructor. A speed of zero
 * means no network, whatever the name or flags say.
 */
package oracle.opensync.syncagent;

public class BGNetworkStatus
{
  /**
   * These two are the largest int values, just above any real delay. PING_NOT_REQUIRED's -1
   * matches what copyRules passes when no network rule exists.
   */
  public static final int PING_ERROR = 2147483646;
  public static final int PING_NOT_REQUIRED = -1;
  public static final int PING_TIMED_OUT = 2147483647;
  public final int flags;
  public final String networkName;
  public final int networkDelay;
  public final int networkSpeed;
  public final String syncProxy;
  
  public BGNetworkStatus(String networkName, String syncProxy, int networkSpeed, int networkDelay, int flags)
  {
    this.networkName = networkName;
    this.syncProxy = syncProxy;
    this.networkSpeed = networkSpeed;
    this.networkDelay = networkDelay;
    this.flags = flags;
  }
  
  public boolean networkPresent()
  {
    return this.networkSpeed != 0;
  }
}
