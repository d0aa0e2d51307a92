/*
 * Runs a retry callback when its view is clicked, unless the list activity is finishing or no
 * callback was given.
 */
package base.shared.app.productlist;

import android.view.View;

import com.melretro.app.productlist.ProductListActivity;

import base.shared.app.navigation.RetryCallback;

public class RetryActionListener implements View.OnClickListener {
    private final ProductListActivity activity;
    private final RetryCallback callback;

    public RetryActionListener(ProductListActivity activity, RetryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The isFinishing check keeps a retry from starting work for a screen that is closing.
        if (!activity.isFinishing() && callback != null) {
            callback.retry();
        }
    }
}
