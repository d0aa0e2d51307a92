/*
 * Robolectric tests of the push flow end to end. An incoming messaging event is handed to the
 * messaging service, which schedules the notification creator job unless that notification was
 * already seen; the creator then posts the notification with its downloaded picture. Further tests
 * run the market resubscription work and check three things: the result broadcast, the
 * subscription store and the topics Firebase holds. Others drive the opt-in overlay and the push
 * settings screen. Asynchronous work is awaited with waitUntil, which idles the main looper
 * between polls, and the test server is started wherever topics or images are fetched.
 */
package com.melretro.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.app.core.notification.TopicSubscriptionWorker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.push.firebase.AldiFirebaseMessagingService;
import com.melretro.app.push.overlay.PushOverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import core.app.data.db.NotificationDB;
import de.lorbevik.business.android.aldi_us.R;
import runtime.container.AppContainer;
import server.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = app.getSystemService(JobScheduler.class);

    /**
     * Polls up to 400 times at 50 ms intervals, about 20 s in all, idling the main looper each
     * time so posted callbacks run. A final check after the loop throws if the condition never
     * held.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    private void deliver(String id) {
        // Builds the intent the messaging service receives for a data message: it comes from the
        // offers topic and carries an id and the type product.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("from", "/topics/offers").putExtra("id", id).putExtra("type", "product");
        // startCommand delivers the message through the service's normal entry point, and destroy
        // ends the service, so each delivery gets a fresh instance.
        Robolectric.buildService(AldiFirebaseMessagingService.class, message).create().startCommand(0, 1).destroy();
    }

    private Notification posted() {
        // The product notification is identified by tag notification.product and id 42.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification("notification.product", 42);
    }

    @Test
    public void messageIsPostedAsNotificationWithItsImage() throws Exception {
        ShopServer.start();
        deliver("41");
        // Delivery does not post anything directly; it schedules the creator job. A pending job
        // with that id is the sign that the message was accepted.
        waitUntil(() -> jobs.getPendingJob(TopicSubscriptionWorker.CREATOR_JOB_ID) != null);

        FirebaseNotificationCreatorService creator =
                Robolectric.buildService(FirebaseNotificationCreatorService.class).create().get();
        // The extra key is the literal 'json of a firebaseNotification'. The imageUrl points at
        // the test server, so the picture can be downloaded.
        Intent intent = new Intent().putExtra("json of a firebaseNotification", "{\"type\":\"product\",\"productId\":\"p-1\","
                + "\"productName\":\"Sourdough\",\"contentText\":\"Fresh today\",\"notificationId\":\"42\","
                + "\"imageUrl\":\"" + ShopServer.BASE + "images/sourdough.png\"}");
        // onHandleWork runs on a separate thread so that this thread can keep idling the main
        // looper meanwhile. join afterwards makes sure the worker thread has ended before the
        // assertions.
        Thread worker = new Thread(() -> creator.onHandleWork(intent));
        worker.start();
        // Waiting for the picture extra, not just for the notification, makes sure the image step
        // has finished.
        waitUntil(() -> posted() != null && posted().extras.get(NotificationCompat.EXTRA_PICTURE) != null);
        worker.join();

        // The notification goes to channel channel.id.push, with the product name as its title.
        assertEquals("channel.id.push", posted().getChannelId());
        assertEquals("Sourdough", shadowOf(posted()).getContentTitle());
    }

    @Test
    public void messageAlreadySeenIsNotPostedAgain() throws Exception {
        // Recording notification 42 as seen before delivery is expected to make the service drop
        // the message.
        AppContainer.component.notificationSeenStore().deletionDao
                .insert(new NotificationDB(null, 42, System.currentTimeMillis()));
        deliver("41");
        // A condition cannot be polled for something that must not happen, so the test sleeps a
        // fixed 500 ms and idles once before checking that no job exists.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(jobs.getPendingJob(TopicSubscriptionWorker.CREATOR_JOB_ID));
    }

    private Intent resubscribe(String market) throws Exception {
        ShopServer.start();
        // scheduleResubscription queues unique work named worker.resubscription.sync for the given
        // market code.
        AppContainer.component.pushWorkScheduler().scheduleResubscription(market);
        WorkManager workManager = WorkManager.getInstance(app);
        waitUntil(() -> {
            try {
                List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("worker.resubscription.sync").get();
                // The unique work is expected to hold two requests. The wait ends only when both
                // have finished, whatever their outcome.
                return infos.size() == 2 && infos.stream().allMatch(info -> info.getState().isFinished());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Collects the result broadcasts in the order they were sent and keeps the first, which
        // must be addressed to this app's package.
        List<Intent> results = shadowOf((Application) app).getBroadcastIntents().stream()
                .filter(i -> "action.resubscription.result".equals(i.getAction())).collect(Collectors.toList());
        assertEquals(app.getPackageName(), results.get(0).getPackage());
        return results.get(0);
    }

    @Test
    public void marketResubscriptionStoresAndSubscribesItsTopics() throws Exception {
        // A topic stored before the resubscription must survive it, listed after the market's
        // topics.
        AppContainer.component.subscriptionStoreProvider.get().saveSubscriptions(Collections.singletonList(
                new TopicSubscriptionData(true, "recipes", TopicViewModel.Type.DYNAMIC)));
        Intent result = resubscribe("us");

        assertTrue(result.getBooleanExtra("resubscription.result", false));
        // Order matters: first the market's two topics, then the previously stored recipes topic.
        assertEquals(Arrays.asList("us-weekly-offers", "inactivity", "recipes"),
                AppContainer.component.subscriptionStoreProvider.get().getSubscriptions().stream()
                        .map(TopicSubscriptionData::getTopicId).collect(Collectors.toList()));
        // Only the market topics are checked at Firebase; the stored recipes topic is checked in
        // the store alone.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(Arrays.asList("us-weekly-offers", "inactivity")));
    }

    @Test
    public void resubscriptionWithoutPushConfigReportsFailure() throws Exception {
        // Market xx is expected to report failure. Defaulting the extra to true makes a missing
        // extra fail as well.
        Intent result = resubscribe("xx");
        assertFalse(result.getBooleanExtra("resubscription.result", true));
        // A failed resubscription leaves no topics in the store.
        assertTrue(AppContainer.component.subscriptionStoreProvider.get().getSubscriptions().isEmpty());
    }

    @Test
    public void overlayAcceptStoresAndSubscribesTheMarketsTopics() throws Exception {
        ShopServer.start();
        // Unsubscribing first means the final check proves that the overlay subscribed these
        // topics itself.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("us-weekly-offers");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("inactivity");
        PushOverlayActivity overlay = Robolectric.buildActivity(PushOverlayActivity.class).setup().get();
        // The accept button must be visible once the overlay has been set up.
        assertEquals(View.VISIBLE, overlay.acceptButton.getVisibility());

        overlay.acceptButton.performClick();
        // The overlay finishes asynchronously after accepting, so the test waits for isFinishing.
        waitUntil(overlay::isFinishing);
        assertTrue(AppContainer.component.preferences().getBoolean("push.overlay.accepted", false));
        assertEquals(Arrays.asList("us-weekly-offers", "inactivity"),
                AppContainer.component.subscriptionStoreProvider.get().getSubscriptions().stream()
                        .map(TopicSubscriptionData::getTopicId).collect(Collectors.toList()));
        // The Firebase subscription is awaited rather than asserted right away, since it may
        // complete after the overlay has finished.
        waitUntil(() -> FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(Arrays.asList("us-weekly-offers", "inactivity")));
    }

    @Test
    public void overlayDeclineKeepsTheAnswerAndResetsTheCounter() {
        SharedPreferences preferences = AppContainer.component.preferences();
        // apply writes to disk asynchronously, but the same preferences object returns the new
        // value at once.
        preferences.edit().putInt("push.overlay.count", 3).apply();
        ActivityController<PushOverlayActivity> controller = Robolectric.buildActivity(PushOverlayActivity.class).setup();

        controller.get().declineButton.performClick();
        assertTrue(controller.get().isFinishing());
        // Pausing and stopping run the lifecycle steps that follow finish before the stored answer
        // is checked.
        controller.pause().stop();
        assertFalse(preferences.getBoolean("push.overlay.accepted", true));
        // The counter set to 3 above must be reset to 0; the default of -1 makes a missing key
        // fail.
        assertEquals(0, preferences.getInt("push.overlay.count", -1));
        assertTrue(AppContainer.component.subscriptionStoreProvider.get().getSubscriptions().isEmpty());
    }

    private boolean subscribed(String topicId) {
        // A topic counts only when it is both stored and marked subscribed.
        return AppContainer.component.subscriptionStoreProvider.get().getSubscriptions().stream()
                .anyMatch(topic -> topic.getTopicId().equals(topicId) && topic.getIsSubscribed());
    }

    @Test
    public void settingsListTheMarketsTopicsAndAToggleSubscribesAndUnsubscribes() throws Exception {
        ShopServer.start();
        PushSettingsActivity settings = Robolectric.buildActivity(PushSettingsActivity.class).setup().get();
        // The topics load asynchronously, and two rows are expected for this market.
        waitUntil(() -> settings.adapter.getItemCount() == 2);
        RecyclerView list = settings.topicList;
        // Measuring and laying out at 480 by 800 makes the list create child views for its rows,
        // which getChildAt then reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Row 0 is a toggle for the weekly offers topic; row 1 is a plain text row.
        CompoundButton weekly = (CompoundButton) list.getChildAt(0);
        assertEquals("Weekly offers", weekly.getText().toString());
        assertEquals("Reminders", ((TextView) list.getChildAt(1)).getText().toString());

        // The first click subscribes the topic, both in the store and at Firebase; the second
        // click reverses both.
        weekly.performClick();
        waitUntil(() -> subscribed("us-weekly-offers") && FirebaseMessaging.getInstance().getSubscribedTopics().contains("us-weekly-offers"));
        weekly.performClick();
        waitUntil(() -> !subscribed("us-weekly-offers") && !FirebaseMessaging.getInstance().getSubscribedTopics().contains("us-weekly-offers"));
    }

    @Test
    public void settingsOfflineShowTheConnectivityError() {
        // With no active network, the settings screen shows the offline text and never creates its
        // adapter.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PushSettingsActivity settings = Robolectric.buildActivity(PushSettingsActivity.class).setup().get();
        assertEquals(app.getString(R.string.push_settings_error_offline),
                ((TextView) settings.findViewById(R.id.legacyhome_error_text)).getText().toString());
        assertNull(settings.adapter);
    }
}
