/*
 * Gives the straight-line distance in metres using the platform's Location.distanceBetween.
 */
package shared.app.core.maps;

import android.location.Location;

import app.core.main.common.data.store.model.Store;

/** Metres from a position to a store. */
public class DistanceCalculator {

    public float distance(Location from, Store store) {
        // distanceBetween writes the distance into slot zero; a one-slot array leaves out the
        // bearings.
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), store.latitude, store.longitude, result);
        return result[0];
    }
}
