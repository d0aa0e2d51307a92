/*
 * Reports whether location can be used as one of three int codes, which BottomSheetManager.show
 * reads. Permission comes from the location provider, and the on/off switch comes from the system
 * LocationManager.
 */
package shared.app.core.components;

import android.content.Context;
import android.location.LocationManager;

import app.core.main.common.location.UserLocationProvider;

/** Whether the device can tell its location: permission granted and a location provider on. */
public class GeoHelper {
    public static final int LOCATION_AVAILABLE = 0;
    public static final int LOCATION_DENIED = 1;
    public static final int LOCATION_DISABLED = 2;

    private final Context context;
    private final UserLocationProvider locationProvider;

    public GeoHelper(Context context, UserLocationProvider locationProvider) {
        this.context = context;
        this.locationProvider = locationProvider;
    }

    public boolean isLocationServiceEnabled() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        // A missing LocationManager counts as location turned off.
        return manager != null && manager.isLocationEnabled();
    }

    public int getLocationStatus() {
        // Permission is checked first, so an app that is denied while location is off reports
        // denied, not disabled.
        if (!locationProvider.hasPermission()) {
            return LOCATION_DENIED;
        }
        return isLocationServiceEnabled() ? LOCATION_AVAILABLE : LOCATION_DISABLED;
    }
}
