package oracle.opensync.syncagent;

import oracle.opensync.util.Debug;
import oracle.opensync.util.MessageBundle;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.StringList;

/** 
 * Controller of the background service (agent) UI. It passes agent, sync,
 * compose and apply status to a <code>FormApp</code> and handles its UI events.
 */
public final class BGUI implements BGMessageConstants, BGUIConstants {
    /** Bit in the <code>getCommands()</code> result, indicating that pause agent action is available. */
    public static final int CMD_PAUSE = 0x01;
    
    /** Bit in the <code>getCommands()</code> result, indicating that resume agent action is available. */
    public static final int CMD_RESUME = 0x02;
    
    /** Bit in the <code>getCommands()</code> result, indicating that stop agent action is available. */
    public static final int CMD_STOP = 0x04;
    
    private FormApp app;
    private BGEngine eng;
    private BGAgent agent;
    /**
     * Refreshed only while the agent is running; indexes passed to onDBSelected refer to this
     * list.
     */
    private StringList dbs;          /* names of current databases */
    private BGDB selDB;
    private boolean isAlive;
    /**
     * Localized status texts are loaded once in the constructor.
     */
    private final String S_NONE, S_SUCC, S_FAIL, S_INPROG, S_NONET; /* status text */
    /**
     * Last agent status code read; getCommands builds its result from this value.
     */
    private int status;
    
    private final String netSpeed2Str(int speed) {
        return speed + " bps";
    }

    private final String prio2str(int prio) {
        return prio + "";
    }
    
    private void showError(Exception ex) {
        String cls, msg;
        String verbose;
        
        cls = ex.getClass().getName();
        msg = ex.getMessage();
        verbose = ex.toString();
        app.showError(cls, msg, verbose);
    }
    
    private final String time2str(long time) {
        return PlatformFactory.getInstance().formatDate("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * Runs on the UI side through invoke; the database list is only refreshed while the agent runs
     * (status 2).
     */
    private void updateAgentStatus() {
        status = agent.getStatusCode();
        app.setAgentStatus(BGAgentStatus.statusName(status));
        
        if (status != 2) { return; }
        
        /* update db and status */

        dbs = eng.getDBNames();
        
        // With no databases, -1 clears the selection and the compose and apply views.
        if (dbs.size() == 0) { 
            app.setDatabaseList(dbs, -1);
            onDBSelected(-1);
            return; 
        }
        
        // Keeps the previous selection when that database name still exists, so a refresh doesn't
        // jump back to the first entry.
        if (selDB != null) {
            int i = dbs.indexOf(selDB.name);
            if (i != -1) {  /* db still exists: update db (with selDB) details */
                app.setDatabaseList(dbs, i);
                onDBSelected(i); /* correct the selected db, just in case */
                return;
            }
        }
        
        // Falls back to the first database when nothing was selected or the old one is gone.
        app.setDatabaseList(dbs, 0);
        onDBSelected(0);
    }

    private void updateApplyStatus(BGDB db) {
        ApplyStatus ast = (db == null) ? null : db.getApplyStatus();
        
        // A start time of 0 means no apply has run; the check asserts the end time is also 0 then.
        if (db == null || ast.startTime == 0) {
            Debug.check(ast == null || ast.endTime == 0);   /* logic check */
            app.setApplyStatus(S_NONE, "");
            return;
        }
        
        // An end time of 0 after a start means the run is still going.
        if (ast.endTime == 0) {
            app.setApplyInProgress();
        } else {
            app.setApplyStatus(ast.ex == null ? S_SUCC : S_FAIL, time2str(ast.endTime));
        }
    }
    
    private void updateComposeStatus(BGDB db) { 
        ComposeStatus cst = (db == null) ? null : db.getComposeStatus();
        
        // Same start/end rules as apply status: a start of 0 means none, and an end of 0 means in
        // progress.
        if (db == null || cst.startTime == 0) {
            Debug.check(cst == null || cst.endTime == 0);   /* logic check */
            app.setComposeStatus(S_NONE, "");
            return;
        }
        
        if (cst.endTime == 0) {
            app.setComposeInProgress();
        } else {
            app.setComposeStatus(cst.ex == null ? S_SUCC : S_FAIL, time2str(cst.endTime));
        }
    }

    private void updateNetworkStatus() {
        BGNetworkStatus ns = agent.netMgr.getCurrentStatus();
        app.setNetworkStatus(ns.networkName, netSpeed2Str(ns.networkSpeed));
    }
    
    private void updatePowerStatus() {
        BGPowerStatus bs = agent.pwrMgr.getCurrentStatus();
        app.setPowerStatus(bs.batteryLevel + "%");
    }
    
    private void updateSyncStatus() {
        SyncStatus st = eng.getSyncStatus();
        
        // startTime 0 means no sync yet; the end time must then be 0 too.
        if (st.startTime == 0) {
            Debug.check(st.endTime == 0);   /* logic check */
            app.setSyncStatus(S_NONE, "");
            return;
        }

        if (st.endTime == 0) {
            app.setSyncInProgress();
            return;
        }
        
        app.setSyncStatus((st.ex == null) ? S_SUCC : S_FAIL, time2str(st.endTime));
    }

    /** Informs the form that the Blackberry Background Service (agent) UI is not available. */
    public void close() {
        app.invoke(new Runnable() {
            @Override
            public void run() {
                app.close();
            }
        });
    }
    
    /**
     * Returns currently available commands as a combination of the <code>CMD_</code> bits,
     * based on the agent status last read by this UI.
     * 
     * @return current commands
     */
    public int getCommands() {
        int cmd;
        
        // Codes 2 and 4 are running and paused; every other state offers no commands.
        switch (status) {
            case 2:
                cmd = CMD_PAUSE | CMD_STOP;
            break;
                
            case 4:
                cmd = CMD_RESUME | CMD_STOP;
            break;
            
            default:
                cmd = 0;
        }
        
        return cmd; 
    }
    
    public BGUI(FormApp app) {
        this.app = app;
        
        MessageBundle mb = MessageBundle.getMainBundle();
        S_NONE = mb.getString(NONE);
        S_SUCC = mb.getString(SUCCEEDED);
        S_FAIL = mb.getString(FAILED);
        S_INPROG = mb.getString(IN_PROGRESS);
        S_NONET = mb.getString(NO_NETWORK);
        
        status = 0;
    }

    /**
     * Must be called before any update method, since those use agent and eng.
     */
    synchronized void init(BGAgent agent) {
        this.agent = agent;
        eng = agent.eng;
    }
    
    void invokeShowError(final BGException bge) {
        // Updates are dropped until showMainForm has set isAlive, so nothing reaches a form that
        // isn't shown.
        if (isAlive) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    showError(bge);
                }
            });
        }
    }

    void invokeUpdateAgentStatus() {
        if (isAlive) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    updateAgentStatus();
                }
            });
        }
    }
            
    void invokeUpdateApplyStatus(final BGDB db) {
        // Compose and apply updates apply only to the selected database; others are ignored.
        if (isAlive && db == selDB) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    updateApplyStatus(db);
                }
            });
        }
    }
    
    void invokeUpdateComposeStatus(final BGDB db) {
        if (isAlive && db == selDB) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    updateComposeStatus(db);
                }
            });
        }
    }
    
    void invokeUpdateNetworkStatus() {
        if (isAlive) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    updateNetworkStatus();
                }
            });
        }
    }
    
    void invokeUpdatePowerStatus() {
        if (isAlive) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    updatePowerStatus();
                }
            });
        }
    }
    
    void invokeUpdateSyncStatus() {
        if (isAlive) {
            app.invoke(new Runnable() {
                @Override
                public void run() {
                    updateSyncStatus();
                }
            });
        }
    }

    /** Informs the form app that the main form is activated. */
    public void onActivate() {
        /*
         * Just in case already deactivated by the time this method was called.
         */
        if (isAlive) {
            showMainForm();
        }
    }
    
    /** Informs the form that the selected database has changed. */
    public void onDBSelected(int dbIndex) {
        Debug.check(isAlive);
        
        if (dbIndex == -1) {
            selDB = null;
            updateComposeStatus(null);
            updateApplyStatus(null);
        } else {
            // The index must be valid for dbs as last loaded by updateAgentStatus.
            selDB = eng.getBGDB(dbs.getString(dbIndex));
            Debug.check(selDB != null);
            updateComposeStatus(selDB);
            updateApplyStatus(selDB);
        }
    }
    
    /** Informs the form that a pause agent request has been received. */
    public void onPause() {
        try {
            agent.pause();
        } catch (BGException ex) {
            showError(ex);
        }
    }
    
    /** Informs the form that a refresh request was issued. */ 
    public void onRefresh() {
        Debug.check(isAlive); // sanity
        updateAgentStatus();
        updateSyncStatus();
    }

    /** Informs the form that a resume agent request has been received. */
    public void onResume() {
        try {
            agent.resume();
        } catch (BGException ex) {
            showError(ex);
        }
    }

    /** Informs the form that a request to show agent details was received. */
    public void onShowAgentDetails() {
        BGAgentStatus st = agent.getStatus();
        
        String statusName = BGAgentStatus.statusName(st.statusCode);
        String procId = (new Integer(st.processId)).toString();
        String netSpeed = netSpeed2Str(st.networkSpeed);
        String batPower = st.batteryPower + "%";
        
        app.showAgentDetails(statusName, st.clientId, procId, st.networkName, netSpeed, batPower);
    }

    /** Informs the form that a request to show apply details was received. */
    public void onShowApplyDetails() {
        String start = null, end = null, error = null;
        String state = S_NONE;
        String db = null;
        
        if (selDB != null) {
            ApplyStatus st = selDB.getApplyStatus();
            db = selDB.name;
        
            // Start and end times are filled only once an apply has begun; end stays null while it
            // is in progress.
            if (st.startTime != 0) {
                if (st.endTime == 0)            /* in progress */
                    state = S_INPROG;
                else
                    state = (st.ex == null) ? S_SUCC : S_FAIL;
            
                start = time2str(st.startTime);
                end = (st.endTime != 0) ? time2str(st.endTime) : null;
                error = (st.ex != null) ? st.ex.toString() : null;
            }
        }
        
        app.showApplyDetails(state, db, start, end, error);
    }
    
    /** Informs the form that a request to show compose details was received. */
    public void onShowComposeDetails() {
        String start = null, end = null, prio = null, error = null;
        String state = S_NONE;
        String db = null;

        if (selDB != null) {
            ComposeStatus st = selDB.getComposeStatus();
            db = selDB.name;
        
            if (st.startTime != 0) {
                if (st.endTime == 0)
                    state = S_INPROG;
                else
                    state = (st.ex == null) ? S_SUCC : S_FAIL;
            
                start = time2str(st.startTime);
                end = (st.endTime != 0) ? time2str(st.endTime) : null;
                prio = prio2str(st.prio);
                error = (st.ex != null) ? st.ex.toString() : null;
            }
        }
        
        app.showComposeDetails(state, db, start, end, prio, error);
    }

    /** Informs the form that a request to show sync details was received. */
    public void onShowSyncDetails() {
        String start = null, end = null, prio = null, pubs = null, error = null;
        SyncStatus st = eng.getSyncStatus();
        
        // The state follows from the timestamps: no start means none, no end means in progress,
        // and otherwise ex decides success or failure.
        String state = (st.startTime == 0) ? S_NONE :
             (st.endTime == 0) ? S_INPROG :
              (st.ex == null) ? S_SUCC : S_FAIL;
        
        if (st.startTime != 0) {
            start = time2str(st.startTime);
            end = (st.endTime != 0) ? time2str(st.endTime) : null;
            prio = prio2str(st.prio);
            pubs = (st.pubs != null) ? BGEngine.pubNames2Str(st.pubs) : null;  
            error = (st.ex != null) ? st.ex.toString() : null;
        }

        app.showSyncDetails(state, start, end, prio, pubs, error);
    }

    /** Informs the form that a shutdown agent request was received. */
    public void onStop() {
        try {
            agent.shutdown();
        } catch (BGException ex) {
            showError(ex);
        }
    }

    /**
     * Shows the main form after refreshing the agent and sync status. 
     */
    public void showMainForm() {
        app.invoke(new Runnable() {
            @Override
            public void run() {
                // isAlive is set inside the runnable, so that state updates are enabled in app
                // context before the first refresh.
                isAlive = true;
                updateAgentStatus();
                updateSyncStatus();
                app.showMainForm();
            }
        });
    }
}
