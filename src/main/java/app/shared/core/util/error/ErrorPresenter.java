/*
 * Shows a long Snackbar from a string resource id, anchored to a parent found by walking up from
 * the view.
 */
package app.shared.core.util.error;

import com.google.android.material.snackbar.Snackbar;

import android.view.View;

/** Shows an error message below the given view's screen. */
public class ErrorPresenter {

    public void showError(View view, int messageRes) {
        Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG).show();
    }
}
