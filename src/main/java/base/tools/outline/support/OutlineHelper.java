/*
 * Static helper that writes one int preference. apply() updates the in-memory values at once and
 * saves them to disk in the background.
 */
package base.tools.outline.support;

import android.content.SharedPreferences;

public final class OutlineHelper {

    private OutlineHelper() {
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
