/*
 * Wraps the platform Schedulers object from PlatformFactory. The constructor creates one
 * underlying scheduler and keeps its opaque handle, which every later call passes back. The public
 * schedule overloads wrap a runnable in a Task and funnel into the package-private schedule(Task,
 * ...), which TaskGroup also uses. That method turns absolute times into delays, logs when init
 * has supplied a LogWriter, and stores the per-task handle in the Task. shutdown and
 * awaitTermination act on the whole scheduler rather than on single tasks.
 */
package oracle.opensync.util;

public final class TaskScheduler {
  private Object handle;
  /**
   * Package-visible so each Task built with this scheduler can take the same Schedulers instance.
   */
  Schedulers schedulers = PlatformFactory.getInstance().getSchedulers();
  LogWriter    logWriter;

  public static final int DEFAULT_POOL_SIZE = 8;
  public TaskScheduler() {
    this(DEFAULT_POOL_SIZE);
  }

  public TaskScheduler(int poolSize) {
    this(poolSize, null);
  }

  public TaskScheduler(int poolSize, TaskSchedulerCallbacks callbacks) {
    this.handle = schedulers.createScheduler(poolSize, callbacks);
  }

  public boolean awaitTermination() throws InterruptedException {
    return awaitTermination(-1);
  }

  public boolean awaitTermination(long timeout) throws InterruptedException {
    return schedulers.awaitTermination(handle, timeout);
  }
  
  public void init(LogWriter logWriter) {
    this.logWriter = logWriter;
  }

  public Task schedule(TaskRunnable runnable) {
    return schedule(runnable, 0);
  }

  public Task schedule(TaskRunnable runnable, long delay) {
    return schedule(runnable, delay, true, 0L, false);
  }

  public Task schedule(TaskRunnable runnable, long delay, long period) {
    return schedule(runnable, delay, true, period, true);
  }

  /**
   * With relative true, delay is milliseconds from now; with false it is an absolute
   * System.currentTimeMillis time. A non-zero period makes the task periodic, and fixedRate picks
   * fixed-rate over fixed-delay repetition.
   */
  public Task schedule(TaskRunnable runnable,
                       long delay, boolean relative,
                       long period, boolean fixedRate) {
    Task t = new Task(this, runnable, (period != 0L));
    schedule(t, delay, relative, period, fixedRate);
    return t;
  }

  /**
   * Example: time = now + 5000 with relative false becomes delay 5000, and a time already in the
   * past goes negative and is clamped to 0. t.init must follow schedulers.schedule because the
   * handle exists only after scheduling; until then the task's await, cancel and status calls pass
   * a null handle.
   */
  void schedule(Task t, long delay, boolean relative, long period, boolean fixedRate) {
    if(!relative) {
      delay -= System.currentTimeMillis();
    }
    if(delay < 0) {
      delay = 0;
    }

    if (logWriter != null) {
      logWriter.trace("Scheduling " + t.toString() + " with delay = " + delay + ", period = " + period + ", fixedRate =" + fixedRate);
    }
    Object h = schedulers.schedule(handle, t,
      delay, period, fixedRate);
    t.init(h);
  }

  public Task scheduleAtTime(TaskRunnable runnable, long time) {
    return schedule(runnable, time, false, 0L, false);
  }

  public Task scheduleAtTime(TaskRunnable runnable, long time, long period) {
    return schedule(runnable, time, false, period, true);
  }

  public Task scheduleAtTimeWithFixedDelay(TaskRunnable runnable,
                                           long time, long period) {
    return schedule(runnable, time, false, period, false);
  }

  public Task scheduleWithFixedDelay(TaskRunnable runnable, long delay, long period) {
    return schedule(runnable, delay, true, period, false);
  }

  public void shutdown() {
    shutdown(true);
  }

  public void shutdown(boolean mayInterruptIfRunning) {
    schedulers.shutdown(handle, mayInterruptIfRunning);
  }
}
