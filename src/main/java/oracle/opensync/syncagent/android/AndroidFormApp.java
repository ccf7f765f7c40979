/*
 * Implements the agent's form-based UI on Android as a lazily created singleton that holds a main
 * status dialog, at most one agent-details dialog and one shared sync, compose or apply details
 * dialog. Status setters call init, which picks up the current Context from the platform factory,
 * rebuilds the main form when that context changes, and then writes into the form's text views;
 * the network and power setters touch only an open agent-details form. User actions in the dialogs
 * go back through the BGUI stored by setUI, so setUI must run before the main form's buttons,
 * spinner or menu are used. invoke and setUI move work onto the main looper's thread when called
 * from elsewhere, and close dismisses and drops all three forms.
 */
package oracle.opensync.syncagent.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import oracle.opensync.syncagent.BGUI;
import oracle.opensync.syncagent.BGUIConstants;
import oracle.opensync.syncagent.FormApp;
import oracle.opensync.util.Debug;
import oracle.opensync.util.Event;
import oracle.opensync.util.MessageBundle;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.StringList;
import oracle.opensync.util.android.AndroidPlatformFactory;

public class AndroidFormApp implements FormApp, BGUIConstants {
  private static AndroidFormApp inst;

  /**
   * Width fills the parent and height is 1, so addLineSeparator draws a one-pixel-high white rule
   * across the table.
   */
  private ViewGroup.LayoutParams lp1;
  private MessageBundle mb;
  private Context ctx;
  private Handler hdlr;
  private BGUI ui;
  private MainForm mf;
  private AgentDetailsForm adf;
  private SCADetailsForm sca;

  private AndroidFormApp() {
    lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
    mb = MessageBundle.getMainBundle();
    // Bound to the main looper, so runnables posted from any thread run on the UI thread.
    hdlr = new Handler(Looper.getMainLooper());
  }

  private void addBlankLine(TableLayout tl) {
    tl.addView(new TextView(ctx));
  }

  private void addDetailsButton(TableLayout tl, View.OnClickListener ocl) {
    TableRow tr = new TableRow(ctx);
    Button btn = new Button(ctx);
    btn.setText(mb.getString(DETAILS_BUTTON));
    btn.setOnClickListener(ocl);
    tr.addView(btn);
    tl.addView(tr);
  }

  private void addLineSeparator(TableLayout tl) {
    View vw = new View(ctx);
    vw.setBackgroundColor(Color.WHITE);
    tl.addView(vw, lp1);
  }

  private void addNS(TableLayout tl, int msgId, String val) {
    TextView tv = new TextView(ctx);
    tv.setText(val);
    addNV(tl, msgId, tv);
  }

  /**
   * Looks up the label text by message id and places it to the left of the given value view in a
   * new row; addNS wraps a plain string the same way.
   */
  private void addNV(TableLayout tl, int msgId, TextView tv) {
    TextView lbl = new TextView(ctx);
    lbl.setText(mb.getString(msgId));
    addVV(tl, lbl, tv);
  }

  private void addS(TableLayout tl, String s) {
    TextView tv = new TextView(ctx);
    tv.setText(s);
    tl.addView(tv);
  }

  /**
   * Each row holds two cells, one left- and one right-aligned; because the forms' tables stretch
   * all columns, the value ends up flush right.
   */
  private void addVV(TableLayout tl, TextView v1, TextView v2) {
    TableRow tr = new TableRow(ctx);
    v1.setGravity(Gravity.LEFT);
    tr.addView(v1);
    v2.setGravity(Gravity.RIGHT);
    tr.addView(v2);
    tl.addView(tr);
  }

  /**
   * Creates the shared instance on the first call and returns the same one afterwards.
   */
  static AndroidFormApp getInstance() {
    if (inst == null) {
      inst = new AndroidFormApp();
    }
    return inst;
  }

  /**
   * True when the caller runs on the thread behind the main looper, the thread Android requires
   * for view changes.
   */
  private static boolean inUIThread() {
    return Looper.getMainLooper().getThread().equals(Thread.currentThread());
  }

  private void init() {
    // A new context invalidates the main form built for the old one
    Context ctx = ((AndroidPlatformFactory) PlatformFactory.getInstance()).getContext();
    if (this.ctx != ctx) {
      this.ctx = ctx;
      mf = null;
    }

    // The form's views exist from its constructor on, so setters can write into them before the
    // dialog is shown; onCreate places them in its layout on the first show.
    if (mf == null) {
      mf = new MainForm();
    }
  }

  /**
   * Dismisses the details forms before the main form and clears every reference, so the next init
   * builds a fresh MainForm and network or power updates are ignored until a new agent-details
   * form opens.
   */
  public void close() {
    if (sca != null) {
      sca.dismiss();
    }
    sca = null;
    if (adf != null) {
      adf.dismiss();
    }
    adf = null;
    if (mf != null) {
      mf.dismiss();
    }
    mf = null;
  }

  /**
   * Runs r at once on the UI thread; from any other thread r is queued on the main looper and this
   * returns without waiting for it.
   */
  public void invoke(Runnable r) {
    if (inUIThread()) {
      r.run();
    } else {
      hdlr.post(r);
    }
  }

  public void setAgentStatus(String as) {
    init();
    mf.tvAgentStatus.setText(as);
    // Mirrors the status into the agent-details form while one is open.
    if (adf != null) {
      adf.tvAgentStatus.setText(as);
    }
  }

  public void setApplyInProgress() {
    init();
    mf.tvApplyRes.setText(mb.getString(IN_PROGRESS));
    mf.tvApplyTime.setText("");
  }

  public void setApplyStatus(String res, String time) {
    init();
    mf.tvApplyRes.setText(res);
    mf.tvApplyTime.setText(time);
  }

  public void setComposeInProgress() {
    init();
    mf.tvCompRes.setText(mb.getString(IN_PROGRESS));
    mf.tvCompTime.setText("");
  }

  public void setComposeStatus(String res, String time) {
    init();
    mf.tvCompRes.setText(res);
    mf.tvCompTime.setText(time);
  }

  /**
   * Replaces the spinner's entries with dbl in order, re-attaches the adapter and selects position
   * sel in that list; for example, three names with sel 0 select the first name.
   */
  public void setDatabaseList(StringList dbl, int sel) {
    init();
    mf.aa.clear();
    for (int i = 0; i < dbl.size(); i++) {
      mf.aa.add(dbl.getString(i));
    }
    mf.sp.setAdapter(mf.aa);
    mf.sp.setSelection(sel);
  }

  /**
   * Only an open agent-details form shows network data, so calls made while it is closed have no
   * effect and do not call init.
   */
  public void setNetworkStatus(String nn, String ns) {
    if (adf != null) {
      adf.tvNetName.setText(nn);
      adf.tvNetSpeed.setText(ns);
    }
  }

  public void setPowerStatus(String bl) {
    if (adf != null) {
      adf.tvBatLife.setText(bl);
    }
  }

  public void setSyncInProgress() {
    init();
    mf.tvSyncRes.setText(mb.getString(IN_PROGRESS));
    mf.tvSyncTime.setText("");
  }

  public void setSyncStatus(String res, String time) {
    init();
    mf.tvSyncRes.setText(res);
    mf.tvSyncTime.setText(time);
  }

  /**
   * ui is written on the UI thread, where the dialogs' listeners read it; from another thread the
   * caller blocks on ev until the posted runnable has stored it, so the new ui is in place when
   * setUI returns.
   */
  public void setUI(final BGUI ui) {
    if (inUIThread()) {
      this.ui = ui;
    } else {
      // Set the UI on the main thread and wait until it is done
      final Event ev = new Event();
      hdlr.post(new Runnable() {
        public void run() {
          AndroidFormApp.this.ui = ui;
          ev.set();
        }
      });
      try {
        ev.await();
      } catch (InterruptedException ex) {
        Debug.raiseError("setUI() interrupted");
      }
    }
  }

  public void showAgentDetails(String as, String un, String pid, String nn, String ns,
      String bl) {
    // Each call builds a new form and replaces adf, so later status updates go to the newest one.
    adf = new AgentDetailsForm(as, un, pid, nn, ns, bl);
    adf.show();
  }

  public void showApplyDetails(String dbn, String sta, String num, String st, String fn) 
  {
    // Arguments sit one slot left of the constructor's names: dbn lands in ln, sta in dbn, num in
    // sta and st in num, while the st and tt slots get null, so those rows are left out.
    sca = new SCADetailsForm(APPLY_DETAILS_TITLE, dbn, sta, num, st, null, null, fn);
    sca.show();
  }

  public void showComposeDetails(String dbn, String sta, String num, String st, String tt,
      String fn) 
  {
    // Uses the same one-slot shift as the apply details, except that tt fills the st slot; the tt
    // slot is null, so the publication block is left out.
    sca = new SCADetailsForm(COMPOSE_DETAILS_TITLE, dbn, sta, num, st, tt, null, fn);
    sca.show();
  }

  public void showError(String type, String dbn, String err) {
    // Builds a plain alert on the current context whose single OK button only dismisses it.
    final AlertDialog ad = (new AlertDialog.Builder(ctx)).create();
    ad.setTitle(type);
    ad.setMessage(err);
    ad.setButton(
                 DialogInterface.BUTTON_NEUTRAL, "OK",
                 new DialogInterface.OnClickListener()
                 {
                   public void onClick(DialogInterface i, int x)
                   {
                     i.dismiss();
                   }
                 });
    ad.show();
  }

  public void showMainForm() {
    init();
    mf.show();
  }

  public void showSyncDetails(String ln, String sta, String num, String st, String tt,
      String fn) 
  {
    // Here the arguments line up with the constructor's names, and dbn is null, so the database
    // row is left out.
    sca = new SCADetailsForm(SYNC_DETAILS_TITLE, ln, null, sta, num, st, tt, fn);
    sca.show();
  }

  /**
   * Full-screen dialog with six label and value rows, each followed by a blank line; it builds its
   * layout in the constructor, and its value views stay reachable through adf so the status
   * setters can update them while it is open.
   */
  private class AgentDetailsForm extends Dialog {
    TextView tvAgentStatus;
    TextView tvUserName;
    TextView tvProcId;
    TextView tvNetName;
    TextView tvNetSpeed;
    TextView tvBatLife;

    public AgentDetailsForm(String as, String un, String pid, String nn, String ns, String bl) {
      super(ctx, android.R.style.Theme);
      tvAgentStatus = new TextView(ctx);
      tvUserName = new TextView(ctx);
      tvProcId = new TextView(ctx);
      tvNetName = new TextView(ctx);
      tvNetSpeed = new TextView(ctx);
      tvBatLife = new TextView(ctx);

      setTitle(mb.getString(BGUIConstants.AGENT_DETAILS_TITLE));
      TableLayout tl = new TableLayout(ctx);
      tl.setStretchAllColumns(true);
      addNV(tl, BGUIConstants.AGENT_STATUS_LABEL, tvAgentStatus);
      addBlankLine(tl);
      addNV(tl, BGUIConstants.USER_NAME_LABEL, tvUserName);
      addBlankLine(tl);
      addNV(tl, BGUIConstants.PROC_ID_LABEL, tvProcId);
      addBlankLine(tl);
      addNV(tl, BGUIConstants.NET_NAME_LABEL, tvNetName);
      addBlankLine(tl);
      addNV(tl, BGUIConstants.NET_SPEED_LABEL, tvNetSpeed);
      addBlankLine(tl);
      addNV(tl, BGUIConstants.BAT_LIFE_LABEL, tvBatLife);
      addBlankLine(tl);

      tvAgentStatus.setText(as);
      tvUserName.setText(un);
      tvProcId.setText(pid);
      tvNetName.setText(nn);
      tvNetSpeed.setText(ns);
      tvBatLife.setText(bl);

      setContentView(tl);
      // Cancelling clears adf, which stops the status setters from writing into a closed form.
      setOnCancelListener(new OnCancelListener() {
        public void onCancel(DialogInterface i) {
          i.dismiss();
          adf = null;
        }
      });
    }
  }

  /**
   * Main status dialog whose views are made in the constructor but arranged only in onCreate,
   * which Dialog calls on the first show.
   */
  private class MainForm extends Dialog {
    TextView tvAgentStatus;
    TextView tvSyncRes;
    TextView tvSyncTime;
    TextView tvCompRes;
    TextView tvCompTime;
    TextView tvApplyRes;
    TextView tvApplyTime;
    Spinner sp;
    ArrayAdapter aa;

    public MainForm() {
      super(ctx, android.R.style.Theme);
      tvAgentStatus = new TextView(ctx);
      tvSyncRes = new TextView(ctx);
      tvSyncTime = new TextView(ctx);
      tvCompRes = new TextView(ctx);
      tvCompTime = new TextView(ctx);
      tvApplyRes = new TextView(ctx);
      tvApplyTime = new TextView(ctx);
      sp = new Spinner(ctx);
      // Entries use the platform's simple spinner item layout and are filled by setDatabaseList.
      aa = new ArrayAdapter(ctx, android.R.layout.simple_spinner_item);
    }

    private void addAgentStatusUI(TableLayout tl) {
      addNV(tl, BGUIConstants.AGENT_STATUS_LABEL, tvAgentStatus);
      // The click only notifies ui; this form opens no details dialog by itself.
      addDetailsButton(tl, new View.OnClickListener() {
        public void onClick(View v) {
          ui.onShowAgentDetails();
        }
      });
    }

    private void addApplyStatusUI(TableLayout tl) {
      addLineSeparator(tl);
      TextView tv = new TextView(ctx);
      tv.setText(mb.getString(BGUIConstants.APPLY_LABEL));
      tl.addView(tv);
      addLineSeparator(tl);
      addVV(tl, tvApplyRes, tvApplyTime);
      addDetailsButton(tl, new View.OnClickListener() {
        public void onClick(View v) {
          ui.onShowApplyDetails();
        }
      });
    }

    private void addComposeStatusUI(TableLayout tl) {
      addLineSeparator(tl);
      TextView tv = new TextView(ctx);
      tv.setText(mb.getString(BGUIConstants.COMPOSE_LABEL));
      tl.addView(tv);
      addLineSeparator(tl);
      addVV(tl, tvCompRes, tvCompTime);
      addDetailsButton(tl, new View.OnClickListener() {
        public void onClick(View v) {
          ui.onShowComposeDetails();
        }
      });
    }

    private void addDBChoiceUI(TableLayout tl) {
      TextView tv = new TextView(ctx);
      tv.setText(mb.getString(BGUIConstants.DATABASE_LABEL));
      tl.addView(tv);
      sp.setPrompt(mb.getString(BGUIConstants.DATABASE_LABEL));
      sp.setAdapter(aa);
      sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView av, View v, int pos, long id) {
          // Reports the chosen position, an index into the list last passed to setDatabaseList; a
          // cleared selection is ignored.
          ui.onDBSelected(pos);
        }

        public void onNothingSelected(AdapterView av) {
        }
      });
      tl.addView(sp);
    }

    private void addSyncStatusUI(TableLayout tl) {
      addLineSeparator(tl);
      TextView tv = new TextView(ctx);
      tv.setText(mb.getString(BGUIConstants.SYNC_LABEL));
      tl.addView(tv);
      addLineSeparator(tl);
      addVV(tl, tvSyncRes, tvSyncTime);
      addDetailsButton(tl, new View.OnClickListener() {
        public void onClick(View v) {
          ui.onShowSyncDetails();
        }
      });
      addBlankLine(tl);
    }

    /**
     * Row order is agent status, sync, database choice, compose, then apply; the sync block ends
     * with a blank line before the database label.
     */
    public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setTitle(mb.getString(BGUIConstants.AGENT_TITLE));
      TableLayout tl = new TableLayout(ctx);
      tl.setStretchAllColumns(true);
      addAgentStatusUI(tl);
      addSyncStatusUI(tl);
      addDBChoiceUI(tl);
      addComposeStatusUI(tl);
      addApplyStatusUI(tl);

      setContentView(tl);
      // Cancelling only dismisses, and mf keeps its reference, so later setters and showMainForm
      // reuse this form.
      setOnCancelListener(new OnCancelListener() {
        public void onCancel(DialogInterface i) {
          i.dismiss();
        }
      });
    }

    /**
     * Returns true for every id, including ones not listed, so the selection counts as handled.
     * Stop notifies ui and then closes this form; hide closes it without notifying ui.
     */
    public boolean onMenuItemSelected(int cnf, MenuItem mi) {
      switch (mi.getItemId()) {
      case BGUIConstants.REFRESH_COMMAND:
        ui.onRefresh();
        break;
      case BGUIConstants.HIDE_COMMAND:
        dismiss();
        break;
      case BGUIConstants.PAUSE_COMMAND:
        ui.onPause();
        break;
      case BGUIConstants.RESUME_COMMAND:
        ui.onResume();
        break;
      case BGUIConstants.STOP_COMMAND:
        ui.onStop();
        dismiss();
        break;
      }
      return true;
    }

    /**
     * Rebuilt on each menu open, so entries follow the current command bits. The refresh and hide
     * entries are always present.
     */
    public boolean onPrepareOptionsMenu(Menu m) {
      m.clear();
      // The third argument sets the display order, from refresh at 1 through stop at 5.
      m.add(12600, BGUIConstants.REFRESH_COMMAND, 1, mb.getString(BGUIConstants.REFRESH_COMMAND));
      m.add(12600, BGUIConstants.HIDE_COMMAND, 2, mb.getString(BGUIConstants.HIDE_COMMAND));
      // Bit flags of the commands the agent currently accepts
      int coms = ui.getCommands();
      // Bit 1 enables the onPause entry, bit 2 the onResume entry and bit 4 the onStop entry. Zero
      // leaves refresh and hide only.
      if (coms != 0) {
        // For example, coms of 5 adds the pause and stop entries but not resume.
        if ((coms & 1) != 0) {
          m.add(12600, BGUIConstants.PAUSE_COMMAND, 3, mb.getString(BGUIConstants.PAUSE_COMMAND));
        }
        if ((coms & 2) != 0) {
          m.add(12600, BGUIConstants.RESUME_COMMAND, 4, mb.getString(BGUIConstants.RESUME_COMMAND));
        }
        if ((coms & 4) != 0) {
          m.add(12600, BGUIConstants.STOP_COMMAND, 5, mb.getString(BGUIConstants.STOP_COMMAND));
        }
      }
      return true;
    }
  }

  /**
   * Shared details dialog for sync, compose and apply. ln is required and is checked through
   * Debug.check, and each other null argument leaves out its row together with the blank line
   * after it.
   */
  private class SCADetailsForm extends Dialog {

    SCADetailsForm(int title, String ln, String dbn, String sta, String num, String st, String tt,
        String fn) {
      super(ctx, android.R.style.Theme);
      setTitle(mb.getString(title));
      TableLayout tl = new TableLayout(ctx);
      tl.setStretchAllColumns(true);
      Debug.check(ln != null);
      // ln always appears first, under the state label, and the optional rows follow in fixed
      // order.
      addNS(tl, BGUIConstants.STATE_LABEL, ln);
      addBlankLine(tl);
      if (dbn != null) {
        addNS(tl, BGUIConstants.DATABASE_LABEL, dbn);
        addBlankLine(tl);
      }
      if (sta != null) {
        addNS(tl, BGUIConstants.START_TIME_LABEL, sta);
        addBlankLine(tl);
      }
      if (num != null) {
        addNS(tl, BGUIConstants.END_TIME_LABEL, num);
        addBlankLine(tl);
      }
      if (st != null) {
        addNS(tl, BGUIConstants.PRIO_LABEL, st);
        addBlankLine(tl);
      }
      if (tt != null) {
        // Longer texts get their label and value on separate full-width lines instead of a
        // two-column row.
        addS(tl, mb.getString(BGUIConstants.SYNC_PUBS_LABEL));
        addS(tl, tt);
        addBlankLine(tl);
      }
      if (fn != null) {
        addS(tl, mb.getString(BGUIConstants.ERROR_INFO_LABEL));
        addS(tl, fn);
        addBlankLine(tl);
      }
      setContentView(tl);
      // Cancelling clears sca, so the next details request builds a new form.
      setOnCancelListener(new OnCancelListener() {
        public void onCancel(DialogInterface i) {
          i.dismiss();
          sca = null;
        }
      });
    }
  }
}
