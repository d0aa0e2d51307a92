package internal.app.common.home;

import android.content.SharedPreferences;

/** Work done once per home screen, off the main thread: counts the app's starts (the rating prompt waits for a few). */
public class StartupTasks {

    private final SharedPreferences preferences;

    public StartupTasks(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void execute() {
        int launches = preferences.getInt("app.launch.count", 0);
        preferences.edit().putInt("app.launch.count", launches + 1).commit();
    }
}
