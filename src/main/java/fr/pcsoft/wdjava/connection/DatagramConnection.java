/*
 * Wraps a UDP socket bound to a local address and port behind the connection interface. handleData
 * sends one packet to an explicit destination. receive blocks for one packet and remembers its
 * sender, which getAddress2 and getPort then report. Stream operations return null, and send,
 * setMode, reconnect, waitForData and isStreamable only report errors through WDErreurManager.
 * isConnected just tests whether a socket is held, so reset, which drops it, makes later transfers
 * throw.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public class DatagramConnection extends BaseConnection2{
	/**
	 * Message keys by index: 0 is used by send, 1 by the unsupported operations, 2 when no socket
	 * is held and 3 when a packet is too large.
	 */
	private static final String [] errorMessages;
	static {
		errorMessages = new String[]{
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
		};
	}

	private DatagramSocket socket=null;
	private String remoteAddress="";
	private int remotePort=0;

	/**
	 * Upper bound both for an outgoing payload and for the receive buffer.
	 */
	private final static int MAX_PACKET_SIZE=65000;

	public DatagramConnection(int port, String address) throws IOException {
		super();

		InetSocketAddress isa = new InetSocketAddress(address,port);
		// With the registry flag set, a MulticastSocket is bound instead of a plain DatagramSocket
		// to the same address and port.
		if (ConnectionRegistry.active) {
			socket=new MulticastSocket(isa);
		} else {
			socket = new DatagramSocket(isa);
		}
	}

	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 13;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 55;
					break;
				case 3:
					key = 62;
					break;
				default:
					key = 123;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x7b;
		}
		return chars;
	}

	@Override
	public SocketConnection reconnect() throws IOException {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessages[1]));

		return null;
	}
	@Override
	public void setMode(int mode) {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessages[1]));
	}

	@Override
	public void send(byte[] data) throws IOException  {
		// Sending without a destination is not supported; handleData carries the address and port
		// instead.
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessages[0]));
	}

	@Override
	public void handleData(byte[] data, String address, int port) throws IOException  {
		if (!isConnected()) {
			throw new SocketException(MessageResources.getGroupMessage(errorMessages[2]));
		}
		// Only payloads strictly larger than the limit are rejected, so exactly 65000 bytes is
		// still sent.
		if (data.length>MAX_PACKET_SIZE) {
			throw new SocketException(MessageResources.getGroupMessage(errorMessages[3]));
		}
		// The host name is resolved on every call, so an unknown host fails here with an exception
		// before anything is sent.
		DatagramPacket datagramPacket=new DatagramPacket(data, data.length, InetAddress.getByName(address), port);
		socket.send(datagramPacket);
	}

	@Override
	public byte[] receive(int timeout,int maxReadSize) throws IOException {

		if(!isConnected()) {
			throw new SocketException(MessageResources.getGroupMessage(errorMessages[2]));
		}

		// Applied to the socket before each receive, so the timeout is per call, and receive
		// throws once it expires.
		setTimeout(timeout);

		byte[] buffer=new byte[MAX_PACKET_SIZE];
		DatagramPacket packet=new DatagramPacket(buffer, buffer.length);
		socket.receive(packet);
		// A datagram longer than the buffer is truncated by DatagramSocket to 65000 bytes. A
		// shorter one is copied into an exact-size array: a 100-byte packet yields a 100-byte
		// result.
		int dataSize=packet.getLength();
		if(dataSize<buffer.length) {
			buffer=new byte[dataSize];
			System.arraycopy(packet.getData(),0, buffer,0, buffer.length);
		} else {
			buffer=packet.getData();
		}
		// Overwritten on each received packet, so getAddress2 and getPort describe only the latest
		// sender.
		remoteAddress=packet.getAddress().getHostAddress();
		remotePort=packet.getPort();
		return buffer;
	}

	@Override
	public void reset() {
		super.reset();

		socket=null;
		// Set to null rather than empty, so getAddress2 returns null after a reset until the next
		// receive.
		remoteAddress=null;
	}

	@Override
	public void setTimeout(int millisecondes) throws SocketException {
		if(socket!=null) {
			socket.setSoTimeout(millisecondes);
		}
	}

	@Override
	public synchronized void close3() throws IOException {
		super.close3();

		if(socket!=null) {
			socket.close();
		}
		// Sender details are cleared so no stale peer is reported after closing.
		remoteAddress="";
		remotePort=0;
	}

	@Override
	public String getAddress2() {
		return remoteAddress;
	}

	@Override
	public boolean waitForData(int timeout) throws IOException {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessages[1]));
		return false;
	}

	@Override
	public OutputStream getOutputStream() throws SocketException {
		return null;
	}

	@Override
	public int getPort() {
		return remotePort;
	}

	@Override
	public boolean isConnected() throws IOException {
		return socket!=null;
	}

	@Override
	public boolean isStreamable() throws IOException {
		WDErreurManager.reportError(MessageResources.getGroupMessage(errorMessages[1]));
		return false;
	}

	@Override
	public InputStream getInputStream() throws SocketException {
		return null;
	}

}
