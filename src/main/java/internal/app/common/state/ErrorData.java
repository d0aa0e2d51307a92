package internal.app.common.state;

import core.common.app.viewstate.ErrorState;
import internal.app.common.home.RetryListener;

/** A home error: message, retry offered, content kept under it, kind, the retry action, tracking category. */
public class ErrorData extends ErrorState {

    public ErrorData(int code, boolean retryEnabled, boolean keepContent, int kind, RetryListener retryListener,
                     String trackingCategory) {
        super(code, retryEnabled, keepContent, kind, retryListener, trackingCategory);
    }
}
