/*
 * Tracks battery state from ACTION_BATTERY_CHANGED broadcasts and hands it to the PowerManager
 * base class. start registers a receiver whose callback recomputes a bit-flag state and a
 * percentage level under the object lock, then sets the inherited ev event. getPwrStatus reads
 * both values under the same lock, and finish unregisters the receiver.
 */
package oracle.opensync.syncagent.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import oracle.opensync.syncagent.BGPowerStatus;
import oracle.opensync.syncagent.PowerManager;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

/**
 * PowerManager class for Android.
 */
class AndroidPowerManager extends PowerManager {
	
	// Battery level threshold for reporting device to be on low battery.
	private static final int LOW_LEVEL = 10;

	private Context ctx;
	private int state;
	private int level;
	private BroadcastReceiver bcr = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			batteryChanged(context, intent);
		}
	};

	public AndroidPowerManager() {
		ctx = ((AndroidPlatformFactory) PlatformFactory.getInstance()).getContext().getApplicationContext();
	}

	
	private synchronized void batteryChanged(Context context, Intent intent) {
		lw.trace("Entered batteryChanged()");
		// Each broadcast rebuilds state and level from scratch, so flags from earlier broadcasts
		// never persist; when no battery is present, state is exactly 1 and level stays 100.
		state = 0;
		level = 100;
		if(intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)) {
			int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			if(rawLevel > 0 && scale > 0) {
				// Scaled to a percentage, for example raw level 45 on scale 50 gives 90; a raw
				// level of 0 or a missing extra skips this and sets bit 2, with level left at 100.
				level = (rawLevel * 100) / scale;
				if(level <= LOW_LEVEL) {
					state |= 8;
				}
			} else {
				state |= 2;
			}
			int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
			if(health == BatteryManager.BATTERY_HEALTH_DEAD) {
				state |= 0x10;
			}
			if(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) > 0) {
				state |= 4;
			}
			if(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 
					BatteryManager.BATTERY_STATUS_UNKNOWN) ==
					BatteryManager.BATTERY_STATUS_CHARGING) {
				state |= 0x20; 
			}
		} else {
			state = 1;
		}
		ev.set();
	}

	@Override
	protected void finish() {
		ctx.unregisterReceiver(bcr);
		
	}

	@Override
	protected synchronized BGPowerStatus getPwrStatus() throws Exception {
		return new BGPowerStatus(state, level);
	}

	@Override
	protected void start() throws Exception {
		IntentFilter f = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		ctx.registerReceiver(bcr, f);
	}
}
