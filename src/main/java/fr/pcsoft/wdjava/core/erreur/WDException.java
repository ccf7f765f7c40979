package fr.pcsoft.wdjava.core.erreur;

/**
 * Exception WL (QUAND EXCEPTION). Non contrôlée : le code généré l'attrape autour d'appels qui
 * ne déclarent rien.
 */
public class WDException extends RuntimeException
{
	// Exception levée et pas encore traitée sur ce thread ; reset() la retire dans le finally
	// du bloc qui l'a attrapée.
	private static final ThreadLocal<WDException> s_enCours = new ThreadLocal<WDException>();

	public WDException(String message)
	{
		super(message != null ? message : "");
		// Building the exception, even if it is never thrown, makes it the thread's current one
		// and replaces the previous one.
		s_enCours.set(this);
	}

	public WDException(String message, Throwable cause)
	{
		super(message != null ? message : "", cause);
		s_enCours.set(this);
	}

	public static WDException getEnCours()
	{
		// Null on a thread with none, or after reset().
		return s_enCours.get();
	}

	public static void reset()
	{
		s_enCours.remove();
	}
}
