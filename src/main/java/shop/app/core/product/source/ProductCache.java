/*
 * Unbounded map from product id to the latest Product put for it; a later put replaces the entry,
 * and synchronized methods let threads share it.
 */
package shop.app.core.product.source;

import java.util.HashMap;
import java.util.Map;

import shop.app.core.product.model.Product;

/** Products loaded in this process, by product id. */
public class ProductCache {
    private final Map<String, Product> products = new HashMap<>();

    public synchronized Product get(String productId) {
        return products.get(productId);
    }

    public synchronized void put(Product product) {
        products.put(product.productId, product);
    }
}
