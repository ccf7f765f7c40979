package oracle.opensync.util;

/**
 * Maintains a count down and signals when the count reaches zero.
 *
 */
public class CountDownEvent extends TimedWaiter
{
    /**
     * Countdown value
     */
    private int count;

    /**
     * True if countdown active
     */
    private boolean active;

    /**
     * Creates an inactive count-down event.
     */
    public CountDownEvent()
    {
    }

    /**
     * Creates an active count-down event with a given initial count.
     *
     * @param  initialCount countdown starting value
     * @throws IllegalArgumentException if <code>initialCount</code> is
     *                                  less than zero
     */
    public CountDownEvent(int initialCount)
    {
        // Zero is accepted and makes the event ready at once.
        if (initialCount < 0)
            throw new IllegalArgumentException("CountDownEvent: negative initial count");
        activate(initialCount);
    }

    /**
     * Activates a countdown with a given initial count or re-state it with a new
     * starting value.
     *
     * @param  initialCount countdown starting value
     */
    public synchronized void activate(int initialCount)
    {
        // Reactivating does not notify; waiters are woken only by a countdown that reaches zero.
        this.count = initialCount;
        this.active = true;
    }

    /**
     * Decrements count. If the count already reads 0 (i.e. waiters are already
     * released) has no effect. If not active, also has no effect.
     */
    public synchronized void countDown()
    {
        // Extra calls after zero do nothing, so count never goes negative.
        if (!active || count == 0)
            return;

        count--;

        if (count == 0)
        {
            // All waiters are woken, and the state stays ready because count stays at zero.
            notifyAll(); // release all waiters
        }
    }

    /**
     * Retrieves current count
     *
     * @return current count
     */
    public synchronized int getCount()
    {
        return count;
    }

    /**
     * Retrieves active flag
     *
     * @return active flag
     */
    public synchronized boolean isActive()
    {
        return active;
    }

    /**
     * Readiness condition check (all tasks completed).
     *
     * @return true if count became zero
     * @see TimedWaiter#isReady()
     * @see TimedWaiter#await(long)
     */
    protected boolean isReady()
    {
        // An inactive event is never ready, even with a count of zero.
        return active && (count == 0);
    }
}
