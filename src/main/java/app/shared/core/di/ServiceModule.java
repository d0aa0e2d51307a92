/*
 * Builds a Tracker from the shared preferences and a WorkScheduler from the Context, each call
 * returning a new instance with no caching.
 */
package app.shared.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import org.matomo.sdk.Tracker;

import app.shared.core.feature.work.WorkScheduler;

public class ServiceModule {

    public Tracker provideTrackingService(SharedPreferences preferences) {
        return new Tracker(preferences);
    }

    public WorkScheduler provideWorkScheduler(Context context) {
        return new WorkScheduler(context);
    }
}
