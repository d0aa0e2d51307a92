/*
 * Wraps a blocking config request in a Single that is subscribed on the io scheduler.
 */
package com.app.core.push;

import com.melretro.app.webservice.model.config.PushConfig;

import base.app.core.network.ConfigLoader;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads a market's push config on the io scheduler. */
public class PushConfigService {

    private final ConfigLoader configLoader;

    public PushConfigService(ConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    public Single<PushConfig> loadPushConfig(String marketId) {
        // execute() blocks, hence the io scheduler. An exception from it, or a null body, reaches
        // the subscriber as an error, because RxJava's fromCallable never emits null.
        return Single.fromCallable(() -> configLoader.load(marketId).execute().body()).subscribeOn(Schedulers.io());
    }
}
