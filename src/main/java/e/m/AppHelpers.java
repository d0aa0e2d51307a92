/*
 * Gathers static helpers that Java code calls without injection. They build explicit and view
 * intents, read a preference flag, and map push types to tags, group keys and tracking labels.
 * They also set up and schedule notifications. Builders pass through setUpNotification, so single
 * notifications and group summaries share icon, title and auto-cancel.
 */
package e.m;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.shared.core.di.AppComponent;
import app.main.core.sharing.ShareIntentFactory;
import app.main.core.sharing.SharingModule;
import app.shared.core.network.NetworkHelper;
import com.melretro.R;
import com.melretro.app.notification.InactivityNotificationService;
import com.melretro.app.utils.StartJobIntentServiceReceiver;
import runtime.container.AppContainer;

/** Static helpers of the Java app (intents, notifications) and its component. */
public final class AppHelpers {

    /** The component the start built; set with {@link AppContainer#component}. */
    public static AppComponent component;

    private AppHelpers() {
    }

    /** Whether a pending file import may run: only until one has finished. */
    public static boolean mayImportFile(Context context) {
        // True until "file.import.done" is stored as true; a missing flag counts as not done.
        return !AppContainer.component.preferences().getBoolean("file.import.done", false);
    }

    /** Whether the activity is going away, so a dialog must not be shown. */
    public static boolean isGoingAway(Activity activity) {
        // Both are checked because an activity destroyed without finish() still reports
        // isFinishing as false.
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static NetworkHelper networkHelper(Application application) {
        // Returns a new NetworkHelper on every call; nothing is shared between callers.
        return new NetworkHelper(application);
    }

    public static ShareIntentFactory shareIntentFactory(SharingModule sharingModule) {
        return sharingModule.provideShareIntentFactory();
    }

    /** The tracking label of a push type, 0 if it has none. */
    public static int trackingLabel(String type) {
        // Example: "campaign" yields the featured label, while null or any other type falls
        // through to 0; calling equals on the constant never throws.
        if ("product".equals(type)) {
            return R.string.tracking_action_product;
        } else if ("product_list".equals(type)) {
            return R.string.tracking_action_product_list;
        } else if ("campaign".equals(type)) {
            return R.string.tracking_action_featured;
        }
        return 0;
    }

    /** The notification tag of a push type. */
    public static String notificationTag(String type) {
        // Example: "product" gives "notification.product", and a null type gives
        // "notification.null".
        return "notification." + type;
    }

    /** The notification group key of a push type. */
    public static String notificationGroupKey(String type) {
        return "group_key_" + type;
    }

    public static Intent productDetailsIntent(Context context, String productId, int dataType) {
        // The class is named as a string, so the intent is explicit without a compile-time
        // reference to the activity.
        Intent intent = new Intent().setClassName(context, "com.melretro.app.productdetails.ProductDetailsNotificationActivity");
        intent.putExtra("product_id", productId);
        intent.putExtra("data_type", dataType);
        return intent;
    }

    /** The in-app browser for the URL. */
    public static Intent browserIntent(Context context, String url, boolean navigation, CharSequence title) {
        return AppContainer.createBrowserIntent(context, url, navigation, title);
    }

    /** A browser (any app that views the URL). */
    public static Intent viewIntent(Activity activity, String url, CharSequence title) {
        Intent intent = viewIntent(url);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return intent;
    }

    public static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Small icon, title and auto-cancel of the app's notifications. */
    public static void setUpNotification(Context context, String title, NotificationCompat.Builder builder) {
        builder.setSmallIcon(android.R.drawable.stat_notify_more);
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
    }

    public static void setNotificationDefaults(NotificationCompat.Builder builder) {
        // DEFAULT_ALL asks for the default sound, vibration and lights.
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    /** Whether notifications can be grouped under a summary. */
    public static boolean canGroupNotifications() {
        // Grouping under a summary needs API 24 (Android N) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** The summary notification of a group. */
    public static Notification groupSummary(Context context, String channelId, String groupKey, String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        setUpNotification(context, title, builder);
        // Members must carry this same key, for example notificationGroupKey of their push type,
        // for the summary to collect them.
        builder.setGroup(groupKey);
        builder.setGroupSummary(true);
        return builder.build();
    }

    /** Opens the app on its home screen. */
    public static void openHome(Context context) {
        Intent intent = new Intent().setClassName(context, "com.melretro.app.home.HomeActivity");
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP drops activities above an
        // existing home screen instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** Schedules the next inactivity check: the inactivity notification in a week. */
    public static void scheduleInactivityNotification(Context context, AlarmManager alarmManager) {
        Intent show = new Intent(context, InactivityNotificationService.class)
                .setAction("action.inactivity.notification.show");
        // Request code 1909 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
        // replaces the pending alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1909,
                StartJobIntentServiceReceiver.createIntent(context, show, 1909),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms from now; RTC does not wake the device, so the
        // alarm can fire late.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000, pendingIntent);
    }
}
