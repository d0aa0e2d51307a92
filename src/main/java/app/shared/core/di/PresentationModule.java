/*
 * Builds a new TrackingLifecycleCallbacks from a given Application and TrackingStarter on each
 * call, without registering it for activity events.
 */
package app.shared.core.di;

import android.app.Application;

import app.shared.core.feature.tracking.TrackingLifecycleCallbacks;
import app.shared.core.feature.tracking.TrackingStarter;

public class PresentationModule {

    public TrackingLifecycleCallbacks provideTrackingLifecycleCallbacks(Application application, TrackingStarter starter) {
        return new TrackingLifecycleCallbacks(application, starter);
    }
}
