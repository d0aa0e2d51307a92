package core.common.app.ui.analytics;

import android.content.Context;

import de.lorbevik.business.android.aldi_us.R;
import internal.app.common.tracking.AnalyticsTracker;

/** The market screen's analytics. */
public class Analytics {

    private final Context context;
    private final AnalyticsTracker tracker;

    public Analytics(Context context, AnalyticsTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    public void trackMarketSelected(String category, String marketId) {
        tracker.trackEvent(category, context.getString(R.string.tracking_action_select_country), marketId);
    }
}
