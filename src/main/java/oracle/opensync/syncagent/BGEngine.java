/*
 * Runs background synchronization. Rules set which priorities are allowed and needed, each BGDB
 * carries its own pending flags, and one task group runs the sync and network-poll tasks. init
 * opens the engine session and builds the database list. copyRules installs the rules and the
 * timer tasks. applyRules, processTimer and processServerNotif mark databases as needing hp or np
 * sync and queue the sync task. bgsync then consumes those flags and syncs hp first; on failure,
 * onSyncError restores the flags and reschedules with a doubling backoff. Shared fields are
 * guarded by the engine's monitor.
 */
package oracle.opensync.syncagent;

import java.io.IOException;

import oracle.opensync.ose.OSEException;
import oracle.opensync.ose.OSEExceptionConstants;
import oracle.opensync.ose.OSESession;
import oracle.opensync.util.Debug;
import oracle.opensync.util.LinkedIterator;
import oracle.opensync.util.LinkedList;
import oracle.opensync.util.LogWriter;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.StringList;
import oracle.opensync.util.TaskGroup;
import oracle.opensync.util.TaskRunnable;
import oracle.opensync.util.TaskScheduler;

class BGEngine
  implements OSEExceptionConstants, BGExceptionConstants, BGMessageConstants
{
  /**
   * Cap in ms for both retry intervals; extendRetryInt never doubles past this.
   */
  private static final int RETRY_INT_MAX = 600000;
  /**
   * First delay used once a retry interval has been reset to 0.
   */
  private static final int RETRY_INT_MIN = 30000;
  /**
   * Backoff for network failures; reset to 0 by every successful doSync.
   */
  private int netRetryInt;
  private OSEEngine ose;
  private BGDB platDB;
  /**
   * Backoff for server and resume failures; reset together with netRetryInt.
   */
  private int syncRetryInt;
  /**
   * Holds the sync, net-poll, network manager and power manager tasks; null after clearBG, and
   * both scheduleSync overloads assert it is set.
   */
  private TaskGroup tg;
  /**
   * Periodic tasks built from time rules; replaced on every copyRules call.
   */
  private TaskGroup ttg;
  /**
   * BGDB entries in the order the engine reports them; the first one becomes the platform database
   * when none is flagged.
   */
  private LinkedList dbs = new LinkedList();
  private LinkedList rules = new LinkedList();
  /**
   * Priorities the current conditions permit; clearBG sets both true and applyRules replaces it
   * wholesale.
   */
  private Prios allowed = new Prios();
  /**
   * Only ever set true by evalRules for network rules that request dialing, and cleared only by
   * clearBG.
   */
  private Prios dial = new Prios();
  private String userName = "UNKNOWN";
  final SyncStatus ss = new SyncStatus();
  /**
   * Set by copyRules when an event rule of that priority exists; cleared only by clearBG.
   */
  final Prios hasEvt = new Prios();
  /**
   * One shared instance of each runnable is re-added to tg every time a sync or poll is scheduled.
   */
  private TaskRunnable syncR = new SyncTaskRunnable();
  private TaskRunnable netPollR = new NetPollTaskRunnable();
  final LogWriter lw;
  final TaskScheduler ts;
  final NetworkManager netMgr;
  final PowerManager pwrMgr;
  final BGUI ui;
  
  BGEngine(BGAgent agent)
    throws Exception
  {
    this.lw = agent.lw;
    this.ts = agent.ts;
    this.netMgr = agent.netMgr;
    this.pwrMgr = agent.pwrMgr;
    this.ui = agent.ui;
  }
  
  /**
   * Resets engine state but leaves the session open; tg and ttg are dropped without cancelling,
   * which is the job of stopSyncTasks.
   */
  private void clearBG()
  {
    this.netRetryInt = 0;
    this.syncRetryInt = 0;
    this.allowed.set(true, true);
    this.dial.set(false, false);
    this.hasEvt.set(false, false);
    this.dbs.clear();
    this.platDB = null;
    this.tg = null;
    this.ttg = null;
  }
  
  private static StringList db2PubNames(ObjectList dbList)
  {
    StringList pubNames = new StringList(4);
    int count = dbList.size();
    for (int idx = 0; idx < count; idx++) {
      pubNames.addAllStrings(((BGDB)dbList.get(idx)).pubs);
    }
    return pubNames;
  }
  
  /**
   * Syncs the publications of every given database in one session at one priority and reports
   * success. On failure, the exception is handed to ss and false is returned, leaving the caller
   * to restore the pending flags.
   */
  private boolean doSync(ObjectList dbList, boolean isHP)
  {
    StringList pubNames = db2PubNames(dbList);
    // Holds because getDBs only returns BGDB entries, each contributing its pubs.
    Debug.check(pubNames.size() != 0);
    Integer priority = new Integer(Prios.prio2num(isHP));
    String pubStr = pubNames2Str(pubNames);
    this.lw.write(0, SYNC_STARTED, priority, pubStr);
    try
    {
      this.ss.beforeSync(pubNames, priority);
      this.ui.invokeUpdateSyncStatus();
      OSESession session = getOSESession();
      Debug.check(session != null);
      session.setSyncPriority(priority);
      session.selectPub(null);
      int count = pubNames.size();
      for (int idx = 0; idx < count; idx++) {
        session.selectPub(pubNames.getString(idx));
      }
      session.sync();
      // Only a completed sync resets both backoffs, so the next failure starts again at 30 s.
      synchronized (this)
      {
        this.netRetryInt = 0;
        this.syncRetryInt = 0;
      }
    }
    catch (Exception e)
    {
      this.ss.afterSync(e);
      this.ui.invokeUpdateSyncStatus();
      this.lw.write(e, SYNC_FAILED, priority, pubStr);
      return false;
    }
    // Apply is scheduled for each database only after a successful sync.
    this.ss.afterSync(null);
    this.ui.invokeUpdateSyncStatus();
    this.lw.write(0, SYNC_FINISHED, priority, pubStr);
    int count = dbList.size();
    for (int idx = 0; idx < count; idx++) {
      ((BGDB)dbList.get(idx)).scheduleApply();
    }
    return true;
  }
  
  /**
   * Backoff sequence from 0: 30000, 60000, 120000, 240000, 480000, then 600000 from then on.
   */
  private static int extendRetryInt(int interval)
  {
    return interval == 0 ? 30000 : Math.min(600000, interval * 2);
  }
  
  /**
   * Consumes pending flags: a database joins hpDBs only if it needs hp and both the engine and the
   * database allow hp, and its needed.hp is cleared so one request drives one sync; np works the
   * same way. A database can land in both lists. When nothing is allowed, the flags stay set for a
   * later pass.
   */
  private synchronized void getDBs(ObjectList hpDBs, ObjectList npDBs)
  {
    if ((this.allowed.hp) || (this.allowed.np))
    {
      LinkedIterator iter = this.dbs.iterator();
      while (iter.hasNext())
      {
        BGDB db = (BGDB)iter.next();
        if ((db.ps.needed.hp) && (this.allowed.hp) && (db.ps.allowed.hp))
        {
          hpDBs.add(db);
          db.ps.needed.hp = false;
        }
        if ((db.ps.needed.np) && (this.allowed.np) && (db.ps.allowed.np))
        {
          npDBs.add(db);
          db.ps.needed.np = false;
        }
      }
    }
  }
  
  private synchronized TaskGroup getTimerTaskGroup()
  {
    return this.ttg;
  }
  
  /**
   * Creates the sync task group, then one BGDB per background database name. It throws NO_BG_PUBS
   * when there are none and DUPLICATE_PLATFORM_DB when two claim the platform role. It then
   * schedules an initial apply for each database and registers the network and power managers as
   * tasks.
   */
  private void initBG()
    throws Exception
  {
    this.tg = new TaskGroup(this.ts);
    Debug.check(this.dbs.size() == 0);
    Debug.check(this.platDB == null);
    StringList dbNames = this.ose.getBGDBs();
    if ((dbNames == null) || (dbNames.size() == 0)) {
      throw new BGException(NO_BG_PUBS);
    }
    for (int idx = 0; idx < dbNames.size(); idx++)
    {
      String dbName = dbNames.getString(idx);
      BGDB db = new BGDB(this, this.ose.getOspDB(dbName), this.ose.getBGPubs(dbName));
      this.dbs.addLast(db);
      if (db.isPlat)
      {
        if (this.platDB != null) {
          throw new BGException(DUPLICATE_PLATFORM_DB, this.platDB.name, db.name);
        }
        this.platDB = db;
      }
    }
    // Without an explicit platform database the first one takes that role
    if (this.platDB == null)
    {
      this.platDB = ((BGDB)this.dbs.first());
      this.platDB.isPlat = true;
    }
    LinkedIterator iter = this.dbs.iterator();
    while (iter.hasNext()) {
      ((BGDB)iter.next()).scheduleApply();
    }
    this.netMgr.initConfig(this);
    this.tg.addTask(this.netMgr);
    this.tg.addTask(this.pwrMgr);
  }
  
  /**
   * Dial instead of syncing only when that priority is currently disallowed and a network rule
   * asked to dial for it, e.g. allowed.hp false with dial.hp true.
   */
  private synchronized boolean needDial(boolean isHP)
  {
    return isHP ? (!this.allowed.hp) && (this.dial.hp) : (!this.allowed.np) && (this.dial.np);
  }
  
  /**
   * Re-marks the failed databases as needed. Server and resume errors grow syncRetryInt and
   * requeue the sync. Transport and connection errors clear network conditions, grow netRetryInt
   * and queue a net poll instead. For any other error the flags are restored but nothing is
   * rescheduled. Three server errors in a row retry after 30, 60 and then 120 seconds.
   */
  private synchronized void onSyncError(ObjectList dbList, boolean isHP)
  {
    for (int idx = 0; idx < dbList.size(); idx++)
    {
      BGDB db = (BGDB)dbList.get(idx);
      if (isHP) {
        db.ps.needed.hp = true;
      } else {
        db.ps.needed.np = true;
      }
    }
    Exception exception = this.ss.getException();
    if ((exception instanceof OSEException))
    {
      int errorCode = ((OSEException)exception).getErrorCode();
      if ((errorCode == SERVER_ERROR) || (errorCode == ERROR_RESUME_SEND) || (errorCode == ERROR_RESUME_RECEIVE))
      {
        this.syncRetryInt = extendRetryInt(this.syncRetryInt);
        this.lw.trace("Re-scheduling sync in " + this.syncRetryInt / 1000 + " secs due to " + (errorCode == ERROR_RESUME_SEND ? "RESUME SEND ERROR" : errorCode == SERVER_ERROR ? "SERVER ERROR" : "RESUME RECEIVE ERROR"));
        scheduleSync(this.syncRetryInt);
      }
      else if ((errorCode == HTTP_TRANSPORT_ERROR) || (errorCode == HTTP_RESPONSE) || (errorCode == USER_TRANSPORT_ERROR) || (errorCode == CONNECTION_TO_SRV_FAILED))
      {
        resetNetworkConds();
        this.netRetryInt = extendRetryInt(this.netRetryInt);
        this.lw.trace("Re-scheduling sync in " + this.netRetryInt / 1000 + " secs due to network error " + errorCode);
        scheduleNetPoll(this.netRetryInt);
      }
    }
  }
  
  /**
   * Joins with ", " and no trailing separator; an empty list gives an empty string.
   */
  static String pubNames2Str(StringList pubNames)
  {
    int count = pubNames.size();
    StringBuffer buf = new StringBuffer();
    for (int idx = 0; idx < count; idx++)
    {
      buf.append(pubNames.getString(idx));
      if (idx < count - 1) {
        buf.append(", ");
      }
    }
    return buf.toString();
  }
  
  /**
   * Forces the rule types that copyRules treats as NetworkRule to false and disallows both
   * priorities. This stays in effect until those conditions are evaluated again.
   */
  private void resetNetworkConds()
  {
    LinkedIterator iter = this.rules.iterator();
    while (iter.hasNext())
    {
      Rule rule = (Rule)iter.next();
      if ((!rule.isEvent()) && (rule.getType() == 1) && (rule.getSubtype() == 2)) {
        rule.setState(false);
      }
    }
    this.allowed.hp = false;
    this.allowed.np = false;
  }
  
  /**
   * Re-evaluates the rules for evType and replaces allowed. It ORs the needed flags into every
   * database, so pending requests are never cleared here. It then always queues a sync, even when
   * nothing became needed.
   */
  synchronized void applyRules(int evType)
    throws Exception
  {
    this.lw.trace("Entered applyRules, evType = " + evType);
    PrioState state = evalRules(this.rules, evType, null, this.dial);
    this.allowed = state.allowed;
    LinkedIterator iter = this.dbs.iterator();
    while (iter.hasNext())
    {
      BGDB db = (BGDB)iter.next();
      db.ps.needed.hp |= state.needed.hp;
      db.ps.needed.np |= state.needed.np;
    }
    scheduleSync();
    this.lw.trace("Exiting applyRules, evType = " + evType);
  }
  
  /**
   * One sync pass. Only one priority is synced per pass, and hp wins when both lists have entries.
   * If dialing is needed, it dials and does not sync this pass; a dial failure is only logged.
   */
  void bgsync()
    throws OSEException
  {
    ObjectList hpDBs = new ObjectList(4);
    ObjectList npDBs = new ObjectList(4);
    getDBs(hpDBs, npDBs);
    if ((hpDBs.size() != 0) || (npDBs.size() != 0))
    {
      // e.g. hpDBs [A] and npDBs [A, B]: A syncs at hp, the np flags of A and B are restored, and
      // a follow-up sync is queued.
      boolean isHP = hpDBs.size() != 0;
      ObjectList syncDBs = isHP ? hpDBs : npDBs;
      if (isHP) {
        synchronized (this)
        {
          // getDBs already cleared these np flags, so without this the np work would be lost.
          for (int idx = 0; idx < npDBs.size(); idx++) {
            ((BGDB)npDBs.get(idx)).ps.needed.np = true;
          }
        }
      }
      if (needDial(isHP)) {
        try
        {
          if (!this.netMgr.dial()) {
            // A false return is turned into an exception so both kinds of failure log
            // NET_AUTODIAL_FAILED.
            throw new IOException();
          }
        }
        catch (Exception e)
        {
          this.lw.write(e, NET_AUTODIAL_FAILED);
        }
      } else {
        if (!doSync(syncDBs, isHP)) {
          onSyncError(syncDBs, isHP);
        }
        // Normal priority work still pending after a high priority sync
        if ((isHP) && (npDBs.size() != 0)) {
          scheduleSync();
        } else {
          this.netMgr.hangup();
        }
      }
    }
  }
  
  /**
   * Unlocks the foreground lock before closing, the reverse of init. Nulling ose makes a second
   * call skip the session steps.
   */
  synchronized void clear()
    throws Exception
  {
    clearBG();
    if (this.ose != null)
    {
      this.ose.unlockFG();
      this.ose.close();
      this.ose = null;
    }
  }
  
  /**
   * Takes over the supplied rules and empties newRules via iter.remove. Old timer tasks are
   * cancelled first. maxPing ends as the largest ping of the NetworkRule entries, or -1 when there
   * are none. Each event rule marks hasEvt, and the databases then drop their default event for
   * each marked priority.
   */
  synchronized void copyRules(LinkedList newRules)
  {
    this.rules.clear();
    if (this.ttg != null) {
      this.ttg.cancelTasks();
    }
    this.ttg = null;
    int maxPing = -1;
    LinkedIterator iter = newRules.iterator();
    while (iter.hasNext())
    {
      Rule rule = (Rule)iter.next();
      iter.remove();
      int keep;
      if (rule.getType() == 1)
      {
        keep = 1;
        // Time rules become timer tasks instead of being kept as rules
        if (rule.getSubtype() == 6)
        {
          TimeRule timeRule = (TimeRule)rule;
          if (this.ttg == null) {
            this.ttg = new TaskGroup(this.ts);
          }
          this.ttg.addTask(new TimerRunnable(timeRule.isHP()), timeRule.getStartTime(), false, timeRule.getPeriod(), true);
          keep = 0;
        }
        else if (rule.getSubtype() == 2)
        {
          NetworkRule netRule = (NetworkRule)rule;
          if (netRule.getPing() > maxPing) {
            maxPing = netRule.getPing();
          }
        }
      }
      else
      {
        keep = 1;
      }
      if (rule.isEvent())
      {
        if (rule.isHP()) {
          this.hasEvt.hp = true;
        } else {
          this.hasEvt.np = true;
        }
      }
      if (keep != 0) {
        this.rules.addLast(rule);
      }
    }
    this.netMgr.setPingTimeout(maxPing);
    if ((this.hasEvt.hp) || (this.hasEvt.np))
    {
      LinkedIterator dbIter = this.dbs.iterator();
      while (dbIter.hasNext())
      {
        BGDB db = (BGDB)dbIter.next();
        if (this.hasEvt.hp) {
          db.removeDefaultEvent(true);
        }
        if (this.hasEvt.np) {
          db.removeDefaultEvent(false);
        }
      }
    }
  }
  
  /**
   * Starts from a new PrioState seeded with needed when given. Event type 0 on either side matches
   * any event. An event rule runs only while its priority is not yet needed, so later event rules
   * of a satisfied priority are skipped. Condition rules re-evaluate only on a match but always
   * count through their stored state. Any false condition clears allowed for its priority, and
   * dialPrios is only ever set true.
   */
  PrioState evalRules(LinkedList ruleList, int evType, Prios needed, Prios dialPrios)
    throws Exception
  {
    PrioState state = new PrioState();
    if (needed != null) {
      state.needed.set(needed);
    }
    LinkedIterator iter = ruleList.iterator();
    while (iter.hasNext())
    {
      Rule rule = (Rule)iter.next();
      if (rule.isEvent())
      {
        if (((rule.isHP()) ? (!state.needed.hp) : (!state.needed.np)) && 
        
          ((rule.getEventType() == evType) || (evType == 0) || (rule.getEventType() == 0)) && 
        
          (rule.evaluate()))
        {
          this.lw.trace("Event " + rule.getName() + " triggered.");
          if (rule.isHP()) {
            state.needed.hp = true;
          } else {
            state.needed.np = true;
          }
        }
      }
      else
      {
        if ((rule.getEventType() == evType) || (evType == 0) || (rule.getEventType() == 0))
        {
          rule.evaluate();
          this.lw.trace("Evaluated condition " + rule.getName());
        }
        this.lw.trace("State of condition " + rule.getName() + " is " + rule.getState());
        if (!rule.getState())
        {
          if (rule.isHP()) {
            state.allowed.hp = false;
          } else {
            state.allowed.np = false;
          }
        }
        if ((dialPrios != null) && (rule.getType() == 1) && (rule.getSubtype() == 2) && (((NetworkRule)rule).needDial()))
        {
          if (rule.isHP()) {
            dialPrios.hp = true;
          } else {
            dialPrios.np = true;
          }
        }
      }
    }
    return state;
  }
  
  /**
   * Linear search by name; returns null when absent.
   */
  synchronized BGDB getBGDB(String dbName)
  {
    LinkedIterator iter = this.dbs.iterator();
    while (iter.hasNext())
    {
      BGDB db = (BGDB)iter.next();
      if (db.name.equals(dbName)) {
        return db;
      }
    }
    return null;
  }
  
  BGSyncStatus getBGSyncStatus()
  {
    return this.ss.getBGSyncStatus();
  }
  
  synchronized StringList getDBNames()
  {
    StringList names = new StringList(this.dbs.size());
    LinkedIterator iter = this.dbs.iterator();
    while (iter.hasNext()) {
      names.addString(((BGDB)iter.next()).name);
    }
    return names;
  }
  
  final synchronized OSESession getOSESession()
  {
    return this.ose;
  }
  
  /**
   * Returns a copy, so callers never see later updates.
   */
  SyncStatus getSyncStatus()
  {
    return this.ss.copy();
  }
  
  synchronized TaskGroup getSyncTaskGroup()
  {
    return this.tg;
  }
  
  final synchronized String getSyncUser()
  {
    return this.userName;
  }
  
  /**
   * Locks the foreground and wires progress reporting into ss before initBG. If initBG throws, the
   * session stays open and locked until clear runs.
   */
  synchronized void init()
    throws Exception
  {
    this.ose = new OSEEngine();
    this.ose.lockFG();
    this.userName = this.ose.getUser();
    this.ose.setUseFiles(true);
    this.ose.setBackground(true);
    this.ose.setProgress(this.ss);
    initBG();
  }
  
  /**
   * Maps the notification to a database. Priority 0 marks hp and any other value marks np. A
   * lookup failure is logged and drops the notification. With no network present, it polls at once
   * after queuing the sync.
   */
  synchronized void processServerNotif(String notification, int priority)
  {
    this.lw.write(0, SERVER_NOTIFICATION, new Integer(priority), notification);
    String dbName;
    try
    {
      dbName = this.ose.getDBName(notification);
    }
    catch (Exception e)
    {
      this.lw.write(e, SERVER_NOTIFICATION_FAILED, new Integer(priority), notification);
      return;
    }
    BGDB db = getBGDB(dbName);
    Debug.check(db != null);
    if (priority == 0) {
      db.ps.needed.hp = true;
    } else {
      db.ps.needed.np = true;
    }
    scheduleSync();
    if (!this.netMgr.isNetworkPresent()) {
      this.netMgr.poll();
    }
  }
  
  /**
   * Marks every database without checking allowed; getDBs applies that filter when the sync runs.
   */
  synchronized void processTimer(boolean isHP)
  {
    LinkedIterator iter = this.dbs.iterator();
    while (iter.hasNext())
    {
      BGDB db = (BGDB)iter.next();
      if (isHP) {
        db.ps.needed.hp = true;
      } else {
        db.ps.needed.np = true;
      }
    }
    scheduleSync();
  }
  
  final void scheduleNetPoll()
  {
    scheduleNetPoll(0L);
  }
  
  final synchronized void scheduleNetPoll(long delay)
  {
    Debug.check(this.tg != null, "Scheduling netpoll when syncagent is paused");
    this.tg.addTask(this.netPollR, delay);
  }
  
  final void scheduleSync()
  {
    scheduleSync(0L);
  }
  
  final synchronized void scheduleSync(long delay)
  {
    Debug.check(this.tg != null, "Scheduling sync when syncagent is paused");
    this.tg.addTask(this.syncR, delay);
  }
  
  /**
   * Not synchronized: it reads the groups through synchronized getters and then awaits outside the
   * monitor, which running tasks such as bgsync acquire. Timer tasks are stopped first, because
   * processTimer can still queue syncs into tg.
   */
  void stopSyncTasks()
    throws InterruptedException
  {
    TaskGroup taskGroup = getTimerTaskGroup();
    if (taskGroup != null)
    {
      taskGroup.cancelTasks();
      taskGroup.await();
    }
    taskGroup = getSyncTaskGroup();
    if (taskGroup != null)
    {
      taskGroup.cancelTasks();
      taskGroup.await();
    }
  }
  
  private class NetPollTaskRunnable
    implements TaskRunnable
  {
    private NetPollTaskRunnable() {}
    
    public void run()
      throws Exception
    {
      BGEngine.this.netMgr.poll();
    }
  }
  
  private class SyncTaskRunnable
    implements TaskRunnable
  {
    private SyncTaskRunnable() {}
    
    /**
     * Synchronized on the single shared instance, so two runs of this runnable never overlap.
     */
    public synchronized void run()
      throws Exception
    {
      BGEngine.this.bgsync();
    }
  }
  
  /**
   * One per time rule; it marks every database at the rule's fixed priority.
   */
  private class TimerRunnable
    implements TaskRunnable
  {
    private boolean isHP;
    
    TimerRunnable(boolean isHP)
    {
      this.isHP = isHP;
    }
    
    public void run()
      throws Exception
    {
      BGEngine.this.processTimer(this.isHP);
    }
  }
}
