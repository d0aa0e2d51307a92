/*
 * Shows a repeating series of re-engagement notifications and handles taps on them, with
 * InactivityNotifier and NotificationStore taken from the app component in onCreate. The show
 * action needs the feature enabled and the stored counter below 3. It then tracks a shown event,
 * picks the title and message at the counter's index, publishes the notification (plus a group
 * summary where grouping is possible), moves the counter on or resets it, and schedules the next
 * show. Taps return to this same service through a broadcast PendingIntent, which tracks the
 * selection, opens home and removes the stored entry.
 */
package com.melretro.app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.melretro.app.utils.StartJobIntentServiceReceiver;

import core.common.app.data.preferences.InactivityPreferences;
import app.shared.core.di.AppComponent;
import core.common.app.notification.InactivityNotifier;
import core.common.app.notification.NotificationStore;

import de.lorbevik.business.android.aldi_us.R;

import base.tools.outline.support.OutlineHelper;

import timber.log.Timber;

public class InactivityNotificationService extends JobIntentService {

    public InactivityNotifier inactivityHelper;
    public NotificationStore notificationStore;

    @Override
    public void onHandleWork(final Intent intent) {
        Timber.Tree tree = Timber.asTree();
        tree.d("Received intent for Inactivity");
        final String action = intent.getAction();

        if (TextUtils.isEmpty(action)) {
            return;
        }

        final int notificationId = intent.getIntExtra("extra.notification.id", -1);

        switch (action) {
            case "action.inactivity.notification.show": {
                InactivityNotifier notifier = inactivityHelper;
                InactivityPreferences inactivityPreferences = notifier.preferences;
                boolean shouldShow;
                if (inactivityPreferences.isEnabled()) {
                    // When the feature is disabled or the counter is 3 or more, nothing is shown
                    // and no next notification is scheduled, so the chain stops there.
                    boolean belowThreshold = inactivityPreferences.sharedPreferences.getInt("inactivity.counter", 0) < 3;
                    tree.d("Is inactivity counter below threshold %b", belowThreshold);
                    shouldShow = belowThreshold;
                } else {
                    shouldShow = false;
                }
                if (shouldShow) {
                    notifier.eventTracker.trackEvent(notifier.context.getString(R.string.tracking_category_push),
                            notifier.context.getString(R.string.tracking_action_push_notification_shown),
                            notifier.context.getString(R.string.tracking_action_label_push_inactivity));
                    // The shared static id rises by one for each notification shown. Each one gets
                    // a distinct notification id and a distinct PendingIntent request code, so an
                    // earlier notification's tap intent is not replaced.
                    int id = InactivityNotifier.notificationId + 1;
                    InactivityNotifier.notificationId = id;
                    int counter = notifier.preferences.sharedPreferences.getInt("inactivity.counter", 0);
                    // The counter runs from 0 to 2 here, so both arrays need at least three
                    // entries; counter 1 picks the second title and the second message.
                    String title = notifier.context.getResources().getStringArray(R.array.inactivity_notification_titles)[counter];
                    String message = notifier.context.getResources().getStringArray(R.array.inactivity_notification_messages)[counter];
                    Context context = notifier.notificationPublisher.context;
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel.id.push");
                    e.m.AppHelpers.setUpNotification(context, title, builder);
                    Intent clickIntent = new Intent(context, InactivityNotificationService.class);
                    // The id travels with the tap so the click branch removes the matching store
                    // entry.
                    clickIntent.putExtra("extra.notification.id", id);
                    clickIntent.setAction("action.inactivity.notification.click");
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, id,
                            StartJobIntentServiceReceiver.createIntent(context, clickIntent, 1909), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentText(message);
                    builder.setContentIntent(broadcast);
                    builder.setPriority(0);
                    e.m.AppHelpers.setNotificationDefaults(builder);
                    if (e.m.AppHelpers.canGroupNotifications()) {
                        builder.setGroup("group_key_inactivity");
                    }
                    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                    style.bigText(message);
                    builder.setStyle(style);
                    Notification notification = builder.build();
                    notifier.notificationPublisher.publish(notification, id, "notification.inactivity");
                    if (e.m.AppHelpers.canGroupNotifications()) {
                        Notification summary = e.m.AppHelpers.groupSummary(notifier.context, "channel.id.push", "group_key_inactivity", title);
                        // The summary always uses id 1 and the same tag, so each new summary
                        // replaces the previous one rather than adding another.
                        notifier.notificationPublisher.publish(summary, 1, "notification.inactivity");
                    }
                    // After the last message the counter starts over
                    int nextCounter = counter + 1;
                    // Counter 0 stores 1 and counter 1 stores 2. At counter 2, the next value
                    // would be 3, so the counter is reset instead. The static id is set to 1,
                    // which means the next notification gets id 2, clear of the summary's fixed id
                    // 1.
                    if (nextCounter == 3) {
                        InactivityNotifier.notificationId = 1;
                        notifier.preferences.resetCounter();
                    } else {
                        OutlineHelper.putInt(notifier.preferences.sharedPreferences, "inactivity.counter", nextCounter);
                    }
                    // Scheduling happens only after a notification was shown; each show arranges
                    // the next one.
                    e.m.AppHelpers.scheduleInactivityNotification(notifier.context, notifier.scheduler);
                }
                break;
            }
            case "action.inactivity.notification.click": {
                InactivityNotifier notifier = inactivityHelper;
                notifier.eventTracker.trackEvent(notifier.context.getString(R.string.tracking_category_push),
                        notifier.context.getString(R.string.tracking_action_push_notification_selected),
                        notifier.context.getString(R.string.tracking_action_label_push_inactivity));
                e.m.AppHelpers.openHome(notifier.context);
                // The stored entry is removed by the id carried in the tap intent, or by -1 if
                // that extra is missing.
                notificationStore.remove("notification.inactivity", notificationId);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        // Collaborators come from the app component here, before any work reaches onHandleWork.
        super.onCreate();

        final AppComponent appComponent = e.m.AppHelpers.component;
        inactivityHelper = appComponent.inactivityNotifier();
        notificationStore = appComponent.notificationStore();
    }
}
