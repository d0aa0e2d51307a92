/*
 * Keeps the store list for the map and draws it once a map exists. showStores always saves the
 * list, but it draws markers only after onMapReady has set the map and mapView has been assigned.
 * Each marker is tagged with its list index, and a marker tap uses that tag to pass the store to
 * the list controller's click listener. A tap on the empty map collapses the bottom sheet through
 * the host.
 */
package shared.app.core.storefinder.clean.presentation.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.Collections;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import shared.app.core.databinding.StorefinderOverviewActivityBinding;
import shared.app.core.storefinder.clean.presentation.BottomSheetStateMachine;

/** The map of the stores: one marker per store, a tapped marker opens the store. */
public class StoreMapController {

    public interface Listener {
        void trackScreen(int titleRes);
    }

    public final Context context;
    public final StorefinderOverviewActivity host;
    public final ViewGroup mapContainer;
    public final StoreMapPresenter presenter = new StoreMapPresenter(this);
    private final BottomSheetStateMachine stateMachine;
    /**
     * The host must assign this before onMapReady, which makes it visible; while it is null,
     * showStores draws nothing.
     */
    public MapView mapView;
    public Bundle mapState;
    public Store selectedStore;
    public boolean expanded;
    private GoogleMap map;
    /**
     * Starts empty, so if onMapReady runs before any showStores call, the map shows no markers and
     * the camera does not move.
     */
    private List<Store> stores = Collections.emptyList();

    public StoreMapController(StorefinderOverviewActivity host, StorefinderOverviewActivityBinding binding,
                              BottomSheetStateMachine stateMachine, Context uiContext) {
        this.host = host;
        this.stateMachine = stateMachine;
        context = uiContext;
        mapContainer = binding.containerMap;
        binding.currentLocation.setOnClickListener(view -> host.onCurrentLocationClicked());
    }

    /** Called by {@link MapReadyCallback} once the map can be drawn. */
    public void onMapReady(GoogleMap map, int selectedIndex) {
        this.map = map;
        mapView.setVisibility(View.VISIBLE);
        map.setOnMarkerClickListener(this::onMarkerClicked);
        map.setOnMapClickListener(position -> host.collapseBottomSheet());
        // Draws any stores passed to showStores before the map existed, since that earlier call
        // only saved them.
        showStores(stores);
        // An index outside the list, e.g. -1, leaves the camera framing all markers.
        if (selectedIndex >= 0 && selectedIndex < stores.size()) {
            Store store = stores.get(selectedIndex);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(store.latitude, store.longitude), 14f));
        }
    }

    private boolean onMarkerClicked(Marker marker) {
        Object tag = marker.getTag();
        // A marker without an Integer tag, or a tap while no listener is set, opens nothing.
        if (tag instanceof Integer && host.listController.storeClickListener != null) {
            int position = (Integer) tag;
            host.listController.storeClickListener.onStoreClicked(stores.get(position), position);
        }
        // Returning false keeps the map's default marker behaviour, such as showing the info
        // window with the name and address.
        return false;
    }

    public void showStores(List<Store> stores) {
        this.stores = stores;
        if (map == null || mapView == null) {
            return;
        }
        // Clearing first keeps markers from piling up when the list is drawn again.
        map.clear();
        if (stores.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (int i = 0; i < stores.size(); i++) {
            Store store = stores.get(i);
            LatLng position = new LatLng(store.latitude, store.longitude);
            Marker marker = map.addMarker(new MarkerOptions().position(position).title(store.name).snippet(store.getAddress()));
            if (marker != null) {
                // The tag is the index into stores, and showStores replaces the list and the
                // markers together, so tags match the current list.
                marker.setTag(i);
            }
            bounds.include(position);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 64));
    }

    public void setMapVisible(boolean visible, int selectedIndex) {
        // The map stays visible unless the caller asks to hide it while the state machine is in
        // its search state. INVISIBLE keeps the container's space.
        mapContainer.setVisibility(visible || !stateMachine.isSearchState() ? View.VISIBLE : View.INVISIBLE);
    }

    /** 2: the list collapsed under the map, 3: the list expanded over it. */
    public void setBottomSheetState(int state) {
        // Any state other than 3 counts as not expanded, and the list is made visible in every
        // case.
        expanded = state == 3;
        host.listController.listLayout.setVisibility(View.VISIBLE);
    }

    public void clearSelection() {
        selectedStore = null;
        if (map != null) {
            showStores(stores);
        }
    }
}
