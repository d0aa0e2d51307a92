package internal.app.common.mapconsent.presentation;

/** Sets the toggle to the stored decision. */
public class ConsentInitTask implements Runnable {

    private final MapConsentPresenter presenter;

    public ConsentInitTask(MapConsentPresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.view.onConsentLoaded(presenter.repository.getStoredConsent().accepted);
    }
}
