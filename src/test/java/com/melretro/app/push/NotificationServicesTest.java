package com.melretro.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.app.core.push.model.data.PushNotificationData;
import com.melretro.app.Legacy;
import com.melretro.app.notification.FirebaseNotificationActionService;
import com.melretro.app.notification.InactivityNotificationService;
import com.melretro.app.notification.ReminderNotificationService;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.productlist.ProductListActivity;
import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.model.TopicViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.shared.core.di.AppComponent;
import core.app.data.db.Reminder;
import core.app.data.db.ReminderEntry;
import kotlin.Triple;
import runtime.container.AppContainer;
import shop.app.core.product.model.Product;

@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppComponent component = AppContainer.component;
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** The service intent a notification's tap hands to its JobIntentService. */
    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getParcelableExtra("extra.service.intent");
    }

    private Intent lastStarted() {
        Intent last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    /** The started activity of the class: a tap starts it on top of its declared parents. */
    private Intent started(Class<?> activity) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (activity.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(activity.getName() + " not started");
    }

    @Test
    public void pushTapOpensTheProductListAndRemovesTheNotification() {
        PushNotificationData data = new PushNotificationData();
        data.type = "product_list";
        data.productListId = "weekly";
        data.productListName = "Weekly offers";
        data.notificationId = 7;
        Notification posted = component.notificationBuilder()
                .build(data, null, new NotificationCompat.Builder(app, "channel.id.push"));
        component.notificationBuilder().notify(posted, 7, "notification.product_list");

        FirebaseNotificationActionService service =
                Robolectric.buildService(FirebaseNotificationActionService.class).create().get();
        service.onHandleWork(tapOf(posted));

        Intent opened = started(ProductListActivity.class);
        assertEquals("weekly", opened.getStringExtra("product_list"));
        assertEquals(2, opened.getIntExtra("expand", 0));
        assertNull(shadowOf(notifications).getNotification("notification.product_list", 7));
        assertTrue(component.notificationSeenStore().observeSeen(7).blockingGet());
        assertEquals(new Triple<>("push", "push_notification_selected", "product_list_weekly_variant_b"),
                Legacy.INSTANCE.events().get(Legacy.INSTANCE.events().size() - 1));
    }

    private void saveSubscribedInactivityTopic() {
        component.subscriptionStoreProvider.get().saveSubscriptions(Collections.singletonList(
                new TopicSubscriptionData(true, "inactivity", TopicViewModel.Type.INACTIVITY)));
    }

    private void showInactivity() {
        Robolectric.buildService(InactivityNotificationService.class).create().get()
                .onHandleWork(new Intent("action.inactivity.notification.show"));
    }

    @Test
    public void inactivityReminderIsShownCountedAndScheduledAgain() {
        saveSubscribedInactivityTopic();
        showInactivity();

        Notification posted = shadowOf(notifications).getNotification("notification.inactivity", 2);
        assertEquals(app.getResources().getStringArray(com.melretro.R.array.inactivity_notification_titles)[0],
                shadowOf(posted).getContentTitle());
        assertEquals(1, component.preferences().getInt("inactivity.counter", 0));
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void inactivityReminderAtItsLimitIsNotShown() {
        saveSubscribedInactivityTopic();
        component.preferences().edit().putInt("inactivity.counter", 3).commit();
        showInactivity();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private long saveReminder(String... productIds) {
        long reminderId = component.daoSession().getReminderDao()
                .insert(new Reminder(null, "a@b.c", 5, 0, System.currentTimeMillis(), false));
        for (String productId : productIds) {
            Product product = new Product();
            product.productId = productId;
            product.cmsInternalId = productId;
            product.title = productId.startsWith("synced") ? "Sourdough" : null;
            component.productStore().save(product);
            component.daoSession().getReminderEntryDao().insert(new ReminderEntry(null, reminderId, productId));
        }
        return reminderId;
    }

    private ReminderNotificationService reminderService() {
        return Robolectric.buildService(ReminderNotificationService.class).create().get();
    }

    @Test
    public void reminderShowsItsSyncedProductsAndTheTapCompletesIt() throws Exception {
        long reminderId = saveReminder("synced-1", "unsynced-1");
        reminderService().onHandleWork(new Intent("action.reminder.show").putExtra("reminder.id", reminderId));

        Notification posted = shadowOf(notifications).getNotification("notification.reminder", 2);
        assertEquals("Sourdough", shadowOf(posted).getContentText());
        assertNull(shadowOf(notifications).getNotification("notification.reminder", 3));

        reminderService().onHandleWork(tapOf(posted));
        Intent opened = lastStarted();
        assertEquals(ProductDetailsNotificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("synced-1", opened.getStringExtra("product_id"));
        Legacy.INSTANCE.waitUntil(() -> component.daoSession().getReminderDao().load(reminderId).presented);
    }

    @Test
    public void reminderWithoutSyncedProductShowsNothing() {
        long reminderId = saveReminder("unsynced-2");
        reminderService().onHandleWork(new Intent("action.reminder.show").putExtra("reminder.id", reminderId));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
