/*
 * Holds a mapper and an API provider together in public fields, with no behavior of its own.
 */
package shop.app.core.product.source;

import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.model.ProductMapper;

public class ProductFetcher {
    public final ProductMapper mapper;
    public final ProductApiProvider api;

    public ProductFetcher(ProductMapper mapper, ProductApiProvider api) {
        this.mapper = mapper;
        this.api = api;
    }
}
