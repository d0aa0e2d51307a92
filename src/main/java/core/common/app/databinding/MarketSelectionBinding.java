/*
 * Holds the views of the market selection screen so that callers reach them as fields. The
 * constructor only stores what it is given; finding the views happens elsewhere. getRoot returns
 * the private rootView, which is a separate field from the public coordinatorLayout even though
 * both are CoordinatorLayouts.
 */
package core.common.app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code layout/market_selection_activity}. */
public class MarketSelectionBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    /**
     * Stays a ViewStub until it is inflated. After that the inflated view replaces it in the
     * layout, and this field still points at the stub.
     */
    public final ViewStub errorStub;
    public final LoadingSpinnerBinding loadingSpinner;
    public final RecyclerView marketList;
    public final CoordinatorLayout coordinatorLayout;

    public MarketSelectionBinding(CoordinatorLayout rootView, ViewStub errorStub, LoadingSpinnerBinding loadingSpinner,
                                  RecyclerView marketList, CoordinatorLayout coordinatorLayout) {
        this.rootView = rootView;
        this.errorStub = errorStub;
        this.loadingSpinner = loadingSpinner;
        this.marketList = marketList;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
