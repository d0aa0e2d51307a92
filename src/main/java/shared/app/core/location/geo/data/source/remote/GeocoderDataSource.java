/*
 * Wraps a platform Geocoder given at construction, kept as its only field.
 */
package shared.app.core.location.geo.data.source.remote;

import android.location.Geocoder;

/** Addresses from the platform geocoder. */
public class GeocoderDataSource {
    private final Geocoder geocoder;

    public GeocoderDataSource(Geocoder geocoder) {
        this.geocoder = geocoder;
    }
}
