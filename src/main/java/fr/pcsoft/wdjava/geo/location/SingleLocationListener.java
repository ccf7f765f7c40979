package fr.pcsoft.wdjava.geo.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Écouteur d'une requête de position unitaire : la première position reçue est le résultat de la
 * requête, puis l'écoute s'arrête.
 */
final class SingleLocationListener implements LocationListener
{
	private final SingleLocationRequest requete;

	SingleLocationListener(SingleLocationRequest requete)
	{
		this.requete = requete;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// Updates stop before the result is handed over, so no later fix reaches the request, even
		// if setResult throws.
		requete.manager.removeUpdates(this);
		requete.setResult(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

	@Override
	public void onProviderEnabled(String provider)
	{
	}

	@Override
	public void onProviderDisabled(String provider)
	{
	}
}
