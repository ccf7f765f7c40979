package oracle.opensync.util;

/**
 * Cancellable version of the {@link TaskRunnable} interface.
 *
 */
public interface CancellableRunnable extends TaskRunnable
{
	/**
	 * Cancels the runnable.
	 */
	public void cancel();
	
	/**
	 * Resets its state after the prior <CODE>cancel</CODE> invocation.
	 */
	public void resetCancel();
}
