/*
 * Holds every view of the push overlay screen as public final fields set once by the constructor,
 * with nested bindings for the bottom space, legal text and loading spinner layouts; getRoot
 * returns rootView.
 */
package base.app.core.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import core.common.app.databinding.LoadingSpinnerBinding;

/** View binding of push_overlay_activity. */
public class PushOverlayActivityBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    /**
     * Included layouts arrive as their own bindings; reach their views through these fields.
     */
    public final BottomSpaceBinding bottomSpace;
    public final Button buttonAccept;
    public final Button buttonDecline;
    /**
     * A ViewStub can be inflated only once; afterwards it leaves the hierarchy and this field
     * still points to the removed stub.
     */
    public final ViewStub errorStub;
    public final LegalItemLayoutBinding legalItemLayout;
    public final LoadingSpinnerBinding loadingSpinnerLayout;
    /**
     * A second CoordinatorLayout, held as a field separate from rootView.
     */
    public final CoordinatorLayout pushOverlayLayout;
    public final ScrollView scrollView;

    public PushOverlayActivityBinding(CoordinatorLayout rootView, BottomSpaceBinding bottomSpace, Button buttonAccept,
            Button buttonDecline, ViewStub errorStub, LegalItemLayoutBinding legalItemLayout,
            LoadingSpinnerBinding loadingSpinnerLayout, CoordinatorLayout pushOverlayLayout, ScrollView scrollView) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.buttonAccept = buttonAccept;
        this.buttonDecline = buttonDecline;
        this.errorStub = errorStub;
        this.legalItemLayout = legalItemLayout;
        this.loadingSpinnerLayout = loadingSpinnerLayout;
        this.pushOverlayLayout = pushOverlayLayout;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
