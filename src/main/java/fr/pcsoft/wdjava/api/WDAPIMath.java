package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Fonctions WL de calcul.
 */
public class WDAPIMath
{
	/**
	 * La partie entière, sans les décimales (vers zéro).
	 */
	public static WDObjet partieEntiere(Object valeur)
	{
		// DOWN truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
		return OutilsAPI.nombre(OutilsAPI.decimal(valeur).setScale(0, RoundingMode.DOWN));
	}

	public static WDObjet partieDecimale(Object valeur)
	{
		BigDecimal n = OutilsAPI.decimal(valeur);
		// The fraction keeps the sign: -2.75 gives -0.75.
		return decimal(n.subtract(n.setScale(0, RoundingMode.DOWN)), valeur);
	}

	/**
	 * Arrondi au plus proche, 0,5 s'éloignant de zéro.
	 */
	public static WDObjet arrondi(Object valeur, int nbDecimales)
	{
		// HALF_UP: 2.5 gives 3 and -2.5 gives -3. A negative count rounds to tens, hundreds and so
		// on: 1234 with -2 gives 1200.
		return decimal(OutilsAPI.decimal(valeur).setScale(nbDecimales, RoundingMode.HALF_UP), valeur);
	}

	public static WDObjet arrondi(Object valeur)
	{
		return arrondi(valeur, 0);
	}

	public static WDObjet abs(Object valeur)
	{
		return decimal(OutilsAPI.decimal(valeur).abs(), valeur);
	}

	// un monétaire reste monétaire, tout autre nombre devient réel
	private static WDObjet decimal(BigDecimal n, Object source)
	{
		if (OutilsAPI.valeur(source) instanceof WDMonetaire)
		{
			return new WDMonetaire(n);
		}
		// doubleValue can drop digits beyond double precision.
		return new WDReel(n.doubleValue());
	}
}
