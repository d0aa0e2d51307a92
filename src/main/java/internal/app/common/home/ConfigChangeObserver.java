/*
 * For each configs value, asks the view to show the rating prompt and start its timer only when a
 * general config exists and allows the rating dialog.
 */
package internal.app.common.home;

import com.melretro.app.webservice.model.config.Configs;

import io.reactivex.rxjava3.observers.DisposableObserver;

/** The first configs of the screen start the rating prompt's timer when they allow it. */
public class ConfigChangeObserver extends DisposableObserver<Configs> {

    private final HomePresenter presenter;

    public ConfigChangeObserver(HomePresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Configs configs) {
        boolean show = configs.getGeneralConfig() != null && configs.getGeneralConfig().showRatingDialogueConfig();
        // The same flag is passed twice, so the timer starts exactly when the prompt is allowed.
        presenter.view.updateRateAppDialog(show, show);
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.w(error);
    }

    @Override
    public void onComplete() {
    }
}
