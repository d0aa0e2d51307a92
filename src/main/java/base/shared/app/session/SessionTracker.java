/*
 * Adds up the time elapsed between paired start and stop calls.
 */
package base.shared.app.session;

import android.os.SystemClock;

/** How long the product screens were used in this session. */
public class SessionTracker {
    /**
     * -1 means the timer is not running.
     */
    public long startedAt = -1;
    public long usedMillis;

    public void start() {
        // A second start keeps the first start time, and a stop without a start does nothing.
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startedAt >= 0) {
            // Example: a start at 1000 ms and a stop at 4000 ms add 3000 to usedMillis.
            // elapsedRealtime also counts time the device spends asleep.
            usedMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }
}
