package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Ouvre une socket RFCOMM vers un appareil Bluetooth, par son adresse et le service visé.
 */
public class BluetoothConnector
{
	// Services nommés par leur classe de service Bluetooth (numéros attribués du SIG Bluetooth).
	private static final String SERVICE_IMPRESSION_DIRECTE = "DirectPrintingServiceClass_UUID";
	private static final String UUID_IMPRESSION_DIRECTE = "00001118-0000-1000-8000-00805f9b34fb";

	private static final BluetoothConnector instance = new BluetoothConnector();

	public static BluetoothConnector getInstance()
	{
		return instance;
	}

	/**
	 * Fails when the device has no adapter or it is off, before any address or service is checked.
	 */
	static BluetoothAdapter getAdapter() throws BluetoothException
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
		{
			throw new BluetoothException("Bluetooth absent sur cet appareil.");
		}
		if (!adapter.isEnabled())
		{
			throw new BluetoothException("Bluetooth inactif.");
		}
		return adapter;
	}

	static UUID getUUID(String service) throws BluetoothException
	{
		// The named service matches without regard to case; any other text must be a UUID string.
		if (SERVICE_IMPRESSION_DIRECTE.equalsIgnoreCase(service))
		{
			return UUID.fromString(UUID_IMPRESSION_DIRECTE);
		}
		try
		{
			return UUID.fromString(service);
		}
		catch (IllegalArgumentException e)
		{
			throw new BluetoothException("Service Bluetooth inconnu : " + service);
		}
	}

	/** La socket rendue est connectée ; l'appel attend que la pile Bluetooth aboutisse ou échoue. */
	public BluetoothSocket createSocket(String adresse, String service) throws BluetoothException, IOException
	{
		return createSocket(adresse, service, 0);
	}

	/** Avec un délai (ms, 0 pour aucun) au bout duquel la connexion en cours est abandonnée. */
	public BluetoothSocket createSocket(String adresse, String service, int delai) throws BluetoothException, IOException
	{
		BluetoothAdapter adapter = getAdapter();
		if (!BluetoothAdapter.checkBluetoothAddress(adresse))
		{
			throw new BluetoothException("Adresse Bluetooth invalide : " + adresse);
		}
		BluetoothDevice appareil = adapter.getRemoteDevice(adresse);
		final BluetoothSocket socket = appareil.createRfcommSocketToServiceRecord(getUUID(service));
		// A discovery in progress slows connections down, so it is stopped before connecting.
		adapter.cancelDiscovery();
		// A delay of 0 or less blocks until connect ends; 5000 waits at most 5 s.
		if (delai <= 0)
		{
			socket.connect();
			return socket;
		}
		// Written by the connecting thread, and read only once that thread has ended.
		final IOException[] echec = new IOException[1];
		Thread connexion = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					socket.connect();
				}
				catch (IOException e)
				{
					echec[0] = e;
				}
			}
		});
		connexion.start();
		try
		{
			connexion.join(delai);
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is restored, then the state is checked as after a normal wait.
			Thread.currentThread().interrupt();
		}
		if (connexion.isAlive())
		{
			// Closing the socket makes the pending connect fail, which ends the connecting thread.
			socket.close();
			throw new IOException("Connexion Bluetooth à " + adresse + " : délai de " + delai + " ms dépassé.");
		}
		if (echec[0] != null)
		{
			socket.close();
			throw echec[0];
		}
		return socket;
	}
}
