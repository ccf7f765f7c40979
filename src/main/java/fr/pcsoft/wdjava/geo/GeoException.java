/*
 * Exception for geolocation code, built from a message alone or with a numeric code that
 * CodedException keeps.
 */
package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.error.CodedException;

/**
 * Erreur du service de géolocalisation.
 */
public class GeoException extends CodedException
{
	public GeoException(String message)
	{
		super(message);
	}

	public GeoException(int nCode, String message)
	{
		super(nCode, message);
	}
}
