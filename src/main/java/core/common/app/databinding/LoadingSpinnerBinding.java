/*
 * Wraps an already inflated spinner view. bind does no lookup and makes the given view both the
 * spinner field and the root.
 */
package core.common.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of the loading spinner include (the spinner is the include's root). */
public class LoadingSpinnerBinding implements ViewBinding {

    public final View spinner;

    private LoadingSpinnerBinding(View spinner) {
        this.spinner = spinner;
    }

    /**
     * Accepts any view without checking its type or id.
     */
    public static LoadingSpinnerBinding bind(View view) {
        return new LoadingSpinnerBinding(view);
    }

    @Override
    public View getRoot() {
        return spinner;
    }
}
