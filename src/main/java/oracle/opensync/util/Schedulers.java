package oracle.opensync.util;

/**
*	Platform dependent class for handling scheduled tasks.
*   An instance of this object is returned by PlatformFactory.getSchedulers()
*
* The Schedulers class is used to abstract and encapsulate the different
* implementations that are used to schedule tasks on each platform.
*
* Concrete class implementations of this class must be created for each scheduling technology.
*
*/

public abstract class Schedulers {
  /**
  *
  * Returns true if all tasks have completed after the shutdown request, or the timeout occurred, or the current thread was interrupted, whichever happens first.
  *
  * @param scheduler the scheduler
  * @param timeout the timeout
  * @return returns true if all tasks have completed
  *
  */
  public abstract boolean awaitTermination(Object scheduler, long timeout)
  throws InterruptedException;
  /**
  * Cancels the task's execution.
  * If the task has already started, the mayInterruptIfRunning parameter determines whether the thread executing this task should be interrupted; otherwise, in-progress tasks are allowed to complete.
  *
  * @param task the task to cancel
  * @param mayInterruptIfRunning true if the running task may be interrupted
  *
  */
  public abstract void cancelTask(Object task, boolean mayInterruptIfRunning);

  /**
  * Creates a scheduler with the specified number of threads and policy interface
  *
  * @param capacity specifies how many simultaneous threads execute at one time
  * @param policy callbacks for the scheduled tasks
  * @return returns the scheduler object
  *
  */
  public abstract Object createScheduler(int capacity, TaskSchedulerCallbacks policy);
  /**
  *Returns true if this task was cancelled before it completed normally.
  *
  * @param task the task
  * @return returns true if the task was cancelled before it completed normally
  *
  */
  public abstract boolean isTaskCanceled(Object task);
  /**
  *Returns true if this task completed.
  *
  * @param task the task<p>
  *
  * @return Returns true if one of the following is true
  *
  * <ul>
  * <li>the task completed normally
  * <li>the task threw an exception
  * <li>the task was cancelled
  * </ul>
  */
  public abstract boolean isTaskDone(Object task);
  /**
  * Removes all tasks that are marked for cancellation from the wait queue.
  *
  * @param scheduler the scheduler
  */
  public void purge(Object scheduler) {}

  /**
  *
  * Schedule the task to start.
  * The Schedule calls the underlying platform dependent scheduling method to begin the task.
  *
  * @param scheduler the scheduler returned in createScheduler method
  * @param gw_task the task to execute
  * @param delay the delay in milliseconds
  * @param interval the period for task invocations
  * @param fixedRate whether the task runs at a fixed rate
  * @return return object when task is scheduled for execution
  *
  */
  public abstract Object schedule(Object scheduler, Runnable gw_task, long delay, long interval, boolean fixedRate);
  /**
  * Initiates an orderly shutdown of the task where previously submitted tasks are executed,
  * but no new tasks will be accepted.
  *
  * @param scheduler the scheduler
  * @param stop the second parameter
  */
  public abstract void shutdown(Object scheduler, boolean stop);
  /**
  * Waits for the scheduled task to complete.
  *
  * @param task the task<p>
  * @param timeout how long to wait for the task to complete
  * @param maxWait the mutex used while waiting
  * @return The result returns true if the task was successful completed
  *
  * Returns true unless a timeout occurred or the mutex was notified
  *
  */
  public abstract boolean waitForTask(Object task, long timeout, Mutex maxWait)
  throws InterruptedException;
}
