/*
 * Routes a tapped market row either to an outside site or to the adapter's selection.
 */
package core.common.app.market;

import com.melretro.app.market.MarketSelectionActivity;

/** A tapped market: one with an outside site opens it, any other becomes the selection. */
public class MarketItemListener {

    private final MarketSelectionActivity activity;

    public MarketItemListener(MarketSelectionActivity activity) {
        this.activity = activity;
    }

    public void onMarketClicked(MarketItem item) {
        // A non-null URL starts an activity from AppHelpers.viewIntent and leaves the selected
        // market unchanged. Only a null URL passes the item to the adapter's select.
        if (item.externalUrl != null) {
            activity.startActivity(e.m.AppHelpers.viewIntent(item.externalUrl));
        } else {
            activity.marketAdapter.select(item);
        }
    }
}
