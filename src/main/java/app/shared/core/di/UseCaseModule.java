/*
 * Builds a TrackingStarter around a given Tracker and a PushWorkHelper around a given Gson,
 * returning a new instance on each call.
 */
package app.shared.core.di;

import com.google.gson.Gson;

import org.matomo.sdk.Tracker;

import app.shared.core.feature.tracking.TrackingStarter;
import base.app.core.push.work.PushWorkHelper;

public class UseCaseModule {

    public TrackingStarter provideTrackingStarter(Tracker tracker) {
        return new TrackingStarter(tracker);
    }

    public PushWorkHelper providePushWorkHelper(Gson gson) {
        return new PushWorkHelper(gson);
    }
}
