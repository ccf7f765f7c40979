/*
 * Sends and receives byte messages over a subclass-supplied stream pair, framing each message by
 * the current mode. Modes 0 and 2 end a message with the terminator, mode 1 puts its decimal
 * length in front, and mode 3 sends and reads raw bytes. receive applies the timeout, checks the
 * connection and dispatches to one of three private readers. The inherited inputStream and
 * outputStream fields are caches that subclass getters fill lazily; close3 closes and clears them,
 * and reset only clears them. Mode 2 swaps the cached input stream for a buffered one so bytes
 * read past a terminator stay available to the next call.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.StringConverter;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class BaseConnection2 {
	
	/**
	 * Filled once by the static block: index 0 is the default terminator, 1 the message key for
	 * the not-connected error, 2 the separator after a length prefix, 3 the text for an unknown
	 * mode, 4 a message key that takes stray bytes as its argument.
	 */
	private static final String[] messages;
	private static final int BUFFER_SIZE = 4096;
	/**
	 * Read by both send and receive, so both ends must agree on it; any value outside 0 to 3 makes
	 * both throw.
	 */
	protected int mode = 1;
	protected String terminator = messages[0];
	protected InputStream inputStream = null;
	protected OutputStream outputStream = null;
	
	public abstract SocketConnection reconnect() throws IOException;
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTerminator(String terminator) {
		this.terminator = terminator;
	}

	/**
	 * Each message is flushed at once; the connection check and the null stream check raise the
	 * same not-connected error.
	 */
	public void send(byte[] b) throws IOException {
		if(!isConnected())
			throw new SocketException(MessageResources.getGroupMessage(messages[1]));
		
		OutputStream os = getOutputStream();
		if(os == null)
			throw new SocketException(MessageResources.getGroupMessage(messages[1]));
		
		switch(mode) {
			case 0:
			case 2: {
				os.write(b);
				os.write(StringConverter.stringToBytes(terminator));
				os.flush();
				break;
			}
			case 1: {
				// The prefix is the byte count as decimal text, so a 12-byte payload goes out as
				// the characters 1 and 2, the separator, then the 12 bytes.
				os.write(StringConverter.stringToBytes(String.valueOf(b.length) + messages[2]));
				os.write(b);
				os.flush();
				break;
			}
			case 3: {
				os.write(b);
				os.flush();
				break;
			}
			default:
				throw new SocketException(messages[3]);
		}
	}

	public void handleData(byte[] buffer, String data, int chunkSize) throws IOException {
	}

	public byte[] receive(int timeout,int size) throws IOException {
		// Set before any read, so every blocking read below runs under it; readLengthPrefixed
		// later sets it back to 0 for the message body.
		setTimeout(timeout);
		
		if(!isConnected())
			throw new SocketException(MessageResources.getGroupMessage(messages[1]));
		
		
		switch(mode) {
			case 0: {
				return readUntilTerminator(true);
			}
			case 1: {
				return readLengthPrefixed();
			}
			case 2: {
				return readUntilTerminator(false);
			}
			case 3: {
				return readBytes(size);
			}
			default:
				throw new SocketException(messages[3]);
		}
	}
	
	/**
	 * Reads 4096-byte chunks and copies them to out until the terminator bytes appear, then
	 * returns the data before the terminator, without the terminator itself.
	 */
	private byte[] readUntilTerminator(boolean asStream) throws IOException {
		InputStream is = getInputStream();
		if(is == null)
			throw new SocketException(MessageResources.getGroupMessage(messages[1]));

		int buffer = BUFFER_SIZE;
		ByteArrayOutputStream out = null;
 		try {
			BufferedInputStream bis;
			// Mode 0 wraps the stream anew on each call, so any bytes the wrapper holds beyond the
			// terminator are not kept after this method returns.
			if(asStream)
				bis = new BufferedInputStream(is);
			else {
				if(is instanceof BufferedInputStream)
					bis = (BufferedInputStream) is;
				else {
					bis = new BufferedInputStream(is);
					// Caching the wrapper makes later getInputStream calls return it, so bytes it
					// buffered beyond this message's terminator are read by the next call.
					inputStream = bis;
				}
			}
			
			
			out = new ByteArrayOutputStream();
			
			byte[] _buffer = new byte[buffer];
			
			byte[] reste = null;
			
			// nbCarEnd counts the terminator bytes matched so far and carries over between chunks,
			// and by is the next terminator byte expected.
			int nbCarEnd = 0;
			int nbCarRead;
			
			byte[] bEnd = StringConverter.stringToBytes(terminator);
			byte by      = bEnd[0];
	 		int nb        = bEnd.length;
			
			boolean isFound;
			
			int len;
			int max;
			
			int idx;
			
			byte[] _returnData;
	
			while( true )
			{
				nbCarRead = 0;
				isFound = false;
	
				// The mark lets reset return to the start of this chunk when the terminator ends
				// before the chunk does.
				bis.mark(buffer);
				
				len = bis.read(_buffer,0,buffer);
				// At end of stream the bytes gathered so far are returned; a partial terminator
				// match still held in reste is not appended.
				if(len < 0)
					break;
				
				for(max = len , idx = 0 ; idx < max ; idx++)
				{
					if(_buffer[idx] == by) 
					{
						nbCarEnd++;
						if(nbCarEnd >= nb)
						{
							isFound = true;
							break;
						}
						by = bEnd[nbCarEnd];
					}
					else if( nbCarEnd > 0 )
					{
						// reste holds terminator bytes that were matched at the end of the
						// previous chunk and kept out of out; once the match fails they were data
						// and are written first.
						if(reste != null)
						{
							out.write(reste);
							reste = null;
						}
						nbCarEnd = 0;
						by = bEnd[nbCarEnd];
						// The same byte is tested again as the start of a terminator
						idx--;
					}
				}
	
				// Rewind so that the bytes after the terminator stay available for the next read
				if(isFound && idx < max - 1)
				{
					// In mode 0 the whole chunk is reported through WDErreurManager, because the
					// wrapper holding the bytes after the terminator is dropped.
					if(asStream)
					{
						_returnData = new byte[max];
						System.arraycopy(_buffer,0,_returnData,0,max);

						WDErreurManager.report(MessageResources.getGroupMessageWithArg(messages[4],StringConverter.bytesToString(_returnData)));
					}
					
					bis.reset();
					bis.skip(idx + 1);
				}

				bis.mark(buffer);
				
				if(isFound)
				{
					// Bytes before the terminator within this chunk: for chunk abXY and terminator
					// XY, idx 3 and nbCarEnd 2 give 2, so ab is written; a terminator begun in the
					// previous chunk gives a negative count, which is clamped to 0.
					nbCarRead = idx - nbCarEnd + 1;
					
					out.write(_buffer,0,Math.max(0,nbCarRead));
					break;
				}
	
				// A terminator that may continue into the next chunk is held back, so it is not
				// written as data before the match is decided.
				if(nbCarEnd > 0)
				{
					reste = new byte[nbCarEnd];
					System.arraycopy(bEnd,0,reste,0,nbCarEnd);
				}
				
				out.write(_buffer,0,Math.max(0,len - nbCarEnd));
			}
			// Closing a ByteArrayOutputStream has no effect, so the array is still valid after the
			// finally block.
			return out.toByteArray();
		} finally {
			if(out != null) {
				out.close();
			}
		}
	}
	
	/**
	 * Makes a single read, so it may return fewer than size bytes; it returns null when size is 0
	 * or less or when the stream is already at its end.
	 */
	private byte[] readBytes(int size) throws IOException {
		byte[] _return = null;

		if(size > 0) {
			int nbCarRead;
			InputStream is = getInputStream();
			if(is == null)
				throw new SocketException(MessageResources.getGroupMessage(messages[1]));
			
			byte[] buffer = new byte[size];
			nbCarRead = is.read(buffer,0,size);
			if(nbCarRead >= 0) {
				if(nbCarRead < size) {
					_return = new byte[nbCarRead];
					System.arraycopy(buffer, 0, _return, 0, nbCarRead);
				} else
					_return = buffer;
			}
		}
		
		return _return;
	}
	
	private byte[] readLengthPrefixed() throws IOException {
		int size = 0;
		try {
			InputStream is = getInputStream();
			if(is == null)
				throw new SocketException(MessageResources.getGroupMessage(messages[1]));
			
			DataInputStream dis = new DataInputStream(is);
			// The first line holds the length as text; when the stream ends before that line, size
			// stays 0 and an empty array is returned.
			String value = dis.readLine();
			if(value != null)
				size = StringConverter.stringToInt(value);
			// Clears the read timeout once the length line has arrived, so a slow message body is
			// not cut off part way.
			setTimeout(0);
			
			if(size < 0)
				throw new IOException("Invalid length: " + size);
			
			// For a length of 10000 the buffer holds 4096 bytes and the loop reads at most 4096,
			// 4096 and 1808, repeating whenever a read returns fewer bytes.
			int chunkSize = Math.min(size, BUFFER_SIZE);
			ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
			byte[] chunk = new byte[chunkSize];
			int remaining = size;
			while(remaining > 0) {
				int n = dis.read(chunk,0,Math.min(remaining,chunkSize));
				if(n < 0)
					throw new EOFException();
				out.write(chunk,0,n);
				remaining -= n;
			}
			return out.toByteArray();
		} finally {
		}
	}

	public abstract void setTimeout(int timeout) throws SocketException;
	
	/**
	 * Errors from close are swallowed so the second stream is still closed; the cleared fields
	 * make the subclass getters fetch fresh streams on the next use.
	 */
	public synchronized void close3() throws IOException {
		if(inputStream != null) {
			try {
				inputStream.close();				
			} catch(IOException e) {
			}
			inputStream = null;
		}
		if(outputStream != null) {
			try {
				outputStream.close();				
			} catch(IOException e) {
			}
			outputStream = null;
		}
	}
	
	/**
	 * Drops the stream references without closing them and also clears the terminator.
	 */
	public void reset() {
		terminator = null;
		inputStream = null;
		outputStream = null;
	}

	public abstract boolean isConnected() throws IOException;

	public abstract boolean isStreamable() throws IOException;

	public abstract int getPort();

	public abstract String getAddress2();

	public abstract boolean waitForData(int timeout) throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract InputStream getInputStream() throws IOException;

	static {
		// Runs at class load, before any instance reads the default terminator from index 0.
		messages = (new String[] {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		});
	}
	
	/**
	 * XORs each char with a key chosen by its position modulo 5, edits the array in place and
	 * returns the interned result.
	 */
	private static String decode(char[] chars) {
		int len = chars.length;
		for(int i = 0;len > i;i++) {
			char c = chars[i];
			int key;
			switch(i % 5) {
				case 0:
					key = 3;break;
				case 1:
					key = 81;break;
				case 2:
					key = 97;break;
				case 3:
					key = 122;break;
				default:
					key = 17;
			}
			
			chars[i] = (char) (key ^ c);
		}
		
		return new String(chars).intern();
	}
	
	/**
	 * A one-char input has its char XORed with 0x11 before decode is applied.
	 */
	private static char[] toChars(String s) {
		char[] cr = s.toCharArray();
		if(cr.length < 2)
			cr[0] ^= 0x11;
		return cr;
	}
	
}
