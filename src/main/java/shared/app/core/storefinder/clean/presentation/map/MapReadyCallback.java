/*
 * Holds the row index chosen before the map loaded until the map is ready. It then passes the map
 * and the index to StoreMapController.onMapReady, which centres on that store when the index is in
 * range.
 */
package shared.app.core.storefinder.clean.presentation.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Hands the drawn map to its controller with the store to show. */
public class MapReadyCallback implements OnMapReadyCallback {
    private final StoreMapController controller;
    private final int selectedIndex;

    public MapReadyCallback(StoreMapController controller, int selectedIndex) {
        this.controller = controller;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        controller.onMapReady(map, selectedIndex);
    }
}
