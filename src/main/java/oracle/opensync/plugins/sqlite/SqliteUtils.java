/*
 * Static helpers for the SQLite plugin: a packed map of two bits per column (four columns per
 * byte) read by the blob helpers, quiet close and rollback wrappers that swallow errors,
 * single-value queries, double-quote handling, and a stream format where strings are UTF-8 bytes
 * after a 7-bit-group length and longs are eight big-endian bytes. Each write helper has a
 * matching read helper.
 */
package oracle.opensync.plugins.sqlite;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import oracle.opensync.db.DBConnection;
import oracle.opensync.db.DBCursor;
import oracle.opensync.db.DBException;
import oracle.opensync.db.DBStatement;
import oracle.opensync.db.PluginBlob;
import oracle.opensync.osp.Blob;
import oracle.opensync.osp.PluginException;
import oracle.opensync.osp.Record;
import oracle.opensync.util.Debug;
import oracle.opensync.util.Utils;

class SqliteUtils implements SqliteExceptionConstants{
	
	/**
	 * Two-bit column state codes kept by setColState; only CS_VAL counts toward blobs in
	 * createBlobs and getBlobCount.
	 */
	static final int CS_NONE = 0, CS_VAL = 1, CS_NULL = 2;
	static final String ENC = "UTF-8";
	
	static void closeBlobs(Blob[] blobs, int cnt) throws PluginException{
		for (int i=0; i < cnt; i++)
			blobs[i].close();
	}
	
	static void closeCursor(DBCursor crs){
		if (crs != null) 
			try{crs.close();} catch(Exception x){}
	}
	
	static void closeStmt(DBStatement stmt){
		if (stmt != null){
			try{stmt.close();} catch(Exception x){}
		}
	}
	
	/**
	 * Makes one new blob per blob column whose state is CS_VAL, in blobCols order, so the array
	 * must hold at least getBlobCount(snap, rec) entries.
	 */
	static void createBlobs(DBConnection cnn, SqliteSnap snap, Blob[] blobs, Record rec) throws DBException{
		rec.blobs = blobs;
		rec.blobCnt = 0;
		for (int i=0, n=snap.blobCols.size(); i < n; i++){
			int ind = snap.blobCols.get(i);
			int state = getColState(rec.buf, ind);
			if (state == CS_VAL)
				rec.blobs[rec.blobCnt++] = new PluginBlob(cnn.createBlob());
		}	
	}
	
	/**
	 * The cast keeps only the low 32 bits, so a result outside the int range wraps.
	 */
	static int execScalarInt(DBStatement stmt) throws Exception{
		return (int)execScalarLong(stmt);
	}
	
	/**
	 * The query must yield exactly one row; no row or a second row raises INTERNAL_ERROR, and the
	 * cursor is closed in both cases.
	 */
	static long execScalarLong(DBStatement stmt) throws Exception{
		DBCursor crs = null;
		try{
			crs = stmt.executeQuery();
			if (crs.next()){
				long val = crs.getLong(1);
				if (crs.next()) throw new SqliteException(INTERNAL_ERROR);
				return val;
			}
			else{
				throw new SqliteException(INTERNAL_ERROR);
			}			
		}finally{
			SqliteUtils.closeCursor(crs);			
		}		
	}
		
	static int getBlobCount(SqliteSnap snap, Record rec){
		int cnt = 0, n = snap.blobCols.size();
		for (int i=0; i < n; i++){
			int ind = snap.blobCols.get(i);
			int state = SqliteUtils.getColState(rec.buf, ind);
			if (state == SqliteUtils.CS_VAL)
				cnt++;
		}
		return cnt;			
	}
		
	/**
	 * The byte is ind >> 2 and the bit offset is twice ind & 3; for ind 6 that is byte 1, bits 4
	 * and 5.
	 */
	static int getColState(byte[] colStates, int ind){
		int val = Utils.unsignedByte(colStates[ind >> 2]);
		int shift = (ind & 3) << 1;
		return (val >> shift) & 3;
	}
	
	static int getColStateSize(int nCols){
		// Rounds up to whole bytes: 5 columns need 2 bytes, 0 columns need none.
		return (nCols + 3) >> 2;
	}
	
	static boolean isQuoted(String s){		
		boolean res = false;
		int n = s.length();
		// A length of at least 2 keeps a lone '"' from counting as both opening and closing quote.
		if (n >= 2){
			if (s.charAt(0) == '"'){
				if (s.charAt(n-1) == '"'){
					res = true;
				}
			}				
		}
		return res;
	}
	
	static String quote(String s){
		if (!isQuoted(s))
			s = '"' + s + '"';
		return s;
	}
		 
	static byte[] readBytes(InputStream in) throws IOException{
		byte[] res;
		int len = readLength(in);
		// A length of -1 means the stream ended before a record; the null result ends the loop in
		// readStrings.
		if (len == -1)
			res = null;
		else{
			res = new byte[len];
			readFully(in, res);
		}
		return res;		
	}
	
	static void readFully(InputStream in, byte[] buf) throws IOException{
		int cnt = buf.length;		
		int nextIndex = 0;
		while (true){
			// Once the buffer is full the next call asks for zero bytes and returns 0, ending the
			// loop; a short stream leaves nextIndex below the length and raises EOFException.
			int nread = in.read(buf, nextIndex, cnt-nextIndex);
			if (nread <= 0) break;
			nextIndex += nread;
		}
		if (nextIndex < cnt)
			throw new EOFException();
	}
	
	private static int readLength(InputStream in) throws IOException{
        int i = 0;
        int res = 0;
        while (true) {
        	int b = in.read();
            if (b == -1) {
                if (i != 0)
                    throw new EOFException();
                res = -1;
            	break;
            }
            // Low 7-bit group first, high bit set while more follow: bytes 0xAC 0x02 give 44 + (2
            // << 7) = 300.
            res |= (b & 0x7F) << (7 * i);
            i++;
            if ((b & 0x80) == 0)
                break;
        }
        return res;  		
	}

	static long readLong(InputStream in) throws IOException{
		byte[] buf = new byte[8];
		readFully(in, buf);
		// unsignedByteLong keeps each byte in 0..255 so a high bit cannot sign-extend over the
		// bytes above it.
		long res = (unsignedByteLong(buf[0]) << 56) | 
					(unsignedByteLong(buf[1]) << 48) | 
					(unsignedByteLong(buf[2]) << 40) | 
					(unsignedByteLong(buf[3]) << 32) | 
					(unsignedByteLong(buf[4]) << 24) | 
					(unsignedByteLong(buf[5]) << 16) |
					(unsignedByteLong(buf[6]) <<  8) |
					unsignedByteLong(buf[7]);
		return res;
	}
	
	static String readString(InputStream in) throws IOException{
		byte[] buf = readBytes(in);
		return (buf != null ? new String(buf, ENC) : null);
	}

	static Vector readStrings(InputStream in) throws IOException{
		Vector res = new Vector();
		while (true){
			String item = readString(in);
			if (item == null) break;
			res.addElement(item);
		}
		// The stream is closed here, so the caller hands it over for good.
		in.close();
		return res;
	}

	static void rollback(DBConnection cnn){
		try{cnn.rollback();} catch(Exception x){}
	}

	static void setColState(byte[] colStates, int ind, int state){
		int val = Utils.unsignedByte(colStates[ind >> 2]);
		int shift = (ind & 3) << 1;
		int mask = 3 << shift;
		// Clears the slot before OR-ing in the new state; for ind 5 and state 2 the mask is 0x0C
		// and the slot gets 0x08.
		val &= ~mask;
		val |= (state & 3) << shift;
		colStates[ind >> 2] = (byte)val;
	}
	
	static int state2type(String state, SqliteSnap trec) throws SqliteException{
		int res;
		// Only the single letters I, U and D are accepted; an empty or longer string throws
		// INVALID_STATE_COLUMN naming the table.
		if (state.length() == 1){
			switch(state.charAt(0)){
			case 'I':				
				res = 0; break;
			case 'U':
				res = 1; break;
			case 'D':
				res = 2; break;
			default:
				throw new SqliteException(INVALID_STATE_COLUMN, state, trec.name);
			}
		}
		else{
			throw new SqliteException(INVALID_STATE_COLUMN, state, trec.name);
		}
		return res;
	}
	
	/**
	 * Inverse of state2type: 0, 1 and 2 map back to I, U and D.
	 */
	static String type2state(int type) throws SqliteException{
		String res;
		switch(type){
		case 0:
			res = "I";
			break;
		case 1:
			res = "U";
			break;
		case 2:
			res = "D";
			break;
		default:
			throw Debug.error("type2state: invalid dml type: " + type);
		}
		return res;
	}
	
	private static long unsignedByteLong(byte val){
		return Utils.unsignedByte(val);
	}
	
	static String unquote(String s){
		if (isQuoted(s))
			s = s.substring(1, s.length()-1);
		return s;	
	}
	
	static void writeBytes(OutputStream out, byte[] buf) throws IOException{		
		// Pairs with readBytes; a null on read only comes from the stream ending, never from
		// written data.
		writeLength(out, buf.length);
		out.write(buf);
	}

	private static void writeLength(OutputStream out, int len) throws IOException{
		while (true){
			// 300 is written as 0xAC then 0x02, and 0 as a single 0x00 byte.
			int b = len & 0x7f;
			len >>= 7;
			if (len != 0) b |= 0x80;
			out.write(b);
			if (len == 0) break;
		}
	}

	static void writeLong(OutputStream out, long val) throws IOException{
		byte[] buf = new byte[8];
		buf[0] = (byte)(val >>> 56);
		buf[1] = (byte)(val >>> 48);
		buf[2] = (byte)(val >>> 40);
		buf[3] = (byte)(val >>> 32);
		buf[4] = (byte)(val >>> 24);
		buf[5] = (byte)(val >>> 16);
		buf[6] = (byte)(val >>>  8);
		buf[7] = (byte)val;
		out.write(buf);
	}
	
	static void writeString(OutputStream out, String s) throws IOException{
		byte[] bytes = s.getBytes(ENC);
		writeLength(out, bytes.length);
		out.write(bytes);				
	}

	static void writeStrings(OutputStream out, Vector items) throws IOException{
		for (int i=0, n=items.size(); i < n; i++)
			writeString(out, (String)items.elementAt(i));
        out.flush();
        // Closing gives the reader the end of stream after the last string, which readStrings
        // takes as the end of the list.
        out.close();
	}

}
