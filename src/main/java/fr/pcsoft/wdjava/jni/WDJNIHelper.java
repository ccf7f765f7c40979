package fr.pcsoft.wdjava.jni;

/**
 * Appels de la bibliothèque native du runtime. Cette application n'embarque pas de bibliothèque
 * native : chaque appel échoue avec une WDJNIException, que les appelants traitent comme une
 * erreur de la fonction.
 */
public class WDJNIHelper
{
	/**
	 * Builds a new exception on each call, naming the module and function numbers, e.g. "No native
	 * library for module 3, function 12."
	 */
	private static WDJNIException absente(int module, int fonction)
	{
		return new WDJNIException("No native library for module " + module + ", function " + fonction + ".");
	}

	/**
	 * Never returns normally, and neither do the typed variants below, so their return values are
	 * never produced.
	 */
	public static void call(int module, int fonction, Object... parametres) throws WDJNIException
	{
		throw absente(module, fonction);
	}

	public static String callString(int module, int fonction, Object... parametres) throws WDJNIException
	{
		throw absente(module, fonction);
	}

	public static int callInt(int module, int fonction, Object... parametres) throws WDJNIException
	{
		throw absente(module, fonction);
	}

	public static long callLong(int module, int fonction, Object... parametres) throws WDJNIException
	{
		throw absente(module, fonction);
	}

	public static boolean callBoolean(int module, int fonction, Object... parametres) throws WDJNIException
	{
		throw absente(module, fonction);
	}
}
