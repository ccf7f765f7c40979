package oracle.opensync.syncagent;

/**
 * Represents the rule defined on the base of relationship between power level and power range.
 * The power "level" is the current Battery Level,
 * the power "range" is the corresponding range of Battery Level.
 */
class PowerRule extends PowerACRule {
	private ValueRange range;

	PowerRule(final RuleInfo info, final ValueRange range,
		final boolean ignorePrev)
	{
		super(info, ignorePrev);
		this.range = range;
	}

	/**
	 * Event rules fire only when the battery level drops into the range from outside it, and only
	 * on battery power. Non-event rules pass whenever the battery is absent, unknown or on AC.
	 */
	boolean evaluate() throws Exception {
		final BGPowerStatus[] ss = pwrMgr.getStatus();
		final BGPowerStatus p = ss[PowerManager.PREV];
		final BGPowerStatus c = ss[PowerManager.CURR];
		if (evt) {
			if (!c.hasBattery() || c.unknownBattery() || c.isACOn())
				return (state = false);
			state = (range.inRange(c.batteryLevel) && !(!ignorePrev &&
				(c.batteryLevel >= p.batteryLevel || range.inRange(p.batteryLevel))));
		}
		else
			state = (!c.hasBattery() || c.unknownBattery() || c.isACOn() ||
				range.inRange(c.batteryLevel));
		ignorePrev = false;
		return state;
	}

}
