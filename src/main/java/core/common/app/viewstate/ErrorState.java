/*
 * Immutable description of one error for ViewStateHolder to draw. retryListener is held as a plain
 * Object, and retry() narrows it.
 */
package core.common.app.viewstate;

import android.view.View;

/**
 * An error to show: its message, whether a retry button is offered, whether the content stays visible under it,
 * its kind (1 = general), the retry action and the tracking category it is reported under.
 */
public class ErrorState {

    public final int messageRes;
    public final boolean retryEnabled;
    public final boolean keepContent;
    public final int kind;
    public final Object retryListener;
    public final String trackingCategory;

    public ErrorState(int messageRes, boolean retryEnabled, boolean keepContent, int kind, Object retryListener,
                      String trackingCategory) {
        this.messageRes = messageRes;
        this.retryEnabled = retryEnabled;
        this.keepContent = keepContent;
        this.kind = kind;
        this.retryListener = retryListener;
        this.trackingCategory = trackingCategory;
    }

    /**
     * Yields the listener only when it is a View.OnClickListener; any other object or null gives
     * null, which ViewStateHolder treats as no retry button even when retryEnabled is true.
     */
    View.OnClickListener retry() {
        return retryListener instanceof View.OnClickListener ? (View.OnClickListener) retryListener : null;
    }
}
