/*
 * Shows a snackbar from a message resource, optionally offering a retry action.
 */
package shop.app.core.details;

import shop.app.core.ui.RetryAction;

public interface SnackbarHost {
    void showRetrySnackbar(int messageRes, boolean withRetry, RetryAction retryAction);
}
