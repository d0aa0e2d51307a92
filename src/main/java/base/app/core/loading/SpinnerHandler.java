/*
 * Toggles a spinner view between shown and gone, so it swallows touches only while it is shown.
 */
package base.app.core.loading;

import android.view.View;

/** Shows the loading spinner over a screen while it works; the shown spinner takes the touches. */
public class SpinnerHandler {

    public void show(View spinner, boolean loading) {
        // Clickable is set with visibility so a shown spinner consumes taps meant for the views
        // under it.
        spinner.setClickable(loading);
        spinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
