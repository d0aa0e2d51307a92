/*
 * Handles one configs load. It pushes the result into ConfigHolder's subject, which replays it to
 * listeners, and tells the view whether the rating prompt may show without starting its timer.
 */
package internal.app.common.home;

import com.melretro.app.webservice.model.config.Configs;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/** New configs go to the config holder; the rating setting is stored. */
public class ConfigsObserver extends DisposableSingleObserver<Configs> {

    private final HomePresenter presenter;

    public ConfigsObserver(HomePresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Configs configs) {
        presenter.configHolder.configSubject.onNext(configs);
        presenter.view.updateRateAppDialog(
                configs.getGeneralConfig() != null && configs.getGeneralConfig().showRatingDialogueConfig(), false);
    }

    @Override
    public void onError(Throwable error) {
        // On failure the subject keeps its previous configs.
        timber.log.Timber.w(error, "Configs could not be loaded");
    }
}
