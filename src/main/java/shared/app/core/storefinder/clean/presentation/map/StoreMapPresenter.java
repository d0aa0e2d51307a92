/*
 * Ties the map controller to its use cases and subscriptions. markerUseCase emits a single true
 * for any params. The camera, location and stores use cases complete without emitting, so their
 * observers only get onComplete.
 */
package shared.app.core.storefinder.clean.presentation.map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import shared.app.core.common.domain.interactor.base.UseCase;

/** The map's jobs. */
public class StoreMapPresenter {
    public final StoreMapController controller;
    public final UseCase<Boolean> markerUseCase = new UseCase<>(params -> Observable.just(true));
    public final UseCase<Object> cameraUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> locationUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> storesUseCase = new UseCase<>(params -> Observable.empty());
    public final CompositeDisposable disposables = new CompositeDisposable();

    public StoreMapPresenter(StoreMapController controller) {
        this.controller = controller;
    }
}
