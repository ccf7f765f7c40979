package oracle.opensync.syncagent;

/**
 * Represents network rule, which is used in the scenes where network condition
 * is used to define a rule. The network conditions include speed and ping.
 */
class NetworkRule extends Rule {

	/**
	 * Defines rule's name for a default client.
	 */
	static final String DEF_NAME = "BG_DEFAULT_NET";
	/**
	 * Defines rule's name for a client that syncs with Hot Priority
	 */
	static final String DEF_NAME_HP = "BG_DEFAULT_NET_HP";

	private int speed;
	private int ping;
	private boolean autoDial;
	private boolean ignorePrev;
	private boolean toDial;
	private NetworkManager netMgr;

	NetworkRule(RuleInfo info, int speed, int ping) {
		this(info, speed, ping, false, false);
	}

	NetworkRule(RuleInfo info, int speed, int ping,
		boolean autoDial, boolean ignorePrev)
	{
		super(info);
		this.speed = speed;
		this.ping = ping;
		this.autoDial = autoDial;
		this.ignorePrev = ignorePrev;
		toDial = false;
		netMgr = eng.netMgr;
	}

/**
 * Gets default network rule
 * @return NetworkRule object
 */
	static NetworkRule getDefault(BGEngine e, boolean hp) {
		RuleInfo info = new RuleInfo();
		info.eng = e;
		info.name = hp ? DEF_NAME_HP : DEF_NAME;
		info.evt = false;
		info.hp = hp;
		info.def = true;
		return new NetworkRule(info, 1, -1);
	}

	/**
	 * Evaluates network status. if network status is different from user's specified conditions,
	 * return false; otherwise return true.
	 */
	boolean evaluate() throws Exception {
		final BGNetworkStatus[] ns = netMgr.getStatus();
		final BGNetworkStatus n = ns[NetworkManager.CURR];
		final BGNetworkStatus p = ns[NetworkManager.PREV];
		// A missing network requests a dial only for non-event rules that have autoDial set.
		if (!n.networkPresent()) {
			state = false;
			if (!evt && autoDial)
				toDial = true;
		}
		else {
			toDial = false;
			// Ping -1 disables the delay check; otherwise the delay must be known (zero or more)
			// and no greater than ping.
			state = n.networkSpeed >= speed
				&& (ping == -1 || (n.networkDelay >= 0 && n.networkDelay <= ping));
			// Event rules fire only on the transition where the previous network did not already
			// meet the speed, unless ignorePrev is set.
			if (evt)
				state = state && !(!ignorePrev && p.networkSpeed >= speed);
		}
		// ignorePrev applies to one evaluation only.
		ignorePrev = false;
		return state;
	}

	int getEventType() {
		return EVT_NETWORK;
	}

	/**
	 * Gets ping
	 * @return ping
	 */
	int getPing() {
		return ping;
	}

	/**
	 * Gets speed
	 * @return speed
	 */
	int getSpeed() {
		return speed;
	}

	int getSubtype() {
		return RST_NET;
	}

	int getType() {
		return RT_SYS;
	}

	boolean needDial() {
		return toDial;
	}

}
