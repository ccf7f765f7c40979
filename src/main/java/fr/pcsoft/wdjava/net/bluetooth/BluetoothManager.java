package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;

/**
 * Ouvre une socket serveur RFCOMM qui attend les connexions à un service.
 */
public class BluetoothManager
{
	private static final BluetoothManager instance = new BluetoothManager();

	public static BluetoothManager getInstance()
	{
		return instance;
	}

	/**
	 * Uses the same adapter checks and service names as BluetoothConnector; the caller accepts
	 * connections on the returned socket and closes it.
	 */
	public BluetoothServerSocket createServerSocket(String nomService, String service) throws BluetoothException, IOException
	{
		return BluetoothConnector.getAdapter().listenUsingRfcommWithServiceRecord(nomService, BluetoothConnector.getUUID(service));
	}
}
