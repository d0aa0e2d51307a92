/*
 * Wraps an included spinner view. bind does no lookup, so the passed view is itself the spinner.
 */
package base.shared.app.databinding;

import android.view.View;

/** The loading spinner include. */
public class LoadingSpinnerBinding {
    public final View spinner;

    private LoadingSpinnerBinding(View spinner) {
        this.spinner = spinner;
    }

    public static LoadingSpinnerBinding bind(View view) {
        return new LoadingSpinnerBinding(view);
    }
}
