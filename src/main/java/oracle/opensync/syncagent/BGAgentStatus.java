/*
 * Holds one agent status: the codes 0 to 7 and fields set once by the package-private constructor.
 * statusName reads the message bundle entry at 12400 plus the code, so STOPPED reads 12400 and
 * DEFUNCT reads 12407.
 */
package oracle.opensync.syncagent;

import oracle.opensync.util.MessageBundle;

public class BGAgentStatus{
	
	public static final int STOPPED = 0;
	public static final int START_PENDING = 1;
	public static final int RUNNING = 2;
	public static final int PAUSE_PENDING = 3;
	public static final int PAUSED = 4;
	public static final int RESUME_PENDING = 5;
	public static final int STOP_PENDING = 6;
	public static final int DEFUNCT = 7;

	public final int statusCode;
	public final String appName;
	public final int processId;
	public final String clientId;
	public final String networkName;
	public final int networkSpeed;
	public final int batteryPower;
		
	BGAgentStatus(int statusCode, String appName, int processId, String clientId, String networkName, int networkSpeed, int batteryPower){
		this.statusCode = statusCode;
		this.appName = appName;
		this.processId = processId;
		this.clientId = clientId;
		this.networkName = networkName;
		this.networkSpeed = networkSpeed;
		this.batteryPower = batteryPower;
	}
	
	public static String statusName(int status) {
		return MessageBundle.getMainBundle().getString(12400 + status);
	}
	
}
