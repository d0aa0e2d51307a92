/*
 * View binding holder for the product list screen. It holds a coordinator root, a swipe refresh
 * layout, the product recycler, a content layout, the spinner include, and stubs for the error and
 * disclaimer views.
 */
package base.shared.app.databinding;

import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melretro.app.utils.view.SafeSwipeRefreshLayout;

/** Views of product_list_activity. */
public class ProductListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * Inflated on its first visibility change; SpinnerObserverImpl makes it visible on error.
     */
    public final ViewStub errorStub;
    public final RecyclerView listProducts;
    public final LoadingSpinnerBinding loadingSpinnerLayout;
    /**
     * LayoutController.Callbacks takes this stub and inflates it into the disclaimer text view on
     * the first show.
     */
    public final ViewStub productDisclaimerViewStub;
    /**
     * The content layout that LayoutController.Callbacks is given alongside the disclaimer stub.
     */
    public final LinearLayout productListContent;
    public final SafeSwipeRefreshLayout refreshLayout;

    public ProductListBinding(CoordinatorLayout rootView, ViewStub errorStub, RecyclerView listProducts,
                              LoadingSpinnerBinding loadingSpinnerLayout, ViewStub productDisclaimerViewStub,
                              LinearLayout productListContent, SafeSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.errorStub = errorStub;
        this.listProducts = listProducts;
        this.loadingSpinnerLayout = loadingSpinnerLayout;
        this.productDisclaimerViewStub = productDisclaimerViewStub;
        this.productListContent = productListContent;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
