/*
 * Finds the home directory through the application context held by the platform factory, and
 * caches its canonical path in the inherited field after the first call.
 */
package oracle.opensync.util.android;

import android.content.Context;

import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.se.se4.SEFiles;

class AndroidFiles extends SEFiles
{
   /**
    * Uses the application's private "oracle.sync" directory as home.
    **/
   public String getOpenSyncHome() throws Exception
   {
      if (oseHome == null) {
	     // The factory must be the Android one and setContext must already have run on it, or the
	     // cast or the context call fails.
	     Context ctx = ((AndroidPlatformFactory)PlatformFactory.getInstance()).getAppContext();
	     oseHome = ctx.getDir("oracle.sync", Context.MODE_PRIVATE).getCanonicalPath();
      }
      return oseHome;
   }
}
