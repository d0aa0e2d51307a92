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

    // Helpers of the product screens

    /** Whether a screen tracks its view: not when the starter asked it not to. */
    public static boolean shouldTrack(Intent intent) {
        return intent != null && !intent.getBooleanExtra("intent.extra.notracking", false);
    }

    public static boolean shouldTrackView(Intent intent) {
        return shouldTrack(intent);
    }

    /** Opens the app's start screen on a new task (Up from a screen opened by a notification). */
    public static void openStartScreen(Context context) {
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (start != null) {
            context.startActivity(start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    /** A link of a list opened in a browser. */
    public static Intent buildLinkIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
    }

    public static void hideKeyboard(Context context, android.view.View focused) {
        context.getSystemService(android.view.inputmethod.InputMethodManager.class)
                .hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    public static NetworkHelper provideConnectivityChecker(app.shared.core.di.ApplicationModule module) {
        return new NetworkHelper(module.provideContext());
    }
}
