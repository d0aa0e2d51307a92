/*
 * Activity lifecycle listener that acts once: on the first resume it removes itself from the
 * Application, then asks the TrackingStarter whether to start. Every other lifecycle event is
 * ignored.
 */
package app.shared.core.feature.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Starts the deferred tracking when the first screen comes to the foreground, if tracking is enabled.
 */
public class TrackingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final Application application;
    private final TrackingStarter starter;

    public TrackingLifecycleCallbacks(Application application, TrackingStarter starter) {
        this.application = application;
        this.starter = starter;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Unregistering comes first, so later resumes no longer reach this object even if the
        // check or start below throws; tracking starts at most once per registration.
        application.unregisterActivityLifecycleCallbacks(this);
        if (starter.isEnabled()) {
            starter.start();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
