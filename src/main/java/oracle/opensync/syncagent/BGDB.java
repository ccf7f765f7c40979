package oracle.opensync.syncagent;

import java.io.ByteArrayInputStream;

import oracle.opensync.osp.ConfigRecord;
import oracle.opensync.osp.Database;
import oracle.opensync.osp.Plugin;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.RuleReader;
import oracle.opensync.osp.RuleRecord;
import oracle.opensync.util.Debug;
import oracle.opensync.util.LinkedIterator;
import oracle.opensync.util.LinkedList;
import oracle.opensync.util.LinkedNode;
import oracle.opensync.util.LogWriter;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.StringList;
import oracle.opensync.util.TaskGroup;
import oracle.opensync.util.TaskRunnable;
import oracle.opensync.util.XMLBuilder;
import oracle.opensync.util.XMLElement;

class BGDB extends LinkedNode
     implements BGExceptionConstants, BGMessageConstants
{
  private static final int APPLY_RETRY_MIN = 15000; // 15 seconds
  private static final int APPLY_RETRY_MAX = 480000; // 8 minutes
  private static final int COMPOSE_PERIOD = 10000; // 10 seconds

  private static final String[] ruleTypes = { "DB", "SYSTEM", "SVR" };
  private static final String[] ruleSubtypes =
    {
      "NREC",
      "SQL",
      "NET",
      "BAT",
      "BAT_AC",
      "MEM",
      "TIME"
    };

  BGEngine eng;
  LogWriter lw;
  BGUI ui;
  TaskGroup tg;
  String name;
  Database db;
  StringList pubs;
  boolean isPlat;

  int applyRetryInt;

  XMLBuilder xml = new XMLBuilder();

  LinkedList rules = new LinkedList();

  PrioState ps = new PrioState();

  boolean toLoad = true;

  boolean inEval;

  ComposeStatus cs = new ComposeStatus();
  ApplyStatus as = new ApplyStatus();

  TaskRunnable composeR = new TaskRunnable()
  {
    @Override
    public void run() throws Exception
    {
      compose();
    }
  };

  TaskRunnable applyR = new TaskRunnable()
  {
    @Override
    public void run() throws Exception
    {
      apply();
    }
  };

  BGDB(BGEngine eng, Database db, StringList pubs) throws Exception
  {
    this.eng = eng;
    this.lw = eng.lw;
    this.ui = eng.ui;
    this.tg = eng.getSyncTaskGroup();
    this.name = db.getName();
    this.db = db;
    this.pubs = pubs;

    Plugin plg = db.getPlugin();

    plg.setBackground(true);

    // Only the plugin's default database on a platform plugin handles system rules for the engine.
    isPlat = plg.isPlatform() && plg.defaultDBName().equals(name);

    // Start with the default event rules for both priorities.

    rules.addLast(DBRule.getDefault(this, true));
    rules.addLast(DBRule.getDefault(this, false));

    return;
  }

  // Creates the exception for an invalid rule subtype/type pair.

  private static BGException badST(int rt, int rst) throws BGException
  {
    return new BGException(INVALID_RULE_SUBTYPE_TYPE, ruleSubtypes[rst], ruleTypes[rt]);
  }

  private boolean chkBeginRuleEval()
  {
    boolean rc = true;

    // If the plugin refuses to begin evaluation, inEval stays false and the caller skips
    // evaluation entirely.
    if (!inEval)
    {
      try
      {
        // Tell the plugin that rule evaluation begins.
        db.callback(6, null);

        inEval = true;
      }
      catch (PluginException e)
      {
        lw.write(e, RULE_EVAL_DB_LOCKED, name);

        rc = false;
      }
    }

    return rc;
  }

  private void chkEndRuleEval() throws PluginException
  {
    if (inEval)
    {
      inEval = false;

      // Tell the plugin that rule evaluation is complete.
      db.callback(7, null);
    }

    return;
  }

  // The rules are examined to determine which schemes currently have
  // active event rules, and those which don't are added. A
  // default-rule-added dummy rule is not added again if it's already
  // active. Add any platform network rules which aren't handled by
  // the "platform" database.

  private void copyRules(LinkedList src) throws Exception
  {
    rules.clear();

    LinkedList platRules = new LinkedList();
    LinkedIterator it = src.iterator();
    Rule r;
    boolean platNPNet = false, platHPNet = false, dbNPEvt = false, dbHPEvt = false;

    while (it.hasNext())
    {
      // Each rule is removed from src as it is taken, so src is always empty afterwards.
      r = (Rule)it.next();

      it.remove();

      // Database (0) and server (2) rules belong to this database.
      if (r.getType() == 0 || r.getType() == 2)
      {
        rules.addLast(r);

        if (r.isEvent())
        {
          if (r.isHP())
            dbHPEvt = true;
          else
            dbNPEvt = true;
        }
      }
      else if (isPlat)
      {
        platRules.addLast(r);

        if (r.getType() == 1
            && r.getSubtype() == 2
            && !r.isEvent())
        {
          if (r.isHP())
            platHPNet = true;
          else
            platNPNet = true;
        }
      }
      else
        lw.write(2, PLAT_RULE_IN_NON_PLAT_DB, r.getName(), name);
    }

    // If there wasn't an event rule, then re-add the default one as
    // long as some other scheme doesn't already own it.

    if (!dbHPEvt || !dbNPEvt)
      synchronized (eng)
      {
        if (!dbHPEvt && !eng.hasEvt.hp)
          rules.addFirst(DBRule.getDefault(this, true));

        if (!dbNPEvt && !eng.hasEvt.np)
          rules.addFirst(DBRule.getDefault(this, false));
      }

    // Add default non-existent platform network rules to satisfy the
    // platform in case it doesn't have network rules of its own.

    if (isPlat)
    {
      if (!platHPNet)
        platRules.addFirst(NetworkRule.getDefault(eng, true));

      if (!platNPNet)
        platRules.addFirst(NetworkRule.getDefault(eng, false));

      // The platform rules, including any default network rules added above, replace the engine's
      // own rule set and are applied at once.
      eng.copyRules(platRules);

      eng.applyRules(0);
    }

    return;
  }

  // Performs a single database compose request.

  private boolean doCompose(boolean hp) throws PluginException
  {
    boolean rc = false;
    Integer prio = new Integer(Prios.prio2num(hp));

    lw.write(0, COMPOSE_STARTED, prio, name);

    cs.beforeCompose(prio);

    ui.invokeUpdateComposeStatus(this);

    try
    {
      db.callback(8, null);

      db.compose(prio);

      db.callback(9, null);

      cs.afterCompose(null);

      ui.invokeUpdateComposeStatus(this);

      lw.write(0, COMPOSE_FINISHED, prio, name);

      rc = true;
    }
    catch (PluginException e)
    {
      // Callback 9 is still sent on failure, with the exception, so the plugin always sees a
      // matching end for callback 8.
      db.callback(9, e);

      cs.afterCompose(e);

      ui.invokeUpdateComposeStatus(this);

      lw.write(e, COMPOSE_FAILED, prio, name);
    }

    return rc;
  }

  private static int getRuleSubtype(String name) throws BGException
  {
    int st;

    for (st = 0; st < ruleSubtypes.length; st++)
      if (name.equals(ruleSubtypes[st]))
        break;

    if (st >= ruleSubtypes.length)
      throw new BGException(INVALID_RULE_SUBTYPE, name);

    return st;
  }

  private static int getRuleType(String name) throws BGException
  {
    int rt;

    for (rt = 0; rt < ruleTypes.length; rt++)
      if (name.equals(ruleTypes[rt]))
        break;

    if (rt >= ruleTypes.length)
      throw new BGException(INVALID_RULE_TYPE, name);

    return rt;
  }

  private static boolean isRuleEvt(String class_name) throws BGException
  {
    boolean evt;

    if (class_name.equals("EVENT"))
      evt = true;
    else if (class_name.equals("CONDITION"))
      evt = false;
    else
      throw new BGException(INVALID_RULE_CLASS, class_name);

    return evt;
  }

  // Loads the network configuration record, if any, into the network
  // manager.

  private void loadNetConfig() throws PluginException
  {
    try
    {
      ConfigRecord cfg = db.getConfigRecord(0);

      if (cfg != null)
      {
        ByteArrayInputStream bais = new ByteArrayInputStream(cfg.data);

        eng.netMgr.loadConfig(xml.parse(bais));
      }
    }
    catch (Exception e)
    {
      lw.write(e, NET_MANAGER_ERROR);
    }

    return;
  }

  // Replaces the rules with those read from the database.

  private void loadRules() throws Exception
  {
    RuleReader rr = null;
    LinkedList newList = new LinkedList();
    RuleRecord rrec;

    try
    {
      rr = db.openRuleReader();

      while (true)
      {
        rrec = rr.read();

        if (rrec == null)
          break;

        try
        {
          newList.addLast(makeRule(rrec));
        }
        catch (Exception e)
        {
          // A malformed rule is logged and skipped; the remaining records are still read.
          lw.write(e, RULE_LOAD_FAILED, rrec.ruleName, rrec.pubName);
        }
      }
    }
    catch (Exception e)
    {
      lw.write(e, FAILED_LOAD_RULES, name);
    }
    finally
    {
      if (rr != null)
        rr.close();

      // This runs in finally, so the rule list is replaced even when reading fails part way. Rules
      // read before the failure are kept, and the default event rules are re-added where needed.
      copyRules(newList);
    }

    return;
  }

  private Rule makeRule(RuleRecord rrec) throws Exception
  {
    RuleInfo ri = new RuleInfo();

    ri.eng = eng;
    ri.name = rrec.ruleName;
    ri.pub = rrec.pubName;

    XMLElement x = xml.parse(new ByteArrayInputStream(rrec.data));

    x.checkName("RULE");

    ri.evt = isRuleEvt(x.getAttr("class"));
    ri.hp = x.getAttrAsBoolean("hp");

    int rt = getRuleType(x.getAttr("type")),
      rst = getRuleSubtype(x.getAttr("sub_type")),
      pingT = -1, spd = 0;
    // Without a PERIOD element, or with an empty one, a time rule repeats every 86400000 ms (one
    // day). PERIOD is given in seconds.
    long startT = 0, periodT = 86400000L;
    String sql = null;
    boolean autoD = false;
    ValueRange vr = new ValueRange();
    XMLElement[] se = x.getElements();
    Rule r;

    if (se != null)
      for (int i = 0; i < se.length; i++)
      {
        XMLElement e = se[i];
        String tag = e.getName();

        if (tag.equals("RANGE"))
          vr.add(e.getAttrAsLong("min", 0L), e.getAttrAsLong("max", Long.MAX_VALUE));
        else if (tag.equals("COND"))
        {
          if (e.hasAttribute("exists"))
          {
            if (e.getAttrAsBoolean("exists"))
              vr.add(1L, Long.MAX_VALUE);
            else
              vr.add(0L, 0L);
          }
          else if (e.hasAttribute("eq"))
          {
            long v = e.getAttrAsLong("eq");

            vr.add(v, v);
          }
          else
          {
            long ge = e.getAttrAsLong("ge", 0L),
              le = e.getAttrAsLong("le", Long.MAX_VALUE),
              ne = e.getAttrAsLong("ne", 0L);

            // The ne value only splits the range when it lies strictly between ge and le. For
            // ge=0, le=10, ne=5 the ranges are [0,4] and [6,10]. Otherwise, including the default
            // ne=0 with ge=0, ne has no effect.
            if (ne > ge && ne < le)
            {
              vr.add(ge, ne - 1);
              vr.add(ne + 1, le);
            }
            else
              vr.add(ge, le);
          }
        }
        else if (tag.equals("TABLES"))
          e.getText();
        else if (tag.equals("QUERY"))
          sql = e.getText();
        else if (tag.equals("SPEED"))
          spd = e.getTextAsInt();
        else if (tag.equals("PING"))
          pingT = e.getTextAsInt();
        else if (tag.equals("AUTODIAL"))
          autoD = e.getTextAsBoolean();
        else if (tag.equals("START"))
          startT = parseStartTime(e.getText());
        else if (tag.equals("PERIOD"))
        {
          if (e.getText().length() != 0)
            periodT = e.getTextAsInt() * 1000;
        }
      }

    // The case numbers are indexes into ruleTypes and ruleSubtypes. Reordering those arrays
    // changes which rule class is built.
    switch (rt)
    {
      case 0: // DB

        switch (rst)
        {
          case 0: // NREC

            // NREC, BAT_AC, TIME and SVR rules must be event rules, and MEM rules must be
            // condition rules; any other combination is rejected.
            if (!ri.evt)
              throw new BGException(INVALID_COND_SUBTYPE, ruleSubtypes[0]);

            r = new DBRule(ri, this, vr);

            break;

          case 1: // SQL

            if (sql == null)
              throw new BGException(SQL_RULE_MISSING_QUERY);

            r = new SQLRule(ri, this, vr, sql);

            break;

          default:

            throw badST(rt, rst);
        }

        break;

      case 1: // SYSTEM

        switch (rst)
        {
          case 2: // NET

            // toLoad is true only until the first apply succeeds, so system rules built during
            // that first load are told so.
            r = new NetworkRule(ri, spd, pingT, autoD, toLoad);

            break;

          case 3: // BAT

            r = new PowerRule(ri, vr, toLoad);

            break;

          case 4: // BAT_AC

            if (!ri.evt)
              throw new BGException(INVALID_COND_SUBTYPE, ruleSubtypes[4]);

            r = new PowerACRule(ri, toLoad);

            break;

          case 5: // MEM

            if (ri.evt)
              throw new BGException(INVALID_EVENT_SUBTYPE, ruleSubtypes[5]);

            r = new MemoryRule(ri, vr);

            break;

          case 6: // TIME

            if (!ri.evt)
              throw new BGException(INVALID_COND_SUBTYPE, ruleSubtypes[6]);

            r = new TimeRule(ri, startT, periodT);

            break;

          default:

            throw badST(rt, rst);
        }

        break;

      case 2: // SVR

        if (!ri.evt)
          throw new BGException(INVALID_COND_TYPE, ruleTypes[2]);

        r = new SvrNotifRule(ri);

        break;

      default:

        throw Debug.error("Invalid rule type: " + rt);
    }

    return r;
  }

  // Returns the start time in milliseconds since the epoch; a time of
  // day without a date means its next occurrence.

  private static long parseStartTime(String s) throws Exception
  {
    long st;

    if (s == null || s.length() == 0)
      st = 0;
    else
    {
      // A '-' is taken to mean the string carries a date; otherwise it is only a time of day.
      boolean date = s.indexOf('-') != -1;

      // Times are taken as UTC.

      s += "-0000";

      PlatformFactory pf = PlatformFactory.getInstance();

      if (date)
        st = pf.parseDate("yyyy-MM-dd HH:mm:ssZ", s);
      else
      {
        st = pf.parseDate("yyyy-MM-dd HH:mm:ssZ", "1970-01-01 " + s);

        long now = System.currentTimeMillis();

        // A time of day is placed on today's UTC date and moved to tomorrow if it has already
        // passed. For "08:30:00", parsing "1970-01-01 08:30:00-0000" gives 30600000; that plus
        // today's UTC midnight is the start time, plus 86400000 when now is later.
        st %= 86400000L;

        st += now / 86400000L * 86400000L;

        if (now > st)
          st += 86400000L;
      }
    }

    return st;
  }

  // Performs a replace-mode compose and an apply request. If there is
  // an apply failure, a retry is scheduled for sometime in the future.

  synchronized void apply() throws Exception
  {
    int plan = 0;

    lw.write(0, APPLY_STARTED, name);

    try
    {
      as.beforeApply();

      ui.invokeUpdateApplyStatus(this);

      db.callback(10, null);

      db.compose(1);

      plan = db.apply();

      // Reload the rules and network configuration on the first apply
      // or when this apply changed them.

      if (toLoad || (plan & 1) != 0)
        loadRules();

      if (toLoad || (plan & 2) != 0)
        loadNetConfig();

      db.callback(11, null);

      // A success clears the backoff so the next failure starts again at APPLY_RETRY_MIN.
      applyRetryInt = 0;

      as.afterApply(null);

      ui.invokeUpdateApplyStatus(this);

      lw.write(0, APPLY_FINISHED, name);
    }
    catch (PluginException e)
    {
      // Callback 11 is sent with the exception, pairing it with callback 10 on both paths.
      db.callback(11, e);

      as.afterApply(e);

      ui.invokeUpdateApplyStatus(this);

      lw.write(e, APPLY_FAILED, name);

      // The retry delay doubles after each failure starting at 15000 ms: 15000, 30000, 60000,
      // 120000, 240000, 480000. It stops doubling once it reaches 480000, and a successful apply
      // resets it to 0.
      if (applyRetryInt == 0)
        applyRetryInt = APPLY_RETRY_MIN;
      else if (applyRetryInt < APPLY_RETRY_MAX)
        applyRetryInt *= 2;

      scheduleApply(applyRetryInt);
    }

    // Bits 4 and 8 request a high and a normal priority sync.
    if ((plan & 0xc) != 0)
      synchronized (eng)
      {
        if ((plan & 4) != 0)
          ps.needed.hp = true;

        if ((plan & 8) != 0)
          ps.needed.np = true;

        eng.scheduleSync();
      }

    // The periodic compose task starts only after the first successful apply, so rules are loaded
    // before any evaluation. Clearing toLoad afterwards keeps later applies from adding the task again.
    if (toLoad && applyRetryInt == 0)
    {
      tg.addTask(composeR, 0L, COMPOSE_PERIOD);

      toLoad = false;
    }

    return;
  }

  // Evaluates the rules and composes each priority that is both needed
  // and allowed.

  synchronized void compose() throws Exception
  {
    if (chkBeginRuleEval())
    {
      PrioState eval = eng.evalRules(rules, 1, null, null);

      // Evaluation is ended before composing, so the plugin sees no compose request while
      // evaluation is still in progress.
      chkEndRuleEval();

      Prios decided = new Prios(eval.needed.hp && eval.allowed.hp,
                                eval.needed.np && eval.allowed.np);

      // A priority is marked needed and allowed for sync only when its compose succeeded. A failed
      // compose schedules no sync.
      if (decided.hp && doCompose(true))
        synchronized (eng)
        {
          ps.needed.hp = true;
          ps.allowed.hp = true;

          eng.scheduleSync();
        }
      if (decided.np && doCompose(false))
        synchronized (eng)
        {
          ps.needed.np = true;
          ps.allowed.np = true;

          eng.scheduleSync();
        }
    }

    return;
  }

  ApplyStatus getApplyStatus()
  {
    return as.copy();
  }

  ComposeStatus getComposeStatus()
  {
    return cs.copy();
  }

  void removeDefaultEvent(boolean hp)
  {
    Rule r;
    LinkedIterator it = rules.iterator();

    while (it.hasNext())
    {
      r = (Rule)it.next();

      // Only the first default event rule of the given priority is removed.
      if (r.isDefault() && r.isEvent())
        if (r.isHP() == hp)
        {
          it.remove();

          break;
        }
    }

    return;
  }

  final void scheduleApply()
  {
    scheduleApply(0);
  }

  final void scheduleApply(long delay)
  {
    tg.addTask(applyR, delay);
  }
}
