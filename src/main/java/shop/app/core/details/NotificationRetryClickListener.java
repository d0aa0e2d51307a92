/*
 * Runs the given retry action on click, but only when the activity is not finishing and an action
 * was given; otherwise the click does nothing.
 */
package shop.app.core.details;

import android.view.View;

import com.melretro.app.productdetails.ProductDetailsNotificationActivity;

import shop.app.core.ui.RetryAction;

public class NotificationRetryClickListener implements View.OnClickListener {
    private final ProductDetailsNotificationActivity activity;
    private final RetryAction action;

    public NotificationRetryClickListener(ProductDetailsNotificationActivity activity, RetryAction action) {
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
