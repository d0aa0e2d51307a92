/*
 * Shows an error layout in place of a list that has nothing to show, with the text from
 * StateMapper and an optional retry button. The layout is inflated from a stub on first use, and
 * it is hidden when the list has content.
 */
package base.shared.app.state;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_us.R;

/** Shows the empty or error state in place of the list when there are no rows. */
public class AdapterManager {
    /**
     * Must be assigned before show runs for a state without items; hide tolerates null.
     */
    public StateViews stateViews;
    private final StateMapper mapper = new StateMapper();

    public void hide() {
        if (stateViews != null && stateViews.errorView != null) {
            stateViews.errorView.setVisibility(View.GONE);
        }
    }

    public void show(ErrorState state) {
        StateConfig config = state.config;
        // When content is on screen, the error view is hidden whatever the state type.
        if (config.hasItems) {
            hide();
            return;
        }
        if (stateViews.errorView == null) {
            // A stub can inflate only once, so the inflated view is kept and reused on later
            // calls.
            stateViews.errorView = stateViews.errorStub.inflate();
        }
        View error = stateViews.errorView;
        error.setVisibility(View.VISIBLE);
        ((TextView) error.findViewById(R.id.errorText)).setText(mapper.message(config));
        Button retry = error.findViewById(R.id.status_retry);
        // The button is visible only when a retry is allowed and a listener exists.
        retry.setVisibility(config.retryable && config.retryListener != null ? View.VISIBLE : View.GONE);
        // Set even when the button is hidden; a null listener clears the previous one.
        retry.setOnClickListener(config.retryListener);
    }
}
