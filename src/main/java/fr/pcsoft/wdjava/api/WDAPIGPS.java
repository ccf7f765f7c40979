package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.Looper;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fonctions GPS (gpsXxx) sur le LocationManager d'Android. Les procédures WL sont rappelées dans
 * le thread principal, qui reçoit les notifications du fournisseur de position.
 */
public class WDAPIGPS
{
	// types de fournisseur de gpsInitParametre
	private static final int FOURNISSEUR_RESEAU = 2;
	private static final int FOURNISSEUR_CRITERES = 4;

	// critères de gpsInitParametre
	private static final int PRECISION_BASSE = 1;
	private static final int PRECISION_HAUTE = 2;
	private static final int CONSOMMATION_BASSE = 32;
	private static final int CONSOMMATION_MOYENNE = 64;
	private static final int CONSOMMATION_HAUTE = 128;

	// états passés à la procédure de gpsEtat
	private static final int ETAT_ACTIVE = 1;
	private static final int ETAT_DESACTIVE = 2;

	// délais WL en centièmes de seconde
	private static final int MS_PAR_CENTIEME = 10;

	/**
	 * "" means that no provider was chosen; fournisseur() then decides again at each call.
	 */
	private static String s_strFournisseur = "";

	private static LocationListener s_ecouteurEtat = null;

	private static LocationListener s_ecouteurDeplacement = null;

	private static LocationManager gestionnaire()
	{
		return (LocationManager) WDAppManager.getAppContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Le fournisseur choisi par gpsInitParametre, sinon le GPS s'il est actif, sinon le réseau.
	 */
	private static synchronized String fournisseur()
	{
		// Checked at each call, so the provider can change between two calls when GPS is switched
		// on or off.
		if (s_strFournisseur.isEmpty())
		{
			return gestionnaire().isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
					: LocationManager.NETWORK_PROVIDER;
		}
		return s_strFournisseur;
	}

	private static WDGeoPosition echec(String message)
	{
		OutilsAPI.setErreur(message);
		WDErreurManager.reportError(message);
		return new WDGeoPosition();
	}

	public static synchronized void gpsInitParametre(int nFournisseur, int nCriteres)
	{
		switch (nFournisseur)
		{
			case FOURNISSEUR_RESEAU :
				s_strFournisseur = LocationManager.NETWORK_PROVIDER;
				break;
			case FOURNISSEUR_CRITERES :
				Criteria criteres = new Criteria();
				// When both precisions are set, the high one wins; for power, the highest flag set
				// wins.
				if ((nCriteres & PRECISION_HAUTE) != 0)
				{
					criteres.setAccuracy(Criteria.ACCURACY_FINE);
				}
				else if ((nCriteres & PRECISION_BASSE) != 0)
				{
					criteres.setAccuracy(Criteria.ACCURACY_COARSE);
				}
				if ((nCriteres & CONSOMMATION_HAUTE) != 0)
				{
					criteres.setPowerRequirement(Criteria.POWER_HIGH);
				}
				else if ((nCriteres & CONSOMMATION_MOYENNE) != 0)
				{
					criteres.setPowerRequirement(Criteria.POWER_MEDIUM);
				}
				else if ((nCriteres & CONSOMMATION_BASSE) != 0)
				{
					criteres.setPowerRequirement(Criteria.POWER_LOW);
				}
				// Only enabled providers are considered; with none, "" brings back the default
				// choice.
				String meilleur = gestionnaire().getBestProvider(criteres, true);
				s_strFournisseur = meilleur != null ? meilleur : "";
				break;
			// Any other value selects GPS.
			default :
				s_strFournisseur = LocationManager.GPS_PROVIDER;
		}
	}

	/**
	 * La procédure est rappelée avec l'état du fournisseur à chacun de ses changements ; une chaîne
	 * vide arrête les rappels.
	 */
	public static synchronized void gpsEtat(WDChaineU procedure)
	{
		// The earlier listener is removed first, so at most one state procedure is ever called
		// back.
		if (s_ecouteurEtat != null)
		{
			gestionnaire().removeUpdates(s_ecouteurEtat);
			s_ecouteurEtat = null;
		}
		if (procedure.getString().isEmpty())
		{
			return;
		}
		final WDCallback rappel = WDCallback.create(new ProcedureReference(procedure.getString()), -1, true);
		s_ecouteurEtat = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
			}

			@Override
			public void onProviderEnabled(String provider)
			{
				appeler(rappel, WDCallback.wrap(ETAT_ACTIVE));
			}

			@Override
			public void onProviderDisabled(String provider)
			{
				appeler(rappel, WDCallback.wrap(ETAT_DESACTIVE));
			}
		};
		try
		{
			// This listener only wants the enabled and disabled events; the long interval and
			// distance keep position updates rare. Events arrive on the main thread.
			gestionnaire().requestLocationUpdates(fournisseur(), 60000L, 100f, s_ecouteurEtat, Looper.getMainLooper());
		}
		catch (SecurityException | IllegalArgumentException e)
		{
			// Cleared so that the next call does not try to remove a listener that was never
			// registered.
			s_ecouteurEtat = null;
			echec("gpsEtat : " + e.getMessage());
		}
	}

	/**
	 * La procédure est rappelée avec chaque nouvelle position, au plus une fois par intervalle
	 * (centièmes de seconde) et après un déplacement d'au moins la distance donnée (mètres).
	 */
	public static synchronized void gpsSuitDeplacement(WDChaineU procedure, int nIntervalle, double dDistance)
	{
		// Any earlier tracking stops first, so a new call replaces it and an empty name only
		// stops.
		gpsSuitDeplacement();
		if (procedure.getString().isEmpty())
		{
			return;
		}
		final WDCallback rappel = WDCallback.create(new ProcedureReference(procedure.getString()), -1, true);
		s_ecouteurDeplacement = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				appeler(rappel, new WDGeoPosition(location));
			}
		};
		try
		{
			// Hundredths to milliseconds: 100 gives 1000 ms. The cast to long comes before the
			// product so that it cannot overflow an int.
			gestionnaire().requestLocationUpdates(fournisseur(), (long) nIntervalle * MS_PAR_CENTIEME, (float) dDistance,
					s_ecouteurDeplacement, Looper.getMainLooper());
		}
		catch (SecurityException | IllegalArgumentException e)
		{
			s_ecouteurDeplacement = null;
			echec("gpsSuitDeplacement : " + e.getMessage());
		}
	}

	/**
	 * Sans paramètre : arrête le suivi de déplacement.
	 */
	public static synchronized void gpsSuitDeplacement()
	{
		if (s_ecouteurDeplacement != null)
		{
			gestionnaire().removeUpdates(s_ecouteurDeplacement);
			s_ecouteurDeplacement = null;
		}
	}

	private static void appeler(WDCallback rappel, WDObjet valeur)
	{
		// The procedure gets the value only if it declares a parameter; a procedure without
		// parameters is called with none.
		WDObjet[] parametres = new WDObjet[Math.min(1, rappel.getParameterCount())];
		if (parametres.length > 0)
		{
			parametres[0] = valeur;
		}
		rappel.execute(parametres);
	}

	/**
	 * Attend une nouvelle position du fournisseur, au plus le délai donné (centièmes de seconde),
	 * sinon prend sa dernière position connue. Le message n'est pas affiché : le thread qui appelle,
	 * souvent le thread principal, est bloqué pendant l'attente et ne dessinerait rien.
	 */
	public static WDObjet gpsRecuperePosition(int nDelai, String strMessage)
	{
		// Not synchronized, so the wait does not hold the lock taken by gpsEtat and the other
		// functions. The error flag is cleared so that a success leaves it false.
		WDObjet.ErreurDetectee.setValeur(false);
		final LocationManager lm = gestionnaire();
		final String strFournisseur = fournisseur();
		// A provider that is switched off fails at once, without waiting.
		if (!lm.isProviderEnabled(strFournisseur))
		{
			return echec("gpsRecuperePosition : le fournisseur " + strFournisseur + " n'est pas actif.");
		}
		final AtomicReference<Location> position = new AtomicReference<Location>();
		final CountDownLatch recue = new CountDownLatch(1);
		LocationListener ecouteur = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				// Only the first fix is kept; later ones that arrive before the listener is
				// removed are ignored.
				position.compareAndSet(null, location);
				recue.countDown();
			}
		};
		// The fix is delivered on a thread of its own, so that the caller can wait even when it is
		// the main thread.
		HandlerThread thread = new HandlerThread("gpsRecuperePosition");
		thread.start();
		try
		{
			// Interval 0 and distance 0 ask for fixes as soon as there are any.
			lm.requestLocationUpdates(strFournisseur, 0L, 0f, ecouteur, thread.getLooper());
			// 500 hundredths wait at most 5000 ms; a delay of 0 or less does not wait at all.
			recue.await((long) nDelai * MS_PAR_CENTIEME, TimeUnit.MILLISECONDS);
		}
		catch (SecurityException | IllegalArgumentException e)
		{
			return echec("gpsRecuperePosition : " + e.getMessage());
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is restored and the last known position is used instead.
			Thread.currentThread().interrupt();
		}
		finally
		{
			// Runs on every path, early returns included, so no listener or thread outlives the
			// call.
			lm.removeUpdates(ecouteur);
			thread.quit();
		}
		Location resultat = position.get();
		if (resultat == null)
		{
			// The last known position may be old; it is used only when no fix came in time.
			resultat = lm.getLastKnownLocation(strFournisseur);
		}
		if (resultat == null)
		{
			return echec("gpsRecuperePosition : aucune position reçue du fournisseur " + strFournisseur + ".");
		}
		return new WDGeoPosition(resultat);
	}

	public static WDObjet gpsDernierePosition()
	{
		WDObjet.ErreurDetectee.setValeur(false);
		String strFournisseur = fournisseur();
		try
		{
			Location derniere = gestionnaire().getLastKnownLocation(strFournisseur);
			if (derniere == null)
			{
				return echec("gpsDernierePosition : aucune position connue du fournisseur " + strFournisseur + ".");
			}
			return new WDGeoPosition(derniere);
		}
		catch (SecurityException e)
		{
			return echec("gpsDernierePosition : " + e.getMessage());
		}
	}

	/**
	 * Arrête les rappels d'état et de déplacement ; le fournisseur sera choisi à nouveau.
	 */
	public static synchronized void gpsTermine()
	{
		// An empty name removes the state listener; the lock of this class is reentrant, so these
		// nested calls do not block.
		gpsEtat(new WDChaineU(""));
		gpsSuitDeplacement();
		// The next call picks the provider again.
		s_strFournisseur = "";
	}
}
