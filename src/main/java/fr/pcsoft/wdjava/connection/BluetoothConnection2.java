/*
 * Accepts one incoming Bluetooth connection and exposes it as a stream connection. The constructor
 * gets a listening BluetoothServerSocket from BluetoothManager for the given service name and
 * UUID. isConnected then accepts a client lazily, using the timeout stored by setTimeout, and the
 * stream getters and getAddress2 read from that accepted socket. reconnect, waitForData and
 * isStreamable are not supported: each reports an error through WDErreurManager and returns null
 * or false. close3 shuts both sockets.
 */
package fr.pcsoft.wdjava.connection;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothConnection2 extends BaseConnection2 {
	/**
	 * Message key resolved once at class load and shared by every unsupported operation below when
	 * it reports its error.
	 */
	private static final String errorMessageKey = decode(toChars(""));
	private BluetoothServerSocket serverSocket=null;
	private BluetoothSocket socket=null;
	private int timeout=0;
	public BluetoothConnection2(String serviceName,String uuid) throws BluetoothException, IOException {
		super();
		serverSocket = fr.pcsoft.wdjava.net.bluetooth.BluetoothManager.getInstance().createServerSocket(serviceName, uuid);
	}
	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 1;
					break;
				case 1:
					key = 67;
					break;
				case 2:
					key = 45;
					break;
				case 3:
					key = 119;
					break;
				default:
					key = 90;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x5a;
		}
		return chars;
	}
	@Override
	public synchronized SocketConnection reconnect() throws IOException {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessageKey));
		return null;
	}
	@Override
	public void setTimeout(int millisecondes) throws SocketException {
		// Only stored; it takes effect on the next accept in isConnected and has no effect on an
		// already accepted socket.
		timeout=millisecondes;
	}
	@Override
	public synchronized void close3() throws IOException {
		// Each close swallows its IOException, so a failure closing the server socket still lets
		// the client socket be closed.
		super.close3();
		if(serverSocket!=null) {
			try {
				serverSocket.close();
			} catch (IOException e) {}
		}
		if(socket!=null) {
			try {
				socket.close();
			} catch (IOException e) {}
		}
	}
	@Override
	public String getAddress2() {
		// Empty string until isConnected has accepted a client.
		return socket!=null?socket.getRemoteDevice().getAddress():"";
	}
	@Override
	public synchronized boolean waitForData(int timeout) throws IOException {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessageKey));
		return false;
	}
	@Override
	public OutputStream getOutputStream() throws IOException {
		// Fetched once from the accepted socket and cached in the inherited field, so later calls
		// return the same stream; null while no client is accepted.
		if(outputStream==null && socket!=null) {
			outputStream=socket.getOutputStream();
		}
		return outputStream;
	}
	@Override
	public int getPort() {
		return 0;
	}
	@Override
	public boolean isConnected() throws IOException {
		// Accept happens at most once: after a client is stored, later calls only report that it
		// is present.
		if(socket==null) {
			if (serverSocket!=null) {
				// A positive timeout bounds the wait, for example 5000 waits up to five seconds;
				// zero or negative passes -1, which makes accept block until a client arrives.
				socket = serverSocket.accept(timeout>0? timeout :-1);
			}
		}
		return socket!=null;
	}
	@Override
	public synchronized boolean isStreamable() throws IOException {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessageKey));
		return false;
	}
	@Override
	public InputStream getInputStream() throws IOException {
		// Same lazy caching as getOutputStream, against the inherited inputStream field.
		if(inputStream==null && socket!=null) {
			inputStream=socket.getInputStream();
		}
		return inputStream;
	}
}
