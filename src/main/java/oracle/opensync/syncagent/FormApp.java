package oracle.opensync.syncagent;

import oracle.opensync.util.StringList;

/** 
 * Interface of a form application which displays the background service (agent) UI
 * driven by <code>BGUI</code>.
 */
public interface FormApp {
    /**
     * Sets the UI interface which must receive notification about UI-originated events.
     * Events are from the main form, {@link #showAgentDetails showAgentDetails} and 
     * {@link #showSyncDetails showSyncDetails}.
     * 
     * @param ui agent UI
     */
    void setUI(BGUI ui);
    
    /**
     * Informs the form that the Black Berry Background Service (agent) UI is no longer available.
     * This method is called after a call to <code>BGUI.close()</code>. 
     */
    void close();
    
    /**
     * Shows an error.
     */
    void showError(String errClass, String errMsg, String errVerbose);
    
    /**
     * Shows the main form. The main form contains the following suggested content:
     * <p>
     * <table border=0 cellpadding=0 cellspacing=0>
     * <tr><td>Agent status</td> <td>Synchronization status</td> <td>Details button</td></tr>
     * <tr></tr>
     * <tr><td>Synch Database list</td></tr>
     * <tr></tr>
     * <tr><td>Compose status</td> <td>Details button</td></tr>
     * <tr><td>Apply status</td> <td>Details button</td></tr>
     * </table>
     */
    void showMainForm();

    /**
     * Shows agent details.
     * 
     * @param state agent status
     * @param userName user name
     * @param procId process ID
     * @param netName network name
     * @param netSpeed network speed
     * @param batPower battery power
     */
    void showAgentDetails(String state, String userName, String procId, String netName,
        String netSpeed, String batPower);
    
    /**
     * Shows synchronization details.
     * 
     * @param state synchronization status
     * @param startTime start time
     * @param endTime end time
     * @param prio priority
     * @param publications publications
     * @param errInfo error information
     */
    void showSyncDetails(String state, String startTime, String endTime, String prio,
        String publications, String errInfo);
    
    /**
     * Shows compose details.
     * 
     * @param state compose status
     * @param db compose database
     * @param startTime start time
     * @param endTime end time
     * @param prio priority
     * @param errInfo error information
     */
    void showComposeDetails(String state, String db, String startTime, String endTime,
         String prio, String errInfo);
    
    /**
     * Shows apply details.
     * 
     * @param state apply status
     * @param db apply database
     * @param startTime start time
     * @param endTime end time
     * @param errInfo error information
     */
    void showApplyDetails(String state, String db, String startTime, String endTime,
         String errInfo);
    
    /**
     * Sets agent status.
     * 
     * @param state agent status
     */
    void setAgentStatus(String state);
    
    /**
     * Sets compose status.
     * 
     * @param state compose status
     * @param endTime end time or an empty string if there is none
     */
    void setComposeStatus(String state, String endTime);
    
    /** 
     * Sets compose status to in progress.
     */
    void setComposeInProgress();
    
    /**
     * Sets apply status.
     * 
     * @param state apply status
     * @param endTime end time or an empty string if there is none
     */
    void setApplyStatus(String state, String endTime);
    
    /** 
     * Sets apply status to in progress.
     */
    void setApplyInProgress();
    
    /** 
     * Sets database list.
     * 
     * @param databaseList database list
     * @param selIndex index of the selected database or -1
     */
    void setDatabaseList(StringList databaseList, int selIndex);
    
    /**
     * Sets sync status.
     * 
     * @param state sync status
     * @param endTime end time or an empty string if there is none
     */
    void setSyncStatus(String state, String endTime);
    
    /** 
     * Sets sync status to in progress.
     */
    void setSyncInProgress();
    
    /**
     * Sets network name and speed.
     * 
     * @param netName network name
     * @param netSpeed network speed
     */
    void setNetworkStatus(String netName, String netSpeed);
    
    /**
     * Sets battery power.
     * 
     * @param batPower battery power
     */
    void setPowerStatus(String batPower);
    
    /**
     * Invokes a method to be executed within this application, either synchronously or
     * asynchronously.
     * For the UI, if user interface operations are performed, <code>run</code> should perform 
     * them from within an event dispatch thread.
     * 
     * @param run runnable reference
     */
    void invoke(Runnable run);
}
