/*
 * Holds the analytics screen's views, looked up once, so code reaches them as fields instead of by
 * id. They are the tracking toggle group with its nested binding and switch, a text view, the web
 * view and the nested error binding. getRoot returns the RelativeLayout at the top.
 */
package app.core.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melretro.app.utils.view.AldiWebView;

import app.shared.core.databinding.TrackingToggleBinding;
import internal.app.common.databinding.WebViewErrorBinding;

/** View binding of {@code layout/analytics_activity}. */
public class AnalyticsBinding implements ViewBinding {

    /**
     * Private, so the root is reachable only through getRoot, as ViewBinding requires.
     */
    private final RelativeLayout rootView;
    public final LinearLayout groupTrackingToggle;
    /**
     * The included toggle layout's own binding; trackingSwitch is held separately alongside it.
     */
    public final TrackingToggleBinding toggleBinding;
    public final SwitchMaterial trackingSwitch;
    public final TextView textView2;
    public final AldiWebView webView;
    public final WebViewErrorBinding errorBinding;

    public AnalyticsBinding(RelativeLayout rootView, LinearLayout groupTrackingToggle, TrackingToggleBinding toggleBinding,
                            SwitchMaterial trackingSwitch, TextView textView2, AldiWebView webView,
                            WebViewErrorBinding errorBinding) {
        this.rootView = rootView;
        this.groupTrackingToggle = groupTrackingToggle;
        this.toggleBinding = toggleBinding;
        this.trackingSwitch = trackingSwitch;
        this.textView2 = textView2;
        this.webView = webView;
        this.errorBinding = errorBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
