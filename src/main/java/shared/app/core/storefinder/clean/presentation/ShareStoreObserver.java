/*
 * Receives the store whose details are shown and offers it to other apps through a send chooser.
 * The bottom sheet is hidden on every outcome: a store, an error, or completion, which also covers
 * the empty stream emitted when no details are shown.
 */
package shared.app.core.storefinder.clean.presentation;

import android.content.Intent;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** Shares the shown store's name and address. */
public class ShareStoreObserver extends DisposableObserver<Store> {
    private final StorefinderPresenter presenter;

    public ShareStoreObserver(StorefinderPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Store store) {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        activity.bottomSheetController.hide();
        // Subject holds the name; text holds the name and the address on two lines, for example
        // "Main St Store" then "Main St 1, City".
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, store.name)
                .putExtra(Intent.EXTRA_TEXT, store.name + "\n" + store.getAddress());
        // The chooser title is the store name, and the chooser is started from the activity
        // itself.
        activity.startActivity(Intent.createChooser(share, store.name));
    }

    @Override
    public void onError(Throwable e) {
        ((StorefinderOverviewActivity) presenter.view).bottomSheetController.hide();
    }

    @Override
    public void onComplete() {
        ((StorefinderOverviewActivity) presenter.view).bottomSheetController.hide();
    }
}
