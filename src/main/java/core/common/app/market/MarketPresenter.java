package core.common.app.market;

import com.melretro.app.webservice.ConfigRepository;
import com.melretro.app.webservice.model.config.Configs;

import core.common.app.viewstate.MarketViewMapper;
import de.lorbevik.business.android.aldi_us.R;
import internal.app.common.data.MarketStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MarketPresenter {

    public MarketSelectionView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ConfigRepository configRepository;
    private final MarketRemoteSource remoteSource;
    private final MarketViewMapper mapper;
    public final MarketStore settings;
    public final SchedulerProvider schedulerProvider;

    public MarketPresenter(ConfigRepository configRepository, MarketRemoteSource remoteSource, MarketViewMapper mapper,
                           MarketStore settings, SchedulerProvider schedulerProvider) {
        this.configRepository = configRepository;
        this.remoteSource = remoteSource;
        this.mapper = mapper;
        this.settings = settings;
        this.schedulerProvider = schedulerProvider;
    }

    void onConfigs(Configs configs) {
        view.showMarkets(mapper.map(configs, remoteSource));
    }

    void onError(Throwable error) {
        timber.log.Timber.w(error, "Configs could not be loaded");
        view.showError(R.string.legacyhome_error_loading);
    }
}
