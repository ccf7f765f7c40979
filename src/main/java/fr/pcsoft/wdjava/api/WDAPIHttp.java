package fr.pcsoft.wdjava.api;

/**
 * Réglages des fonctions HTTP.
 */
public class WDAPIHttp
{
	/**
	 * In milliseconds. Volatile so that a value set on one thread is seen by the others.
	 */
	private static volatile int timeout = 20000;

	/**
	 * Délai maximal des requêtes HTTP, en millisecondes.
	 */
	public static void HTTPTimeout(int delai)
	{
		timeout = delai;
	}
}
