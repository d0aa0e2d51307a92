/*
 * Turns the active markets of a Configs into MarketItem rows in config order, naming each through
 * the remote source.
 */
package core.common.app.viewstate;

import com.melretro.app.webservice.model.config.Configs;
import com.melretro.app.webservice.model.config.MarketConfig;

import java.util.ArrayList;
import java.util.List;

import core.common.app.market.MarketItem;
import core.common.app.market.MarketRemoteSource;

/** The active markets of the configs as list rows. */
public class MarketViewMapper {

    public List<MarketItem> map(Configs configs, MarketRemoteSource source) {
        List<MarketItem> items = new ArrayList<>();
        // A config with no market list gives an empty list, never null.
        if (configs.getMarketConfigs() == null) {
            return items;
        }
        for (MarketConfig market : configs.getMarketConfigs()) {
            // Inactive markets and markets without an id are skipped, because the id is needed to
            // look up the row's name.
            if (market.isActive() && market.getId() != null) {
                items.add(new MarketItem(market.getId(), source.getName(market.getId()), market.getExternalUrl()));
            }
        }
        return items;
    }
}
