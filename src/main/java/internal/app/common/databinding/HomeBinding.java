/*
 * Holds the home screen's root CoordinatorLayout and the three child views the code reaches
 * directly; the constructor only stores the views passed in.
 */
package internal.app.common.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melretro.app.utils.view.SafeSwipeRefreshLayout;

/** View binding of {@code layout/home_activity}. */
public class HomeBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    /**
     * A ViewStub, so the error layout exists only once the stub is inflated.
     */
    public final ViewStub errorStub;
    public final RecyclerView homeRecycler;
    public final SafeSwipeRefreshLayout refreshLayout;

    public HomeBinding(CoordinatorLayout rootView, ViewStub errorStub, RecyclerView homeRecycler,
                       SafeSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.errorStub = errorStub;
        this.homeRecycler = homeRecycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
