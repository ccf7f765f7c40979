/*
 * Parses a stream of length-prefixed operation blocks and passes each decoded operation to an
 * abstract process callback that a subclass implements. run loops over readOp, which reads a
 * 2-byte total length and a 1-byte opcode, then narrows limitStream to the remaining payload so
 * each do helper can test limit() for optional trailing fields. Once the handler returns, any
 * unread payload is an underrun error. Large records and blobs continue in O_EXT blocks, flagged
 * by toExt. One Record, Transaction and ByteBuffer are reused for every operation, so callbacks
 * must use their data before returning.
 */
package oracle.opensync.ose;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;

import oracle.opensync.osp.Blob;
import oracle.opensync.osp.Record;
import oracle.opensync.osp.Transaction;
import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.Debug;
import oracle.opensync.util.LimitInputStream;
import oracle.opensync.util.Utils;

/** Base class for (sequentially) reading OSE stream level operations.
 */
abstract class OpcodeReader implements Opcodes, OSEExceptionConstants
{

/**
 * Opcode of the block most recently read by readOp; it is O_TERM after a zero length.
 */
private int opcode;
/**
 * When nonzero, run discards blocks until one with this opcode arrives; readOp then resets it to
 * 0, so that block is processed.
 */
private int skipOp;
/**
 * Set by nextOpIs so that the next readOp returns the block already read instead of reading a new
 * one.
 */
private boolean hasOp;
/**
 * True when the current block had the S_EXT length, meaning its content continues in following
 * O_EXT blocks.
 */
private boolean toExt;
/**
 * Reused for every transaction operation, so callbacks see the same object overwritten each time.
 */
private Transaction trans;

protected Record rec;
/**
 * Holds record data and snapshot definitions and is reused, so rec.buf and TData.def point into it
 * only until the next readBuf.
 */
private ByteBuffer buf;
private ByteBuffer blobBuf;

/**
 * Counts down the bytes left in the current block's payload.
 */
private LimitInputStream limitStream;
private DataInputStream dataStream;


OpcodeReader(InputStream in)
{
    this(in, null);
}


/**
 * bufIn lets a caller supply the record buffer; null makes a private one.
 */
OpcodeReader(InputStream in, ByteBuffer bufIn)
{
    limitStream = new LimitInputStream(in);
    dataStream = new DataInputStream(limitStream);
    trans = new Transaction();
    rec = new Record();

    this.buf = bufIn;
    if (bufIn == null)
        buf = new ByteBuffer();
}


// process one operation

private void doHead() throws Exception
{
    char[] inst = readChars();
    String hint = null;

    // The hint is optional and is read only if payload bytes remain after the instance chars.
    if (limitStream.limit() != 0)
        hint = readString();

    processHead(inst, hint);
}


private void doLoadPlugin() throws Exception
{
    int id = dataStream.readInt();
    String dllname = readString();

    processLoadPlugin(id, dllname);
}


private void doPurge() throws Exception
{
    boolean isSub = false;

    // The action byte is optional; without it the purge is not treated as a subscription drop.
    if (limitStream.limit() != 0) {
        int action = dataStream.readUnsignedByte();
        isSub = (action == SUB_DROP);
    }

    processPurge(isSub);
}


/**
 * Reads an insert, update or delete: the versions, then the record data, possibly spread over
 * O_EXT blocks. processRecord sets rec.blobs and rec.blobCnt to say how many blobs follow. Each
 * blob arrives as O_BLOB blocks passed chunk by chunk to processBlob, and a zero-length O_BLOB
 * ends it. processEndRecord runs only when there were blobs.
 */
private void doRecord() throws Exception
{
    // opcodes:Insert, Update, Delete share the same syntax

    rec.type = o2r (opcode);

    // read the server version
    rec.svrVer = dataStream.readInt();
    // read the client version
    rec.cliVer = dataStream.readInt();

    // read the record data
    readBuf();
    rec.buf = buf.array();
    rec.length = buf.size();

    // Reset so processRecord starts with no blobs; leaving blobCnt at 0 skips the blob phase.
    rec.blobs  = null;
    rec.blobCnt = 0;

    processRecord ();

    if (rec.blobCnt == 0)
        return;

    if (blobBuf == null)
        blobBuf = new ByteBuffer();

    for (int i=0 ; i < rec.blobCnt ; i++) {
        expectOp (O_BLOB);
        Blob blob = rec.blobs[i];

        processBeginBlob (blob);

        int n = (int)limitStream.limit();

        // Continues on an O_BLOB that carries data or on an O_EXT continuation; a zero-length
        // O_BLOB, as written by writeEndBlob, stops the loop.
        while (opcode == O_BLOB && n > 0 || opcode == O_EXT) {
            blobBuf.setSize (n);
            dataStream.readFully(blobBuf.array(), 0, n);
            processBlob(blobBuf.array(), n);
            // After an S_EXT block the next block must be O_EXT; otherwise the next chunk or the
            // end marker is an O_BLOB.
            expectOp(toExt ? O_EXT : O_BLOB);
            n = (int)limitStream.limit();
        }

        processEndBlob(blob);
    }

    processEndRecord();
}


private void doSvrMsg() throws Exception
{
    int severity = dataStream.readByte();
    int module = dataStream.readInt();
    String msg = readString();

    processSvrMsg(severity, module, msg);
}


/**
 * A snapshot block holding only the 4-byte id begins an existing snapshot. A longer payload
 * describes a new one, which may be followed by an O_SNAPDEF block with its definition.
 */
private void doTable() throws Exception
{
    int id = dataStream.readInt();

    if (limitStream.limit() != 0) {
        TData info = new TData();

        info.snapId = id;
        info.pubId = dataStream.readInt();
        info.pubName = readString();
        info.name = readString();
        info.crId = dataStream.readInt();
        info.flags = dataStream.readUnsignedByte();

        // Peeks at the next block; if it is not O_SNAPDEF, hasOp keeps it for the next readOp in
        // run.
        if (nextOpIs(O_SNAPDEF)) {
            readOp();
            readBuf();
            info.def = buf;
        }

        processCreateSnap(info);
    } else
        processBeginSnap(id);
}


/**
 * Requires opcode en, except that a server message is accepted and processed in its place, leaving
 * opcode as O_SVRMSG.
 */
private void expectOp(int en) throws Exception
{
    readOp();
    if (opcode == en)
        return;
    if (opcode == O_SVRMSG) {
        doSvrMsg();
        return;
    }
    throw new OSEException(UNEXPECTED_OPCODE, new Character((char)en),
                           new Character((char)opcode));
}


private boolean nextOpIs(int op) throws Exception
{
    readOp();
    hasOp = true;
    return (opcode == op);
}


/**
 * Maps DML opcodes to record types 0, 1 and 2; OpcodeWriter.r2o is its inverse.
 */
static int o2r (int opcode)
{
    int type;

    switch (opcode) {
    case O_INSERT:
        type = 0;
        break;
    case O_UPDATE:
        type = 1;
        break;
    case O_DELETE:
        type = 2;
        break;
    default:
        throw Debug.error("Invalid dml opcode: " + (char)opcode);
    }

    return type;
}

private void readBuf() throws Exception
{
    readBuf((int)limitStream.limit());
}


/**
 * Reads len bytes, then, while the last block was extended, appends each O_EXT payload. readOp
 * resets toExt for every block, so the first O_EXT block that is not S_EXT-sized ends the loop.
 * Payloads of 65525 and 100 bytes give buf.size() 65625.
 */
private void readBuf(int len) throws Exception
{
    buf.setSize(len);
    dataStream.readFully (buf.array() , 0, len);

    if (toExt) {
        while (toExt) {
            expectOp (O_EXT);
            int n = (int)limitStream.limit();
            buf.setSize(buf.size() + n);
            dataStream.readFully (buf.array() , len, n);
            len += n;
        }
    }
}


private void readOp() throws Exception
{
    if (hasOp) {
        hasOp = false;
        return;
    }

    // length is at least 3
    limitStream.setLimit(3);
    int len = dataStream.readUnsignedShort();

    // A zero length is the terminator written by OpcodeWriter.close(true).
    if (len == 0) {
        opcode = O_TERM;
        return;
    }

    opcode = dataStream.readUnsignedByte();
    toExt = false;

    if (skipOp == opcode)
        skipOp = 0;

    // The S_EXT length marks a full block whose content continues; its real size is S_MAX.
    if (len == S_EXT) {
        len = S_MAX;
        toExt = true;
    }

    // The length counts the 3-byte prefix, so the payload limit is len minus S_PREFIX.
    limitStream.setLimit(len - S_PREFIX);
}

/**
 * The 2-byte length counts itself, the data and a trailing zero byte, so subtracting S_LEN leaves
 * data plus terminator. For example, ab is sent with length 5 and read as 3 bytes.
 */
private byte[] readStringBytes() throws Exception
{
    int len = dataStream.readUnsignedShort();

    if (len < S_PREFIX) {
        throw new OSEException(INVALID_STRING_LENGTH,
                new Integer(len), new Character((char)opcode));
    }

    len -= S_LEN;

    byte[] sbuf = new byte[len];
    dataStream.readFully(sbuf);

    return sbuf;
}



/**
 * Reads the 13-byte transaction layout: int publication id, long transaction id and unsigned byte
 * priority.
 */
private void readTrans() throws Exception
{
    trans.pubId = dataStream.readInt();
    trans.trId = dataStream.readLong();
    trans.prio = dataStream.readUnsignedByte();
    trans.type = 1;
    trans.snapIds = null;
}


// base class provides generic methods for reading op arguments

void close() throws Exception
{
    dataStream.close();
}


/**
 * Skips whatever remains of the current block's payload.
 */
void discard() throws Exception
{
    int n;
    int remain = (int)limitStream.limit();

    while (remain > 0) {
        n = dataStream.skipBytes(remain);
        if (n == -1) throw new EOFException();
        remain -= n;
    }
}


abstract void processAckTrans (Transaction trans) throws Exception;

abstract void processBeginBlob (Blob blob) throws Exception;

abstract void processBeginSnap(int id) throws Exception;

abstract void processBeginTrans (Transaction trans) throws Exception;

abstract void processBlob (byte buf[], int len) throws Exception;

abstract void processCreateSnap (TData info) throws Exception;

abstract void processEndBlob (Blob blob) throws Exception;

abstract void processEndRecord() throws Exception;

abstract void processEndTrans (Transaction trans) throws Exception;

abstract void processHead(char[] inst, String hint) throws Exception;

abstract void processLoadPlugin (int id, String dllname) throws Exception;

abstract void processPurge (boolean isSub) throws Exception;

abstract void processRecord() throws Exception;

abstract void processSvrMsg(int severity, int module, String msg)
                            throws Exception;


char[] readChars() throws Exception
{
    byte[] sbuf = readStringBytes();

    // The last byte is the zero terminator and is left out.
    char ch[] = Utils.getChars (sbuf, 0, sbuf.length - 1, ENC);

    return ch;
}


String readString() throws Exception
{
    byte[] sbuf = readStringBytes();

    String s = new String(sbuf, 0, sbuf.length - 1, ENC);

    return s;
}


/**
 * Processes blocks until the terminator; while skipOp is set, blocks are discarded without being
 * decoded.
 */
void run() throws Exception
{
    do {
        readOp();

        if (opcode == O_TERM)
            return;

        if (skipOp != 0) {
            discard();
            continue;
        }

        switch (opcode) {
        case O_BEGINTRANS:
            readTrans();
            processBeginTrans(trans);
            break;
        case O_ENDTRANS:
            readTrans();
            processEndTrans(trans);
            break;
        case O_ACKTRANS:
            // An acknowledgement holds any number of 13-byte transaction entries, and each one
            // gets its own processAckTrans call.
            while (limitStream.limit() != 0) {
                readTrans();
                processAckTrans(trans);
            }
            break;
        case O_SVRMSG:
            doSvrMsg();
            break;
        case O_INSERT:
        case O_DELETE:
        case O_UPDATE:
            doRecord();
            break;
        case O_HEAD:
            doHead();
            break;
        case O_SNAP:
            doTable();
            break;
        case O_PURGE:
            doPurge();
            break;
        case O_PLUGIN:
            doLoadPlugin();
            break;
        default:
            throw new OSEException(INVALID_OPCODE,
                                   new Character((char)opcode));
        }
    
        // Every handler must consume its block exactly; leftover bytes mean the layout did not
        // match the opcode.
        if (limitStream.limit() != 0)
            throw new OSEException(OPCODE_LENGTH_UNDERRUN,
                new Integer((int)limitStream.limit()),
                new Character((char)opcode));
    } while (true);
}


/**
 * The block with opcode op is itself processed; only the blocks before it are dropped.
 */
void skipUntil(int op)
{
    skipOp = op ;
}

}
