// Stand-in for the Matomo Android SDK (org.matomo.sdk, not served): keeps the opt-out flag in SharedPreferences
// and queues tracked calls in memory; nothing is dispatched over the network.
package org.matomo.sdk;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    private static final String PREF_KEY_TRACKER_OPTOUT = "tracker.optout";

    private final SharedPreferences preferences;
    private final List<TrackMe> queue = new ArrayList<>();
    private boolean newSession = true;

    public Tracker(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isOptOut() {
        return preferences.getBoolean(PREF_KEY_TRACKER_OPTOUT, false);
    }

    public void setOptOut(boolean optOut) {
        preferences.edit().putBoolean(PREF_KEY_TRACKER_OPTOUT, optOut).apply();
    }

    public synchronized void startNewSession() {
        newSession = true;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        if (isOptOut()) {
            return this;
        }
        // Only new_visit is added here; the SDK's track also fills in site, visitor and time
        // parameters.
        if (newSession) {
            trackMe.set("new_visit", "1");
            newSession = false;
        }
        queue.add(trackMe);
        return this;
    }

    /** The calls tracked so far, oldest first. */
    public synchronized List<TrackMe> getQueued() {
        return new ArrayList<>(queue);
    }
}
