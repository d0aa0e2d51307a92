/*
 * Wraps the spinner layout's view; bind takes the view as it is, without looking anything up
 * inside it.
 */
package app.core.main.databinding;

import android.view.View;

public class LoadingSpinnerBinding {
    public final View spinnerLayout;

    private LoadingSpinnerBinding(View spinnerLayout) {
        this.spinnerLayout = spinnerLayout;
    }

    public static LoadingSpinnerBinding bind(View view) {
        return new LoadingSpinnerBinding(view);
    }
}
