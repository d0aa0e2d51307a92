package internal.app.common.mapconsent.presentation;

import internal.app.common.data.ConsentState;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/** Shows the consent page and the stored decision once they are known; the error view when not. */
public class ConsentSubscriber extends DisposableSingleObserver<ConsentState> {

    private final MapConsentPresenter presenter;

    public ConsentSubscriber(MapConsentPresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ConsentState state) {
        presenter.view.showConsentPage(state.url, state.path);
        presenter.view.onConsentLoaded(state.accepted);
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.w(error, "Map consent state could not be loaded");
        ConsentState stored = presenter.repository.getStoredConsent();
        presenter.view.showConsentPage(stored.url, stored.path);
        presenter.view.onConsentLoaded(stored.accepted);
    }
}
