/*
 * Turns the opcode records read by the OpcodeReader superclass into changes to local publication
 * databases and to the Meta catalog. The reader calls the process callbacks in stream order. A
 * begin-trans record holds a Transaction, and create-snap or begin-snap records choose the current
 * snapshot. Record and blob data go through a SnapshotWriter opened on the first record, and
 * end-trans stores the transaction with the IDs of the snapshots it wrote. Server errors become
 * OSEException; an authentication failure also clears the cached device ID and public key and
 * marks the engine to retry.
 */
package oracle.opensync.ose;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.osp.Blob;
import oracle.opensync.osp.SnapshotWriter;
import oracle.opensync.osp.Transaction;
import oracle.opensync.util.Debug;
import oracle.opensync.util.IntList;
import oracle.opensync.util.SecureString;

/**
 * OSE protocol opcode processor turns a stream of opcode
 * records into database modifications.
 */
class OpcodeProcessor extends OpcodeReader implements OSEExceptionConstants
{
  private Engine eng;
  private Meta meta;

  /**
   * IDs of snapshots that got a writer in the current transaction; copied into the transaction at
   * end-trans, then cleared.
   */
  private IntList snapIds = new IntList(32);
  /**
   * -1 means no begin-snap or create-snap is active, and getSnap then refuses to resolve a
   * snapshot.
   */
  private int snapId;
  private Meta.Snap snap;
  private Meta.Pub pub;
  /**
   * True when the plugin writes populated blobs and the writer expects them; records are then
   * written after their blobs.
   */
  private boolean populatedBlobs;
  private boolean toBeginTrans;
  private boolean beganTrans;
  private Transaction transaction;
  private SnapshotWriter writer;
  /**
   * Stream of the blob being received; set by begin-blob and set to null by end-blob.
   */
  private OutputStream bos;

  OpcodeProcessor(
    Engine eng,
    InputStream is)
  {
    // The reader shares the engine's buffer.
    super(is, eng.buf);
    this.eng = eng;
    meta = eng.m;
    snapId = -1;
  }

  /**
   * Only the first call after a begin-trans stores the transaction ID as the publication's trSeq,
   * both in memory and in its database; later calls just report the flag. The pub field must
   * already be set.
   */
  private boolean beginTrans() throws Exception
  {
    if (toBeginTrans)
    {
      toBeginTrans = false;
      pub.trSeq = transaction.trId;
      meta.ospDB(pub).setPubTrSeq(pub.id, pub.trSeq);
      beganTrans = true;
    }
    return beganTrans;
  }

  private void closeSnap() throws Exception
  {
    if (writer != null)
    {
      writer.close();
      writer = null;
    }
    snap = null;
    snapId = -1;
  }

  /**
   * The loop ends only because dropSnap removes each snap from pub.snaps through delSnap; the
   * check catches a snap that stays first.
   */
  private void dropPub(Meta.Pub pub) throws Exception
  {
    Meta.Snap snap;
    while ((snap = (Meta.Snap)pub.snaps.first()) != null)
    {
      dropSnap(snap);
      // The dropped snap must be gone from the publication.
      Debug.check(pub.snaps.first() != snap);
    }
    meta.delPub(pub);
  }

  /**
   * Cancellation is checked before each drop; the database snapshot is dropped before the catalog
   * entry.
   */
  private void dropSnap(Meta.Snap snap) throws Exception
  {
    eng.chkCancel();
    meta.ospDB(snap.pub).dropSnapshot(snap.id);
    meta.delSnap(snap);
  }

  /**
   * Returns false with snap left null only for a purge (opcode 80) of an undefined snap; any other
   * opcode on an undefined snap throws.
   */
  private boolean getSnap(int opcode) throws Exception
  {
    boolean ret;
    if (transaction == null || snapId == -1)
    {
      throw new OSEException(OPCODE_OUT_OF_SEQUENCE, new Character((char)opcode));
    }
    snap = meta.getSnap(snapId);
    ret = false; // snap is undefined, ret is false
    if (snap == null)
    {
      // Only a purge may refer to an undefined snap
      if (opcode != 80)
      {
        throw new OSEException(SNAPSHOT_ID_NOT_FOUND, new Integer(snapId));
      }
    }
    else
    {
      pub = snap.pub;
      // Snap must belong to the transaction's publication
      if (pub.id != transaction.pubId)
      {
        throw new OSEException(
          PUBLICATION_ID_MISMATCH,
          new Integer(pub.id),
          new Integer(snapId),
          new Integer(transaction.pubId));
      }
      ret = beginTrans();
    }
    return ret;
  }

  private void initWriter() throws Exception
  {
    // The writer runs under the negated transaction ID, so trId 7 writes as -7; processEndTrans
    // negates trId in the same way before storing the transaction.
    writer = meta.ospDB(pub).openWriter(-transaction.trId, snap.id);
    populatedBlobs = meta.ospPlugin(pub).writePopulatedBlobs() && writer.expectBlobs();
    snapIds.add(snap.id);
  }

  /**
   * Splits at the first dot, so "a.b.c" gives "a" and "b.c"; a name with no dot gets the plugin's
   * default database.
   */
  private String[] splitName(Meta.Plugin plugin, String name) throws Exception
  {
    int idx = name.indexOf('.');
    String[] ret = new String[2];
    if (idx == -1)
    {
      meta.load(plugin);
      if (plugin.defDB != null)
      {
        ret[0] = plugin.defDB;
        ret[1] = name;
      }
      else
      {
        throw new OSEException(MISSING_DEFAULT_DATABASE, name);
      }
    }
    else
    {
      ret[0] = name.substring(0, idx);
      ret[1] = name.substring(idx + 1);
    }
    return ret;
  }

  @Override
  void close() throws Exception
  {
    // Closing the snap after the reader closes any open writer.
    super.close();
    closeSnap();
  }

  @Override
  void processAckTrans(Transaction trans) throws Exception
  {
    eng.chkCancel();
    Meta.Pub pub = meta.getPub(trans.pubId);
    if (pub == null)
    {
      // pub is undefined
      throw new OSEException(PUBLICATION_ID_NOT_FOUND, new Integer(trans.pubId));
    }
    // The acknowledged transaction is dropped from the database of its publication.
    meta.ospDB(pub).removeTransaction(trans.trId);
  }

  @Override
  void processBeginBlob(Blob blob) throws Exception
  {
    eng.chkCancel();
    bos = blob.getOutputStream();
  }

  @Override
  void processBeginSnap(int inSnapId) throws Exception
  {
    eng.chkCancel();
    // The previous writer is closed before any check; the snap field stays null and is resolved
    // later by getSnap.
    closeSnap();
    if (transaction == null)
    {
      throw new OSEException(OPCODE_OUT_OF_SEQUENCE, new Character('T'));
    }
    Meta.Snap snap = meta.getSnap(inSnapId);
    if (snap == null)
    {
      throw new OSEException(SNAPSHOT_ID_NOT_FOUND, new Integer(inSnapId));
    }
    snapId = inSnapId;
  }

  @Override
  void processBeginTrans(Transaction trans) throws Exception
  {
    eng.chkCancel();
    transaction = trans;
    // Snapshot IDs are filled in only at end-trans; beginTrans runs lazily on the first snapshot
    // use.
    transaction.snapIds = null;
    toBeginTrans = true;
  }

  @Override
  void processBlob(byte[] buf, int bytesToWrite) throws Exception
  {
    eng.chkCancel();
    bos.write(buf, 0, bytesToWrite);
  }

  @Override
  void processCreateSnap(TData data) throws Exception
  {
    eng.chkCancel();
    closeSnap();
    if (transaction == null || transaction.pubId != data.pubId)
    {
      throw new OSEException(OPCODE_OUT_OF_SEQUENCE, new Character('T'));
    }
    Meta.Plugin plugin = meta.getPlugin(data.crId);
    if (plugin == null)
    {
      throw new OSEException(PLUGIN_ID_NOT_FOUND, new Integer(data.crId));
    }
    String[] names = splitName(plugin, data.name);
    Meta.DB db = meta.getDB(names[0]);
    if (db == null)
    {
      meta.load(plugin);
      db = new Meta.DB(plugin, names[0]);
      // Encrypted only when the engine option is on and the plugin supports it.
      db.encrypted = eng.encryptDBs && plugin.supportsEncryption;
      meta.addDB(db);
    }
    else
    {
      // Replace any old snap with the same name.
      Meta.Snap s = db.getSnap(names[1]);
      if (s != null)
        dropSnap(s);
      if (eng.forceOverwriteSchema)
      {
        // Replace any old snap with the same ID.
        s = meta.getSnap(data.snapId);
        if (s != null)
        {
          dropSnap(s);
        }
      }
    }
    pub = meta.getPub(data.pubName);
    // Replace any old pub by ID when the pub by name has a different ID.
    if (eng.forceOverwriteSchema)
    {
      // A pub found by name with the same ID is kept; otherwise a different pub holding that ID is
      // dropped with all its snaps.
      if (pub == null || pub.id != data.pubId)
      {
        Meta.Pub pub1 = meta.getPub(data.pubId);
        if (pub1 != null)
        {
          Debug.check(pub1 != pub);
          dropPub(pub1);
        }
      }
    }
    if (pub == null)
    {
      pub = new Meta.Pub(db, data.pubId, data.pubName);
      meta.addPub(pub);
    }
    else
    {
      // Reuse the pub by name with the new ID.
      pub.id = data.pubId;
    }

    // Snap ID must be new unless the schema is overwritten.
    if (!eng.forceOverwriteSchema && meta.getSnap(data.snapId) != null)
    {
      throw new OSEException(SNAPSHOT_ID_EXISTS, new Integer(data.snapId));
    }

    // pub must be the transaction's publication.
    if (pub.id != transaction.pubId)
    {
      throw new OSEException(
        PUBLICATION_ID_MISMATCH,
        new Integer(pub.id),
        new Integer(data.snapId),
        new Integer(transaction.pubId));
    }

    // The snapshot is created only after the transaction sequence is recorded; flag bits 1, 2 and
    // 4 set readOnly, background and clientWins.
    if (beginTrans())
    {
      meta.ospDB(pub).createSnapshot(names[1], data.pubId, data.snapId, data.flags, data.def.toByteArray());
      snap = new Meta.Snap(pub, data.snapId, names[1]);
      if ((data.flags & 1) != 0)
        snap.readOnly = true;
      if ((data.flags & 2) != 0)
        snap.background = true;
      if ((data.flags & 4) != 0)
        snap.clientWins = true;
      meta.addSnap(snap);
    }
  }

  @Override
  void processEndBlob(Blob blob) throws Exception
  {
    eng.chkCancel();
    // The blob's stream is flushed and closed before the blob itself.
    bos.flush();
    bos.close();
    bos = null;
    blob.close();
  }

  @Override
  void processEndRecord() throws Exception
  {
    eng.chkCancel();
    Debug.check(writer != null);
    // Only with populated blobs does end-of-record write the record; otherwise processRecord has
    // already written it.
    if (populatedBlobs)
    {
      writer.write(rec);
    }
  }

  @Override
  void processEndTrans(Transaction trans) throws Exception
  {
    eng.chkCancel();
    // End-trans must match the current transaction's ID and publication.
    if (transaction == null ||
        transaction.trId != trans.trId ||
        transaction.pubId != trans.pubId)
    {
      throw new OSEException(OPCODE_OUT_OF_SEQUENCE, new Character('z'));
    }
    closeSnap();
    // A null pub means no snapshot was resolved, so nothing is stored. Otherwise trId 7 is stored
    // as -7, matching the writer's ID.
    if (pub != null)
    {
      transaction.trId = -transaction.trId;
      transaction.snapIds = snapIds.toIntArray();
      snapIds.clear();
      meta.ospDB(pub).addTransaction(transaction);
    }
    pub = null;
    transaction = null;
    toBeginTrans = false;
  }

  @Override
  void processHead(char[] devId, String pubKey) throws Exception
  {
    Debug.check(devId != null && devId.length != 0);
    // The device ID from the header replaces any cached one; the public key is kept when the
    // header has none.
    meta.u.net.devId = new SecureString(devId);
    if (pubKey != null)
    {
      meta.u.net.pubKey = pubKey;
    }
  }

  @Override
  void processLoadPlugin(int id, String name) throws Exception
  {
    eng.chkCancel();
    // A plugin ID already known is ignored, keeping the first name.
    if (meta.getPlugin(id) == null)
    {
      meta.addPlugin(new Meta.Plugin(id, name));
    }
  }

  @Override
  void processPurge(boolean suggestDrop) throws Exception
  {
    eng.chkCancel();
    // Uses the current snap or resolves it with getSnap; a purge of an undefined snap does
    // nothing.
    if (snap != null || getSnap(80))
    {
      // Drop the snapshot, or else truncate it.
      if (suggestDrop)
      {
        if (writer != null)
        {
          writer.close();
          writer = null;
        }
        meta.ospDB(pub).dropSnapshot(snap.id);
        meta.delSnap(snap);
        snap = null;
      }
      else
      {
        if (writer == null)
        {
          initWriter();
        }
        // The writer is opened on demand so the snapshot can be emptied in place.
        writer.truncate();
      }
    }
  }

  @Override
  void processRecord() throws Exception
  {
    eng.chkCancel();
    if (writer == null)
    {
      // The record type is mapped to an opcode for getSnap; a false result leaves the record
      // unwritten.
      if (snap != null || getSnap(OpcodeWriter.r2o(rec.type)))
      {
        initWriter();
      }
      else
      {
        return;
      }
    }

    if (populatedBlobs)
    {
      writer.createBlobs(rec);
      if (rec.blobCnt == 0)
        writer.write(rec);
    }
    else
    {
      writer.write(rec);
    }
  }

  @Override
  void processSvrMsg(int kind, int code, String text) throws Exception
  {
    switch (kind)
    {
    case T_ERROR:
      // OSESession.sync sees toRetry and runs once more; clearing the device ID and public key
      // forces them to be obtained again.
      if (code == E_AUTH)
      {
        eng.toRetry = true;
        Meta.Net net = eng.m.u.net;
        net.devId = null;
        net.pubKey = null;
      }
      throw new OSEException(SERVER_ERROR, new Integer(code), text);
    // Warnings and info messages are ignored.
    default:
      break;
    }
  }

  private static final int T_ERROR   = 0;
  private static final int T_WARNING = 1;
  private static final int T_INFO    = 2;

  private static final int E_AUTH    = 2001; // Authentication failed
}
