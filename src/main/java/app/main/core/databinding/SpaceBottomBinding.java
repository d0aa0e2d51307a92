package app.main.core.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

public class SpaceBottomBinding implements ViewBinding {

    private final Space rootView;
    public final Space space;

    public SpaceBottomBinding(Space rootView, Space space) {
        this.rootView = rootView;
        this.space = space;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
