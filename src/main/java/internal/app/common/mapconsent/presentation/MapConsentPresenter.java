package internal.app.common.mapconsent.presentation;

import internal.app.common.data.ConsentRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MapConsentPresenter {

    public MapConsentView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ConsentRepository repository;
    public final ConsentListener consentListener;

    public MapConsentPresenter(ConsentRepository repository) {
        this.repository = repository;
        this.consentListener = new ConsentListener(repository.preferences);
    }

    public void saveConsent(boolean accepted) {
        repository.saveConsent(accepted);
        view.onConsentSaved(accepted);
    }
}
