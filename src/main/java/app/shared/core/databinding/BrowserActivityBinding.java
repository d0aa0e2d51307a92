/*
 * Gives the browser screen's views as typed final fields, set once by the constructor, and returns
 * the coordinator layout as the root.
 */
package app.shared.core.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melretro.app.utils.view.AldiWebView;

/** View binding of {@code layout/browser_activity}. */
public class BrowserActivityBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    /**
     * A ViewStub inflates its layout only when asked, so the tools group isn't built until then.
     */
    public final ViewStub groupToolsStub;
    public final TrackingToggleBinding spaceBottom;
    public final AldiWebView webview;

    public BrowserActivityBinding(CoordinatorLayout rootView, ViewStub groupToolsStub,
                                  TrackingToggleBinding spaceBottom, AldiWebView webview) {
        this.rootView = rootView;
        this.groupToolsStub = groupToolsStub;
        this.spaceBottom = spaceBottom;
        this.webview = webview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
