/*
 * Callbacks a product details screen implements: the loading indicator, the swipe hint, reminder
 * visibility and launching activities for a result.
 */
package shop.app.core.ui;

import android.content.Intent;

/** A screen showing product pages. */
public interface ProductDetailsView {
    void setLoading(boolean visible);

    void dismissSwipeHint();

    void launchActivity(Intent intent, int requestCode);

    void setShowReminder(boolean show);
}
