/*
 * Contract for a screen that shows a retry snackbar, starts activities with a request code and
 * toggles loading.
 */
package base.shared.app.navigation;

import android.content.Intent;

/** A screen that opens product details and shows their errors. */
public interface ProductDetailsView {
    void showRetrySnackbar(int stringId, boolean callRetry, RetryCallback retryCallback);

    void launchActivity(Intent intent, int requestCode);

    void setLoading(boolean loading);
}
