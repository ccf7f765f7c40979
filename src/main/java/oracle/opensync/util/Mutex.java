/*
 * Hands out one lock per name from a static registry. Each lock is a flag that lock sets after the
 * inherited await succeeds, and unlock clears it, waking waiters.
 */
package oracle.opensync.util;

import java.util.Hashtable;

public class Mutex extends TimedWaiter {
    protected static Hashtable mutexes;
    protected boolean locked;

    /**
     * Synchronized on the class, so concurrent callers asking for a new name get the same
     * instance. Entries are never removed.
     */
    public static synchronized Mutex getMutex(String name) {
        if (mutexes == null) {
            mutexes = new Hashtable();
        }

        Mutex mutex = (Mutex)mutexes.get(name);

        if (mutex == null) {
            mutex = new Mutex();
            mutexes.put(name, mutex);
        }

        return mutex;
    }

    protected boolean isReady() {
        return !locked;
    }

    public synchronized void lock() throws InterruptedException {
        lock(-1L);
    }

    public synchronized boolean lock(long timeout) throws InterruptedException {
        boolean ok;

        if (await(timeout)) {
            locked = true;
            ok = true;
        } else {
            ok = false;
        }

        return ok;
    }

    /**
     * Any thread may unlock, since no owner is recorded. notifyAll wakes every thread waiting on
     * this monitor.
     */
    public synchronized void unlock() {
        if (locked) {
            locked = false;
            notifyAll();
        }
    }
}
