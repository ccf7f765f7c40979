/*
 * A checked exception that keeps its cause in its own field, returned by getCause and appended to
 * toString.
 */
package oracle.opensync.osp;

public class PluginException extends Exception
{
    /**
     * Set by the cause-taking constructors and by initCause, which may be called again to replace
     * it.
     */
    protected Throwable cs;

    public PluginException()
    {
    }

    public PluginException(String msg)
    {
        super(msg);
    }

    public PluginException(String msg, Throwable cause)
    {
        super(msg);
        this.cs = cause;
    }

    public PluginException(Throwable cause)
    {
        this.cs = cause;
    }

    public Throwable getCause()
    {
        return cs;
    }

    public Throwable initCause(Throwable cause)
    {
        this.cs = cause;

        return this;
    }

    /**
     * With a cause, the text is the normal text, then " <- ", then the cause's text.
     */
    public String toString()
    {
        return cs == null ? super.toString()
                          : super.toString() + " <- " + cs.toString();
    }
}
