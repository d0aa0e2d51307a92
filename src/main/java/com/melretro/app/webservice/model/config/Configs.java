/*
 * Pairs the general Config, read from the JSON key general, with the list of MarketConfig entries
 * from markets; both getters return the stored references, which may be null.
 */
package com.melretro.app.webservice.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configs {

    @SerializedName("general")
    private Config generalConfig;

    public Config getGeneralConfig() {
        return generalConfig;
    }

    private List<MarketConfig> markets;

    public List<MarketConfig> getMarketConfigs() {
        return markets;
    }
}
