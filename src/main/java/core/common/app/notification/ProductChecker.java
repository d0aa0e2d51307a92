/*
 * Looks the product up in ProductStore. Both a missing product and a null title give false, so a
 * row that exists but has no data yet counts as not synced.
 */
package core.common.app.notification;

import shop.app.core.product.ProductStore;
import shop.app.core.product.model.Product;

/** A product is synced when its data has been stored (its row has a title). */
public class ProductChecker {

    private final ProductStore productStore;

    public ProductChecker(ProductStore productStore) {
        this.productStore = productStore;
    }

    public boolean isSynced(String productId) {
        Product product = productStore.findByProductId(productId);
        return product != null && product.title != null;
    }
}
