package oracle.opensync.ose;

import oracle.opensync.util.DumpTransport;
import oracle.opensync.util.FileTransport;
import oracle.opensync.util.Files;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.Transport;

/**
 * A class containing an HTTP, an Encryption and a Compression Transport.
 */
class Transports
{
	private static final String IN_FILE = "ose$in.bin";
	private static final String OUT_FILE = "ose$out.bin";
	private static final String DEBUG_FILES_PROP = "DEBUG_F";
	private static final String DEBUG_IN_COMPRESSED_FILE = "ose$cin.dat";
	private static final String DEBUG_OUT_COMPRESSED_FILE = "ose$cout.dat";
	private static final String DEBUG_IN_RAW_FILE = "ose$rin.dat";
	private static final String DEBUG_OUT_RAW_FILE = "ose$rout.dat";
	private HttpTransport http;
	private AESTransport aes;
	private ZLibTransport zl;
	private FileTransport ft;
	private ResumeTransport rt;
	private SyncProgressTransport spt;
	private SyncProgressTransport fpt;
	private Transport t;
	private Engine eng;

	/**
	 * Regular constructor
	 *
	 * @param eng The engine the transports are built for
	 */
	Transports(Engine eng)
	{
		this.eng = eng;
	}

	/**
	 * Cancel the current transport chain.
	 */
	void cancel() throws Exception
	{
		if (t != null) {
			t.cancel();
		}
	}

	void clear()
	{
		http = null;
		aes = null;
		zl = null;
		ft = null;
		rt = null;
		spt = null;
		fpt = null;
		t = null;
	}

	/**
	 * Method to get an HTTP transport, optionally backed by files.
	 */
	Transport openForHead() throws Exception
	{
		// Any chain from an earlier call is dropped first.
		clear();
		http = new HttpTransport(eng);
		t = http;
		if (eng.useFiles) {
			Files files = PlatformFactory.getInstance().getFiles();
			String outFileName =
				files.makePath(files.getOpenSyncHome(), OUT_FILE);
			String inFileName =
				files.makePath(files.getOpenSyncHome(), IN_FILE);
			ft = new FileTransport(t, outFileName, inFileName);
			t = ft;
		}
		return t;
	}

	/**
	 * Method to get an HTTP, Encrypt and Compress transport as needed
	 * for a Sync.
	 */
	Transport openForSync() throws Exception
	{
		boolean deflate;
		boolean dumpRaw;
		boolean progress;

		clear();
		// Progress layers are added only when at least one listener is registered.
		progress = (null != eng.progLst) && (0 != eng.progLst.size());

		// Open a HTTP connection.
		http = new HttpTransport(eng);
		t = http;

		// With files, the resume and file-progress layers go below the FileTransport, so they see
		// the HTTP traffic replayed from the files.
		if (eng.useFiles) {
			if (eng.useResume) {
				// Resume is added only while the engine still allows it; a refused resume query
				// turns that off for later syncs.
				rt = new ResumeTransport(eng, t);
				t = rt;
			}

			if (progress) {
				fpt = new SyncProgressTransport(t, SyncProgressTransport.FOR_FILE, eng.progLst);
				t = fpt;
			}

			// Open a File Transport that reads/writes the HTTP data from/to file.
			Files files = PlatformFactory.getInstance().getFiles();
			String outFileName =
				files.makePath(files.getOpenSyncHome(), OUT_FILE);
			String inFileName =
				files.makePath(files.getOpenSyncHome(), IN_FILE);
			ft = new FileTransport(t, outFileName, inFileName);
			t = ft;
		}

		// Open a Transport that tracks the progress of the HTTP data write.
		if (progress) {
			spt = new SyncProgressTransport(t,
				eng.useFiles ?
					SyncProgressTransport.HAS_FILE :
					SyncProgressTransport.NO_FILE, eng.progLst);
			t = spt;
		}

		// Encryption is only applied when encType is 0.
		if (eng.encType == 0) {
			// Open an Encrypt Transport that encrypts/decrypts with AES.
			aes = new AESTransport(t, new OracleMAC(eng));
			t = aes;
		}

		Files files = PlatformFactory.getInstance().getFiles();
		// Only the first letter of the property counts, in either case. 'Y' or 'T' dumps both
		// compressed and raw data, 'C' dumps only compressed data and 'R' only raw data. An empty
		// value throws at charAt(0).
		char dbgVal = PlatformFactory.getInstance().getProperties().getProperty(DEBUG_FILES_PROP, "N").toUpperCase().charAt(0);
		deflate = dbgVal == 'Y' || dbgVal == 'T' || dbgVal == 'C';
		dumpRaw = dbgVal == 'Y' || dbgVal == 'T' || dbgVal == 'R';
		// Open an optional Dump Transport to read/write compressed data
		// to file.  This transport is only active when the DEBUG_F
		// property starts with 'y', 't' or 'c'
		if (deflate) {
			String outFileName = files.makePath(files.getOpenSyncHome(),
				DEBUG_OUT_COMPRESSED_FILE);
			String inFileName = files.makePath(files.getOpenSyncHome(),
				DEBUG_IN_COMPRESSED_FILE);
			// This dump sits below the compressor, so it records compressed bytes.
			t = new DumpTransport(t, outFileName, inFileName);
		}

		// Add a transport for compressing and decompressing 
		zl = new ZLibTransport(t);
		t = zl;

		// Open an optional Dump Transport to read/write uncompressed data
		// to/from file.  This transport is only active when the DEBUG_F
		// property starts with 'y', 't' or 'r'.
		if (dumpRaw) {
			String outFileName = files.makePath(files.getOpenSyncHome(),
				DEBUG_OUT_RAW_FILE);
			String inFileName = files.makePath(files.getOpenSyncHome(),
				DEBUG_IN_RAW_FILE);
			t = new DumpTransport(t, outFileName, inFileName);
		}
		return t;
	}
}
