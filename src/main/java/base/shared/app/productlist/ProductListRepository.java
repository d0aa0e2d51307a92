/*
 * Gives the list screen its product list API; the loading itself happens in ProductListApi.
 */
package base.shared.app.productlist;

import base.shared.app.productlist.remote.ProductListApi;

public class ProductListRepository {
    public final ProductListApi api;

    public ProductListRepository(ProductListApi api) {
        this.api = api;
    }
}
