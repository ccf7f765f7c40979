/*
 * Checks two geolocation paths. In movement tracking, gpsSuitDeplacement registers a procedure by
 * name, and each location from the shadowed location service reaches fWD_procDeplacement until
 * gpsTermine stops the tracking. In distance, geoDistance measures between two positions, and the
 * case of a position with no coordinates set is expected to raise the error flag. The received
 * position is kept in a static field for the assertions.
 */
package fr.pcsoft.wdjava.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;

@RunWith(RobolectricTestRunner.class)
public class GeolocalisationTest
{
	/**
	 * The last position handed to fWD_procDeplacement, or null when no location has been
	 * delivered.
	 */
	private static WDObjet s_position = null;

	public static void fWD_procDeplacement(WDObjet pPos)
	{
		s_position = pPos;
	}

	private static Location lieu(double dLatitude, double dLongitude)
	{
		// A GPS fix with the given coordinates, stamped with the current time.
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(dLatitude);
		l.setLongitude(dLongitude);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void leSuiviDeDeplacementRecoitLaPositionDuFournisseur()
	{
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		WDAPIGPS.gpsInitParametre(4, 66);
		// The procedure is named by this class followed by ".ProcDeplacement", and the assertions
		// expect that name to reach fWD_procDeplacement.
		WDAPIGPS.gpsSuitDeplacement(new WDChaineU(GeolocalisationTest.class.getName() + ".ProcDeplacement"), 6000, 20.0);

		shadowOf(lm).simulateLocation(lieu(45.764, 4.8357));
		// Runs what the main looper has queued, so that any delivery of the simulated location
		// happens before s_position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(s_position.getProp(EWDPropriete.PROP_POSITIONVALIDE).getBoolean());
		assertEquals(45.764, s_position.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertEquals(4.8357, s_position.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), 1e-9);

		// Cleared so that the null check below can show that no location arrives after gpsTermine.
		s_position = null;
		WDAPIGPS.gpsTermine();
		shadowOf(lm).simulateLocation(lieu(46.0, 5.0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(s_position);
	}

	@Test
	public void laDistanceEntreDeuxPositionsEstCelleDeLEllipsoide()
	{
		WDObjet origine = new WDInstance(new WDGeoPosition());
		origine.setProp(EWDPropriete.PROP_LATITUDE, 0);
		origine.setProp(EWDPropriete.PROP_LONGITUDE, 0);
		WDObjet est = new WDInstance(new WDGeoPosition());
		est.setProp(EWDPropriete.PROP_LATITUDE, 0);
		est.setProp(EWDPropriete.PROP_LONGITUDE, 1);

		// The second position has no coordinates set, and this call is expected to set the error
		// flag.
		WDAPIGeo.geoDistance(origine, new WDInstance(new WDGeoPosition()), 1);
		assertTrue(WDObjet.ErreurDetectee.getBoolean());

		// un degré de longitude sur l'équateur : a * pi / 180, a = 6378137 m
		assertEquals(111319.49, WDAPIGeo.geoDistance(origine, est, 1).getDouble(), 0.01);
		// The flag is clear again after a call with two positions that both have coordinates.
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
	}
}
