package app.core.main.storefinder.feature.presentation.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity;

import java.util.List;

import app.core.main.common.EventTracker;
import app.core.main.common.data.store.StoreSettingsRepository;
import app.core.main.common.data.store.model.Store;
import app.core.main.common.location.UserLocationProvider;
import app.core.main.common.usecase.UseCase;
import app.core.main.storefinder.feature.data.repository.search.SearchDataSource;
import app.core.main.storefinder.feature.data.repository.search.SearchParams;
import app.core.main.storefinder.feature.data.repository.search.SearchRequestMapper;
import app.core.main.storefinder.feature.data.repository.search.StoreRepository;
import app.core.main.storefinder.feature.data.repository.search.StoreResultMapper;
import app.core.main.storefinder.feature.presentation.search.list.SearchListener;
import app.core.main.storefinder.feature.presentation.search.list.mapper.SearchListMapper;
import app.core.main.storefinder.feature.presentation.search.state.SearchViewState;
import app.core.main.storefinder.feature.presentation.search.state.mapper.SearchStateMapper;
import app.core.main.viewstate.ErrorStateMapper;
import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Searches stores by term and filter, and shows the stores found, the no-results card or the error. */
public class SearchPresenter {
    public SearchContract view;
    public final UseCase<SearchParams, List<Store>> searchUseCase;
    public final UseCase<String, Store> storeDetailsUseCase;
    public final UseCase<SearchParams, List<Store>> nearbyStoresUseCase;
    public final UseCase<Object, Object> locationUseCase;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final StoreSettingsRepository searchSettings;
    private final Context context;
    private final SearchDataSource dataSource;
    private final UserLocationProvider locationProvider;
    private final EventTracker eventTracker;
    private final SearchListMapper listMapper;
    private final SearchStateMapper stateMapper;
    private final ErrorStateMapper errorMapper;

    public SearchPresenter(Context context, SearchRequestMapper requestMapper, StoreResultMapper resultMapper,
                           SearchDataSource dataSource, StoreRepository repository, UserLocationProvider locationProvider,
                           EventTracker eventTracker, SearchListMapper listMapper, SearchStateMapper stateMapper,
                           StoreSettingsRepository searchSettings, ErrorStateMapper errorMapper) {
        this.context = context;
        this.dataSource = dataSource;
        this.locationProvider = locationProvider;
        this.eventTracker = eventTracker;
        this.listMapper = listMapper;
        this.stateMapper = stateMapper;
        this.searchSettings = searchSettings;
        this.errorMapper = errorMapper;
        this.searchUseCase = new UseCase<>(params -> repository.search(requestMapper.map(params), resultMapper));
        this.nearbyStoresUseCase = searchUseCase;
        this.storeDetailsUseCase = new UseCase<>(id -> Single.fromCallable(() -> repository.get(id)));
        this.locationUseCase = new UseCase<>(ignored -> Single.fromCallable(() -> locationProvider.hasPermission()));
    }

    private StorefinderSearchActivity screen() {
        return (StorefinderSearchActivity) view;
    }

    void onStoresFound(List<Store> stores, String source) {
        StorefinderSearchActivity activity = screen();
        dataSource.set(stores);
        SearchViewState state = stateMapper.results(stores);
        activity.stateHolder = state;
        activity.viewStateHelper.setState(state);
        view.hideLoadingSpinner();
        eventTracker.trackEvent(context.getString(R.string.tracking_category_storelocator_search),
                context.getString(R.string.tracking_action_storelocator_search), activity.searchTerm);
        if (state.isEmpty()) {
            activity.viewStateHelper.listStateHelper.list.setVisibility(android.view.View.GONE);
            view.showNoResultsState();
            return;
        }
        view.hideNoResults();
        activity.viewStateHelper.setState(state);
        activity.searchListener = new SearchListener(new SearchListener.Callback() {
            @Override
            public void onStoreSelected(Store store) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("store.id", store.id)
                        .putExtra("key.search.term", activity.searchTerm));
                activity.finish();
            }
        });
        activity.viewStateHelper.listStateHelper.showList(
                listMapper.map(stores, locationProvider.lastLocation(), activity.searchListener));
    }

    void onSearchFailed(Throwable error) {
        StorefinderSearchActivity activity = screen();
        view.hideLoadingSpinner();
        SearchViewState state = stateMapper.error(errorMapper.message(error));
        activity.stateHolder = state;
        activity.viewStateHelper.setState(state);
        activity.viewStateHelper.listStateHelper.showError(state.errorMessage, v -> {
            activity.loadingLayout.setVisibility(android.view.View.VISIBLE);
            activity.performSearch();
        });
    }
}
