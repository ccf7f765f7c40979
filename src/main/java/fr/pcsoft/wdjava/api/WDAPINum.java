package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Fonctions WL de conversion des nombres.
 */
public class WDAPINum
{
	public static WDObjet numeriqueVersChaine(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		// Numeric values keep their own text. Anything else goes through BigDecimal with trailing
		// zeros dropped, so "2.500" gives "2.5".
		if (v.isNumerique())
		{
			return new WDChaineU(v.getString());
		}
		return new WDChaineU(OutilsAPI.decimal(v).stripTrailingZeros().toPlainString());
	}

	/**
	 * Format "[%][0][longueur][.décimales](d|f|x|X)" : d entier, f décimales fixes, x hexadécimal.
	 * Un 0 devant la longueur complète de zéros à gauche jusqu'à cette longueur ; sans lui le
	 * nombre est cadré à droite par des espaces sur cette longueur. Le séparateur décimal est le
	 * point.
	 */
	public static WDObjet numeriqueVersChaine(WDObjet valeur, String format)
	{
		String f = format.trim();
		if (f.startsWith("%"))
		{
			f = f.substring(1);
		}
		if (f.isEmpty())
		{
			return numeriqueVersChaine(valeur);
		}
		// For "%08.2f": type f, taille "08.2", zero padding, width 8, 2 decimals.
		char type = f.charAt(f.length() - 1);
		String taille = f.substring(0, f.length() - 1);
		boolean bZeros = taille.startsWith("0");
		int point = taille.indexOf('.');
		int longueur = lireEntier(point >= 0 ? taille.substring(0, point) : taille);
		// Without a point, 6 decimals.
		int decimales = point >= 0 ? lireEntier(taille.substring(point + 1)) : 6;
		BigDecimal n = OutilsAPI.decimal(valeur);
		String s;
		switch (type)
		{
			case 'd' :
				// Truncated, not rounded: 3.9 gives "3".
				s = n.setScale(0, RoundingMode.DOWN).toPlainString();
				break;
			case 'f' :
				s = n.setScale(decimales, RoundingMode.HALF_UP).toPlainString();
				break;
			case 'x' :
				// longValue truncates, and negatives come out in two's complement: -1 gives
				// "ffffffffffffffff".
				s = Long.toHexString(n.longValue());
				break;
			case 'X' :
				s = Long.toHexString(n.longValue()).toUpperCase();
				break;
			default :
				throw new WDException("Format numérique invalide : " + format);
		}
		// Zeros go after the minus sign: -5 with "05d" gives "-0005". A longer result is never
		// cut.
		if (bZeros && s.length() < longueur)
		{
			boolean bNegatif = s.startsWith("-");
			StringBuilder sb = new StringBuilder(bNegatif ? "-" : "");
			for (int i = s.length(); i < longueur; i++)
			{
				sb.append('0');
			}
			s = sb.append(bNegatif ? s.substring(1) : s).toString();
		}
		else if (s.length() < longueur)
		{
			// 42 with "5d" gives "   42".
			s = " ".repeat(longueur - s.length()) + s;
		}
		return new WDChaineU(s);
	}

	private static int lireEntier(String s)
	{
		// An empty width means no padding. Non-digits throw NumberFormatException.
		return s.isEmpty() ? 0 : Integer.parseInt(s);
	}
}
