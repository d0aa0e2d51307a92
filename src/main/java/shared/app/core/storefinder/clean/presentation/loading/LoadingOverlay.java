/*
 * Switches one overlay between loading and error. show makes the spinner and the loading text
 * visible. showError hides the spinner and puts the given message in the same text view. hide
 * removes the whole overlay.
 */
package shared.app.core.storefinder.clean.presentation.loading;

import android.view.View;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_us.R;
import shared.app.core.databinding.StorefinderOverviewActivityBinding;

/** The overlay while stores load, and the message when they could not. */
public class LoadingOverlay {
    public final View loadingView;
    private final View progress;
    private final TextView loadingText;

    public LoadingOverlay(StorefinderOverviewActivityBinding binding) {
        loadingView = binding.loadingView;
        progress = binding.loadingSpinnerProgress;
        loadingText = binding.loadingText;
    }

    public void show() {
        progress.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.storefinder_loading);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showError(int messageRes) {
        // The text view is shared with the loading message, so hiding the spinner is what marks
        // the overlay as an error.
        progress.setVisibility(View.GONE);
        loadingText.setText(messageRes);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        loadingView.setVisibility(View.GONE);
    }
}
