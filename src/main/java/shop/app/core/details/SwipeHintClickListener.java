/*
 * Click listener that hides the swipe hint of the product details swipe activity it was built
 * with, whatever view was clicked.
 */
package shop.app.core.details;

import android.view.View;

import com.melretro.app.productdetails.ProductDetailsSwipeActivity;

public class SwipeHintClickListener implements View.OnClickListener {
    private final ProductDetailsSwipeActivity activity;

    public SwipeHintClickListener(ProductDetailsSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSwipeHint();
    }
}
