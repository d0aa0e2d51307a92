/*
 * Loads one product by id as a Single that emits it or fails.
 */
package shop.app.core.product.source;

import io.reactivex.rxjava3.core.Single;
import shop.app.core.product.model.Product;

public interface ProductSource {
    Single<Product> load(String productId, FetchOptions options);
}
