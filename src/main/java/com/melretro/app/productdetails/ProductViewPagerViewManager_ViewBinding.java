/*
 * Fills the pager manager's loading view, swipe container and view pager from the source view,
 * each of which must exist and the latter two must match their types. unbind nulls the three
 * fields again, and calling it twice throws IllegalStateException.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ProductViewPagerViewManager_ViewBinding implements Unbinder {
  private ProductViewPagerViewManager target;

  public ProductViewPagerViewManager_ViewBinding(ProductViewPagerViewManager target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.product_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductViewPagerViewManager target = this.target;
    // A cleared target marks the binding as already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.swipeContent = null;
    target.viewPager = null;
  }
}
