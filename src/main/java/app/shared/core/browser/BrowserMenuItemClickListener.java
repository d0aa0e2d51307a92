/*
 * Reacts to taps on the browser toolbar's menu by acting on the activity's WebView. It returns
 * true only for the reload and open-external ids, so any other item is left unhandled.
 */
package app.shared.core.browser;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melretro.app.browser.InAppBrowserActivity;

import com.melretro.R;

/** The browser bar's menu: reload the page, or open it in another browser. */
public class BrowserMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    private final InAppBrowserActivity activity;

    public BrowserMenuItemClickListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_browser_reload) {
            activity.webView.reload();
            return true;
        } else if (item.getItemId() == R.id.action_browser_open_external) {
            // Falls back to the activity's currentUrl when the WebView reports no URL.
            String url = activity.webView.getUrl() != null ? activity.webView.getUrl() : activity.currentUrl;
            activity.tryStartActivity(e.m.AppHelpers.viewIntent(url), true);
            return true;
        }
        return false;
    }
}
