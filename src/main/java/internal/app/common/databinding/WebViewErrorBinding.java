package internal.app.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.lorbevik.business.android.aldi_us.R;

/** View binding of {@code layout/legacyhome_webview_loading_error}: a web page's progress bar and error text. */
public class WebViewErrorBinding implements ViewBinding {

    private final View rootView;
    public final ProgressBar progressBar;
    public final TextView errorText;

    private WebViewErrorBinding(View rootView, ProgressBar progressBar, TextView errorText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.errorText = errorText;
    }

    public static WebViewErrorBinding bind(View view) {
        ProgressBar progressBar = view.findViewById(R.id.webview_progress);
        TextView errorText = view.findViewById(R.id.webview_error_text);
        if (progressBar == null || errorText == null) {
            int id = progressBar == null ? R.id.webview_progress : R.id.webview_error_text;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new WebViewErrorBinding(view, progressBar, errorText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
