package oracle.opensync.util;

/**
 * A base message-localized exception. Derived classes should define
 * a number of unique exception instantiation policies. Each such
 * policy should <BR>
 * 1) implement the {@link #getBundleName()}, and <BR>
 * 2) use {@link #init init} within the appropriate set of exception
 * constructors.
 *
 *
 */
public abstract class BaseException extends Exception
{
	/**
	 * Unknown exception error code.
	 */
    public static final int UNKNOWN = -1;

    /**
     * Exception cause.
     */
    protected Throwable cs;
    
    /**
     * Exception message.
     */
    protected String    msg;

    /**
     * Error code which allows to obtain the exception message.
     */
    protected int       code = UNKNOWN;
    
    /**
     * Must implemented by the derived exceptions to return the name 
     * of the .properties message bundle. 
     * @return   the name of a message bundle file for retrieving 
     *           the exception messages
     */
    protected abstract String getBundleName();

    /**
     * @see Throwable#getCause()
     */
    public Throwable getCause()
    {
    	return this.cs;
    }
    
    /**
     * @return   the numeric designation of the exception assigned during its 
     *           creation.
     * @see #init init
     */
    public int getErrorCode() { return code; }
    
    /**
     * @see Throwable#getMessage()
     */
	public String getMessage() { return msg; }
	
	/**
	 * To be used internally to initialize the exception object.
	 * @param code       the numeric designation of the exception (internal code
	 *                   which can be used to obtain its textual description.
	 * @param messageArguments formatting arguments to get a specific message 
	 *                   out of a more generic <CODE>MessageFormat</CODE>
	 *                   description in a .properties file attached to the 
     *                   exception via {@link #getBundleName getBundleName}.
	 * @param cause      the exception cause, if any (otherwise "null")
	 * 
	 */
	protected void init(int code, Object[] messageArguments, Throwable cause)
	{
		// The code is stored first so the fallback message below can report it if the lookup
		// fails.
		this.code = code;
		// Goes through the local initCause override, which stores the cause in cs and can be
		// called more than once.
		this.initCause(cause);
		
        try
        {
            PlatformFactory platform = PlatformFactory.getInstance();

            // The message text is looked up in the subclass's bundle by error code, for the
            // platform default locale.
            String mask = MessageBundle.getBundle(getBundleName(),
                                                  platform.getDefaultLocale()).
                                                            getString(this.code);
            // With no arguments the text from the bundle is used as is, without formatting.
            this.msg    = (messageArguments!= null) ?
                            platform.formatString( mask, messageArguments) :
                            mask;
        }
        catch(Exception e)
        {
            // Any failure in the lookup or formatting is absorbed here, so init never throws and
            // msg is never left null.
            StringBuffer buf = new StringBuffer();
            
            buf.append("Unknown exception (error code ").append(this.code);
            buf.append("). Error getting the message: ").append(e.getMessage());
            this.msg = buf.toString();
        }
	}
	
	/**
	 * @see Throwable#initCause(Throwable)
	 */
	public Throwable initCause(Throwable cause)
	{
		this.cs = cause;
        return this;
	}
	
	/**
	 * @see Object#toString()
	 */
    public String toString()
    {
    	StringBuffer buf = new StringBuffer(getClass().getName());
    	
    	buf.append('(');
    	buf.append(this.code);
    	buf.append(')');
    	
    	if (msg != null)
    	{
    		buf.append(": ");
    		buf.append(msg);
    	}
    	
    	// retrieveDiag also removes the diagnostics from Debug's table, so they appear only in the
    	// first toString() call on this exception.
    	String diag = Debug.retrieveDiag(this);
    	
    	if (diag != null)
    	{
    		buf.append("[Diagnostics: ");
    		buf.append(diag);
    		buf.append(']');
    	}
    	
    	if (this.cs != null)
    	{
    		buf.append(" <- ");
    		buf.append(this.cs);
    	}

    	return buf.toString();
    }
}
