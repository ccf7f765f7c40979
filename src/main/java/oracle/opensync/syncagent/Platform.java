package oracle.opensync.syncagent;

import oracle.opensync.util.PlatformFactory;

/**
 * Represents platforms supported by Merge Services
 *
 */
public abstract class Platform
{
	private static Platform p;

	/**
	 * Returns the instance of platform
	 * @return platform
	 * @throws BGException if cannot get the instance of platform
	 */
	public static Platform getInstance() throws BGException {
		if (p != null)
			return p;
		try {
			final String pn = PlatformFactory.getPlatformName();
			final String cn =
				pn.equals("RIM") ?
					"rim.RIMPlatform" :
				pn.equals("ANDROID") ?
					"android.AndroidPlatform" :
					"se.SEPlatform";
			// The platform name picks the implementation class by reflection; names other than RIM
			// and ANDROID fall back to SE.
			final Class c = Class.forName("oracle.opensync.syncagent."+cn);
			p = (Platform)c.newInstance();
		}
		catch (Exception ex) {
			throw new BGException(BGMessageConstants.INTERNAL_ERROR,
				ex);
		}
		return p;
	}

	public abstract BGAgent getAgentInstance() throws Exception;

	public String getAppName() {
		return "syncagent";
	}

	public abstract FormApp getFormApp();

	public abstract NetworkManager getNetworkManager() throws Exception;

	public abstract PowerManager getPowerManager() throws Exception;

	/**
	 * Returns the process id, or 0 if it is not available.
	 * @return process id, or 0
	 */
	public int getProcessId() {
		return 0;
	}

	public void onCloseSession() {
		// do nothing
	}

	public abstract void startAgent()
		throws Exception;

	public void stopAgent() throws Exception {
		// do nothing
	}

}
