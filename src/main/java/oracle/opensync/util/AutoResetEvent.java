package oracle.opensync.util;

/**
 * An auto-reset event is an <CODE>Event</CODE> which is automatically
 * reset as soon as the triggering condition (e.g. {@link #set()}) occurs.
 * The automatic reset imposes the condition that at most a single thread
 * is resumed by subsequent notifications, if any, until the event is set
 * again. 
 * 
 *
 */
public class AutoResetEvent extends Event
{
	/**
	 * @see TimedWaiter#await(long)
	 * @see Event#isReady()
	 */
	public synchronized boolean await(long timeout) throws InterruptedException
	{
		// Waits through the base class and then clears the state whether or not the wait
		// succeeded, so one set() lets only one await() through.
		boolean  result;
		
		result = super.await(timeout);
		// Clearing the state here, inside the same lock, makes the event reset as soon as a waiter
		// sees it.
		state  = false;
		return result;
	}
	
	/**
	 * Sets the state of this event to '<i>true</i>' and resumes one of
	 * the threads waiting on it, if any. This can be used to trigger
	 * an event. The state of this event will be automatically 'reset'
	 * and set to '<i>false</i>' after the processing of the event
	 * occurs. 
	 */
	public synchronized void set()
	{
		// notify() wakes one waiter only, unlike Event.set(), which wakes all waiters.
		state = true;
		notify();
	}
}
