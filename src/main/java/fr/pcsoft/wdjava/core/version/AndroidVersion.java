package fr.pcsoft.wdjava.core.version;

import android.os.Build;

/**
 * Versions d'Android testées par le framework, avec leur niveau d'API.
 */
public enum AndroidVersion
{
	/**
	 * Values are platform API levels, so they compare directly with Build.VERSION.SDK_INT.
	 */
	HONEYCOMB(Build.VERSION_CODES.HONEYCOMB),
	JELLY_BEAN(Build.VERSION_CODES.JELLY_BEAN),
	LOLLIPOP(Build.VERSION_CODES.LOLLIPOP),
	MARSHMALLOW(Build.VERSION_CODES.M);

	private final int numero;

	AndroidVersion(final int numero)
	{
		this.numero = numero;
	}

	public int getNumero()
	{
		return numero;
	}
}
