/*
 * Adds resumable transfer to the linked transport it wraps. Before the first write, beginWrite
 * runs a handshake that fetches a session id, two timeouts and a per-request size limit. While
 * resume is on, openOutputStream puts an op code and the session id ahead of the payload, and
 * openInputStream checks the reply header. After a failed transfer, resumeWrite asks how much the
 * peer got and resumeRead asks it to send again from an offset. canResume, sessId, startTime,
 * timeOut and maxSend are set in the handshake and shared by all later calls.
 */
package oracle.opensync.ose;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.LinkedTransport;
import oracle.opensync.util.Transport;

class ResumeTransport extends LinkedTransport implements OSEExceptionConstants
{
	private static final String HDR_VER = "1.1";
	private static final int MAX_INFO_SIZE = 28;
	private static final int MAX_FULL_SIZE = 8192;
	private static final String HDR_NAME = "X-OLite-Resume";
	private static final String HDR_OK = "ok";
	private static final String HDR_COMPLETE = "complete";
	private static final String HDR_NORESUME = "noresume";
	private static final int SESS_ID_SIZE = 20;
	private static final int GET_SESS_ID = 1;
	private static final int SET_OFFSET = 2;
	private static final int GET_OFFSET = 16;
	private static final int LAST_SEND = 2;
	private OutputStream os;
	private InputStream is;
	private byte[] sessId = new byte[SESS_ID_SIZE];
	private boolean canResume;
	private int timeOut;
	private int maxSend;
	private long startTime;
	private long cLen;
	private Engine eng;

	ResumeTransport(Engine eng, Transport out) throws Exception
	{
		super(out);
		this.eng = eng;
		init();
	}

	/**
	 * True while the current time is at most timeOut after startTime, the time of the last
	 * successful handshake; both resume loops give up once it turns false.
	 */
	private boolean chkTimeOut()
	{
		long curTime = System.currentTimeMillis();
		return curTime <= startTime + timeOut;
	}

	/**
	 * Sends a 4-byte GET_SESS_ID request and reads the reply. The body is read for "ok",
	 * "complete" and "noresume", but only the first two turn resume on. Any other header value
	 * turns resume off for the engine and skips the body.
	 */
	private void getResumeInfo() throws Exception
	{
		int initTimeOut = 0;
		String resumeHdr;

		// Build the resume request
		in.setHeader(HDR_NAME, HDR_VER);
		in.setContentLength(4);

		// Write the resume query
		in.beginWrite();
		DataOutputStream dos = new DataOutputStream(in.openOutputStream());
		dos.writeInt(GET_SESS_ID);
		dos.flush();
		dos.close();
		in.endWrite();

		// Read the resume response
		in.beginRead();
		resumeHdr = in.getHeader(HDR_NAME);
		canResume = resumeHdr.equals(HDR_OK) || resumeHdr.equals(HDR_COMPLETE);
		if (!canResume) {
			// Can't resume, so we won't attempt again
			eng.useResume = false;
		}
		if (canResume || resumeHdr.equals(HDR_NORESUME)) {
			DataInputStream dis = new DataInputStream(in.openInputStream());
			dis.readFully(sessId);
			initTimeOut = dis.readInt();
			timeOut = dis.readInt();
			maxSend = dis.readInt();
			dis.close();
		}
		in.endRead();
		// Resets the wrapped transport so that the next real request starts clean after the
		// handshake exchange.
		in.reset();
		if (canResume) {
			in.setTimeout(initTimeOut);
			// Set session start time
			startTime = System.currentTimeMillis();
		}
	}

	@Override
	public void beginWrite() throws Exception
	{
		// Does not call the wrapped beginWrite; openOutputStream does that once the final content
		// length is known.
		if (!canResume) getResumeInfo();
	}

	/**
	 * Clears all resume state; the constructor calls it so that the first beginWrite always does a
	 * handshake.
	 */
	void init()
	{
		canResume = false;
		timeOut = 0;
		maxSend = 0;
		startTime = 0;
		cLen = 0;
	}

	@Override
	public InputStream openInputStream() throws Exception
	{
		if (!canResume) {
			is = in.openInputStream();
		} else {
			String resumeHdr = in.getHeader(HDR_NAME);
			boolean complete = resumeHdr.equals(HDR_COMPLETE);
			// A resumable reply must carry "ok" or "complete"; the flag tells the wrapping stream
			// whether the data is complete.
			if (complete || resumeHdr.equals(HDR_OK)) {
				is = new ResumeInputStream(in.openInputStream(), complete);
			} else {
				// Can't resume, abort
				canResume = false;
				throw new OSEException(ERROR_RESUME_RECEIVE);
			}
		}
		return is;
	}

	@Override
	public OutputStream openOutputStream() throws Exception
	{
		if (!canResume) {
			// With resume off, the length stored by setContentLength goes through unchanged.
			in.setContentLength(cLen);
			in.beginWrite();
			os = in.openOutputStream();
		} else {
			// Room for the op code and the session id
			cLen += 24;
			int ops;
			if (cLen > maxSend) {
				cLen = maxSend;
				ops = 0;
			} else {
				ops = LAST_SEND;
				cLen += 4; // Add for offset value
			}
			// Build the request
			in.setHeader(HDR_NAME, HDR_VER);
			in.setContentLength(cLen);

			// Start sending
			in.beginWrite();
			ResumeOutputStream ros =
				new ResumeOutputStream(in.openOutputStream(), cLen);
			DataOutputStream dos = new DataOutputStream(ros);
			// Write the header information
			dos.writeInt(ops);
			dos.write(sessId);
			// The offset field is written only on the last send, which matches the extra 4 bytes
			// counted above.
			if ((ops & LAST_SEND) != 0) {
				// Empty offset field
				dos.writeInt(0);
			}
			dos.flush();
			os = ros;
		}
		return os;
	}

	@Override
	public boolean resumeRead(long offset) throws Exception
	{
		boolean retry;
		if (!canResume) {
			return false;
		} else {
			// Any failure other than a resume error sends the SET_OFFSET request again while
			// canResume holds. Only the timeout check throws ERROR_RESUME_RECEIVE, which ends the
			// loop.
			do {
				retry = false;
				try {
					if (!chkTimeOut()) {
						// Resume time out exceeded
						throw new OSEException(ERROR_RESUME_RECEIVE);
					}
					// Reset to prepare for resume
					in.reset();
					in.setHeader(HDR_NAME, HDR_VER);
					in.setContentLength(
						sessId.length + 4 + 4);    // last int for pos
					// Write the start offset
					in.beginWrite();
					DataOutputStream dos = new DataOutputStream(
						in.openOutputStream());
					dos.writeInt(SET_OFFSET);
					dos.write(sessId);
					// The offset is written as a 4-byte int, matching the content length set
					// above.
					dos.writeInt((int) offset);
					dos.flush();
					dos.close();
					in.endWrite();
				} catch (Exception e) {
					if (e instanceof OSEException &&
						((OSEException) e).getErrorCode() == ERROR_RESUME_RECEIVE) {
						// Abort on client resume error
						throw e;
					}
					retry = canResume;
				}
			} while (retry);
			// Only the request is written here; the caller reads the resent data with the usual
			// begin and read calls.
			return true;
		}
	}

	@Override
	public long resumeWrite() throws Exception
	{
		boolean retry;

		if (!canResume) {
			return -1;
		} else {
			do {
				retry = false;
				try {
					if (!chkTimeOut()) {
						canResume = false;
						throw new OSEException(ERROR_RESUME_SEND);
					}
					// Reset to prepare for resume
					in.reset();
					in.setHeader(HDR_NAME, HDR_VER);
					in.setContentLength(sessId.length + 4);
					in.beginWrite();
					DataOutputStream dos = new DataOutputStream(
						in.openOutputStream());
					dos.writeInt(GET_OFFSET);
					dos.write(sessId);
					dos.flush();
					dos.close();
					in.endWrite();
					// Read the response
					in.beginRead();
					String respHdr = in.getHeader(HDR_NAME);
					// Any header other than "ok" or "complete" turns resume off, so the catch
					// below passes the error on instead of retrying.
					if (!respHdr.equals(HDR_OK) &&
						!respHdr.equals(HDR_COMPLETE)) {
						// Can't resume, abort
						canResume = false;
						throw new OSEException(ERROR_RESUME_SEND);
					} else {
						DataInputStream dis =
							new DataInputStream(in.openInputStream());
						int rcv = dis.readInt();
						dis.close();
						in.endRead();
						in.reset();
						return rcv;
					}
				} catch (Exception e) {
					if (e instanceof OSEException &&
						((OSEException) e).getErrorCode() == ERROR_RESUME_SEND) {
						// Abort on client resume error
						throw e;
					}
					retry = canResume;
				}
			} while (retry);
			return -1;
		}
	}

	@Override
	public void setContentLength(long cLen) throws Exception
	{
		// Only stored here; openOutputStream passes it on, adding the resume header bytes if
		// resume is on.
		this.cLen = cLen;
	}

	@Override
	public boolean supportsContentLength()
	{
		return true;
	}

	@Override
	public boolean supportsResume()
	{
		return true;
	}
}
