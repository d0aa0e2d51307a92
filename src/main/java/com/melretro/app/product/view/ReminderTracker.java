/*
 * Passes category, action and label to the analytics tracker's trackEvent unchanged and in that
 * order.
 */
package com.melretro.app.product.view;

import internal.app.common.tracking.AnalyticsTracker;

/** Tracks the reminder actions of the product rows. */
public class ReminderTracker {
    private final AnalyticsTracker tracker;

    public ReminderTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void track(String category, String action, String label) {
        tracker.trackEvent(category, action, label);
    }
}
