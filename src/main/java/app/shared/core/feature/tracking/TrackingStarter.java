/*
 * Wraps a Matomo Tracker: enabled means not opted out, and starting sends one app-start event.
 */
package app.shared.core.feature.tracking;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackingStarter {

    private final Tracker tracker;

    public TrackingStarter(Tracker tracker) {
        this.tracker = tracker;
    }

    public boolean isEnabled() {
        return !tracker.isOptOut();
    }

    /** Opens a tracking session with an app start call. */
    public void start() {
        // The session is opened first so the start event is counted in the new session.
        tracker.startNewSession();
        tracker.track(new TrackMe().set("url", "/").set("action_name", "app/start"));
    }
}
