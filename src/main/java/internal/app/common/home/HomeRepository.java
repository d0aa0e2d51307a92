package internal.app.common.home;

import com.melretro.app.webservice.ConfigRepository;
import com.melretro.app.webservice.WebService;
import com.melretro.app.webservice.model.config.Configs;
import com.melretro.app.webservice.model.home.AppDataContainer;

import internal.app.common.data.MarketStore;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The configs and the current market's home data from the server, read on the io scheduler. */
public class HomeRepository {

    private final ConfigRepository configRepository;
    private final WebService webService;
    private final MarketStore marketStore;

    public HomeRepository(ConfigRepository configRepository, WebService webService, MarketStore marketStore) {
        this.configRepository = configRepository;
        this.webService = webService;
        this.marketStore = marketStore;
    }

    public Single<Configs> loadConfigs() {
        return configRepository.getConfigs();
    }

    public Single<AppDataContainer> loadHomeData() {
        return Single.defer(() -> webService.get("legacy/markets/" + marketStore.marketId + "/home", AppDataContainer.class))
                .subscribeOn(Schedulers.io());
    }
}
