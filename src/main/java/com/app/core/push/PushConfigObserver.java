/*
 * Forwards the config load's single outcome to PushSettingsPresenter: onConfigLoaded on success,
 * onConfigError on failure. Disposing the observer stops either call from arriving.
 */
package com.app.core.push;

import com.melretro.app.webservice.model.config.PushConfig;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/** Hands the loaded push config (or its error) to the presenter. */
public class PushConfigObserver extends DisposableSingleObserver<PushConfig> {

    private final PushSettingsPresenter presenter;

    public PushConfigObserver(PushSettingsPresenter presenter, Object tag) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PushConfig config) {
        presenter.onConfigLoaded(config);
    }

    @Override
    public void onError(Throwable error) {
        presenter.onConfigError(error);
    }
}
