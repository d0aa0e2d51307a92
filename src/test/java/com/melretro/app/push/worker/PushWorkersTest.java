/*
 * Robolectric tests of three push workers, each run once through WorkManager: the topic
 * subscription worker, the installation deletion worker and the seen-notification cleanup worker.
 * run enqueues a one-time request and polls its state, idling the main looper, until it finishes.
 * The tests then check Firebase's subscribed topics and the stores held by the shared app
 * component.
 */
package com.melretro.app.push.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.model.TopicViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.shared.core.di.AppComponent;
import base.app.core.push.NotificationSeenStore;
import core.app.data.db.NotificationDB;
import runtime.container.AppContainer;

@RunWith(RobolectricTestRunner.class)
public class PushWorkersTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AppComponent component = AppContainer.component;
    private final FirebaseMessaging messaging = FirebaseMessaging.getInstance();

    /**
     * Waits until the enqueue has been accepted, then polls up to 200 times at 50 ms intervals,
     * about 10 s, and returns the first finished state, which may be SUCCEEDED, FAILED or
     * CANCELLED.
     */
    static WorkInfo run(Context context, Class<? extends ListenableWorker> worker, Data input) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).setInputData(input).build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(request).getResult().get();
        for (int i = 0; i < 200; i++) {
            WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
            if (info.getState().isFinished()) {
                return info;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        throw new AssertionError("work did not finish");
    }

    @Test
    public void subscriptionWorkerReplaysStoredTopicsAndSubscribesListedOnes() throws Exception {
        // One stored topic is subscribed and the other is not. recipes is also subscribed at
        // Firebase beforehand, so the replay has to undo it.
        component.subscriptionStoreProvider.get().saveSubscriptions(Arrays.asList(
                new TopicSubscriptionData(true, "offers", TopicViewModel.Type.GENERAL),
                new TopicSubscriptionData(false, "recipes", TopicViewModel.Type.DYNAMIC)));
        messaging.subscribeToTopic("recipes");

        WorkInfo info = run(app, FirebaseTopicSubscriptionWorker.class,
                new Data.Builder().putBoolean("worker.is.resubscription", true).build());
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertTrue(messaging.getSubscribedTopics().contains("offers"));
        assertFalse(messaging.getSubscribedTopics().contains("recipes"));
        // The unsubscribed topic is also dropped from the store, leaving only offers.
        assertEquals(Collections.singletonList("offers"), component.subscriptionStoreProvider.get().getSubscriptions()
                .stream().map(TopicSubscriptionData::getTopicId).collect(Collectors.toList()));

        run(app, FirebaseTopicSubscriptionWorker.class,
                new Data.Builder().putString("worker.input.data", "{\"workerDataList\":[{\"topicId\":\"recipes\"}]}").build());
        assertTrue(messaging.getSubscribedTopics().contains("recipes"));
    }

    @Test
    public void installationIsDeletedWhenNoTopicIsStored() throws Exception {
        // A topic is subscribed at Firebase while the store holds none; after the deletion,
        // Firebase must hold no topics at all.
        messaging.subscribeToTopic("offers");
        WorkInfo info = run(app, FirebaseInstallationDeletionWorker.class, Data.EMPTY);
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertTrue(messaging.getSubscribedTopics().isEmpty());
    }

    @Test
    public void seenNotificationsOlderThanTheThresholdAreDeleted() throws Exception {
        NotificationSeenStore store = component.notificationSeenStore();
        long now = System.currentTimeMillis();
        // Notification 1 was seen 31 days ago and notification 2 only one day ago. The cleanup
        // removes 1 and keeps 2, so the age threshold lies between the two.
        store.deletionDao.insert(new NotificationDB(null, 1, now - TimeUnit.DAYS.toMillis(31)));
        store.deletionDao.insert(new NotificationDB(null, 2, now - TimeUnit.DAYS.toMillis(1)));

        run(app, FirebaseNotificationIdDeletionWorker.class, Data.EMPTY);
        assertEquals(Collections.singletonList(2),
                store.deletionDao.loadAll().stream().map(n -> n.notificationId).collect(Collectors.toList()));
    }
}
