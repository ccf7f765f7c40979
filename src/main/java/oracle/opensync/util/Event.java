package oracle.opensync.util;

/**
 * A settable event which waiting threads can await.
 *
 * @see TimedWaiter
 * 
 *
 */
public class Event extends TimedWaiter
{
	/**
	 * Readiness flag.
	 */
    protected boolean state;
    
    /**
     * Constructs <CODE>Event</CODE> object.
     */
    public Event() {}

    /**
     * Readiness condition check.
     * @return 'true' only when the trigger condition occurs (e.g. {@link #set()}).
     * @see TimedWaiter#isReady()
     */
    protected boolean isReady()
    {
    	// Called by TimedWaiter; the subclass AutoResetEvent clears the flag after a wait.
    	return this.state;
    }
    
    /**
     * Returns the state of this event.
     * @return <i>'true'</i> if the event is set, and <i>'false'</i> otherwise.
     */
    public synchronized boolean isSet()
    {
    	return this.state;
    }
    
    /**
     * Resets the state of this even to its default value.
     */
    public synchronized void reset()
    {
    	this.state = false;
    }
    
    /**
     * Sets the state of this event to '<i>true</i>' and resumes one or more
     * threads waiting on it. This can be used to trigger an event.
     */
    public synchronized void set()
    {
    	this.state = true;
    	// Wakes all waiters, and the state stays set until reset().
    	this.notifyAll();
    }
}
