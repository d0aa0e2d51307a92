/*
 * Declares only the callback that a map host implements to collapse its bottom sheet.
 */
package shared.app.core.common.map;

/** The stores' markers on the map. */
public class StoreMarkerManager {

    /** The host of the map: a tap on the map beside the markers collapses the list. */
    public interface Listener {
        void collapseBottomSheet();
    }
}
