/*
 * Work a Task executes; run may throw checked exceptions, which Task records.
 */
package oracle.opensync.util;

public interface TaskRunnable {
  public void run() throws Exception;
}
