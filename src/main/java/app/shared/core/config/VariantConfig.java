/*
 * Holds the configured variant and the variants one may be drawn from.
 */
package app.shared.core.config;

import java.util.Random;

public class VariantConfig {

    public final String configuredVariant;
    public final String[] variants;

    public VariantConfig(String configuredVariant, String[] variants) {
        this.configuredVariant = configuredVariant;
        this.variants = variants;
    }

    /** Without a configured variant each installation is put into one of the variants at random. */
    public String defaultVariant() {
        // Uses a fresh Random on each call and remembers nothing, so two calls can differ; an
        // empty array makes nextInt(0) throw.
        return variants[new Random().nextInt(variants.length)];
    }
}
