/*
 * Checks the map control end to end in a 320 by 240 view. Markers are built as instances holding a
 * name, a position and a click action, then added through WDAPICarte along with a route, and the
 * view's markers and lines are counted. A touch on a marker's screen point must run the procedure
 * that its action names, and that procedure records the marker's name in a static field. The test
 * then renames a marker and clears the map, and checks that modifying a marker no longer on the
 * map raises the error flag until the marker is added again.
 */
package fr.pcsoft.wdjava.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;

@RunWith(RobolectricTestRunner.class)
public class CarteTest
{
	/**
	 * Holds the name of the last marker whose click action ran, and stays null until one runs.
	 */
	private static String s_strMarqueurTouche = null;

	public static void fWD_clicMarqueur(WDObjet marqueur)
	{
		s_strMarqueurTouche = marqueur.getProp(EWDPropriete.PROP_NOM).getString();
	}

	private static WDObjet marqueur(String strNom, double dLatitude, double dLongitude)
	{
		WDObjet position = new WDInstance(new WDGeoPosition());
		position.setProp(EWDPropriete.PROP_LATITUDE, new WDReel(dLatitude));
		position.setProp(EWDPropriete.PROP_LONGITUDE, new WDReel(dLongitude));
		WDObjet marqueur = new WDInstance(new WDMarqueur());
		marqueur.setProp(EWDPropriete.PROP_NOM, strNom);
		marqueur.setProp(EWDPropriete.PROP_POSITION, position);
		// The action names this class followed by ".ClicMarqueur", and the assertion after the
		// touch expects that name to reach fWD_clicMarqueur.
		marqueur.setProp(EWDPropriete.PROP_ACTIONCLIC, new WDChaineU(CarteTest.class.getName() + ".ClicMarqueur"));
		return marqueur;
	}

	private static void toucher(View vue, PointF point)
	{
		// Both events share the down time t, and the up event comes 50 ms later at the same point,
		// so the pair is a tap and not a drag.
		long t = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
	}

	@Test
	public void lesMarqueursSontSurLaCarteEtLeToucherAppelleLeurProcedure()
	{
		WDChampCarteV2 carte = new WDChampCarteV2();
		carte.setTailleInitiale(320, 240);
		MapView vue = (MapView) carte.construireVue(RuntimeEnvironment.getApplication());
		// Gives the view its size before any marker is added or touched.
		vue.layout(0, 0, 320, 240);

		WDObjet lyon = marqueur("C1", 45.764, 4.8357);
		WDAPICarte.carteAjouteMarqueur(carte, lyon);
		WDAPICarte.carteAjouteMarqueur(carte, marqueur("C2", 45.75, 4.85));
		// The route runs from the C1 marker to a C3 marker that is never added on its own, so it
		// adds one line and no marker.
		String strItineraire = WDAPICarte.carteAjouteItineraire(carte, new WDSerie(new WDObjet[] {lyon, marqueur("C3", 45.7, 4.9)}), 4, 255)
				.getString();
		carte.setZoom(-1);
		assertEquals(2, vue.getMarkers().size());
		// Index 0 is the first marker added, C1.
		assertEquals("C1", vue.getMarkers().get(0).getTitle());
		assertEquals(1, vue.getPolylines().size());

		// Touches C2's coordinates after converting them to screen pixels.
		toucher(vue, vue.toScreenLocation(45.75, 4.85));
		assertEquals("C2", s_strMarqueurTouche);

		lyon.setProp(EWDPropriete.PROP_NOM, "C1bis");
		// The same object is passed with a new name; the marker at index 0 takes the new title,
		// and no error is raised.
		WDAPICarte.carteModifieMarqueur(carte, lyon);
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("C1bis", vue.getMarkers().get(0).getTitle());

		WDAPICarte.carteSupprimeItineraire(carte, strItineraire);
		WDAPICarte.carteSupprimeTout(carte);
		assertTrue(vue.getMarkers().isEmpty() && vue.getPolylines().isEmpty());
		// comme refreshMaPosition : un marqueur absent de la carte se modifie en erreur, puis s'ajoute
		WDAPICarte.carteModifieMarqueur(carte, lyon);
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		WDAPICarte.carteAjouteMarqueur(carte, lyon);
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertEquals(1, vue.getMarkers().size());
	}
}
