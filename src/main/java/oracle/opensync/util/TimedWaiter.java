/*
 * Lets threads block on this object's monitor until the subclass's isReady turns true.
 */
package oracle.opensync.util;

abstract class TimedWaiter {

  public void await() throws InterruptedException {
    await(-1L);
  }

  /**
   * A negative timeout waits without limit, zero only polls, and a positive one recomputes the
   * time left after each wakeup. Subclasses must notify this monitor when readiness changes.
   */
  public synchronized boolean await(long timeout) throws InterruptedException {
    boolean ok = true;
    if(timeout < 0) {
      while(!isReady()) {
        wait();
      }
    } else if(timeout == 0L) {
      ok = isReady();
    } else {
      long t = -1L;
      while(!isReady()) {
        if(t != -1L) {
          timeout -= System.currentTimeMillis() - t;
          if(timeout <= 0L) return false;
        }
        t = System.currentTimeMillis();
        wait(timeout);
      }
    }
    return ok;
  }

  protected abstract boolean isReady();
}
