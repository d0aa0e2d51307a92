/*
 * Binding that wraps a single view with no children reached from code; getRoot returns it.
 */
package internal.app.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class ToggleDivider implements ViewBinding {

    private final View rootView;

    public ToggleDivider(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
