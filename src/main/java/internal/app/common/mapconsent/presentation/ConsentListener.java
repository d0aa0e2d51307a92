package internal.app.common.mapconsent.presentation;

import android.content.SharedPreferences;

import internal.app.common.data.ConsentRepository;

/** Runs a task now and each time the stored consent changes, until stopped. */
public class ConsentListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final SharedPreferences preferences;
    private Runnable task;

    public ConsentListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void start(Runnable task, Object unused) {
        this.task = task;
        preferences.registerOnSharedPreferenceChangeListener(this);
        task.run();
    }

    public void stop() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        task = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (task != null && ConsentRepository.KEY_CONSENT.equals(key)) {
            task.run();
        }
    }
}
