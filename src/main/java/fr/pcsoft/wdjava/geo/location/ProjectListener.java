/*
 * Project listener that reacts only to project closing, by releasing the geolocation service when
 * an instance exists; the title, charset and low-memory events do nothing.
 */
package fr.pcsoft.wdjava.geo.location;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.geo.GeoException;

/**
 * Libère le service de géolocalisation à la fermeture du projet.
 */
final class ProjectListener implements EcouteurProjet
{
	@Override
	public void onChangementTitre(String nouveauTitre)
	{
	}

	@Override
	public void onCharsetChanged(String charset)
	{
	}

	@Override
	public void onFermetureProjet()
	{
		if (GeoLocationService.hasInstance())
		{
			try
			{
				GeoLocationService.getInstance().release();
			}
			catch (GeoException e)
			{
				// A release failure is logged and not rethrown, so project closing carries on.
				DebugLog.logError(e.getMessage(), e);
			}
		}
	}

	@Override
	public void onLowMemory()
	{
	}
}
