/*
 * Compiles one rule's SQL text into a statement when constructed. evaluate runs it and returns its
 * single integer result, and close releases the statement.
 */
package oracle.opensync.plugins.sqlite;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;
import oracle.opensync.osp.DatabaseRule;
import oracle.opensync.osp.PluginException;

class SqliteRule implements DatabaseRule {
	private DBStatement stmt;
	
	SqliteRule(DBConnection con, String ruleText) throws PluginException {
		try {
			this.stmt = con.createStatement(ruleText);
		}
		catch (DBException e) {
			throw new PluginException(e);
		}
	}
	
	public void close() throws PluginException {
		SqliteUtils.closeStmt(stmt);
	}

	public int evaluate() throws PluginException {
		try {
			return SqliteUtils.execScalarInt(stmt);
		}
		catch (Exception e) {
			throw new PluginException(e);
		}
	}
}
