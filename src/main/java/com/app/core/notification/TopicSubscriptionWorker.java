/*
 * Observes a single seen flag for one push message. A seen message is only logged. An unseen one
 * is copied with its id into a JSON string and enqueued for the notification creator service under
 * CREATOR_JOB_ID.
 */
package com.app.core.notification;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.melretro.app.push.FirebaseNotificationCreatorService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import timber.log.Timber;

/**
 * Gets the seen state of a push message; an unseen one goes to the notification creator as JSON.
 */
public class TopicSubscriptionWorker extends DisposableSingleObserver<Boolean> {

    public static final int CREATOR_JOB_ID = 1408;

    private final TopicSubscriber subscriber;
    private final int notificationId;
    private final Map<String, String> data;

    public TopicSubscriptionWorker(TopicSubscriber subscriber, int notificationId, Map<String, String> data) {
        this.subscriber = subscriber;
        this.notificationId = notificationId;
        this.data = data;
    }

    @Override
    public void onSuccess(Boolean seen) {
        if (seen) {
            Timber.d("Push message %d has already been seen", notificationId);
            return;
        }
        // The map is copied so the caller's map stays unchanged. The id is written as a string
        // under notificationId, the serialized name PushNotificationData uses, and replaces any
        // value already there: id 5 gives "5".
        Map<String, String> payload = new HashMap<>(data);
        payload.put("notificationId", String.valueOf(notificationId));
        Intent intent = new Intent().putExtra("json of a firebaseNotification", subscriber.gson.toJson(payload));
        JobIntentService.enqueueWork(subscriber.context, FirebaseNotificationCreatorService.class, CREATOR_JOB_ID, intent);
    }

    @Override
    public void onError(Throwable e) {
        // A failed check is only logged, and the message is then not enqueued.
        Timber.e(e, "Error while checking if push message %d has been seen", notificationId);
    }
}
