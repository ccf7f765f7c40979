/*
 * Android service that keeps one static BGAgent running and feeds it notification messages.
 * onStartCommand makes sure the platform factory has a context, then runs a CommandProcessor task
 * off the main thread. That task starts the agent if needed, waits for it to reach status 2 and
 * passes any "msg" extra to processNotification; a failure there stops the service. startBGAgent
 * and getBGAgent share the class lock, so only one thread at a time creates or reads the agent.
 */
package oracle.opensync.syncagent.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import oracle.opensync.syncagent.BGAgent;
import oracle.opensync.syncagent.BGException;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

/** 
** SyncAgent background service.
** Executes BGAgent on background
*/
public class SyncAgentService extends Service {

	private static final String TAG = "oracle.opensync.syncagent.android";
	private static final String NTF_KEY = "msg";
	public static final int SERVICE_DELAY_TIMEOUT = 5 * 1000;
	
	private static BGAgent bgAgent;

	@Override
	public IBinder onBind(Intent intent) {
		// We don't provide binding, so return null
		return null;
	}

	static synchronized BGAgent getBGAgent() {
        return bgAgent;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int res;
		try {
			PlatformFactory factory = PlatformFactory.getInstance();
			Context ctx = ((AndroidPlatformFactory) factory).getContext();
			// The service itself becomes the factory context only when none was set earlier, so
			// the context lookups made while starting the agent have a context to return.
			if (ctx == null) {
				((AndroidPlatformFactory) factory).setContext(this);
			}
			CommandProcessor cp = new CommandProcessor();
			cp.execute(new Intent[] {intent});
			res = START_STICKY;
		} catch(Exception e) {
			Log.e(TAG, "Could not start syncagent", e);
			res = START_NOT_STICKY;
		}
		return res;
	}

	// Async task that starts the agent and passes the notification
	// message of the intent to it in the background.
	private class CommandProcessor extends
			AsyncTask<Intent, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Intent... params) {
			Boolean res = Boolean.valueOf(true);
			try {
				startBGAgent();
			} catch (Exception e) {
				Log.e(TAG, "Could not start syncagent", e);
				return Boolean.valueOf(false);
			}
			try {
				BGAgent ba = getBGAgent();
				res = Boolean.valueOf(ba.waitForStatus(2,
						SERVICE_DELAY_TIMEOUT));
				if (!res.booleanValue()) {
					return Boolean.valueOf(false);
				}
				Bundle ex = null;
				// A sticky restart can deliver a null intent, which this check tolerates by
				// skipping notification processing.
				if (params != null && params[0] != null) {
					Intent in = params[0];
					ex = in.getExtras();
				}
				if (ex != null) {
					String msg = ex.getString(NTF_KEY);
					if (msg != null && msg.length() > 0) {
						try {
							ba.processNotification(msg);
						} catch (BGException e) {
							Log.e(TAG, "Notification command processing failed.", e);
						}
					}
				}
			} catch (Exception e) {
				res =  Boolean.valueOf(false);
			}
			return res;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (!result.booleanValue()) {
				stopSelf();
			}
		}
	}

	static synchronized boolean startBGAgent() throws Exception {
		boolean res = false;
		// Returns true only when a new agent was created; a live agent is left alone and false is
		// returned. If construction or start throws, the field is cleared so the next call
		// retries.
		if (bgAgent == null || bgAgent.isTerminated()) {
			try {
				bgAgent = new BGAgent();
				bgAgent.start();
				res = true;
			} catch(Exception e) {
				bgAgent = null;
				throw e;
			}
		}
		return res;
	}
}
