/*
 * Lets the presenter and the observers drive the list screen without depending on the activity
 * class.
 */
package base.shared.app.productlist;

import base.shared.app.productlist.model.ProductListResponse;

/** The list screen, as its presenter and observers drive it. */
public interface ProductListView {
    /**
     * The observers pass StateConfig.TYPE_LOADED or TYPE_ERROR here.
     */
    void loadProducts(int initialLoad);

    void trackProductListView(ProductListResponse response);

    void setLoading(boolean loading);
}
