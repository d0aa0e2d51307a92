package internal.app.common.tracking;

import android.content.Intent;
import shop.app.core.tracking.ScreenViewEvent;
import android.text.TextUtils;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import app.shared.core.tracking.TrackingEvent;

/** The Java app's analytics: events and screen views, sent to the tracking service. */
public class AnalyticsTracker {

    public final ScreenTracker screenTracker;
    private final Tracker tracker;

    public AnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
        this.screenTracker = new ScreenTracker(tracker);
    }

    public void track(TrackingEvent event) {
        trackEventWithLabel(event.category, event.action, event.label);
    }

    public void trackEvent(String category, String action) {
        trackEventWithLabel(category, action, null);
    }

    public void trackEvent(String category, String action, String label) {
        trackEventWithLabel(category, action, label);
    }

    public void trackEventWithLabel(String category, String action, String label) {
        TrackHelper.EventBuilder event = TrackHelper.track().event(category, action);
        if (!TextUtils.isEmpty(label)) {
            event.name(label);
        }
        event.with(tracker);
    }

    public void trackScreen(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("a path is necessary to trackView a view");
        }
        String path = screenTracker.currentPath = "/" + name;
        new TrackHelper.Screen(screenTracker.track(), path).with(tracker);
    }

    // Screen views handed over as events or with the intent

    public void track(ScreenViewEvent event) {
        trackScreenView(event);
    }

    public void trackScreenView(ScreenViewEvent event) {
        trackScreen(event.getPath());
    }

    /** Tracks the screen view the starting screen put into the intent, if any. */
    public void trackIntent(Intent intent) {
        Object event = intent == null ? null : intent.getSerializableExtra("intent.extra.viewtracking");
        if (event instanceof ScreenViewEvent) {
            trackScreenView((ScreenViewEvent) event);
        }
    }
}
