package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.MapView;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map control. It keeps its markers (copies of the WL markers given to it), its routes and its
 * camera, and shows them in the map view; touching a marker runs the marker's ActionClic
 * procedure with that marker.
 * <p>
 * The map view here is the stand-in of stubs/ (no map tiles, no gestures): the map type, the
 * default marker image and the pan/zoom permissions are taken and ignored.
 */
public class WDChampCarteV2 extends Champ
{
	/** setZoom(-1): the zoom and centre that show every marker and route. */
	private static final int ZOOM_AJUSTE = -1;

	/**
	 * A route as given: points alternate latitude and longitude.
	 */
	private static final class Itineraire
	{
		final double[] points;
		final int nCouleur;

		Itineraire(final double[] points, final int nCouleur)
		{
			this.points = points;
			this.nCouleur = nCouleur;
		}
	}

	/**
	 * Insertion order: markers and routes are drawn in the order they were added.
	 */
	private final Map<Integer, WDMarqueur> m_marqueurs = new LinkedHashMap<Integer, WDMarqueur>();

	private final Map<String, Itineraire> m_itineraires = new LinkedHashMap<String, Itineraire>();

	/**
	 * Shared by markers and routes, so no two of them have the same number. It is never reset,
	 * even by supprimerTout, so identifiers are never reused.
	 */
	private int m_nProchainId = 1;

	/**
	 * Starts fitted: the camera shows everything until a zoom is set.
	 */
	private int m_nZoom = ZOOM_AJUSTE;

	private double m_dLatitudeCentre = 0;

	private double m_dLongitudeCentre = 0;

	public void setImageMarqueur(final String strImage)
	{
	}

	public void setModeCarte(final int nMode)
	{
	}

	public void setParamZoom(final boolean bDeplacement, final boolean bZoom)
	{
	}

	public void setZoom(final int nZoom)
	{
		if (m_nZoom == ZOOM_AJUSTE && m_vue instanceof MapView)
		{
			// the fitted centre is the view's: a fixed zoom keeps it
			m_dLatitudeCentre = ((MapView) m_vue).getCameraLatitude();
			m_dLongitudeCentre = ((MapView) m_vue).getCameraLongitude();
		}
		m_nZoom = nZoom;
		majVue();
	}

	public void centrer(final double dLatitude, final double dLongitude)
	{
		m_dLatitudeCentre = dLatitude;
		m_dLongitudeCentre = dLongitude;
		majVue();
	}

	/**
	 * Adds a copy of the marker; the marker given keeps the identifier of its copy, so that it can
	 * be modified later.
	 */
	public void ajouterMarqueur(final WDMarqueur marqueur)
	{
		final int nId = m_nProchainId++;
		marqueur.setIdentifiant(nId);
		// The map keeps a copy: later changes to the caller's marker show only after
		// modifierMarqueur.
		m_marqueurs.put(nId, marqueur.copie());
		majVue();
	}

	/**
	 * @return false if the marker is not on this map
	 */
	public boolean modifierMarqueur(final WDMarqueur marqueur)
	{
		if (!m_marqueurs.containsKey(marqueur.getIdentifiant()))
		{
			return false;
		}
		m_marqueurs.put(marqueur.getIdentifiant(), marqueur.copie());
		majVue();
		return true;
	}

	/**
	 * @param points latitude, longitude, latitude, longitude, ...
	 * @return the route's identifier
	 */
	public String ajouterItineraire(final double[] points, final int nCouleur)
	{
		// Route identifiers are the counter's number as text, e.g. "3" after two markers.
		final String strId = String.valueOf(m_nProchainId++);
		m_itineraires.put(strId, new Itineraire(points, nCouleur));
		majVue();
		return strId;
	}

	public boolean supprimerItineraire(final String strId)
	{
		final boolean bSupprime = m_itineraires.remove(strId) != null;
		// The view is redrawn even when nothing was removed.
		majVue();
		return bSupprime;
	}

	public void supprimerTout()
	{
		m_marqueurs.clear();
		m_itineraires.clear();
		majVue();
	}

	@Override
	protected View creerVue(final Context context)
	{
		final MapView carte = new MapView(context);
		carte.setOnMarkerClickListener(marqueur -> {
			// The tag is the key of m_marqueurs that remplir gave the marker.
			clicMarqueur((Integer) marqueur.getTag());
			return true;
		});
		remplir(carte);
		return carte;
	}

	private void clicMarqueur(final Integer nId)
	{
		final WDMarqueur marqueur = m_marqueurs.get(nId);
		// A marker removed since it was drawn has no entry, so the click does nothing.
		final ProcedureReference action = marqueur != null ? marqueur.getActionClic() : null;
		if (action != null)
		{
			// The procedure gets a copy, so it cannot change the stored marker.
			executerEvenement("ActionClic", () -> action.executer(marqueur.copie()));
		}
	}

	private void majVue()
	{
		if (m_vue instanceof MapView)
		{
			remplir((MapView) m_vue);
		}
	}

	private void remplir(final MapView carte)
	{
		// Rebuilt from scratch on every change: cleared, then every marker and route drawn again.
		carte.clear();
		final List<Double> points = new ArrayList<Double>();
		for (final Map.Entry<Integer, WDMarqueur> entree : m_marqueurs.entrySet())
		{
			final WDMarqueur marqueur = entree.getValue();
			final WDGeoPosition position = marqueur.getPosition();
			carte.addMarker(position.getLatitude(), position.getLongitude(), marqueur.getNom(), marqueur.getDescription(), entree.getKey());
			points.add(position.getLatitude());
			points.add(position.getLongitude());
		}
		for (final Itineraire itineraire : m_itineraires.values())
		{
			carte.addPolyline(itineraire.points, CouleurWL.versArgb(itineraire.nCouleur));
			for (final double d : itineraire.points)
			{
				points.add(d);
			}
		}
		// The fit covers every marker position and every route point.
		if (m_nZoom == ZOOM_AJUSTE)
		{
			final double[] tous = new double[points.size()];
			for (int i = 0; i < tous.length; i++)
			{
				tous[i] = points.get(i);
			}
			carte.fitBounds(tous);
		}
		else
		{
			carte.moveCamera(m_dLatitudeCentre, m_dLongitudeCentre, m_nZoom);
		}
	}
}
