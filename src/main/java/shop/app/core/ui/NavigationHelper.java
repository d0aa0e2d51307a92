/*
 * Returns the product's own productUrl as the link for opening it outside the app.
 */
package shop.app.core.ui;

import shop.app.core.product.model.Product;

/** Where a product can be opened outside the app: its web page. */
public class NavigationHelper {

    public String productUrl(Product product) {
        return product.productUrl;
    }
}
