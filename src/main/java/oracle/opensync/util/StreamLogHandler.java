package oracle.opensync.util;

import java.io.OutputStream;

/**
* Logging handler for streaming
* <P>
*
*/
public interface StreamLogHandler extends LogHandler {

    /**
    * Log handler specific close method
    */
    public void  close();

    /**
     * Return internally recorded exception
     */
    public Exception getException();

    /**
    * Set output stream for logger stream handler
    */
    public void setOutput(OutputStream out);
}
