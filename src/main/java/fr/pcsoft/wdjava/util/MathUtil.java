/*
 * Forwards to MathUtils.round, so both classes round alike.
 */
package fr.pcsoft.wdjava.util;

public class MathUtil
{
	public static double round(double valeur, int nbDecimales)
	{
		return MathUtils.round(valeur, nbDecimales);
	}
}
