/*
 * Holds a section header whose whole layout is one text view, kept as root and under its layout
 * name; getRoot returns the root field.
 */
package shared.app.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class SectionHeaderItemLayoutBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView sectionHeaderItemLayout;

    public SectionHeaderItemLayoutBinding(TextView rootView, TextView sectionHeaderItemLayout) {
        this.rootView = rootView;
        this.sectionHeaderItemLayout = sectionHeaderItemLayout;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
