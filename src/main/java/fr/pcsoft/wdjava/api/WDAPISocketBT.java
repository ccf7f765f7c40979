package fr.pcsoft.wdjava.api;

import android.bluetooth.BluetoothSocket;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothConnector;
import fr.pcsoft.wdjava.net.bluetooth.BluetoothException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sockets Bluetooth (RFCOMM) nommées. socketExiste et socketFerme de WDAPISocket les voient par
 * existe et ferme.
 */
public class WDAPISocketBT
{
	/**
	 * Every access holds this map's lock; sockets are closed only after leaving it.
	 */
	private static final Map<String, BluetoothSocket> sockets = new HashMap<String, BluetoothSocket>();

	/** Connecte la socket nommée au service de l'appareil ; Faux si la connexion échoue. */
	public static WDObjet socketConnecteBluetooth(String nom, String service, String adresse, int delai)
	{
		BluetoothSocket socket;
		try
		{
			socket = BluetoothConnector.getInstance().createSocket(adresse, service, delai);
		}
		catch (BluetoothException | IOException | SecurityException e)
		{
			// Returns false without setting the WL error; only the debug log keeps the cause.
			DebugLog.log("socketConnecteBluetooth " + nom + " " + adresse + " : " + e.getMessage());
			return new WDBooleen(false);
		}
		BluetoothSocket ancienne;
		synchronized (sockets)
		{
			// An existing name is not refused: the new socket replaces it and the old one is
			// closed.
			ancienne = sockets.put(nom, socket);
		}
		fermer(ancienne);
		return new WDBooleen(true);
	}

	public static boolean existe(String nom)
	{
		synchronized (sockets)
		{
			return sockets.containsKey(nom);
		}
	}

	/** Ferme la socket nommée ; faux s'il n'y en a pas. */
	public static boolean ferme(String nom)
	{
		BluetoothSocket socket;
		synchronized (sockets)
		{
			socket = sockets.remove(nom);
		}
		fermer(socket);
		// Close errors are only logged; the result tells just whether the name existed.
		return socket != null;
	}

	/**
	 * Accepts null so callers can pass the result of put or remove directly.
	 */
	private static void fermer(BluetoothSocket socket)
	{
		if (socket != null)
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				DebugLog.log("socketFerme : " + e.getMessage());
			}
		}
	}
}
