/*
 * Receives the result of one product load and forwards it to the view held by the given loader. A
 * loaded product is shown and then tracked. A failure is logged with the product id and detail
 * version, then turned into a not-found or general error state.
 */
package shop.app.core.details;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import shop.app.core.network.error.ProductFetchException;
import shop.app.core.product.model.Product;
import shop.app.core.product.source.FetchOptions;
import base.shared.app.state.StateConfig;
import timber.log.Timber;

public class ProductLoadObserver extends DisposableSingleObserver<Product> {
    private final ProductDetailsLoader loader;
    private final String productId;
    private final FetchOptions options;

    public ProductLoadObserver(ProductDetailsLoader loader, String productId, FetchOptions options) {
        this.loader = loader;
        this.productId = productId;
        this.options = options;
    }

    @Override
    public void onSuccess(Product product) {
        loader.view.showProduct(product);
        loader.view.trackProduct(product);
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "Product '%s' (v%d) could not be loaded", productId, options.detailVersion);
        // Only a ProductFetchException with status 404 counts as not found; network failures (code
        // 0) and any other throwable give the general error type.
        boolean notFound = e instanceof ProductFetchException && ((ProductFetchException) e).isNotFound();
        loader.view.showError(notFound ? StateConfig.TYPE_NOT_FOUND : StateConfig.TYPE_ERROR);
    }
}
