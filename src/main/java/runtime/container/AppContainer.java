package runtime.container;

import android.app.ActivityManager;
import android.content.Context;

import app.shared.core.di.AppComponent;

public class AppContainer {

    public static AppComponent component;

    /**
     * Tracking waits while the process runs without a foreground screen, for example when it was
     * started for a push message or a background work.
     */
    public static boolean shouldDeferTracking(Context context) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
