package fr.pcsoft.wdjava.core.android;

import android.os.Build;

/**
 * Versions d'Android testées par le framework, avec leur niveau d'API (même rôle que
 * {@link fr.pcsoft.wdjava.core.version.AndroidVersion}, pour d'autres appelants).
 */
public enum AndroidVersion
{
	ICE_CREAM_SANDWICH(Build.VERSION_CODES.ICE_CREAM_SANDWICH),
	JELLY_BEAN(Build.VERSION_CODES.JELLY_BEAN),
	JELLY_BEAN_MR1(Build.VERSION_CODES.JELLY_BEAN_MR1);

	private final int numero;

	AndroidVersion(final int numero)
	{
		this.numero = numero;
	}

	/**
	 * API level to compare with Build.VERSION.SDK_INT. For example, JELLY_BEAN gives 16.
	 */
	public int getNumero()
	{
		return numero;
	}
}
