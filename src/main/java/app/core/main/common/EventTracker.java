/*
 * Passes each store-screen event, as category, action and label, unchanged to the analytics
 * tracker it wraps.
 */
package app.core.main.common;

import internal.app.common.tracking.AnalyticsTracker;

/** Events of the store screens. */
public class EventTracker {
    private final AnalyticsTracker tracker;

    public EventTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void trackEvent(String category, String action, String label) {
        tracker.trackEvent(category, action, label);
    }
}
