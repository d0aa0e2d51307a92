/*
 * Shows the privacy page inside the in-app browser screen, with a switch for analytics tracking.
 * inflateBinding builds the binding by hand and stores it in the field. onCreate, createViewState,
 * findToolbarView and getWebView all read that field. onCreate joins a TrackingPresenter to the
 * switch through a TrackingSwitchPresenter. The overridden hooks give the browser base class its
 * web view, its loading and error views, and its toolbar view.
 */
package com.melretro.app.tracking;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.utils.view.AldiWebView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.lorbevik.business.android.aldi_us.R;

import app.core.main.databinding.AnalyticsBinding;
import app.shared.core.databinding.TrackingToggleBinding;
import internal.app.common.databinding.WebViewErrorBinding;
import app.core.main.tracking.TrackingPresenter;
import app.core.main.tracking.TrackingSwitchPresenter;
import app.shared.core.util.WebViewPresenter;

import androidx.viewbinding.ViewBinding;

/**
 * Privacy and tracking screen: shows a web page and a switch to turn analytics tracking on or off.
 */
public class AnalyticsActivity extends InAppBrowserActivity {

    public AnalyticsBinding binding;

    @Override
    public ViewBinding inflateBinding() {
        View inflated = getLayoutInflater().inflate(R.layout.analytics_activity, null, false);
        // id follows each lookup in turn, so the exception names the first view that is missing.
        // For example, a missing switch_tracking leaves id at R.id.switch_tracking.
        int id = R.id.group_tracking_toggle;
        LinearLayout groupTrackingToggle = inflated.findViewById(R.id.group_tracking_toggle);
        if (groupTrackingToggle != null) {
            id = R.id.space_bottom;
            View spaceBottom = inflated.findViewById(R.id.space_bottom);
            if (spaceBottom != null) {
                // spaceBottom fills both the root and the space slot of the toggle binding.
                TrackingToggleBinding toggleBinding = new TrackingToggleBinding((Space) spaceBottom, (Space) spaceBottom);
                id = R.id.switch_tracking;
                SwitchMaterial switchTracking = inflated.findViewById(R.id.switch_tracking);
                if (switchTracking != null) {
                    id = R.id.textView2;
                    TextView textView2 = inflated.findViewById(R.id.textView2);
                    if (textView2 != null) {
                        id = R.id.webview;
                        AldiWebView webview = inflated.findViewById(R.id.webview);
                        if (webview != null) {
                            id = R.id.webview_loading_error;
                            View webviewLoadingError = inflated.findViewById(R.id.webview_loading_error);
                            if (webviewLoadingError != null) {
                                WebViewErrorBinding webViewErrorBinding = WebViewErrorBinding.bind(webviewLoadingError);
                                // Stores and returns the binding; the layout's root must be a
                                // RelativeLayout for this cast.
                                return binding = new AnalyticsBinding(
                                        (RelativeLayout) inflated,
                                        groupTrackingToggle,
                                        toggleBinding,
                                        switchTracking,
                                        textView2,
                                        webview,
                                        webViewErrorBinding
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither presenter is stored in a field of this class.
        TrackingPresenter trackingPresenter = new TrackingPresenter(this);
        // Uses binding, so inflateBinding must already have run by this point.
        new TrackingSwitchPresenter(trackingPresenter, binding.trackingSwitch);
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_more);
    }

    @Override
    public WebViewPresenter createViewState() {
        // The progress bar and error text come from the included web-view error layout, and the
        // web view comes from the main layout.
        return new WebViewPresenter(
                binding.errorBinding.progressBar,
                binding.webView,
                binding.errorBinding.errorText
        );
    }

    @Override
    public View findToolbarView() {
        // The base class gets the bottom Space of the toggle group as its toolbar view, not a
        // Toolbar widget.
        return binding.toggleBinding.spaceBottom;
    }

    @Override
    public WebView getWebView() {
        // Returns the same web view that createViewState gives the WebViewPresenter, so both act
        // on one instance.
        return binding.webView;
    }
}
