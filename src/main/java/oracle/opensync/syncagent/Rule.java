package oracle.opensync.syncagent;

import oracle.opensync.util.LinkedNode;

/**
 * Represents the rules (policies) on the data synchronization from the Database
 * to the Subscription (Publication). A rule, actualized on the conditions
 * typical of the Merge Services clients, defines a policy to follow,
 * e.g. Prio=High/Normal when the device is Charging/Not Charging thus defining the rules and
 * conditions for events arising in the DB, corresponding to this rule.
 */
abstract class Rule extends LinkedNode {
	static final int EVT_ANY = 0;
	static final int EVT_COMPOSE = 1;
	static final int EVT_NETWORK = 2;
	static final int EVT_POWER = 3;
	static final int EVT_SERVER = 4;
	static final int EVT_TIME = 5;
	static final int RST_ANY = -1;
	static final int RST_DB = 0;
	static final int RST_MEM = 5;
	static final int RST_NET = 2;
	static final int RST_PWR = 3;
	static final int RST_PWR_AC = 4;
	static final int RST_SQL = 1;
	static final int RST_TIME = 6;
	static final int RT_ANY = -1;
	static final int RT_DB = 0;
	static final int RT_SYS = 1;
	static final int RT_SVR = 2;
	protected BGEngine eng;
	protected String name;
	protected String pub;
	protected boolean evt;
	protected boolean hp;
	protected boolean def;
	protected boolean state;

	/**
	 * Copies RuleInfo fields; a rule starts in the false state until evaluated.
	 */
	Rule(final RuleInfo info) {
		super();
		eng = info.eng;
		name = info.name;
		pub = info.pub;
		evt = info.evt;
		hp = info.hp;
		def = info.def;
		state = false;
	}

	void close() throws Exception {
		// do nothing
	}

	/**
	 * Sets state and returns it; callers read the cached result through getState().
	 */
	abstract boolean evaluate() throws Exception;

	/**
	 * Event-type codes tell applyRules which rules to evaluate for a given trigger.
	 */
	int getEventType() {
		return EVT_ANY;
	}

	final String getName() {
		return name;
	}

	final String getPub() {
		return pub;
	}

	final boolean getState() {
		return state;
	}

	int getSubtype() {
		return RST_ANY;
	}

	int getType() {
		return RT_ANY;
	}

	final boolean isDefault() {
		return def;
	}

	final boolean isEvent() {
		return evt;
	}

	final boolean isHP() {
		return hp;
	}

	final void setState(final boolean enabled) {
		state = enabled;
	}

}
