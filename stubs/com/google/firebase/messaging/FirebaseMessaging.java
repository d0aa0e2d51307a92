// Stand-in for the unserved Firebase Messaging SDK (com.google.firebase:firebase-messaging): only the members the
// app calls. Topic subscriptions are kept in memory; nothing is sent to Firebase.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The task here is already complete. The SDK's task completes only once the subscription
     * reaches the server.
     */
    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }

    /** The topics this device is subscribed to (what the Firebase console would list for its token). */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }

    /** Dropping the registration token also drops every topic subscription made with it. */
    public Task<Void> deleteToken() {
        synchronized (topics) {
            topics.clear();
        }
        return Tasks.forResult(null);
    }
}
