/*
 * Groups tasks on one TaskScheduler so they can be awaited or canceled together. addTask wraps
 * each runnable in a Task bound to this group, appends it to the list and hands it to the
 * scheduler. Task.run raises and lowers runCnt around each execution and unlinks the task
 * afterwards unless it is periodic and not canceled. await repeatedly takes the head of the list,
 * waits on it and unlinks it until the list is empty, while closeGroup, which cancelTasks calls
 * first, makes later addTask calls do nothing.
 */
package oracle.opensync.util;

public final class TaskGroup {
  private boolean closed;
  private TaskScheduler scheduler;
  private int        runCnt;
  private LinkedList tasks = new LinkedList();

  public TaskGroup(TaskScheduler scheduler) {
    this.scheduler = scheduler;
  }

  /**
   * Synchronized so the head is read under the same lock that addTask and removeTask hold while
   * changing the list; null means every task has been unlinked.
   */
  private synchronized Task getFirstTask() {
    return tasks.isEmpty() ? null : (Task)tasks.first();
  }

  public void addTask(TaskRunnable runnable) {
    addTask(runnable, 0L, true, 0L, false);
  }

  public void addTask(TaskRunnable runnable, long delay) {
    addTask(runnable, delay, true, 0L, false);
  }

  public void addTask(TaskRunnable runnable, long delay, long period) {
    addTask(runnable, delay, true, period, true);
  }

  /**
   * Once the group is closed the runnable is dropped without error. The task is appended before it
   * is scheduled, and a non-zero period marks it periodic, which keeps it listed after each run
   * until it is canceled.
   */
  public synchronized void addTask(TaskRunnable runnable,
                                   long delay, boolean relative,
                                   long period, boolean fixedRate) {
    if (!closed) {
      Task t = new Task(scheduler, runnable, (period != 0L),this);
      t.setTaskName(runnable.getClass().getName());
      tasks.addLast(t);
      scheduler.schedule(t, delay, relative, period, fixedRate);
    }
  }

  public void addTaskAtTime(TaskRunnable runnable, long time) {
    addTask(runnable, time, false, 0L, false);
  }

  public void addTaskAtTime(TaskRunnable runnable, long time, long period) {
    addTask(runnable, time, false, period, true);
  }

  public void addTaskAtTimeWithFixedDelay(TaskRunnable runnable,
                                          long time, long period) {
    addTask(runnable, time, false, period, false);
  }

  public void addTaskWithFixedDelay(TaskRunnable runnable, long delay, long period) {
    addTask(runnable, delay, true, period, false);
  }

  /**
   * Waits for all non periodic tasks to complete.
   */
  public void await() throws InterruptedException {
    // The head is read again on every pass because running tasks unlink themselves, and addTask
    // can append, between waits.
    while(true) {
      Task t = getFirstTask();
      if (t == null) return;
      t.await();
      removeTask(t);
    }
  }

  /**
   * The budget shrinks by the time each wait took: with timeout 1000 and a first wait that ends
   * after 300 ms, the next task gets 700 ms. A budget that drops below zero reports false even
   * when that wait succeeded.
   */
  public boolean await(long timeout) throws InterruptedException {
    long t1 = System.currentTimeMillis();
    while(true) {
      Task t = getFirstTask();
      if(t == null) return true;
      boolean ok = t.await(timeout);
      if(!ok) return false;
      long t2 = System.currentTimeMillis();
      timeout -= t2 - t1;
      if(timeout < 0) return false;
      removeTask(t);
      t1 = t2;
    }
  }

  public void cancelTasks() {
    cancelTasks(true);
  }

  /**
   * The group is closed first so nothing joins while the list is walked, and the lock keeps the
   * list from changing mid-iteration.
   */
  public synchronized void cancelTasks(boolean mayInterrupt) {
    closeGroup();
    for (LinkedIterator it = tasks.iterator(); it.hasNext();) {
      ((Task)it.next()).cancel(mayInterrupt);
    }
  }

  public synchronized void closeGroup() {
    Debug.check(runCnt >= 0);
    closed = true;
  }

  /**
   * runCnt counts tasks currently inside Task.run, so it may never drop below zero.
   */
  synchronized void decRunCnt() {
    Debug.check(runCnt > 0);
    runCnt--;
  }

  /**
   * A task is listed before it can run, so more running tasks than listed ones fails the check.
   */
  synchronized void incRunCnt() {
    Debug.check(runCnt < tasks.size());
    runCnt++;
  }

  public boolean isClosed() {
    return closed;
  }

  synchronized void removeTask(Task t) {
    t.removeList();
  }
}
