package app.main.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melretro.app.utils.view.AldiWebView;

/** View binding of {@code layout/share_terms_activity}. */
public class ShareTermsActivityBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final RelativeLayout shareTerms;
    public final View divider;
    public final TextView errorView;
    public final ProgressBar loadingView;
    public final SpaceBottomBinding spaceBottom;
    public final Button termsAccept;
    public final Button termsDecline;
    public final TextView termsInformation;
    public final AldiWebView webview;

    public ShareTermsActivityBinding(FrameLayout rootView, RelativeLayout shareTerms, View divider, TextView errorView,
                                     ProgressBar loadingView, SpaceBottomBinding spaceBottom, Button termsAccept,
                                     Button termsDecline, TextView termsInformation, AldiWebView webview) {
        this.rootView = rootView;
        this.shareTerms = shareTerms;
        this.divider = divider;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.spaceBottom = spaceBottom;
        this.termsAccept = termsAccept;
        this.termsDecline = termsDecline;
        this.termsInformation = termsInformation;
        this.webview = webview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
