/*
 * Streams the rule scripts stored in C$SCRIPTS as RuleRecords. The query runs once in the
 * constructor, and each read call advances the open cursor by one row. close releases both the
 * cursor and the statement.
 */
package oracle.opensync.plugins.sqlite;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.RuleReader;
import oracle.opensync.osp.RuleRecord;

class SqliteRuleReader implements RuleReader {
    static final String REC_TYPE = "RULE";
    private DBStatement stmt;
    private DBCursor cur;

    SqliteRuleReader(DBConnection con) throws PluginException {
        StringBuffer sb = new StringBuffer(128);
        sb.append("SELECT PUB_NAME, SCRIPT_NAME, TEXT FROM ");
        sb.append("C$SCRIPTS");
        sb.append(" WHERE SCRIPT_TYPE = '");
        // Only rows whose SCRIPT_TYPE is RULE are selected; the constant is written into the SQL
        // text rather than bound as a parameter.
        sb.append(REC_TYPE).append('\'');
        try {
            this.stmt = con.createStatement(sb.toString());
            this.cur = stmt.executeQuery();
        } catch (DBException e) {
            throw new PluginException(e);
        }
    }

    public void close() throws PluginException {
        SqliteUtils.closeCursor(cur);
        SqliteUtils.closeStmt(stmt);
    }

    @Override
    public RuleRecord read() throws PluginException {
        try {
            RuleRecord rec;
            // Returns null once the cursor has no more rows, which tells the caller the rules are
            // exhausted.
            if (!cur.next())
                rec = null;
            else {
                rec = new RuleRecord();
                rec.pubName = cur.getString(1);
                rec.ruleName = cur.getString(2);
                // The rule text is returned as raw bytes from the TEXT column.
                rec.data = cur.getBytes(3);
            }
            return rec;
        } catch (DBException e) {
            throw new PluginException(e);
        }
    }
}
