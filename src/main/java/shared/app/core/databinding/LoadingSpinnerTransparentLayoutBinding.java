/*
 * Holds the transparent loading spinner layout; when made by bind, the root and the named view are
 * one object.
 */
package shared.app.core.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class LoadingSpinnerTransparentLayoutBinding implements ViewBinding {
    public final View rootView;
    public final View loadingSpinnerTransparentLayout;

    public LoadingSpinnerTransparentLayoutBinding(View rootView, View loadingSpinnerTransparentLayout) {
        this.rootView = rootView;
        this.loadingSpinnerTransparentLayout = loadingSpinnerTransparentLayout;
    }

    public static LoadingSpinnerTransparentLayoutBinding bind(View view) {
        // No lookup or type check is done: the given view fills both fields.
        return new LoadingSpinnerTransparentLayoutBinding(view, view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
