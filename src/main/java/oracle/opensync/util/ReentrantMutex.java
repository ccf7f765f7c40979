package oracle.opensync.util;

/**
*Reentrant Mutex locking class
*
*Allows recursive locking by the owning thread
*/
public class ReentrantMutex extends Mutex {
  private int lockCnt;
  private Thread lockOwner;

  /**
  * Blocks the current thread until it is owner of mutex lock
  */
  public synchronized void lock() throws InterruptedException {
    lock(-1);
  }

  /**
  * Blocks the current thread until it is owner of mutex lock or the period elapses
  */
  public synchronized boolean lock(long period) throws InterruptedException
  {
   
    boolean result;
    Thread thread = Thread.currentThread();
    
    
    // The owner skips the wait, which lets the lock be taken again; any other thread must wait in
    // await.
    if ((lockOwner != thread) 
    && (!await(period)))
     result = false;
    else
    {
        locked = true;
        // Each lock must be matched by one unlock before other threads can get in.
        ++lockCnt;
        lockOwner = thread;
        result = true;
    }
    
    
    return(result);
  }

  /**
  * Unlocks the Mutex
  */
  public synchronized void unlock() {
    // Only the owning thread may unlock; others get IllegalMonitorStateException.
    if (lockOwner != Thread.currentThread()) {
        throw( new IllegalMonitorStateException(
         "oracle.opensync.util.Mutex.unlock(): current thread not owner") );
    }
    
    if (locked)
    {
        --lockCnt;
        if (lockCnt == 0) {
            locked = false;
            lockOwner = null;
            // Waiters are woken only when the last nested lock is released.
            notifyAll();
        }
    }
  }
}
