/*
 * Subscribes a ConfigUpdateCallback to ConfigHolder's subject and delivers each update on the main
 * thread until stop.
 */
package internal.app.common.home;

import com.melretro.app.webservice.model.config.Configs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/** Hands each config update to a callback while started. */
public class ConfigListener {

    private final ConfigHolder configHolder;
    private Disposable subscription;

    public ConfigListener(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    public void start(ConfigUpdateCallback callback, Object unused) {
        // Dropping any earlier subscription first keeps at most one active, so repeated starts
        // don't deliver each update twice.
        stop();
        subscription = configHolder.configSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(callback::onConfigUpdated);
    }

    public void stop() {
        if (subscription != null) {
            // Nulling the field lets stop be called again without effect.
            subscription.dispose();
            subscription = null;
        }
    }
}
