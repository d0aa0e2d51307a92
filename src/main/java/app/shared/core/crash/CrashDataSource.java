/*
 * Keeps the last crash's report id and time plus a running crash count in shared preferences.
 */
package app.shared.core.crash;

import android.content.SharedPreferences;

public class CrashDataSource {

    private static final String KEY_LAST_CRASH_ID = "crash.last.id";
    private static final String KEY_LAST_CRASH_TIME = "crash.last.time";
    private static final String KEY_CRASH_COUNT = "crash.count";

    private final SharedPreferences preferences;

    public CrashDataSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveCrash(String reportId, long errorTime) {
        // The count is read and raised in one edit, so a first crash stores 1 and a third stores
        // 3, and a report id saved twice counts twice; apply() writes in the background.
        preferences.edit()
                .putString(KEY_LAST_CRASH_ID, reportId)
                .putLong(KEY_LAST_CRASH_TIME, errorTime)
                .putInt(KEY_CRASH_COUNT, preferences.getInt(KEY_CRASH_COUNT, 0) + 1)
                .apply();
    }
}
