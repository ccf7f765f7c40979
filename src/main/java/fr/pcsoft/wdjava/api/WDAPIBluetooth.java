/*
 * Reads and switches the default Android Bluetooth adapter, lists paired devices, and reads a
 * listed device's name. btListePeripherique gives each device a numeric identifier through the
 * shared adresses list. btInfoPeripherique turns an identifier back into an address, so it only
 * knows devices that a listing has already returned. Every public method is synchronized on the
 * class, and this lock is what guards the list. A missing adapter gives a neutral result, while a
 * SecurityException is reported through WDErreurManager.
 */
package fr.pcsoft.wdjava.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fonctions Bluetooth (btXxx) sur l'adaptateur Bluetooth d'Android.
 */
public class WDAPIBluetooth
{
	// États rendus par btEtat.
	private static final int ETAT_ABSENT = 0;
	private static final int ETAT_ACTIF = 1;
	private static final int ETAT_ACTIVATION = 2;
	private static final int ETAT_DESACTIVATION = 3;
	private static final int ETAT_INACTIF = 4;

	/**
	 * btInfoPeripherique only answers info code 1 (the name); any other code is reported as an
	 * error.
	 */
	private static final int INFO_NOM = 1;

	// Les identifiants des appareils listés sont leur rang dans cette liste d'adresses, qui ne fait
	// que grandir : un identifiant reste celui du même appareil d'une liste à l'autre.
	private static final List<String> adresses = new ArrayList<String>();

	public static synchronized WDObjet btEtat()
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
		{
			return new WDEntier(ETAT_ABSENT);
		}
		// Any state not matched below, STATE_OFF included, gives ETAT_INACTIF (4).
		switch (adapter.getState())
		{
			case BluetoothAdapter.STATE_ON:
				return new WDEntier(ETAT_ACTIF);
			case BluetoothAdapter.STATE_TURNING_ON:
				return new WDEntier(ETAT_ACTIVATION);
			case BluetoothAdapter.STATE_TURNING_OFF:
				return new WDEntier(ETAT_DESACTIVATION);
			default:
				return new WDEntier(ETAT_INACTIF);
		}
	}

	public static synchronized WDObjet btActive(boolean actif)
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
		{
			WDErreurManager.reportError("btActive : Bluetooth absent sur cet appareil.");
			return new WDBooleen(false);
		}
		try
		{
			// The boolean is the adapter's answer to the request; while the change is under way,
			// btEtat reports it as ETAT_ACTIVATION (2) or ETAT_DESACTIVATION (3).
			return new WDBooleen(actif ? adapter.enable() : adapter.disable());
		}
		catch (SecurityException e)
		{
			WDErreurManager.reportError("btActive : " + e.getMessage());
			return new WDBooleen(false);
		}
	}

	/**
	 * Les appareils appairés, un par ligne (séparées par CR LF) : identifiant, adresse et nom,
	 * séparés par des tabulations.
	 */
	public static synchronized WDObjet btListePeripherique(int radio, int types, int options)
	{
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
		{
			return new WDChaineU("");
		}
		Set<BluetoothDevice> appareils;
		try
		{
			appareils = adapter.getBondedDevices();
		}
		catch (SecurityException e)
		{
			WDErreurManager.reportError("btListePeripherique : " + e.getMessage());
			return new WDChaineU("");
		}
		StringBuilder liste = new StringBuilder();
		if (appareils != null)
		{
			for (BluetoothDevice appareil : appareils)
			{
				if (liste.length() > 0)
				{
					liste.append("\r\n");
				}
				String nom = appareil.getName();
				// identifiant registers addresses it has not seen, so a listing is what makes a
				// device known. Example: a first listing of A then B gives 1 and 2, and a later
				// listing of only B still gives 2.
				liste.append(identifiant(appareil.getAddress())).append('\t').append(appareil.getAddress()).append('\t').append(nom == null ? "" : nom);
			}
		}
		return new WDChaineU(liste.toString());
	}

	public static synchronized WDObjet btInfoPeripherique(int identifiant, int info)
	{
		// Identifiers are 1-based ranks, so the valid range is 1..adresses.size(); 0 and
		// never-listed numbers are rejected before the adapter is touched.
		if (identifiant < 1 || identifiant > adresses.size())
		{
			WDErreurManager.reportError("btInfoPeripherique : périphérique " + identifiant + " inconnu.");
			return new WDChaineU("");
		}
		if (info != INFO_NOM)
		{
			WDErreurManager.reportError("btInfoPeripherique : information " + info + " non gérée.");
			return new WDChaineU("");
		}
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null)
		{
			return new WDChaineU("");
		}
		try
		{
			// identifiant - 1 turns the 1-based identifier back into the list index.
			String nom = adapter.getRemoteDevice(adresses.get(identifiant - 1)).getName();
			return new WDChaineU(nom == null ? "" : nom);
		}
		catch (SecurityException e)
		{
			WDErreurManager.reportError("btInfoPeripherique : " + e.getMessage());
			return new WDChaineU("");
		}
	}

	/**
	 * Linear search over a list that is never trimmed; callers reach it only from synchronized
	 * methods, which keeps the check-then-add step atomic.
	 */
	private static int identifiant(String adresse)
	{
		int rang = adresses.indexOf(adresse);
		if (rang < 0)
		{
			adresses.add(adresse);
			rang = adresses.size() - 1;
		}
		return rang + 1;
	}
}
