/*
 * Wraps the product store: find defers the lookup into a Maybe that is empty when no row exists,
 * and save reuses the stored row id of the same server id, so the row is updated instead of
 * duplicated.
 */
package shop.app.core.product.source;

import io.reactivex.rxjava3.core.Maybe;
import shop.app.core.product.ProductStore;
import shop.app.core.product.model.Product;

/** Products kept in the database. */
public class ProductRepository {
    public final ProductStore store;

    public ProductRepository(ProductStore store) {
        this.store = store;
    }

    public Maybe<Product> find(String productId) {
        return Maybe.fromCallable(() -> store.findByProductId(productId));
    }

    public void save(Product product) {
        Product existing = store.findByProductId(product.productId);
        if (existing != null) {
            product.id = existing.id;
        }
        store.save(product);
    }
}
