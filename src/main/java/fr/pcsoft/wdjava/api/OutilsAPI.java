package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Outils communs des fonctions WL : nombres exacts, dernière erreur, entrées-sorties réseau hors
 * du thread principal.
 */
final class OutilsAPI
{
	/**
	 * Volatile, so a message written on one thread is seen by reads on another. It is never null.
	 */
	private static volatile String derniereErreur = "";

	/**
	 * Daemon threads keep no process alive. Idle threads are reused and new ones are created for
	 * concurrent calls.
	 */
	private static final ExecutorService reseau = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "WL réseau");
		t.setDaemon(true);
		return t;
	});

	private OutilsAPI()
	{
	}

	static void setErreur(String message)
	{
		// A null message is stored as "", so getErreur never returns null.
		derniereErreur = message != null ? message : "";
	}

	static String getErreur()
	{
		return derniereErreur;
	}

	static WDObjet valeur(Object o)
	{
		return WDObjet.versWDObjet(o).getValeur();
	}

	static String texte(Object o)
	{
		return WDObjet.versWDObjet(o).getString();
	}

	/**
	 * Valeur décimale exacte d'un nombre, ou du nombre en tête d'un texte (0 s'il n'y en a pas).
	 */
	static BigDecimal decimal(Object o)
	{
		WDObjet v = valeur(o);
		String s = v.getString().trim();
		if (v.isNumerique())
		{
			try
			{
				// The text form keeps exact decimals: "0.1" stays 0.1, not the nearest double.
				return new BigDecimal(s);
			}
			catch (NumberFormatException e)
			{
				// Used when the numeric value's text is not valid BigDecimal syntax.
				return BigDecimal.valueOf(v.getDouble());
			}
		}
		return nombreEnTete(s);
	}

	/**
	 * Reads the number at the start of the text, using comma or point. "-12,5kg" gives -12.5,
	 * "1.2.3" gives 1.2, "-.5" gives -0.5.
	 */
	static BigDecimal nombreEnTete(String s)
	{
		s = s.trim().replace(',', '.');
		int fin = 0;
		if (fin < s.length() && (s.charAt(fin) == '-' || s.charAt(fin) == '+'))
		{
			fin++;
		}
		boolean bPoint = false;
		int debutChiffres = fin;
		while (fin < s.length() && (Character.isDigit(s.charAt(fin)) || (s.charAt(fin) == '.' && !bPoint)))
		{
			bPoint |= s.charAt(fin) == '.';
			fin++;
		}
		String n = s.substring(0, fin);
		// A trailing point is dropped, so "3." gives 3.
		if (n.endsWith("."))
		{
			n = n.substring(0, n.length() - 1);
		}
		// If only a sign or nothing was read ("abc", "-", "+."), the result is 0.
		if (n.length() <= debutChiffres)
		{
			return BigDecimal.ZERO;
		}
		return new BigDecimal(n.startsWith("+") ? n.substring(1) : n);
	}

	/**
	 * Un entier, un entier sur 8 octets ou un réel selon la valeur.
	 */
	static WDObjet nombre(BigDecimal n)
	{
		// Zero is an integer whatever its scale. Otherwise 3.00 is an integer and 2.50 is a real,
		// 2.5.
		if (n.signum() == 0 || n.stripTrailingZeros().scale() <= 0)
		{
			try
			{
				long l = n.longValueExact();
				// Values that fit in 32 bits give WDEntier, and 3000000000 gives WDEntier8. Above
				// the long range the value becomes a WDReel.
				return l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? new WDEntier((int) l) : new WDEntier8(l);
			}
			catch (ArithmeticException e)
			{
				// au-delà d'un entier sur 8 octets
			}
		}
		return new WDReel(n.doubleValue());
	}

	/**
	 * Exécute une entrée-sortie réseau hors du thread principal (Android l'y interdit) et en
	 * attend la fin.
	 */
	static <T> T horsThreadPrincipal(Callable<T> travail) throws Exception
	{
		// Already off the main thread, so the work runs here with no thread switch.
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			return travail.call();
		}
		try
		{
			// The main thread blocks until the work ends.
			return reseau.submit(travail).get();
		}
		catch (ExecutionException e)
		{
			// The cause is unwrapped so callers see the work's own exception. call() can only
			// throw an Exception, so any other cause is an Error.
			Throwable cause = e.getCause();
			if (cause instanceof Exception)
			{
				throw (Exception) cause;
			}
			throw (Error) cause;
		}
	}
}
