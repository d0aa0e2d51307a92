/*
 * Decides whether the inactivity reminder is on by scanning the stored push topic subscriptions.
 * It also resets the reminder's counter, which is kept in SharedPreferences under
 * "inactivity.counter".
 */
package core.common.app.data.preferences;

import android.content.SharedPreferences;

import com.melretro.app.push.data.TopicSubscriptionData;
import com.melretro.app.push.model.TopicViewModel;

import base.app.core.push.ConnectionChecker;

/** The inactivity reminder's counter; the reminder is on while an inactivity topic is subscribed. */
public class InactivityPreferences {

    public final SharedPreferences sharedPreferences;
    private final ConnectionChecker subscriptionStore;

    public InactivityPreferences(SharedPreferences sharedPreferences, ConnectionChecker subscriptionStore) {
        this.sharedPreferences = sharedPreferences;
        this.subscriptionStore = subscriptionStore;
    }

    /**
     * Returns true at the first topic that is both of type INACTIVITY and subscribed. An
     * inactivity topic that is listed but not subscribed does not count, and an empty subscription
     * list gives false.
     */
    public boolean isEnabled() {
        for (TopicSubscriptionData topic : subscriptionStore.getSubscriptions()) {
            if (topic.getTopicType() == TopicViewModel.Type.INACTIVITY && topic.getIsSubscribed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. A
     * read right after this call therefore already sees 0.
     */
    public void resetCounter() {
        sharedPreferences.edit().putInt("inactivity.counter", 0).apply();
    }
}
