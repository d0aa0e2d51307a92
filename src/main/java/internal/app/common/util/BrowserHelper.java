package internal.app.common.util;

import android.content.Context;
import android.content.Intent;

import runtime.container.AppContainer;

/** Opens pages in the in-app browser. */
public class BrowserHelper {

    private final Context context;

    public BrowserHelper(Context context) {
        this.context = context;
    }

    public Intent createIntent(String url, CharSequence title) {
        return AppContainer.createBrowserIntent(context, url, false, title);
    }
}
