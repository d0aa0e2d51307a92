/*
 * View binding for a layout holding a Space; getRoot returns rootView, and space is kept as its
 * own field.
 */
package base.app.core.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

public class BottomSpaceBinding implements ViewBinding {

    public final Space rootView;
    public final Space space;

    public BottomSpaceBinding(Space rootView, Space space) {
        this.rootView = rootView;
        this.space = space;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
