package oracle.opensync.ose;

/**
 * The progress listener used by OSE engine. The progress operates with
 * the following states:
 *
 * <list>
 * <item><code>IDLE</code></item>
 * <item><code>PREPARE</code></item>
 * <item><code>SEND</code></item>
 * <item><code>RECEIVE</code></item>
 * <item><code>PROCESS</code></item>
 * <item><code>COMPOSE</code></item>
 * <item><code>APPLY</code></item>
 * </list>
 */
public interface OSEProgressListener {
	/**
	 * No state.
	 */
	int IDLE = 0;
	
	/**
	 * Preparation state.
	 */
	int PREPARE = 1;
	
	/**
	 * Send state.
	 */
	int SEND = 2;
	
	/**
	 * Receive state.
	 */
	int RECEIVE = 3;
	
	/**
	 * Data processing state.
	 */
	int PROCESS = 4;
	
	/**
	 * Changeset preparation state.
	 */
	int COMPOSE = 5;
	
	/**
	 * Data apply state.
	 */
	int APPLY = 6;
	
	/**
	 * Reports the progress of the engine in the given state.
	 */
	void progress(int state, int value);
}
