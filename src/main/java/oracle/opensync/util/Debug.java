package oracle.opensync.util;

import java.util.Hashtable;

/**
 * A collection of debugging methods. These can be used to diagnose errors
 * in a controlled environment and to insert assertions to validate various 
 * program assumptions. 
 * <p> 
 * The assertions are implemented as <CODE>Debug.check</CODE> method 
 * invocations. Assertion failures are raised as <CODE>DebugError</CODE>
 * objects.
 * 
 *
 */
public final class Debug
{
    /**
     * Static diagnostic information associated with various exceptions. 
     */
    private static Hashtable diag;
    
    /**
     * The <CODE>Error</CODE> subclass thrown when an assertion fails
     * to hold. 
     */
    public static class DebugError extends Error
    {
        DebugError(){}
        
        DebugError(String msg)
        {
            super(msg);
        }
    }
    
	/**
     * Appends the string containing additional debugging information to
     * the set of strings associated with the given throwable.  
     *
     * @param  t a throwable to which the message is associated
     * @param  message the message associated with the given throwable
     */
    public static synchronized void addDiag(Throwable t,
                                            String    message)
    {
        // The table is created lazily and shared by all threads; both access methods synchronize
        // on the class.
        if (diag == null) diag = new Hashtable(4);

        // Keys are the throwables themselves, and entries stay until retrieveDiag or getDiag with
        // cleanup removes them.
        StringBuffer buf = (StringBuffer) diag.get(t);

        if (buf == null)
        {
            buf = new StringBuffer(64);
            diag.put(t, buf);
        }

        // Separates several messages for one throwable with "; ".
        if (buf.length() != 0) buf.append("; ");
        buf.append(message);
    }

    /**
     * Appends a long parameter value to the diagnostic string to
     * the set of strings associated with the given throwable. The
     * parameter name is also included in the diagnostic record.
     *
     * @param  t a throwable to which the message is associated
     * @param  name parameter name associated with the value
     * @param  val parameter value associated with the name
     */
    public static void addDiag(Throwable t,
                               String    name,
                               long      val)
    {
        addDiag(t, name, Long.toString(val));       
    }

    /**
     * Appends a string parameter value to the diagnostic string to
     * the set of strings associated with the given throwable. The
     * parameter name is also included in the diagnostic record.
     *
     * @param  t a throwable to which the message is associated
     * @param  name parameter name associated with the value
     * @param  val parameter value associated with the name
     */
    public static void addDiag(Throwable t,
                               String    name,
                               String    val)
    {
       // A null value appears as the text "null".
       addDiag(t, name + "=" + val);       
    }
    
    /**
     * Appends an exception parameter value to the diagnostic string to
     * the set of strings associated with the given throwable. The
     * parameter name is also included in the diagnostic record.
     *
     * @param  t a throwable to which the message is associated
     * @param  name parameter name associated with the value
     * @param  val parameter's exception value whose class name is
     *         to be appended as a diagnostic string.
     */
    public static void addDiag(Throwable t,
                               String    name,
                               Throwable val)
    {
       // Only the class name of the value is recorded; its message is not.
       addDiag(t, name, val == null ? null : val.getClass().getName()); 
    }
    
    /**
     * Throws a <CODE>DebugError</CODE> if the assertion does not hold.
     * 
     * @param assertion the condition expected to be true
     */
    public static void check(boolean assertion)
    {
    	if (!assertion)
    	{
    	    raiseError();
    	}
    }
    
    /**
     * Throws a <CODE>DebugError</CODE> with the given message if the
     * assertion does not hold.
     * 
     * @param assertion the condition expected to be true
     * @param message the message describing the assertion
     */
    public static void check(boolean assertion,
    						 String  message)
    {
    	if (!assertion)
    	{
    	    // The message is prefixed with "Assertion failed: ".
    	    raiseError("Assertion failed: " + message);
    	}
    }
    
    /**
     * Allocates, but does not throw, a <CODE>DebugError</CODE> instance. 
     * 
     * @return the error.
     */
    public static DebugError error()
    {
        return error(null, null);
    }
    
    /**
     * Allocates but does not throw a <CODE>DebugError</CODE> instance with
     * the specified detail message.
     * 
     * @param msg the detail message. The detail message is saved for later
     *            retrieval by the {@link Throwable#getMessage()} method.
     * @return the appropriate instance of the error.
     */
    public static DebugError error(String msg)
    {
    	return error(msg, null);
    }
    
    /**
     * Allocates but does not throw a <CODE>DebugError</CODE> instance with
     * the specified detail message and optional cause. The description of
     * the cause is appended to the detail message.
     * 
     * @param msg the detail message. The detail message is saved for later
     *            retrieval by the {@link Throwable#getMessage()} method.
     * @param cause The cause or <i>null</i> if the cause is nonexistent
     *            or unknown.
     * @return the appropriate instance of the error.
     */
    public static DebugError error(String msg, Throwable cause)
    {
        // The cause is kept only as text in the message; it is not set as the Error's cause.
        if (cause != null)
        	msg = msg == null ?
        		  cause.toString() :
        		  (msg + " Cause: " + cause.toString());
        
    	// With no message and no cause the error is built with no message at all.
    	return msg != null ? new DebugError(msg) : new DebugError();
    }
    
    /**
     * Allocates but does not throw a <CODE>DebugError</CODE> instance with
     * the specified cause, whose description becomes the detail message.
     * 
     * @param cause The cause or <i>null</i> if the cause is nonexistent
     *            or unknown.
     * @return the appropriate instance of the error.
     */
    public static DebugError error(Throwable cause)
    {
    	return error(null, cause);
    }
    
    /**
     * Gets the string containing additional debugging information 
     * associated with the given throwable if any, or null. 
     *
     * @param  t a throwable for which additional debugging info is requested
     * 
     * @return a diagnostic string associated with the given throwable or null 
     *         if none. If there were more than one additional debugging 
     *         message, these are separated with a ';'.
     */
    public static String getDiag(Throwable t)
    {
        return getDiag(t, false);   
    }
   
    /**
     * Gets the string containing additional debugging information 
     * associated with the given throwable if any, or null. If
     * <CODE>cleanup</CODE> is true, the message is removed from 
     * the debug messages database with the return from this method.
     *
     * @param  t a throwable for which additional debugging info is requested
     * @param  cleanup removes the message from the database if true
     * 
     * @return a diagnostic string associated with the given throwable or null 
     *         if none. If there were more than one additional debugging 
     *         message, these are separated with a ';'.
     */
    public static synchronized String getDiag(Throwable t,
                                              boolean   cleanup)
    {
        if (diag == null) return null;

        // With cleanup the entry is removed as it is read, so a second call returns null.
        StringBuffer buf = (StringBuffer) (cleanup ? diag.remove(t) : diag.get(t));
        
        return buf != null ? buf.toString() : null;
    }
    
    /**
     * Allocates and throws a <CODE>DebugError</CODE> instance.
     * 
     * @throws DebugError unconditionally.
     */
    public static void raiseError()
    {
        // Always throws; the method never returns normally.
        throw error();
    }
    
    /**
     * Allocates and throws a <CODE>DebugError</CODE> instance with
     * the specified detail message.
     * <p>
     *
     * @param msg the detail message. 
     * The detail message is saved for later retrieval by the 
     * {@link Throwable#getMessage()} method.
     * @throws DebugError with the specified detail message.
     */
    public static void raiseError(String msg)
    {
        throw error(msg);
    }
    
    /**
     * Allocates and throws a <CODE>DebugError</CODE> instance with
     * the specified detail message and cause. The optional diagnostic
     * information can be attached via {@link #addDiag addDiag}.
     * <p>
     * 
     * @param msg the detail message. The detail message is saved for later
     *            retrieval by the {@link Throwable#getMessage()} method.
     * @param cause The cause, whose description is appended to the
     *              detail message.
     * @throws DebugError with the specified detail message and cause.
     */
    public static void raiseError(String msg,
                                  Throwable cause)
    {
        throw error(msg, cause);
    }
    
    /**
     * Allocates and throws a <CODE>DebugError</CODE> instance with
     * the specified cause.
     * <p>
     * 
     * @param cause The cause or <i>null</i> if the cause is nonexistent
     *            or unknown.
     * @throws DebugError with the specified detail cause.
     */
    public static void raiseError(Throwable cause)
    {
        throw error(cause);
    }

    /**
     * Gets the string containing additional debugging information 
     * associated with the given throwable if any, or null and then removes 
     * the message from the debug messages database.
     * 
     * @param  t a throwable for which additional debugging info is requested
     * 
     * @return a diagnostic string associated with the given throwable or null 
     *         if none. If there were more than one additional debugging 
     *         message, these are separated with a ';'.
     */
    public static String retrieveDiag(Throwable t)
    {
        // Reads the diagnostics once and removes them; BaseException.toString relies on this.
        return getDiag(t, true);   
    }
}
