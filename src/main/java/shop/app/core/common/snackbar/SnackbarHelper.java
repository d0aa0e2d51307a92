/*
 * Builds and shows Material snackbars on a view. Plain messages use the long duration, and
 * showMessage only delegates to show. showWithAction's snackbar stays until it is dismissed. Each
 * method returns the snackbar it showed, so callers can dismiss or change it.
 */
package shop.app.core.common.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    public Snackbar show(View view, int messageRes) {
        Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG);
        snackbar.show();
        return snackbar;
    }

    /** A snackbar with an action button; without a listener the button only dismisses it. */
    public Snackbar showWithAction(View view, int messageRes, int actionRes, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionRes, listener != null ? listener : v -> snackbar.dismiss());
        snackbar.show();
        return snackbar;
    }

    public Snackbar showMessage(View view, int messageRes) {
        return show(view, messageRes);
    }
}
