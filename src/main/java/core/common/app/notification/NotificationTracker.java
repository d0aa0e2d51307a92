/*
 * Holds the context, event tracker and preferences used for notification taps. The only behavior
 * here cancels a notification by id.
 */
package core.common.app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import app.core.main.common.EventTracker;

/** Tracks notification taps and cancels notifications. */
public class NotificationTracker {

    public final Context context;
    public final EventTracker eventTracker;
    public final SharedPreferences preferences;

    public NotificationTracker(Context context, EventTracker eventTracker, SharedPreferences preferences) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.preferences = preferences;
    }

    public void cancelNotification(int id) {
        // Cancels with a null tag, so it does not match a notification that was posted with a tag
        // through NotificationPublisher.
        NotificationManagerCompat.from(context).cancel(id);
    }
}
