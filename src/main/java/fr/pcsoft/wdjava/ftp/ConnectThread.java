/*
 * Opens a client socket on its own thread and hands it back through a shared one-element array
 * that the caller reads after the thread finishes.
 */
package fr.pcsoft.wdjava.ftp;

import java.io.IOException;
import java.net.Socket;

class ConnectThread extends Thread {
	final Socket[] socket;
	final String host;
	final int port;
	private final FtpClient clientFile;
	
	ConnectThread(FtpClient client, Socket[] socket, String host, int port)
	{
		clientFile=client;
		this.socket=socket;
		this.host=host;
		this.port=port;
	}
	
	@Override
	public void run()
	{
		try
		{
			socket[0]=new Socket(host,port);
		}
		catch(IOException ioException)
		{
			// Pas de connexion : la socket reste nulle
		}
	} // run
}
