/*
 * Asks the location manager for updates on behalf of GeoLocationService.getLocation: starting this
 * host registers a listener on the current provider with zero minimum time and distance.
 */
package fr.pcsoft.wdjava.geo.location;

import android.location.LocationManager;

import fr.pcsoft.wdjava.core.datetime.ServiceHost;

/**
 * Gestionnaire de notifications de géolocalisation unitaire.
 *
 */
class SingleLocationRequest extends ServiceHost
{
	final GeoLocationService service;

	final LocationManager manager;

	SingleLocationRequest(GeoLocationService _geoservice,
			LocationManager _lm)
	{
		super();
		service = _geoservice;
		manager = _lm;
	}

	@Override
	protected void onStart()
	{
		// The listener is stored on the service so that getLocation's finally block can unregister
		// it afterwards.
		service.singleLocationListener = new SingleLocationListener(this);
		manager.requestLocationUpdates(service.getProviderName(), 0, 0,
				service.singleLocationListener);

	}

}
