package fr.pcsoft.wdjava.api;

import android.location.Address;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.ObjectCollection;
import fr.pcsoft.wdjava.geo.WDAdresse;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;

import java.io.IOException;
import java.util.List;

/**
 * Fonctions du champ Carte (carteXxx) : marqueurs, itinéraires, position affichée.
 */
public class WDAPICarte
{
	/**
	 * The message goes to both the WL error state and the error report.
	 */
	private static void erreur(String message)
	{
		OutilsAPI.setErreur(message);
		WDErreurManager.reportError(message);
	}

	private static WDMarqueur marqueur(WDObjet valeur, String fonction)
	{
		// checkType gives null for any value that is not a marker.
		WDMarqueur marqueur = valeur.checkType(WDMarqueur.class);
		if (marqueur == null)
		{
			WDErreurManager.declencherErreur(fonction + " : une valeur de type " + valeur.getNomType() + " n'est pas un marqueur.");
		}
		return marqueur;
	}

	/**
	 * La position d'un marqueur, d'une adresse ou la position elle-même ; null pour une autre valeur.
	 */
	private static WDGeoPosition position(WDObjet valeur)
	{
		// A marker is tried first, then an address, then a bare position.
		WDMarqueur marqueur = valeur.checkType(WDMarqueur.class);
		if (marqueur != null)
		{
			return marqueur.getPosition();
		}
		WDAdresse adresse = valeur.checkType(WDAdresse.class);
		if (adresse != null)
		{
			return adresse.getPosition();
		}
		return valeur.checkType(WDGeoPosition.class);
	}

	public static void carteAjouteMarqueur(WDChampCarteV2 carte, WDObjet marqueur)
	{
		// The flag is cleared at the start of each call so that it reflects only this call.
		WDObjet.ErreurDetectee.setValeur(false);
		carte.ajouterMarqueur(marqueur(marqueur, "carteAjouteMarqueur"));
	}

	/**
	 * Met à jour un marqueur déjà ajouté à la carte ; erreur s'il n'y est pas.
	 */
	public static void carteModifieMarqueur(WDChampCarteV2 carte, WDObjet marqueur)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		if (!carte.modifierMarqueur(marqueur(marqueur, "carteModifieMarqueur")))
		{
			erreur("carteModifieMarqueur : le marqueur n'est pas sur la carte " + carte.getNom() + ".");
		}
	}

	/**
	 * Trace un itinéraire qui relie les points donnés (marqueurs, adresses ou positions), dans
	 * l'ordre.
	 * 
	 * @param nMode mode de déplacement ; l'itinéraire est tracé en ligne droite entre les points
	 * @return l'identifiant de l'itinéraire, vide en cas d'erreur
	 */
	public static WDObjet carteAjouteItineraire(WDChampCarteV2 carte, WDObjet points, int nMode, int nCouleur)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		ObjectCollection liste = points.checkType(ObjectCollection.class);
		// A value that is not a collection counts the same as too few points.
		if (liste == null || liste.getCount() < 2)
		{
			erreur("carteAjouteItineraire : il faut au moins deux points.");
			return new WDChaineU("");
		}
		// The coordinates are interleaved: point i is at 2i (latitude) and 2i+1 (longitude), so 3
		// points give 6 values.
		double[] coordonnees = new double[liste.getCount() * 2];
		for (int i = 0; i < liste.getCount(); i++)
		{
			WDGeoPosition position = position(liste.getElement(i));
			// One bad point stops everything, and nothing is drawn.
			if (position == null || !position.isValide())
			{
				erreur("carteAjouteItineraire : le point " + (i + 1) + " n'a pas de position valide.");
				return new WDChaineU("");
			}
			coordonnees[2 * i] = position.getLatitude();
			coordonnees[2 * i + 1] = position.getLongitude();
		}
		return new WDChaineU(carte.ajouterItineraire(coordonnees, nCouleur));
	}

	public static void carteSupprimeItineraire(WDChampCarteV2 carte, String strIdentifiant)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		if (!carte.supprimerItineraire(strIdentifiant))
		{
			erreur("carteSupprimeItineraire : itinéraire " + strIdentifiant + " inconnu.");
		}
	}

	public static void carteSupprimeTout(WDChampCarteV2 carte)
	{
		carte.supprimerTout();
	}

	/**
	 * Centre la carte sur une position, un marqueur, une adresse, ou un texte d'adresse géocodé.
	 */
	public static void carteAffichePosition(WDChampCarteV2 carte, WDObjet position)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		WDGeoPosition p = position(position);
		if (p == null)
		{
			// A value without a position is taken as address text and geocoded. Only the first
			// result is kept.
			String strAdresse = position.getString();
			try
			{
				List<Address> adresses = WDAPIGeo.geocoder(strAdresse, 1);
				if (adresses != null && !adresses.isEmpty())
				{
					p = new WDAdresse(adresses.get(0)).getPosition();
				}
			}
			catch (IOException e)
			{
				erreur("carteAffichePosition : " + e.getMessage());
				return;
			}
		}
		// A geocoder that finds nothing ends here, as does an invalid position.
		if (p == null || !p.isValide())
		{
			erreur("carteAffichePosition : aucune position pour \"" + position.getString() + "\".");
			return;
		}
		carte.centrer(p.getLatitude(), p.getLongitude());
	}
}
