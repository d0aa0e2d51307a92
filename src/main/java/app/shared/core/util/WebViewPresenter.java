/*
 * Holds a page's loading, web and error views and switches the progress state; webView and
 * contentView name the same WebView.
 */
package app.shared.core.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The loading, error and content views of a web page. */
public class WebViewPresenter {

    public final ProgressBar loadingView;
    public final WebView webView;
    public final WebView contentView;
    public final TextView errorView;

    public WebViewPresenter(ProgressBar loadingView, WebView webView, TextView errorView) {
        this.loadingView = loadingView;
        this.webView = webView;
        this.contentView = webView;
        this.errorView = errorView;
    }

    public void showProgress() {
        // Shows the spinner and hides the error text, leaving the web view's visibility as it was.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoading() {
        showProgress();
    }
}
