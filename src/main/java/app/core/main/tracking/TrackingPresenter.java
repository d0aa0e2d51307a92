package app.core.main.tracking;

import android.app.Activity;

import org.matomo.sdk.Tracker;

import app.shared.core.feature.tracking.TrackingStarter;
import runtime.container.AppContainer;

/** The analytics opt-in: read from and written to the tracking service's opt-out flag. */
public class TrackingPresenter {

    private final Tracker tracker;
    private final TrackingStarter starter;

    public TrackingPresenter(Activity activity) {
        this.tracker = AppContainer.component.trackingServiceProvider.get();
        this.starter = AppContainer.component.trackingStarter();
    }

    public boolean isTrackingEnabled() {
        return starter.isEnabled();
    }

    /** Turning tracking on starts a tracking session at once. */
    public void setTrackingEnabled(boolean enabled) {
        tracker.setOptOut(!enabled);
        if (enabled) {
            starter.start();
        }
    }
}
