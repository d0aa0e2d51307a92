package app.main.core.sharing;

import internal.app.common.tracking.AnalyticsTracker;

public class ShareTracker {

    public final AnalyticsTracker analyticsTracker;

    public ShareTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }
}
