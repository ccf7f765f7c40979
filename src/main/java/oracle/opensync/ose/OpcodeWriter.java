/*
 * Encodes operations in the block format that OpcodeReader parses: a 2-byte length counting the
 * whole block, a 1-byte opcode, then the payload. startOp sets limitStream to the block's total
 * size before writing the prefix, and checkDone asserts the limit reached zero. Each write method
 * must therefore send exactly the payload size it announced. Strings carry a 2-byte length and a
 * trailing zero byte. Records too large for one block are split into O_EXT continuations, and
 * close(true) ends the stream with a zero length.
 */
package oracle.opensync.ose;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import oracle.opensync.osp.Record;
import oracle.opensync.osp.Transaction;
import oracle.opensync.util.Debug;
import oracle.opensync.util.LimitOutputStream;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.SecureString;
import oracle.opensync.util.UtilException;
import oracle.opensync.util.Utils;

/** Base class for (sequentially) writing OSE stream level operations.
 */
class OpcodeWriter implements Opcodes, OSEExceptionConstants
{

/**
 * Tracks the bytes still allowed in the current block.
 */
private LimitOutputStream limitStream;
private DataOutputStream dataStream;


OpcodeWriter(OutputStream out)
{
    limitStream = new LimitOutputStream(out);
    dataStream = new DataOutputStream(limitStream);
}


// helpers

private void checkDone()
{
    Debug.check(limitStream.limit() == 0);
}


/**
 * Inverse of OpcodeReader.o2r: record types 0, 1 and 2 become the insert, update and delete
 * opcodes, and any other type throws.
 */
static int r2o (int type) throws Exception
{
    int opcode;

    switch (type) {
    case 0:
        opcode = O_INSERT;
        break;
    case 1:
        opcode = O_UPDATE;
        break;
    case 2:
        opcode = O_DELETE;
        break;
    default:
        throw new OSEException(INVALID_DML_TYPE, new Integer(type));
    }

    return opcode;
}


/**
 * The limit includes the prefix just written, so a 4-byte payload gives a length field and limit
 * of 7.
 */
private void startOp(int op, int length)  throws IOException
{
    int totalLength = length + S_PREFIX;
    limitStream.setLimit(totalLength);
    dataStream.writeShort(totalLength);
    dataStream.writeByte(op);
}


// static, stateless

static void writeString (DataOutputStream out, String str)
        throws IOException {

    byte buf[] = str.getBytes(ENC);
    writeString (out, buf, 0, buf.length);
}


static void writeString (DataOutputStream out, byte buf[])
        throws IOException
{
    writeString (out, buf, 0, buf.length);
}


/**
 * The length field counts the two length bytes, the data and the trailing zero, which is why
 * S_SLEN is 3: ab is written as 5, a, b, 0.
 */
static void writeString (DataOutputStream out, byte buf[], int off, int len)
        throws IOException
{
    out.writeShort (len + S_PREFIX);
    out.write (buf, off, len);
    out.write (0); // must null terminate
}


static void writeString (DataOutputStream out, char[] str)
        throws IOException
{
    // The byte copy of the chars is cleared after writing.
    byte[] buf = Utils.getBytes(str);
    writeString(out, buf);
    Utils.clear(buf);
}


void close() throws IOException
{
    close(false);
}


// optionally write the terminating zero length before closing

void close (boolean writeTerm) throws IOException
{
    if (writeTerm) {
        // Two zero bytes form the zero length that the reader treats as O_TERM.
        limitStream.setLimit(S_LEN);
        dataStream.write(0);
        dataStream.write(0);
    }

    dataStream.flush();
    dataStream.close();
}


// acknowledgement of a (series) of transactions

void writeAckTrans (Vector v) throws IOException
{
    int cnt, i;
    cnt = v.size();
    // Each entry is an int, a long and a byte, 13 bytes in all, so three acks give a 39-byte
    // payload; the priority byte is written as 1 for every entry.
    startOp (O_ACKTRANS, cnt * S_ACKTRANS);
    TransAck tID;
    for (i=0 ; i < cnt ; i++) {
        tID = (TransAck)v.elementAt(i);
        dataStream.writeInt(tID.pubId);
        dataStream.writeLong(tID.trId);
        dataStream.writeByte(1);
    }
    checkDone();
}


// send the login and password, plus the new password if one is set

void writeAuth (String login, SecureString pass, SecureString newPass)
    throws IOException,  UtilException
{
    char[] log = pass.getChars();
    
    char[] paw = null;
    if (newPass != null)
        paw = newPass.getChars();
    Debug.check(log != null && log.length != 0);

    // Each string adds S_SLEN for its length field and terminator.
    int len = login.length() + S_SLEN + S_SLEN + log.length;

    if (paw != null)
        len += S_SLEN + paw.length;

    startOp(O_AUTH, len);
    writeString(dataStream, login);

    writeString(dataStream, log);
    if(paw != null)
        writeString(dataStream, paw);
    
    // The char copies are cleared once written.
    Utils.clear(log);
    if (paw != null)
        Utils.clear(paw);
}


void writeBeginSnap (int snapId) throws IOException
{
    startOp(O_SNAP, S_BEGINSNAP);
    dataStream.writeInt(snapId);
    checkDone();
}


void writeBeginTrans (Transaction transId) throws IOException
{
    startOp(O_BEGINTRANS, S_BEGINTRANS);
    dataStream.writeInt(transId.pubId);
    dataStream.writeLong(transId.trId);
    dataStream.writeByte(transId.prio);
    checkDone();
}


void writeBlob (byte[] buf, int off, int len) throws IOException
{
    startOp(O_BLOB, len);
    dataStream.write(buf, off, len);
    checkDone();
}


void writeEndBlob() throws IOException
{
    // A zero-length O_BLOB ends the current blob on the reader side.
    startOp(O_BLOB, 0);
    checkDone();
}


void writeEndTrans (Transaction transId) throws IOException
{
    startOp (O_ENDTRANS, S_ENDTRANS);
    dataStream.writeInt(transId.pubId);
    dataStream.writeLong(transId.trId);
    dataStream.writeByte(transId.prio);
    checkDone();
}


void writeHead() throws IOException
{
    startOp(O_HEAD, 0);
    checkDone();
}


void writeMData(MData mData) throws IOException
{
    startOp(O_MEM, mData.length());
    writeString(dataStream, mData.ver);
    writeString(dataStream, mData.cpuId);
    writeString(dataStream, mData.devTag);
    dataStream.writeInt(mData.phase);
    dataStream.writeInt(mData.flags);
    checkDone();
}


void writeNoNewPub() throws IOException
{
    startOp(O_NONEWPUB, 0);
    checkDone();
}


// request high priority
void writePrioHigh() throws IOException
{
    startOp(O_PRIO_HIGH, 0);
    checkDone();
}


// write a record, splitting it into O_EXT blocks when it exceeds S_MAX

void writeRecord (Record rec) throws Exception
{
    // The payload is the record data plus 8 bytes for the server and client version ints, which go
    // only into the first block.
    int opcode = r2o(rec.type);
    // record data plus the two version ints
    int left = rec.length + 8;
    int off = 0;

    // Up to S_MAX payload bytes fit in one block.
    if (left <= S_MAX) {
        startOp (opcode, left);

        // write the server version 
        dataStream.writeInt(rec.svrVer);
        //write the client version of this table
        dataStream.writeInt(rec.cliVer);

        dataStream.write(rec.buf, off, rec.length);
    } else {
        while (left > 0) {
            // While more than S_MAX bytes remain, the block gets the S_EXT length, which tells the
            // reader that O_EXT blocks follow; the last block carries its real size.
            startOp(opcode, left > S_MAX ? S_EXT : left);

            if (opcode != O_EXT) {
                // write the server version 
                dataStream.writeInt(rec.svrVer);
                //write the client version of this table
                dataStream.writeInt(rec.cliVer);

                left -= 8;
            }

            int writeSize = left > S_MAX ? S_MAX : left;
            dataStream.write(rec.buf, off, writeSize);
            checkDone();

            off += writeSize;
            left -= writeSize;

            // set opcode after first block, always O_EXT then
            opcode = O_EXT;
        }
    }
}


// open selective sync by sending pubId-s selected

void writeSelectiveSync (ObjectList sel) throws IOException
{
    int cnt, i;
    cnt = sel.size();
    // Each selected publication id is a 4-byte int, the same size as S_BEGINSNAP.
    startOp (O_SELSYNC, cnt * S_BEGINSNAP);
    Meta.Pub pub;
    for (i=0 ; i < cnt ; i++) {
        pub = (Meta.Pub)sel.get(i);
        dataStream.writeInt(pub.id);
    }
    checkDone();
}


void writeSendOnly() throws IOException
{
    startOp(O_SENDONLY, 0);
    checkDone();
}

}
