package oracle.opensync.syncagent;

/**
 * Represents Server Notification rule - the rule related to the server notifications
 */
class SvrNotifRule extends Rule {

	SvrNotifRule(final RuleInfo info) {
		super(info);
	}

	/**
	 * Evaluates server notification status.
	 * @return always return true
	 */
	boolean evaluate() throws Exception {
		return state = true;
	}

	int getEventType() {
		return EVT_SERVER;
	}

	int getType() {
		return RT_SVR;
	}

}
