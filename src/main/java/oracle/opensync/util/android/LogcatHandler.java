/*
 * Routes each log message to Logcat by its type: 0 as info, 1 as warning, and 2 as error with the
 * cause attached when present. Any other type is reported through Debug.raiseError.
 */
package oracle.opensync.util.android;

import android.util.Log;

import oracle.opensync.util.Debug;
import oracle.opensync.util.LogHandler;
import oracle.opensync.util.LogMessage;

public class LogcatHandler implements LogHandler 
{
   public void handleLogMessage(LogMessage msg) 
   {
      switch (msg.type) {
      case 0:
	     Log.i(msg.source, msg.text);
	     break;
      case 1:
	     Log.w(msg.source, msg.text);
	     break;
      case 2:
	     if (msg.cause != null) {
	        Log.e(msg.source, msg.text, msg.cause);
	     } else {
	        Log.e(msg.source, msg.text);
         }
	     break;
      default:
	     Debug.raiseError("LogcatHandler: invalid msg type: "+msg.type);
      }
   }
}
