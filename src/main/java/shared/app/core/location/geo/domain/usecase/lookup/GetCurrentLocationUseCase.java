/*
 * Returns whatever the location provider gives as its last location, and exposes the mapper
 * publicly so callers can turn that Location into a map LatLng.
 */
package shared.app.core.location.geo.domain.usecase.lookup;

import android.location.Location;

import app.core.main.common.location.UserLocationProvider;

/** The device's position, or null without permission or fix. */
public class GetCurrentLocationUseCase {
    private final UserLocationProvider locationProvider;
    public final LocationMapper mapper;

    public GetCurrentLocationUseCase(UserLocationProvider locationProvider, LocationMapper mapper) {
        this.locationProvider = locationProvider;
        this.mapper = mapper;
    }

    public Location get() {
        return locationProvider.lastLocation();
    }
}
