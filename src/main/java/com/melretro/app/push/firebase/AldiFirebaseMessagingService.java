package com.melretro.app.push.firebase;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import e.m.a;

import com.app.core.di.AppComponent;
import com.app.core.notification.TopicSubscriber;
import com.app.core.notification.TopicSubscriptionWorker;
import f.e.c.y.h0;

import i.a.a.i.e_2;

import java.util.Map;

import q.a.b;

/**
 * Receives Firebase push messages and passes their data on to topic subscription handling.
 */
public class AldiFirebaseMessagingService extends FirebaseMessagingService {

    public TopicSubscriber topicSubscriber;

    public AldiFirebaseMessagingService() {
        super();
        AppComponent component = a.c_3;
        topicSubscriber = new TopicSubscriber(
                component.contextProvider.get(),
                component.notificationSeenStore(),
                component.pushSettingsProvider.get());
    }

    @Override public void f(h0 message) {
        b.a.a("Received push message from firebase", new Object[0]);
        TopicSubscriber subscriber = topicSubscriber;
        // The data map is built lazily and cached on the message, so the collecting step runs at
        // most once per message.
        if (message.c == null) {
            // collect the string extras that are not Firebase metadata
            Bundle extras = message.b;
            e.e.b<String, String> collected = new e.e.b<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Keys with the "google." and "gcm." prefixes and these named keys are
                    // Firebase metadata, not payload, and are left out.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, stringValue);
                    }
                }
            }
            message.c = collected;
        }
        Map<String, String> data = message.c;
        // Fails with NumberFormatException if "id" is not an integer. The +1 makes the id passed
        // on one higher than the value in the payload, for example "41" becomes 42.
        int notificationId = Integer.parseInt(subscriber.getValue(data, "id")) + 1;
        subscriber.seenStore.observeSeen(notificationId)
                .l(e_2.c_3)
                .j(new TopicSubscriptionWorker(subscriber, notificationId, data));
    }

    /**
     * Token refreshes are ignored.
     */
    @Override public void h(String newToken) {}
}
