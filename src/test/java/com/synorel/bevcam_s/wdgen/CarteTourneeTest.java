/*
 * Drives the tour map end to end under Robolectric. It writes the sample database, clears one
 * client's position so the geocoder shadow must supply it, and fixes another client's position. It
 * then starts the project, opens FEN_Livraisons and, from its maps button, FEN_maps_tournee. A
 * simulated GPS fix and two seconds of looper time let the window place the device marker. The
 * test then checks the markers, the distance-sorted table, a marker tap, a resume, and the
 * teardown that must drop the location request.
 */
package com.synorel.bevcam_s.wdgen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.core.types.WDEntier;

import geo.StandInGeocoder;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The map of the sample tour from the deliveries' window: a marker per client (one client placed
 * by the geocoder), "moi" at the device's position, the distances in the table, a touched marker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInGeocoder.class)
public class CarteTourneeTest
{
	/**
	 * Each run gets its own folder, so the database DonneesEchantillon writes never carries rows
	 * left by another test.
	 */
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Controllers of the activities opened so far, in opening order: index 0 is FEN_Livraisons and
	 * index 1 is FEN_maps_tournee, which the end of the test drives through their lifecycle.
	 */
	private final List<ActivityController<?>> fenetres = new ArrayList<>();

	/**
	 * Takes the next intent the application started, checks that it targets the expected activity
	 * class, and builds that activity with setup(), which creates, starts and resumes it.
	 */
	private void ouvrir(Class<? extends Activity> classe)
	{
		// getNextStartedActivity consumes the intent, so each call must follow exactly one step
		// that started a window.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(classe.getName(), intent.getComponent().getClassName());
		fenetres.add(Robolectric.buildActivity(classe, intent).setup());
	}

	@Test
	public void laCarteMontreLaTourneeEtLesDistances() throws Exception
	{
		File base = new File(dossier.getRoot(), "bevcam.db");
		DonneesEchantillon.creer(base);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(base.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// the client of the tour's second delivery has no position: the geocoder finds its address
		Cursor c = db.rawQuery("SELECT CLIENT, ADR1 || ' ' || POSTAL || ' ' || VILLE FROM MOB_PCLIENT WHERE CLIENT = (SELECT CLIENT_PF FROM MOB_ULIVRAISON WHERE ID = 1002)", null);
		c.moveToFirst();
		String clientGeocode = c.getString(0);
		// The reply is registered under this address text, and the expected marker at 50.634,
		// 3.065 depends on the app asking with the same text.
		StandInGeocoder.answer(c.getString(1), 50.634, 3.065);
		c.close();
		// Clearing LAT and LNG after reading the address leaves the map no stored position for
		// this client.
		db.execSQL("UPDATE MOB_PCLIENT SET LAT = NULL, LNG = NULL WHERE CLIENT = ?", new Object[] {clientGeocode});
		c = db.rawQuery("SELECT CLIENT_PF FROM MOB_ULIVRAISON WHERE ID = 1001", null);
		c.moveToFirst();
		String client = c.getString(0);
		c.close();
		// The first delivery's client gets a known position, so its marker and its distance can be
		// asserted exactly.
		db.execSQL("UPDATE MOB_PCLIENT SET LAT = 50.6366, LNG = 3.0707 WHERE CLIENT = ?", new Object[] {client});
		db.close();
		// The database path and the user are saved as persisted parameters before the project
		// starts.
		WDAPIPersist.sauveParametre("SQLiteDbPath", base.getPath());
		WDAPIPersist.sauveParametre("oracleSessUser", "LIVREUR1");
		// lancer runs the project's start code, which the later calls through
		// GWDPBEVCAM.ms_Project rely on.
		new GWDPBEVCAM().lancer();

		GWDCPgestion_tournee.fWD_openLivraisons(new WDEntier(101));
		ouvrir(GWDFFEN_Livraisons.WDActiviteFenetre.class);
		// Clicking bp_maps' view starts the activity that the next ouvrir expects.
		GWDPBEVCAM.ms_Project.mWD_FEN_Livraisons.mWD_bp_maps.getVue().performClick();
		ouvrir(GWDFFEN_maps_tournee.WDActiviteFenetre.class);
		// the device's GPS gets a fix, the window's timer runs
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location ici = new Location(LocationManager.GPS_PROVIDER);
		ici.setLatitude(50.6292);
		ici.setLongitude(3.0573);
		// The fix carries the current elapsed realtime, so its age reads as zero.
		ici.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(lm).simulateLocation(ici);
		// Advances the main looper's clock by two seconds, so delayed work, including the window's
		// timer, runs with the fix in place.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		GWDFFEN_maps_tournee carte = GWDPBEVCAM.ms_Project.mWD_FEN_maps_tournee;
		MapView vue = (MapView) carte.mWD_CARTE_Position.getVue();
		List<String> marqueurs = new ArrayList<>();
		// The markers are read in the order the view holds them: the two clients, then "moi".
		for (MapView.Marker m : vue.getMarkers())
			marqueurs.add(m.getTitle() + " " + m.getLatitude() + " " + m.getLongitude());
		assertEquals("[" + client + " 50.6366 3.0707, " + clientGeocode + " 50.634 3.065, moi 50.6292 3.0573]", marqueurs.toString());
		// sorted by distance from the device
		assertEquals(2, carte.mWD_tableLivraisons.getNbLignes());
		// Worked distances from 50.6292, 3.0573: to 50.634, 3.065 is about 534 m north and 544 m
		// east, since a degree of longitude here spans about 70.6 km, giving roughly 762 m. To
		// 50.6366, 3.0707 it is about 823 m and 946 m, roughly 1254 m, shown as 1.3 km. Column 0
		// holds the distance and column 5 the client.
		assertEquals("762 m " + clientGeocode, carte.mWD_tableLivraisons.getCellule(1, 0).getString() + " " + carte.mWD_tableLivraisons.getCellule(1, 5).getString());
		assertEquals("1.3 km " + client, carte.mWD_tableLivraisons.getCellule(2, 0).getString() + " " + carte.mWD_tableLivraisons.getCellule(2, 5).getString());

		// a finger on the client's marker: its row is selected, the route to it drawn
		PointF p = vue.toScreenLocation(50.6366, 3.0707);
		// Down and up share the down time t and the same point, with the up 50 ms later: a tap on
		// the marker at that spot.
		long t = SystemClock.uptimeMillis();
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
		// Row 2 is the client 1.3 km away, so the selection follows the marker to its row in the
		// distance order, not the tour order.
		assertEquals(2, WDAPITable.tableSelect(carte.mWD_tableLivraisons).getInt());
		assertEquals(1, vue.getPolylines().size());

		// back to the front: each delivery keeps one marker in the window's list
		fenetres.get(1).pause().resume();
		// Runs what the resume posted before the marker list is counted.
		shadowOf(Looper.getMainLooper()).idle();
		// Two entries, one per delivery: the resume must not add the client markers a second time.
		assertEquals(2, carte.vWD_tMarqueursClients.getOccurrence().getInt());

		// leaving the window stops the tracking
		fenetres.get(1).pause().stop().destroy();
		// Once FEN_maps_tournee is destroyed, no GPS request may remain.
		assertEquals(0, shadowOf(lm).getLegacyLocationRequests(LocationManager.GPS_PROVIDER).size());
		// The deliveries' window is torn down last, after the map it opened.
		fenetres.get(0).pause().stop().destroy();
	}
}
