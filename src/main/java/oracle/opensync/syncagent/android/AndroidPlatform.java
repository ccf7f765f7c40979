/*
 * Supplies the Android implementations of the sync agent's platform hooks: the form app singleton,
 * a fresh network or power manager on each call, and control of the background agent through
 * SyncAgentService.
 */
package oracle.opensync.syncagent.android;

import android.content.Context;
import android.content.Intent;

import oracle.opensync.syncagent.BGAgent;
import oracle.opensync.syncagent.FormApp;
import oracle.opensync.syncagent.NetworkManager;
import oracle.opensync.syncagent.Platform;
import oracle.opensync.syncagent.PowerManager;
import oracle.opensync.util.Debug;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

/**
 * Android-specific platform support
 * 
 */
public class AndroidPlatform extends Platform {

	private Context ctx;
	private Intent in;
			
	public AndroidPlatform() {
		ctx = ((AndroidPlatformFactory) PlatformFactory.getInstance())
				.getContext().getApplicationContext();
		in = new Intent(ctx, SyncAgentService.class);
	}

	@Override
	public synchronized BGAgent getAgentInstance() throws Exception {
		// Returns null until some startBGAgent call has succeeded.
		return SyncAgentService.getBGAgent();
	}

	@Override
	public FormApp getFormApp() {
		return AndroidFormApp.getInstance();
	}

	@Override
	public NetworkManager getNetworkManager() throws Exception {
		return new AndroidNetworkManager();
	}

	@Override
	public PowerManager getPowerManager() throws Exception {
		return new AndroidPowerManager();
	}

	@Override
	public synchronized void startAgent() throws Exception {
		// The service is started first, and then the agent is also started directly. startBGAgent
		// creates a BGAgent only if none exists or the last one has terminated, so the service's
		// own start request does not make a second one. Debug.check expects startService to return
		// a component name.
		Debug.check(ctx.startService(in) != null);
		SyncAgentService.startBGAgent();
	}

	@Override
	public synchronized void stopAgent() throws Exception {
		ctx.stopService(in);
	}
}
