package internal.app.common.rating;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.melretro.R;

/**
 * Asks once for a rating, a while after a start when the configs allow it ({@code rate_app_display_config}) and the
 * app has been started a few times.
 */
public class RateAppHelper {

    static final long DELAY_MS = 30_000L;
    static final int MIN_LAUNCHES = 3;
    private static final String KEY_SHOWN = "rate_app_shown";

    public final SharedPreferences preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RateAppHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void startTimer(Activity activity) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (activity.isFinishing() || !shouldShow()) {
                return;
            }
            preferences.edit().putBoolean(KEY_SHOWN, true).apply();
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.legacyhome_rate_app)
                    .setPositiveButton(R.string.legacyhome_rate_app_yes,
                            (d, w) -> activity.startActivity(e.m.AppHelpers.viewIntent("market://details?id=" + activity.getPackageName())))
                    .setNegativeButton(R.string.legacyhome_rate_app_no, null)
                    .show();
        }, DELAY_MS);
    }

    boolean shouldShow() {
        return preferences.getBoolean("rate_app_display_config", false) && !preferences.getBoolean(KEY_SHOWN, false)
                && preferences.getInt("app.launch.count", 0) >= MIN_LAUNCHES;
    }
}
