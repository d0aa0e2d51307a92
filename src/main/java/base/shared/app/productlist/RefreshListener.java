/*
 * Turns a swipe-to-refresh gesture on the list screen into a product reload through the activity's
 * reloadProducts.
 */
package base.shared.app.productlist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melretro.app.productlist.ProductListActivity;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ProductListActivity activity;

    public RefreshListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadProducts();
    }
}
