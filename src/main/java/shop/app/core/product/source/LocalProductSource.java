/*
 * Loads a product without the network: the in-memory cache answers first, then a database lookup
 * that runs only on subscription. A product found in neither fails the Single with a 404
 * ProductFetchException, so observers show it as not found.
 */
package shop.app.core.product.source;

import io.reactivex.rxjava3.core.Single;
import shop.app.core.network.error.ProductFetchException;
import shop.app.core.product.model.Product;

/** A product from memory or the database (reminders keep their products there). */
public class LocalProductSource implements ProductSource {
    private final ProductRepository repository;
    private final ProductCache cache;

    public LocalProductSource(ProductRepository repository, ProductCache cache) {
        this.repository = repository;
        this.cache = cache;
    }

    @Override
    public Single<Product> load(String productId, FetchOptions options) {
        Product cached = cache.get(productId);
        if (cached != null) {
            return Single.just(cached);
        }
        return repository.find(productId)
                .switchIfEmpty(Single.error(new ProductFetchException(404, "No stored product " + productId)));
    }
}
