/*
 * Holds the spacer views of the bottom binding; the root Space is private and reached only through
 * getRoot, while spaceBottom is public.
 */
package app.shared.core.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

/** View binding of the bottom spacer of the browser screens. */
public class TrackingToggleBinding implements ViewBinding {

    private final Space rootView;
    public final Space spaceBottom;

    public TrackingToggleBinding(Space rootView, Space spaceBottom) {
        this.rootView = rootView;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
