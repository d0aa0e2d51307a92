/*
 * start records the elapsed-realtime clock only on the first call after a stop, so repeated starts
 * keep the first time. stop clears the flag but leaves startedAt as it was.
 */
package shop.app.core.details;

import android.os.SystemClock;

/** Whether a details screen is visible, and since when. */
public class LifecycleTracker {
    public boolean started;
    public long startedAt;

    public void start() {
        if (!started) {
            started = true;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        started = false;
    }
}
