package oracle.opensync.syncagent;

/**
 * Represents Power Connection rule - the rule related to the AC power connection.
 */
class PowerACRule extends Rule {
	protected PowerManager pwrMgr;
	protected boolean ignorePrev;

	PowerACRule(final RuleInfo info, final boolean ignorePrev) {
		super(info);
		this.pwrMgr = eng.pwrMgr;
		this.ignorePrev = ignorePrev;
	}

	/**
	 * Evaluates the Power Connection status. If the current status is not "connected",
	 * return false; otherwise return true.
	 * For event rules, true is returned only when AC power has just been connected,
	 * unless the previous status is ignored.
	 */
	boolean evaluate() throws Exception {
		final BGPowerStatus[] ss = pwrMgr.getStatus();
		state = ss[PowerManager.CURR].isACOn();
		if (evt)
			state = state && !(!ignorePrev && ss[PowerManager.PREV].isACOn());
		ignorePrev = false;
		return state;
	}

	int getEventType() {
		return EVT_POWER;
	}

	int getSubtype() {
		return RST_PWR;
	}

	int getType() {
		return RT_SYS;
	}

}
