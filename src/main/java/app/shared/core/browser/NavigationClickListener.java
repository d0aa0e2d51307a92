package app.shared.core.browser;

import android.view.View;

import com.melretro.app.browser.InAppBrowserActivity;

import de.lorbevik.business.android.aldi_us.R;

/** The browser bar's back and forward buttons. */
public class NavigationClickListener implements View.OnClickListener {

    private final InAppBrowserActivity activity;

    public NavigationClickListener(InAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.nav_back && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else if (view.getId() == R.id.nav_forward && activity.webView.canGoForward()) {
            activity.webView.goForward();
        }
        activity.updateNavButtons(activity.webView);
    }
}
