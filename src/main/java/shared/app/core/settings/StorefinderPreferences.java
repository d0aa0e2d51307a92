/*
 * Reads locationRequested once when built, and uses false if the key is absent.
 */
package shared.app.core.settings;

import android.content.SharedPreferences;

/** The store finder's stored settings. */
public class StorefinderPreferences {
    public boolean locationRequested;

    public StorefinderPreferences(SharedPreferences preferences) {
        locationRequested = preferences.getBoolean("locationRequested", false);
    }
}
