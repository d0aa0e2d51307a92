/*
 * Forwards to its callback; until callback is set, showError does nothing.
 */
package com.app.core.ui;

/** Switches the current screen between its list and its error view. */
public class SwipeHelper {

    public SwipeHelperCallback callback;

    public void showError(boolean showError) {
        if (callback != null) {
            callback.show(showError);
        }
    }
}
