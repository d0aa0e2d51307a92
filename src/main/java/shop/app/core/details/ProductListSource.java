/*
 * Holds one product list with a position in it; setProductList replaces both at once, while
 * position alone stays writable.
 */
package shop.app.core.details;

import shop.app.core.productlist.model.ProductList;

/** The product list a list screen shows, and the product tapped there, for the details pager. */
public class ProductListSource {
    private ProductList productList;
    public int position;

    public ProductList getProductList() {
        return productList;
    }

    public void setProductList(ProductList productList, int position) {
        this.productList = productList;
        this.position = position;
    }
}
