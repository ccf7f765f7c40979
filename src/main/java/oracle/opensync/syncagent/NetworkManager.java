package oracle.opensync.syncagent;

import oracle.opensync.ose.OSEException;
import oracle.opensync.ose.OSEExceptionConstants;
import oracle.opensync.ose.OSESession;
import oracle.opensync.util.CancellableRunnable;
import oracle.opensync.util.Debug;
import oracle.opensync.util.Event;
import oracle.opensync.util.HttpConnection;
import oracle.opensync.util.HttpConstants;
import oracle.opensync.util.LogWriter;
import oracle.opensync.util.MessageBundle;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;
import oracle.opensync.util.XMLElement;

/**
 * Represents network manager.
 * The network manager represents a Merge Services client's network status
 * and the way in which the client connects to the network.
 */
public abstract class NetworkManager implements CancellableRunnable,
	BGMessageConstants, HttpConstants
{
	/**
	 * Floor for the ping timeout; a smaller or negative requested timeout (the default is -1) is
	 * raised to this value.
	 */
	private static final int MIN_PING_TIMEOUT = 3000;
	private static final String PAR_WAIT_TIMEOUT = "BGSYNC.NET_WAIT_TIMEOUT";
	private static final int POLL_INT = 15000;
	public static final int PREV = 1;
	public static final int CURR = 0;
	/**
	 * Fallback when the wait-timeout property is unset or not positive.
	 */
	private static final int WAIT_TIMEOUT =
		600000;		// 10 min
	protected NetConfig cfg = new NetConfig();
	private BGEngine eng;
	protected String proxy;
	protected String url;
	private int waitTimeout =
		PropertiesManager.getInstance().getInt(PAR_WAIT_TIMEOUT);
	private int waitInt;
	private final String noNetwork;
	protected int pingTimeout;
	private int dialCnt;
	private Event ev;
	private LogWriter lw;
	private BGNetworkStatus netPrev, netCurr;
	private boolean networkChanged;
	private volatile boolean isCanceled;

/**
 * Constructor.
 */
	public NetworkManager() throws Exception {
		super();
		// A missing or non-positive property falls back to WAIT_TIMEOUT so the wait loop never
		// waits zero or a negative time.
		if (waitTimeout <= 0)
			waitTimeout = WAIT_TIMEOUT;
		waitInt = waitTimeout;
		noNetwork = MessageBundle.getMainBundle().getString(NO_NETWORK);
		pingTimeout = -1;
		dialCnt = 0;
		ev = new Event();
		// Both slots start as the no-network status, so evaluate() never sees null before the
		// first poll.
		netCurr = netPrev = noNetStatus();
	}

	private synchronized int getWaitInt() {
		return waitInt;
	}

	/**
	 * A failing getNetStatus() is logged and replaced by a fallback status, so rules are still
	 * applied and the loop keeps running.
	 */
	private void handleNetEvent() throws Exception {
		BGNetworkStatus net;
		try {
			net = getNetStatus();
		}
		catch (Exception ex) {
			lw.write(ex, NET_MANAGER_ERROR);
			net = new BGNetworkStatus(
				MessageBundle.getMainBundle().getString(UNKNOWN),
				null, 1, -1, 0);
		}
		onNetEvent(net);
		eng.applyRules(Rule.EVT_NETWORK);
	}

	/**
	 * Returns a large sentinel when the connection cannot be opened; the connection is always
	 * closed, and close errors are ignored.
	 */
	protected static int httpPing(final String url, final String proxy,
		final int timeout)
	{
		int p;
		HttpConnection conn = null;
		try {
			conn = PlatformFactory.getInstance()
				.getHttpConnection(url, proxy);
			p = httpPing(conn, timeout);
		}
		catch (Exception ex) {
			// One less than the failure value of the inner overload, so a connect failure and a
			// server error stay distinguishable.
			p = Integer.MAX_VALUE - 1;
		}
		finally {
			try {
				if (conn != null)
					conn.close();
			}
			catch (Exception ex) {
				// do nothing
			}
		}
		return p;
	}

	/**
	 * Returns elapsed milliseconds for any response code from 0 to 499, Integer.MAX_VALUE for a
	 * negative or 5xx code, and MAX_VALUE - 1 if the request throws.
	 */
	protected static int httpPing(HttpConnection conn, int timeout) {
		int p = Integer.MAX_VALUE - 1;
		try {
			long t0 =System.currentTimeMillis();
			conn.setMethod("GET");
			conn.setTimeout(Math.max(timeout, MIN_PING_TIMEOUT));
			final int rc = conn.getResponseCode();
			p = (rc < 0 || rc >= 500)
				? Integer.MAX_VALUE :
				(int)(System.currentTimeMillis() - t0);
		}
		catch (Exception ex) {
			// do nothing
		}
		return p;
	}

	private synchronized void onNetEvent(final BGNetworkStatus net)
		throws Exception
	{
		netPrev = netCurr;
		netCurr = net;
		// After a change signal, two consecutive no-network results switch to fast polling;
		// otherwise the full timeout is restored.
		if (networkChanged) {
			if (!netCurr.networkPresent() && !netPrev.networkPresent())
				waitInt = POLL_INT;
			else
				waitInt = waitTimeout;
		}
		if (netCurr.networkPresent())
			waitInt = waitTimeout;
		lw.write(0, NETWORK_EVAL,
			netCurr.networkName, new Integer(netCurr.networkSpeed),
			new Integer(netCurr.networkDelay));
		if (!netCurr.networkName.equals(netPrev.networkName))
			lw.write(0, NETWORK_CHANGED,
				netPrev.networkName, netCurr.networkName);
		networkChanged = false;
		// Doubles the interval up to waitTimeout; for example with the 15000 ms poll and a 600000
		// ms cap, waits run 30000, 60000 and so on until capped.
		waitInt = Math.min(waitTimeout, 2 * waitInt);
		eng.ui.invokeUpdateNetworkStatus();
	}

	/**
	 * Strips a ":port" suffix; a proxy without a colon is returned whole.
	 */
	protected static String proxy2host(final String proxy) {
		final int s = proxy.indexOf(':');
		return s != -1 ? proxy.substring(0, s) : proxy;
	}

	protected static String url2host(final String url_) {
		String tmp = url_;
		int s;
		s = tmp.indexOf("://");
		if (s != -1)
			tmp = tmp.substring(s + 3);
		s = tmp.indexOf(':');
		if (s == -1)
			s = tmp.indexOf('/');
		return s != -1 ? tmp.substring(0, s) : tmp;
	}

	/**
	 * Cancels all progress of the NetworkManager.
	 * After calling this method,
	 * we'll need to call resetCancel method for NetworkManager
	 * in order to use it further.
	 */
	public void cancel() {
		isCanceled = true;
		ev.set();
	}

	/**
	 * Closes network manager.
	 * @throws Exception
	 */
	public void close() throws Exception {
		// do nothing
	}

	/**
	 * Dials network.
	 * @return true if the dial operator was successful; false otherwise
	 * @throws Exception if cannot dial network
	 */
	public synchronized boolean dial() throws Exception {
		boolean b = doDial();
		if (b)
			++dialCnt;
		return b;
	}

	/**
	 * Dials network internally. this method is called by dial method.
	 * @return true if the dial operator was successful; false otherwise
	 * @throws Exception if cannot dial network
	 */
	protected boolean doDial() throws Exception {
		return true;
	}

	/**
	 * Hangs up network internally. This method is called by hangup method
	 * @throws Exception if cannot hangup network
	 */
	protected void doHangup() throws Exception {
		// do nothing
	}

	protected void finish() {
		// do nothing
	}

	/**
	 * Gets current network status of the network manager.
	 * @return current network status
	 */
	public synchronized BGNetworkStatus getCurrentStatus() {
		return netCurr;
	}

	/**
	 * Gets network status internally.
	 * This method is called when a network event is handled.
	 * @return current network status
	 * @throws Exception if cannot get network status
	 */
	protected abstract BGNetworkStatus getNetStatus() throws Exception;

	/**
	 * Gets current network status and previous network status of the network manager.
	 * @return network status
	 */
	public synchronized BGNetworkStatus[] getStatus() {
		return new BGNetworkStatus[] { netCurr, netPrev };
	}

	/**
	 * Hangups network
	 */
	public synchronized void hangup() {
		// Ignores surplus hangups while the count is zero; hangup errors are swallowed so callers
		// can always release.
		if (dialCnt > 0 && --dialCnt == 0) {
			try {
				doHangup();
			}
			catch (Exception ex) {
				// do nothing
			}
		}
	}

	/**
	 * HttpPing network
	 * @return response time in milliseconds, or a very large value on failure
	 */
	protected int httpPing() {
		return httpPing(url, proxy, pingTimeout);
	}

	/**
	 * Initializes Network manager
	 * @param agt - BGAgent to be installed into
	 * @throws Exception if cannot initialize network manager
	 */
	public synchronized void init(BGAgent agt) throws Exception {
		eng = agt.eng;
		lw = agt.lw;
	}

	/**
	 * Initializes net configuration
	 * @param e - BG Engine
	 * @throws Exception if cannot initialize net configuration
	 */
	public synchronized void initConfig(BGEngine e) throws Exception {
		final OSESession ses = e.getOSESession();
		Debug.check(ses != null);
		url = ses.getURL();
		if (url == null) {
			throw new OSEException(OSEExceptionConstants.INVALID_HTTP_URL,
				"(null)");
		}
		// A URL without a scheme gets one chosen by the session encryption type; 1 selects https.
		boolean isHttps = url.startsWith("https://");
		if (!url.startsWith("http://") && !isHttps) {
			isHttps = (1 ==
				ses.getEncryptionType());
			url = (isHttps ? "https://" : "http://") + url;
		}
		int s = isHttps ? "https://".length() : "http://".length();
		s = url.indexOf('/', s);
		if (s == -1)
			url += "/mobile/?";
		else {
			s = url.indexOf('/', s + 1);
			if (s != -1)
				url = url.substring(0, s);
			url += "/?";
		}
		proxy = ses.getProxy();
		// Clears any earlier configuration; loadConfig() fills it again.
		cfg.net.setSize(0);
		cfg.prefConns = null;
		cfg.def = new NetInfo("Default", proxy);
	}

	/**
	 * Returns dial status
	 * @return true if network is dialed; false otherwise
	 */
	public synchronized boolean isDialed() {
		return (dialCnt > 0);
	}

	/**
	 * Returns network presentation
	 * @return true if network is presented; false otherwise
	 */
	public synchronized boolean isNetworkPresent() {
		return netCurr.networkPresent();
	}

	/**
	 * Loads and parses network configuration(network and its proxy; dial order) from XML element
	 * @param file - XML element
	 * @throws Exception if cannot load and parse network configuration from XML element.
	 */
	public synchronized void loadConfig(XMLElement file) throws Exception {
		file.checkName("NETCONFIG");
		final XMLElement[] xels = file.getElements();
		for (int i = 0; i < xels.length; i++) {
			final XMLElement el = xels[i];
			final String tag = el.getName();
			if (tag.equals("NETWORK")) {
				final String name = el.getAttr("name");
				String proxy = null;
				final XMLElement proxies =
					el.getFirstElement("PROXY");
				if (proxies != null)
					proxy = proxies.getText();
				cfg.net.add(new NetInfo(name, proxy));
			}
			else if (tag.equals("DIALORDER")) {
				final PlatformFactory pf = PlatformFactory.getInstance();
				cfg.prefConns = pf.splitString(el.getText(), ",");
			}
		}
		// Wakes the monitor loop so the new configuration takes effect without waiting for the
		// timeout.
		ev.set();
	}

/**
 * Creates no net status
 * @return BGNetworkStatus object
 */
	protected BGNetworkStatus noNetStatus() {
		return new BGNetworkStatus(noNetwork, null,
			0, 0, 0);
	}

	/**
	 * Schedules a quick network poll
	 */
	public synchronized void poll() {
		// Shortens the next wait only; onNetEvent() then doubles it again.
		waitInt = POLL_INT;
		ev.set();
	}

	/**
	 * If this method is called, the Merge Services client can reuse the progress of this
	 * network manager later on.
	 */
	public void resetCancel() {
		isCanceled = false;
	}

	/**
	 * Runs the network monitoring loop of the network manager until it is canceled.
	 */
	public void run() throws Exception {
		// Treats the first check as a change so the wait interval is chosen from scratch.
		networkChanged = true;
		// start() must run before the first status query, because subclasses prepare their state
		// there.
		start();	// Must be first
		handleNetEvent();
		try {
			for (;;) {
				// Returns on timeout or on ev.set(); cancel, poll, configuration loads and change
				// signals all wake it early.
				ev.await(getWaitInt());
				// Reset before the status query, so a set() arriving during it wakes the next await.
				ev.reset();
				if (isCanceled)
					return;
				handleNetEvent();
			}
		}
		finally {
			finish();
		}
	}

	/**
	 * Sets ping timeout
	 * @param p - ping timeout value
	 */
	public synchronized void setPingTimeout(int p) {
		pingTimeout = p;
		ev.set();
	}

	/**
	 * Sets network status as changed one
	 */
	protected synchronized void signalNetChange() {
		networkChanged = true;
		ev.set();
	}

	protected void start() throws Exception {
		// do nothing
	}

}
