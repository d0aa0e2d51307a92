/*
 * Adds nothing to MapBackObserver: each emission clears the selected store and redraws the
 * markers.
 */
package shared.app.core.storefinder.clean.presentation.map;

/** Resets the map to all stores: no marker is selected, as on the way back from a store. */
public class ResetMapObserver extends MapBackObserver {

    public ResetMapObserver(StoreMapPresenter presenter, Object params) {
        super(presenter, params);
    }
}
