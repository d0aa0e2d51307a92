/*
 * Reads marketStore.marketId on every call, so the next config load uses whatever market is
 * current then.
 */
package com.app.core.push;

import internal.app.common.data.MarketStore;

/** The key the push config is loaded under: the current market. */
public class ConfigKeyProvider {

    private final MarketStore marketStore;

    public ConfigKeyProvider(MarketStore marketStore) {
        this.marketStore = marketStore;
    }

    public String getKey() {
        return marketStore.marketId;
    }
}
