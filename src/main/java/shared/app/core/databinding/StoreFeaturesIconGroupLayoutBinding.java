/*
 * View binding for a layout with a FlexboxLayout root: the constructor keeps the given root and
 * the named FlexboxLayout as they are, and getRoot returns the root.
 */
package shared.app.core.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

public final class StoreFeaturesIconGroupLayoutBinding implements ViewBinding {
    public final FlexboxLayout rootView;
    public final FlexboxLayout storeFeaturesIconGroupLayout;

    public StoreFeaturesIconGroupLayoutBinding(FlexboxLayout rootView, FlexboxLayout storeFeaturesIconGroupLayout) {
        this.rootView = rootView;
        this.storeFeaturesIconGroupLayout = storeFeaturesIconGroupLayout;
    }

    @Override
    public FlexboxLayout getRoot() {
        return rootView;
    }
}
