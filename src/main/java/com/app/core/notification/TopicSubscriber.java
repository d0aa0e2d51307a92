/*
 * Bundles the context, the seen store and the Gson instance that TopicSubscriptionWorker uses to
 * enqueue a message. getValue returns null for a key the message data lacks.
 */
package com.app.core.notification;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import base.app.core.push.NotificationSeenStore;

/**
 * What the messaging service needs to pass a push message on: the seen store and the JSON parser.
 */
public class TopicSubscriber {

    public final Context context;
    public final NotificationSeenStore seenStore;
    public final Gson gson;

    public TopicSubscriber(Context context, NotificationSeenStore seenStore, Gson gson) {
        this.context = context;
        this.seenStore = seenStore;
        this.gson = gson;
    }

    public String getValue(Map<String, String> data, String key) {
        return data.get(key);
    }
}
