/*
 * Hook object handed to the platform scheduler when a TaskScheduler is built.
 */
package oracle.opensync.util;

public interface TaskSchedulerCallbacks {
  public void terminated();
}
