/*
 * Reads the newest position the system already has cached, without requesting a new fix.
 * lastLocation checks permission first and returns null without it. Otherwise it asks every
 * enabled provider for its last known location and keeps the most recent one.
 */
package app.core.main.common.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/** The device's last known position, when the location permission is granted. */
public class UserLocationProvider {
    private final Context context;

    public UserLocationProvider(Context context) {
        this.context = context;
    }

    public boolean hasPermission() {
        // Coarse permission alone is enough, so the result may be an approximate position.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    public Location lastLocation() {
        if (!hasPermission()) {
            return null;
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Compares fix times, so a newer network fix wins over an older GPS one; the result is
            // null when no provider has any fix.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
