/*
 * Runs the base class framing over a TCP java.net.Socket, either connected here or passed in
 * already connected. The connect step applies SO_REUSEADDR and TCP_NODELAY from the static
 * ConnectionRegistry settings. setTimeout maps to the socket read timeout, so the timeout given to
 * the base receive limits each blocking read. Both streams are fetched from the socket on first
 * use and cached in the inherited fields.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class SocketConnection extends BaseConnection2 {

	private static final String[] messages;

	private Socket socket = null;
	
	public SocketConnection(int port,String address,int timeout) throws IOException {
		String ip;
		try {
			// An empty address is replaced by the default host held in messages[0].
			ip = address.equals("")?messages[0]:address;
			
			socket = new Socket();
			// Both options must be set before connect to apply to this connection.
			socket.setReuseAddress(ConnectionRegistry.active);
			socket.setTcpNoDelay(ConnectionRegistry.tcpNoDelay);
			
			// The timeout is in milliseconds; per Socket.connect, 0 means wait without limit.
			socket.connect(new InetSocketAddress(ip,port),timeout);
		} finally {
		}
	}
	
	public SocketConnection(Socket socket) {
		this.socket = socket;
	}
	
	public SocketConnection reconnect() throws IOException {
        throw new SocketException(MessageResources.getGroupMessage(messages[1]));
	}

	/**
	 * Clearing the socket as well makes isConnected return false and makes the stream getters
	 * return null.
	 */
	public void reset() {
		super.reset();
		socket = null;
	}
	

	public void setTimeout(int timeout) throws SocketException {
		try {
			// Per Socket.setSoTimeout, 0 removes the limit, which readLengthPrefixed relies on for
			// the message body.
			if(socket != null)
				socket.setSoTimeout(timeout);
		} finally {
		}
	}
	
	/**
	 * The streams are closed first by the base class, then the socket.
	 */
	public synchronized void close3() throws IOException {
		super.close3();
		if(socket != null) {
			try {
				socket.close();
			} finally {
			}
		}
	}
	

	public String getAddress2() {
		return (socket != null)?socket.getInetAddress().getHostAddress():"";
	}

	public boolean waitForData(int timeout) throws IOException {
        throw new SocketException(MessageResources.getGroupMessage(messages[1]));
	}

	public OutputStream getOutputStream() throws IOException {
		if(outputStream == null && socket != null) {
			try {
				outputStream = socket.getOutputStream();
			} finally {
			}
		}
		return outputStream;
	}

	public int getPort() {
		// Returns the remote port, or -1 when no socket is held.
		return (socket != null)?socket.getPort():-1;
	}

	/**
	 * Only checks that a socket object is held; a closed or broken socket still counts as
	 * connected.
	 */
	public boolean isConnected() throws IOException {
		return (socket != null);
	}

	public boolean isStreamable() throws IOException {
		return true;
	}

	public InputStream getInputStream() throws IOException {
		// The socket's stream is cached only while the field is empty, so a buffered stream stored
		// there by the base class in mode 2 is kept.
		if(inputStream == null && socket != null) {
			try {
				inputStream = socket.getInputStream();
			} finally {
			}
		}
		return inputStream;
	}

	static {
		messages = (new String[] {
				decode(toChars("")),
				decode(toChars(""))
			});

	}
	
	/**
	 * XORs each char with a key chosen by its position modulo 5, edits the array in place and
	 * interns the result.
	 */
	private static String decode(char[] chars) {
		int len = chars.length;
		for(int i = 0;len > i;i++) {
			char c = chars[i];
			int key;
			switch(i % 5) {
				case 0:
					key = 120;break;
				case 1:
					key = 115;break;
				case 2:
					key = 23;break;
				case 3:
					key = 97;break;
				default:
					key = 82;
			}
			
			chars[i] = (char) (key ^ c);
		}
		
		return new String(chars).intern();
	}
	
	private static char[] toChars(String s) {
		char[] cr = s.toCharArray();
		if(cr.length < 2)
			cr[0] ^= 0x52;
		return cr;
	}

}
