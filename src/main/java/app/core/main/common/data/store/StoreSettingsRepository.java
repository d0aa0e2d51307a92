package app.core.main.common.data.store;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The store features the user filters by. */
public class StoreSettingsRepository {
    public final Set<String> filter;

    public StoreSettingsRepository(SharedPreferences preferences) {
        this.filter = new HashSet<>(preferences.getStringSet("storefinder.filter", new HashSet<>()));
    }
}
