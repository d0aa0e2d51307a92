/*
 * Reuses every step of LoadStoresObserver unchanged: the sheet shown on start, the store list on
 * success and the error sheet on failure.
 */
package shared.app.core.storefinder.clean.presentation;

/** The stores nearest to the current location first, shown as any load of stores. */
public class CurrentLocationObserver extends LoadStoresObserver {

    public CurrentLocationObserver(StorefinderPresenter presenter, Object params) {
        super(presenter, params);
    }
}
