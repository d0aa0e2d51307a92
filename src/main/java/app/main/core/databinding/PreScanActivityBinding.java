package app.main.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code layout/pre_scan_activity}. */
public class PreScanActivityBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final Button scanCodeButton;
    public final NestedScrollView root;
    public final ScanErrorLayoutBinding scanErrorLayout;
    public final LinearLayout scrollContent;

    public PreScanActivityBinding(CoordinatorLayout rootView, Button scanCodeButton, NestedScrollView root,
                                  ScanErrorLayoutBinding scanErrorLayout, LinearLayout scrollContent) {
        this.rootView = rootView;
        this.scanCodeButton = scanCodeButton;
        this.root = root;
        this.scanErrorLayout = scanErrorLayout;
        this.scrollContent = scrollContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
