/*
 * Prepares a database query once, at construction, and on each evaluate tests the query's result
 * against a value range.
 */
package oracle.opensync.syncagent;

import oracle.opensync.osp.DatabaseRule;
import oracle.opensync.osp.PluginException;

/**
 * Represents SQL rule type. OSE's client can use SQL rule.
 */
class SQLRule extends DBRule {
	private DatabaseRule rule;

	SQLRule(final RuleInfo info, final BGDB dbI, final ValueRange range,
		final String query) throws Exception
	{
		super(info, dbI, range);
		rule = dbI.db.prepareRule(query);
	}

	void close() throws Exception {
		rule.close();
	}

	boolean evaluate() throws Exception {
		try {
			state = range.inRange(rule.evaluate());
		}
		catch (PluginException px) {
			// A plugin failure is logged with the rule and publication names and makes the rule
			// false; other exceptions propagate.
			db.lw.write(px, RULE_EVAL_FAILED, name, pub);
			state = false;
		}
		return state;
	}

}
