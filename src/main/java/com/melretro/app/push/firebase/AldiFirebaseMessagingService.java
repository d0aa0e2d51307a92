/*
 * Firebase messaging entry point that turns an incoming data message into a seen-store check. The
 * constructor builds a TopicSubscriber from the static app component. onMessageReceived makes sure
 * the message has a string map, derives a notification id from its "id" entry, and subscribes a
 * TopicSubscriptionWorker to the seen-store result on the io scheduler.
 */
package com.melretro.app.push.firebase;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import e.m.AppHelpers;

import app.shared.core.di.AppComponent;
import com.app.core.notification.TopicSubscriber;
import com.app.core.notification.TopicSubscriptionWorker;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

public class AldiFirebaseMessagingService extends FirebaseMessagingService {

    public TopicSubscriber topicSubscriber;

    public AldiFirebaseMessagingService() {
        super();
        AppComponent component = AppHelpers.component;
        topicSubscriber = new TopicSubscriber(
                component.contextProvider.get(),
                component.notificationSeenStore(),
                component.pushSettingsProvider.get());
    }

    @Override public void onMessageReceived(RemoteMessage message) {
        Timber.d("Received push message from firebase");
        TopicSubscriber subscriber = topicSubscriber;
        // When the map is absent, it is built from the raw bundle. Only String values are kept,
        // and keys with "google." or "gcm." prefixes, "from", "message_type" and "collapse_key"
        // are skipped. Storing the map back on the message lets later reads reuse it.
        if (message.data == null) {
            // collect the string extras that are not Firebase metadata
            Bundle extras = message.bundle;
            ArrayMap<String, String> collected = new ArrayMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, stringValue);
                    }
                }
            }
            message.data = collected;
        }
        Map<String, String> data = message.data;
        // The id is offset by one: an "id" of "41" gives 42. A non-numeric value makes parseInt
        // throw NumberFormatException before any seen-store check.
        int notificationId = Integer.parseInt(subscriber.getValue(data, "id")) + 1;
        subscriber.seenStore.observeSeen(notificationId)
                .subscribeOn(Schedulers.io())
                .subscribe(new TopicSubscriptionWorker(subscriber, notificationId, data));
    }

    /**
     * New registration tokens are ignored here.
     */
    @Override public void onNewToken(String newToken) {}
}
