/*
 * Switches the screen from the list to a store's details when a store is tapped: it remembers the
 * index and the store, hides the list, shows the details, updates the toolbar and the menu, and
 * tracks the action.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import app.core.main.common.data.store.model.Store;
import de.lorbevik.business.android.aldi_us.R;

/** A tapped store (row or marker): its details replace the list. */
public class StoreClickListener {
    private final StorefinderOverviewActivity activity;

    public StoreClickListener(StorefinderOverviewActivity activity) {
        this.activity = activity;
    }

    public void onStoreClicked(Store store, int position) {
        activity.listController.selectedIndex = position;
        activity.listController.hide();
        activity.mapController.selectedStore = store;
        activity.storeDetailsController.show(store);
        // Runs after the details are shown, because the up button reads isStoreDetailsVisible at
        // this moment.
        activity.toolbarController.showBackNavigation();
        // The options menu is rebuilt so it matches the details state.
        activity.invalidateOptionsMenu();
        activity.trackAction(activity.getString(R.string.tracking_action_show_store));
    }
}
