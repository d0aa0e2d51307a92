/*
 * Fetches the configs through WebService.get, which defers the blocking HTTP call into a Single,
 * and subscribeOn moves that call onto RxJava's io scheduler. Each subscription makes a new
 * request; nothing is cached here.
 */
package com.melretro.app.webservice;

import com.melretro.app.webservice.model.config.Configs;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The app's configs (rating dialogue, markets) from the server, read on the io scheduler. */
public class ConfigRepository {

    private final WebService webService;

    public ConfigRepository(WebService webService) {
        this.webService = webService;
    }

    public Single<Configs> getConfigs() {
        return webService.get("legacy/configs", Configs.class).subscribeOn(Schedulers.io());
    }
}
