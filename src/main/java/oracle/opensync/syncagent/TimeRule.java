package oracle.opensync.syncagent;

/**
 * Represents Time rule. OSE's client can use time rules by specifying some rule's
 * properties in publication configuration.
 */
class TimeRule extends Rule {
	/**
	 * Defines 1 day in milliseconds.
	 */
	static final int DEFAULT_PERIOD = 1000 * 60 * 60 * 24; // 1 day in ms

	private long start;
	private long period;

	TimeRule(final RuleInfo info, final long start, final long period) {
		super(info);
		this.start = start;
		this.period = period;
	}

	/**
	 * Evaluates time. It always returns true.
	 * @return true
	 */
	boolean evaluate() throws Exception {
		return true;
	}

	int getEventType() {
		return EVT_TIME;
	}

	final long getPeriod() {
		return period;
	}

	final long getStartTime() {
		return start;
	}

	int getSubtype() {
		return RST_TIME;
	}

	int getType() {
		return RT_SYS;
	}

}
