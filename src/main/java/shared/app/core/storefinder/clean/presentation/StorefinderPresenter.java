/*
 * Holds the use cases the observers subscribe to, together with the current query and the last
 * loaded stores. storesUseCase searches with whatever query holds when its factory runs,
 * resumeUseCase replays the last stores, shareUseCase emits the store shown in details, and
 * backNavigationUseCase echoes its params. showStores and showError are the two sinks the
 * observers call; both cast the view to StorefinderOverviewActivity, so view must be that activity
 * before any use case delivers.
 */
package shared.app.core.storefinder.clean.presentation;

import android.location.LocationManager;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.Collections;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import app.core.main.storefinder.feature.data.repository.search.StoreCache;
import app.core.main.storefinder.feature.data.repository.search.StoreRepository;
import app.shared.core.config.AppConfig;
import app.shared.core.network.NetworkHelper;
import internal.app.common.data.MarketStore;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import shared.app.core.common.domain.interactor.base.UseCase;
import shared.app.core.components.GeoHelper;
import shared.app.core.favorites.domain.usecase.FavoriteStoreInteractor;
import shared.app.core.location.geo.domain.usecase.lookup.GetAddressUseCase;
import shared.app.core.maps.DistanceCalculator;
import shared.app.core.settings.LocationSettingsChecker;
import shared.app.core.storefinder.clean.domain.region.usecase.GetRegionFilterUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.GetRegionsUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.GetSelectedRegionUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.RegionSorter;
import shared.app.core.storefinder.clean.domain.store.usecase.SearchStoresUseCase;
import shared.app.core.storefinder.clean.presentation.details.mapper.StoreDetailsMapper;
import shared.app.core.storefinder.clean.presentation.search.mapper.SearchResultMapper;

/** Loads the stores of the current search and filters and hands them to the screen. */
public class StorefinderPresenter {
    /**
     * Set after construction; every method that casts it requires the overview activity.
     */
    public StorefinderView view;
    public final SearchStoresUseCase searchStores;
    public final UseCase<List<Store>> storesUseCase;
    public final UseCase<List<Store>> resumeUseCase;
    public final UseCase<Store> shareUseCase;
    public final UseCase<Object> backNavigationUseCase;
    /**
     * Each of these factories returns Observable.empty(), which completes without emitting a
     * value.
     */
    public final UseCase<Object> locationUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> filterUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> routeUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> searchUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> regionsUseCase = new UseCase<>(params -> Observable.empty());
    public final UseCase<Object> detailsUseCase = new UseCase<>(params -> Observable.empty());
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LocationSettingsChecker locationSettings;
    public final ParamsFactory paramsFactory = new ParamsFactory();
    public final NetworkHelper connectivity;

    /** The term searched for; null shows all stores. */
    public volatile CharSequence query;
    /**
     * Replaced as a whole by setRegionCodes and null until then.
     */
    public List<String> regionCodes;
    /**
     * Starts empty rather than null, so resumeUseCase emits an empty list before the first load.
     */
    public List<Store> stores = Collections.emptyList();

    public StorefinderPresenter(SearchStoresUseCase searchStores, StoreRepository storeRepository, GetRegionsUseCase regions,
                                AppConfig featureConfig, LocationManager locationManager, GeoHelper services,
                                StoreCache storeDetails, GetRegionFilterUseCase regionFilter, MarketStore regionProvider,
                                GetSelectedRegionUseCase selectedRegion, RegionSorter regionSorter,
                                FavoriteStoreInteractor favorites, StoreDetailsMapper detailsMapper,
                                DistanceCalculator distanceCalculator, SearchResultMapper resultMapper,
                                LocationSettingsChecker locationSettings, NetworkHelper connectivity,
                                GetAddressUseCase addressUseCase) {
        this.searchStores = searchStores;
        this.locationSettings = locationSettings;
        this.connectivity = connectivity;
        // The lambda reads query each time its factory runs, not at construction; a null query
        // searches with an empty term.
        storesUseCase = new UseCase<>(params -> searchStores.search(query).toObservable());
        // Emits the list last stored by showStores, so a resume reuses loaded stores without a new
        // request.
        resumeUseCase = new UseCase<>(params -> Observable.just(stores));
        shareUseCase = new UseCase<>(params -> {
            // The store comes from the details controller; with no details shown it is null and
            // the stream completes empty.
            Store store = ((StorefinderOverviewActivity) view).storeDetailsController.store;
            return store == null ? Observable.empty() : Observable.just(store);
        });
        // Passes its params straight through as the single value, such as a term from
        // ParamsFactory.
        backNavigationUseCase = new UseCase<>(params -> Observable.just(params));
    }

    public void setRegionCodes(List<String> regionCodes) {
        this.regionCodes = regionCodes;
    }

    public void stopLocationUpdates() {
        // Only the location use case is disposed; the other use cases are left as they are.
        locationUseCase.dispose();
    }

    public void reloadStores() {
        // Always forces a reload, and goes through the view rather than subscribing here.
        view.loadStores(true);
    }

    /** Shows loaded stores: on the map, in the list, and the list state. */
    public void showStores(List<Store> stores) {
        // Stored first so resumeUseCase later replays exactly this list.
        this.stores = stores;
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) view;
        // Hides the sheet shown by LoadStoresObserver.onStart before the map and the list update.
        activity.bottomSheetController.hide();
        activity.showMap(false);
        activity.mapController.showStores(stores);
        activity.listController.setStores(stores);
        // The list shows filters only when the view reports them available; the second argument is
        // always false here.
        activity.listController.show(view.isFilterAvailable(), false);
        view.showListState(true);
    }

    public void showError(Throwable error) {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) view;
        // Online picks the server error text and offline the offline text; connectivity is checked
        // when the error arrives, not when the request started.
        activity.bottomSheetController.showError(connectivity.isOnline()
                ? de.lorbevik.business.android.aldi_us.R.string.storefinder_error_server
                : de.lorbevik.business.android.aldi_us.R.string.storefinder_error_offline);
        // false sets the list state without controls while the error shows.
        view.showListState(false);
    }

    /** The parameters of a back navigation: the term searched before. */
    public class ParamsFactory {
        public CharSequence create(CharSequence term) {
            // Example: create("Main") returns "Main"; create(null) falls back to the presenter's
            // current query, which may itself be null.
            return term != null ? term : query;
        }
    }
}
