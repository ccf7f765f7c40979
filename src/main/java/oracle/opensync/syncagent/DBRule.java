/*
 * A rule whose state is true when a database's change count lies in its ValueRange.
 */
package oracle.opensync.syncagent;

import oracle.opensync.osp.PluginException;

class DBRule extends Rule implements BGMessageConstants {
    final static String DEF_NAME = "BG_DEFAULT_DB";
    final static String DEF_NAME_HP = "BG_DEFAULT_DB_HP";
    
    protected BGDB db;
    protected ValueRange range;
    
    DBRule(RuleInfo ri, BGDB db, ValueRange range) {
        super(ri);
        this.db = db;
        this.range = range;
    }
    
    /**
     * Builds the default rule for a database: event-driven, published under the database name, and
     * named by hp. The range 1..Long.MAX_VALUE makes a single pending change enough to satisfy it.
     */
    static DBRule getDefault(BGDB db, boolean hp) {
        RuleInfo ri = new RuleInfo();
        ri.eng = db.eng;
        ri.name = hp ? DEF_NAME_HP : DEF_NAME;
        ri.pub = db.name;
        ri.evt = true;
        ri.hp = hp;
        ri.def = true;
        
        ValueRange vr = new ValueRange(1, Long.MAX_VALUE);
        
        return new DBRule(ri, db, vr);
    }

    @Override
    boolean evaluate() throws Exception {
        try {
            // Both arguments are 0 when hp is set and 1 otherwise.
            long ch = db.db.totalChanges(hp ? 0 : 1,
                                         hp ? 0 : 1);
            state = range.inRange(ch);
        } catch (PluginException ex) {
            db.lw.write(ex, RULE_EVAL_FAILED, name, pub);
            state = false;
        }
        
        return state;
    }

    @Override
    int getEventType() {
        return 1;
    }
    
    @Override
    int getSubtype() {
        return 0;
    }
    
    @Override
    int getType() {
        return 0;
    }
}
