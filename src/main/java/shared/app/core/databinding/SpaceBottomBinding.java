/*
 * Holds a bottom spacer layout whose only view is a Space, kept as root and under its own name.
 */
package shared.app.core.databinding;

import android.view.View;
import android.widget.Space;
import androidx.viewbinding.ViewBinding;

public final class SpaceBottomBinding implements ViewBinding {
    public final Space rootView;
    public final Space spaceBottom;

    public SpaceBottomBinding(Space rootView, Space spaceBottom) {
        this.rootView = rootView;
        this.spaceBottom = spaceBottom;
    }

    @Override
    public Space getRoot() {
        return rootView;
    }
}
