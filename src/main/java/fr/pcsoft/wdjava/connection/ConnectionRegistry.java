/*
 * Keeps a process-wide map from connection names to BaseConnection2 objects and sends each named
 * operation through it. The open methods check the name, the port and that the name is free, then
 * build a SocketConnection, DatagramConnection or TcpServerConnection and register it. The other
 * public operations look the connection up with getConnection, delegate to it, and turn an
 * IOException into a ConnectionError with a resource message. Map access runs in static
 * synchronized methods, while settings on one connection are changed under that connection's own
 * lock.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;

public class ConnectionRegistry {
	/**
	 * Message keys for MessageResources, built once when the class loads; each method picks its
	 * key by array index.
	 */
	private static final String[] encodedMessages = {

			decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			, decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))
			,decodeString(prepareChars(""))};
	/**
	 * Maps names to BaseConnection2; stays null until the first register, so every reader checks
	 * for null first, and it is only touched under the class lock.
	 */
	private static HashMap connections = null;
	public static boolean active = true;
	public static boolean tcpNoDelay = true;
	
	/**
	 * Applies a per-character XOR in place: position c uses one of five constants picked by c%5,
	 * so the key repeats every five characters; the result is interned.
	 */
	private static String decodeString(char[] pacChaine) {
		int xi;
		// On décode la chaîne.
		int c;
		for (c = 0, xi = pacChaine.length; xi > c; c++) { 
			final char acCur = pacChaine[c];
			final int n;
			switch (c%5) {
				case 0: n = 0x7b; break; // '{' => 0x7b
				case 1: n = 0x30; break; // '0' => 0x30
				case 2: n = 0x57; break; // 'W' => 0x57
				case 3: n = 0x16; break;
				default: n = 0x3c; break; // '<' => 0x3c
			}
			pacChaine[c] = (char) (acCur ^ n);
		} 
		return new String(pacChaine).intern();
	}
	
	private static char[] prepareChars(String s) {
		char[] a = s.toCharArray();
    	if(a.length < 2) {
    		a[0] = (char) (a[0] ^ 0x3c);
    	}
    	return a;
	}

	static {
		// Runs once at class load, so the project listener exists before any connection can be
		// registered.
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectCloseListener());
	}
	
	/**
	 * Returns the registered connection, or null; when abThrowError is set, a missing name first
	 * raises a WDErreurManager error with that name as argument.
	 */
	private static final synchronized BaseConnection2 getConnection(String pConnection, boolean abThrowError) {
		BaseConnection2 connexion = null;
		
		if (connections != null) {
			connexion = (BaseConnection2)connections.get(pConnection);
			if (connexion != null)
				return connexion;
		}
		
		
		if (abThrowError) {
			WDErreurManager.declencherErreur(MessageResources.getGroupMessageWithArg(encodedMessages[0], pConnection));
		}
		return null;
	}
	
	/**
	 * @param property
	 *            1 for the address, 2 for the port
	 */
	public static final String getConnectionProperty(String psName, int property) {
		BaseConnection2 connexion = getConnection(psName, true);
		// Locks the connection so this read cannot interleave with configure changing the same
		// object.
		synchronized (connexion) {
			String psResult;
			if (property == 1) {
				psResult = connexion.getAddress2();
			} else if (property == 2) {
				// A negative port comes back as an empty string, e.g. -1 gives "" while 8080 gives
				// "8080".
				final int port = connexion.getPort();
				if (port >= 0)
					psResult = String.valueOf(port);
				else
					psResult = "";
			} else {
				// Any property other than 1 or 2 raises an error and yields an empty string.
				WDErreurManager.declencherErreur(MessageResources.getGroupMessage(encodedMessages[13]));
				psResult = "";
			}
			return psResult;
		}

	}

	/**
	 * Closes each registered connection and swallows its exception so one failure does not stop
	 * the rest; the entries themselves stay in the map.
	 */
	static final synchronized void closeAll() {
		if (connections != null) {
			// On ferme toutes les connexions en cours
			for (BaseConnection2 connexion : (Collection<BaseConnection2>) connections.values()) {
				try {
					connexion.close3();
				} catch (Exception e) {
				}
			}
		}

	}

	public static final void closeConnection(String psNomConn) throws ConnectionError {
		BaseConnection2 connexion = getConnection(psNomConn, true);

		try {
			// Fermeture de la connection
			connexion.close3();
			// Unregister runs only after close3 succeeds; if close3 throws, the name stays
			// registered.
			unregister(psNomConn);
		} catch (IOException e) {
			throw new ConnectionError(MessageResources.getGroupMessageWithArg(encodedMessages[3], psNomConn), e.getMessage());
		}
	}

	public static final void configure(String pNomConn, int abyteMode, String pszTerminator) {
		BaseConnection2 connexion = getConnection(pNomConn, true);

		// Valid modes are 0 to 3 inclusive.
		if (abyteMode < 0 || abyteMode > 3) {
			WDErreurManager.declencherErreur(MessageResources.getGroupMessage(encodedMessages[1]));
		}
		// Mode and terminator are set under the connection's lock, so another thread locking the
		// same connection never sees only one of them changed.
		synchronized (connexion) {
			// On change le mode
			connexion.setMode(abyteMode);
			connexion.setTerminator(pszTerminator);
		}
	}

	/**
	 * A second register under the same name replaces the earlier entry without closing it; the
	 * open methods call isRegistered first for that reason.
	 */
	public static final synchronized void register(String psName, BaseConnection2 conn) {
		if (connections==null)
			connections = new HashMap();
		connections.put(psName, conn);
	}
	
	public static final void writeBytes(String pConnection, byte[] paiArray) throws ConnectionError {
		BaseConnection2 connexion = getConnection(pConnection, true);
		try {
			connexion.send(paiArray);
		} catch (IOException e) {
			throw new ConnectionError(MessageResources.getGroupMessage(encodedMessages[2]), e.getMessage());
		}
	}
	
	public static final void writeBytesTo(String pNomConn, byte[] paiArray, String pNomHost, int pPort) throws ConnectionError {
		BaseConnection2 connexion = getConnection(pNomConn, true);
		try {
			// Passes the explicit host and port to handleData, whereas writeBytes calls send with
			// the bytes alone.
			connexion.handleData(paiArray, pNomHost, pPort);
		} catch (IOException e) {
			throw new ConnectionError(MessageResources.getGroupMessageWithArg(encodedMessages[2], pNomConn), e.getMessage());
		}
	}
	
	public static final boolean openDatagram(String pNomConn, int pPort, String pNomHost, int pLocalPort) throws ConnectionError {
			
		BaseConnection2 adr = null;

		// Gestion du nom de la connection
		if (pNomConn == null || pNomConn.equals("")) {
			WDErreurManager.declencherErreur(MessageResources.getGroupMessage(encodedMessages[5]));
		}

		// Ports must lie in 1..65535; for example 0 or 70000 raises an error carrying the port.
		if (pPort < 1 || pPort > 65535) {
			WDErreurManager.declencherErreur(MessageResources.getGroupMessageWithArg(encodedMessages[9], String.valueOf(pPort)));
		}
			
		// Rejects a name already in use so register cannot overwrite a live connection.
		if (isRegistered(pNomConn)){
			WDErreurManager.declencherErreur(MessageResources.getGroupMessageWithArg(encodedMessages[8], pNomConn));
		}	
			
		try{
			adr = new SocketConnection(pPort, pNomHost, pLocalPort);
			if (adr != null){
				register(pNomConn, adr);
				return true;
			}	
		}catch (IOException e) { 			
			String message;
			// An unresolved host gets its own message; every other IOException gets a generic one.
			if (e instanceof UnknownHostException){
				message = MessageResources.getGroupMessage(encodedMessages[12]);
			}else
				message = MessageResources.getGroupMessage(encodedMessages[11]);
			throw new ConnectionError(message,e.getMessage());
		} 
		
		return false;
	}

	/**
	 * Synchronized so the isRegistered check and the later register happen under one class lock.
	 */
	public static final synchronized boolean openConnection(String pNomConn, String pNomHote, int pPort, boolean bDatagram) throws ConnectionError {
		BaseConnection2 adr = null;

		// Gestion du nom de la connection
		if (pNomConn == null || pNomConn.equals("")) {
			WDErreurManager.declencherErreur(MessageResources.getGroupMessage(encodedMessages[5]));
		}

		if (pPort < 1 || pPort > 65535) {
			WDErreurManager.declencherErreur(MessageResources.getGroupMessageWithArg(encodedMessages[9], String.valueOf(pPort)));
		}
			
		if (isRegistered(pNomConn)){
			WDErreurManager.declencherErreur(MessageResources.getGroupMessageWithArg(encodedMessages[8], pNomConn));
		}	
			
		try{
			if (bDatagram)
				adr = new DatagramConnection(pPort, pNomHote);
			else
				adr = new TcpServerConnection(pPort, pNomHote);
			if (adr != null){
				register(pNomConn, adr);
				return true;
			}	
		}catch (IOException e) { 			
			String message = MessageResources.getGroupMessageWithArg(encodedMessages[6], pNomConn);
			// Si l'erreur est une erreur de nom, on ajoute au message d'erreur une indication pour savoir quel nom le système a eu du mal à résoudre
			if (e instanceof UnknownHostException) {
				message += '\n' + MessageResources.getGroupMessageWithTwoArgs(encodedMessages[7], String.valueOf(pPort), pNomHote);
			}
			throw new ConnectionError(message, e.getMessage());
		} 
			
		return false;
	}

	public static final byte[] receive(String pConnection, boolean bRead, int pLength, int pMaxLength) throws ConnectionError {
		// When bRead is false, pLength is used as the wait time and made non-negative, e.g. -500
		// becomes 500; when bRead is true the wait stays 0.
		int witeTime = 0;
		if (!bRead) {
			witeTime = Math.abs(pLength);
		}

		BaseConnection2 connexion = getConnection(pConnection, true);
		byte[] data = null;

		try {
			// On SocketTimeoutException the catch below leaves data null, so callers must treat a
			// null result as no data.
			data = connexion.receive(witeTime, pMaxLength);
		} catch(SocketTimeoutException e) {
            // Quand la lecture d'une connexion tcp n'a pas eu de réponse dans le délai imparti alors on ignore.
        } catch (IOException eio) {
			throw new ConnectionError(MessageResources.getGroupMessage(encodedMessages[4]), eio.getMessage());
		}
		
		return data;
	}

	public static final synchronized boolean isRegistered(String psName) {
		return connections==null?false:connections.containsKey(psName);
	}
	
	public static final boolean waitAvailable(String psName, int delai) throws ConnectionError {
		BaseConnection2 connexion = getConnection(psName, true);
		try {
			// Negative delays are clamped to zero, e.g. -5 becomes 0.
			return connexion.waitForData(Math.max(0, delai));
		} catch (IOException e) {
			throw new ConnectionError(MessageResources.getGroupMessageWithArg(encodedMessages[3], psName), e.getMessage());
		}
	}

	public static final synchronized void unregister(String psName) {
		if (connections==null)
			return;
		
		// remove returns the old entry, so reset runs only when the name was present; unknown
		// names are ignored.
		BaseConnection2 conn = (BaseConnection2)connections.remove(psName);
		if (conn!=null){
			conn.reset();
		}
	}
	
	public static final boolean isReady(String pConnection) throws ConnectionError {
		BaseConnection2 connexion = getConnection(pConnection, true);

		try {
			return connexion.isStreamable();
		} catch (IOException e) {
			throw new ConnectionError(MessageResources.getGroupMessageWithArg(encodedMessages[3], pConnection), e.getMessage());
		}
	}

	public static final String createHandle(String pConnection) throws ConnectionError {	
		BaseConnection2 baseConnexion = getConnection(pConnection, true);
		try {
			// The SocketConnection from reconnect is registered under a fresh key from
			// CoreCodec.generateKey(16), and that key is returned as the handle; the original
			// connection stays registered under its own name.
			SocketConnection connexion = baseConnexion.reconnect();
			if (connexion==null){
				throw new ConnectionError(MessageResources.getGroupMessageWithArg(encodedMessages[10],pConnection));
			}
			final String pcHandle = CoreCodec.generateKey(16);
			register(pcHandle, connexion);
			return pcHandle;
		} catch (IOException e) {
			throw new ConnectionError(MessageResources.getGroupMessageWithArg(encodedMessages[3], pConnection), e.getMessage());
		}
	}

}
