/*
 * Numeric ids for the strings the agent UI shows; BGUI turns them into text with
 * MessageBundle.getString, as it does with NONE, SUCCEEDED, FAILED and IN_PROGRESS in its
 * constructor. Each id must stay unique, because it selects one entry in the bundle.
 */
package oracle.opensync.syncagent;

/**
 * Message identifiers used by the Blackberry Background Service (agent) UI.
 *  
 * <table border=0 cellpadding=0 cellspacing=0>
 * <tr><td><i>Range</i></td>  <td width=10>&nbsp;</td> <td><i>Usage</i></td></tr>
 * <tr><td>12400..12499</td> <td width=10>&nbsp;</td>  <td>agent status</td></tr>
 * <tr><td>12500..12599</td> <td width=10>&nbsp;</td>  <td>synchronization status</td></tr>
 * <tr><td>12600..12699</td> <td width=10>&nbsp;</td>  <td>UI labels, titles and commands</td></tr>
 * </table>
 */
public interface BGUIConstants {
    /**
     * Agent status ids come from 12400..12499. Each is STATUS_STOPPED (12400) plus a small offset,
     * so STATUS_RUNNING is 12400 + 2.
     */
    public final static int STATUS_START_PENDING = 12401;
    public final static int STATUS_RUNNING = 12402;
    public final static int STATUS_PAUSE_PENDING = 12403;
    public final static int STATUS_PAUSED = 12404;
    public final static int STATUS_RESUME_PENDING = 12405;
    public final static int STATUS_STOP_PENDING = 12406;
    public final static int STATUS_DEFUNCT = 12407;
    
    /**
     * Declared apart from the others, but it is the base of the agent status range.
     */
    public final static int STATUS_STOPPED = 12400;
                
    /**
     * Sync state ids run from 12500 for the idle state up through the processing stage.
     */
    public final static int SYNC_STATE_IDLE = 12500; 
    public final static int SYNC_STATE_PREPARE = 12501;
    public final static int SYNC_STATE_SEND = 12502;
    public final static int SYNC_STATE_RECEIVE = 12503;
    public final static int SYNC_STATE_PROCESS = 12504;
    
    /* shared labels */ 
    public static final int NONE = 12600;
    /**
     * BGUI reads this id and the ones beside it once, in its constructor, and reuses the text for
     * sync, compose and apply status.
     */
    public static final int SUCCEEDED = 12601;
    public static final int FAILED = 12602;
    public static final int IN_PROGRESS = 12603;

    /* dialog and table entry labels */
    public static final int AGENT_STATUS_LABEL = 12604;
    /**
     * Ids in 12600..12699 are spread over the groups and are not in declaration order; SYNC_LABEL
     * is 12606 and AGENT_DETAILS_TITLE is 12605. A new id must be checked against all of them, not
     * just against its own group.
     */
    public static final int DETAILS_BUTTON = 12607;
    public static final int DATABASE_LABEL = 12608;
    public static final int COMPOSE_LABEL = 12609;
    public static final int APPLY_LABEL = 12610;
    public static final int SYNC_LABEL = 12606;
    
    /* shared titles */
    public static final int AGENT_DETAILS_TITLE = 12605;
    public static final int SYNC_DETAILS_TITLE = 12623;
    public static final int COMPOSE_DETAILS_TITLE = 12630;
    public static final int APPLY_DETAILS_TITLE = 12631;
    
    /* shared entry labels (alphabetical) */
    public static final int AGENT_TITLE = 12616;
    public static final int BAT_LIFE_LABEL = 12621;
    public static final int END_TIME_LABEL = 12626;
    public static final int ERROR_INFO_LABEL = 12629;
    public static final int NET_NAME_LABEL = 12619;
    public static final int NET_SPEED_LABEL = 12620;
    public static final int PRIO_LABEL = 12627;
    public static final int PROC_ID_LABEL = 12618;
    public static final int START_TIME_LABEL = 12625;
    public static final int STATE_LABEL = 12624;
    public static final int SYNC_PUBS_LABEL = 12628;
    public static final int USER_NAME_LABEL = 12617;
        
    /* commands (alphabetical) */
    public static final int BACK_BUTTON = 12622;
    public static final int HIDE_COMMAND = 12612;
    
    /**
     * The pause, resume and stop commands match the CMD_ bits that BGUI.getCommands offers for the
     * current agent status.
     */
    public static final int PAUSE_COMMAND = 12613;
    public static final int REFRESH_COMMAND = 12611;
    public static final int RESUME_COMMAND = 12614;
    public static final int STOP_COMMAND = 12615;    
}
