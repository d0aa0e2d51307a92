/*
 * Wraps a loaded product list and copies its title and note into fields at construction.
 */
package base.shared.app.productlist.model;

import shop.app.core.productlist.model.ProductList;

/** A loaded product list: its title, note and products (with their section titles). */
public class ProductListResponse {
    public final String title;
    public final String note;
    public final ProductList productList;

    /**
     * productList must not be null. Title and note are read once here, so later reassignment on
     * the list does not change them.
     */
    public ProductListResponse(ProductList productList) {
        this.productList = productList;
        this.title = productList.title;
        this.note = productList.note;
    }
}
