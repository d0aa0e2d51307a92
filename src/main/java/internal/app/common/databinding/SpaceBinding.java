/*
 * Binding of a layout made of a Space view, exposing the root and a spaceBottom Space separately;
 * getRoot returns the root.
 */
package internal.app.common.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

public class SpaceBinding implements ViewBinding {

    private final Space rootView;
    public final Space spaceBottom;

    public SpaceBinding(Space rootView, Space spaceBottom) {
        this.rootView = rootView;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
