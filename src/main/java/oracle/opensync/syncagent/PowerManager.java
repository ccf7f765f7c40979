package oracle.opensync.syncagent;

import oracle.opensync.util.AutoResetEvent;
import oracle.opensync.util.CancellableRunnable;
import oracle.opensync.util.Debug;
import oracle.opensync.util.LogWriter;

/**
 * Represents the device power state, such as battery level or AC power connectivity,
 * as well as its charging state. It works similar to the Network manager.
 *
 */
public abstract class PowerManager implements CancellableRunnable,
	BGMessageConstants
{

	protected AutoResetEvent ev = new AutoResetEvent();
	private BGEngine eng;
	protected LogWriter lw;
	private BGPowerStatus pwrCurr, pwrPrev;
	public static final int CURR = 0;
	public static final int PREV = 1;
	private volatile boolean isCanceled;

/**
 * Constructor
 */
	public PowerManager() {
		// Both slots start with the same default status as the fallback used on errors.
		pwrCurr = pwrPrev = new BGPowerStatus(2,
			100);
	}

	private void handlePwrEvent() throws Exception {
		BGPowerStatus pwr;
		try {
			pwr = getPwrStatus();
			// A null status from getPwrStatus() fails the check and takes the fallback path
			// instead.
			Debug.check(pwr != null, "BGPowerStatus != null");
		}
		catch (Exception ex) {
			lw.write(ex, POWER_MANAGER_ERROR);
			pwr = new BGPowerStatus(2,
				100);
		}
		onPwrEvent(pwr);
		eng.applyRules(Rule.EVT_POWER);
	}

	private synchronized void onPwrEvent(final BGPowerStatus pwr)
		throws Exception
	{
		pwrPrev = pwrCurr;
		pwrCurr = pwr;
		if (pwrCurr.lowBattery())
			lw.write(1, BATTERY_LOW,
				new Integer(pwrCurr.batteryLevel));
		eng.ui.invokeUpdatePowerStatus();
	}

	public void cancel() {
		isCanceled = true;
		ev.set();
	}

	void close() throws Exception {}

	protected void finish() {
		// do nothing
	}

	/**
	 * Gets current Power status of the power manager
	 * @return current power status
	 */
	public synchronized BGPowerStatus getCurrentStatus() {
		return pwrCurr;
	}

	protected BGPowerStatus getPwrStatus() throws Exception {
		return null;
	}

	/**
	 * Gets current power status and previous power status of the power manager
	 * @return power status
	 */
	public synchronized BGPowerStatus [] getStatus() {
		return new BGPowerStatus[] {pwrCurr, pwrPrev};
	}

	/**
	 * Initializes Power manager
	 * @param agt - BGAgent to be installed into
	 */
	public synchronized void init(BGAgent agt) {
		eng = agt.eng;
		lw = agt.lw;
	}

	public void resetCancel() {
		isCanceled = false;
	}

	/**
	 * Runs power manager
	 * @throws Exception if occurring any exceptions when run
	 */
	public void run() throws Exception {
		// Without battery support the thread exits at once and the initial status stays in place.
		if (!supportsBattery())
			return;
		handlePwrEvent();
		try {
			// Unlike NetworkManager, start() runs after the first status read and inside the try,
			// so finish() runs even if start() fails.
			start();
			for (;;) {
				ev.await();
				if (isCanceled)
					return;
				handlePwrEvent();
			}
		}
		finally {
			finish();
		}
	}

	protected void start() throws Exception {}

	protected boolean supportsBattery() {
		return true;
	}

}
