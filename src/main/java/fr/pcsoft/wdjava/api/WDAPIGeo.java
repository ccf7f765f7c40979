/*
 * Exposes geolocation functions to WL code: the distance between two positions, lookup of
 * addresses matching a text, and opening a driving route in whatever app handles a maps URL. Each
 * public function first clears WDObjet.ErreurDetectee, then converts its WDObjet arguments through
 * position or checkType, and reports failures through erreur. geoRecupereAdresse relies on
 * geocoder, which uses the blocking Geocoder call below API 33 and, from API 33 on, the listener
 * form, waiting on a latch for at most DELAI_GEOCODEUR milliseconds.
 */
package fr.pcsoft.wdjava.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDAdresse;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fonctions de géolocalisation (geoXxx) : distances, géocodage par le Geocoder d'Android,
 * lancement de l'application de navigation.
 */
public class WDAPIGeo
{
	// attente maximale d'une réponse du géocodeur, en millisecondes
	private static final long DELAI_GEOCODEUR = 30000L;

	/**
	 * Passes the message both to OutilsAPI.setErreur and to WDErreurManager.reportError; callers
	 * return their own fallback value right after calling it.
	 */
	private static void erreur(String message)
	{
		OutilsAPI.setErreur(message);
		WDErreurManager.reportError(message);
	}

	/**
	 * Converts a WL value to a WDGeoPosition through checkType; a null result means the value is
	 * not a position, and the error text names the calling function and the value's type.
	 */
	private static WDGeoPosition position(WDObjet valeur, String fonction)
	{
		WDGeoPosition position = valeur.checkType(WDGeoPosition.class);
		if (position == null)
		{
			WDErreurManager.declencherErreur(fonction + " : une valeur de type " + valeur.getNomType() + " n'est pas une position.");
		}
		return position;
	}

	/**
	 * Distance en mètres entre deux positions, sur l'ellipsoïde WGS84. Une position non valide
	 * donne 0 et une erreur.
	 * 
	 * @param nOptions options de calcul ; une seule méthode de calcul est tenue ici
	 */
	public static WDObjet geoDistance(WDObjet depart, WDObjet arrivee, int nOptions)
	{
		// Reset at entry so a flag left by an earlier call does not carry over to this one.
		WDObjet.ErreurDetectee.setValeur(false);
		WDGeoPosition p1 = position(depart, "geoDistance");
		WDGeoPosition p2 = position(arrivee, "geoDistance");
		// Both positions must be valid; otherwise the result is 0 rather than a distance.
		if (!p1.isValide() || !p2.isValide())
		{
			erreur("geoDistance : position non valide.");
			return new WDReel(0);
		}
		// Location.distanceBetween writes the distance into the first slot of the array it is
		// given, and bearings into further slots when the array is longer, so a one-element array
		// yields just the distance in metres.
		float[] resultat = new float[1];
		Location.distanceBetween(p1.getLatitude(), p1.getLongitude(), p2.getLatitude(), p2.getLongitude(), resultat);
		return new WDReel(resultat[0]);
	}

	/**
	 * Cherche les adresses qui répondent au texte donné ; le tableau reçoit les adresses trouvées
	 * (au plus nMax), avec leur position.
	 * 
	 * @return vrai si au moins une adresse est trouvée
	 */
	public static WDObjet geoRecupereAdresse(String strAdresse, WDObjet tableau, int nMax)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		WDTableauSimple resultats = tableau.checkType(WDTableauSimple.class);
		if (resultats == null)
		{
			WDErreurManager.declencherErreur("geoRecupereAdresse : le paramètre 2 n'est pas un tableau.");
		}
		// The array is emptied before the lookup, so after any failure below it is left empty
		// rather than holding earlier results.
		resultats.supprimerTout();
		List<Address> adresses;
		try
		{
			// Math.max keeps the request count at 1 or more: a nMax of 0 or -5 still asks the
			// geocoder for one address.
			adresses = geocoder(strAdresse, Math.max(1, nMax));
		}
		catch (IOException e)
		{
			erreur("geoRecupereAdresse : " + e.getMessage());
			return new WDBooleen(false);
		}
		// A null list and an empty one are both treated as nothing found, with the searched text
		// quoted in the message.
		if (adresses == null || adresses.isEmpty())
		{
			erreur("geoRecupereAdresse : aucune adresse trouvée pour \"" + strAdresse + "\".");
			return new WDBooleen(false);
		}
		// Each Address is wrapped in a WDAdresse, in the order the geocoder returned them.
		for (Address adresse : adresses)
		{
			resultats.ajouterElement(new WDAdresse(adresse));
		}
		return new WDBooleen(true);
	}

	/**
	 * Géocode un texte d'adresse par le Geocoder d'Android (vide s'il n'y a pas de géocodeur).
	 */
	static List<Address> geocoder(String strAdresse, int nMax) throws IOException
	{
		// Geocoder.isPresent is false when the device has no geocoding backend; this is raised as
		// an IOException so the caller handles it like any other lookup failure.
		if (!Geocoder.isPresent())
		{
			throw new IOException("aucun service de géocodage sur cet appareil.");
		}
		// Results are requested in the device's default locale.
		Geocoder geocodeur = new Geocoder(WDAppManager.getAppContext(), Locale.getDefault());
		// Below API 33 the synchronous getFromLocationName is used; it blocks the calling thread,
		// as the latch wait below does.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
		{
			return geocodeur.getFromLocationName(strAdresse, nMax);
		}
		// The references carry the list or the error text from the listener, which may run on
		// another thread, back to this one; countDown before await returns makes the set values
		// visible here.
		final AtomicReference<List<Address>> adresses = new AtomicReference<List<Address>>();
		final AtomicReference<String> echec = new AtomicReference<String>();
		final CountDownLatch reponse = new CountDownLatch(1);
		geocodeur.getFromLocationName(strAdresse, nMax, new Geocoder.GeocodeListener()
		{
			@Override
			public void onGeocode(List<Address> liste)
			{
				adresses.set(liste);
				reponse.countDown();
			}

			@Override
			public void onError(String message)
			{
				// A null message is replaced so echec is never null after onError and the failure
				// is not taken for success below.
				echec.set(message != null ? message : "erreur du géocodeur");
				reponse.countDown();
			}
		});
		try
		{
			// await returns false when neither callback arrived within DELAI_GEOCODEUR, 30
			// seconds.
			if (!reponse.await(DELAI_GEOCODEUR, TimeUnit.MILLISECONDS))
			{
				throw new IOException("le géocodeur n'a pas répondu.");
			}
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag that catching InterruptedException cleared, so code
			// higher up can still see the interruption.
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
		// An error from onError takes precedence; otherwise the list handed to onGeocode is
		// returned.
		if (echec.get() != null)
		{
			throw new IOException(echec.get());
		}
		return adresses.get();
	}

	/**
	 * Lance l'application de navigation pour l'itinéraire du départ à l'arrivée.
	 */
	public static void geoLanceAppli(WDObjet depart, WDObjet arrivee)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		WDGeoPosition p1 = position(depart, "geoLanceAppli");
		WDGeoPosition p2 = position(arrivee, "geoLanceAppli");
		// Builds a maps directions URL with api=1 and driving mode, each position written as
		// latitude,longitude.
		Uri itineraire = new Uri.Builder().scheme("https").authority("www.google.com").path("maps/dir/")
				.appendQueryParameter("api", "1").appendQueryParameter("origin", p1.getLatitude() + "," + p1.getLongitude())
				.appendQueryParameter("destination", p2.getLatitude() + "," + p2.getLongitude())
				.appendQueryParameter("travelmode", "driving").build();
		Context contexte = WDAppManager.getAppContext();
		Intent intent = new Intent(Intent.ACTION_VIEW, itineraire);
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
		// context rather than from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			contexte.startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			// When no app can view the URL, an error is reported instead of the exception
			// escaping.
			erreur("geoLanceAppli : aucune application de navigation (" + e.getMessage() + ").");
		}
	}
}
