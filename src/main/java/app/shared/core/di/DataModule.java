/*
 * Builds data-layer objects without caching, so each call returns a new instance; the
 * VariantConfig always receives the same fixed two-entry array.
 */
package app.shared.core.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.shared.core.config.VariantConfig;
import app.shared.core.crash.CrashDataSource;

public class DataModule {

    public Gson provideGson() {
        return new Gson();
    }

    public CrashDataSource provideCrashDataSource(SharedPreferences preferences) {
        return new CrashDataSource(preferences);
    }

    public VariantConfig provideVariantConfig() {
        return new VariantConfig(null, new String[]{"A", "B"});
    }
}
