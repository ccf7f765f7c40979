package fr.pcsoft.wdjava.geo.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;

import java.util.UUID;

/**
 * Cette classe intercepte les messages de l'alertemanager en provevance du
 * système Android Cela ne devrait être utilisé que par la classe GeoLocationService.<br>
 * <br>
 *
 */
class ProximityAlertReceiver extends BroadcastReceiver
{
	private final static String	EXTRA_KEY				= toString(toCharArray(""));
	private final static String	ACTION_PREFIX				= toString(toCharArray(""));

	PendingIntent										pendingIntent	= null;

	private WDCallback											callback			= null;

	private int											id					= 0;

	private final String								actionToken		= UUID.randomUUID().toString();

	final GeoLocationService						service;

	/**
	 * Construit un objet de type ProximityAlertReceiver.
	 * 
	 * @param _configgeo
	 * @param _context
	 * @param _callback
	 */
	public ProximityAlertReceiver(GeoLocationService _configgeo, Context _context,
			WDCallback _callback)
	{
		super();
		service = _configgeo;
		id = GeoLocationService.nextAlertId++;

		// On créé un pending intent que l'on va utilisé avec le systeme android
		Intent intent = new Intent(this.getActionName());
		intent.setPackage(_context.getPackageName());
		pendingIntent = PendingIntent.getBroadcast(_context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		callback = _callback;
	}

	private final String getActionName()
	{
		return ACTION_PREFIX + id + "." + actionToken;
	}

	/**
	 * Créé un intent filter.
	 * 
	 * @return l'intent filter.
	 */
	IntentFilter createIntentFilter()
	{
		// On créé l'intent filter qui informe le systeme sur ce qui doit s'exécuter
		return new IntentFilter(this.getActionName());
	}

	private static String toString(char[] arr)
	{
		for (int i = 0, nb = arr.length; nb > i; i++)
		{
			char c = arr[i];
			char m;
			switch (i % 5)
				{
					case 0:
						m = '!';
						break;
					case 1:
						m = 'm';
						break;
					case 2:
						m = 'o';
						break;
					case 3:
						m = 7;
						break;
					default:
						m = '$';
				}
			arr[i] = (char) (c ^ m);
		}
		// On renvoie la chaine décryptée
		return new String(arr).intern();
	}

	private static char[] toCharArray(String _string)
	{
		char[] result = _string.toCharArray();
		if (result.length < 2)
			result[0] ^= '$';
		return result;
	}

	/**
	 * Permet de supprimer l'alerte de proximité.
	 * 
	 * @param _context
	 *           le contexte (une activité par exemple).
	 * @param _locationmanager
	 *           le gestionnaire de géolocation.
	 */
	void removeAlert(Context _context, LocationManager _locationmanager)
	{
		if (pendingIntent != null && _locationmanager != null)
			_locationmanager.removeProximityAlert(pendingIntent);
		// Et pour finir on se désinscrit
		_context.unregisterReceiver(this);
		if (service.proximityReceivers != null)
			service.proximityReceivers.remove(this);

	}

	public int getId()
	{
		return id;
	}

	@Override
	public void onReceive(Context _context, Intent _intent)
	{
		if (callback != null)
		{
			Bundle extras = _intent.getExtras();
			boolean extraValue = extras.getBoolean(EXTRA_KEY);
			int nb = callback.getParameterCount();
			WDObjet[] params = new WDObjet[nb];
			if (nb >= 1)
				params[0] = WDCallback.wrap(extraValue);
			if (nb >= 2)
				params[1] = WDCallback.wrap(id);
			// On appelle le callback associé à cet écouteur
			WDObjet result = callback.execute(params);
			// Si le résultat n'est pas nul
			if (result != null
					// Et que ce n'est pas un void
					&& !(result instanceof WDVoid)
					// Et que le boolean est impémenté et vaut false
					&& !result.getBoolean())
				// Cela signifie que l'on ne veut plus de l'alerte.
				this.removeAlert(_context, service.locationManager);
		}
	}
}
