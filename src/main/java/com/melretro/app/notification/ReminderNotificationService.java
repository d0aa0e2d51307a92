/*
 * Publishes one notification for each synced product of a stored reminder, and handles taps on
 * them. The show action reads the reminder from the intent extras through ReminderHelper, loads
 * its products from the repository, and keeps only those the product checker reports as synced.
 * Each kept product is published under a fresh id, with a tap intent that routes back to this
 * service, and a group summary follows where grouping is possible. The click action tracks the
 * tap, opens product details behind their declared parent activities, runs a ReminderTask for the
 * reminder on the io scheduler, and removes the stored entry. onCreate builds the helper and takes
 * the store before any work is handled.
 */
package com.melretro.app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.utils.StartJobIntentServiceReceiver;

import shop.app.core.product.model.Product;
import app.shared.core.di.AppComponent;
import core.app.data.db.Reminder;
import core.common.app.notification.NotificationStore;
import core.common.app.notification.ReminderCompleteAction;
import core.common.app.notification.ReminderErrorHandler;
import core.common.app.notification.ReminderHelper;
import core.common.app.reminder.ReminderRepository;
import core.common.app.reminder.ReminderTask;

import de.lorbevik.business.android.aldi_us.R;


import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class ReminderNotificationService extends JobIntentService {

    public NotificationStore reminderStore;
    public ReminderHelper reminderHelper;

    @Override
    public void onHandleWork(Intent intent) {
        Timber.Tree tree = Timber.asTree();
        tree.d("Received intent for Reminder");
        final String action = intent.getAction();
        // The extras serve both branches: the show branch reads the reminder from them, and the
        // click branch reads product fields from them, so they may be null.
        Bundle bundle = intent.getExtras();

        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case "action.reminder.show": {
                tree.d("Received intent with action to show reminder");
                ReminderHelper helper = reminderHelper;
                Reminder reminder = helper.getReminder(bundle);
                // Any of three steps can end the show action with only a log line and no
                // notification: a missing reminder, no products, or no synced products.
                if (reminder == null) {
                    tree.d("Could not retrieve reminder");
                } else {
                    ArrayList<Product> products = (ArrayList<Product>) helper.reminderRepository.getProducts(reminder);
                    if (products.isEmpty()) {
                        tree.d("No products from database found");
                    } else {
                        ArrayList<Product> syncedProducts = new ArrayList<>();
                        // Products whose id the checker does not report as synced are dropped, so
                        // a reminder for three products with one synced yields one notification.
                        for (Product product : products) {
                            if (helper.productChecker.isSynced(product.productId)) {
                                syncedProducts.add(product);
                            }
                        }
                        if (syncedProducts.isEmpty()) {
                            Timber.d("Products in database were not synched and could not be displayed");
                        } else {
                            for (Product product : syncedProducts) {
                                // Each product takes the next value of the shared static id. That
                                // value becomes the request code, the extra, and the id that
                                // publish reads back from the static field.
                                int id = ReminderHelper.notificationId + 1;
                                ReminderHelper.notificationId = id;
                                Context context = helper.notificationPublisher.context;
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel.id.reminder");
                                e.m.AppHelpers.setUpNotification(context, context.getString(R.string.REMINDER_NOTIFICATION_TITLE), builder);
                                String title = product.title;
                                String productId = product.productId;
                                Intent clickIntent = new Intent(context, ReminderNotificationService.class);
                                clickIntent.putExtra("product_id", productId);
                                // Data type 0 and the title are carried in the tap intent. The
                                // click branch passes the type to productDetailsIntent and uses
                                // the title as the tracking label.
                                clickIntent.putExtra("data_type", 0);
                                clickIntent.putExtra("product_title", title);
                                clickIntent.putExtra("extra.notification.id", id);
                                clickIntent.setAction("action.reminder.click");
                                // The product's own id is also put in the extras, next to the
                                // product id string.
                                clickIntent.putExtra("id of product", product.id);
                                PendingIntent broadcast = PendingIntent.getBroadcast(context, id,
                                        StartJobIntentServiceReceiver.createIntent(context, clickIntent, 1337), 134217728 | PendingIntent.FLAG_IMMUTABLE);
                                builder.setContentText(title);
                                builder.setContentIntent(broadcast);
                                builder.setPriority(0);
                                e.m.AppHelpers.setNotificationDefaults(builder);
                                if (e.m.AppHelpers.canGroupNotifications()) {
                                    builder.setGroup("group_key_reminders");
                                }
                                Notification notification = builder.build();
                                helper.notificationPublisher.publish(notification, ReminderHelper.notificationId, "notification.reminder");
                            }
                            // One summary per show action is published under the fixed id 1, after
                            // all product notifications, replacing any earlier summary.
                            if (e.m.AppHelpers.canGroupNotifications()) {
                                Context context = helper.context;
                                Notification summary = e.m.AppHelpers.groupSummary(context, "channel.id.reminder", "group_key_reminders",
                                        context.getString(R.string.REMINDER_NOTIFICATION_TITLE));
                                helper.notificationPublisher.publish(summary, 1, "notification.reminder");
                            }
                        }
                    }
                }
                break;
            }
            case "action.reminder.click": {
                final int notificationId = intent.getIntExtra("extra.notification.id", -1);
                ReminderHelper helper = reminderHelper;
                // With no extras, nothing is tracked, opened or run; only the store entry is
                // removed.
                if (bundle != null) {
                    String productId = bundle.getString("product_id");
                    int dataType = bundle.getInt("data_type");
                    String productTitle = bundle.getString("product_title");
                    helper.eventTracker.trackEvent(helper.context.getString(R.string.tracking_category_reminder_notification),
                            helper.context.getString(R.string.tracking_action_show_product_details), productTitle);
                    Intent clickIntent = e.m.AppHelpers.productDetailsIntent(helper.context, productId, dataType);
                    clickIntent.setAction("action.notification.click.action");

                    // Start the product details together with its declared parent activities
                    Context context = helper.context;
                    ArrayList<Intent> intents = new ArrayList<>();
                    ComponentName componentName = new ComponentName(context, ProductDetailsNotificationActivity.class);
                    // insertIndex is 0 on the empty list, so each parent goes to the front, giving
                    // root-first order. A parent A with its own parent B yields [B, A], and the
                    // details intent is then appended at the end.
                    int insertIndex = intents.size();
                    try {
                        while (true) {
                            Intent parentIntent = NavUtils.getParentActivityIntent(context, componentName);
                            if (parentIntent == null) {
                                break;
                            }
                            intents.add(insertIndex, parentIntent);
                            componentName = parentIntent.getComponent();
                        }
                    } catch (PackageManager.NameNotFoundException exception) {
                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                        throw new IllegalArgumentException(exception);
                    }
                    intents.add(clickIntent);
                    Reminder reminder = helper.getReminder(bundle);
                    if (reminder != null) {
                        ReminderRepository repository = helper.reminderRepository;
                        ReminderTask task = new ReminderTask(repository, reminder);
                        // The task runs on the io scheduler, and its result goes only to the
                        // shared complete and error handlers. The activities start at once without
                        // waiting for it.
                        Completable completable = Completable.fromAction(task).subscribeOn(Schedulers.io());
                        ReminderCompleteAction onComplete = ReminderCompleteAction.INSTANCE;
                        ReminderErrorHandler onError = ReminderErrorHandler.INSTANCE;
                        completable.subscribe(onComplete, onError);
                    }
                    if (intents.isEmpty()) {
                        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                    }
                    Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
                    // Only the bottom-most intent receives the extra flags, and on a copy of it.
                    intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
                    ContextCompat.startActivities(context, intentArray, null);
                }
                // The entry is removed by the id from the tap intent, or by -1 when that extra is
                // missing, even if nothing was opened.
                reminderStore.remove("notification.reminder", notificationId);
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        // The helper is built from component providers here, before onHandleWork can run.
        super.onCreate();

        final AppComponent appComponent = e.m.AppHelpers.component;
        reminderStore = appComponent.notificationStore();
        reminderHelper = new ReminderHelper(
            appComponent.contextProvider.get(),
            appComponent.notificationPublisher(),
            appComponent.productChecker(),
            appComponent.preferences(),
            appComponent.reminderRepository()
        );
    }

}
