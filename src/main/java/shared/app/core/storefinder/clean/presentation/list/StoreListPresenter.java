/*
 * Pairs the list controller with its jobs. collapseUseCase emits a single true for any params, and
 * disposables gathers subscriptions so they can be cleared together.
 */
package shared.app.core.storefinder.clean.presentation.list;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import shared.app.core.common.domain.interactor.base.UseCase;

/** The list sheet's jobs. */
public class StoreListPresenter {
    public final StoreListController controller;
    public final UseCase<Boolean> collapseUseCase = new UseCase<>(params -> Observable.just(true));
    public final CompositeDisposable disposables = new CompositeDisposable();

    public StoreListPresenter(StoreListController controller) {
        this.controller = controller;
    }
}
