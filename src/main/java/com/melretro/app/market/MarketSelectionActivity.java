/*
 * Shows the list of markets the user can choose from, loading the app configuration first and
 * reacting to resubscription broadcasts while in the foreground. onCreate reads its views from the
 * binding that createBinding stores, so that binding must already be set when super.onCreate
 * returns. It then takes its dependencies from the shared app component, attaches a new
 * MarketPresenter with this activity as its view, and subscribes a ConfigsObserver into the
 * presenter's disposables. showMarkets and showError are the two view callbacks that end loading
 * by hiding the spinner. onPause clears those disposables, and onResume subscribes again only
 * while the spinner still shows, so a load cut off by pausing is restarted.
 */
package com.melretro.app.market;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melretro.app.home.HomeActivity;
import com.melretro.app.webservice.model.config.Configs;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.shared.core.BaseActivity;
import internal.app.common.tracking.AnalyticsTracker;
import core.common.app.databinding.LoadingSpinnerBinding;
import core.common.app.databinding.MarketSelectionBinding;
import app.shared.core.di.AppComponent;
import core.common.app.market.ConfigsObserver;
import core.common.app.market.MarketAdapter;
import core.common.app.market.MarketChangeListener;
import core.common.app.market.MarketItem;
import core.common.app.market.MarketItemListener;
import core.common.app.market.MarketPresenter;
import core.common.app.market.MarketRemoteSource;
import core.common.app.market.MarketRepository;
import core.common.app.market.MarketSelectionView;
import core.common.app.market.ResubscriptionReceiver;
import core.common.app.ui.ScrollRestorer;
import core.common.app.ui.analytics.Analytics;
import core.common.app.viewstate.ErrorState;
import core.common.app.viewstate.MarketViewMapper;
import core.common.app.viewstate.StateUpdate;
import core.common.app.viewstate.ViewStateHolder;
import core.common.app.viewstate.ViewStateManager;

import de.lorbevik.business.android.aldi_us.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class MarketSelectionActivity extends BaseActivity implements MarketSelectionView {

    public static final int DEFAULT_STATE;
    public View loadingSpinner;
    public ViewGroup container;
    public RecyclerView marketList;
    public ViewStub errorStub;
    public MarketAdapter marketAdapter;
    public MarketSelectionBinding binding;
    public ViewStateManager viewStateManager;
    public BroadcastReceiver resubscriptionReceiver;
    public ScrollRestorer scrollRestorer;
    public MarketPresenter presenter;
    public MarketRepository marketRepository;
    public Analytics analytics;
    public AnalyticsTracker tracker;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.market_selection_activity, null, false);
        // Binds the views by hand and reports the first one missing from the layout
        int missingId = R.id.error_stub;
        ViewStub errorStubView = (ViewStub) view.findViewById(R.id.error_stub);
        if (errorStubView != null) {
            // Each check first points missingId at the view it is about to look up, so a failure
            // names that view; for example, if error_stub is found but loading_spinner is not,
            // missingId is left at loading_spinner.
            missingId = R.id.loading_spinner;
            View spinnerView = view.findViewById(R.id.loading_spinner);
            if (spinnerView != null) {
                LoadingSpinnerBinding spinnerBinding = LoadingSpinnerBinding.bind(spinnerView);
                missingId = R.id.market_list;
                RecyclerView marketListView = (RecyclerView) view.findViewById(R.id.market_list);
                if (marketListView != null) {
                    CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                    // The cast requires the layout's root to be a CoordinatorLayout; the same root
                    // is passed both as the binding root and as its coordinator layout, and the
                    // result is also kept in the binding field.
                    return binding = new MarketSelectionBinding(rootLayout, errorStubView, spinnerBinding, marketListView, rootLayout);
                }
            }
        }
        // The message names the first missing view by its full resource name, in the form
        // package:id/entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppComponent appComponent = e.m.AppHelpers.component;
        preferences = appComponent.preferences();
        sessionStore = appComponent.sessionStore();
        connectivity = appComponent.connectivity();
        marketRepository = appComponent.marketRepositoryProvider.get();
        // The presenter is built here for each activity, from repositories and providers taken
        // from the component, rather than taken from the component whole.
        presenter = new MarketPresenter(appComponent.configRepositoryProvider.get(), new MarketRemoteSource(appComponent.contextProvider.get()), new MarketViewMapper(), appComponent.settingsProvider.get(), appComponent.schedulerProvider());
        viewStateManager = appComponent.viewStateManager();
        analytics = appComponent.analytics();
        tracker = appComponent.tracker();

        // The view is attached before the configs subscription below, so the presenter has a view
        // to report to as soon as results arrive.
        presenter.view = this;
        loadingSpinner = binding.loadingSpinner.spinner;
        marketList = binding.marketList;
        container = binding.coordinatorLayout;
        errorStub = binding.errorStub;
        // The view state manager switches between the market list and the error stub; showError
        // and showMarkets both go through it.
        viewStateManager.target = new ViewStateHolder(marketList, errorStub, false);

        scrollRestorer = new ScrollRestorer();
        // Saved scroll state is read now but only applied in showMarkets, after the adapter has
        // items to scroll to.
        scrollRestorer.restore(savedInstanceState);

        marketAdapter = new MarketAdapter(this, new MarketItemListener(this),
            new MarketChangeListener(this), stringProvider);
        marketList.setAdapter(marketAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The restorer shares the list's own layout manager, so savePosition in onPause reads the
        // position the user actually left.
        scrollRestorer.layoutManager = layoutManager;
        marketList.setLayoutManager(layoutManager);

        // A visible spinner marks the markets as still loading; onResume relies on this as its
        // reload flag.
        loadingSpinner.setVisibility(View.VISIBLE);
        // Load the configs on the main thread and keep the subscription for disposal in onPause
        CompositeDisposable disposables = presenter.disposables;
        Single<Configs> configs = presenter.configRepository.getConfigs().observeOn(AndroidSchedulers.mainThread());
        ConfigsObserver observer = new ConfigsObserver(presenter, null);
        configs.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes again only when the set is empty and loading is unfinished. This is the state
        // onPause leaves when it interrupts a load. Once showMarkets or showError has hidden the
        // spinner, resuming does not reload.
        if (presenter.disposables.size() == 0 && loadingSpinner.getVisibility() == View.VISIBLE) {
            Single<Configs> configs = presenter.configRepository.getConfigs().observeOn(AndroidSchedulers.mainThread());
            ConfigsObserver observer = new ConfigsObserver(presenter, null);
            configs.subscribe(observer);
            presenter.disposables.add(observer);
        }
        // A new receiver is registered on every resume and unregistered in onPause, so each
        // registration is paired with one removal. Because it is not exported, other apps cannot
        // deliver this action to it.
        resubscriptionReceiver = new ResubscriptionReceiver(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.resubscription.result");
        ContextCompat.registerReceiver(this, resubscriptionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        // Clearing the disposables stops config delivery while paused; it is subscribed again on
        // resume while the markets are still loading.
        presenter.disposables.clear();
        unregisterReceiver(resubscriptionReceiver);
        // The list position is captured while the layout is still attached, so onSaveInstanceState
        // and a later showMarkets can use it.
        scrollRestorer.savePosition();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ScrollRestorer restorer = scrollRestorer;
        // These keys store the restorer's last position and top offset for restore in the next
        // onCreate.
        outState.putInt("scroll_position", restorer.scrollPosition);
        outState.putInt("scroll_top", restorer.scrollTop);
    }

    @Override
    public boolean handleMenuItem(final MenuItem item) {
        // With the selection unchanged, the method returns false and leaves the item to default
        // handling.
        if (marketAdapter.selectedMarket.equals(marketAdapter.originalMarket)) {
            return false;
        }

        final ActionBar actionBar = getSupportActionBar();
        // Redirects to the home screen only for the home item, and only when an action bar exists
        // and the tested display-option bit is set. The clear-top flag reuses a home activity
        // already in the task instead of stacking a new one.
        if (item.getItemId() == android.R.id.home && actionBar != null && (actionBar.getDisplayOptions() & 4) != 0) {
            final Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }

        return false;
    }

    public void showError(final int errorMessageId) {
        loadingSpinner.setVisibility(View.GONE);
        marketList.setVisibility(View.GONE);
        // A non-zero selection count means markets were already shown. In that case the error is
        // reported with that flag and the list is made visible again. With a count of 0, only the
        // error state remains.
        final boolean hasShownMarkets = marketAdapter != null && marketAdapter.getSelectionCount() != 0;
        viewStateManager.show(new StateUpdate(new ErrorState(errorMessageId, false, hasShownMarkets, 1, null, getTrackingCategory())));
        if (hasShownMarkets) {
            marketList.setVisibility(View.VISIBLE);
        }
    }

    public void showMarkets(List<MarketItem> markets) {
        loadingSpinner.setVisibility(View.GONE);
        marketList.setVisibility(View.VISIBLE);
        // Any error state is cleared before the new markets are shown.
        viewStateManager.reset();
        MarketAdapter adapter = marketAdapter;
        adapter.markets = markets;
        // The full list is replaced, so the whole data set is announced as changed. The saved
        // position is applied only afterwards, once rows exist.
        adapter.notifyDataSetChanged();
        scrollRestorer.restorePosition();
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_choose_country);
    }

    @Override
    public void onBackPressed() {
        if (!marketAdapter.selectedMarket.equals(marketAdapter.originalMarket)) {
            // An unconfirmed market selection leads to the home screen instead of going back
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
