package oracle.opensync.ose;

/**
 * Constants collection for OSE exceptions.
 */
public interface OSEExceptionConstants {
	/**
	 * Sync canceled.
	 */
	int SYNC_CANCELED = -12000;
	
	/**
	 * Unexpected protocol OPCODE.
	 */
	int UNEXPECTED_OPCODE = -12001;
	
	/**
	 * Requested database not found.
	 */
	int DATABASE_NOT_FOUND = -12002;
	
	/**
	 * User name is missing.
	 */
	int USER_NOT_SPECIFIED = -12003;
	
	/**
	 * Password missing.
	 */
	int PASSWORD_NOT_SPECIFIED = -12004;
	
	/**
	 * Invalid DML type passed.
	 */
	int INVALID_DML_TYPE = -12005;
	
	/**
	 * Invalid sync protocol OPCODE.
	 */
	int INVALID_OPCODE = -12006;
	
	/**
	 * OPCODE data length overrun.
	 */
	int OPCODE_LENGTH_OVERRUN = -12007;
	
	/**
	 * OPCODE data length underrun.
	 */
	int OPCODE_LENGTH_UNDERRUN = -12008;
	
	/**
	 * Plugin class does not implement the appropriate
	 * plugin API interface.
	 */
	int MISSING_PLUGIN_API = -12009;
	
	/**
	 * Invalid plugin flags used.
	 */
	int INVALID_PLUGIN_FLAGS = -12010;
	
	/**
	 * Unexpected exception thrown by plugin.
	 */
	int PLUGIN_EXCEPTION = -12011;
	
	/**
	 * Invalid sync direction specified.
	 */
	int INVALID_SYNC_DIRECTION = -12012;
	
	/**
	 * Invalid integer option specified.
	 */
	int INVALID_INT_OPT = -12013;
	
	/**
	 * Invalid string option value specified.
	 */
	int INVALID_STR_OPT = -12014;
	
	/**
	 * Transport has not been initialized.
	 */
	int UNINIT_USER_TRANSPORT = -12015;
	
	/**
	 * Invalid transport type specified.
	 */
	int INVALID_TRANSPORT_TYPE = -12016;
	
	/**
	 * Plug-in id not found.
	 */
	int PLUGIN_ID_NOT_FOUND = -12017;
	
	/**
	 * Unexpected BLOB data received.
	 */
	int UNEXPECTED_BLOB_DATA = -12018;
	
	/**
	 * Specified publication not found.
	 */
	int PUBLICATION_NOT_FOUND = -12019;
	
	/**
	 * Snapshot nome not found.
	 */
	int SNAP_NAME_NOT_FOUND = -12020;
	
	/**
	 * Snapshot id not found.
	 */
	int SNAPSHOT_ID_NOT_FOUND = -12021;
	
	/**
	 * Transaction not found.
	 */
	int TRANS_NOT_FOUND = -12022;
	
	/**
	 * Snapshot id already exists.
	 */
	int SNAPSHOT_ID_EXISTS = -12023;
	
	/**
	 * Opcode data arrived out of sequence.
	 */
	int OPCODE_OUT_OF_SEQUENCE = -12024;
	
	/**
	 * Invalid encryption version.
	 */
	int INVALID_ENCR_VER = -12025;
	
	/**
	 * Invalid sync process session.
	 */
	int INVALID_SESS = -12026;
	
	/**
	 * Invalid session handle.
	 */
	int INVALID_HANDLE = -12027;
	
	/**
	 * Unable to locate termination opcode.
	 */
	int UNEXP_TERM_OPCODE = -12029;
	
	/**
	 * Encryption id does not match the value in database.
	 */
	int ENCRYPTION_ID_MISMATCH = -12030;

	/**
	 * Data not recognized.
	 */
	int UNRECOGNIZED_DATA = -12031;
	
	/**
	 * User data is not compressed.
	 */
	int UNCOMPRESSED_DATA = -12032;

	/**
	 * Invalid HTTP URL.
	 */
	int INVALID_HTTP_URL = -12033;

	/**
	 * Invalid encryption type.
	 */
	int INVALID_ENCRYPTION_TYPE = -12034;

	/**
	 * Error related to http response.
	 */
	int HTTP_RESPONSE = -12035;

	/**
	 * Error related to loading config file
	 */
	int CONFIG_LOAD_ERROR = -12036;

	/**
	 * Error related to saving config file
	 */
	int CONFIG_SAVE_ERROR = -12037;

	/**
	 * Server error
	 */
	int SERVER_ERROR = -12038;

	/**
	 * Error related to unexpected exception
	 */
	int INTERNAL_ERROR = -12039;

	/**
	 * Error related to mandatory default db missing
	 */
	int MISSING_DEFAULT_DATABASE = -12040;

	/**
	 * Error related to the http transport module error
	 */
	int HTTP_TRANSPORT_ERROR = -12041;

	/**
	 * Error related to the sync engine user transport error
	 */
	int USER_TRANSPORT_ERROR = -12042;

	/**
	 * Error related to missing publication id
	 */
	int PUBLICATION_ID_NOT_FOUND = -12043;

	/**
	 * Error related to missing plugin class
	 */
	int PLUGIN_CLASS_NOT_FOUND = -12044;

	/**
	 * Error related to not support operation
	 */
	int NOT_SUPPORTED = -12045;

	/**
	 * Error related to invalid data buffer passed to the function
	 */
	int INVALID_BUFFER = -12046;

	/**
	 * Error related to priority out of range
	 */
	int INVALID_PRIORITY = -12047;

	/**
	 * Error related to resuming send
	 */
	int ERROR_RESUME_SEND = -12048;

	/**
	 * Error related to resuming receive
	 */
	int ERROR_RESUME_RECEIVE = -12049;


	/**
	 * Error related to client plugin class init method
	 */
	int PLUGIN_CLASS_INIT_FAILED = -12100;

	/**
	 * Error related to publication id mismatch
	 */
	int PUBLICATION_ID_MISMATCH = -12102;

	/**
	 * Error related to invalid string length
	 */
	int INVALID_STRING_LENGTH = -12103;

	/**
	 * Error related to invalid credentials
	 */
	int ERR_CREDENTIALS = -12104;

	/**
	 * Error related to user name not specified
	 */
	int EMPTY_USER = -12105;

	/**
	 * Error related to password is blank
	 */
	int EMPTY_PASSWORD = -12101;

	/*
	 * Error related to connectibity to the server
	 */
	int CONNECTION_TO_SRV_FAILED = -12106;

	/*
	 * Error related to sync operation unavailable
	 */
	int SYNC_UNAVAILABLE = -12107;

}
