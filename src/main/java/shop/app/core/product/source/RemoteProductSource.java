/*
 * Fetches a product from the server with the options' detail version, maps it without list context
 * and puts it into the list service's shared cache. All of this runs in the Single's callable, so
 * nothing happens until subscription, and a ProductFetchException fails the Single.
 */
package shop.app.core.product.source;

import io.reactivex.rxjava3.core.Single;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.model.Product;
import shop.app.core.product.model.ProductMapper;
import shop.app.core.product.model.ProductWebInput;
import shop.app.core.productlist.remote.ProductListService;

/** A product from the server. */
public class RemoteProductSource implements ProductSource {
    private final ProductListService listService;
    private final ProductMapper mapper;
    private final ProductApiProvider api;

    public RemoteProductSource(ProductListService listService, ProductMapper mapper, ProductApiProvider api) {
        this.listService = listService;
        this.mapper = mapper;
        this.api = api;
    }

    @Override
    public Single<Product> load(String productId, FetchOptions options) {
        return Single.fromCallable(() -> {
            Product product = mapper.map(new ProductWebInput(api.getProduct(productId, options.detailVersion), null));
            listService.cache.put(product);
            return product;
        });
    }
}
