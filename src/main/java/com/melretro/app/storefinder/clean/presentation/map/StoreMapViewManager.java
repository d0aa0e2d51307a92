/*
 * Shows stores on a map inside the store finder screen. It inflates a map view into a bound
 * container and waits for the map to arrive asynchronously. It then hands control to an injected
 * presenter, which calls back into the display methods to draw markers, move the camera and set
 * bottom padding. A marker-id-to-store table, refilled on each redraw, turns marker taps back into
 * Store objects for the presenter. Most public methods return early until initMap has created the
 * view, and again after destroyMap. The hosting context must implement MapCallbacks.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.InsetsHelper;
import com.melretro.app.data.storefinder.map.marker.MarkerMapper;
import com.melretro.app.event.storefinder.StoreSelectedEvent;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.storefinder.clean.presentation.MapState;
import com.melretro.app.storefinder.clean.presentation.PaddingCalculator;
import com.melretro.app.storefinder.clean.presentation.model.store.Store;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.ActivityUtils;
import com.melretro.app.utils.DimensProvider;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.LocationSourceProvider;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import de.lorbevik.business.android.aldi_us.R;

import e.a.b.e_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StoreMapViewManager implements DrawerContract, StoreMapContract {

    /**
     * Filled by ButterKnife from the context in the constructor; createMapView empties it and then
     * holds only the inflated map view.
     */
    @BindView(R.id.container_map)
    ViewGroup containerMap;

    @Inject
    DimensProvider layoutMetrics;

    @Inject
    e_2 eventBus;

    /**
     * Null until initMap runs and again after destroyMap, so most public methods use it as the
     * "map exists" check.
     */
    MapView mapView;

    @Inject
    MarketConfig storeSelection;

    @Inject
    CameraProvider cameraProvider;

    @Inject
    StoreMapPresenter presenter;

    @Inject
    MarkerMapper markerMapper;

    @Inject
    com.melretro.app.tracking.Tracker tracker;

    private final b.j.a.k_2 context;
    private final MapCallbacks callbacks;
    private final MapState mapState;
    /**
     * Cleared before each set of markers is drawn, so taps are resolved only against the current
     * list; showStoreDetail adds its marker without an entry here.
     */
    private final Map<String, Store> storesByMarkerId;
    private final InsetsHelper paddingProvider;
    /**
     * Set by applyLowPadding, applyLowestPadding and markPendingRefresh, and cleared only by
     * showStoreMarkers.
     */
    private boolean pendingRefresh;
    /**
     * Assigned only inside the getMapAsync callback, so it stays null between initMap and that
     * callback even though mapView already exists.
     */
    private GoogleMap googleMap;
    /**
     * Saved map state handed to the view when createMapView runs, so restoreState must run before
     * initMap for a newly created view to receive it.
     */
    private Bundle mapBundle;

    public StoreMapViewManager(b.j.a.k_2 context,
                               MapState mapState,
                               InsetsHelper paddingProvider) {

        storesByMarkerId = new HashMap<>();
        // Injection must come first because presenter is injected; attachView then runs before
        // context, callbacks and mapState are assigned, so nothing triggered by attachView may use
        // them.
        AppComponent.get().inject(this);
        ButterKnife.bind(this, context);
        presenter.attachView(this);

        this.context = context;
        // Throws ClassCastException when the context does not implement MapCallbacks.
        callbacks = (MapCallbacks) context;

        this.mapState = mapState;
        this.paddingProvider = paddingProvider;
    }

    private TrackingEvent buildTrackingEvent(String action, String label) {
        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setCategory(context.getString(R.string.tracking_category_storelocator));
        trackingEvent.setAction(action);
        trackingEvent.setLabel(label);
        return trackingEvent;
    }

    /**
     * Only the bottom padding changes. It starts from the inset; DETAIL replaces it with the
     * detail dimension, HIGH and LOW pass it through PaddingCalculator, and LOWEST keeps it raw,
     * e.g. an inset of 48 gives bottom padding 48.
     */
    private void applyPadding(MapPadding mapPadding) {
        if (googleMap == null) {
            return;
        }

        int padding = paddingProvider.getInset();
        switch (mapPadding) {
            case DETAIL_MAP_PADDING: {
                padding = (int) layoutMetrics.getDetailPadding();
                break;
            }
            case HIGH_MAP_PADDING: {
                padding = PaddingCalculator.highPadding(context, padding);
                break;
            }
            case LOWEST_MAP_PADDING: {
                break;
            }
            // Reached only by LOW_MAP_PADDING, the one constant without its own case.
            default: {
                padding = PaddingCalculator.lowPadding(context, padding);
            }
        }

        googleMap
                .setPadding(
                        0,
                        0,
                        0,
                        padding);
    }

    /**
     * Skipped while the activity is finishing; a SecurityException from missing location
     * permission is logged instead of crashing the screen.
     */
    private void enableMyLocation(GoogleMap googleMap) {
        if (googleMap == null) return;

        if (ActivityUtils.isFinishing(context)) return;

        try {
            googleMap.a(LocationSourceProvider.provide(context));

        } catch (SecurityException e) {
            m.a.b_2.b(e, "Tried to use location without permission");
        }
    }

    /**
     * Always zoom 12, even when the user is closer in; focusStore, by contrast, keeps a closer
     * zoom.
     */
    private void animateToStore(GoogleMap googleMap, Store store) {
        googleMap
                .a(CameraUpdateFactory
                        .newLatLngZoom(store.getPosition(), 12.0F)
                );
    }

    private void trackMarkerShown(String title) {
        TrackingEvent trackingEvent = buildTrackingEvent(
                context.getString(R.string.tracking_action_show_marker),
                title
        );
        tracker.track(trackingEvent);
    }

    /**
     * Requires googleMap to be non-null. A null list still empties the map and the table, leaving
     * no markers.
     */
    private void showMarkers(List<Store> showStoresAndMeta) {
        googleMap.a();

        storesByMarkerId.clear();

        if (showStoresAndMeta == null) {
            return;
        }

        for (Store store : showStoresAndMeta) {
            Marker marker = createMarker(store);
            // add marker to map
            storesByMarkerId.put(marker.a(), store);
        }
    }

    /**
     * Both listeners are set again on each displayStores call. The marker handler returns true
     * only when the tapped marker's id is in storesByMarkerId; then it tracks the tap and passes
     * the store to the presenter.
     */
    private void setMapListeners(GoogleMap googleMap) {
        googleMap.a(marker -> {
            Store store = storesByMarkerId
                    .get(marker.a());
            if (store != null) {
                trackMarkerShown(store.getName());
                presenter.onMarkerClicked(store);
                return true;
            }

            return false;
        });
        // onCameraMoved is suppressed while mapState says map clicks are ignored.
        googleMap.a(position -> {
            if (mapState.isMapClickIgnored()) {
                return;
            }
            callbacks.onCameraMoved();
        });
    }

    private boolean isEmptyList(List<Store> stores) {
        return stores == null || stores.isEmpty();
    }

    private Marker createMarker(Store store) {
        return googleMap.a(markerMapper.toMarkerOptions(store));
    }

    private void disableMapControls(GoogleMap googleMap) {
        googleMap.c().a(false);
        googleMap.c().b(false);
    }

    /**
     * When mapState asks for a refresh, the work goes to refreshMap and from there to the
     * presenter. Otherwise high padding is applied and the camera moves to the selected store
     * unless the list is empty.
     */
    private void showStores(List<Store> showStoresAndMeta, int selectedStorePosition) {
        if (googleMap == null)
            return;

        showMarkers(showStoresAndMeta);

        if (mapState.shouldRefreshMap()) {
            refreshMap(true, selectedStorePosition);
        } else {
            // set map padding
            applyPadding(MapPadding.HIGH_MAP_PADDING);

            if (isEmptyList(showStoresAndMeta)) {
                return;
            }

            moveCameraToSelected(showStoresAndMeta, selectedStorePosition);
        }
    }

    /**
     * Needs a non-empty list. -1 selects the first store, and position 2 in a five-store list
     * selects the third. A position outside the list makes get throw. A null entry at the position
     * falls back to the first store.
     */
    private void moveCameraToSelected(List<Store> showStoresAndMeta,
                                      int selectedStorePosition) {
        Store defaultStore = showStoresAndMeta
                .get(0);

        Store targetStore = defaultStore;
        // -1 means no store is selected
        if (selectedStorePosition != -1) {
            targetStore = showStoresAndMeta
                    .get(selectedStorePosition);
        }

        if (targetStore == null) {
            targetStore = defaultStore;
        }

        animateToStore(googleMap, targetStore);
    }

    /**
     * Callers check googleMap; storesByMarkerId is left unchanged here.
     */
    private void showStoreDetail(Store store) {
        // Apply padding
        applyPadding(MapPadding.DETAIL_MAP_PADDING);
        // Clear map and add single marker
        googleMap.a();
        createMarker(store);
        // focus on store
        focusStore(store);
    }

    /**
     * A market without a stored camera state falls back to latitude 0, longitude 0.
     */
    private LatLng getCameraTarget() {
        CameraProvider.CameraState cameraState = cameraProvider
                .getCameraState(storeSelection
                        .getMarket());

        if (cameraState == null) {
            return new LatLng(0, 0);
        }

        return cameraState.getTarget();
    }

    /**
     * The fallback zoom 3 is used only without a camera state; otherwise mapState chooses between
     * the zoomed-in and default zoom.
     */
    private float getCameraZoom() {
        CameraProvider.CameraState cameraState = cameraProvider
                .getCameraState(storeSelection
                        .getMarket());
        if (cameraState == null) {
            return 3.0F;
        }

        if (mapState.isZoomedIn()) {
            return cameraState.getZoomedInZoom();
        }
        return cameraState.getDefaultZoom();
    }

    /**
     * The view is inflated without attaching and added afterwards, and it starts invisible until
     * showMapContainer or displayStores reveals it.
     */
    private void createMapView() {
        m.a.b_2.a("Map view is initialized");
        containerMap.removeAllViews();
        containerMap.setVisibility(View.VISIBLE);
        mapView = (MapView) LayoutInflater.from(context).inflate(R.layout.storefinder_map_view, containerMap, false);
        mapView.setVisibility(View.INVISIBLE);
        mapView.a(mapBundle);
        mapView.e();
        mapView.d();
        containerMap.addView(mapView);
    }

    private void showMapContainer() {
        if (mapView == null) {
            return;
        }
        if (mapView.getVisibility() != View.VISIBLE) {
            mapView.setVisibility(View.VISIBLE);
        }
    }

    private void moveCameraToTarget() {
        if (googleMap == null) {
            return;
        }
        googleMap.a(CameraUpdateFactory.newLatLngZoom(getCameraTarget(), getCameraZoom()));
    }

    public void hideMap() {
        if (mapView == null) {
            return;
        }
        mapView.setVisibility(View.GONE);
    }

    /**
     * Runs at most once per created view. The async callback checks the activity and mapView
     * again, because the screen may finish or destroyMap may run before the map arrives;
     * selectedStorePosition is captured for presenter.onMapReady.
     */
    public void initMap(int selectedStorePosition) {
        if (mapView != null) {
            return;
        }

        createMapView();

        if (mapView == null) {
            return;
        }

        callbacks.trackView(R.string.tracking_view_storelocator_map);
        mapView.getMapAsync(googleMap -> {
            if (context == null || ActivityUtils.isFinishing(context)) {
                return;
            }
            if (mapView == null) {
                return;
            }

            this.googleMap = googleMap;
            if(this.googleMap != null) {
                disableMapControls(this.googleMap);
            }
            presenter.onMapReady(selectedStorePosition);
        });
    }

    /**
     * Always resets mapBundle first, so a null argument discards earlier state; the key matches
     * the one saveState writes.
     */
    public void restoreState(Bundle mapViewSaveState) {
        mapBundle = null;
        if (mapViewSaveState != null) {
            mapBundle = mapViewSaveState.getBundle("MapViewBundleKey");
        }

        if (mapView != null) {
            mapView.a(mapBundle);
        }
    }

    @Override
    public void showStore(Store store) {
        if (store == null)
            return;

        if (googleMap == null)
            return;

        showStoreDetail(store);
    }

    @Override
    public void displayStores(List<Store> showStoresAndMeta, int selectedStorePosition) {
        if (googleMap == null) {
            return;
        }

        if (mapView == null) {
            return;
        }
        mapView.setVisibility(View.VISIBLE);

        updateStores(showStoresAndMeta, selectedStorePosition);
        presenter.onMarkersAdded();
        setMapListeners(googleMap);

        if (isEmptyList(showStoresAndMeta)) {
            // no stores: move the camera to the market's default position
            moveCameraToTarget();
        }

        callbacks.onStoresShown();
    }

    @Override
    public void notifyStoreSelected(List<Store> showStoresAndMeta, Store store, int selectedStorePosition) {
        eventBus.a(new StoreSelectedEvent(showStoresAndMeta, store, selectedStorePosition));
    }

    @Override
    public void updateCamera(List<Store> stores, boolean showAllStores, int selectedStorePosition) {
        if (isEmptyList(stores)) {
            moveCameraToTarget();
        } else if (showAllStores) {
            moveCameraToSelected(stores, selectedStorePosition);
        }
    }

    /**
     * showStores can reach here, and presenter.refresh may call back into the display methods, so
     * the padding is set to the lowest value before the presenter runs.
     */
    public void refreshMap(boolean storesShown, int selectedStorePosition) {
        if (mapView == null) {
            return;
        }
        showMapContainer();

        applyPadding(MapPadding.LOWEST_MAP_PADDING);

        presenter.refresh(storesShown, selectedStorePosition);
    }

    /**
     * Reuses the nested bundle under the key when one exists, otherwise creates and stores it;
     * bundle itself must be non-null.
     */
    public void saveState(Bundle bundle) {
        if (mapView == null) {
            return;
        }
        Bundle mapViewBundle = bundle.getBundle("MapViewBundleKey");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            bundle.putBundle("MapViewBundleKey", mapViewBundle);
        }

        mapView.b(mapViewBundle);
    }

    /**
     * The zoom is the larger of 12 and the value read from the current camera position, so 15
     * stays 15 and 10 becomes 12, animated over 200 ms.
     */
    public void focusStore(Store store) {
        if (store == null)
            return;

        if (googleMap == null) return;

        CameraPosition cameraPosition = googleMap
                .b();
        float zoom = 12.0F;
        if (cameraPosition != null) {
            zoom = cameraPosition.b > zoom ? cameraPosition.b : zoom;
        }

        googleMap
                .animateCamera(CameraUpdateFactory.newLatLngZoom(store.getPosition(), zoom), 200, null);
    }

    /**
     * Guards only mapView; showStores and enableMyLocation each check googleMap themselves.
     */
    public void updateStores(List<Store> showStoresAndMeta, int selectedStorePosition) {
        if (mapView == null) {
            return;
        }
        showStores(showStoresAndMeta, selectedStorePosition);
        enableMyLocation(googleMap);
    }

    public boolean hasMap() {
        return mapView != null;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void startMap() {
        if (mapView == null) {
            return;
        }
        mapView.a();
    }

    @Override
    public void selectStore(Store store) {
        if (store == null) {
            return;
        }
        showStoreDetail(store);
    }

    /**
     * The camera focuses on the first store, and this is the only place pendingRefresh is cleared.
     */
    @Override
    public void showStoreMarkers(List<Store> showStoresAndMeta) {
        // Reset map vertical offset
        applyPadding(MapPadding.HIGH_MAP_PADDING);
        // Add markers only
        showMarkers(showStoresAndMeta);
        // Update position if needed
        if (!isEmptyList(showStoresAndMeta)) {
            Store store = showStoresAndMeta
                    .get(0);
            focusStore(store);
        }
        pendingRefresh = false;
    }

    public void pauseMap() {
        if (mapView == null) {
            return;
        }
        mapView.b();
    }

    public void stopMap() {
        if (mapView == null) {
            return;
        }
        mapView.c();
    }

    public void resumeMap() {
        if (mapView == null) {
            return;
        }
        mapView.d();
    }

    public void handleLowMemory() {
        if (mapView == null) {
            return;
        }
        mapView.e();
    }

    /**
     * Afterwards hasMap returns false and initMap can build a new view; the presenter is told
     * last.
     */
    public void destroyMap() {
        if (mapView == null) {
            return;
        }
        mapView.f();
        mapView = null;
        googleMap = null;
        presenter.onMapDestroyed();
    }

    public void applyDefaultPadding() {
        if (mapView == null) {
            return;
        }
        applyPadding(MapPadding.HIGH_MAP_PADDING);
    }

    /**
     * Sets pendingRefresh only when the view exists.
     */
    public void applyLowPadding() {
        if (mapView == null) {
            return;
        }
        applyPadding(MapPadding.LOW_MAP_PADDING);
        pendingRefresh = true;
    }

    public void applyLowestPadding() {
        if (mapView == null) {
            return;
        }
        applyPadding(MapPadding.LOWEST_MAP_PADDING);
        pendingRefresh = true;
    }

    /**
     * Empties storesByMarkerId together with the map so no tap resolves to a store that is no
     * longer drawn.
     */
    public void clearMarkers() {
        if (googleMap == null) {
            return;
        }
        googleMap.a();
        storesByMarkerId.clear();
    }

    @Override
    public void resetCameraIfEmpty(List<Store> showStoresAndMeta) {
        if (isEmptyList(showStoresAndMeta)) {
            moveCameraToTarget();
        }
    }

    /**
     * Checks googleMap rather than mapView, so the presenter hears of a pause only once the map
     * has arrived.
     */
    public void onPauseMap() {
        if (googleMap == null) {
            return;
        }
        presenter.onMapPaused();
    }

    public void showMapWithPadding() {
        if (mapView == null) {
            return;
        }
        showMapContainer();
        applyPadding(MapPadding.HIGH_MAP_PADDING);
        presenter.onMapShown();
    }

    public void markPendingRefresh() {
        if (mapView == null) {
            return;
        }
        pendingRefresh = true;
        presenter.onRefreshPending();
    }

    /**
     * Same padding as showMapWithPadding, but applied before the view is shown and without
     * notifying the presenter.
     */
    public void showMapAtHighPadding() {
        if (mapView == null) {
            return;
        }
        applyPadding(MapPadding.HIGH_MAP_PADDING);
        showMapContainer();
    }

    /**
     * Implemented by the hosting context, which the constructor casts to this type.
     */
    public interface MapCallbacks {
        void onStoresShown();

        void trackView(int view);

        void onCameraMoved();
    }

    /**
     * Picks the bottom padding rule used by applyPadding.
     */
    enum MapPadding {
        DETAIL_MAP_PADDING, HIGH_MAP_PADDING, LOW_MAP_PADDING, LOWEST_MAP_PADDING
    }
}
