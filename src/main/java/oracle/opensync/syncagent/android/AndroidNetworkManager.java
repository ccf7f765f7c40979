/*
 * Reports the device's current network connection to the sync agent's NetworkManager base class
 * and tells it when that connection changes. The constructor looks up the connectivity, Wi-Fi and
 * telephony services and builds a phone-state listener. start registers a connectivity broadcast
 * receiver and that listener, and each event from either calls signalNetChange. getNetStatus turns
 * the active NetworkInfo into a BGNetworkStatus: the name joins type and subtype, bandwidth comes
 * from fixed tables or the Wi-Fi link speed, and latency comes from httpPing. finish undoes the
 * registrations made by start.
 */
package oracle.opensync.syncagent.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.opensync.syncagent.BGNetworkStatus;
import oracle.opensync.syncagent.NetworkManager;
import oracle.opensync.util.MessageBundle;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

/**
 * NetworkManager class for Android devices.
 */
class AndroidNetworkManager extends NetworkManager {
	
	// Predefined android network types.
	private static final int TYPE_MOBILE = 0;
	private static final int TYPE_WIFI = 1;
	private static final int TYPE_MOBILE_MMS = 2;
	private static final int TYPE_MOBILE_SUPL = 3;
	private static final int TYPE_MOBILE_DUN = 4;
	private static final int TYPE_MOBILE_HIPRI = 5;
	private static final int TYPE_WIMAX = 6;
	private static final int TYPE_BLUETOOTH = 7;
	private static final int TYPE_DUMMY = 8;
	private static final int TYPE_ETHERNET = 9;

	// Bandwith values for each network type (in bits pers second).
	private static final int BW_MOBILE_CDMA = 2400000;
	private static final int BW_MOBILE_1xRTT = 153000;
	private static final int BW_MOBILE_EVDO_0 = 1000000;
	private static final int BW_MOBILE_EVDO_A = 1400000;
	private static final int BW_MOBILE_EVDO_B = 5000000;
	private static final int BW_MOBILE_EHRPD = 2000000;
	private static final int BW_MOBILE_GSM = 14400;
	private static final int BW_MOBILE_GPRS = 80000;
	private static final int BW_MOBILE_EDGE = 236800;
	private static final int BW_MOBILE_HSCSD = 43200;
	private static final int BW_MOBILE_HSDPA = 14400000;
	private static final int BW_MOBILE_HSUPA = 14400000;
	private static final int BW_MOBILE_HSPA = 14400000;
	private static final int BW_MOBILE_HSPAP = 42000000;
	private static final int BW_MOBILE_UMTS = 1920000;
	private static final int BW_MOBILE_IDEN = 25000;
	private static final int BW_MOBILE_LTE = 300000000;
	private static final int BW_MOBILE_DEFAULT = 56000;

	private static final int BW_WIFI = 100000000;
	private static final int BW_BLUETOOTH = 3000000;
	private static final int BW_WIMAX = 1000000000;
	private static final int BW_ETHERNET = 1000000000;

	private static final int BW_DEFAULT = 56000;

	
	// Mobile data network subtypes.
	
	private static final int NETWORK_TYPE_UNKNOWN = 0;
	/**
	 * Compared with TelephonyManager.getNetworkType() results for mobile connections;
	 * NETWORK_TYPE_UNKNOWN and any code not listed here reach the default branches of
	 * getMobileBandwidth and getMobileNetworkName.
	 */
	private static final int NETWORK_TYPE_1xRTT = 7;
	private static final int NETWORK_TYPE_CDMA = 4;
	private static final int NETWORK_TYPE_LTE = 13;
	private static final int NETWORK_TYPE_EHRPD = 14;
	private static final int NETWORK_TYPE_EVDO_0 = 5;
	private static final int NETWORK_TYPE_EVDO_A = 6;
	private static final int NETWORK_TYPE_EVDO_B = 12;
	private static final int NETWORK_TYPE_GPRS = 1;
	private static final int NETWORK_TYPE_EDGE = 2;
	private static final int NETWORK_TYPE_UMTS = 3;
	private static final int NETWORK_TYPE_HSDPA = 8;
	private static final int NETWORK_TYPE_HSUPA = 9;
	private static final int NETWORK_TYPE_HSPA = 10; 
	private static final int NETWORK_TYPE_HSPAP = 15; 
	private static final int NETWORK_TYPE_IDEN = 11;
	
	private Context ctx;
	private ConnectivityManager cMgr;
	private WifiManager wMgr;
	private TelephonyManager tMgr;
	/**
	 * Assigned by the Runnable the constructor passes to AndroidFormApp.invoke; start hands it to
	 * tMgr.listen and finish detaches it with LISTEN_NONE.
	 */
	private PhoneStateListener psl;
	
	// Network change listener
	private BroadcastReceiver bcr = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			signalNetChange();
		}
	};
	
	/**
	 * Constructor.
	 */
	public AndroidNetworkManager() throws Exception {
		// The application context comes from the AndroidPlatformFactory singleton, so the factory
		// must already hold a context, and the cast fails if the factory is of another kind.
		ctx = ((AndroidPlatformFactory)PlatformFactory.getInstance()).
				getContext().getApplicationContext();
		cMgr = (ConnectivityManager)ctx.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		wMgr = (WifiManager)ctx.getSystemService(
				Context.WIFI_SERVICE);
		tMgr = (TelephonyManager)ctx.getSystemService(
				Context.TELEPHONY_SERVICE);
		// Data-connection and service-state changes both lead to signalNetChange; the listener is
		// created through AndroidFormApp.invoke rather than directly on the calling thread.
		AndroidFormApp.getInstance().invoke(new Runnable() {
			public void run() {
				psl = new PhoneStateListener() {
					public void onDataConnectionStateChanged(int state, 
							int networkType) {
						signalNetChange();
					}
					public void onServiceStateChanged(ServiceState serviceState) {
						signalNetChange();
					}
				};
			}
		});
	}
	
	/**
	 * Get estimated network bandwidth for the given connectivity type.
	 */
	private int getBandwidth(int type, int subtype) {
		// Uses fixed constants for every type except two: Wi-Fi, whose live link speed is used
		// when known, and the two mobile types, which go through the subtype table.
		int res;
		switch(type) {
		case TYPE_WIFI: {
			WifiInfo info = wMgr.getConnectionInfo();
			if(info != null) {
				// getLinkSpeed() is in Mb/s.
				int speed = info.getLinkSpeed();
				// The long multiply avoids int overflow before clamping: 54 Mb/s gives 54,000,000,
				// while 3,000 Mb/s would be 3,000,000,000 and is capped at Integer.MAX_VALUE; a
				// zero or negative speed means unknown and uses BW_WIFI.
				res = speed > 0 ? (int)Math.min((long)speed * 1000000, Integer.MAX_VALUE) : BW_WIFI;
			} else {
				res = BW_WIFI;
			}
			break;
		}
		case TYPE_WIMAX:
			res = BW_WIMAX;
			break;
		case TYPE_BLUETOOTH:
			res = BW_BLUETOOTH;
			break;
		case TYPE_MOBILE:
		case TYPE_MOBILE_HIPRI:
			res = getMobileBandwidth(subtype);
			break;
		case TYPE_ETHERNET:
			res = BW_ETHERNET;
			break;
		// DUN, MMS, SUPL, dummy and any unlisted type get 56,000; getNetStatus already maps the
		// first three to TYPE_MOBILE before calling here.
		default:
			res = BW_DEFAULT;
			break;
		}
		return res;
	}
	
	/**
	 * Get estimated mobile data network bandwidth for the given subtype.
	 */
	private static int getMobileBandwidth(int subtype) {
		// Maps a TelephonyManager network type to a fixed estimate, for example LTE (13) to
		// 300,000,000 and EDGE to 236,800; unknown (0) and any unlisted code give
		// BW_MOBILE_DEFAULT of 56,000.
		int res;
		switch(subtype) {
		case NETWORK_TYPE_LTE:
			res = BW_MOBILE_LTE;
			break;
		case NETWORK_TYPE_EHRPD:
			res = BW_MOBILE_EHRPD;
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			res = BW_MOBILE_HSPAP;
			break;
		case NETWORK_TYPE_HSDPA:
			res = BW_MOBILE_HSDPA;
			break;
		case NETWORK_TYPE_HSUPA:
			res = BW_MOBILE_HSUPA;
			break;
		case NETWORK_TYPE_HSPA:
			res = BW_MOBILE_HSPA;
			break;
		case NETWORK_TYPE_UMTS:
			res = BW_MOBILE_UMTS;
			break;
		case NETWORK_TYPE_CDMA:
			res = BW_MOBILE_CDMA;
			break;
		case NETWORK_TYPE_EVDO_0:
			res = BW_MOBILE_EVDO_0;
			break;
		case NETWORK_TYPE_EVDO_A:
			res = BW_MOBILE_EVDO_A;
			break;
		case NETWORK_TYPE_EVDO_B:
			res = BW_MOBILE_EVDO_B;
			break;
		case NETWORK_TYPE_1xRTT:
			res = BW_MOBILE_1xRTT;
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			res = BW_MOBILE_GPRS;
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			res = BW_MOBILE_EDGE;
			break;
		case NETWORK_TYPE_IDEN:
			res = BW_MOBILE_IDEN;
			break;
		default:
			res = BW_MOBILE_DEFAULT;
			break;
		}
		return res;
	}

	/**
	 * Get human-readable mobile data network type name for the given subtype.
	 */
	private static String getMobileNetworkName(int subtype) {
		// Uses the same case list as getMobileBandwidth; any other code yields the localized text
		// the main MessageBundle holds for UNKNOWN.
		String res;
		switch(subtype) {
		case NETWORK_TYPE_LTE:
			res = "LTE";
			break;
		case NETWORK_TYPE_EHRPD:
			res = "eHRPD";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			res = "HSPAP";
			break;
		case NETWORK_TYPE_HSDPA:
			res = "HSDPA";
			break;
		case NETWORK_TYPE_HSUPA:
			res = "HSUPA";
			break;
		case NETWORK_TYPE_HSPA:
			res = "HSPA";
			break;
		case NETWORK_TYPE_UMTS:
			res = "UMTS";
			break;
		case NETWORK_TYPE_CDMA:
			res = "CDMA";
			break;
		case NETWORK_TYPE_EVDO_0:
			res = "EVDO revision 0";
			break;
		case NETWORK_TYPE_EVDO_A:
			res = "EVDO revision A";
			break;
		case NETWORK_TYPE_EVDO_B:
			res = "EVDO revision B";
			break;
		case NETWORK_TYPE_1xRTT:
			res = "1xRTT";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			res = "GPRS";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			res = "EDGE";
			break;
		case NETWORK_TYPE_IDEN:
			res = "iDen";
			break;
		default:
			res = MessageBundle.getMainBundle().getString(UNKNOWN);
			break;
		}
		return res;
	}

	/**
	 * Turn host name to xxx.xxx.xxx.xxx format
	 */
	private static byte[] host2ip(String hostName) {
		// Resolves a name or literal address through InetAddress and returns its raw bytes, four
		// for IPv4 and sixteen for IPv6, or null when resolution fails with UnknownHostException.
		byte[] res = null;
		try {
			InetAddress a = InetAddress.getByName(hostName);			
			res = a.getAddress();
		} catch (UnknownHostException e) {
			res = null;
		}
		return res;
	}

	@Override
	protected void finish() {
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so finish should only follow a start that got past registerReceiver.
		ctx.unregisterReceiver(bcr);
		tMgr.listen(psl, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	protected BGNetworkStatus getNetStatus() throws Exception {
		BGNetworkStatus status;
		int type;
		int subtype;
		String typeName;
		String subtypeName;
		// Only a connected active network counts; a null result or a network that is merely
		// connecting yields noNetStatus.
		NetworkInfo ni = cMgr.getActiveNetworkInfo();
		if(ni != null && ni.isConnected()) {
			type = ni.getType();
			if(type == 4 || type == 2 || type == 3) {
				// Treat DUN, MMS and SUPL connections as the plain mobile one.
				ni = cMgr.getNetworkInfo(TYPE_MOBILE);
				// ni now refers to the plain mobile network, so the type name below also comes
				// from it; if that network is not connected, no connection is reported at all.
				if(ni != null && ni.isConnected()) {
					type = TYPE_MOBILE;
				} else {
					return noNetStatus();
				}
			}
			if(type == TYPE_MOBILE) {
				// Use TelephonyManager for the mobile subtype.
				subtype = tMgr.getNetworkType();
			} else {
				subtype = ni.getSubtype();
			}				
			typeName = ni.getTypeName();
			if(type == TYPE_MOBILE) {
				subtypeName = getMobileNetworkName(subtype);
			} else {
				subtypeName = ni.getSubtypeName();
			}
			// The subtype is appended only when it has a non-empty name, so a type name T with
			// subtype LTE becomes T(LTE), while a connection with an empty subtype name keeps its
			// bare type name.
			if(subtypeName != null && subtypeName.length() != 0) {
				typeName = typeName + "(" + subtypeName + ")";
			}
			int bandwidth = getBandwidth(type, subtype);
			int latency;
			// A pingTimeout of zero or less disables the HTTP probe and reports latency as -1.
			if(pingTimeout > 0) {
    			latency = httpPing();
			} else {
				latency = -1;
			}
			status = new BGNetworkStatus(typeName, proxy, bandwidth, latency, 0);
		} else {
			status = noNetStatus();
		}
		return status;
	}

	@Override
	protected void start() throws Exception {
		//Register for network changes
		IntentFilter f = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		ctx.registerReceiver(bcr, f);
		tMgr.listen(psl, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | 
				PhoneStateListener.LISTEN_SERVICE_STATE);
	}
}
