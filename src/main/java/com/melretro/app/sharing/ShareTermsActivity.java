/*
 * Shows share terms loaded from a URL in a web view, with accept and decline buttons, and keeps
 * the ShareObject from the launching intent in a field. The click listeners are built with this
 * activity. inflateBinding builds the binding that onCreate reads. onCreate wires the services,
 * builds a WebViewPresenter over the progress bar, web view and error text, and starts the load.
 * The inner TermsWebViewClient switches those three views between loading, content and error
 * states. It keeps navigation inside the web view only for the terms URL itself and sends every
 * other link out through an intent.
 */
package com.melretro.app.sharing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.melretro.app.utils.view.AldiWebView;

import de.lorbevik.business.android.aldi_us.R;

import androidx.viewbinding.ViewBinding;

import app.shared.core.BaseActivity;
import app.main.core.databinding.ShareTermsActivityBinding;
import app.main.core.databinding.SpaceBottomBinding;
import app.shared.core.di.AppComponent;
import app.main.core.sharing.AcceptTermsClickListener;
import app.main.core.sharing.DeclineTermsClickListener;
import app.main.core.sharing.ShareIntentFactory;
import app.main.core.sharing.ShareObject;
import app.shared.core.util.WebViewPresenter;

public class ShareTermsActivity extends BaseActivity {
  public ShareIntentFactory shareHelper;
  public ShareTermsActivityBinding binding;
  public WebViewPresenter webViewState;
  public ShareObject shareObject;
  public String termsUrl;
  public View loadingView;
  public WebView webView;
  public Button acceptButton;
  public Button declineButton;
  public TextView informationText;

  @Override public ViewBinding inflateBinding() {
    final View view = getLayoutInflater().inflate(R.layout.share_terms_activity, null, false);
    // missingId is updated before each lookup, so the single throw reports the first required view
    // that was not found.
    int missingId = R.id.D4_share_terms;
    final RelativeLayout shareTerms = (RelativeLayout) view.findViewById(R.id.D4_share_terms);
    if (shareTerms != null) {
      missingId = R.id.divider;
      final View divider = view.findViewById(R.id.divider);
      if (divider != null) {
        missingId = R.id.error_view;
        final TextView errorView = (TextView) view.findViewById(R.id.error_view);
        if (errorView != null) {
          missingId = R.id.loading_view;
          final ProgressBar loadingBar = (ProgressBar) view.findViewById(R.id.loading_view);
          if (loadingBar != null) {
            missingId = R.id.space_bottom;
            final View spaceView = view.findViewById(R.id.space_bottom);
            if (spaceView != null) {
              // The bottom space's binding is given the same Space for both of its slots.
              final Space space = (Space) spaceView;
              final SpaceBottomBinding spaceBinding = new SpaceBottomBinding(space, space);
              missingId = R.id.terms_accept;
              final Button accept = (Button) view.findViewById(R.id.terms_accept);
              if (accept != null) {
                missingId = R.id.terms_decline;
                final Button decline = (Button) view.findViewById(R.id.terms_decline);
                if (decline != null) {
                  missingId = R.id.terms_information;
                  final TextView information =
                      (TextView) view.findViewById(R.id.terms_information);
                  if (information != null) {
                    missingId = R.id.webview;
                    final AldiWebView termsWebView = (AldiWebView) view.findViewById(R.id.webview);
                    if (termsWebView != null) {
                      binding = new ShareTermsActivityBinding((FrameLayout) view, shareTerms,
                          divider, errorView, loadingBar, spaceBinding, accept, decline,
                          information, termsWebView);
                      return binding;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(missingId)));
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final AppComponent component = e.m.AppHelpers.component;
    tracker = component.tracker();
    preferences = component.preferences();
    config = component.config();
    shareHelper = e.m.AppHelpers.shareIntentFactory(component.sharingModule);
    // binding is used right after super.onCreate, which assumes inflateBinding has set it.
    loadingView = binding.loadingView;
    webView = binding.webview;
    acceptButton = binding.termsAccept;
    declineButton = binding.termsDecline;
    informationText = binding.termsInformation;
    // The presenter holds the same three views that the web view client toggles, so it must exist
    // before the load starts below.
    webViewState = new WebViewPresenter((ProgressBar) loadingView, (AldiWebView) webView,
        binding.errorView);
    termsUrl = getString(R.string.SHARE_TERMS_URL);
    final Intent receivedIntent = getIntent();
    if (receivedIntent != null) {
      // With no launching intent, shareObject stays null.
      shareObject = receivedIntent.getParcelableExtra("intent.share_object");
    }
    final String informationTextText = getString(R.string.SHARE_TERMS_INFORMATION);
    // The information string is parsed as HTML so its markup shows as formatted text.
    informationText.setText(Html.fromHtml(informationTextText));
    acceptButton.setOnClickListener(new AcceptTermsClickListener(this));
    declineButton.setOnClickListener(new DeclineTermsClickListener(this));
    // The client is set before loadUrl so the first page's start, error and finish callbacks reach
    // it.
    webView.setWebViewClient(new TermsWebViewClient());
    // The loading bar is shown at once rather than waiting for onPageStarted.
    loadingView.setVisibility(View.VISIBLE);
    webView.loadUrl(termsUrl);

    insetsHelper.applyBottomInset(binding.spaceBottom.space);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
  }

  @Override public boolean onHomeSelected(final MenuItem item) {
    finish();
    return true;
  }

  @Override public String getTrackingCategory() {
    return getString(R.string.tracking_category_sharing_confirmation);
  }

  public class TermsWebViewClient extends WebViewClient {
    /**
     * Set on any load error and never cleared, so after an error no later finished page brings the
     * content back over the error view.
     */
    public boolean pageError = false;

    @Override public void onPageStarted(final WebView view, final String url,
        final Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      webViewState.showLoading();
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode,
        final String description,
        final String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      pageError = true;
      final WebViewPresenter presenter = webViewState;
      // Only the error view stays visible. If onPageFinished runs afterwards, it leaves the views
      // alone because pageError is set.
      presenter.errorView.setVisibility(View.VISIBLE);
      presenter.loadingView.setVisibility(View.GONE);
      presenter.contentView.setVisibility(View.GONE);
    }

    @Override public void onPageFinished(final WebView view, final String url) {
      super.onPageFinished(view, url);

      // Content replaces the loading bar only while no error has been seen.
      if (!pageError) {
        final WebViewPresenter presenter = webViewState;
        presenter.errorView.setVisibility(View.GONE);
        presenter.loadingView.setVisibility(View.GONE);
        presenter.contentView.setVisibility(View.VISIBLE);
      }
    }

    @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
      // Only an exact string match with termsUrl stays in the web view, and returning false lets
      // it load there. A URL that differs even by a trailing slash is treated as an outside link.
      if (TextUtils.equals(termsUrl, url)) {
        return false;
      } else {
        final Intent openLinkIntent = e.m.AppHelpers.viewIntent(url);
        try {
          startActivity(openLinkIntent);
        } catch (final ActivityNotFoundException anf) {
          // When nothing handles the view intent, the failure is logged with its action and data.
          // The link is then retried through the browser intent built by AppHelpers.
          timber.log.Timber.w(
              "No activity found to open intent { act=%1$s dat=%2$s }",
              openLinkIntent.getAction(),
              openLinkIntent.getDataString());
          startActivity(e.m.AppHelpers.browserIntent(ShareTermsActivity.this,
              url,
              true,
              getTitle()));
        }
        // True tells the web view not to load the outside link itself.
        return true;
      }
    }
  }
}
