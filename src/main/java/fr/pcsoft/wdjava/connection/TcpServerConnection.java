/*
 * Listens for TCP clients on a non-blocking server channel watched by a Selector for accept
 * readiness. It serves two models. isConnected blocks until a client arrives and keeps it as
 * clientSocket, which the stream getters, getAddress2, getPort and setTimeout then use. reconnect
 * instead hands each accepted client out as a new SocketConnection carrying this object's mode and
 * terminator. waitForData waits on the selector ahead of reconnect. isStreamable only drains
 * pending clients. Once the stored client closes, isConnected releases it and accepts again.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

public class TcpServerConnection extends BaseConnection2{
	private static final String selectorCloseLogMessage = decode(toChars(""));

	private ServerSocket serverSocket=null;
	private Selector selector=null;
	private Socket clientSocket=null;


	public TcpServerConnection(int port,String address) throws IOException {
		super();

		ServerSocketChannel ss=ServerSocketChannel.open();
		ss.configureBlocking(false);
		InetSocketAddress isa = new InetSocketAddress(InetAddress.getByName(address),port);

		serverSocket=ss.socket();
		// Address reuse follows the registry flag and must be set before bind to take effect.
		serverSocket.setReuseAddress(ConnectionRegistry.active);
		serverSocket.bind(isa);

		selector = Selector.open();
		// Registering requires the channel to be non-blocking, which is why
		// configureBlocking(false) comes first.
		ss.register(selector, SelectionKey.OP_ACCEPT);
	}

	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 64;
					break;
				case 1:
					key = 42;
					break;
				case 2:
					key = 78;
					break;
				case 3:
					key = 79;
					break;
				default:
					key = 18;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x12;
		}
		return chars;
	}

	@Override
	public SocketConnection reconnect() throws IOException {
		if (selector==null || serverSocket==null) {
			return null;
		}

		// Uses keys left by an earlier select, such as the one in waitForData; no select is done
		// here, so without it the set is empty and null is returned.
		Set<SelectionKey> selectedKeys = selector.selectedKeys();
		if (selectedKeys!=null && selectedKeys.size()>0) {
			Iterator<SelectionKey> it = selectedKeys.iterator();

			SelectionKey key=null;

			while (it.hasNext()) {
				key = (SelectionKey) it.next();
				// The selector never clears its selected-key set itself, so each key is removed
				// here or it would be reported again.
				it.remove();
				if (key.isAcceptable()){

					// On a non-blocking channel accept returns null when no client is actually
					// pending, hence the checks before wrapping.
					SocketChannel sc=serverSocket.getChannel().accept();
					Socket cs=sc!=null?sc.socket():null;
					if (cs!=null) {
						SocketConnection wdCs=new SocketConnection(cs);
						wdCs.setMode(mode);
						wdCs.setTerminator(terminator);
						return wdCs;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void reset() {
		super.reset();

		serverSocket=null;
		selector=null;
		clientSocket=null;
	}

	@Override
	public void setTimeout(int millisecondes) throws SocketException {
		// Applies only to the current client; with no client accepted the call does nothing.
		if(clientSocket!=null) {
			clientSocket.setSoTimeout(millisecondes);
		}
	}

	@Override
	public synchronized void close3() throws IOException {
		super.close3();

		if(serverSocket!=null) {
			// The channel is closed before its socket.
			if (serverSocket.getChannel()!=null) serverSocket.getChannel().close();
			serverSocket.close();
		}

		// A NullPointerException from closing the selector is logged rather than thrown, so the
		// client socket below still gets closed.
		try {
			if (selector!=null) selector.close();
		} catch (NullPointerException e) {
			DebugLog.log(selectorCloseLogMessage);
		}

		if(clientSocket!=null) {
			clientSocket.close();
		}
	}

	@Override
	public String getAddress2() {
		return clientSocket!=null?clientSocket.getInetAddress().getHostAddress():"";
	}

	@Override
	public boolean waitForData(int timeout) throws IOException {
		// Blocks up to timeout milliseconds for a pending client; a timeout of 0 makes select wait
		// with no limit.
		return selector != null && selector.select(timeout) > 0;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		if(outputStream==null && clientSocket!=null) {
			outputStream=clientSocket.getOutputStream();
		}
		return outputStream;
	}

	@Override
	public int getPort() {
		// -1 when no client is held, unlike the empty string from getAddress2.
		return clientSocket!=null?clientSocket.getPort():-1;
	}

	@Override
	public boolean isConnected() throws IOException {
		if (clientSocket!=null) {
			// A client that closed or never connected is released along with its cached streams,
			// so the next call goes on to accept a new one.
			if (clientSocket.isClosed() || !clientSocket.isConnected()) {
				if (inputStream!=null) {
					inputStream.close();
					inputStream=null;
				}
				if (outputStream!=null) {
					outputStream.close();
					outputStream=null;
				}
				clientSocket.close();
				clientSocket=null;
			}
		} else if (selector!=null && serverSocket!=null) {
			// Blocks with no timeout until at least one client is ready to accept.
			selector.select();
			Set<SelectionKey> selectedKeys = selector.selectedKeys();
			if (selectedKeys!=null && selectedKeys.size()>0) {
				Iterator<SelectionKey> it = selectedKeys.iterator();

				SelectionKey key=null;

				while (it.hasNext()) {
					key = (SelectionKey) it.next();
					it.remove();
					if (key.isAcceptable()){

						SocketChannel sc=serverSocket.getChannel().accept();
						if (sc!=null) clientSocket=sc.socket();
					}
				}
			}
		}
		return clientSocket!=null;
	}

	@Override
	public boolean isStreamable() throws IOException {
		if (selector==null || serverSocket==null) {
			return true;
		}

		// Does not block; any client already waiting is accepted and immediately closed. The
		// result is true in every case.
		selector.selectNow();
		Set<SelectionKey> selectedKeys = selector.selectedKeys();
		if (selectedKeys!=null && selectedKeys.size()>0) {
			Iterator<SelectionKey> it = selectedKeys.iterator();

			SelectionKey key;

			while (it.hasNext()) {
				key = (SelectionKey) it.next();
				it.remove();
				if (key.isAcceptable()){

					serverSocket.accept().close();
				}
			}
		}
		return true;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		if(inputStream==null && clientSocket!=null) {
			inputStream=clientSocket.getInputStream();
		}
		return inputStream;
	}

}
