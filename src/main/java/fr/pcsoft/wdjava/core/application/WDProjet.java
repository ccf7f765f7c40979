package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import fr.pcsoft.wdjava.core.service.LocalService;

/**
 * Le projet en cours : ses paramètres et les écouteurs de ses évènements. La classe projet de
 * l'application en hérite et redéfinit les paramètres qu'elle fixe ; la dernière instance créée
 * est le projet courant.
 */
public class WDProjet
{
	/**
	 * Current project: the last one constructed, or a default created on first request.
	 */
	private static WDProjet instance = null;

	/**
	 * Copy-on-write, so listeners may register or unregister during a notification without
	 * breaking the loop.
	 */
	private final List<EcouteurProjet> ecouteurs = new CopyOnWriteArrayList<EcouteurProjet>();

	private final AtomicInteger nbThreadsSecondaires = new AtomicInteger();

	private String titreSuivant = null;

	public WDProjet()
	{
		// Same lock as the static synchronized getInstance, so a creation and a lookup never
		// interleave.
		synchronized (WDProjet.class)
		{
			// les écouteurs inscrits avant la création de la classe projet lui restent attachés
			if (instance != null)
			{
				ecouteurs.addAll(instance.ecouteurs);
			}
			instance = this;
		}
	}

	public static synchronized WDProjet getInstance()
	{
		if (instance == null)
		{
			new WDProjet();
		}
		return instance;
	}

	public static boolean isFrameworkUS()
	{
		return false;
	}

	public void ajouterEcouteurProjet(final EcouteurProjet ecouteur)
	{
		// A listener already present (by equals) is not added twice.
		if (!ecouteurs.contains(ecouteur))
		{
			ecouteurs.add(ecouteur);
		}
	}

	/**
	 * Fin de l'application : chaque écouteur libère ce qu'il tient.
	 */
	public void fermerProjet()
	{
		for (final EcouteurProjet ecouteur : ecouteurs)
		{
			ecouteur.onFermetureProjet();
		}
		// Cleared after the loop, so every listener present at the start gets its callback before
		// the list is emptied.
		ecouteurs.clear();
	}

	/**
	 * Le système demande à l'application de libérer de la mémoire.
	 */
	public void notifierMemoireFaible()
	{
		for (final EcouteurProjet ecouteur : ecouteurs)
		{
			ecouteur.onLowMemory();
		}
	}

	public String getNomApplication()
	{
		final Context context = WDAppManager.getAppContext();
		final PackageManager pm = context.getPackageManager();
		// The label may be any CharSequence; String.valueOf turns it into a String.
		return String.valueOf(context.getApplicationInfo().loadLabel(pm));
	}

	public String getPackageRacine()
	{
		return WDAppManager.getAppContext().getPackageName();
	}

	/** Les chaînes du projet sont en Unicode. */
	public String getCharset()
	{
		return "UTF-8";
	}

	/** Projet en français. */
	public int getLangueCourante()
	{
		return 1;
	}

	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	public String getFormatMasqueHeure()
	{
		return "HH:MM";
	}

	/**
	 * Masque des durées relatives ; null si le projet n'en définit pas (les messages du framework
	 * servent alors), de même pour les noms des mois et des jours.
	 */
	public String getFormatMasqueDureeRelative(final int numero)
	{
		return null;
	}

	public String getMoisAnnee()
	{
		return null;
	}

	public String getJourSemaine()
	{
		return null;
	}

	public boolean isUniteAffichageLogique()
	{
		return true;
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	/**
	 * Vrai si l'application cible au moins ce niveau d'API Android.
	 */
	public boolean isVersionCompatible(final int version)
	{
		// Example: with target 33, version 30 gives true and version 34 gives false.
		return WDAppManager.getApplicationInfo().targetSdkVersion >= version;
	}

	/**
	 * Titre de la prochaine fenêtre ou boîte de dialogue ouverte ; il ne sert qu'une fois.
	 */
	public synchronized String getTitreSuivant()
	{
		// Read and cleared under the same lock, so two openings can't both take the title.
		final String titre = titreSuivant;
		titreSuivant = null;
		return titre;
	}

	public synchronized void setTitreSuivant(final String titre)
	{
		titreSuivant = titre;
	}

	public void notifCreationThreadWLSecondaire()
	{
		nbThreadsSecondaires.incrementAndGet();
	}

	/**
	 * Le service local qui garde les threads WL, s'il est démarré.
	 */
	public LocalService getServiceLocal(final boolean bPourThread)
	{
		return LocalService.getInstance();
	}
}
