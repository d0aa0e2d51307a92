/*
 * Persists the topic subscriptions as one Gson JSON string under a single preferences key and
 * parses a fresh list on every read. Reads never fail on missing data: an absent key or a JSON
 * null yields an empty list. Each save replaces the whole stored list.
 */
package base.app.core.push;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melretro.app.push.data.TopicSubscriptionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Store of the push topic subscriptions, kept as JSON in the preferences.
 */
public class ConnectionChecker {

    private static final String KEY_SUBSCRIPTIONS = "key.push.topic.subscriptions";

    private final SharedPreferences preferences;
    private final Gson gson;

    public ConnectionChecker(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public List<TopicSubscriptionData> getSubscriptions() {
        // The wrapped list is freshly parsed, so the view blocks writes but reflects no later
        // saves.
        return Collections.unmodifiableList(getMutableSubscriptions());
    }

    public List<TopicSubscriptionData> getMutableSubscriptions() {
        String json = preferences.getString(KEY_SUBSCRIPTIONS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<TopicSubscriptionData> subscriptions =
                gson.fromJson(json, new TypeToken<ArrayList<TopicSubscriptionData>>() {}.getType());
        return subscriptions != null ? subscriptions : new ArrayList<>();
    }

    public void saveSubscriptions(List<TopicSubscriptionData> subscriptions) {
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new value
        // at once.
        preferences.edit().putString(KEY_SUBSCRIPTIONS, gson.toJson(subscriptions)).apply();
    }
}
