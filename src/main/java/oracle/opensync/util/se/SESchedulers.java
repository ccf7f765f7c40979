/*
 * Implements the scheduler operations on ScheduledThreadPoolExecutor instances and their Futures,
 * which are passed around as plain Objects. createScheduler builds the executor that the other
 * methods cast back. schedule returns the Future that the task methods take. When an executor
 * terminates, the event is forwarded to the optional callbacks.
 */
package oracle.opensync.util.se;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.opensync.util.Mutex;
import oracle.opensync.util.Schedulers;
import oracle.opensync.util.TaskSchedulerCallbacks;

/**
 * Executor utilities for SE.
 */
public class SESchedulers extends Schedulers
{
   /**
    * Lazily created shared instance, which AndroidPlatformFactory hands out from getSchedulers.
    */
   private static SESchedulers inst;

   public static Schedulers getInstance()
   {
      if (inst == null) {
	 inst = new SESchedulers();
      }
      return inst;
   }

   public Object createScheduler(int maxWorkers, TaskSchedulerCallbacks cb)
   {
      return new Scheduler(maxWorkers, cb);
   }

   public boolean awaitTermination(Object executor, long timeout)
   throws InterruptedException
   {
      ScheduledThreadPoolExecutor sx = (ScheduledThreadPoolExecutor)executor;

      // A timeout of zero or less waits with no practical bound, using Long.MAX_VALUE
      // milliseconds.
      if (timeout <= 0) {
	 timeout = Long.MAX_VALUE;
      }

      return sx.awaitTermination(timeout, TimeUnit.MILLISECONDS);
   }

   public void cancelTask(Object task, boolean interrupt)
   {
      Future f = (Future)task;
      f.cancel(interrupt);
   }

   public boolean isTaskCanceled(Object task)
   {
      Future f = (Future)task;
      return f.isCancelled();
   }

   public boolean isTaskDone(Object task)
   {
      Future f = (Future)task;
      return f.isDone();
   }

   public void purge(Object executor)
   {
      ScheduledThreadPoolExecutor sx = (ScheduledThreadPoolExecutor)executor;
      sx.purge();
   }

   public Object schedule(Object executor, Runnable task, long delay,
	                       long period, boolean fixedRate)
   {
      ScheduledThreadPoolExecutor sx = (ScheduledThreadPoolExecutor)executor;

      // A period of 0 runs the task once after the delay. Otherwise fixedRate counts each period
      // from a run's start, and fixed delay counts it from a run's finish. All times are in
      // milliseconds.
      if (period == 0) {
	 return sx.schedule(task, delay, TimeUnit.MILLISECONDS);
      } 

      if (fixedRate) {
	 return sx.scheduleAtFixedRate(task, delay, period, TimeUnit.MILLISECONDS);
      }

      return sx.scheduleWithFixedDelay(task, delay, period, TimeUnit.MILLISECONDS);
   }

   public void shutdown(Object executor, boolean immediate)
   {
      ScheduledThreadPoolExecutor sx = (ScheduledThreadPoolExecutor)executor;
      if (immediate) {
	 sx.shutdownNow();
      } else {
	 sx.shutdown();
      }
   }

   /**
    * Returns true when the task finished, even by throwing, and false on timeout; a timeout of
    * zero or less waits for completion with no limit.
    */
   public boolean waitForTask(Object task, long timeout, Mutex mux)
   throws InterruptedException
   {
      Future f = (Future)task;
      try {
      	 if (timeout > 0) {
	    f.get(timeout, TimeUnit.MILLISECONDS);
	 } else {
	    f.get();
	 }
      } catch (TimeoutException t) {
	 return false;
      } catch (ExecutionException e) {
	 return true;
      } catch (CancellationException c) {
	 // For a canceled task, the result is true only if the mutex can be taken within the timeout,
	 // and it is released at once.
	 if (!mux.lock(timeout)) {
	    return false;
         }
	 mux.unlock();
      }
      return true;
   }

   /**
    * Executor that passes its terminated hook, which runs once shutdown has completed, on to the
    * callbacks when any were given.
    */
   private static class Scheduler extends ScheduledThreadPoolExecutor
   {
      private TaskSchedulerCallbacks cb;

      Scheduler(int numWorkers, TaskSchedulerCallbacks cb)
      {
	 super(numWorkers);
	 this.cb = cb;
      }

      public void terminated()
      {
	 super.terminated();
	 if (cb != null) {
	    cb.terminated();
         }
      }
   }
}
