/*
 * Builds two product sources that share one scheduler transformer. defaultSource loads from the
 * remote source only. alternateSource tries the local source first and falls back to the remote
 * one if it fails.
 */
package shop.app.core.details;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import shop.app.core.product.source.LocalProductSource;
import shop.app.core.product.source.ProductRepository;
import shop.app.core.product.source.ProductSource;
import shop.app.core.product.source.RemoteProductSource;
import shop.app.core.status.SingleSchedulerTransformer;

/** Loads one product: from the server by default, from the stored products for data type 1. */
public class ProductDetailsLoader {
    public final ProductRepository repository;
    public final ProductSource defaultSource;
    public final ProductSource alternateSource;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ProductDetailsPresenterView view;

    public ProductDetailsLoader(ProductRepository repository, LocalProductSource local, RemoteProductSource remote,
                                SingleSchedulerTransformer schedulers) {
        this.repository = repository;
        this.defaultSource = (id, options) -> schedulers.apply(remote.load(id, options));
        // onErrorResumeNext swaps a failed local load for a remote load with the same id and
        // options, so when both fail the caller sees only the remote error.
        this.alternateSource = (id, options) -> schedulers.apply(
                local.load(id, options).onErrorResumeNext(e -> remote.load(id, options)));
    }
}
