package oracle.opensync.util;

import java.io.OutputStream;

/**
 * File-oriented <CODE>LogHandler</CODE> implementation which 
 * prints the messages into the platform-dependent set of continuous
 * log files in the specified directory. Logging to a separate file
 * occurs when the current file size exceeds the max threshold.
 * 
 * @see LogHandler
 *
 */
public class FileLogHandler implements LogHandler
{
	/**
	 * On exception, the handler records it and does not log messages.
	 */
	private Exception        lastException;

	/**
	 * Output log directory.
	 */
	private String           dir;
	
	/**
	 * Output stream opened for writing files.
	 */
	private OutputStream     output;
	
	/**
	 * Lowest log file sequence number.
	 */
	private long             min;

	/**
	 * Highest log file sequence number.
	 */
	private long             max;

	/**
	 * Log file name prefix.
	 */
	private String           pfx;
	
	/**
	 * Log file name extension.
	 */
	private String           ext;
	
	/**
	 * File system access.
	 */
	private Files            files;
	
	/**
	 * Maximum log file size in bytes.
	 */
	private int              maxFileSize;
	
	/**
	 * Log message handler.
	 */
	private StreamLogHandler handler;
	
	/**
	 * Maximum file count.
	 */
	private int              maxFileCnt;
	
	/**
	 * Flush count.
	 */
	private int              flushCnt;
	
	/**
	 * Current log file size in bytes.
	 */
	private int              filePos;

	/**
	 * Initial buffer capacity in bytes.
	 */
	private static final int BUF_CAP = 512;
	
	/**
	 * Log file prefix.
	 */
	private static final String    PFX      = "log_";
	
	/**
	 * Default extension.
	 */
	private static final String    EXT      = ".xml";
	
	/**
	 * Default maximum log file size.
	 */
	private static final int       MAX_FILE_SIZE = 1024*1024;
	
	/**
	 * Default maximum log file count.
	 */
	private static final int       MAX_FILE_CNT  = 8;
	
	/**
	 * Default append flush.
	 */
	private static final int       FLUSH_CNT       = 1;
	
    /**
     * Message count.
     */
    private int              msgCnt;
    
    /**
	 * Message buffer.
	 */
	private ByteBuffer       messageBuffer = new ByteBuffer(BUF_CAP);


    /**
     * Constructs <code>FileLogHandler</code> with default message 
     * handler and setup, namely:
     * <li> Message handler = {@link XMLLogHandler}.
     * <li> Prefix          = {@link #PFX}.
     * <li> Extension       = {@link #EXT}.
     * <br>
     * Per handler's contract, file-based handlers expect a writable 
     * directory to store (create files in) various log messages and
     * manage their current log files by reading the directory content.
     * 
     * @param logdir String - a writable directory to store log files.
     * @throws Exception if an exception occurs.
     * @see XMLLogHandler
     */
    public FileLogHandler(String logdir)
    throws Exception
    {
        // invoke default implementation
        this(new XMLLogHandler(), logdir, PFX, EXT);
    }
        
    /**
     * Constructs 
     * <code>FileLogHandler</code> with the specified message handler 
     * implementation, prefix and extension, and the default maximum 
     * number of content files, maximum single content file size 
     * and flush count.
     * Per handler's contract, file-based handlers expect a writable 
     * directory to store (create files in) various log messages and
     * manage their current log files by reading the directory content.
     * 
     * @param handler Stream-oriented message handler to use
     * @param logdir String - a writable directory to store log files.
     * @param prefix String - log file prefix
     * @param extension String - log file extension 
     * 
     * @throws Exception if an exception occurs.
     */
    public FileLogHandler(StreamLogHandler handler,
                          String           logdir,
                          String           prefix,
                          String           extension)
    throws Exception
    {
        // invoke full handler
        this(handler, logdir, prefix, extension, 
             MAX_FILE_SIZE, MAX_FILE_CNT, FLUSH_CNT);
    }            
       
    /**
     * Constructs 
     * <code>FileLogHandler</code> with the specified message handler 
     * implementation. The handler prefix, extension, maximum number 
     * of content files, maximum single content file size, and 
     * the flush count are also set via the constructor parameters.
     * Per handler's contract, file-based handlers expect a writable 
     * directory to store (create files in) various log messages and
     * manage their current log files by reading the directory content.
     * 
     * @param handler Stream-oriented message handler to use
     * @param logdir String - a writable directory to store log files.
     * @param prefix String - log file prefix
     * @param extension String - log file extension 
     * @param max_file_size int - maximum size of a single content file
     * @param max_file_cnt  int - maximum number of log files
     * @param flush_cnt int - number of messages written between flushes 
     * 
     * @throws Exception if an exception occurs.
     */
    public FileLogHandler(StreamLogHandler handler,
                          String           logdir,
                          String           prefix,
                          String           extension,
                          int              max_file_size,
                          int              max_file_cnt,
                          int              flush_cnt)
    throws Exception
    {
        // File names have the form pfx + number + ext, with numbers running from min to max; max =
        // -1 means no files exist yet.
        this.handler = handler;
        dir = logdir;
        pfx = prefix;
        ext = extension;
        maxFileSize = max_file_size;
        maxFileCnt = max_file_cnt;
        flushCnt = flush_cnt;
        min = 0;
        max = -1;
        // Create the log directory if needed and scan existing log files
        files = PlatformFactory.getInstance().getFiles();
        if (!files.exists(logdir)) files.mkdir(logdir);
        String[] lst = files.listFiles(dir);
        for (int i = 0; i < lst.length; i++)
        {
            String path = lst[i];
            // Only plain files whose name has the prefix and extension and a non-negative numeric
            // middle count toward the range.
            if (files.isFile(files.makePath(dir, path)) == false) continue;
            if (!path.startsWith(pfx)) continue;
            if (!path.endsWith(ext)) continue;
            String num = path.substring(pfx.length(), path.length() - ext.length());
            try
            {
                long q = Long.parseLong(num);
                
                if (q < 0) continue;
                // min starts at 0, so this test only succeeds for a negative number, which is
                // skipped above; min therefore stays 0 after the scan.
                if (min > q) min = q;
                if (max < q) max = q;
            }
            catch(NumberFormatException nfe)
            {
                // bypass
            }
        }
        // The formatter writes into messageBuffer, so each message is measured before it reaches a
        // file.
        handler.setOutput(new ByteBufferOutputStream(messageBuffer));
    }
    
    /**
     * Deletes the oldest log files beyond the maximum file count.
     */
    private void purge()
    {
        // Deletes from the lowest number until at most maxFileCnt numbers remain; a failed delete
        // still moves min on, so that file is dropped from the range.
        while ((max - min) >= maxFileCnt)
        {
            try
            {
                files.delete(seq2path(min));
            }
            catch(Exception e)
            {
                // bypass
            }
            min++;                
        }
    }
    
    /**
     * Gets path from sequential number.
     * @return File path
     */
    private String seq2path(long n)
    throws Exception
    {
        return files.makePath(dir, pfx + Long.toString(n) + ext);
    }
    
    /**
     * Writes the given messages into the content file handler.
     * 
     * @param  message the message to safe provided the previous messages did 
     *         not fail.  
     * @throws Exception in the case of buffering or saving message errors.
     */
    private void writeMessage(LogMessage message)
    throws Exception
    {
        // The buffer holds one formatted message at a time.
        messageBuffer.setSize(0);
        handler.handleLogMessage(message);
        if (handler.getException() != null)
        {
            throw handler.getException();
        }
        filePos += messageBuffer.size();
        // The size check uses the size including the new message, so a file ends up just past
        // maxFileSize, and the new message starts the next file.
        if ((output == null) || (filePos > maxFileSize))
        {
            if (output != null)
            {
                output.flush();
                output.close();
            }
            filePos = 0;
            msgCnt  = 0;
            // On the first write the highest existing file is opened in append mode; a new file is
            // started only when a full one rolls over.
            if ((output == null) && (max != -1))
            {
                output = files.getOutputStream(seq2path(max), true);
            }
            else
            {
                // Rolling over increases max before the path is built, and the new file replaces
                // any old content.
                output = files.getOutputStream(seq2path(++max), false);
            }
            if (max - min >= maxFileCnt) purge();
        }
        output.write(messageBuffer.array(), 0, messageBuffer.size());
        msgCnt++;
        // With the default flush count of 1 every message is flushed at once.
        if (msgCnt >= flushCnt)
        {
            output.flush();
            msgCnt = 0;
        }
    }

	/**
	 * Closes the message handler and the current log file.
	 */
    public void close()
    throws Exception
    {
        handler.close();
        if (output != null)
        {
            output.flush();
            output.close();
        }
    }
    
	/**
	 * Returns the exception which stopped the logging, if any.
	 */
    public Exception getException()
    {
        return lastException;
    }

	/**
	 * @see LogHandler#handleLogMessage(LogMessage)
	 */
    public void handleLogMessage(LogMessage message)
	{
        // After the first failure all later messages are dropped without a word; the cause can be
        // read with getException().
        if (lastException != null)
        {
            return;
        }
        try
        {
            writeMessage(message);
        }
        catch(Exception e)
        {
            lastException = e;
            return;
        }
	}
}
