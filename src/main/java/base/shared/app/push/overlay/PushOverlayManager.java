/*
 * Holds the shared preferences behind the push opt-in overlay and checks whether the messaging
 * library is present. It also exposes the user's push switch, which is read from those same
 * preferences.
 */
package base.shared.app.push.overlay;

import android.content.SharedPreferences;

/** Whether the push opt-in overlay may be offered, and the finish counter it keys on. */
public class PushOverlayManager {
    public final SharedPreferences sharedPrefs;
    public final PushSettings pushSettings;

    public PushOverlayManager(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
        this.pushSettings = new PushSettings(sharedPrefs);
    }

    /** Push needs a device push service; the messaging library is there. */
    public boolean isSupported() {
        try {
            // The class is looked up by name on every call, so no type from the library is needed
            // at compile time. A missing class gives false.
            Class.forName("com.google.firebase.messaging.FirebaseMessaging");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The user's push switch (on until turned off). */
    public static class PushSettings {
        private final SharedPreferences preferences;

        /**
         * Package-private, so only classes in this package can create a switch, as the manager's
         * constructor does.
         */
        PushSettings(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isEnabled() {
            // A missing key counts as enabled.
            return preferences.getBoolean("push.enabled", true);
        }
    }
}
