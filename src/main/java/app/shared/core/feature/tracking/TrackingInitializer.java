/*
 * Keeps the Context, TrackingStarter and lifecycle callbacks together as public final fields set
 * once in the constructor; it has no behavior of its own.
 */
package app.shared.core.feature.tracking;

import android.content.Context;

public class TrackingInitializer {

    public final Context context;
    public final TrackingStarter starter;
    public final TrackingLifecycleCallbacks lifecycleCallbacks;

    public TrackingInitializer(Context context, TrackingStarter starter, TrackingLifecycleCallbacks lifecycleCallbacks) {
        this.context = context;
        this.starter = starter;
        this.lifecycleCallbacks = lifecycleCallbacks;
    }
}
