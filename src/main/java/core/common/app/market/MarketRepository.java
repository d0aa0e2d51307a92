/*
 * Thin wrapper over MarketStore. getMarket reads the store's marketId field and saveMarket writes
 * through setMarketId, so both see whatever the store currently holds.
 */
package core.common.app.market;

import internal.app.common.data.MarketStore;

/** Stores the market the user chose. */
public class MarketRepository {

    private final MarketStore store;

    public MarketRepository(MarketStore store) {
        this.store = store;
    }

    public String getMarket() {
        return store.marketId;
    }

    public void saveMarket(String marketId) {
        store.setMarketId(marketId);
    }
}
