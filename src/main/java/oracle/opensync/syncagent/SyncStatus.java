/*
 * Records one sync's publications, priority, start and end times, resulting exception, and latest
 * progress stage and value; every method but the constructor is synchronized, so progress updates,
 * copies and reads see the fields together.
 */
package oracle.opensync.syncagent;

import oracle.opensync.ose.OSEProgressListener;
import oracle.opensync.util.StringList;

final class SyncStatus implements OSEProgressListener {

	int prio;
	StringList pubs;
	long startTime;
	long endTime;
	Exception ex;
	int progStage;
	int progVal;

	SyncStatus() {
		super();
		prio = 1;
		progStage = 0;
	}

	synchronized void afterSync(Exception ee) {
		endTime = System.currentTimeMillis();
		ex = ee;
		progStage = 0;
		progVal = 0;
	}

	synchronized void beforeSync(StringList ppubs, int pprio) {
		startTime = System.currentTimeMillis();
		// endTime stays 0 until afterSync stamps it.
		endTime = 0;
		pubs = ppubs;
		prio = pprio;
		ex = null;
		progStage = 0;
		progVal = 0;
	}

	/**
	 * Builds a snapshot under the lock; pubs is shared by reference, not duplicated.
	 */
	synchronized SyncStatus copy() {
		SyncStatus ss = new SyncStatus();
		ss.pubs = pubs;
		ss.prio = prio;
		ss.startTime = startTime;
		ss.endTime = endTime;
		ss.ex = ex;
		ss.progStage = progStage;
		ss.progVal = progVal;
		return ss;
	}

	synchronized BGSyncStatus getBGSyncStatus() {
		return new BGSyncStatus(this);
	}

	synchronized Exception getException() {
		return ex;
	}

	public synchronized void progress(int stage, int value) {
		progStage = stage;
		progVal = value;
	}

}
