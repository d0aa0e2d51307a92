/*
 * A static helper that writes one boolean preference and commits it asynchronously with apply.
 */
package shop.common.prefs.util;

import android.content.SharedPreferences;

public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
