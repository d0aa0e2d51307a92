/*
 * Shows a screen with a scan button and an error card, takes the scanner result in
 * onActivityResult, and either opens the scanned web address or shows an invalid-code message.
 * inflateBinding builds the view binding that onCreate then reads, and onCreate also pulls its
 * services from the shared AppHelpers component. The error on screen is kept as a string resource
 * id in currentError. onSaveInstanceState saves it and onCreate restores it, so the message
 * survives the activity being recreated.
 */
package com.melretro.app.scan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import de.lorbevik.business.android.aldi_us.R;

import androidx.viewbinding.ViewBinding;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.shared.core.BaseActivity;
import app.main.core.databinding.PreScanActivityBinding;
import app.main.core.databinding.ScanErrorLayoutBinding;
import app.shared.core.di.AppComponent;
import app.main.core.scan.ScanClickListener;
import app.main.core.ui.message.Toaster;

public class PreScanActivity extends BaseActivity {
  /**
   * True from onStop until the next onStart; only those two callbacks set it.
   */
  public boolean stopped;
  public PreScanActivityBinding binding;
  public Toaster toaster;
  /**
   * String resource id of the message in the error card, or -1 when no error is shown; this is the
   * value saved across recreation.
   */
  public int currentError;
  public View errorLayout;
  public TextView errorText;
  public Button scanCodeButton;

  @Override public ViewBinding inflateBinding() {
    final View view = getLayoutInflater().inflate(R.layout.pre_scan_activity, null, false);
    // missingId always holds the id of the view looked up next, so the single throw at the end can
    // name whichever required view was absent.
    int missingId = R.id.D7_scanCode_button;
    final Button scanButton = (Button) view.findViewById(R.id.D7_scanCode_button);
    if (scanButton != null) {
      missingId = R.id.root;
      final NestedScrollView root = (NestedScrollView) view.findViewById(R.id.root);
      if (root != null) {
        missingId = R.id.scan_error_layout;
        final View errorView = view.findViewById(R.id.scan_error_layout);
        if (errorView != null) {
          final MaterialCardView errorCard = (MaterialCardView) errorView;
          // Views inside the included error card are looked up on errorView and tracked
          // separately, so a missing icon or text reports its own id through the card's resources.
          int missingErrorId = R.id.ic_error;
          final ImageView errorIcon = (ImageView) errorView.findViewById(R.id.ic_error);
          if (errorIcon != null) {
            missingErrorId = R.id.txt_error;
            final TextView errorMessage = (TextView) errorView.findViewById(R.id.txt_error);
            if (errorMessage != null) {
              final ScanErrorLayoutBinding errorBinding =
                  new ScanErrorLayoutBinding(errorCard, errorCard, errorIcon, errorMessage);
              missingId = R.id.scroll_content;
              final LinearLayout scrollContent =
                  (LinearLayout) view.findViewById(R.id.scroll_content);
              if (scrollContent != null) {
                binding = new PreScanActivityBinding((CoordinatorLayout) view, scanButton, root,
                    errorBinding, scrollContent);
                return binding;
              }
              throw new NullPointerException("Missing required view with ID: ".concat(
                  view.getResources().getResourceName(missingId)));
            }
          }
          throw new NullPointerException("Missing required view with ID: ".concat(
              errorView.getResources().getResourceName(missingErrorId)));
        }
      }
    }
    // Reached when the scan button, the root or the error card is missing; missingId then names
    // the first of them not found.
    throw new NullPointerException("Missing required view with ID: ".concat(
        view.getResources().getResourceName(missingId)));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final AppComponent component = e.m.AppHelpers.component;
    tracker = component.tracker();
    preferences = component.preferences();
    config = component.config();
    toaster = component.toaster();
    // binding is read right after super.onCreate, which assumes inflateBinding has assigned it by
    // then.
    scanCodeButton = binding.scanCodeButton;
    final ScanErrorLayoutBinding errorLayoutTemp = binding.scanErrorLayout;
    errorLayout = errorLayoutTemp.errorCard;
    errorText = errorLayoutTemp.errorText;
    scanCodeButton.setOnClickListener(new ScanClickListener(this));

    // A fresh start begins with no error; only restored state can bring one back.
    currentError = -1;

    if (savedInstanceState != null) {
      // The key matches onSaveInstanceState, which writes it only for ids of 0 or more, so an
      // absent key gives -1 and hides the card.
      currentError = savedInstanceState.getInt("PreScanActivity.currentError", -1);
      if (currentError < 0) {
        if (errorLayout != null) {
          errorLayout.setVisibility(View.GONE);
        }
      } else {
        if (errorLayout != null) {
          errorLayout.setVisibility(View.VISIBLE);
          // currentError is a string resource id, so setText resolves it to the localized message.
          errorText.setText(currentError);
        }
      }
    }
  }

  @Override public int getOptionsMenuId() {
    return -1;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    final IntentResult scanResult;
    // request code used by the barcode scanner integration
    if (requestCode == 49374) {
      scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
    } else {
      scanResult = null;
    }
    // Any other request code, or a null parse result, is passed on to super below.
    if (scanResult != null) {
      final String resultFormat = scanResult.getContents();
      // Null contents leave the screen unchanged and are not forwarded to super.
      if (resultFormat != null) {
        // Line breaks are removed before trimming so a code split over lines still forms one
        // address. Lowercasing is used only for matching, and the original case is kept in what
        // gets opened.
        final String trimmedResult = resultFormat.replaceAll("\n", "").trim();
        if (TextUtils.isEmpty(trimmedResult)
            || !Patterns.WEB_URL.matcher(trimmedResult.toLowerCase()).matches()) {
          // An empty result and a non-URL both set the error and store its id, so the message is
          // saved on recreation.
          currentError = R.string.MORE_QR_CODE_READER_INVALID;
          if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(R.string.MORE_QR_CODE_READER_INVALID);
          }
        } else {
          String formattedResult = trimmedResult;
          boolean containsHttp = false;
          if (!TextUtils.isEmpty(formattedResult)) {
            final String lowerCaseUrl = formattedResult.toLowerCase();
            containsHttp = lowerCaseUrl.startsWith("http")
                || lowerCaseUrl.startsWith("https");
          }
          if (!containsHttp) {
            formattedResult = "http://" + formattedResult;
          }
          // The tracked value is the final address, including any added scheme.
          trackAction(getString(R.string.tracking_action_result), formattedResult);
          try {
            this.startActivity(e.m.AppHelpers.viewIntent(this, formattedResult, getTitle()));
          } catch (final ActivityNotFoundException browserOpeningFailed) {
            // If no activity can handle the view intent, a toast on the root view reports it
            // instead of the exception escaping.
            toaster.show(binding.rootView, R.string.BROWSER_OPEN_EXTERNAL_FAILED);
          }
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (currentError < 0) {
      return;
    }
    outState.putInt("PreScanActivity.currentError", currentError);
  }

  @Override public void onStart() {
    super.onStart();
    stopped = false;
  }

  @Override public void onStop() {
    stopped = true;
    super.onStop();
  }

  @Override public String getTrackingCategory() {
    return getString(R.string.tracking_category_qrcode_reader);
  }
}
