/*
 * Draws an ErrorState over a screen. The error view is inflated from the stub on first use and
 * then filled with the message and the retry button. It can also hide the content beside it.
 * ViewStateManager drives showError and hideError, and hideContent decides whether content
 * visibility is touched at all.
 */
package core.common.app.viewstate;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.melretro.R;

/** A screen's content view and the stub its error view is inflated from. */
public class ViewStateHolder {

    public final View content;
    private final ViewStub errorStub;
    private final boolean hideContent;
    private View errorView;

    public ViewStateHolder(View content, ViewStub errorStub, boolean hideContent) {
        this.content = content;
        this.errorStub = errorStub;
        this.hideContent = hideContent;
    }

    void showError(ErrorState state) {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused for every
        // later error.
        if (errorView == null) {
            errorStub.setLayoutResource(R.layout.legacyhome_error_view);
            errorView = errorStub.inflate();
        }
        ((TextView) errorView.findViewById(R.id.legacyhome_error_text)).setText(state.messageRes);
        Button retry = errorView.findViewById(R.id.legacyhome_error_retry);
        retry.setVisibility(state.retryEnabled && state.retry() != null ? View.VISIBLE : View.GONE);
        // Set even when the button is hidden, so a null listener clears the previous error's
        // action.
        retry.setOnClickListener(state.retry());
        errorView.setVisibility(View.VISIBLE);
        if (hideContent && !state.keepContent) {
            content.setVisibility(View.GONE);
        }
    }

    void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            // Content becomes visible again whenever hideContent is set, even if the last error
            // had kept it.
            if (hideContent) {
                content.setVisibility(View.VISIBLE);
            }
        }
    }

    boolean isErrorShown() {
        return errorView != null && errorView.getVisibility() == View.VISIBLE;
    }
}
