/*
 * Click listener that runs the given retry action. The click is ignored once the activity is
 * finishing or when no action was given, so a late tap does not run it.
 */
package shop.app.core.details;

import android.view.View;

import com.melretro.app.productdetails.ProductDetailsSwipeActivity;

import shop.app.core.ui.RetryAction;

public class SwipeRetryClickListener implements View.OnClickListener {
    private final ProductDetailsSwipeActivity activity;
    private final RetryAction action;

    public SwipeRetryClickListener(ProductDetailsSwipeActivity activity, RetryAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing() && action != null) {
            action.retry();
        }
    }
}
