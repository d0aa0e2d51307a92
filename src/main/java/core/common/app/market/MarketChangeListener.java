/*
 * Runs after the selected market changes. It saves the new id through the activity's repository,
 * then reports it to analytics with the screen's tracking category. Last, it asks the push work
 * scheduler to redo the topic subscriptions for that market.
 */
package core.common.app.market;

import com.melretro.app.market.MarketSelectionActivity;

import runtime.container.AppContainer;

/** Stores and tracks a newly selected market. */
public class MarketChangeListener {

    private final MarketSelectionActivity activity;

    public MarketChangeListener(MarketSelectionActivity activity) {
        this.activity = activity;
    }

    public void onMarketChanged(MarketItem item) {
        activity.marketRepository.saveMarket(item.id);
        activity.analytics.trackMarketSelected(activity.getTrackingCategory(), item.id);
        AppContainer.component.pushWorkScheduler().scheduleResubscription(item.id);
    }
}
