/*
 * Holds one power status reading: batteryState is a bit set built from the flag constants, and
 * each helper tests one or two of those bits.
 */
package oracle.opensync.syncagent;

public class BGPowerStatus
{
  public static final int AC_ON = 4;
  public static final int BATTERY_CHARGING = 32;
  public static final int BATTERY_CRITICAL = 16;
  public static final int BATTERY_LOW = 8;
  public static final int BATTERY_UNKNOWN = 2;
  public static final int NO_BATTERY = 1;
  public final int batteryLevel;
  public final int batteryState;
  
  public BGPowerStatus(int batteryState, int batteryLevel)
  {
    this.batteryState = batteryState;
    this.batteryLevel = batteryLevel;
  }
  
  public final boolean hasBattery()
  {
    // True when the NO_BATTERY bit is clear; e.g. state 36 (AC_ON | BATTERY_CHARGING) has a
    // battery and AC on.
    return (this.batteryState & 0x1) == 0;
  }
  
  public final boolean isACOn()
  {
    return (this.batteryState & 0x4) != 0;
  }
  
  // Low or critical battery
  public final boolean lowBattery()
  {
    // 0x18 is BATTERY_LOW | BATTERY_CRITICAL, so a state of 16 alone also counts.
    return (this.batteryState & 0x18) != 0;
  }
  
  public final boolean unknownBattery()
  {
    return (this.batteryState & 0x2) != 0;
  }
}
