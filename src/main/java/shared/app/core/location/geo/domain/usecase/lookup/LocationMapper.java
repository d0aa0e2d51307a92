/*
 * Copies latitude and longitude into a LatLng; a null location throws a NullPointerException.
 */
package shared.app.core.location.geo.domain.usecase.lookup;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/** A device position as a map position. */
public class LocationMapper {

    public LatLng map(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
