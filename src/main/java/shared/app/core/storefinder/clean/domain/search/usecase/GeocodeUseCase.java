/*
 * Keeps a platform Geocoder given at construction as its only field.
 */
package shared.app.core.storefinder.clean.domain.search.usecase;

import android.location.Geocoder;

/** Positions of a searched place. */
public class GeocodeUseCase {
    private final Geocoder geocoder;

    public GeocodeUseCase(Geocoder geocoder) {
        this.geocoder = geocoder;
    }
}
