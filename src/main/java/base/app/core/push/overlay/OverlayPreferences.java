/*
 * Reads whether push is enabled, which defaults to true when unset. It also records the user's yes
 * or no to the overlay, each under its own preferences key.
 */
package base.app.core.push.overlay;

import android.content.SharedPreferences;

/** The overlay's counter and the user's answer to it. */
public class OverlayPreferences {

    public final SharedPreferences preferences;

    public OverlayPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The overlay is offered while push is switched on. */
    public boolean isAvailable() {
        return preferences.getBoolean("push.enabled", true);
    }

    public void saveAnswer(boolean accepted) {
        // apply() persists in the background, and a later answer overwrites an earlier one.
        preferences.edit().putBoolean("push.overlay.accepted", accepted).apply();
    }
}
