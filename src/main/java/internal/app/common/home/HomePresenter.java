package internal.app.common.home;

import android.content.Context;

import de.lorbevik.business.android.aldi_us.R;
import internal.app.common.data.MarketStore;
import internal.app.common.fileimport.FileImportManager;
import internal.app.common.tracking.AnalyticsTracker;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class HomePresenter {

    public HomeActivityPresenterView view;
    public final FileImportManager fileImportManager;
    public final HomeRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ConfigListener configListener;
    public final StartupTasks startupTasks;
    public final ConfigHolder configHolder;
    public final MarketStore marketStore;
    private final AnalyticsTracker tracker;
    private final Context context;

    public HomePresenter(Context context, FileImportManager fileImportManager, HomeRepository repository,
                         ConfigHolder configHolder, StartupTasks startupTasks, MarketStore marketStore,
                         AnalyticsTracker tracker) {
        this.context = context;
        this.fileImportManager = fileImportManager;
        this.repository = repository;
        this.configHolder = configHolder;
        this.configListener = new ConfigListener(configHolder);
        this.startupTasks = startupTasks;
        this.marketStore = marketStore;
        this.tracker = tracker;
    }

    public void sendMarketIdToAnalytics() {
        tracker.trackEvent(context.getString(R.string.tracking_category_home),
                context.getString(R.string.legacyhome_tracking_action_market), marketStore.marketId);
    }
}
