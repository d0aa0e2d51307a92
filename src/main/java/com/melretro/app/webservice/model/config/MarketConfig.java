/*
 * Holds one market's settings: whether it is active, its id and an external url.
 */
package com.melretro.app.webservice.model.config;

// Models market specific variables from the config json
public class MarketConfig {

    /**
     * Every field is final and has no setter, so a MarketConfig never changes after construction.
     */
    private final boolean active;

    private final String id;
    private final String externalUrl;


    public MarketConfig(final boolean active, final String id, final String externalUrl) {
        this.active = active;
        this.id = id;
        this.externalUrl = externalUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }
}
