/*
 * Handles the result of loading a product list. On success it records the list in the shared
 * product list source at position 0 and builds and attaches a new adapter. It then shows the note,
 * sets the title, marks the load as done, restores the scroll position and tracks the view, in
 * that order. On error it logs the request parameters and marks the load as failed.
 */
package base.shared.app.productlist;

import com.melretro.app.productlist.ProductListActivity;

import base.shared.app.productlist.model.ProductListResponse;
import base.shared.app.state.StateConfig;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import runtime.container.AppContainer;
import timber.log.Timber;

/** Puts a loaded list on screen (adapter, action listener, disclaimer), or reports the error. */
public class ProductListObserver extends DisposableSingleObserver<ProductListResponse> {
    private final ProductListPresenter presenter;
    /**
     * The key, expand, refresh flag and attempt are kept only for the error log.
     */
    private final String listKey;
    private final Integer expand;
    private final Boolean refresh;
    private final int attempt;

    public ProductListObserver(ProductListPresenter presenter, String listKey, Integer expand, Boolean refresh, int attempt) {
        this.presenter = presenter;
        this.listKey = listKey;
        this.expand = expand;
        this.refresh = refresh;
        this.attempt = attempt;
    }

    @Override
    public void onSuccess(ProductListResponse response) {
        ProductListActivity activity = (ProductListActivity) presenter.view;
        // Set before the adapter exists, so row clicks, which read this source, find the new list.
        AppContainer.component.productListSource().setProductList(response.productList, 0);
        activity.listAdapter = new ProductListAdapter(activity, response, activity.new ProductActionListener());
        activity.productRecyclerView.setAdapter(activity.listAdapter);
        activity.layoutController.show(response.note);
        activity.setTitle(response.title);
        activity.loadProducts(StateConfig.TYPE_LOADED);
        // Runs after the adapter is attached, so there are rows to scroll to.
        activity.scrollHelper.restoreScroll();
        activity.trackProductListView(response);
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "Product list '%s' (expand %s, refresh %s, attempt %d) could not be loaded", listKey, expand, refresh, attempt);
        // Goes through the view interface, so unlike onSuccess no cast to the activity is needed.
        presenter.view.loadProducts(StateConfig.TYPE_ERROR);
    }
}
