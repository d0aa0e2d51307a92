/*
 * Replaces a screen's content with an inflated error view. Its text depends on the error type, and
 * its retry button recreates the activity. contentView, parentView and activity must be set before
 * showError is called.
 */
package com.app.core.connectivity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_us.R;

/** Shows a screen's error (offline) in place of its content, with a retry that resumes the screen again. */
public class ScreenStateController {

    public ViewGroup contentView;
    public ViewGroup parentView;
    public Activity activity;
    public String screenName;

    private View errorView;

    /**
     * Acts only on the view from the latest showError call, and does nothing before the first one.
     */
    public void setVisibility(int visibility) {
        if (errorView != null) {
            errorView.setVisibility(visibility);
        }
    }

    public void showError(int errorType, int retryMode) {
        // The content's children are removed, not hidden, so the retry rebuilds them by recreating
        // the activity.
        contentView.removeAllViews();
        // parentView only supplies layout params here; the view is attached by the addView call
        // below.
        errorView = LayoutInflater.from(activity).inflate(R.layout.legacyhome_error_view, parentView, false);
        ((TextView) errorView.findViewById(R.id.legacyhome_error_text)).setText(errorType == ConnectivityMonitor.ERROR_OFFLINE
                ? R.string.push_settings_error_offline : R.string.push_settings_error);
        errorView.findViewById(R.id.legacyhome_error_retry).setOnClickListener(v -> {
            activity.recreate();
        });
        parentView.addView(errorView);
    }
}
