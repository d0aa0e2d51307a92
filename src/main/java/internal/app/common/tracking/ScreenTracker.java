package internal.app.common.tracking;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

/** Sends screen views; keeps the path of the screen tracked last. */
public class ScreenTracker {

    public final Tracker tracker;
    public String currentPath;

    public ScreenTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public TrackHelper track() {
        return TrackHelper.track();
    }
}
