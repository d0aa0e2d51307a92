/*
 * Shows a web page inside the app in a WebView, chosen by intent extras: a main URL used when
 * online and an optional offline URL used otherwise. onCreate builds the views, reads the extras,
 * configures the WebView and installs two nested clients that share the activity's fields. The
 * WebViewClient decides which links leave the app, switches between loading, error and content
 * views, answers HTTP authentication for the main URL's host and reports load errors to the
 * tracker. The chrome client opens a file picker whose result comes back through onActivityResult.
 * An optional toolbar adds back and forward buttons that follow the WebView history.
 */
package com.melretro.app.browser;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melretro.app.mapconsent.presentation.MapConsentActivity;
import com.melretro.app.utils.view.AldiWebView;
import com.google.android.material.appbar.MaterialToolbar;

import de.lorbevik.business.android.aldi_us.R;

import androidx.viewbinding.ViewBinding;

import app.shared.core.BaseActivity;
import app.shared.core.browser.BrowserMenuItemClickListener;
import app.shared.core.browser.NavigationClickListener;
import app.shared.core.databinding.BrowserActivityBinding;
import app.shared.core.databinding.TrackingToggleBinding;
import app.shared.core.di.AppComponent;
import app.shared.core.tracking.TrackingEvent;
import app.shared.core.util.WebViewPresenter;
import app.shared.core.util.error.ErrorPresenter;
import app.shared.core.web.UrlHelper;

import runtime.container.AppContainer;

import java.net.URISyntaxException;

public class InAppBrowserActivity extends BaseActivity {

    /**
     * Request code that ties the picker started by onShowFileChooser to its result in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_FILE = 4434;

    public class InAppBrowserWebViewClient extends WebViewClient {

        /**
         * Sends one tracking event per error: the category is the error message category, the
         * action is chosen by the code, and the label is the formatted details. Only the exact
         * string "401" selects the unauthorized action; any other code, including null, uses the
         * generic console error action. The label fills TRACKING_WEBVIEW_ERROR with code, message,
         * URL, device model, a fixed version string and the OS release.
         */
        public final void reportError(String errorCode, String errorMessage,
            String errorUrl) {
            String consoleError;
            String message = String.format(getString(R.string.TRACKING_WEBVIEW_ERROR),
                errorCode, errorMessage, errorUrl, Build.MODEL,
                "3.16.0", Build.VERSION.RELEASE);
            int i = R.string.tracking_action_console_error;
            if (errorCode != null && errorCode.equals(Integer.toString(401))) {
                i = R.string.tracking_action_console_error_unauthorized;
                consoleError = getString(i);
            } else {
                consoleError = getString(i);
            }
            String category = getString(R.string.tracking_category_errormessage);
            TrackingEvent event = new TrackingEvent();
            event.category = category;
            event.action = consoleError;
            event.label = message;
            tracker.track(event);
        }

        /**
         * Returns true when the URL is taken away from the WebView, and false to let the WebView
         * load it. With showExternalLinks off, http and https URLs stay in the WebView. Every
         * other URL, and every URL when the flag is on, is handed to another app.
         */
        public boolean handleUrl(String url) {
            boolean launched = false;
            boolean isNetworkUrl = URLUtil.isNetworkUrl(url);
            if (isNetworkUrl && !showExternalLinks) {
                return false;
            } else {
                if (url.startsWith("intent:")) {
                    try {
                        // Clearing the component and selector and adding BROWSABLE means only
                        // activities that accept browsable links can receive the intent, never a
                        // component named inside the URI.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        InAppBrowserActivity.this.tryStartActivity(intent, true);
                        launched = true;
                    } catch (URISyntaxException unused) {
                        // A malformed intent: URI falls through to the ACTION_VIEW attempt below.
                        // By contrast, launched is set even when no activity took a parsed intent,
                        // so that case is not retried.
                        launched = false;
                    }
                }
                if (launched) {
                    return true;
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // With openExternalOnError set, no error message is shown; a network URL that
                    // no app handles is opened through AppContainer.createBrowserIntent instead,
                    // and a non-network URL fails silently. Either way true is returned, so the
                    // WebView never loads this URL itself.
                    boolean sucess =
                        InAppBrowserActivity.this.tryStartActivity(intent,
                            !openExternalOnError);
                    if ((!sucess) && (openExternalOnError
                        && (URLUtil.isNetworkUrl(url)))) {
                        InAppBrowserActivity.this.startActivity(AppContainer.createBrowserIntent
                            (InAppBrowserActivity.this, url, true,
                                InAppBrowserActivity.this.getTitle()));
                    }
                    return true;
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reveals the page and refreshes the navigation buttons, since the history may have
            // changed.
            WebViewPresenter vs = viewState;
            vs.errorView.setVisibility(View.GONE);
            vs.loadingView.setVisibility(View.GONE);
            vs.webView.setVisibility(View.VISIBLE);
            updateNavButtons(view);
        }

        @Override
        public void onPageStarted(WebView view, String url,
            Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Buttons are refreshed at start too, so they reflect a navigation as soon as it
            // begins.
            viewState.showProgress();
            updateNavButtons(view);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
            // This older callback acts only below API 23. From 23 on, the WebResourceRequest
            // overload handles errors, and its super call forwards main-frame errors here, so
            // without this check they would be reported twice. Failed PDF URLs are only logged,
            // never shown.
            if (Build.VERSION.SDK_INT < 23) {
                if (failingUrl.endsWith(".pdf")) {
                    Object[] objArr = {failingUrl};
                    timber.log.Timber.i("Ignored onReceivedError() for url=%s", objArr);
                    return;
                }
                showErrorView();
                reportError(String.valueOf(errorCode), description, failingUrl);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view,
            final HttpAuthHandler handler, final String host, final String realm) {
            // Credentials are given only when the challenging host equals, ignoring case, the host
            // of browserUrl. A null browserUrl or a null host cancels the request. For example,
            // with browserUrl on host a.b, a challenge from A.B proceeds and one from c.b is
            // cancelled.
            String allowedHost = browserUrl == null ? null : Uri.parse(browserUrl).getHost();
            if (host != null && host.equalsIgnoreCase(allowedHost)) {
                handler.proceed(webserviceUser, webservicePassword);
            } else {
                handler.cancel();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
            // With an offline fallback supplied, errors are neither shown nor reported, and super
            // is skipped as well.
            if (!TextUtils.isEmpty(offlineUrl)) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                String lastPathSegment = request.getUrl().getLastPathSegment();
                // A failing PDF subresource is only logged, while a failing PDF main frame still
                // shows the error view. Other subresource errors leave the page visible but are
                // still reported.
                if (lastPathSegment != null && lastPathSegment.endsWith(".pdf")
                    && !request.isForMainFrame()) {
                    Object[] objArr = {request.getUrl()};
                    timber.log.Timber.i("Ignored onReceivedError() for url=%s", objArr);
                    return;
                }
                if (request.isForMainFrame()) {
                    showErrorView();
                }
                reportError(String.valueOf(error.getErrorCode()),
                    error.getDescription().toString(),
                    request.getUrl().toString());
            }
            super.onReceivedError(view, request, error);
        }

        @TargetApi(23)
        @Override
        public void onReceivedHttpError(final WebView view,
            final WebResourceRequest request,
            final WebResourceResponse errorResponse) {
            // Every HTTP error status, whether for the main frame or a subresource, is tracked,
            // and the page stays as it is. A 401 status maps to the unauthorized tracking action.
            reportError(String.valueOf(errorResponse.getStatusCode()),
                errorResponse.getReasonPhrase(), request.getUrl().toString());
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
            WebResourceRequest request) {
            // A request without a URL is left to the WebView.
            return request.getUrl() != null
                && handleUrl(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }
    }

    public class InAppBrowserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view,
            ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams params) {
            FileChooserRequest chooserRequest = new FileChooserRequest();
            chooserRequest.callback = filePathCallback;
            // Only one picker can be pending: a new chooser replaces the stored callback.
            // Returning true promises WebView that the callback will be answered, which
            // onActivityResult does.
            fileChooserRequest = chooserRequest;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any openable file type is offered; the accept types in params are not applied.
            intent.setType("*/*");
            Intent chooserIntent =
                Intent.createChooser(intent, "File Chooser");
            startActivityForResult(chooserIntent, REQUEST_SELECT_FILE);
            return true;
        }
    }

    public static class FileChooserRequest {
        public ValueCallback<Uri[]> callback;
    }

    public String browserUrl;
    /**
     * Set by loadUrl and read by onResume for tracking; it stays null when nothing was loaded.
     */
    public String currentUrl;
    /**
     * An empty value means no fallback: offline starts show the error view, and load errors are
     * handled normally.
     */
    public String offlineUrl;

    public String webservicePassword;
    public String webserviceUser;
    public WebView webView;

    public WebViewPresenter viewState;
    public ErrorPresenter errorPresenter;

    public ImageView navBackButton;
    public ImageView navForwardButton;
    public View toolbarContainer;

    public FileChooserRequest fileChooserRequest;
    public boolean showExternalLinks;
    public UrlHelper urlHelper;
    public boolean openExternalOnError;

    public boolean navigationEnabled = false;

    public BrowserActivityBinding binding;

    @Override
    public ViewBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int i = R.layout.browser_activity;
        ViewGroup viewGroup =
            null;
        boolean attachToParent = false;
        View
            rootView = layoutInflater.inflate(i, viewGroup, attachToParent);
        int i2 = R.id.group_tools_stub;
        ViewStub stubTools = rootView.findViewById(i2);

        if (stubTools != null) {
            i2 = R.id.space_bottom;
            View space_bottom = rootView.findViewById(i2);

            if (space_bottom != null) {
                Space space = ((Space) space_bottom);

                TrackingToggleBinding trackingToggleBinding = new TrackingToggleBinding(space, space);

                AldiWebView webview = rootView.findViewById(R.id.webview);

                if (webview != null) {
                    BrowserActivityBinding
                        binding = new BrowserActivityBinding((CoordinatorLayout) rootView, stubTools,
                        trackingToggleBinding, webview);
                    this.binding = binding;
                    return binding;
                }
                i2 = R.id.webview;
            }
        }
        String missingId = rootView.getResources().getResourceName(i2);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(missingId));

    }

    @Override
    public int getLayoutResId() {
        return -1;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_internal_browser);
    }

    /**
     * Must run after createBinding and after the webView field is set, because the presenter wraps
     * that field; as in createBinding, i names the missing view.
     */
    public WebViewPresenter createViewState() {
        View root = binding.rootView;
        int i = R.id.loading_view;
        ProgressBar loadingView = root.findViewById(i);
        if (loadingView != null) {
            i = R.id.txt_error;
            TextView txtError = root.findViewById(i);
            if (txtError != null) {
                return new WebViewPresenter(loadingView, webView, txtError);
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(missingId));
    }

    public View findToolbarView() {
        TrackingToggleBinding spaceBinding = binding.spaceBottom;
        return spaceBinding.spaceBottom;
    }

    public WebView getWebView() {
        return binding.webview;
    }

    public void loadUrl() {
        String url;
        // Online, browserUrl is always loaded. Offline, offlineUrl is loaded, or the error view is
        // shown and currentUrl is left unchanged when there is none.
        if (AppContainer.isOnline(getApplicationContext())) {
            webView.loadUrl(browserUrl);
            url = browserUrl;
        } else {
            if (TextUtils.isEmpty(offlineUrl)) {
                showErrorView();
                return;
            }
            webView.loadUrl(offlineUrl);
            url = offlineUrl;
        }
        currentUrl = url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code is consumed here, and the callback always gets an answer
        // so WebView can open another chooser. For example, RESULT_OK with a content URI u
        // delivers [u], while a cancel or missing data delivers null.
        if (requestCode == REQUEST_SELECT_FILE && fileChooserRequest
            != null) {
            Uri result = (resultCode != RESULT_OK || data == null) ? null
                : data.getData();
            if (fileChooserRequest.callback != null) {
                if (result == null) {
                    fileChooserRequest.callback.onReceiveValue(null);
                } else {
                    fileChooserRequest.callback
                        .onReceiveValue(new Uri[]{result});
                }
            }
            // Clearing the request makes any later result with this code fall through to super.
            fileChooserRequest = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateNavButtons(final WebView webView) {
        // The buttons are bound only when navigationEnabled is true, so the method returns before
        // touching them otherwise. White icons mark a direction that can be taken, grey ones a
        // direction that cannot.
        if (!navigationEnabled) {
            return;
        }
        if (webView.canGoBack()) {
            navBackButton.setImageResource(R.drawable.ic_arrow_back_white);
            navBackButton.setEnabled(true);
        } else {
            navBackButton.setImageResource(R.drawable.ic_arrow_back_grey);
            navBackButton.setEnabled(false);
        }

        if (webView.canGoForward()) {
            navForwardButton.setImageResource(R.drawable.ic_arrow_forward_white);
            navForwardButton.setEnabled(true);
        } else {
            navForwardButton.setImageResource(R.drawable.ic_arrow_forward_grey);
            navForwardButton.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the component set by BaseApplication.onCreate; tracker, appConfig and userSession
        // are fields this class does not declare itself.
        AppComponent appComponent = AppContainer.component;
        this.tracker = appComponent.tracker();
        this.appConfig = appComponent.appConfig();
        this.userSession = appComponent.userSession();
        appComponent.versionTrackerProvider.get();
        this.urlHelper = AppContainer.provideUrlHelper(appComponent.webModule);
        this.errorPresenter = appComponent.errorPresenter();
        // Order matters: webView must be set before createViewState, which wraps it.
        webView = getWebView();
        toolbarContainer = findToolbarView();
        viewState = createViewState();
        browserUrl =
            getIntent().getStringExtra("extra.browser.url");
        offlineUrl =
            getIntent().getStringExtra("extra.browser.offlineurl");
        showExternalLinks =
            getIntent().getBooleanExtra("extra.show.links.external",
                false);
        openExternalOnError = getIntent()
            .getBooleanExtra("extra.open.external.url.internal.error",
                false);

        // Without any URL there is nothing to load, so the activity closes. MapConsentActivity is
        // exempt because it only shows progress below and never calls loadUrl here.
        if (!(this instanceof MapConsentActivity)
            && TextUtils.isEmpty(browserUrl)
            && TextUtils.isEmpty(offlineUrl)) {
            finish();
            return;
        }

        navigationEnabled = getIntent()
            .getBooleanExtra("extra.browser.navigation", false);

        webservicePassword = getString(R.string.webservice_password);
        webserviceUser = getString(R.string.webservice_user);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // Clients are installed before loadUrl, so the first page already gets the link, error and
        // authentication handling.
        webView.setWebViewClient(new InAppBrowserWebViewClient());
        webView.setWebChromeClient(new InAppBrowserChromeClient());
        if (this instanceof MapConsentActivity) {
            viewState.showProgress();
        } else {
            loadUrl();
        }
        if (navigationEnabled) {
            // The toolbar stub is inflated only when navigation is requested. As in createBinding,
            // i tracks the last ID looked up, so a missing view throws with its name. Insets go to
            // the bottom space in both branches.
            View binding = this.binding.groupToolsStub.inflate();
            int i = R.id.action_bar;
            MaterialToolbar toolbar = binding.findViewById(i);

            if (toolbar != null) {
                i = R.id.nav_back;
                ImageView navBackButton = binding.findViewById(i);

                if (navBackButton != null) {
                    i = R.id.nav_forward;
                    ImageView navForwardButton = binding.findViewById(i);

                    if (navForwardButton != null) {
                        this.navBackButton = navBackButton;
                        this.navForwardButton = navForwardButton;
                        updateNavButtons(webView);
                        NavigationClickListener navigationClickListener = new NavigationClickListener(this);
                        this.navBackButton.setOnClickListener(navigationClickListener);
                        this.navForwardButton.setOnClickListener(navigationClickListener);
                        toolbar.inflateMenu(R.menu.menu_in_app_browser);
                        toolbar.setOnMenuItemClickListener(
                            new BrowserMenuItemClickListener(this));
                        insetsHelper.applyInsets(toolbarContainer);
                        return;
                    }
                }
            }
            String missingId = binding.getResources().getResourceName(i);
            throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId));

        } else {
            insetsHelper.applyInsets(toolbarContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks an open action on every resume, including a return from another app, but only
        // once a URL has been loaded.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        trackAction(getString(R.string.tracking_action_open), currentUrl);
    }

    public void showErrorView() {
        WebViewPresenter vs = viewState;
        vs.errorView.setVisibility(View.VISIBLE);
        vs.loadingView.setVisibility(View.GONE);
        vs.webView.setVisibility(View.GONE);
    }

    /**
     * Returns whether an activity took the intent. When none is found, the failure is logged and,
     * if showError is true, BROWSER_OPEN_EXTERNAL_FAILED is shown over the WebView; other
     * exceptions from startActivity propagate.
     */
    public final boolean tryStartActivity(Intent intent, boolean showError) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException unused) {
            Object[] objArr = {intent.getAction(), intent.getDataString()};
            timber.log.Timber.w("No activity found to open intent { act=%1$s dat=%2$s }", objArr);
            if (showError) {
                errorPresenter.showError(webView, R.string.BROWSER_OPEN_EXTERNAL_FAILED);
            }
            return false;
        }
    }

}
