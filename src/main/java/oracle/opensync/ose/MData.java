/*
 * Holds the client version, CPU id, device tag, phase and flags, and reports their encoded size;
 * the device tag comes from the OSE.PLATFORM_NAME property, or from the platform name and database
 * type when that property is unset.
 */
package oracle.opensync.ose;

import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;

//
// SPEC Client MData element class
//
class MData implements Opcodes
{
  static final int PROCESS_CLI_VERS = 0x0020;
  static final int BACKGROUND  =     0x0008;

  String ver;
  String cpuId;
  String devTag;
  int    phase;
  int    flags;

  //
  // Constructor
  //
  MData() throws Exception
  {
    ver = "3.00";
    cpuId = "oracle.lite.sync.m68k";
    devTag = PropertiesManager.getInstance().getString("OSE.PLATFORM_NAME");
    // On Android the tag embeds the database type name; elsewhere only JavaDB gets its own tag and
    // every other type gets the SQLite tag.
    if (devTag == null) {
      if (PlatformFactory.getPlatformName().equals("ANDROID"))
        devTag = PlatformFactory.getInstance().getPlatformDBType() + " Android;US.UTF8";
      else if(PlatformFactory.getInstance().getPlatformDBType().equals("JavaDB"))
        devTag = "JDBJava;US.UTF8";
      else
        devTag = "SQLiteJava;US.UTF8";
    }
    phase = 1;
    flags = 0;
  }

  //
  // Calculate the MData size
  //
  int length()
  {
    // Each string is counted with 3 extra bytes, plus 8 fixed; for example "3.00" (4), the
    // 21-character CPU id and "SQLiteJava;US.UTF8" (18) give 7+24+21+8 = 60.
    return ver.length() + 3 +
      cpuId.length() + 3 +
      devTag.length() + 3 +
      8;
  }
}
