/*
 * Wraps a location settings client with a default request and a pending-resolution flag. Client is
 * an inner class, so resolve clears the outer flag before starting the settings check.
 */
package shared.app.core.settings;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

/** Asks the location settings to be turned on; a pending answer is resolved again after a result. */
public class LocationSettingsChecker {
    public final Client client;
    /**
     * Built once, with no location requests added to the builder.
     */
    public final LocationSettingsRequest request = new LocationSettingsRequest.Builder().build();
    private boolean resolutionPending;

    public LocationSettingsChecker(SettingsClient settingsClient) {
        client = new Client(settingsClient);
    }

    public boolean isResolutionPending() {
        return resolutionPending;
    }

    /**
     * Created only by the outer constructor, since its constructor is package-private and it needs
     * an outer instance.
     */
    public class Client {
        private final SettingsClient settingsClient;

        Client(SettingsClient settingsClient) {
            this.settingsClient = settingsClient;
        }

        public void resolve(LocationSettingsRequest request) {
            resolutionPending = false;
            settingsClient.checkLocationSettings(request);
        }
    }
}
