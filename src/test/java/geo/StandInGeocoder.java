// Stands in for the geocoding service behind android.location.Geocoder, a network service that is
// not reachable here. Robolectric's own ShadowGeocoder keeps its answers per Geocoder object, and
// the app makes a new one for each search, so this shadow keeps them for every Geocoder: an address
// text is answered with the positions given for it (answer), any other text finds nothing.
// Needs the shadow:
//   @Config(shadows = StandInGeocoder.class)
package geo;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class StandInGeocoder {
    /**
     * Static, so the answers hold for every Geocoder instance. reset clears them between tests.
     */
    private static final Map<String, List<Address>> answers = new HashMap<>();

    /** The service finds that position for that address text (case and spacing aside). */
    public static synchronized void answer(String text, double latitude, double longitude) {
        Address address = new Address(Locale.FRANCE);
        address.setAddressLine(0, text);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        // Repeated answers for the same text are appended and come back in the order they were
        // given.
        answers.computeIfAbsent(key(text), k -> new ArrayList<>()).add(address);
    }

    private static String key(String text) {
        // "  Rue  de la   Paix " becomes "rue de la paix".
        return text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static synchronized List<Address> found(String text, int maxResults) {
        List<Address> found = answers.getOrDefault(key(text), new ArrayList<>());
        // Returns a copy, so callers cannot alter the stored answers. A maxResults of 0 gives an
        // empty list.
        return new ArrayList<>(found.subList(0, Math.min(maxResults, found.size())));
    }

    @Implementation
    protected static boolean isPresent() {
        // Reports the service as available.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return found(locationName, maxResults);
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        // The listener is called on the caller's thread, before this method returns.
        listener.onGeocode(found(locationName, maxResults));
    }

    @Resetter
    public static synchronized void reset() {
        answers.clear();
    }
}
