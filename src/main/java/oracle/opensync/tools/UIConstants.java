/*
 * Declares integer resource identifiers for user interface labels and synchronization stage names,
 * as constants any implementing or referring class can use.
 */
package oracle.opensync.tools;

/**
 * Name constants for the resources used in this library.
 *
 */
public interface UIConstants
{
	public final static int USERNAME_LABEL         = 13000;
	public final static int PASSWORD_LABEL         = 13001;
	public final static int SAVE_PASSWORD_LABEL    = 13002;
	public final static int SERVER_LABEL           = 13003;
	public final static int TITLE_LABEL            = 13004;
	public final static int SYNC_BUTTON_LABEL      = 13005;
	public final static int SYNC_PROGRESS_BAR_LABEL= 13006;
	public final static int CANCEL_BUTTON_LABEL    = 13007;
	public final static int SYNC_AGENT_MENU_ITEM   = 13008;
	/**
	 * Stage identifiers form their own run from 13020 to 13024, separate from the label run that
	 * ends at 13008.
	 */
	public final static int PREPARE_STAGE          = 13020;
	public final static int SEND_STAGE             = 13021;
	public final static int RECEIVE_STAGE          = 13022;
	public final static int PROCESS_STAGE          = 13023;
	public final static int UNKNOWN_STAGE          = 13024;
}
