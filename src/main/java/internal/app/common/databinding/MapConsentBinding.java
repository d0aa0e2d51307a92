/*
 * Holds the map consent screen's root RelativeLayout with its decision container and web view. It
 * also holds two nested bindings for included layouts: a bottom space, and the web view's progress
 * and error views. The constructor only stores what it is given.
 */
package internal.app.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.melretro.app.utils.view.AldiWebView;

/** View binding of {@code layout/mapconsent_activity}. */
public class MapConsentBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final RelativeLayout containerDecision;
    public final SpaceBinding spaceBottom;
    public final AldiWebView webview;
    /**
     * The page's progress bar and error text are reached through this nested binding.
     */
    public final WebViewErrorBinding webviewLoadingError;

    public MapConsentBinding(RelativeLayout rootView, RelativeLayout containerDecision, SpaceBinding spaceBottom,
                             AldiWebView webview, WebViewErrorBinding webviewLoadingError) {
        this.rootView = rootView;
        this.containerDecision = containerDecision;
        this.spaceBottom = spaceBottom;
        this.webview = webview;
        this.webviewLoadingError = webviewLoadingError;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
