/*
 * Bundles what the inactivity reminder needs and holds the id counter for its notifications.
 * Nothing here posts or schedules; the fields are public for the code that does. notificationId is
 * static, so every instance in the process shares it, and it returns to 1 when the process
 * restarts.
 */
package core.common.app.notification;

import android.app.AlarmManager;
import android.content.Context;

import app.core.main.common.EventTracker;
import core.common.app.data.preferences.InactivityPreferences;

/** What the inactivity reminder uses: its preferences, tracking, publisher and the alarm of the next check. */
public class InactivityNotifier {

    /** The id of the last inactivity notification; 1 is the group summary's. */
    public static int notificationId = 1;

    public final InactivityPreferences preferences;
    public final EventTracker eventTracker;
    public final Context context;
    public final NotificationPublisher notificationPublisher;
    public final AlarmManager scheduler;

    public InactivityNotifier(InactivityPreferences preferences, EventTracker eventTracker, Context context,
                              NotificationPublisher notificationPublisher, AlarmManager scheduler) {
        this.preferences = preferences;
        this.eventTracker = eventTracker;
        this.context = context;
        this.notificationPublisher = notificationPublisher;
        this.scheduler = scheduler;
    }
}
