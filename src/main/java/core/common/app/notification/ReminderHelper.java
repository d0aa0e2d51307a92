/*
 * Holds the services the reminder notifications need and resolves which reminder an incoming
 * intent refers to. getReminder prefers an explicit reminder id and falls back to a lookup by
 * product through ReminderRepository. eventTracker is taken from the app container at construction
 * instead of being passed in, so AppContainer.component must be set before this class is built.
 */
package core.common.app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.main.common.EventTracker;
import core.app.data.db.Reminder;
import core.common.app.reminder.ReminderRepository;
import runtime.container.AppContainer;

/** What the reminder notifications use; finds the reminder an intent names. */
public class ReminderHelper {

    /** The id of the last reminder notification; 1 is the group summary's. */
    public static int notificationId = 1;

    public final Context context;
    public final NotificationPublisher notificationPublisher;
    public final ProductChecker productChecker;
    public final SharedPreferences preferences;
    public final ReminderRepository reminderRepository;
    public final EventTracker eventTracker;

    public ReminderHelper(Context context, NotificationPublisher notificationPublisher, ProductChecker productChecker,
                          SharedPreferences preferences, ReminderRepository reminderRepository) {
        this.context = context;
        this.notificationPublisher = notificationPublisher;
        this.productChecker = productChecker;
        this.preferences = preferences;
        this.reminderRepository = reminderRepository;
        this.eventTracker = AppContainer.component.eventTracker();
    }

    /** The reminder of the extra {@code reminder.id}, else the one that holds the extra {@code product_id}; null if none. */
    public Reminder getReminder(Bundle extras) {
        // Without extras there is nothing to look up, so no repository call is made.
        if (extras == null) {
            return null;
        }
        // containsKey is checked first because getLong returns 0 for a missing key. When the key
        // is present its value wins, even if a product_id is also given.
        if (extras.containsKey("reminder.id")) {
            return reminderRepository.findById(extras.getLong("reminder.id"));
        }
        // A missing product_id passes null to findByProductId. If the product belongs to several
        // reminders, only one of them is returned.
        return reminderRepository.findByProductId(extras.getString("product_id"));
    }
}
