/*
 * Keeps the chosen store feature filter in memory, loaded from preferences at construction;
 * callers edit filter and then call save to persist it.
 */
package app.core.main.common.data.store;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The store features the user filters by. */
public class StoreSettingsRepository {
    public final Set<String> filter;
    private final SharedPreferences preferences;

    public StoreSettingsRepository(SharedPreferences preferences) {
        this.preferences = preferences;
        // Copied, since the set that getStringSet returns must not be modified.
        this.filter = new HashSet<>(preferences.getStringSet("storefinder.filter", new HashSet<>()));
    }

    public void save() {
        preferences.edit().putStringSet("storefinder.filter", new HashSet<>(filter)).apply();
    }
}
