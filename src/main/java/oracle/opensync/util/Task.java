package oracle.opensync.util;

/**
 * Runs one TaskRunnable under the Schedulers handle set by init; also a LinkedNode so a TaskGroup
 * can hold it in its list.
 */
public final class Task extends LinkedNode implements Runnable {
  private final Schedulers schedulers;
  private final TaskRunnable runnable;
  private final boolean isPeriodic;
  private Object handle;
  private final TaskGroup group;
  private String m_taskName;
  
  // Exception thrown by the runnable in run() call of this task
  private Throwable exception;
  
  private Mutex mutex = new Mutex();
  
  Task(TaskScheduler scheduler, TaskRunnable runnable) {
    this(scheduler, runnable, false, null);
  }
  
  Task(TaskScheduler scheduler, TaskRunnable runnable, boolean isPeriodic) {
    this(scheduler, runnable, isPeriodic, null);
  }
  
  /**
   * A CancellableRunnable has its cancel flag cleared here, so a runnable reused after an earlier
   * cancel starts out not canceled.
   */
  Task(TaskScheduler scheduler, TaskRunnable runnable, boolean isPeriodic, TaskGroup group) {
    this.schedulers = scheduler.schedulers;
    this.runnable = runnable;
    this.isPeriodic = isPeriodic;
    this.group = group;
    if(runnable instanceof CancellableRunnable) {
      ((CancellableRunnable)runnable).resetCancel();
    }
  }

  public void await() throws InterruptedException {
    await(-1);
  }

  public boolean await(long timeout) throws InterruptedException {
    return schedulers.waitForTask(handle, timeout,mutex);
  }

  public void cancel() {
    cancel(true);
  }

  /**
   * Clears all scheduled instances that are yet to move to active state. 
   * Active instances are further controlled by CancellableRunnable 
   * interface for cancellation.
   */
  public void cancel(boolean mayInterruptIfRunning) {
    // For a CancellableRunnable the scheduler is never asked to interrupt; the interrupt request
    // goes to the runnable itself instead.
    if (runnable instanceof CancellableRunnable) {
      schedulers.cancelTask(handle, false);
      if (mayInterruptIfRunning) {
        // Signal that the task is canceled.
        // This let's the task determine what to do depending on its implementation.
        ((CancellableRunnable)runnable).cancel();
      }
    } else {
      schedulers.cancelTask(handle, mayInterruptIfRunning);
    }
  }

  /**
   * Returns the exception thrown by this tasks runnable when executed.
   */
  public Throwable getException() {
    return exception;
  }

  public TaskRunnable getRunnable() {
    return runnable;
  }

  void init(Object handle) {
    this.handle = handle;
  }

  public boolean isCanceled() {
    return schedulers.isTaskCanceled(handle);
  }

  public boolean isDone() {
    return schedulers.isTaskDone(handle);
  }

  /**
   * Checks whether the task has succeeded in this execution. 
   * Meaningful only if the task has finished the execution.
   */
  public boolean isSuccessful() {
    return exception == null;
  }

  /**
   * The mutex is held for the whole execution, so await passes it to the scheduler, presumably to
   * tie waiting to a running execution.
   */
  public void run() {
    if (group != null) {
      group.incRunCnt();
    }
    try {
      mutex.lock();
      // A cancel that lands after scheduling but before this check skips the runnable entirely.
      if(!isCanceled()) {
        runnable.run();
      }
    } catch(Throwable t){
      // The original throwable is kept for getException and isSuccessful; the rethrown
      // RuntimeException carries no cause or message.
      exception = t;
      throw new RuntimeException();
    } finally {
      mutex.unlock();
      if (group != null) {
        group.decRunCnt();
        // One-shot tasks leave the group after their single run; periodic ones stay until
        // canceled.
        if (!isPeriodic || isCanceled()) {
          group.removeTask(this);
        }
      }
    }
  }

  public void setTaskName(String name) {
    m_taskName = name;
  }

  public String toString() {
    return m_taskName + ", isPeriodic = " + isPeriodic;
  }
}
