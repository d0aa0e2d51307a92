/*
 * After every call exactly one of the two views is visible. The constructor applies the initial
 * state at once: false shows the list and hides the error view.
 */
package com.app.core.ui;

import android.view.View;

/** The list of a screen and its error view: one is shown, the other hidden. */
public class SwipeHelperCallback {

    private final View listView;
    private final View errorView;

    public SwipeHelperCallback(View listView, View errorView, boolean showError) {
        this.listView = listView;
        this.errorView = errorView;
        show(showError);
    }

    public void show(boolean showError) {
        listView.setVisibility(showError ? View.GONE : View.VISIBLE);
        errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
    }
}
