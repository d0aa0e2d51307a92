/*
 * Displays a status view for a StatusState: a text chosen by the config's type, and a retry button
 * shown only when a retry listener is set. viewHolder must be assigned before show, which inflates
 * the status view on first use. reset hides the view only if it was ever inflated.
 */
package shop.app.core.status;

import base.shared.app.state.StateConfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_us.R;

/** Shows an error status in place of the content (or over it when content is on screen). */
public class StatusViewController {
    public StatusViewHolder viewHolder;

    public void reset() {
        if (viewHolder != null && viewHolder.statusView != null) {
            viewHolder.statusView.setVisibility(View.GONE);
        }
    }

    public void show(StatusState state) {
        StateConfig config = state.config;
        View status = viewHolder.statusView();
        status.setVisibility(View.VISIBLE);
        TextView text = status.findViewById(R.id.errorText);
        // Any type other than TYPE_NOT_FOUND gets the generic error text.
        text.setText(config.type == StateConfig.TYPE_NOT_FOUND
                ? R.string.productdetails_status_not_found : R.string.productdetails_status_error);
        Button retry = status.findViewById(R.id.status_retry);
        retry.setVisibility(config.retryListener != null ? View.VISIBLE : View.GONE);
        retry.setOnClickListener(config.retryListener);
    }
}
