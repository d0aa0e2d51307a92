/*
 * Drives the store-finder screen. It inflates and checks the layout, builds the presenter and its
 * use cases by hand from the app component, and hands the views to controllers for the map, store
 * list, store details, search, search bar, filter drawer and filter bar. Menu items, back presses
 * and location results either run a use case with an observer object or dispatch an action to a
 * bottom-sheet state machine. Lifecycle callbacks forward to the map view only while it exists:
 * onStop destroys the map and disposes the presenter use cases, and showMap rebuilds the map
 * lazily. Boolean flags set in onCreate, onStart and onActivityResult are read and cleared in
 * onPostResume.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;

import de.lorbevik.business.android.aldi_us.R;
import app.core.main.storefinder.feature.data.repository.search.StoreRepository;
import app.shared.core.BaseActivity;
import app.shared.core.di.AppComponent;
import io.reactivex.rxjava3.observers.DisposableObserver;
import runtime.container.AppContainer;
import shared.app.core.common.UseCaseParams;
import shared.app.core.common.domain.interactor.base.UseCase;
import shared.app.core.common.map.StoreMarkerManager;
import shared.app.core.components.BottomSheetManager;
import shared.app.core.components.GeoHelper;
import shared.app.core.databinding.LoadingSpinnerTransparentLayoutBinding;
import shared.app.core.databinding.SearchviewLayoutBinding;
import shared.app.core.databinding.SectionHeaderItemLayoutBinding;
import shared.app.core.databinding.SpaceBottomBinding;
import shared.app.core.databinding.StoreDetailsGroupLayoutBinding;
import shared.app.core.databinding.StoreFeaturesIconGroupLayoutBinding;
import shared.app.core.databinding.StorefinderOverviewActivityBinding;
import shared.app.core.favorites.domain.usecase.FavoriteStoreInteractor;
import shared.app.core.favorites.domain.usecase.GetFavoritesUseCase;
import shared.app.core.favorites.domain.usecase.SaveFavoriteUseCase;
import shared.app.core.location.geo.data.source.remote.GeocoderDataSource;
import shared.app.core.location.geo.domain.usecase.lookup.GetAddressUseCase;
import shared.app.core.location.geo.domain.usecase.lookup.GetCurrentLocationUseCase;
import shared.app.core.location.geo.domain.usecase.lookup.LocationMapper;
import shared.app.core.maps.DistanceCalculator;
import shared.app.core.settings.LocationSettingsChecker;
import shared.app.core.settings.StorefinderPreferences;
import shared.app.core.storefinder.clean.domain.feature.usecase.GetStoreFeaturesUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.GetRegionFilterUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.GetRegionsUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.GetSelectedRegionUseCase;
import shared.app.core.storefinder.clean.domain.region.usecase.RegionSorter;
import shared.app.core.storefinder.clean.domain.search.model.FilterState;
import shared.app.core.storefinder.clean.domain.search.usecase.GeocodeUseCase;
import shared.app.core.storefinder.clean.domain.search.usecase.SearchLocationUseCase;
import shared.app.core.storefinder.clean.domain.search.usecase.SearchQueryMapper;
import shared.app.core.storefinder.clean.domain.store.usecase.SearchStoresUseCase;
import shared.app.core.storefinder.clean.presentation.BackNavigationObserver;
import shared.app.core.storefinder.clean.presentation.BottomSheetStateMachine;
import shared.app.core.storefinder.clean.presentation.CurrentLocationObserver;
import shared.app.core.storefinder.clean.presentation.FilterBarController;
import shared.app.core.storefinder.clean.presentation.ListSearchObserver;
import shared.app.core.storefinder.clean.presentation.LoadStoresObserver;
import shared.app.core.storefinder.clean.presentation.LocationSettingsDeniedObserver;
import shared.app.core.storefinder.clean.presentation.ResumeObserver;
import shared.app.core.storefinder.clean.presentation.SearchToggleObserver;
import shared.app.core.storefinder.clean.presentation.ShareStoreObserver;
import shared.app.core.storefinder.clean.presentation.StoreClickListener;
import shared.app.core.storefinder.clean.presentation.StorefinderPresenter;
import shared.app.core.storefinder.clean.presentation.StorefinderView;
import shared.app.core.storefinder.clean.presentation.ToggleFilterObserver;
import shared.app.core.storefinder.clean.presentation.ToolbarController;
import shared.app.core.storefinder.clean.presentation.details.StoreDetailsController;
import shared.app.core.storefinder.clean.presentation.details.mapper.StoreDetailsMapper;
import shared.app.core.storefinder.clean.presentation.filter.FilterDrawerController;
import shared.app.core.storefinder.clean.presentation.filter.FilterPresenter;
import shared.app.core.storefinder.clean.presentation.filter.InitialFilterObserver;
import shared.app.core.storefinder.clean.presentation.filter.OpenFilterObserver;
import shared.app.core.storefinder.clean.presentation.filter.RestoreFilterObserver;
import shared.app.core.storefinder.clean.presentation.list.CollapseListObserver;
import shared.app.core.storefinder.clean.presentation.list.StoreListController;
import shared.app.core.storefinder.clean.presentation.list.StoreListPresenter;
import shared.app.core.storefinder.clean.presentation.loading.LoadingOverlay;
import shared.app.core.storefinder.clean.presentation.map.MapBackObserver;
import shared.app.core.storefinder.clean.presentation.map.MapReadyCallback;
import shared.app.core.storefinder.clean.presentation.map.ResetMapObserver;
import shared.app.core.storefinder.clean.presentation.map.StoreMapController;
import shared.app.core.storefinder.clean.presentation.map.StoreMapPresenter;
import shared.app.core.storefinder.clean.presentation.search.SearchController;
import shared.app.core.storefinder.clean.presentation.search.mapper.SearchResultMapper;
import shared.app.core.storefinder.clean.presentation.searchbar.SearchBarController;
import shop.app.core.tracking.ScreenViewEvent;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Acts as the view for StorefinderPresenter and as the listener for the map, list, details,
 * drawer, search, toolbar and bottom-sheet components. Several of those objects cast their stored
 * host or view back to this class to reach its fields.
 */
public class StorefinderOverviewActivity extends BaseActivity
        implements StoreMarkerManager.Listener, BottomSheetStateMachine.Listener, ToolbarController.Listener,
        FilterDrawerController.Listener, StoreDetailsController.Listener, StorefinderView,
        StoreMapController.Listener, StoreListController.Listener, SearchController.Listener {

    public static final int DEFAULT_PAGE_SIZE;

    static {
        DEFAULT_PAGE_SIZE = 0;
    }

    /* MEMBERS INJECTED BY THE COMPONENT */

    public StorefinderPreferences preferences;
    /**
     * Filled in onCreate from the app component, like the rest of this group. geoHelper answers
     * the location-permission and location-service questions.
     */
    public GeoHelper geoHelper;
    /**
     * Shared bottom-sheet manager. onCreate gives it the map container, the content view, this
     * activity as listener and the tracking category; updateControls and onResume change its
     * visibility.
     */
    public BottomSheetManager bottomSheetManager;
    /**
     * Owns most use cases run in this class, and onStop disposes them. presenter.view must point
     * to this activity before showCurrentLocation or onStart cast it back.
     */
    public StorefinderPresenter presenter;
    public StoreRepository storeRepository;

    /* VARIABLES */

    public StorefinderOverviewActivityBinding binding;
    /**
     * Taken from binding.storefinderContent in onCreate and passed to the toolbar controller and
     * the bottom-sheet manager.
     */
    public View contentView;
    /**
     * Set by inflateDrawerContent from the drawer stub. onCreate passes whatever value it holds at
     * that point to FilterDrawerController.
     */
    public View filterDrawerView;
    /**
     * Holds binding.containerMap. onStop empties it, so a later showMap starts from an empty
     * container.
     */
    public ViewGroup mapContainer;

    /**
     * Controllers are built in onCreate once binding exists. Most methods here dereference them
     * without null checks, so those methods must not run before onCreate finishes.
     */
    public StoreListController listController;
    public FilterDrawerController drawerController;
    public StoreDetailsController storeDetailsController;
    public StoreMapController mapController;
    public SearchController searchController;
    public SearchBarController searchViewController;
    /**
     * Holds the LoadingOverlay. Its loadingView is shown while a store is shared, and the overlay
     * is hidden in onPause.
     */
    public LoadingOverlay bottomSheetController;
    public ToolbarController toolbarController;
    public FilterBarController filterController;

    /**
     * Bottom-sheet state machine. Its isLoading, isSearchState, isRouteState and isHidden answers
     * gate loading, back handling and resume logic.
     */
    public BottomSheetStateMachine bottomSheetState;

    /**
     * The Bundle given to onCreate. A null value marks a fresh start, which onStart and
     * onPostResume use to choose between reloading stores and replaying state.
     */
    public Bundle savedState;

    /**
     * The menu from the latest onPrepareOptionsMenu. It is null until the first preparation, which
     * is why the icon updates check it.
     */
    public Menu optionsMenu;

    /**
     * Set in onStart on a first start without saved state. onPostResume reloads stores when it is
     * set and then clears it.
     */
    public boolean resumeReload;
    /**
     * Set in onStart on the first start when nothing is loading and a location resolution or
     * result is pending. onPostResume consumes it once.
     */
    public boolean resumeRoute;
    /**
     * Set in onStart on a later start when the bottom sheet is hidden. onPostResume clears the
     * region codes, passes the flag to ResumeObserver and clears it.
     */
    public boolean resetOnResume;
    /**
     * True from onCreate until a 63 or 64 result reaches onActivityResult. onStart reads it on the
     * first start.
     */
    public boolean resultPending;
    /**
     * Set by an OK result for request 9457. onPostResume forwards it to ResumeObserver and then
     * clears it.
     */
    public boolean restoreSearchPending;
    /**
     * True between onStop and the next onStart. loadStores does nothing while it is set, because
     * the use cases have been disposed.
     */
    public boolean stopped;

    /**
     * The last screen title resource sent by trackScreen. It stays zero until then, and
     * retrackScreen resends it only when it is positive.
     */
    public int pendingTitleRes;

    /**
     * Set once onBackPressed takes over a press, and cleared only by onListShown. While it is set,
     * every back press is ignored.
     */
    public boolean backPressHandled = false;
    /**
     * True until the end of the first onStart. It separates the initial start from restarts after
     * onStop.
     */
    public boolean firstStart = true;

    /*
     * set while the filter drawer is closed by a back press
     */
    public boolean filterDrawerOpen = false;
    /**
     * Set by showCurrentLocation and cleared in onStop. onActivityResult uses it to choose between
     * rerunning the current-location lookup and reporting location as unavailable.
     */
    public boolean showingCurrentLocation = false;

    /**
     * Builds the activity binding by hand. Each required view is looked up in a fixed order, and
     * the first one missing ends the build with a NullPointerException naming its resource ID. The
     * finished binding is stored in the binding field and also returned.
     */
    @Override
    public ViewBinding createBinding() {
        // Inflating with a null parent and attachToRoot false returns the layout's own root. That
        // root is later cast to FrameLayout and used as the binding root.
        final View rootView = getLayoutInflater()
                .inflate(R.layout.storefinder_overview_activity, null, false);
        // missingId is updated before every lookup, so when a lookup returns null and the bind
        // block is left, the exception below names that view. For example, a missing container_map
        // leaves missingId at R.id.container_map.
        int missingId;
        bind:
        {
            missingId = R.id.bottom_sheet_details;
            final NestedScrollView bottomSheetDetails = (NestedScrollView) rootView.findViewById(R.id.bottom_sheet_details);
            if (bottomSheetDetails == null) {
                break bind;
            }
            missingId = R.id.bottom_sheet_list;
            final FrameLayout bottomSheetList = (FrameLayout) rootView.findViewById(R.id.bottom_sheet_list);
            if (bottomSheetList == null) {
                break bind;
            }
            missingId = R.id.bottom_sheet_loading;
            final View bottomSheetLoading = rootView.findViewById(R.id.bottom_sheet_loading);
            if (bottomSheetLoading == null) {
                break bind;
            }
            missingId = R.id.container_map;
            final FrameLayout containerMap = (FrameLayout) rootView.findViewById(R.id.container_map);
            if (containerMap == null) {
                break bind;
            }
            missingId = R.id.container_overlays;
            final FrameLayout containerOverlays = (FrameLayout) rootView.findViewById(R.id.container_overlays);
            if (containerOverlays == null) {
                break bind;
            }
            missingId = R.id.current_location;
            final FloatingActionButton currentLocation = (FloatingActionButton) rootView.findViewById(R.id.current_location);
            if (currentLocation == null) {
                break bind;
            }
            missingId = R.id.list_stores;
            final RecyclerView listStores = (RecyclerView) rootView.findViewById(R.id.list_stores);
            if (listStores == null) {
                break bind;
            }
            missingId = R.id.loading_spinner_progress;
            final ProgressBar loadingSpinnerProgress = (ProgressBar) rootView.findViewById(R.id.loading_spinner_progress);
            if (loadingSpinnerProgress == null) {
                break bind;
            }
            missingId = R.id.loading_spinner_transparent_layout;
            final View loadingSpinnerTransparentView = rootView.findViewById(R.id.loading_spinner_transparent_layout);
            if (loadingSpinnerTransparentView == null) {
                break bind;
            }
            // The transparent spinner layout gets its own nested binding through its bind factory
            // rather than through a constructor.
            final LoadingSpinnerTransparentLayoutBinding loadingSpinnerTransparentLayout =
                    LoadingSpinnerTransparentLayoutBinding.bind(loadingSpinnerTransparentView);
            missingId = R.id.loading_text;
            final TextView loadingText = (TextView) rootView.findViewById(R.id.loading_text);
            if (loadingText == null) {
                break bind;
            }
            missingId = R.id.loading_view;
            final FrameLayout loadingView = (FrameLayout) rootView.findViewById(R.id.loading_view);
            if (loadingView == null) {
                break bind;
            }
            final FrameLayout rootLayout = (FrameLayout) rootView;
            missingId = R.id.routing;
            final FloatingActionButton routing = (FloatingActionButton) rootView.findViewById(R.id.routing);
            if (routing == null) {
                break bind;
            }
            missingId = R.id.search_bar_shadow;
            final View searchBarShadow = rootView.findViewById(R.id.search_bar_shadow);
            if (searchBarShadow == null) {
                break bind;
            }
            missingId = R.id.searchview_layout;
            final View searchviewView = rootView.findViewById(R.id.searchview_layout);
            if (searchviewView == null) {
                break bind;
            }
            final LinearLayout searchviewLayout = (LinearLayout) searchviewView;
            // searchField is looked up inside the search view, not the root. If it is missing, the
            // code throws at once instead of breaking out, using the search view's resources for
            // the name.
            final TextInputEditText searchField = (TextInputEditText) searchviewView.findViewById(R.id.searchField);
            if (searchField == null) {
                final String resourceName = searchviewView.getResources()
                        .getResourceName(R.id.searchField);
                throw new NullPointerException("Missing required view with ID: "
                        .concat(resourceName));
            }
            // The LinearLayout is passed twice, once as the nested binding's root and once as its
            // named view. The section header, bottom space and feature group bindings below follow
            // the same pattern.
            final SearchviewLayoutBinding searchviewBinding =
                    new SearchviewLayoutBinding(searchviewLayout, searchviewLayout, searchField);
            missingId = R.id.section_header_item_layout;
            final View sectionHeaderView = rootView.findViewById(R.id.section_header_item_layout);
            if (sectionHeaderView == null) {
                break bind;
            }
            final TextView sectionHeader = (TextView) sectionHeaderView;
            final SectionHeaderItemLayoutBinding sectionHeaderBinding =
                    new SectionHeaderItemLayoutBinding(sectionHeader, sectionHeader);
            missingId = R.id.store_details_group_layout;
            final View storeDetailsView = rootView.findViewById(R.id.store_details_group_layout);
            if (storeDetailsView == null) {
                break bind;
            }
            // Views of the store details group are found under storeDetailsView and tracked in
            // detailsMissingId. Leaving the details block through a break ends in the exception
            // that names that ID.
            int detailsMissingId;
            details:
            {
                detailsMissingId = R.id.add_to_addressbook;
                final Button addToAddressbook = (Button) storeDetailsView.findViewById(R.id.add_to_addressbook);
                if (addToAddressbook == null) {
                    break details;
                }
                detailsMissingId = R.id.comment;
                final LinearLayout comment = (LinearLayout) storeDetailsView.findViewById(R.id.comment);
                if (comment == null) {
                    break details;
                }
                detailsMissingId = R.id.company_address;
                final TextView companyAddress = (TextView) storeDetailsView.findViewById(R.id.company_address);
                if (companyAddress == null) {
                    break details;
                }
                detailsMissingId = R.id.company_header;
                final TextView companyHeader = (TextView) storeDetailsView.findViewById(R.id.company_header);
                if (companyHeader == null) {
                    break details;
                }
                detailsMissingId = R.id.company_name;
                final TextView companyName = (TextView) storeDetailsView.findViewById(R.id.company_name);
                if (companyName == null) {
                    break details;
                }
                detailsMissingId = R.id.credit_card_container;
                final FlexboxLayout creditCardContainer = (FlexboxLayout) storeDetailsView.findViewById(R.id.credit_card_container);
                if (creditCardContainer == null) {
                    break details;
                }
                final LinearLayout detailsRoot = (LinearLayout) storeDetailsView;
                detailsMissingId = R.id.filter_container;
                final LinearLayout filterContainer = (LinearLayout) storeDetailsView.findViewById(R.id.filter_container);
                if (filterContainer == null) {
                    break details;
                }
                detailsMissingId = R.id.legend;
                final LinearLayout legend = (LinearLayout) storeDetailsView.findViewById(R.id.legend);
                if (legend == null) {
                    break details;
                }
                detailsMissingId = R.id.space_bottom;
                final View spaceBottomView = storeDetailsView.findViewById(R.id.space_bottom);
                if (spaceBottomView == null) {
                    break details;
                }
                final Space spaceBottom = (Space) spaceBottomView;
                final SpaceBottomBinding spaceBottomBinding = new SpaceBottomBinding(spaceBottom, spaceBottom);
                detailsMissingId = R.id.store_address;
                final TextView storeAddress = (TextView) storeDetailsView.findViewById(R.id.store_address);
                if (storeAddress == null) {
                    break details;
                }
                detailsMissingId = R.id.store_features_icon_group_layout;
                final View storeFeaturesView = storeDetailsView.findViewById(R.id.store_features_icon_group_layout);
                if (storeFeaturesView == null) {
                    break details;
                }
                final FlexboxLayout storeFeatures = (FlexboxLayout) storeFeaturesView;
                final StoreFeaturesIconGroupLayoutBinding storeFeaturesBinding =
                        new StoreFeaturesIconGroupLayoutBinding(storeFeatures, storeFeatures);
                detailsMissingId = R.id.store_hours;
                final LinearLayout storeHours = (LinearLayout) storeDetailsView.findViewById(R.id.store_hours);
                if (storeHours == null) {
                    break details;
                }
                detailsMissingId = R.id.store_hours_title;
                final TextView storeHoursTitle = (TextView) storeDetailsView.findViewById(R.id.store_hours_title);
                if (storeHoursTitle == null) {
                    break details;
                }
                detailsMissingId = R.id.store_name;
                final TextView storeName = (TextView) storeDetailsView.findViewById(R.id.store_name);
                if (storeName == null) {
                    break details;
                }
                detailsMissingId = R.id.store_phone;
                final TextView storePhone = (TextView) storeDetailsView.findViewById(R.id.store_phone);
                if (storePhone == null) {
                    break details;
                }
                final StoreDetailsGroupLayoutBinding storeDetailsBinding = new StoreDetailsGroupLayoutBinding(
                        detailsRoot, addToAddressbook, comment,
                        companyAddress, companyHeader, companyName, creditCardContainer,
                        detailsRoot, filterContainer, legend, spaceBottomBinding, storeAddress,
                        storeFeaturesBinding, storeHours, storeHoursTitle, storeName, storePhone);
                // storefinder_content is a root-level view checked inside the details block. A
                // miss here breaks out of bind and is reported through missingId.
                missingId = R.id.storefinder_content;
                final CoordinatorLayout storefinderContent = (CoordinatorLayout) rootView.findViewById(R.id.storefinder_content);
                if (storefinderContent == null) {
                    break bind;
                }
                // Reached only when every lookup succeeded. rootLayout appears twice, once as the
                // binding root and once as the named root view.
                return binding = new StorefinderOverviewActivityBinding(rootLayout, bottomSheetDetails,
                        bottomSheetList, bottomSheetLoading, containerMap, containerOverlays, currentLocation,
                        listStores, loadingSpinnerProgress, loadingSpinnerTransparentLayout, loadingText,
                        loadingView, rootLayout, routing, searchBarShadow, searchviewBinding,
                        sectionHeaderBinding, storeDetailsBinding, storefinderContent);
            }
            // Control reaches this point only through a break out of details, so detailsMissingId
            // holds the store-details view that was missing.
            final String resourceName = storeDetailsView.getResources()
                    .getResourceName(detailsMissingId);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(resourceName));
        }
        // Reached only through a break out of bind. The root's resources turn missingId into its
        // resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_storelocator);
    }

    @Override
    public boolean handleOptionsItem(final MenuItem item) {
        // While store details are open, the home button acts as back: it closes the details
        // through onBackPressed before any menu ID is matched.
        if (isStoreDetailsVisible() && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        switch (item.getItemId()) {
            // Sharing needs a store shown in the details; without one, the item is reported as not
            // handled. The loading view is made visible before the share use case starts.
            case R.id.B2_share_button: {
                if (storeDetailsController.store == null) {
                    return false;
                }
                bottomSheetController.loadingView.setVisibility(View.VISIBLE);
                presenter.shareUseCase.execute(new ShareStoreObserver(presenter, null), null);
                return true;
            }
            // An open drawer is closed. Otherwise the keyboard is hidden and the open-filter use
            // case runs, but only when the drawer controller has a navigation view.
            case R.id.B1_filterToggle: {
                if (drawerController.isOpen()) {
                    closeFilterDrawer();
                } else {
                    final View focused = getCurrentFocus();
                    if (focused != null) {
                        AppContainer.hideKeyboard(this, focused);
                    }
                    if (drawerController.navigationView != null) {
                        final FilterPresenter filterPresenter = drawerController.filterPresenter;
                        filterPresenter.openUseCase.execute(new OpenFilterObserver(filterPresenter, null), null);
                    }
                }
                return true;
            }
            // When the search layout is already visible, the stores use case runs a
            // SearchToggleObserver. Otherwise the state machine is asked for search with true,
            // whereas onSearchClicked passes false.
            case R.id.B1_storeSearch: {
                if (searchViewController.searchLayout.getVisibility() == View.VISIBLE) {
                    presenter.storesUseCase.execute(new SearchToggleObserver(presenter, null), null);
                } else {
                    bottomSheetState.requestSearch(true);
                }
                return true;
            }
        }
        // Unknown item IDs return false, so the item is reported as not consumed.
        return false;
    }

    /**
     * Runs on each menu invalidation. The menu is cleared and refilled with either the
     * store-details menu or the store-locator menu, and the reference is kept for later icon
     * updates.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        this.optionsMenu = menu;
        menu.clear();
        if (isStoreDetailsVisible()) {
            getMenuInflater().inflate(R.menu.menu_store_details, optionsMenu);
        } else {
            getMenuInflater().inflate(R.menu.menu_storelocator, optionsMenu);
            // Icons are synced only for the locator menu, whose filter and search items these
            // calls look up. Both helpers ignore a null item.
            updateFilterIcon(menu.findItem(R.id.B1_filterToggle));
            updateSearchIcon(menu.findItem(R.id.B1_storeSearch));
        }
        return super.onPrepareOptionsMenu(optionsMenu);
    }

    /**
     * Fills the drawer stub with the filter drawer layout and keeps the inflated view for
     * FilterDrawerController in onCreate. A ViewStub can inflate only once, so this must run a
     * single time.
     */
    @Override
    public void inflateDrawerContent() {
        final ViewStub drawerStub = baseBinding.drawerStub;
        drawerStub.setLayoutResource(R.layout.store_filter_drawer);
        filterDrawerView = drawerStub.inflate();
        final DrawerLayout drawerLayout = baseBinding.drawerLayout;
        // Invalidating and requesting layout make the drawer layout measure and draw the newly
        // added child.
        drawerLayout.invalidate();
        drawerLayout.requestLayout();
    }

    public boolean isStoreDetailsVisible() {
        // Only VISIBLE counts; INVISIBLE and GONE both report the details as hidden.
        return storeDetailsController.detailsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Creates the map view lazily when none exists, which is the case before the first call and
     * after every onStop; an existing map is left untouched. It then optionally resets the list
     * state and, in search state, shows the list again.
     */
    public void showMap(final boolean resetList) {
        if (mapController.mapView == null) {
            // List, details and any search results view are reset before the new map is built, so
            // they do not refer to stores from before.
            listController.reset();
            storeDetailsController.reset();
            if (searchController.resultsView != null) {
                searchController.resultsContainer.removeAllViews();
                searchController.resultsView = null;
            }
            // The list's selected index is read after the list reset and handed to
            // MapReadyCallback, which receives it once the map is ready.
            final int selectedIndex = listController.selectedIndex;
            if (mapController.mapView == null) {
                Timber.d("Map view is initialized");
                // The container is emptied and made visible before the new map view is added, so
                // it holds just that view.
                mapController.mapContainer.removeAllViews();
                mapController.mapContainer.setVisibility(View.VISIBLE);
                final View view = LayoutInflater.from(mapController.context)
                        .inflate(R.layout.storefinder_map_view, mapController.mapContainer, false);
                Objects.requireNonNull(view, "rootView");
                mapController.mapView = (MapView) view;
                // The map is added INVISIBLE and driven through onCreate (with the saved map
                // state), onStart and onResume at once. This is needed because this activity's own
                // lifecycle callbacks forward only to a map view that already exists.
                mapController.mapView.setVisibility(View.INVISIBLE);
                mapController.mapView.onCreate(mapController.mapState);
                mapController.mapView.onStart();
                mapController.mapView.onResume();
                mapController.mapContainer.addView(mapController.mapView);
                if (mapController.mapView != null) {
                    ((StorefinderOverviewActivity) mapController.host)
                            .trackScreen(R.string.tracking_view_storelocator_map);
                    final MapView mapView = mapController.mapView;
                    final MapReadyCallback callback = new MapReadyCallback(mapController, selectedIndex);
                    mapView.getMapAsync(callback);
                }
            }
        }

        // resetList dispatches the list-state action with false for showing controls.
        if (resetList) {
            showListState(false);
        }

        // In search state the list is shown again, and filter availability supplies its first
        // flag.
        if (bottomSheetState.isSearchState()) {
            listController.show(isFilterAvailable(), false);
        }
    }

    /**
     * Switches the toolbar into search mode, then shows the list, hides the map and activates the
     * search controller. hideSearchBar undoes only the toolbar part.
     */
    public void openSearch(final boolean showSearch, final boolean keyboard,
                           final boolean deepLinking) {
        final SearchBarController searchBar = searchViewController;
        searchBar.active = true;
        searchBar.searchLayout.setVisibility(View.VISIBLE);
        searchBar.titleView.setVisibility(View.GONE);
        searchBar.clearButton.setVisibility(View.VISIBLE);
        // The keyboard is shown only when asked for; the search field gets focus either way.
        if (keyboard) {
            searchBar.showKeyboard(true);
        }
        searchBar.searchField.requestFocus();
        updateSearchMenuItem();
        listController.show(showSearch, deepLinking);
        mapController.setMapVisible(false, -1);
        searchController.setActive(true);

        if (!searchController.isActive() && !isLocationServiceEnabled()) {
            updateControls();
        }
    }

    /**
     * Switches to the user's position. Ongoing location updates and any pending location lookup
     * are stopped and region codes are cleared. Then action type 7 is dispatched, the action is
     * tracked, and the list is shown with controls.
     */
    public final void showCurrentLocation() {
        presenter.stopLocationUpdates();
        presenter.setRegionCodes(null);
        presenter.locationUseCase.dispose();
        // The presenter's view is this activity, so the cast reaches the same bottomSheetState
        // field.
        final StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        final BottomSheetStateMachine stateMachine = activity.bottomSheetState;
        final BottomSheetStateMachine.Action action = new BottomSheetStateMachine.Action<>();
        action.type = 7;
        stateMachine.dispatch(action, false);
        activity.trackAction(activity.getString(R.string.tracking_action_show_current_location));
        // showingCurrentLocation steers a later location-settings result in onActivityResult.
        // locationRequested is recorded in the store-finder preferences.
        activity.showingCurrentLocation = true;
        activity.preferences.locationRequested = true;
        activity.showListState(true);
    }

    /** The current-location button: without the location permission it is asked for first (request 64). */
    public final void onCurrentLocationClicked() {
        // Only the LOCATION_DENIED status triggers a permission request; any other status goes
        // straight to showCurrentLocation. The answer comes back through
        // onRequestPermissionsResult.
        if (geoHelper.getLocationStatus() == GeoHelper.LOCATION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 64);
        } else {
            showCurrentLocation();
        }
    }

    /**
     * Handles only request code 64. Only the first grant result is checked, which is the
     * fine-location entry requested first; granting it shows the current location.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 64) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCurrentLocation();
        } else {
            // A refusal or an empty result is fed into onActivityResult as RESULT_CANCELED. The
            // 63/64 branch there then clears resultPending and, for 64, resets locationRequested.
            onActivityResult(requestCode, RESULT_CANCELED, null);
        }
    }

    /**
     * Runs the stores use case unless the activity is stopped; while the state machine reports
     * loading, only a forced reload gets through. For example, stopped false, isLoading true and
     * forceReload false does nothing, while forceReload true starts another load.
     */
    public final void loadStores(final boolean forceReload) {
        if (!stopped && (!bottomSheetState.isLoading() || forceReload)) {
            final UseCase storesUseCase = presenter.storesUseCase;
            final LoadStoresObserver observer = new LoadStoresObserver(presenter, null);
            // forceReload is set on the observer before execute, so the observer has it when
            // results arrive.
            observer.forceReload = forceReload;
            storesUseCase.execute(observer, null);
        }
    }

    public final void closeFilterDrawer() {
        // Nothing happens when the drawer controller has no navigation view.
        final NavigationView navigationView = drawerController.navigationView;
        if (navigationView != null) {
            drawerController.drawerLayout.closeDrawer(navigationView);
        }
    }

    /**
     * Restores the title view and hides the search layout and clear button. Unlike openSearch, it
     * leaves searchBar.active and the search controller unchanged; updateSearchMenuItem then
     * switches the menu icon back.
     */
    public final void hideSearchBar() {
        final SearchBarController searchBar = searchViewController;
        searchBar.searchLayout.setVisibility(View.GONE);
        searchBar.clearButton.setVisibility(View.GONE);
        searchBar.titleView.setVisibility(View.VISIBLE);
        searchBar.searchField.clearFocus();
        updateSearchMenuItem();
    }

    /**
     * Dispatches action type 2 with a ListPayload carrying showControls. showCurrentLocation
     * passes true and the reset in showMap passes false.
     */
    public final void showListState(final boolean showControls) {
        final BottomSheetStateMachine.Action action = new BottomSheetStateMachine.Action<>();
        action.type = 2;
        action.payload = new BottomSheetStateMachine.ListPayload(showControls);
        bottomSheetState.dispatch(action, false);
    }

    /**
     * Hides the list and the details and shows the bottom-sheet manager for the current location
     * status, unless its banner is already on screen. It then hides the manager again in route
     * state, or when the list is attached outside search state.
     */
    public final void updateControls() {
        listController.hide();
        storeDetailsController.hide();

        // infoboardsVisible needs both the manager showing and its banner VISIBLE; otherwise show
        // is called with the location status.
        final boolean infoboardsVisible =
                bottomSheetManager.isShowing() &&
                        bottomSheetManager.bannerView.getVisibility() == View.VISIBLE;
        if (!infoboardsVisible) {
            bottomSheetManager.show(geoHelper.getLocationStatus(), 1);
        }

        // Example: in route state hideControls is true whatever the list does. With the list
        // attached and no search state it is also true, so setVisibility(8) follows the show
        // above.
        final boolean hideControls = bottomSheetState.isRouteState() ||
                (listController.isAttached() && !bottomSheetState.isSearchState());
        if (hideControls) {
            bottomSheetManager.setVisibility(8);
        }
    }

    public final boolean isListVisible() {
        // Being attached is not enough; the list layout must also be VISIBLE.
        return listController.isAttached() &&
                listController.listLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs the filter toggle use case and tracks an open or close event. The keyboard is hidden
     * only when opening.
     */
    public void toggleFilter(final boolean openPane) {
        if (openPane) {
            final View focused = getCurrentFocus();
            if (focused != null) {
                AppContainer.hideKeyboard(this, focused);
            }
        }
        presenter.storesUseCase.execute(new ToggleFilterObserver(presenter, null), null);

        final String action = getString(
                openPane ? R.string.tracking_action_open :
                        R.string.tracking_action_close);
        trackEvent(getString(R.string.tracking_action_filter), action);

        // optionsMenu is null before the first menu preparation; in that case the icon is left for
        // onPrepareOptionsMenu.
        final Menu menu = optionsMenu;
        if (menu != null) {
            updateFilterIcon(menu.findItem(R.id.B1_filterToggle));
        }

        // Clearing filterDrawerOpen ends the window in which onBackPressed ignores presses after
        // closing the drawer.
        filterDrawerOpen = false;
    }

    public void collapseBottomSheet() {
        // Both bottom-sheet helpers do nothing until showMap has created the map view. Collapsing
        // passes 2 and does not touch mapController.expanded.
        if (mapController.mapView != null) {
            mapController.setBottomSheetState(2);
        }
    }

    public void expandBottomSheet() {
        if (mapController.mapView != null) {
            mapController.setBottomSheetState(3);
            // expanded is set here and read by onBackPressed, which treats an expanded map as
            // something a back press should close.
            mapController.expanded = true;
        }
    }

    public final void updateSearchIcon(final MenuItem item) {
        if (item == null) {
            return;
        }
        // The dimmed white50 icon marks search as open and the plain white icon marks it as
        // closed; a null item is ignored.
        item.setIcon(searchViewController.searchLayout.getVisibility() == View.VISIBLE
                ? R.drawable.ic_search_white50_24dp
                : R.drawable.ic_search_white_24dp);
    }

    public final void onSearchClicked() {
        // With the list visible, the search goes through ListSearchObserver on the stores use
        // case. Otherwise requestSearch is called with false, whereas the menu search item passes
        // true.
        if (isListVisible()) {
            presenter.storesUseCase.execute(new ListSearchObserver(presenter, null), null);
        } else {
            bottomSheetState.requestSearch(false);
        }
    }

    /**
     * Returns the screen to its base map view: the search bar is hidden and the list collapsed
     * according to filter availability. If a map exists, its selection is cleared, the bottom
     * sheet is set to state 2 and the marker reset use case runs.
     */
    public final void resetMap() {
        hideSearchBar();
        final boolean filterAvailable = isFilterAvailable();
        listController.collapse(filterAvailable);
        if (mapController.mapView != null) {
            mapController.clearSelection();
            mapController.setBottomSheetState(2);
            final StoreMapPresenter mapPresenter = mapController.presenter;
            mapPresenter.markerUseCase.execute(new ResetMapObserver(mapPresenter, null), null);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // Routes results by request code. Code 42 returns before super is called; 63, 64, 9457 and
        // any other code reach super.onActivityResult at the end.
        switch (requestCode) {
            case 42:
                // For 42, success dispatches action type 10, and any other result runs
                // LocationSettingsDeniedObserver.
                if (resultCode == RESULT_OK) {
                    final BottomSheetStateMachine.Action action = new BottomSheetStateMachine.Action<>();
                    action.type = 10;
                    bottomSheetState.dispatch(action, false);
                } else {
                    presenter.storesUseCase.execute(new LocationSettingsDeniedObserver(presenter, null), null);
                }
                return;
            case 63:
            case 64:
                final boolean currentLocationShown = showingCurrentLocation;
                // A resolution that is still pending is started again. Otherwise the branch
                // depends on whether the user asked for the current location, a flag that onStop
                // clears.
                if (presenter.locationSettings.isResolutionPending()) {
                    final LocationSettingsChecker settings = presenter.locationSettings;
                    settings.client.resolve(settings.request);
                } else if (!currentLocationShown) {
                    ((StorefinderOverviewActivity) presenter.view).bottomSheetState.onLocationUnavailable();
                } else {
                    presenter.storesUseCase.execute(new CurrentLocationObserver(presenter, null), null);
                }
                // resultPending is cleared for both codes, so a later first-start check in onStart
                // no longer counts a pending result.
                resultPending = false;
                // Only a 64 that did not succeed clears locationRequested. For example, a refusal
                // in onRequestPermissionsResult arrives here as 64 with RESULT_CANCELED.
                if ((requestCode == 64) && (resultCode != RESULT_OK)) {
                    preferences.locationRequested = false;
                }
                break;
            case 9457:
                // A successful 9457 result is not acted on here; it is queued for onPostResume
                // through restoreSearchPending.
                if (resultCode == RESULT_OK) {
                    restoreSearchPending = true;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes one layer of the screen per press, and falls back to the default back behaviour only
     * when none of those layers is open.
     */
    @Override
    public void onBackPressed() {
        // Both guards swallow the press: backPressHandled stays set until onListShown clears it,
        // and filterDrawerOpen stays set until toggleFilter clears it.
        if (backPressHandled || filterDrawerOpen) {
            return;
        }

        // An open filter drawer takes the press. It is closed, and filterDrawerOpen is set so that
        // further presses are ignored meanwhile.
        if (drawerController.isOpen()) {
            filterDrawerOpen = true;
            final NavigationView navigationView = drawerController.navigationView;
            if (navigationView != null) {
                drawerController.drawerLayout.closeDrawer(navigationView);
            }
            return;
        }

        // The press is handled here only outside search and hidden states, and only if the list is
        // visible or the map expanded while search is inactive, or the store details are VISIBLE.
        // Example: in search state the press always goes to super.
        final boolean handleBackPress =
                !bottomSheetState.isSearchState() && !bottomSheetState.isHidden() &&
                        (!searchController.isActive() && listController.isVisible() ||
                                !searchController.isActive() && mapController.expanded ||
                                storeDetailsController.detailsLayout.getVisibility() == View.VISIBLE);

        if (!handleBackPress) {
            super.onBackPressed();
            return;
        }

        // Set before the use cases start, so a second press is ignored until onListShown runs.
        backPressHandled = true;
        // A selected map marker is released through MapBackObserver before the list collapses.
        if (mapController.selectedStore != null) {
            final StoreMapPresenter mapPresenter = mapController.presenter;
            mapPresenter.markerUseCase.execute(new MapBackObserver(mapPresenter, null), null);
        }
        final boolean filterAvailable = isFilterAvailable();
        final StoreListPresenter listPresenter = listController.presenter;
        listPresenter.collapseUseCase.execute(new CollapseListObserver(listPresenter, filterAvailable), null);

        // Details visibility is read before setVisible(false), after which isStoreDetailsVisible
        // would report false.
        final boolean storeDetailsShown = isStoreDetailsVisible();
        storeDetailsController.setVisible(false);
        // Clearing the store makes the share menu item return false until a store is shown again.
        // The button listeners are detached along with it.
        storeDetailsController.store = null;
        storeDetailsController.shareButton.setOnClickListener(null);
        storeDetailsController.routeButton.setOnClickListener(null);
        final BottomSheetBehavior behavior = storeDetailsController.bottomSheetBehavior;
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Only when details were open is the toolbar icon reset and the menu rebuilt, so
        // onPrepareOptionsMenu switches back to the locator menu.
        if (storeDetailsShown) {
            final Toolbar toolbar = this.toolbar;
            toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
            setupToolbar(toolbar);
            invalidateOptionsMenu();
        }

        // Every handled back press ends with this use case, run with params built from a null
        // input.
        presenter.backNavigationUseCase.execute(new BackNavigationObserver(null),
                new UseCaseParams<>(presenter.paramsFactory.create(null)));
    }

    /**
     * Wires the screen after super.onCreate. binding is read without a null check, so
     * createBinding must have filled it by the time super.onCreate returns.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        contentView = binding.storefinderContent;
        mapContainer = binding.containerMap;
        // Dependencies come from the static AppContainer.component rather than from an injector
        // call.
        final AppComponent component = AppContainer.component;
        tracker = component.getTracker();
        appConfig = component.getAppConfig();
        appState = component.getAppState();
        geoHelper = component.getGeoHelper();
        preferences = new StorefinderPreferences(component.preferencesProvider.get());
        bottomSheetManager = component.getBottomSheetManager();
        storeRepository = component.getStoreRepository();
        /* @formatter:off */
        presenter = new StorefinderPresenter(
                new SearchStoresUseCase(
                        new GetCurrentLocationUseCase(
                                component.getLocationProvider(),
                                new LocationMapper()
                        ),
                        new SearchLocationUseCase(
                                new SearchQueryMapper(),
                                new GeocodeUseCase(
                                        component.getGeocodeRepository())
                        ),
                        component.getStoreDetailsUseCase(),
                        component.getSearchApi(),
                        new GetStoreFeaturesUseCase(
                                Objects.requireNonNull(component.featureDataSourceProvider.get(),
                                        "Cannot return null from a non-@Nullable @Provides method")
                        ),
                        component.getServicesUseCase()
                ),
                component.getStoresUseCase(),
                new GetRegionsUseCase(
                        component.getRegionRepository(),
                        component.getStoresUseCase()
                ),
                component.featureConfigProvider.get(),
                component.getLocationManager(),
                component.getServicesUseCase(),
                component.getStoreDetailsUseCase(),
                new GetRegionFilterUseCase(
                        new GetSelectedRegionUseCase(
                                component.getRegionRepository()
                        ),
                        component.getStoreDetailsUseCase()
                ),
                component.getRegionProvider(),
                new GetSelectedRegionUseCase(
                        component.getRegionRepository()
                ),
                new RegionSorter(),
                new FavoriteStoreInteractor(
                        new GetFavoritesUseCase(
                                component.getFavoritesRepository()
                        ),
                        new SaveFavoriteUseCase(
                                component.getFavoritesRepository()
                        ),
                        component.getFavoriteStoreUseCase()
                ),
                new StoreDetailsMapper(),
                new DistanceCalculator(),
                new SearchResultMapper(),
                new LocationSettingsChecker(
                        component.settingsClientProvider.get()
                ),
                AppContainer.provideConnectivityChecker(component.applicationModule),
                new GetAddressUseCase(
                        component.contextProvider.get(),
                        new GeocoderDataSource(
                                component.geocodingClientProvider.get()
                        ),
                        component.getRegionRepository()
                )
        );
        /* @formatter:on */
        presenter.view = this;
        // presenter.view is already this activity here, and later code casts it back. Region codes
        // from the region_codes extra preset the presenter; a missing extra passes null.
        final Intent intent = getIntent();
        if (intent != null) {
            presenter.setRegionCodes(intent
                    .getStringArrayListExtra("region_codes"));
        }
        // A recreated activity counts as having already asked for location.
        if (savedInstanceState != null) {
            preferences.locationRequested = true;
        }
        // The machine starts at state 0 and receives action type 1 before this activity becomes
        // its listener, so that first dispatch does not reach this activity.
        bottomSheetState = new BottomSheetStateMachine();
        bottomSheetState.state = 0;
        final BottomSheetStateMachine.Action initialAction = new BottomSheetStateMachine.Action<>();
        initialAction.type = 1;
        bottomSheetState.dispatch(initialAction, false);
        bottomSheetState.listener = this;
        /* @formatter:off */
        mapController = new StoreMapController(
                this,
                binding,
                bottomSheetState,
                uiContext
        );
        /* @formatter:on */
        mapController.mapState = null;
        // Map state saved by onSaveInstanceState under MapViewBundleKey is kept for the next
        // MapView.onCreate, here or in showMap.
        if (savedInstanceState != null) {
            mapController.mapState = savedInstanceState
                    .getBundle("MapViewBundleKey");
        }
        // If the controller already holds a map view, it is created with the restored state now;
        // otherwise showMap uses mapState when it builds one.
        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onCreate(mapController.mapState);
        }

        searchController = new SearchController(this, binding, uiContext);

        // The list gets its title, a reset, a fixed-size recycler and a click listener that
        // reports to this activity.
        listController = new StoreListController(this, binding, uiContext);
        listController.titleView.setText(listController.context
                .getString(R.string.STORELOCATOR_SEARCH_RESULTSLIST_TITLE));
        listController.reset();
        listController.recyclerView.setHasFixedSize(true);
        listController.storeClickListener = new StoreClickListener(this);

        /* @formatter:off */
        storeDetailsController = new StoreDetailsController(
                this,
                binding,
                uiContext
        );
        /* @formatter:on */
        searchViewController = new SearchBarController(this, binding);

        // The filter drawer is set up from the inflated drawer view. A fresh start runs the
        // initial filter use case and a recreated one the restore use case; either way the drawer
        // is closed afterwards.
        drawerController = new FilterDrawerController(this, filterDrawerView, uiContext);
        final FilterPresenter filterPresenter = drawerController.filterPresenter;
        final UseCase filterUseCase;
        final DisposableObserver<FilterState> filterObserver;
        if (savedInstanceState == null) {
            filterUseCase = filterPresenter.initialUseCase;
            filterObserver = new InitialFilterObserver(filterPresenter, null);
        } else {
            filterUseCase = filterPresenter.restoreUseCase;
            filterObserver = new RestoreFilterObserver(filterPresenter, null);
        }
        filterUseCase.execute(filterObserver, null);
        closeFilterDrawer();
        filterController = new FilterBarController(this, binding, uiContext);

        toolbarController = new ToolbarController(this, contentView);
        bottomSheetController = new LoadingOverlay(binding);
        final String trackingCategory = getTrackingCategory();
        // The shared bottom-sheet manager is pointed at this screen's map container and content
        // view, and reports to this activity.
        bottomSheetManager.container = mapContainer;
        bottomSheetManager.contentView = contentView;
        bottomSheetManager.listener = this;
        bottomSheetManager.trackingCategory = trackingCategory;
        // resultPending starts true so that the first onStart can set resumeRoute.
        resultPending = true;
    }

    /**
     * Removes the drawer listener, if one was set, and destroys a map view still held. onStop
     * already destroys the map and sets it to null, so a map is found here only if none was
     * dropped since.
     */
    @Override
    public void onDestroy() {
        final DrawerLayout drawerLayout = drawerController.drawerLayout;
        final DrawerLayout.DrawerListener drawerListener = drawerController.drawerListener;
        if (drawerListener != null) {
            drawerLayout.removeDrawerListener(drawerListener);
        }
        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded only when a map view exists.
        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map if present and hides the loading overlay shown during sharing.
        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onPause();
        }
        bottomSheetController.hide();
    }

    /**
     * Consumes the flags set since the last resume and decides whether to reload stores or
     * dispatch action type 5. It then passes the results to ResumeObserver and clears the flags.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        boolean storesReloaded = false;
        // Example on a fresh first launch: onStart set resumeReload and, with nothing loading and
        // resultPending true, resumeRoute. Outside route state with no saved state, stores reload
        // once and storesReloaded becomes true.
        if (resumeRoute) {
            if (!bottomSheetState.isRouteState()) {
                if (savedState == null) {
                    presenter.reloadStores();
                    storesReloaded = true;
                } else {
                    // With saved state the reload is replaced by dispatching action type 5, and
                    // storesReloaded stays false.
                    final BottomSheetStateMachine.Action action = new BottomSheetStateMachine.Action<>();
                    action.type = 5;
                    bottomSheetState.dispatch(action, false);
                }
            } else {
                // In route state the reload depends only on resumeReload.
                if (resumeReload) {
                    presenter.reloadStores();
                }
            }
            resumeRoute = false;
        } else {
            if (resumeReload) {
                presenter.reloadStores();
            }
        }
        // presenterAction is true when a search restore is pending or the first branch reloaded
        // stores; a reload from a resumeReload branch does not count.
        final boolean presenterAction = restoreSearchPending || storesReloaded;

        // resetOnResume clears the region codes before ResumeObserver is created with the same
        // flag.
        if (resetOnResume) {
            resetStores();
        }
        resumeReload = false;

        // The observer receives the flag values before they are cleared below, so each pending
        // flag is acted on by one resume only.
        presenter.resumeUseCase.execute(
                new ResumeObserver(presenter, resetOnResume, presenterAction, restoreSearchPending), null);

        resetOnResume = false;
        restoreSearchPending = false;
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only an actual restore calls restoreState, which receives whether the details panel is
        // VISIBLE; the drawer controller's host is this activity.
        if (savedInstanceState != null) {
            drawerController.restoreState(
                    ((StorefinderOverviewActivity) drawerController.host).isStoreDetailsVisible());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the map if present and sets the bottom-sheet manager's visibility to 4 on every
        // resume.
        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onResume();
        }
        bottomSheetManager.setVisibility(4);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into a MapViewBundleKey bundle, reusing one already in outState,
        // and onCreate reads it back under the same key. Nothing is written when no map view
        // exists.
        if (mapController.mapView != null) {
            Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
            if (mapViewBundle == null) {
                mapViewBundle = new Bundle();
                outState.putBundle("MapViewBundleKey", mapViewBundle);
            }
            mapController.mapView.onSaveInstanceState(mapViewBundle);
        }
    }

    @Override
    public void onStart() {
        // Reopens loading and sets the resume flags. On the first start they come from a fresh
        // launch or a pending location result; on later starts, a hidden bottom sheet asks for a
        // reset on resume.
        super.onStart();

        stopped = false;

        if (firstStart) {
            // Only a start without saved state asks onPostResume to reload stores.
            if (savedState == null) {
                resumeReload = true;
            }

            final StorefinderView view = presenter.view;
            final boolean resolutionPending = presenter.locationSettings.isResolutionPending();
            final StorefinderOverviewActivity activity = (StorefinderOverviewActivity) view;
            // resumeRoute needs nothing loading and either a pending location resolution or a
            // pending result.
            if (!activity.bottomSheetState.isLoading() &&
                    (resolutionPending || activity.resultPending)) {
                activity.resumeRoute = true;
            }
        }
        // On a restart, a hidden bottom sheet sets resetOnResume for onPostResume.
        if (!firstStart && bottomSheetState.isHidden()) {
            resetOnResume = true;
        }
        // onStop sets the map view to null, so after a restart this forward is skipped until
        // showMap builds a new map.
        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onStart();
        }
        firstStart = false;
    }

    @Override
    public void onStop() {
        // Releases what is tied to a visible screen. Location updates stop, the map view is
        // destroyed and dropped, and the map, list and main presenter use cases are disposed; the
        // map must then be rebuilt by showMap and the use cases executed anew.
        super.onStop();

        presenter.stopLocationUpdates();
        // Clearing showingCurrentLocation makes a later 63/64 result report location as
        // unavailable instead of rerunning the current-location lookup.
        showingCurrentLocation = false;

        final MapView mapView = mapController.mapView;
        if (mapView != null) {
            mapView.onStop();
            // The map is destroyed here rather than in onDestroy, and the reference is cleared so
            // that showMap builds a fresh one; the selected store is dropped with it.
            mapController.mapView.onDestroy();
            mapController.mapView = null;
            mapController.selectedStore = null;
            final StoreMapPresenter mapPresenter = mapController.presenter;
            mapPresenter.cameraUseCase.dispose();
            mapPresenter.markerUseCase.dispose();
            mapPresenter.locationUseCase.dispose();
            mapPresenter.storesUseCase.dispose();
            mapPresenter.disposables.clear();
        }

        // The container is emptied even when no map view was held.
        mapContainer.removeAllViews();

        final StoreListPresenter listPresenter = listController.presenter;
        listPresenter.collapseUseCase.dispose();
        listPresenter.disposables.clear();

        presenter.locationUseCase.dispose();
        presenter.storesUseCase.dispose();
        presenter.filterUseCase.dispose();
        presenter.routeUseCase.dispose();
        presenter.searchUseCase.dispose();
        presenter.backNavigationUseCase.dispose();
        presenter.regionsUseCase.dispose();
        presenter.detailsUseCase.dispose();
        presenter.resumeUseCase.dispose();
        presenter.shareUseCase.dispose();
        presenter.disposables.clear();

        // Set last, so loadStores ignores calls until onStart clears the flag.
        stopped = true;
    }

    @Override
    public void retrackScreen() {
        // Resends the last tracked screen; nothing is sent until trackScreen has stored a positive
        // resource ID.
        final int titleRes = pendingTitleRes;
        if (titleRes > 0) {
            trackScreen(titleRes);
        }
    }

    public final boolean isLocationServiceEnabled() {
        return geoHelper.isLocationServiceEnabled();
    }

    public void onListShown(final int titleRes, final boolean track) {
        // Called when the list appears. It re-enables back handling and tracks the list screen
        // only if the list is visible and tracking was requested.
        backPressHandled = false;
        if (listController.isVisible() && track) {
            trackScreen(titleRes);
        }
    }

    public final void resetStores() {
        // Clearing the region codes removes a preset region filter, such as the one taken from the
        // intent in onCreate.
        presenter.setRegionCodes(null);
    }

    public final void updateFilterIcon(final MenuItem item) {
        if (item == null) {
            return;
        }
        // The dimmed white50 icon marks an open drawer. The drawer state is read at call time, and
        // a null item is ignored.
        item.setIcon(drawerController.isOpen() ?
                R.drawable.ic_filter_list_white50_24dp :
                R.drawable.ic_filter_list_white_24dp);
    }

    public final boolean isFilterAvailable() {
        final boolean searchActive = searchController.isActive();
        final boolean infoboardShowing = bottomSheetManager.isShowing();
        // The filter is available only with search inactive and no infoboard showing; for example,
        // an active search makes it false even when no infoboard is up.
        return !searchActive && !infoboardShowing;
    }

    public void trackScreen(final int titleRes) {
        // Remembers the title so retrackScreen can repeat it, then sends a screen view under this
        // screen's tracking category.
        pendingTitleRes = titleRes;
        tracker.track(ScreenViewEvent.create(getTrackingCategory(), getString(titleRes)));
    }

    public final void updateSearchMenuItem() {
        // Does nothing before the first onPrepareOptionsMenu, while optionsMenu is still null.
        final Menu menu = optionsMenu;
        if (menu != null) {
            updateSearchIcon(menu.findItem(R.id.B1_storeSearch));
        }
    }
}
