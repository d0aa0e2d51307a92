/*
 * Saves the given topic records as one JSON string under a fixed preferences key, replacing any
 * list stored before. The write is applied in the background.
 */
package base.app.core.push.topics;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melretro.app.push.data.TopicSubscriptionData;

import java.util.List;

/** The topics of the last loaded push config, kept as JSON in the preferences. */
public class TopicStore {

    private final SharedPreferences preferences;
    private final Gson gson;

    public TopicStore(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public void save(List<TopicSubscriptionData> topics) {
        preferences.edit().putString("key.push.topics", gson.toJson(topics)).apply();
    }
}
