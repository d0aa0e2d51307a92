/*
 * Forwards show and reset to the current ViewStateHolder. When the error names a tracking
 * category, it also reports the error with the fixed errorAction. target must be assigned before
 * show or reset.
 */
package core.common.app.viewstate;

import android.text.TextUtils;

import internal.app.common.tracking.AnalyticsTracker;

/** Shows and hides a screen's error view; a shown error is tracked under the screen's category. */
public class ViewStateManager {

    public ViewStateHolder target;
    private final AnalyticsTracker tracker;
    private final String errorAction;

    public ViewStateManager(AnalyticsTracker tracker, String errorAction) {
        this.tracker = tracker;
        this.errorAction = errorAction;
    }

    public void show(StateUpdate update) {
        target.showError(update.error);
        if (!TextUtils.isEmpty(update.error.trackingCategory)) {
            // The label is the message's resource entry name, so R.string.error_network is
            // reported as error_network; a null or empty category skips the event.
            tracker.trackEvent(update.error.trackingCategory, errorAction,
                    target.content.getResources().getResourceEntryName(update.error.messageRes));
        }
    }

    public void reset() {
        target.hideError();
    }

    public boolean isErrorShown() {
        return target != null && target.isErrorShown();
    }
}
