/*
 * Shows the store list again on each emission by passing the flag captured at construction to the
 * list controller's collapse. That call also scrolls to the selected store and reports the list
 * screen to its host. Errors are only logged.
 */
package shared.app.core.storefinder.clean.presentation.list;

import io.reactivex.rxjava3.observers.DisposableObserver;
import timber.log.Timber;

/** Brings the list back, at the store that was opened. */
public class CollapseListObserver extends DisposableObserver<Boolean> {
    private final StoreListPresenter presenter;
    private final boolean filterAvailable;

    public CollapseListObserver(StoreListPresenter presenter, boolean filterAvailable) {
        this.presenter = presenter;
        this.filterAvailable = filterAvailable;
    }

    @Override
    public void onNext(Boolean collapse) {
        presenter.controller.collapse(filterAvailable);
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e);
    }

    @Override
    public void onComplete() {
    }
}
