/*
 * Applies the activity's saved scroll state when onListShown is called.
 */
package base.shared.app.productlist;

import com.melretro.app.productlist.ProductListActivity;

/** Restores the list's saved scroll position once rows are there. */
public class ScrollCallback {
    private final ProductListActivity activity;

    public ScrollCallback(ProductListActivity activity) {
        this.activity = activity;
    }

    public void onListShown() {
        activity.scrollState.apply();
    }
}
