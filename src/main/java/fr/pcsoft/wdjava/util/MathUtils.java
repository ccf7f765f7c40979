package fr.pcsoft.wdjava.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils
{
	/**
	 * Arrondi au plus proche à nbDecimales chiffres après la virgule (0,5 s'éloigne de zéro).
	 */
	public static double round(double valeur, int nbDecimales)
	{
		// BigDecimal cannot hold NaN or the infinities, so they are returned unchanged.
		if (Double.isNaN(valeur) || Double.isInfinite(valeur))
		{
			return valeur;
		}
		// Going through Double.toString rounds the shortest decimal form, so 2.675 gives 2.68
		// rather than 2.67. -2.5 gives -3 at 0 decimals. A negative count rounds to tens: 1250 at
		// -2 gives 1300.
		return new BigDecimal(Double.toString(valeur)).setScale(nbDecimales, RoundingMode.HALF_UP).doubleValue();
	}

	public static double round(float valeur, int nbDecimales)
	{
		// Float.toString keeps 0.1f as 0.1 instead of widening it to 0.100000001490116.
		return round(Double.parseDouble(Float.toString(valeur)), nbDecimales);
	}
}
