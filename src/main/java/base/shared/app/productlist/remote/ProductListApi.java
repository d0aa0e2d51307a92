/*
 * Loads a product list by key through the service, passing only the request's expand value, and
 * wraps the result in a ProductListResponse.
 */
package base.shared.app.productlist.remote;

import base.shared.app.product.request.ProductRequest;
import base.shared.app.productlist.model.ProductListResponse;
import io.reactivex.rxjava3.core.Single;
import shop.app.core.productlist.remote.ProductListService;

public class ProductListApi {
    private final ProductListService service;

    public ProductListApi(ProductListService service) {
        this.service = service;
    }

    public Single<ProductListResponse> getProductList(String key, ProductRequest request) {
        // request must not be null; a null expand is handed to the service as it is.
        return service.load(key, request.expand).map(ProductListResponse::new);
    }
}
