package oracle.opensync.util;

import java.util.Date;

/**
 * A <CODE>LogHandler</CODE> implementation which 
 * prints the messages into the console.
 * 
 * @see LogHandler
 *
 */
public class ConsoleLogHandler implements LogHandler
{
	/**
	 * @see LogHandler#handleLogMessage(LogMessage)
	 */
	public void handleLogMessage(LogMessage msg)
	{
		// The message text goes on the next line after the source and time.
		System.out.println(msg.source + " [" + (new Date(msg.time)) + "]: ");
        // message type 2 is an error, 1 a warning
        System.out.print(msg.type == 2 ?
					                    "ERROR: " :
					                    (msg.type == 1 ?
				                           "WARNING: " : "INFO: "));
        System.out.println(msg.text);
        // The cause is printed only when present, followed by an empty line as separator.
        if (msg.cause != null)
        	System.out.println("Cause: " + msg.cause);
        System.out.println();
	}
}
