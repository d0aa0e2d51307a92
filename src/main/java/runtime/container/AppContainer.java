package runtime.container;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import app.shared.core.di.AppComponent;
import app.shared.core.network.NetworkHelper;
import app.shared.core.web.UrlHelper;
import app.shared.core.web.WebModule;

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

    /** Opens the URL in the in-app browser, with the back/forward bar when {@code navigation} is set. */
    public static Intent createBrowserIntent(Context context, String url, boolean navigation, CharSequence title) {
        Intent intent = new Intent().setClassName(context, "com.melretro.app.browser.InAppBrowserActivity");
        intent.putExtra("extra.browser.url", url);
        intent.putExtra("extra.browser.navigation", navigation);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        return intent;
    }

    public static boolean isOnline(Context context) {
        return new NetworkHelper(context).isOnline();
    }

    public static UrlHelper provideUrlHelper(WebModule webModule) {
        return new UrlHelper();
    }
}
