/*
 * Sends one event per switch toggle. The category comes from tracking_category_push, the action is
 * the subscribe or unsubscribe string for the new state, and the topic id is the third argument.
 * The strings are read from Resources on every call.
 */
package com.app.core.push.tracking;

import android.content.res.Resources;

import de.lorbevik.business.android.aldi_us.R;
import internal.app.common.tracking.AnalyticsTracker;

/** Tracks the push settings' toggles. */
public class PushSettingsAnalytics {

    private final AnalyticsTracker tracker;
    private final Resources resources;

    public PushSettingsAnalytics(AnalyticsTracker tracker, Resources resources) {
        this.tracker = tracker;
        this.resources = resources;
    }

    public void trackToggle(String topicId, boolean subscribe) {
        tracker.trackEvent(resources.getString(R.string.tracking_category_push),
                resources.getString(subscribe ? R.string.tracking_action_push_subscribe : R.string.tracking_action_push_unsubscribe),
                topicId);
    }
}
