/*
 * Passes the result of a Configs Single to the presenter. Success goes to onConfigs, which turns
 * the configs into market rows, and failure goes to onError, which logs and shows an error. Both
 * run on whichever scheduler the Single is observed on.
 */
package core.common.app.market;

import com.melretro.app.webservice.model.config.Configs;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public class ConfigsObserver extends DisposableSingleObserver<Configs> {

    private final MarketPresenter presenter;

    public ConfigsObserver(MarketPresenter presenter, Object unused) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Configs configs) {
        presenter.onConfigs(configs);
    }

    @Override
    public void onError(Throwable error) {
        presenter.onError(error);
    }
}
