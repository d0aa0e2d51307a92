/*
 * Logs the number of market configs in each update, counting a null list as 0; it changes no
 * state.
 */
package internal.app.common.home;

import com.melretro.app.webservice.model.config.Configs;

/** Logs config updates that reach the home screen while it is resumed. */
public class ConfigUpdateCallback {

    public ConfigUpdateCallback(Object unused) {
    }

    public void onConfigUpdated(Configs configs) {
        timber.log.Timber.d("Configs updated: %d markets",
                configs.getMarketConfigs() == null ? 0 : configs.getMarketConfigs().size());
    }
}
