/*
 * Reloads the product list through the activity on every click of its view, with no further
 * checks.
 */
package base.shared.app.productlist;

import android.view.View;

import com.melretro.app.productlist.ProductListActivity;

public class RetryClickListener implements View.OnClickListener {
    private final ProductListActivity activity;

    public RetryClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadProducts();
    }
}
