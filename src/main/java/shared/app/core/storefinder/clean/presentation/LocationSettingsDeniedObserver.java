/*
 * Shows the stores loaded while the location settings stay off, then tells the bottom sheet state
 * that no location is available so its listener refreshes the controls. Errors take the
 * presenter's usual error path.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** The location settings stay off: the stores without position, and the infoboard says why. */
public class LocationSettingsDeniedObserver extends DisposableObserver<List<Store>> {
    private final StorefinderPresenter presenter;

    public LocationSettingsDeniedObserver(StorefinderPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Store> stores) {
        // Shown before the location notice; onLocationUnavailable changes no sheet state and only
        // calls the listener's updateControls.
        presenter.showStores(stores);
        ((StorefinderOverviewActivity) presenter.view).bottomSheetState.onLocationUnavailable();
    }

    @Override
    public void onError(Throwable e) {
        presenter.showError(e);
    }

    @Override
    public void onComplete() {
    }
}
