package oracle.opensync.ose;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import oracle.opensync.osp.Blob;
import oracle.opensync.osp.Database;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.SnapshotReader;
import oracle.opensync.osp.Transaction;
import oracle.opensync.syncagent.BGException;
import oracle.opensync.syncagent.BGSession;
import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.HttpAuth;
import oracle.opensync.util.Mutex;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;
import oracle.opensync.util.SecureString;
import oracle.opensync.util.Transport;

/**
 * Sync Engine Class
 *
 */
class Engine implements OSEExceptionConstants
{
	private static final int CHUNK = 0x1000;
	/**
	 * S_CUR passed to stage() keeps stg unchanged and reports it again. S_IDLE in stg means no
	 * stage is reported.
	 */
	private static final int S_CUR = -2;
	private static final int S_IDLE = -1;
	int	stg = S_IDLE;
	boolean startSyncAgent = true;
	Meta m = new Meta(this);
	private MetaStore ms = new MetaStore();

	ByteBuffer buf;
	Mutex	fgMtx;
	BGSession bgSess;
	HttpAuth httpAuth;
	ObjectList progLst;

	int syncDir;
	int encType;
	int trType;
	int timeOut;
	int prio;
	boolean isBG;
	boolean syncApps;
	boolean syncNewPub;
	boolean forceRefresh;
	boolean pushOnly;
	boolean useResume;
	boolean useFiles;
	boolean encryptDBs;
	boolean toRetry;
	boolean retrying;
	boolean forceOverwriteSchema;
	private volatile boolean isCanceled;
	Transports ts;

	/**
	 * Constructor
	 *
	 * @param   path Path of the meta store
	 * @param   passwd Password for the meta store
	 *
	 * @throws   Exception
	 */
	Engine(String path, SecureString passwd) throws Exception
	{
		ms.load(m, path, passwd);
		buf = new ByteBuffer();
		fgMtx = Mutex.getMutex("ose_fg_mutex");
		bgSess = new BGSession();
		syncDir = 0;
		encType = 0;
		trType = 0;
		prio = 1;
		isBG = false;
		syncApps = false;
		syncNewPub = true;
		forceRefresh = false;
		pushOnly = false;
		useFiles = false;
		// Runs after the defaults above, so useFiles is replaced by the property values.
		initPropOptions();
		ts = new Transports(this);
	}

	/**
	 * Compose and apply all snapshots
	 *
	 * @throws   Exception
	 */
	private void applyAll() throws Exception
	{
		// Each DB is composed and then applied before the next one. Cancellation is checked before
		// each call.
		stage(10);
		ObjectList l = m.u.dbs;
		int n = l.size();

		for (int i = 0; i < n; i++)
		{
			Meta.DB db = (Meta.DB)l.get(i);

			chkCancel();
			m.ospDB(db).compose(1);
			chkCancel();
			m.ospDB(db).apply();
		}
		stage(11);
	}

	/**
	 * Compose all snapshots
	 *
	 * @throws   Exception
	 */
	private void composeAll() throws Exception
	{
		stage(8);
		ObjectList l = m.u.dbs;
		int n = l.size();

		for (int i = 0; i < n; i++)
		{
			Meta.DB db = (Meta.DB)l.get(i);

			chkCancel();
			m.ospDB(db).compose(prio);
		}
		stage(9);
	}

	/**
	 * Request device id and public key from the server
	 *
	 * @throws   Exception
	 */
	private void head() throws Exception
	{
		Meta.Net na = m.u.net;

		// Runs only when device id or public key is missing and encType is not 2. The reply
		// processed below must set both, or ERR_CREDENTIALS is thrown.
		if ((na.devId == null || na.pubKey == null) && encType != 2)
		{
			if (na.url == null)
				throw new OSEException(INVALID_HTTP_URL);
			Transport t = ts.openForHead();

			t.beginWrite();
			OpcodeWriter wr = new OpcodeWriter(t.openOutputStream());

			wr.writeHead();
			wr.close(true);
			t.endWrite();
			t.beginRead();
			OpcodeProcessor ob = new OpcodeProcessor(this, t.openInputStream());

			ob.run();
			ob.close();
			t.endRead();
			t.close();
			if (na.devId == null || na.pubKey == null)
				throw new OSEException(ERR_CREDENTIALS);
		}
	}

	/**
	 * Initialize options from properties
	 *
	 * @throws   Exception
	 */
	private void initPropOptions() throws Exception
	{
		PropertiesManager p = PropertiesManager.getInstance();

		useResume = p.getBoolean("OSE.RESUME");
		// OSE.RESUME implies file use even when OSE.FILES is off.
		useFiles = useResume || p.getBoolean("OSE.FILES");
		encryptDBs = p.getBoolean("OSE.ENCRYPTDB");
		timeOut = p.getInt("OSE.NETWORK_TIMEOUT");
		if (p.getBoolean("OSE.HTTP_AUTH"))
			httpAuth = new HttpAuth();
		forceOverwriteSchema = p.getBoolean(
				"OSE.FORCE_OVERWRITE_SCHEMA", true);
	}

	/**
	 * Prepare write for sync session
	 *
	 * @throws   Exception
	 */
	private void initWrite() throws Exception
	{
		ObjectList l = null;

		if (m.u.name == null)
			throw new OSEException(USER_NOT_SPECIFIED);
		if (m.u.pwd == null)
			throw new OSEException(PASSWORD_NOT_SPECIFIED,
					m.u.name);
		ObjectList pubs = m.u.pubs;
		int n = pubs.size();

		for (int i = 0; i < n; i++)
		{
			Meta.Pub pub = (Meta.Pub)pubs.get(i);

			pub.trSeq = m.ospDB(pub).getPubTrSeq(pub.id);
			// Pubs with no transaction sequence or no snapshots are collected here and deleted
			// only after the loop over m.u.pubs finishes.
			if (pub.trSeq == -1L || pub.snapCount() == 0)
			{
				if (l == null)
					l = new ObjectList(2);
				l.add(pub);
			}
			m.ospPlugin(pub).setBackground(isBG);
			m.ospPlugin(pub).setSyncPriority(prio);
		}
		if (l != null)
			for (int i = 0; i < l.size(); i++)
				m.delPub((Meta.Pub)l.get(i));
	}

	/**
	 * Log an exception and rethrow it as OSEException
	 *
	 * @param   e exception
	 *
	 * @throws   OSEException
	 */
	static void oseError(Exception e) throws OSEException
	{
		// Always throws after logging. OSEException passes through unchanged; plugin, HTTP and all
		// other errors are wrapped with their own codes.
		OSESession.logError(e);
		if (e instanceof OSEException)
			throw (OSEException)e;
		else if (e instanceof PluginException)
		{
			throw new OSEException(PLUGIN_EXCEPTION, null, e);
		}
		else if (PlatformFactory.getInstance().isHttpError(e))
		{
			throw new OSEException(HTTP_TRANSPORT_ERROR, null,
					e);
		}
		throw new OSEException(INTERNAL_ERROR, null, e);
	}

	/**
	 * Suspend sync agent
	 *
	 * @throws   OSEException
	 */
	private void pauseBGSession() throws OSEException
	{
		try
		{
			// Statuses 0 and 6 skip pausing. Statuses 1 and 5 wait up to 1000 for status 2, then
			// fall through to pause, even if interrupted.
			switch (bgSess.getAgentStatusCode())
			{
			case 0:
			case 6:
				// nothing to pause
				break;
			case 1:
			case 5:
				try
				{
					bgSess.waitForStatus(2, 1000);
				}
				catch (InterruptedException e) {}
			default:
				bgSess.pause();
				break;
			}
		}
		catch (BGException e)
		{
			throw new OSEException(SYNC_UNAVAILABLE, null, e);
		}
	}

	/**
	 * Notify sync progress
	 *
	 * @param   n stage number
	 *
	 * @throws   OSEException
	 */
	private void stage(int n) throws OSEException
	{
		stage(n, null);
	}

	private void stage(int n, Exception e) throws OSEException
	{
		// Skipped on the error path so callbacks are still told of a failure after cancel.
		if (e == null)
			chkCancel();
		try
		{
			if (n != S_CUR)
				stg = n;
			// A negative stg (idle) notifies no DB.
			if (stg >= 0)
			{
				ObjectList l = m.u.dbs;
				int cnt = l.size();

				for (int i = 0; i < cnt; i++)
				{
					Meta.DB db = (Meta.DB)l.get(i);

					m.ospDB(db).callback(stg, e);
				}
				// Stages 5, 9 and 11 end a phase. Resetting to idle means a later error reported
				// with S_CUR reaches no callback.
				if (stg == 5 || stg == 9 || stg == 11)
					stg = S_IDLE;
			}
		}
		catch (Exception x)
		{
			// On the error path a callback failure is only logged, so the original exception is
			// the one that propagates.
			if (e == null)
				oseError(x);
			else
				OSESession.logError(x);
		}
	}

	/**
	 * Write trans ack message
	 *
	 * @param   wr OpcodeWriter
	 *
	 * @throws   Exception
	 */
	private void writeAckTrans(OpcodeWriter wr) throws Exception
	{
		ObjectList l = m.u.pubs;
		int n = l.size();
		Vector	v = new Vector(n);

		for (int i = 0; i < n; i++)
		{
			Meta.Pub pub = (Meta.Pub)l.get(i);

			if (pub.trSeq != -1L)
				v.addElement(new TransAck(pub.id, pub.trSeq));
		}
		if (v.size() != 0)
			wr.writeAckTrans(v);
	}

	/**
	 * Wite all data for sync
	 *
	 * @param   wr OpcodeWriter
	 *
	 * @throws   Exception
	 */
	private void writeAll(OpcodeWriter wr) throws Exception
	{
		wr.writeMData(m.m);
		// forceRefresh sends only metadata and auth, with no acks or data. Otherwise encType
		// decides whether acks precede (0) or follow auth.
		if (forceRefresh)
		{
			wr.writeAuth(m.u.name, m.u.pwd, m.u.newPwd);
		}
		else if (encType == 0)
		{
			writeAckTrans(wr);
			wr.writeAuth(m.u.name, m.u.pwd, m.u.newPwd);
		}
		else
		{
			wr.writeAuth(m.u.name, m.u.pwd, m.u.newPwd);
			writeAckTrans(wr);
		}
		if (!forceRefresh)
		{
			if (syncDir == 1)
				wr.writeSendOnly();
			if (prio == 0)
				wr.writePrioHigh();
			if (!syncNewPub)
				wr.writeNoNewPub();
			// syncDir 2 uploads no local transactions. sync() also skips composing for it, and
			// skips applying for syncDir 1.
			if (syncDir != 2)
			{
				if (m.u.selPubs == null)
					writeData(wr);
				else
					writeSelPubData(wr);
			}
		}
	}

	/**
	 * Write sync data for all publications
	 *
	 * @param   wr OpcodeWriter
	 *
	 * @throws   Exception
	 */
	private void writeData(OpcodeWriter wr) throws Exception
	{
		ObjectList l = m.u.dbs;
		int n = l.size();

		for (int i = 0; i < n; i++)
		{
			Meta.DB db = (Meta.DB)l.get(i);
			Transaction[] trs = m.ospDB(db).getTransactions(-1,
					1, 0);

			for (int j = 0; j < trs.length; j++)
				writeTrans(db, trs[j], wr);
		}
	}

	/**
	 * Write single record
	 *
	 * @param   db Meta.DB
	 * @param   wr OpcodeWriter
	 * @param   r Record
	 *
	 * @throws   Exception
	 */
	private void writeRecord(Meta.DB db, OpcodeWriter wr, Record r) throws Exception
	{
		chkCancel();
		wr.writeRecord(r);
		// Each blob is streamed in CHUNK (4096) byte pieces and closed with an end marker. A
		// plugin without blob support fails the sync.
		if (r.blobCnt != 0)
		{
			if (!db.p.supportsBlobs)
				throw new OSEException(UNEXPECTED_BLOB_DATA);
			// read() fills buf.array() with up to CHUNK bytes, so the buffer must hold at least
			// that.
			buf.setSize(CHUNK);
			for (int i = 0; i < r.blobCnt; i++)
			{
				Blob bl = r.blobs[i];
				InputStream is = bl.getInputStream();
				for (;;)
				{
					int n = is.read(buf.array(), 0, CHUNK);

					if (n == -1)
						break;
					wr.writeBlob(buf.array(), 0, n);
				}
				is.close();
				wr.writeEndBlob();
				bl.close();
			}
		}
	}

	/**
	 * Write transactions for publications that have been selected via
	 * selectPub().
	 *
	 * @param   wr OpcodeWriter
	 *
	 * @throws   Exception
	 */
	private void writeSelPubData(OpcodeWriter wr) throws Exception
	{
		ObjectList l = m.u.selPubs;
		int n = l.size();

		// The selected pub list is written before their transactions.
		wr.writeSelectiveSync(l);
		for (int i = 0; i < n; i++)
		{
			Meta.Pub pub = (Meta.Pub)l.get(i);
			Transaction[] trs = m.ospDB(pub).getTransactions(pub.id, prio,
					0);

			for (int j = 0; j < trs.length; j++)
				writeTrans(pub.db, trs[j], wr);
		}
	}

	/**
	 * Write single transaction (all snapshots)
	 *
	 * @param   db Meta.DB
	 * @param   tr Transaction
	 * @param   wr OpcodeWriter
	 *
	 * @throws   Exception
	 */
	private void writeTrans(Meta.DB db, Transaction tr, OpcodeWriter wr)
			throws Exception
	{
		wr.writeBeginTrans(tr);
		for (int i = 0; i < tr.snapIds.length; i++)
		{
			int snapId = tr.snapIds[i];

			// The begin marker is written before the lookup. Read-only snapshots get the marker
			// but no records.
			wr.writeBeginSnap(snapId);
			Meta.Snap snap = m.getSnap(snapId);

			if (snap == null)
				throw new OSEException(SNAPSHOT_ID_NOT_FOUND, new Integer(snapId));
			if (snap.readOnly)
				continue;
			Record r = new Record();
			SnapshotReader sr = m.ospDB(db).openReader(tr.trId, snapId);
			try
			{
				while (sr.read(r))
					writeRecord(db, wr, r);
			}
			finally
			{
				// The reader is closed even when writing a record fails.
				sr.close();
			}
		}
		wr.writeEndTrans(tr);
	}

	/**
	 * Add progress listener
	 *
	 * @param   l OSEProgressListener
	 */
	void addProgress(OSEProgressListener l)
	{
		if (progLst == null)
			progLst = new ObjectList(2);
		progLst.add(l);
	}

	/**
	 * Apply single DB
	 *
	 * @param   name Name of DB
	 *
	 * @throws   Exception
	 */
	void apply(String name) throws Exception
	{
		Meta.DB db = m.getDB(name);

		if (db == null)
			throw new OSEException(DATABASE_NOT_FOUND, name);
		Database ospDB = m.ospDB(db);

		try
		{
			ospDB.callback(10, null);
			ospDB.apply();
			ospDB.callback(11, null);
		}
		catch (Exception e)
		{
			ospDB.callback(8, e);
			throw e;
		}
	}

	/**
	 * Cancel
	 *
	 * @throws   Exception
	 */
	void cancel() throws Exception
	{
		// volatile so chkCancel on the syncing thread sees a cancel issued from another thread.
		// ts.cancel also stops transport I/O.
		isCanceled = true;
		ts.cancel();
	}

	/**
	 * Cancel check
	 */
	void chkCancel() throws OSEException
	{
		if (isCanceled)
			throw new OSEException(SYNC_CANCELED);
	}

	/**
	 * Clean up meta data
	 *
	 * @throws   Exception
	 */
	void close() throws Exception
	{
		m.clean();
	}

	/**
	 * Compose single DB
	 *
	 * @param   name Name of DB
	 *
	 * @throws   Exception
	 */
	void compose(String name) throws Exception
	{
		Meta.DB db = m.getDB(name);

		if (db == null)
			throw new OSEException(DATABASE_NOT_FOUND, name);
		Database ospDB = m.ospDB(db);

		try
		{
			ospDB.callback(8, null);
			ospDB.compose(prio);
			ospDB.callback(9, null);
		}
		catch (Exception e)
		{
			ospDB.callback(8, e);
			throw e;
		}
	}

	/**
	 * Remove a progress listener
	 *
	 * @param   l OSEProgressListener to remove (or null for removing all
	 * 			listeners)
	 */
	void removeProgress(OSEProgressListener l)
	{
		if (progLst != null)
		{
			if (l != null)
				progLst.remove(l);
			else
				progLst.setSize(0);
		}
	}

	/**
	 * Save current state to the meta store
	 *
	 * @throws   Exception
	 */
	void save() throws Exception
	{
		boolean oldSaveU = m.saveU;

		// saveU is forced true only for this save. It is not restored if ms.save throws.
		m.saveU = true;
		ms.save(m);
		m.saveU = oldSaveU;
	}

	/**
	 * Select a publication for sync
	 *
	 * @param   name Name of Pub
	 *
	 * @throws   Exception
	 */
	void selectPub(String name) throws Exception
	{
		// null clears the whole selection, so writeAll syncs all DBs again.
		if (name == null)
			m.u.selPubs = null;
		else
		{
			Meta.Pub pub = m.getPub(name);

			if (pub == null)
				throw new OSEException(PUBLICATION_NOT_FOUND, name);
			if (m.u.selPubs == null)
				m.u.selPubs = new ObjectList(2);
			m.u.selPubs.add(pub);
		}
	}

	/**
	 * Set user transport
	 *
	 * @param   t OSETransport
	 */
	void setUserTransport(OSETransport t)
	{}

	/**
	 * Enable or disable connection sharing
	 *
	 * @param   id 	Connection identifier
	 * @param   o  	Shared object or null to disable sharing for this
	 * 				identifier
	 */
	void shareConn(String id, Object o)
	{
		if (m.sc == null)
			m.sc = new Hashtable(4);
		// Hashtable rejects null values, so disabling is stored as Boolean false.
		m.sc.put(id, o == null ? new Boolean(false) : o);
	}

	/**
	 * Sync session
	 *
	 * @throws   OSEException
	 */
	void sync() throws OSEException
	{
		try
		{
			isCanceled = false;
			// A retry skips pausing, locking and composing. The failed first attempt with toRetry
			// set left the mutex locked and the agent paused (see catch).
			if (!isBG && !retrying)
			{
				pauseBGSession();
				fgMtx.lock();
				if (!forceRefresh && syncDir != 2)
					composeAll();
			}
			stage(0);
			head();
			initWrite();
			Transport t = ts.openForSync();

			// 0 leaves the transport's own timeout.
			if (timeOut != 0)
				t.setTimeout(timeOut);
			t.beginWrite();
			stage(1);
			OpcodeWriter wr = new OpcodeWriter(t.openOutputStream());

			writeAll(wr);
			wr.close(true);
			t.endWrite();
			stage(2);
			t.beginRead();
			OpcodeProcessor ob = new OpcodeProcessor(this, t.openInputStream());

			try
			{
				stage(3);
				ob.run();
			}
			finally
			{
				// The processor is closed even if run() throws.
				ob.close();
			}
			t.endRead();
			t.close();
			m.checkChangePwd();
			// Metadata is persisted after the response is processed and before any apply, so
			// applied data never runs ahead of saved metadata.
			ms.save(m);
			stage(4);
			stage(5);
			if (!isBG)
			{
				if (syncDir != 1)
					applyAll();
				// The mutex is held through apply. A failure to start the sync agent is ignored.
				fgMtx.unlock();
				if (m.hasBGPubs && startSyncAgent)
				{
					try
					{
						bgSess.start();
					}
					catch (BGException e) {}
				}
			}
		}
		catch (Exception e)
		{
			// Reports the error to callbacks at the stage where it occurred, unless that phase
			// already ended.
			stage(S_CUR, e);
			if (!isBG && (!toRetry || retrying))
			{
				fgMtx.unlock();
				if (m.hasBGPubs && startSyncAgent)
				{
					try
					{
						bgSess.resume();
					}
					catch (BGException x) {}
				}
			}
			// A cancel surfaces as SYNC_CANCELED rather than as the wrapped exception it caused.
			chkCancel();
			oseError(e);
		}
	}
}
