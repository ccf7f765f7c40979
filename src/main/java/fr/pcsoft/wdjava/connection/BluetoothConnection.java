/*
 * Runs the base class framing over an Android BluetoothSocket. The socket is either opened through
 * the BluetoothConnector singleton from an address and UUID string, or passed in ready-made. Both
 * streams are fetched from it on first use and cached in the inherited fields. setTimeout does
 * nothing, so receive enforces a timeout itself by polling for available bytes before handing over
 * to the base receive.
 */
package fr.pcsoft.wdjava.connection;

import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothConnector;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothConnection extends BaseConnection2 {

	private static final String[] messages;
	
	private BluetoothSocket socket = null;
	
	/**
	 * The timeout argument is not used here; BluetoothConnector builds the socket.
	 */
	public BluetoothConnection(String address,String uuidSocket,int timeout) throws BluetoothException, IOException {
		this.socket = BluetoothConnector.getInstance().createSocket(address,uuidSocket);
	}
	
	public BluetoothConnection(BluetoothSocket socket) {
		this.socket = socket;
	}

	public SocketConnection reconnect() throws IOException {
		throw new SocketException(MessageResources.getGroupMessage(messages[0]));
	}

	/**
	 * The connection check is repeated here so it fails before any polling starts.
	 */
	public byte[] receive(int timeout,int size) throws IOException {
		if(!isConnected()) {
            throw new SocketException(MessageResources.getGroupMessage(messages[0]));
		}
		if(timeout > 0) {
			InputStream is = getInputStream();
        	long startTime = System.currentTimeMillis();
        	boolean timeoutReached = false;
        	// Short-circuit evaluation means timeoutReached is only recomputed while no bytes are
        	// available; with a 200 ms timeout and a silent peer the loop sleeps 50 ms at a time
        	// and stops once more than 200 ms have passed.
        	while(is.available() == 0 && !(timeoutReached = (System.currentTimeMillis() - startTime > timeout))) {
        		try {
        			// A timeout shorter than 50 ms is used as the sleep itself, so timeout 30
        			// sleeps 30 ms.
        			Thread.sleep(Math.min(50,timeout));
        		} catch(InterruptedException e) {
        		}
        	}
        	// Only the first byte has to arrive within the timeout; the base read that follows can
        	// block past it, because setTimeout has no effect here.
        	if(timeoutReached) {
            	throw new IOException(MessageResources.getGroupMessage(messages[1]));
        	}
		}
		
		return super.receive(timeout,size);
	}

	public void setTimeout(int timeout) throws SocketException {
		// No timeout is applied to Bluetooth sockets
	}
	
	public synchronized void close3() throws IOException {
		super.close3();
		if(socket != null) {
			socket.close();
		}
	}
	

	/**
	 * Gives the remote device's Bluetooth address, or an empty string when there is no socket.
	 */
	public String getAddress2() {
		return (socket != null)?socket.getRemoteDevice().getAddress():"";
	}

	public boolean waitForData(int timeout) throws IOException {
        throw new SocketException(MessageResources.getGroupMessage(messages[0]));
	}

	public OutputStream getOutputStream() throws IOException {
		if(outputStream == null && socket != null) {
			outputStream = socket.getOutputStream();
		}
		return outputStream;
	}

	public int getPort() {
		return 0;
	}

	/**
	 * Only checks that a socket object is held; the link state is not queried.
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
			inputStream = socket.getInputStream();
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
					key = 36;break;
				case 1:
					key = 112;break;
				case 2:
					key = 121;break;
				case 3:
					key = 127;break;
				default:
					key = 85;
			}
			
			chars[i] = (char) (key ^ c);
		}
		
		return new String(chars).intern();
	}
	
	private static char[] toChars(String s) {
		char[] cr = s.toCharArray();
		if(cr.length < 2)
			cr[0] ^= 0x55;
		return cr;
	}

}
