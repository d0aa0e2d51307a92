/*
 * Checks values against the variant array in its VariantConfig.
 */
package app.shared.core.feature.variant;

import android.content.SharedPreferences;

import java.util.Arrays;

import app.shared.core.config.VariantConfig;

public class VariantStore {

    public final SharedPreferences preferences;
    public final VariantConfig config;

    public VariantStore(SharedPreferences preferences, VariantConfig config) {
        this.preferences = preferences;
        this.config = config;
    }

    public boolean isVariantSelectionEnabled() {
        // Two variants give true; one or none give false.
        return config.variants.length > 1;
    }

    public boolean isValidVariant(String variant) {
        // Null gives false; matching uses equals, so it is case-sensitive.
        return variant != null && Arrays.asList(config.variants).contains(variant);
    }
}
