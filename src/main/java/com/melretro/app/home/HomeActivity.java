/*
 * Runs the home screen: it inflates a layout holding a refresh layout, a recycler list and an
 * error stub, then drives a presenter whose repository loads configs and home data. showItems and
 * showError are the entry points that put items or an error state on screen. onCreate wires the
 * views and the first subscriptions, and may start a file import that a static flag keeps to one
 * at a time. onResume restores or reloads the item list, while onPostResume runs startup tasks and
 * reacts to the first config only on the first resume. Presenter subscriptions all go into the
 * presenter's CompositeDisposable, which onPause clears, so each resume subscribes again to what
 * it needs.
 */
package com.melretro.app.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.utils.view.SafeSwipeRefreshLayout;
import com.melretro.app.webservice.model.config.Configs;
import com.melretro.app.webservice.model.home.AppDataContainer;

import de.lorbevik.business.android.aldi_us.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.shared.core.BaseActivity;
import internal.app.common.data.HomeItem;
import internal.app.common.data.LoadingController;
import internal.app.common.databinding.HomeBinding;
import internal.app.common.fileimport.FileImportManager;
import internal.app.common.fileimport.FileImportRepository;
import internal.app.common.fileimport.FileImportSource;
import internal.app.common.fileimport.FileImportSubscriber;
import internal.app.common.home.ConfigChangeObserver;
import internal.app.common.home.ConfigUpdateCallback;
import internal.app.common.home.ConfigsObserver;
import internal.app.common.home.HomeActivityPresenterView;
import internal.app.common.home.HomeAdapter;
import internal.app.common.home.HomeDataObserver;
import internal.app.common.home.HomePresenter;
import internal.app.common.home.HomeRefreshListener;
import internal.app.common.home.RetryListener;
import internal.app.common.home.StartupObserver;
import internal.app.common.rating.RateAppHelper;
import internal.app.common.state.ErrorData;
import internal.app.common.state.StateEvent;
import internal.app.common.state.StateManager;
import internal.app.common.state.StateViews;
import internal.app.common.tracking.AnalyticsTracker;
import internal.app.common.tracking.ScreenTracker;
import internal.app.common.util.ui.RecommendationProvider;
import internal.app.common.util.ui.RefreshHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.matomo.sdk.extra.TrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeActivityPresenterView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onResume; the market key is
     * always written, the items key only when there are items.
     */
    private static final String SAVED_STATE_HOME_SCREEN = ".home_screen";
    private static final String SAVED_STATE_MARKET = ".market_id";

    /**
     * Limits the startup-task and first-config subscriptions in onPostResume to the first resume
     * of this instance; onPostResume clears it afterwards.
     */
    public boolean isFirstResume = true;
    /**
     * Starts true so showItems ignores items until onStart runs; onStop sets it back to true.
     */
    public boolean isStopped = true;

    @Inject
    public HomePresenter presenter;

    @Inject
    public StateManager stateManager;

    @Inject
    public RecommendationProvider recommendationProvider;

    @Inject
    public RateAppHelper rateAppHelper;

    public HomeBinding binding;
    /**
     * Holds the Bundle from onCreate until the next onResume reads it and sets it to null, so a
     * restore happens at most once per creation.
     */
    public Bundle savedState;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout progressState;
    public HomeAdapter adapter;
    public ViewStub errorStub;
    public RefreshHelper refreshHelper;

    /**
     * Last items shown; onSaveInstanceState saves them as Parcelables, and onResume checks them to
     * decide whether to reload.
     */
    public List<HomeItem> homeItems;

    /**
     * Market the current items were loaded for; onResume compares it with the presenter's market
     * store to detect a market change.
     */
    public String marketId;

    /**
     * Set only when onCreate finishes early for a duplicate launcher start, so onDestroy leaves
     * the shared file import untouched.
     */
    private boolean closedForLauncher;


    /**
     * Checks the three required child views in order; missingId always holds the ID of the view
     * being checked, so the exception names the first one that is absent. For example, a layout
     * without the refresh layout reports that ID. The binding is also stored in the field that
     * onCreate reads.
     */
    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.home_activity, null, false);
        int missingId = R.id.error_stub;
        ViewStub stub = (ViewStub) view.findViewById(R.id.error_stub);
        if (stub != null) {
            missingId = R.id.home_recycler;
            RecyclerView homeRecycler = (RecyclerView) view.findViewById(R.id.home_recycler);
            if (homeRecycler != null) {
                missingId = R.id.refresh_layout;
                SafeSwipeRefreshLayout refreshLayout = (SafeSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
                if (refreshLayout != null) {
                    return binding = new HomeBinding((CoordinatorLayout) view, stub, homeRecycler, refreshLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void injectDependencies() {
        e.m.AppHelpers.component.inject(this);
    }

    /**
     * Sends a screen view whose path is "/" followed by the tracking category, and keeps that path
     * as the tracker's current path. An empty category string throws IllegalArgumentException.
     */
    @Override
    public void trackScreenView() {
        AnalyticsTracker analyticsTracker = this.tracker;
        String category = getTrackingCategory();
        ScreenTracker screenTracker = analyticsTracker.screenTracker;
        if (TextUtils.isEmpty(category)) {
            throw new IllegalArgumentException("a path is necessary to trackView a view");
        }
        String path = screenTracker.currentPath = "/" + category;
        TrackHelper trackHelper = screenTracker.track();
        new TrackHelper.Screen(trackHelper, path).with(screenTracker.tracker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        e.m.AppHelpers.component.inject(this);

        // Links the presenter to this activity before any of the subscriptions built on it are
        // started.
        presenter.view = this;

        // A second launcher start while the task is already running closes this instance
        if (!isTaskRoot() && getIntent() != null && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
            Object[] args = new Object[0];
            timber.log.Timber.i("Closing HomeActivity as it has been started by another launcher even though app is already running",
                    args);
            // Returning after finish() keeps the rest of onCreate from running on this instance.
            closedForLauncher = true;
            finish();
            return;
        }

        setTitle(R.string.HOME_NAV_SPECIALOFFERS);
        HomeBinding homeBinding = binding;
        recyclerView = homeBinding.homeRecycler;
        progressState = homeBinding.refreshLayout;
        errorStub = homeBinding.errorStub;

        stateManager.views = new StateViews(recyclerView, errorStub);
        // Stays null unless onResume restores it from the bundle; loadData sets it to the market
        // currently in the store.
        marketId = null;

        if (savedInstanceState != null) {
            // Only kept here; onResume restores the items once the activity has started, because
            // showItems does nothing while isStopped is true.
            savedState = savedInstanceState;
        }

        // Starts the pending file import once per process, showing its dialog meanwhile
        FileImportManager fileImportManager = presenter.fileImportManager;
        // The import needs both an existing import file and the app's permission. The static
        // isRunning flag is checked and set under the manager's lock, so a second activity
        // instance cannot start another import while one is in progress.
        if (fileImportManager.repository.getFile(fileImportManager.fileName).exists()
                && e.m.AppHelpers.mayImportFile(getApplicationContext())) {
            FileImportManager manager = presenter.fileImportManager;
            synchronized (manager) {
                if (!FileImportManager.isRunning) {
                    FileImportManager.isRunning = true;
                    manager.createDialog(this);
                    manager.dialog.show();
                    CompositeDisposable disposables = manager.disposables;
                    FileImportRepository repository = manager.repository;
                    FileImportSource source = new FileImportSource(repository, this);
                    // The source emits Integer values with buffering; it runs on an IO thread and
                    // the subscriber receives them on the main thread. The subscriber is added to
                    // the manager's disposables so that onDestroy can cancel it.
                    Flowable<Integer> flowable = Flowable.create(source, BackpressureStrategy.BUFFER);
                    Scheduler ioScheduler = Schedulers.io();
                    Objects.requireNonNull(ioScheduler, "scheduler is null");
                    Flowable<Integer> subscribedOn = flowable.subscribeOn(ioScheduler);
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Flowable<Integer> observedOn = subscribedOn.observeOn(mainScheduler);
                    FileImportSubscriber subscriber = new FileImportSubscriber(manager, null);
                    observedOn.subscribe(subscriber);
                    disposables.add(subscriber);
                }
            }
        }

        // Pull-to-refresh gestures go to a HomeRefreshListener that holds this activity.
        refreshHelper = new RefreshHelper();
        refreshHelper.attach(progressState, new HomeRefreshListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        HomePresenter homePresenter = presenter;
        CompositeDisposable disposables = homePresenter.disposables;
        // Configs are delivered on the main thread to ConfigsObserver. Its subscription joins the
        // presenter's disposables, so an onPause before the result arrives cancels it.
        Single<Configs> configs = homePresenter.repository.loadConfigs().observeOn(AndroidSchedulers.mainThread());
        ConfigsObserver configsObserver = new ConfigsObserver(homePresenter, null);
        configs.subscribe(configsObserver);
        disposables.add(configsObserver);
    }

    /**
     * Cancels the import subscription, resets the static flag so a later instance can import
     * again, and releases the manager. It is skipped for an instance closed as a duplicate
     * launcher start, because that instance returned before starting any import.
     */
    @Override
    public void onDestroy() {
        FileImportManager fileImportManager = presenter.fileImportManager;
        if (fileImportManager != null && !closedForLauncher) {
            fileImportManager.disposables.clear();
            FileImportManager.isRunning = false;
            fileImportManager.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses the adapter and clears every presenter subscription, including a pending home-data or
     * config load. It also stops the config listener that onResume starts.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null) {
            adapter.pause();
        }

        HomePresenter homePresenter = presenter;
        homePresenter.disposables.clear();
        homePresenter.configListener.stop();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        if (isFirstResume) {
            HomePresenter homePresenter = presenter;
            CompositeDisposable disposables = homePresenter.disposables;
            // Startup tasks run on an IO thread, and StartupObserver is notified on the main
            // thread when they complete or fail.
            Action startupAction = homePresenter.startupTasks::execute;
            Completable startup = Completable.fromAction(startupAction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            StartupObserver startupObserver = new StartupObserver(homePresenter, null);
            startup.subscribe(startupObserver);
            disposables.add(startupObserver);

            // Reacts to the first config emitted by the subject
            HomePresenter configPresenter = presenter;
            CompositeDisposable configDisposables = configPresenter.disposables;
            BehaviorSubject<Configs> configSubject = configPresenter.configHolder.configSubject;
            // take(1) means only the subject's current or next config is handled here; later
            // config changes do not reach this observer.
            Observable<Configs> firstConfig = configSubject.take(1L).observeOn(AndroidSchedulers.mainThread());
            ConfigChangeObserver changeObserver = new ConfigChangeObserver(configPresenter, null);
            firstConfig.subscribe(changeObserver);
            configDisposables.add(changeObserver);
        }

        isFirstResume = false;
    }

    /**
     * Restores the market id and items from a pending bundle, decides whether fresh data is
     * needed, and restarts the config listener that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.resume();
        }

        if (savedState != null) {
            if (savedState.containsKey(SAVED_STATE_MARKET)) {
                marketId = savedState.getString(SAVED_STATE_MARKET);
            }

            if (savedState.containsKey(SAVED_STATE_HOME_SCREEN)) {
                Parcelable[] parcelables = savedState.getParcelableArray(SAVED_STATE_HOME_SCREEN);

                if (parcelables != null) {
                    final int size = parcelables.length;
                    homeItems = new ArrayList<>(size);

                    for (Parcelable parcelable : parcelables) {
                        // The cast holds because onSaveInstanceState writes this array only from
                        // HomeItem values.
                        HomeItem item = (HomeItem) parcelable;
                        homeItems.add(item);
                    }

                    showItems(homeItems);
                }
            }

        }

        // Cleared even when the bundle held no items, so a later resume never restores stale
        // state.
        savedState = null;

        // Reloads when there are no items. It also reloads when items exist but the market changed
        // since they were loaded (compared ignoring case), an error is shown, or a refresh was
        // still running. For example, items saved for market "A" while the store now holds "B"
        // trigger a reload.
        if (homeItems == null || homeItems.isEmpty()) {
            loadData(false);
        } else if (!presenter.marketStore.marketId.equalsIgnoreCase(marketId) || stateManager.isErrorShown()
                || progressState.isRefreshing()) {
            loadData(false);
        }

        presenter.configListener.start(new ConfigUpdateCallback(null), null);
    }

    /**
     * The display flag is saved even if the activity is finishing. The rate-app timer starts only
     * for an activity that is not going away, and only when startTimer is true.
     */
    public void updateRateAppDialog(boolean shouldShowDialog, boolean startTimer) {
        rateAppHelper.preferences.edit().putBoolean("rate_app_display_config", shouldShowDialog).apply();

        if (e.m.AppHelpers.isGoingAway(this)) {
            return;
        }

        if (startTimer) {
            rateAppHelper.startTimer(this);
        }
    }

    /**
     * Records the market being loaded, shows the refresh spinner, hides and disables the list, and
     * resets the state views. It then subscribes to home data, and that subscription joins the
     * presenter's disposables so onPause cancels it.
     */
    public final void loadData(boolean isForRefresh) {
        marketId = presenter.marketStore.marketId;
        refreshHelper.refreshLayout.setRefreshing(true);

        recyclerView.setVisibility(View.GONE);
        recyclerView.setEnabled(false);
        stateManager.reset();

        HomePresenter homePresenter = presenter;
        CompositeDisposable disposables = homePresenter.disposables;
        Single<AppDataContainer> homeData = homePresenter.repository.loadHomeData().observeOn(AndroidSchedulers.mainThread());
        HomeDataObserver homeDataObserver = new HomeDataObserver(homePresenter, null);
        homeData.subscribe(homeDataObserver);
        disposables.add(homeDataObserver);

        // Only a user refresh shows the loading controller; the value passed is true when the
        // controller is already loading or refreshing.
        if (isForRefresh) {
            LoadingController controller = loadingController;
            controller.show(controller.loading || controller.refreshing);
        }
    }

    /**
     * Items that arrive while the activity is stopped are dropped without being stored. Otherwise
     * a new adapter is built for the given list, replacing any previous adapter, and the list is
     * made visible.
     */
    public final void showItems(List<HomeItem> items) {
        if (isStopped) {
            return;
        }

        homeItems = items;

        adapter = new HomeAdapter(this, items, imageLoader);
        adapter.callback = new HomeAdapterCallback();
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the spinner, re-enables the list and shows an error state whose retry goes to
     * RetryListener. The ErrorData flag is true only when the adapter and homeItems both have
     * items; in that case the items are shown again so they stay on screen. For example, a failed
     * refresh over five shown items keeps those five items visible.
     */
    public void showError(int code) {
        refreshHelper.refreshLayout.setRefreshing(false);
        recyclerView.setEnabled(true);

        boolean shouldShowErrorDetails = adapter != null && adapter.getItemCount() > 0 && homeItems != null && !homeItems.isEmpty();
        ErrorData errorData = new ErrorData(code, true, shouldShowErrorDetails, 1, new RetryListener(this), getTrackingCategory());
        stateManager.show(new StateEvent(errorData));

        if (shouldShowErrorDetails) {
            showItems(homeItems);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
        presenter.sendMarketIdToAnalytics();
    }

    @Override
    public void onStop() {
        isStopped = true;
        super.onStop();
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_home);
    }

    /**
     * The market id is always stored. The items are stored only when the list is non-empty, copied
     * into a Parcelable array in list order.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(SAVED_STATE_MARKET, marketId);

        if (homeItems != null && !homeItems.isEmpty()) {
            Parcelable[] parcelables = new Parcelable[homeItems.size()];

            for (int i = 0; i < homeItems.size(); i++) {
                parcelables[i] = homeItems.get(i);
            }

            outState.putParcelableArray(SAVED_STATE_HOME_SCREEN, parcelables);
        }
    }

    public class HomeAdapterCallback implements HomeAdapter.AdapterCallback {

    }

}
