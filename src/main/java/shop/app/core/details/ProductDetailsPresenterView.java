/*
 * Receives a load's result: a product to show and track, or a failure's status type.
 */
package shop.app.core.details;

import shop.app.core.product.model.Product;

/** Where a loaded product (or the load's error) goes. */
public interface ProductDetailsPresenterView {
    void showProduct(Product product);

    void showError(int statusType);

    void trackProduct(Product product);
}
