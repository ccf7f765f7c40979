/*
 * Supplies the localized text for the opensync message codes as one table held by a MessageBundle
 * subclass. The constructor fills the inherited m_contents field with pairs of a code string and a
 * message pattern, and the lookup and formatting are left to the inherited MessageBundle code.
 * Codes with a leading minus sign carry error texts, such as those for base64, file, XML parsing,
 * transport, opcode and sync agent failures. Codes without a sign carry progress notices, agent
 * states, screen labels and button captions. The class holds no other state, and each new instance
 * builds its own table.
 */
package oracle.opensync.i18n;

import oracle.opensync.ose.OSEExceptionConstants;
import oracle.opensync.syncagent.BGExceptionConstants;
import oracle.opensync.syncagent.BGMessageConstants;
import oracle.opensync.syncagent.BGUIConstants;
import oracle.opensync.tools.UIConstants;
import oracle.opensync.util.MessageBundle;
import oracle.opensync.util.UtilExceptionConstants;
import oracle.opensync.util.XMLExceptionConstants;

/**
 * Contains messages strings for oracle.opensync.
 */
public class MainBundle extends MessageBundle
    implements  UtilExceptionConstants,
                XMLExceptionConstants,
                OSEExceptionConstants,
                BGExceptionConstants,
                BGMessageConstants,
                BGUIConstants,
                UIConstants  {
  /**
   * Builds the whole code-to-text table at construction, so a MainBundle is ready for lookups as
   * soon as it exists and needs no further setup call. The class declares no other members, so
   * this constructor is the only place where its text is set. It implements the exception, message
   * and UI constant interfaces, which lets code in this class use their constants without
   * qualification, but the table itself is keyed by literal strings.
   */
  public MainBundle() {
    // The MessageBundle constructor runs before the table is assigned, so the assignment below
    // replaces whatever value that constructor may have left in m_contents.
    super();
    m_contents = new String[][] {
        // UtilException messages
        { "-10002", "Invalid base64 string" },
        { "-10003", "Invalid arguments specified for function \"{0}\": {1}" },
        { "-10005", "{0} is not supported" },
        { "-10101", "IO operation was canceled" },
        { "-10102", "Transport call \"{0}\" is out of sequence" },
        { "-10110", "File operation \"{0}\" failed on \"{1}\"" },
        { "-10111", "Trying to write {0} bytes over the limit" },
        { "-10112", "Database operation failed, see the cause" },
        { "-10113", "Storage card is full or not accessible for database creation" },
        { "-10114", "Http authentication parameter not found: {0}" },

        // XMLException messages
        { "-10200", "Could not find attribute \"{0}\" at element \"{1}\"" },
        { "-10206", "End element tag \"{0}\" does not match start element tag \"{1}\"" },
        { "-10210", "Element \"{0}\" is not expected here, it should be under parent \"{0}\"" },
        { "-10220", "Invalid attribute value \"{0}\" for attribute \"{1}\" of element \"{2}\"" },
        { "-10221", "Unexpected text at element \"{0}\"" },
        { "-10222", "Element \"{0}\" is invalid in this document" },
        { "-10223", "XML Writer call \"{0}\" is out of sequence" },
        { "-10224", "XML Writer output stream is not initialized" },
        { "-10225", "Invalid text \"{0}\" at element \"{1}\"" },
        { "-10226", "Parser error, see the cause" },
        { "-10227", "Failed to create XML reader, see the cause" },

        // OSEException messages
        { "-12000", "Sync was canceled" },
        { "-12001", "Expecting opcode ''{0}'', received ''{1}''" },
        { "-12002", "Could not find database \"{0}\"" },
        { "-12003", "User is not specified and the last user was not saved" },
        { "-12004", "Password is not specified and was not saved for user \"{0}\"" },
        { "-12005", "Received invalid record DML type {0}" },
        { "-12006", "Received invalid opcode ''{0}''" },
        { "-12007", "Cannot read {0} bytes for opcode ''{1}'', only {2} bytes remain" },
        { "-12008", "{0} bytes for opcode ''{1}'' have not been read" },
        { "-12011", "Plugin has thrown an exception, see the cause" },
        { "-12012", "Invalid sync direction specified: {0}" },
        { "-12015", "Transport type is user but user transport is not initialized" },
        { "-12016", "Invalid transport type specified: {0}" },
        { "-12017", "Could not find plugin with id {0}" },
        { "-12018", "Got a record with blobs for a plugin not supporting blobs" },
        { "-12019", "Could not find publication \"{0}\"" },
        { "-12020", "Could not find snapshot \"{0}\" in publication \"{1}\"" },
        { "-12021", "Could not find snapshot with id {0}" },
        { "-12022", "Could not find transaction with id {0}" },
        { "-12023", "Snapshot with id {0} already exists" },
        { "-12024", "Opcode ''{0}'' was not expected at this time" },
        { "-12025", "Invalid encryption transport version specified: {0}" },
        { "-12026", "Session is invalid or closed" },
        { "-12029", "Unexpected termination opcode encountered during receive" },
        { "-12030", "Sent encryption id {0} + 1 does not match received {1}" },
        { "-12031", "Received unrecognized data" },
        { "-12032", "Received erroneous uncompressed data" },
        { "-12033", "URL is not specified and was not saved for user \"{0}\"" },
        { "-12034", "Invalid encryption type specified: {0}" },
        { "-12035", "Unsuccessfull http response: {0} {1}" },
        { "-12036", "Error loading sync configuration, see the cause" },
        { "-12037", "Error saving sync configuration, see the cause" },
        { "-12038", "Server error, id = {0}: \"{1}\"" },
        { "-12039", "Internal error has occured (see the cause)" },
        { "-12040", "Plugin is missing default database needed to create snapshot \"{0}\"" },
        { "-12041", "Http Transport error has occurred (see the cause)" },
        { "-12042", "User Transport error has occurred (see the cause)" },
        { "-12043", "Could not find publication with id {0}" },
        { "-12044", "Could not find plugin class \"{0}\""},
        { "-12045", "API or feature \"{0}\" is not supported" },
        { "-12047", "Invalid priority specified: {0}" },
        { "-12048", "Failed to resume sending data" },
        { "-12049", "Failed to resume receiving data" },
        { "-12100", "Failed to initialize plugin class \"{0}\""},
        { "-12101", "Blank password is not allowed"},
        { "-12105", "User name cannot be blank"},
        { "-12102", "Publication id {0} for snapshot with id {1} does not match publication id {2} in the current transaction"},
        { "-12103", "Invalid string length {0} received in opcode ''{1}''"},
        { "-12104", "Failed to get credentials from the server (the current credetials are invalid or missing)"},
        { "-12106", "Failed to connect to server at \"{0}\""},
        { "-12107", "Sync cannot be performed at this moment (see the cause)"},

        // BGException messages
        { "-12500", "Compose of priority {0} has failed for database \"{1}\" (see the cause)" },
        { "-12501", "Sync of priority {0} has failed for publications \"{1}\" (see the cause)" },
        { "-12502", "Apply has failed for database \"{0}\" (see the cause)" },
        { "-12503", "Could not load rule \"{0}\" for publication \"{1}\" (see the cause)" },
        { "-12504", "Failed to evaluate rule \"{0}\" for publication \"{1}\"" },
        { "-12505", "Network manager error has occured (see the cause)" },
        { "-12506", "Power manager error has occured (see the cause)" },
        { "-12507", "Internal error has occured (the cause may have more information)" },
        { "-12508", "Found platform rule \"{0}\" in non-platform database \"{1}\"" },
        { "-12509", "Failed to establish dialup connection (see the cause)" },
        { "-12510", "Failed to process server notification of priority {0} for publication \"{1}\" (see the cause)" },
        { "-12513", "Invalid server notification received: \"{0}\"" },
        { "-12516", "Operation not allowed because sync agent is in state \"{0}\"" },
        { "-12518", "Invalid rule type: \"{0}\"" },
        { "-12519", "Invalid rule subtype: \"{1}\"" },
        { "-12520", "Invalid rule class: \"{0}\"" },
        { "-12521", "Invalid rule subtype \"{0}\" for rule type \"{1}\"" },
        { "-12522", "Invalid date format: \"{0}\"" },
        { "-12523", "Invalid subtype \"{0}\" for an event rule" },
        { "-12524", "Invalid subtype \"{0}\" for a condition rule" },
        { "-12525", "Invalid type \"{0}\" for an event rule" },
        { "-12526", "Invalid type \"{0}\" for a condition rule" },
        { "-12527", "Query is missing for a SQL rule" },
        { "-12528", "Found duplicate platform databases: \"{0}\" and \"{1}\"" },
        { "-12533", "Invalid status to wait for: {0}" },
        { "-12539", "Cannot start sync agent because it has been disabled" },
        { "-12540", "No background sync enabled publications were found on the client" },
        { "-12541", "Failed to evaluate rules for database \"{0}\" because it is locked by an application" },
        { "-12549", "Failed to load rules for database \"{0}\" (see the cause), will use default rules instead" },
        { "-12543", "Failed to start sync agent, see the cause" },
        { "-12544", "Failed to stop sync agent, see the cause" },
        { "-12545", "Failed to pause sync agent, see the cause" },
        { "-12546", "Failed to resume sync agent, see the cause" },
        { "-12547", "Sync agent is in a bad internal state, see the cause for error information" },

        // BGUIConstants messages    
        { "12000", "Sync agent has been started" },
        { "12001", "Sync agent has been stopped" },
        { "12002", "Sync agent has been paused" },
        { "12003", "Sync agent has been resumed" },
        { "12004", "Compose of priority {0} has started for database \"{1}\"" },
        { "12005", "Compose of priority {0} has finished for database \"{1}\"" },
        { "12006", "Sync of priority {0} has started for publications \"{1}\"" },
        { "12007", "Sync of priority {0} has finished for publications \"{1}\"" },
        { "12008", "Apply has started for database \"{0}\"" },
        { "12009", "Apply has finished for database \"{0}\"" },
        { "12010", "Server notification of priority {0} has been received for publication \"{1}\"" },
        { "12011", "Network has changed from \"{0}\" to \"{1}\"" },
        { "12013", "Evaluated network, name: \"{0}\", speed: {1} bps, delay: {2} ms" },
        { "12014", "Trace message: {0}" },
        { "12012", "No network" },
        { "12015", "Unknown" },
        
        // BGMessageConstants messages
        { "12200", "Battery power is low ({0} %)" },
        { "12201", "Memory is low ({0} bytes available)" },
        
        // BGUIConstants messages
        { "12400", "Stopped" },
        { "12401", "Start Pending" },
        { "12402", "Running" },
        { "12403", "Pause Pending" },
        { "12404", "Paused" },
        { "12405", "Resume Pending" },
        { "12406", "Stop Pending" },
        { "12407", "Defunct" },
        { "12500", "Idle" },
        { "12501", "Prepare" },
        { "12502", "Send" },
        { "12503", "Receive" },
        { "12504", "Process" },
        { "12600", "None" },
        { "12601", "Succeeded" },
        { "12602", "Failed" },
        { "12603", "In Progress" },
        { "12604", "Status:" },
        { "12605", "Sync Agent Information" },
        { "12606", "Sync:" },
        { "12607", "Details" },
        { "12608", "Database:" },
        { "12609", "Compose:" },
        { "12610", "Apply:" },
        { "12611", "Refresh" },
        { "12612", "Hide" },
        { "12613", "Pause" },
        { "12614", "Resume" },
        { "12615", "Stop" },
        { "12616", "Oracle Sync Agent" },
        { "12617", "User Name:" },
        { "12618", "Process Id:" },
        { "12619", "Network Name:" },
        { "12620", "Network Speed:" },
        { "12621", "Battery Power:" },
        { "12622", "Back" },
        { "12623", "Sync Status Details" },
        { "12624", "State:" },
        { "12625", "Start Time:" },
        { "12626", "End Time:" },
        { "12627", "Priority:" },
        { "12628", "Publications Synced:" },
        { "12629", "Error Information:" },
        { "12630", "Compose Status Details" },
        { "12631", "Apply Status Details" },

        // -- BEGIN -- UIConstants messages

        // [LoginScreen]
        { "13000", "Username:" },
        { "13001", "Password:" },
        { "13002", "Save Password" },
        { "13003", "Server:" },

        // [MainScreen]
        { "13004", "Oracle Sync Client" },
        { "13005", "Sync" },
        { "13007", "Cancel" },
        { "13008", "Show Sync Agent" },
        { "13006", "Sync Status" },

        // [SyncProgressScreen]
        { "13020", "Preparing" },
        { "13021", "Sending" },
        { "13022", "Receiving" },
        { "13023", "Processing" },
        { "13024", "Unknown stage: " },

        // -- END -- UIConstants messages
    };
  }
}
